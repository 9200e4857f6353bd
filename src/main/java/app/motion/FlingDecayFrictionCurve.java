/*
 * Computes where a flung item should settle inside its container. It also supplies a 125 ms tween
 * with no delay and a cubic Bézier easing.
 */
package app.motion;

import androidx.compose.animation.core.AnimationSpec;
import androidx.compose.animation.core.AnimationSpecKt;
import androidx.compose.animation.core.CubicBezierEasing;
import androidx.compose.animation.core.TweenSpec;

public final class FlingDecayFrictionCurve implements ScrollOffsetSpec {

   public final TweenSpec easing;


   public FlingDecayFrictionCurve() {
      this.easing = AnimationSpecKt.tween(125, 0, new CubicBezierEasing(0.25F, 0.1F, 0.25F, 1.0F));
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

      // With offset 10, size 80 and containerSize 100: distance is 80 and target is 30. Since 80
      // fits and 100 - 30 < 80, target becomes 20, and the result is 10 - 20 = -10.
      if(fits && containerSize - target < distance) {
         target = containerSize - distance;
      }

      return offset - target;
   }

   @Override
   public final AnimationSpec getEasing() {
      return this.easing;
   }
}
