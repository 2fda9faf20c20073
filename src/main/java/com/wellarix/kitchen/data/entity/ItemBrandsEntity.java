/*
 * Forms a tree of named entries. Each node has an id string, a name, an image and a choose flag,
 * and its children list holds more ItemBrandsEntity nodes.
 */
package com.wellarix.kitchen.data.entity;

import java.util.List;

public class ItemBrandsEntity {
    private String name;
    private boolean choose;
    private String id;
    /**
     * Null until set, so code walking the tree must check for null as well as for an empty list.
     */
    private List<ItemBrandsEntity> children;
    private String img;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public boolean isChoose() {
        return choose;
    }

    public void setChoose(boolean choose) {
        this.choose = choose;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public List<ItemBrandsEntity> getChildren() {
        return children;
    }

    public void setChildren(List<ItemBrandsEntity> children) {
        this.children = children;
    }

    public String getImg() {
        return img;
    }

    public void setImg(String img) {
        this.img = img;
    }
}
