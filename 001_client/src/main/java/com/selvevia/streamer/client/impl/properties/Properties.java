package com.selvevia.streamer.client.impl.properties;

import com.fasterxml.jackson.annotation.JsonProperty;

/**
 * A list of all the properties for STOMP protocol once connected to streamer
 *
 */

public class Properties {

    /**
     * Jackson binds every field here by its own name, because the accessors below have no get
     * prefix and would not be found as bean properties. Renaming a field changes the JSON key it
     * is read from, and a key missing from the input leaves that field null.
     */
    @JsonProperty
    private String sid_headername;

    @JsonProperty
    private String token_headername;

    @JsonProperty
    private String wmid_headername;

    @JsonProperty
    private String version_headername;

    @JsonProperty
    private String version;

    @JsonProperty
    private String conflation_headername;

    @JsonProperty
    private String format_headername;

    @JsonProperty
    private String library_headername;

    @JsonProperty
    private String libraryName;

    /**
     * From here on the names mix the _headername and Headername suffixes. The JSON key must match
     * each spelling exactly, or the field stays null.
     */
    @JsonProperty
    private String rejectExcessiveConnectionHeadername;

    @JsonProperty
    private String websocketExtensionsHeadername;

    @JsonProperty
    private String websocketExtension;

    @JsonProperty
    private String stompSid_headername;

    @JsonProperty
    private String previousConnectionId_headername;

    @JsonProperty
    private String isReconnectionActive_headername;

    @JsonProperty
    private String isAlwaysReopen_headername;

    @JsonProperty
    private String isReceiveAllMissedData_headername;

    @JsonProperty
    private String isReceiveLatestMissedData_headername;

    @JsonProperty
    private String connectionFrom_headername;

    @JsonProperty
    private String stompWmid_headername;

    @JsonProperty
    private String stompToken_headername;

    /**
     * @return the value related to the name on the property file
     * @see Properties class
     */
    public String sid_headername() {
        return sid_headername;
    }

    /**
     * @return the value related to the name on the property file
     * @see Properties class
     */
    public String token_headername() {
        return token_headername;
    }

    /**
     * @return the value related to the name on the property file
     * @see Properties class
     */
    public String wmid_headername() {
        return wmid_headername;
    }

    /**
     * @return the value related to the name on the property file
     * @see Properties class
     */
    public String version_headername() {
        return version_headername;
    }

    /**
     * @return the value related to the name on the property file
     * @see Properties class
     */
    public String version() {
        return version;
    }

    /**
     * @return the value related to the name on the property file
     * @see Properties class
     */
    public String conflation_headername() {
        return conflation_headername;
    }

    /**
     * @return the value related to the name on the property file
     * @see Properties class
     */
    public String format_headername() {
        return format_headername;
    }

    /**
     * @return the value related to the name on the property file
     * @see Properties class
     */
    public String library_headername() {
        return library_headername;
    }

    /**
     * @return the value related to the name on the property file
     * @see Properties class
     */
    public String libraryName() {
        return libraryName;
    }

    /**
     * Only libraryName, the two websocket extension values and three header names have setters and
     * can be replaced after loading. Every other value keeps what deserialization put in it.
     */
    public void setLibraryName(String libraryName) {
        this.libraryName = libraryName;
    }

    /**
     * @return the value related to the name on the property file
     * @see Properties class
     */
    public String rejectExcessiveConnectionHeadername() {
        return rejectExcessiveConnectionHeadername;
    }

    /**
     * @return the value related to the name on the property file
     * @see Properties class
     */
    public String websocketExtensionsHeadername() {
        return websocketExtensionsHeadername;
    }

    public void setWebsocketExtensionsHeadername(String websocketExtensionsHeadername) {
        this.websocketExtensionsHeadername = websocketExtensionsHeadername;
    }

    /**
     * @return the value related to the name on the property file
     * @see Properties class
     */
    public String websocketExtension() {
        return websocketExtension;
    }

    public void setWebsocketExtension(String websocketExtension) {
        this.websocketExtension = websocketExtension;
    }

    /**
     * @return the value related to the name on the property file
     * @see Properties class
     */
    public String stompSid_headername() {
        return stompSid_headername;
    }

    /**
     * @return the value related to the name on the property file
     * @see Properties class
     */
    public String previousConnectionId_headername() {
        return previousConnectionId_headername;
    }

    /**
     * Despite its name, this writes previousConnectionId_headername, the value returned by
     * previousConnectionId_headername(). There is no reconnectionHeaderName field.
     */
    public void setReconnectionHeaderName(String reconnectionHeaderName) {
        this.previousConnectionId_headername = reconnectionHeaderName;
    }

    /**
     * @return the value related to the name on the property file
     * @see Properties class
     */
    public String isReconnectionActive_headername() {
        return isReconnectionActive_headername;
    }

    /**
     * @return the value related to the name on the property file
     * @see Properties class
     */
    public String isAlwaysReopen_headername() {
        return isAlwaysReopen_headername;
    }

    /**
     * The target is the header name returned by isReconnectionActive_headername(), not a flag.
     */
    public void setIsReconnectionActive_headername(String isReconnectionActive_headername) {
        this.isReconnectionActive_headername = isReconnectionActive_headername;
    }

    /**
     * @return the value related to the name on the property file
     * @see Properties class
     */
    public String isReceiveAllMissedData_headername() {
        return isReceiveAllMissedData_headername;
    }

    /**
     * @return the value related to the name on the property file
     * @see Properties class
     */
    public String isReceiveLatestMissedData_headername() {
        return isReceiveLatestMissedData_headername;
    }

    /**
     * @return the value related to the name on the property file
     * @see Properties class
     */
    public String connectionFrom_headername() {
        return connectionFrom_headername;
    }

    public void setConnectionFrom_headername(String connectionFrom_headername) {
        this.connectionFrom_headername = connectionFrom_headername;
    }

    /**
     * @return the value related to the name on the property file
     * @see Properties class
     */
    public String stompWmid_headername() {
        return stompWmid_headername;
    }

    /**
     * @return the value related to the name on the property file
     * @see Properties class
     */
    public String stompToken_headername() {
        return stompToken_headername;
    }
}
