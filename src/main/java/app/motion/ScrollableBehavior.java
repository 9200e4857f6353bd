/*
 * The contract for a scrollable target. Both scroll directions are allowed by default.
 * Implementers supply delta dispatch, an enabled check and a suspending scroll that runs a block
 * at a given priority.
 */
package app.motion;

import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlin.jvm.functions.Function2;

import androidx.compose.foundation.MutatePriority;

public interface ScrollableBehavior {

   default boolean canScrollBackward() {
      return true;
   }

   default boolean canScrollForward() {
      return true;
   }

   float dispatchDelta(float delta);

   boolean isEnabled();

   Object scroll(MutatePriority priority, Function2 block, ContinuationImpl completion);
}
