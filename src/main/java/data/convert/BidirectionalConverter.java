/*
 * Joins Encoder and Decoder into one type that both writes and reads T.
 */
package data.convert;

public interface BidirectionalConverter<T> extends Encoder<T>, Decoder<T> {

}
