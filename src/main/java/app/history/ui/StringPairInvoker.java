/*
 * Function2 that forwards primary, secondary and the composer to IoUtils.textPair with x_2.B(1)
 * for kind 0. For any other kind it calls IoUtils.textPairBlock with x_2.B(55). The constructor's
 * flags argument is not stored.
 */
package app.history.ui;

import kotlin.Unit;

import v6.IoUtils;

import o0.x_2;

public final class StringPairInvoker implements kotlin.jvm.functions.Function2<Object, Object, Object> {
  public final String primary;
  public final String secondary;
  public final int kind;

  public StringPairInvoker(String primary, String secondary, int flags, int kind) {
    this.kind = kind;
    this.primary = primary;
    this.secondary = secondary;
  }

  @Override
  public final Object invoke(Object rawComposer, Object changed) {
    switch (this.kind) {
      case 0:
        androidx.compose.runtime.Composer composer = (androidx.compose.runtime.Composer) rawComposer;
        ((Integer) changed).getClass();
        int updatedFlags = x_2.B(1);
        IoUtils.textPair(this.primary, this.secondary, composer, updatedFlags);
        return Unit.INSTANCE;
      default:
        androidx.compose.runtime.Composer otherComposer = (androidx.compose.runtime.Composer) rawComposer;
        ((Integer) changed).getClass();
        // The two bodies pass different constants, 55 here and 1 for kind 0, so the kinds are not
        // interchangeable.
        int otherFlags = x_2.B(55);
        IoUtils.textPairBlock(this.primary, this.secondary, otherComposer, otherFlags);
        return Unit.INSTANCE;
    }
  }
}
