package unnamed;

/** The app's own info that the init params carry. */
public class AdInfo {
}
