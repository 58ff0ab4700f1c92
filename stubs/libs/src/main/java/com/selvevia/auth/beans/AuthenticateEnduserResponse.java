// Stand-in for the maker's auth beans library: the answer to a login, with the SID.
package com.selvevia.auth.beans;

import com.fasterxml.jackson.annotation.JsonTypeName;
import com.selvevia.integration.Response;

@JsonTypeName(".AuthenticateEnduserResponse")
public class AuthenticateEnduserResponse extends Response {

	public String sid;

}
