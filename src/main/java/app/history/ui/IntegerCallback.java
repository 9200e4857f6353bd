/*
 * Function0 that calls callback with a fixed int chosen by kind: 0 for kinds 0 and 1, and 1 for
 * every other kind. It then returns Unit.
 */
package app.history.ui;

import kotlin.Unit;

public final class IntegerCallback implements kotlin.jvm.functions.Function0<Object> {
  public final kotlin.jvm.functions.Function1 callback;
  public final int kind;

  public IntegerCallback(kotlin.jvm.functions.Function1 callback, int kind) {
    this.kind = kind;
    this.callback = callback;
  }

  @Override
  public final Object invoke() {
    int index = 0;
    switch (this.kind) {
      case 0:
        // The int is autoboxed, so callback receives an Integer, not a primitive.
        this.callback.invoke(index);
        break;
      case 1:
        this.callback.invoke(index);
        break;
      default:
        int otherIndex = 1;
        this.callback.invoke(otherIndex);
        break;
    }
    return Unit.INSTANCE;
  }
}
