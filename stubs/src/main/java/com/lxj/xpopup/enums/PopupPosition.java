// Stand-in for the XPopup library (not served here): the side a drawer popup comes from.
package com.lxj.xpopup.enums;

public enum PopupPosition {
    Left, Right, Top, Bottom
}
