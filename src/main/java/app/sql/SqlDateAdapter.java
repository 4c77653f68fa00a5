/*
 * Converts java.sql.Date to and from JSON strings with a single SimpleDateFormat that uses the
 * default locale and time zone. FACTORY hands out a new adapter only when the requested type is
 * exactly java.sql.Date, and returns null otherwise so Gson moves on to other factories. Both read
 * and write lock on the adapter instance because SimpleDateFormat keeps mutable state and is not
 * thread-safe.
 */
package app.sql;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.TypeAdapterFactory;
import com.google.gson.q_2;

import java.io.IOException;
import java.sql.Date;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.TimeZone;

/**
 * Reads and writes {@link java.sql.Date} values in the "MMM d, yyyy" format.
 */
public final class SqlDateAdapter extends TypeAdapter<Date> {

    public static final TypeAdapterFactory FACTORY = new TypeAdapterFactory() {
        @Override
        public final <T> TypeAdapter<T> create(Gson gson, hc.a_2<T> type) {
            return type.a == Date.class ? (TypeAdapter<T>) new SqlDateAdapter() : null;
        }
    };

    /**
     * Month abbreviations come from the default locale, so text written under one locale may not
     * parse under another.
     */
    public final SimpleDateFormat format = new SimpleDateFormat("MMM d, yyyy");

    private SqlDateAdapter() {
    }

    @Override
    public final Date read(ic.a_2 in) {
        // A NULL token yields a null Date instead of an attempt to parse.
        if (in.w0() == ic.b.NULL) {
            in.o0();
            return null;
        }
        String s = in.q0();
        synchronized (this) {
            TimeZone originalTimeZone = format.getTimeZone(); // Save the original time zone
            try {
                java.util.Date date = format.parse(s);
                // Only the millisecond instant is carried over into the java.sql.Date.
                return new Date(date.getTime());
            } catch (ParseException e) {
                // A parse failure is rethrown with the offending text and the reader path, keeping
                // the ParseException as its cause.
                throw new q_2("Failed parsing '" + s + "' as SQL Date; at path " + in.Q(), e);
            } finally {
                format.setTimeZone(originalTimeZone); // Restore the original time zone
            }
        }
    }

    @Override
    public final void write(ic.c_2 out, Date va) throws IOException {
        if (va == null) {
            out.P();
            return;
        }
        String dateFormatAsString;
        synchronized (this) {
            dateFormatAsString = format.format(va);
        }
        out.k0(dateFormatAsString);
    }
}
