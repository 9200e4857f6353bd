/*
 * When the class loads, it wraps the DefaultFlingSpec singleton in a ComputedValueHolder and
 * creates one FlingDecayFrictionCurve shared by every caller.
 */
package app.motion;

import androidx.compose.runtime.ComputedValueHolder;

public abstract class MotionHolder {

   public static final ComputedValueHolder decayCurve;
   public static final FlingDecayFrictionCurve fling;


   static {
      DefaultFlingSpec spec = DefaultFlingSpec.INSTANCE;
      decayCurve = new ComputedValueHolder(spec);
      fling = new FlingDecayFrictionCurve();
   }
}
