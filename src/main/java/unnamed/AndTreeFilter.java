/*
 * Combines tree filters so that an entry passes only if every member filter passes, either as a
 * two-filter AndPair or as an array-backed AndList. The static factories check the filter count
 * and pick the variant. When exactly two filters are given, combine drops a TreeFilter.ALL
 * operand. Both variants merge the members' matchValue results by the same rule, so that 1 from
 * any member wins, otherwise -1 wins over 0, and both derive matches as matchValue <= 0.
 */
package unnamed;

import org.eclipse.jgit.internal.JGitText;
import java.io.IOException;
import java.util.Collection;

import org.eclipse.jgit.errors.IncorrectObjectTypeException;
import org.eclipse.jgit.errors.MissingObjectException;
import org.eclipse.jgit.treewalk.TreeWalk;

public abstract class AndTreeFilter extends TreeFilter
{
    /**
     * Throws if fewer than two filters are given. Exactly two are routed through combine, so the
     * ALL shortcut applies only in that case, and with three or more filters no ALL member is
     * dropped.
     */
    public static TreeFilter combineAll(final Collection<TreeFilter> all) {
        if (all.size() < 2) {
            throw new IllegalArgumentException(JGitText.get().atLeastTwoFiltersNeeded);
        }
        final TreeFilter[] list = new TreeFilter[all.size()];
        // The array follows the collection's iteration order, which is also the order in which
        // AndList evaluates the filters.
        all.toArray(list);
        if (list.length == 2) {
            return combine(list[0], list[1]);
        }
        return new AndList(list);
    }

    public static TreeFilter combine(final TreeFilter a, final TreeFilter b) {
        // An identity check against the shared ALL instance, so filters that behave like ALL but
        // are other objects are still wrapped.
        if (a == TreeFilter.ALL) {
            return b;
        }
        if (b == TreeFilter.ALL) {
            return a;
        }
        return new AndPair(a, b);
    }

    public static TreeFilter combineArray(final TreeFilter[] filters) {
        // The length-2 case is tested first, and any shorter array then throws.
        if (filters.length == 2) {
            return combine(filters[0], filters[1]);
        }
        if (filters.length < 2) {
            throw new IllegalArgumentException(JGitText.get().atLeastTwoFiltersNeeded);
        }
        final TreeFilter[] list = new TreeFilter[filters.length];
        // Copies the caller's array, because AndList keeps the reference it is given, so later
        // changes to the caller's array do not affect this filter.
        System.arraycopy(filters, 0, list, 0, filters.length);
        return new AndList(list);
    }

    public static class AndPair extends AndTreeFilter
    {
        private final TreeFilter first;
        private final TreeFilter second;

        public AndPair(final TreeFilter one, final TreeFilter two) {
            this.first = one;
            this.second = two;
        }

        @Override
        public TreeFilter clone() {
            // Deep clone: each member is cloned, so no filter instance is shared with the copy.
            return new AndPair(this.first.clone(), this.second.clone());
        }

        @Override
        public String toString() {
            return "(" + this.first.toString() + " AND " + this.second.toString() + ")";
        }

        @Override
        public int matchValue(final TreeWalk walker) throws MissingObjectException, IncorrectObjectTypeException, IOException {
            // When first yields 1, second is never evaluated. Otherwise, for example, mA -1 with
            // mB 0 gives -1, and mA 0 with mB 0 gives 0.
            final int mA = this.first.matchValue(walker);
            if (mA == 1) {
                return 1;
            }
            final int mB = this.second.matchValue(walker);
            if (mB == 1) {
                return 1;
            }
            if (mA == -1 || mB == -1) {
                return -1;
            }
            return 0;
        }

        @Override
        public boolean matches(final TreeWalk walker) throws MissingObjectException, IncorrectObjectTypeException, IOException {
            return this.matchValue(walker) <= 0;
        }

        @Override
        public boolean isTrivial() {
            // True when either member reports itself trivial.
            return this.first.isTrivial() || this.second.isTrivial();
        }
    }

    public static class AndList extends AndTreeFilter
    {
        private final TreeFilter[] filters;

        public AndList(final TreeFilter[] filters) {
            this.filters = filters;
        }

        @Override
        public TreeFilter clone() {
            final TreeFilter[] n = new TreeFilter[this.filters.length];
            for (int i = 0; i < n.length; ++i) {
                n[i] = this.filters[i].clone();
            }
            return new AndList(n);
        }

        @Override
        public String toString() {
            final StringBuilder r = new StringBuilder();
            r.append("(");
            for (int i = 0; i < this.filters.length; ++i) {
                if (i > 0) {
                    r.append(" AND ");
                }
                r.append(this.filters[i].toString());
            }
            r.append(")");
            return r.toString();
        }

        @Override
        public int matchValue(final TreeWalk walker) throws MissingObjectException, IncorrectObjectTypeException, IOException {
            // Returns at the first member that yields 1 and skips the rest. Otherwise, for
            // example, results 0, -1, 0 give -1.
            int r = 0;
            for (final TreeFilter f : this.filters) {
                final int mflag = f.matchValue(walker);
                if (mflag == 1) {
                    return 1;
                }
                if (mflag == -1) {
                    r = -1;
                }
            }
            return r;
        }

        @Override
        public boolean matches(final TreeWalk walker) throws MissingObjectException, IncorrectObjectTypeException, IOException {
            return this.matchValue(walker) <= 0;
        }

        @Override
        public boolean isTrivial() {
            for (final TreeFilter f : this.filters) {
                if (f.isTrivial()) {
                    return true;
                }
            }
            return false;
        }
    }
}
