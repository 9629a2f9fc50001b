/*
 * Forwards a named event and its Bundle of parameters to a backend client held by the injected
 * factory, always tagging the source as "fcm". logEvent drops the event when "fcm" is among the
 * skipped sources, when the name is in the allowed-name set, or when the bundle already holds any
 * key from AnalyticsParams.keys. Events named "_cmp" also get "_cis" set to "fcm_integration"
 * before they are sent.
 */
package app.analytics2;

import app.analytics2.di.InstanceFactory;
import app.analytics2.keys.KeyList;
import app.analytics2.params.AnalyticsParams;
import app.util.compat.Preconditions;

import android.os.Bundle;

import com.google.android.gms.internal.measurement.i0_2;
import com.google.android.gms.internal.measurement.n0_2;

import java.util.concurrent.ConcurrentHashMap;

public final class AnalyticsBridge implements EventLogger {
    public static volatile AnalyticsBridge instance;
    public final InstanceFactory analytics;

    public AnalyticsBridge(InstanceFactory instanceFactory) {
        Preconditions.checkNotNull(instanceFactory);
        this.analytics = instanceFactory;
        new ConcurrentHashMap();
    }

    public final void logEvent(String str, Bundle bundle) {
        Object obj;
        if (AnalyticsParams.skippedSources.contains("fcm")) {
            return;
        }
        // i works as a flag: it stays 0, meaning drop, unless the key scan below runs to the end
        // without a hit and sets it to 1.
        int i = 0;
        // Proceed only if the name is not listed and the bundle holds none of the keys
        if (!AnalyticsParams.allowedNames.contains(str)) {
            KeyList keyList = AnalyticsParams.keys;
            int size = keyList.size();
            int i2 = 0;
            while (true) {
                // Reaching the end of the list means no key matched; e.g. with keys [a, b] and a
                // bundle holding only c, both checks miss and i becomes 1.
                if (i2 >= size) {
                    i = 1;
                    break;
                } else {
                    obj = keyList.get(i2);
                    i2++;
                    // The first key found in the bundle ends the scan with i still 0, so the event
                    // is dropped.
                    if (bundle.containsKey((String) obj)) {
                        break;
                    }
                }
            }
        }
        if (i == 0) {
            return;
        }
        boolean proceed = true;
        // A "_cmp" event is sent only if a fresh key scan finds no listed key; in that case the
        // caller's bundle is changed in place by adding "_cis". A hit leaves proceed false.
        if ("_cmp".equals(str)) {
            proceed = false;
            if (!AnalyticsParams.skippedSources.contains("fcm")) {
                KeyList keyList2 = AnalyticsParams.keys;
                int size2 = keyList2.size();
                int i3 = 0;
                while (true) {
                    if (i3 >= size2) {
                        bundle.putString("_cis", "fcm_integration");
                        proceed = true;
                        break;
                    } else {
                        obj = keyList2.get(i3);
                        i3++;
                        if (bundle.containsKey((String) obj)) {
                            break;
                        }
                    }
                }
            }
        }
        if (!proceed) {
            return;
        }
        // The backend is stored untyped on the factory and cast here; getClass() throws a
        // NullPointerException for a null backend before anything is dispatched.
        i0_2 client = (i0_2) this.analytics.backend;
        client.getClass();
        // The client receives "fcm", the event name and the possibly tagged bundle, wrapped in an
        // n0_2 and passed to b.
        client.b(new n0_2(client, "fcm", str, bundle, 1));
    }
}
