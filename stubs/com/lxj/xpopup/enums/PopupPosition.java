// Stand-in for XPopup's PopupPosition (not served): where a drawer or attached popup opens.
package com.lxj.xpopup.enums;

public enum PopupPosition {
    Left, Right, Top, Bottom
}
