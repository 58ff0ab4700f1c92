/*
 * Builds the ObjectMapper for control messages and wires the "@T" type mapping into it.
 */
package com.selvevia.streamer.messages.control;

import com.fasterxml.jackson.databind.DeserializationFeature;
import com.fasterxml.jackson.databind.ObjectMapper;

public class CtrlObjectMapperFactory {

    public ObjectMapper create() {
        ObjectMapper objectMapper = new ObjectMapper();
        // JSON fields that the target class lacks are skipped rather than rejected.
        objectMapper.configure(DeserializationFeature.FAIL_ON_UNKNOWN_PROPERTIES, false);
        objectMapper.addMixInAnnotations(CtrlMessage.class, CtrlMessageMixin.class);
        return objectMapper;
    }

}
