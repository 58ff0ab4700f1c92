package com.selvevia.streamer.client.auth;

public interface AuthClient {

	static final int TIMEOUT_MS_DEFAULT = 5_000;

	
	
	/**
	 * Milliseconds; each auth call uses this as both the connect and the read timeout.
	 */
	public int timeout_ms();

	public void timeout_ms(int val);
	
	
	
	/**
	 * Returns the SID to use for further communication with the streaming servers.
	 */
	public String auth(String wmid, String user, String pwd) throws AuthException;


}
