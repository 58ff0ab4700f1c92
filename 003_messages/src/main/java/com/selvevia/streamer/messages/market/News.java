package com.selvevia.streamer.messages.market;

/**
 * Unlike most data messages here, the timestamp is a Long rather than a Date, and there is no
 * locate code. The epochtime part is a String. getNewsUrl and getStoryUrl are separate accessors.
 */
public interface News extends DataMessage {
    /** @return id: the unique story id*/
    public Long getStoryId();

    /** @return ti: the time stamp from story item. Always sent */
    public Long getTimestamp();

    /** @return ep: the last part of epochtime, can show content not in yyyy/mm/dd format */
    public String getEpochtime();

    /** @return h: the headline of the story */
    public String getHeadline();

    /** @return pr: the abstract of the story */
    public String getQmSummary();

    /** @return sr: the name of the story source */
    public String getSource();

    /** @return o: the id of the story source */
    public String getSourceId();

    /** @return l: the story's primary language toplayer attribute */
    public String getLang();

    /** @return symlist: the story's primary tag like attribute*/
    public String getSymbol();

    /** @return ax: the story's primary exchange code toplayer attribute */
    public String getExcode();

    /** @return ag: the group for the exchange to which the exploder story symbol belongs */
    public String getExgroup();

    /** @return tm: the topic of the story, normally of the form ".sub" */
    public String getTopic();

    /** @return tu: the thumbnail url from the story item*/
    public String getThumbnailUrl();

    /** @return st: the story url from the story item */
    public String getNewsUrl();

    /** @return vu: the video url from the story item */
    public String getVideoUrl();

    /** @return vt: the mobile video url from the story item*/
    public String getVideoImageUrl();

	/** @return the url of the story */
	public String getStoryUrl();
}
