/*
 * Holds the type-to-encoder registry for JSON output: a map of object encoders, a map of value
 * encoders, a fallback encoder and a null-handling flag. The constructor preloads value encoders
 * for String, Boolean and Date. Each registration puts the type in one map and removes it from the
 * other, so through these paths a type has at most one kind of encoder.
 */
package encoding.json;

import java.io.IOException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.HashMap;
import java.util.Locale;
import java.util.TimeZone;

import yb.f_2;
import yb.g_2;

public final class EncoderConfig implements zb.a_2<EncoderConfig> {
   /**
    * Static encoder instances shared by every config, since none of them holds per-config state.
    */
   public static final UnsupportedTypeEncoder FALLBACK_ENCODER = new UnsupportedTypeEncoder();
   public static final StringEncoder STRING_ENCODER = new StringEncoder();
   public static final BooleanEncoder BOOLEAN_ENCODER = new BooleanEncoder();
   public static final EncoderConfig.IsoDateEncoder DATE_ENCODER = new EncoderConfig.IsoDateEncoder();
   public final HashMap objectEncoders = new HashMap();
   public final HashMap valueEncoders = new HashMap();
   public final UnsupportedTypeEncoder fallbackEncoder;
   public boolean ignoreNullValues;

   public EncoderConfig() {
      this.fallbackEncoder = FALLBACK_ENCODER;
      this.ignoreNullValues = false;
      this.valueEncoders.put(String.class, STRING_ENCODER);
      // Removing the matching object encoder follows each put, mirroring a in the other direction;
      // on a new config the maps are empty, so these removals find nothing yet.
      this.objectEncoders.remove(String.class);
      this.valueEncoders.put(Boolean.class, BOOLEAN_ENCODER);
      this.objectEncoders.remove(Boolean.class);
      this.valueEncoders.put(Date.class, DATE_ENCODER);
      this.objectEncoders.remove(Date.class);
   }

   // Registers an object encoder and drops any value encoder for the same type
   public final zb.a_2 a(Class type, yb.d_2 encoder) {
      this.objectEncoders.put(type, encoder);
      this.valueEncoders.remove(type);
      return this;
   }

   public static final class IsoDateEncoder implements f_2 {
      public static final SimpleDateFormat ISO_DATE_FORMAT;

      static {
         // Dates are formatted in UTC with a literal Z and millisecond precision, so new Date(0)
         // is written as 1970-01-01T00:00:00.000Z.
         SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss.SSS'Z'", Locale.US);
         ISO_DATE_FORMAT = format;
         format.setTimeZone(TimeZone.getTimeZone("UTC"));
      }

      @Override
      public final void a(Object value, Object context) throws IOException {
         Date date = (Date)value;
         g_2 valueContext = (g_2)context;
         valueContext.b(ISO_DATE_FORMAT.format(date));
      }
   }
}
