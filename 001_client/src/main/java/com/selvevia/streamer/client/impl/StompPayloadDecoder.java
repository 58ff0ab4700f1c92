/*
 * Turns a frame body into a message through JSON. Any payload object is reduced to its toString
 * text, encoded as UTF-8 bytes and read with the injected ObjectMapper. The bytes are read first
 * as a CtrlMessage and, only when that read yields null, as a DataMessage. A null at any stage
 * gives null.
 */
package com.selvevia.streamer.client.impl;

import com.fasterxml.jackson.databind.ObjectMapper;
import com.google.common.base.Preconditions;
import com.selvevia.streamer.messages.control.CtrlMessage;
import com.selvevia.streamer.messages.market.DataMessage;

import java.io.IOException;
import java.io.UnsupportedEncodingException;

public class StompPayloadDecoder {

    private final ObjectMapper json;

    private final String textencoding;

    public StompPayloadDecoder(ObjectMapper json) {
        Preconditions.checkNotNull(json);

        this.json = json;
        this.textencoding = "UTF-8";
    }

    public Object decode(Object payload) throws IOException {
        if (payload == null) {
            return null;
        } else {
            return read(decode(payload.toString()));
        }
    }

    public byte[] decode(String text) throws UnsupportedEncodingException {
        if (text == null) {
            return null;
        } else {
            return text.getBytes(textencoding);
        }
    }

    public Object read(byte[] bytes) throws IOException {
        Object msg = null;
        if (bytes != null) {
            // The DataMessage attempt is triggered by a null from this read, not by an exception;
            // a failing read throws IOException out of decode.
            msg = json.readValue(bytes, CtrlMessage.class);
            if (msg == null) {
                msg = json.readValue(bytes, DataMessage.class);
            }
        }
        return msg;
    }


}
