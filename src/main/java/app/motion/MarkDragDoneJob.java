/*
 * A coroutine body that marks a shared GestureState as released. invoke copies the job through
 * create and starts it with Unit. invokeSuspend sets the released flag, completes the state's
 * signal with null and returns Unit.
 */
package app.motion;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;

import kotlinx.coroutines.CoroutineScope;

public final class MarkDragDoneJob extends SuspendLambda implements Function2<Object, Object, Object> {

   public final GestureState state;


   public MarkDragDoneJob(GestureState state, Continuation completion) {
      super(2, completion);
      this.state = state;
   }

   @Override
   public final Continuation create(Object value, Continuation completion) {
      return new MarkDragDoneJob(this.state, completion);
   }

   @Override
   public final Object invoke(Object scope, Object completion) {
      return ((MarkDragDoneJob)this.create((CoroutineScope)scope, (Continuation)completion))
         .invokeSuspend(Unit.INSTANCE);
   }

   @Override
   public final Object invokeSuspend(Object result) {
      ResultKt.throwOnFailure(result);
      GestureState current = this.state;
      // Written before the signal completes, so code resumed by the signal finds the flag already
      // set.
      current.released = true;
      current.signal.complete(null);
      return Unit.INSTANCE;
   }
}
