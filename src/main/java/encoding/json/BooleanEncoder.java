/*
 * Casts the value to Boolean and unboxes it into the context's c method, so a null value throws
 * NullPointerException.
 */
package encoding.json;

import java.io.IOException;

import yb.f_2;
import yb.g_2;

public final class BooleanEncoder implements f_2 {
   @Override
   public final void a(Object value, Object context) throws IOException {
      Boolean flag = (Boolean)value;
      ((g_2)context).c(flag);
   }
}
