package unnamed;

import android.app.Activity;
import android.content.Context;

import com.talratra.guang.base.beans.ali.IAliCallback;
import com.talratra.guang.base.beans.ali.IAliPayCallBack;

/** Alipay sign-in, payment and the opening of an Alipay link, as a registered service. */
public interface AliLoginService extends ApplicationProvider {
    void login(Activity activity, boolean replace, IAliCallback callback);

    void pay(Activity activity, String orderParam, String bizExtData, IAliPayCallBack payCallback);

    void openUrl(Context context, String url);
}
