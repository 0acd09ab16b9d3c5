/*
 * Runs a TaskRunner.Action on the executor thread, then posts the outcome to the runner's handler
 * so the future completes on the handler's thread. On success it completes through
 * CompleteRunnable; otherwise it completes exceptionally with whatever the action threw.
 */
package app.core;

import java9.util.concurrent.CompletableFuture;

public final class ActionRunnable implements Runnable {
  public final TaskRunner taskRunner;
  public final TaskRunner.Action action;
  public final CompletableFuture future;

  @Override public final void run() {
    try {
      action.run();
      taskRunner.handler.post(new CompleteRunnable(future));
    } catch (Throwable e) {
      taskRunner.handler.post(() -> future.completeExceptionally(e));
    }
  }

  public ActionRunnable(final TaskRunner taskRunner, final TaskRunner.Action action, final CompletableFuture future) {
    this.taskRunner = taskRunner;
    this.action = action;
    this.future = future;
  }
}
