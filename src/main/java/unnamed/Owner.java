package unnamed;

/** The class reader that a {@link ClassData} belongs to. */
public class Owner {
}
