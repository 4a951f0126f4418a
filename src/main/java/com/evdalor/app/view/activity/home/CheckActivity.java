/*
 * Looks up a parcel by tracking number, typed, scanned or picked from a stored history list, and
 * opens ExpressDetailActivity with its track and shipper. Requests go through the ExpressRequest
 * presenter, and replies come back to handleResult keyed by request id. Because each reply arrives
 * after its request, trackingNumber, shipperInfo and courierDetails carry state from one to the
 * other. A 201 reply leads to a shipper-code request, a 261 reply leads to a track query, and the
 * 225 and 262 branches open the detail screen. A successful lookup whose number is not stored yet
 * is inserted through LogisticsHistoryManager, and the list is then rebuilt from the store.
 */
package com.evdalor.app.view.activity.home;

import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.os.Message;
import android.support.v7.app.ActionBar;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.text.InputType;
import android.view.Gravity;
import android.view.View;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.evdalor.app.R;
import com.evdalor.app.model.entity.WuLiuNameEnity;
import com.evdalor.app.model.entity.WuliuLine;
import com.evdalor.app.model.entity.greendao.LogisticsHistoryBean;
import com.evdalor.app.model.entity.mainpage.CourierDetailsBean;
import com.evdalor.app.model.entity.mainpage.CourierShipperCodeBean;
import com.evdalor.app.presenter.ExpressRequest;
import com.evdalor.app.util.WrapContentLinearLayoutManager;
import com.evdalor.app.util.ToastUtil2;
import com.evdalor.app.util.dao.LogisticsHistoryManager;
import com.evdalor.app.util.view.CompanyChooseDialog;
import com.evdalor.app.view.activity.SwipeBackAppCompatActivity;
import com.evdalor.app.view.adapter.CheckAdapter;

import java.util.ArrayList;
import java.util.List;

public class CheckActivity extends SwipeBackAppCompatActivity {


    @BindView(R.id.toolbar)
    Toolbar toolbar;

    @BindView(R.id.imgScan)
    ImageView imgScan;

    @BindView(R.id.txtCompany)
    TextView txtCompany;

    @BindView(R.id.txtChoose)
    TextView txtChoose;

    @BindView(R.id.btnCheck)
    Button btnCheck;

    @BindView(R.id.txtTitle)
    TextView txtTitle;

    @BindView(R.id.txtClearHistory)
    TextView txtClearHistory;

    private CheckAdapter adapter;

    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;

    /**
     * Track events for the lookup in progress: taken as is from result 201, or built from track
     * lines in result 262, then passed to ExpressDetailActivity as datas.
     */
    private CourierDetailsBean courierDetails;

    /**
     * One-entry shipper name and code for the lookup in progress; every queryExpress call in this
     * class fills it first, because branch 262 reads its entry 0 to save history and sends it as
     * headDatas.
     */
    private CourierShipperCodeBean shipperInfo;

    /**
     * Rows behind the list; starts empty so the list can be built before the store is read, is
     * replaced by loadAll after inserts, and is edited in place by the history dialog.
     */
    private List<LogisticsHistoryBean> history = new ArrayList<>();
    /**
     * Number of the query in flight, set before each request; the reply branches use it for the
     * duplicate check and for the detail screen.
     */
    private String trackingNumber = "";


    @BindView(R.id.edt_num)
    EditText edtNum;

    private ExpressRequest presenter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    protected void initData() {
        presenter = new ExpressRequest(this, this);
        // A failed read of the store is ignored, and history keeps its previous list.
        try {
            history = LogisticsHistoryManager.getInstance().loadAll();
        } catch (Exception e) {
        }

    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    @Override
    public void showError(int errorCode, String msg) {
        super.showError(errorCode, msg);
        hideLoading();
        ToastUtil2.show(msg);
    }

    @Override
    public void handleResult(int requestId, Message msg) {
        super.handleResult(requestId, msg);


        // Result 201 carries the courier details; they are held while a shipper-code lookup for
        // the same number runs, since the detail screen needs both.
        if (requestId == 201) {
            courierDetails = (CourierDetailsBean) msg.obj;
            presenter.getCourierShipperCode(trackingNumber);
        } else if (requestId == 225) {

            CourierShipperCodeBean notificationGoods = (CourierShipperCodeBean) msg.obj;

            // Stays true only while no stored record has this tracking number, so true means the
            // number still has to be saved.
            boolean isExist = true;

            if (notificationGoods != null) {
                List<LogisticsHistoryBean> historyBean = LogisticsHistoryManager.getInstance().loadAll();

//             记录是否存在历史中

                for (int i = 0; i < historyBean.size(); i++) {
                    if (historyBean.get(i).getMun().equals(trackingNumber)) {
                        isExist = false;
                    }
                }

                if (isExist) {

                    LogisticsHistoryBean bean = new LogisticsHistoryBean();
                    // The saved number is read from the input box again; the company is the first
                    // entry of the shipper reply.
                    bean.setMun(edtNum.getText().toString().trim());
                    bean.setName(notificationGoods.getDATA().get(0).getShipperName());
                    bean.setCode(notificationGoods.getDATA().get(0).getShipperCode());

                    LogisticsHistoryManager.getInstance().insert(bean);

                    // Reloading from the store and rebuilding the adapter makes the new row appear
                    // in the list.
                    history = LogisticsHistoryManager.getInstance().loadAll();
                    refreshHistoryList();
                }

                hideLoading();

                // The detail screen receives the track events, the shipper data and the number
                // under datas, headDatas and courierNumber.
                Intent intent = new Intent(this, ExpressDetailActivity.class);
                intent.putExtra("datas", courierDetails);
                intent.putExtra("headDatas", notificationGoods);
                intent.putExtra("courierNumber", trackingNumber);

                startActivity(intent);
            }

        } else if (requestId == 261) {
            // 通过物流公司识别物流
            WuLiuNameEnity nameResult = (WuLiuNameEnity) msg.obj;

            // Only CODE 200 is treated as a usable company match; anything else ends the lookup
            // with a toast.
            if (nameResult.getCODE().equals("200")) {
                // A single candidate is used directly: its name and code become shipperInfo, and
                // its track is requested without asking the user.
                if (nameResult.getDATA().size() == 1) {

                    shipperInfo = new CourierShipperCodeBean();

                    List<CourierShipperCodeBean.DATABean> dataBean = new ArrayList<>();
                    CourierShipperCodeBean.DATABean bean = new CourierShipperCodeBean.DATABean();
                    bean.setShipperCode(nameResult.getDATA().get(0).getCom_code());
                    bean.setShipperName(nameResult.getDATA().get(0).getCom_name());

                    dataBean.add(bean);
                    shipperInfo.setDATA(dataBean);

                    presenter.queryExpress(trackingNumber, nameResult.getDATA().get(0).getCom_code());
                } else {
                    // The picker lists every candidate name in reply order and then a cancel
                    // entry, so the last index means cancel and any other index also indexes
                    // nameResult.getDATA(); for three candidates, positions 0 to 2 pick a company
                    // and 3 cancels.
                    List<String> name = new ArrayList<>();
                    for (WuLiuNameEnity.DATABean bean : nameResult.getDATA()) {
                        name.add(bean.getCom_name());
                    }
                    name.add("取消");
                    // Loading is hidden while the user chooses and is shown again only when a
                    // company is picked.
                    hideLoading();

                    CompanyChooseDialog companyDialog = new CompanyChooseDialog(this, R.style.dialog, this, name);
                    companyDialog.show();
                    companyDialog.setOnItemClickListener(position -> {
                        if (position == name.size() - 1) {
                            companyDialog.dismiss();
                        } else {
                            companyDialog.dismiss();

                            showLoading();

                            shipperInfo = new CourierShipperCodeBean();

                            List<CourierShipperCodeBean.DATABean> dataBean = new ArrayList<>();
                            CourierShipperCodeBean.DATABean bean = new CourierShipperCodeBean.DATABean();
                            bean.setShipperCode(nameResult.getDATA().get(position).getCom_code());
                            bean.setShipperName(nameResult.getDATA().get(position).getCom_name());

                            dataBean.add(bean);
                            shipperInfo.setDATA(dataBean);

                            presenter.queryExpress(trackingNumber, nameResult.getDATA().get(position).getCom_code());
                        }
                    });
                }
            } else {
                hideLoading();
                ToastUtil2.show("无法查询该物流");
            }
        } else if (requestId == 262) {
            // 通过物流公司识别以后请求物流信息
            WuliuLine lineResult = (WuliuLine) msg.obj;

            if (lineResult.getCODE().equals("200")) {
                // Each track line becomes one courier info entry, with ftime as accept time and
                // context as accept station, in reply order, so the detail screen gets the same
                // shape as from result 201.
                courierDetails = new CourierDetailsBean();
                CourierDetailsBean.DataBean bean = new CourierDetailsBean.DataBean();

                List<CourierDetailsBean.DataBean.CourierInfoBean> beans = new ArrayList<>();
                for (WuliuLine.DATABean dataBean : lineResult.getDATA()) {
                    CourierDetailsBean.DataBean.CourierInfoBean courierInfoBean = new CourierDetailsBean.DataBean.CourierInfoBean();

                    courierInfoBean.setAcceptTime(dataBean.getFtime());
                    courierInfoBean.setAcceptStation(dataBean.getContext());

                    beans.add(courierInfoBean);
                }
                bean.setCourierInfo(beans);

                courierDetails.setData(bean);

                // Same duplicate check as for result 225, but the company saved comes from
                // shipperInfo, which was set before queryExpress was sent.
                List<LogisticsHistoryBean> historyBean = LogisticsHistoryManager.getInstance().loadAll();

                boolean isExist = true;

// 记录是否存在历史中

                for (int i = 0; i < historyBean.size(); i++) {
                    if (historyBean.get(i).getMun().equals(trackingNumber)) {
                        isExist = false;
                    }
                }

                if (isExist) {

                    LogisticsHistoryBean historyBean1 = new LogisticsHistoryBean();
                    historyBean1.setMun(edtNum.getText().toString().trim());
                    historyBean1.setName(shipperInfo.getDATA().get(0).getShipperName());
                    historyBean1.setCode(shipperInfo.getDATA().get(0).getShipperCode());

                    LogisticsHistoryManager.getInstance().insert(historyBean1);

                    history = LogisticsHistoryManager.getInstance().loadAll();
                    refreshHistoryList();
                }

                hideLoading();

                Intent intent = new Intent(this, ExpressDetailActivity.class);
                intent.putExtra("datas", courierDetails);
                intent.putExtra("headDatas", shipperInfo);
                intent.putExtra("courierNumber", trackingNumber);

                startActivity(intent);
            } else {
                hideLoading();
                ToastUtil2.show(lineResult.getMESSAGE());
            }

        }


    }

    @Override
    protected void initView(Bundle savedInstanceState) {

        txtTitle.setText("查件");

        if (toolbar != null) {
            //toolbar变为actionBar
            setSupportActionBar(toolbar);
            ActionBar actionBar = getSupportActionBar();
            if (actionBar != null) {
                actionBar.setDisplayHomeAsUpEnabled(true);
                actionBar.setDisplayShowTitleEnabled(false);
                actionBar.setHomeAsUpIndicator(R.mipmap.back_btn_black);
            }
        }

        // The raw numeric input type brings up a number keyboard for the tracking number.
        edtNum.setRawInputType(InputType.TYPE_CLASS_NUMBER);

        layoutManager = new WrapContentLinearLayoutManager(CheckActivity.this, LinearLayout.VERTICAL, false);

        recyclerView.setLayoutManager(layoutManager);

        refreshHistoryList();
    }

    /**
     * Builds a fresh adapter over the current history object, since loadAll replaces that object
     * rather than filling the old one.
     */
    private void refreshHistoryList() {
        recyclerView.setNestedScrollingEnabled(false);
        adapter = new CheckAdapter(this, history);
        recyclerView.setAdapter(adapter);
        adapter.notifyDataSetChanged();
    }

    @Override
    protected void initListeners() {
        super.initListeners();
        txtChoose.setOnClickListener(view -> startActivity(new Intent(this, ExpressCompanyActivity.class)));

        // Empty input is stopped here with a toast; otherwise queryCourier(-1) reads the box again
        // and asks the presenter to look up by number alone.
        btnCheck.setOnClickListener(view -> {
            trackingNumber = edtNum.getText().toString().trim();
            if (trackingNumber.equals("")) {
                ToastUtil2.show("请输入单号");
            } else {
                queryCourier(-1);
            }
        });

        txtClearHistory.setOnClickListener(view -> showHistoryDialog(true, -1));

        // The scanner is started with request code 1, which onActivityResult matches in order to
        // fill the number box.
        imgScan.setOnClickListener(view -> {
            Intent intent = new Intent();
            intent.setClass(CheckActivity.this, ActivityScanerCode.class);
            intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
            startActivityForResult(intent, 1);
        });
    }

    /**
     * Shows loading and starts a lookup. Position -1 means the number in the input box, looked up
     * by number alone. Any other value indexes history, whose stored company code lets
     * queryExpress ask for the track directly once shipperInfo is filled from the same entry.
     */
    public void queryCourier(int position) {
        showLoading();

        if (position == -1) {
            trackingNumber = edtNum.getText().toString().trim();
            presenter.queryByExpressNo(trackingNumber);
        } else {

            trackingNumber = history.get(position).getMun();

            shipperInfo = new CourierShipperCodeBean();

            List<CourierShipperCodeBean.DATABean> dataBean = new ArrayList<>();
            CourierShipperCodeBean.DATABean bean = new CourierShipperCodeBean.DATABean();
            bean.setShipperCode(history.get(position).getCode());
            bean.setShipperName(history.get(position).getName());
            dataBean.add(bean);
            shipperInfo.setDATA(dataBean);

            presenter.queryExpress(trackingNumber, history.get(position).getCode());
        }
    }


    /**
     * 处理二维码扫描结果
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // Only an OK result of request 1 that carries data counts; the scanned text replaces the
        // input box, but no query starts until the check button is tapped.
        if (requestCode == 1) {
            if (resultCode == RESULT_OK) {
                if (data != null) {
                    String result = data.getStringExtra("result");
                    edtNum.setText(result);
                }
            }
        }
    }

    /**
     * Shows a full-width confirm sheet anchored to the bottom of the screen. With isTotal true it
     * wipes every stored record and the list; otherwise it deletes the record at position from
     * both the store and history, so position must then be a valid index into history.
     */
    public void showHistoryDialog(boolean isTotal, int position) {
        final Dialog dlg = new Dialog(this, R.style.dialog);
        View layout = getLayoutInflater().inflate(R.layout.dialog_picture, null);

        dlg.setContentView(layout, new LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.MATCH_PARENT,
                LinearLayout.LayoutParams.WRAP_CONTENT));
        WindowManager.LayoutParams lp = dlg.getWindow().getAttributes();
        lp.x = 0;
        lp.gravity = Gravity.BOTTOM;
        lp.width = WindowManager.LayoutParams.MATCH_PARENT;
        lp.height = WindowManager.LayoutParams.WRAP_CONTENT;
        dlg.onWindowAttributesChanged(lp);
        dlg.show();

        // The shared dialog layout is reused: its first text is hidden, text_photo becomes the
        // action button with a label matching the mode, and text_cance only closes the sheet.
        TextView txtViewFile = layout.findViewById(R.id.text_one);
        txtViewFile.setVisibility(View.GONE);
        TextView txtTakePhoto = layout.findViewById(R.id.text_photo);
        if (isTotal) {
            txtTakePhoto.setText("清空历史记录");
        } else {
            txtTakePhoto.setText("删除该历史记录");
        }
        TextView txtCancel = layout.findViewById(R.id.text_cance);

        layout.findViewById(R.id.text_photo).setOnClickListener(v -> {
            if (isTotal) {
                if (!LogisticsHistoryManager.getInstance().clear()) {
                    ToastUtil2.show("删除历史失败");
                }
                history.clear();
                adapter.notifyDataSetChanged();
            } else {
                // The store record is removed before the list entry; with these two lines swapped,
                // history.get(position) would name the following row.
                LogisticsHistoryManager.getInstance().delete(history.get(position));
                history.remove(position);
                adapter.notifyDataSetChanged();
            }
            dlg.dismiss();
        });

        layout.findViewById(R.id.text_cance).setOnClickListener(v -> dlg.dismiss());
    }


    @Override
    protected int getLayoutId() {
        return R.layout.activity_check;
    }

}
