/*
 * Implements RemoteServiceInterface by passing the binder, string and int unchanged to the F_2
 * constructor.
 */
package app.service;

import android.os.IBinder;

import com.google.android.gms.internal.measurement.F_2;

public final class RemoteServiceStub extends F_2 implements RemoteServiceInterface {
    public RemoteServiceStub(IBinder binder, String s, int i) {
        super(binder, s, i);
    }
}
