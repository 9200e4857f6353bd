/*
 * Fixes DURATION_MS at zero and creates two MotionLambdaJob instances during class loading.
 */
package app.motion;

public abstract class MotionConstants {

   public static final int DURATION_MS;


   static {
      DURATION_MS = 0;
      new MotionLambdaJob(3, null, 0);
      new MotionLambdaJob(3, null, 1);
   }
}
