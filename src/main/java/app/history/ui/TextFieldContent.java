/*
 * Function2 with two bodies over one MutableState, picked by kind. Kind 0 remembers a StateSetter
 * of kind 1, which sets state to null, and passes it with ComposableSingletons.textFieldComposable
 * to i1_2.e. Any other kind shows the String value's length followed by /500 through s2_2.b. Both
 * skip their group when the low two changed bits are 2 and the composer is skipping.
 */
package app.history.ui;

import kotlin.Unit;

import l0.i1_2;
import l0.s2_2;

import androidx.compose.runtime.MutableState;

public final class TextFieldContent implements kotlin.jvm.functions.Function2<Object, Object, Object> {
  public final int kind;
  /**
   * The counter body reads it, and the kind 0 body's remembered action clears it.
   */
  public final MutableState state;

  public TextFieldContent(MutableState state, int kind) {
    this.kind = kind;
    this.state = state;
  }

  @Override
  public final Object invoke(Object rawComposer, Object changed) {
    switch (this.kind) {
      case 0:
        androidx.compose.runtime.Composer composer = (androidx.compose.runtime.Composer) rawComposer;
        int flags = ((Number) changed).intValue();
        if ((flags & 3) == 2 && composer.getSkipping()) {
          composer.skipToGroupEnd();
        } else {
          // No inputs are compared here, so the StateSetter is created once for this slot and then
          // reused. If a different state object is passed later, the first one stays captured.
          composer.startReplaceGroup(626550298);
          Object remembered = composer.rememberedValue();
          if (remembered == o0.l_2.a) {
            remembered = new StateSetter(this.state, 1);
            composer.updateRememberedValue(remembered);
          }
          kotlin.jvm.functions.Function0 clearAction = (kotlin.jvm.functions.Function0) remembered;
          composer.endReplaceGroup();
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
        return Unit.INSTANCE;
      default:
        androidx.compose.runtime.Composer otherComposer = (androidx.compose.runtime.Composer) rawComposer;
        int otherFlags = ((Number) changed).intValue();
        if ((otherFlags & 3) == 2 && otherComposer.getSkipping()) {
          otherComposer.skipToGroupEnd();
        } else {
          // Character counter for the text value.
          StringBuilder sb = new StringBuilder();
          // The value must be a non-null String: null throws NullPointerException and any other
          // type throws ClassCastException. For example, "hello" yields 5/500.
          sb.append(((String) this.state.getValue()).length());
          // 500 is fixed text and nothing here caps the length, so a 620-character value shows
          // 620/500.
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
        return Unit.INSTANCE;
    }
  }
}
