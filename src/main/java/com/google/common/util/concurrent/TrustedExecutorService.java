/*
 * Makes AbstractExecutorService build every task as a TrustedListenableFutureTask and return that
 * task, typed as ListenableFuture, from submit. The inherited submit methods pass the task through
 * newTaskFor, hand it to execute and return it, which is why the casts in the three submit
 * overrides hold. Subclasses still supply execute and the shutdown and termination methods that
 * AbstractExecutorService leaves abstract.
 */
package com.google.common.util.concurrent;

import com.google.common.annotations.Beta;
import com.google.common.annotations.GwtIncompatible;
import com.google.errorprone.annotations.CanIgnoreReturnValue;

import java.util.concurrent.AbstractExecutorService;
import java.util.concurrent.Callable;
import java.util.concurrent.RunnableFuture;

/**
 * An executor service whose tasks are created as {@link TrustedListenableFutureTask}s and whose
 * {@code submit} methods return {@link ListenableFuture} instances.
 */
@Beta
@GwtIncompatible
@CanIgnoreReturnValue
public abstract class TrustedExecutorService extends AbstractExecutorService
    implements ListeningExecutorService {

  /**
   * Final, so a subclass cannot return another task type, which would make the casts in submit
   * throw ClassCastException.
   */
  @Override
  public final <T> RunnableFuture<T> newTaskFor(Runnable runnable, T value) {
    return TrustedListenableFutureTask.create(runnable, value);
  }

  @Override
  public final <T> RunnableFuture<T> newTaskFor(Callable<T> callable) {
    return TrustedListenableFutureTask.create(callable);
  }

  /**
   * super.submit wraps the task through newTaskFor above, so the object returned is a
   * TrustedListenableFutureTask.
   */
  @Override
  public ListenableFuture<?> submit(Runnable task) {
    return (ListenableFuture<?>) super.submit(task);
  }

  @Override
  public <T> ListenableFuture<T> submit(Runnable task, T result) {
    return (ListenableFuture<T>) super.submit(task, result);
  }

  @Override
  public <T> ListenableFuture<T> submit(Callable<T> task) {
    return (ListenableFuture<T>) super.submit(task);
  }

}
