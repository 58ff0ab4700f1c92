// Stands in for the streaming service's authentication service: its user store, read from a
// JSON users file (comments allowed).
package com.selvevia.stubs.server;

import com.fasterxml.jackson.annotation.JsonProperty;
import com.fasterxml.jackson.core.JsonParser;
import com.fasterxml.jackson.databind.ObjectMapper;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * {"users": [{"wmid": 1, "user": "u", "password": "p"}], "wmids": [2], "tokens": {"t": 3}}:
 * users log in with all three values; "wmids" are let in without a user, and each enterprise
 * token in "tokens" stands for its wmid.
 */
public final class Users {

	@JsonProperty
	private List<User> users = new ArrayList<>();

	@JsonProperty
	private Set<Long> wmids = new HashSet<>();

	@JsonProperty
	private Map<String, Long> tokens = new HashMap<>();

	public static Users read(File file) throws IOException {
		ObjectMapper json = new ObjectMapper();
		json.configure(JsonParser.Feature.ALLOW_COMMENTS, true);
		return json.readValue(file, Users.class);
	}

	public boolean isUser(Long wmid, String user, String password) {
		for (User u : users) {
			if (wmid != null && u.wmid == wmid && u.user.equals(user) && u.password.equals(password)) {
				return true;
			}
		}
		return false;
	}

	public boolean isAllowedWmid(long wmid) {
		return wmids.contains(wmid);
	}

	/**
	 * The wmid of an enterprise token, or null for an unknown token.
	 */
	public Long tokenWmid(String token) {
		return tokens.get(token);
	}

	private static final class User {
		@JsonProperty
		private long wmid;
		@JsonProperty
		private String user;
		@JsonProperty
		private String password;
	}
}
