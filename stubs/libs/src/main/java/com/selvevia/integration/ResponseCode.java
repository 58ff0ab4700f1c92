// Stand-in for the maker's integration library: the codes the stand-in authentication service
// sends. JSON carries them by name.
package com.selvevia.integration;

public enum ResponseCode {
	Ok,
	Unauthorized,
	BadRequest,
	Error
}
