package com.selvevia.streamer.messages.control;

/**
 * The constants hold the strings exchanged on the wire, and these differ from the constant names,
 * e.g. WEBMASTER_SITE is "wmid".
 */
public class AuthenticationMethods {
	
    /**
     * Session based auth.
     */
    public static final String SID = "sid";

    /**
     * Webmaster site authentication.
     */
    public static final String WEBMASTER_SITE = "wmid";
    
    /**
     * Enterprise token authentication.
     */
    public static final String ENTERPRISE_TOKEN = "enterprise";
    
    /**
     * Data tool authentication.
     */
    public static final String DATATOOL = "datatool";
}
