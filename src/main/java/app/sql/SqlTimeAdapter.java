/*
 * Converts java.sql.Time to and from JSON strings with a single SimpleDateFormat using a 12-hour
 * clock and an AM/PM marker. FACTORY creates an adapter only for exactly java.sql.Time and returns
 * null for every other type. Read and write both lock on the adapter because the shared formatter
 * is not thread-safe.
 */
package app.sql;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.TypeAdapterFactory;
import com.google.gson.q_2;

import java.io.IOException;
import java.sql.Time;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.TimeZone;

/**
 * Reads and writes {@link java.sql.Time} values in the "hh:mm:ss a" format.
 */
public final class SqlTimeAdapter extends TypeAdapter<Time> {

    public static final TypeAdapterFactory FACTORY = new TypeAdapterFactory() {
        @Override
        public final <T> TypeAdapter<T> create(Gson gson, hc.a_2<T> type) {
            return type.a == Time.class ? (TypeAdapter<T>) new SqlTimeAdapter() : null;
        }
    };

    /**
     * Because the pattern has no date fields, a parsed value carries the epoch day in the default
     * time zone, and "03:15:00 PM" reads as 15:15.
     */
    public final SimpleDateFormat format = new SimpleDateFormat("hh:mm:ss a");

    private SqlTimeAdapter() {
    }

    @Override
    public final Time read(ic.a_2 in) {
        // A NULL token gives null rather than a parse attempt.
        if (in.w0() == ic.b.NULL) {
            in.o0();
            return null;
        }
        String s = in.q0();
        synchronized (this) {
            TimeZone originalTimeZone = format.getTimeZone(); // Save the original time zone
            try {
                Date date = format.parse(s);
                // The parsed milliseconds become the Time value directly.
                return new Time(date.getTime());
            } catch (ParseException e) {
                // A failure reports the input text and reader path, and keeps the cause.
                throw new q_2("Failed parsing '" + s + "' as SQL Time; at path " + in.Q(), e);
            } finally {
                format.setTimeZone(originalTimeZone); // Restore the original time zone
            }
        }
    }

    @Override
    public final void write(ic.c_2 out, Time va) throws IOException {
        if (va == null) {
            out.P();
            return;
        }
        String timeFormatAsString;
        synchronized (this) {
            // The AM/PM marker text follows the default locale.
            timeFormatAsString = format.format(va);
        }
        out.k0(timeFormatAsString);
    }
}
