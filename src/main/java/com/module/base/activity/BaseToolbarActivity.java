/*
 * Adds an optional support action bar to an activity. After the base onCreate, initToolBar
 * installs the Toolbar that setToolbar returns, shows an up arrow and hides the title; a null
 * Toolbar skips all of this. A tap on that up arrow, which arrives as android.R.id.home, is
 * handled as a back press.
 */
package com.module.base.activity;

import android.databinding.ViewDataBinding;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.Toolbar;
import android.view.MenuItem;

import com.module.mvp.presenter.Presenter;

public abstract class BaseToolbarActivity<P extends Presenter, V extends ViewDataBinding> extends BaseActivity<P, V> {
    
    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initToolBar();
    }

    
    protected void initToolBar() {
        if (null != setToolbar()) {
            setSupportActionBar(setToolbar());
            // getSupportActionBar is non-null here because a toolbar was installed on the line
            // above.
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);//设置返回箭头
            getSupportActionBar().setDisplayShowHomeEnabled(true);
            getSupportActionBar().setDisplayUseLogoEnabled(true);
            getSupportActionBar().setDisplayShowTitleEnabled(false);//不显示主标题
        }
    }
    
    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId()) {
            // The home item is consumed here and returns true; every other item falls through to
            // the superclass.
            case android.R.id.home:
                onBackPressed();
                return true;
            default:
                break;
        }
        return super.onOptionsItemSelected(item);
    }
    
    
    protected abstract Toolbar setToolbar();
}
