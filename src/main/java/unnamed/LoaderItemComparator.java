package unnamed;

import java.util.Comparator;

/** Orders the pools' slots for the picker's listing: the higher score first, then the lower rank. */
public class LoaderItemComparator implements Comparator<AdSlot2> {
    @Override
    public int compare(AdSlot2 first, AdSlot2 second) {
        int byScore = Double.compare(second.score, first.score);
        return byScore != 0 ? byScore : Integer.compare(first.rank, second.rank);
    }
}
