/*
 * Pairs a phone string with a username string; both are mutable, unchecked and null until set.
 */
package com.wellarix.kitchen.data.entity;

public class Contact {
    private String phone;
    private String username;

    public String getPhone() {
        return phone;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

    public String getUsername() {
        return username;
    }

    public void setUsername(String username) {
        this.username = username;
    }
}
