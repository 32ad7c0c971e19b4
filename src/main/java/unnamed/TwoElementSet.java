/*
 * Represents a set of zero, one or two elements in two fields. A null first field means the set is
 * empty and a null second field means it has one element, so null itself can never be a member.
 * The iterator walks the fields in order, and size is derived from which fields are null. union
 * compares elements by reference and returns one of its inputs where it can, a new two-element set
 * when two distinct singletons meet, or a HashSet when more than two elements result.
 */
package unnamed;

import java.util.AbstractSet;
import java.util.HashSet;
import java.util.Iterator;
import java.util.NoSuchElementException;
import java.util.Set;

// Immutable set holding at most two non-null elements, compared by identity
public final class TwoElementSet<T> extends AbstractSet<T> {
    private final T first;
    private final T second;

    public TwoElementSet() {
        this.first = null;
        this.second = null;
    }

    public Iterator<T> iterator() {
        return new TwoElementIterator(this.first, this.second);
    }

    public int size() {
        // For example, first a and second null gives 1, and both fields null gives 0.
        return this.first == null ? 0 : (this.second == null ? 1 : 2);
    }

    // Returns the union, reusing one of the two sets when it already holds every element
    public Set<T> union(TwoElementSet<T> other) {
        // For example, {a,b} ∪ {c} passes every reference check and ends in the HashSet holding a,
        // b and c, while {a} ∪ {a,b} returns other unchanged.
        if (other.first == this.first && other.second == this.second) {
            return this;
        } else if (other.first == this.second && other.second == this.first) {
            return this;
        } else if (other.first == null) {
            return this;
        } else if (this.first == null) {
            return other;
        } else if (other.second == null && this.second == null) {
            return new TwoElementSet(this.first, other.first);
        } else if (other.second != null || other.first != this.first && other.first != this.second) {
            if (this.second == null && (this.first == other.first || this.first == other.second)) {
                return other;
            } else {
                // This fallback removes duplicates by equals and hashCode, unlike the reference
                // comparisons above.
                Set<T> result = new HashSet(4);
                result.add(this.first);
                if (this.second != null) {
                    result.add(this.second);
                }

                result.add(other.first);
                if (other.second != null) {
                    result.add(other.second);
                }

                return result;
            }
        } else {
            return this;
        }
    }

    /**
     * Passing null produces an empty set.
     */
    public TwoElementSet(T element) {
        this.first = element;
        this.second = null;
    }

    private TwoElementSet(T firstElement, T secondElement) {
        this.first = firstElement;
        this.second = secondElement;
    }

    public static class TwoElementIterator<T> implements Iterator<T> {
        private T first;
        private T second;

        public TwoElementIterator(T firstElement, T secondElement) {
            this.first = firstElement;
            this.second = secondElement;
        }

        public boolean hasNext() {
            return this.first != null;
        }

        /**
         * After each call the second element moves into the first slot. So {a,b} yields a, then b,
         * and after that hasNext returns false.
         */
        public T next() {
            if (this.first == null) {
                throw new NoSuchElementException();
            } else {
                T result = this.first;
                this.first = this.second;
                this.second = null;
                return result;
            }
        }

        public void remove() {
            throw new UnsupportedOperationException();
        }
    }
}
