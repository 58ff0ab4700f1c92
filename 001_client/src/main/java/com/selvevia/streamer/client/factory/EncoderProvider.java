/*
 * Picks the encoder for messages sent to the server from the config's format. QITCH gets a block
 * encoder, and anything else, including a null format, gets the SMessage-based MessageEncoder. A
 * null cfg throws NullPointerException.
 */
package com.selvevia.streamer.client.factory;

import com.selvevia.qitch.BlockEncoder;
import com.selvevia.streamer.client.StreamCfg;
import com.selvevia.streamer.client.impl.MessageEncoder;
import com.selvevia.streamer.client.impl.QitchEncoder;
import com.selvevia.streamer.messages.MimeTypes;
import com.selvevia.streamer.messages.control.FlowMessage;
import com.selvevia.streamer.messages.control.StatsMessage;
import com.selvevia.streamer.messages.control.SubscribeMessage;
import com.selvevia.streamer.messages.control.qitch.FlowMessageEncoder;
import com.selvevia.streamer.messages.control.qitch.StatsMessageEncoder;
import com.selvevia.streamer.messages.control.qitch.SubscribeMessageEncoder;
import com.selvevia.streamer.messages.smessage.SMessageEncoder;

import org.atmosphere.wasync.Encoder;

/**
 * Creates the appropriate {@link Encoder} to handle payloads going *to* the streamer server.
 */
public class EncoderProvider {
	public Encoder get(final StreamCfg cfg) {
		if (MimeTypes.QITCH.equals(cfg.format())) return new QitchEncoder(qitch());
		else return new MessageEncoder(new SMessageEncoder());
	}

	/**
	 * Builds a new block encoder on every call, with encoders registered for just three outgoing
	 * control types: subscribe, flow and stats messages.
	 */
	private BlockEncoder qitch() {
		return new BlockEncoder.Builder().encoder(new com.selvevia.qitch.MessageEncoder.Builder()
			.add(SubscribeMessage.class, new SubscribeMessageEncoder())
			.add(FlowMessage.class, new FlowMessageEncoder())
			.add(StatsMessage.class, new StatsMessageEncoder())
		.build()).build();
	}
}
