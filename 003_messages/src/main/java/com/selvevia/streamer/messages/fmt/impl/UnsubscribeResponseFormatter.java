package com.selvevia.streamer.messages.fmt.impl;

import com.selvevia.streamer.messages.control.UnsubscribeResponse;
import com.selvevia.streamer.messages.fmt.FmtUtils;
import com.selvevia.streamer.messages.fmt.MessageFormat;

/**
 * Formatter for unsubscribe response message.
 *
 */
public class UnsubscribeResponseFormatter extends BaseFormatter<UnsubscribeResponse> {

  /**
   * Create new formatter.
   * @param fmt message format
   */
  public UnsubscribeResponseFormatter(MessageFormat fmt) {
    super(fmt);
  }
  
  /**
   * Formats unsubscribe response as string.
   * @param val message to format
   * @return formatted string
   */
  @Override
  public String fmt(UnsubscribeResponse val) {

    StringBuilder out = new StringBuilder();
    
    FmtUtils.fmtstatusline(val, out);
    // A literal space, not the format's separator, divides the status line from the entitlement
    // list.
    out.append(" ");
    
    // The entitlements listed are the ones taken from getUnsubscribed.
    FmtUtils.fmtentitlements(val.getUnsubscribed(), out);
    
    return out.toString();
  }
}
