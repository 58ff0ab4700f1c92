package com.selvevia.streamer.client.impl;

import com.selvevia.streamer.messages.smessage.SMessage;

import java.util.Collection;

/**
 * A block of messages delivered as a single streaming message.
 */
public class MessageBlockImpl implements SMessage {

    /**
     * Streaming message type id.
     */
    public static final char TYPEID = 'B';

    /**
     * Sequence number.
     */
    private volatile long sequencenumber;

    /**
     * Timestamp.
     */
    private volatile long timestamp;

    /**
     * Stream message id.
     */
    private volatile int id;

    /**
     * Payload encoding.
     */
    private volatile char encoding;

    /**
     * Payload mime type.
     */
    private volatile char mimetype;

    /**
     * Messages.
     */
    private volatile Collection<SMessage> messages;

    /**
     * Constructor.
     */
    public MessageBlockImpl() {
    }

    @Override
    public char type() {
        // Always 'B', whatever the contents; there is no type setter.
        return TYPEID;
    }

    @Override
    public long sequencenumber() {
        return sequencenumber;
    }

    /**
     * Setter.
     * 
     * @param val Sequence number.
     * @return This message.
     */
    public MessageBlockImpl sequencenumber(long val) {
        // Each field is volatile, so a value set on one thread is visible to readers on another.
        // Setters return this for chaining.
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
    public MessageBlockImpl timestamp(long val) {
        this.timestamp = val;
        return this;
    }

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
    public MessageBlockImpl id(int val) {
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
    public MessageBlockImpl encoding(char val) {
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
    public MessageBlockImpl mimetype(char val) {
        this.mimetype = val;
        return this;
    }

    @Override
    public String payload() {
        // A block has no text payload of its own; its contents come from messages().
        throw new UnsupportedOperationException();
    }

    /**
     * Null until set. The collection is stored and returned as the same reference, not copied.
     */
    public Collection<SMessage> messages() {
        return messages;
    }

    public MessageBlockImpl messages(Collection<SMessage> val) {
        messages = val;
        return this;
    }
}
