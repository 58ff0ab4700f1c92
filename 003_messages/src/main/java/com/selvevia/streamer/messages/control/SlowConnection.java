/*
 * Control message reporting that a connection has fallen behind: how many times a limit was
 * exceeded and the most exceedances allowed. The no-argument constructor leaves both counts at 0.
 * Neither the constructor nor the setters check values, so timesExceeded can be above maxExceed or
 * negative.
 */
package com.selvevia.streamer.messages.control;

public class SlowConnection implements CtrlMessage {
  
  private int timesExceeded;
  private int maxExceed;
  
  public SlowConnection() {
    
  }
  
  public SlowConnection(int timesExceeded, int maxExceed) {
    this.timesExceeded = timesExceeded;
    this.maxExceed = maxExceed;
  }
  
  /**
   * @return the maxExceed
   */
  public int getMaxExceed() {
    return maxExceed;
  }
  
  /**
   * @param maxExceed the maxExceed to set
   */
  public void setMaxExceed(int maxExceed) {
    this.maxExceed = maxExceed;
  }

  /**
   * @return the timesExceeded
   */
  public int getTimesExceeded() {
    return timesExceeded;
  }

  /**
   * @param timeExceeded the timesExceeded to set
   */
  public void setTimesExceeded(int timeExceeded) {
    this.timesExceeded = timeExceeded;
  }
  
  /**
   * Prints both counts, for example {class: SlowConnection, timesExceeded: 3, maxExceed: 5}.
   */
  @Override
  public final String toString() {
      final StringBuilder str = new StringBuilder();
      str.append("{");
        str.append("class: ").append(this.getClass().getSimpleName());
        str.append(", timesExceeded: ").append(timesExceeded);
        str.append(", maxExceed: ").append(maxExceed);
      str.append("}");
      return str.toString();
  }
  
}
