// Stand-in for roughike's com.roughike.bottombar.OnTabSelectListener (served by no registry): told the id of the tab selected.
package com.roughike.bottombar;

public interface OnTabSelectListener {

    void onTabSelected(int tabId);
}
