/*
 * Executes a TaskRunner.Supplier on the executor and posts its result, or the Throwable it raised,
 * to the runner's handler. The future and its dependent stages therefore complete on the handler's
 * thread.
 */
package app.core;

import java9.util.concurrent.CompletableFuture;

public final class SupplierRunnable implements Runnable {
  public final TaskRunner taskRunner;
  public final TaskRunner.Supplier supplier;
  public final CompletableFuture future;

  @Override public final void run() {
    try {
      Object result = supplier.get();
      // The result is captured by the lambda; a null return completes the future with null.
      taskRunner.handler.post(() -> future.complete(result));
    } catch (Throwable e) {
      taskRunner.handler.post(() -> future.completeExceptionally(e));
    }
  }

  public SupplierRunnable(final TaskRunner taskRunner, final TaskRunner.Supplier supplier, final CompletableFuture future) {
    this.taskRunner = taskRunner;
    this.supplier = supplier;
    this.future = future;
  }
}
