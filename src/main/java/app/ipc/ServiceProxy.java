/*
 * Client side of a Binder interface. It wraps a remote IBinder, sends request parcels through it
 * and returns the reply parcels to the caller.
 */
package app.ipc;

import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

public final class ServiceProxy implements RemoteService, IInterface {
    public final IBinder binder;

    public ServiceProxy(IBinder binder) {
        this.binder = binder;
    }

    @Override
    public final IBinder asBinder() {
        return this.binder;
    }

    /**
     * Makes a synchronous call with flags 0 and returns the reply, which the caller then owns and
     * must recycle. The data parcel is recycled on every path. The reply is recycled here only
     * when a RuntimeException escapes.
     */
    public final Parcel transactRemote(Parcel data, int code) throws RemoteException {
        Parcel reply = Parcel.obtain();

        try {
            this.binder.transact(code, data, reply, 0);
            // Rethrows, in this process, any exception that the remote side wrote into the reply.
            reply.readException();
        } catch (RuntimeException e) {
            reply.recycle();
            throw e;
        } finally {
            data.recycle();
        }

        return reply;
    }
}
