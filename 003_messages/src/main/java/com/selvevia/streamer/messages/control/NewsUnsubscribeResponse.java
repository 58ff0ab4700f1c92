/*
 * Carries the server's reply to a news unsubscribe: the inherited code and reason plus the filters
 * that were removed. Instances come from create or its two wrappers, ok (200, OK) and error (500
 * with a reason the caller gives), and neither wrapper sets the filter collection.
 */
package com.selvevia.streamer.messages.control;

import java.util.Collection;

/**
 * This response indicates that one or more {@link NewsFilter}s were successfully
 * unsubscribed or that an error has occurred while unsubscribing.
 */
public class NewsUnsubscribeResponse extends BaseResponse {

    private Collection<NewsFilter> newsFilters;

    public Collection<NewsFilter> getNewsFilters() {
        return newsFilters;
    }

    public void setNewsFilters(Collection<NewsFilter> newsFilters) {
        this.newsFilters = newsFilters;
    }

    /**
     * The filters are labelled unsubscribedNewsFilters in this text, not by the getter's name. A
     * null collection prints as null.
     */
    @Override
    public String toString() {
        StringBuilder sb = new StringBuilder();
        sb.append("{");
            sb.append("class: ").append(this.getClass().getSimpleName());
            sb.append(", unsubscribedNewsFilters: ").append(getNewsFilters());
            sb.append(", requestId: ").append(getRequestId());
            sb.append(", code: ").append(getCode());
            sb.append(", reason: ").append(getReason());
        sb.append("}");
        return sb.toString();
    }

    public static final NewsUnsubscribeResponse create(int code, String reason) {
        NewsUnsubscribeResponse obj = new NewsUnsubscribeResponse();
        obj.setCode(code);
        obj.setReason(reason);
        return obj;
    }

    public static final NewsUnsubscribeResponse ok() {
        return create(ResponseCodes.OK_CODE, ResponseCodes.OK_REASON);
    }

    public static final NewsUnsubscribeResponse error(String reason) {
        return create(ResponseCodes.INTERNALSERVERERROR_CODE, reason);
    }
}
