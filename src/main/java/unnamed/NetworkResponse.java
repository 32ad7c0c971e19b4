/*
 * Holds the outcome of one network request: either a result with an optional cache entry, or a
 * Volley error. Each private constructor fills one side and nulls the other. Callers build it with
 * success or error and test isSuccess, which checks only whether an error is stored.
 */
package unnamed;

import androidx.annotation.Nullable;

import com.android.volley.Cache;
import com.android.volley.Response;
import com.android.volley.VolleyError;

/**
 * NetworkResponse 网络响应
 */

public class NetworkResponse<T> {
    /**
     * Not final, unlike the other fields, so callers may set it after construction. It starts
     * false.
     */
    public boolean intermediate = false;

    /**
     * 网络请求成功的响应内容
     */
    public final @Nullable T result;

    public final @Nullable Cache.Entry cacheEntry;

    /**
     * 网络请求失败的错误信息
     */
    public final @Nullable VolleyError error;

    /**
     * 请求失败的回调
     */
    public interface ErrorListener extends Response.ErrorListener {
        /**
         * Redeclares Volley's callback so these listeners can be passed wherever Volley's own
         * listener types are expected.
         */
        void onErrorResponse(VolleyError error);
    }
    
    /**
     * 请求成功的回调
     */
    public interface SuccessListener<T> extends Response.Listener<T> {
        void onResponse(T response);
    }

    /**
     * 创建成功的响应
     */
    public static <T> NetworkResponse<T> success(@Nullable T result, @Nullable Cache.Entry cacheEntry) {
        return new NetworkResponse<>(result, cacheEntry);
    }

    /**
     * 创建错误的响应
     */
    public static <T> NetworkResponse<T> error(VolleyError error) {
        return new NetworkResponse<>(error);
    }

    private NetworkResponse(@Nullable T result, @Nullable Cache.Entry cacheEntry) {
        this.result = result;
        this.cacheEntry = cacheEntry;
        this.error = null;
    }

    private NetworkResponse(VolleyError error) {
        this.result = null;
        this.cacheEntry = null;
        this.error = error;
    }

    /**
     * 是否成功
     */
    public boolean isSuccess() {
        // A success built with a null result still counts as successful, because only the error
        // field is tested.
        return error == null;
    }
}
