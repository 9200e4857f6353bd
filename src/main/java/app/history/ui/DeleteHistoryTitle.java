/*
 * Stateless Function2 whose single shared instance is wrapped by
 * ComposableSingletons.deleteTitleComposable. When invoked, it either skips its group or passes
 * the delete_history_title string, resolved through t6.b_2.O, to s2_2.b. Every other argument is
 * zero, null or false, with the mask 131070.
 */
package app.history.ui;

import kotlin.Unit;

import com.lythe.newyouai.website.R;

import l0.s2_2;

public final class DeleteHistoryTitle implements kotlin.jvm.functions.Function2<Object, Object, Object> {
  public static final DeleteHistoryTitle instance = new DeleteHistoryTitle();

  @Override
  public final Object invoke(Object rawComposer, Object changed) {
    androidx.compose.runtime.Composer composer = (androidx.compose.runtime.Composer) rawComposer;
    // changed must be a Number: a boxed Integer works, while null or any other type throws before
    // the skip check.
    int flags = ((Number) changed).intValue();
    // Skip when nothing changed and the composer allows skipping.
    if ((flags & 3) == 2 && composer.getSkipping()) {
      composer.skipToGroupEnd();
    } else {
      s2_2.b(
          t6.b_2.O(R.string.delete_history_title, composer),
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
          composer,
          0,
          0,
          131070);
    }
    return Unit.INSTANCE;
  }
}
