package unnamed;

import androidx.annotation.Nullable;

import com.android.volley.VolleyError;

/**
 * NetworkResponse 网络响应
 */

public class NetworkResponse<T> {
    public boolean intermediate = false;

    /**
     * 网络请求成功的响应内容
     */
    public final @Nullable T result;

    public final @Nullable DataCache.ErrorListener cacheEntry;

    /**
     * 网络请求失败的错误信息
     */
    public final @Nullable VolleyError error;

    /**
     * 请求失败的回调
     */
    public interface ErrorListener {
        void onErrorResponse(VolleyError error);
    }
    
    /**
     * 请求成功的回调
     */
    public interface SuccessListener<T> {
        void onResponse(T response);
    }

    /**
     * 创建成功的响应
     */
    public static <T> NetworkResponse<T> success(@Nullable T result, @Nullable DataCache.ErrorListener cacheEntry) {
        return new NetworkResponse<>(result, cacheEntry);
    }

    /**
     * 创建错误的响应
     */
    public static <T> NetworkResponse<T> error(VolleyError error) {
        return new NetworkResponse<>(error);
    }

    private NetworkResponse(@Nullable T result, @Nullable DataCache.ErrorListener cacheEntry) {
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
        return error == null;
    }
}
