package com.selvevia.streamer.messages.marketdata.qitch;

import com.selvevia.qitch.DataDecoder;
import com.selvevia.qitch.QITCH;
import com.selvevia.streamer.messages.market.BookDelete;
import com.selvevia.streamer.messages.market.impl.BookDeleteImpl;

/**
 * Reads from the buffer a fixed length byte array of the book delete:
 * 
 * <pre>
 * type:5 length:59 {
 *   timestamp:*, locatecode:*, orderReference:*
 * }
 * </pre>
 * @see QITCHMarketdata#orderreference(byte[], int)
 */
public class BookDeleteDecoder implements DataDecoder<BookDelete> {

    public int type() {
        return BookDeleteDef.TYPEID;
    }

    @Override
    public BookDelete decode(byte[] src, final int offset, final int length) {
        // The length argument is not read, so src must hold offset + BookDeleteDef.LENGTH (59)
        // bytes. The field at SYMBOL_OFFSET is read as a locate code.
        final BookDeleteImpl out = new BookDeleteImpl();
        out.setTimestamp(QITCH.timestamp(src, offset + BookDeleteDef.TIMESTAMP_OFFSET));
        out.setLocateCode(QITCHMarketdata.locatecode(src, offset + BookDeleteDef.SYMBOL_OFFSET));
        out.setOrderReference(QITCHMarketdata.orderreference(src, offset + BookDeleteDef.ORDER_REFERENCE_OFFSET));
        return out;
    }

}
