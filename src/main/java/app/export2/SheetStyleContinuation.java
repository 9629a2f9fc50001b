/*
 * Suspension state for SheetExporter.writeSheet, carrying a Sheet and a CellStyle between steps.
 * invokeSuspend saves the result, sets the top bit of label to mark a resumption, and re-enters
 * writeSheet with three nulls and itself.
 */
package app.export2;

import coroutines.ContinuationChild;

import org.apache.poi.ss.usermodel.CellStyle;
import org.apache.poi.ss.usermodel.Sheet;

public final class SheetStyleContinuation extends ContinuationChild {
   public int label;
   public final SheetExporter owner;
   public SheetExporter delegate;
   public CellStyle style;
   public Sheet sheet;
   public Object result;

   public SheetStyleContinuation(SheetExporter owner, ContinuationChild completion) {
      super(completion);
      this.owner = owner;
   }

   @Override
   public final Object invokeSuspend(Object result) {
      this.result = result;
      this.label |= 1 << 31;
      return this.owner.writeSheet(null, null, null, this);
   }
}
