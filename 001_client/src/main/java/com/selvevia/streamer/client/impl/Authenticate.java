package com.selvevia.streamer.client.impl;

import com.google.common.base.Preconditions;
import com.selvevia.streamer.client.StreamCfg;
import com.selvevia.streamer.client.auth.AuthClient;
import com.selvevia.streamer.client.auth.AuthException;
import com.selvevia.streamer.client.factory.AuthHeader;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * Turns configured credentials into an authorization header.
 */
class Authenticate {

    private static final Logger log = LoggerFactory.getLogger(Authenticate.class);

    /**
     * The authentication/authorization client.
     */
    private final AuthClient auth;

    /**
     * Constructor.
     */
    public Authenticate(AuthClient auth) {
        // The client is required up front, so a null fails at construction, not at the first
        // login.
        Preconditions.checkNotNull(auth);
        this.auth = auth;
    }

    /**
     * Perform authentication.
     */
    public AuthHeader authenticate(StreamCfg.Auth args) throws AuthException {

        /* Missing credentials? */
        if (null == args) {
            // A null configuration is reported as an AuthException, like any failed login.
            throw new AuthException("Missing authentication credentials in configuration.");
        }

        // Each branch below assigns it exactly once or throws, and the compiler enforces this.
        final AuthHeader authheader;

        /* Username/password. */
        if (args instanceof StreamCfg.AuthCredentials) {
            // Only username/password calls the remote service; the other kinds wrap the configured
            // values as given.
            authheader = authcredentials((StreamCfg.AuthCredentials) args);
        }

        /* Session id. */
        else if (args instanceof StreamCfg.AuthSid) {
            authheader = authsid((StreamCfg.AuthSid) args);
        }

        /* WMID. */
        else if (args instanceof StreamCfg.AuthWmid) {
            authheader = authwmid((StreamCfg.AuthWmid) args);
        }

        /* Enterprise. */
        else if (args instanceof StreamCfg.AuthEnterpriseToken) {
            authheader = authToken((StreamCfg.AuthEnterpriseToken) args);
        }

        /* Not supported. */
        else {
            // Any other StreamCfg.Auth subtype is rejected, and the message names the class.
            throw new AuthException(String.format("Authentication with %s not supported.", args.getClass().getSimpleName()));
        }

        log.debug("Authentication {} -> {}", args, authheader);
        return authheader;
    }

    /**
     * Authenticate username/password. Call out to the auth service.
     *
     * @param args Arguments to call.
     * @return Authorization header value.
     * @throws AuthException
     */
    AuthHeader authcredentials(StreamCfg.AuthCredentials args) throws AuthException {
        // This is the only network path, timed for the debug log. The sid returned becomes the
        // header.
        long t0 = System.currentTimeMillis();
        final String sid = auth.auth(args.webmasterid(), args.username(), args.password());
        log.debug("Authentication service call took {}ms.", System.currentTimeMillis() - t0);
        return new AuthHeader.SidHeader(sid);
    }

    /**
     * Authenticate a session id. We're done already, just return it back.
     **/
    AuthHeader authsid(StreamCfg.AuthSid args) throws AuthException {
        // The sid is used as configured, with no service call or validation.
        return new AuthHeader.SidHeader(args.sid());
    }

    /**
     * Authenticate a webmaster id. We're done already, just return it back.
     **/
    AuthHeader authwmid(StreamCfg.AuthWmid args) throws AuthException {
        // Passed through as configured, with no service call.
        return new AuthHeader.WmidHeader(args.wmid());
    }

    /**
     * Authenticate a previously obtained security token. The token is returned
     * together with the webmaster id.
     **/
    AuthHeader authToken(StreamCfg.AuthEnterpriseToken args) throws AuthException {
        // Token and wmid travel together in one header.
        return new AuthHeader.TokenHeader(args.token(), args.wmid());
    }
}
