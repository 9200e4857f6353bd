/*
 * Re-enters ScrollNode.runScroll for its outer node after a suspension. It stores the resume
 * result, then hands itself over as the continuation.
 */
package app.motion;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class ScrollContinuation extends ContinuationImpl {

   public Object result;
   public int label;
   public ScrollNode owner;
   public final ScrollNode outer;


   public ScrollContinuation(ScrollNode outer, ContinuationImpl completion) {
      super(completion);
      this.outer = outer;
   }

   @Override
   public final Object invokeSuspend(Object result) {
      this.result = result;
      // marks the call as resumed
      this.label |= Integer.MIN_VALUE;
      return ScrollNode.runScroll(this.outer, this);
   }
}
