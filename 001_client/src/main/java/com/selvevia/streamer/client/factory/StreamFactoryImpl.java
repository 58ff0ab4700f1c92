/*
 * Wires up a WebSocket-based stream from a Config. The constructor loads header names from the
 * classpath, makes the control JSON mapper and one HTTP client, and wraps them in an AtmoFactory
 * that builds each socket and request. Every create call then builds a new StreamImpl that shares
 * that AtmoFactory and mapper but gets its own codecs, stats, symbol locator and auth client.
 * close shuts the HTTP client that all of those streams reach through the AtmoFactory.
 */
package com.selvevia.streamer.client.factory;

import com.fasterxml.jackson.core.JsonParser;
import com.fasterxml.jackson.databind.ObjectMapper;
import com.google.common.base.Preconditions;
import com.ning.http.client.AsyncHttpClient;
import com.ning.http.client.AsyncHttpClientConfig;
import com.ning.http.client.providers.netty.NettyAsyncHttpProvider;
import com.ning.http.client.providers.netty.NettyAsyncHttpProviderConfig;
import com.selvevia.streamer.client.Stream;
import com.selvevia.streamer.client.auth.AuthClientFactory;
import com.selvevia.streamer.client.cfg.Config;
import com.selvevia.streamer.client.impl.PayloadDecoderProvider;
import com.selvevia.streamer.client.impl.PayloadEncoderProvider;
import com.selvevia.streamer.client.impl.QmciMessageFactory;
import com.selvevia.streamer.client.impl.QmciMessageMapper;
import com.selvevia.streamer.client.impl.StreamImpl;
import com.selvevia.streamer.client.impl.StreamStats;
import com.selvevia.streamer.client.impl.SymbolLocator;
import com.selvevia.streamer.client.impl.properties.Properties;
import com.selvevia.streamer.messages.control.CtrlObjectMapperFactory;

import java.io.IOException;
import java.io.InputStream;

import org.atmosphere.wasync.ClientFactory;
import org.atmosphere.wasync.impl.AtmosphereClient;

/**
 * Constructs the WebSocket-based {@link Stream}.
 */
public final class StreamFactoryImpl {
	/**
	 * The leading slash makes the lookup start at the classpath root rather than this class's
	 * package.
	 */
	private static final String PROPERTIES_JSON = "/properties.json";

	private final Config cfg;
	private final Properties properties;
	private final ObjectMapper jsonctrl;
	private final AsyncHttpClient http;
	private final AtmoFactory atmo;

	private final AuthClientFactory auth;

	public StreamFactoryImpl(final Config cfg) {
		Preconditions.checkNotNull(cfg);
		this.cfg = cfg;
		// Order matters here: buildatmo reads both properties and http, and AtmoFactory rejects
		// null, so moving it above them would throw NullPointerException.
		this.properties = buildproperties();
		this.jsonctrl = new CtrlObjectMapperFactory().create();
		this.http = buildhttpclient();
		this.atmo = buildatmo();
		this.auth = new AuthClientFactory( );
	}


	/*
	Load the streamer's properties from the classpath.
	 */
	private Properties buildproperties() {
		InputStream is = getClass().getResourceAsStream(PROPERTIES_JSON);
		if(is == null) {
			// Failing to find or parse the properties throws Error, which catch (Exception) blocks
			// do not catch.
			throw new Error(String.format("Properties '%s' not found in classpath.", PROPERTIES_JSON));
		} else try {
			ObjectMapper json = new ObjectMapper();
			json.configure(JsonParser.Feature.ALLOW_COMMENTS, true);
			return json.readValue(is, Properties.class);
		} catch(IOException e) {
			throw new Error(String.format("Error reading properties '%s'.", PROPERTIES_JSON), e);
		}
	}

	/*
	Configure AsyncHttpClient.
	 */
	private AsyncHttpClient buildhttpclient() {
		final NettyAsyncHttpProviderConfig providercfg = new NettyAsyncHttpProviderConfig();
		providercfg.addProperty("child.tcpNoDelay", "true");
		providercfg.addProperty("child.keepAlive", "true");
		providercfg.addProperty("child.reuseAddress", true);
		providercfg.addProperty("child.connectTimeoutMillis", 60000);
		// 128 * 1024 = 131072 bytes, the largest WebSocket frame the Netty provider accepts.
		providercfg.setWebSocketMaxFrameSize(128 * 1024);

		final AsyncHttpClientConfig.Builder clientcfg = new AsyncHttpClientConfig.Builder();
		clientcfg.setAsyncHttpClientProviderConfig(providercfg);

		clientcfg.setFollowRedirect(true);
		// -1 turns off these client-level timeouts so a long-lived stream is not closed by them;
		// only the 60000 ms Netty connect option above still bounds connecting.
		clientcfg.setConnectTimeout(-1);
		clientcfg.setReadTimeout(-1);
		clientcfg.setRequestTimeout(-1);
		clientcfg.setUserAgent("stream/1.0");
		clientcfg.setUseProxyProperties(true);
		return new AsyncHttpClient(new NettyAsyncHttpProvider(clientcfg.build()));
	}

	/**
	 * This will be used to create each instance of the Socket/Request combination.
	 */
	private AtmoFactory buildatmo() {
		// One AtmosphereClient from wasync's default ClientFactory serves every socket and request
		// this factory builds.
		final AtmosphereClient atmoclient = ClientFactory.getDefault().newClient(AtmosphereClient.class);
		return new AtmoFactory(properties, http, atmoclient, new DecoderProvider(), new EncoderProvider());
	}

	public final Stream create() throws Exception {
		// Each stream gets the shared AtmoFactory, and a new auth client is made from cfg.auth()
		// on every call, which may throw.
		return new StreamImpl(auth.create(cfg.auth()),
				atmo, new PayloadDecoderProvider(new QmciMessageFactory(), jsonctrl),
				new PayloadEncoderProvider(jsonctrl),
				new QmciMessageMapper(),
				new StreamStats(),
				new SymbolLocator());
	}

	/**
	 * Release any underlying allocated resources (specifically, this client's HTTP client).
	 */
	public final void close() {
		// Closing this client affects every stream created here, since they all reach it through
		// the shared AtmoFactory.
		http.close();
	}
}
