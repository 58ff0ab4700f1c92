package com.selvevia.streamer.messages.market;

/**
 * <b>
 * This interface contains fields relevant to <i>130 trade notification</i>.</b>
 * Data messages of type 130 will contain instances of objects that implement this interface:
 *
 * @see Message#getData()
 * @see Messages
 */
public interface TradeNotification extends DataMessage {

    /**
     * @return Effective enduser Id associated with this message
     */
    String getEnduserId();

    /**
     * @return Account Id for the order
     */
    String getAccountId();

    /**
     * @return Message
     */
    String getMessage();

    /**
     * The following is the list of possible event types:
     * ERROR="1";
     * TRADE_SUBMITTED="2";
     * NEW_CONFIRMED="3";
     * REPLACED="4";
     * REPLACE_REJECT="5";
     * CANCELLED="6";
     * CANCEL_REJECT="7";
     * FILLED="8";
     * KILL_DOWN_CANCELLED="9";
     * EXPIRED="10"
     *
     * @return Event type
     */
    String getEventType();
}
