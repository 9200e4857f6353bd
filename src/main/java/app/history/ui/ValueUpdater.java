package app.history.ui;

import app.home.Hairstyle;
import app.home.SelectableItem;
import generation.history.GenerationHistoryEntry;

import o0.b1_2;

public final class ValueUpdater implements o9.a_2 {
  public final int kind;
  public final Object target;
  public final Object value;

  /**
   * The runtime types must match kind: 0 needs an o9.c_2 and a GenerationHistoryEntry, 2 a
   * SelectableItem, and others a Hairstyle. A mismatch throws ClassCastException.
   */
  public ValueUpdater(o9.c_2 target, Object value, int kind) {
    this.kind = kind;
    this.target = target;
    this.value = value;
  }

  @Override
  public final Object invoke() {
    switch (this.kind) {
      case 0:
        ((o9.c_2) this.target).invoke((GenerationHistoryEntry) this.value);
        return b9.n_2.a;
      case 1:
        ((b1_2) this.target).setValue((GenerationHistoryEntry) this.value);
        return b9.n_2.a;
      case 2:
        String itemKey = ((SelectableItem) this.value).key;
        ((o9.c_2) this.target).invoke(itemKey);
        return b9.n_2.a;
      default:
        String hairstyleKey = ((Hairstyle) this.value).key;
        ((o9.c_2) this.target).invoke(hairstyleKey);
        return b9.n_2.a;
    }
  }

  /**
   * kind is fixed to 1, so invoke writes value into the target state.
   */
  public ValueUpdater(GenerationHistoryEntry value, b1_2 target) {
    this.kind = 1;
    this.value = value;
    this.target = target;
  }
}
