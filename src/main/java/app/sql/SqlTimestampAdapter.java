/*
 * Handles java.sql.Timestamp by delegating to whatever adapter Gson has for java.util.Date.
 * Reading turns the parsed Date into a Timestamp with the same milliseconds, and null stays null.
 * Writing passes the Timestamp on as a Date, since Timestamp extends it.
 */
package app.sql;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.TypeAdapterFactory;

import java.io.IOException;
import java.net.MalformedURLException;
import java.net.UnknownHostException;
import java.sql.Timestamp;
import java.util.Date;

/**
 * Reads and writes {@link java.sql.Timestamp} values through the adapter for {@link java.util.Date}.
 */
public final class SqlTimestampAdapter extends TypeAdapter<Timestamp> {

    public static final TypeAdapterFactory FACTORY = new TypeAdapterFactory() {
        @Override
        public final <T> TypeAdapter<T> create(Gson gson, hc.a_2<T> type) {
            if (type.a != Timestamp.class) {
                return null;
            }

            // The Date adapter is resolved when the factory creates this adapter, so any custom
            // Date adapter registered with that Gson shapes the Timestamp format.
            TypeAdapter<Date> dateAdapter = gson.getAdapter(new hc.a_2<>(Date.class));
            return (TypeAdapter<T>) new SqlTimestampAdapter(dateAdapter);
        }
    };

    public final TypeAdapter<Date> dateAdapter;

    public SqlTimestampAdapter(TypeAdapter<Date> dateAdapter) {
        this.dateAdapter = dateAdapter;
    }

    @Override
    public final Timestamp read(ic.a_2 in) throws ic.d_2, MalformedURLException, UnknownHostException {
        Date date = dateAdapter.read(in);
        // Going through milliseconds drops any nanoseconds beyond the millisecond part.
        return date != null ? new Timestamp(date.getTime()) : null;
    }

    @Override
    public final void write(ic.c_2 out, Timestamp va) throws IOException {
        // The precision written depends entirely on the delegated Date adapter's format.
        dateAdapter.write(out, va);
    }
}
