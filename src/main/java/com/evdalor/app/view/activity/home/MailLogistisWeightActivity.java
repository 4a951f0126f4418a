/*
 * Collects a shipment's weight or its length, width and height, keeps the submit button enabled
 * only while there is either a nonzero weight or three nonzero dimensions, and on submit posts a
 * LogisticsWeightEvent on the default EventBus and closes. Callers launch it through start(),
 * whose extras initData reads to pick the mode, prefill the fields and set the first button state.
 * The four text watchers then keep the button state in step as the user types, and onViewClicked
 * handles the weight stepper, the weight/size toggle and submission. When type is 1 the screen is
 * weight-only and capped at 50.
 */
package com.evdalor.app.view.activity.home;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.ActionBar;
import android.support.v7.widget.Toolbar;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.evdalor.app.R;
import com.evdalor.app.model.entity.logistics.LogisticsWeightEvent;
import com.evdalor.app.util.NumberUtil;
import com.evdalor.app.util.ToastUtil2;
import com.evdalor.app.view.activity.SwipeBackAppCompatActivity;

import org.greenrobot.eventbus.EventBus;

/**
 * Desc:邮寄物流重量
 */
public class MailLogistisWeightActivity extends SwipeBackAppCompatActivity {

    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.txtTitle)
    TextView txtTitle;
    @BindView(R.id.change_tv)
    TextView changeTv;
    @BindView(R.id.leng_edt)
    EditText lengEdt;
    @BindView(R.id.width_edt)
    EditText widthEdt;
    @BindView(R.id.high_edt)
    EditText highEdt;
    @BindView(R.id.expree_context)
    LinearLayout expreeContext;
    @BindView(R.id.subtract_img)
    ImageView subtractImg;
    @BindView(R.id.weight_edt)
    EditText weightEdt;
    @BindView(R.id.add_img)
    ImageView addImg;
    @BindView(R.id.weight_ll)
    LinearLayout weightLl;
    @BindView(R.id.line)
    TextView line;
    @BindView(R.id.weight_rl)
    RelativeLayout weightRl;
    @BindView(R.id.submit)
    TextView submit;

    private int defaultType = 1;
    private int secondaryType = 2;
    private int initialType = defaultType;


    /**
     * These keep "0" unless submit finds all three dimension fields non-empty and nonzero, so the
     * posted event carries "0" dimensions otherwise.
     */
    private String lengthValue = "0";
    private String widthValue = "0";
    private String heightValue = "0";
    private String weightValue = "0";
    /**
     * Read from the launch intent. 1 selects weight-only mode with the 50 cap and a bare-number
     * weight in the event. Any other value lets the user toggle panels and appends "kg" to the
     * weight.
     */
    private int type=0;
    @Override
    protected int getLayoutId() {
        return R.layout.activity_logistics_weight;
    }

    @Override
    protected void initData(Bundle savedInstanceState) {
        if (toolbar != null) {
            setSupportActionBar(toolbar);
            ActionBar actionBar = getSupportActionBar();
            if (actionBar != null) {
                actionBar.setDisplayHomeAsUpEnabled(true);
                actionBar.setDisplayShowTitleEnabled(false);
                actionBar.setHomeAsUpIndicator(R.mipmap.back_btn_black);
            }
        }

        // Keys match those written by start(). Missing int extras default to 0, which the checks
        // below treat as no dimension given.
        String logisticsWeight = getIntent().getStringExtra("logisticsWeight");
        int goodsLength = getIntent().getIntExtra("goods_length",0);
        int goodsWidth = getIntent().getIntExtra("goods_width",0);
        int goodsHeight = getIntent().getIntExtra("goods_height",0);
        type = getIntent().getIntExtra("type",0);
        // Weight-only mode shows the weight panel, hides the dimension panel, and hides the toggle
        // so the user cannot switch back.
        if(type==1){
            weightRl.setVisibility(View.VISIBLE);
            expreeContext.setVisibility(View.GONE);
            changeTv.setText("按照大小计算");
            changeTv.setVisibility(View.GONE);
        }
        // A weight counts as given if it does not start with "0" or its number without "kg" is
        // positive. For example, "0.5kg" starts with "0" but 0.5 > 0, so it is accepted. "0kg"
        // fails both tests and falls through to the dimension check.
        if (!logisticsWeight.startsWith("0") || NumberUtil.toDouble(logisticsWeight.replace("kg", "")) > 0) {
            // The field holds a bare number. Submit re-adds "kg" outside weight-only mode.
            if (logisticsWeight.contains("kg")) {
                weightEdt.setText(logisticsWeight.replace("kg", ""));
            } else {
                weightEdt.setText(logisticsWeight);
            }
            submit.setClickable(true);
            submit.setBackgroundResource(R.drawable.submit_btn_bg_01);
        } else {
            if (goodsHeight!=0&&goodsLength!=0&&goodsWidth!=0) {
                submit.setClickable(true);
                submit.setBackgroundResource(R.drawable.submit_btn_bg_01);
            } else {
                submit.setClickable(false);
                submit.setBackgroundResource(R.drawable.submit_btn_bg_03);
            }
        }
        // Dimensions are prefilled only when all three are nonzero, the same condition that
        // enables submit above.
        if (goodsHeight!=0&&goodsLength!=0&&goodsWidth!=0){
            lengEdt.setText("" + goodsLength);
            widthEdt.setText("" + goodsWidth);
            highEdt.setText("" + goodsHeight);
        }
        txtTitle.setText("货源重量");

        // Watchers are attached after the prefilling setText calls, so those calls do not re-run
        // the button logic.
        initTextWatchers();
    }

    /**
     * Single handler for the four views whose clicks the binding class routes here.
     */
    @OnClick({R.id.add_img, R.id.change_tv, R.id.submit, R.id.subtract_img})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.add_img:
                // In weight-only mode a step that would pass 50 is refused and the value stays.
                // For example, 49.5 + 1 = 50.5 shows the toast, while 49 + 1 = 50 is allowed.
                if(type==1){
                    if(NumberUtil.toDouble(weightEdt.getText().toString()) + 1D > 50){
                        ToastUtil2.showToast("快递最大是50kg");
                        return;
                    }
                    // The result is written as a double, e.g. "3.0". The setText also fires the
                    // weight watcher, which re-evaluates the button.
                    weightEdt.setText("" + (NumberUtil.toDouble(weightEdt.getText().toString()) + 1D));
                }else{
                    weightEdt.setText("" + (NumberUtil.toDouble(weightEdt.getText().toString()) + 1D));
                }

                break;
            case R.id.subtract_img:
                // Decrement is floored at zero. For example, 0.4 becomes max(0, -0.6) = 0.0.
                if (NumberUtil.toDouble(weightEdt.getText().toString()) > 0)
                    weightEdt.setText("" + Math.max(0D, NumberUtil.toDouble(weightEdt.getText().toString()) - 1D));
                break;
            case R.id.change_tv:
                // The toggle's label names the mode not currently shown, and its text is the only
                // record of which panel is visible. A label containing "重量" means the dimension
                // panel is showing, so a click switches to weight.
                if (changeTv.getText().toString().contains("重量")) {
                    weightRl.setVisibility(View.VISIBLE);
                    expreeContext.setVisibility(View.GONE);
                    changeTv.setText("按照大小计算");
                } else {
                    weightRl.setVisibility(View.GONE);
                    expreeContext.setVisibility(View.VISIBLE);
                    changeTv.setText("按照重量计算");
                }
                break;
            case R.id.submit:
                // Dimensions are copied only when all three are non-empty and nonzero. Otherwise
                // the fields keep their earlier values, initially "0".
                if (!lengEdt.getText().toString().trim().equals("") && Integer.parseInt(lengEdt.getText().toString().trim()) != 0 && !widthEdt.getText().toString().trim().equals("") && Integer.parseInt(widthEdt.getText().toString().trim()) != 0 && !highEdt.getText().toString().trim().equals("") && Integer.parseInt(highEdt.getText().toString().trim()) != 0) {
                    lengthValue = lengEdt.getText().toString().trim();
                    widthValue = widthEdt.getText().toString().trim();
                    heightValue = highEdt.getText().toString().trim();
                }
                // Weight-only mode rejects weights above 50 and keeps the screen open. It sends an
                // empty weight as "0" and otherwise the trimmed number with no unit.
                if(type==1){
                    if(!weightEdt.getText().toString().trim().equals("") && Double.valueOf(weightEdt.getText().toString())>50){
                        ToastUtil2.showToast("快递最大是50kg");
                        return;
                    }
                    if (weightEdt.getText().toString().equals("")) {
                        weightValue = "0";
                    } else {
                        weightValue = weightEdt.getText().toString().trim();
                    }
                    EventBus.getDefault().post(new LogisticsWeightEvent(weightValue, lengthValue, widthValue, heightValue,""+type));
                }else{
                    // Outside weight-only mode an empty weight becomes "0kg", and any other value
                    // gets "kg" appended.
                    if (weightEdt.getText().toString().equals("")) {
                        weightValue = "0kg";
                    } else {
                        weightValue = weightEdt.getText().toString().trim() + "kg";
                    }
                    EventBus.getDefault().post(new LogisticsWeightEvent(weightValue, lengthValue, widthValue, heightValue,""+type));
                }

                // Reached only after an event is posted. The early returns above leave the screen
                // open.
                finish();
                break;
        }
    }

    @Override
    protected void initEvent() {

    }


    /**
     * Launch helper. The weight string may already carry a "kg" suffix, which initData strips for
     * display. Zero dimensions mean none are known.
     */
    public static void start(Context context,String weight,int length,int width,int height,int type) {
        Intent intent = new Intent(context, MailLogistisWeightActivity.class);
        intent.putExtra("logisticsWeight",weight);
        intent.putExtra("goods_length",length);
        intent.putExtra("goods_width",width);
        intent.putExtra("goods_height",height);
        intent.putExtra("type",type);
        context.startActivity(intent);
    }

    /**
     * Each dimension watcher enables submit when all three dimensions are nonzero. Otherwise it
     * disables submit only if the weight is empty or "0". The weight watcher mirrors this, so the
     * button stays enabled while either input is complete.
     */
    private void initTextWatchers() {
        lengEdt.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // For example, with 10, 20 and 0, the dimensions are incomplete. If the weight
                // field holds "5", the button is left as it was.
                if (s.length() > 0 && Integer.parseInt(s.toString().trim()) != 0 && !widthEdt.getText().toString().trim().equals("") && Integer.parseInt(widthEdt.getText().toString().trim()) != 0 && !highEdt.getText().toString().trim().equals("") && Integer.parseInt(highEdt.getText().toString().trim()) != 0) {
                    submit.setClickable(true);
                    submit.setBackgroundResource(R.drawable.submit_btn_bg_01);
                } else {
                    // The empty branch deliberately leaves the button state alone while a weight
                    // is present.
                    if (!weightEdt.getText().toString().trim().equals("") && !weightEdt.getText().toString().trim().equals("0")) {

                    } else {
                        submit.setClickable(false);
                        submit.setBackgroundResource(R.drawable.submit_btn_bg_03);
                    }

                }

            }
        });
        widthEdt.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Same rule as the length watcher, with this field's text taking the width's
                // place.
                if (s.length() > 0 && Integer.parseInt(s.toString().trim()) != 0 && !lengEdt.getText().toString().trim().equals("") && Integer.parseInt(lengEdt.getText().toString().trim()) != 0 && !highEdt.getText().toString().trim().equals("") && Integer.parseInt(highEdt.getText().toString().trim()) != 0) {
                    submit.setClickable(true);
                    submit.setBackgroundResource(R.drawable.submit_btn_bg_01);
                } else {
                    if (!weightEdt.getText().toString().trim().equals("") && !weightEdt.getText().toString().trim().equals("0")) {

                    } else {
                        submit.setClickable(false);
                        submit.setBackgroundResource(R.drawable.submit_btn_bg_03);
                    }

                }
            }
        });
        highEdt.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Same rule as the length watcher, with this field's text taking the height's
                // place.
                if (s.length() > 0 && Integer.parseInt(s.toString().trim()) != 0 && !lengEdt.getText().toString().trim().equals("") && Integer.parseInt(lengEdt.getText().toString().trim()) != 0 && !widthEdt.getText().toString().trim().equals("") && Integer.parseInt(widthEdt.getText().toString().trim()) != 0) {
                    submit.setClickable(true);
                    submit.setBackgroundResource(R.drawable.submit_btn_bg_01);
                } else {
                    if (!weightEdt.getText().toString().trim().equals("") && !weightEdt.getText().toString().trim().equals("0")) {

                    } else {
                        submit.setClickable(false);
                        submit.setBackgroundResource(R.drawable.submit_btn_bg_03);
                    }
                }
            }
        });
        weightEdt.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                if (s.length() > 0 && NumberUtil.toDouble(s.toString()) != 0) {
                    submit.setClickable(true);
                    submit.setBackgroundResource(R.drawable.submit_btn_bg_01);
                } else {
                    // The empty branch keeps the button enabled when all three dimensions are
                    // nonzero, even with no weight.
                    if (!highEdt.getText().toString().trim().equals("") && Integer.parseInt(highEdt.getText().toString().trim()) != 0 && !lengEdt.getText().toString().trim().equals("") && Integer.parseInt(lengEdt.getText().toString().trim()) != 0 && !widthEdt.getText().toString().trim().equals("") && Integer.parseInt(widthEdt.getText().toString().trim()) != 0) {

                    } else {
                        submit.setClickable(false);
                        submit.setBackgroundResource(R.drawable.submit_btn_bg_03);
                    }
                }
            }
        });
    }
}
