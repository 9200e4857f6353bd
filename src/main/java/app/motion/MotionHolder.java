package app.motion;

import runtime.ValueHolder;

/**
 * Shared decay and fling specs, created once when the class loads.
 */
public abstract class MotionHolder {

   public static final ValueHolder decayCurve;
   public static final FlingDecayFrictionCurve fling;


   static {
      DefaultFlingSpec spec = DefaultFlingSpec.INSTANCE;
      decayCurve = new ValueHolder(spec);
      fling = new FlingDecayFrictionCurve();
   }
}
