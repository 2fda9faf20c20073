/*
 * Mutable holder pairing a number with a name; the fields are public and also have getters and
 * setters.
 */
package com.wellarix.kitchen;

public class EventBusBean {
    public int eventbusnum;
    public String name;
    public int getEventbusnum() {
        return eventbusnum;
    }

    public void setEventbusnum(int eventbusnum) {
        this.eventbusnum = eventbusnum;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }
}
