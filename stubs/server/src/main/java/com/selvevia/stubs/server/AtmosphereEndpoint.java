// Stands in for the streaming service's Atmosphere endpoint (WebSocket and HTTP streaming): format
// application/qitch as QITCH frames, any other format as SMessage text.
package com.selvevia.stubs.server;

import com.fasterxml.jackson.core.JsonProcessingException;
import com.fasterxml.jackson.databind.JsonNode;
import com.fasterxml.jackson.databind.ObjectMapper;
import com.selvevia.qitch.BlockDecoder;
import com.selvevia.qitch.BlockEncoder;
import com.selvevia.qitch.DecodedStreamMessage;
import com.selvevia.qitch.MessageEncoder;
import com.selvevia.streamer.messages.control.ConnectResponse;
import com.selvevia.streamer.messages.control.CtrlMessage;
import com.selvevia.streamer.messages.control.CtrlObjectMapperFactory;
import com.selvevia.streamer.messages.control.Heartbeat;
import com.selvevia.streamer.messages.control.InitialDataSent;
import com.selvevia.streamer.messages.control.MissedDataSent;
import com.selvevia.streamer.messages.control.StatsResponse;
import com.selvevia.streamer.messages.control.SubscribeResponse;
import com.selvevia.streamer.messages.control.UnsubscribeResponse;
import com.selvevia.streamer.messages.control.qitch.ConnectResponseEncoder;
import com.selvevia.streamer.messages.control.qitch.FlowMessageDecoder;
import com.selvevia.streamer.messages.control.qitch.HeartbeatEncoder;
import com.selvevia.streamer.messages.control.qitch.InitialDataSentEncoder;
import com.selvevia.streamer.messages.control.qitch.MissedDataSentEncoder;
import com.selvevia.streamer.messages.control.qitch.StatsMessageDecoder;
import com.selvevia.streamer.messages.control.qitch.StatsResponseEncoder;
import com.selvevia.streamer.messages.control.qitch.SubscribeMessageDecoder;
import com.selvevia.streamer.messages.control.qitch.SubscribeResponseEncoder;
import com.selvevia.streamer.messages.control.qitch.UnsubscribeResponseEncoder;
import com.selvevia.streamer.messages.smessage.SMessage;
import com.selvevia.streamer.messages.smessage.SMessageDecoder;
import com.selvevia.streamer.messages.smessage.SMessageEncoder;
import com.selvevia.streamer.messages.smessage.v1.SMessage_1;

import org.atmosphere.cpr.AtmosphereHandler;
import org.atmosphere.cpr.AtmosphereRequest;
import org.atmosphere.cpr.AtmosphereResource;
import org.atmosphere.cpr.AtmosphereResourceEvent;
import org.atmosphere.cpr.AtmosphereResourceEventListenerAdapter;
import org.atmosphere.util.IOUtils;

import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Base64;
import java.util.List;

/**
 * A GET opens a connection: its headers (named in properties.json) say who connects, in which
 * format, and which connection it reopens. Each POST carries one client message.
 */
final class AtmosphereEndpoint implements AtmosphereHandler {

	private static final String QITCH = "application/qitch";

	private final StreamService service;
	private final ObjectMapper json = new CtrlObjectMapperFactory().create();

	AtmosphereEndpoint(StreamService service) {
		this.service = service;
	}

	@Override
	public void onRequest(AtmosphereResource resource) throws IOException {
		AtmosphereRequest req = resource.getRequest();
		if ("GET".equalsIgnoreCase(req.getMethod())) {
			connect(resource, req);
		} else {
			StreamSession session = service.session(resource.uuid());
			if (session == null) {
				return;
			}
			for (CtrlMessage msg : read(IOUtils.readEntirelyAsByte(resource), QITCH.equals(format(req)))) {
				session.request(msg);
			}
		}
	}

	private String format(AtmosphereRequest req) {
		return req.getHeader(service.property("format_headername"));
	}

	/**
	 * Answers once the connection is suspended, so that the Atmosphere handshake goes out first.
	 */
	private void connect(final AtmosphereResource resource, final AtmosphereRequest req) {
		final Outlet outlet = new Outlet(resource, QITCH.equals(format(req)));
		final boolean admitted = service.admits(req.getHeader(service.property("sid_headername")),
				req.getHeader(service.property("token_headername")),
				req.getHeader(service.property("wmid_headername")));
		final StreamSession previous = service.session(req.getHeader(service.property("previousConnectionId_headername")));
		resource.addEventListener(new AtmosphereResourceEventListenerAdapter.OnSuspend() {
			@Override
			public void onSuspend(AtmosphereResourceEvent event) {
				if (!admitted) {
					outlet.control(service.connectResponse(false, false), 0);
					return;
				}
				StreamSession session = service.open(resource.uuid(), outlet, new Runnable() {
					@Override
					public void run() {
						// resume() would leave a WebSocket open: close the connection itself.
						try {
							resource.close();
						} catch (IOException e) {
							throw new IllegalStateException(e);
						}
					}
				});
				// The QITCH form has no reconnect response: a reopen is answered by a connect response.
				outlet.control(service.connectResponse(true, previous != null && !outlet.qitch), 0);
				if (previous != null) {
					session.resume(previous);
				}
			}
		});
		resource.suspend();
	}

	private List<CtrlMessage> read(byte[] body, boolean qitch) throws IOException {
		List<CtrlMessage> messages = new ArrayList<>();
		if (qitch) {
			BlockDecoder decoder = new BlockDecoder.Builder(body.length)
					.add(new SubscribeMessageDecoder())
					.add(new FlowMessageDecoder())
					.add(new StatsMessageDecoder())
					.build();
			decoder.add(body, 0, body.length);
			for (List<DecodedStreamMessage> decoded = decoder.decode(); decoded != null; decoded = decoder.decode()) {
				messages.add((CtrlMessage) decoded.get(0).getMessage());
			}
		} else {
			try {
				SMessage msg = new SMessageDecoder().decode(new String(body, StandardCharsets.UTF_8));
				CtrlMessage ctrl = json.readValue(msg.payload(), CtrlMessage.class);
				if (ctrl != null) {
					messages.add(ctrl);
				}
			} catch (Exception e) {
				throw new IOException("Unreadable message", e);
			}
		}
		return messages;
	}

	@Override
	public void onStateChange(AtmosphereResourceEvent event) throws IOException {
		if (event.isCancelled() || event.isClosedByClient() || event.isClosedByApplication() || event.isResumedOnTimeout()) {
			service.closed(event.getResource().uuid());
		}
	}

	@Override
	public void destroy() {
	}

	/**
	 * Writes one connection's messages, numbered 1, 2, 3 ... in the order they go out.
	 */
	private final class Outlet implements StreamSession.Outlet {

		private final AtmosphereResource resource;
		private final boolean qitch;
		private final MessageEncoder messages = new MessageEncoder.Builder()
				.add(ConnectResponse.class, new ConnectResponseEncoder())
				.add(SubscribeResponse.class, new SubscribeResponseEncoder())
				.add(UnsubscribeResponse.class, new UnsubscribeResponseEncoder())
				.add(StatsResponse.class, new StatsResponseEncoder())
				.add(InitialDataSent.class, new InitialDataSentEncoder())
				.add(MissedDataSent.class, new MissedDataSentEncoder())
				.add(Heartbeat.class, new HeartbeatEncoder())
				.build();
		private final BlockEncoder control = new BlockEncoder.Builder().encoder(messages).build();
		private final SMessageEncoder text = new SMessageEncoder();
		private long sequence;

		Outlet(AtmosphereResource resource, boolean qitch) {
			this.resource = resource;
			this.qitch = qitch;
		}

		@Override
		public synchronized void control(CtrlMessage msg, int id) {
			if (!qitch) {
				try {
					write(new SMessage_1(++sequence, System.currentTimeMillis(), id, 'N', 'J', json.writeValueAsString(msg)));
				} catch (JsonProcessingException e) {
					throw new IllegalStateException(e);
				}
				return;
			}
			try {
				messages.encoder(msg);
			} catch (IllegalArgumentException e) {
				// No QITCH form for this message (the exchange responses): it is not sent.
				return;
			}
			write(control.encode(++sequence, 0, msg));
		}

		@Override
		public synchronized void data(JsonNode message) {
			if (qitch) {
				write(QitchFeedEncoder.frame(++sequence, message));
			} else {
				String qmci = Base64.getEncoder().encodeToString(QmciFeedEncoder.encode(message));
				write(new SMessage_1(++sequence, System.currentTimeMillis(), 0, 'B', 'Q', qmci));
			}
		}

		private void write(SMessage msg) {
			try {
				resource.getResponse().write(text.encode(msg));
				resource.getResponse().flushBuffer();
			} catch (Exception e) {
				throw new IllegalStateException(e);
			}
		}

		private void write(byte[] frame) {
			try {
				resource.getResponse().write(frame);
				resource.getResponse().flushBuffer();
			} catch (IOException e) {
				throw new IllegalStateException(e);
			}
		}
	}
}
