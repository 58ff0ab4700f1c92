/*
 * Checks that SMessageEncoder and SMessageDecoder agree on a message with a null payload. The
 * encoded text is the 63-character header alone, and decoding returns the sequence number 7 and id
 * 3 with an empty payload.
 */
package com.selvevia.streamer.messages.smessage;

import static org.junit.Assert.assertEquals;

import com.selvevia.streamer.messages.Encodings;
import com.selvevia.streamer.messages.MimeTypes;
import com.selvevia.streamer.messages.smessage.v1.SMessage_1;

import org.junit.Test;

public class SMessageCodecTest {

    @Test
    public void aMessageWithoutPayloadIsItsHeaderAlone() throws Exception {
        String text = new SMessageEncoder().encode(new SMessage_1(7, 1700000000000L, 3, Encodings.NONE_CHAR, MimeTypes.QITCH_CHAR, null));
        assertEquals(63, text.length());
        SMessage back = new SMessageDecoder().decode(text);
        assertEquals(7, back.sequencenumber());
        assertEquals(3, back.id());
        assertEquals("", back.payload());
    }
}
