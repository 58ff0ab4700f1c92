package com.selvevia.streamer.client.impl;

import com.fasterxml.jackson.databind.ObjectMapper;
import com.google.common.base.Preconditions;
import com.selvevia.streamer.messages.control.CtrlMessage;

import java.io.IOException;

public class TextPayloadEncoder implements PayloadEncoder {

    private final ObjectMapper json;

    public TextPayloadEncoder(ObjectMapper json) {
        this.json = Preconditions.checkNotNull(json);
    }

    /**
     * Marks the JSON text with 'N' and 'J', the same letters TextPayloadDecoder reads back. The
     * sequence number and id are left unset.
     */
    @Override
	public MessageImpl encode(CtrlMessage data) throws IOException {

        String payload = json.writeValueAsString(data);

        MessageImpl msg = new MessageImpl();
        msg.timestamp(System.currentTimeMillis());
        msg.encoding('N');
        msg.mimetype('J');
        msg.payload(payload);

        return msg;

    }

}
