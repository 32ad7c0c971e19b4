package unnamed;

public final class RevisionPair {
    private final ObjectId2 first;

    private final ObjectId2 second;

    public RevisionPair(final ObjectId2 first, final ObjectId2 second) {
        this.first = first.copy();
        this.second = second.copy();
    }

    public ObjectId2 getSecond() {
        return second;
    }

    public ObjectId2 getFirst() {
        return first;
    }
}
