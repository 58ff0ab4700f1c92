/*
 * Serialises a News story into a line tagged "N" with sixteen fields. Each field is followed by
 * the MessageFormat separator, so the line ends with a separator.
 */
package com.selvevia.streamer.messages.fmt.impl;

import com.selvevia.streamer.messages.fmt.MessageFormat;
import com.selvevia.streamer.messages.market.News;

/**
 * @exclude
 *
 */
public class NewsFormatter extends BaseFormatter<News> {
	public NewsFormatter(MessageFormat fmt) {
		super(fmt);
	}

	@Override
	public String fmt(News val) {
		
		String separator = fmt.getSeparator();
		
		StringBuilder s = new StringBuilder();
		
		s.append("N");		
		s.append(separator);
		
		s.append(val.getStoryId());
		s.append(separator);
		
		s.append(val.getStoryUrl());
		s.append(separator);
		
		// The timestamp is appended as returned, not through fmt.datetime. The epoch time follows
		// as its own column.
		s.append(val.getTimestamp());
		s.append(separator);

		s.append(val.getEpochtime());
		s.append(separator);

		s.append(val.getHeadline());
		s.append(separator);

		s.append(val.getSource());
		s.append(separator);

		s.append(val.getSourceId());
		s.append(separator);

		s.append(val.getLang());
		s.append(separator);

		// Symbol, exchange code and exchange group follow the source and language fields. Unlike
		// the market formatters, there is no locate code column.
		s.append(val.getSymbol());
		s.append(separator);

		s.append(val.getExcode());
		s.append(separator);

		s.append(val.getExgroup());
		s.append(separator);

		s.append(val.getTopic());
		s.append(separator);

		s.append(val.getThumbnailUrl());
		s.append(separator);

		s.append(val.getNewsUrl());
		s.append(separator);

		// The media URLs come last, and here too the separator count equals the field count.
		s.append(val.getVideoUrl());
		s.append(separator);

		s.append(val.getVideoImageUrl());
		s.append(separator);

		return s.toString();
		
	}
	
}
