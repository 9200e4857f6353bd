/*
 * Function0 that writes a fixed value into state according to kind. Kinds 0 and 1 write null, 2
 * and 4 write TRUE, and 6 writes HairstyleScreens.fullBounds. Kind 5 calls HomeScreens.setFlag
 * with false, and 3 and every unlisted kind write FALSE.
 */
package app.history.ui;

import kotlin.Unit;

import app.home.HairstyleScreens;
import app.home.HomeScreens;

import androidx.compose.runtime.MutableState;

public final class StateSetter implements kotlin.jvm.functions.Function0<Object> {
  public final int kind;
  public final MutableState state;

  public StateSetter(MutableState state, int kind) {
    this.kind = kind;
    this.state = state;
  }

  @Override
  public final Object invoke() {
    switch (this.kind) {
      case 0:
        this.state.setValue(null);
        return Unit.INSTANCE;
      case 1:
        // TextFieldContent remembers this kind as its clear action.
        this.state.setValue(null);
        return Unit.INSTANCE;
      case 2:
        this.state.setValue(Boolean.TRUE);
        return Unit.INSTANCE;
      case 3:
        this.state.setValue(Boolean.FALSE);
        return Unit.INSTANCE;
      case 4:
        this.state.setValue(Boolean.TRUE);
        return Unit.INSTANCE;
      case 5:
        HomeScreens.setFlag(this.state, false);
        return Unit.INSTANCE;
      case 6:
        androidx.compose.ui.geometry.Rect bounds = HairstyleScreens.fullBounds;
        // fullBounds is read at each call, so the stored value is whatever that static field holds
        // at that moment.
        this.state.setValue(bounds);
        return Unit.INSTANCE;
      default:
        this.state.setValue(Boolean.FALSE);
        return Unit.INSTANCE;
    }
  }
}
