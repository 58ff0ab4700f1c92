package com.selvevia.streamer.client.auth.json;

import com.fasterxml.jackson.databind.DeserializationFeature;
import com.fasterxml.jackson.databind.ObjectMapper;
import com.selvevia.integration.Response;

/**
 * Constructs {@link ObjectMapper} instances based on 'mixin' annotations specific to the
 * Authentication server API.
 *
 */
public class ObjectMapperFactory {

	public ObjectMapper create() {
		ObjectMapper obj = new ObjectMapper();
		// Unknown JSON fields are ignored, and an unrecognised '@c' type yields null instead of an
		// exception.
		obj.configure(DeserializationFeature.FAIL_ON_UNKNOWN_PROPERTIES, false);
		obj.configure(DeserializationFeature.FAIL_ON_INVALID_SUBTYPE, false);
		obj.addMixInAnnotations(Response.class, ResponseMixin.class);
		return obj;
	}
}
