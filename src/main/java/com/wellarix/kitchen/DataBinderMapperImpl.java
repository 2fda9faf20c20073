/*
 * Resolves Android data binding objects for this app's layouts: given a layout resource id and an
 * inflated view, it returns the matching ViewDataBinding subclass, or null when the layout is not
 * registered here. A static SparseIntArray first maps each R.layout id to a dense internal id from
 * 1 to 53. getDataBinder then checks that the view has a tag and hands the internal id to one of
 * two switch helpers, chosen by blocks of fifty; each switch case confirms the exact tag string
 * before constructing the binding. Two nested holder classes supply reverse lookups: from tag
 * string to layout id for getLayoutId, and from binding-variable id to name for
 * convertBrIdToString. Every table is static and filled once in a static initializer, and is only
 * read after that.
 */
package com.wellarix.kitchen;

import android.databinding.DataBinderMapper;
import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import com.wellarix.kitchen.databinding.ActivityAddAddressBindingImpl;
import com.wellarix.kitchen.databinding.ActivityAddressBindingImpl;
import com.wellarix.kitchen.databinding.ActivityChangeOrderBindingImpl;
import com.wellarix.kitchen.databinding.ActivityCollectionBindingImpl;
import com.wellarix.kitchen.databinding.ActivityFeedbackBindingImpl;
import com.wellarix.kitchen.databinding.ActivityItemClassBindingImpl;
import com.wellarix.kitchen.databinding.ActivityLoginBindingImpl;
import com.wellarix.kitchen.databinding.ActivityMainBindingImpl;
import com.wellarix.kitchen.databinding.ActivityMerchDetail2BindingImpl;
import com.wellarix.kitchen.databinding.ActivityMerchDetail3BindingImpl;
import com.wellarix.kitchen.databinding.ActivityMerchDetailBindingImpl;
import com.wellarix.kitchen.databinding.ActivityMyCouponBindingImpl;
import com.wellarix.kitchen.databinding.ActivityMyTrackBindingImpl;
import com.wellarix.kitchen.databinding.ActivityNewItemClassBindingImpl;
import com.wellarix.kitchen.databinding.ActivityOrderDetailBindingImpl;
import com.wellarix.kitchen.databinding.ActivityPaymentBindingImpl;
import com.wellarix.kitchen.databinding.ActivityPersonalInfoBindingImpl;
import com.wellarix.kitchen.databinding.ActivityRegisterBindingImpl;
import com.wellarix.kitchen.databinding.ActivityRegisterStatusBindingImpl;
import com.wellarix.kitchen.databinding.ActivityReplaceTelBindingImpl;
import com.wellarix.kitchen.databinding.ActivitySearchBindingImpl;
import com.wellarix.kitchen.databinding.ActivitySeckillBak2BindingImpl;
import com.wellarix.kitchen.databinding.ActivitySeckillBakBindingImpl;
import com.wellarix.kitchen.databinding.ActivitySeckillBindingImpl;
import com.wellarix.kitchen.databinding.ActivitySeckillDetailBindingImpl;
import com.wellarix.kitchen.databinding.ActivitySettingBindingImpl;
import com.wellarix.kitchen.databinding.ActivitySupplierBindingImpl;
import com.wellarix.kitchen.databinding.ActivityUiBindingImpl;
import com.wellarix.kitchen.databinding.FragmentAllItemsBindingImpl;
import com.wellarix.kitchen.databinding.FragmentCartBindingImpl;
import com.wellarix.kitchen.databinding.FragmentChooseMerchBindingImpl;
import com.wellarix.kitchen.databinding.FragmentMarketBindingImpl;
import com.wellarix.kitchen.databinding.FragmentMarketNew2BindingImpl;
import com.wellarix.kitchen.databinding.FragmentMarketNewBindingImpl;
import com.wellarix.kitchen.databinding.FragmentMeBindingImpl;
import com.wellarix.kitchen.databinding.FragmentNewAllItemsBindingImpl;
import com.wellarix.kitchen.databinding.FragmentNewCartBindingImpl;
import com.wellarix.kitchen.databinding.FragmentRightBindingImpl;
import com.wellarix.kitchen.databinding.FragmentSingleOrderBindingImpl;
import com.wellarix.kitchen.databinding.ItemAddressBindingImpl;
import com.wellarix.kitchen.databinding.ItemCartBindingImpl;
import com.wellarix.kitchen.databinding.ItemCartInne2BindingImpl;
import com.wellarix.kitchen.databinding.ItemCartItemsBindingImpl;
import com.wellarix.kitchen.databinding.ItemChangeOrderBindingImpl;
import com.wellarix.kitchen.databinding.ItemClassBindingImpl;
import com.wellarix.kitchen.databinding.ItemCollectionBindingImpl;
import com.wellarix.kitchen.databinding.ItemMarketBindingImpl;
import com.wellarix.kitchen.databinding.ItemMerchGuyBindingImpl;
import com.wellarix.kitchen.databinding.ItemMyCouponBindingImpl;
import com.wellarix.kitchen.databinding.ItemPaymentBindingImpl;
import com.wellarix.kitchen.databinding.ItemSearchBindingImpl;
import com.wellarix.kitchen.databinding.ItemSupplierBindingImpl;
import com.wellarix.kitchen.databinding.ItemTrackBindingImpl;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * Extends the data binding library's DataBinderMapper, overriding its lookup methods so the
 * binding runtime can resolve bindings for this module's layouts; the class keeps no per-instance
 * state.
 */
public class DataBinderMapperImpl extends DataBinderMapper {
  /**
   * Internal ids run consecutively from 1 to 53 and never use 0. Their numbering also decides
   * routing: ids 1 to 50 are served by internalGetViewDataBinding0, and 51 to 53 by
   * internalGetViewDataBinding1.
   */
  private static final int LAYOUT_ACTIVITYADDADDRESS = 1;

  private static final int LAYOUT_ACTIVITYADDRESS = 2;

  private static final int LAYOUT_ACTIVITYCHANGEORDER = 3;

  private static final int LAYOUT_ACTIVITYCOLLECTION = 4;

  private static final int LAYOUT_ACTIVITYFEEDBACK = 5;

  private static final int LAYOUT_ACTIVITYITEMCLASS = 6;

  private static final int LAYOUT_ACTIVITYLOGIN = 7;

  private static final int LAYOUT_ACTIVITYMAIN = 8;

  private static final int LAYOUT_ACTIVITYMERCHDETAIL = 9;

  private static final int LAYOUT_ACTIVITYMERCHDETAIL2 = 10;

  private static final int LAYOUT_ACTIVITYMERCHDETAIL3 = 11;

  private static final int LAYOUT_ACTIVITYMYCOUPON = 12;

  private static final int LAYOUT_ACTIVITYMYTRACK = 13;

  private static final int LAYOUT_ACTIVITYNEWITEMCLASS = 14;

  private static final int LAYOUT_ACTIVITYORDERDETAIL = 15;

  private static final int LAYOUT_ACTIVITYPAYMENT = 16;

  private static final int LAYOUT_ACTIVITYPERSONALINFO = 17;

  private static final int LAYOUT_ACTIVITYREGISTER = 18;

  private static final int LAYOUT_ACTIVITYREGISTERSTATUS = 19;

  private static final int LAYOUT_ACTIVITYREPLACETEL = 20;

  private static final int LAYOUT_ACTIVITYSEARCH = 21;

  private static final int LAYOUT_ACTIVITYSECKILL = 22;

  private static final int LAYOUT_ACTIVITYSECKILLBAK = 23;

  private static final int LAYOUT_ACTIVITYSECKILLBAK2 = 24;

  private static final int LAYOUT_ACTIVITYSECKILLDETAIL = 25;

  private static final int LAYOUT_ACTIVITYSETTING = 26;

  private static final int LAYOUT_ACTIVITYSUPPLIER = 27;

  private static final int LAYOUT_ACTIVITYUI = 28;

  private static final int LAYOUT_FRAGMENTALLITEMS = 29;

  private static final int LAYOUT_FRAGMENTCART = 30;

  private static final int LAYOUT_FRAGMENTCHOOSEMERCH = 31;

  private static final int LAYOUT_FRAGMENTMARKET = 32;

  private static final int LAYOUT_FRAGMENTMARKETNEW = 33;

  private static final int LAYOUT_FRAGMENTMARKETNEW2 = 34;

  private static final int LAYOUT_FRAGMENTME = 35;

  private static final int LAYOUT_FRAGMENTNEWALLITEMS = 36;

  private static final int LAYOUT_FRAGMENTNEWCART = 37;

  private static final int LAYOUT_FRAGMENTRIGHT = 38;

  private static final int LAYOUT_FRAGMENTSINGLEORDER = 39;

  private static final int LAYOUT_ITEMADDRESS = 40;

  private static final int LAYOUT_ITEMCART = 41;

  private static final int LAYOUT_ITEMCARTINNE2 = 42;

  private static final int LAYOUT_ITEMCARTITEMS = 43;

  private static final int LAYOUT_ITEMCHANGEORDER = 44;

  private static final int LAYOUT_ITEMCLASS = 45;

  private static final int LAYOUT_ITEMCOLLECTION = 46;

  private static final int LAYOUT_ITEMMARKET = 47;

  private static final int LAYOUT_ITEMMERCHGUY = 48;

  private static final int LAYOUT_ITEMMYCOUPON = 49;

  /**
   * ITEMPAYMENT, at 50, is the last id in the first block, because (50 - 1) / 50 = 0; the three
   * constants after it fall into the second block.
   */
  private static final int LAYOUT_ITEMPAYMENT = 50;

  /**
   * This is the first id past the block boundary: (51 - 1) / 50 = 1, so getDataBinder routes
   * ITEMSEARCH, ITEMSUPPLIER and ITEMTRACK to the second helper.
   */
  private static final int LAYOUT_ITEMSEARCH = 51;

  private static final int LAYOUT_ITEMSUPPLIER = 52;

  /**
   * This is the highest internal id. The count of 53 also sets the initial capacity of both layout
   * tables; that capacity is only a starting size, so further entries would still fit.
   */
  private static final int LAYOUT_ITEMTRACK = 53;

  /**
   * Maps R.layout resource ids to the internal ids above. It is the only gate that decides whether
   * getDataBinder handles a layout at all.
   */
  private static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(53);

  static {
    // Each layout resource is registered once. A layout missing from this block makes
    // getDataBinder return null even if a switch case exists for it. Registering a layout under
    // the wrong constant sends it to a case whose tag string differs, so that case throws
    // IllegalArgumentException.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_add_address, LAYOUT_ACTIVITYADDADDRESS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_address, LAYOUT_ACTIVITYADDRESS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_change_order, LAYOUT_ACTIVITYCHANGEORDER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_collection, LAYOUT_ACTIVITYCOLLECTION);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_feedback, LAYOUT_ACTIVITYFEEDBACK);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_item_class, LAYOUT_ACTIVITYITEMCLASS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_login, LAYOUT_ACTIVITYLOGIN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_main, LAYOUT_ACTIVITYMAIN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_merch_detail, LAYOUT_ACTIVITYMERCHDETAIL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_merch_detail2, LAYOUT_ACTIVITYMERCHDETAIL2);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_merch_detail3, LAYOUT_ACTIVITYMERCHDETAIL3);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_my_coupon, LAYOUT_ACTIVITYMYCOUPON);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_my_track, LAYOUT_ACTIVITYMYTRACK);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_new_item_class, LAYOUT_ACTIVITYNEWITEMCLASS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_order_detail, LAYOUT_ACTIVITYORDERDETAIL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_payment, LAYOUT_ACTIVITYPAYMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_personal_info, LAYOUT_ACTIVITYPERSONALINFO);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_register, LAYOUT_ACTIVITYREGISTER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_register_status, LAYOUT_ACTIVITYREGISTERSTATUS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_replace_tel, LAYOUT_ACTIVITYREPLACETEL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_search, LAYOUT_ACTIVITYSEARCH);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_seckill, LAYOUT_ACTIVITYSECKILL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_seckill_bak, LAYOUT_ACTIVITYSECKILLBAK);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_seckill_bak2, LAYOUT_ACTIVITYSECKILLBAK2);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_seckill_detail, LAYOUT_ACTIVITYSECKILLDETAIL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_setting, LAYOUT_ACTIVITYSETTING);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_supplier, LAYOUT_ACTIVITYSUPPLIER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_ui, LAYOUT_ACTIVITYUI);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_all_items, LAYOUT_FRAGMENTALLITEMS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_cart, LAYOUT_FRAGMENTCART);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_choose_merch, LAYOUT_FRAGMENTCHOOSEMERCH);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_market, LAYOUT_FRAGMENTMARKET);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_market_new, LAYOUT_FRAGMENTMARKETNEW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_market_new2, LAYOUT_FRAGMENTMARKETNEW2);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_me, LAYOUT_FRAGMENTME);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_new_all_items, LAYOUT_FRAGMENTNEWALLITEMS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_new_cart, LAYOUT_FRAGMENTNEWCART);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_right, LAYOUT_FRAGMENTRIGHT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_single_order, LAYOUT_FRAGMENTSINGLEORDER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_address, LAYOUT_ITEMADDRESS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_cart, LAYOUT_ITEMCART);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_cart_inne2, LAYOUT_ITEMCARTINNE2);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_cart_items, LAYOUT_ITEMCARTITEMS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_change_order, LAYOUT_ITEMCHANGEORDER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_class, LAYOUT_ITEMCLASS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_collection, LAYOUT_ITEMCOLLECTION);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_market, LAYOUT_ITEMMARKET);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_merch_guy, LAYOUT_ITEMMERCHGUY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_my_coupon, LAYOUT_ITEMMYCOUPON);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_payment, LAYOUT_ITEMPAYMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_search, LAYOUT_ITEMSEARCH);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_supplier, LAYOUT_ITEMSUPPLIER);
    // This is the last of the 53 registrations. Every constant from 1 to 53 appears exactly once
    // as a value in this block.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_track, LAYOUT_ITEMTRACK);
  }

  /**
   * Handles internal ids 1 to 50. Each case compares the view's tag with the exact tag string for
   * its layout and builds the binding only on a match. A mismatch throws, so a known layout id
   * paired with a view from a different layout fails at once instead of producing a binding over
   * the wrong views.
   */
  private ViewDataBinding internalGetViewDataBinding0(DataBindingComponent component, View view,
      int internalId, Object tag) {
    switch(internalId) {
      // Example: a view inflated from activity_add_address must carry the tag
      // "layout/activity_add_address_0". Because equals is called on the literal, a tag that is
      // not a String simply fails the comparison rather than causing a ClassCastException.
      case  LAYOUT_ACTIVITYADDADDRESS: {
        if ("layout/activity_add_address_0".equals(tag)) {
          return new ActivityAddAddressBindingImpl(component, view);
        }
        // String concatenation uses the tag's toString, so the message shows what the view was
        // actually tagged with, which helps to spot a layout and id that have been swapped.
        throw new IllegalArgumentException("The tag for activity_add_address is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYADDRESS: {
        if ("layout/activity_address_0".equals(tag)) {
          return new ActivityAddressBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_address is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYCHANGEORDER: {
        if ("layout/activity_change_order_0".equals(tag)) {
          return new ActivityChangeOrderBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_change_order is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYCOLLECTION: {
        if ("layout/activity_collection_0".equals(tag)) {
          return new ActivityCollectionBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_collection is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYFEEDBACK: {
        if ("layout/activity_feedback_0".equals(tag)) {
          return new ActivityFeedbackBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_feedback is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYITEMCLASS: {
        if ("layout/activity_item_class_0".equals(tag)) {
          return new ActivityItemClassBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_item_class is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYLOGIN: {
        if ("layout/activity_login_0".equals(tag)) {
          return new ActivityLoginBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_login is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYMAIN: {
        if ("layout/activity_main_0".equals(tag)) {
          return new ActivityMainBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_main is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYMERCHDETAIL: {
        if ("layout/activity_merch_detail_0".equals(tag)) {
          return new ActivityMerchDetailBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_merch_detail is invalid. Received: " + tag);
      }
      // activity_merch_detail2 and activity_merch_detail3 are separate layouts with their own tags
      // and binding classes. The comparison needs the full name, so
      // "layout/activity_merch_detail_0" matches neither of them.
      case  LAYOUT_ACTIVITYMERCHDETAIL2: {
        if ("layout/activity_merch_detail2_0".equals(tag)) {
          return new ActivityMerchDetail2BindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_merch_detail2 is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYMERCHDETAIL3: {
        if ("layout/activity_merch_detail3_0".equals(tag)) {
          return new ActivityMerchDetail3BindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_merch_detail3 is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYMYCOUPON: {
        if ("layout/activity_my_coupon_0".equals(tag)) {
          return new ActivityMyCouponBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_my_coupon is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYMYTRACK: {
        if ("layout/activity_my_track_0".equals(tag)) {
          return new ActivityMyTrackBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_my_track is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYNEWITEMCLASS: {
        if ("layout/activity_new_item_class_0".equals(tag)) {
          return new ActivityNewItemClassBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_new_item_class is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYORDERDETAIL: {
        if ("layout/activity_order_detail_0".equals(tag)) {
          return new ActivityOrderDetailBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_order_detail is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYPAYMENT: {
        if ("layout/activity_payment_0".equals(tag)) {
          return new ActivityPaymentBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_payment is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYPERSONALINFO: {
        if ("layout/activity_personal_info_0".equals(tag)) {
          return new ActivityPersonalInfoBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_personal_info is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYREGISTER: {
        if ("layout/activity_register_0".equals(tag)) {
          return new ActivityRegisterBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_register is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYREGISTERSTATUS: {
        if ("layout/activity_register_status_0".equals(tag)) {
          return new ActivityRegisterStatusBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_register_status is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYREPLACETEL: {
        if ("layout/activity_replace_tel_0".equals(tag)) {
          return new ActivityReplaceTelBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_replace_tel is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYSEARCH: {
        if ("layout/activity_search_0".equals(tag)) {
          return new ActivitySearchBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_search is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYSECKILL: {
        if ("layout/activity_seckill_0".equals(tag)) {
          return new ActivitySeckillBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_seckill is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYSECKILLBAK: {
        if ("layout/activity_seckill_bak_0".equals(tag)) {
          return new ActivitySeckillBakBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_seckill_bak is invalid. Received: " + tag);
      }
      // This follows the same rule as the other numbered variants: activity_seckill,
      // activity_seckill_bak and activity_seckill_bak2 each accept only their own tag string.
      case  LAYOUT_ACTIVITYSECKILLBAK2: {
        if ("layout/activity_seckill_bak2_0".equals(tag)) {
          return new ActivitySeckillBak2BindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_seckill_bak2 is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYSECKILLDETAIL: {
        if ("layout/activity_seckill_detail_0".equals(tag)) {
          return new ActivitySeckillDetailBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_seckill_detail is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYSETTING: {
        if ("layout/activity_setting_0".equals(tag)) {
          return new ActivitySettingBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_setting is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYSUPPLIER: {
        if ("layout/activity_supplier_0".equals(tag)) {
          return new ActivitySupplierBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_supplier is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYUI: {
        if ("layout/activity_ui_0".equals(tag)) {
          return new ActivityUiBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_ui is invalid. Received: " + tag);
      }
      // Fragment layouts take ids 29 to 39 and follow the same check-then-construct pattern, each
      // building its Fragment binding only for its own tag.
      case  LAYOUT_FRAGMENTALLITEMS: {
        if ("layout/fragment_all_items_0".equals(tag)) {
          return new FragmentAllItemsBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_all_items is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTCART: {
        if ("layout/fragment_cart_0".equals(tag)) {
          return new FragmentCartBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_cart is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTCHOOSEMERCH: {
        if ("layout/fragment_choose_merch_0".equals(tag)) {
          return new FragmentChooseMerchBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_choose_merch is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTMARKET: {
        if ("layout/fragment_market_0".equals(tag)) {
          return new FragmentMarketBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_market is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTMARKETNEW: {
        if ("layout/fragment_market_new_0".equals(tag)) {
          return new FragmentMarketNewBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_market_new is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTMARKETNEW2: {
        if ("layout/fragment_market_new2_0".equals(tag)) {
          return new FragmentMarketNew2BindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_market_new2 is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTME: {
        if ("layout/fragment_me_0".equals(tag)) {
          return new FragmentMeBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_me is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTNEWALLITEMS: {
        if ("layout/fragment_new_all_items_0".equals(tag)) {
          return new FragmentNewAllItemsBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_new_all_items is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTNEWCART: {
        if ("layout/fragment_new_cart_0".equals(tag)) {
          return new FragmentNewCartBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_new_cart is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTRIGHT: {
        if ("layout/fragment_right_0".equals(tag)) {
          return new FragmentRightBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_right is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTSINGLEORDER: {
        if ("layout/fragment_single_order_0".equals(tag)) {
          return new FragmentSingleOrderBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_single_order is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMADDRESS: {
        if ("layout/item_address_0".equals(tag)) {
          return new ItemAddressBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_address is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMCART: {
        if ("layout/item_cart_0".equals(tag)) {
          return new ItemCartBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_cart is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMCARTINNE2: {
        if ("layout/item_cart_inne2_0".equals(tag)) {
          return new ItemCartInne2BindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_cart_inne2 is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMCARTITEMS: {
        if ("layout/item_cart_items_0".equals(tag)) {
          return new ItemCartItemsBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_cart_items is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMCHANGEORDER: {
        if ("layout/item_change_order_0".equals(tag)) {
          return new ItemChangeOrderBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_change_order is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMCLASS: {
        if ("layout/item_class_0".equals(tag)) {
          return new ItemClassBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_class is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMCOLLECTION: {
        if ("layout/item_collection_0".equals(tag)) {
          return new ItemCollectionBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_collection is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMMARKET: {
        if ("layout/item_market_0".equals(tag)) {
          return new ItemMarketBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_market is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMMERCHGUY: {
        if ("layout/item_merch_guy_0".equals(tag)) {
          return new ItemMerchGuyBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_merch_guy is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMMYCOUPON: {
        if ("layout/item_my_coupon_0".equals(tag)) {
          return new ItemMyCouponBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_my_coupon is invalid. Received: " + tag);
      }
      // This is the last case in this helper. Id 50 gives (50 - 1) / 50 = 0, so it is served here
      // and not by the second helper.
      case  LAYOUT_ITEMPAYMENT: {
        if ("layout/item_payment_0".equals(tag)) {
          return new ItemPaymentBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_payment is invalid. Received: " + tag);
      }
    }
    // Returned for any id without a case above. getDataBinder passes only ids 1 to 50 to this
    // helper, and each of those ids has a case.
    return null;
  }

  /**
   * Applies the same tag-check-then-construct pattern to the second block, ids 51 to 53. An id of
   * 54 or higher would also land here, because (id - 1) / 50 stays 1 up to id 100, so it would
   * need a case in this switch.
   */
  private ViewDataBinding internalGetViewDataBinding1(DataBindingComponent component, View view,
      int internalId, Object tag) {
    switch(internalId) {
      // Example: internal id 51 arrives here only with a non-null tag, and it succeeds only when
      // that tag is exactly "layout/item_search_0".
      case  LAYOUT_ITEMSEARCH: {
        if ("layout/item_search_0".equals(tag)) {
          return new ItemSearchBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_search is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMSUPPLIER: {
        if ("layout/item_supplier_0".equals(tag)) {
          return new ItemSupplierBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_supplier is invalid. Received: " + tag);
      }
      // Id 53 is the highest registered id, so this case marks the current end of the second
      // block.
      case  LAYOUT_ITEMTRACK: {
        if ("layout/item_track_0".equals(tag)) {
          return new ItemTrackBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_track is invalid. Received: " + tag);
      }
    }
    // Returned for any id outside 51 to 53. Given the current ids, that happens only if this
    // helper is called with an id from the first block.
    return null;
  }

  /**
   * Resolves one root view. Example: R.layout.item_track maps to internal id 53; the view's tag
   * must be non-null; (53 - 1) / 50 = 1 selects internalGetViewDataBinding1; and that helper's
   * case constructs ItemTrackBindingImpl when the tag equals "layout/item_track_0". A layoutId
   * that is not in the table returns null without reading the view.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    // SparseIntArray.get returns 0 for an unregistered key. This is why the internal ids start at
    // 1 and why the check below treats 0 as "not handled here".
    int internalId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(internalId > 0) {
      // The tag is read only for registered layouts, so views from other layouts are never
      // inspected.
      Object tag = view.getTag();
      // A null tag fails here with a RuntimeException before dispatch, which lets both helpers
      // rely on a non-null tag in their equals checks.
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      // layouts are dispatched to the helpers in blocks of 50
      switch((internalId - 1) / 50) {
        // Covers ids 1 to 50: (1 - 1) / 50 = 0, and so does (50 - 1) / 50.
        case 0:  {
          return internalGetViewDataBinding0(component, view, internalId, tag);
        }
        // Ids 51 to 100 give 1, but only 51 to 53 are defined.
        case 1:  {
          return internalGetViewDataBinding1(component, view, internalId, tag);
        }
      }
    }
    // Reached for unregistered layout ids, and for any block number without a case; the current
    // ids 1 to 53 never produce such a block number.
    return null;
  }

  /**
   * Variant for a layout whose root is several views. It returns null for a null or empty array,
   * and throws when a registered layout's first view has no tag. Otherwise it returns null, so
   * this method never constructs a binding for any layout.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    // Checked first so that views[0] below is never read from a null or empty array.
    if(views == null || views.length == 0) {
      return null;
    }
    // The same 0-means-unknown rule from the single-view method applies: unregistered layouts skip
    // the tag check entirely.
    int internalId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(internalId > 0) {
      // Only the first view's tag is examined; the remaining elements of the array are never read.
      if(views[0].getTag() == null) {
        throw new RuntimeException("view must have a tag");
      }
    }
    // Every path that does not throw ends here with null, including registered layouts whose first
    // view is tagged.
    return null;
  }

  /**
   * Reverse lookup from a root tag string to its R.layout id, using InnerLayoutIdLookup. Example:
   * "layout/item_cart_0" gives R.layout.item_cart, while null or any unknown tag gives 0.
   */
  @Override
  public int getLayoutId(String tag) {
    // A null tag returns 0 directly, without consulting the map or loading its holder class.
    if (tag == null) {
      return 0;
    }
    // Keys must match exactly, including the "layout/" prefix and the "_0" suffix. The holder
    // class is initialized, and its table built, on the first call that reaches this line.
    Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
    // Unboxes the Integer that was found. A missing key gives 0, the same value used for "unknown"
    // by the SparseIntArray lookup above.
    return tmpVal == null ? 0 : tmpVal;
  }

  /**
   * Converts a binding-variable id into its name through InnerBrLookup. An id without an entry
   * yields null, because SparseArray.get returns null for a missing key. Example: 14 gives
   * "viewModel", and 15 gives null.
   */
  @Override
  public String convertBrIdToString(int id) {
    // As with the layout table, InnerBrLookup is initialized on the first call that reaches this
    // line, not when the outer class loads.
    String tmpVal = InnerBrLookup.sKeys.get(id);
    return tmpVal;
  }

  /**
   * Lists the other mappers this one depends on. Each call builds a new list holding exactly one
   * newly created mapper from the data binding base adapters package.
   */
  @Override
  public List<DataBinderMapper> collectDependencies() {
    // A capacity of 1 matches the single element added below.
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(1);
    result.add(new com.android.databinding.library.baseAdapters.DataBinderMapperImpl());
    return result;
  }

  /**
   * Holder for the id-to-name table of binding variables. Because it is a separate nested class,
   * its static table is built only when convertBrIdToString first reads it.
   */
  private static class InnerBrLookup {
    /**
     * Ids are dense from 0 to 14, so the 15 entries exactly fill the initial capacity.
     */
    static final SparseArray<String> sKeys = new SparseArray<String>(15);

    static {
      // Id 0 maps to "_all", which is kept apart from the named entries 1 to 14.
      sKeys.put(0, "_all");
      sKeys.put(1, "address");
      sKeys.put(2, "cart");
      sKeys.put(3, "cartitem");
      sKeys.put(4, "changeorder");
      sKeys.put(5, "collection");
      sKeys.put(6, "itemclass");
      sKeys.put(7, "market");
      sKeys.put(8, "merchguy");
      sKeys.put(9, "mycoupon");
      sKeys.put(10, "payment");
      sKeys.put(11, "search");
      sKeys.put(12, "supplier");
      sKeys.put(13, "track");
      // "viewModel" is the highest id, 14; any id above it has no name and yields null.
      sKeys.put(14, "viewModel");
    }
  }

  /**
   * Holder for the tag-to-layout table used by getLayoutId. Each entry pairs the tag string that a
   * switch case checks with the R.layout id registered in INTERNAL_LAYOUT_ID_LOOKUP, so all three
   * places must list the same 53 layouts for a tag to resolve all the way to a binding.
   */
  private static class InnerLayoutIdLookup {
    /**
     * A HashMap created with 53 gets a 64-slot table with a threshold of 48 at the default load
     * factor, so it resizes once while the 53 entries are added; this only costs time during the
     * one-off fill.
     */
    static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(53);

    static {
      // Example: "layout/activity_add_address_0" maps to R.layout.activity_add_address, which
      // INTERNAL_LAYOUT_ID_LOOKUP turns into internal id 1. So getLayoutId followed by
      // getDataBinder with a view carrying that tag reaches ActivityAddAddressBindingImpl.
      sKeys.put("layout/activity_add_address_0", com.wellarix.kitchen.R.layout.activity_add_address);
      sKeys.put("layout/activity_address_0", com.wellarix.kitchen.R.layout.activity_address);
      sKeys.put("layout/activity_change_order_0", com.wellarix.kitchen.R.layout.activity_change_order);
      sKeys.put("layout/activity_collection_0", com.wellarix.kitchen.R.layout.activity_collection);
      sKeys.put("layout/activity_feedback_0", com.wellarix.kitchen.R.layout.activity_feedback);
      sKeys.put("layout/activity_item_class_0", com.wellarix.kitchen.R.layout.activity_item_class);
      sKeys.put("layout/activity_login_0", com.wellarix.kitchen.R.layout.activity_login);
      sKeys.put("layout/activity_main_0", com.wellarix.kitchen.R.layout.activity_main);
      sKeys.put("layout/activity_merch_detail_0", com.wellarix.kitchen.R.layout.activity_merch_detail);
      sKeys.put("layout/activity_merch_detail2_0", com.wellarix.kitchen.R.layout.activity_merch_detail2);
      sKeys.put("layout/activity_merch_detail3_0", com.wellarix.kitchen.R.layout.activity_merch_detail3);
      sKeys.put("layout/activity_my_coupon_0", com.wellarix.kitchen.R.layout.activity_my_coupon);
      sKeys.put("layout/activity_my_track_0", com.wellarix.kitchen.R.layout.activity_my_track);
      sKeys.put("layout/activity_new_item_class_0", com.wellarix.kitchen.R.layout.activity_new_item_class);
      sKeys.put("layout/activity_order_detail_0", com.wellarix.kitchen.R.layout.activity_order_detail);
      sKeys.put("layout/activity_payment_0", com.wellarix.kitchen.R.layout.activity_payment);
      sKeys.put("layout/activity_personal_info_0", com.wellarix.kitchen.R.layout.activity_personal_info);
      sKeys.put("layout/activity_register_0", com.wellarix.kitchen.R.layout.activity_register);
      sKeys.put("layout/activity_register_status_0", com.wellarix.kitchen.R.layout.activity_register_status);
      sKeys.put("layout/activity_replace_tel_0", com.wellarix.kitchen.R.layout.activity_replace_tel);
      sKeys.put("layout/activity_search_0", com.wellarix.kitchen.R.layout.activity_search);
      sKeys.put("layout/activity_seckill_0", com.wellarix.kitchen.R.layout.activity_seckill);
      sKeys.put("layout/activity_seckill_bak_0", com.wellarix.kitchen.R.layout.activity_seckill_bak);
      sKeys.put("layout/activity_seckill_bak2_0", com.wellarix.kitchen.R.layout.activity_seckill_bak2);
      sKeys.put("layout/activity_seckill_detail_0", com.wellarix.kitchen.R.layout.activity_seckill_detail);
      sKeys.put("layout/activity_setting_0", com.wellarix.kitchen.R.layout.activity_setting);
      sKeys.put("layout/activity_supplier_0", com.wellarix.kitchen.R.layout.activity_supplier);
      sKeys.put("layout/activity_ui_0", com.wellarix.kitchen.R.layout.activity_ui);
      sKeys.put("layout/fragment_all_items_0", com.wellarix.kitchen.R.layout.fragment_all_items);
      sKeys.put("layout/fragment_cart_0", com.wellarix.kitchen.R.layout.fragment_cart);
      sKeys.put("layout/fragment_choose_merch_0", com.wellarix.kitchen.R.layout.fragment_choose_merch);
      sKeys.put("layout/fragment_market_0", com.wellarix.kitchen.R.layout.fragment_market);
      sKeys.put("layout/fragment_market_new_0", com.wellarix.kitchen.R.layout.fragment_market_new);
      sKeys.put("layout/fragment_market_new2_0", com.wellarix.kitchen.R.layout.fragment_market_new2);
      sKeys.put("layout/fragment_me_0", com.wellarix.kitchen.R.layout.fragment_me);
      sKeys.put("layout/fragment_new_all_items_0", com.wellarix.kitchen.R.layout.fragment_new_all_items);
      sKeys.put("layout/fragment_new_cart_0", com.wellarix.kitchen.R.layout.fragment_new_cart);
      sKeys.put("layout/fragment_right_0", com.wellarix.kitchen.R.layout.fragment_right);
      sKeys.put("layout/fragment_single_order_0", com.wellarix.kitchen.R.layout.fragment_single_order);
      sKeys.put("layout/item_address_0", com.wellarix.kitchen.R.layout.item_address);
      sKeys.put("layout/item_cart_0", com.wellarix.kitchen.R.layout.item_cart);
      sKeys.put("layout/item_cart_inne2_0", com.wellarix.kitchen.R.layout.item_cart_inne2);
      sKeys.put("layout/item_cart_items_0", com.wellarix.kitchen.R.layout.item_cart_items);
      sKeys.put("layout/item_change_order_0", com.wellarix.kitchen.R.layout.item_change_order);
      sKeys.put("layout/item_class_0", com.wellarix.kitchen.R.layout.item_class);
      sKeys.put("layout/item_collection_0", com.wellarix.kitchen.R.layout.item_collection);
      sKeys.put("layout/item_market_0", com.wellarix.kitchen.R.layout.item_market);
      sKeys.put("layout/item_merch_guy_0", com.wellarix.kitchen.R.layout.item_merch_guy);
      sKeys.put("layout/item_my_coupon_0", com.wellarix.kitchen.R.layout.item_my_coupon);
      sKeys.put("layout/item_payment_0", com.wellarix.kitchen.R.layout.item_payment);
      sKeys.put("layout/item_search_0", com.wellarix.kitchen.R.layout.item_search);
      sKeys.put("layout/item_supplier_0", com.wellarix.kitchen.R.layout.item_supplier);
      // This is the last of the 53 entries; item_track is also the highest internal id, 53.
      sKeys.put("layout/item_track_0", com.wellarix.kitchen.R.layout.item_track);
    }
  }
}
