/*
 * Callback that reports stock for an id and combination id, as a total or an empty check.
 */
package com.wellarix.kitchen;

public interface CheckStockListener {
    int getTotalStock(int id, int combId);
    boolean checkEmptyStock(int id, int combId);
}
