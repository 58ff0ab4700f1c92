package com.selvevia.streamer.client.impl;

import java.util.concurrent.CountDownLatch;
import java.util.concurrent.ExecutionException;
import java.util.concurrent.Future;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.TimeoutException;
import java.util.concurrent.atomic.AtomicBoolean;
import java.util.concurrent.atomic.AtomicReference;

/**
 * Minimal {@link Future} implementation.
 */
final class FutureValue<V> implements Future<V> {

  /**
   * The latch is released by the first of complete, fail or cancel. Later countDowns leave a zero
   * latch at zero.
   */
  public FutureValue() {
	this.oncomplete = new CountDownLatch(1);
  }

  /**
   * Lock.
   */
  private Object lock = new Object();

  /**
   * Completion latch.
   */
  private final CountDownLatch oncomplete;

  /**
   * Completion status.
   */
  private AtomicBoolean completed = new AtomicBoolean(false);

  @Override
  public final boolean isDone() {
	return completed.get();
  }

  /**
   * Cancellation status.
   */
  private final AtomicBoolean cancelled = new AtomicBoolean(false);

  @Override
  public final boolean isCancelled() {
	return cancelled.get();
  }

  @Override
  public final boolean cancel(boolean interrupt) {
	// The lock makes check-then-set atomic across cancel, complete and fail.
	synchronized (lock) {
	  // Cancelling a completed future returns false, and the interrupt argument is ignored.
	  if (completed.get()) return false;
	  cancelled.set(true);
	  completed.set(true);
	  oncomplete.countDown();
	  return true;
	}
  }

  /**
   * Value. Set when completed. Only one of value/throwable is set.
   */
  private final AtomicReference<V> value = new AtomicReference<V>();

  /**
   * Throwable. Set when failed. Only one of value/throwable is set.
   */
  private final AtomicReference<Throwable> throwable = new AtomicReference<Throwable>();

  @Override
  public final V get() throws InterruptedException, ExecutionException {
	oncomplete.await();
	return getresultorthrowexception();
  }

  @Override
  public final V get(long timeout, TimeUnit unit) throws InterruptedException, ExecutionException, TimeoutException {
	// await returning false means the wait timed out.
	final boolean timedout = !oncomplete.await(timeout, unit);
	if (timedout) throw new TimeoutException();
	return getresultorthrowexception();
  }

  /**
   * Get result or throw an execution exception if the computation failed.
   */
  private V getresultorthrowexception() throws ExecutionException {
	// Failure is checked first. A cancelled future yields null from get instead of throwing.
	if (failed.get()) throw new ExecutionException(throwable.get());
	if (cancelled.get()) return null;
	return value.get();
  }

  /**
   * Complete the future with the provided value.
   * @param val Result value.
   * @return true if the future was completed, false otherwise.
   */
  public final boolean complete(V val) {
	boolean success = false;
	synchronized (lock) {
	  // A second complete returns false and keeps the first result.
	  if (completed.get()) success = false;
	  else {
		value.set(val);
		completed.set(true);
		success = true;
	  }
	  oncomplete.countDown();
	}
	return success;
  }

  /**
   * Failed status.
   */
  private final AtomicBoolean failed = new AtomicBoolean(false);

  /**
   * Fail the future with a {@link Throwable}.
   * @param t Throwable.
   * @return true if the future was completed, false otherwise.
   */
  public final boolean fail(Throwable t) {
	boolean success = false;
	synchronized (lock) {
	  if (completed.get()) success = false;
	  else {
		// Result fields are written before countDown, so a thread returning from await sees them.
		throwable.set(t);
		failed.set(true);
		completed.set(true);
		success = true;
	  }
	  oncomplete.countDown();
	}
	return success;
  }
}
