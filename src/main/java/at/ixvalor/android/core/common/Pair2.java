/*
 * Immutable holder of two values whose equality and hash compare both components by value, with
 * two nulls counted as equal.
 */
package at.ixvalor.android.core.common;

public class Pair2<F, S> {

    public final F first;
    public final S second;

    public Pair2(final F first, final S second) {
        this.first = first;
        this.second = second;
    }

    private boolean areEqual(Object a, Object b) {
        return a == b || (a != null && a.equals(b));
    }

    @Override
    public boolean equals(final Object o) {
        // The instanceof check ignores type arguments, so pairs with different declared types are
        // still equal when their components match.
        if (!(o instanceof Pair2)) {
            return false;
        }
        Pair2 other = (Pair2) o;
        return areEqual(other.first, first) && areEqual(other.second, second);
    }

    @Override
    public int hashCode() {
        // XOR of the component hashes, so (a,b) and (b,a) share a hash, and (x,x) hashes to 0.
        return (first == null ? 0 : first.hashCode()) ^ (second == null ? 0 : second.hashCode());
    }

    @Override
    public String toString() {
        return "Pair{" + first + " " + second + "}";
    }
}
