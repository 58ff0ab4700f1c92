package com.selvevia.streamer.client.factory;

import com.selvevia.qitch.Preconditions;
import com.selvevia.streamer.client.StreamCfg;
import com.selvevia.streamer.client.impl.MessageDecoder;
import com.selvevia.streamer.client.impl.QitchDecoder;
import com.selvevia.streamer.messages.MimeTypes;

import org.atmosphere.wasync.Decoder;

/**
 * Creates the appropriate {@link Decoder} to handle payloads coming *from* the streamer server.
 */
public class DecoderProvider {
	/**
	 * "application/qitch" gets a QitchDecoder sized by cfg.rxbuffersize(). Any other format,
	 * including null, gets a MessageDecoder.
	 */
	public Decoder get(final StreamCfg cfg) {
		Preconditions.checkNotNull(cfg);
		if (MimeTypes.QITCH.equals(cfg.format())) return new QitchDecoder(cfg.rxbuffersize());
		else return new MessageDecoder();
	}
}
