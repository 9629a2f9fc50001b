/*
 * Suspension state for ReportExporter.export along with its ExportTimeout. invokeSuspend stores
 * the result, marks label with the top bit, and re-enters export with two null arguments and
 * itself.
 */
package app.export2;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

import java.io.IOException;

public final class ExportWriteContinuation extends ContinuationImpl {
   public int label;
   public final ReportExporter owner;
   public ReportExporter delegate;
   public Object result;
   public ExportTimeout options;

   public ExportWriteContinuation(ReportExporter owner, ContinuationImpl completion) {
      super(completion);
      this.owner = owner;
   }

   @Override
   public final Object invokeSuspend(Object result) {
      this.result = result;
      this.label |= 1 << 31;
      return this.owner.export(null, null, this);
   }
}
