package com.selvevia.streamer.client.auth.impl;

import com.fasterxml.jackson.databind.ObjectMapper;
import com.google.common.base.Preconditions;

import java.io.IOException;
import java.net.HttpURLConnection;
import java.net.URL;

/**
 * Implementation based on HttpURLConnection.
 *
 */
public class HttpPostJson {

	public static final String REQUEST_METHOD_POST = "POST";
	public static final String REQUEST_METHOD_GET = "GET";


	/**
	 * The JDK defaults for HttpURLConnection timeouts are infinity.
	 */
	public static int CONNECTTIMEOUT_MS_DEFAULT = 5_000;
	public static int READTIMEOUT_MS_DEFAULT = 5_000;

	private final ObjectMapper json;

	public HttpPostJson(ObjectMapper json) {
		this.json = json;
	}


	/**
	 * Applied to each new connection in get(). 0 means wait forever, and a negative value makes
	 * HttpURLConnection throw.
	 */
	private volatile int connecttimeout_ms = CONNECTTIMEOUT_MS_DEFAULT;
	
	public int connecttimeout_ms() {
		return connecttimeout_ms;
	}
	
	public void connecttimeout_ms(int val) {
		connecttimeout_ms = val;
	}
	
	private volatile int readtimeout_ms = READTIMEOUT_MS_DEFAULT;

	public int readtimeout_ms() {
		return readtimeout_ms;
	}
	
	public void readtimeout_ms(int val) {
		readtimeout_ms = val;
	}

	
	

	/**
	 * Performs an HTTP request with a JSON body and reads a JSON reply.
	 * 
	 * @param <T> type of the HTTP response 
	 * @param url the URL to send the request to
	 * @param request the request object. This object is to be serializable by the {@link ObjectMapper} used.
	 * @param requestMethod the HTTP Method to use
	 * @param response The response type. The HTTP response is expected to be {@link HttpURLConnection#HTTP_OK}, and serializable into <code>response</code>.
	 * @return The response object unmarshalled from the server's reply.
	 * @throws IOException
	 */
	public <T> T get(final URL url, final Object request, final String requestMethod, final Class<T> response) throws IOException {
		
		Preconditions.checkNotNull(url);
		Preconditions.checkNotNull(response);

		// Timeouts must be set before connecting. Connecting happens in getOutputStream or
		// getResponseCode.
		final HttpURLConnection con = (HttpURLConnection)url.openConnection();
		con.setConnectTimeout(connecttimeout_ms);
		con.setReadTimeout(readtimeout_ms);

		con.setRequestMethod(requestMethod);
		con.setRequestProperty("Content-Type", "application/json");

		// A null request sends no body. setDoOutput must come before getOutputStream, which
		// otherwise throws.
		if(request != null) {
			con.setDoOutput(true);
			json.writeValue(con.getOutputStream(), request);
		}

		// Any status but 200 fails before the body is read, including other 2xx codes.
		if (con.getResponseCode() != HttpURLConnection.HTTP_OK) {
			throw IOException("%s request failed. HTTP %d %s.", requestMethod, con.getResponseCode(), con.getResponseMessage());
		}
		
		return json.readValue(con.getInputStream(), response);
	}


	/**
	 * Named after the exception type it builds; msg is a String.format pattern filled from args.
	 */
	private static IOException IOException(String msg, Object... args) {
		return new IOException(String.format(msg, args));
	}


}
