/*
 * Writes a value of type T through the given encoder and exposes its schema.
 */
package data.convert;

public interface Encoder<T>
{
    uj.e_2 getSchema();

    void write(vj.d_2 encoder, T value);
}
