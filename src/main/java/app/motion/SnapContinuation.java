/*
 * Re-enters ScrollNode.runSnap for its outer node after a suspension. It stores the resume result,
 * then passes a null second argument and itself as the continuation. The mode and velocity fields
 * are never assigned in this class.
 */
package app.motion;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

import androidx.compose.ui.unit.Velocity;

public final class SnapContinuation extends ContinuationImpl {

   public Object result;
   public int label;
   public ScrollNode owner;
   public final ScrollNode outer;
   public androidx.compose.foundation.gestures.DragEvent.DragStopped mode;
   public Velocity velocity;


   public SnapContinuation(ScrollNode outer, ContinuationImpl completion) {
      super(completion);
      this.outer = outer;
   }

   @Override
   public final Object invokeSuspend(Object result) {
      this.result = result;
      // marks the call as resumed
      this.label |= Integer.MIN_VALUE;
      return ScrollNode.runSnap(this.outer, null, this);
   }
}
