package app.core;

import android.os.Handler;

import java.util.concurrent.Executor;

import java9.util.concurrent.CompletableFuture;
import java9.util.concurrent.CompletionStage;

/**
 * A utility for executing tasks asynchronously with promise-like semantics. Tasks run on the
 * executor; completion is signalled through the given handler.
 */
public class TaskRunner {
  public final Executor executor;

  public final Handler handler;

  public TaskRunner(final Executor executor_, final Handler handler_) {
    executor = executor_;
    handler = handler_;
  }

  public CompletionStage<Void> runAsync(final Action<?> action) {
    final var future = new CompletableFuture<Void>();

    executor.execute(new ActionRunnable(this, action, future));

    return future;
  }

  public <T> CompletionStage<T> supplyAsync(final Supplier<T, ?> supplier) {
    final var future = new CompletableFuture<T>();

    executor.execute(new SupplierRunnable(this, supplier, future));

    return future;
  }

  /**
   * An action to be performed asynchronously
   *
   * @param <E> The exception type
   */
  @FunctionalInterface
  public interface Action<E extends Throwable> {
    /** The action to be performed on the executor */
    void run();
  }

  /**
   * A supplier of a value computed asynchronously
   *
   * @param <T> The return type
   * @param <E> The exception type
   */
  @FunctionalInterface
  public interface Supplier<T, E extends Throwable> {
    /**
     * Called on the executor to compute the result.
     *
     * @return The result of the task
     */
    T get();
  }
}
