package unnamed;

public class SegmentWalker implements Cursor2, Cloneable {
    private ResettableIterator<BufferSegment> segments;
    private CompressedBitmapCursor currentSegment;

    public SegmentWalker(ResettableIterator<BufferSegment> segments) {
        this.segments = segments;

        if (segments.hasNext()) {
            currentSegment = new CompressedBitmapCursor(this.segments.next());
        }
    }

    @Override
    public int getIndex() {
        return currentSegment.getIndex();
    }

    @Override
    public void advanceIfNeeded(long steps) {
        long remaining = steps;

        while (remaining > 0) {
            if (currentSegment.getValue() > remaining) {
                currentSegment.advanceIfNeeded(remaining);
                break;
            }

            currentSegment.advanceIfNeeded(currentSegment.getValue());
            remaining -= currentSegment.getValue();
            if (remaining > currentSegment.getIndex()) {
                remaining -= currentSegment.getIndex();
                currentSegment.advanceIfNeeded(currentSegment.getIndex());
            } else {
                currentSegment.advanceIfNeeded(remaining);
                remaining = 0;
            }

            if (remaining > 0 || currentSegment.size() == 0) {
                if (!next()) {
                    break;
                }
            }
        }
    }

    @Override
    public boolean next() {
        if (!currentSegment.next()) {
            if (!segments.hasNext()) {
                return false;
            }

            currentSegment = new CompressedBitmapCursor(segments.next());
        }

        return true;
    }

    @Override
    public long size() {
        return currentSegment.size();
    }

    @Override
    public long getValue() {
        return currentSegment.getValue();
    }

    @Override
    public void seek(long index) {
        currentSegment.seek(index);

        if (currentSegment.getIndex() == 0) {
            next();
        }
    }

    @Override
    public void reset() {
        currentSegment.reset();

        if (currentSegment.getIndex() == 0) {
            next();
        }
    }

    @Override
    public boolean isValid() {
        return currentSegment.isValid();
    }

    @Override
    public long valueAt(int index) {
        return currentSegment.valueAt(index);
    }

    @Override
    public SegmentWalker clone() throws CloneNotSupportedException {
        SegmentWalker newbie = (SegmentWalker) super.clone();
        newbie.currentSegment = currentSegment.clone();
        newbie.segments = segments.clone();
        return newbie;
    }
}
