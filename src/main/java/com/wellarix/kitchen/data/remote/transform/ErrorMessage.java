/*
 * get returns null for every errorNo, so callers must handle a null message.
 */
package com.wellarix.kitchen.data.remote.transform;

public class ErrorMessage {

  public static String get(int errorNo) {
    return null;
  }

}
