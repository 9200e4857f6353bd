package app.history.ui;

import a0.q0_2;

import generation.history.GenerationHistoryEntry;
import generation.history.Uploader;
import l0.i1_2;
import o0.b1_2;
import o0.h1_2;
import v6.IoUtils;
import z9.z_2;

public final class HistoryEditorContent implements o9.e_2 {
  public final z_2 scope;
  public final Uploader repository;
  public final GenerationHistoryEntry request;
  public final b1_2 state;
  public final h1_2 errorState;

  public HistoryEditorContent(
      b1_2 state,
      h1_2 errorState,
      GenerationHistoryEntry request,
      Uploader repository,
      z_2 scope) {
    this.scope = scope;
    this.repository = repository;
    this.request = request;
    this.state = state;
    this.errorState = errorState;
  }

  @Override
  public final Object invoke(Object rawComposer, Object changed) {
    o0.q_2 composer = (o0.q_2) rawComposer;
    if ((((Number) changed).intValue() & 3) == 2 && composer.C()) {
      composer.T();
    } else {
      // Y(626534250) and q(false) bracket the remembered lookup; keep both when moving it.
      composer.Y(626534250);
      // Bitwise | is used rather than ||, so each h and f comparison always runs, even after an
      // earlier one reports a change.
      boolean dependenciesChanged = composer.h(this.scope) | composer.h(this.repository);
      GenerationHistoryEntry generationHistoryEntry = this.request;
      boolean anyChanged = dependenciesChanged | composer.f(generationHistoryEntry);
      Object remembered = composer.N();
      // Rebuild the click action when its inputs changed or nothing is remembered yet.
      if (anyChanged || remembered == o0.l_2.a) {
        b1_2 mutableState = this.state;
        Uploader uploader = this.repository;
        z_2 coroutineScope = this.scope;
        h1_2 errorHolder = this.errorState;
        ResetAndLaunch resetAndLaunch =
            new ResetAndLaunch(mutableState, errorHolder, generationHistoryEntry, uploader, coroutineScope);
        // Stored with i0 so later passes get this instance from N(). state and errorState are not
        // compared, so a new holder alone does not rebuild the action.
        composer.i0(resetAndLaunch);
        remembered = resetAndLaunch;
      }
      o9.a_2 onClick = (o9.a_2) remembered;
      composer.q(false);
      q0_2 contentPadding = l0.l_2.a;
      i1_2.b(
          onClick,
          null,
          false,
          null,
          l0.l_2.a(IoUtils.accentColor(composer), h1.q_2.c, 0L, 0L, composer, 12),
          null,
          null,
          null,
          ComposableSingletons.titleOnlyComposable,
          composer,
          805306368,
          494);
    }
    return b9.n_2.a;
  }
}
