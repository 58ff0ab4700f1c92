/*
 * Produces a fixed marker for a NewsCmdFilter: the tag "NCF" followed by one MessageFormat
 * separator. No field of the message is read.
 */
package com.selvevia.streamer.messages.fmt.impl;

import com.selvevia.streamer.messages.fmt.MessageFormat;
import com.selvevia.streamer.messages.market.NewsCmdFilter;

/**
 * @exclude
 *
 */
public class NewsCmdFilterFormatter extends BaseFormatter<NewsCmdFilter> {
	public NewsCmdFilterFormatter(MessageFormat fmt) {
		super(fmt);
	}

	@Override
	public String fmt(NewsCmdFilter val) {
		
		String separator = fmt.getSeparator();
		
		StringBuilder s = new StringBuilder();

		s.append("NCF");
		s.append(separator);

		return s.toString();
		
	}
	
}
