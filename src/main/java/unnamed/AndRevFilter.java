package unnamed;

import java.io.IOException;
import java.util.Collection;

import org.eclipse.jgit.errors.IncorrectObjectTypeException;
import org.eclipse.jgit.errors.MissingObjectException;
import org.eclipse.jgit.revwalk.RevCommit;

public abstract class AndRevFilter extends CommitFilter {
    public static CommitFilter and(final CommitFilter a, final CommitFilter b) {
        if (a == ALL)
            return b;
        if (b == ALL)
            return a;
        return new AndPair(a, b);
    }

    public static CommitFilter and(final CommitFilter[] list) {
        if (list.length == 2)
            return and(list[0], list[1]);
        else if (list.length < 2)
            throw new IllegalArgumentException(StringConstants3.getInstance().tooFewFilters);

        final CommitFilter[] subFilters =
                new CommitFilter[list.length];
        System.arraycopy(list, 0, subFilters, 0, list.length);
        return new AndList(subFilters);
    }

    public static CommitFilter and(
            final Collection<CommitFilter> list) {
        if (list.size() < 2)
            throw new IllegalArgumentException(StringConstants3.getInstance().tooFewFilters);

        final CommitFilter[] subFilters = new CommitFilter[list.size()];
        list.toArray(subFilters);
        return subFilters.length == 2 ? and(subFilters[0], subFilters[1])
                : new AndList(subFilters);
    }

    public static class AndPair extends AndRevFilter {
        private final CommitFilter first;

        private final CommitFilter second;

        private final boolean rewrite;

        public AndPair(final CommitFilter one, final CommitFilter two) {
            first = one;
            second = two;
            rewrite = one.requiresRewrite() || two.requiresRewrite();
        }

        @Override
        public CommitFilter clone() {
            return new AndPair(first.clone(), second.clone());
        }

        @Override
        public String toString() {
            return "(" + first.toString() + " AND " + second.toString() + ")";
        }

        @Override
        public boolean include(final ObjectReader2 walker, final RevCommit cmit)
                throws MissingObjectException, IncorrectObjectTypeException,
                IOException {
            return first.include(walker, cmit)
                    && second.include(walker, cmit);
        }

        @Override
        public boolean requiresRewrite() {
            return rewrite;
        }
    }

    public static class AndList extends AndRevFilter {
        private final CommitFilter[] filters;

        private final boolean rewrite;

        public AndList(final CommitFilter[] list) {
            filters = list;
            boolean rw = false;
            for (CommitFilter one : filters)
                rw |= one.requiresRewrite();
            rewrite = rw;
        }

        @Override
        public CommitFilter clone() {
            final CommitFilter[] c = new CommitFilter[filters.length];
            for (int i = 0; i < c.length; i++)
                c[i] = filters[i].clone();
            return new AndList(c);
        }

        @Override
        public String toString() {
            final StringBuilder r = new StringBuilder();
            r.append("(");
            for (int i = 0; i < filters.length; i++) {
                if (i > 0)
                    r.append(" AND ");
                r.append(filters[i].toString());
            }
            r.append(")");
            return r.toString();
        }

        @Override
        public boolean include(final ObjectReader2 walker, final RevCommit cmit)
                throws MissingObjectException, IncorrectObjectTypeException,
                IOException {
            for (final CommitFilter f : filters)
                if (!f.include(walker, cmit))
                    return false;
            return true;
        }

        @Override
        public boolean requiresRewrite() {
            return rewrite;
        }
    }
}
