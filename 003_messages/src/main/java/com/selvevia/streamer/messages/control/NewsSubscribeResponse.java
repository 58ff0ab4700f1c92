/*
 * Builds the server's reply to a news subscription: a BaseResponse code and reason, plus three
 * NewsFilter collections. The collections hold the filters that were accepted, the ones that were
 * rejected and the ones the user lacks entitlement for. Every static factory ends in create, which
 * sets only code and reason, so all three collections stay null until the caller sets them.
 */
package com.selvevia.streamer.messages.control;

import java.util.Collection;

public class NewsSubscribeResponse extends BaseResponse {

    private Collection<NewsFilter> newsFilters;

    private Collection<NewsFilter> rejectedNewsFilters;

    private Collection<NewsFilter> unentitledNewsFilters;

    public Collection<NewsFilter> getNewsFilters() {
        return newsFilters;
    }

    public void setNewsFilters(Collection<NewsFilter> newsFilters) {
        this.newsFilters = newsFilters;
    }

    public Collection<NewsFilter> getRejectedNewsFilters() {
        return rejectedNewsFilters;
    }

    public void setRejectedNewsFilters(Collection<NewsFilter> rejectedNewsFilters) {
        this.rejectedNewsFilters = rejectedNewsFilters;
    }

    public Collection<NewsFilter> getUnentitledNewsFilters() {
        return unentitledNewsFilters;
    }

    public void setUnentitledNewsFilters(Collection<NewsFilter> unentitledNewsFilters) {
        this.unentitledNewsFilters = unentitledNewsFilters;
    }

    /**
     * Writes the class name, accepted filters, rejected filters, request id, code and reason in
     * that order. A null collection shows as the text null, because StringBuilder.append(Object)
     * prints null references that way.
     */
    @Override
    public final String toString() {
        final StringBuilder sb = new StringBuilder();
        sb.append("{");
        sb.append("class: ").append(this.getClass().getSimpleName());
        sb.append(", newsFilters: ").append(getNewsFilters());
        sb.append(", rejectedNewsFilter: ").append(getRejectedNewsFilters());
        sb.append(", requestId: ").append(getRequestId());
        sb.append(", code: ").append(getCode());
        sb.append(", reason: ").append(getReason());
        sb.append("}");
        return sb.toString();
    }

    /**
     * Every other factory ends here. For example, unauthorized() passes UNAUTHORIZED_REASON to
     * unauthorized(String), which calls create(401, "Unauthorized").
     */
    public static final NewsSubscribeResponse create(int code, String reason) {
        final NewsSubscribeResponse obj = new NewsSubscribeResponse();
        obj.setCode(code);
        obj.setReason(reason);
        return obj;
    }

    public static final NewsSubscribeResponse ok() {
        return create(ResponseCodes.OK_CODE, ResponseCodes.OK_REASON);
    }

    public static final NewsSubscribeResponse unauthorized() {
        return unauthorized(ResponseCodes.UNAUTHORIZED_REASON);
    }

    public static final NewsSubscribeResponse unauthorized(String reason) {
        return create(ResponseCodes.UNAUTHORIZED_CODE, reason);
    }

    public static final NewsSubscribeResponse forbidden() {
        return forbidden(ResponseCodes.FORBIDDEN_REASON);
    }

    public static final NewsSubscribeResponse forbidden(String reason) {
        return create(ResponseCodes.FORBIDDEN_CODE, reason);
    }

    /**
     * error() gives code 500 with reason Internal Server Error. error(String) keeps 500 but uses
     * the given text as the reason.
     */
    public static final NewsSubscribeResponse error() {
        return error(ResponseCodes.INTERNALSERVERERROR_REASON);
    }

    public static final NewsSubscribeResponse error(String reason) {
        return create(ResponseCodes.INTERNALSERVERERROR_CODE, reason);
    }
}
