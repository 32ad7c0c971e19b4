package unnamed;

/**
 * A final class whose private constructor blocks both instantiation and subclassing; it holds no
 * members.
 */
public final class Utils2 {
   private Utils2() {
   }
}
