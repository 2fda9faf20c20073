/*
 * Wraps a single upload token string, null until set, with no checks.
 */
package com.wellarix.kitchen.data.entity;

public class ImageEntity {
    private String uploadToken;

    public String getUploadToken() {
        return uploadToken;
    }

    public void setUploadToken(String uploadToken) {
        this.uploadToken = uploadToken;
    }
}
