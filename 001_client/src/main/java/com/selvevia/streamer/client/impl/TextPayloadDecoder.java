/*
 * Decodes text-framed SMessages in two steps chosen by the message's own tags. The encoding
 * character picks how the payload string becomes bytes: plain UTF-8 or Base64. The mime type
 * character picks how those bytes become an object: JSON into a CtrlMessage, or QMCI binary
 * through QmciMessageFactory. Both lookups happen before any work, so an unknown encoding or mime
 * type returns null without touching the payload.
 */
package com.selvevia.streamer.client.impl;

import com.fasterxml.jackson.databind.ObjectMapper;
import com.google.common.base.Preconditions;
import com.selvevia.streamer.messages.Encodings;
import com.selvevia.streamer.messages.MimeTypes;
import com.selvevia.streamer.messages.control.BaseResponse;
import com.selvevia.streamer.messages.control.CtrlMessage;
import com.selvevia.streamer.messages.qmci.QmciWireformat;
import com.selvevia.streamer.messages.smessage.SMessage;

import java.io.IOException;
import java.io.UnsupportedEncodingException;
import java.nio.ByteBuffer;
import java.util.HashMap;
import java.util.Map;

import org.apache.commons.codec.binary.Base64;

public final class TextPayloadDecoder implements PayloadDecoder {

    private interface Decode {
        byte[] decode(String text) throws UnsupportedEncodingException;
    }


    private interface Read {
        Object read(byte[] bytes) throws IOException;
    }

    private final QmciMessageFactory qmci;
    private final ObjectMapper json;

    /**
     * Fixed to UTF-8 and used by the NONE decoder; getBytes with a charset name throws
     * UnsupportedEncodingException only for an unknown charset.
     */
    private final String textencoding;
    private final Map<Character,Decode> decoders;
    private final Map<Character,Read> readers;

    public TextPayloadDecoder(QmciMessageFactory qmci, ObjectMapper json) {
        Preconditions.checkNotNull(qmci);
        Preconditions.checkNotNull(json);

        this.qmci = qmci;
        this.json = json;

        this.textencoding = "UTF-8";
        this.decoders = new HashMap<Character,Decode>();

        decoders.put(Encodings.NONE_CHAR, new Decode() {
            @Override public byte[] decode(String text) throws UnsupportedEncodingException {
                return text!=null? text.getBytes(textencoding) : null;
            }
        });

        decoders.put(Encodings.BASE64_CHAR, new Decode() {
            @Override public byte[] decode(String text) {
                return text!=null? Base64.decodeBase64(text) : null;
            }
        });

        this.readers = new HashMap<Character,Read>();
        readers.put(MimeTypes.JSON_CHAR, new Read() {
            @Override public Object read(byte[] bytes) throws IOException {
                return bytes!=null? json.readValue(bytes, CtrlMessage.class) : null;
            }
        });

        readers.put(MimeTypes.QMCI_CHAR, new Read() {
            @Override public Object read(byte[] bytes) {
                // The wrapped bytes get the QMCI wire byte order before the factory reads the type
                // byte and hands the rest on.
                return bytes!=null? qmci.create(ByteBuffer.wrap(bytes).order(QmciWireformat.BYTE_ORDER)) : null;
            }
        });
    }



    @Override
	public final Object decode(SMessage in) throws IOException {

        if (in == null || in.payload() == null) {
            return null;
        }

        Decode d = decoders.get(in.encoding());
        if (d == null) {
            return null;
        }

        Read read = readers.get(in.mimetype());
        if (read == null) {
            return null;
        }
        
        // Runs only after both lookups succeeded; a reader returning null, as the QMCI factory
        // does for an unregistered type, passes through as null.
        Object decoded = read.read(d.decode(in.payload())); 
        // Copies the message id into the response's request id, the reverse of QitchDecoder.wrap
        // on the binary path.
        if (decoded instanceof BaseResponse) {
        	((BaseResponse) decoded).setRequestId(in.id());
        }

        return decoded;

    }



}
