/*
 * Fluent builder for AuthCfg. Each field starts at the AuthCfg default, and each setter overwrites
 * it and returns the builder for chaining. build copies the current values into a private AuthCfg
 * implementation that exposes only getters.
 */
package com.selvevia.streamer.client.auth.cfg;

public final class AuthCfgBuilder {


	private String protocol = AuthCfg.PROTOCOL_DEFAULT;

	public final AuthCfgBuilder protocol(String value) {
		this.protocol = value;
		return this;
	}

	private String host = AuthCfg.HOST_DEFAULT;

	public final AuthCfgBuilder host(String value) {
		this.host = value;
		return this;
	}

	private Integer port = AuthCfg.PORT_DEFAULT;

	public final AuthCfgBuilder port(Integer value) {
		this.port = value;
		return this;
	}

	private String path = AuthCfg.PATH_DEFAULT;

	public final AuthCfgBuilder path(String value) {
		this.path = value;
		return this;
	}
	
	/**
	 * Stored as a primitive, so the Integer default is unboxed here and the setter cannot take
	 * null.
	 */
	private int timeout_ms = AuthCfg.TIMEOUT_MS_DEFAULT;
	
	public final AuthCfgBuilder timeout_ms(int val) {
		timeout_ms = val;
		return this;
	}
	


	/**
	 * Each call produces a new snapshot, so later setter calls do not change configs already
	 * built.
	 */
	public final AuthCfg build() {
		AuthCfgImpl obj = new AuthCfgImpl();
		obj.protocol = this.protocol;
		obj.host = this.host;
		obj.port = this.port;
		obj.path = this.path;
		obj.timeout_ms = this.timeout_ms;
		return obj;
	}

	private static final class AuthCfgImpl implements AuthCfg {

		private String protocol;

		@Override
		public final String protocol() {
			return protocol;
		}


		private String host;

		@Override
		public final String host() {
			return host;
		}

		private Integer port;

		@Override
		public final Integer port() {
			return port;
		}


		private String path;

		@Override
		public final String path() {
			return path;
		}
		
		/**
		 * Boxed on read to satisfy the Integer getter of AuthCfg.
		 */
		private int timeout_ms;

		@Override
		public Integer timeout_ms() {
			return timeout_ms;
		}

	} // class
}
