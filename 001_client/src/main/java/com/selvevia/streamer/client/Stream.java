package com.selvevia.streamer.client;

import com.selvevia.streamer.messages.control.ConnectResponse;
import com.selvevia.streamer.messages.control.ExchangeSubscribeResponse;
import com.selvevia.streamer.messages.control.ExchangeUnsubscribeResponse;
import com.selvevia.streamer.messages.control.StatsResponse;
import com.selvevia.streamer.messages.control.SubscribeResponse;
import com.selvevia.streamer.messages.control.UnsubscribeResponse;

/**
 * The core market data stream interface for managing connection and subscriptions.
 */

public interface Stream {
    
    /**
     * Transport enum.
     */
    public static enum TRANSPORT {
        
        /**
         * WEBSOCKET transport
         */
        WEBSOCKET, 
        
        /**
         * STREAMING transport
         */
        STREAMING };
    
    /**
     * BROKEN marks a disconnect, separate from CLOSED after close(). Per OnClose, a closed stream
     * is reopened by calling open again.
     */
    public static enum STATE {
        /**
         * Internal state for the object before open() call.
         */
        NEW,
        /**
         * Initial client internal state while opening.
         */
        OPENING,
        /**
         * Stream is opened by the client.
         * 
         */
        OPEN,
        /**
         * Stream is being reopened by the client.
         */
        REOPENING,
        /**
         * Stream is closing
         */
        CLOSING,
        /**
         * STREAM is closed by the client.
         */
        CLOSED,
        /**
         * STREAM is disconnected
         */
        BROKEN, 
        ;
    };
    
    /**
     * Boxed so that null can mean the server default; NONE is 0, which turns conflation off.
     */
    public static interface CONFLATION {
        
        /** disable conflation */
        Integer NONE = Integer.valueOf(0);
        
        /** use server default */
        Integer DEFAULT = null;
    }
    
    /**
     * Callback function to call
     * @param onMessage handler
     */
    void onmessage(final OnMessage<?> onMessage);

    
    /**
     * Error event callback function
     * @param onError error handler
     */
    void onerror(final OnError onError);
    
    /**
     * Control messages go here, separate from the data messages set through onmessage.
     */
    void onctrlmessage(final OnMessage<?> onMessage);
    
    /**
     * Returns the ConnectResponse directly and throws on failure, unlike the other requests, which
     * answer through OnResponse.
     */
    ConnectResponse open(final StreamCfg cfg) throws StreamException;
    
    /**
     * Results come only through onResponse; the call itself returns nothing.
     */
    void subscribe(final Subscription subscription, final OnResponse<SubscribeResponse> onResponse);

    void unsubscribe(final Subscription unsubscription, final OnResponse<UnsubscribeResponse> onResponse);
    
    void getSessionStats(final OnResponse<StatsResponse> onResponse);
    
    void subscribeExchange(final ExchangeSubscription subscription, final OnResponse<ExchangeSubscribeResponse> onResponse);
    
    void unsubscribeExchange(final ExchangeSubscription unsubscription, final OnResponse<ExchangeUnsubscribeResponse> onResponse);

    /**
     * Close the stream asynchronously, then if successful, call callback function.
     * @param onClose onClose callback
     */
    void close(final OnClose onClose);
    
    /**
     * Poll this to notice a closed stream before calling open again.
     */
    STATE state();

    /**
     * Stream Consolidated symbol. E.g.: GOOG:CC for GOOG.
     * Consolidated and Regional symbols are linked. Regional symbol is a foundation of Consolidated Symbol. 
     */
    static final String CONSOLIDATED_SYMBOL_SUFFIX = ":CC";
    /**
     * Entitlements coefficient for consolidated symbols.
     * This internal implementation purpose only.
     */
    static final int CONSOLIDATED_SYMBOL_ENTITLEMENTS_COEFFICIENT = 14;
    
}
