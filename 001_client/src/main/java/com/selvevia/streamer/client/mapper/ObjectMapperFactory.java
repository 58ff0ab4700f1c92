package com.selvevia.streamer.client.mapper;

import com.fasterxml.jackson.databind.ObjectMapper;
import com.selvevia.streamer.messages.control.CtrlObjectMapperFactory;
import com.selvevia.streamer.messages.market.DataMessage;

/**
 * Provides a Jackson ObjectMapper setup for deserializing the JSON messages sent over the market streaming data feed.
 */
public class ObjectMapperFactory {

    /**
     * Creates an object mapper for market data messages.
     */
    public ObjectMapper create() {
        // Returns a new mapper on every call, built on the control-message configuration.
        final CtrlObjectMapperFactory mapperFactory = new CtrlObjectMapperFactory();
        // Add mix-ins before the mapper is first used. Jackson caches deserializers, so a later
        // registration may not apply.
        final ObjectMapper mapper = mapperFactory.create();

        // add mixin for deserializing data messages
        mapper.addMixIn(DataMessage.class, GenericMessageMixin.class);

        return mapper;
    }
}
