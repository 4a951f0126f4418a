/*
 * Changes the signed-in user's phone number in two steps: request an SMS code for the new number,
 * then submit that code. Requesting a code needs the old number to match the one stored in the
 * Login singleton and the new number to pass AmountValidator. It also starts a 90-second countdown
 * that blocks the code button. Submitting compares the typed code with the code reply kept in
 * phoneCode, then sends the update. A reply with CODE "201" saves the new number locally and
 * closes the screen.
 */
package com.evdalor.app.view.activity.me;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.os.Message;
import android.support.v7.app.ActionBar;
import android.support.v7.widget.Toolbar;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.evdalor.app.R;
import com.evdalor.app.presenter.RecordRequest;
import com.evdalor.app.presenter.SmsRequest;
import com.evdalor.app.model.entity.Bean;
import com.evdalor.app.model.entity.Login;
import com.evdalor.app.model.entity.PhoneCode;
import com.evdalor.app.util.cache.DataCache;
import com.evdalor.app.util.AmountValidator;
import com.evdalor.app.util.ToastUtil2;
import com.evdalor.app.util.view.ClearEditText;
import com.evdalor.app.view.activity.SwipeBackAppCompatActivity;

import java.util.HashMap;

public class AmendPhoneActivity extends SwipeBackAppCompatActivity {

  @BindView(R.id.edit_phone)
  ClearEditText editPhone;
  @BindView(R.id.btn_code)
  TextView btnCode;
  @BindView(R.id.edit_verify_code)
  ClearEditText editVerifyCode;
  @BindView(R.id.edit_new_phone)
  ClearEditText editNewPhone;
  @BindView(R.id.btn_send)
  TextView btnSend;
  @BindView(R.id.imageView)
  ImageView imageView;
  @BindView(R.id.toolbar)
  Toolbar toolbar;
  @BindView(R.id.txtTitle)
  TextView txtTitle;

  /**
   * userPresenter sends the phone update and codePresenter requests SMS codes. Both report back
   * through onMessage and onFailure.
   */
  private RecordRequest userPresenter;
  private SmsRequest codePresenter;

  /**
   * Created once in initData and started on each code request. onDestroy cancels it.
   */
  CodeCountDownTimer countDownTimer;

  /**
   * Captured when a code is requested, so edits to the new-phone field after that do not change
   * what is submitted or saved.
   */
  private String newPhone = "";

  /**
   * Null until a code reply (302) arrives. Submitting stays rejected until then.
   */
  private PhoneCode phoneCode = null;

  @Override
  protected void initData() {
    userPresenter = new RecordRequest(this, this);
    codePresenter = new SmsRequest(this, this);
    // Runs 90000 ms with a tick every 1000 ms, so the button shows a countdown starting near 90
    // seconds.
    countDownTimer = new CodeCountDownTimer(90000, 1000);
  }

  @Override
  protected int getLayoutId() {
    return R.layout.activity_amend_phone;
  }

  @Override
  protected void initView(Bundle savedInstanceState) {
    if (toolbar != null) {
      setSupportActionBar(toolbar);
      ActionBar actionBar = getSupportActionBar();
      if (actionBar != null) {
        actionBar.setDisplayHomeAsUpEnabled(true);
        actionBar.setDisplayShowTitleEnabled(false);
        actionBar.setHomeAsUpIndicator(R.mipmap.back_btn_black);
      }
    }
    txtTitle.setText("修改手机号");
    addTextWatchers();
  }

  public static void start(Context context) {
    Intent starter = new Intent(context, AmendPhoneActivity.class);
    context.startActivity(starter);
  }

  @OnClick({R.id.btn_code, R.id.btn_send})
  public void onViewClicked(View view) {
    switch (view.getId()) {
      case R.id.btn_code:
        if (editPhone.getText().toString().equals("")) {
          ToastUtil2.show("旧手机号码不能为空");
          return;
        }
        // The old number must exactly equal the phone stored in the Login singleton, with no
        // normalisation.
        if (!editPhone.getText().toString().equals(Login.getInstance().getDATA().getPhone())) {
          ToastUtil2.show("旧手机号码不正确");
          return;
        }
        if (AmountValidator.isValidPhone(editNewPhone.getText().toString())) {
          HashMap<String, Object> map = new HashMap<>();

          newPhone = editNewPhone.getText().toString();
            map.put("phone", newPhone);
            map.put("state", 4);
            map.put("action", 1);
            map.put("scode_id", "");
            map.put("scode", "");
            codePresenter.requestPhoneCode(map);
            // The countdown starts as soon as the request is sent, whether or not the code reply
            // later succeeds.
            countDownTimer.start();
        } else {
          ToastUtil2.show("新手机号码格式不对");
        }
        break;
      case R.id.btn_send:
        // The typed code must equal the DATA field of the last code reply. Because that reply is
        // stored whatever its CODE, a failed reply's DATA is what gets compared.
        if (phoneCode != null && phoneCode.getDATA().equals(editVerifyCode.getText().toString())) {
          showLoading();
          HashMap<String, Object> map = new HashMap<>();
          map.put("token",  Login.getInstance().getDATA().getToken());
          map.put("new_phone", newPhone);
          map.put("scode_id", phoneCode.getScode_id());
          userPresenter.updateUserPhone(map);
        } else {
          ToastUtil2.show("验证码错误！！");
        }
        break;
    }
  }

  /**
   * All three watchers apply the same rule: btnSend is clickable and shown with the pink
   * background only while the old phone, new phone and code fields are all non-empty.
   */
  public void addTextWatchers() {
    editNewPhone.addTextChangedListener(new TextWatcher() {

      @Override
      public void onTextChanged(CharSequence s, int start, int before, int count) {
      }

      @Override
      public void beforeTextChanged(CharSequence s, int start, int count, int after) {
      }

      @Override
      public void afterTextChanged(Editable s) {
        if (editNewPhone.getText().toString().equals("")
            || editPhone.getText().toString().equals("")
            || editVerifyCode.getText().toString().equals("")) {
          btnSend.setClickable(false);
          btnSend.setBackgroundResource(R.drawable.submit_btn_bg_02);
        } else {
          btnSend.setClickable(true);
          btnSend.setBackgroundResource(R.drawable.submit_round_pink);
        }
      }
    });
    editPhone.addTextChangedListener(new TextWatcher() {

      @Override
      public void onTextChanged(CharSequence s, int start, int before, int count) {
      }

      @Override
      public void beforeTextChanged(CharSequence s, int start, int count, int after) {
      }

      @Override
      public void afterTextChanged(Editable s) {
        if (editNewPhone.getText().toString().equals("")
            || editPhone.getText().toString().equals("")
            || editVerifyCode.getText().toString().equals("")) {
          btnSend.setClickable(false);
          btnSend.setBackgroundResource(R.drawable.submit_btn_bg_02);
        } else {
          btnSend.setClickable(true);
          btnSend.setBackgroundResource(R.drawable.submit_round_pink);
        }
      }
    });
    editVerifyCode.addTextChangedListener(new TextWatcher() {

      @Override
      public void onTextChanged(CharSequence s, int start, int before, int count) {
      }

      @Override
      public void beforeTextChanged(CharSequence s, int start, int count, int after) {
      }

      @Override
      public void afterTextChanged(Editable s) {
        if (editNewPhone.getText().toString().equals("")
            || editPhone.getText().toString().equals("")
            || editVerifyCode.getText().toString().equals("")) {
          btnSend.setClickable(false);
          btnSend.setBackgroundResource(R.drawable.submit_btn_bg_02);
        } else {
          btnSend.setClickable(true);
          btnSend.setBackgroundResource(R.drawable.submit_round_pink);
        }
      }
    });
  }

  /**
   * Shows the error text and clears loading for any failed request, whichever presenter sent it.
   */
  @Override
  public void onFailure(int what, String error) {
    super.onFailure(what, error);
    ToastUtil2.show(error);
    dismissLoading();
  }

  @Override
  public void onMessage(int what, Message message) {
    super.onMessage(what, message);
    // Code 302 is the SMS reply. It is stored before CODE is checked, and only a "200" reply shows
    // its message.
    if (what == 302) {
      phoneCode = (PhoneCode) message.obj;
      if (phoneCode != null && phoneCode.getCODE().equals("200")) {
        ToastUtil2.show(phoneCode.getMESSAGE());
      }
      dismissLoading();
    } else if (what == 405) {
      Bean bean = (Bean) message.obj;
      // On CODE "201" the singleton's phone is updated and then persisted through DataCache, so
      // the new number survives a restart, before the screen closes.
      if (bean != null && bean.getCODE().equals("201")) {
        Login login = Login.getInstance();
        login.getDATA().setPhone(newPhone);
        DataCache.save(Login.sharedPreferences, login);
        ToastUtil2.show(bean.getMESSAGE());
        finish();
      }
    }
    // Runs for every message code, including ones handled above.
    dismissLoading();
  }

  @Override
  protected void onDestroy() {
    // Cancelling stops later ticks from updating btnCode after the activity is gone.
    if (countDownTimer != null) {
      countDownTimer.cancel();
    }
    super.onDestroy();
  }

  /**
   * An inner, non-static class, so its callbacks can reach the activity's btnCode.
   */
  public class CodeCountDownTimer extends CountDownTimer {

    public CodeCountDownTimer(long millisInFuture, long countDownInterval) {
      super(millisInFuture, countDownInterval);
    }

    @Override
    public void onFinish() {
      // When the countdown ends, the button gets text color 0xFF066799 and becomes clickable
      // again.
      btnCode.setTextColor(0xFF066799);
      btnCode.setText("重新获取");
      btnCode.setClickable(true);
    }

    @Override
    public void onTick(long millisUntilFinished) {
      btnCode.setClickable(false);
      btnCode.setTextColor(0xff999999);
      // Integer division floors the remaining time. 45300 ms shows "45秒", and 8999 ms gives 8,
      // which is zero-padded to "08秒".
      long l = millisUntilFinished / 1000;
      if (l < 10) {
        btnCode.setText("0" + l + "秒");
      } else {
        btnCode.setText(l + "秒");
      }
    }
  }
}
