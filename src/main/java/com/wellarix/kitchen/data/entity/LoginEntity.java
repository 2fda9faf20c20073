/*
 * Carries two strings, token and id, with plain accessors and no checks on either; each reads null
 * until its setter runs.
 */
package com.wellarix.kitchen.data.entity;

public class LoginEntity {
    private String token;
    private String id;

    public String getToken() {
        return token;
    }

    public void setToken(String token) {
        this.token = token;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }
}
