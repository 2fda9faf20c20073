/*
 * Wraps one list of strings, popupDesc, behind a getter and setter; the package-private field
 * starts null.
 */
package com.wellarix.kitchen.data.entity;

import java.io.Serializable;
import java.util.List;

public class RestData implements Serializable{
    List<String> popupDesc;

  public List<String> getPopupDesc() {
    return popupDesc;
  }

  public void setPopupDesc( List<String> popupDesc) {
    this.popupDesc = popupDesc;
  }
}
