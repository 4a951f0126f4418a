/*
 * Shows the device's images grouped by parent directory in a two-column grid. loadData queries the
 * media store on a background thread, derives the distinct directory names, then buckets photos
 * into ImageFolder entries. The result is handed back through the main-thread handler into the
 * folders list the adapter already holds, and a message then tells the adapter to redraw. A
 * broadcast with action "finish" closes the screen; its receiver is registered in initViews and
 * unregistered in onDestroy.
 */
package com.evdalor.app.view.activity;

import android.annotation.SuppressLint;
import android.content.BroadcastReceiver;
import android.content.ContentResolver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.database.Cursor;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.provider.MediaStore;
import android.support.v7.app.ActionBar;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;

import butterknife.BindView;

import com.evdalor.app.R;
import com.evdalor.app.application.MyApplication;
import com.evdalor.app.util.ImageFolder;
import com.evdalor.app.util.PhotoItem;
import com.evdalor.app.view.adapter.FolderPhotoAdapter;

import java.util.ArrayList;
import java.util.HashSet;

public class FolderPhotoActivity extends SwipeBackAppCompatActivity{
    @BindView(R.id.toolbar)
    Toolbar mToolbar;
    @BindView(R.id.recyclerView)
    RecyclerView mRecyclerViewr;
    private FolderPhotoAdapter adapter;
    private ArrayList<PhotoItem> photos;
    private ArrayList<String> folderNames;
    /**
     * The adapter holds this same list by reference, so it is never replaced; it is only filled,
     * through handler.post on the main thread.
     */
    private ArrayList<ImageFolder> folders = new ArrayList<>();
    @SuppressLint("HandlerLeak")
    Handler handler = new Handler(){
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            // what == 1 means folder data has just been added; other codes are ignored.
            switch (msg.what){
                case 1:
                    // Skips the refresh if initViews has not created the adapter yet.
                    if (adapter != null) adapter.notifyDataSetChanged();
                    break;
            }
        }
    };
    @Override
    protected void loadData() {
        // The media query and the grouping run off the main thread. The three steps must run in
        // this order, because collectFolderNames reads the photos field and groupPhotosByFolder
        // reads folderNames.
        new Thread(() -> {
            //获取所有照片
            photos = queryImages();
            folderNames = collectFolderNames();
            ArrayList<ImageFolder> grouped = groupPhotosByFolder(photos);
            // The post and the message go to the same main-thread queue in order, so addAll runs
            // before handleMessage refreshes the adapter.
            handler.post(() -> folders.addAll(grouped));
            handler.sendEmptyMessage(1);
        }).start();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_folder_photo;
    }

    @Override
    protected void initViews(Bundle savedInstanceState) {
        if (mToolbar != null){
            setSupportActionBar(mToolbar);
            ActionBar actionBar = getSupportActionBar();
            if (actionBar != null){
                actionBar.setDisplayHomeAsUpEnabled(true);
                actionBar.setDisplayShowTitleEnabled(false);
                actionBar.setHomeAsUpIndicator(R.mipmap.left_back_icon);
            }
        }
        // The adapter gets the folders list that loadData's posted task fills later.
        adapter = new FolderPhotoAdapter(this,folders);
        GridLayoutManager manager = new GridLayoutManager(MyApplication.getAppContext(), 2);
        mRecyclerViewr.setLayoutManager(manager);
        mRecyclerViewr.setAdapter(adapter);
        IntentFilter intentFilter = new IntentFilter();
        intentFilter.addAction("finish");
        // Stays registered for the activity's lifetime and is unregistered in onDestroy.
        registerReceiver(finishReceiver,intentFilter);
    }

    /**
     * 获取所有图片
     * @return ArrayList
     */
    private ArrayList<PhotoItem> queryImages() {
        ArrayList<PhotoItem> photos = new ArrayList<>();
        ContentResolver cr = this.getContentResolver();
        String[] projection = { MediaStore.Images.Media._ID, MediaStore.Images.Media.DATA};
        // Asks only for row id and file path, newest DATE_TAKEN first. That order carries into
        // each folder's photo list, because the grouping scans the list in order.
        Cursor cursor = cr.query(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, projection, null, null,
                MediaStore.Images.Media.DATE_TAKEN + " DESC");
        // A null cursor or a query with no rows yields an empty list.
        if (cursor != null && cursor.moveToFirst()) {
            int columnIndex_id = cursor.getColumnIndex(MediaStore.Images.Media._ID);
            int columnIndex_data = cursor.getColumnIndex(MediaStore.Images.Media.DATA);
            do {
                int id = cursor.getInt(columnIndex_id);
                String dir = cursor.getString(columnIndex_data);
                PhotoItem photo = new PhotoItem();
                photo.setPath(dir);
                // The id is read as an int and stored as its decimal string.
                photo.setId(String.valueOf(id));
                photos.add(photo);
            } while (cursor.moveToNext());
        }
        if (cursor != null) cursor.close();
        return photos;
    }

    /**
     * 收集所有的文件夹名称
     * @return ArrayList
     */
    @SuppressLint("DefaultLocale")
    private ArrayList<String> collectFolderNames() {
        ArrayList<String> list = new ArrayList<>();
        for (int i = 0; i < photos.size(); i++) {
            PhotoItem photo = photos.get(i);
            // The folder name is the second-to-last path segment. For example,
            // "/storage/emulated/0/DCIM/Camera/a.jpg" splits into 7 parts and gives "Camera";
            // paths with 2 or fewer parts are skipped.
            String[] split = photo.getPath().split("/");
            if (split.length > 2){
                String name = split[split.length - 2];
                // A path containing "NSCG" is kept only if its own folder name contains "nscg" in
                // any case. So "/sdcard/NSCG/thumbs/b.jpg" is dropped, while "/sdcard/NSCG/c.jpg"
                // yields "NSCG".
                if (!photo.getPath().contains("NSCG")||(name.toLowerCase()).contains("nscg")){
                    list.add(name);
                }
            }
        }
        // Removes duplicate names; the returned order follows the HashSet, not the date order of
        // photos.
        HashSet<String> set = new HashSet<>(list);
        return new ArrayList<>(set);
    }

    /**
     * 根据不同的文件夹名称收集所有的照片
     */
    private ArrayList<ImageFolder> groupPhotosByFolder(ArrayList<PhotoItem> list){
        ArrayList<ImageFolder> folders = new ArrayList<>();
        // For each name it scans every photo, so the cost is folders times photos.
        for (int i = 0; i < folderNames.size(); i++) {
            ImageFolder folder = new ImageFolder();
            ArrayList<PhotoItem> photos = new ArrayList<>();
            for (PhotoItem photo : list) {
                // Photos already marked grouped under an earlier name are skipped, so each photo
                // lands in at most one folder. Photos whose name was filtered out above match no
                // name and appear in no folder.
                if (photo.isGrouped()) continue;
                String[] split = photo.getPath().split("/");
                String folderName = "";
                // Uses the same second-to-last-segment rule as collectFolderNames, so the same
                // directory yields equal names.
                if (split.length > 2)
                    folderName = split[split.length - 2];
                if (folderName.equals(folderNames.get(i))) {
                    photos.add(photo);
                    photo.setGrouped(true);
                }
            }
            folder.setName(folderNames.get(i));
            folder.setPhotos(photos);
            folders.add(folder);
        }
        return folders;
    }

    /**
     * Closes this screen when any component sends the "finish" broadcast.
     */
    private BroadcastReceiver finishReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            FolderPhotoActivity.this.finish();
        }
    };
    @Override
    protected void onDestroy() {
        if (finishReceiver!=null)
            unregisterReceiver(finishReceiver);
        super.onDestroy();
    }
}
