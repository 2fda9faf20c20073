/*
 * Wraps a single content string with a getter and setter; it is null until set.
 */
package com.wellarix.kitchen.data.entity;

public class HotWordsEntity {
    private String content;

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }
}
