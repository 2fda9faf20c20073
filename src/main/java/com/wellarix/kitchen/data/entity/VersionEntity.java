/*
 * Holds a version-check response: remote and local download links, a mandatory-update value, the
 * current and minimum version strings, the release text and a pop value.
 */
package com.wellarix.kitchen.data.entity;

public class VersionEntity {
    private String downloadUrl;
    private String localDownloadUrl;
    /**
     * mandatoryUpdate and pop are ints, not booleans; deciding which values mean on or off is left
     * to the caller.
     */
    private int mandatoryUpdate;
    /**
     * version and minimumVersion are kept as strings; no comparison between them or with the
     * installed version happens here.
     */
    private String version;
    private String minimumVersion;
    private String content;
    private int pop;

    public String getDownloadUrl() {
        return downloadUrl;
    }

    public void setDownloadUrl(String downloadUrl) {
        this.downloadUrl = downloadUrl;
    }

    public String getLocalDownloadUrl() {
        return localDownloadUrl;
    }

    public void setLocalDownloadUrl(String localDownloadUrl) {
        this.localDownloadUrl = localDownloadUrl;
    }

    public int getMandatoryUpdate() {
        return mandatoryUpdate;
    }

    public void setMandatoryUpdate(int mandatoryUpdate) {
        this.mandatoryUpdate = mandatoryUpdate;
    }

    public String getVersion() {
        return version;
    }

    public void setVersion(String version) {
        this.version = version;
    }

    public String getMinimumVersion() {
        return minimumVersion;
    }

    public void setMinimumVersion(String minimumVersion) {
        this.minimumVersion = minimumVersion;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public int getPop() {
        return pop;
    }

    public void setPop(int pop) {
        this.pop = pop;
    }
}
