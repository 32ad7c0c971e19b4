package unnamed;

/** A push result: the state code and its message. */
public class FloatValue {
    public final int code;
    public final String message;

    public FloatValue(int code, String message) {
        this.code = code;
        this.message = message;
    }
}
