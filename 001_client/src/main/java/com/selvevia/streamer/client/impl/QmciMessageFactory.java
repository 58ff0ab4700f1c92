package com.selvevia.streamer.client.impl;

import com.selvevia.datacache.messaging.impl.Alert;
import com.selvevia.datacache.messaging.impl.BookDelete;
import com.selvevia.datacache.messaging.impl.BookOrder;
import com.selvevia.datacache.messaging.impl.DerivativeInfo;
import com.selvevia.datacache.messaging.impl.IVGreeks;
import com.selvevia.datacache.messaging.impl.ImbalanceStatus;
import com.selvevia.datacache.messaging.impl.Interval;
import com.selvevia.datacache.messaging.impl.LimitUpLimitDown;
import com.selvevia.datacache.messaging.impl.MMQuote;
import com.selvevia.datacache.messaging.impl.NethousePosition;
import com.selvevia.datacache.messaging.impl.PriceData;
import com.selvevia.datacache.messaging.impl.PurgeBook;
import com.selvevia.datacache.messaging.impl.Quote;
import com.selvevia.datacache.messaging.impl.Trade;
import com.selvevia.streamer.messages.qmci.Dividend;
import com.selvevia.streamer.messages.qmci.LastSale;
import com.selvevia.streamer.messages.qmci.News;
import com.selvevia.streamer.messages.qmci.NewsCmdFilter;
import com.selvevia.streamer.messages.qmci.NewsErrorMessage;
import com.selvevia.streamer.messages.qmci.SymbolInfo;
import com.selvevia.streamer.messages.qmci.SymbolStatus;

import java.nio.ByteBuffer;
import java.util.HashMap;
import java.util.Map;

/**
 * Chooses a decoder by the first byte of a QMCI binary buffer. That decoder then reads the rest of
 * the buffer.
 */
public final class QmciMessageFactory {

    private interface Factory {
        Object create(ByteBuffer bytes);
    }



    /**
     * Written only in the constructor and never after. Keys are type codes after the high bit is
     * cleared.
     */
    private final Map<Integer,Factory> factories = new HashMap<>();


    /**
     * HashMap.put replaces silently. If LimitUpLimitDown.MSG_TYPE or ImbalanceStatus.MSG_TYPE
     * equals a literal key, the later registration wins.
     */
    public QmciMessageFactory() {

        factories.put(19,   new Factory() {@Override public Object create(ByteBuffer bytes) { return new Quote(bytes); }});
        factories.put(37,   new Factory() {@Override public Object create(ByteBuffer bytes) { return new PriceData(bytes);}});
        factories.put(24,   new Factory() {@Override public Object create(ByteBuffer bytes) { return new Trade(bytes);    }});
        factories.put(16,   new Factory() {@Override public Object create(ByteBuffer bytes) { return new MMQuote(bytes);  }});
        factories.put( 6,   new Factory() {@Override public Object create(ByteBuffer bytes) { return new BookOrder(bytes);}});
        factories.put( 4,   new Factory() {@Override public Object create(ByteBuffer bytes) { return new BookDelete(bytes);}});
        factories.put(18,   new Factory() {@Override public Object create(ByteBuffer bytes) { return new PurgeBook(bytes);}});
        factories.put(15,   new Factory() {@Override public Object create(ByteBuffer bytes) { return new Interval(bytes);}});
        factories.put(39,   new Factory() {@Override public Object create(ByteBuffer bytes) { return new NethousePosition (bytes);}});
        factories.put(100,   new Factory() {@Override public Object create(ByteBuffer bytes) { return SymbolInfo.decode(bytes);}});
        factories.put(101, new Factory() {@Override public Object create(ByteBuffer bytes) { return SymbolStatus.decode(bytes);}});
        factories.put(38,   new Factory() {@Override public Object create(ByteBuffer bytes) { return new DerivativeInfo(bytes);}});
        factories.put(104, new Factory() {@Override public Object create(ByteBuffer bytes) {return LastSale.decode(bytes);}});
        factories.put(LimitUpLimitDown.MSG_TYPE, new Factory() {@Override public Object create(ByteBuffer bytes) {return new LimitUpLimitDown(bytes);}});
        factories.put(43,   new Factory() {@Override public Object create(ByteBuffer bytes) { return new IVGreeks(bytes);}});
        factories.put(ImbalanceStatus.MSG_TYPE,   new Factory() {@Override public Object create(ByteBuffer bytes) { return new ImbalanceStatus(bytes);}});
        factories.put(102, new Factory() {@Override public Object create(ByteBuffer bytes) { return new Alert(bytes); }});
        factories.put(90, new Factory() {@Override public Object create(ByteBuffer bytes) { return News.decode(bytes);}});
        factories.put(91, new Factory() {@Override public Object create(ByteBuffer bytes) { return NewsCmdFilter.decode(bytes);}});
        factories.put(92, new Factory() {@Override public Object create(ByteBuffer bytes) { return NewsErrorMessage.decode(bytes);}});
        factories.put(115, new Factory() {@Override public Object create(ByteBuffer bytes) { return Dividend.decode(bytes);}});
    }

    /**
     * Returns null for a null buffer or an unknown type. Reading the type byte moves the position
     * forward, so the factory reads from the byte after it. For example, byte 0x93 becomes 147,
     * then 19, which selects Quote.
     */
    public final Object create(ByteBuffer bytes) {

        if (bytes == null) {
            return null;
        }

        int type = qmcimessagetype( unsigned(bytes.get()) );

        Factory f = factories.get(type);
        if (f == null) {
            return null;
        }

        return f.create(bytes);

    }



    /**
     * Java bytes are signed. Adding 256 and taking mod 256 maps -128..-1 to 128..255 and leaves
     * 0..127 as they are. For example, -1 becomes 255.
     */
    private static int unsigned(byte b) {
        return (b + 256) % 256;
    }
    
    
    /**
     * Drops the high bit, mapping 128..255 onto 0..127, so a code reads the same with or without
     * that bit. For example, 147 becomes 19.
     */
    private static int qmcimessagetype(int i) {

        if (i > 127) {
            return i - 128;
        }

        return i;

    }

}
