/*
 * Function0 that applies value to target according to kind. Kind 0 passes the
 * GenerationHistoryEntry to a Function1, and 1 stores it in a MutableState. Kind 2 passes a
 * StylePreset's key to a Function1, and any other kind passes a Hairstyle's key. The
 * three-argument constructor takes kind from the caller; the two-argument one sets kind 1.
 */
package app.history.ui;

import kotlin.Unit;

import app.home.Hairstyle;
import app.home.StylePreset;
import generation.history.GenerationHistoryEntry;

import androidx.compose.runtime.MutableState;

public final class ValueUpdater implements kotlin.jvm.functions.Function0<Object> {
  public final int kind;
  public final Object target;
  public final Object value;

  /**
   * The runtime types must match kind: 0 needs a Function1 and a GenerationHistoryEntry, 2 a
   * SelectableItem, and others a Hairstyle. A mismatch throws ClassCastException.
   */
  public ValueUpdater(kotlin.jvm.functions.Function1 target, Object value, int kind) {
    this.kind = kind;
    this.target = target;
    this.value = value;
  }

  @Override
  public final Object invoke() {
    switch (this.kind) {
      case 0:
        ((kotlin.jvm.functions.Function1) this.target).invoke((GenerationHistoryEntry) this.value);
        return Unit.INSTANCE;
      case 1:
        ((MutableState) this.target).setValue((GenerationHistoryEntry) this.value);
        return Unit.INSTANCE;
      case 2:
        // getKey is read when invoke runs, not when the updater is built.
        String itemKey = ((StylePreset) this.value).getKey();
        ((kotlin.jvm.functions.Function1) this.target).invoke(itemKey);
        return Unit.INSTANCE;
      default:
        String hairstyleKey = ((Hairstyle) this.value).getKey();
        ((kotlin.jvm.functions.Function1) this.target).invoke(hairstyleKey);
        return Unit.INSTANCE;
    }
  }

  /**
   * Fixes kind at 1, so invoke stores value into target.
   */
  public ValueUpdater(GenerationHistoryEntry value, MutableState target) {
    this.kind = 1;
    this.value = value;
    this.target = target;
  }
}
