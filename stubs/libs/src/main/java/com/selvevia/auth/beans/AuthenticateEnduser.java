// Stand-in for the maker's auth beans library: the login request, sent as
// {"@c":".AuthenticateEnduser","wmid":..,"username":..,"password":..}.
package com.selvevia.auth.beans;

import com.fasterxml.jackson.annotation.JsonTypeInfo;
import com.fasterxml.jackson.annotation.JsonTypeName;

@JsonTypeInfo(use = JsonTypeInfo.Id.NAME, property = "@c")
@JsonTypeName(".AuthenticateEnduser")
public class AuthenticateEnduser {

	private Long wmid;
	private String username;
	private String password;

	public AuthenticateEnduser() {
	}

	public AuthenticateEnduser(Long wmid, String user, String password) {
		this.wmid = wmid;
		this.username = user;
		this.password = password;
	}

	public Long getWmid() {
		return wmid;
	}

	public String getUsername() {
		return username;
	}

	public String getPassword() {
		return password;
	}

}
