/*
 * Holds one account's profile data as a serializable object: identity and contact strings,
 * timestamps, points, balance and debt, an oversell flag, and three nested groups for referral
 * info, points settings and order counts by status. Every method is a plain accessor with no
 * checks, so values are stored exactly as set.
 */
package com.wellarix.kitchen.data.entity;

import java.io.Serializable;

public class InfoEntity implements Serializable {
    /**
     * id : 234
     * disabled : 0
     * createTime : 1573704914000
     * updateTime : 1573704914000
     */

    private String id;
    private String phone;
    private String nickname;
    private String avatar;
    private int disabled;
    /**
     * createTime and updateTime are longs because the sample values exceed the int range.
     */
    private long createTime;
    private long updateTime;
    /**
     * integral is a long while balanceAmount and debtAmount are ints, so mixing them in one
     * expression widens the result to long.
     */
    private long integral;//当前积分
    /**
     * recommendExistVO : {"exist":1,"ruleUrl":...}
     */

    private RecommendExistVO recommendExistVO;
    private int balanceAmount;//余额
    private int debtAmount;//欠款

    /**
     * An int, so an absent value reads 0, which by its own comment is the not-allowed case.
     */
    private int overSold;//是否允许超卖 0不允许，1允许

    //我的订单
    public OrderStatusCount orderStatusCount;

    /**
     * integralConfig : {"pointRate":5}
     */

    private IntegralConfig integralConfig;

    public IntegralConfig getIntegralConfig() {
        return integralConfig;
    }

    public void setIntegralConfig(IntegralConfig integralConfig) {
        this.integralConfig = integralConfig;
    }

    public RecommendExistVO getRecommendExistVO() {
        return recommendExistVO;
    }

    public void setRecommendExistVO(RecommendExistVO recommendExistVO) {
        this.recommendExistVO = recommendExistVO;
    }


    public int getBalanceAmount() {
        return balanceAmount;
    }

    public void setBalanceAmount(int balanceAmount) {
        this.balanceAmount = balanceAmount;
    }

    public int getDebtAmount() {
        return debtAmount;
    }

    public void setDebtAmount(int debtAmount) {
        this.debtAmount = debtAmount;
    }


    public int getOverSold() {
        return overSold;
    }

    public void setOverSold(int overSold) {
        this.overSold = overSold;
    }

    /**
     * orderStatusCount is also a public field, so code can read or replace it directly without
     * going through this getter or its setter.
     */
    public OrderStatusCount getOrderStatusCount() {
        return orderStatusCount;
    }

    public void setOrderStatusCount(OrderStatusCount orderStatusCount) {
        this.orderStatusCount = orderStatusCount;
    }

    public String getId() {
        return id;
    }

    public long getIntegral() {
        return integral;
    }

    public void setIntegral(long integral) {
        this.integral = integral;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getPhone() {
        return phone;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

    public String getNickname() {
        return nickname;
    }

    public void setNickname(String nickname) {
        this.nickname = nickname;
    }

    public String getAvatar() {
        return avatar;
    }

    public void setAvatar(String avatar) {
        this.avatar = avatar;
    }

    public int getDisabled() {
        return disabled;
    }

    public void setDisabled(int disabled) {
        this.disabled = disabled;
    }

    public long getCreateTime() {
        return createTime;
    }

    public void setCreateTime(long createTime) {
        this.createTime = createTime;
    }

    public long getUpdateTime() {
        return updateTime;
    }

    public void setUpdateTime(long updateTime) {
        this.updateTime = updateTime;
    }


    /**
     * Declared without static, so each instance is tied to an enclosing InfoEntity and must be
     * created as outer.new RecommendExistVO(). Serializing one also writes that enclosing
     * InfoEntity, which works because InfoEntity is Serializable too.
     */
    public class RecommendExistVO implements Serializable {
        /**
         * exist : 1
         */

        private int exist;
        private String ruleUrl;

        public int getExist() {
            return exist;
        }

        public void setExist(int exist) {
            this.exist = exist;
        }

        public String getRuleUrl() {
            return ruleUrl;
        }

        public void setRuleUrl(String ruleUrl) {
            this.ruleUrl = ruleUrl;
        }
    }


    /**
     * Also a non-static inner class like RecommendExistVO; pointRate reads 0 when the source omits
     * it.
     */
    public class IntegralConfig implements Serializable {
        /**
         * pointRate : 5
         */

        private int pointRate;

        public int getPointRate() {
            return pointRate;
        }

        public void setPointRate(int pointRate) {
            this.pointRate = pointRate;
        }
    }


    /**
     * A non-static inner class like the two above. allCount is stored, not summed. The sample
     * gives counts of 5, 5, 5 and 1 but no allCount, so getAllCount would return 0 although the
     * four add up to 16.
     */
    public class OrderStatusCount implements Serializable {
        /**
         * waitPayCount : 5
         * waitSendCount : 5
         * waitReceiveCount : 5
         * refundCount : 1
         */

        private int waitPayCount;//待付款
        private int waitSendCount;//待发货
        private int waitReceiveCount;//待收货
        private int refundCount;//退款货
        private int allCount;//全部

        public int getWaitPayCount() {
            return waitPayCount;
        }

        public void setWaitPayCount(int waitPayCount) {
            this.waitPayCount = waitPayCount;
        }

        public int getWaitSendCount() {
            return waitSendCount;
        }

        public void setWaitSendCount(int waitSendCount) {
            this.waitSendCount = waitSendCount;
        }

        public int getWaitReceiveCount() {
            return waitReceiveCount;
        }

        public void setWaitReceiveCount(int waitReceiveCount) {
            this.waitReceiveCount = waitReceiveCount;
        }

        public int getRefundCount() {
            return refundCount;
        }

        public void setRefundCount(int refundCount) {
            this.refundCount = refundCount;
        }

        public int getAllCount() {
            return allCount;
        }

        public void setAllCount(int allCount) {
            this.allCount = allCount;
        }
    }
}
