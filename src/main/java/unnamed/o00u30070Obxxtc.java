package unnamed;

/** A cursor over a range: steps forward, starts over, and tells when it has passed the end. */
public interface o00u30070Obxxtc {
    boolean next();

    void reset();

    boolean 〇Ooobxxtc();
}
