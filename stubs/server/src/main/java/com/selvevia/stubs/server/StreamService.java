// Stands in for the streaming service: who may connect, the open connections and their sessions,
// and the flow control updates received.
package com.selvevia.stubs.server;

import com.fasterxml.jackson.databind.JsonNode;
import com.fasterxml.jackson.databind.ObjectMapper;
import com.selvevia.streamer.messages.control.ConnectResponse;
import com.selvevia.streamer.messages.control.ReconnectResponse;

import java.io.IOException;
import java.io.InputStream;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.atomic.AtomicInteger;

/**
 * Shared by the Atmosphere and the STOMP endpoints. The header names are those of the client's
 * properties.json, read from the same classpath resource.
 */
public final class StreamService {

	static final int MAX_CONNECTIONS = 100;
	static final int FLOW_CONTROL_CHECK_INTERVAL = 10;
	static final int MAX_ENTITLEMENTS_PER_SUBSCRIPTION = 4;

	private final Feed feed;
	private final Users users;
	private final AuthServlet auth;
	private final JsonNode properties;
	private final Map<String, StreamSession> sessions = new ConcurrentHashMap<>();
	private final Map<String, Runnable> open = new ConcurrentHashMap<>();
	private final List<Long> flows = new CopyOnWriteArrayList<>();
	private final AtomicInteger echoes = new AtomicInteger();

	StreamService(Feed feed, Users users, AuthServlet auth) throws IOException {
		this.feed = feed;
		this.users = users;
		this.auth = auth;
		try (InputStream in = StreamService.class.getResourceAsStream("/properties.json")) {
			this.properties = new ObjectMapper().readTree(in);
		}
	}

	Feed feed() {
		return feed;
	}

	/**
	 * The value of a properties.json key: a header name, or an authentication method.
	 */
	String property(String key) {
		return properties.path(key).asText(null);
	}

	/**
	 * A SID issued by the authentication stand-in, an enterprise token with its own wmid, or a
	 * wmid let in without a user. Anything else is refused.
	 */
	boolean admits(String sid, String token, String wmid) {
		try {
			if (sid != null) {
				return auth.isIssuedSid(sid);
			} else if (token != null) {
				Long tokenwmid = users.tokenWmid(token);
				return tokenwmid != null && wmid != null && tokenwmid == Long.parseLong(wmid);
			} else {
				return wmid != null && users.isAllowedWmid(Long.parseLong(wmid));
			}
		} catch (NumberFormatException e) {
			return false;
		}
	}

	ConnectResponse connectResponse(boolean admitted, boolean reconnect) {
		ConnectResponse response = reconnect ? new ReconnectResponse() : new ConnectResponse();
		response.setCode(admitted ? 200 : 401);
		response.setReason(admitted ? "OK" : "Unauthorized");
		response.setVersion(property("version"));
		response.setServerInstance("S");
		response.setFlowControlCheckInterval(FLOW_CONTROL_CHECK_INTERVAL);
		response.setMaxEntitlementsPerSubscription(MAX_ENTITLEMENTS_PER_SUBSCRIPTION);
		return response;
	}

	/**
	 * Registers an admitted connection; closer ends it when the connections are dropped.
	 */
	StreamSession open(String connection, StreamSession.Outlet outlet, Runnable closer) {
		StreamSession session = new StreamSession(this, outlet);
		sessions.put(connection, session);
		open.put(connection, closer);
		return session;
	}

	/**
	 * The session of a connection, open or closed, or null.
	 */
	StreamSession session(String connection) {
		return connection != null ? sessions.get(connection) : null;
	}

	void closed(String connection) {
		open.remove(connection);
	}

	int openConnections() {
		return open.size();
	}

	/**
	 * Closes every open connection; their sessions stay, so that they can be reopened.
	 */
	void drop() {
		for (String connection : open.keySet()) {
			Runnable closer = open.remove(connection);
			if (closer != null) {
				closer.run();
			}
		}
	}

	void flow(long sequence) {
		flows.add(sequence);
	}

	/**
	 * The sequence numbers of the flow control updates received, in order.
	 */
	public List<Long> flows() {
		return flows;
	}

	void echoed() {
		echoes.incrementAndGet();
	}

	/**
	 * How many open flow messages (STOMP) came back unchanged.
	 */
	public int echoes() {
		return echoes.get();
	}
}
