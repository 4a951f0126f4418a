/*
 * Shows the outcome of a finished real-name check, using the login singleton that
 * CertificationActivity saved: the name, a masked ID number and phone, a verified label, and
 * whether a security password is set. initView turns the bound toolbar into the action bar with a
 * back arrow and no built-in title. initData fills the texts and makes the password row open
 * ChangeSafetyPSActivity.
 */
package com.evdalor.app.view.activity.me;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.ActionBar;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.evdalor.app.R;
import com.evdalor.app.model.entity.Login;
import com.evdalor.app.view.activity.SwipeBackAppCompatActivity;

public class CertificationSuccessActivity extends SwipeBackAppCompatActivity {

  @BindView(R.id.tv_real_name)
  TextView tvRealName;
  @BindView(R.id.ly_real_name)
  LinearLayout lyRealName;
  @BindView(R.id.tv_real_id)
  TextView tvRealId;
  @BindView(R.id.ly_id)
  LinearLayout lyId;
  @BindView(R.id.tv_real_phone)
  TextView tvRealPhone;
  @BindView(R.id.ly_real_phone)
  LinearLayout lyRealPhone;
  @BindView(R.id.divider)
  View divider;
  @BindView(R.id.tv_real_body)
  TextView tvRealBody;
  @BindView(R.id.ly_real_body)
  LinearLayout lyRealBody;
  @BindView(R.id.tv_safety_number)
  TextView tvSafetyNumber;
  @BindView(R.id.ly_safety_number)
  LinearLayout lySafetyNumber;
  @BindView(R.id.txtTitle)
  TextView txtTitle;
  @BindView(R.id.toolbar)
  Toolbar toolbar;
  @BindView(R.id.ly_password)
  LinearLayout lyPassword;

  @Override
  protected void initData() {
    Login login = Login.getInstance();
    // Without login data the detail rows keep their layout text, and only the title and password
    // row below are set.
    if (login.getDATA() != null) {
      tvRealName.setText(login.getDATA().getUsername());
      String id = login.getDATA().getIdcard();
      String phone = login.getDATA().getPhone();
      tvRealId.setText(
        id.substring(0, 1) + "****************" + id.substring(id.length() - 1, id.length()));
      tvRealPhone.setText(
              phone.substring(0, 3) + "*****" + phone.substring(phone.length() - 3, phone.length()));
      tvRealBody.setText("已经验证");
      // An empty security password shows as not set and any other value shows as set. A null value
      // would throw here.
      if (login.getDATA().getSecurity_password().equals("")){
        tvSafetyNumber.setText("未设置");
      }else {
        tvSafetyNumber.setText("已设置");
      }
    }
    txtTitle.setText("认证成功");
    lyPassword.setOnClickListener(v->ChangeSafetyPSActivity.start(this));
  }

  @Override
  protected void initView(Bundle saveInstanceState) {
    if (null != toolbar) {
      setSupportActionBar(toolbar);
      ActionBar actionBar = getSupportActionBar();
      if (null != actionBar) {
        actionBar.setDisplayHomeAsUpEnabled(true);
        // The built-in title is hidden because txtTitle shows the screen title instead.
        actionBar.setDisplayShowTitleEnabled(false);
        actionBar.setHomeAsUpIndicator(R.mipmap.back_btn_black);
      }
    }
  }
  public static void start(Context context) {
    context.startActivity(new Intent(context, CertificationSuccessActivity.class));
  }

  @Override
  protected int getLayoutId() {
    return R.layout.activity_certification_success;
  }
}
