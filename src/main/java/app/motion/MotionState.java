/*
 * Pairs a decay spec, which can be replaced after construction, with the scroll motion-duration
 * scale. That scale is read once from ScrollableKt in the constructor.
 */
package app.motion;

import androidx.compose.foundation.gestures.ScrollableKt;

import androidx.compose.animation.core.DecayAnimationSpec;

public final class MotionState {

   public DecayAnimationSpec animationSpec;
   public final androidx.compose.ui.MotionDurationScale defaultEasing;


   public MotionState(DecayAnimationSpec animationSpec) {
      this.animationSpec = animationSpec;
      this.defaultEasing = ScrollableKt.getDefaultScrollMotionDurationScale();
   }
}
