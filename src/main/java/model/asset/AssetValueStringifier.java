/*
 * An l_2 function that returns the value's toString() text; a null value throws
 * NullPointerException.
 */
package model.asset;

import fj.l_2;

public final class AssetValueStringifier implements l_2 {

    public static final AssetValueStringifier INSTANCE = new AssetValueStringifier();

    @Override
    public final Object invoke(Object value) {
        return value.toString();
    }
}
