package com.selvevia.streamer.messages.control;

import java.util.Arrays;

/**
 * This is the data format sent down from the client to the server when a user wants to subscribe / unsubscribe from news filters.
 */
public class NewsSubscribeMessage extends BaseRequest {

	private NewsFilter[] newsFilters;
	private Boolean skipHeavyInitialLoad;
	/**
	 * Null until setAction is called.
	 */
	private Action action;
	
	public NewsFilter[] getNewsFilters() {
		return newsFilters;
	}

	public void setNewsFilters(NewsFilter[] newsFilters) {
		this.newsFilters = newsFilters;
	}

	/**
	 * A field that was never set reads as false. Because the setter takes a primitive, the field
	 * can only be null before the first call.
	 */
	public boolean getSkipHeavyInitialLoad() {
		return skipHeavyInitialLoad != null ? skipHeavyInitialLoad.booleanValue() : false;
	}

	public void setSkipHeavyInitialLoad(boolean skipHeavyInitialLoad) {
		this.skipHeavyInitialLoad = skipHeavyInitialLoad;
	}

	public Action getAction() {
		return action;
	}

	public void setAction(Action action) {
		this.action = action;
	}


	/**
	 * Prints action and filters, but not skipHeavyInitialLoad or the request id.
	 */
	@Override
	public String toString() {
		StringBuilder sb = new StringBuilder();
		
		sb.append("{");
		sb.append("class: ").append(this.getClass().getSimpleName());
		sb.append(" ,action: ").append(action);
		sb.append(" ,news filters: ").append(Arrays.toString(this.newsFilters));
		sb.append("}");
		
		return sb.toString();
	}
}
