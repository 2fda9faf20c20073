/*
 * Describes one gift product: id, name, an items type code, a list of introduce strings, attribute
 * entries, and a list of SaleCombListBean options that each carry a name and a check flag.
 */
package com.wellarix.kitchen.data.entity;

import java.util.List;

public class GiftProductDetailEntity {
    private String name;
    private List<String> introduce;
    private List<GiftProductDetailEntity.SaleCombListBean> saleCombList;
    /**
     * Holds ProductsAttrsBean entries by reference, and is null until set.
     */
    private List<ProductsAttrsBean> attrs;
    private int id;
    /**
     * An int code with no constants here; an unset value reads as 0.
     */
    private int itemsType;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public List<String> getIntroduce() {
        return introduce;
    }

    public void setIntroduce(List<String> introduce) {
        this.introduce = introduce;
    }

    public List<GiftProductDetailEntity.SaleCombListBean> getSaleCombList() {
        return saleCombList;
    }

    public void setSaleCombList(List<GiftProductDetailEntity.SaleCombListBean> saleCombList) {
        this.saleCombList = saleCombList;
    }

    public List<ProductsAttrsBean> getAttrs() {
        return attrs;
    }

    public void setAttrs(List<ProductsAttrsBean> attrs) {
        this.attrs = attrs;
    }

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public int getItemsType() {
        return itemsType;
    }

    public void setItemsType(int itemsType) {
        this.itemsType = itemsType;
    }

    /**
     * One selectable option whose check flag defaults to false. Nothing here keeps only one option
     * checked, so a caller that wants a single choice must clear the others itself.
     */
    public static class SaleCombListBean {
        private String name;
        private boolean check;

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public boolean isCheck() {
            return check;
        }

        public void setCheck(boolean check) {
            this.check = check;
        }
    }
}
