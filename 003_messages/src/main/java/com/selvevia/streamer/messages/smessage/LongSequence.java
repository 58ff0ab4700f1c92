/*
 * Hands out sequence numbers from 1 up to 2^53 − 1 (9007199254740991) and wraps back to 1, with
 * next() synchronized on its counter so concurrent callers each get a distinct value per cycle.
 */
package com.selvevia.streamer.messages.smessage;

import java.util.concurrent.atomic.AtomicLong;

public class LongSequence {

  public static long NULL_VALUE = 0;

  public static long MIN_VALUE = 1;

  public static long MAX_VALUE;

  static {
    MAX_VALUE = (long) (Math.pow(2, 53) - 1);
  }

  private final AtomicLong val;

  public LongSequence() {
    this.val = new AtomicLong(MIN_VALUE);
  }

  /**
   * check lets 0 through, so LongSequence(0) returns 0 first, then 1.
   */
  LongSequence(long val) {
    check(val);
    this.val = new AtomicLong(val);
  }

  /**
   * Returns the current value then advances; after returning MAX_VALUE the next call returns 1.
   */
  public long next() {
    synchronized (val) {
      long current = val.get();
      if (current < MAX_VALUE) {
        val.incrementAndGet();
      } else {
        val.set(MIN_VALUE);
      }
      return current;
    }
  }

  private static void check(long val) {
    if (val != NULL_VALUE && (val < MIN_VALUE || val > MAX_VALUE)) {
      throw new IllegalArgumentException(
          String.format("Value %d exceeds %s bounds.", val, LongSequence.class.getSimpleName()));
    }
  }
}
