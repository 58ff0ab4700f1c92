package com.selvevia.streamer.messages.control;

/**
 * Request for trade notifications. The server is supposed to respond with
 * {@link TradeNotifSubscribeResponse}.
 */
public class TradeNotifSubscribeMessage extends BaseRequest {

}
