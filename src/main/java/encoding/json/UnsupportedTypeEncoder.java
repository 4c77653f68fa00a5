/*
 * Rejects any value it receives by throwing yb.b with the value's canonical class name.
 */
package encoding.json;

public final class UnsupportedTypeEncoder implements yb.d_2 {
   @Override
   public final void a(Object value, Object context) {
      throw new yb.b("Couldn't find encoder for type " + value.getClass().getCanonicalName());
   }
}
