/*
 * Builds typed market data and news objects from QMCI binary frames. The constructor fills a map
 * from each message class's MSG_TYPE to a small factory. create reads the leading type byte and
 * folds it to a type number. It then looks up the factory and hands it the buffer, now positioned
 * just after that byte. A null buffer or an unregistered type gives null rather than an exception.
 */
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

public final class QmciMessageFactory {

    /**
     * Gives every entry the same shape, whether the class is built with a ByteBuffer constructor
     * or with a static decode method.
     */
    private interface Factory {
        Object create(ByteBuffer bytes);
    }



    /**
     * Written only in the constructor; create only ever looks up keys from 0 to 127, the range
     * qmcimessagetype returns.
     */
    private final Map<Integer,Factory> factories = new HashMap<>();


    /**
     * HashMap.put replaces silently. If two of the MSG_TYPE keys are equal, the later registration
     * wins.
     */
    public QmciMessageFactory() {

        // The datacache classes are built with their ByteBuffer constructors; SymbolInfo,
        // SymbolStatus, LastSale, News, NewsCmdFilter, NewsErrorMessage and Dividend from the qmci
        // package go through static decode.
        factories.put(Quote.MSG_TYPE,   new Factory() {@Override public Object create(ByteBuffer bytes) { return new Quote(bytes); }});
        factories.put(PriceData.MSG_TYPE,   new Factory() {@Override public Object create(ByteBuffer bytes) { return new PriceData(bytes);}});
        factories.put(Trade.MSG_TYPE,   new Factory() {@Override public Object create(ByteBuffer bytes) { return new Trade(bytes);    }});
        factories.put(MMQuote.MSG_TYPE,   new Factory() {@Override public Object create(ByteBuffer bytes) { return new MMQuote(bytes);  }});
        factories.put(BookOrder.MSG_TYPE,   new Factory() {@Override public Object create(ByteBuffer bytes) { return new BookOrder(bytes);}});
        factories.put(BookDelete.MSG_TYPE,   new Factory() {@Override public Object create(ByteBuffer bytes) { return new BookDelete(bytes);}});
        factories.put(PurgeBook.MSG_TYPE,   new Factory() {@Override public Object create(ByteBuffer bytes) { return new PurgeBook(bytes);}});
        factories.put(Interval.MSG_TYPE,   new Factory() {@Override public Object create(ByteBuffer bytes) { return new Interval(bytes);}});
        factories.put(NethousePosition.MSG_TYPE,   new Factory() {@Override public Object create(ByteBuffer bytes) { return new NethousePosition (bytes);}});
        factories.put(SymbolInfo.MSG_TYPE,   new Factory() {@Override public Object create(ByteBuffer bytes) { return SymbolInfo.decode(bytes);}});
        factories.put(SymbolStatus.MSG_TYPE, new Factory() {@Override public Object create(ByteBuffer bytes) { return SymbolStatus.decode(bytes);}});
        factories.put(DerivativeInfo.MSG_TYPE,   new Factory() {@Override public Object create(ByteBuffer bytes) { return new DerivativeInfo(bytes);}});
        factories.put(LastSale.MSG_TYPE, new Factory() {@Override public Object create(ByteBuffer bytes) {return LastSale.decode(bytes);}});
        factories.put(LimitUpLimitDown.MSG_TYPE, new Factory() {@Override public Object create(ByteBuffer bytes) {return new LimitUpLimitDown(bytes);}});
        factories.put(IVGreeks.MSG_TYPE,   new Factory() {@Override public Object create(ByteBuffer bytes) { return new IVGreeks(bytes);}});
        factories.put(ImbalanceStatus.MSG_TYPE,   new Factory() {@Override public Object create(ByteBuffer bytes) { return new ImbalanceStatus(bytes);}});
        factories.put(Alert.MSG_TYPE, new Factory() {@Override public Object create(ByteBuffer bytes) { return new Alert(bytes); }});
        factories.put(News.MSG_TYPE, new Factory() {@Override public Object create(ByteBuffer bytes) { return News.decode(bytes);}});
        factories.put(NewsCmdFilter.MSG_TYPE, new Factory() {@Override public Object create(ByteBuffer bytes) { return NewsCmdFilter.decode(bytes);}});
        factories.put(NewsErrorMessage.MSG_TYPE, new Factory() {@Override public Object create(ByteBuffer bytes) { return NewsErrorMessage.decode(bytes);}});
        factories.put(Dividend.MSG_TYPE, new Factory() {@Override public Object create(ByteBuffer bytes) { return Dividend.decode(bytes);}});
    }

    /**
     * The buffer's byte order is left as the caller set it; TextPayloadDecoder sets
     * QmciWireformat.BYTE_ORDER before calling.
     */
    public final Object create(ByteBuffer bytes) {

        if (bytes == null) {
            return null;
        }

        // get consumes the first byte, so the factory sees the buffer from the byte after the
        // type. A byte of 0x85 reads as -123, becomes 133, then type 5; 0x05 also gives 5, so both
        // select the same factory.
        int type = qmcimessagetype( unsigned(bytes.get()) );

        // A null here and a null buffer look the same to the caller: both return null.
        Factory f = factories.get(type);
        if (f == null) {
            return null;
        }

        return f.create(bytes);

    }



    /**
     * Maps a signed byte -128..127 to 0..255: -1 gives 255 % 256 = 255, and 10 gives 266 % 256 =
     * 10.
     */
    private static int unsigned(byte b) {
        return (b + 256) % 256;
    }
    
    
    /**
     * Clears the top bit of a 0..255 value, giving 0..127: 200 becomes 72, and 72 stays 72, so the
     * top bit plays no part in choosing a factory.
     */
    private static int qmcimessagetype(int i) {

        if (i > 127) {
            return i - 128;
        }

        return i;

    }

}
