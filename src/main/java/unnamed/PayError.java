/*
 * Holds a failure code and message, built either directly or from a Volley error.
 */
package unnamed;

import com.android.volley.VolleyError;
import com.talratra.guang.base.net.YGServerError;

/** Why a payment or a pay-server call failed: a code and a message. */
public class PayError {
    public final int errorCode;
    public final String errorMessage;

    public PayError(int errorCode, String errorMessage) {
        this.errorCode = errorCode;
        this.errorMessage = errorMessage;
    }

    /**
     * A YGServerError keeps its own code and message. Any other error gets code -1 and its string
     * form as the message, so a null error gives the message "null".
     */
    public static PayError fromVolleyError(VolleyError error) {
        if (error instanceof YGServerError) {
            return new PayError(((YGServerError) error).getErrorCode(), error.getMessage());
        }
        return new PayError(-1, String.valueOf(error));
    }

    public int getCode() {
        return errorCode;
    }

    public String getMessage() {
        return errorMessage;
    }
}
