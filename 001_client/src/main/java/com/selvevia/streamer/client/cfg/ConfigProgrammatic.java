package com.selvevia.streamer.client.cfg;

import com.selvevia.streamer.client.auth.cfg.AuthCfg;

/**
 * Class for constructing a Config.
 */
public final class ConfigProgrammatic {
	/**
	 * Stays null if auth(...) is never called, and build() passes that null through.
	 */
	private AuthCfg auth;

	/** Sets the client's REST API authentication credentials. */
	public final ConfigProgrammatic auth(AuthCfg val) { this.auth = val; return this; }

	/**
	 * Builds the Config.
	 */
	public final Config build() {
		// Each build() returns a new instance holding the auth set at that moment.
		ConfigImpl obj = new ConfigImpl();
		obj.auth = auth;
		return obj;
	}

	private static final class ConfigImpl implements Config {
		private AuthCfg auth;
		@Override public final AuthCfg auth() { return auth; }
	}
}
