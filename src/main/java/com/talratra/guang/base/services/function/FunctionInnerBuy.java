/*
 * Declares the purchase API as asynchronous calls: each result comes back through a
 * SuccessCallback and, where one is taken, a failure through an ErrorCallback, not as a return
 * value. The nested classes are the data passed in or handed back. PayParams goes into pay,
 * quickPay and signAliPay, which answer with a PayResult holding the order id. That id is the
 * input to queryOrderStatus, which answers with an OrderStatus. Product and order lists come back
 * as raw JSONArray.
 */
package com.talratra.guang.base.services.function;

import android.app.Activity;

import org.json.JSONArray;

import unnamed.ErrorCallback;
import unnamed.SuccessCallback;

/** In-app purchase: orders and their payment, products, orders, VIP state, activation codes. */
public interface FunctionInnerBuy {

    /** Which kind of product a product list holds. */
    @interface CommodityType {
    }

    /**
     * The only call that takes an Activity and a payType; the int payType is passed through, and
     * this interface declares no values for it.
     */
    void pay(Activity activity, int payType, PayParams payParams, SuccessCallback<PayResult> successCallback,
             ErrorCallback errorCallback);

    void quickPay(PayParams payParams, SuccessCallback<PayResult> successCallback, ErrorCallback errorCallback);

    void signAliPay(PayParams payParams, SuccessCallback<PayResult> successCallback, ErrorCallback errorCallback);

    /**
     * Takes the order id from a PayResult and looks up that order's state.
     */
    void queryOrderStatus(String orderId, SuccessCallback<OrderStatus> successCallback, ErrorCallback errorCallback);

    /**
     * The type string selects which products to list; queryDefaultProductList takes no type.
     */
    void queryProductList(String type, SuccessCallback<JSONArray> successCallback, ErrorCallback errorCallback);

    void queryDefaultProductList(SuccessCallback<JSONArray> successCallback, ErrorCallback errorCallback);

    void queryOrderList(SuccessCallback<JSONArray> successCallback, ErrorCallback errorCallback);

    /**
     * No error callback is taken, so a caller hears only of success, as with getGlobalUser.
     */
    void queryVipInfo(SuccessCallback<VipInfo> successCallback);

    void activateCode(String code, SuccessCallback<String> successCallback, ErrorCallback errorCallback);

    void bindAccount(String phone, SuccessCallback<String> successCallback, ErrorCallback errorCallback);

    void getGlobalUser(SuccessCallback<GlobalUserInfo> successCallback);

    /**
     * Stores the id that getUserId returns, kept as a String here while GlobalUserInfo holds a
     * long.
     */
    void setUserId(String userId);

    String getUserId();

    /** What to buy: the product, how many, and a remark sent with the order. */
    class PayParams {
        private String productId;
        /**
         * The count to buy, an int with no range check here; left unset it is 0.
         */
        private int amount;
        private String remark;

        public String getProductId() {
            return productId;
        }

        public void setProductId(String productId) {
            this.productId = productId;
        }

        public int getAmount() {
            return amount;
        }

        public void setAmount(int amount) {
            this.amount = amount;
        }

        public String getRemark() {
            return remark;
        }

        public void setRemark(String remark) {
            this.remark = remark;
        }
    }

    /** The order a payment went through for. */
    class PayResult {
        private String orderId;

        public String getOrderId() {
            return orderId;
        }

        public void setOrderId(String orderId) {
            this.orderId = orderId;
        }
    }

    /** An order's state as the pay server tells it. */
    class OrderStatus {
        /**
         * The server's numeric state code, with desc as its text; this class does not interpret
         * the code values.
         */
        private int status;
        private String desc;

        public int getStatus() {
            return status;
        }

        public void setStatus(int status) {
            this.status = status;
        }

        public String getDesc() {
            return desc;
        }

        public void setDesc(String desc) {
            this.desc = desc;
        }
    }

    /** The VIP state: when it ends (0: not VIP) and the activation code used. */
    class VipInfo {
        private long expireTime;
        private String activationCode;

        public long getExpireTime() {
            return expireTime;
        }

        public void setExpireTime(long expireTime) {
            this.expireTime = expireTime;
        }

        public String getActivationCode() {
            return activationCode;
        }

        public void setActivationCode(String activationCode) {
            this.activationCode = activationCode;
        }
    }

    /** The global user a phone number is bound to. */
    class GlobalUserInfo {
        private long userId;
        private String phone;

        /**
         * The only class here that is built through its constructor. Both fields are set once and
         * have no setters, so an instance can't be changed after it is made.
         */
        public GlobalUserInfo(long userId, String phone) {
            this.userId = userId;
            this.phone = phone;
        }

        public long getUserId() {
            return userId;
        }

        public String getPhone() {
            return phone;
        }
    }
}
