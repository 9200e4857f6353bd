/*
 * A coroutine body that marks a shared GestureState as cancelled. invoke copies the job through
 * create and starts it with Unit. invokeSuspend sets the cancelled flag, completes the state's
 * signal with null and returns Unit.
 */
package app.motion;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;

import kotlinx.coroutines.CoroutineScope;

public final class MarkAnimationDoneJob extends SuspendLambda implements Function2<Object, Object, Object> {

   public final GestureState state;


   public MarkAnimationDoneJob(GestureState state, Continuation completion) {
      super(2, completion);
      this.state = state;
   }

   @Override
   public final Continuation create(Object value, Continuation completion) {
      return new MarkAnimationDoneJob(this.state, completion);
   }

   @Override
   public final Object invoke(Object scope, Object completion) {
      return ((MarkAnimationDoneJob)this.create((CoroutineScope)scope, (Continuation)completion))
         .invokeSuspend(Unit.INSTANCE);
   }

   @Override
   public final Object invokeSuspend(Object result) {
      ResultKt.throwOnFailure(result);
      GestureState current = this.state;
      // Set before the signal completes, so any code resumed by the signal already sees the flag.
      current.cancelled = true;
      current.signal.complete(null);
      return Unit.INSTANCE;
   }
}
