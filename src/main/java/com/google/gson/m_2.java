package com.google.gson;

/**
 * Equality and hash code depend only on the member map a, so two instances with equal maps are
 * equal.
 */
public final class m_2 extends j_2 {

    public final com.google.gson.internal.f_2<String, j_2> a =
            new com.google.gson.internal.f_2<>(false);

    @Override
    public final boolean equals(Object obj) {
        return obj == this || obj instanceof m_2
                && ((m_2) obj).a.equals(a);
    }

    @Override
    public final int hashCode() {
        return a.hashCode();
    }

    /**
     * Returns a member of this object, or null if it is not present.
     */
    public final j_2 i(String name) {
        return a.get(name);
    }
}
