/*
 * Shows the user's invitation QR code together with their avatar, name, ID and level. initData
 * builds the share URL from the user ID and reads an optional bitmap from the intent. initViews
 * first draws a QR code with that bitmap, then redraws it once Glide has loaded the avatar as a
 * bitmap. Tapping the avatar copies its rendered image into shareBitmap.
 */
package com.evdalor.app.view.activity.me;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.support.v7.app.ActionBar;
import android.support.v7.widget.Toolbar;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.load.Transformation;
import com.bumptech.glide.Glide;
import com.bumptech.glide.request.animation.GlideAnimation;
import com.evdalor.app.R;
import com.evdalor.app.model.entity.Login;
import com.evdalor.app.util.CircleCropTransformation;
import com.evdalor.app.util.QrCodeUtil;
import com.evdalor.app.view.activity.SwipeBackAppCompatActivity;

public class MyShareZxingActivity extends SwipeBackAppCompatActivity {
    @BindView(R.id.imgZxing)
    ImageView imgZxing;
    @BindView(R.id.txtTitle)
    TextView txtTitle;
    @BindView(R.id.txtSetting)
    TextView txtSetting;
    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.img_head)
    ImageView imgHead;
    @BindView(R.id.tv_username)
    TextView tvUsername;
    @BindView(R.id.tv_rank)
    TextView tvRank;
    @BindView(R.id.tv_userId)
    TextView tvUserId;
    @BindView(R.id.ly_my)
    LinearLayout lyMy;
    /**
     * Filled in initData and read by both QR code draws in initViews.
     */
    String shareUrl = "";
    @Override
    protected void initData() {
        // The URL carries the user's id as its invitation_id parameter; initViews needs this value
        // before it builds the QR code.
        shareUrl = "https://share.example/Mall/app_html/app_register.html?invitation_id="+ String.valueOf(Login.getInstance().getDATA().getId());
        shareBitmap = getIntent().getParcelableExtra("bitmap");
    }

    /**
     * Passes the bitmap as a Parcelable extra, which initData reads back under the same "bitmap"
     * key.
     */
    public static void start(Context context, Bitmap shareBitmap) {
        Intent intent = new Intent(context, MyShareZxingActivity.class);
        intent.putExtra("bitmap", shareBitmap);
        context.startActivity(intent);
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
        txtTitle.setText("我的二维码");
        tvRank.setVisibility(View.VISIBLE);
        String path = Login.getInstance().getDATA().getAvatars();
        String url =  Login.getInstance().getUrl()+path;
        // Loads a circle-cropped avatar using the same "http" rule as the profile page, with a
        // default head image on error.
        Glide.with(this).load(path.contains("http")?path: Login.getInstance().getUrl() + path).error(R.mipmap.default_headportrait).bitmapTransform(new Transformation[]{new CircleCropTransformation(this)}).into(imgHead);
        Log.e(TAG, "onResume: " + Login.getInstance().getUrl() + path);
        tvUsername.setText(Login.getInstance().getDATA().getUsername());

        tvUserId.setVisibility(View.VISIBLE);
        tvUserId.setText(String.valueOf("ID:" + Login.getInstance().getDATA().getId()));
        tvRank.setText(String.valueOf("LV " + Login.getInstance().getDATA().getCate_id()));
        // The first QR code uses the bitmap from the intent; the Glide callback below may replace
        // it.
        Bitmap mBitmap = QrCodeUtil.createQrCode(shareUrl, shareBitmap);
        imgZxing.setImageBitmap(mBitmap);
        // When the avatar finishes loading as a bitmap, the QR code is rebuilt with the avatar and
        // replaces the first one.
        Glide.with(this).load(path.contains("http")?path: Login.getInstance().getUrl() + path).asBitmap().into(new com.bumptech.glide.request.target.SimpleTarget<Bitmap>() {

            @Override
            public void onResourceReady(Bitmap resource, GlideAnimation<? super Bitmap> glideAnimation) {
                Bitmap mBitmap = QrCodeUtil.createQrCode(shareUrl, resource);
                imgZxing.setImageBitmap(mBitmap);
            }
        });
        imgHead.setOnClickListener(v -> {
            imgHead.setDrawingCacheEnabled(true);
            // Copies the drawing cache into a new bitmap. This only updates the field; the QR code
            // is not redrawn.
            shareBitmap = Bitmap.createBitmap(imgHead.getDrawingCache());
            Log.e("输出", shareBitmap.toString());
        });
    }
    Bitmap shareBitmap;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_myshare_zxing;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Binding runs after super.onCreate, so the fields are set only once this line has run.
        ButterKnife.bind(this);

    }
}
