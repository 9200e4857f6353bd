/*
 * Re-enters F on its owner after storing the resume result, passing two zero longs and itself as
 * the continuation. startTime is never written in this class.
 */
package app.motion;

import com.google.android.gms.internal.ads.ef0;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class SuspendDelayContinuation extends ContinuationImpl {

   public Object result;
   public int label;
   public final ef0 owner;
   public long startTime;


   public SuspendDelayContinuation(ef0 owner, ContinuationImpl completion) {
      super(completion);
      this.owner = owner;
   }

   @Override
   public final Object invokeSuspend(Object result) {
      this.result = result;
      // marks the call as resumed
      this.label |= Integer.MIN_VALUE;
      return this.owner.F(0L, 0L, this);
   }
}
