/*
 * Wires up a STOMP-based stream from a Config. The constructor loads header and method names from
 * the classpath and makes the JSON mapper, an HTTP client and the StompFactory. Each create call
 * builds a new StompStreamImpl with fresh codecs, stats, symbol locator and an auth client for the
 * configured credentials. close only closes the HTTP client.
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
import com.selvevia.streamer.client.impl.JsonMessageMapper;
import com.selvevia.streamer.client.impl.StompPayloadDecoder;
import com.selvevia.streamer.client.impl.StompPayloadEncoder;
import com.selvevia.streamer.client.impl.StompStreamImpl;
import com.selvevia.streamer.client.impl.StreamStats;
import com.selvevia.streamer.client.impl.SymbolLocator;
import com.selvevia.streamer.client.impl.properties.Properties;
import com.selvevia.streamer.client.mapper.ObjectMapperFactory;

import java.io.IOException;
import java.io.InputStream;

/**
 * Constructs the STOMP-based {@link Stream}.
 */
public class StompStreamFactory {

    /**
     * The leading slash makes the lookup start at the classpath root rather than this class's
     * package.
     */
    private static final String PROPERTIES_JSON = "/properties.json";
    private final Config cfg;
    private final Properties properties;
    private final ObjectMapper jsonctrl;
    private final AsyncHttpClient http;
    private final StompFactory stomp;

    private final AuthClientFactory auth;

    public StompStreamFactory( final Config cfg) {
        Preconditions.checkNotNull(cfg);
        this.cfg =  cfg;
        // Properties must be loaded before buildStomp runs, since the StompFactory keeps the
        // reference it is handed.
        this.properties = buildproperties();
        this.jsonctrl = new ObjectMapperFactory().create();
        this.http = buildhttpclient();
        this.stomp = buildStomp();
        this.auth = new AuthClientFactory( );
    }


    /*
    Load the streamer's properties from the classpath.
     */
    private Properties buildproperties() {
        InputStream is = getClass().getResourceAsStream(PROPERTIES_JSON);
        if(is == null) {
            // A missing or unreadable properties file throws Error rather than a checked
            // exception, so the constructor fails outright. Jackson is set to accept comments in
            // that file.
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
    private final AsyncHttpClient buildhttpclient() {
        final NettyAsyncHttpProviderConfig providercfg = new NettyAsyncHttpProviderConfig();
        // Netty child options turn off the Nagle delay, enable TCP keep-alive and address reuse,
        // and set a 60000 ms (60 s) connect timeout.
        providercfg.addProperty("child.tcpNoDelay", "true");
        providercfg.addProperty("child.keepAlive", "true");
        providercfg.addProperty("child.reuseAddress", true);
        providercfg.addProperty("child.connectTimeoutMillis", 60000);
        // 131072 bytes is 128 KiB, the largest WebSocket frame the provider accepts.
        providercfg.setWebSocketMaxFrameSize(131072);

        final AsyncHttpClientConfig.Builder clientcfg = new AsyncHttpClientConfig.Builder();
        clientcfg.setAsyncHttpClientProviderConfig(providercfg);

        clientcfg.setFollowRedirect(true);
        // -1 disables the connect, read and request timeouts at client level, so a long-lived
        // stream is not cut off by them.
        clientcfg.setConnectTimeout(-1);
        clientcfg.setReadTimeout(-1);
        clientcfg.setRequestTimeout(-1);
        clientcfg.setUserAgent("stream/1.0");
        // Proxy settings are taken from the JVM's standard proxy system properties.
        clientcfg.setUseProxyProperties(true);
        return new AsyncHttpClient(new NettyAsyncHttpProvider(clientcfg.build()));
    }

    public final Stream create() throws Exception {
         // Every call returns a new stream with its own auth client, stats and symbol locator,
         // while both codecs share the single jsonctrl mapper. auth.create may throw.
         return new StompStreamImpl(auth.create(cfg.auth()), stomp, new StompPayloadDecoder(jsonctrl), new StompPayloadEncoder(jsonctrl), new JsonMessageMapper(), new StreamStats(), new SymbolLocator());
    }

    private final StompFactory buildStomp() {
        return new StompFactory(properties);
    }

    /**
     * Release any underlying allocated resources (specifically, this client's HTTP client).
     */
    public final void close() {
        http.close();
    }

}
