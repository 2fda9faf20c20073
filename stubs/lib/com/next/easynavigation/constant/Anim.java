/* Stand-in for EasyNavigation's Anim: the tab animations the app names (ZoomIn: the selected
 * tab's icon zooms in). */
package com.next.easynavigation.constant;

public enum Anim {
    ZoomIn
}
