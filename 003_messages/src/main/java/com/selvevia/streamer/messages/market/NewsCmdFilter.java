package com.selvevia.streamer.messages.market;

/**
 * News News Aggregator Feed Filter message options
 *
 */
public interface NewsCmdFilter extends DataMessage {
    /** @return the filter command for source the source's name (i.e.: alliance) */
    public String getSrcName();

    /** @return ths filter command for source the source's id (i.e.: 1928) */
    public String getSrcValue();


    /** @return the filter command for topic */
    public String getTopicName();

    /** @return the filter command for topic's id (i.e.: .sub) */
    public String getTopicValue();


	/** @return the filter command for symbol */
	public String getSymbolName();

	/** @return the filter command for symbol's value */
	public String getSymbolValue();


	/** @return the filter command for excode */
	public String getExcodeName();

	/** @return the filter command for excode's value */
	public String getExcodeValue();

	/** @return the filter command for exgroup */
	public String getExgroupName();

	/** @return the filter command for exgroup's value */
	public String getExgroupValue();

	/** @return the filter command for summary_en */
	public String getSummaryName();

	/** @return the filter command for summary_en's value */
	public String getSummaryValue();

	/** @return the filter command for summlen_en */
	public String getSummlenName();

	/** @return the filter command for summlen_en's value */
	public Integer getSummlenValue();

	/** @return the filter command for CONSTITUENT */
	public String getConstituentName();

	/** @return the filter command for CONSTITUENT's value */
	public String getConstituentValue();

	/** @return the filter command for SEARCHBYEXCHANGE */
	public String getSearchByExchangeName();

	/** @return the filter command for SEARCHBYEXCHANGE's value */
	public String getSearchByExchangeValue();


}
