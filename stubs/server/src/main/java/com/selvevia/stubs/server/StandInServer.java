// Stands in for the streaming service and its authentication service: one Jetty server on one
// port.
package com.selvevia.stubs.server;

import org.atmosphere.cpr.AtmosphereServlet;
import org.eclipse.jetty.server.Server;
import org.eclipse.jetty.server.ServerConnector;
import org.eclipse.jetty.servlet.ServletContextHandler;
import org.eclipse.jetty.servlet.ServletHolder;

import java.io.File;
import java.io.IOException;

import javax.servlet.http.HttpServlet;
import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

/**
 * Serves POST AUTH_PATH (the login), GET /version/ and GET /ping/, the stream at /stream/ (Atmosphere)
 * and at /stream/stomp (STOMP over WebSocket), and GET /drop/, which closes every open stream
 * connection. Run as
 * {@code StandInServer <port> <users file> <feed file>}; tests call start(0) and stop().
 */
public final class StandInServer {

	/**
	 * The path part of the client's AuthCfg.PATH_DEFAULT.
	 */
	public static final String AUTH_PATH = "/auth/p/authenticate/v0/";

	private final Users users;
	private final AuthServlet auth;
	private final StreamService stream;
	private Server jetty;

	public StandInServer(Users users, Feed feed) throws IOException {
		this.users = users;
		this.auth = new AuthServlet(users);
		this.stream = new StreamService(feed, users, auth);
	}

	public static void main(String[] args) throws Exception {
		if (args.length != 3) {
			System.err.println("usage: StandInServer <port> <users file> <feed file>");
			System.exit(2);
		}
		StandInServer server = new StandInServer(Users.read(new File(args[1])), Feed.read(new File(args[2])));
		System.out.println("Stand-in listening on port " + server.start(Integer.parseInt(args[0])));
		server.jetty.join();
	}

	/**
	 * Port 0 takes a free port. Returns the bound port.
	 */
	public synchronized int start(int port) throws Exception {
		jetty = new Server(port);
		ServletContextHandler context = new ServletContextHandler();
		context.setContextPath("/");
		ServletHolder holder = new ServletHolder(auth);
		context.addServlet(holder, AUTH_PATH);
		context.addServlet(holder, "/version/*");
		context.addServlet(holder, "/ping/*");
		context.addServlet(new ServletHolder(new HttpServlet() {
			@Override
			protected void doGet(HttpServletRequest req, HttpServletResponse resp) {
				stream.drop();
			}
		}), "/drop/*");
		AtmosphereServlet atmosphere = new AtmosphereServlet();
		atmosphere.framework().addAtmosphereHandler("/stream", new AtmosphereEndpoint(stream));
		ServletHolder streamholder = new ServletHolder(atmosphere);
		streamholder.setInitParameter("org.atmosphere.cpr.asyncSupport", "org.atmosphere.container.Jetty93AsyncSupportWithWebSocket");
		streamholder.setInitParameter("org.atmosphere.cpr.AtmosphereInterceptor", "org.atmosphere.client.TrackMessageSizeInterceptor");
		streamholder.setAsyncSupported(true);
		context.addServlet(streamholder, "/stream/*");
		context.addServlet(new ServletHolder(new StompEndpoint(stream, users)), StompEndpoint.PATH);
		jetty.setHandler(context);
		jetty.start();
		return ((ServerConnector)jetty.getConnectors()[0]).getLocalPort();
	}

	public synchronized void stop() throws Exception {
		jetty.stop();
	}

	public Users users() {
		return users;
	}

	public StreamService stream() {
		return stream;
	}

	/**
	 * True for a SID that a login here has issued.
	 */
	public boolean isIssuedSid(String sid) {
		return auth.isIssuedSid(sid);
	}
}
