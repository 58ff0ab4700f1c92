/*
 * Issues ids from 1 to 65535 under a lock on its counter, wrapping to 1 after 65535, so next()
 * never returns 0.
 */
package com.selvevia.streamer.messages.smessage;

import java.util.concurrent.atomic.AtomicInteger;

public class UShortId {

  public static final int NULL_VALUE = 0;

  public static final int MIN_VALUE = 1;

  public static final int MAX_VALUE = (int) (Math.pow(2, 16) - 1);

  private final AtomicInteger val;

  public UShortId() {
    val = new AtomicInteger(MIN_VALUE);
  }

  public int next() {
    synchronized (val) {
      int current = val.get();
      if (current < MAX_VALUE) {
        val.incrementAndGet();
      } else {
        val.set(MIN_VALUE);
      }
      return current;
    }
  }

  /**
   * Accepts 0 or any value from 1 to 65535 and throws IllegalArgumentException otherwise, for
   * example for 65536 or −1; next() does not call it.
   */
  public static void check(int val) {
    if (val != NULL_VALUE && (val < MIN_VALUE || val > MAX_VALUE)) {
      throw new IllegalArgumentException(
          String.format("Value %d exceeds %s bounds.", val, UShortId.class.getSimpleName()));
    }
  }

}
