/*
 * Declares one method that reads a Number from a TokenReader and may throw MalformedDataException.
 */
package com.google.gson;

import stream.MalformedDataException;
import stream.TokenReader;

public interface v_2 {

    Number readNumber(TokenReader in) throws MalformedDataException;
}
