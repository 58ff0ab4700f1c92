/*
 * AuthCfg filled by Jackson from JSON. The annotated private fields receive matching properties,
 * and the field initializers supply the AuthCfg defaults for any property the input omits.
 */
package com.selvevia.streamer.client.auth.cfg;

import com.fasterxml.jackson.annotation.JsonProperty;

public final class AuthCfgJson implements AuthCfg {


	@JsonProperty
	private String protocol = PROTOCOL_DEFAULT;
	
	@Override
	public final String protocol() {
		return protocol;
	}


	@JsonProperty
	private String host = HOST_DEFAULT;
	
	@Override
	public final String host() {
		return host;
	}

	
	@JsonProperty
	private Integer port = PORT_DEFAULT;
	
	@Override
	public final Integer port() {
		return port;
	}

	
	@JsonProperty
	private String path = PATH_DEFAULT;
	
	@Override
	public final String path() {
		return path;
	}
	
	/**
	 * Primitive int, boxed by the getter, so timeout_ms() never returns null.
	 */
	@JsonProperty
	private int timeout_ms = TIMEOUT_MS_DEFAULT;
	
	@Override
	public Integer timeout_ms() {
		return timeout_ms;
	}
}
