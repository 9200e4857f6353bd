package app.motion;

import androidx.compose.foundation.gestures.a_2;

import animation.DecayConfig;

public final class MotionState {

   public DecayConfig animationSpec;
   public final MotionScaleProvider defaultEasing;


   public MotionState(DecayConfig animationSpec) {
      this.animationSpec = animationSpec;
      // defaultEasing is fixed at construction. Only animationSpec can change later.
      this.defaultEasing = a_2.b;
   }
}
