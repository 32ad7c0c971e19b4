package unnamed;

/** The name the show path gives to {@link AdError2}. */
public class AdShowError extends AdError2 {
    public AdShowError() {
    }

    public AdShowError(int code, String message) {
        super(code, message);
    }
}
