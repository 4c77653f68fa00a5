/*
 * Reads a value of type T through the given decoder and exposes its schema.
 */
package data.convert;

public interface Decoder<T>
{
    uj.e_2 getSchema();

    T read(vj.c_2 decoder);
}
