/*
 * Carries one authentication credential for a stream connection. The subclass chosen (session id,
 * wmid or token) tells the request builders which header or method name to pair with val. Only
 * TokenHeader sets wmid, so for the other two getWmid returns null.
 */
package com.selvevia.streamer.client.factory;

public abstract class AuthHeader {
    private final String val;
    private String wmid;

    public AuthHeader(String val) {
	this.val = val;
    }
    
    public AuthHeader(String val, String wmid) {
	this.val = val;
	this.wmid = wmid;
    }

    public String getWmid() {
        return wmid;
    }

    public String val() {
	return val;
    }
    
    @Override
    public String toString() {
	final StringBuilder str = new StringBuilder();
	str.append(getClass().getSimpleName());
	str.append("{");
	str.append("val: ").append(val);
	str.append("}");
	return str.toString();
    }
    
    public static class SidHeader extends AuthHeader {
        public SidHeader(String val) {
            super(val);
        }
    }
    
    public static class WmidHeader extends AuthHeader {
        public WmidHeader(String val) {
            super(val);
        }
    }
    
    public static class TokenHeader extends AuthHeader {
        public TokenHeader(String token, String wmid) {
            super(token, wmid);
        }
    }
}
