/*
 * Function2 with two bodies picked by kind. Kind 0, unless skipped, passes 1, content cast to
 * Function1, the composer and 6 to HomeScreens.selectionContent. Every other kind returns normally
 * only when its group can be skipped.
 */
package app.history.ui;

import kotlin.Unit;

import app.home.HomeScreens;

public final class LayoutInvoker implements kotlin.jvm.functions.Function2<Object, Object, Object> {
  public final int kind;
  /**
   * Typed Object so that one class can carry different payloads; only the kind 0 body reads it.
   */
  public final Object content;

  public LayoutInvoker(Object content, int kind) {
    this.kind = kind;
    this.content = content;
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
          // For kind 0, content must be a Function1, or the cast throws ClassCastException.
          HomeScreens.selectionContent(1, (kotlin.jvm.functions.Function1) this.content, composer, 6);
        }
        return Unit.INSTANCE;
      default:
        androidx.compose.runtime.Composer otherComposer = (androidx.compose.runtime.Composer) rawComposer;
        int otherFlags = ((Number) changed).intValue();
        // This body cannot be composed; it throws when asked to.
        if ((otherFlags & 3) != 2 || !otherComposer.getSkipping()) {
          // In Java, throw null raises a NullPointerException, so any composition of this body
          // that does not skip ends with that exception.
          throw null;
        }
        otherComposer.skipToGroupEnd();
        return Unit.INSTANCE;
    }
  }
}
