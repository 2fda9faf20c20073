/*
 * Groups the fields of one detail record for a product as a flat set of values with plain getters
 * and setters and no logic between them. Its lists hold ProductCombsEntity, ProductsAttrsBean,
 * RecommendedProductBean, strings and the nested ProductSaleCombListBean. Getters hand back the
 * stored list itself, so a caller that edits a returned list edits this object. Every list and
 * string starts null and every int starts 0 until set, so an unset int cannot be told from a real
 * 0.
 */
package com.wellarix.kitchen.data.entity;

import java.util.List;

public class MerchDetailEntity {
    /**
     * A list of the shared ProductCombsEntity type, the same element type ProductBean.productCombs
     * uses, so one comb object can be passed between the two without conversion.
     */
    private List<ProductCombsEntity> saleCombList;
    private String name;
    private String homePageImg;
    private int status;
    private String promotionName;
    private int includeDesc;
    /**
     * An int here, while MerchGuyEntity, NewCartData and the order classes keep their ids or
     * supplier ids as Strings, so comparing across them needs a conversion.
     */
    private int id;
    private List<ProductsAttrsBean> attrs;
    private List<RecommendedProductBean> recommendedProducts;
    private String imUsername;
    private String supplierName;
    /**
     * Kept as a String, unlike the int status and overSold, so any arithmetic needs a parse first
     * and must handle null or non-numeric text, which makes Integer.parseInt throw.
     */
    private String soldQuantity;
    private int overSold;
    /**
     * Separate from saleCombList above; the two lists have different element types and no method
     * keeps them in step.
     */
    private List<MerchDetailEntity.ProductSaleCombListBean> productSaleCombList;
    private String supplierAddress;
    /**
     * A plain list of strings; the getter returns it as stored, so an empty list and a null list
     * are both possible and callers must handle both.
     */
    private List<String> introduce;
    /**
     * An int, not a boolean, and the class puts no bound on its value.
     */
    private int isCollect;
    private String shareUrl;
    private String shareContent;

    public List<ProductCombsEntity> getSaleCombList() {
        return saleCombList;
    }

    public void setSaleCombList(List<ProductCombsEntity> saleCombList) {
        this.saleCombList = saleCombList;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getHomePageImg() {
        return homePageImg;
    }

    public void setHomePageImg(String homePageImg) {
        this.homePageImg = homePageImg;
    }

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public String getPromotionName() {
        return promotionName;
    }

    public void setPromotionName(String promotionName) {
        this.promotionName = promotionName;
    }

    public int getIncludeDesc() {
        return includeDesc;
    }

    public void setIncludeDesc(int includeDesc) {
        this.includeDesc = includeDesc;
    }

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public List<ProductsAttrsBean> getAttrs() {
        return attrs;
    }

    public void setAttrs(List<ProductsAttrsBean> attrs) {
        this.attrs = attrs;
    }

    public List<RecommendedProductBean> getRecommendedProducts() {
        return recommendedProducts;
    }

    public void setRecommendedProducts(List<RecommendedProductBean> recommendedProducts) {
        this.recommendedProducts = recommendedProducts;
    }

    public String getImUsername() {
        return imUsername;
    }

    public void setImUsername(String imUsername) {
        this.imUsername = imUsername;
    }

    public String getSupplierName() {
        return supplierName;
    }

    public void setSupplierName(String supplierName) {
        this.supplierName = supplierName;
    }

    public String getSoldQuantity() {
        return soldQuantity;
    }

    public void setSoldQuantity(String soldQuantity) {
        this.soldQuantity = soldQuantity;
    }

    public int getOverSold() {
        return overSold;
    }

    public void setOverSold(int overSold) {
        this.overSold = overSold;
    }

    public List<MerchDetailEntity.ProductSaleCombListBean> getProductSaleCombList() {
        return productSaleCombList;
    }

    public void setProductSaleCombList(List<MerchDetailEntity.ProductSaleCombListBean> productSaleCombList) {
        this.productSaleCombList = productSaleCombList;
    }

    public String getSupplierAddress() {
        return supplierAddress;
    }

    public void setSupplierAddress(String supplierAddress) {
        this.supplierAddress = supplierAddress;
    }

    public List<String> getIntroduce() {
        return introduce;
    }

    public void setIntroduce(List<String> introduce) {
        this.introduce = introduce;
    }

    public int getIsCollect() {
        return isCollect;
    }

    public void setIsCollect(int isCollect) {
        this.isCollect = isCollect;
    }

    public String getShareUrl() {
        return shareUrl;
    }

    public void setShareUrl(String shareUrl) {
        this.shareUrl = shareUrl;
    }

    public String getShareContent() {
        return shareContent;
    }

    public void setShareContent(String shareContent) {
        this.shareContent = shareContent;
    }

    /**
     * Has no members, so an entry in productSaleCombList holds no values of its own.
     */
    public static class ProductSaleCombListBean {
    }
}
