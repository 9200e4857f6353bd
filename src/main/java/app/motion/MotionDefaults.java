package app.motion;

import animation.AnimationSpecs;
import animation.SpringConfig;

/**
 * Holds one shared spring and one shared tween, both created once when the class loads.
 */
public final class MotionDefaults {

   public static final SpringConfig defaultSpring;
   public static final MotionDefaults INSTANCE;
   public static final DefaultScrollSpec defaultTween;


   static {
      INSTANCE = new MotionDefaults();
      defaultSpring = AnimationSpecs.spring(7, null);
      defaultTween = new DefaultScrollSpec();
   }
}
