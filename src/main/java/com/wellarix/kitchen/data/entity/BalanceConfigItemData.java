/*
 * One selectable option with an amount, a gift amount, an id and a selected flag, through plain
 * getters and setters.
 */
package com.wellarix.kitchen.data.entity;

public class BalanceConfigItemData {
    /**
     * Integer, not int, so amount and giftAmount can be null; unboxing a null into an int throws
     * NullPointerException.
     */
    private Integer amount;
    private Integer giftAmount;
    private boolean selected;
    private int id;

    public Integer getAmount() {
        return amount;
    }

    public void setAmount(Integer amount) {
        this.amount = amount;
    }

    public Integer getGiftAmount() {
        return giftAmount;
    }

    public void setGiftAmount(Integer giftAmount) {
        this.giftAmount = giftAmount;
    }

    public boolean isSelected() {
        return selected;
    }

    public void setSelected(boolean selected) {
        this.selected = selected;
    }

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }
}
