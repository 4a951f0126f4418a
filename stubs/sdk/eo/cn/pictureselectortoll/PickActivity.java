// Stand-in for the picture selector's own screen: runs the system's ACTION_PICK and answers with the picked paths under "select_result".
package eo.cn.pictureselectortoll;

import android.app.Activity;
import android.content.ClipData;
import android.content.Intent;
import android.database.Cursor;
import android.net.Uri;
import android.os.Bundle;
import android.provider.MediaStore;
import android.widget.ImageView;

import java.util.ArrayList;
import java.util.List;

public class PickActivity extends Activity {

    public static final String EXTRA_RESULT = "select_result";

    private PickConfig config;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        config = Picker.current;
        if (savedInstanceState == null) {
            Intent pick = new Intent(Intent.ACTION_PICK, MediaStore.Images.Media.EXTERNAL_CONTENT_URI);
            pick.putExtra(Intent.EXTRA_ALLOW_MULTIPLE, config.multiSelect);
            startActivityForResult(pick, 1);
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode != RESULT_OK || data == null) {
            setResult(RESULT_CANCELED);
            finish();
            return;
        }
        ArrayList<Uri> uris = new ArrayList<>();
        ClipData clipData = data.getClipData();
        if (clipData != null) {
            for (int i = 0; i < clipData.getItemCount(); i++) {
                uris.add(clipData.getItemAt(i).getUri());
            }
        } else if (data.getData() != null) {
            uris.add(data.getData());
        }
        // how many more may be picked, -1 for any number
        int room = !config.multiSelect ? 1 : config.maxNum > 0 ? config.maxNum : -1;
        if (config.multiSelect && room > 0 && config.pathList != null) {
            room = Math.max(room - config.pathList.size(), 0);
        }
        ArrayList<String> picked = new ArrayList<>();
        for (Uri uri : uris) {
            if (room >= 0 && picked.size() >= room) break;
            picked.add(pathOf(uri));
        }
        if (config.pathList != null) {
            config.pathList.addAll(picked);
        }
        if (config.container != null) {
            showInContainer(config.pathList != null ? config.pathList : picked);
        }
        setResult(RESULT_OK, new Intent().putStringArrayListExtra(EXTRA_RESULT, picked));
        finish();
    }

    private String pathOf(Uri uri) {
        if ("file".equals(uri.getScheme())) {
            return uri.getPath();
        }
        String path = null;
        Cursor cursor = getContentResolver().query(uri, new String[]{MediaStore.Images.Media.DATA}, null, null, null);
        if (cursor != null) {
            if (cursor.moveToFirst()) {
                path = cursor.getString(0);
            }
            cursor.close();
        }
        return path;
    }

    private void showInContainer(List<String> paths) {
        int size = config.container.getWidth() / Math.max(config.columns, 1);
        config.container.removeAllViews();
        for (String path : paths) {
            ImageView imageView = new ImageView(config.container.getContext());
            imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
            config.container.addView(imageView, size, size);
            config.loader.displayImage(config.container.getContext(), path, imageView);
        }
    }
}
