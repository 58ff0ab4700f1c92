package com.selvevia.streamer.messages.control;

import com.fasterxml.jackson.annotation.JsonAnyGetter;
import com.fasterxml.jackson.annotation.JsonAnySetter;

import java.util.LinkedHashMap;
import java.util.Map;

/**
 * Flow control ping of the STOMP transport: the server sends it and the client
 * returns it unchanged, so every field received is kept for the echo.
 */
public class OpenFlowMessage implements CtrlMessage {

    private final Map<String, Object> fields = new LinkedHashMap<>();

    @JsonAnySetter
    public void set(String key, Object value) {
        fields.put(key, value);
    }

    @JsonAnyGetter
    public Map<String, Object> fields() {
        return fields;
    }

    @Override
    public final String toString() {
        final StringBuilder str = new StringBuilder();
        str.append("{");
        str.append("class: ").append(this.getClass().getSimpleName());
        str.append(", fields: ").append(fields);
        str.append("}");
        return str.toString();
    }

}
