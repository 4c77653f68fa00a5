/*
 * Casts the value to String and hands it unchanged to the context's b method.
 */
package encoding.json;

import java.io.IOException;

import yb.f_2;
import yb.g_2;

public final class StringEncoder implements f_2 {
   @Override
   public final void a(Object value, Object context) throws IOException {
      String text = (String)value;
      ((g_2)context).b(text);
   }
}
