/*
 * Holds the key pairs handed to the vendor push channels and the push service, plus a set of
 * notice type names. Each notice name's string value is spelled exactly as its constant
 * identifier.
 */
package com.wellarix.kitchen.push;

/**
 * 推送
 */

public class PushConstants {

    /*小米*/
    public static final String MI_ID = "YOUR_MI_APP_ID";
    /**
     * MI_ID and this key are passed together to MiPushRegistar.register in PushHelper.
     */
    public static final String MI_KEY = "YOUR_MI_APP_KEY";

    /*魅族*/
    public static final String MEI_ZU_ID = "";
    public static final String MEI_ZU_KEY = "";

    /*OPPO*/
    public static final String OPPO_KEY = "YOUR_OPPO_APP_KEY";
    /**
     * Paired with OPPO_KEY in OppoRegister.register.
     */
    public static final String OPPO_SECRET = "YOUR_OPPO_APP_SECRET";

    /*友盟Appkey和Message Secret*/
    public static final String APP_KEY = "YOUR_UMENG_APP_KEY";
    /**
     * Used with APP_KEY in PushAgent.setup and UMConfigure.init.
     */
    public static final String MESSAGE_SECRET = "YOUR_UMENG_MESSAGE_SECRET";

    /*友盟渠道*/
    public static final String CHANNEL = "";

    /**
     * The string itself is the value, so renaming the constant leaves the value unchanged but
     * editing the string changes what is matched.
     */
    public static final String ORDER_SUPPLIER_CANCEL_NOTICE = "ORDER_SUPPLIER_CANCEL_NOTICE";

    public static final String ORDER_STOCK_OUT_NOTICE = "ORDER_STOCK_OUT_NOTICE";

    public static final String ORDER_AUTO_CANCEL_NOTICE = "ORDER_AUTO_CANCEL_NOTICE";


    /*供应商同意售后退款*/
    public static final String SUPPLIER_AGREE_AFTER_SALE_1_NOTICE = "SUPPLIER_AGREE_AFTER_SALE_1_NOTICE";
    public static final String SUPPLIER_AGREE_AFTER_SALE_2_NOTICE = "SUPPLIER_AGREE_AFTER_SALE_2_NOTICE";

    /*供应商拒绝售后*/
    public static final String SUPPLIER_REFUSE_AFTER_SALE_NOTICE = "SUPPLIER_REFUSE_AFTER_SALE_NOTICE";

    /*售后成功，仓储生成入库单*/
    public static final String AFTER_SALE_WAREHOUSING_NOTICE = "AFTER_SALE_WAREHOUSING_NOTICE";

    /*客户申请审核通过*/
    public static final String CUSTOMER_APPLY_PASS_NOTICE = "CUSTOMER_APPLY_PASS_NOTICE";

    /*用户领取优惠券成功推送通知*/
    public static final String GET_COUPON_NOTICE = "GET_COUPON_NOTICE";

    /*优惠券即将到期通知*/
    public static final String COUPON_VALID_LIMIT_NOTICE = "COUPON_VALID_LIMIT_NOTICE";

    /*成为客户*/
    public static final String BECOME_CUSTOMER_NOTICE = "BECOME_CUSTOMER_NOTICE";

}
