/*
 * Emits only the tag "NEM" and one MessageFormat separator for a NewsErrorMessage. None of the
 * message's fields are read, so every instance formats to the same string.
 */
package com.selvevia.streamer.messages.fmt.impl;

import com.selvevia.streamer.messages.fmt.MessageFormat;
import com.selvevia.streamer.messages.market.NewsErrorMessage;

/**
 * @exclude
 *
 */
public class NewsErrorMessageFormatter extends BaseFormatter<NewsErrorMessage> {
	public NewsErrorMessageFormatter(MessageFormat fmt) {
		super(fmt);
	}

	@Override
	public String fmt(NewsErrorMessage val) {
		
		String separator = fmt.getSeparator();
		
		StringBuilder s = new StringBuilder();

		s.append("NEM");
		s.append(separator);

		return s.toString();
		
	}
	
}
