/*
 * Shows the photos of one ImageFolder, passed under the "Images" extra, in a three-column grid,
 * and lets the user finish with a floating button. Opening the screen with a folder clears the
 * item list and checked map held by MyApplication, so the selection state starts empty.
 * SelectPhotosAdapter receives the folder's photo list. The done button broadcasts the "finish"
 * action, clears the checked map again and closes.
 */
package com.evdalor.app.view.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.design.widget.FloatingActionButton;
import android.support.v7.app.ActionBar;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;

import butterknife.BindView;

import com.evdalor.app.R;
import com.evdalor.app.application.MyApplication;
import com.evdalor.app.util.ImageFolder;
import com.evdalor.app.util.PhotoItem;
import com.evdalor.app.view.adapter.SelectPhotosAdapter;

import java.util.ArrayList;

public class SelectPhotosActivity extends SwipeBackAppCompatActivity
{

    @BindView(R.id.toolbar)
    Toolbar mToolbar;

    @BindView(R.id.recyclerView)
    RecyclerView mRecyclerViewr;

    @BindView(R.id.fabDone)
    FloatingActionButton mFabDone;

    /**
     * Stays an empty list when no folder is passed, which leaves the grid empty.
     */
    private ArrayList<PhotoItem> selectedImages = new ArrayList<>();


    private SelectPhotosAdapter adapter;

    private MyApplication application;


    @Override
    protected int getLayoutId()
    {
        return R.layout.activity_select_photo;
    }

    @Override
    protected void initData()
    {
        application = (MyApplication) context.getApplicationContext();

        Bundle bun = getIntent().getExtras();
        ImageFolder images = (ImageFolder) bun.getSerializable("Images");


        if (images != null)
        {
            selectedImages = images.getPhotos();
            // These collections live on the application object, so clearing them affects state
            // that outlives this activity.
            application.getItems().clear();
            application.getCheckedMap().clear();

        }
    }

    @Override
    protected void initView(Bundle savedInstanceState)
    {
        if (mToolbar != null)
        {
            setSupportActionBar(mToolbar);
            ActionBar actionBar = getSupportActionBar();
            if (actionBar != null)
            {
                actionBar.setDisplayHomeAsUpEnabled(true);
                actionBar.setDisplayShowTitleEnabled(false);
                actionBar.setHomeAsUpIndicator(R.mipmap.left_back_icon);
            }
        }

        adapter = new SelectPhotosAdapter(selectedImages);
        // Three columns per row.
        GridLayoutManager gridLayoutManager = new GridLayoutManager(MyApplication.getAppContext(), 3);
        mRecyclerViewr.setLayoutManager(gridLayoutManager);
        mRecyclerViewr.setAdapter(adapter);
        adapter.notifyDataSetChanged();

    }

    @Override
    protected void initListener()
    {
        mFabDone.setOnClickListener(view ->
        {
            // Any receiver registered for the "finish" action gets this broadcast before the
            // checked map is cleared and the activity finishes.
            Intent intent = new Intent("finish");
            SelectPhotosActivity.this.sendBroadcast(intent);
            application.getCheckedMap().clear();
            finish();
        });
        super.initListener();
    }

}
