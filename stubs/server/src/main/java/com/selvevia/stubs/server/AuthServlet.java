// Stands in for the streaming service's authentication service: the login POST, and the version
// and ping GETs.
package com.selvevia.stubs.server;

import com.fasterxml.jackson.databind.ObjectMapper;
import com.selvevia.auth.beans.AuthenticateEnduser;
import com.selvevia.auth.beans.AuthenticateEnduserResponse;
import com.selvevia.integration.Response;
import com.selvevia.integration.ResponseCode;
import com.selvevia.integration.SystemError;

import java.io.IOException;
import java.util.Set;
import java.util.UUID;
import java.util.concurrent.ConcurrentHashMap;

import javax.servlet.http.HttpServlet;
import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

/**
 * Every answer is HTTP 200 with a JSON Response, since the client reads the body only then: a
 * known user gets an AuthenticateEnduserResponse with a new SID, anything else a SystemError
 * with the code that says why.
 */
@SuppressWarnings("serial")
final class AuthServlet extends HttpServlet {

	private final ObjectMapper json = new ObjectMapper();
	private final Set<String> sids = ConcurrentHashMap.newKeySet();
	private final Users users;

	AuthServlet(Users users) {
		this.users = users;
	}

	boolean isIssuedSid(String sid) {
		return sid != null && sids.contains(sid);
	}

	@Override
	protected void doPost(HttpServletRequest req, HttpServletResponse resp) throws IOException {
		AuthenticateEnduser request;
		try {
			request = json.readValue(req.getInputStream(), AuthenticateEnduser.class);
		} catch (IOException e) {
			write(resp, error(ResponseCode.BadRequest));
			return;
		}
		if (!users.isUser(request.getWmid(), request.getUsername(), request.getPassword())) {
			write(resp, error(ResponseCode.Unauthorized));
			return;
		}
		AuthenticateEnduserResponse answer = new AuthenticateEnduserResponse();
		answer.code = ResponseCode.Ok;
		answer.sid = UUID.randomUUID().toString();
		sids.add(answer.sid);
		write(resp, answer);
	}

	/**
	 * Version and ping: any JSON Response does, the client only needs a readable body.
	 */
	@Override
	protected void doGet(HttpServletRequest req, HttpServletResponse resp) throws IOException {
		write(resp, error(ResponseCode.Ok));
	}

	private static Response error(ResponseCode code) {
		SystemError obj = new SystemError();
		obj.code = code;
		return obj;
	}

	private void write(HttpServletResponse resp, Response answer) throws IOException {
		resp.setStatus(HttpServletResponse.SC_OK);
		resp.setContentType("application/json");
		json.writeValue(resp.getOutputStream(), answer);
	}
}
