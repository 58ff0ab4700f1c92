// Stand-in for the maker's integration library: the base of every answer of the authentication
// service. Only the members the client calls.
package com.selvevia.integration;

import com.fasterxml.jackson.annotation.JsonTypeInfo;

/**
 * Written with its "@c" type name (each subclass names itself with @JsonTypeName). The client
 * reads it through its own mixin, which replaces this annotation.
 */
@JsonTypeInfo(use = JsonTypeInfo.Id.NAME, property = "@c")
public abstract class Response {

	public ResponseCode code;

}
