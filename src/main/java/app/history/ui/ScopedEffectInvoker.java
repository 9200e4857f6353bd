package app.history.ui;

import app.home.HomeScreens;
import v6.IoUtils;

import o0.x_2;

public final class ScopedEffectInvoker implements o9.e_2 {
  public final o9.a_2 action;
  public final int kind;

  /**
   * flags is never stored; both branches pass x_2.B(1) on instead.
   */
  public ScopedEffectInvoker(o9.a_2 action, int flags, int kind) {
    this.kind = kind;
    this.action = action;
  }

  @Override
  public final Object invoke(Object rawComposer, Object changed) {
    // Kind 0 draws IoUtils.actionButton, and every other kind draws HomeScreens.actionRow with the
    // same action.
    switch (this.kind) {
      case 0:
        o0.q_2 composer = (o0.q_2) rawComposer;
        ((Integer) changed).getClass();
        int updatedFlags = x_2.B(1);
        IoUtils.actionButton(this.action, composer, updatedFlags);
        return b9.n_2.a;
      default:
        o0.q_2 otherComposer = (o0.q_2) rawComposer;
        ((Integer) changed).getClass();
        int otherFlags = x_2.B(1);
        HomeScreens.actionRow(this.action, otherComposer, otherFlags);
        return b9.n_2.a;
    }
  }
}
