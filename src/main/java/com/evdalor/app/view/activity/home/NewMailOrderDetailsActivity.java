/*
 * Shows one mail order fetched by id. initData reads the id and refund flag from the intent,
 * creates two request objects and asks for the order detail. The reply arrives in handleMessage,
 * which keeps the first order and fills the views through showOrder. The cancel button sends a
 * delete request, and on a code 236 reply the detail is fetched again so the state label and
 * buttons refresh. A loading indicator is shown before the user-started requests and dismissed on
 * every reply or error. The embedded MapView is forwarded the activity's resume, pause and destroy
 * callbacks.
 */
package com.evdalor.app.view.activity.home;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Message;
import android.support.v7.app.ActionBar;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.baidu.mapapi.map.MapView;
import com.evdalor.app.R;
import com.evdalor.app.model.entity.CommonBean;
import com.evdalor.app.model.entity.Login;
import com.evdalor.app.model.entity.logistics.SearchOrderCursorBean;
import com.evdalor.app.presenter.CountRequest;
import com.evdalor.app.presenter.DetailRequest;
import com.evdalor.app.util.ToastUtil2;
import com.evdalor.app.view.activity.SwipeBackAppCompatActivity;

/*
物流订单详情
 */
public class NewMailOrderDetailsActivity extends SwipeBackAppCompatActivity {

    @BindView(R.id.mMapView)
    MapView mMapView;
    @BindView(R.id.tvText1)
    TextView tvText1;
    @BindView(R.id.tvNumber)
    TextView tvNumber;
    @BindView(R.id.tvText2)
    TextView tvText2;
    @BindView(R.id.name_phone)
    TextView namePhone;
    @BindView(R.id.place)
    TextView place;
    @BindView(R.id.start_location)
    LinearLayout startLocation;
    @BindView(R.id.take_name_phone)
    TextView takeNamePhone;
    @BindView(R.id.take_place)
    TextView takePlace;
    @BindView(R.id.end_location)
    LinearLayout endLocation;
    @BindView(R.id.goods_type)
    TextView goodsType;
    @BindView(R.id.rlType)
    RelativeLayout rlType;
    @BindView(R.id.goods_weight)
    TextView goodsWeight;
    @BindView(R.id.rlWight)
    RelativeLayout rlWight;
    @BindView(R.id.goods_value)
    TextView goodsValue;
    @BindView(R.id.rlValue)
    RelativeLayout rlValue;
    @BindView(R.id.goods_tool)
    TextView goodsTool;
    @BindView(R.id.rlTool)
    RelativeLayout rlTool;
    @BindView(R.id.goods_remark)
    TextView goodsRemark;
    @BindView(R.id.rlRamker)
    LinearLayout rlRamker;
    @BindView(R.id.before_image_upload_im)
    ImageView beforeImageUploadIm;
    @BindView(R.id.before_image_upload_im1)
    ImageView beforeImageUploadIm1;
    @BindView(R.id.before_image_upload_im2)
    ImageView beforeImageUploadIm2;
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.express_type_tv)
    TextView expressTypeTv;
    @BindView(R.id.send_type)
    TextView sendType;
    @BindView(R.id.send_type_rl)
    RelativeLayout sendTypeRl;
    @BindView(R.id.pay_state_tv)
    TextView payStateTv;
    @BindView(R.id.pay_money)
    TextView payMoney;
    @BindView(R.id.pay_rl)
    RelativeLayout payRl;
    @BindView(R.id.price_diff_state_tv)
    TextView priceDiffStateTv;
    @BindView(R.id.price_diff_money)
    TextView priceDiffMoney;
    @BindView(R.id.price_diff_rl)
    RelativeLayout priceDiffRl;
    @BindView(R.id.order_tv)
    TextView orderTv;
    @BindView(R.id.order_rl)
    RelativeLayout orderRl;
    @BindView(R.id.waybill_tv)
    TextView waybillTv;
    @BindView(R.id.waybill_rl)
    RelativeLayout waybillRl;
    @BindView(R.id.release_time_tv)
    TextView releaseTimeTv;
    @BindView(R.id.release_rl)
    RelativeLayout releaseRl;
    @BindView(R.id.cancel_tv)
    TextView cancelTv;
    @BindView(R.id.cancel_time_tv)
    TextView cancelTimeTv;
    @BindView(R.id.cancel_rl)
    RelativeLayout cancelRl;
    @BindView(R.id.receive_time_tv)
    TextView receiveTimeTv;
    @BindView(R.id.receive_rl)
    RelativeLayout receiveRl;
    @BindView(R.id.change_pri_time_tv)
    TextView changePriTimeTv;
    @BindView(R.id.change_pri_time_rl)
    RelativeLayout changePriTimeRl;
    @BindView(R.id.cancel_order_tv)
    TextView cancelOrderTv;
    @BindView(R.id.cancel_order_rl)
    RelativeLayout cancelOrderRl;
    @BindView(R.id.change_pri_tv)
    TextView changePriTv;
    @BindView(R.id.pay_time_tv)
    TextView payTimeTv;
    @BindView(R.id.pay_time_rl)
    RelativeLayout payTimeRl;
    @BindView(R.id.embrace_time_tv)
    TextView embraceTimeTv;
    @BindView(R.id.embrace_rl)
    RelativeLayout embraceRl;
    @BindView(R.id.completion_time_tv)
    TextView completionTimeTv;
    @BindView(R.id.completion_rl)
    RelativeLayout completionRl;
    @BindView(R.id.line)
    View line;
    @BindView(R.id.pay_btn)
    Button payBtn;
    @BindView(R.id.cancel_btn)
    Button cancelBtn;
    @BindView(R.id.finish_btn)
    Button finishBtn;
    @BindView(R.id.already_ll)
    LinearLayout alreadyLl;
    @BindView(R.id.offer)
    TextView offer;
    @BindView(R.id.tvDaoH)
    TextView tvDaoH;
    @BindView(R.id.btn1)
    Button btn1;
    @BindView(R.id.btn2)
    Button btn2;
    @BindView(R.id.position)
    ImageView position;
    @BindView(R.id.tvPhoneStart)
    TextView tvPhoneStart;
    @BindView(R.id.tvPhoneEnd)
    TextView tvPhoneEnd;
    @BindView(R.id.btn3)
    Button btn3;
    @BindView(R.id.mapRL)
    RelativeLayout mapRL;
    @BindView(R.id.wuliuOrderNumber)
    TextView wuliuOrderNumber;
    @BindView(R.id.wuliuOrder)
    RelativeLayout wuliuOrder;
    @BindView(R.id.txtTitle)
    TextView txtTitle;
    @BindView(R.id.txtSetting)
    TextView txtSetting;
    @BindView(R.id.toolbar)
    Toolbar toolbar;

    /**
     * Order id from the "id" extra. It is 0 when the extra is absent, and that 0 is still sent in
     * both requests.
     */
    private int id;
    /**
     * Only decides whether finishBtn is shown. It has no effect on any request.
     */
    private boolean canRefund;
    /**
     * First element of the latest detail reply. It stays null until a reply with a non-empty list
     * arrives, and showOrder reads it without a null check.
     */
    private SearchOrderCursorBean.DATABean order;
    /**
     * detailPresenter fetches the order detail; orderPresenter sends the delete request. Both
     * report back through handleMessage and onRequestError.
     */
    private CountRequest detailPresenter;
    private DetailRequest orderPresenter;

    /**
     * Puts the order id and refund flag into the intent as the "id" and "canRefund" extras, which
     * initData reads back.
     */
    public static void start3(Context context, int id, int type, boolean canRefund) {
        context.startActivity(new Intent(context, NewMailOrderDetailsActivity.class)
                .putExtra("id", id).putExtra("canRefund", canRefund));
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_new_mail_order_details;
    }

    @Override
    protected void initData() {
        // Defaults apply when the extras are missing: id 0 and canRefund false.
        id = getIntent().getIntExtra("id", 0);
        canRefund = getIntent().getBooleanExtra("canRefund", false);
        detailPresenter = new CountRequest(this, this);
        orderPresenter = new DetailRequest(this, this);
        // Dismissed in handleMessage or onRequestError, whichever the reply reaches.
        showLoading();
        // The login data is dereferenced without a check, so this screen expects a logged-in
        // session. The token is read fresh for each request.
        detailPresenter.getOrderCursorDetail(Login.getInstance().getDATA().getToken(), id);
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        txtTitle.setText("订单详情");
        if (toolbar != null) {
            setSupportActionBar(toolbar);
            ActionBar actionBar = getSupportActionBar();
            if (actionBar != null) {
                actionBar.setDisplayHomeAsUpEnabled(true);
                actionBar.setDisplayShowTitleEnabled(false);
                actionBar.setHomeAsUpIndicator(R.mipmap.back_btn_black);
            }
        }
        // The delete request is sent on the first tap, with no confirmation. Its reply goes
        // through handleMessage like the detail reply.
        cancelBtn.setOnClickListener(view -> {
            showLoading();
            orderPresenter.deleteExpressOrder(Login.getInstance().getDATA().getToken(), id);
        });
    }

    @Override
    public void handleMessage(int code, Message msg) {
        super.handleMessage(code, msg);
        // Runs for every code, including codes not handled below.
        dismissLoading();
        // Code 246 carries the order detail. A null or empty DATA list leaves the screen and the
        // order field as they were.
        if (code == 246) {
            SearchOrderCursorBean bean = (SearchOrderCursorBean) msg.obj;
            if (bean.getDATA() != null && bean.getDATA().size() > 0) {
                order = bean.getDATA().get(0);
                showOrder();
            }
        } else if (code == 236) {
            ToastUtil2.show(((CommonBean) msg.obj).getMESSAGE());
            detailPresenter.getOrderCursorDetail(Login.getInstance().getDATA().getToken(), id);
        }
    }

    @Override
    public void onRequestError(int code, String msg) {
        super.onRequestError(code, msg);
        dismissLoading();
        ToastUtil2.show(msg);
    }

    /**
     * Copies the order fields into the views, building text by concatenation. A weight of 3 shows
     * as "3kg", a price of 12 as "￥12", and the sender appears as name, two spaces, phone.
     */
    private void showOrder() {
        namePhone.setText(order.getS_name() + "  " + order.getS_phone());
        place.setText(order.getS_address());
        takeNamePhone.setText(order.getR_name() + "  " + order.getR_phone());
        takePlace.setText(order.getR_address());
        goodsType.setText(order.getGoods_type());
        goodsWeight.setText(order.getGoods_weight() + "kg");
        goodsRemark.setText(order.getGoods_detail());
        expressTypeTv.setText(order.getExpress_company());
        payMoney.setText("￥" + order.getExpress_price());
        // Converted to text explicitly, because an int passed straight to setText would be looked
        // up as a string resource id.
        orderTv.setText(String.valueOf(order.getOrder_id()));
        // The same return order number fills waybillTv, wuliuOrderNumber and tvNumber.
        waybillTv.setText(order.getReturn_order_on());
        wuliuOrderNumber.setText(order.getReturn_order_on());
        releaseTimeTv.setText(order.getOrder_time());
        tvText1.setText(stateText(order.getState()));
        tvNumber.setText(order.getReturn_order_on());
        // pay_status 1 shows the paid label; any other value, including 0, shows unpaid.
        payStateTv.setText(order.getPay_status() == 1 ? "已支付" : "未支付");
        // Cancel is visible only in states 9 and 1, and pay only in state 9. finishBtn ignores the
        // state and follows canRefund alone.
        cancelBtn.setVisibility(order.getState() == 9 || order.getState() == 1 ? View.VISIBLE : View.GONE);
        payBtn.setVisibility(order.getState() == 9 ? View.VISIBLE : View.GONE);
        finishBtn.setVisibility(canRefund ? View.VISIBLE : View.GONE);
    }

    /**
     * Maps the order state to its label. Any code other than 9, 1, 2, 8 and 6, for example 3,
     * falls to the default cancelled label.
     */
    private String stateText(int state) {
        switch (state) {
            case 9:
                return "待支付";
            case 1:
                return "待接单";
            case 2:
                return "已接单";
            case 8:
                return "已揽件";
            case 6:
                return "已完成";
            default:
                return "已取消";
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // MapView needs the activity lifecycle forwarded so it can resume and pause its own
        // rendering alongside the activity.
        mMapView.onResume();
    }

    @Override
    protected void onPause() {
        super.onPause();
        mMapView.onPause();
    }

    @Override
    protected void onDestroy() {
        // The map is destroyed before super.onDestroy, while the activity is still intact.
        mMapView.onDestroy();
        super.onDestroy();
    }
}
