/*
 * Suspension state for ExportSession.collectRecords. That method takes only a continuation, so the
 * lists, set and iterator held here are the state it resumes from. invokeSuspend stores the
 * result, sets the top bit of label, and calls collectRecords with itself.
 */
package app.export2;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

import java.util.HashSet;
import java.util.Iterator;
import java.util.List;

public final class ExportListContinuation extends ContinuationImpl {
   public Object result;
   public int label;
   public final com.seldeTia.app.data.export.ExportSession owner;
   public com.seldeTia.app.data.export.ExportSession delegate;
   public List parameter1;
   public HashSet notes;
   public List parameter3;
   public Iterator sections;
   public List tags;
   public List headers;
   public List rows;
   public List pending;
   public List entries;

   public ExportListContinuation(com.seldeTia.app.data.export.ExportSession owner, ContinuationImpl completion) {
      super(completion);
      this.owner = owner;
   }

   @Override
   public final Object invokeSuspend(Object result) {
      this.result = result;
      this.label |= 1 << 31;
      return this.owner.collectRecords(this);
   }
}
