package unnamed;

/** Something that names the kind of thing it is by a number. */
public abstract class Sequence {
    public abstract int type();
}
