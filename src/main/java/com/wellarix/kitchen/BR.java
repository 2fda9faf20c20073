/*
 * Integer ids for data-binding variables, numbered in alphabetical order after _all, which is 0
 * and stands for every bindable property at once in change notifications.
 */
package com.wellarix.kitchen;

public class BR {
  public static final int _all = 0;

  public static final int address = 1;

  public static final int cart = 2;

  public static final int cartitem = 3;

  public static final int changeorder = 4;

  public static final int collection = 5;

  public static final int itemclass = 6;

  public static final int market = 7;

  public static final int merchguy = 8;

  public static final int mycoupon = 9;

  public static final int payment = 10;

  public static final int search = 11;

  public static final int supplier = 12;

  public static final int track = 13;

  public static final int viewModel = 14;
}
