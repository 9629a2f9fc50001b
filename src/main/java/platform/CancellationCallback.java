/*
 * Cancellation listener whose action depends on kind. 0 cancels a Job2 with no cause; any other
 * value resets the end and start positions of the target's text layout holder to
 * CallbackLambda.UNSPECIFIED.
 */
package platform;

import android.os.CancellationSignal;

import P.M_2;

import jobs.Job2;
import app.textfield.TextLayoutHolder;
import values.CallbackLambda;

public final class CancellationCallback implements CancellationSignal.OnCancelListener {
    public final int kind;
    public final Object target;

    public CancellationCallback(Object obj, int i) {
        this.kind = i;
        this.target = obj;
    }

    @Override // android.os.CancellationSignal.OnCancelListener
    public final void onCancel() {
        int i = this.kind;
        Object obj = this.target;
        switch (i) {
            case 0:
                ((Job2) obj).cancel(null);
                return;
            default:
                // A null target or a null holder turns the cancel into a no-op. The holder is read
                // again before the second write, and the end position is reset before the start
                // position.
                M_2 owner = (M_2) obj;
                if (owner != null) {
                    TextLayoutHolder textLayoutHolder = owner.textLayoutHolder;
                    if (textLayoutHolder != null) {
                        long j = CallbackLambda.UNSPECIFIED;
                        textLayoutHolder.endPosition.setValue(new CallbackLambda(j));
                    }
                    TextLayoutHolder textLayoutHolder2 = owner.textLayoutHolder;
                    if (textLayoutHolder2 != null) {
                        long j2 = CallbackLambda.UNSPECIFIED;
                        textLayoutHolder2.startPosition.setValue(new CallbackLambda(j2));
                        return;
                    }
                    return;
                }
                return;
        }
    }
}
