/*
 * Function0 click action remembered by HistoryEditorContent. Each invoke sets loading to null,
 * then wraps repository, request and errorState in a new CropCounterUpdate. It launches that task
 * in scope with an empty extra context and default start, and returns Unit without waiting for the
 * coroutine.
 */
package app.history.ui;

import kotlin.Unit;

import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.MutableIntState;
import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;
import kotlin.coroutines.EmptyCoroutineContext;

import generation.history.GenerationHistoryEntry;
import generation.history.HistoryFileStore;

public final class ResetAndLaunch implements kotlin.jvm.functions.Function0<Object> {
  public final CoroutineScope scope;
  public final MutableState loading;
  public final HistoryFileStore repository;
  public final GenerationHistoryEntry request;
  /**
   * Not read here; it is handed to CropCounterUpdate.
   */
  public final MutableIntState errorState;

  public ResetAndLaunch(
      MutableState loading,
      MutableIntState errorState,
      GenerationHistoryEntry request,
      HistoryFileStore repository,
      CoroutineScope scope) {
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
    MutableIntState errorHolder = this.errorState;
    HistoryFileStore repository = this.repository;
    // A new task per invoke, so two quick clicks launch two independent coroutines for the same
    // entry.
    CropCounterUpdate task = new CropCounterUpdate(repository, generationHistoryEntry, errorHolder);
    // CoroutineStart.DEFAULT schedules the coroutine at once in scope. The Job that launch returns
    // is dropped, so cancellation only happens through scope itself.
    BuildersKt.launch(this.scope, EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, task);
    return Unit.INSTANCE;
  }
}
