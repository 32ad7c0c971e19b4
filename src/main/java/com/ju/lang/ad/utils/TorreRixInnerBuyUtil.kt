/*
 * Wraps the in-app purchase function from SdkCore in Kotlin-lambda callbacks for phone binding,
 * global user lookup, ordering, Alipay subscription, product and order-history queries, and order
 * status. Each method fetches that function afresh and passes anonymous Callback6 and
 * ErrorCallback objects. Results are either copied into the small data classes declared here or
 * handed on as JSONArray unchanged. Each failure becomes one string built from the error code, a
 * StringCipher result and the message. No state is kept between calls, so the methods can be
 * called in any order, and results arrive only through the supplied lambdas.
 */
package com.ju.lang.ad.utils

import android.app.Activity
import com.talratra.guang.base.services.function.FunctionInnerBuy
import org.json.JSONArray
import unnamed.Callback6
import unnamed.ErrorCallback
import unnamed.PayError
import unnamed.SdkCore
import unnamed.StringCipher

/**
 * <p>
 * Business: 内部支付函数
 * Description: 1.外部用户手机号，绑定为全局用户 2.商品查询 3.订单下单 4.订单历史列表查询 5.订单状态查询
 */
class TorreRixInnerBuyUtil {

    /**
     *
     * @param phone 绑定的手机号
     * @param callback  返回绑定结果
     * @param errorCallBack 返回错误码描述
     */
    fun bindPhoneToGlobalUser(phone: String?, callback: (String) ->Unit, errorCallBack: (String) ->Unit){
        // SdkCore.getInnerBuyFunction() may return null; the safe call then skips the request
        // entirely, so neither callback runs and the caller gets no answer; the same applies in
        // every method below.
        val innerBuyFunction = SdkCore.getInnerBuyFunction()
        innerBuyFunction?.bindAccount(phone, object : Callback6<String> {
            override fun onSuccess(bindResult: String) {
                callback(bindResult)
            }
        }, object : ErrorCallback {
            override fun onError(payError: PayError) {
                // The error text is errorCode, then StringCipher.encrypt applied to a fixed input,
                // then errorMessage, joined with nothing else; with code 7 and message "x" the
                // string starts with "7" and ends with "x".
                val err = "${payError.errorCode}${StringCipher.encrypt("fQ==")}${payError.errorMessage}"
                errorCallBack(err)
            }
        })
    }

    // 获取全局用户id 和 phone
    fun getGlobalUser(callback: (GlobalUser) ->Unit){
        val innerBuyFunction = SdkCore.getInnerBuyFunction()
        // Only a success callback is passed here, so if the lookup fails this code never invokes
        // the caller's lambda.
        innerBuyFunction?.getGlobalUser(object : Callback6<FunctionInnerBuy.GlobalUserInfo> {
            override fun onSuccess(user: FunctionInnerBuy.GlobalUserInfo) {
                // Copies userId and phone out of the SDK type so callers don't depend on
                // FunctionInnerBuy.GlobalUserInfo.
                callback(GlobalUser(user.getUserId(), user.getPhone()))
            }
        })
    }

    object CommodityType {
        //  消耗品
        @JvmField
        val TYPE_COMSUMABLE = StringCipher.encrypt("")
        //  非消耗品
        @JvmField
        val TYPE_NO_COMSUMABLE = StringCipher.encrypt("")
        //  自动续订商品
        @JvmField
        val TYPE_AUTO_RENEWAL = StringCipher.encrypt("")
        //  非自动续订商品
        @JvmField
        val TYPE_NO_AUTO_RENEWAL = StringCipher.encrypt("")
    }

    /**
     *
     * @param commodityID  商品ID
     * @param commodityNum 购买商品数量
     * @param extra 附加数据
     */
    data class OrderConfig(
        val commodityID: String?,
        val commodityNum: Int,
        val extra: String?
    )


    /**
     *
     * @param userId 用户ID
     * @param phone  用户手机号
     */
    data class GlobalUser(val userId: Long,val phone: String?)
    /**
     * Holds the order id taken from FunctionInnerBuy.PayResult; both orderWithCommodity and
     * subscribeCommodityByAlipay produce it.
     */
    data class OrderResult(val orderId: String?)

    /**
     * status and desc are copied verbatim from the SDK's OrderStatus, so their values follow
     * whatever the SDK reports.
     */
    data class OrderStatus(val status: Int,val desc: String?)
    /**
     * @param activity Activity
     * @param payMode  支付模式
     * @param orderConfig  商品配置
     * @param successCallBack 返回订单ID
     * @param errorCallBack   返回错误码描述
     */
    fun orderWithCommodity(activity: Activity, payMode: Int, orderConfig: OrderConfig, successCallBack: (OrderResult) -> Unit, errorCallBack: (String) -> Unit){
        /**
         * PayParams receives the product id and the amount from orderConfig.
         */
        val commodity = FunctionInnerBuy.PayParams().apply {
            setProductId(orderConfig.commodityID)
            setAmount(orderConfig.commodityNum)
        }
        /**
         * activity and payMode are forwarded unchanged to pay; the returned order id is wrapped in
         * OrderResult.
         */
        SdkCore.getInnerBuyFunction()?.pay(activity,payMode,commodity, object : Callback6<FunctionInnerBuy.PayResult> {
            override fun onSuccess(orderID: FunctionInnerBuy.PayResult) {
                successCallBack(OrderResult(orderID.getOrderId()))
            }
        }, object : ErrorCallback {
            override fun onError(payError: PayError) {
                val err = "${payError.errorCode}${StringCipher.encrypt("fQ==")}${payError.errorMessage}"
                errorCallBack(err)
            }
        })
    }


    /**
     * 查询商品配置列表
     */
    fun queryCommodityList(commodityType: String?, successCallBack: (JSONArray) -> Unit, errorCallBack: (String) -> Unit){
        // commodityType is forwarded as given, including null, and the JSONArray is passed on
        // without parsing.
        SdkCore.getInnerBuyFunction()?.queryProductList(commodityType, object : Callback6<JSONArray> {
            override fun onSuccess(commodityList: JSONArray) {
                successCallBack(commodityList)
            }
        }, object : ErrorCallback {
            override fun onError(payError: PayError) {
                val err = "${payError.errorCode}${StringCipher.encrypt("fQ==")}${payError.errorMessage}"
                errorCallBack(err)
            }
        })
    }

    /**
     * 查询历史订单列表
     */
    fun queryOrderHistoryList(successCallBack: (JSONArray) -> Unit, errorCallBack: (String) -> Unit){
        // Takes no filter argument; the JSONArray from queryOrderList is handed to the caller
        // exactly as received.
        SdkCore.getInnerBuyFunction()?.queryOrderList(object : Callback6<JSONArray> {
            override fun onSuccess(orderList: JSONArray) {
                successCallBack(orderList)
            }
        }, object : ErrorCallback {
            override fun onError(payError: PayError) {
                val err = "${payError.errorCode}${StringCipher.encrypt("fQ==")}${payError.errorMessage}"
                errorCallBack(err)
            }
        })
    }

    /**
     * 查询订单状态
     */
    fun queryOrderStatus(orderId: String?,successCallBack: (OrderStatus) -> Unit, errorCallBack: (String) -> Unit){
        // orderId is forwarded as given, including null; the SDK result is converted to this
        // class's OrderStatus before the callback.
        SdkCore.getInnerBuyFunction()?.queryOrderStatus(orderId, object : Callback6<FunctionInnerBuy.OrderStatus> {
            override fun onSuccess(orderStatus: FunctionInnerBuy.OrderStatus) {
                successCallBack(OrderStatus(orderStatus.status,orderStatus.desc))
            }
        }, object : ErrorCallback {
            override fun onError(payError: PayError) {
                val err = "${payError.errorCode}${StringCipher.encrypt("fQ==")}${payError.errorMessage}"
                errorCallBack(err)
            }
        })
    }

    /**
     * 通过支付宝订阅商品
     */
    fun subscribeCommodityByAlipay(orderConfig: OrderConfig, successCallBack: (OrderResult) -> Unit, errorCallBack: (String) -> Unit){
        // Builds the same PayParams as orderWithCommodity from the product id and amount.
        val commodity = FunctionInnerBuy.PayParams().apply {
            setProductId(orderConfig.commodityID)
            setAmount(orderConfig.commodityNum)
        }
        // Unlike pay, signAliPay is called without an Activity or payMode.
        SdkCore.getInnerBuyFunction()?.signAliPay(commodity, object : Callback6<FunctionInnerBuy.PayResult> {
            override fun onSuccess(orderID: FunctionInnerBuy.PayResult) {
                successCallBack(OrderResult(orderID.getOrderId()))
            }
        }, object : ErrorCallback {
            override fun onError(payError: PayError) {
                val err = "${payError.errorCode}${StringCipher.encrypt("fQ==")}${payError.errorMessage}"
                errorCallBack(err)
            }
        })
    }

    /**
     * 查询商品配置列表
     */
    fun queryCommodityList(successCallBack: (JSONArray) -> Unit, errorCallBack: (String) -> Unit){
        // This overload takes no type and calls queryDefaultProductList instead of
        // queryProductList, so callers pick the typed or default list by which overload they use.
        SdkCore.getInnerBuyFunction()?.queryDefaultProductList(object : Callback6<JSONArray> {
            override fun onSuccess(commodityList: JSONArray) {
                successCallBack(commodityList)
            }
        }, object : ErrorCallback {
            override fun onError(payError: PayError) {
                val err = "${payError.errorCode}${StringCipher.encrypt("fQ==")}${payError.errorMessage}"
                errorCallBack(err)
            }
        })
    }


}
