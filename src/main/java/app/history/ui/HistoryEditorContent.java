/*
 * Function2 body that, unless skipped, remembers a ResetAndLaunch click action built from its five
 * fields. It passes that action to i1_2.b, together with l0.l_2.a built from IoUtils.accentColor
 * and h1.f0_2.d(0xFFFFFFFFL), and with ComposableSingletons.titleOnlyComposable. When clicked, the
 * remembered action sets state to null and launches a CropCounterUpdate in scope.
 */
package app.history.ui;

import kotlin.Unit;


import generation.history.GenerationHistoryEntry;
import generation.history.HistoryFileStore;
import l0.i1_2;
import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.MutableIntState;
import v6.IoUtils;
import kotlinx.coroutines.CoroutineScope;

public final class HistoryEditorContent implements kotlin.jvm.functions.Function2<Object, Object, Object> {
  public final CoroutineScope scope;
  public final HistoryFileStore repository;
  public final GenerationHistoryEntry request;
  public final MutableState state;
  public final MutableIntState errorState;

  public HistoryEditorContent(
      MutableState state,
      MutableIntState errorState,
      GenerationHistoryEntry request,
      HistoryFileStore repository,
      CoroutineScope scope) {
    this.scope = scope;
    this.repository = repository;
    this.request = request;
    this.state = state;
    this.errorState = errorState;
  }

  @Override
  public final Object invoke(Object rawComposer, Object changed) {
    androidx.compose.runtime.Composer composer = (androidx.compose.runtime.Composer) rawComposer;
    if ((((Number) changed).intValue() & 3) == 2 && composer.getSkipping()) {
      composer.skipToGroupEnd();
    } else {
      // startReplaceGroup and endReplaceGroup must pair. The end call below runs on both the
      // rebuild path and the reuse path.
      composer.startReplaceGroup(626534250);
      // The non-short-circuit | makes every changedInstance and changed call run, so Compose sees
      // the same sequence of comparisons on every composition. state and errorState are not
      // compared, so swapping only those MutableState objects keeps the old action.
      boolean dependenciesChanged = composer.changedInstance(this.scope) | composer.changedInstance(this.repository);
      GenerationHistoryEntry generationHistoryEntry = this.request;
      boolean anyChanged = dependenciesChanged | composer.changed(generationHistoryEntry);
      Object remembered = composer.rememberedValue();
      // Rebuild the click action when its inputs changed or nothing is remembered yet.
      if (anyChanged || remembered == o0.l_2.a) {
        MutableState mutableState = this.state;
        HistoryFileStore repository = this.repository;
        CoroutineScope coroutineScope = this.scope;
        MutableIntState errorHolder = this.errorState;
        ResetAndLaunch resetAndLaunch =
            new ResetAndLaunch(mutableState, errorHolder, generationHistoryEntry, repository, coroutineScope);
        composer.updateRememberedValue(resetAndLaunch);
        remembered = resetAndLaunch;
      }
      // The cast holds because ResetAndLaunch is the only value this group ever stores in the
      // slot.
      kotlin.jvm.functions.Function0 onClick = (kotlin.jvm.functions.Function0) remembered;
      composer.endReplaceGroup();
      i1_2.b(
          onClick,
          null,
          false,
          null,
          l0.l_2.a(IoUtils.accentColor(composer), h1.f0_2.d(0xFFFFFFFFL), 0L, 0L, composer, 12),
          null,
          null,
          null,
          ComposableSingletons.titleOnlyComposable,
          composer,
          805306368,
          494);
    }
    return Unit.INSTANCE;
  }
}
