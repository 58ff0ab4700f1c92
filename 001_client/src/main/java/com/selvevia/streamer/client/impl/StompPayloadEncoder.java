/*
 * Renders a control message as a JSON string with the injected ObjectMapper; Jackson failures
 * reach the caller as IOException.
 */
package com.selvevia.streamer.client.impl;

import com.fasterxml.jackson.databind.ObjectMapper;
import com.google.common.base.Preconditions;
import com.selvevia.streamer.messages.control.CtrlMessage;

import java.io.IOException;

public class StompPayloadEncoder {

    private final ObjectMapper json;

    public StompPayloadEncoder(ObjectMapper json) {
        this.json = Preconditions.checkNotNull(json);
    }

    public String encode(CtrlMessage data) throws IOException {

        return json.writeValueAsString(data);

    }

}
