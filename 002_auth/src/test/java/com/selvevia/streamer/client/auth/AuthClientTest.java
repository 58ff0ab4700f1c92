/*
 * Both tests share one server and one client, built once before the class and stopped after it.
 * The successful login must return a sid the server issued, and each failing call must end in
 * AuthException.
 */
package com.selvevia.streamer.client.auth;

import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import com.selvevia.streamer.client.auth.cfg.AuthCfgBuilder;
import com.selvevia.stubs.server.Feed;
import com.selvevia.stubs.server.StandInServer;
import com.selvevia.stubs.server.Users;

import java.io.File;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;

/**
 * Logs in against the stand-in authentication service on a free local port, with the default
 * path of AuthCfg.
 */
public class AuthClientTest {

	private static StandInServer server;
	private static AuthClient client;

	@BeforeClass
	public static void start() throws Exception {
		// The file paths are relative, so they resolve against the working directory, which must
		// be this module's directory.
		server = new StandInServer(Users.read(new File("../stubs/server/users.json")), Feed.read(new File("../stubs/server/feed.json")));
		// Port 0 lets the operating system choose a free port; start returns the port it bound,
		// which the client configuration then uses.
		int port = server.start(0);
		client = new AuthClientFactory().create(new AuthCfgBuilder().protocol("http").host("localhost").port(port).build());
	}

	@AfterClass
	public static void stop() throws Exception {
		server.stop();
	}

	@Test
	public void logInGivesSidTheServerIssued() throws Exception {
		assertTrue(server.isIssuedSid(client.auth("1001", "alice", "alice-secret")));
	}

	@Test
	public void wrongPasswordAndBadWmidEndInAuthException() {
		try {
			client.auth("1001", "alice", "wrong");
			fail();
		} catch (AuthException e) {
			// A wrong password shows up as the server's rejection text at the end of the message.
			assertTrue(e.getMessage(), e.getMessage().endsWith("SystemError: Unauthorized"));
		}
		try {
			client.auth("10x1", "alice", "alice-secret");
			fail();
		} catch (AuthException e) {
			// A wmid that is not numeric is rejected with the NumberFormatException kept as the
			// cause.
			assertTrue(e.getCause() instanceof NumberFormatException);
		}
	}
}
