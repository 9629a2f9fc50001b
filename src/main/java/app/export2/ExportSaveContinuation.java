/*
 * Suspension state for ExportSession.save, holding a Task across the wait. invokeSuspend saves the
 * result, sets the top bit of label, and calls save again with itself.
 */
package app.export2;

import async.Task;

import coroutines.ContinuationChild;

public final class ExportSaveContinuation extends ContinuationChild {
   public Object result;
   public int label;
   public final com.seldeTia.app.data.export.ExportSession owner;
   public Task delegate;

   public ExportSaveContinuation(com.seldeTia.app.data.export.ExportSession owner, ContinuationChild completion) {
      super(completion);
      this.owner = owner;
   }

   @Override
   public final Object invokeSuspend(Object result) {
      this.result = result;
      this.label |= 1 << 31;
      return this.owner.save(this);
   }
}
