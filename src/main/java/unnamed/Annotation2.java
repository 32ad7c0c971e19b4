package unnamed;

/** An annotation read from a class, as {@link ClassData} lists them. */
public class Annotation2 {
}
