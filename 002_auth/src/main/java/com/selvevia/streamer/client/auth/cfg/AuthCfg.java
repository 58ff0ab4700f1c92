/*
 * Read-only endpoint settings, URL parts plus a timeout, whose defaults both AuthCfgBuilder and
 * AuthCfgJson start from.
 */
package com.selvevia.streamer.client.auth.cfg;

public interface AuthCfg {

	static final String PROTOCOL_DEFAULT = "https";

	static final String HOST_DEFAULT = "auth-host.example";

	/**
	 * A null port makes the factory use the protocol's default port.
	 */
	static final Integer PORT_DEFAULT = null;

	static final String PATH_DEFAULT = "/auth/p/authenticate/v0/?legacy=false";

	static final Integer TIMEOUT_MS_DEFAULT = 5_000;


	public String protocol();

	public String host();

	public Integer port();

	public String path();
	
	public Integer timeout_ms();

}
