// Stand-in for com.luck.picture.lib.entity.LocalMedia (the PictureSelector 2.x library), written
// from the app's calls.
package com.luck.picture.lib.entity;

/**
 * One picked or previewed picture, by its path (a local file path or a URL).
 */
public class LocalMedia {

    private String path;

    public LocalMedia() {
    }

    public String getPath() {
        return path;
    }

    public void setPath(String path) {
        this.path = path;
    }
}
