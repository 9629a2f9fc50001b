/*
 * Receives background-state changes and, under ManagedApp.lock, walks a copy of all ManagedApp
 * instances. For each instance whose backgrounded flag is set, it goes through its listener
 * registrations. When the change is to the foreground, it calls onForeground on the provider of
 * each registration's app.
 */
package app.startup;

import android.util.Log;
import app.function.Provider;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.atomic.AtomicReference;

public final class BackgroundStateListener implements Q3.b_2 {
    public static final AtomicReference listenerRef = new AtomicReference();

    @Override
    public final void a(boolean inBackground) {
        synchronized (ManagedApp.lock) {
            // Iterates over a copy of the map values rather than the live view.
            Iterator it = new ArrayList(ManagedApp.instances.values()).iterator();
            while (it.hasNext()) {
                ManagedApp managedApp = (ManagedApp) it.next();
                if (managedApp.backgrounded.get()) {
                    Log.d("FirebaseApp", "Notifying background state change listeners.");
                    Iterator it2 = ((CopyOnWriteArrayList) managedApp.listeners).iterator();
                    while (it2.hasNext()) {
                        ListenerRegistration listenerRegistration = (ListenerRegistration) it2.next();
                        // The provider comes from the registration's own app, not necessarily from
                        // managedApp.
                        ManagedApp managedApp2 = listenerRegistration.app;
                        // Only the move to the foreground is acted on.
                        if (!inBackground) {
                            ((Provider) managedApp2.provider.get()).onForeground();
                        }
                    }
                }
            }
        }
    }
}
