/*
 * Lets the user pick one company from a list fetched for a sender and a recipient, and sends the
 * choice back through EventBus. initData reads state, sender_id and recip_id from the intent and
 * asks RangeCountRequest for the companies. Results come back in handleMessage, which appends them
 * to dataList and builds the SelectableEnterpriseAdapter. selectItem keeps username and
 * enterpriseUserId in step with the chosen row, and the submit button posts both in an
 * ExpressageAndPriceMessageEvent and closes the screen.
 */
package com.evdalor.app.view.activity.home;

import android.os.Bundle;
import android.os.Message;
import android.support.v7.app.ActionBar;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.widget.TextView;

import butterknife.BindView;

import com.evdalor.app.R;
import com.evdalor.app.presenter.RangeCountRequest;
import com.evdalor.app.model.entity.Login;
import com.evdalor.app.model.entity.logistics.ExpressageAndPriceMessageEvent;
import com.evdalor.app.model.entity.logistics.LogisticsGetEnterpriseBean;
import com.evdalor.app.util.ToastUtil2;
import com.evdalor.app.view.activity.SwipeBackAppCompatActivity;
import com.evdalor.app.view.adapter.SelectableEnterpriseAdapter;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

/*
报价
 */
public class MailPriceActivity extends SwipeBackAppCompatActivity {
    /**
     * Ids read from the intent and sent with the request; each is 0 when absent.
     */
    private int senderId = 0, recipId = 0;
    /**
     * Id of the chosen company, or 0 when none is chosen; posted together with username on submit.
     */
    public int enterpriseUserId;
    @BindView(R.id.expressage_rv)
    RecyclerView expressageRv;
    @BindView(R.id.submit_tv)
    TextView submitTv;

    @BindView(R.id.txtTitle)
    TextView txtTitle;
    @BindView(R.id.toolbar)
    Toolbar toolbar;

    private RangeCountRequest presenter;
    private SelectableEnterpriseAdapter adapter;
    /**
     * Reduced in initData to 1 or 0 before it is sent; initView also reads it to pick the title.
     */
    int state;


    @Override
    protected void initData() {

        enterpriseUserId = 0;
        dataList = new ArrayList<>();
        state = getIntent().getIntExtra("state", -1);
        senderId = getIntent().getIntExtra("sender_id", 0);
        recipId = getIntent().getIntExtra("recip_id", 0);

        presenter = new RangeCountRequest(this, this);
        // Only 1 is kept; -1, 2 or any other value becomes 0.
        if (state == 1) {
            state = 1;
        } else {
            state = 0;
        }
        // Sends the logged-in user's token; the reply arrives in handleMessage or onRequestError.
        presenter.getLogisticsEnterprise(Login.getInstance().getDATA().getToken(), state, senderId, recipId);
    }

    /**
     * Rows shown by the adapter; selectItem reads from it by index.
     */
    private ArrayList<LogisticsGetEnterpriseBean.DATABean> dataList;
    public boolean selected = false;
    /**
     * Default label meaning optional, restored whenever the selection is cleared.
     */
    public String username = "非必选";

    @Override
    public void onRequestError(int flag, String msg) {
        super.onRequestError(flag, msg);
        // The loading indicator is dismissed on failure as well as on success.
        dismissLoading();
        if (msg != null) {
            ToastUtil2.show(msg);
        }
    }

    @Override
    public void handleMessage(int flag, Message message) {
        super.handleMessage(flag, message);
        dismissLoading();
        switch (flag) {
            // New rows are added after any earlier ones rather than replacing them; an empty reply
            // leaves the list unshown.
            case 227:
                LogisticsGetEnterpriseBean bean = (LogisticsGetEnterpriseBean) message.obj;
                if (bean != null && bean.getDATA().size() > 0) {
                    dataList.addAll(bean.getDATA());
                    showExpressages(dataList);
                }
                break;
        }
    }

    @Override
    protected int getLayoutId() {

        return R.layout.activity_mail_price;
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
        // State 2 titles the screen logistics company; any other value gives courier company.
        if (state == 2) {
            txtTitle.setText("物流公司");
        } else {
            txtTitle.setText("快递公司");
        }
        setupListeners();
    }

    private void setupListeners() {
        submitTv.setOnClickListener(view -> {
            // Posts whatever selectItem last stored, or the defaults if nothing was picked.
            EventBus.getDefault().post(new ExpressageAndPriceMessageEvent(username, enterpriseUserId));
            finish();
        });
    }

    /**
     * Builds a fresh adapter over the list each time results arrive and hands it this activity.
     */
    private void showExpressages(List<LogisticsGetEnterpriseBean.DATABean> dataList) {
        expressageRv.setFocusable(false);
        expressageRv.setLayoutManager(new LinearLayoutManager(this));
        adapter = new SelectableEnterpriseAdapter(this, dataList);
        expressageRv.setAdapter(adapter);
    }

    /**
     * position indexes dataList; -1 resets the choice to the defaults.
     */
    public void selectItem(int position) {
        if (position != -1) {
            username = dataList.get(position).getUsername();
            enterpriseUserId = dataList.get(position).getEnterpriseUserId();
        } else {
            username = "非必选";
            enterpriseUserId = 0;
        }
    }
}
