/*
 * Completes the wrapped future with null; ActionRunnable posts it to the handler thread after an
 * action succeeds.
 */
package app.core;

import java9.util.concurrent.CompletableFuture;

public final class CompleteRunnable implements Runnable {
  public final CompletableFuture future;

  @Override public final void run() {
    future.complete(null);
  }

  public CompleteRunnable(final CompletableFuture future) {
    this.future = future;
  }
}
