/*
 * Shows the logged-in user's profile page and lets the user replace their avatar. On each resume,
 * the fields of Login.getInstance().getDATA() fill the text views and Glide loads the avatar. Taps
 * on the row layouts open other activities. The avatar flow runs through onActivityResult: a
 * picked image (request 0, 1 or 2) goes to cropImage, which sets photoFile and cropUri and starts
 * the system crop with request 3. Its result is compressed with Tiny and uploaded through
 * avatarPresenter, and the server reply arrives in onMessage, which updates the shared Login,
 * saves it with DataCache and redraws the avatar.
 */
package com.evdalor.app.view.activity.me;

import android.content.ContentValues;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.os.Message;
import android.provider.MediaStore;
import android.support.v4.content.FileProvider;
import android.support.v7.app.ActionBar;
import android.support.v7.widget.Toolbar;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.evdalor.app.R;
import com.evdalor.app.application.MyApplication;
import com.evdalor.app.model.entity.Login;
import com.evdalor.app.model.entity.me.UserPhotos;
import com.evdalor.app.presenter.RecordRequest;
import com.evdalor.app.util.PhotoPicker;
import com.evdalor.app.util.ToastUtil2;
import com.evdalor.app.util.UriPathResolver;
import com.evdalor.app.util.cache.DataCache;
import com.evdalor.app.view.activity.SwipeBackAppCompatActivity;
import com.zxy.tiny.Tiny;
import com.zxy.tiny.callback.FileCallback;

import java.io.File;

public class MyPagerActivity extends SwipeBackAppCompatActivity {

    @BindView(R.id.img_tile)
    ImageView imgTile;
    @BindView(R.id.layout_imghead)
    LinearLayout layoutImghead;
    @BindView(R.id.tv_nickname)
    TextView tvNickname;
    @BindView(R.id.layout_nickname)
    LinearLayout layoutNickname;
    @BindView(R.id.tv_phone)
    TextView tvPhone;
    @BindView(R.id.textView_node)
    TextView textViewNode;
    @BindView(R.id.tv_myID)
    TextView tvMyID;
    @BindView(R.id.tv_attestation)
    TextView tvAttestation;
    @BindView(R.id.layout_company_attestation)
    LinearLayout layoutCompanyAttestation;
    @BindView(R.id.tv_email)
    TextView tvEmail;
    @BindView(R.id.layout_email)
    LinearLayout layoutEmail;
    @BindView(R.id.tv_cityname)
    TextView tvCityname;
    @BindView(R.id.layout_cityname)
    LinearLayout layoutCityname;
    @BindView(R.id.txtTitle)
    TextView txtTitle;
    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.tv_addressMore)
    TextView tvAddressMore;
    /**
     * Sends the avatar upload. It is rebuilt on every onResume, so an upload started from
     * onActivityResult uses the instance made by an earlier resume.
     */
    private RecordRequest avatarPresenter;
    private MyApplication app;
    /**
     * Set as a side effect of createPhotoPath and read by cropImage to build cropUri; it names the
     * file the crop writes into.
     */
    private File photoFile;
    /**
     * Crop output location, set in cropImage and read back when request 3 returns.
     */
    private Uri cropUri;
    private String tempPath;

    @Override
    protected void initData() {
        // Holds the picked-item list that onActivityResult reads for requests 0 and 1.
        app = (MyApplication) context.getApplicationContext();

    }

    @Override
    protected void initViews(Bundle savedInstanceState) {
        if (toolbar != null) {
            setSupportActionBar(toolbar);
            ActionBar actionBar = getSupportActionBar();
            if (actionBar != null) {
                actionBar.setDisplayHomeAsUpEnabled(true);
                actionBar.setDisplayShowTitleEnabled(false);
                actionBar.setHomeAsUpIndicator(R.mipmap.back_btn_black);
            }
        }
        txtTitle.setText("个人中心");
        Login login = Login.getInstance();
        // With no user data or no token the avatar is not loaded here; onResume still fills the
        // avatar and profile text whenever user data exists.
        if (login.getDATA() == null) {
            return;
        } else {
            if (login.getDATA().getToken() == null) {
                return;
            } else {
                String path = login.getDATA().getAvatars();
                // Avatar paths containing "http" are used as they stand; any other path is treated
                // as relative and prefixed with the base URL from Login, so base U and path
                // "a.jpg" load U + "a.jpg".
                Glide.with(context).load(!path.contains("http") ?login.getUrl() +path:path).error(R.mipmap.logo).into(imgTile);
            }
        }



    }

    /**
     * start
     *
     * @param context
     */
    public static void start(Context context) {
        Intent intent = new Intent(context, MyPagerActivity.class);
        context.startActivity(intent);
    }

    /**
     * Each listed row routes here and the switch picks the action by view id; layout_nickname is
     * listed but has no case below, so its tap falls through the switch.
     */
    @OnClick({R.id.layout_cityname, R.id.layout_company_attestation, R.id.layout_email, R.id.layout_imghead,
            R.id.layout_nickname})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.layout_cityname:
                AddressMegActivity.start(this);
                break;
            case R.id.layout_company_attestation:
                // is_enterprise 3 opens the attestation screen with argument 0, and any other
                // value opens it with 1. onResume sets this row unclickable for values 1 and 2.
                if(Login.getInstance().getDATA().getIs_enterprise()==3){
                    EnterpriseAttestActivity.start(this, 0);
                }else {
                    EnterpriseAttestActivity.start(this, 1);
                }
                break;
            case R.id.layout_email:
                ChangeEmailActivity.start(this,"1");
                break;
            case R.id.layout_imghead:
                // Picking is refused with a toast when there is no user data, because the upload
                // after cropping reads the token from that data.
                if (Login.getInstance().getDATA() == null) {
                    ToastUtil2.show("未登录");
                    return;
                }
                // The picker's results come back through onActivityResult.
                new PhotoPicker(this).showPickerDialogCompat();
                break;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Request codes 0 and 1 read the first entry of the application's item list, 2 reads an
        // image URI from the returned intent, and 3 is the crop started by cropImage.
        switch (requestCode) {
            case 0:
            case 1:
                // Only the first item is cropped, and the list is cleared afterwards so a later
                // result does not pick up the same entry.
                if (app.getItems().size() > 0) {
                    cropImage(app.getItems().get(0).getPath());
                    app.getItems().clear();
                }
                break;
            case 2:
                // A cancelled pick or a result without data skips cropping.
                if (resultCode == RESULT_OK && data != null) {
                    String path = UriPathResolver.getPath(this, data.getData());
                    cropImage(path);
                }
                break;
            case 3:
                if (tempPath != null) {
                    Log.e(TAG, "onActivityResult: " + tempPath);
                }
                // On a successful crop, the file behind cropUri is compressed before it is
                // uploaded; a cancelled crop does nothing.
                if (resultCode == RESULT_OK) {
                    String path = UriPathResolver.getPath(this, cropUri);
                    //压缩裁剪后的图片再上传
                    Tiny.FileCompressOptions options = new Tiny.FileCompressOptions();
                    options.size = 1024F;
                    Tiny.getInstance().source(path).asFile().withOptions(options).compress(new FileCallback() {
                        @Override
                        public void callback(boolean isSuccess, String currentImgPath, Throwable t) {
                            // The callback acts only on success. The showLoading here is matched
                            // by hideLoading in onMessage or onFailure.
                            if (isSuccess) {
                                showLoading();
                                avatarPresenter.uploadImage(new File(currentImgPath), Login.getInstance().getDATA().getToken());
                                app.getItems().clear();
                            }
                        }
                    });

                }
                break;
            default:
                break;
        }
    }

    /**
     * 裁剪图片
     */
    public void cropImage(String path) {
        //父目录不存在则创建
        File file = new File(path);
        // Makes sure the source file's parent folder exists, then prepares a 1:1 system crop of
        // that image whose output goes to cropUri and whose result returns as request 3.
        if (!file.getParentFile().exists()) {
            file.getParentFile().mkdirs();
        }
        tempPath = Environment.getExternalStorageDirectory() + "/temp/" + System.currentTimeMillis() + ".jpg";
        // 调用系统裁剪
        Intent intent = new Intent("com.android.camera.action.CROP");
        // createPhotoPath sets photoFile and returns "" when external storage is not mounted, in
        // which case the crop is not started. It must run before photoFile is read below.
        if ("".equals(createPhotoPath(System.currentTimeMillis()))) {
            return;
        }
        final Uri uri;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
            uri = FileProvider.getUriForFile(this, "com.evdalor.app.fileproviders", file);
            ContentValues contentValues = new ContentValues(1);
            contentValues.put(MediaStore.Images.Media.DATA, photoFile.getAbsolutePath());
            cropUri = getContentResolver().insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, contentValues);
        } else {
            // Below N, plain file URIs are used for both the source and the output.
            uri = Uri.fromFile(file);
            cropUri = Uri.fromFile(photoFile);
        }
        intent.setDataAndType(uri, "image/*");
        //开启裁剪
        intent.putExtra("crop", "true");
        //宽高的比例
        intent.putExtra("aspectX", 1);
        intent.putExtra("aspectY", 1);
        //输出图片的宽高
        intent.putExtra("outputX", 300);
        intent.putExtra("outputY", 300);
        intent.putExtra("scale", true);
        //设置图片输出路径
        intent.putExtra(MediaStore.EXTRA_OUTPUT, cropUri);
        //设置图片输出格式
        intent.putExtra("outputFormat", Bitmap.CompressFormat.JPEG.toString());
        //取消人脸识别
        intent.putExtra("noFaceDetection", true);
        startActivityForResult(intent, 3);
    }

    /**
     * Builds the path external-storage-root/fixed-folder/timeStamp.jpg, creating the folder when
     * it is absent, and stores that file in photoFile. For example, timeStamp 12345 gives a name
     * ending in 12345.jpg. When storage is not mounted it shows a toast, leaves photoFile
     * unchanged and returns "".
     */
    public String createPhotoPath(long timeStamp) {
        String photoPath = "";
        if ("".equals("")) {
            String state = Environment.getExternalStorageState();
            if (state.equals(Environment.MEDIA_MOUNTED)) {
                String path =
                        Environment.getExternalStorageDirectory() + File.separator + "Demo_App"
                                + File.separator;
                File directory = new File(path);
                if (!directory.exists()) {
                    directory.mkdirs();
                }
                photoPath = path + String.valueOf(timeStamp) + ".jpg";
                photoFile = new File(photoPath);
            } else {
                ToastUtil2.show("不存在sd卡");
            }
        }
        return photoPath;
    }

    @Override
    public void onMessage(int type, Message message) {
        super.onMessage(type, message);
        // Messages of type 404 are cast to UserPhotos, and only a non-null reply with CODE "200"
        // changes any state.
        if (type == 404) {
            UserPhotos login = (UserPhotos) message.obj;
            if (login != null && login.getCODE().equals("200")) {
                Login login1 = Login.getInstance();
                // The new image path and base URL replace the values on the shared Login, and then
                // the whole object is saved with DataCache so the change outlives the process.
                login1.getDATA().setAvatars(login.getDATA().getImage_path());
                login1.setUrl(login.getDATA().getUrl());
                login1.setDATA(login1.getDATA());

                DataCache.save(Login.sharedPreferences, login1);
                // Here the URL is always the reply's base URL plus image_path, with no "http"
                // check.
                Glide.with(this).load(login.getDATA().getUrl() + login.getDATA().getImage_path()).placeholder(R.mipmap.default_headportrait).error(R.mipmap.default_headportrait).animate(R.anim.slide_in_left).into(imgTile);
                // Posts the strings "login" and "car" on the default EventBus so that subscribers
                // can react to the new avatar.
                org.greenrobot.eventbus.EventBus.getDefault().post("login");
                org.greenrobot.eventbus.EventBus.getDefault().post("car");
                ToastUtil2.show(login.getMESSAGE());
            }
        }
        // Runs for every message type, which ends the loading shown before the upload.
        hideLoading();
    }

    @Override
    public void onFailure(int type, String message) {
        super.onFailure(type, message);
        // Failures show the message and also end loading.
        ToastUtil2.show(message);
        hideLoading();
    }


    @Override
    protected void onResume() {
        super.onResume();
        avatarPresenter = new RecordRequest(this, this);
        if (Login.getInstance().getDATA() == null) {
            return;
        } else {
            // Uses the same "http" rule as initViews, but the two branches use different error
            // images.
            if (Login.getInstance().getDATA().getAvatars().contains("http")) {
                Glide.with(this).load(Login.getInstance().getDATA().getAvatars()).animate(R.anim.slide_in_left).error(R.mipmap.default_headportrait).into(imgTile);
            } else {
                Glide.with(this).load(Login.getInstance().getUrl() + Login.getInstance().getDATA().getAvatars()).animate(R.anim.slide_in_left).error(R.mipmap.logo)
                        .into(imgTile);
            }

            tvNickname.setText(Login.getInstance().getDATA().getUsername());
            tvMyID.setText(Login.getInstance().getDATA().getId() + "");
            tvPhone.setText(Login.getInstance().getDATA().getPhone());
            tvEmail.setText(Login.getInstance().getDATA().getEmail());
            String is_enterprise;
            // is_enterprise values 0, 1 and 2 each get their own label, and any other value gets
            // the rejected label; values 1 and 2 also make the attestation row unclickable.
            if(Login.getInstance().getDATA().getIs_enterprise()==0){
                is_enterprise = "否";
                tvAttestation.setText(is_enterprise);
            }else if(Login.getInstance().getDATA().getIs_enterprise()==1){
                is_enterprise = "审核中";
                layoutCompanyAttestation.setClickable(false);
                tvAttestation.setText(is_enterprise);
            }
            else if(Login.getInstance().getDATA().getIs_enterprise()==2){
                is_enterprise = "是";
                layoutCompanyAttestation.setClickable(false);
                tvAttestation.setText(is_enterprise);
            }else {
                tvAttestation.setText("审核不通过");
            }
            // Joins the three region names with single spaces, so "A", "B" and "C" show as "A B
            // C".
            tvCityname.setText(Login.getInstance().getDATA().getRegions1() + " " +
                    Login.getInstance().getDATA().getRegions2() + " " +
                    Login.getInstance().getDATA().getRegions3());
            tvAddressMore.setText(Login.getInstance().getDATA().getAddress());
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_my_pager;
    }
}
