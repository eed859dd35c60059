/*
 * Converts tab entities into the title and icon lists TabStrip.setTabs takes.
 */
package com.module.common.widget.tablayout;

import android.content.Context;
import android.util.AttributeSet;

import java.util.ArrayList;
import java.util.List;

import unnamed.CustomTabEntity;

/**
 * A row of equal-width tabs given as tab entities (title, selected and unselected icon).
 */
public class CommonTabLayout extends TabStrip {

    public CommonTabLayout(Context context) {
        this(context, null);
    }

    public CommonTabLayout(Context context, AttributeSet attrs) {
        super(context, attrs, true);
    }

    public void setTabData(ArrayList<CustomTabEntity> tabEntities) {
        List<String> titles = new ArrayList<>();
        List<int[]> icons = new ArrayList<>();
        for (CustomTabEntity entity : tabEntities) {
            titles.add(entity.getTabTitle());
            // Each pair holds the selected icon first and the unselected second, at the same index
            // as its title.
            icons.add(new int[]{entity.getTabSelectedIcon(), entity.getTabUnselectedIcon()});
        }
        setTabs(titles, icons);
    }
}
