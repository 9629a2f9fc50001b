/*
 * Suspension state for ArchiveExporter.fillDocument, keeping the layout Document. invokeSuspend
 * records the result, sets the top bit of label, and calls fillDocument with two nulls and itself.
 */
package app.export2;

import com.itextpdf.layout.Document;

import coroutines.ContinuationChild;

public final class PdfLayoutContinuation extends ContinuationChild {
   public Object result;
   public int label;
   public final ArchiveExporter owner;
   public Document document;

   public PdfLayoutContinuation(ArchiveExporter owner, ContinuationChild completion) {
      super(completion);
      this.owner = owner;
   }

   @Override
   public final Object invokeSuspend(Object result) {
      this.result = result;
      this.label |= 1 << 31;
      return this.owner.fillDocument(null, null, this);
   }
}
