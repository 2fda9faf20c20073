/*
 * Models a named promotion as a list of rules, each rule wrapping one coupon that carries an int
 * type and a name. Nothing is computed, so callers walk from name to rules to each rule's coupon,
 * and any of these links may be null when unset.
 */
package com.wellarix.kitchen.data.entity;

import java.util.List;

public class PromotionEntity {
    private String name;
    /**
     * The list is stored and returned by reference, so changes made through getRules alter this
     * object's rules.
     */
    private List<PromotionEntity.RulesBean> rules;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public List<PromotionEntity.RulesBean> getRules() {
        return rules;
    }

    public void setRules(List<PromotionEntity.RulesBean> rules) {
        this.rules = rules;
    }

    public static class RulesBean {
        private PromotionEntity.RulesBean.CouponBean coupon;

        public PromotionEntity.RulesBean.CouponBean getCoupon() {
            return coupon;
        }

        public void setCoupon(PromotionEntity.RulesBean.CouponBean coupon) {
            this.coupon = coupon;
        }

        public static class CouponBean {
            private int type;
            private String name;

            public int getType() {
                return type;
            }

            public void setType(int type) {
                this.type = type;
            }

            public String getName() {
                return name;
            }

            public void setName(String name) {
                this.name = name;
            }
        }
    }
}
