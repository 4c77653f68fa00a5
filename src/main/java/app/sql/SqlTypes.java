/*
 * Checks at class initialization whether java.sql.Date can be loaded and records the answer in
 * SQL_AVAILABLE. When it can, builds two factories that convert a java.util.Date into the SQL
 * subclass through its milliseconds, plus a fixed list of the time, date and timestamp adapter
 * factories in that order. When it cannot, both factories are null and the list is empty, so
 * callers must check SQL_AVAILABLE before using the factory fields.
 */
package app.sql;

import com.google.gson.TypeAdapterFactory;

import java.sql.Date;
import java.sql.Timestamp;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

/**
 * Helper class, which contains adapters for date and timestamp SQL types
 */
public final class SqlTypes {

    /**
     * Flag, which indicates that date and timestamp SQL types are available
     */
    public static final boolean SQL_AVAILABLE;

    /**
     * SQL date adapter factory
     */
    public static dc.c_2.b DATE_FACTORY;

    /**
     * SQL timestamp adapter factory
     */
    public static dc.c_2.b TIMESTAMP_FACTORY;

    /**
     * List of all adapter factories
     */
    public static List<TypeAdapterFactory> FACTORIES;

    static {
        boolean sqlDateAvailable;
        try {
            // Class.forName throws ClassNotFoundException where the java.sql classes are absent,
            // which selects the fallback branch.
            Class.forName("java.sql.Date");
            sqlDateAvailable = true;
        } catch (ClassNotFoundException e) {
            sqlDateAvailable = false;
        }
        SQL_AVAILABLE = sqlDateAvailable;
        if (sqlDateAvailable) {
            DATE_FACTORY = new dc.c_2.b(Date.class) {
                @Override
                public java.util.Date a(java.util.Date value) {
                    // A copy is made through getTime, so the result is a java.sql.Date at the same
                    // instant.
                    return new Date(value.getTime());
                }
            };

            TIMESTAMP_FACTORY = new dc.c_2.b(Timestamp.class) {
                @Override
                public java.util.Date a(java.util.Date value) {
                    // The Timestamp gets the same milliseconds, with no sub-millisecond part.
                    return new Timestamp(value.getTime());
                }
            };

            // The list is unmodifiable, so adding to it throws UnsupportedOperationException.
            FACTORIES = Collections.unmodifiableList(
                    Arrays.asList(
                            SqlTimeAdapter.FACTORY,
                            SqlDateAdapter.FACTORY,
                            SqlTimestampAdapter.FACTORY
                    )
            );
        } else {
            DATE_FACTORY = null;
            TIMESTAMP_FACTORY = null;
            // An empty list rather than null lets callers iterate FACTORIES without a check.
            FACTORIES = Collections.emptyList();
        }
    }

}
