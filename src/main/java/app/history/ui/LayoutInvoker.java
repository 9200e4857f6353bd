package app.history.ui;

import app.home.HomeScreens;

public final class LayoutInvoker implements o9.e_2 {
  public final int kind;
  public final Object content;

  public LayoutInvoker(Object content, int kind) {
    this.kind = kind;
    this.content = content;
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
          // For kind 0, content must be an o9.c_2, or the cast throws ClassCastException.
          HomeScreens.selectionContent(1, (o9.c_2) this.content, composer, 6);
        }
        return b9.n_2.a;
      default:
        o0.q_2 otherComposer = (o0.q_2) rawComposer;
        int otherFlags = ((Number) changed).intValue();
        // This body cannot be composed; it throws when asked to.
        if (otherComposer.Q(otherFlags & 1, (otherFlags & 3) != 2)) {
          throw null;
        }
        // Only reached when Q returns false. Any kind other than 0 never renders content.
        otherComposer.T();
        return b9.n_2.a;
    }
  }
}
