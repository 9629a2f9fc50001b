/*
 * Binder base class for the service side. Its transaction code constant is zero.
 */
package app.ipc;

import android.os.Binder;
import android.os.IInterface;

public abstract class ServiceStub extends Binder implements RemoteService, IInterface {
    public static final int TRANSACTION_CODE = 0;
}
