/*
 * Models a settlement entry for a cart as a tree of serializable objects: supplier identity, the
 * coupons picked for the entry, freight promotion data, gift activity data, and a list of products
 * that each hold their purchasable combinations. Every method is a plain getter or setter with no
 * checks or conversion. The 0/1 meanings of the int flags and the ranges of amounts are therefore
 * kept only by the code that fills and reads the object. Field names match the keys in the sample
 * JSON kept in the comments, and each nested type mirrors one nested object there. Nothing is
 * computed here: coupon amounts, stock and sell totals are stored as received.
 */
package com.wellarix.kitchen.data.entity;

import java.io.Serializable;
import java.util.List;

/**
 * Each nested type also implements Serializable, so the whole tree can go through Java
 * serialization as long as the List objects placed in it are serializable too. No serialVersionUID
 * is declared, so the JVM derives one from the class shape. Adding, removing or retyping a field
 * then makes earlier serialized copies fail to load with InvalidClassException.
 */
public class CartSettleEntity implements Serializable {

    /**
     * couponOptimal : {"cash":{"id":1,"name":"1","supplierName":"总平台","type":1,"conditionAmount":1,"reduceAmount":1,"validBegan":1581648000000,"validEnded":1581734400000},
     * "percentage":{"id":2,"name":"2","supplierName":"总平台","type":2,"conditionAmount":2,"reduceAmount":2,"validBegan":1581648000000,"validEnded":1581734400000},
     * "totalReduce":{"id":3,"name":"3","supplierName":"总平台","type":3,"conditionAmount":3,"reduceAmount":3,"validBegan":1581648000000,"validEnded":1581734400000}}
     */

    private CouponOptimalBean couponOptimal;
    /**
     * name : 总平台
     * productSaleVOList : [{"productSaleId":38702,"name":"再测试一下0","productStockId":18431,"combVOList":[{"combId":57493,"name":"半袋黄豆!","num":0,"sellPrice":200,"quantity":100,"unit":"份"}]}]
     */

    private String supplierId;
    private String name;
    private String logo;
    /**
     * Because this is an int, an absent value reads 0, which by its own comment means overselling
     * is not allowed. A caller cannot tell a missing value apart from an explicit 0.
     */
    private int overSold;//是否允许超卖 0不允许，1允许

    /**
     * 配送方式
     */

    private PromotionsFreightEntity promotionFreight;//促销返回

    /**
     * 赠品
     */
    private GiftActivityProductBean giftActivityProduct;
    /**
     * The three gift flags here are ints, so each reads 0 when the source omits it. By their own
     * comments that is the "no", "not met" and "not shown" case. Nothing here ties these flags to
     * whether giftActivityProduct or the gift list is filled.
     */
    private int isGiftRemain;//是否有赠品剩余，1：有，0：无
    private int giftConditionMet;//是否满足赠品条件，1：满足，0：不满足
    private int giftActivityLaunched;//赠品促销活动是否展示，1：展示，0：不展示
    /**
     * 免邮最低订单额
     */
    private int sellTotal;

    /**
     * Kept apart from the single giftActivityProduct: the class neither fills one from the other
     * nor checks that they agree. It is null, not empty, until set.
     */
    private List<GiftActivityProductBean> giftActivityRuleProductList;//  多赠品数组
    /**
     * 所需积分
     */
    private Integer pointsRequired;

    /**
     * Returns Integer, so a missing value comes back as null rather than 0. Assigning the result
     * to an int unboxes it and throws NullPointerException when it is null.
     */
    public Integer getPointsRequired() {
        return pointsRequired;
    }

    public void setPointsRequired(Integer pointsRequired) {
        this.pointsRequired = pointsRequired;
    }

    /**
     * Hands back the stored list itself, not a copy, so a caller that adds or removes gifts
     * changes this object's state.
     */
    public List<GiftActivityProductBean> getGiftActivityRuleProductList() {
        return giftActivityRuleProductList;
    }

    public void setGiftActivityRuleProductList(List<GiftActivityProductBean> giftActivityRuleProductList) {
        this.giftActivityRuleProductList = giftActivityRuleProductList;
    }

    /**
     * There are three separate sellTotal fields: this one, one on each product and one on each
     * combination. None is derived from the others, so code that needs a total must pick the level
     * it means.
     */
    public int getSellTotal() {
        return sellTotal;
    }

    public void setSellTotal(int sellTotal) {
        this.sellTotal = sellTotal;
    }

    public int getGiftActivityLaunched() {
        return giftActivityLaunched;
    }

    public void setGiftActivityLaunched(int giftActivityLaunched) {
        this.giftActivityLaunched = giftActivityLaunched;
    }

    public int getGiftConditionMet() {
        return giftConditionMet;
    }

    public void setGiftConditionMet(int giftConditionMet) {
        this.giftConditionMet = giftConditionMet;
    }

    public int getIsGiftRemain() {
        return isGiftRemain;
    }

    public void setIsGiftRemain(int isGiftRemain) {
        this.isGiftRemain = isGiftRemain;
    }

    public GiftActivityProductBean getGiftActivityProduct() {
        return giftActivityProduct;
    }

    public void setGiftActivityProduct(GiftActivityProductBean giftActivityProduct) {
        this.giftActivityProduct = giftActivityProduct;
    }

    /**
     * Null until set; the class does not create a default PromotionsFreightEntity.
     */
    public PromotionsFreightEntity getPromotionFreight() {
        return promotionFreight;
    }

    public void setPromotionFreight(PromotionsFreightEntity promotionFreight) {
        this.promotionFreight = promotionFreight;
    }

    /**
     * Null when never set, so check for null before iterating; an empty list and a missing list
     * are different states here.
     */
    private List<ProductSaleVOListBean> productSaleVOList;

    /**
     * Supplier ids are Strings here and in the coupon and product types, while product,
     * combination and coupon ids are ints. Comparing two supplier ids therefore needs equals, not
     * ==.
     */
    public String getSupplierId() {
        return supplierId;
    }

    public void setSupplierId(String supplierId) {
        this.supplierId = supplierId;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getLogo() {
        return logo;
    }

    public void setLogo(String logo) {
        this.logo = logo;
    }

    public int getOverSold() {
        return overSold;
    }

    public void setOverSold(int overSold) {
        this.overSold = overSold;
    }


    public CouponOptimalBean getCouponOptimal() {
        return couponOptimal;
    }

    public void setCouponOptimal(CouponOptimalBean couponOptimal) {
        this.couponOptimal = couponOptimal;
    }

    /**
     * Like the gift list getter, returns the live list, so changes made through it are seen by
     * every holder of this object.
     */
    public List<ProductSaleVOListBean> getProductSaleVOList() {
        return productSaleVOList;
    }

    public void setProductSaleVOList(List<ProductSaleVOListBean> productSaleVOList) {
        this.productSaleVOList = productSaleVOList;
    }

    /**
     * Groups up to three coupon choices, one per slot, with a separate int amount for each slot. A
     * slot left null means no coupon was supplied for it, while its amount still reads 0. The
     * amounts are stored independently of each coupon's own reduceAmount, and nothing here keeps
     * the two equal.
     */
    public static class CouponOptimalBean implements Serializable {
        /**
         * id : 1
         * name : 1
         * supplierName : 总平台
         * type : 1
         * conditionAmount : 1
         * reduceAmount : 1
         * validBegan : 1581648000000
         * validEnded : 1581734400000
         */

        private TotalReduceBean totalReduce;
        /**
         * The three slot fields use three different classes with the same members. A coupon object
         * from one slot cannot be assigned to another slot without copying it field by field.
         */
        private PercentageBean percentage;
        private CashBean cash;

        public TotalReduceBean getTotalReduce() {
            return totalReduce;
        }

        public void setTotalReduce(TotalReduceBean totalReduce) {
            this.totalReduce = totalReduce;
        }

        /**
         * Reads totalReduceAmount, which is declared further down with the other two amounts. It
         * is an int, so an absent value gives 0.
         */
        public int getTotalReduceAmount() {
            return totalReduceAmount;
        }

        public void setTotalReduceAmount(int totalReduceAmount) {
            this.totalReduceAmount = totalReduceAmount;
        }

        public PercentageBean getPercentage() {
            return percentage;
        }

        public void setPercentage(PercentageBean percentage) {
            this.percentage = percentage;
        }

        public int getPercentageAmount() {
            return percentageAmount;
        }

        public void setPercentageAmount(int percentageAmount) {
            this.percentageAmount = percentageAmount;
        }

        public CashBean getCash() {
            return cash;
        }

        public void setCash(CashBean cash) {
            this.cash = cash;
        }

        public int getCashAmount() {
            return cashAmount;
        }

        public void setCashAmount(int cashAmount) {
            this.cashAmount = cashAmount;
        }

        /**
         * Plain ints with no check: negative values, or values larger than the coupon's own
         * amounts, are stored as given.
         */
        private int totalReduceAmount;
        private int percentageAmount;
        private int cashAmount;

        /**
         * Holds one coupon for the cash slot. It has the same eleven fields as PercentageBean and
         * TotalReduceBean but no shared supertype besides Object. A field added to one must be
         * added to the other two to keep them parallel, and code that handles every slot has to be
         * written once per class.
         */
        public static class CashBean implements Serializable {
            private int id;
            /**
             * This id is separate from id above. Both are ints that read 0 when absent, so 0
             * cannot be told apart from missing.
             */
            private int couponGetRecordId;
            private String name;
            private String supplierId;
            private String supplierName;
            /**
             * In the sample above, the cash, percentage and totalReduce slots carry type 1, 2 and
             * 3. None of the coupon classes checks that type matches the slot it sits in.
             */
            private int type;
            /**
             * conditionAmount and reduceAmount are ints with no unit conversion here, and the
             * class does not check one against the other.
             */
            private int conditionAmount;
            private int reduceAmount;
            /**
             * Kept as long because the sample values are larger than an int can hold; narrowing
             * them to int would wrap them.
             */
            private long validBegan;
            private long validEnded;
            /**
             * An int, so a coupon whose source omits this value reads 0.
             */
            private int used;

            public int getId() {
                return id;
            }

            public void setId(int id) {
                this.id = id;
            }

            public int getCouponGetRecordId() {
                return couponGetRecordId;
            }

            public void setCouponGetRecordId(int couponGetRecordId) {
                this.couponGetRecordId = couponGetRecordId;
            }

            public String getName() {
                return name;
            }

            public void setName(String name) {
                this.name = name;
            }

            public String getSupplierId() {
                return supplierId;
            }

            public void setSupplierId(String supplierId) {
                this.supplierId = supplierId;
            }

            public String getSupplierName() {
                return supplierName;
            }

            public void setSupplierName(String supplierName) {
                this.supplierName = supplierName;
            }

            public int getType() {
                return type;
            }

            public void setType(int type) {
                this.type = type;
            }

            public int getConditionAmount() {
                return conditionAmount;
            }

            public void setConditionAmount(int conditionAmount) {
                this.conditionAmount = conditionAmount;
            }

            public int getReduceAmount() {
                return reduceAmount;
            }

            public void setReduceAmount(int reduceAmount) {
                this.reduceAmount = reduceAmount;
            }

            public long getValidBegan() {
                return validBegan;
            }

            public void setValidBegan(long validBegan) {
                this.validBegan = validBegan;
            }

            public long getValidEnded() {
                return validEnded;
            }

            public void setValidEnded(long validEnded) {
                this.validEnded = validEnded;
            }

            public int getUsed() {
                return used;
            }

            public void setUsed(int used) {
                this.used = used;
            }
        }

        /**
         * The coupon held in the percentage slot. Its fields and accessors match CashBean one for
         * one, with the same defaults.
         */
        public static class PercentageBean implements Serializable {
            private int id;
            private int couponGetRecordId;
            private String name;
            private String supplierId;
            private String supplierName;
            private int type;
            private int conditionAmount;
            private int reduceAmount;
            private long validBegan;
            private long validEnded;
            private int used;

            public int getId() {
                return id;
            }

            public void setId(int id) {
                this.id = id;
            }

            public int getCouponGetRecordId() {
                return couponGetRecordId;
            }

            public void setCouponGetRecordId(int couponGetRecordId) {
                this.couponGetRecordId = couponGetRecordId;
            }

            public String getName() {
                return name;
            }

            public void setName(String name) {
                this.name = name;
            }

            public String getSupplierId() {
                return supplierId;
            }

            public void setSupplierId(String supplierId) {
                this.supplierId = supplierId;
            }

            public String getSupplierName() {
                return supplierName;
            }

            public void setSupplierName(String supplierName) {
                this.supplierName = supplierName;
            }

            public int getType() {
                return type;
            }

            public void setType(int type) {
                this.type = type;
            }

            public int getConditionAmount() {
                return conditionAmount;
            }

            public void setConditionAmount(int conditionAmount) {
                this.conditionAmount = conditionAmount;
            }

            public int getReduceAmount() {
                return reduceAmount;
            }

            public void setReduceAmount(int reduceAmount) {
                this.reduceAmount = reduceAmount;
            }

            public long getValidBegan() {
                return validBegan;
            }

            public void setValidBegan(long validBegan) {
                this.validBegan = validBegan;
            }

            public long getValidEnded() {
                return validEnded;
            }

            public void setValidEnded(long validEnded) {
                this.validEnded = validEnded;
            }

            public int getUsed() {
                return used;
            }

            public void setUsed(int used) {
                this.used = used;
            }
        }

        /**
         * The coupon held in the totalReduce slot, with the same members and defaults as CashBean
         * but kept as a separate class.
         */
        public static class TotalReduceBean implements Serializable {
            private int id;
            private int couponGetRecordId;
            private String name;
            private String supplierId;
            private String supplierName;
            private int type;
            private int conditionAmount;
            private int reduceAmount;
            private long validBegan;
            private long validEnded;
            private int used;

            public int getId() {
                return id;
            }

            public void setId(int id) {
                this.id = id;
            }

            public int getCouponGetRecordId() {
                return couponGetRecordId;
            }

            public void setCouponGetRecordId(int couponGetRecordId) {
                this.couponGetRecordId = couponGetRecordId;
            }

            public String getName() {
                return name;
            }

            public void setName(String name) {
                this.name = name;
            }

            public String getSupplierId() {
                return supplierId;
            }

            public void setSupplierId(String supplierId) {
                this.supplierId = supplierId;
            }

            public String getSupplierName() {
                return supplierName;
            }

            public void setSupplierName(String supplierName) {
                this.supplierName = supplierName;
            }

            public int getType() {
                return type;
            }

            public void setType(int type) {
                this.type = type;
            }

            public int getConditionAmount() {
                return conditionAmount;
            }

            public void setConditionAmount(int conditionAmount) {
                this.conditionAmount = conditionAmount;
            }

            public int getReduceAmount() {
                return reduceAmount;
            }

            public void setReduceAmount(int reduceAmount) {
                this.reduceAmount = reduceAmount;
            }

            public long getValidBegan() {
                return validBegan;
            }

            public void setValidBegan(long validBegan) {
                this.validBegan = validBegan;
            }

            public long getValidEnded() {
                return validEnded;
            }

            public void setValidEnded(long validEnded) {
                this.validEnded = validEnded;
            }

            public int getUsed() {
                return used;
            }

            public void setUsed(int used) {
                this.used = used;
            }
        }

    }

    /**
     * Describes one gift item of a gift activity. It serves both as the single giftActivityProduct
     * and as the elements of giftActivityRuleProductList. stock, remainingStock, quantity and
     * giftsCount are stored separately, and nothing here derives or checks one from another; for
     * example, nothing ensures remainingStock stays at or below stock. The deleted field is only
     * carried, and entries are not filtered on it here.
     */
    public static class GiftActivityProductBean implements Serializable {

        /**
         * id : 1
         * giftActivityId : 1
         * giftActivityRuleId : 1
         * productSaleId : 3
         * productStockId : 3
         * productCode :
         * barcode :
         * name : 2
         * homePageImg :
         * combId : 2
         * combName : 2
         * quantity : 1
         * giftsCount : 1
         * stock : 9
         * remainingStock : 9
         * combUnit : 件
         * sortingUnitState : 1
         * deleted : 0
         * createTime : 1589351920000
         */

        private int id;
        private int giftActivityId;
        private int giftActivityRuleId;
        private int productSaleId;
        private int productStockId;
        /**
         * The sample gives productCode, barcode and homePageImg as empty values, so expect empty
         * strings as well as null in these three fields.
         */
        private String productCode;
        private String barcode;
        private String name;
        private String homePageImg;
        private int combId;
        private String combName;
        private int quantity;
        private int giftsCount;
        private int stock;
        private int remainingStock;
        private String combUnit;
        private int sortingUnitState;
        private int deleted;
        /**
         * A long for the same reason as the coupon validity fields: the sample value exceeds the
         * int range.
         */
        private long createTime;

        public int getId() {
            return id;
        }

        public void setId(int id) {
            this.id = id;
        }

        public int getGiftActivityId() {
            return giftActivityId;
        }

        public void setGiftActivityId(int giftActivityId) {
            this.giftActivityId = giftActivityId;
        }

        public int getGiftActivityRuleId() {
            return giftActivityRuleId;
        }

        public void setGiftActivityRuleId(int giftActivityRuleId) {
            this.giftActivityRuleId = giftActivityRuleId;
        }

        public int getProductSaleId() {
            return productSaleId;
        }

        public void setProductSaleId(int productSaleId) {
            this.productSaleId = productSaleId;
        }

        public int getProductStockId() {
            return productStockId;
        }

        public void setProductStockId(int productStockId) {
            this.productStockId = productStockId;
        }

        public String getProductCode() {
            return productCode;
        }

        public void setProductCode(String productCode) {
            this.productCode = productCode;
        }

        public String getBarcode() {
            return barcode;
        }

        public void setBarcode(String barcode) {
            this.barcode = barcode;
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

        public int getCombId() {
            return combId;
        }

        public void setCombId(int combId) {
            this.combId = combId;
        }

        public String getCombName() {
            return combName;
        }

        public void setCombName(String combName) {
            this.combName = combName;
        }

        public int getQuantity() {
            return quantity;
        }

        public void setQuantity(int quantity) {
            this.quantity = quantity;
        }

        public int getGiftsCount() {
            return giftsCount;
        }

        public void setGiftsCount(int giftsCount) {
            this.giftsCount = giftsCount;
        }

        public int getStock() {
            return stock;
        }

        public void setStock(int stock) {
            this.stock = stock;
        }

        public int getRemainingStock() {
            return remainingStock;
        }

        public void setRemainingStock(int remainingStock) {
            this.remainingStock = remainingStock;
        }

        public String getCombUnit() {
            return combUnit;
        }

        public void setCombUnit(String combUnit) {
            this.combUnit = combUnit;
        }

        public int getSortingUnitState() {
            return sortingUnitState;
        }

        public void setSortingUnitState(int sortingUnitState) {
            this.sortingUnitState = sortingUnitState;
        }

        public int getDeleted() {
            return deleted;
        }

        public void setDeleted(int deleted) {
            this.deleted = deleted;
        }

        public long getCreateTime() {
            return createTime;
        }

        public void setCreateTime(long createTime) {
            this.createTime = createTime;
        }
    }

    /**
     * One product in the entry, with its purchasable combinations in combVOList. productSaleId and
     * supplierId appear both here and on each combination. They are separate copies, and nothing
     * keeps them equal.
     */
    public static class ProductSaleVOListBean implements Serializable {
        /**
         * productSaleId : 38702
         * name : 再测试一下0
         * productStockId : 18431
         * combVOList : [{"combId":57493,"name":"半袋黄豆!","num":0,"sellPrice":200,"quantity":100,"unit":"份"}]
         */

        private int productSaleId;
        private String homePageImg;
        private String name;
        private int productStockId;
        private int sellTotal;//每个品类满减 type=3
        private String supplierId;

        public int getSellTotal() {
            return sellTotal;
        }

        public void setSellTotal(int sellTotal) {
            this.sellTotal = sellTotal;
        }

        public String getSupplierId() {
            return supplierId;
        }

        public void setSupplierId(String supplierId) {
            this.supplierId = supplierId;
        }

        /**
         * Null until set. The sample shows one combination, but nothing here requires the list to
         * be non-empty.
         */
        private List<CombVOListBean> combVOList;

        public int getProductSaleId() {
            return productSaleId;
        }

        public void setProductSaleId(int productSaleId) {
            this.productSaleId = productSaleId;
        }

        public String getHomePageImg() {
            return homePageImg;
        }

        public void setHomePageImg(String homePageImg) {
            this.homePageImg = homePageImg;
        }

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public int getProductStockId() {
            return productStockId;
        }

        public void setProductStockId(int productStockId) {
            this.productStockId = productStockId;
        }

        public List<CombVOListBean> getCombVOList() {
            return combVOList;
        }

        public void setCombVOList(List<CombVOListBean> combVOList) {
            this.combVOList = combVOList;
        }

        /**
         * One purchasable combination of a product. All amounts and counts are ints stored as
         * received. num, quantity, catchLimit, canBuyCount and combActivityStock are not compared
         * with or clamped against each other here.
         */
        public static class CombVOListBean implements Serializable {
            /**
             * combId : 57493
             * name : 半袋黄豆!
             * num : 0
             * sellPrice : 200
             * quantity : 100
             * unit : 份
             */
            private int productSaleId;
            private int combId;
            /**
             * Reads 0 when the source omits it. This class gives 0 no special meaning, so the
             * reading code decides what 0 stands for.
             */
            private int catchLimit;//限购数量
            private String name;
            private int num;
            private int sellPrice;
            private int quantity;
            private String unit;
            /**
             * Carried as an int with no meaning fixed in this class; it reads 0 when unset.
             */
            private int promotionFlag;
            private int buyFlag;//秒杀标识 0非秒杀1秒杀
            /**
             * canBuyCount, combActivityStock and validEnded are kept even when buyFlag is 0.
             * Nothing here clears them or checks them against buyFlag.
             */
            private int canBuyCount;//秒杀可购数量

            /**
             * An Integer like the outer pointsRequired: it is null when absent, and unboxing null
             * into an int throws NullPointerException.
             */
            public Integer getPointsRequired() {
                return pointsRequired;
            }

            public void setPointsRequired(Integer pointsRequired) {
                this.pointsRequired = pointsRequired;
            }

            private Integer pointsRequired;//积分所需

            /**
             * Separate from the product-level and entry-level sellTotal fields; nothing copies or
             * sums them.
             */
            public int getSellTotal() {
                return sellTotal;
            }

            public void setSellTotal(int sellTotal) {
                this.sellTotal = sellTotal;
            }

            private int sellTotal;//包邮最低订单额

            public int getPromotionFlag() {
                return promotionFlag;
            }

            public void setPromotionFlag(int promotionFlag) {
                this.promotionFlag = promotionFlag;
            }

            public int getCatchLimit() {
                return catchLimit;
            }

            public void setCatchLimit(int catchLimit) {
                this.catchLimit = catchLimit;
            }

            public int getBuyFlag() {
                return buyFlag;
            }

            public void setBuyFlag(int buyFlag) {
                this.buyFlag = buyFlag;
            }

            public int getCombActivityStock() {
                return combActivityStock;
            }

            public void setCombActivityStock(int combActivityStock) {
                this.combActivityStock = combActivityStock;
            }

            public int getCanBuyCount() {
                return canBuyCount;
            }

            public void setCanBuyCount(int canBuyCount) {
                this.canBuyCount = canBuyCount;
            }

            public long getValidEnded() {
                return validEnded;
            }

            public void setValidEnded(long validEnded) {
                this.validEnded = validEnded;
            }

            private int combActivityStock;//秒杀	库存
            /**
             * A long, like the coupon validEnded. Nothing here compares it with the current time.
             */
            private long validEnded;//秒杀	结束时间
            private String supplierId;

            public String getSupplierId() {
                return supplierId;
            }

            public void setSupplierId(String supplierId) {
                this.supplierId = supplierId;
            }

            public int getProductSaleId() {
                return productSaleId;
            }

            public void setProductSaleId(int productSaleId) {
                this.productSaleId = productSaleId;
            }

            public int getCombId() {
                return combId;
            }

            public void setCombId(int combId) {
                this.combId = combId;
            }

            public String getName() {
                return name;
            }

            public void setName(String name) {
                this.name = name;
            }

            public int getNum() {
                return num;
            }

            public void setNum(int num) {
                this.num = num;
            }

            /**
             * An int. Multiplying it by a count in int arithmetic overflows past 2,147,483,647;
             * with the sample price of 200, that happens once the count exceeds 10,737,418.
             */
            public int getSellPrice() {
                return sellPrice;
            }

            public void setSellPrice(int sellPrice) {
                this.sellPrice = sellPrice;
            }

            public int getQuantity() {
                return quantity;
            }

            public void setQuantity(int quantity) {
                this.quantity = quantity;
            }

            public String getUnit() {
                return unit;
            }

            public void setUnit(String unit) {
                this.unit = unit;
            }
        }
    }
}
