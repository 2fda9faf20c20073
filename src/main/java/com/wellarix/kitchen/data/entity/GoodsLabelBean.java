/*
 * A Serializable holder of one label name, used for the label fields of the CollectionEntity and
 * ItemClassEntity entries.
 */
package com.wellarix.kitchen.data.entity;

import java.io.Serializable;

public class GoodsLabelBean implements Serializable {
    private String name;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }
}
