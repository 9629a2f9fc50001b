/*
 * Holds the suspended state of CallStatsRepository.collectCalls, whose working collections,
 * iterator and current Call are kept in these fields between suspension points.
 */
package app.export2;

import app.calllog.Call;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

import java.util.Collection;
import java.util.Iterator;

public final class ExportCollectionContinuation extends ContinuationImpl {
   public Object result;
   public int label;
   public final CallStatsRepository owner;
   public CallStatsRepository delegate;
   public Object loader;
   public ExportTimeout value;
   public Collection pending;
   public Collection myMap;
   public Collection collected;
   public Iterator contactCards;
   public Call key;

   public ExportCollectionContinuation(CallStatsRepository owner, ContinuationImpl completion) {
      super(completion);
      this.owner = owner;
   }

   @Override
   public final Object invokeSuspend(Object result) {
      this.result = result;
      // The top bit marks this object as a resumption before collectCalls is re-entered with a
      // null first argument and this continuation.
      this.label |= 1 << 31;
      return this.owner.collectCalls(null, this);
   }
}
