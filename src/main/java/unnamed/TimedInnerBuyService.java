package unnamed;

import android.app.Activity;
import android.app.Application;

import com.talratra.guang.base.services.function.FunctionInnerBuy;

import org.json.JSONArray;

/**
 * Forwards every call to a BuyManager and prints the elapsed milliseconds only when a call takes
 * longer than MAX_CALL.
 */
public final class TimedInnerBuyService extends ApplicationHolder implements InnerBuyService {

    /**
     * Null until setApplication runs. Every other method dereferences it, so setApplication must
     * come first.
     */
    private BuyManager delegate;

    @Override
    public void buyCommodity(Activity activity, int type, FunctionInnerBuy.CommodityInfo commodityInfo, Callback6<FunctionInnerBuy.PurchaseResult> successCallback, ErrorCallback errCallback) {
        // Only the time until the delegate returns is measured. Work finished later through the
        // callbacks is not included.
        long startTime = System.currentTimeMillis();
        delegate.buyCommodity(activity, type, commodityInfo, successCallback, errCallback);
        long costTime = System.currentTimeMillis() - startTime;
        // The printed text holds only the elapsed time. The limit differs by one between some
        // methods.
        final long MAX_CALL = 1766719883150L;
        if (costTime > MAX_CALL) {
            System.out.println(costTime + "ms)");
        }
    }

    @Override
    public void setApplication(Application application) {
        long startTime = System.currentTimeMillis();
        super.setApplication(application);
        // The delegate is built after the base holder has received the application.
        this.delegate = new BuyManager(application);
        long costTime = System.currentTimeMillis() - startTime;
        final long MAX_CALL = 1766719883150L;
        if (costTime > MAX_CALL) {
            System.out.println(costTime + "ms)");
        }
    }

    @Override
    public void queryCommodities(@FunctionInnerBuy.CommodityType String commodityType, Callback6<JSONArray> successCallback, ErrorCallback errCallback) {
        long startTime = System.currentTimeMillis();
        delegate.queryCommodities(commodityType, successCallback, errCallback);
        long costTime = System.currentTimeMillis() - startTime;
        final long MAX_CALL = 1766719883150L;
        if (costTime > MAX_CALL) {
            System.out.println(costTime + "ms)");
        }
    }

    @Override
    public void queryOrders(Callback6<JSONArray> successCallback, ErrorCallback errCallback) {
        long startTime = System.currentTimeMillis();
        delegate.queryOrders(successCallback, errCallback);
        long costTime = System.currentTimeMillis() - startTime;
        final long MAX_CALL = 1766719883150L;
        if (costTime > MAX_CALL) {
            System.out.println(costTime + "ms)");
        }
    }

    @Override
    public String getUserId() {
        long startTime = System.currentTimeMillis();
        // The delegate's value is returned unchanged, after the timing check.
        String retVal = delegate.getUserId();
        long costTime = System.currentTimeMillis() - startTime;
        final long MAX_CALL = 1766719883150L;
        if (costTime > MAX_CALL) {
            System.out.println(costTime + "ms)");
        }
        return retVal;
    }

    @Override
    public void queryProducts(Callback6<JSONArray> successCallback, ErrorCallback errCallback) {
        long startTime = System.currentTimeMillis();
        delegate.queryProducts(successCallback, errCallback);
        long costTime = System.currentTimeMillis() - startTime;
        final long MAX_CALL = 1766719883151L;
        if (costTime > MAX_CALL) {
            System.out.println(costTime + "ms)");
        }
    }

    @Override
    public void buyItem(FunctionInnerBuy.CommodityInfo commodityInfo, Callback6<FunctionInnerBuy.PurchaseResult> successCallback, ErrorCallback errCallback) {
        long startTime = System.currentTimeMillis();
        delegate.buyItem(commodityInfo, successCallback, errCallback);
        long costTime = System.currentTimeMillis() - startTime;
        final long MAX_CALL = 1766719883150L;
        if (costTime > MAX_CALL) {
            System.out.println(costTime + "ms)");
        }
    }

    @Override
    public void queryOrderStatus(String orderId, Callback6<FunctionInnerBuy.OrderStatus> successCallback, ErrorCallback errCallback) {
        long startTime = System.currentTimeMillis();
        delegate.queryOrderStatus(orderId, successCallback, errCallback);
        long costTime = System.currentTimeMillis() - startTime;
        final long MAX_CALL = 1766719883151L;
        if (costTime > MAX_CALL) {
            System.out.println(costTime + "ms)");
        }
    }

    @Override
    public void payCommodity(FunctionInnerBuy.CommodityInfo commodityInfo, Callback6<FunctionInnerBuy.PurchaseResult> successCallback, ErrorCallback errCallback) {
        long startTime = System.currentTimeMillis();
        delegate.payCommodity(commodityInfo, successCallback, errCallback);
        long costTime = System.currentTimeMillis() - startTime;
        final long MAX_CALL = 1766719883150L;
        if (costTime > MAX_CALL) {
            System.out.println(costTime + "ms)");
        }
    }

    @Override
    public void restoreOrders(Callback6<FunctionInnerBuy.RestoreResult> successCallback) {
        long startTime = System.currentTimeMillis();
        delegate.restoreOrders(successCallback);
        long costTime = System.currentTimeMillis() - startTime;
        final long MAX_CALL = 1766719883151L;
        if (costTime > MAX_CALL) {
            System.out.println(costTime + "ms)");
        }
    }

    @Override
    public void consumeOrder(String orderId) {
        long startTime = System.currentTimeMillis();
        delegate.consumeOrder(orderId);
        long costTime = System.currentTimeMillis() - startTime;
        final long MAX_CALL = 1766719883150L;
        if (costTime > MAX_CALL) {
            System.out.println(costTime + "ms)");
        }
    }

    @Override
    public void requestToken(String channel, Callback6<String> successCallback, ErrorCallback errCallback) {
        long startTime = System.currentTimeMillis();
        delegate.requestToken(channel, successCallback, errCallback);
        long costTime = System.currentTimeMillis() - startTime;
        final long MAX_CALL = 1766719883151L;
        if (costTime > MAX_CALL) {
            System.out.println(costTime + "ms)");
        }
    }
}
