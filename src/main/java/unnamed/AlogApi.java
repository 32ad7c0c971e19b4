/*
 * Declares the logging calls grouped under the "alog" name. Each method carries its own ATSMethod
 * number from 1 to 17, and no number is repeated. Callers program against these signatures, and
 * this interface holds no implementation.
 */
package unnamed;

import android.content.Context;

import com.bytedance.sdk.openadsdk.ats.ATSApi;
import com.bytedance.sdk.openadsdk.ats.ATSMethod;

import java.util.concurrent.ScheduledExecutorService;

import org.json.JSONObject;

/**
 * 客户端到ATS的Alog日志能力的映射定义。
 */
@ATSApi("alog")
public interface AlogApi {

    /**
     * Takes an Android Context and a JSON object of settings, and this interface does not fix
     * their keys.
     */
    @ATSMethod(1)
    void init(Context context, JSONObject config);

    @ATSMethod(2)
    void setExecutor(ScheduledExecutorService executor);

    @ATSMethod(3)
    void flush();

    @ATSMethod(4)
    void setLevel(int level);

    @ATSMethod(5)
    void configure(Context context, String first, String second);

    @ATSMethod(6)
    void setPrefix(String prefix);

    @ATSMethod(7)
    void release();

    @ATSMethod(8)
    void addProperty(String key, String value);

    @ATSMethod(9)
    void info(String tag, String msg);

    @ATSMethod(10)
    void debug(String tag, String msg);

    @ATSMethod(11)
    void verbose(String tag, String msg);

    /**
     * Numbers 12, 13, 15 and 16 differ only in whether a Throwable, a message string or both come
     * with the tag.
     */
    @ATSMethod(12)
    void errorThrowable(String tag, Throwable throwable);

    @ATSMethod(13)
    void errorWithThrowable(String tag, String msg, Throwable throwable);

    @ATSMethod(14)
    void warn(String tag, String msg);

    @ATSMethod(15)
    void warnWithThrowable(String tag, String msg, Throwable throwable);

    @ATSMethod(16)
    void warnThrowable(String tag, Throwable throwable);

    @ATSMethod(17)
    void shutdown();
}
