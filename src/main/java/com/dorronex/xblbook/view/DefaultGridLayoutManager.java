/*
 * A grid layout manager that sets only the column count. The superclass two-argument constructor
 * makes it vertical and not reversed.
 */
package com.dorronex.xblbook.view;

import android.content.Context;
import android.support.v7.widget.GridLayoutManager;

/**
 * Vertical grid with the given number of columns.
 */
public class DefaultGridLayoutManager extends GridLayoutManager {

    public DefaultGridLayoutManager(Context context, int spanCount) {
        super(context, spanCount);
    }
}
