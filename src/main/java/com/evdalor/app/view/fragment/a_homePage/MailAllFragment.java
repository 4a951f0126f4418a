/*
 * Shows one tab of logistics orders and handles every action taken on its rows. When the tab
 * becomes visible, loadData reads the "type" argument (0 to 3) and asks DetailRequest for the
 * first page. Scrolling to the end fetches more rows and pull-to-refresh starts again from offset
 * 0. Each reply comes back through onSuccess or onFailure under a request code. MailAdapter calls
 * the public on... row methods, which save the row's index and bean, confirm with the user, then
 * send a request. Paying opens a balance and WeChat/Alipay sheet, then a security-code dialog.
 * EventBus events from other screens patch or reload the list.
 */
package com.evdalor.app.view.fragment.a_homePage;

import android.Manifest;
import android.annotation.SuppressLint;
import android.app.Dialog;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.util.Log;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.alipay.sdk.app.PayTask;
import com.tencent.mm.opensdk.modelpay.PayReq;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;
import com.evdalor.app.R;
import com.evdalor.app.presenter.DetailRequest;
import com.evdalor.app.application.MyApplication;
import com.evdalor.app.model.entity.CommonBean;
import com.evdalor.app.model.entity.Login;
import com.evdalor.app.model.entity.alipay.AuthResult;
import com.evdalor.app.model.entity.alipay.PayResult;
import com.evdalor.app.model.entity.logistics.DetailPaySucceedEvent;
import com.evdalor.app.model.entity.logistics.ExpressEvaluateEvent;
import com.evdalor.app.model.entity.logistics.GoodDetailEvent;
import com.evdalor.app.model.entity.logistics.InviteBeanEvent;
import com.evdalor.app.model.entity.logistics.LogisticsPaySucceedEvent;
import com.evdalor.app.model.entity.logistics.SearchOrderCursorBean;
import com.evdalor.app.model.entity.logistics.SearchUnpaidCursorBean;
import com.evdalor.app.model.entity.logistics.UpdateOredrBean;
import com.evdalor.app.model.entity.mainpage.CourierDetailsBean;
import com.evdalor.app.model.entity.mainpage.CourierShipperCodeBean;
import com.evdalor.app.model.entity.wall.SearchEshopUserMoneyBean;
import com.evdalor.app.model.entity.wall.ShoppingPay;
import com.evdalor.app.util.PayDialog.PayPasswordDialog;
import com.evdalor.app.util.WrapContentLinearLayoutManager;
import com.evdalor.app.util.PermissionUtil;
import com.evdalor.app.util.PreferenceUtil;
import com.evdalor.app.util.ToastUtil2;
import com.evdalor.app.util.DateUtil;
import com.evdalor.app.view.activity.home.CheckReasonActivity;
import com.evdalor.app.view.activity.home.ExpressDetailActivity;
import com.evdalor.app.view.activity.home.ExpressEvaluateActivity;
import com.evdalor.app.view.activity.home.MailOldActivity;
import com.evdalor.app.view.activity.me.ChangeSafetyPSActivity;
import com.evdalor.app.view.adapter.MailAdapter;
import com.evdalor.app.view.fragment.BaseFragment;

import java.text.DecimalFormat;
import java.text.DecimalFormatSymbols;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 物流
 */

public class MailAllFragment extends BaseFragment implements PayPasswordDialog.PayPasswordListener {
    /**
     * Filled from the Login singleton in loadData. Until then they hold the defaults 0 and null.
     * Every request after that sends this token.
     */
    private int userId;
    private String token;
    /**
     * Index in orderList of the row last acted on. Every row action sets it, and later replies,
     * event handlers and refreshAfterPay remove or patch the row at this index, so it must still
     * point at that row when the reply arrives.
     */
    private int position;

    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.bland_ll)
    LinearLayout blandLl;
    /**
     * Keeps the Unbinder from the last bind in onCreateView. onDestroyView releases it.
     */
    Unbinder unbinder;

    /**
     * Created anew on every loadData call and given this fragment, so its replies arrive in
     * onSuccess and onFailure.
     */
    private DetailRequest orderPresenter;
    private MailAdapter orderAdapter;
    /**
     * Inflated once and reused by every confirm dialog. showConfirmDialog sets new texts and
     * listeners on each call.
     */
    private View dialogView;
    private Bundle arguments;

    /**
     * Raw list shared with the adapter. Replies 231 add SearchOrderCursorBean.DATABean items and
     * replies 248/249 add SearchUnpaidCursorBean.DATABean items, so each row method casts to the
     * type its tab holds.
     */
    private List orderList = new ArrayList<>();

    /**
     * Rows chosen by the last action: the unpaid kind is used on tab 3, the order kind on tabs 1
     * and 2. Replies and dialogs read them later.
     */
    private SearchUnpaidCursorBean.DATABean unpaidOrderBean;
    private SearchOrderCursorBean.DATABean orderBean;
    /**
     * Kept from reply 201 until reply 225, which passes both into the tracking screen.
     */
    private CourierDetailsBean courierDetails;

    @BindView(R.id.swipeRefreshLayout)
    SwipeRefreshLayout swipeRefreshLayout;

    /**
     * Stays true for a load started by setUserVisibleHint. The list handlers then skip the "no
     * more data" toast. Refreshes set it to false so an empty reply does show the toast.
     */
    boolean isFirstLoad = true;
    /**
     * Paging cursor, not a count: it holds the id of the last row received. For example, a page
     * whose last row has id 48 makes the next page request start from 48.
     */
    private int offset = 0;
    private int pageSize = 10;
    /**
     * Picks the list query: 0 uses getUnpaidCursorNext, 1 and 2 use getOrderCursorByState with that number, 3 uses
     * getUnpaidCursor. It also picks which bean the pay, delete and tracking paths read.
     */
    public int fragmentType;

    /**
     * Built lazily once in showConfirmDialog and reused for every confirmation.
     */
    AlertDialog alertDialog;
    //微信支付需要
    private PayReq payReq;
    /**
     * Created in onCreate without an app id. The 239 reply registers the server's app id before
     * the payment request is sent.
     */
    IWXAPI wxApi;

    //支付
    private DecimalFormat priceFormat;
    private CheckBox ejinfenCheckBox;           //e金分
    private CheckBox consumptionCheckBox;       //消费金
    private CheckBox subsidyCheckBox;          //补贴
    private CheckBox balanceCheckBox;         //余额
    private LinearLayout wechatLayout;      //微信支付
    private CheckBox wechatCheckBox;        //微信支付CheckBox
    private LinearLayout alipayLayout;      //支付宝支付
    private CheckBox alipayCheckBox;        //支付宝支付CheckBox
    private TextView submitButton;  //提交
    /**
     * Fixed order of the six pay choices. onPasswordInput sends index+1 of each checked box, so
     * the four balances give 1 to 4, WeChat gives 5 and Alipay gives 6. Reordering this array
     * changes what the server is told.
     */
    private CheckBox[] payCheckBoxes;
    /**
     * A new sheet is built on every showPayDialog call. Only the back image and the submit button
     * close it.
     */
    private Dialog payDialog;
    public PayPasswordDialog payPasswordDialog;

    /**
     * Created when the fragment is constructed, so it handles messages on the main looper.
     * payByAlipay posts its background result here with what = 1 so the toast and list update run
     * on the UI thread.
     */
    @SuppressLint("HandlerLeak")
    private Handler messageHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case 1: {
                    // msg.obj is the result map that PayTask.payV2 returned in payByAlipay.
                    PayResult payResult = new PayResult((Map<String, String>) msg.obj);
                    String resultInfo = payResult.getResult();
                    String resultStatus = payResult.getResultStatus();
                    // 判断resultStatus 为9000则代表支付成功
                    if (TextUtils.equals(resultStatus, "9000")) {
                        ToastUtil2.show("支付成功");
                        // Patches or removes the row at position, the row whose pay sheet was
                        // opened.
                        refreshAfterPay();
                    } else {
                        ToastUtil2.show("支付失败");
                    }
                    break;
                }
                // Parses an AuthResult from the map in msg.obj and only shows a toast. The list is
                // left unchanged.
                case 2: {
                    @SuppressWarnings("unchecked")
                    AuthResult authResult = new AuthResult((Map<String, String>) msg.obj, true);
                    String resultStatus = authResult.getResultStatus();
                    // 判断resultStatus 为“9000”且result_code
                    // 为“200”则代表授权成功
                    if (TextUtils.equals(resultStatus, "9000") && TextUtils.equals(authResult.getResultCode(), "200")) {
                        Toast.makeText(getContext(), "授权成功\n" + String.format("authCode:%s", authResult.getAuthCode()), Toast.LENGTH_SHORT).show();
                    } else {
                        // 其他状态值则为授权失败
                        Toast.makeText(getContext(), "授权失败" + String.format("authCode:%s", authResult.getAuthCode()), Toast.LENGTH_SHORT).show();
                    }
                    break;
                }
                default:
                    break;
            }
        }
    };

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The subscription lasts from onCreate to onDestroy, so the @Subscribe methods below can
        // run whenever the fragment exists, not only while it is visible.
        EventBus.getDefault().register(this);
        // Formats every amount with exactly two decimals, e.g. 12.5 becomes "12.50".
        priceFormat = new DecimalFormat("0.00", new DecimalFormatSymbols(Locale.US));
        wxApi = WXAPIFactory.createWXAPI(getActivity(), null);
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        try {
            // rootView is inherited and kept across view recreation, so the adapter, list and
            // listeners are set up only once, on the first inflate.
            if (rootView == null) {
                rootView = inflater.inflate(R.layout.fragment_mail_order, container, false);
                ButterKnife.bind(this, rootView);
                initViews();
            }
            ButterKnife.bind(this, rootView);
        } catch (Exception e) {
            e.printStackTrace();
        }
        // This last bind is the one whose Unbinder is kept. Any exception from inflating or
        // initViews is printed rather than thrown.
        unbinder = ButterKnife.bind(this, rootView);
        return rootView;
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        // Each time the tab becomes visible it asks for a fresh first page. Setting hasLoaded
        // makes the reply clear the old rows before adding new ones, offset goes back to 0, and
        // isFirstLoad suppresses the "no more data" toast.
        super.setUserVisibleHint(isVisibleToUser);
        if (isVisibleToUser) {
            loadData();
            isFirstLoad = true;
            offset = 0;
            hasLoaded = true;
        }
    }

    /**
     * Reads the tab type, builds MailAdapter with this fragment as the target of its row
     * callbacks, and sets up scroll paging and pull-to-refresh.
     */
    private void initViews() {
        arguments = getArguments();
        if (arguments != null) {
            fragmentType = arguments.getInt("type");
        }
        orderAdapter = new MailAdapter(getActivity(), orderList, fragmentType, this);
        // layoutManager is an inherited field. It is replaced here with a
        // WrapContentLinearLayoutManager.
        layoutManager = new WrapContentLinearLayoutManager(getContext(), LinearLayoutManager.VERTICAL, false);
        recyclerView.setLayoutManager(layoutManager);
        recyclerView.setAdapter(orderAdapter);

        //刷新指示器颜色
        swipeRefreshLayout.setColorSchemeResources(R.color.colorAccent);
        // Moves the refresh spinner down 48dp, converted to pixels for the screen: at a density of
        // 3 that is 144 px.
        swipeRefreshLayout.setProgressViewOffset(false, 0, (int) TypedValue.applyDimension(
                TypedValue.COMPLEX_UNIT_DIP, 48, getResources().getDisplayMetrics()));

        // Paging: onScrolled keeps pageIndex (inherited) at the last visible position. When
        // scrolling stops on the last item and isCancelable is true, the next page is requested
        // from offset. With 10 rows, the last visible index 9 gives 9 + 1 == 10 and triggers the
        // request.
        recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
                if (newState == RecyclerView.SCROLL_STATE_IDLE &&
                        pageIndex + 1 == orderAdapter.getItemCount() &&
                        isCancelable) {

                    if (fragmentType == 0) {
                        orderPresenter.getUnpaidCursorNext(token, offset, pageSize);
                    } else if (fragmentType == 1) {
                        orderPresenter.getOrderCursorByState(token, 1, offset, pageSize);
                    } else if (fragmentType == 2) {
                        orderPresenter.getOrderCursorByState(token, 2, offset, pageSize);
                    } else if (fragmentType == 3) {
                        orderPresenter.getUnpaidCursor(token, offset, pageSize);
                    }
                    // The spinner stays on until onSuccess or onFailure turns it off.
                    swipeRefreshLayout.setRefreshing(true);
                }
            }

            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                // Casts to LinearLayoutManager, which holds because the manager set in initViews
                // is a WrapContentLinearLayoutManager.
                pageIndex = ((LinearLayoutManager) recyclerView.getLayoutManager()).findLastVisibleItemPosition();
            }
        });
        // Pull-to-refresh always asks from offset 0 and sets hasLoaded so the reply replaces the
        // list. isFirstLoad = false lets an empty reply show the "no more data" toast.
        swipeRefreshLayout.setOnRefreshListener(() -> {
            if (fragmentType == 0) {
                orderPresenter.getUnpaidCursorNext(token, 0, pageSize);
            } else if (fragmentType == 1) {
                orderPresenter.getOrderCursorByState(token, 1, 0, pageSize);
            } else if (fragmentType == 2) {
                orderPresenter.getOrderCursorByState(token, 2, 0, pageSize);
            } else if (fragmentType == 3) {
                orderPresenter.getUnpaidCursor(token, 0, pageSize);
            }
            hasLoaded = true;
            isFirstLoad = false;
        });
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    /**
     * Builds a new presenter, rereads the tab type and the login token and id, then sends this
     * tab's first-page query. Login.getInstance().getDATA() is dereferenced directly, so login
     * data must already exist.
     */
    private void loadData() {
        orderPresenter = new DetailRequest(this, getContext());
        arguments = getArguments();
        if (arguments != null) {
            fragmentType = arguments.getInt("type");
        }
        Log.e("type", fragmentType + "页");
        // Cached here so that later paging, refresh and action requests all send the same token.
        token = Login.getInstance().getDATA().getToken();
        userId = Login.getInstance().getDATA().getId();
        if (fragmentType == 0) {
            orderPresenter.getUnpaidCursorNext(token, 0, pageSize);
        } else if (fragmentType == 1) {
            orderPresenter.getOrderCursorByState(token, 1, 0, pageSize);
        } else if (fragmentType == 2) {
            orderPresenter.getOrderCursorByState(token, 2, 0, pageSize);
        } else if (fragmentType == 3) {
            orderPresenter.getUnpaidCursor(token, 0, pageSize);
        }
    }

    /**
     * Closes the loading dialog, reports the error and stops the spinner. For 231 and 249 it
     * clears hasLoaded, so the next list reply appends instead of clearing. Both branches show the
     * same toast.
     */
    @Override
    public void onFailure(int requestType, String message) {
        super.onFailure(requestType, message);
        if (loadingDialog != null && loadingDialog.isShowing()) {
            loadingDialog.dismiss();
        }
        if (requestType == 231) {
            if (hasLoaded) {
                hasLoaded = false;
                ToastUtil2.show("获取数据失败");
            } else {
                ToastUtil2.show("获取数据失败");
            }
        } else if (requestType == 249) {
            if (hasLoaded) {
                hasLoaded = false;
                ToastUtil2.show("获取数据失败");
            } else {
                ToastUtil2.show("获取数据失败");
            }
        } else if (requestType == 239) {
            // For 239 the message goes into the password dialog, so the user can retry the code
            // there. payPasswordDialog exists only after submitPayment has run.
            payPasswordDialog.showError(message);
        } else {
            ToastUtil2.show(message);
        }

        // ButterKnife nulls bound views on unbind, so a failure arriving after onDestroyView would
        // find this field null.
        if (swipeRefreshLayout != null) {
            swipeRefreshLayout.setRefreshing(false);
        }
    }

    /**
     * Dispatches on the request code. List replies (231, 248, 249) rebuild or extend orderList,
     * single-row actions remove the row at position, 201/225 chain into the tracking screen, 240
     * opens the pay sheet and 239 finishes payment.
     */
    @Override
    public void onSuccess(int requestType, Message message) {
        super.onSuccess(requestType, message);
        List<SearchOrderCursorBean.DATABean> listBeen;
        if (loadingDialog != null && loadingDialog.isShowing()) {
            loadingDialog.dismiss();
        }
        if (swipeRefreshLayout != null) {
            swipeRefreshLayout.setRefreshing(false);
        }
        // If hasLoaded is set (first page or refresh), offset is reset and the list cleared before
        // appending. An empty page turns paging off, and outside the first load it shows a toast.
        // Otherwise paging stays on and offset becomes the last row's id.
        if (requestType == 231) {
            SearchOrderCursorBean orderCursorBean = (SearchOrderCursorBean) message.obj;
            listBeen = orderCursorBean.getDATA();
            if (hasLoaded) {
                hasLoaded = false;
                offset = 0;
                orderList.clear();
                orderAdapter.notifyDataSetChanged();
            }
            if (listBeen == null || listBeen.size() == 0) {
                isCancelable = false;
                if (!isFirstLoad) {
                    ToastUtil2.show("没有更多数据了");
                }
            } else {
                isCancelable = true;
                int insertStart = orderList.size();
                orderList.addAll(listBeen);
                orderAdapter.notifyItemRangeInserted(insertStart, listBeen.size());
                // Cursor for the next page. For example, rows with ids 57 down to 48 leave offset
                // at 48.
                offset = listBeen.get(listBeen.size() - 1).getId();
            }
            // Shows the blank placeholder only when the adapter has no rows left after this reply.
            if (blandLl != null) {
                blandLl.setVisibility(orderAdapter.getItemCount() > 0 ? View.GONE : View.VISIBLE);
            }
        } else if (requestType == 234) {
            ToastUtil2.show(((CommonBean) message.obj).getMESSAGE());
            orderList.remove(position);
            if (orderList.size() <= 0) {
                blandLl.setVisibility(View.VISIBLE);
            } else {
                blandLl.setVisibility(View.GONE);
            }
            orderAdapter.notifyDataSetChanged();
        } else if (requestType == 237) {
            ToastUtil2.show(((CommonBean) message.obj).getMESSAGE());
            orderList.remove(position);
            if (orderList.size() <= 0) {
                blandLl.setVisibility(View.VISIBLE);
            } else {
                blandLl.setVisibility(View.GONE);
            }
            orderAdapter.notifyDataSetChanged();
        } else if (requestType == 236) {
            ToastUtil2.show(((CommonBean) message.obj).getMESSAGE());
            orderList.remove(position);
            if (orderList.size() <= 0) {
                blandLl.setVisibility(View.VISIBLE);
            } else {
                blandLl.setVisibility(View.GONE);
            }
            orderAdapter.notifyDataSetChanged();
        } else if (requestType == 233) {
            ToastUtil2.show(((CommonBean) message.obj).getMESSAGE());
            orderList.remove(position);
            if (orderList.size() <= 0) {
                blandLl.setVisibility(View.VISIBLE);
            } else {
                blandLl.setVisibility(View.GONE);
            }
            orderAdapter.notifyDataSetChanged();
        } else if (requestType == 201) {
            courierDetails = (CourierDetailsBean) message.obj;
            loadingDialog.show();
            orderPresenter.getCourierShipperCode(orderBean.getReturn_order_on());
        } else if (requestType == 225) {
            // Opens ExpressDetailActivity only when the reply carries data. It passes the stored
            // courierDetails, this header bean and the return order number of orderBean.
            CourierShipperCodeBean courierShipperCodeBean = (CourierShipperCodeBean) message.obj;
            if (courierShipperCodeBean != null) {
                Intent trackIntent = new Intent(getContext(), ExpressDetailActivity.class);
                trackIntent.putExtra("datas", courierDetails);
                trackIntent.putExtra("headDatas", courierShipperCodeBean);
                trackIntent.putExtra("courierNumber", orderBean.getReturn_order_on());
                this.startActivity(trackIntent);
            }
        } else if (requestType == 240) {
            SearchEshopUserMoneyBean bean = (SearchEshopUserMoneyBean) message.obj;
            if (fragmentType == 1) {
                showPayDialog(Double.toString(orderBean.getExpress_price()), bean);
            } else if (fragmentType == 3) {
                showPayDialog(Double.toString(unpaidOrderBean.getExpress_price()), bean);
            }
        } else if (requestType == 239) {
            ShoppingPay pay = (ShoppingPay) message.obj;
            payPasswordDialog.close();
            if (pay.getType() == 0) {
                ToastUtil2.show(pay.getMESSAGE());
                refreshAfterPay();
            } else if (pay.getType() == 1) {
                wxApi.registerApp(pay.getDATA1().getAppid());
                // These preferences are read back in getPaySucceedEvent. "pageNum" makes only the
                // tab that started the payment react, and "notice" = "false" makes it patch the
                // row rather than reload.
                PreferenceUtil.putString("weixintm", "logistics");
                PreferenceUtil.putString("pageNum", "" + fragmentType);
                PreferenceUtil.putString("notice", "false");
                startWechatPay(pay);
            } else if (pay.getType() == 2) {
                payByAlipay(pay.getDATA2());
            }
        } else if (requestType == 243) {
            ToastUtil2.show(((CommonBean) message.obj).getMESSAGE());
            orderList.remove(position);
            if (orderList.size() <= 0) {
                blandLl.setVisibility(View.VISIBLE);
            } else {
                blandLl.setVisibility(View.GONE);
            }
            orderAdapter.notifyDataSetChanged();
        } else if (requestType == 248) {
            SearchUnpaidCursorBean unpaidCursorBean = (SearchUnpaidCursorBean) message.obj;
            List<SearchUnpaidCursorBean.DATABean> beanList = unpaidCursorBean.getDATA();
            if (hasLoaded) {
                hasLoaded = false;
                offset = 0;
                orderList.clear();
                orderAdapter.notifyDataSetChanged();
            }
            if (beanList == null || beanList.size() == 0) {
                if (!isFirstLoad) {
                    ToastUtil2.show("没有更多数据了");
                }
            } else {
                int insertStart = orderList.size();
                orderList.addAll(beanList);
                orderAdapter.notifyItemRangeInserted(insertStart, beanList.size());
                offset = beanList.get(beanList.size() - 1).getId();
                // For example, a full 10-row page keeps scroll paging on and a 7-row page turns it off.
                if (beanList.size() == pageSize) {
                    isCancelable = true;
                } else {
                    isCancelable = false;
                }
            }
            if (blandLl != null) {
                blandLl.setVisibility(orderAdapter.getItemCount() > 0 ? View.GONE : View.VISIBLE);
            }
        } else if (requestType == 249) {
            SearchUnpaidCursorBean unpaidCursorBean = (SearchUnpaidCursorBean) message.obj;
            List<SearchUnpaidCursorBean.DATABean> orderCursorBean = unpaidCursorBean.getDATA();
            if (hasLoaded) {
                hasLoaded = false;
                offset = 0;
                orderList.clear();
                orderAdapter.notifyDataSetChanged();
            }
            if (orderCursorBean == null || orderCursorBean.size() == 0) {
                isCancelable = false;
                if (!isFirstLoad) {
                    ToastUtil2.show("没有更多数据了");
                }
            } else {
                isCancelable = true;
                int insertStart = orderList.size();
                orderList.addAll(orderCursorBean);
                orderAdapter.notifyItemRangeInserted(insertStart, orderCursorBean.size());
                offset = orderCursorBean.get(orderCursorBean.size() - 1).getId();

                if (orderCursorBean.size() == pageSize) {
                    isCancelable = true;
                } else {
                    isCancelable = false;
                }
            }
            if (blandLl != null) {
                blandLl.setVisibility(orderAdapter.getItemCount() > 0 ? View.GONE : View.VISIBLE);
            }
        }
    }

    /**
     * 微信支付
     */
    private void startWechatPay(ShoppingPay pay) {
        // Copies the server-signed fields into a WeChat PayReq. Only packageValue is fixed on the
        // client. The result arrives later as a LogisticsPaySucceedEvent, not here.
        payReq = new PayReq();
        payReq.appId = pay.getDATA1().getAppid();        //APPID
        payReq.partnerId = pay.getDATA1().getPartnerid();    //商户号
        payReq.prepayId = pay.getDATA1().getPrepayid();    //预支付交易会话ID
        payReq.packageValue = "Sign=" + "WXPay";        //扩展字段 固定值Sign=WXPay
        payReq.nonceStr = pay.getDATA1().getNoncestr();    //随机字符串
        payReq.timeStamp = String.valueOf(pay.getDATA1().getTimestamp());    //时间戳
        payReq.sign = pay.getDATA1().getSign();        //签名
        sendWechatRequest(payReq);
    }

    /**
     * 发送请求调起微信支付
     */
    private void sendWechatRequest(PayReq payReq) {
        // Sends the request to WeChat and shows the loading dialog for 2 seconds. The dismiss runs
        // on a Handler bound to the calling thread's looper.
        Log.i("进来没有--》》", "sendPayReq");
        wxApi.sendReq(payReq);
        loadingDialog.show();
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                loadingDialog.dismiss();
            }
        }, 2000);
    }

    /**
     * 支付宝支付(服务器端已生成订单信息)
     *
     * @param orderInfo 服务器端返回的订单信息
     */
    public void payByAlipay(final String orderInfo) {
        // PayTask.payV2 blocks until the Alipay flow ends, so it runs on a new thread. The second
        // argument asks the SDK to show its own loading view, and the result map is posted to
        // messageHandler as what = 1.
        Runnable payRunnable = new Runnable() {

            @Override
            public void run() {
                // getActivity() is read on the worker thread, so the fragment must still be
                // attached when the thread starts.
                PayTask alipay = new PayTask(getActivity());
                Map<String, String> result = alipay.payV2(orderInfo, true);
                Log.i("msp", result.toString());

                Message msg = new Message();
                msg.what = 1;
                msg.obj = result;
                messageHandler.sendMessage(msg);
            }
        };

        // 在子线程中调用
        Thread payThread = new Thread(payRunnable);
        payThread.start();
    }

    /**
     * 邀请事件刷新
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void InviteBeanEvent(InviteBeanEvent event) {
        // Only tab 0 reacts. It turns on the spinner, asks for the first page and sets the
        // flags so that the list reply replaces the rows and may show the "no more data"
        // toast.
        if (fragmentType == 0) {
            swipeRefreshLayout.setRefreshing(true);
            orderPresenter.getUnpaidCursorNext(token, 0, pageSize);
            hasLoaded = true;
            isFirstLoad = false;
        }
    }

    /**
     * 详情页返回刷新
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void GoodDetailEvent(GoodDetailEvent event) {
        // Acts only when the event's page state matches this tab. A position of -1 means reload,
        // which always sends getOrderCursorByState with 1. Any other position removes that row directly.
        if (fragmentType == event.getPageState()) {
            if (event.getPosition() == -1) {
                swipeRefreshLayout.setRefreshing(true);
                orderPresenter.getOrderCursorByState(token, 1, 0, pageSize);
                hasLoaded = true;
                isFirstLoad = false;
            } else {
                orderList.remove(event.getPosition());
                if (orderList.size() <= 0) {
                    blandLl.setVisibility(View.VISIBLE);
                } else {
                    blandLl.setVisibility(View.GONE);
                }
                orderAdapter.notifyDataSetChanged();
            }
        }
    }

    /**
     * 订单更新刷新
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void updateOrder(UpdateOredrBean event) {
        // Only tab 2 reacts. A position of -1 reloads tab 2's list. Any other value removes the
        // row at this fragment's stored position, not the event's.
        if (fragmentType == 2) {
            if (event.getPosition() == -1) {
                swipeRefreshLayout.setRefreshing(true);
                orderPresenter.getOrderCursorByState(token, 2, 0, pageSize);
                hasLoaded = true;
                isFirstLoad = false;
            } else {
                orderList.remove(position);
                if (orderList.size() <= 0) {
                    blandLl.setVisibility(View.VISIBLE);
                } else {
                    blandLl.setVisibility(View.GONE);
                }
                orderAdapter.notifyDataSetChanged();
            }
        }
    }

    /**
     * 评价返回刷新
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void ExpressEvaluateEvent(ExpressEvaluateEvent event) {
        // Copies the new rating fields onto the row at position, which onEvaluate set before
        // opening ExpressEvaluateActivity. The cast holds because tab 2 rows come from reply 231.
        if (fragmentType == 2) {
            SearchOrderCursorBean.DATABean bean = (SearchOrderCursorBean.DATABean) orderList.get(position);
            bean.setIs_evaluate(event.getIs_evaluate());
            bean.setStar_level(event.getStar_level());
            bean.setService_feeling(event.getService_feeling());
            bean.setService_label(event.getService_label());
            orderAdapter.notifyDataSetChanged();
        }
    }

    /**
     * 用来接收支付成功后的结果
     * 微信支付，当前页面支付界面
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void getPaySucceedEvent(LogisticsPaySucceedEvent event) {
        // Reacts only on the tab recorded in "pageNum" when WeChat pay started. "notice" = "false"
        // patches the row in place. Any other value reloads: tab 1 with getOrderCursorByState, every other
        // tab with getUnpaidCursor.
        if (PreferenceUtil.getString("pageNum", "").equals("" + fragmentType)) {
            if (PreferenceUtil.getString("notice", "false").equals("false")) {
                refreshAfterPay();
            } else {
                if (fragmentType == 1) {
                    swipeRefreshLayout.setRefreshing(true);
                    orderPresenter.getOrderCursorByState(token, 1, 0, pageSize);
                    hasLoaded = true;
                    isFirstLoad = false;
                } else {
                    swipeRefreshLayout.setRefreshing(true);
                    orderPresenter.getUnpaidCursor(token, 0, pageSize);
                    hasLoaded = true;
                    isFirstLoad = false;
                }

            }
        }
    }

    /**
     * 详情页支付成功回调
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void DetailPaySucceedEvent(DetailPaySucceedEvent event) {
        // Acts only when the event's pager number matches this tab. A position of -1 reloads the
        // first page. Otherwise refreshAfterPay uses this fragment's stored position, not the
        // event's.
        if (event.getPagerNum() == fragmentType) {
            if (event.getPosition() == -1) {
                if (fragmentType == 1) {
                    swipeRefreshLayout.setRefreshing(true);
                    orderPresenter.getOrderCursorByState(token, 1, 0, pageSize);
                    hasLoaded = true;
                    isFirstLoad = false;
                } else {
                    swipeRefreshLayout.setRefreshing(true);
                    orderPresenter.getUnpaidCursor(token, 0, pageSize);
                    hasLoaded = true;
                    isFirstLoad = false;
                }
            } else {
                refreshAfterPay();
            }
        }
    }

    /**
     * 支付回调刷新
     */
    private void refreshAfterPay() {
        // Tab 1 marks the row at position as paid in place, with price-difference state 2, pay
        // status 1 and the current time. Tab 3 removes the row. Every tab then redraws the whole
        // list.
        if (fragmentType == 1) {
            SearchOrderCursorBean.DATABean bean1 = (SearchOrderCursorBean.DATABean) orderList.get(position);
            bean1.setPri_diff_state(2);
            bean1.setPay_status(1);
            Double express_price = bean1.getExpress_price();
            bean1.setPri_diff_time(DateUtil.getCurrentTime());
        } else if (fragmentType == 3) {
            orderList.remove(position);
            if (orderList.size() <= 0) {
                if (orderList.size() <= 0) {
                    blandLl.setVisibility(View.VISIBLE);
                } else {
                    blandLl.setVisibility(View.GONE);
                }
            }
        }
        orderAdapter.notifyDataSetChanged();
    }

    /**
     * Called from MailAdapter. Saves the row, then confirms with dialog type 1, whose confirm
     * button only shows a toast.
     */
    public void onAcceptInvite(int position) {
        this.position = position;
        unpaidOrderBean = (SearchUnpaidCursorBean.DATABean) orderList.get(position);
        showConfirmDialog(1, "是否接受邀请?");
    }

    /**
     * Confirms with type 2, which sends revokeExpressOrder with the row's order id.
     */
    public void onCancelUnpaidOrder(int position) {
        this.position = position;
        unpaidOrderBean = (SearchUnpaidCursorBean.DATABean) orderList.get(position);
        showConfirmDialog(2, "是否撤销订单?");
    }

    /**
     * Picks the bean by tab; on other tabs the previous selection is kept. The loading dialog is
     * closed by whichever handler receives the reply.
     */
    public void queryExpress(int position) {
        this.position = position;
        if (fragmentType == 1) {
            orderBean = (SearchOrderCursorBean.DATABean) orderList.get(position);
        } else if (fragmentType == 3) {
            unpaidOrderBean = (SearchUnpaidCursorBean.DATABean) orderList.get(position);
        }
        loadingDialog.show();
        orderPresenter.searchLogisticsUserMoney(token);
    }

    /**
     * Confirms with type 3, which sends cancelExpressOrder with the row's id.
     */
    public void onCancelOrder(int position) {
        this.position = position;
        orderBean = (SearchOrderCursorBean.DATABean) orderList.get(position);
        showConfirmDialog(3, "是否取消订单?");
    }

    /**
     * Confirms with type 4, which sends confirmGetGoods with the row's order id.
     */
    public void onCompleteOrder(int position) {
        this.position = position;
        orderBean = (SearchOrderCursorBean.DATABean) orderList.get(position);
        showConfirmDialog(4, "是否完成订单?");
    }

    /**
     * Opens the rating screen with the row and its index. The result comes back as an
     * ExpressEvaluateEvent and is applied at the stored position.
     */
    public void onEvaluate(int position) {
        this.position = position;
        orderBean = (SearchOrderCursorBean.DATABean) orderList.get(position);
        Intent evaluateIntent = new Intent(getContext(), ExpressEvaluateActivity.class);
        evaluateIntent.putExtra("searchOrderDataBean", orderBean);
        evaluateIntent.putExtra("position", position);
        startActivity(evaluateIntent);
    }

    /**
     * Shows the refusal reason text of the selected row on CheckReasonActivity.
     */
    public void onShowRefusal(int position) {
        this.position = position;
        orderBean = (SearchOrderCursorBean.DATABean) orderList.get(position);
        Intent refusalIntent = new Intent(getContext(), CheckReasonActivity.class);
        refusalIntent.putExtra("content", orderBean.getRefusal_reason());
        startActivity(refusalIntent);
    }

    /**
     * Confirms with type 5, which opens MailOldActivity in modification mode with this row.
     */
    public void onModifyOrder(int position) {
        this.position = position;
        orderBean = (SearchOrderCursorBean.DATABean) orderList.get(position);
        showConfirmDialog(5, "是否修改订单?");
    }

    /**
     * Stores the bean that matches the tab. Type 6 repeats the same tab check when it picks the id
     * to send.
     */
    public void onDeleteOrder(int position) {
        this.position = position;
        if (fragmentType == 3) {
            unpaidOrderBean = (SearchUnpaidCursorBean.DATABean) orderList.get(position);
        } else if (fragmentType == 2) {
            orderBean = (SearchOrderCursorBean.DATABean) orderList.get(position);
        }
        showConfirmDialog(6, "是否删除订单?");
    }

    /**
     * Sends no confirmation dialog: it requests straight away with the row's return order number
     * and the flag 2.
     */
    public void onRemindShipment(int position) {
        this.position = position;
        orderBean = (SearchOrderCursorBean.DATABean) orderList.get(position);
        loadingDialog.show();
        orderPresenter.getCourierDetails(orderBean.getReturn_order_on(), 2);
    }

    /**
     * Confirms with type 7, which asks for the CALL_PHONE permission and then dials the row's
     * phone.
     */
    public void onCallContact(int position) {
        this.position = position;
        orderBean = (SearchOrderCursorBean.DATABean) orderList.get(position);
        showConfirmDialog(7, "是否拨打联系人电话?");
    }

    /**
     * One view and one AlertDialog serve every confirmation. The listeners are set again on each
     * call, so the confirm button always acts on the latest type. Confirm runs the action only
     * while the dialog is showing, then dismisses it.
     */
    private void showConfirmDialog(int type, String content) {
        if (dialogView == null) {
            dialogView = LayoutInflater.from(getActivity()).inflate(R.layout.version_dialog, null, false);
        }
        TextView title = (TextView) dialogView.findViewById(R.id.tv_title);
        title.setVisibility(View.GONE);

        TextView context = (TextView) dialogView.findViewById(R.id.tv_hint);
        TextView confirm = (TextView) dialogView.findViewById(R.id.btnOK);
        confirm.setText("确定");
        context.setText(content);
        // Opaque dark grey in ARGB form.
        context.setTextColor(0xff333333);

        dialogView.findViewById(R.id.btnCancel).setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                if (alertDialog != null && alertDialog.isShowing()) {
                    alertDialog.dismiss();
                }
            }
        });
        confirm.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                if (alertDialog != null && alertDialog.isShowing()) {
                    if (type == 1) {
                        ToastUtil2.show("邀请已取消");
                    } else if (type == 2) {
                        loadingDialog.show();
                        // Long.parseLong throws NumberFormatException if the order id is not a
                        // plain number.
                        orderPresenter.revokeExpressOrder(userId, token, Long.parseLong(unpaidOrderBean.getOrder_id()));
                    } else if (type == 3) {
                        loadingDialog.show();
                        orderPresenter.cancelExpressOrder(token, orderBean.getId());
                    } else if (type == 4) {
                        loadingDialog.show();
                        orderPresenter.confirmGetGoods(token, orderBean.getOrder_id());
                    } else if (type == 5) {
                        Intent modifyIntent = new Intent(getContext(), MailOldActivity.class);
                        modifyIntent.putExtra("dataBean", orderBean);
                        modifyIntent.putExtra("modification", 1);
                        startActivity(modifyIntent);
                    } else if (type == 6) {
                        loadingDialog.show();
                        if (fragmentType == 2) {
                            orderPresenter.deleteExpressOrder(token, orderBean.getId());
                        } else if (fragmentType == 3) {
                            orderPresenter.deleteExpressOrder(token, unpaidOrderBean.getId());
                        }
                    } else if (type == 7) {
                        // Request code 4 goes to PermissionUtil. onRequestPermissionsResult
                        // forwards the system result to it, and it then calls onGranted or
                        // onDenied.
                        PermissionUtil.requestPermissions(getActivity(), 4, new String[]{Manifest.permission.CALL_PHONE},
                                new PermissionUtil.PermissionCallback() {
                                    @Override
                                    public void onGranted() {
                                        callPhone(orderBean.getPhone());
                                    }

                                    @Override
                                    public void onDenied() {
                                        PermissionUtil.handlePermissionDenied(getActivity());
                                    }
                                });
                    }
                }
                alertDialog.dismiss();
            }
        });

        // Built once and made non-cancelable, so back presses and outside taps do not close it.
        // The user must press one of the two buttons.
        if (alertDialog == null) {
            alertDialog = new AlertDialog.Builder(getContext(), R.style.loading_dialog).create();
            alertDialog.setCancelable(false);
        }
        alertDialog.setView(dialogView);
        alertDialog.show();
        alertDialog.setCanceledOnTouchOutside(false);
    }

    /**
     * ACTION_CALL dials without further confirmation and needs CALL_PHONE, which the type 7 path
     * requests first.
     */
    private void callPhone(String phoneNumber) {
        Intent intent = new Intent(Intent.ACTION_CALL, Uri.parse("tel:" + phoneNumber));
        startActivity(intent);
    }

    /**
     * Hands the result to PermissionUtil first so the pending callback from showConfirmDialog can
     * run.
     */
    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        PermissionUtil.onRequestPermissionsResult(requestCode, permissions, grantResults);
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
    }

    /**
     * Builds the bottom pay sheet. It shows the four balances, lets the user tick any of them plus
     * one of WeChat or Alipay, recomputes the split on every change, and starts with submit
     * disabled. remainingAmount starts at the full price.
     */
    public void showPayDialog(String price, SearchEshopUserMoneyBean bean) {
        payDialog = new Dialog(getActivity(), R.style.ActionSheetDialogStyle);
        remainingAmount = Double.parseDouble(price);
        View contentView = LayoutInflater.from(getContext()).inflate(R.layout.dialog_eshop_pay_layout, null);
        ImageView back = (ImageView) contentView.findViewById(R.id.back_img);                      //返回
        TextView payMoney = (TextView) contentView.findViewById(R.id.pay_money);              //支付金额
        TextView eShopLine = (TextView) contentView.findViewById(R.id.eShop_line);
        RelativeLayout ejinfnRl = (RelativeLayout) contentView.findViewById(R.id.ejinfen_rl);
        ejinfnRl.setVisibility(View.GONE);
        RelativeLayout consumeRl = (RelativeLayout) contentView.findViewById(R.id.Consumption_rl);
        RelativeLayout subsidyRl = (RelativeLayout) contentView.findViewById(R.id.eShop_rl);
        RelativeLayout balanceRl = (RelativeLayout) contentView.findViewById(R.id.balance_rl);
        ejinfenCheckBox = (CheckBox) contentView.findViewById(R.id.ejinfen_optional);             //e金分
        TextView ejinfenBalance = (TextView) contentView.findViewById(R.id.ejinfen_gold);
        consumptionCheckBox = (CheckBox) contentView.findViewById(R.id.Consumption_optional);      //消费金
        TextView consumptionBalance = (TextView) contentView.findViewById(R.id.Consumption_gold);
        subsidyCheckBox = (CheckBox) contentView.findViewById(R.id.eShop_optional);               //补贴
        TextView eShopBalance = (TextView) contentView.findViewById(R.id.eShop_gold);
        balanceCheckBox = (CheckBox) contentView.findViewById(R.id.balance_optional);             //余额
        TextView balanceBalance = (TextView) contentView.findViewById(R.id.balance_gold);
        wechatLayout = (LinearLayout) contentView.findViewById(R.id.layout_wechat);        //微信支付
        wechatCheckBox = (CheckBox) contentView.findViewById(R.id.checkbox_wechat);
        alipayLayout = (LinearLayout) contentView.findViewById(R.id.layout_alipay);        //支付宝支付
        alipayCheckBox = (CheckBox) contentView.findViewById(R.id.checkbox_alipay);
        submitButton = (TextView) contentView.findViewById(R.id.btn_submit);  //提交
        payMoney.setText("应付合计:" + price);
        // The e-points value is the points count times the unit price, e.g. 150 × 0.1 = 15.0,
        // shown as "15.00".
        double ejinfenGold = bean.getDATA().getE_integral() * bean.getDATA().getIntegral_price();
        String ejinfenG = priceFormat.format(ejinfenGold);
        ejinfenBalance.setText(ejinfenG);
        consumptionBalance.setText(priceFormat.format(bean.getDATA().getBalance_c()));
        eShopBalance.setText(priceFormat.format(bean.getDATA().getSubsidy_money()));
        balanceBalance.setText(priceFormat.format(bean.getDATA().getBalance()));
        // Parsed back from the rounded text, so the amount deducted equals the amount shown.
        double ejinfen = Double.parseDouble(ejinfenG);
        double consumption = bean.getDATA().getBalance_c();
        double subsidy = bean.getDATA().getSubsidy_money();
        double balance = bean.getDATA().getBalance();
        // These arrays share one index order (e-points, consumption, subsidy, balance).
        // updatePayAmounts and the zero-balance loop rely on weappChecks[i], weappUser[i],
        // texts[i] and layouts[i] describing the same balance.
        CheckBox[] payTypes = {wechatCheckBox, alipayCheckBox};
        CheckBox[] weappChecks = {ejinfenCheckBox, consumptionCheckBox, subsidyCheckBox, balanceCheckBox};
        payCheckBoxes = new CheckBox[]{ejinfenCheckBox, consumptionCheckBox, subsidyCheckBox, balanceCheckBox, wechatCheckBox, alipayCheckBox};
        double[] weappUser = {ejinfen, consumption, subsidy, balance};
        TextView[] texts = {ejinfenBalance, consumptionBalance, eShopBalance, balanceBalance};
        RelativeLayout[] layouts = {ejinfnRl, consumeRl, subsidyRl, balanceRl};
        // A zero consumption balance cannot be ticked. The loop further down applies the same rule
        // to all four balances.
        if (consumption == 0) {
            consumptionCheckBox.setClickable(false);
        }
        /*******************控件点击监听******************/
        ejinfnRl.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (ejinfenCheckBox.isChecked()) {
                    ejinfenCheckBox.setChecked(false);
                } else {
                    ejinfenCheckBox.setChecked(true);
                }
            }
        });
        // Tapping anywhere on a balance row toggles its checkbox, which then fires
        // updatePayAmounts through the listeners below.
        consumeRl.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (consumptionCheckBox.isChecked()) {
                    consumptionCheckBox.setChecked(false);
                } else {
                    consumptionCheckBox.setChecked(true);
                }
            }
        });
        subsidyRl.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (subsidyCheckBox.isChecked()) {
                    subsidyCheckBox.setChecked(false);
                } else {
                    subsidyCheckBox.setChecked(true);
                }
            }
        });
        balanceRl.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (balanceCheckBox.isChecked()) {
                    balanceCheckBox.setChecked(false);
                } else {
                    balanceCheckBox.setChecked(true);
                }
            }
        });
        wechatLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (wechatCheckBox.isChecked()) {
                    wechatCheckBox.setChecked(false);
                } else {
                    wechatCheckBox.setChecked(true);
                }
            }
        });
        alipayLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (alipayCheckBox.isChecked()) {
                    alipayCheckBox.setChecked(false);
                } else {
                    alipayCheckBox.setChecked(true);
                }
            }
        });
        // Any balance toggle recomputes the split, the remaining total and whether WeChat/Alipay
        // and submit are enabled.
        ejinfenCheckBox.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                updatePayAmounts(weappChecks, weappUser, texts, price, payMoney, payTypes);
            }
        });
        consumptionCheckBox.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                updatePayAmounts(weappChecks, weappUser, texts, price, payMoney, payTypes);
            }
        });
        subsidyCheckBox.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                updatePayAmounts(weappChecks, weappUser, texts, price, payMoney, payTypes);
            }
        });
        balanceCheckBox.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                updatePayAmounts(weappChecks, weappUser, texts, price, payMoney, payTypes);
            }
        });
        // Ticking WeChat unticks Alipay, so at most one outside method is chosen. Unticking leaves
        // submit enabled only if some balance is ticked, and updateSubmitState then makes the
        // final decision.
        wechatCheckBox.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                boolean enableSubmit = false;
                if (isChecked) {
                    alipayCheckBox.setChecked(false);
                    enableSubmit = true;
                } else {
                    alipayCheckBox.setClickable(true);
                    for (CheckBox checkBox : weappChecks) {
                        if (checkBox.isChecked()) {
                            enableSubmit = true;
                        }
                    }
                }
                updateSubmitState(submitButton, enableSubmit);
            }
        });

        // Mirrors the WeChat listener: ticking Alipay clears WeChat, and unticking falls back to
        // the ticked balances.
        alipayCheckBox.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                boolean enableSubmit = false;
                if (isChecked) {
                    wechatCheckBox.setChecked(false);
                    enableSubmit = true;
                } else {
                    wechatCheckBox.setClickable(true);
                    for (CheckBox checkBox : weappChecks) {
                        if (checkBox.isChecked()) {
                            enableSubmit = true;
                        }
                    }
                }
                updateSubmitState(submitButton, enableSubmit);
            }
        });
        // Balances of exactly 0 disable both the row and its checkbox, so they can never be part
        // of the payment.
        for (int i = 0; i < weappUser.length; i++) {
            if (weappUser[i] == 0) {
                layouts[i].setClickable(false);
                weappChecks[i].setClickable(false);
            }
        }
        // Anchors the sheet to the bottom edge at full width, with its height set by its content.
        payDialog.setContentView(contentView);
        // 获取Dialog所在的窗体
        Window dialogWindow = payDialog.getWindow();
        // 设置Dialog从窗体底部弹出
        dialogWindow.setGravity(Gravity.BOTTOM);
        // 获得窗体的属性
        WindowManager.LayoutParams lp = dialogWindow.getAttributes();
        lp.y = 0;// 设置Dialog距离底部的距离
        lp.width = WindowManager.LayoutParams.MATCH_PARENT;
        lp.height = WindowManager.LayoutParams.WRAP_CONTENT;
        // 将属性设置给窗体
        dialogWindow.setAttributes(lp);
        // Back presses cannot close the sheet. Only the back image or a valid submit does.
        payDialog.setCancelable(false);
        payDialog.show();
        back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                payDialog.dismiss();
            }
        });
        submitButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                final IWXAPI wxapi=WXAPIFactory.createWXAPI(MyApplication.appContext,null);
                wxapi.registerApp("app_id");
                if(wxapi.isWXAppInstalled()){
                    wxapi.getWXAppSupportAPI();
                }
                // payCheckBoxes[4] is WeChat. Choosing it without WeChat installed keeps the sheet
                // open. Otherwise the sheet closes and the security-code dialog opens.
                if (payCheckBoxes[4].isChecked() && !MyApplication.getInstance().isWeChatInstalled(MyApplication.appContext)) {
                    ToastUtil2.show("请先安装微信");
                } else {
                    payDialog.dismiss();
                    submitPayment();
                }
            }
        });
        // Submit stays disabled until a selection passes updateSubmitState.
        submitButton.setClickable(false);
    }

    /**
     * Amount still owed after the ticked balances. It can go negative when they exceed the price.
     * updateSubmitState reads it to decide whether an outside method is needed.
     */
    private double remainingAmount;

    /**
     * Walks the balances in array order and subtracts each ticked one from the price. A ticked row
     * shows the negative amount it covers; once the total is covered, that row shows only the part
     * it covered and every later balance is unticked.
     */
    private void updatePayAmounts(CheckBox[] payCheckBoxs, double[] integralPricess, TextView[] textViews, String price, TextView payMoney, CheckBox[] payTypes) {
        boolean enableSubmit = false;
        remainingAmount = Double.parseDouble(price);
        double lastRemaining;
        for (int i = 0; i < payCheckBoxs.length; i++) {
            if (payCheckBoxs[i].isChecked()) {
                enableSubmit = true;
                lastRemaining = remainingAmount;
                // Example: price 30 with consumption 20 and balance 50 ticked. After consumption
                // 10 is left, so that row shows -20.00. Then 10 - 50 = -40, so the balance row
                // shows -10.00, the lastRemaining value.
                remainingAmount -= integralPricess[i];
                if (remainingAmount > 0) {
                    textViews[i].setText(priceFormat.format(-integralPricess[i]));
                } else {
                    // When the first balance alone covers the price, its row shows the whole
                    // price, e.g. -30.00.
                    if (i > 0) {
                        textViews[i].setText(priceFormat.format(-lastRemaining));
                    } else {
                        textViews[i].setText(priceFormat.format(-Double.parseDouble(price)));
                    }
                    // Unticking later boxes fires their listeners, which re-enter this method and
                    // recompute from the start.
                    for (int j = i + 1; j < payCheckBoxs.length; j++) {
                        payCheckBoxs[j].setChecked(false);
                        textViews[j].setText("可用" + priceFormat.format(integralPricess[j]));
                    }
                }
            } else {
                textViews[i].setText("可用" + priceFormat.format(integralPricess[i]));
            }
        }
        // If something is still owed, WeChat and Alipay are unlocked. If the balances cover
        // everything, both are unticked and locked, and the display shows 0.00 even when
        // remainingAmount is negative.
        if (remainingAmount > 0) {
            payMoney.setText("还需支付:" + priceFormat.format(remainingAmount));
            updateCheckBoxes(payTypes, true);
        } else {
            payMoney.setText("还需支付:" + priceFormat.format(0));
            updateCheckBoxes(payTypes, false);
        }
        if (wechatCheckBox.isChecked() || alipayCheckBox.isChecked()) {
            enableSubmit = true;
        }
        updateSubmitState(submitButton, enableSubmit);
    }

    /**
     * With clickable true, both outside rows and boxes are unlocked. With false, the ticked
     * outside box is cleared and both are locked. The loop repeats this once per box, which gives
     * the same final state.
     */
    private void updateCheckBoxes(CheckBox[] payTypes, boolean clickable) {
        for (CheckBox checkbox : payTypes) {
            if (clickable) {
                if (!checkbox.isChecked()) {
                    if (checkbox.equals(wechatCheckBox)) {
                        if (wechatCheckBox.isChecked()) {
                            alipayCheckBox.setChecked(false);
                        }
                    } else if (checkbox.equals(alipayCheckBox)) {
                        if (alipayCheckBox.isChecked()) {
                            wechatCheckBox.setChecked(false);
                        }
                    }
                }
                wechatLayout.setClickable(true);
                alipayLayout.setClickable(true);
                wechatCheckBox.setClickable(true);
                alipayCheckBox.setClickable(true);
            } else {
                if (!checkbox.isChecked()) {
                    checkbox.setChecked(false);
                }
                if (wechatCheckBox.isChecked()) {
                    wechatCheckBox.setChecked(false);
                } else if (alipayCheckBox.isChecked()) {
                    alipayCheckBox.setChecked(false);
                }
                wechatLayout.setClickable(false);
                alipayLayout.setClickable(false);
                wechatCheckBox.setClickable(false);
                alipayCheckBox.setClickable(false);
            }
        }
    }

    /**
     * If the balances cover the price, the button follows enableSubmit. Otherwise it is enabled
     * only when WeChat or Alipay is ticked. Background 01 marks it enabled and 03 disabled.
     */
    private void updateSubmitState(TextView submitButton, boolean enableSubmit) {
        if (remainingAmount <= 0) {
            if (enableSubmit) {
                submitButton.setClickable(true);
                submitButton.setBackgroundResource(R.drawable.submit_btn_bg_01);
            } else {
                submitButton.setClickable(false);
                submitButton.setBackgroundResource(R.drawable.submit_btn_bg_03);
            }
        } else if (wechatCheckBox.isChecked() || alipayCheckBox.isChecked()) {
            submitButton.setClickable(true);
            submitButton.setBackgroundResource(R.drawable.submit_btn_bg_01);
        } else {
            submitButton.setClickable(false);
            submitButton.setBackgroundResource(R.drawable.submit_btn_bg_03);
        }
    }

    /**
     * A new dialog is built on every submit with this fragment as its listener. The entered code
     * comes back through onPasswordInput.
     */
    private void submitPayment() {
        payPasswordDialog = new PayPasswordDialog(getContext(), "输入安全码", this);
        payPasswordDialog.show();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Matches the register call in onCreate. After this no event handler can touch the
        // fragment.
        EventBus.getDefault().unregister(this);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Nulls the ButterKnife-bound views. rootView is still kept for the next onCreateView.
        unbinder.unbind();
    }

    /**
     * Sends the ticked pay choices and the entered code for the selected row. An empty code only
     * shows a toast and keeps the dialog open.
     */
    @Override
    public void onPasswordInput(String password) {
        Map<String, String> map = new HashMap<>();
        if (!TextUtils.isEmpty(password)) {

            // Builds the 1-based indexes of the ticked boxes in payCheckBoxes. For example,
            // consumption (2) plus WeChat (5) gives "2,5,", and the trailing comma is removed
            // below.
            StringBuffer stringBuffer = new StringBuffer();
            for (int i = 0; i < payCheckBoxes.length; i++) {
                if (payCheckBoxes[i].isChecked()) {
                    stringBuffer.append((i + 1) + ",");
                }
            }
            // Needs at least one ticked box. With none the buffer is empty and deleteCharAt(-1)
            // throws.
            stringBuffer.deleteCharAt(stringBuffer.length() - 1);
            String type = stringBuffer.toString();
            loadingDialog.show();
            // The order id comes from orderBean on tab 1 and from unpaidOrderBean on tab 3. The
            // 239 handlers in onSuccess and onFailure then close the dialog or show the error
            // inside it.
            if (fragmentType == 1) {
                orderPresenter.payOrderByWallet(token, type, "物流/快递支付", "", password, orderBean.getOrder_id() + "");
            } else if (fragmentType == 3) {
                orderPresenter.payOrderByWallet(token, type, "物流/快递支付", "", password, unpaidOrderBean.getOrder_id() + "");
            }
        } else {
            ToastUtil2.show("安全码不能为空");
        }
    }

    @Override
    public void onPasswordCancel() {
        // Closes the security-code dialog. The pay sheet was already dismissed before it opened,
        // so the payment is abandoned.
        payPasswordDialog.cancel();
    }

    @Override
    public void onForgetPassword() {
        // Opens the screen where the user sets a security code, for users who have none.
        ChangeSafetyPSActivity.start(getContext());
    }
}
