/*
 * Holds a reason string, an id and a mutable checked flag that starts false and changes only
 * through setChecked, so callers can toggle it on each entry.
 */
package com.wellarix.kitchen.data.entity;

public class ReasonsEntity {
    private String reason;
    private boolean checked;
    private int id;

    public String getReason() {
        return reason;
    }

    public void setReason(String reason) {
        this.reason = reason;
    }

    public boolean isChecked() {
        return checked;
    }

    public void setChecked(boolean checked) {
        this.checked = checked;
    }

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }
}
