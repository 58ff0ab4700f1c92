/*
 * Static helpers that append readable text for responses, stream entitlements, arrays and string
 * collections to a StringBuilder the caller supplies. fmtentitlements calls fmt for each element,
 * and the other helpers stand alone.
 */
package com.selvevia.streamer.messages.fmt;

import com.selvevia.streamer.messages.control.BaseResponse;
import com.selvevia.streamer.messages.control.StreamEntitlement;

import java.util.Collection;
import java.util.Iterator;

public final class FmtUtils {

    private FmtUtils() {
    }

    public static final void fmtstatusline(final BaseResponse val, StringBuilder out) {
        // Writes the code and the reason separated by one space, so code 7 and reason Denied give
        // "7 Denied".
        out.append(val.getCode()).append(" ").append(val.getReason());
    }

    public static final void fmtentitlements(final Collection<StreamEntitlement> val, StringBuilder out) {
        // A null collection and an empty collection both write nothing, whereas fmtlist writes []
        // for an empty collection.
        if (val == null || val.isEmpty()) {
            return;
        }

        Iterator<StreamEntitlement> it = val.iterator();
        out.append("[");
        while (it.hasNext()) {
            fmt(it.next(), out);
            if (it.hasNext()) {
                out.append(", ");
            }
        }
        out.append("]");
    }

    public static final void fmt(final StreamEntitlement val, StringBuilder out) {
        if (val == null) {
            return;
        }

        // Produces "<symbol,marketdatatype> => entitlement", so symbol AB, type Q and entitlement
        // X give "<AB,Q> => X". A null entitlement writes nothing.
        out.append("<");
        out.append(val.getSymbol());
        out.append(",");
        out.append(val.getMarketdatatype());
        out.append(">");
        out.append(" => ");
        out.append(val.getEntitlement());
    }

    public static final <T> StringBuilder fmtarray(final T[] array, StringBuilder out) {
        // A null array leaves out untouched, and the builder is returned so calls can be chained.
        if (array == null) {
            return out;
        }

        out.append("[");
        // Elements are joined by a bare comma with no space, and null elements print as null, so
        // {1, null, 3} gives "[1,null,3]".
        for (int i = 0; i < array.length; i++) {
            if (i > 0 && i < array.length) {
                out.append(",");
            }

            Object val = array[i];
            out.append(val != null ? val.toString() : "null");
        }
        out.append("]");
        return out;
    }

    public static final void fmtlist(Collection<String> val, StringBuilder sb) {
        // A null collection writes nothing, an empty one writes "[]", and the elements a and b
        // give "[a, b]".
        if (val == null) {
            return;
        }

        Iterator<String> itr = val.iterator();
        sb.append("[");
        while (itr.hasNext()) {
            sb.append(itr.next());
            if (itr.hasNext()) {
                sb.append(", ");
            }
        }
        sb.append("]");
    }
}
