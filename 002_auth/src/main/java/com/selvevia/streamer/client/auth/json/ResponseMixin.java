package com.selvevia.streamer.client.auth.json;

import com.fasterxml.jackson.annotation.JsonSubTypes;
import com.fasterxml.jackson.annotation.JsonTypeInfo;
import com.fasterxml.jackson.databind.annotation.NoClass;
import com.selvevia.auth.beans.AuthenticateEnduserResponse;
import com.selvevia.integration.SystemError;

@JsonTypeInfo(use = JsonTypeInfo.Id.NAME, property = "@c", defaultImpl=NoClass.class)
@JsonSubTypes({
	@JsonSubTypes.Type(value = SystemError.class, name = ".SystemError"),
	@JsonSubTypes.Type(value = AuthenticateEnduserResponse.class, name = ".AuthenticateEnduserResponse")
	}
)
public class ResponseMixin {

	// This annotation helps deserializing Response subtypes from JSON:
	// The '@c' field determines the class to deserialize into. This value is mapped back
	// to the proper class via the JsonSubTypes annotations.

}
