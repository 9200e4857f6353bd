package app.motion;

import animation.AnimationSpecs;
import androidx.compose.animation.core.SpringSpec;

/**
 * Holds one shared spring and one shared tween, both created once when the class loads.
 */
public final class MotionDefaults {

   public static final SpringSpec defaultSpring;
   public static final MotionDefaults INSTANCE;
   public static final DefaultScrollSpec defaultTween;


   static {
      INSTANCE = new MotionDefaults();
      defaultSpring = AnimationSpecs.spring(7, null);
      defaultTween = new DefaultScrollSpec();
   }
}
