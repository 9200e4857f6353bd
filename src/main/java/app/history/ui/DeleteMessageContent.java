/*
 * Function2 with two bodies, both built around itemName and picked by kind. Kind 0 formats the
 * delete_history_message resource through t6.b_2.P and hands the text to s2_2.b. Any other kind
 * passes itemName itself to s2_2.b, styled with a full-width modifier, the HairstyleScreens text
 * color, a size from t6.b_2.x(14), medium weight and v2.k(3). Both bodies skip their group when
 * the low two changed bits are 2 and the composer is skipping.
 */
package app.history.ui;

import kotlin.Unit;

import com.lythe.newyouai.website.R;

import app.home.HairstyleScreens;

import l0.s2_2;
import androidx.compose.ui.text.font.FontWeight;

public final class DeleteMessageContent implements kotlin.jvm.functions.Function2<Object, Object, Object> {
  /**
   * Only 0 selects the formatted message; every other value, negative ones included, selects the
   * plain item name body.
   */
  public final int kind;
  public final String itemName;

  public DeleteMessageContent(String itemName, int kind) {
    this.kind = kind;
    this.itemName = itemName;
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
          // itemName is the only format argument, so the resource text supplies everything around
          // it.
          Object[] formatArgs = {this.itemName};
          s2_2.b(
              t6.b_2.P(R.string.delete_history_message, formatArgs, composer),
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
      default:
        androidx.compose.runtime.Composer otherComposer = (androidx.compose.runtime.Composer) rawComposer;
        int otherFlags = ((Number) changed).intValue();
        if ((otherFlags & 3) == 2 && otherComposer.getSkipping()) {
          otherComposer.skipToGroupEnd();
        } else {
          androidx.compose.ui.Modifier modifier =
              androidx.compose.foundation.layout.a_2.i(
                  androidx.compose.foundation.layout.c_2.b(a1.n_2.a, 1.0f),
                  0.0f,
                  12,
                  1);
          long textColor =
              HairstyleScreens.textColor(otherComposer);
          long fontSize =
              t6.b_2.x(14);
          FontWeight fontWeight = FontWeight.Companion.getMedium();
          v2.k textAlign = new v2.k(3);
          // This call supplies a modifier, color, size, weight and alignment where kind 0 passes
          // defaults, so its trailing ints differ too: 199728 and 130512 instead of 0 and 131070.
          s2_2.b(
              this.itemName,
              modifier,
              textColor,
              fontSize,
              fontWeight,
              0L,
              textAlign,
              0L,
              0,
              false,
              0,
              0,
              null,
              otherComposer,
              199728,
              0,
              130512);
        }
        return Unit.INSTANCE;
    }
  }
}
