/*
 * Runs one scroll step for a scrolling scope. create keeps the receiver in pointer, and invoke
 * casts it to ScrollingScope before copying and starting the job. invokeSuspend calls
 * performScroll with the scope's logic, that logic's scrollScope, the stored long and 1, then
 * returns Unit.
 */
package app.motion;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;

public final class ApplyPointerOffsetJob extends SuspendLambda implements Function2<Object, Object, Object> {

   public Object pointer;
   public final long timestamp;


   public ApplyPointerOffsetJob(long timestamp, Continuation completion) {
      super(2, completion);
      this.timestamp = timestamp;
   }

   @Override
   public final Continuation create(Object pointer, Continuation completion) {
      ApplyPointerOffsetJob job = new ApplyPointerOffsetJob(this.timestamp, completion);
      // This is the only place pointer is assigned. If invokeSuspend runs on a job that never went
      // through create, reading logic fails with NullPointerException.
      job.pointer = pointer;
      return job;
   }

   @Override
   public final Object invoke(Object scope, Object completion) {
      return ((ApplyPointerOffsetJob)this.create((ScrollingScope)scope, (Continuation)completion))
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
