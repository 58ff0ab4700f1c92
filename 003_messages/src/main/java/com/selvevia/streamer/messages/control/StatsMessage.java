package com.selvevia.streamer.messages.control;

/**
 * The StatsMessage control message is a {@link BaseRequest}.<br>
 * 
 * It carries no payload data. It serves as a request, the server is supposed
 * to respond with {@link StatsResponse}.
 */
public class StatsMessage extends BaseRequest{

}
