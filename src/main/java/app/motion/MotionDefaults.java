/*
 * Holds motion defaults that are created once, when the class loads. They are a singleton
 * INSTANCE, a non-bouncy spring of medium stiffness with no visibility threshold, and one
 * DefaultScrollSpec.
 */
package app.motion;

import androidx.compose.animation.core.AnimationSpecKt;
import androidx.compose.animation.core.Spring;
import androidx.compose.animation.core.SpringSpec;

public final class MotionDefaults {

   public static final SpringSpec defaultSpring;
   public static final MotionDefaults INSTANCE;
   public static final DefaultScrollSpec defaultTween;


   static {
      INSTANCE = new MotionDefaults();
      defaultSpring = AnimationSpecKt.spring(Spring.DampingRatioNoBouncy, Spring.StiffnessMedium, null);
      defaultTween = new DefaultScrollSpec();
   }
}
