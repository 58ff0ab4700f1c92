/*
 * Renders a SlowConnection as labelled pairs: class name, then TimesExceeded, then MaxExceeded.
 * The pairs are divided by the MessageFormat separator rather than ", ", and no timestamp is
 * written.
 */
package com.selvevia.streamer.messages.fmt.impl;

import com.selvevia.streamer.messages.control.SlowConnection;
import com.selvevia.streamer.messages.fmt.MessageFormat;

/**
 * @exclude
 *
 */
public class SlowConnectionFormatter extends BaseFormatter<SlowConnection> {
	public SlowConnectionFormatter(MessageFormat fmt) {
		super(fmt);
	}

	@Override
	public String fmt(SlowConnection val) {
		
		String separator = fmt.getSeparator();
		
		StringBuilder s = new StringBuilder();
		
		s.append("class: ");
		s.append(SlowConnection.class.getSimpleName());
		s.append(separator);
		
		s.append("TimesExceeded: ");
		s.append(val.getTimesExceeded());
		s.append(separator);
		
		// The label reads MaxExceeded, while the value comes from getMaxExceed.
		s.append("MaxExceeded: ");
		s.append(val.getMaxExceed());

		return s.toString();
		
	}

	
}
