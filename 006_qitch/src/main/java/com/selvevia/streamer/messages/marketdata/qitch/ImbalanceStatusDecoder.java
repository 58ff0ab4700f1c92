/*
 * Builds an ImbalanceStatusImpl from one fixed-layout imbalance record by reading each field at
 * offset plus its ImbalanceStatusDef constant, so src must hold all 58 bytes from offset. The
 * reference, near and far prices and the price variation are eight-byte decimals read with
 * QITCHMarketdata.dec8double. Size is a 64-bit int and paired volume a 32-bit int. Each call
 * returns a new object.
 */
package com.selvevia.streamer.messages.marketdata.qitch;

import com.selvevia.qitch.DataDecoder;
import com.selvevia.qitch.QITCH;
import com.selvevia.streamer.messages.market.ImbalanceStatus;
import com.selvevia.streamer.messages.market.impl.ImbalanceStatusImpl;

/**
 * Reads from the buffer a fixed length byte array of the Imbalance Status:
 *
 * <pre>
 * type:16 length:58 {
 *  locatecode:*, imbalanceType:*, timestamp:*, referencePrice:dec8double, size:long, side:*,
 *  pairedVolume:int, nearIndicativePrice:dec8double, farIndicativePrice:dec8double, priceVariation:dec8double
 * }
 * </pre>
 */
public class ImbalanceStatusDecoder implements DataDecoder<ImbalanceStatus> {
    public int type() {
        return ImbalanceStatusDef.TYPEID;
    }

    @Override
    public ImbalanceStatus decode(final byte[] src, final int offset, final int length) {
        final ImbalanceStatusImpl out = new ImbalanceStatusImpl();
        out.setLocateCode(QITCHMarketdata.locatecode(src, offset + ImbalanceStatusDef.LOCATECODE_OFFSET));
        // A one-byte imbalance type sits at 4, before the timestamp, so the timestamp and every
        // later field start at odd offsets.
        out.setImbalanceType(QITCHMarketdata.imbalancetype(src, offset + ImbalanceStatusDef.IMBALANCE_TYPE_OFFSET));
        out.setTimestamp(QITCH.timestamp(src, offset + ImbalanceStatusDef.TIMESTAMP_OFFSET));
        out.setReferencePrice(QITCHMarketdata.dec8double(src, offset + ImbalanceStatusDef.REFERENCEPRICE_OFFSET));
        out.setSize(QITCH.int64(src, offset + ImbalanceStatusDef.SIZE_OFFSET));
        // The side takes one byte at 29, which moves paired volume to 30.
        out.setSide(QITCHMarketdata.orderside(src, offset + ImbalanceStatusDef.ORDERSIDE_OFFSET));
        out.setPairedVolume(QITCH.int32(src, offset + ImbalanceStatusDef.PAIREDVOLUME_OFFSET));
        out.setNearIndicativePrice(QITCHMarketdata.dec8double(src, offset + ImbalanceStatusDef.NEARINDICATIVEPRICE_OFFSET));
        out.setFarIndicativePrice(QITCHMarketdata.dec8double(src, offset + ImbalanceStatusDef.FARINDICATIVEPRICE_OFFSET));
        out.setPriceVariation(QITCHMarketdata.dec8double(src, offset + ImbalanceStatusDef.PRICEVARIATION_OFFSET));
        return out;
    }

}
