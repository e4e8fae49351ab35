package com.base.tools;

import android.support.v7.app.ActionBar;

public class UITools {

    /**
     * Sets the screen's title and shows the up arrow, which the screens answer with finish.
     */
    public static void setTitle(String title, ActionBar actionBar) {
        // actionBar is dereferenced unchecked, so a screen without an action bar cannot call this.
        actionBar.setTitle(title);
        actionBar.setDisplayHomeAsUpEnabled(true);
    }
}
