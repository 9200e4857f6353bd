/*
 * Re-enters GenerationApiClient.fetchStatus after a suspension. invokeSuspend stores the resume
 * result, then calls fetchStatus with a null first argument and itself as the continuation.
 */
package app.billing2;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class FetchRewardContinuation extends ContinuationImpl {

   public Object result;
   public int label;
   public GenerationApiClient owner;
   public final GenerationApiClient outer;
   public String sessionId;


   public FetchRewardContinuation(GenerationApiClient outer, ContinuationImpl completion) {
      super(completion);
      this.outer = outer;
   }

   @Override
   public final Object invokeSuspend(Object result) {
      this.result = result;
      // marks the call as resumed
      this.label |= Integer.MIN_VALUE;
      return this.outer.fetchStatus(null, this);
   }
}
