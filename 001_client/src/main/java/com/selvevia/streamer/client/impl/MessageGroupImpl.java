/*
 * Wraps a list of SMessages so that a group can travel where a single SMessage is expected. Only
 * getMessages() is usable; every SMessage accessor throws UnsupportedOperationException.
 */
package com.selvevia.streamer.client.impl;

import com.selvevia.streamer.messages.smessage.SMessage;

import java.util.List;

/**
 * A message container that carries a group of messages.
 */
public class MessageGroupImpl implements SMessage {
	
	private List<SMessage> messages;

	public MessageGroupImpl(List<SMessage> messages) {
		// The list reference is stored as given, so later changes made by the caller show through
		// getMessages().
		this.messages = messages;
	}

	public List<SMessage> getMessages() {
		return messages;
	}

	@Override
	public char type() {
		throw new UnsupportedOperationException();
	}

	@Override
	public long sequencenumber() {
		throw new UnsupportedOperationException();
	}

	@Override
	public long timestamp() {
		throw new UnsupportedOperationException();
	}

	@Override
	public int id() {
		throw new UnsupportedOperationException();
	}

	@Override
	public char encoding() {
		throw new UnsupportedOperationException();
	}

	@Override
	public char mimetype() {
		throw new UnsupportedOperationException();
	}

	@Override
	public String payload() {
		throw new UnsupportedOperationException();
	}

}
