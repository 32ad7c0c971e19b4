/*
 * Combines RevFilters with logical AND. The static and factories pick the shape: two filters
 * become an AndPair, more become an AndList, and a pair where either side is ALL collapses to the
 * other filter. Both shapes test their children in order and stop at the first rejection, so later
 * filters never run for rejected commits. Both also work out requiresCommitBody once, at
 * construction, as the OR of their children's answers.
 */
package unnamed;

import org.eclipse.jgit.revwalk.filter.RevFilter;
import org.eclipse.jgit.revwalk.RevWalk;
import java.io.IOException;
import java.util.Collection;

import org.eclipse.jgit.errors.IncorrectObjectTypeException;
import org.eclipse.jgit.errors.MissingObjectException;
import org.eclipse.jgit.revwalk.RevCommit;

public abstract class AndRevFilter extends RevFilter {
    public static RevFilter and(final RevFilter a, final RevFilter b) {
        // and(ALL, f) returns f itself, with no wrapper, so ALL adds no cost to the walk.
        if (a == ALL)
            return b;
        if (b == ALL)
            return a;
        return new AndPair(a, b);
    }

    public static RevFilter and(final RevFilter[] list) {
        // Two entries take the pair path, which can drop ALL. Three or more go into an AndList
        // unchanged, ALL included, and fewer than two throw IllegalArgumentException.
        if (list.length == 2)
            return and(list[0], list[1]);
        else if (list.length < 2)
            throw new IllegalArgumentException(StringConstants3.getInstance().tooFewFilters);

        final RevFilter[] subFilters =
                new RevFilter[list.length];
        // Copied so that later changes to the caller's array do not alter the filter.
        System.arraycopy(list, 0, subFilters, 0, list.length);
        return new AndList(subFilters);
    }

    public static RevFilter and(
            final Collection<RevFilter> list) {
        if (list.size() < 2)
            throw new IllegalArgumentException(StringConstants3.getInstance().tooFewFilters);

        final RevFilter[] subFilters = new RevFilter[list.size()];
        list.toArray(subFilters);
        // Same rule as the array form: exactly two go through the pair factory, and more become an
        // AndList.
        return subFilters.length == 2 ? and(subFilters[0], subFilters[1])
                : new AndList(subFilters);
    }

    public static class AndPair extends AndRevFilter {
        private final RevFilter first;

        private final RevFilter second;

        private final boolean rewrite;

        public AndPair(final RevFilter one, final RevFilter two) {
            first = one;
            second = two;
            rewrite = one.requiresCommitBody() || two.requiresCommitBody();
        }

        @Override
        public RevFilter clone() {
            // Deep copy: each child is cloned, so the copy shares no filter objects with this one.
            return new AndPair(first.clone(), second.clone());
        }

        @Override
        public String toString() {
            return "(" + first.toString() + " AND " + second.toString() + ")";
        }

        @Override
        public boolean include(final RevWalk walker, final RevCommit cmit)
                throws MissingObjectException, IncorrectObjectTypeException,
                IOException {
            // Short-circuits: second is consulted only for commits that first accepts.
            return first.include(walker, cmit)
                    && second.include(walker, cmit);
        }

        @Override
        public boolean requiresCommitBody() {
            return rewrite;
        }
    }

    public static class AndList extends AndRevFilter {
        private final RevFilter[] filters;

        private final boolean rewrite;

        public AndList(final RevFilter[] list) {
            filters = list;
            boolean rw = false;
            for (RevFilter one : filters)
                rw |= one.requiresCommitBody();
            rewrite = rw;
        }

        @Override
        public RevFilter clone() {
            // Each child is cloned into a new array, so the copy shares neither the array nor any
            // filter with this one.
            final RevFilter[] c = new RevFilter[filters.length];
            for (int i = 0; i < c.length; i++)
                c[i] = filters[i].clone();
            return new AndList(c);
        }

        @Override
        public String toString() {
            final StringBuilder r = new StringBuilder();
            r.append("(");
            // Produces, for example, (a AND b AND c) from three filters.
            for (int i = 0; i < filters.length; i++) {
                if (i > 0)
                    r.append(" AND ");
                r.append(filters[i].toString());
            }
            r.append(")");
            return r.toString();
        }

        @Override
        public boolean include(final RevWalk walker, final RevCommit cmit)
                throws MissingObjectException, IncorrectObjectTypeException,
                IOException {
            for (final RevFilter f : filters)
                if (!f.include(walker, cmit))
                    return false;
            return true;
        }

        @Override
        public boolean requiresCommitBody() {
            return rewrite;
        }
    }
}
