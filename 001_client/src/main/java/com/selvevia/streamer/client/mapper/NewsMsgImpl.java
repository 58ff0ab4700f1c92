package com.selvevia.streamer.client.mapper;

import com.selvevia.streamer.messages.market.DataMessage;

/**
 * Payload for type id D18 in GenericMessageMixin. No field of it is read yet, so the news fields
 * of the JSON message are skipped.
 */
public class NewsMsgImpl implements DataMessage {

}
