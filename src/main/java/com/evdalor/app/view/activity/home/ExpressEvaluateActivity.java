/*
 * Lets the user rate a delivery order with stars, tags and a free-text comment, then sends the
 * rating through TransactionRequest. initView wires the return button, the submit button and the
 * star bar. initData fills the tag list, reads the login credentials and intent extras, and makes
 * the screen editable when is_evaluate is 0. Star changes call updateSubmitState, which enables
 * submit only when selectedTags is also non-empty. Submitting calls rateService; a success with
 * code 235 posts an ExpressEvaluateEvent on EventBus and closes the screen.
 */
package com.evdalor.app.view.activity.home;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Message;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.evdalor.app.R;
import com.evdalor.app.model.entity.CommonBean;
import com.evdalor.app.model.entity.Login;
import com.evdalor.app.model.entity.logistics.ExpressEvaluateEvent;
import com.evdalor.app.model.entity.logistics.SearchOrderCursorBean;
import com.evdalor.app.presenter.TransactionRequest;
import com.evdalor.app.util.ToastUtil2;
import com.evdalor.app.util.view.StarLinearLayout;
import com.evdalor.app.view.activity.SwipeBackAppCompatActivity;
import com.evdalor.app.view.adapter.TextTypeAdapter;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

/**
 * Acts as its own click listener for the return and submit buttons and picks the action in onClick
 * by view id.
 */
public class ExpressEvaluateActivity extends SwipeBackAppCompatActivity implements View.OnClickListener {
    @BindView(R.id.img_return)
    ImageView imgReturn;
    @BindView(R.id.text_tile)
    TextView textTile;
    @BindView(R.id.text_submit)
    TextView textSubmit;
    @BindView(R.id.tv)
    TextView tv;
    @BindView(R.id.Star)
    StarLinearLayout Star;
    @BindView(R.id.star_num)
    TextView starNum;
    @BindView(R.id.rv)
    RecyclerView rv;
    @BindView(R.id.evaluate_tv)
    TextView evaluateTv;
    @BindView(R.id.edt)
    EditText edt;
    @BindView(R.id.submit_btn)
    TextView submitBtn;

    private String token;

    private int userId;

    /**
     * Passed back in ExpressEvaluateEvent; stays -1 when the intent has no position extra, as with
     * intents built by start.
     */
    private int position;

    /**
     * Untyped list of the four tag labels added in initData and handed to TextTypeAdapter.
     */
    private List evaluateTags = new ArrayList();

    /**
     * Mode from the is_evaluate extra, defaulting to 0; compared with evaluateMode (0) and
     * evaluateType (1).
     */
    private int isEvaluate;

    /**
     * Latest value from the star bar; 0 means unrated, which keeps submit disabled and lets return
     * close without asking.
     */
    public int starCount = 0;

    /**
     * Public, and only read in this class; its size gates submit and its entries are joined into
     * tagsText.
     */
    public List<String> selectedTags = new ArrayList<>();

    private int evaluateMode = 0;

    private int evaluateType = 1;

    /**
     * Comma-joined selectedTags, rebuilt on each submit and reused in the success event.
     */
    private String tagsText = "";

    private TransactionRequest presenter;

    /**
     * Must parse as a long, because onClick passes it through Long.valueOf before calling
     * rateService.
     */
    private String orderId = "";


    @Override
    protected void initView(Bundle savedInstanceState) {
        setupListeners();
    }

    /**
     * Uses a two-column grid; an adapter is attached only in editable mode, so in other modes the
     * list stays without one.
     */
    private void initRecyclerView() {
        rv.setLayoutManager(new GridLayoutManager(this, 2));
        if (isEvaluate == evaluateMode) {
            TextTypeAdapter adapter = new TextTypeAdapter(this, evaluateTags, evaluateMode);
            rv.setAdapter(adapter);
        }
    }

    private void setupListeners() {
        imgReturn.setOnClickListener(this);
        submitBtn.setOnClickListener(this);
        // Starts disabled; updateSubmitState turns it on once a star count and at least one tag
        // both exist.
        submitBtn.setClickable(false);
        Star.setChangeListener(new StarLinearLayout.OnStarChangeListener() {
            @Override
            public void onStarChanged(int starCount) {
                ExpressEvaluateActivity.this.starCount = starCount;
                // Shown as a double string, so 4 stars displays as 4.0.
                starNum.setText(Double.toString(starCount));
                updateSubmitState();
            }
        });


    }

    /**
     * Both conditions are needed: 3 stars with no tags, or 2 tags with 0 stars, leave the button
     * unclickable with the bg_03 background.
     */
    public void updateSubmitState() {
        if (selectedTags.size() >= 1 && starCount > 0) {
            submitBtn.setClickable(true);
            submitBtn.setBackgroundResource(R.drawable.submit_btn_bg_01);
        } else {
            submitBtn.setClickable(false);
            submitBtn.setBackgroundResource(R.drawable.submit_btn_bg_03);
        }
    }

    @Override
    protected void initData() {

        evaluateTags.add("安全快捷");
        evaluateTags.add("服务周到");
        evaluateTags.add("轻拿轻放");
        evaluateTags.add("认真负责");

        textTile.setText("评论");
        // Credentials are read once here from the Login singleton and reused for the rateService
        // call.
        token = Login.getInstance().getDATA().getToken();
        userId = Login.getInstance().getDATA().getId();
        presenter = new TransactionRequest(this, this);

        Intent intent = getIntent();
        position = intent.getIntExtra("position", -1);

        isEvaluate = intent.getIntExtra("is_evaluate", 0);

        // An explicit orderId extra wins; otherwise the id comes from the serialized
        // searchOrderDataBean, so one of the two extras must be present.
        orderId = intent.hasExtra("orderId") ? intent.getStringExtra("orderId")
                : String.valueOf(((SearchOrderCursorBean.DATABean) intent.getSerializableExtra("searchOrderDataBean")).getOrder_id());

        // Runs after isEvaluate is read, since the adapter choice depends on it.
        initRecyclerView();
        if (isEvaluate == evaluateMode) {     //为我评价
            submitBtn.setVisibility(View.VISIBLE);
            edt.setVisibility(View.VISIBLE);

            evaluateTv.setVisibility(View.GONE);
            // Lets the star bar accept input only in this mode.
            Star.editable = true;

        } else {
            if (isEvaluate == evaluateType) {  //已评价

            }
        }

    }

    @Override
    public void onRequestFailed(int code, String message) {
        super.onRequestFailed(code, message);
        hideLoading();
        ToastUtil2.show(message);
    }

    @Override
    public void onRequestSuccess(int code, Message msg) {
        super.onRequestSuccess(code, msg);
        hideLoading();
        // Only code 235 finishes the screen; other success codes just hide the loading indicator.
        if (code == 235) {
            ToastUtil2.show(((CommonBean) msg.obj).getMESSAGE());
            // The event carries evaluateType (1) as the new state, plus the submitted stars, the
            // trimmed comment, the joined tags and the list position.
            EventBus.getDefault().post(new ExpressEvaluateEvent(evaluateType, starCount, edt.getText().toString().trim(), tagsText, position));
            finish();
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.acitivity_express_evaluate;
    }

    AlertDialog dialog;

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.img_return:
                // Closes at once when nothing was entered; otherwise asks before the input is
                // discarded.
                if(starCount==0&&selectedTags.size()<=0){
                    finish();
                }else {
                    showAbandonDialog();
                }
                break;
            case R.id.submit_btn:
                StringBuffer tagsBuffer = new StringBuffer();
                // Puts commas only between entries: tags a, b, c give a,b,c; one tag gives no
                // comma; no tags give an empty string.
                for (int i = 0; i < selectedTags.size(); i++) {
                    if (i < selectedTags.size() - 1) {
                        tagsBuffer.append(selectedTags.get(i)).append(",");
                    } else {
                        tagsBuffer.append(selectedTags.get(i));
                    }
                }

                tagsText = tagsBuffer.toString();

                // The loading indicator is hidden again in both onRequestSuccess and
                // onRequestFailed.
                showLoading();
                presenter.rateService(userId, token, Long.valueOf(orderId), starCount,
                        tagsText, edt.getText().toString().trim());
                break;
        }
    }

    /**
     * 放弃评论提示弹框
     */
    private void showAbandonDialog() {
        // Reuses the version_dialog layout, hiding its title and replacing its hint and OK texts
        // for the abandon prompt.
        View view = LayoutInflater.from(this).inflate(R.layout.version_dialog, null, false);
        TextView tv_title = (TextView) view.findViewById(R.id.tv_title);
        tv_title.setVisibility(View.GONE);
        TextView tv_hint = (TextView) view.findViewById(R.id.tv_hint);
        tv_hint.setText("放弃评论？");
        tv_hint.setTextColor(0xff333333);
        TextView btnOK = (TextView) view.findViewById(R.id.btnOK);
        btnOK.setText("放弃");

        view.findViewById(R.id.btnCancel)
                .setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {

                        if (dialog != null && dialog.isShowing()) {
                            dialog.dismiss();

                        }

                    }
                });

        btnOK.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                if (dialog != null && dialog.isShowing()) {
                    finish();

                }
                dialog.dismiss();
            }
        });


        // Built as non-cancelable and without outside-touch dismissal, so only its two buttons
        // close it.
        dialog = new AlertDialog.Builder(this, R.style.loading_dialog)
                .setView(view).setCancelable(false).create();

        dialog.show();
        dialog.setCanceledOnTouchOutside(false);
    }

    /**
     * Entry point for callers that hold an order id; it sets no position extra, so the posted
     * event carries -1.
     */
    public static void start(Context context, String orderId, int isEvaluate) {
        Intent intent = new Intent(context, ExpressEvaluateActivity.class)
                .putExtra("orderId", orderId)
                .putExtra("is_evaluate", isEvaluate);

        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Fills the @BindView fields by looking up views in the activity's window, so the layout
        // must already be set as its content.
        ButterKnife.bind(this);
    }
}
