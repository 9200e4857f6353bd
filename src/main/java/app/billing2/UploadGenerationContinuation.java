/*
 * Re-enters GenerationApiClient.createGeneration after a suspension. It stores the resume result,
 * then passes six null arguments and itself as the continuation.
 */
package app.billing2;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class UploadGenerationContinuation extends ContinuationImpl {

   public Object result;
   public int label;
   public GenerationApiClient owner;
   public final GenerationApiClient outer;


   public UploadGenerationContinuation(GenerationApiClient outer, ContinuationImpl completion) {
      super(completion);
      this.outer = outer;
   }

   @Override
   public final Object invokeSuspend(Object result) {
      this.result = result;
      // marks the call as resumed
      this.label |= Integer.MIN_VALUE;
      return this.outer.createGeneration(null, null, null, null, null, null, this);
   }
}
