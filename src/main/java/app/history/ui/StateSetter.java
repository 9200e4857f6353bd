package app.history.ui;

import app.home.HairstyleScreens;
import app.home.HomeScreens;

import o0.b1_2;

/**
 * The kind picks the value written into state: 0 and 1 clear it, 2 and 4 set TRUE, and 3 or any
 * unknown kind sets FALSE.
 */
public final class StateSetter implements o9.a_2 {
  public final int kind;
  public final b1_2 state;

  public StateSetter(b1_2 state, int kind) {
    this.kind = kind;
    this.state = state;
  }

  @Override
  public final Object invoke() {
    switch (this.kind) {
      case 0:
        this.state.setValue(null);
        return b9.n_2.a;
      case 1:
        this.state.setValue(null);
        return b9.n_2.a;
      case 2:
        this.state.setValue(Boolean.TRUE);
        return b9.n_2.a;
      case 3:
        this.state.setValue(Boolean.FALSE);
        return b9.n_2.a;
      case 4:
        this.state.setValue(Boolean.TRUE);
        return b9.n_2.a;
      case 5:
        HomeScreens.setFlag(this.state, false);
        return b9.n_2.a;
      case 6:
        g1.c_2 bounds = HairstyleScreens.fullBounds;
        this.state.setValue(bounds);
        return b9.n_2.a;
      default:
        this.state.setValue(Boolean.FALSE);
        return b9.n_2.a;
    }
  }
}
