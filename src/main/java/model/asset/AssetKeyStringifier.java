/*
 * An l_2 function that returns the key's toString() text; a null key throws NullPointerException.
 */
package model.asset;

import fj.l_2;

public final class AssetKeyStringifier implements l_2 {

    public static final AssetKeyStringifier INSTANCE = new AssetKeyStringifier();

    @Override
    public final Object invoke(Object key) {
        return key.toString();
    }
}
