/*
 * A three-argument suspend lambda whose branch is chosen by kind. invoke ignores the scope and
 * value, builds a new job on the given completion and runs it at once with Unit. invokeSuspend
 * rethrows a failed result and otherwise returns Unit, in the same way for each kind.
 */
package app.motion;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function3;

public final class MotionLambdaJob extends SuspendLambda implements Function3<Object, Object, Object, Object> {

   public final int kind;


   public MotionLambdaJob(int arity, Continuation completion, int kind) {
      super(arity, completion);
      this.kind = kind;
   }

   @Override
   public final Object invoke(Object scope, Object value, Object completion) {
      switch(this.kind) {
      case 0: {
         MotionLambdaJob job = new MotionLambdaJob(3, (Continuation)completion, 0);
         return job.invokeSuspend(Unit.INSTANCE);
      }
      case 1: {
         MotionLambdaJob job = new MotionLambdaJob(3, (Continuation)completion, 1);
         return job.invokeSuspend(Unit.INSTANCE);
      }
      // Any kind other than 0 or 1 lands here, and the new job gets kind 2. For example, a job of
      // kind 7 creates a kind-2 job, which again returns Unit.
      default: {
         MotionLambdaJob job = new MotionLambdaJob(3, (Continuation)completion, 2);
         return job.invokeSuspend(Unit.INSTANCE);
      }
      }
   }

   @Override
   public final Object invokeSuspend(Object result) {
      switch(this.kind) {
      case 0:
         ResultKt.throwOnFailure(result);
         return Unit.INSTANCE;
      case 1:
         ResultKt.throwOnFailure(result);
         return Unit.INSTANCE;
      default:
         ResultKt.throwOnFailure(result);
         return Unit.INSTANCE;
      }
   }
}
