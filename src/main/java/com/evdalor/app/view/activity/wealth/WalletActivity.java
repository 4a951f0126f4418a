/*
 * Wallet screen that shows the user's balance, accumulated subsidy and a second set of amounts,
 * and links to recharge, transfer and the detail screens. initData fires two requests whose
 * replies come back through handleMessage: 304 carries the Balance and 118 the money overview. The
 * loaded Balance is handed to the transfer screen. An EventBus subscription reloads the balance
 * when that screen posts refresh after a successful transfer; registering in onCreate is paired
 * with unregistering in onDestroy.
 */
package com.evdalor.app.view.activity.wealth;

import android.content.Intent;
import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.os.Message;
import android.support.annotation.Nullable;
import android.support.v7.app.ActionBar;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.robinhood.ticker.TickerView;
import com.evdalor.app.R;
import com.evdalor.app.model.entity.Balance;
import com.evdalor.app.model.entity.Login;
import com.evdalor.app.model.entity.wall.SearchEshopUserMoneyBean;
import com.evdalor.app.presenter.ItemRequest;
import com.evdalor.app.presenter.ShopRequest;
import com.evdalor.app.util.ToastUtil2;
import com.evdalor.app.view.activity.SwipeBackAppCompatActivity;

import java.util.HashMap;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

public class WalletActivity extends SwipeBackAppCompatActivity {
    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.btnRecharge)
    Button btnRecharge;
    @BindView(R.id.btnTransfer)
    Button btnTransfer;
    @BindView(R.id.tvBalance)
    TickerView tvBalance;
    @BindView(R.id.tvCommission)
    TextView tvCommission;

    @BindView(R.id.ConsumerGold)
    LinearLayout ConsumerGold;
    @BindView(R.id.ConsumerDetails)
    LinearLayout ConsumerDetails;
    @BindView(R.id.ly_e)
    LinearLayout lyE;
    @BindView(R.id.ly_subsidy)
    LinearLayout lySubsidy;
    @BindView(R.id.tv_c_gold)
    TextView tvCGold;
    @BindView(R.id.tv_c_e)
    TextView tvCE;

    @BindView(R.id.tv_subsidy)
    TextView tvSubsidy;

    private ItemRequest presenter;
    private ShopRequest userMoneyPresenter;
    /**
     * Replaced by the 304 reply; until then the transfer button passes the instance created here.
     */
    private Balance balance = new Balance();

    @Override
    protected int getLayoutId() {
        return R.layout.activity_wallet;
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The check avoids registering twice, which EventBus rejects with an exception.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
    }

    @Override
    protected void initData() {
        // One loading indicator covers both requests; handleMessage dismisses it on every reply,
        // so the first reply to arrive closes it.
        showLoading();
        HashMap<String, Object> map = new HashMap<>();
        map.put("token", Login.getInstance().getDATA().getToken());
        presenter = new ItemRequest(this, this);
        userMoneyPresenter = new ShopRequest(this, WalletActivity.this);
        presenter.getBalance(map);
        HashMap<String, Object> map1 = new HashMap<>();
        map1.put("token", Login.getInstance().getDATA().getToken());
        userMoneyPresenter.getEshopUserMoney(map1);
    }

    @Override
    public void setStatusBar() {
        // On API 21 and later, the layout draws behind a transparent status bar while the
        // navigation bar stays black.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            Window window = getWindow();
            window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS | WindowManager.LayoutParams.FLAG_TRANSLUCENT_NAVIGATION);
            window.getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LAYOUT_STABLE);
            window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
            window.setStatusBarColor(Color.TRANSPARENT);
            window.setNavigationBarColor(Color.BLACK);
        }
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        if (toolbar != null) {
            setSupportActionBar(toolbar);
            ActionBar supportActionBar = getSupportActionBar();
            if (supportActionBar != null) {
                //显示返回按钮
                supportActionBar.setDisplayHomeAsUpEnabled(true);
                supportActionBar.setDisplayShowTitleEnabled(false);
                supportActionBar.setHomeAsUpIndicator(R.mipmap.left_back_icon);
            }
        }
    }

    @Override
    protected void initListener() {
        super.initListener();
        ConsumerDetails.setOnClickListener(v -> {
            startActivity(new Intent(this, ConsumerDetailsActivity.class));
        });
        ConsumerGold.setOnClickListener(v -> {
            startActivity(new Intent(this, ConsumerGoldActivity.class));


        });
        btnRecharge.setOnClickListener(v -> startActivity(new Intent(this, RechargeActivity.class)));
        btnTransfer.setOnClickListener(v -> {
            Intent intent = new Intent(this, TransferActivity.class);
            // Balance goes as a Serializable extra under the key the transfer screen reads.
            intent.putExtra("Balance", balance);
            startActivity(intent);
        });


        lyE.setOnClickListener(v -> EIntegralActivity.start(this));

        lySubsidy.setOnClickListener(v -> {
            startActivity(new Intent(this, EshopGoldActivity.class));

        });
    }

    @Override
    public void handleMessage(int method, Message msg) {
        super.handleMessage(method, msg);
        if ((method == 304)) {
            // balance loaded
            balance = (Balance) msg.obj;
            // The balance value is set on the ticker view as plain text.
            tvBalance.setText(String.valueOf(balance.getDATA().getBalance()));
            tvCommission.setText(String.valueOf("累计补贴:￥" + balance.getDATA().getCommission()));
        } else if (method == 118) {
            // user money overview loaded
            SearchEshopUserMoneyBean dataMoneyBean = (SearchEshopUserMoneyBean) msg.obj;
            // Only a non-null bean with CODE 200 fills the three amount fields; anything else
            // shows a toast asking to contact the backend.
            if (dataMoneyBean != null && dataMoneyBean.getCODE() == 200) {
                tvCE.setText(dataMoneyBean.getDATA().getE_integral() + "");
                tvSubsidy.setText(dataMoneyBean.getDATA().getSubsidy_money() + "");
                tvCGold.setText("" + dataMoneyBean.getDATA().getBalance_c());
            } else
                ToastUtil2.show(this, "查不到用户的各种金额，请联系后台");
            dismissLoading();
        }
        // Runs for every message, including method ids not handled above.
        dismissLoading();
    }

    @Override
    public void handleMessageError(int method, String error) {
        super.handleMessageError(method, error);
        // Any failed request, whatever its method, shows its message and closes the loading
        // indicator.
        ToastUtil2.show( error);
        dismissLoading();
    }

    @Subscribe
    public void onEvent(String msg) {
        // Only the refresh event reloads, and only the balance request is repeated; the 118
        // overview keeps its earlier values.
        if (msg.equals("refresh")) {
            showLoading();
            HashMap<String, Object> map = new HashMap<>();
            map.put("token", Login.getInstance().getDATA().getToken());
            presenter.getBalance(map);
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Pairs with the registration in onCreate so the bus no longer holds this activity.
        EventBus.getDefault().unregister(this);
    }

}
