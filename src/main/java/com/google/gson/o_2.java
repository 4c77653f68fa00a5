/*
 * Wraps one JSON primitive, a String, Number or Boolean held in a single field, and converts it on
 * demand to boolean, double, int, BigInteger, Number or text. Most conversions go through n() for
 * the numeric view or g() for the text view, so string-held numbers convert the same way as real
 * numbers. Equality groups values by kind: integral numbers compare by exact integer value,
 * BigDecimal pairs compare numerically, other numbers compare as doubles, and non-numbers compare
 * with the stored object's own equals.
 */
package com.google.gson;

import java.io.Serializable;
import java.math.BigDecimal;
import java.math.BigInteger;
import java.util.Objects;

import numbers.NumberParser;

public final class o_2 extends j_2 {
    /**
     * Set once by one of the three constructors, each of which throws NullPointerException through
     * Objects.requireNonNull when given null.
     */
    public final Serializable a;

    /**
     * Creates a primitive with the specified string value.
     */
    public o_2(String a) {
        this.a = Objects.requireNonNull(a);
    }

    /**
     * Creates a primitive with the specified number value.
     */
    public o_2(Number a) {
        this.a = Objects.requireNonNull(a);
    }

    /**
     * Creates a primitive with the specified boolean value.
     */
    public o_2(Boolean a) {
        this.a = Objects.requireNonNull(a);
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        } else if (obj == null || o_2.class != obj.getClass()) {
            return false;
        }
        o_2 other = (o_2) obj;

        if (a == null) {
            return other.a == null;
        }
        // When both sides are integral, a BigInteger on either side forces an exact BigInteger
        // comparison, so values beyond the long range are not cut down. Otherwise long values are
        // compared, so Integer 5 and Long 5 are equal.
        if (o(this) && o(other)) {
            if (a instanceof BigInteger || other.a instanceof BigInteger) {
                return i().equals(other.i());
            }
            return n().longValue() == other.n().longValue();
        }
        if (a instanceof Number && other.a instanceof Number) {
            // This path is taken only when neither side is a Float or a non-finite Double. The
            // non-BigDecimal side is parsed from its g() text, so BigDecimal("1.50") and Double
            // 1.5 meet as 1.50 and 1.5, and compareTo gives 0 despite the different scales.
            if ((a instanceof BigDecimal || other.a instanceof BigDecimal)
                    && hasExactText(a) && hasExactText(other.a)) {
                BigDecimal left = (a instanceof BigDecimal) ? (BigDecimal) a
                        : NumberParser.parseBigDecimal(g());
                BigDecimal right = (other.a instanceof BigDecimal) ? (BigDecimal) other.a
                        : NumberParser.parseBigDecimal(other.g());
                return left.compareTo(right) == 0;
            }
            double left = l();
            double right = other.l();
            // NaN never equals itself under ==, so the second test is what makes two NaN
            // primitives equal.
            return (left == right) || (Double.isNaN(left) && Double.isNaN(right));
        }
        // A number compared with a string or boolean also ends here and gives false, so String "1"
        // does not equal Integer 1.
        return a.equals(other.a);
    }

    @Override
    public final int hashCode() {
        if (a == null) {
            return 31;
        }
        if (o(this)) {
            long longValue = n().longValue();
            // Folds the 64-bit value into an int by XOR-ing its high and low halves. A BigInteger
            // contributes only the low 64 bits that longValue keeps.
            return (int) (longValue ^ (longValue >>> 32));
        }
        if (a instanceof Number) {
            long l = Double.doubleToLongBits(n().doubleValue());
            return (int) (l ^ (l >>> 32));
        }
        return a.hashCode();
    }

    /**
     * False for any Float and for NaN or infinite Doubles, so those values skip the BigDecimal
     * comparison.
     */
    private static boolean hasExactText(Object v) {
        return !(v instanceof Float)
                && !(v instanceof Double && !Double.isFinite((Double) v));
    }

    /**
     * Returns the {@link BigInteger} value of the element.
     */
    public final BigInteger i() {
        if (a instanceof BigInteger) {
            return (BigInteger) a;
        }
        if (o(this)) {
            return BigInteger.valueOf(n().longValue());
        }
        // Non-integral values are handled through their text, so a Double 12.0 gives "12.0", which
        // the BigInteger constructor does not accept.
        String text = g();
        NumberParser.checkNumber(text);
        return new BigInteger(text);
    }

    /**
     * True only for BigInteger, Long, Integer, Short and Byte values. It is false for strings,
     * booleans, Float, Double and BigDecimal.
     */
    public static boolean o(o_2 primitive) {
        if (primitive.a instanceof Number) {
            Number n = (Number) primitive.a;
            return n instanceof BigInteger || n instanceof Long || n instanceof Integer
                    || n instanceof Short || n instanceof Byte;
        }
        return false;
    }

    /**
     * Returns the stored value, if it is a boolean, or the result of
     * {@link Boolean#parseBoolean(String)} applied to {@linkplain #g() string value}
     * of the stored value otherwise.
     */
    public final boolean j() {
        // Boolean.parseBoolean ignores case, so "TRUE" gives true. "yes" and a number's text such
        // as "1" both give false.
        return a instanceof Boolean ? (Boolean) a : Boolean.parseBoolean(g());
    }

    public final double l() {
        // A boolean's text "true" reaches Double.parseDouble and throws NumberFormatException.
        return a instanceof Number ? n().doubleValue()
                : Double.parseDouble(g());
    }

    @Override
    public final int a() {
        // intValue truncates, so 2.9 gives 2. A string "2.9" is instead passed to Integer.parseInt
        // and throws NumberFormatException.
        return a instanceof Number ? n().intValue()
                : Integer.parseInt(g());
    }

    public final Number n() {
        if (a instanceof Number) {
            return (Number) a;
        }
        if (a instanceof String) {
            // A string is wrapped in a new e_2 on every call rather than parsed here. A boolean
            // falls through to the exception below.
            return new com.google.gson.internal.e_2((String) a);
        }
        throw new UnsupportedOperationException("Primitive is neither a number nor a string");
    }

    @Override
    public final String g() {
        if (a instanceof Number) {
            return n().toString();
        }
        if (a instanceof String) {
            return (String) a;
        }
        if (a instanceof Boolean) {
            return ((Boolean) a).toString();
        }
        throw new AssertionError("Unexpected value type: " + a.getClass());
    }
}
