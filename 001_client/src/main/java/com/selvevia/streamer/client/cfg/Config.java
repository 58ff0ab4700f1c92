package com.selvevia.streamer.client.cfg;

import com.selvevia.streamer.client.auth.cfg.AuthCfg;

/**
 * The client's configuration.
 * 
 * Starts the construction of the stream provider.
 */
public interface Config {

	/**
	 * Configures the way the client authenticates with the service's REST API.
	 */
	public AuthCfg auth();
}
