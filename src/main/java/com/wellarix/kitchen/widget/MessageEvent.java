package com.wellarix.kitchen.widget;

/**
 * EventBus event. flag names the event for most subscribers; tag names it for the cart's
 * item events, where tag0, tag1 and flag carry ids and object the payload. Constructors fill
 * the fields in the order shown by their parameter names.
 */
public class MessageEvent<T> {
    private String flag;
    private String tag;
    private String tag0;
    private String tag1;
    private T object;

    public MessageEvent(String flag) {
        this.flag = flag;
    }

    public MessageEvent(String flag, T object) {
        this.flag = flag;
        this.object = object;
    }

    public MessageEvent(String tag, String flag, T object) {
        this.tag = tag;
        this.flag = flag;
        this.object = object;
    }

    public MessageEvent(String tag, String tag0, String flag, T object) {
        this.tag = tag;
        this.tag0 = tag0;
        this.flag = flag;
        this.object = object;
    }

    public MessageEvent(String tag, String tag0, String tag1, String flag, T object) {
        this.tag = tag;
        this.tag0 = tag0;
        this.tag1 = tag1;
        this.flag = flag;
        this.object = object;
    }

    public String getFlag() {
        return flag;
    }

    public String getTag() {
        return tag;
    }

    public String getTag0() {
        return tag0;
    }

    public String getTag1() {
        return tag1;
    }

    public T getObject() {
        return object;
    }
}
