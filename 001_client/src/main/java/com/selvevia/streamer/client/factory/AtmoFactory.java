/*
 * Turns a StreamCfg into the two wasync objects a stream connection needs: a Socket from newsocket
 * and an AtmosphereRequest from newrequest. Both check whether the format is QITCH to choose
 * binary framing or length-tracked text framing. The request also carries authentication and
 * configuration headers, whose names come from Properties, and its decoder and encoder come from
 * the two providers.
 */
package com.selvevia.streamer.client.factory;

import com.google.common.base.Preconditions;
import com.ning.http.client.AsyncHttpClient;
import com.selvevia.streamer.client.StreamCfg;
import com.selvevia.streamer.client.impl.properties.Properties;
import com.selvevia.streamer.client.util.Wasync;
import com.selvevia.streamer.messages.MimeTypes;

import org.atmosphere.wasync.Socket;
import org.atmosphere.wasync.impl.AtmosphereClient;
import org.atmosphere.wasync.impl.AtmosphereRequest;
import org.atmosphere.wasync.impl.DefaultOptionsBuilder;

/**
 * Assembles the wasync-atmosphere internals.
 */
public final class AtmoFactory {
	private final Properties properties;
	private final AsyncHttpClient http;
	private final AtmosphereClient atmo;
	private final DecoderProvider decoders;
	private final EncoderProvider encoders;

	/**
	 * Each dependency is null-checked here, so a missing one fails with NullPointerException when
	 * the factory is built rather than when the first socket or request is made.
	 */
	public AtmoFactory(final Properties properties,
	                   final AsyncHttpClient http,
	                   final AtmosphereClient atmo,
	                   final DecoderProvider decoders,
	                   final EncoderProvider encoders) {
		this.properties = Preconditions.checkNotNull(properties);
		this.http = Preconditions.checkNotNull(http);
		this.atmo = Preconditions.checkNotNull(atmo);
		this.decoders = Preconditions.checkNotNull(decoders);
		this.encoders = Preconditions.checkNotNull(encoders);
	}

	/**
	 * Builds the {@link Socket}.
	 */
	public final Socket newsocket(final StreamCfg cfg) {
		DefaultOptionsBuilder o = atmo.newOptionsBuilder();
		// Hands wasync the one HTTP client held by this factory and flags that runtime as shared,
		// so the client stays owned by the stream factory that closes it.
		o.runtime(http, true);
		// wasync's own reconnection is switched off, and the reconnection settings travel to the
		// server as request headers instead.
		o.reconnect(false);
		o.pauseBeforeReconnectInSeconds(0);
		// The constant comes first in equals, so a null format is simply not QITCH and the socket
		// stays in text mode.
		if (MimeTypes.QITCH.equals(cfg.format())) {
			o.binary(true);
		}
		return atmo.create(o.build());
	}

	/**
	 * Creates a new {@link AtmosphereRequest}.
	 */
	public final AtmosphereRequest newrequest(final StreamCfg cfg, final AuthHeader authheader, final String previousConnection) {
		final AtmosphereRequest.AtmosphereRequestBuilder r = atmo.newRequestBuilder();
		r.header("X-wakeUpNIO", "");

		// Only the first matching subclass adds headers, and a null or any other AuthHeader adds
		// none. A TokenHeader adds two headers, the token and its wmid.
		if(authheader instanceof AuthHeader.SidHeader) {
			r.header(properties.sid_headername(), authheader.val());
		} else if(authheader instanceof AuthHeader.WmidHeader) {
			r.header(properties.wmid_headername(), authheader.val());
		} else if(authheader instanceof AuthHeader.TokenHeader) {
			r.header(properties.token_headername(), authheader.val());
			r.header(properties.wmid_headername(), authheader.getWmid());
		}

		r.header(properties.version_headername(), properties.version());
		r.header(properties.library_headername(), properties.libraryName());
		r.header(properties.websocketExtensionsHeadername(), properties.websocketExtension());

		// These three headers are optional and are sent only when the config value is non-null;
		// for example, a conflation_ms of 500 becomes the header value "500".
		if (cfg.conflation_ms() != null) { r.header(properties.conflation_headername(), cfg.conflation_ms().toString()); }
		if (cfg.rejectExcessiveConnection() != null) { r.header(properties.rejectExcessiveConnectionHeadername(), cfg.rejectExcessiveConnection().toString()); }
		if (cfg.format() != null)          { r.header(properties.format_headername(), cfg.format()); }

        if (previousConnection != null) { r.header(properties.previousConnectionId_headername(), previousConnection); }

		// These five values have toString called directly, so each must be non-null or newrequest
		// throws NullPointerException.
		r.header(properties.isReconnectionActive_headername(), cfg.isReconnectActive().toString());
		r.header(properties.isAlwaysReopen_headername(), cfg.isAlwaysReopen().toString());
        r.header(properties.isReceiveAllMissedData_headername(), cfg.isReceiveAllMissedData().toString());
        r.header(properties.isReceiveLatestMissedData_headername(), cfg.isReceiveLatestMissedData().toString());
        r.header(properties.connectionFrom_headername(), cfg.connectionFrom().toString());

		r.uri(cfg.uri());
		r.transport(Wasync.map(cfg.transport()));

		// QITCH is sent as binary without message-length tracking, matching the binary option set
		// in newsocket. Every other format, null included, keeps the protocol enabled and tracks
		// message length.
		if (MimeTypes.QITCH.equals(cfg.format())) {
			r.header("X-Atmosphere-Binary", "true");
			r.header("Content-Type", "application/octet-stream");
			r.enableProtocol(true);
			r.trackMessageLength(false);
		}

		else {
			r.enableProtocol(true);
			r.trackMessageLength(true);
		}

		// The decoder and encoder are chosen by the same format check, giving QITCH codecs for
		// QITCH and message codecs for anything else.
		r.decoder(decoders.get(cfg));
		r.encoder(encoders.get(cfg));

		return r.build();
	}
}
