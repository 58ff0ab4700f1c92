/*
 * Turns raw binary frames received through wasync into SMessage objects. One BlockDecoder, built
 * once with a sub-decoder per message kind, keeps its state across calls. decode feeds it the
 * frame in the chunks it accepts and pulls decoded entries after each chunk. It wraps them either
 * as single MessageImpl objects or as MessageBlockImpl groups. Each call returns one
 * MessageGroupImpl with everything completed from that frame, which is empty when the BlockDecoder
 * yields nothing.
 */
package com.selvevia.streamer.client.impl;

import com.selvevia.qitch.BlockDecoder;
import com.selvevia.qitch.DecodedStreamMessage;
import com.selvevia.streamer.messages.Encodings;
import com.selvevia.streamer.messages.MimeTypes;
import com.selvevia.streamer.messages.control.BaseResponse;
import com.selvevia.streamer.messages.control.qitch.ConnectResponseDecoder;
import com.selvevia.streamer.messages.control.qitch.ConnectionCloseDecoder;
import com.selvevia.streamer.messages.control.qitch.HeartbeatDecoder;
import com.selvevia.streamer.messages.control.qitch.InitialDataSentDecoder;
import com.selvevia.streamer.messages.control.qitch.MissedDataSentDecoder;
import com.selvevia.streamer.messages.control.qitch.ResubscribeMessageDecoder;
import com.selvevia.streamer.messages.control.qitch.SlowConnectionDecoder;
import com.selvevia.streamer.messages.control.qitch.StatsResponseDecoder;
import com.selvevia.streamer.messages.control.qitch.SubscribeResponseDecoder;
import com.selvevia.streamer.messages.control.qitch.UnsubscribeResponseDecoder;
import com.selvevia.streamer.messages.marketdata.qitch.AlertDecoder;
import com.selvevia.streamer.messages.marketdata.qitch.BookDeleteDecoder;
import com.selvevia.streamer.messages.marketdata.qitch.BookOrderDecoder;
import com.selvevia.streamer.messages.marketdata.qitch.DerivativeInfoDecoder;
import com.selvevia.streamer.messages.marketdata.qitch.IVGreeksDecoder;
import com.selvevia.streamer.messages.marketdata.qitch.ImbalanceStatusDecoder;
import com.selvevia.streamer.messages.marketdata.qitch.IntervalDecoder;
import com.selvevia.streamer.messages.marketdata.qitch.LastSaleDecoder;
import com.selvevia.streamer.messages.marketdata.qitch.LimitUpLimitDownDecoder;
import com.selvevia.streamer.messages.marketdata.qitch.MMQuoteDecoder;
import com.selvevia.streamer.messages.marketdata.qitch.NethousePositionDecoder;
import com.selvevia.streamer.messages.marketdata.qitch.PriceDataDecoder;
import com.selvevia.streamer.messages.marketdata.qitch.PurgeBookDecoder;
import com.selvevia.streamer.messages.marketdata.qitch.QuoteDecoder;
import com.selvevia.streamer.messages.marketdata.qitch.SymbolInfoDecoder;
import com.selvevia.streamer.messages.marketdata.qitch.SymbolStatusDecoder;
import com.selvevia.streamer.messages.marketdata.qitch.TradeDecoder;
import com.selvevia.streamer.messages.smessage.SMessage;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

import org.atmosphere.wasync.Decoder;
import org.atmosphere.wasync.Event;

public class QitchDecoder implements Decoder<byte[],SMessage> {

    /**
     * Shared by decode and wrapblock: decode feeds and drains it, and wrapblock takes the block
     * sequence number from it at the moment it wraps a group.
     */
    private final BlockDecoder decoder;

    /**
     * buffersize goes straight to the BlockDecoder builder; the ten control decoders and seventeen
     * market data decoders registered below are the message kinds this decoder is set up for.
     */
    public QitchDecoder(int buffersize) {
        this.decoder =
        new BlockDecoder.Builder(buffersize)
            .add(new HeartbeatDecoder())
            .add(new SubscribeResponseDecoder())
            .add(new UnsubscribeResponseDecoder())
            .add(new ConnectResponseDecoder())
            .add(new ConnectionCloseDecoder())
            .add(new StatsResponseDecoder())
            .add(new InitialDataSentDecoder())
            .add(new SlowConnectionDecoder())
            .add(new ResubscribeMessageDecoder())
            .add(new MissedDataSentDecoder())
            .add(new QuoteDecoder())
            .add(new PriceDataDecoder())
            .add(new LastSaleDecoder())
            .add(new TradeDecoder())
            .add(new BookOrderDecoder())
            .add(new BookDeleteDecoder())
            .add(new PurgeBookDecoder())
            .add(new MMQuoteDecoder())
            .add(new IntervalDecoder())
            .add(new NethousePositionDecoder ())
            .add(new SymbolInfoDecoder ())
            .add(new SymbolStatusDecoder ())
            .add(new DerivativeInfoDecoder())
            .add(new LimitUpLimitDownDecoder())
            .add(new IVGreeksDecoder())
            .add(new ImbalanceStatusDecoder())
            .add(new AlertDecoder())
            .build();
    }



    /**
     * The Event argument is not used; only the bytes matter. Entries completed by earlier frames
     * and still held by the BlockDecoder come out here too, because decode is asked after each
     * add.
     */
    public SMessage decode(Event e, byte[] bytes) {

        int remainingMessageLength = bytes.length;
        int addedBytes, currentIndex;
        List<SMessage> decodedMessages = new ArrayList<>();
        List<DecodedStreamMessage> decoded;

        currentIndex = 0;
        while (remainingMessageLength > 0) {

            // add reports how many bytes it did not take, so the difference is what it consumed:
            // with 100 bytes left and add returning 40, 60 bytes were taken, currentIndex moves on
            // by 60 and 40 remain for the next pass.
            addedBytes = remainingMessageLength - decoder.add(bytes, currentIndex, remainingMessageLength);
            currentIndex += addedBytes;
            remainingMessageLength -= addedBytes;
            // Asked after every chunk so that completed entries are taken out before more bytes go
            // in.
            decoded = decoder.decode();

            // null means nothing is complete yet; the loop keeps feeding and stops once every byte
            // of the frame has been accepted.
            if (decoded == null) {
                continue;
            }

            if (decoded.size() == 1 && decoded.get(0).getMessageCount() == 1) {
                // single message
                decodedMessages.add(wrap(decoded.get(0)));

            } else if (decoded.size() > 1) {
                for (int i = 0; i < decoded.size(); i++) {
                    if (decoded.get(i).getMessageCount() > 1) {
                        decodedMessages.add(wrapblock(decoded.subList(i + 1, i + decoded.get(i).getMessageCount())));
                        i += decoded.get(i).getMessageCount() - 1;
                    } else {
                        decodedMessages.add(wrap(decoded.get(i)));
                    }
                }

            } else {
                // message block, or a part of one: drain the decoder
                List<DecodedStreamMessage> messages = new ArrayList<DecodedStreamMessage>();
                // Reached when the one entry reports a message count other than one; it takes the
                // first entry of each list that decode returns, until decode returns null.
                do {
                    messages.add(decoded.get(0));
                    decoded = decoder.decode();
                } while (decoded != null);
                // The list holds at least one entry here, so wrapblock does not hit its
                // empty case.
                decodedMessages.add(wrapblock(messages));
            }

        }

        // Singles and blocks from this frame all go out in one group, in the order they were
        // wrapped.
        return new MessageGroupImpl(decodedMessages);

    }

    
    
    /**
     * Wraps each entry with wrap and groups them in a MessageBlockImpl stamped with the decoder's
     * current block sequence number and the local clock time; null or empty input gives null.
     */
    private SMessage wrapblock(Collection<DecodedStreamMessage> messages) {
        if (messages == null || messages.isEmpty()) {
            return null;
        }
        Collection<SMessage> wrapped = new ArrayList<SMessage>(messages.size());
        for (DecodedStreamMessage message : messages) {
            wrapped.add(wrap(message));
        }
        return new MessageBlockImpl()
                .sequencenumber(decoder.blocksequencenumber())
                .timestamp(System.currentTimeMillis())
                .encoding(Encodings.NONE_CHAR)
                .mimetype(MimeTypes.QITCH_CHAR)
                .messages(wrapped);
    }
    
    
    /**
     * Builds a MessageImpl that carries the already decoded object instead of a text payload,
     * tagged with no encoding and the QITCH mime type. Its sequence number is the entry's block
     * sequence number and its timestamp is the local time of wrapping.
     */
    private SMessage wrap(DecodedStreamMessage message) {
        MessageImpl wrapped = new MessageImpl()
                .sequencenumber(message.getBlockSequenceNumber())
                .timestamp(System.currentTimeMillis())
                .encoding(Encodings.NONE_CHAR)
                .mimetype(MimeTypes.QITCH_CHAR)
                .decodedpayload(message.getMessage());
        // Control responses carry the id of the request they answer; it becomes the message id,
        // the same id that TextPayloadDecoder copies back into a BaseResponse on the text path.
        if (message.getMessage() instanceof BaseResponse ) {
        	wrapped.id(((BaseResponse) message.getMessage()).getRequestId());
        }
        return wrapped;
    }
  
    
}
