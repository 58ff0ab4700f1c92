/*
 * Wraps an outgoing control message as a text SMessage. The message is serialised to JSON with the
 * injected ObjectMapper and put as payload in a new MessageImpl. The MessageImpl is tagged with no
 * encoding, the JSON mime type and the current time, the combination TextPayloadDecoder reads back
 * with its UTF-8 and JSON entries. No id or sequence number is set here.
 */
package com.selvevia.streamer.client.impl;

import com.fasterxml.jackson.databind.ObjectMapper;
import com.google.common.base.Preconditions;
import com.selvevia.streamer.messages.Encodings;
import com.selvevia.streamer.messages.MimeTypes;
import com.selvevia.streamer.messages.control.CtrlMessage;

import java.io.IOException;

public class TextPayloadEncoder implements PayloadEncoder {

    private final ObjectMapper json;

    public TextPayloadEncoder(ObjectMapper json) {
        this.json = Preconditions.checkNotNull(json);
    }

    @Override
	public MessageImpl encode(CtrlMessage data) throws IOException {

        String payload = json.writeValueAsString(data);

        MessageImpl msg = new MessageImpl();
        msg.timestamp(System.currentTimeMillis());
        msg.encoding(Encodings.NONE_CHAR);
        msg.mimetype(MimeTypes.JSON_CHAR);
        msg.payload(payload);

        return msg;

    }

}
