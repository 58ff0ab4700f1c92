package com.selvevia.streamer.client;

import com.selvevia.streamer.messages.MimeTypes;

/**
 * Stream settings built only through Builder. The private constructor and getter-only API mean
 * fields change only inside build().
 */
public final class StreamCfg {
    
    /** private constructor */
    private StreamCfg() {
    }
    
    /**
     * Marker base with no members. A config holds one variant (credentials, SID, webmasterid only,
     * or enterprise token), or null if none was set.
     */
    public static abstract class Auth {};
    
    /**
     * Username and password login scoped to a webmasterid; all three values are stored as given,
     * including null.
     */
    public static final class AuthCredentials extends Auth {
        
        private final String webmasterid;
        private final String username;
        private final String password;

        /**
         * Constructor to initialize username/password pair.
         * @param webmasterid webmasterid to use
         * @param username username to use
         * @param password password to use
         */
        public AuthCredentials(final String webmasterid, final String username, final String password) {
            this.webmasterid = webmasterid;
            this.username = username;
            this.password = password;
        }
        
        public final String webmasterid() { return this.webmasterid; }
        public final String username() { return this.username; }
        public final String password() { return this.password; }

        @Override
        public final String toString() {
            StringBuilder sb = new StringBuilder();
            sb.append(this.getClass().getSimpleName()).append("{");
            sb.append("webmasterid: ").append(this.webmasterid);
            sb.append(", username: ").append(this.username);
            sb.append(", password: ").append(this.password == null ? null : "****");
            sb.append("}");
            return sb.toString();
        }

    }

    /**
     * Authenticates with a SID alone, stored as given.
     */
    public static final class AuthSid extends Auth {
        
        private final String sid;

        /**
         * Constructor to initialize SID.
         * @param sid SID to use
         */
        public AuthSid(final String sid) {
            this.sid = sid;
        }
        
        public final String sid() { return sid; }

        @Override
        public final String toString() {
            StringBuilder sb = new StringBuilder();
            sb.append(this.getClass().getSimpleName()).append("{");
            sb.append("sid: ").append(this.sid);
            sb.append("}");
            return sb.toString();
        }

    }

    /**
     * Webmasterid-only auth, with no user credentials.
     */
    public static final class AuthWmid extends Auth {
        
        private final String wmid;

        /**
         * Constructor to initialize webmasterid only
         * 
         * @param wmid webmasterid to use
         */
        public AuthWmid(final String wmid) {
            this.wmid = wmid;
        }
        
        public final String wmid() { return this.wmid; }

        @Override
        public String toString() {
            StringBuilder str = new StringBuilder();
            str.append(this.getClass().getSimpleName()).append("{");
            str.append("wmid: ").append(this.wmid);
            str.append("}");
            return str.toString();
        }

    }

    /**
     * Token plus webmasterid; the constructor takes the token first and the webmasterid second.
     */
    public static final class AuthEnterpriseToken extends Auth {

        private final String token;
        private final String wmid;

        public AuthEnterpriseToken(String token, String webmasterid) {
            this.token = token;
            this.wmid = webmasterid;
        }

        public final String wmid() { return this.wmid; }

        public final String token() { return this.token; };

        /**
         * Only the token is printed; the wmid is left out of this text.
         */
        @Override
        public String toString() {
            StringBuilder str = new StringBuilder();
            str.append(this.getClass().getSimpleName()).append("{");
            str.append("token: ").append(this.token);
            str.append("}");
            return str.toString();
        }

    }
    
    /* from builder */

    private Auth auth;
    private String uri;
    private Stream.TRANSPORT transport;

    /**
     * auth and uri have no Builder defaults, so both are null unless set.
     */
    public final Auth auth() { return this.auth; }
    public final String uri() { return this.uri; }
    /**
     * WEBSOCKET unless the Builder set another value, null included.
     */
    public final Stream.TRANSPORT transport() { return this.transport; }
    
    /**
     * The public static defaults below are not final. Changing one affects only Builders created
     * afterwards, since each Builder copies them into its fields when it is constructed.
     */
    public static Integer OPENTIMEOUT_S_DEFAULT = 5;
    private Integer opentimeout_s;
    /**
     * Seconds, while the reopen timeout below is in milliseconds; the defaults of 5 and 5000 are
     * both five seconds.
     */
    public final Integer opentimeout_s() { return this.opentimeout_s; }

    public static Integer REOPENTIMOUT_DEFAULT_MS = 5000;
    private Integer reopentimeout_ms;
    public final Integer reopentimeout_ms() { return reopentimeout_ms; }

    public static Integer REOPEN_MAX_ATTEMPTS_DEFAULT = 3;
    private Integer reopenMaxAttempts;
    /**
     * Null if the Builder was given null; no range check is made on any count or timeout.
     */
    public final Integer getReopenMaxAttempts(){return reopenMaxAttempts;}

    public static boolean ALWAYS_REOPEN_DEFAULT = false;
    private boolean isAlwaysReopen;
    /**
     * Boxed view of a primitive field, so this getter and the two missed-data getters never return
     * null.
     */
    public final Boolean isAlwaysReopen(){return isAlwaysReopen;}

    /**
     * Default for isReceiveAllMissedData even though it lacks the _DEFAULT suffix; the next
     * constant plays the same role.
     */
    public static boolean RECEIVE_ALL_MISSED_DATA = false;
    private boolean isReceiveAllMissedData;
    public final Boolean isReceiveAllMissedData(){return isReceiveAllMissedData;}

    public static boolean RECEIVE_LATEST_MISSED_DATA = false;
    private boolean isReceiveLatestMissedData;
    public final Boolean isReceiveLatestMissedData(){return isReceiveLatestMissedData;}

    public static String CONNECTION_FROM_DEFAULT = "external";
    private String connectionFrom;
    public final String connectionFrom(){return connectionFrom;}


    public static boolean IS_SYNCHRONOUS_MESSAGE_PROCESSING_DEFAULT = false;
    private boolean isSynchronousMessageProcessing;
    public final boolean isSynchronousMessageProcessing() { return this.isSynchronousMessageProcessing; }

    /**
     * Per the Builder note, reconnect activity applies only when synchronous processing is off.
     */
    public static boolean IS_RECONNECT_ACTIVE_DEFAULT = false;
    private Boolean isReconnectActive;
    /**
     * Kept boxed from the Builder, so it can be null.
     */
    public final Boolean isReconnectActive() { return this.isReconnectActive; }

    /**
     * Default queue capacity of 200000 received messages.
     */
    public static int QUEUE_CAPACITY_DEFAULT = 200000;
    private int queueCapacity;
    public final int queueCapacity() { return this.queueCapacity; }

    /**
     * Null (Stream.CONFLATION.DEFAULT) leaves conflation to the server; 0 (NONE) turns it off.
     */
    private Integer conflation_ms;
    public final Integer conflation_ms() { return this.conflation_ms; }
    
    /**
     * Boxed and defaulted to false in the Builder, but a null set there is kept.
     */
    private Boolean rejectExcessiveConnection;
    public Boolean rejectExcessiveConnection() { return this.rejectExcessiveConnection; }
    
    public static final String FORMAT_DEFAULT = MimeTypes.QMCI;
    private String format;
    public final String format() { return this.format; }

    /**
     * default 4k
     */
    public static final int RXBUFFERSIZE_DEFAULT = 4096;
    private int rxbuffersize;
    public int rxbuffersize() { return this.rxbuffersize; }

    /**
     * default 4k
     */
    public static final int TXBUFFERSIZE_DEFAULT = RXBUFFERSIZE_DEFAULT;
    private int txbuffersize;
    public int txbuffersize() { return this.txbuffersize; }
    
    public static final boolean CHECK_VERSION_DEFAULT = true;
    private boolean checkVersion;
    public boolean checkversion() { return this.checkVersion; }
    

    /**
     * Each field starts from the defaults above. Setters store values without validation, zero and
     * negative numbers included, and return this for chaining.
     */
    public static final class Builder {

        private Auth auth;
        private String uri;

        /**
         * Stream transport settings.
         */
        private Stream.TRANSPORT transport = Stream.TRANSPORT.WEBSOCKET; 

        /**
         * Stream opentimeout override in seconds.
         */
        private Integer opentimeout_s =StreamCfg.OPENTIMEOUT_S_DEFAULT;
        
        /**
         * Stream reopen timeout in milliseconds
         */
        private Integer reopentimeout_ms = StreamCfg.REOPENTIMOUT_DEFAULT_MS;
        
        /**
         * Stream reopen max attempts override count.
         */
        private Integer reopenMaxAttempts = StreamCfg.REOPEN_MAX_ATTEMPTS_DEFAULT;
        
        /**
         * Reconnect timer is active if true. Used only when isSynchronousMessageProcessing = false
         */
        private Boolean isReconnectActive = StreamCfg.IS_RECONNECT_ACTIVE_DEFAULT;
        

        /**
         * Is always reopen stream even if auth failed
         */
        private Boolean isAlwaysReopen = StreamCfg.ALWAYS_REOPEN_DEFAULT;
        
        /**
         * Obtain all missed data when reconnecting to the stream.
         */
        private Boolean isReceiveAllMissedData = StreamCfg.RECEIVE_ALL_MISSED_DATA;
        
        /**
         * Obtain most recent missed data when reconnecting to the stream.
         */
        private Boolean isReceiveLatestMissedData = StreamCfg.RECEIVE_LATEST_MISSED_DATA;
        
        /**
         * Connection origin
         */
        public String connectionFrom = StreamCfg.CONNECTION_FROM_DEFAULT;
        
        /**
         * Message synchronous processing flag. If false then messages processed asynchronously.
         */
        private boolean isSynchronousMessageProcessing = StreamCfg.IS_SYNCHRONOUS_MESSAGE_PROCESSING_DEFAULT;
        
        /**
         * Received messages queue capacity
         */
        private int queueCapacity = StreamCfg.QUEUE_CAPACITY_DEFAULT;

        /**
         * Conflation override in milliseconds. 0 = disabled.
         */
        private Integer conflation_ms = Stream.CONFLATION.DEFAULT;
        
        /**
         * Whether excessive connection attempts are rejected.
         */
        private Boolean rejectExcessiveConnection = false;
        
        /**
         * Stream server version check flag.
         */
        private Boolean checkVersion = StreamCfg.CHECK_VERSION_DEFAULT;
        

        /**
         * Stream format override. 
         */
        private String format = FORMAT_DEFAULT;
        
        
        /**
         * New auth info
         * @param val value to use
         * @return builder
         */
        public final Builder auth(final Auth val) {
            this.auth = val;
            return this;
        }

        /**
         * Stream uri in a raw notation. 
         * @param val value to use
         * @return builder
         */
        public final Builder uri(final String val) {
            this.uri = val;
            return this;
        }
        
        /**
         * Stream transport settings.
         * @param val value to use
         * @return builder
         */
        public final Builder transport(final Stream.TRANSPORT val) {
            this.transport = val;
            return this;
        }
        
        /**
         * Stream opentimeout override in seconds.
         * @param val value to use
         * @return builder
         */
        public final Builder opentimeout_s(final Integer val) {
            this.opentimeout_s = val;
            return this;
        }


        /**
         * Stream reopentimeout override in milliseconds.
         * @param val value to use
         * @return builder
         */
        public final Builder reopentimeout_ms(final Integer val) {
            this.reopentimeout_ms = val;
            return this;
        }

        
        /**
         * Max reopen attempts override.
         * @param val value to use
         * @return builder
         */
        public final Builder reopenMaxAttempts(final Integer val) {
            this.reopenMaxAttempts = val;
            return this;
        }        
        

        
        /**
         * Reconnect timer is active if true. Used only when isSynchronousMessageProcessing = false
         * @param val value to use
         * @return builder
         */
        public final Builder isReconnectActive(final Boolean val) {
            this.isReconnectActive = val;
            return this;
        }

        
        /**
         * Is always reopen stream even if auth failed
         * @param val - value to use
         * @return builder
         */
        public final Builder isAlwaysReopen(final Boolean val) {
            this.isAlwaysReopen = val;
            return this;
        }
        
        /**
         * Will be used to obtain all missed data at old sessions. 
         * @param val as value
         * @return builder
         */
        public final Builder isReceiveAllMissedData(final Boolean val){
            this.isReceiveAllMissedData = val;
            return this;
        }
        
        /**
         * Will be used to obtain most recent data at old sessions.
         * @param val value to use
         * @return builder
         */
        public final Builder isReceiveLatestMissedData(final Boolean val){
            this.isReceiveLatestMissedData = val;
            return this;
        }

        /**
         * 
         * @param val - value to use
         * @return builder
         */
        public final Builder connectionFrom(final String val) {
            // Sets the connection origin, which defaults to "external".
            this.connectionFrom = val;
            return this;
        }
        
        /**
         * Message synchronous processing flag. If false then messages processed asynchronously.
         * 
         * @param val value to use
         * @return builder
         */
        public final Builder isSynchronousMessageProcessing(boolean val) {
            this.isSynchronousMessageProcessing = val;
            return this;
        }
        
        /**
         * Received messages queue capacity
         * 
         * @param val value to use
         * @return builder
         */
        public final Builder queueCapacity(int val) {
            this.queueCapacity = val;
            return this;
        }
        
        /**
         * Conflation override in milliseconds. 0 = disabled.
         * @param val value to use
         * @return builder
         */
        public final Builder conflation_ms(final Integer val) {
            this.conflation_ms = val;
            return this;
        }
        
        public final Builder rejectExcessiveConnection(final Boolean val) {
            this.rejectExcessiveConnection = val;
            return this;
        }
        
        /**
         * Stream server version check flag.
         * @param val value to use
         * @return builder
         */
        public final Builder checkVersion(final Boolean val) {
            this.checkVersion = val;
            return this;
        }
        
        /**
         * Stream format override.
         * @param val value to use
         * @return builder
         */
        public Builder format(final String val) {
            this.format = val;
            return this;
        }
        
        /**
         * Create new immutable StreamCfg instance from current object.
         * @return new immutable StreamCfg
         */
        public StreamCfg build() {
            // Copies the current values, so later Builder changes don't reach this instance. The
            // auth object itself is shared, not copied.
            StreamCfg obj = new StreamCfg();
            obj.auth = this.auth;
            obj.uri = this.uri;
            obj.transport = this.transport;
            obj.opentimeout_s = this.opentimeout_s;
            obj.reopentimeout_ms = this.reopentimeout_ms;
            obj.reopenMaxAttempts = this.reopenMaxAttempts;
            obj.conflation_ms = this.conflation_ms;
            obj.format = this.format;
            // Buffer sizes always take the 4096 defaults; they are not Builder options.
            obj.rxbuffersize = RXBUFFERSIZE_DEFAULT;
            obj.txbuffersize = TXBUFFERSIZE_DEFAULT;
            // Unboxes a Boolean into a boolean field, so a null passed to checkVersion throws
            // NullPointerException here.
            obj.checkVersion = this.checkVersion;
            // Boolean to Boolean, so null passes through unchanged; isReconnectActive below
            // behaves the same way.
            obj.rejectExcessiveConnection = this.rejectExcessiveConnection;
            obj.isSynchronousMessageProcessing = this.isSynchronousMessageProcessing;
            obj.isReconnectActive = this.isReconnectActive;
            obj.queueCapacity = this.queueCapacity;
            // These three lines also unbox, so a null from isAlwaysReopen or either missed-data
            // setter throws NullPointerException.
            obj.isAlwaysReopen = this.isAlwaysReopen;
            obj.isReceiveAllMissedData = this.isReceiveAllMissedData;
            obj.isReceiveLatestMissedData = this.isReceiveLatestMissedData;
            obj.connectionFrom = this.connectionFrom;
            return obj;
        }
    }
}
