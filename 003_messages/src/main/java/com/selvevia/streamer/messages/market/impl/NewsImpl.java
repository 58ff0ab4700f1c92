/*
 * Gives the News interface an implementation with no state: it declares no fields, and each getter
 * returns the constant null whatever record it came from. The QMCI mapper still returns one for a
 * News record, so callers can tell that a story arrived but cannot read any of its content.
 */
package com.selvevia.streamer.messages.market.impl;

import com.selvevia.streamer.messages.market.News;

/**
 * A news story. Neither mapper copies a field into it yet (news has no entry point in this client),
 * so it has no setters and every getter returns null.
 */
public final class NewsImpl extends DataMessageImpl implements News {

    @Override
    public Long getStoryId() {
        // Even the story id is null, so two news messages cannot be told apart by id.
        return null;
    }

    @Override
    public Long getTimestamp() {
        return null;
    }

    @Override
    public String getEpochtime() {
        return null;
    }

    @Override
    public String getHeadline() {
        return null;
    }

    @Override
    public String getQmSummary() {
        return null;
    }

    @Override
    public String getSource() {
        return null;
    }

    @Override
    public String getSourceId() {
        return null;
    }

    @Override
    public String getLang() {
        return null;
    }

    @Override
    public String getSymbol() {
        return null;
    }

    @Override
    public String getExcode() {
        return null;
    }

    @Override
    public String getExgroup() {
        return null;
    }

    @Override
    public String getTopic() {
        return null;
    }

    @Override
    public String getThumbnailUrl() {
        return null;
    }

    @Override
    public String getNewsUrl() {
        return null;
    }

    @Override
    public String getVideoUrl() {
        return null;
    }

    @Override
    public String getVideoImageUrl() {
        return null;
    }

    @Override
    public String getStoryUrl() {
        return null;
    }

    @Override
    public String toString() {
        // Text comes from the formatter that MESSAGE_FORMAT gives for this instance, the same
        // lookup DividendImpl uses.
        return MESSAGE_FORMAT.get(this).fmt(this);
    }
}
