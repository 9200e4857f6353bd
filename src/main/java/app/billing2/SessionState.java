/*
 * Four plain session states with no data; their ordinals follow declaration order.
 */
package app.billing2;

public enum SessionState {
   PENDING,
   GRANTED,
   CONSUMED,
   EXPIRED;

   private SessionState() {}
}
