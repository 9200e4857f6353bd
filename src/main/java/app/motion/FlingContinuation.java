/*
 * Re-enters ScrollNode.runFling for its outer node after a suspension. It stores the resume
 * result, then passes null as the second argument and itself as the continuation.
 */
package app.motion;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class FlingContinuation extends ContinuationImpl {

   public Object result;
   public int label;
   public ScrollNode owner;
   public final ScrollNode outer;
   public androidx.compose.foundation.gestures.DragEvent.DragStarted startValue;


   public FlingContinuation(ScrollNode outer, ContinuationImpl completion) {
      super(completion);
      this.outer = outer;
   }

   @Override
   public final Object invokeSuspend(Object result) {
      this.result = result;
      // marks the call as resumed
      this.label |= Integer.MIN_VALUE;
      return ScrollNode.runFling(this.outer, null, this);
   }
}
