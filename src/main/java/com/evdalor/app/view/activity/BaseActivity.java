/*
 * Re-abstracting getLayoutId bypasses the parent's fallback, which returns 0 and skips
 * setContentView.
 */
package com.evdalor.app.view.activity;

/**
 * activity基类：与 SwipeBackAppCompatActivity 同一套钩子和加载框，子类必须给出布局
 */
public abstract class BaseActivity extends SwipeBackAppCompatActivity {

    @Override
    protected abstract int getLayoutId();
}
