/*
 * Suspension state for StatsCalculator.export, keeping its ExportColumns and ExportDestination
 * between steps. invokeSuspend records the result, flags the top bit of label, and re-enters
 * export with null arguments and itself.
 */
package app.export2;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class ExportJobContinuation extends ContinuationImpl {
   public Object result;
   public int label;
   public final StatsCalculator owner;
   public StatsCalculator delegate;
   public ExportColumns columns;
   public ExportDestination options;

   public ExportJobContinuation(StatsCalculator owner, ContinuationImpl completion) {
      super(completion);
      this.owner = owner;
   }

   @Override
   public final Object invokeSuspend(Object result) {
      this.result = result;
      this.label |= 1 << 31;
      return this.owner.export(null, null, null, this);
   }
}
