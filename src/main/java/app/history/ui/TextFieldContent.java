package app.history.ui;

import l0.i1_2;
import l0.s2_2;

import o0.b1_2;

public final class TextFieldContent implements o9.e_2 {
  public final int kind;
  public final b1_2 state;

  public TextFieldContent(b1_2 state, int kind) {
    this.kind = kind;
    this.state = state;
  }

  @Override
  public final Object invoke(Object rawComposer, Object changed) {
    switch (this.kind) {
      case 0:
        o0.q_2 composer = (o0.q_2) rawComposer;
        int flags = ((Number) changed).intValue();
        if ((flags & 3) == 2 && composer.C()) {
          composer.T();
        } else {
          composer.Y(626550298);
          Object remembered = composer.N();
          // No inputs are compared, so one StateSetter of kind 1 (clears state) is created and
          // then reused on every pass.
          if (remembered == o0.l_2.a) {
            remembered = new StateSetter(this.state, 1);
            composer.i0(remembered);
          }
          o9.a_2 clearAction = (o9.a_2) remembered;
          composer.q(false);
          i1_2.e(
              clearAction,
              null,
              false,
              null,
              null,
              null,
              null,
              ComposableSingletons.textFieldComposable,
              composer,
              805306374,
              510);
        }
        return b9.n_2.a;
      default:
        o0.q_2 otherComposer = (o0.q_2) rawComposer;
        int otherFlags = ((Number) changed).intValue();
        if ((otherFlags & 3) == 2 && otherComposer.C()) {
          otherComposer.T();
        } else {
          // Character counter for the text value.
          StringBuilder sb = new StringBuilder();
          // state must hold a non-null String, or the cast or length() throws. For example, 37
          // characters shows as "37/500". Nothing here enforces the 500 limit.
          sb.append(((String) this.state.getValue()).length());
          sb.append("/500");
          s2_2.b(
              sb.toString(),
              null,
              0L,
              0L,
              null,
              0L,
              null,
              0L,
              0,
              false,
              0,
              0,
              null,
              otherComposer,
              0,
              0,
              131070);
        }
        return b9.n_2.a;
    }
  }
}
