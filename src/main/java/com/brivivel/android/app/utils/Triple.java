/*
 * Immutable holder for three values whose equality and hash depend on their contents, so triples
 * can be compared and used as map keys by value. create and of are identical factories.
 */
package com.brivivel.android.app.utils;

/**
 * Immutable group of three values, the three-element counterpart of android.util.Pair.
 */
public class Triple<A, B, C> {
    public final A first;
    public final B second;
    public final C third;

    public Triple(A first, B second, C third) {
        this.first = first;
        this.second = second;
        this.third = third;
    }

    public static <A, B, C> Triple<A, B, C> create(A first, B second, C third) {
        return new Triple<>(first, second, third);
    }

    public static <A, B, C> Triple<A, B, C> of(A first, B second, C third) {
        return new Triple<>(first, second, third);
    }

    // Equal parts make equal triples, as with Pair, so repeated emissions can be told apart.
    @Override
    public boolean equals(Object o) {
        if (!(o instanceof Triple)) {
            return false;
        }
        Triple<?, ?, ?> t = (Triple<?, ?, ?>) o;
        return equal(first, t.first) && equal(second, t.second) && equal(third, t.third);
    }

    private static boolean equal(Object a, Object b) {
        // A null part equals only another null part; otherwise the first value's equals decides.
        return a == null ? b == null : a.equals(b);
    }

    @Override
    public int hashCode() {
        // Combines the parts as 31*(31*h1+h2)+h3, with null counting as 0; for example, hashes 1,
        // 2 and 3 give 31*33+3 = 1026.
        return 31 * (31 * hash(first) + hash(second)) + hash(third);
    }

    private static int hash(Object o) {
        return o == null ? 0 : o.hashCode();
    }

    @Override
    public String toString() {
        return "Triple{" + first + " " + second + " " + third + "}";
    }
}
