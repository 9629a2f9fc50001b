/*
 * Suspension state for SheetExporter.writeWorkbook: two XSSFWorkbook references and three untyped
 * slots survive each suspension here. invokeSuspend stores the result, sets the top bit of label,
 * and calls writeWorkbook with three nulls and itself.
 */
package app.export2;

import coroutines.ContinuationChild;

import org.apache.poi.xssf.usermodel.XSSFWorkbook;

public final class WorkbookExportContinuation extends ContinuationChild {
   public int label;
   public final SheetExporter owner;
   public Object result;
   public SheetExporter delegate;
   public XSSFWorkbook data;
   public XSSFWorkbook workbook;
   public Object parameter1;
   public Object parameter2;
   public Object parameter3;

   public WorkbookExportContinuation(SheetExporter owner, ContinuationChild completion) {
      super(completion);
      this.owner = owner;
   }

   @Override
   public final Object invokeSuspend(Object result) {
      this.result = result;
      this.label |= 1 << 31;
      return this.owner.writeWorkbook(null, null, null, this);
   }
}
