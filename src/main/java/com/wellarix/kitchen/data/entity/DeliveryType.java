/*
 * Groups three Logistics options in separate fields, all of the same type, with plain accessors
 * only. Each slot is null until set, so callers must check for null before reading that slot's
 * Logistics values.
 */
package com.wellarix.kitchen.data.entity;

public class DeliveryType {
    private Logistics logistics;
    private Logistics locationPayLater;
    private Logistics locationPayFirst;

    public Logistics getLogistics() {
        return logistics;
    }

    public void setLogistics(Logistics logistics) {
        this.logistics = logistics;
    }

    public Logistics getLocationPayLater() {
        return locationPayLater;
    }

    public void setLocationPayLater(Logistics locationPayLater) {
        this.locationPayLater = locationPayLater;
    }

    public Logistics getLocationPayFirst() {
        return locationPayFirst;
    }

    public void setLocationPayFirst(Logistics locationPayFirst) {
        this.locationPayFirst = locationPayFirst;
    }
}
