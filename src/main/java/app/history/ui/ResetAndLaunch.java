package app.history.ui;

import o0.b1_2;
import o0.h1_2;
import z9.b0_2;
import z9.z_2;

import generation.history.GenerationHistoryEntry;
import generation.history.Uploader;

/**
 * This is the editor's click action. It carries everything the request task needs, so a
 * recomposition can reuse one instance while its inputs are unchanged.
 */
public final class ResetAndLaunch implements o9.a_2 {
  public final z_2 scope;
  public final b1_2 loading;
  public final Uploader repository;
  public final GenerationHistoryEntry request;
  public final h1_2 errorState;

  public ResetAndLaunch(
      b1_2 loading,
      h1_2 errorState,
      GenerationHistoryEntry request,
      Uploader repository,
      z_2 scope) {
    this.scope = scope;
    this.loading = loading;
    this.repository = repository;
    this.request = request;
    this.errorState = errorState;
  }

  @Override
  public final Object invoke() {
    // Clear the state, then run the request in the given scope.
    this.loading.setValue(null);
    GenerationHistoryEntry generationHistoryEntry = this.request;
    h1_2 errorHolder = this.errorState;
    Uploader uploader = this.repository;
    // errorState goes to the task; this class itself only writes loading.
    EntryRequestTask task = new EntryRequestTask(uploader, generationHistoryEntry, errorHolder, null);
    b0_2.u(this.scope, null, task, 3);
    return b9.n_2.a;
  }
}
