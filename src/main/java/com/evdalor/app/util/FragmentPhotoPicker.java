/*
 * Lets a Fragment get an image from the camera, an in-app folder screen or the system gallery.
 * Both public methods show the same bottom-anchored dialog and differ only in what the second
 * option opens (FolderPhotoActivity or an ACTION_GET_CONTENT picker) and where the inflater comes
 * from. Each launch uses the fragment's startActivityForResult, so results come back to that
 * fragment with request code 0 for the camera, 1 for the folder screen and 2 for the gallery.
 * Before the camera starts, the target path is stored in MyApplication as the token and as the
 * only entry of its item list.
 */
package com.evdalor.app.util;

import android.annotation.SuppressLint;
import android.app.Dialog;
import android.content.ContentValues;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.os.Environment;
import android.provider.MediaStore;
import android.support.v4.app.Fragment;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.widget.LinearLayout;
import android.widget.Toast;

import com.evdalor.app.R;
import com.evdalor.app.application.MyApplication;
import com.evdalor.app.view.activity.FolderPhotoActivity;

import java.io.File;
import java.text.SimpleDateFormat;
import java.util.Date;

/**
 * Fragment 拍照、选取图片工具
 */
public class FragmentPhotoPicker {

    private Fragment fragment;
    private MyApplication app;

    public FragmentPhotoPicker(Fragment fragment) {
        this.fragment = fragment;
        // getActivity() is dereferenced here, so the fragment must be attached when the picker is
        // built, and the cast requires the application class to be MyApplication.
        this.app = (MyApplication) this.fragment.getActivity().getApplicationContext();
    }

    public void showPickerDialog() {
        displayPickerDialog();
    }

    public void showPickerDialogCompat() {
        displayPickerDialogCompat();
    }

    private void displayPickerDialog() {
        final Dialog dialog = new Dialog(fragment.getActivity(), R.style.dialog);
        // Uses the fragment's inflater; the Compat variant takes the activity's.
        LayoutInflater inflater = this.fragment.getLayoutInflater();
        View v = inflater.inflate(R.layout.dialog_picture, null);
        dialog.setContentView(v, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.FILL_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT));
        // Pins the window to the bottom edge at full width and content height;
        // onWindowAttributesChanged applies the edited attributes.
        WindowManager.LayoutParams wl = dialog.getWindow().getAttributes();
        wl.x = 0;
        wl.gravity = Gravity.BOTTOM;
        wl.width = LinearLayout.LayoutParams.FILL_PARENT;
        wl.height = LinearLayout.LayoutParams.WRAP_CONTENT;
        dialog.onWindowAttributesChanged(wl);
        dialog.show();

        (v.findViewById(R.id.text_one)).setOnClickListener(v13 -> {
            dialog.dismiss();
            takePhoto();
        });
        (v.findViewById(R.id.text_photo)).setOnClickListener(v12 -> {
            dialog.dismiss();
            pickFromFolder();
        });
        (v.findViewById(R.id.text_cance)).setOnClickListener(v1 -> dialog.dismiss());
    }

    private void displayPickerDialogCompat() {
        final Dialog dialog = new Dialog(fragment.getActivity(), R.style.dialog); //getActivity()为调用此dialog的母体Activity
        // Inflates through the host activity rather than the fragment.
        LayoutInflater inflater = this.fragment.getActivity().getLayoutInflater();
        View v = inflater.inflate(R.layout.dialog_picture, null);
        dialog.setContentView(v, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.FILL_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT));
        WindowManager.LayoutParams wl = dialog.getWindow().getAttributes();
        wl.x = 0;
        wl.gravity = Gravity.BOTTOM;
        wl.width = LinearLayout.LayoutParams.FILL_PARENT;
        wl.height = LinearLayout.LayoutParams.WRAP_CONTENT;
        dialog.onWindowAttributesChanged(wl);
        dialog.show();

        (v.findViewById(R.id.text_one)).setOnClickListener(v13 -> {
            dialog.dismiss();
            takePhoto();
        });
        (v.findViewById(R.id.text_photo)).setOnClickListener(v12 -> {
            dialog.dismiss();
            pickFromGallery();
        });
        (v.findViewById(R.id.text_cance)).setOnClickListener(v1 -> dialog.dismiss());
    }

    @SuppressLint("SimpleDateFormat")
    private void takePhoto() {
        // 在手机 SD卡上创建照片临时文件
        String TemporaryPath = "";
        // TemporaryPath stays empty unless storage is mounted, and that empty value selects the
        // toast branch below.
        if (Environment.getExternalStorageState().equals(Environment.MEDIA_MOUNTED)) {
            TemporaryPath = Environment.getExternalStorageDirectory().getAbsolutePath() + "/YDLM/";
            File file = new File(TemporaryPath);
            if (!file.exists())
                file.mkdirs();
        }

        if (TextUtils.isEmpty(TemporaryPath))
            Toast.makeText(fragment.getActivity(), "无法保存照片，请检查SD卡是否挂载", Toast.LENGTH_SHORT).show();
        else {
            // Named to the second by yyyyMMddHHmmss, 14 digits plus .jpg, so two shots taken
            // within one second share a name.
            String perName = new SimpleDateFormat("yyyyMMddHHmmss").format(new Date()) + ".jpg";
            File file = new File(TemporaryPath, perName);
            String tokenName = TemporaryPath + perName;
            //保证tokenName的值不改变
            String finalTokenName = tokenName;
            // With EXTRA_OUTPUT set the camera writes to the given URI instead of returning the
            // path, so the expected path is stored before launching.
            app.setToken(finalTokenName);
            final PhotoItem bean = new PhotoItem();
            bean.setPath(finalTokenName);
            // Cleared first so the list holds exactly this one path afterwards.
            app.getItems().clear();
            app.getItems().add(bean);
            Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
            Uri uri;
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                //将file转成contentUri，与文件File类似，但是更为通用
                ContentValues contentValues = new ContentValues(1);
                contentValues.put(MediaStore.Images.Media.DATA, file.getAbsolutePath());
                uri = fragment.getActivity().getContentResolver().insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, contentValues);
            } else {
                uri = Uri.fromFile(file);
            }
            intent.putExtra(MediaStore.EXTRA_OUTPUT, uri);
            // Request code 0 identifies a camera result.
            fragment.startActivityForResult(intent, 0);
        }
    }

    // 从相册中取 作为文件
    private void pickFromFolder() {
        // Request code 1; the folder screen's result comes back to the fragment.
        fragment.startActivityForResult(new Intent(fragment.getActivity(), FolderPhotoActivity.class), 1);
    }

    // 从相册中取 作为图片
    private void pickFromGallery() {
        Intent getAlbum = new Intent(Intent.ACTION_GET_CONTENT);
        getAlbum.setType("image/*");
        // Request code 2, accepting any image MIME type.
        fragment.startActivityForResult(getAlbum, 2);
    }
}
