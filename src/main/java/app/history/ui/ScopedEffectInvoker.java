/*
 * Function2 that forwards action and the composer to IoUtils.actionButton for kind 0, or to
 * HomeScreens.actionRow for any other kind. Both pass x_2.B(1) as the last argument. The
 * constructor's flags argument is not stored, so the fixed 1 is always used.
 */
package app.history.ui;

import kotlin.Unit;

import app.home.HomeScreens;
import v6.IoUtils;

import o0.x_2;

public final class ScopedEffectInvoker implements kotlin.jvm.functions.Function2<Object, Object, Object> {
  public final kotlin.jvm.functions.Function0 action;
  public final int kind;

  public ScopedEffectInvoker(kotlin.jvm.functions.Function0 action, int flags, int kind) {
    this.kind = kind;
    this.action = action;
  }

  @Override
  public final Object invoke(Object rawComposer, Object changed) {
    switch (this.kind) {
      case 0:
        androidx.compose.runtime.Composer composer = (androidx.compose.runtime.Composer) rawComposer;
        ((Integer) changed).getClass();
        int updatedFlags = x_2.B(1);
        IoUtils.actionButton(this.action, composer, updatedFlags);
        return Unit.INSTANCE;
      default:
        androidx.compose.runtime.Composer otherComposer = (androidx.compose.runtime.Composer) rawComposer;
        ((Integer) changed).getClass();
        int otherFlags = x_2.B(1);
        HomeScreens.actionRow(this.action, otherComposer, otherFlags);
        return Unit.INSTANCE;
    }
  }
}
