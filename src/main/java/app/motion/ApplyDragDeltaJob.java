/*
 * Runs one scroll step for a scrolling scope. create stores the receiver scope in pointer, and
 * invoke casts that scope to ScrollingScope before copying and starting the job. invokeSuspend
 * then calls performScroll with the scope's logic, that logic's own scrollScope, the stored long
 * and 1, and returns Unit.
 */
package app.motion;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;

public final class ApplyDragDeltaJob extends SuspendLambda implements Function2<Object, Object, Object> {

   public Object pointer;
   public final long timestamp;


   public ApplyDragDeltaJob(long timestamp, Continuation completion) {
      super(2, completion);
      this.timestamp = timestamp;
   }

   @Override
   public final Continuation create(Object pointer, Continuation completion) {
      ApplyDragDeltaJob job = new ApplyDragDeltaJob(this.timestamp, completion);
      // pointer is set only here. A job started without create leaves it null, and reading logic
      // then throws NullPointerException.
      job.pointer = pointer;
      return job;
   }

   @Override
   public final Object invoke(Object scope, Object completion) {
      return ((ApplyDragDeltaJob)this.create((ScrollingScope)scope, (Continuation)completion))
         .invokeSuspend(Unit.INSTANCE);
   }

   @Override
   public final Object invokeSuspend(Object result) {
      ResultKt.throwOnFailure(result);
      ScrollingLogic logic = ((ScrollingScope)this.pointer).logic;
      ScrollingLogic.performScroll(logic, logic.scrollScope, this.timestamp, 1);
      return Unit.INSTANCE;
   }
}
