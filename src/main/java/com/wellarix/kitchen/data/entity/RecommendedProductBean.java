/*
 * Holds one recommended product's data as plain fields with paired getters and setters and no
 * other logic. The fields cover identity and seller strings, a display name and image, integer
 * weight, status and lowest price, stock, cart and oversold counts, a list of ProductCombsEntity
 * items, activity and promotion labels, and a purchasability flag. It implements Serializable, so
 * serializing an instance also needs every non-null ProductCombsEntity and GoodsLabelBean it holds
 * to be serializable; otherwise Java serialization throws NotSerializableException.
 */
package com.wellarix.kitchen.data.entity;

import java.io.Serializable;
import java.util.List;

public class RecommendedProductBean implements Serializable {

  private int id;
  private String supplierId;//卖家Id
  private String productCode;//商品Code
  private String name;
  private String homePageImg;//主页小图
  private int weight;//权重
  private int status;//状态
  private int lowPrice;//最低价格

  private int stockQuantity;//总库存
  private int cartCount;//已加入购物车数量
  private int oversold;//超卖数量
  /**
   * Stored and returned by reference. The getter hands back this same list, so edits made through
   * it change the bean.
   */
  private List<ProductCombsEntity> productCombs;//SKU套餐列表

  private List<GoodsLabelBean> activityLableList;//商品活动标签
  private GoodsLabelBean promotionLabel;//促销标签
  /**
   * A third GoodsLabelBean slot, independent of promotionLabel and of the activity label list;
   * nothing here links their values.
   */
  private GoodsLabelBean label;

  /**
   * Starts at 1 rather than Java's default 0, so a bean built by the no-argument constructor
   * reports 1 until setEnoughFlag changes it.
   */
  private int enoughFlag = 1;//是否能够购买

  public List<GoodsLabelBean> getActivityLableList() {
    return activityLableList;
  }

  public void setActivityLableList(List<GoodsLabelBean> activityLableList) {
    this.activityLableList = activityLableList;
  }

  public GoodsLabelBean getPromotionLabel() {
    return promotionLabel;
  }

  public void setPromotionLabel(GoodsLabelBean promotionLabel) {
    this.promotionLabel = promotionLabel;
  }

  public GoodsLabelBean getLabel() {
    return label;
  }

  public void setLabel(GoodsLabelBean label) {
    this.label = label;
  }

  public int getEnoughFlag() {
    return enoughFlag;
  }

  public void setEnoughFlag(int enoughFlag) {
    this.enoughFlag = enoughFlag;
  }

  public int getId() {
    return id;
  }

  public void setId(int id) {
    this.id = id;
  }

  public String getSupplierId() {
    return supplierId;
  }

  public void setSupplierId(String supplierId) {
    this.supplierId = supplierId;
  }

  public String getProductCode() {
    return productCode;
  }

  public void setProductCode(String productCode) {
    this.productCode = productCode;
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

  public int getWeight() {
    return weight;
  }

  public void setWeight(int weight) {
    this.weight = weight;
  }

  public int getStatus() {
    return status;
  }

  public void setStatus(int status) {
    this.status = status;
  }

  public int getLowPrice() {
    return lowPrice;
  }

  public void setLowPrice(int lowPrice) {
    this.lowPrice = lowPrice;
  }

  public int getStockQuantity() {
    return stockQuantity;
  }

  public void setStockQuantity(int stockQuantity) {
    this.stockQuantity = stockQuantity;
  }

  public int getCartCount() {
    return cartCount;
  }

  public void setCartCount(int cartCount) {
    this.cartCount = cartCount;
  }

  public int getOversold() {
    return oversold;
  }

  public void setOversold(int oversold) {
    this.oversold = oversold;
  }

  public List<ProductCombsEntity> getProductCombs() {
    return productCombs;
  }

  public void setProductCombs(List<ProductCombsEntity> productCombs) {
    this.productCombs = productCombs;
  }

}
