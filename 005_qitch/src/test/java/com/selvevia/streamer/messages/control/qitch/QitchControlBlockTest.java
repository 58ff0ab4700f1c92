/*
 * Runs control messages through whole QITCH blocks in both directions. The client's encoder feeds
 * a server decoder with subscribe and flow messages, and a server encoder feeds the client's
 * decoder with heartbeat, connect response and missed-data messages. The tests cover a block split
 * across two add calls, sequence numbers above the int range, and a block of three entries drained
 * one per decode with a second block left over. They also cover reuse of an encode buffer, entries
 * with no registered decoder, and the errors for an unregistered message class and for a block
 * length below the 12-byte header.
 */
package com.selvevia.streamer.messages.control.qitch;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import com.selvevia.qitch.BlockDecoder;
import com.selvevia.qitch.BlockEncoder;
import com.selvevia.qitch.DecodedStreamMessage;
import com.selvevia.qitch.MessageEncoder;
import com.selvevia.streamer.messages.control.Action;
import com.selvevia.streamer.messages.control.ConnectResponse;
import com.selvevia.streamer.messages.control.FlowMessage;
import com.selvevia.streamer.messages.control.Heartbeat;
import com.selvevia.streamer.messages.control.MissedDataSent;
import com.selvevia.streamer.messages.control.StatsMessage;
import com.selvevia.streamer.messages.control.SubscribeMessage;
import com.selvevia.streamer.messages.market.MarketdataType;

import java.util.Arrays;
import java.util.Date;
import java.util.List;

import org.junit.Test;

/**
 * The control codecs framed in blocks, joined to the block encoder and decoder as the client joins
 * them (EncoderProvider, QitchDecoder) and as a server joins the other direction.
 */
public class QitchControlBlockTest {

    // as EncoderProvider builds it
    private static BlockEncoder clientEncoder() {
        // Only these three classes have encoders, so encoding a Heartbeat with this encoder throws
        // IllegalArgumentException, as the last test checks.
        return new BlockEncoder.Builder().encoder(new MessageEncoder.Builder()
            .add(SubscribeMessage.class, new SubscribeMessageEncoder())
            .add(FlowMessage.class, new FlowMessageEncoder())
            .add(StatsMessage.class, new StatsMessageEncoder())
        .build()).build();
    }

    /**
     * The split test passes 16 here, less than the 105-byte block it must still decode whole.
     */
    private static BlockDecoder serverDecoder(int buffersize) {
        return new BlockDecoder.Builder(buffersize)
            .add(new SubscribeMessageDecoder())
            .add(new FlowMessageDecoder())
            .add(new StatsMessageDecoder())
            .build();
    }

    private static BlockEncoder serverEncoder() {
        return new BlockEncoder.Builder().encoder(new MessageEncoder.Builder()
            .add(Heartbeat.class, new HeartbeatEncoder())
            .add(ConnectResponse.class, new ConnectResponseEncoder())
            .add(MissedDataSent.class, new MissedDataSentEncoder())
        .build()).build();
    }

    // the control part of QitchDecoder, which leaves MissedDataSent out
    private static BlockDecoder clientDecoder() {
        // Having no MissedDataSent decoder, this decoder skips such entries and leaves them out of
        // the message count.
        return new BlockDecoder.Builder(4096)
            .add(new HeartbeatDecoder())
            .add(new ConnectResponseDecoder())
            .build();
    }

    private static SubscribeMessage subscribe() {
        SubscribeMessage msg = new SubscribeMessage();
        msg.setId(7);
        msg.setAction(Action.SUBSCRIBE);
        msg.setMimetype("application/qitch");
        msg.setSkipHeavyInitialLoad(true);
        msg.setSymbols("AAPL", "MSFT");
        msg.setTypes(MarketdataType.QUOTE);
        return msg;
    }

    private static Heartbeat heartbeat(long millis) {
        Heartbeat hb = new Heartbeat();
        hb.setTimestamp(new Date(millis));
        return hb;
    }

    private static DecodedStreamMessage single(List<DecodedStreamMessage> decoded) {
        assertEquals(1, decoded.size());
        return decoded.get(0);
    }

    @Test
    public void subscribeRequestReachesServerIntact() {
        // Block sequence 5 goes in the block header; 105 bytes is the 12-byte block header, the
        // 5-byte entry header and 88 payload bytes.
        byte[] frame = clientEncoder().encode(5, 0, subscribe());
        // 12-byte header, 5-byte entry header, 35 + 2 * 26 + 1 payload bytes
        assertEquals(105, frame.length);
        BlockDecoder decoder = serverDecoder(4096);

        // add returns how many of the given bytes it did not take, so 0 means the whole frame went
        // in.
        assertEquals(0, decoder.add(frame, 0, frame.length));
        DecodedStreamMessage entry = single(decoder.decode());
        assertEquals(5, entry.getBlockSequenceNumber());
        assertEquals(1, entry.getMessageCount());
        SubscribeMessage got = (SubscribeMessage) entry.getMessage();
        assertEquals(7, got.getId());
        assertSame(Action.SUBSCRIBE, got.getAction());
        assertEquals("application/qitch", got.getMimetype());
        assertTrue(got.getSkipHeavyInitialLoad());
        // Conflation was never set and comes back null, not 0.
        assertNull(got.getConflation());
        assertArrayEquals(new String[] {"AAPL", "MSFT"}, got.getSymbols());
        assertArrayEquals(new MarketdataType[] {MarketdataType.QUOTE}, got.getTypes());
        // The block held one entry, so a further decode has nothing left and returns null.
        assertNull(decoder.decode());
    }

    @Test
    public void splitBlockIsDecodedOnlyOnceItsLastByteArrives() {
        byte[] frame = clientEncoder().encode(6, 0, subscribe());
        // the buffer is smaller than the block, and the cut falls inside the header
        BlockDecoder decoder = serverDecoder(16);

        // Three bytes do not even hold the four-byte length field, so nothing can be decoded yet.
        assertEquals(0, decoder.add(frame, 0, 3));
        assertNull(decoder.decode());
        // The rest of the frame completes the block; the decoder must join both pieces despite
        // being built with size 16.
        assertEquals(0, decoder.add(frame, 3, frame.length - 3));
        DecodedStreamMessage entry = single(decoder.decode());
        assertEquals(6, entry.getBlockSequenceNumber());
        assertArrayEquals(new String[] {"AAPL", "MSFT"}, ((SubscribeMessage) entry.getMessage()).getSymbols());
    }

    @Test
    public void flowSequenceAboveIntRangeRoundTripsAsUint32() {
        FlowMessage flow = new FlowMessage();
        flow.setSequence(4000000000L);
        // 3000000000 and 4000000000 both exceed the int maximum, so the block sequence and the
        // flow sequence must be carried as unsigned 32-bit values and read back as longs.
        byte[] frame = clientEncoder().encode(3000000000L, 0, flow);
        BlockDecoder decoder = serverDecoder(4096);

        decoder.add(frame, 0, frame.length);
        DecodedStreamMessage entry = single(decoder.decode());
        assertEquals(3000000000L, entry.getBlockSequenceNumber());
        assertEquals(4000000000L, ((FlowMessage) entry.getMessage()).getSequence());
    }

    @Test
    public void blockOfSeveralIsDrainedOneEntryPerDecodeUpToItsEnd() {
        ConnectResponse connect = new ConnectResponse();
        connect.setCode(200);
        connect.setMaxEntitlementsPerSubscription(500);
        // encodeblock puts all three messages in one block with sequence 9. next is a separate
        // one-entry block with sequence 10, and the two are joined into a single input.
        byte[] block = serverEncoder().encodeblock(9, 0, Arrays.asList(heartbeat(1000), connect, heartbeat(2000)));
        byte[] next = serverEncoder().encode(10, 0, heartbeat(3000));
        byte[] frame = Arrays.copyOf(block, block.length + next.length);
        System.arraycopy(next, 0, frame, block.length, next.length);
        BlockDecoder decoder = clientDecoder();

        // add stops at the end of the first block
        assertEquals(next.length, decoder.add(frame, 0, frame.length));
        Object[] got = new Object[3];
        // Each decode gives one entry, and every entry reports the block's sequence 9 and its
        // count of 3.
        for (int i = 0; i < 3; i++) {
            DecodedStreamMessage entry = single(decoder.decode());
            assertEquals(9, entry.getBlockSequenceNumber());
            assertEquals(3, entry.getMessageCount());
            got[i] = entry.getMessage();
        }
        assertNull(decoder.decode());
        // After draining, the decoder still reports the sequence of the block it last read.
        assertEquals(9, decoder.blocksequencenumber());
        assertEquals(1000, ((Heartbeat) got[0]).getTimestamp().getTime());
        assertEquals(200, ((ConnectResponse) got[1]).getCode());
        assertEquals(500, ((ConnectResponse) got[1]).getMaxEntitlementsPerSubscription());
        assertEquals(2000, ((Heartbeat) got[2]).getTimestamp().getTime());

        // The bytes that add returned as not taken are fed on their own and now form a whole
        // block.
        assertEquals(0, decoder.add(frame, block.length, next.length));
        DecodedStreamMessage entry = single(decoder.decode());
        assertEquals(10, entry.getBlockSequenceNumber());
        assertEquals(1, entry.getMessageCount());
    }

    @Test
    public void connectResponseWithUnsetFieldsLeavesNothingOfTheLastOneInAReusedBuffer() {
        ConnectResponse full = new ConnectResponse();
        full.setFlowControlCheckInterval(10);
        full.setConflationMs(250);
        full.setRejectExcessiveConnection(true);
        // The buffer is exactly one ConnectResponse long. The second encode over the first must
        // write every field, so the unset ones read 0 and false instead of 10, 250 and true.
        byte[] buffer = new byte[ConnectResponseDef.LENGTH];
        new ConnectResponseEncoder().encode(buffer, 0, full);
        new ConnectResponseEncoder().encode(buffer, 0, new ConnectResponse());
        ConnectResponse got = new ConnectResponseDecoder().decode(buffer, 0, buffer.length);
        assertEquals(Integer.valueOf(0), got.getFlowControlCheckInterval());
        assertEquals(Integer.valueOf(0), got.getConflationMs());
        assertEquals(Boolean.FALSE, got.getRejectExcessiveConnection());
    }

    @Test
    public void entriesOfUnregisteredTypesAreSkippedAndNotCounted() {
        // The client decoder has no MissedDataSent decoder, so only the heartbeat comes out and
        // the message count is 1, not 2.
        byte[] frame = serverEncoder().encodeblock(11, 0, Arrays.asList(new MissedDataSent(3), heartbeat(4000)));
        BlockDecoder decoder = clientDecoder();

        decoder.add(frame, 0, frame.length);
        DecodedStreamMessage entry = single(decoder.decode());
        assertEquals(1, entry.getMessageCount());
        assertEquals(4000, ((Heartbeat) entry.getMessage()).getTimestamp().getTime());
        assertNull(decoder.decode());
    }

    @Test
    public void payloadWithoutEncoderAndCorruptBlockLengthAreRejected() {
        try {
            clientEncoder().encode(1, 0, heartbeat(1000));
            fail("no encoder is registered for Heartbeat");
        } catch (IllegalArgumentException expected) {
        }
        try {
            // The first four bytes give a block length of 11, less than the 12-byte header, which
            // add rejects with IllegalArgumentException.
            serverDecoder(4096).add(new byte[] {0, 0, 0, 11, 0, 0, 0, 1}, 0, 8);
            fail("a block is at least its 12-byte header");
        } catch (IllegalArgumentException expected) {
        }
    }
}
