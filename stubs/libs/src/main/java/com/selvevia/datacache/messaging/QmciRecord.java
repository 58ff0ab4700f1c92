// Stands in for the maker's data-cache library: the one QMCI field codec its message classes share.
package com.selvevia.datacache.messaging;

import com.selvevia.datacache.data.DecimalValue;
import com.selvevia.datacache.data.Price;
import com.selvevia.datacache.data.QMDecimal;
import com.selvevia.datacache.data.QMLongDecimal;

import java.io.ByteArrayOutputStream;
import java.io.DataOutputStream;
import java.io.IOException;
import java.io.UncheckedIOException;
import java.math.BigDecimal;
import java.nio.ByteBuffer;
import java.nio.charset.StandardCharsets;
import java.util.Date;

/**
 * A QMCI message as its fields in wire order. The frame is the type byte, then for each field a
 * presence byte (0 absent, 1 present, anything else is rejected) and, when present, the value:
 * String as an unsigned 16-bit length and that many bytes of UTF-8; Character, Byte and Boolean
 * one byte; Integer and Float four; Long, Double and Date (epoch milliseconds) eight; Price,
 * QMDecimal and QMLongDecimal the 8-byte unscaled value and a 1-byte scale; an enum its ordinal
 * in one byte. Multi-byte values are big-endian; the reader follows the buffer's byte order.
 * There is no length and no trailer: a reader stops after its last field.
 */
public abstract class QmciRecord {

    private final int type;
    private final Class<?>[] kinds;
    private final Object[] values;

    /** Every field absent, for the setters to fill. */
    protected QmciRecord(int type, Class<?>... kinds) {
        this.type = type;
        this.kinds = kinds;
        this.values = new Object[kinds.length];
    }

    /** Reads the fields that follow the type byte, which the caller has already taken. */
    protected QmciRecord(ByteBuffer in, int type, Class<?>... kinds) {
        this(type, kinds);
        for (int i = 0; i < kinds.length; i++) {
            values[i] = read(in, kinds[i]);
        }
    }

    @SuppressWarnings("unchecked")
    protected final <T> T get(int field) {
        return (T) values[field];
    }

    /** For the getters with a primitive result: an absent field reads as 0. */
    protected final Number num(int field) {
        return values[field] == null ? 0 : (Number) values[field];
    }

    protected final void set(int field, Object value) {
        values[field] = value;
    }

    /** The whole frame: the type byte, then the fields as the reader takes them. */
    public final byte[] encode() {
        ByteArrayOutputStream bytes = new ByteArrayOutputStream();
        DataOutputStream out = new DataOutputStream(bytes);
        try {
            out.writeByte(type);
            for (int i = 0; i < kinds.length; i++) {
                write(out, kinds[i], values[i]);
            }
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
        return bytes.toByteArray();
    }

    private static Object read(ByteBuffer in, Class<?> kind) {
        byte presence = in.get();
        if (presence == 0) {
            return null;
        }
        if (presence != 1) {
            throw new IllegalArgumentException("QMCI presence byte " + presence + " at " + (in.position() - 1));
        }
        if (kind == String.class) {
            byte[] utf8 = new byte[in.getShort() & 0xFFFF];
            in.get(utf8);
            return new String(utf8, StandardCharsets.UTF_8);
        }
        if (kind == Character.class) return (char) (in.get() & 0xFF);
        if (kind == Byte.class) return in.get();
        if (kind == Boolean.class) return in.get() != 0;
        if (kind == Integer.class) return in.getInt();
        if (kind == Float.class) return in.getFloat();
        if (kind == Long.class) return in.getLong();
        if (kind == Double.class) return in.getDouble();
        if (kind == Date.class) return new Date(in.getLong());
        if (kind.isEnum()) return kind.getEnumConstants()[in.get() & 0xFF];
        BigDecimal value = BigDecimal.valueOf(in.getLong(), in.get());
        if (kind == Price.class) return Price.valueOf(value);
        return kind == QMDecimal.class ? QMDecimal.valueOf(value) : QMLongDecimal.valueOf(value);
    }

    private static void write(DataOutputStream out, Class<?> kind, Object value) throws IOException {
        out.writeByte(value == null ? 0 : 1);
        if (value == null) {
            return;
        }
        if (kind == String.class) {
            byte[] utf8 = ((String) value).getBytes(StandardCharsets.UTF_8);
            out.writeShort(utf8.length);
            out.write(utf8);
        }
        else if (kind == Character.class) out.writeByte((Character) value);
        else if (kind == Byte.class) out.writeByte((Byte) value);
        else if (kind == Boolean.class) out.writeBoolean((Boolean) value);
        else if (kind == Integer.class) out.writeInt((Integer) value);
        else if (kind == Float.class) out.writeFloat((Float) value);
        else if (kind == Long.class) out.writeLong((Long) value);
        else if (kind == Double.class) out.writeDouble((Double) value);
        else if (kind == Date.class) out.writeLong(((Date) value).getTime());
        else if (kind.isEnum()) out.writeByte(((Enum<?>) value).ordinal());
        else {
            BigDecimal decimal = ((DecimalValue) value).bigDecimalValue();
            out.writeLong(decimal.unscaledValue().longValueExact());
            out.writeByte(decimal.scale());
        }
    }
}
