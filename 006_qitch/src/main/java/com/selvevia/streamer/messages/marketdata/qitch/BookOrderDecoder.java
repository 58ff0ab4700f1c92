/*
 * Builds a BookOrderImpl from one fixed-layout book order record by reading every field at offset
 * plus its BookOrderDef constant, so src must hold the full 98 bytes from offset. QITCH reads the
 * generic types such as timestamps and 32-bit ints. QITCHMarketdata reads the market types such as
 * locate code, market maker id, side, change type, order reference and exchange code. Each call
 * returns a new object.
 */
package com.selvevia.streamer.messages.marketdata.qitch;

import com.selvevia.qitch.DataDecoder;
import com.selvevia.qitch.QITCH;
import com.selvevia.streamer.messages.market.BookOrder;
import com.selvevia.streamer.messages.market.impl.BookOrderImpl;

/**
 * Reads from the buffer a fixed length byte array of the book order:
 * 
 * <pre>
 * type:4 length:98 {
 *   timestamp:*, locatecode:*, mmid:*, orderId:*, side:*, price:*, size:*,
 *   lastUpdate:*, flags:*, changeType:*, orderReference:*, excode:*
 * }
 * </pre>
 * 
 * @see QITCHMarketdata#excode(byte[], int)
 */
public class BookOrderDecoder implements DataDecoder<BookOrder> {

    public int type() {
        return BookOrderDef.TYPEID;
    }

    @Override
    public BookOrder decode(byte[] src, final int offset, final int length) {
        final BookOrderImpl out = new BookOrderImpl();
        out.setTimestamp(QITCH.timestamp(src, offset + BookOrderDef.TIMESTAMP_OFFSET));
        out.setLocateCode(QITCHMarketdata.locatecode(src, offset + BookOrderDef.SYMBOL_OFFSET));
        out.setMarketMakerId(QITCHMarketdata.mmid(src, offset + BookOrderDef.MMID_OFFSET));
        // The order id is read with the legacy reader, from the eight bytes between offset 16 and
        // the side byte at 24.
        out.setOrderId(QITCHMarketdata.orderidlegacy(src, offset + BookOrderDef.ORDERID_OFFSET));
        out.setOrderSide(QITCHMarketdata.orderside(src, offset + BookOrderDef.SIDE_OFFSET));
        out.setPrice(QITCHMarketdata.dec8double(src, offset + BookOrderDef.PRICE_OFFSET));
        out.setSize(QITCH.int32(src, offset + BookOrderDef.SIZE_OFFSET));
        out.setLastUpdate(QITCH.timestamp(src, offset + BookOrderDef.LASTUPDATE_OFFSET));
        // The flags int is read once and used twice: it is stored raw, and it is tested through
        // BookOrder.Flags.isDisplay to fill the separate display property.
        final int flags = QITCH.int32(src, offset + BookOrderDef.FLAGS_OFFSET);
        out.setFlags(flags);
        out.setDisplay(BookOrder.Flags.isDisplay(flags));
        out.setOrderChangeType(QITCHMarketdata.bookOrderChangeType(src, offset + BookOrderDef.CHANGE_TYPE_OFFSET));
        out.setOrderReference(QITCHMarketdata.orderreference(src, offset + BookOrderDef.ORDER_REFERENCE_OFFSET));
        out.setExcode(QITCHMarketdata.excode(src, offset + BookOrderDef.EXCODE_OFFSET));
        return out;
    }

}
