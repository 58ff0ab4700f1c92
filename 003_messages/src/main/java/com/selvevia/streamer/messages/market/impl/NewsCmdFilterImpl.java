/*
 * Carries a news filter as nine independent name/value pairs covering source, topic, symbol,
 * exchange code, exchange group, summary, summary length, constituent and search-by-exchange. All
 * of them are strings except the summary-length value, which is an Integer. Every field starts
 * null and changes only through its own setter. No setter validates or trims its input, and none
 * checks that a name and its value are both present, so a caller can set a value without its name
 * or the reverse. The getters override the NewsCmdFilter interface and return the stored reference
 * unchanged.
 */
package com.selvevia.streamer.messages.market.impl;

import com.selvevia.streamer.messages.market.NewsCmdFilter;

public class NewsCmdFilterImpl extends DataMessageImpl implements NewsCmdFilter
{
    /**
     * Each ...Name field pairs with the ...Value field declared after it, and that pairing exists
     * only in naming and order. Adding a filter therefore means adding both fields, plus their
     * getters and setters, both here and in the interface the getters override.
     */
    private String srcName;
    private String srcValue;
    private String topicName;
    private String topicValue;
    private String symbolName;
    private String symbolValue;
    private String excodeName;
    private String excodeValue;
    private String exgroupName;
    private String exgroupValue;
    private String summaryName;
    private String summaryValue;
    private String summlenName;
    /**
     * Because this is a boxed Integer, an unset summary length reads back as null rather than 0,
     * and unboxing it to int without a null check throws NullPointerException.
     */
    private Integer summlenValue;
    private String constituentName;
    private String constituentValue;
    private String searchByExchangeName;
    private String searchByExchangeValue;

    @Override
    public String getSrcName()
    {
        return srcName;
    }

    public void setSrcName(String srcName)
    {
        this.srcName = srcName;
    }

    @Override
    public String getSrcValue()
    {
        return srcValue;
    }

    public void setSrcValue(String srcValue)
    {
        this.srcValue = srcValue;
    }

    @Override
    public String getTopicName()
    {
        return topicName;
    }

    public void setTopicName(String topicName)
    {
        this.topicName = topicName;
    }

    @Override
    public String getTopicValue()
    {
        return topicValue;
    }

    public void setTopicValue(String topicValue)
    {
        this.topicValue = topicValue;
    }

    @Override
    public String getSymbolName()
    {
        return symbolName;
    }

    public void setSymbolName(String symbolName)
    {
        this.symbolName = symbolName;
    }

    @Override
    public String getSymbolValue()
    {
        return symbolValue;
    }

    public void setSymbolValue(String symbolValue)
    {
        this.symbolValue = symbolValue;
    }

    @Override
    public String getExcodeName()
    {
        return excodeName;
    }

    public void setExcodeName(String excodeName)
    {
        this.excodeName = excodeName;
    }

    @Override
    public String getExcodeValue()
    {
        return excodeValue;
    }

    public void setExcodeValue(String excodeValue)
    {
        this.excodeValue = excodeValue;
    }

    @Override
    public String getExgroupName()
    {
        return exgroupName;
    }

    public void setExgroupName(String exgroupName)
    {
        this.exgroupName = exgroupName;
    }

    @Override
    public String getExgroupValue()
    {
        return exgroupValue;
    }

    public void setExgroupValue(String exgroupValue)
    {
        this.exgroupValue = exgroupValue;
    }

    @Override
    public String getSummaryName()
    {
        return summaryName;
    }

    public void setSummaryName(String summaryName)
    {
        this.summaryName = summaryName;
    }

    @Override
    public String getSummaryValue()
    {
        return summaryValue;
    }

    public void setSummaryValue(String summaryValue)
    {
        this.summaryValue = summaryValue;
    }

    @Override
    public String getSummlenName()
    {
        return summlenName;
    }

    public void setSummlenName(String summlenName)
    {
        this.summlenName = summlenName;
    }

    @Override
    public Integer getSummlenValue()
    {
        return summlenValue;
    }

    /**
     * Null is accepted and clears any length set earlier; zero or negative lengths are stored as
     * given.
     */
    public void setSummlenValue(Integer summlenValue)
    {
        this.summlenValue = summlenValue;
    }

    @Override
    public String getConstituentName()
    {
        return constituentName;
    }

    public void setConstituentName(String constituentName)
    {
        this.constituentName = constituentName;
    }

    @Override
    public String getConstituentValue()
    {
        return constituentValue;
    }

    public void setConstituentValue(String constituentValue)
    {
        this.constituentValue = constituentValue;
    }

    @Override
    public String getSearchByExchangeName()
    {
        return searchByExchangeName;
    }

    public void setSearchByExchangeName(String searchByExchangeName)
    {
        this.searchByExchangeName = searchByExchangeName;
    }

    @Override
    public String getSearchByExchangeValue()
    {
        return searchByExchangeValue;
    }

    /**
     * Storing a value here leaves searchByExchangeName untouched, so both setters must be called
     * to form a complete pair.
     */
    public void setSearchByExchangeValue(String searchByExchangeValue)
    {
        this.searchByExchangeValue = searchByExchangeValue;
    }
}
