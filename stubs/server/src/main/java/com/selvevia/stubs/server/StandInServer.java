// Stands in for the streaming service's authentication service: one Jetty server on one port.
package com.selvevia.stubs.server;

import org.eclipse.jetty.server.Server;
import org.eclipse.jetty.server.ServerConnector;
import org.eclipse.jetty.servlet.ServletContextHandler;
import org.eclipse.jetty.servlet.ServletHolder;

import java.io.File;

/**
 * Serves POST AUTH_PATH (the login), GET /version/ and GET /ping/. Run as
 * {@code StandInServer <port> <users file>}; tests call start(0) and stop().
 */
public final class StandInServer {

	/**
	 * The path part of the client's AuthCfg.PATH_DEFAULT.
	 */
	public static final String AUTH_PATH = "/auth/p/authenticate/v0/";

	private final Users users;
	private final AuthServlet auth;
	private Server jetty;

	public StandInServer(Users users) {
		this.users = users;
		this.auth = new AuthServlet(users);
	}

	public static void main(String[] args) throws Exception {
		if (args.length != 2) {
			System.err.println("usage: StandInServer <port> <users file>");
			System.exit(2);
		}
		StandInServer server = new StandInServer(Users.read(new File(args[1])));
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

	/**
	 * True for a SID that a login here has issued.
	 */
	public boolean isIssuedSid(String sid) {
		return auth.isIssuedSid(sid);
	}
}
