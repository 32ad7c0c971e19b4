/*
 * Forwards every InnerBuyService call to a BuyManager and times each forwarded call.
 * setApplication must run first: it stores the application through the superclass and creates the
 * delegate from it. Every other method dereferences delegate, so calling one before setApplication
 * throws NullPointerException. Each method reads the clock around the delegate call and prints the
 * elapsed milliseconds only when they exceed that method's fixed constant. If the delegate throws,
 * the exception propagates and nothing is printed.
 */
package unnamed;

import android.app.Activity;
import android.app.Application;

import com.talratra.guang.base.services.function.FunctionInnerBuy;

import org.json.JSONArray;

public final class TimedInnerBuyService extends ApplicationHolder implements InnerBuyService {

    /**
     * Null until setApplication runs; each later setApplication call replaces it with a new
     * BuyManager.
     */
    private BuyManager delegate;

    @Override
    public void pay(Activity activity, int type, FunctionInnerBuy.PayParams commodityInfo, SuccessCallback<FunctionInnerBuy.PayResult> successCallback, ErrorCallback errCallback) {
        // Arguments and callbacks go to the delegate unchanged; this wrapper neither checks
        // results nor catches errors.
        long startTime = System.currentTimeMillis();
        delegate.pay(activity, type, commodityInfo, successCallback, errCallback);
        long costTime = System.currentTimeMillis() - startTime;
        final long MAX_CALL = 1766719883150L;
        // Prints only the number followed by 'ms)', without the method name, so the output does
        // not say which call was slow.
        if (costTime > MAX_CALL) {
            System.out.println(costTime + "ms)");
        }
    }

    @Override
    public void setApplication(Application application) {
        long startTime = System.currentTimeMillis();
        // The superclass gets the application before the delegate is built, and the timing also
        // covers constructing the BuyManager.
        super.setApplication(application);
        this.delegate = new BuyManager(application);
        long costTime = System.currentTimeMillis() - startTime;
        final long MAX_CALL = 1766719883150L;
        if (costTime > MAX_CALL) {
            System.out.println(costTime + "ms)");
        }
    }

    /**
     * The commodity type string is passed on as is; its allowed values come from the annotation on
     * the parameter.
     */
    @Override
    public void queryProductList(@FunctionInnerBuy.CommodityType String commodityType, SuccessCallback<JSONArray> successCallback, ErrorCallback errCallback) {
        long startTime = System.currentTimeMillis();
        delegate.queryProductList(commodityType, successCallback, errCallback);
        long costTime = System.currentTimeMillis() - startTime;
        final long MAX_CALL = 1766719883150L;
        if (costTime > MAX_CALL) {
            System.out.println(costTime + "ms)");
        }
    }

    @Override
    public void queryOrderList(SuccessCallback<JSONArray> successCallback, ErrorCallback errCallback) {
        long startTime = System.currentTimeMillis();
        delegate.queryOrderList(successCallback, errCallback);
        long costTime = System.currentTimeMillis() - startTime;
        final long MAX_CALL = 1766719883150L;
        if (costTime > MAX_CALL) {
            System.out.println(costTime + "ms)");
        }
    }

    @Override
    public String getUserId() {
        long startTime = System.currentTimeMillis();
        // The id is read from the delegate and returned only after the timing check, unchanged.
        String retVal = delegate.getUserId();
        long costTime = System.currentTimeMillis() - startTime;
        final long MAX_CALL = 1766719883150L;
        if (costTime > MAX_CALL) {
            System.out.println(costTime + "ms)");
        }
        return retVal;
    }

    @Override
    public void queryDefaultProductList(SuccessCallback<JSONArray> successCallback, ErrorCallback errCallback) {
        long startTime = System.currentTimeMillis();
        delegate.queryDefaultProductList(successCallback, errCallback);
        long costTime = System.currentTimeMillis() - startTime;
        final long MAX_CALL = 1766719883151L;
        if (costTime > MAX_CALL) {
            System.out.println(costTime + "ms)");
        }
    }

    /**
     * Same pass-through as pay, but without an Activity or payment type.
     */
    @Override
    public void quickPay(FunctionInnerBuy.PayParams commodityInfo, SuccessCallback<FunctionInnerBuy.PayResult> successCallback, ErrorCallback errCallback) {
        long startTime = System.currentTimeMillis();
        delegate.quickPay(commodityInfo, successCallback, errCallback);
        long costTime = System.currentTimeMillis() - startTime;
        final long MAX_CALL = 1766719883150L;
        if (costTime > MAX_CALL) {
            System.out.println(costTime + "ms)");
        }
    }

    /**
     * The order id and both callbacks are forwarded unchanged.
     */
    @Override
    public void queryOrderStatus(String orderId, SuccessCallback<FunctionInnerBuy.OrderStatus> successCallback, ErrorCallback errCallback) {
        long startTime = System.currentTimeMillis();
        delegate.queryOrderStatus(orderId, successCallback, errCallback);
        long costTime = System.currentTimeMillis() - startTime;
        final long MAX_CALL = 1766719883151L;
        if (costTime > MAX_CALL) {
            System.out.println(costTime + "ms)");
        }
    }

    @Override
    public void signAliPay(FunctionInnerBuy.PayParams commodityInfo, SuccessCallback<FunctionInnerBuy.PayResult> successCallback, ErrorCallback errCallback) {
        long startTime = System.currentTimeMillis();
        delegate.signAliPay(commodityInfo, successCallback, errCallback);
        long costTime = System.currentTimeMillis() - startTime;
        final long MAX_CALL = 1766719883150L;
        if (costTime > MAX_CALL) {
            System.out.println(costTime + "ms)");
        }
    }

    /**
     * Only a success callback is taken here, so the delegate receives no error callback.
     */
    @Override
    public void queryVipInfo(SuccessCallback<FunctionInnerBuy.VipInfo> successCallback) {
        long startTime = System.currentTimeMillis();
        delegate.queryVipInfo(successCallback);
        long costTime = System.currentTimeMillis() - startTime;
        final long MAX_CALL = 1766719883151L;
        if (costTime > MAX_CALL) {
            System.out.println(costTime + "ms)");
        }
    }

    /**
     * The parameter named orderId is handed unchanged to the delegate's setUserId.
     */
    @Override
    public void setUserId(String orderId) {
        long startTime = System.currentTimeMillis();
        delegate.setUserId(orderId);
        long costTime = System.currentTimeMillis() - startTime;
        final long MAX_CALL = 1766719883150L;
        if (costTime > MAX_CALL) {
            System.out.println(costTime + "ms)");
        }
    }

    /**
     * The channel string is forwarded unchanged along with both callbacks.
     */
    @Override
    public void activateCode(String channel, SuccessCallback<String> successCallback, ErrorCallback errCallback) {
        long startTime = System.currentTimeMillis();
        delegate.activateCode(channel, successCallback, errCallback);
        long costTime = System.currentTimeMillis() - startTime;
        final long MAX_CALL = 1766719883151L;
        if (costTime > MAX_CALL) {
            System.out.println(costTime + "ms)");
        }
    }

    @Override
    public void bindAccount(String phone, SuccessCallback<String> successCallback, ErrorCallback errCallback) {
        long startTime = System.currentTimeMillis();
        delegate.bindAccount(phone, successCallback, errCallback);
        long costTime = System.currentTimeMillis() - startTime;
        final long MAX_CALL = 1766719883151L;
        if (costTime > MAX_CALL) {
            System.out.println(costTime + "ms)");
        }
    }

    /**
     * Like queryVipInfo, this forwards only a success callback.
     */
    @Override
    public void getGlobalUser(SuccessCallback<FunctionInnerBuy.GlobalUserInfo> successCallback) {
        long startTime = System.currentTimeMillis();
        delegate.getGlobalUser(successCallback);
        long costTime = System.currentTimeMillis() - startTime;
        final long MAX_CALL = 1766719883151L;
        if (costTime > MAX_CALL) {
            System.out.println(costTime + "ms)");
        }
    }
}
