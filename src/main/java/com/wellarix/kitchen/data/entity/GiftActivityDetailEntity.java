/*
 * Describes one gift activity by id and cost, with a list of RulesBean entries and a boolean
 * expand flag. Each rule names a gift product id, a needed amount and a name.
 */
package com.wellarix.kitchen.data.entity;

import java.util.List;

public class GiftActivityDetailEntity {
    /**
     * A primitive boolean, false until set; nothing in this class changes it apart from the
     * setter.
     */
    private boolean expand;
    /**
     * Null until set, and kept by reference.
     */
    private List<GiftActivityDetailEntity.RulesBean> rules;
    private int cost;
    private int id;

    public boolean isExpand() {
        return expand;
    }

    public void setExpand(boolean expand) {
        this.expand = expand;
    }

    public List<GiftActivityDetailEntity.RulesBean> getRules() {
        return rules;
    }

    public void setRules(List<GiftActivityDetailEntity.RulesBean> rules) {
        this.rules = rules;
    }

    public int getCost() {
        return cost;
    }

    public void setCost(int cost) {
        this.cost = cost;
    }

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public static class RulesBean {
        private int giftProductId;
        /**
         * Stored per rule; nothing here compares it with cost or orders the rules by it.
         */
        private int needAmount;
        private String name;

        public int getGiftProductId() {
            return giftProductId;
        }

        public void setGiftProductId(int giftProductId) {
            this.giftProductId = giftProductId;
        }

        public int getNeedAmount() {
            return needAmount;
        }

        public void setNeedAmount(int needAmount) {
            this.needAmount = needAmount;
        }

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }
    }
}
