/*
 * Request that carries one NewsAction, such as a filter or filter-refresh command, alongside the
 * id inherited from BaseRequest.
 */
package com.selvevia.streamer.messages.control;

/**
 * Request carrying a news command action.
 */
public class NewsCommandMessage extends BaseRequest {
	private NewsAction newsAction;

	public NewsAction getNewsAction() {
		return newsAction;
	}

	public void setNewsAction(NewsAction newsAction) {
		this.newsAction = newsAction;
	}


	/**
	 * Prints only the class name and the action; the id is not included.
	 */
	@Override
	public String toString() {
		StringBuilder sb = new StringBuilder();
		
		sb.append("{");
		sb.append("class: ").append(this.getClass().getSimpleName());
		sb.append(" ,newsAction: ").append(newsAction);
		sb.append("}");
		
		return  sb.toString();
	}
}
