/*
 * Edits one goods-detail entry made of an image name and a text description, both received as
 * intent extras from start(). An existing image is loaded from the server by name. A newly picked
 * photo is compressed with Tiny and uploaded through FileRequest, and a type 226 result in
 * handleResult replaces the stored image name. Submit is clickable only while an image name is
 * known. Pressing it posts a GoodDetailStateEvent carrying the name and the trimmed text on
 * EventBus, unless pageType is "2", and closes the screen.
 */
package com.evdalor.app.view.activity.home;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Message;
import android.support.v7.app.ActionBar;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import com.bumptech.glide.Glide;
import com.evdalor.app.R;
import com.evdalor.app.application.MyApplication;
import com.evdalor.app.model.entity.logistics.GoodDetailStateEvent;
import com.evdalor.app.model.entity.logistics.LogisticUploadImgBean;
import com.evdalor.app.presenter.FileRequest;
import com.evdalor.app.util.PhotoPicker;
import com.evdalor.app.util.ToastUtil2;
import com.evdalor.app.util.UriPathResolver;
import com.evdalor.app.view.activity.SwipeBackAppCompatActivity;
import com.zxy.tiny.Tiny;
import com.zxy.tiny.callback.FileCallback;

import org.greenrobot.eventbus.EventBus;

import java.io.File;

public class MailDetailActivity extends SwipeBackAppCompatActivity implements View.OnClickListener {
  @BindView(R.id.photograph_img) ImageView photographImg;
  @BindView(R.id.edt) EditText edt;
  @BindView(R.id.submit_tv) TextView submitTv;
  @BindView(R.id.toolbar) Toolbar toolbar;
  @BindView(R.id.txtTitle) TextView txtTitle;
  private String pageType;
  private MyApplication app;
  private FileRequest uploader;
  private File imageFile;

  private String goodsDetail = "";
  private String goodsImage;

  /**
   * The extra keys used here must match the ones initData reads back.
   */
  public static void start(Context activity, String goodsImage, String goodsDetai) {
    Intent intent = new Intent(activity, MailDetailActivity.class);
    intent.putExtra("goods_image", goodsImage);
    intent.putExtra("goods_detail", goodsDetai);
    activity.startActivity(intent);
  }

  @Override protected int getLayoutId() {
    return R.layout.activity_mail_detail;
  }

  @Override protected void initData() {
    // The application object holds the shared list of picked items that onActivityResult reads for
    // requests 0 and 1.
    app = (MyApplication) context.getApplicationContext();
    uploader = new FileRequest(this, this);
    goodsImage = getIntent().getStringExtra("goods_image");
    goodsDetail = getIntent().getStringExtra("goods_detail");
  }

  /**
   * A failed request clears the loading indicator shown before the upload and toasts the error
   * text.
   */
  @Override public void showError(int type, String errorStr) {
    super.showError(type, errorStr);
    hideLoading();
    ToastUtil2.show(errorStr);
  }

  @Override public void handleResult(int type, Message message) {
    super.handleResult(type, message);
    hideLoading();
    // Type 226 carries the upload result. The local compressed file is shown at once without
    // reloading from the server, and the returned name becomes goodsImage, which also enables
    // submit.
    if (type == 226) {
      LogisticUploadImgBean imgBean = (LogisticUploadImgBean) message.obj;
      Glide.with(this).load(imageFile).into(photographImg);
      goodsImage = imgBean.getDATA();
      submitTv.setClickable(true);
      submitTv.setBackgroundResource(R.drawable.submit_btn_bg_01);
    }
  }

  @Override protected void initView(Bundle bundle) {
    if (toolbar != null) {
      this.setSupportActionBar(toolbar);// 将toolbar显示到界面
      ActionBar actionBar = this.getSupportActionBar();
      if (actionBar != null) {
        actionBar.setDisplayHomeAsUpEnabled(true);// 左上角显示返回按钮
        actionBar.setDisplayShowTitleEnabled(false);// 隐藏默认标题
        actionBar.setHomeAsUpIndicator(R.mipmap.back_btn_black);// 替换默认返回图标
      }
    }
    txtTitle.setText("货源详情");
    // PhotoPicker opens the chooser, and its results come back through onActivityResult.
    photographImg.setOnClickListener(view -> new PhotoPicker(this).showPickerDialogCompat());
    submitTv.setOnClickListener(new View.OnClickListener() {
      @Override public void onClick(View view) {
        // The text is read only at submit time, so edits are not kept anywhere until this point.
        goodsDetail = edt.getText().toString().trim();
        if (pageType == null || !pageType.equals("2")) {
          EventBus.getDefault().post(new GoodDetailStateEvent(goodsImage, goodsDetail));
        }
        finish();
      }
    });
    // The field is prefilled only when a non-empty description was passed in.
    if (!goodsDetail.equals("")) {
      edt.setText(goodsDetail);
    }
    // Submit stays unclickable, with the grey background, until an image name exists; handleResult
    // turns it on after an upload.
    if (goodsImage == null || goodsImage.equals("")) {
      submitTv.setClickable(false);
      submitTv.setBackgroundResource(R.drawable.submit_btn_bg_03);
    } else {
      submitTv.setClickable(true);
      submitTv.setBackgroundResource(R.drawable.submit_btn_bg_01);
      // Existing images are stored as names relative to the server's goods-detail image folder; on
      // a load error the placeholder photograph drawable is shown.
      Glide.with(this)
          .load("https://app.example/logistics_image/goods_detail/" + goodsImage)
          .error(R.drawable.photograph)
          .into(photographImg);
    }
  }

  @Override public void onClick(View view) {

  }

  @Override protected void onActivityResult(int requestCode, int resultCode, Intent data) {

    // Requests 0 and 1 take the picked file from the application's shared list, while request 2
    // resolves the returned content Uri into a file path.
    switch (requestCode) {
      case 0:
      case 1:
        // Only the first picked item is used, and the list is cleared so a later result does not
        // reuse it.
        if (app.getItems().size() > 0) {
          String pathTo = app.getItems().get(0).getPath();
          Tiny.FileCompressOptions options = new Tiny.FileCompressOptions();
          Tiny.getInstance().source(pathTo)
              .asFile()
              .withOptions(options)
              .compress((isSuccess, resout, throwable) -> {
                // On success the loading indicator is shown and the compressed file is kept in
                // imageFile, which handleResult later displays.
                if (isSuccess) {
                  showLoading();
                  imageFile = new File(resout);
                  uploader.uploadFileItem(imageFile);
                } else {
                  ToastUtil2.show("上传图片失败");
                }
              });
          app.getItems().clear();
        }

        break;
      case 2:
        // A cancelled pick or a result without data is ignored.
        if (resultCode == RESULT_OK && data != null) {
          String path = UriPathResolver.getPath(this, data.getData());
          Tiny.FileCompressOptions options = new Tiny.FileCompressOptions();
          Tiny.getInstance().source(path).asFile().withOptions(options).compress(new FileCallback() {
            @Override public void callback(boolean isSuccess, String resout, Throwable throwable) {
              if (isSuccess) {
                showLoading();
                imageFile = new File(resout);
                uploader.uploadFileItem(imageFile);
                app.getItems().clear();
              } else {
                ToastUtil2.show("上传图片失败");
              }
            }
          });
        }
        break;
      default:
        break;
    }
    // The base class still receives every result after this handling.
    super.onActivityResult(requestCode, resultCode, data);
  }
}
