/*
 * Runs the real-name verification screen, where the user types a name and ID-card number, or fills
 * both by photographing the front of the card, and then submits them. OCR needs a token, which is
 * requested once in initView; until its success callback sets tokenReady, tapping the card image
 * only shows a toast. A capture goes through a permission request and the SDK camera activity,
 * then returns to onActivityResult, which passes the saved image to recognizeIdCard to fill the
 * two fields. On submit, verifyIdCard checks the pair with a remote service and, if it matches,
 * hands it to the presenter, whose reply arrives in handleMessage or showError. A successful reply
 * updates and saves the cached login data, then opens the success screen.
 */
package com.evdalor.app.view.activity.me;

import static android.Manifest.permission.CAMERA;
import static android.Manifest.permission.WRITE_EXTERNAL_STORAGE;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.Message;
import android.support.annotation.NonNull;
import android.text.InputType;
import android.text.TextUtils;
import android.text.method.DigitsKeyListener;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;

import retrofit2.converter.gson.GsonConverterFactory;
import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;
import retrofit2.Retrofit;

import com.baidu.ocr.sdk.OCR;
import com.baidu.ocr.sdk.OnResultListener;
import com.baidu.ocr.sdk.exception.OCRError;
import com.baidu.ocr.sdk.model.AccessToken;
import com.baidu.ocr.sdk.model.IDCardParams;
import com.baidu.ocr.sdk.model.IDCardResult;
import com.baidu.ocr.ui.camera.CameraActivity;
import com.baidu.ocr.ui.camera.CameraNativeHelper;
import com.evdalor.app.R;
import com.evdalor.app.model.api.MallApi;
import com.evdalor.app.model.entity.Bean;
import com.evdalor.app.model.entity.JuHeID;
import com.evdalor.app.model.entity.Login;
import com.evdalor.app.presenter.RecordRequest;
import com.evdalor.app.util.FileUtil;
import com.evdalor.app.util.PermissionUtil;
import com.evdalor.app.util.ToastUtil2;
import com.evdalor.app.util.UriPathResolver;
import com.evdalor.app.util.cache.DataCache;
import com.evdalor.app.util.view.ClearEditText;
import com.evdalor.app.view.activity.SwipeBackAppCompatActivity;
import com.zxy.tiny.callback.FileCallback;

import java.io.File;
import java.util.HashMap;

public class CertificationActivity extends SwipeBackAppCompatActivity
  implements View.OnClickListener {

  @BindView(R.id.img_return)
  ImageView imgReturn;
  @BindView(R.id.text_tile)
  TextView textTile;
  @BindView(R.id.text_submit)
  TextView textSubmit;
  @BindView(R.id.head_content)
  TextView headContent;
  @BindView(R.id.phone_tv)
  TextView phoneTv;
  @BindView(R.id.idcard_img)
  ImageView idcardImg;
  @BindView(R.id.idcard_rl)
  RelativeLayout idcardRl;
  @BindView(R.id.etIdCard)
  ClearEditText etIdCard;
  @BindView(R.id.et_real_name)
  ClearEditText etRealName;
  @BindView(R.id.btn_send)
  TextView btnSend;

  /**
   * Created in initData. Its results come back through handleMessage and showError, not as return
   * values.
   */
  private RecordRequest presenter;
  private float[] scaleFactors = { 0.8f, 0.1f, 0.8f };

  /**
   * This must stay a compile-time constant, because onActivityResult uses it as a switch case
   * label.
   */
  private final int pickImageRequest = 2;
  private static final int REQUEST_CODE_CAMERA = 102;
  private static final int REQUEST_CODE_GALLERY = 100;

  /**
   * These are set from the text fields on submit, from OCR results, or from a returned bundle.
   * handleMessage later copies them into the saved login data, so they must hold the values that
   * were submitted.
   */
  private String realName;
  private String idCardNumber;
  private String phone;

  /**
   * Only the token success callback writes this. isTokenReady reads it before the camera is
   * allowed to open.
   */
  private boolean tokenReady = false;

  @Override
  protected void initData() {
    presenter = new RecordRequest(this,this);
  }

  @Override
  protected void initView(Bundle savedInstanceState) {
    initAccessToken2();

    phone = Login.getInstance().getDATA().getPhone();
    textTile.setText("实名认证");
    etIdCard.setInputType(InputType.TYPE_CLASS_NUMBER);
    // Limits the typed characters to the listed digits and letters, so that a letter in an ID
    // number can still be entered.
    etIdCard.setKeyListener(DigitsKeyListener.getInstance("0123456789abcdefghigklmnopqrstuvwxyzABCDEFGHIJKLMNOPQRSTUVWXYZ"));
    if (phone != null) {
      // Hides everything except the first three and last three characters, so 13812345678 becomes
      // 138*****678. A phone shorter than three characters would throw here.
      phoneTv.setText(phone.substring(0, 3) + "*****" + phone.substring(phone.length() - 3, phone.length()));
    }
    setClickListeners();
    // Reads both fields and calls verifyIdCard only when neither one is empty; otherwise it shows
    // the incomplete-information toast.
    btnSend.setOnClickListener(v -> {
      realName = etRealName.getText().toString();
      idCardNumber = etIdCard.getText().toString();
      if (realName.equals("") || idCardNumber.equals("")){
        ToastUtil2.show("请填写完整信息");
      }else {
        verifyIdCard(idCardNumber,realName);
      }
    });
    idcardImg.setOnClickListener(view1 -> {
      if (!isTokenReady()) {
              return;
      }
      // Sets up the SDK's native camera support with the OCR license before the camera activity is
      // launched.
      CameraNativeHelper.init(this, OCR.getInstance().getLicense(), new CameraNativeHelper.CameraNativeInitCallback() {

        @Override
        public void onError(int errorCode, Throwable e) {
          switch (errorCode) {
            case 10:
            case 11:
            case 12:
              break;
            default:
              String.valueOf(errorCode);
          }
        }
      });

      // Request code 4 links this request to the result that onRequestPermissionsResult forwards.
      // The camera opens only after both the storage and camera permissions are granted.
      PermissionUtil.requestPermissions(this, 4, new String[] {WRITE_EXTERNAL_STORAGE,CAMERA}, new PermissionUtil.PermissionCallback(){

        @Override
        public void onGranted() {
          Intent intent = new Intent(CertificationActivity.this, CameraActivity.class);
          // This output path must be the same file that onActivityResult reads back, since both
          // come from FileUtil.getSaveFile. The IDCardFront content type comes back in the result
          // and selects the front side.
          intent.putExtra("outputFilePath",
                  FileUtil.getSaveFile(CertificationActivity.this.getApplication()).getAbsolutePath());
          intent.putExtra("nativeEnable", true);
          intent.putExtra("nativeEnableManual", true);
          intent.putExtra("contentType", "IDCardFront");
          startActivityForResult(intent, REQUEST_CODE_CAMERA);
        }

        @Override
        public void onDenied() {
          PermissionUtil.onPermissionDenied(CertificationActivity.this);
        }
      });
    });

  }

  /**
   * Returns the flag and, when it is false, also tells the user that the token is not ready yet,
   * so a caller can simply return.
   */
  private boolean isTokenReady() {
    if (!tokenReady) {
      Toast.makeText(getApplicationContext(), "token还未成功获取", Toast.LENGTH_LONG).show();
    }
    return tokenReady;
  }

  private void initAccessToken2(){
    OCR.getInstance().initAccessToken(new OnResultListener<AccessToken>() {
      @Override
      public void onResult(AccessToken result) {
        // 调用成功，返回AccessToken对象
        String token = result.getAccessToken();
        // Setting this flag is the only thing that unlocks the camera tap handler in initView.
        tokenReady = true;
      }

      @Override
      public void onError(OCRError error) {
        error.printStackTrace();
        ToastUtil2.show("licence方式获取token失败" + error.getMessage());
        Log.e("输出",error.getMessage());
      }
    }, getApplicationContext());
  }

  private void recognizeIdCard(String type, String filePath) {
    IDCardParams param = new IDCardParams();
    param.setImageFile(new File(filePath));
    param.setIdCardSide(type);
    param.setDetectDirection(true);
    param.setImageQuality(20);
    OCR.getInstance().recognizeIDCard(param, new OnResultListener<IDCardResult>() {

      @Override
      public void onResult(IDCardResult result) {
        // A non-null result overwrites both fields with the recognized values, so the user can
        // check them before submitting. Nothing is sent automatically.
        if (result != null) {
          realName = result.getName().toString();
          idCardNumber = result.getIdNumber().toString();
          etIdCard.setText(idCardNumber);
          etRealName.setText(realName);
          hideLoading();
        }
      }

      @Override
      public void onError(OCRError error) {
        hideLoading();
        ToastUtil2.show("扫描识别失败,请重新扫描");
      }
    });
  }

  /**
   * Both views send their clicks to onClick below, which acts only on the return icon and closes
   * the screen.
   */
  private void setClickListeners() {
    imgReturn.setOnClickListener(this);
    idcardRl.setOnClickListener(this);

  }

  @Override
  public void onClick(View v) {
    switch (v.getId()) {
      case R.id.img_return:
        finish();
        break;
    }
  }

  /**
   * Runs three checks in order: HTTP 200, then a service error_code of 0, then a result res of 1.
   * Only when all three pass is the pair sent to the presenter together with the login token. The
   * loading indicator stays visible through that presenter call and is hidden in handleMessage or
   * showError. Every other branch hides it here and shows a toast, using the service's own reason
   * when error_code is non-zero.
   */
  public void verifyIdCard(String id,String name){
    showLoading();
    new Retrofit.Builder()
      .addConverterFactory(GsonConverterFactory.create())
      .baseUrl(System.getProperty("evdalor.api.base", "http://op.juhe.cn/"))
      .build()
      .create(MallApi.class)
      .queryIdCard("YOUR_JUHE_APP_KEY",id,name)
      .enqueue(new Callback<JuHeID>() {
      @Override
      public void onResponse(Call<JuHeID> call, Response<JuHeID> response) {
        if (response.code() == 200){
          if (response.body().getError_code() == 0){
            if (response.body().getResult().getRes() == 1){
              HashMap<String,Object> map= new HashMap<>();
              map.put("token",Login.getInstance().getDATA().getToken());
              map.put("username",name);
              map.put("idcard",id);
              map.put("type",2);
              presenter.changeIsRealName(map);
            }else {
              hideLoading();
              ToastUtil2.show("身份证信息不匹配");
            }
          }else {
            hideLoading();
            ToastUtil2.show(response.body().getReason());
          }
        }else {
          hideLoading();
          ToastUtil2.show("联网失败");
        }
      }

      @Override
      public void onFailure(Call<JuHeID> call, Throwable t) {
        hideLoading();
        ToastUtil2.show("联网失败");
      }
    });

  }

  @Override
  public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions,
                                         @NonNull int[] grantResults) {
    // Passing the result on lets PermissionUtil fire the onGranted or onDenied callback that
    // initView registered.
    PermissionUtil.onRequestPermissionsResult(requestCode,permissions,grantResults);
    super.onRequestPermissionsResult(requestCode, permissions, grantResults);
  }

  @Override
  protected void onActivityResult(int requestCode, int resultCode, Intent data) {
    super.onActivityResult(requestCode, resultCode, data);
    switch (requestCode){
      case pickImageRequest:
        // Resolves the picked Uri to a file path and compresses that file with a 1024 size option.
        // Success shows the loading indicator and failure shows a toast.
        if (resultCode == RESULT_OK&&data!=null) {
          Uri uri = data.getData();
          String filePath = UriPathResolver.getPath(this,uri);
          Log.e("图片路径",filePath);
          com.zxy.tiny.Tiny.FileCompressOptions options = new com.zxy.tiny.Tiny.FileCompressOptions();
          options.size=1024.0f;
          com.zxy.tiny.Tiny.getInstance().source(filePath).asFile().withOptions(options).compress(new FileCallback() {
            @Override
            public void callback(boolean isSuccess, String outfile, Throwable t) {
              if (isSuccess){
                showLoading();
              }else {
                ToastUtil2.show("图片上传失败");
              }
            }
          });
        }
        break;
      // The returned bundle supplies the name and ID under the keys username and idcard. They go
      // straight to the presenter without the remote check in verifyIdCard.
      case REQUEST_CODE_GALLERY:
        if (resultCode == RESULT_OK) {
          HashMap<String,Object> map= new HashMap<>();
          Bundle bundle = data.getExtras();
          realName = bundle.getString("username");
          idCardNumber = bundle.getString("idcard");
          showLoading();
          map.put("token", Login.getInstance().getDATA().getToken());
          map.put("username", realName);
          map.put("idcard", idCardNumber);
          map.put("type", 2);
          presenter.changeIsRealName(map);
        }
        break;
      //拍照识别身份证
      case REQUEST_CODE_CAMERA:
        if (resultCode == RESULT_OK) {
          if (data != null) {
            showLoading();
            // The content type decides the side to recognize: IDCardFront becomes "front" and
            // IDCardBack becomes "back". The image is read from the same save file that was passed
            // to the camera.
            String contentType = data.getStringExtra("contentType");
            String filePath = FileUtil.getSaveFile(getApplicationContext())
                .getAbsolutePath();
            if (!TextUtils.isEmpty(contentType)) {
              if ("IDCardFront".equals(contentType)) {
                recognizeIdCard("front", filePath);
              } else if ("IDCardBack".equals(contentType)) {
                recognizeIdCard("back", filePath);
              }
            }
          }
        }
        break;
    }
  }
  /**
   * The native camera helper is released before super.onDestroy and the OCR instance after it.
   */
  @Override
  protected void onDestroy() {
    // 释放内存资源
    CameraNativeHelper.release();
    super.onDestroy();

    // 释放内存资源
    OCR.getInstance().release();
  }
  public static void start(Context context) {
    context.startActivity(new Intent(context, CertificationActivity.class));
  }
  /**
   * Handles presenter failures by showing the message and hiding the loading indicator that the
   * submit paths turned on.
   */
  @Override
  public void showError(int what, String message) {
    super.showError(what, message);
    ToastUtil2.show(message);
    hideLoading();
  }

  @Override
  public void handleMessage(int what, Message message) {
    super.handleMessage(what, message);
    // 实名认证提交结果
    if (what == 409) {
      Bean bean = (Bean) message.obj;
      if (bean!=null){
        // Only a CODE of "201" counts as success. It sets is_real_name to 1, stores the submitted
        // name and ID, and saves the login to shared preferences. CertificationSuccessActivity
        // reads the same singleton, so it shows the new values.
        if (bean.getCODE().equals("201")) {
          Login login = Login.getInstance();
          login.getDATA().setIs_real_name(1);
          login.getDATA().setUsername(realName);
          login.getDATA().setIdcard(idCardNumber);
          login.setDATA(login.getDATA());
          DataCache.save(Login.sharedPreferences, login);
          ToastUtil2.show(bean.getMESSAGE());
          CertificationSuccessActivity.start(this);
          finish();
        }
      }
    }
    // Runs for every message, including those whose what value is not 409.
    hideLoading();
  }

  @Override
  protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    // Connects the @BindView fields above to this activity's views.
    ButterKnife.bind(this);
  }

  @Override
  protected int getLayoutId() {
    return R.layout.activity_certification;
  }
}
