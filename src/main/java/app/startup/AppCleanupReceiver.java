/*
 * Broadcast receiver that, when a broadcast arrives, releases every registered ManagedApp while
 * holding ManagedApp.lock. It then unregisters itself from the context given at construction.
 */
package app.startup;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import java.util.Iterator;
import java.util.concurrent.atomic.AtomicReference;

public final class AppCleanupReceiver extends BroadcastReceiver {
    public static final AtomicReference receiverRef = new AtomicReference();

    public final Context appContext;

    public AppCleanupReceiver(Context context) {
        this.appContext = context;
    }

    @Override
    public final void onReceive(Context context, Intent intent) {
        synchronized (ManagedApp.lock) {
            Iterator valuesIterator = ManagedApp.instances.values().iterator();
            while (valuesIterator.hasNext()) {
                ((ManagedApp) valuesIterator.next()).release();
            }
        }
        // Unregistering after the loop makes the receiver handle a single broadcast.
        this.appContext.unregisterReceiver(this);
    }
}
