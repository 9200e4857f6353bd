package app.motion;

import animation.AnimationConfig;
import animation.AnimationSpecs;
import animation.CubicEasing;
import animation.TweenConfig;

public final class FlingDecayFrictionCurve implements ScrollOffsetSpec {

   public final TweenConfig easing;


   public FlingDecayFrictionCurve() {
      this.easing = AnimationSpecs.tween(125, 2, new CubicEasing(0.25F, 0.1F, 0.25F));
   }

   @Override
   public final float computeFling(float offset, float size, float containerSize) {
      float distance = Math.abs(size + offset - offset);
      float target = containerSize * 0.3F - distance * 0.0F;
      boolean fits;
      if(distance <= containerSize) {
         fits = true;
      } else {
         fits = false;
      }

      if(fits && containerSize - target < distance) {
         target = containerSize - distance;
      }

      return offset - target;
   }

   @Override
   public final AnimationConfig getEasing() {
      return this.easing;
   }
}
