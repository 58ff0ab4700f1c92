package com.selvevia.streamer.client;

import com.selvevia.streamer.messages.control.NewsFilter;

/**
 * The filters array is stored and returned as passed, not copied.
 */
public class NewsSubscription {

    private NewsFilter[] newsFilters;
    private Boolean skipHeavyInitialLoad;

    /**
     * List of news filters
     * 
     * @return list of news filters
     */
    public NewsFilter[] getNewsFilters() {
        return newsFilters;
    }

    /**
     * True if initial load should be skipped on NewsSubscribeResponse
     * 
     * @return true if initial load should be skipped on NewsSubscribeResponse
     */
    public boolean skipHeavyInitialLoad() {
        // The implicit public constructor leaves this field null, which reads as false here.
        return skipHeavyInitialLoad != null ? skipHeavyInitialLoad.booleanValue() : false;
    }

    public static final class Builder {

        private NewsFilter[] newsFilters;
        private boolean skipHeavyInitialLoad = false;

        /**
         * Calling with no arguments stores an empty array, not null.
         */
        public final Builder newsFilters(NewsFilter... value) {
            this.newsFilters = value;
            return this;
        }

        public final Builder skipHeavyInitialLoad(boolean value) {
            this.skipHeavyInitialLoad = value;
            return this;
        }

        public final NewsSubscription build() {
            NewsSubscription obj = new NewsSubscription();
            obj.newsFilters = newsFilters;
            obj.skipHeavyInitialLoad = skipHeavyInitialLoad;
            return obj;
        }
    }
}
