package app.export2;

import coroutines.ContinuationChild;

import java.io.IOException;

/**
 * Saved state for ReportExporter.export, keeping options across suspension.
 */
public final class ExportWriteContinuation extends ContinuationChild {
   public int label;
   public final ReportExporter owner;
   public ReportExporter delegate;
   public Object result;
   public ExportOptions options;

   public ExportWriteContinuation(ReportExporter owner, ContinuationChild completion) {
      super(completion);
      this.owner = owner;
   }

   @Override
   public final Object invokeSuspend(Object result) throws IOException {
      this.result = result;
      // Top bit flags a resume so export continues from label.
      this.label |= 1 << 31;
      return this.owner.export(null, null, this);
   }
}
