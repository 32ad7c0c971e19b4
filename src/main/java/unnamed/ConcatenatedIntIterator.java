package unnamed;

public class ConcatenatedIntIterator extends IntSequences.AbstractIntIterator {
  private final IntSequences.AbstractIntIterator first;
  private final IntSequences.AbstractIntIterator second;
  private boolean firstActive;

  public ConcatenatedIntIterator(IntSequences.AbstractIntIterator first, IntSequences.AbstractIntIterator second) {
    this.first = first;
    this.second = second;
    this.firstActive = true;
  }

  @Override
  public boolean hasNext() {
    if (this.firstActive) {
      if (this.first.hasNext()) {
        return true;
      }
      this.firstActive = false;
    }
    return this.second.hasNext();
  }

  @Override
  public int nextInt() {
    return (this.firstActive ? this.first : this.second).nextInt();
  }
}
