/*
 * Suspension state for ArchiveExporter.writePdf, holding the PDF document, writer, target Uri and
 * layout documents between steps.
 */
package app.export2;

import android.net.Uri;

import com.itextpdf.kernel.pdf.PdfDocument;
import com.itextpdf.kernel.pdf.PdfWriter;
import com.itextpdf.layout.Document;

import coroutines.ContinuationChild;

import java.io.FileNotFoundException;

public final class PdfDocumentContinuation extends ContinuationChild {
   public Object result;
   public int label;
   public final ArchiveExporter owner;
   public Document document;
   public ArchiveExporter delegate;
   public PdfDocument data;
   public PdfWriter writer;
   public Uri uri;
   public Document layoutDocument;
   public Object parameter1;
   public Object parameter2;

   public PdfDocumentContinuation(ArchiveExporter owner, ContinuationChild completion) {
      super(completion);
      this.owner = owner;
   }

   @Override
   public final Object invokeSuspend(Object result) throws FileNotFoundException {
      this.result = result;
      this.label |= 1 << 31;
      return this.owner.writePdf(null, null, this);
   }
}
