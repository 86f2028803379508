/*
 * Pair of two values with value-based equality and hashing over both fields, plus a text form that
 * puts both values between "Pair{" and "}" with a space between them.
 */
package util;

import app.decoder.StringUtils;

public final class Pair2<F, S> {
    public final F first;
    public final S second;

    public Pair2(F first, S second) {
        this.first = first;
        this.second = second;
    }

    /**
     * Both fields are compared through Objects.equals; hashCode below treats a null field as
     * 0.
     */
    @Override
    public final boolean equals(Object object) {
        // instanceof also rejects null. Type parameters are not checked, so pairs with equal
        // fields compare equal whatever their declared types.
        if (!(object instanceof Pair2)) return false;
        Pair2 pair = (Pair2) object;
        return java.util.Objects.equals(pair.first, this.first) && java.util.Objects.equals(pair.second, this.second);
    }

    @Override
    public final String toString() {
        return StringUtils.newBuilder("Pair{")
                .append(this.first)
                .append(" ")
                .append(this.second)
                .append("}")
                .toString();
    }

    @Override
    public final int hashCode() {
        F f = this.first;
        int code1 = (f == null) ? 0 : f.hashCode();
        S s = this.second;
        int code2 = (s == null) ? 0 : s.hashCode();
        // Because of XOR, swapped pairs such as (a, b) and (b, a) hash alike, and a pair of two
        // equal values hashes to 0. Equal pairs still always share a hash.
        return code2 ^ code1;
    }
}
