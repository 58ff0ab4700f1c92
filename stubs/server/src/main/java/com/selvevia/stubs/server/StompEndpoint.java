// Stands in for the streaming service's STOMP endpoint: STOMP over WebSocket, control messages and
// market data as JSON.
package com.selvevia.stubs.server;

import com.fasterxml.jackson.core.JsonProcessingException;
import com.fasterxml.jackson.databind.JsonNode;
import com.fasterxml.jackson.databind.ObjectMapper;
import com.selvevia.streamer.messages.control.AuthenticateMessage;
import com.selvevia.streamer.messages.control.CtrlMessage;
import com.selvevia.streamer.messages.control.CtrlObjectMapperFactory;
import com.selvevia.streamer.messages.control.OpenFlowMessage;

import org.eclipse.jetty.websocket.api.WebSocketAdapter;
import org.eclipse.jetty.websocket.servlet.ServletUpgradeRequest;
import org.eclipse.jetty.websocket.servlet.ServletUpgradeResponse;
import org.eclipse.jetty.websocket.servlet.WebSocketCreator;
import org.eclipse.jetty.websocket.servlet.WebSocketServlet;
import org.eclipse.jetty.websocket.servlet.WebSocketServletFactory;
import org.springframework.messaging.Message;
import org.springframework.messaging.simp.stomp.StompCommand;
import org.springframework.messaging.simp.stomp.StompDecoder;
import org.springframework.messaging.simp.stomp.StompEncoder;
import org.springframework.messaging.simp.stomp.StompHeaderAccessor;
import org.springframework.messaging.support.MessageBuilder;
import org.springframework.util.MimeType;

import java.io.IOException;
import java.nio.ByteBuffer;
import java.nio.charset.StandardCharsets;
import java.util.Map;
import java.util.UUID;
import java.util.concurrent.ConcurrentHashMap;

/**
 * One WebSocket per connection. CONNECT gets CONNECTED, SUBSCRIBE to the reply destination names
 * the subscription the answers go to, and each SEND to the request destination carries one JSON
 * control message: first the AuthenticateMessage, answered by a ConnectResponse, then the requests
 * of a StreamSession. An OpenFlowMessage goes out after every OPEN_FLOW_EVERY data messages; each
 * one that comes back unchanged is counted by the service.
 */
final class StompEndpoint extends WebSocketServlet {

	static final String PATH = "/stream/stomp";
	static final String REPLY = "/user/queue/messages";
	static final String REQUESTS = "/stream/message";
	static final int OPEN_FLOW_EVERY = 10;

	private final StreamService service;
	private final Users users;
	private final ObjectMapper json = new CtrlObjectMapperFactory().create();

	StompEndpoint(StreamService service, Users users) {
		this.service = service;
		this.users = users;
	}

	@Override
	public void configure(WebSocketServletFactory factory) {
		factory.setCreator(new WebSocketCreator() {
			@Override
			public Object createWebSocket(ServletUpgradeRequest req, ServletUpgradeResponse resp) {
				return new Connection();
			}
		});
	}

	/**
	 * One client connection: its STOMP frames in, its answers and data out.
	 */
	private final class Connection extends WebSocketAdapter implements StreamSession.Outlet {

		private final String id = UUID.randomUUID().toString();
		private final StompDecoder decoder = new StompDecoder();
		private final StompEncoder encoder = new StompEncoder();
		// The open flow messages sent and not yet echoed, by sequence, as read back from their text.
		private final Map<Long, JsonNode> flows = new ConcurrentHashMap<>();
		private volatile String subscription;
		private volatile StreamSession session;
		private long messages;
		private long data;
		private long flow;

		@Override
		public void onWebSocketText(String text) {
			for (Message<byte[]> frame : decoder.decode(ByteBuffer.wrap(text.getBytes(StandardCharsets.UTF_8)))) {
				StompHeaderAccessor headers = StompHeaderAccessor.wrap(frame);
				if (headers.getCommand() == null) {
					// a heart-beat
					continue;
				}
				switch (headers.getCommand()) {
				case CONNECT:
				case STOMP:
					// The client's STOMP session has no scheduler for heart-beats: none either way.
					StompHeaderAccessor connected = StompHeaderAccessor.create(StompCommand.CONNECTED);
					connected.setVersion("1.2");
					connected.setHeartbeat(0, 0);
					frame(connected, new byte[0]);
					break;
				case SUBSCRIBE:
					if (REPLY.equals(headers.getDestination())) {
						subscription = headers.getSubscriptionId();
					}
					break;
				case SEND:
					if (REQUESTS.equals(headers.getDestination())) {
						request(frame.getPayload());
					}
					break;
				default:
					// DISCONNECT included: the client closes the socket itself.
					break;
				}
			}
		}

		private void request(byte[] body) {
			try {
				JsonNode tree = json.readTree(body);
				CtrlMessage msg = json.treeToValue(tree, CtrlMessage.class);
				if (msg instanceof OpenFlowMessage) {
					if (tree.equals(flows.remove(tree.path("sequence").asLong()))) {
						service.echoed();
					}
				} else if (session != null) {
					session.request(msg);
				} else if (msg instanceof AuthenticateMessage) {
					authenticate((AuthenticateMessage) msg);
				}
			} catch (IOException e) {
				throw new IllegalArgumentException("Unreadable message", e);
			}
		}

		/**
		 * The method names what the authorization is: a SID, a wmid, or an enterprise token, which
		 * stands for its own wmid unless the message names one.
		 */
		private void authenticate(AuthenticateMessage msg) {
			String method = msg.getAuthenticationMethod();
			String value = msg.getAuthorization();
			boolean admitted = false;
			if (service.property("stompSid_headername").equals(method)) {
				admitted = service.admits(value, null, null);
			} else if (service.property("stompWmid_headername").equals(method)) {
				admitted = service.admits(null, null, value);
			} else if (service.property("stompToken_headername").equals(method) && value != null) {
				Long own = users.tokenWmid(value);
				String wmid = msg.getWmid() != null ? msg.getWmid() : own != null ? own.toString() : null;
				admitted = service.admits(null, value, wmid);
			}
			if (!admitted) {
				control(service.connectResponse(false, false), 0);
				return;
			}
			session = service.open(id, this, new Runnable() {
				@Override
				public void run() {
					getSession().close();
				}
			});
			control(service.connectResponse(true, false), 0);
		}

		@Override
		public void onWebSocketClose(int status, String reason) {
			service.closed(id);
			super.onWebSocketClose(status, reason);
		}

		@Override
		public void control(CtrlMessage msg, int id) {
			// The request id travels in the JSON (requestId).
			message(text(msg));
		}

		@Override
		public synchronized void data(JsonNode message) {
			message(text(message));
			if (++data % OPEN_FLOW_EVERY == 0) {
				openFlow();
			}
		}

		private synchronized void openFlow() {
			OpenFlowMessage msg = new OpenFlowMessage();
			msg.set("sequence", ++flow);
			msg.set("timestamp", System.currentTimeMillis());
			String text = text(msg);
			try {
				flows.put(flow, json.readTree(text));
			} catch (IOException e) {
				throw new IllegalStateException(e);
			}
			message(text);
		}

		private String text(Object msg) {
			try {
				return json.writeValueAsString(msg);
			} catch (JsonProcessingException e) {
				throw new IllegalStateException(e);
			}
		}

		/**
		 * A MESSAGE frame to the reply subscription; without one it is dropped, as a broker does.
		 * The client reads bodies with a String converter, which takes text/plain.
		 */
		private synchronized void message(String text) {
			if (subscription == null) {
				return;
			}
			StompHeaderAccessor headers = StompHeaderAccessor.create(StompCommand.MESSAGE);
			headers.setDestination(REPLY);
			headers.setSubscriptionId(subscription);
			headers.setMessageId(Long.toString(++messages));
			headers.setContentType(new MimeType("text", "plain", StandardCharsets.UTF_8));
			frame(headers, text.getBytes(StandardCharsets.UTF_8));
		}

		private synchronized void frame(StompHeaderAccessor headers, byte[] body) {
			byte[] frame = encoder.encode(MessageBuilder.createMessage(body, headers.getMessageHeaders()));
			try {
				getRemote().sendString(new String(frame, StandardCharsets.UTF_8));
			} catch (IOException e) {
				throw new IllegalStateException(e);
			}
		}
	}
}
