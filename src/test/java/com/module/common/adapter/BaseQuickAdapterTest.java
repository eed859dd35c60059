/*
 * Builds a BaseQuickAdapter on the platform's single-text list item, with a convert that writes
 * each item in upper case, and attaches it to a RecyclerView with a linear layout manager. The
 * list is then laid out at 1080x1920, and the test checks both the text bound into the rows and
 * the position a row click reports.
 */
package com.module.common.adapter;

import static org.junit.Assert.assertEquals;

import android.app.Application;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * Each item is bound into its row through convert, and a tap on a row reports its position.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class BaseQuickAdapterTest {

    @Test
    public void bindsEachItemAndReportsItemClicks() {
        BaseQuickAdapter<String, BaseViewHolder> adapter =
                new BaseQuickAdapter<String, BaseViewHolder>(android.R.layout.simple_list_item_1) {
                    @Override
                    protected void convert(BaseViewHolder helper, String item) {
                        // Upper-casing shows that the row text came through convert rather than
                        // from the raw item.
                        helper.setText(android.R.id.text1, item.toUpperCase());
                    }
                };
        RecyclerView list = new RecyclerView(RuntimeEnvironment.getApplication());
        list.setLayoutManager(new LinearLayoutManager(list.getContext()));
        list.setAdapter(adapter);
        List<Integer> clicked = new ArrayList<>();
        // The listener records each reported position, so the click can be checked afterwards.
        adapter.setOnItemClickListener((a, view, position) -> clicked.add(position));
        adapter.setNewData(new ArrayList<>(Arrays.asList("gold", "silver", "oil")));
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        // Layout makes the layout manager create rows; three short rows fit in 1920 pixels, so all
        // three exist as children.
        list.layout(0, 0, 1080, 1920);

        assertEquals(3, list.getChildCount());
        assertEquals("SILVER", ((TextView) list.getChildAt(1).findViewById(android.R.id.text1)).getText().toString());
        // Clicking the third row must report position 2 through the adapter's item listener.
        list.getChildAt(2).performClick();
        assertEquals("[2]", clicked.toString());
    }
}
