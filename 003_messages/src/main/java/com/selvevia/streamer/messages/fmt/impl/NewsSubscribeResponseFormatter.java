/*
 * Renders a NewsSubscribeResponse by delegating the common status line to FmtUtils. It then lists
 * the accepted news filters and, after " REJECTED ", the rejected ones.
 */
package com.selvevia.streamer.messages.fmt.impl;

import com.selvevia.streamer.messages.control.NewsSubscribeResponse;
import com.selvevia.streamer.messages.fmt.FmtUtils;
import com.selvevia.streamer.messages.fmt.MessageFormat;

/**
 * @exclude
 *
 */
public class NewsSubscribeResponseFormatter extends BaseFormatter<NewsSubscribeResponse> {
	public NewsSubscribeResponseFormatter(MessageFormat fmt) {
		super(fmt);
	}

	@Override
	public String fmt(NewsSubscribeResponse val) {
		
		StringBuilder out = new StringBuilder();
		
		//generic response data
		FmtUtils.fmtstatusline(val, out);
		
		//news subscribe specific data
		FmtUtils.fmtarray(val.getNewsFilters().toArray(), out);

		out.append(" REJECTED ");
		// The rejected list is null-checked before toArray. When it is null, a null array is
		// handed to FmtUtils.fmtarray.
		FmtUtils.fmtarray(val.getRejectedNewsFilters()!=null ? val.getRejectedNewsFilters().toArray() : null, out);
		
		return out.toString();
	}

}
