/*
 * Builds the AuthenticateMessage for a STOMP stream. It turns an AuthHeader into a method name
 * taken from Properties plus the credential, then copies the optional conflation and
 * excessive-connection settings from the StreamCfg.
 */
package com.selvevia.streamer.client.factory;

import com.selvevia.streamer.client.StreamCfg;
import com.selvevia.streamer.client.impl.properties.Properties;
import com.selvevia.streamer.messages.control.AuthenticateMessage;

public class StompFactory {

    private final Properties properties;

    public StompFactory(Properties properties) {
        this.properties = properties;
    }

    public AuthenticateMessage prepareAuthRequests(final StreamCfg cfg, final AuthHeader authheader) {

        AuthenticateMessage msg = new AuthenticateMessage();

        // Both stay null when authheader is null or not one of the three known subclasses, and the
        // message is returned without a method or credential. A TokenHeader's wmid is not copied.
        String authMethod = null;
        String authMessage = null;

        if (authheader instanceof AuthHeader.SidHeader) {
            authMethod = properties.stompSid_headername();
            authMessage = authheader.val();
        } else if (authheader instanceof AuthHeader.WmidHeader) {
            authMethod = properties.stompWmid_headername();
            authMessage = authheader.val();
        } else if (authheader instanceof AuthHeader.TokenHeader) {
            authMethod = properties.stompToken_headername();
            authMessage = authheader.val();
        }

        msg.setAuthenticationMethod(authMethod);
        msg.setAuthorization(authMessage);

        // Each optional setting is applied only when the config value is non-null, and is left
        // unset otherwise.
        if (cfg.conflation_ms() != null) {
            msg.setConflation(cfg.conflation_ms());
        }

        if (cfg.rejectExcessiveConnection() != null) {
            msg.setRejectExcessiveConnection(cfg.rejectExcessiveConnection());
        }

        return msg;
    }


}
