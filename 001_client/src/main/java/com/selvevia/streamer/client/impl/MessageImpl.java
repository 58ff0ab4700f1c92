package com.selvevia.streamer.client.impl;

import com.selvevia.streamer.messages.smessage.LongSequence;
import com.selvevia.streamer.messages.smessage.SMessage;
import com.selvevia.streamer.messages.smessage.SMessageCodec;
import com.selvevia.streamer.messages.smessage.UShortId;

/**
 * Streaming message implementation.
 */
final class MessageImpl implements SMessage {

    /**
     * Constructor.
     */
    public MessageImpl() {
    }

    /**
     * The message type.
     * 
     * @see SMessage
     */
    private volatile char type = SMessageCodec.TYPE_1;

    @Override
    public char type() {
        // Returns '1' until type(char) sets another value.
        return type;
    }

    /**
     * Setter.
     * 
     * @param val Message type.
     * @return This message.
     */
    final MessageImpl type(char val) {
        // Setters are package-private and chainable; only decodedpayload is public.
        type = val;
        return this;
    }

    /**
     * Sequence number.
     */
    private volatile long sequencenumber = LongSequence.NULL_VALUE;

    /**
     * Timestamp.
     */
    private volatile long timestamp;

    @Override
    public long sequencenumber() {
        // Until set, this is LongSequence.NULL_VALUE rather than 0.
        return sequencenumber;
    }

    /**
     * Setter.
     * 
     * @param val Sequence number.
     * @return This message.
     */
    final MessageImpl sequencenumber(long val) {
        sequencenumber = val;
        return this;
    }

    @Override
    public long timestamp() {
        return timestamp;
    }

    /**
     * Setter.
     * 
     * @param val Timestamp.
     * @return This message.
     */
    final MessageImpl timestamp(long val) {
        this.timestamp = val;
        return this;
    }

    /**
     * Stream message id.
     */
    private volatile int id = 0;

    /**
     * Payload encoding.
     */
    private volatile char encoding;

    /**
     * Payload mime type.
     */
    private volatile char mimetype;

    /**
     * Payload.
     */
    private volatile String payload;
    
    /**
     * For messages that are decoded into a useful object.
     */
    private volatile Object decodedpayload;

    @Override
    public int id() {
        return id;
    }

    /**
     * Setter.
     * 
     * @param val Message id.
     * @return This message.
     */
    final MessageImpl id(int val) {
        // Validated by UShortId.check before being stored; no other setter validates its value.
        UShortId.check(val);
        this.id = val;
        return this;
    }

    @Override
    public char encoding() {
        return encoding;
    }

    /**
     * Setter.
     * 
     * @param val Message encoding.
     * @return This message.
     */
    final MessageImpl encoding(char val) {
        this.encoding = val;
        return this;
    }

    @Override
    public char mimetype() {
        return mimetype;
    }

    /**
     * Setter.
     * 
     * @param val Message mime type.
     * @return This message.
     */
    final MessageImpl mimetype(char val) {
        this.mimetype = val;
        return this;
    }

    @Override
    public String payload() {
        // Independent of decodedpayload: either can be null while the other is set.
        return payload;
    }

    /**
     * Setter.
     * 
     * @param val Message payload.
     * @return This message.
     */
    final MessageImpl payload(String val) {
        this.payload = val;
        return this;
    }

    /**
     * Get the decoded payload.
     * 
     * @return The object that was created by decoding the payload.
     */
    public Object decodedpayload() {
        return decodedpayload;
    }

    /**
     * Setter.
     * 
     * @param val The message.
     * @return This message.
     */
    public MessageImpl decodedpayload(Object val) {
        // This is the only field DecodedPayloadDecoder reads.
        decodedpayload = val;
        return this;
    }
}
