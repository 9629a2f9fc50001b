/*
 * Keeps the suspended state of ExportSession.export. invokeSuspend stores the result, sets the top
 * bit of label to mark a resumption, and calls export again with a null first argument and itself.
 */
package app.export2;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class ExportFetchContinuation extends ContinuationImpl {
   public com.seldeTia.app.data.export.ExportSession delegate;
   public ExportDestination options;
   public int label;
   public final com.seldeTia.app.data.export.ExportSession owner;
   public Object result;

   public ExportFetchContinuation(com.seldeTia.app.data.export.ExportSession owner, ContinuationImpl completion) {
      super(completion);
      this.owner = owner;
   }

   @Override
   public final Object invokeSuspend(Object result) {
      this.result = result;
      this.label |= 1 << 31;
      return this.owner.export(null, this);
   }
}
