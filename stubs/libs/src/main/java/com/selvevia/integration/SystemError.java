// Stand-in for the maker's integration library: the answer that carries only a code.
package com.selvevia.integration;

import com.fasterxml.jackson.annotation.JsonTypeName;

@JsonTypeName(".SystemError")
public class SystemError extends Response {

}
