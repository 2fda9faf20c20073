// Stand-in for com.umeng.socialize.shareboard.ShareBoardConfig (the Umeng U-Share library),
// written from the app's calls.
package com.umeng.socialize.shareboard;

/**
 * How the share board looks. The stand-in board (a list dialog) uses the title and cancel texts;
 * the other settings are kept.
 */
public class ShareBoardConfig {

    public static final int SHAREBOARD_POSITION_CENTER = 1;
    public static final int BG_SHAPE_CIRCULAR = 1;

    private String titleText;
    private String cancelButtonText;
    private boolean indicatorVisibility = true;
    private int shareboardPosition;
    private int menuItemBackgroundShape;

    public ShareBoardConfig() {
    }

    public ShareBoardConfig setTitleText(String titleText) {
        this.titleText = titleText;
        return this;
    }

    public ShareBoardConfig setCancelButtonText(String cancelButtonText) {
        this.cancelButtonText = cancelButtonText;
        return this;
    }

    public ShareBoardConfig setIndicatorVisibility(boolean visible) {
        this.indicatorVisibility = visible;
        return this;
    }

    public ShareBoardConfig setShareboardPostion(int position) {
        this.shareboardPosition = position;
        return this;
    }

    public ShareBoardConfig setMenuItemBackgroundShape(int shape) {
        this.menuItemBackgroundShape = shape;
        return this;
    }

    public String getTitleText() {
        return titleText;
    }

    public String getCancelButtonText() {
        return cancelButtonText;
    }
}
