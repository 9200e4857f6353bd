/*
 * Re-enters GestureDetection.awaitGesture after a suspension, passing null and zero arguments and
 * itself as the continuation. Unlike the other continuations, it takes no owner at construction.
 * Its owner and sequence fields are assigned only outside this class.
 */
package app.motion;

import androidx.compose.ui.input.pointer.AwaitPointerEventScope;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlin.jvm.functions.Function1;

public final class SuspendSequenceContinuation extends ContinuationImpl {

   public Object result;
   public int label;
   public AwaitPointerEventScope owner;
   public Function1 sequence;


   public SuspendSequenceContinuation(Continuation completion) {
      super(completion);
   }

   @Override
   public final Object invokeSuspend(Object result) {
      this.result = result;
      // marks the call as resumed
      this.label |= Integer.MIN_VALUE;
      return GestureDetection.awaitGesture(null, 0L, null, this);
   }
}
