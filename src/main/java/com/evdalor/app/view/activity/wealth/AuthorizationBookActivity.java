/*
 * Shows a partner contract as a PDF and leads on to signing or payment. initData reads the
 * contract id, price and partner flags from the intent. For a valid id it downloads the contract
 * into a temp file in external storage, and PdfDownloadCallback displays the file once it arrives.
 * handleMessage reacts to request results: code 205 opens a bottom sheet for choosing subsidy
 * and/or balance to cover the price, and code 206 moves on to signature capture. The bottom sheet
 * enables its submit button only when the checked sources cover the price, then asks for a
 * security code.
 */
package com.evdalor.app.view.activity.wealth;

import okhttp3.Request;
import okhttp3.Response;
import okhttp3.Call;

import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.os.Environment;
import android.os.Message;
import android.support.annotation.Nullable;
import android.support.v7.app.ActionBar;
import android.support.v7.widget.Toolbar;
import android.text.format.Formatter;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.github.barteksc.pdfviewer.PDFView;
import com.github.barteksc.pdfviewer.listener.OnLoadCompleteListener;
import com.github.barteksc.pdfviewer.listener.OnPageChangeListener;
import com.evdalor.app.R;
import com.evdalor.app.model.entity.Login;
import com.evdalor.app.model.entity.treasure.ContractConfirmInfoBean;
import com.evdalor.app.model.entity.treasure.SearchUserMoneyBean;
import com.evdalor.app.presenter.NoticeOrderRequest;
import com.evdalor.app.util.PayDialog.PayPasswordDialog;
import com.evdalor.app.util.ToastUtil2;
import com.evdalor.app.view.activity.SwipeBackAppCompatActivity;
import com.evdalor.app.view.activity.home.SignActivity;
import com.evdalor.app.view.activity.me.ChangeSafetyPSActivity;
import com.evdalor.app.view.fragment.contract.SignatureUserActivity;

import java.io.File;
import java.text.DecimalFormat;
import java.util.List;

public class AuthorizationBookActivity extends SwipeBackAppCompatActivity implements OnLoadCompleteListener, OnPageChangeListener, PayPasswordDialog.PayPasswordListener {
    @BindView(R.id.txtTitle)
    TextView txtTitle;
    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.pdfView)
    PDFView pdfView;
    @BindView(R.id.btnConsent)
    Button btnConsent;

    /**
     * Page index given to defaultPage when the PDF is loaded; onPageChanged keeps it up to date.
     */
    Integer currentPage = 0;
    /**
     * 合同id
     */
    private int contractId;
    private String token;
    /**
     * 订单价格
     */
    private String orderPriceText;
    /**
     * 订单价格
     */
    private double orderPrice;
    /**
     * Money amounts are shown with two decimals, while the subsidy balance uses six.
     */
    private DecimalFormat moneyFormat;
    private DecimalFormat subsidyFormat;
    /**
     * 余额（目前已选择支付）
     */
    private double remainingAmount;
    /**
     * Collects the 1-based indexes of the checked payment sources, each followed by a comma; it is
     * emptied each time the dialog opens.
     */
    private StringBuffer selectedIndexes;
    /**
     * 目前选中的支付方式
     */
    private String selectedMethods;
    /**
     * Both values are read from the intent only to be passed on to SignActivity.
     */
    private int partnerPercent=0;
    private boolean percentFlag=false;
    private Dialog bottomDialog;
    private PayPasswordDialog passwordDialog;
    NoticeOrderRequest contractHelper;

    @Override
    protected void initData() {
        moneyFormat = new DecimalFormat("0.00");
        subsidyFormat = new DecimalFormat("0.000000");
        // Any exception while reading the login token is swallowed, and token stays null.
        try {
            token = Login.getInstance().getDATA().getToken();
        } catch (Exception e) {
        }
        // -1 marks a missing "cid" extra, and in that case no download starts.
        contractId = getIntent().getIntExtra("cid", -1);
        orderPriceText = getIntent().getStringExtra("order_price");
        percentFlag = getIntent().getBooleanExtra("PERCENT", false);
        partnerPercent=getIntent().getIntExtra("PARTNERPERCENT", 0);
        contractHelper = new NoticeOrderRequest(this, this);
        if (contractId != -1) {
            showLoading();
            // The API base URL comes from a system property, with a fixed default when it is not
            // set.
            String url = System.getProperty("evdalor.api.base", "https://shop.example/") + "Mall/partnerContract/show_word.do?cid=" + contractId;
            // The directory and file name set here must match the path rebuilt in
            // PdfDownloadCallback.onResponse, because that path is what gets displayed.
            PdfDownloadCallback callback = new PdfDownloadCallback(Environment.getExternalStorageDirectory() + "/temp", "展示的合同.pdf");
            com.lzy.okhttputils.OkHttpUtils.get(url).tag(this)
                    .execute(callback);
        }
    }

    @Override
    public void onRequestError(int what, String message) {
        super.onRequestError(what, message);
        hideLoading();
        // Code 206 is the security-code step, so its error goes to the open password dialog
        // instead of a toast.
        if (what == 206) {
            passwordDialog.showErrorMessage(message);
        } else {
            ToastUtil2.show(message);
        }
    }

    @Override
    public void handleMessage(int what, Message msg) {
        super.handleMessage(what, msg);
        hideLoading();
        //获取现金余额情况
        if (what == 205) {
            SearchUserMoneyBean bean = (SearchUserMoneyBean) msg.obj;
            showPayDialog(bean);
        } else if (what == 206) {
            // Code 206 means the code was accepted: the password dialog closes and the returned
            // order number is passed, with the contract id, to the signature screen, which is
            // started for a result with request code 1.
            passwordDialog.close();
            ContractConfirmInfoBean bean = (ContractConfirmInfoBean) msg.obj;
            Intent intent = new Intent(this, SignatureUserActivity.class);
            intent.putExtra("cid", contractId);
            intent.putExtra("order_sn", bean.getDATA());
            startActivityForResult(intent, 1);
        }
    }

    /**
     * Opens the downloaded file at currentPage; this activity receives page changes and the
     * load-complete callback.
     */
    private void showPdf(String path) {
        pdfView
                .fromFile(new File(path))
                .defaultPage(currentPage)
                .onPageChange(this)
                .enableAnnotationRendering(true)
                .onLoad(this)
                .scrollHandle(new com.github.barteksc.pdfviewer.scroll.DefaultScrollHandle(this))
                .spacing(10)
                .load();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_authorization_book;
    }

    @Override
    protected void initViews(Bundle savedInstanceState) {
        if (toolbar != null) {
            setSupportActionBar(toolbar);
            ActionBar actionBar = getSupportActionBar();
            if (actionBar != null) {
                // 给左上角图标的左边加上一个返回的图标
                actionBar.setDisplayHomeAsUpEnabled(true);
                // 不显示标题文字
                actionBar.setDisplayShowTitleEnabled(false);
                // 如果不加这句代码，使用默认箭头图标
                actionBar.setHomeAsUpIndicator(R.mipmap.back_btn_black);
            }

        }
        txtTitle.setText("成为事业合伙人");
    }

    @Override
    protected void setListeners() {
        super.setListeners();
        // Consent goes to SignActivity with the contract id, price text and partner flags, and
        // this screen is then finished so back does not return to it.
        btnConsent.setOnClickListener(v -> {
            SignActivity.start(this,contractId,orderPriceText,percentFlag,partnerPercent);
            AuthorizationBookActivity.this.finish();
        });
    }

    /**
     * 支付余额
     *
     * @param bean
     */
    private void showPayDialog(SearchUserMoneyBean bean) {
        // A new dialog and view are built on each call, and orderPrice and remainingAmount are
        // reset from orderPriceText, which must parse as a double.
        View view;
        bottomDialog = new Dialog(this, R.style.ActionSheetDialogStyle);
        view = LayoutInflater.from(this).inflate(R.layout.bottom_authorization_dialog, null);
        if (selectedIndexes == null) {
            selectedIndexes = new StringBuffer();
        }
        selectedIndexes.delete(0, selectedIndexes.length());
        //余额情况
        orderPrice = Double.parseDouble(orderPriceText);
        remainingAmount = orderPrice;

        /************控件初始化***************/
        ImageView imgClose = view.findViewById(R.id.imgClose);
        TextView txtMoney = view.findViewById(R.id.txtMoney);
        Button btnCommit = view.findViewById(R.id.btnCommit);
        LinearLayout eshop_gold_ll = view.findViewById(R.id.eshop_gold_ll);
        LinearLayout balance_ll = view.findViewById(R.id.balance_ll);

        CheckBox checkbox_eshop_gold = view.findViewById(R.id.checkbox_eshop_gold);
        TextView eshop_gold_tv = view.findViewById(R.id.eshop_gold_tv);
        CheckBox checkbox_alipay = view.findViewById(R.id.checkbox_alipay);
        TextView balance_tv = view.findViewById(R.id.balance_tv);

        eshop_gold_tv.setText("可用" + subsidyFormat.format(bean.getDATA().getSubsidy_money()));
        balance_tv.setText("可用" + moneyFormat.format(bean.getDATA().getBalance()));
        txtMoney.setText("应付总额:￥" + moneyFormat.format(orderPrice));

        // These arrays are parallel: index 0 is the subsidy row and index 1 the balance row, and
        // the 1-based index written into selectedIndexes comes from this order.
        CheckBox[] checkBoxes = {checkbox_eshop_gold, checkbox_alipay};
        double[] balance = {bean.getDATA().getSubsidy_money(), bean.getDATA().getBalance()};
        LinearLayout[] ll = {eshop_gold_ll, balance_ll};
        TextView[] textViews = {eshop_gold_tv, balance_tv};
        imgClose.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                bottomDialog.dismiss();
            }
        });

        //事件监听
        eshop_gold_ll.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (checkbox_eshop_gold.isChecked()) {
                    checkbox_eshop_gold.setChecked(false);
                } else {
                    checkbox_eshop_gold.setChecked(true);
                }
            }
        });
        balance_ll.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (checkbox_alipay.isChecked()) {
                    checkbox_alipay.setChecked(false);
                } else {
                    checkbox_alipay.setChecked(true);
                }
            }
        });
        //判断购物券和余额
        for (int i = 0; i < balance.length; i++) {
            // Runs after the row click listeners are set, because setOnClickListener makes a view
            // clickable; a source with zero or negative balance then becomes untappable.
            if (balance[i] <= 0) {
                ll[i].setClickable(false);
            } else {
                ll[i].setClickable(true);
            }
            checkBoxes[i].setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
                @Override
                public void onCheckedChanged(CompoundButton compoundButton, boolean b) {
                    updateSubmitState(checkBoxes, balance, orderPrice, btnCommit);
                }
            });
        }


        /*******************具体实现**********************/
        bottomDialog.setContentView(view);
        Window window = bottomDialog.getWindow();
        window.setGravity(Gravity.BOTTOM);
        WindowManager.LayoutParams layoutParams = window.getAttributes();
        layoutParams.y = 0;
        layoutParams.width = WindowManager.LayoutParams.MATCH_PARENT;
        layoutParams.height = WindowManager.LayoutParams.WRAP_CONTENT;
        window.setAttributes(layoutParams);
        bottomDialog.setCancelable(true);
        bottomDialog.show();
        /**************按钮点击监听********************/
        btnCommit.setOnClickListener(v -> {
            for (int i = 0; i < checkBoxes.length; i++) {
                if (checkBoxes[i].isChecked()) {
                    selectedIndexes.append(i + 1).append(",");
                }
            }
            selectedMethods = selectedIndexes.deleteCharAt(selectedIndexes.length() - 1).toString();
            bottomDialog.dismiss();
            passwordDialog = new PayPasswordDialog(this, "输入安全码", this);
            passwordDialog.show();
        });
        // Set after setOnClickListener, which would otherwise leave the button clickable; submit
        // stays disabled until updateSubmitState finds the price covered.
        btnCommit.setClickable(false);


    }

    @Override
    public void onPasswordInput(String password) {
        // An empty code only shows a toast; nothing else is done with the input here.
        if (password.equals("")) {
            ToastUtil2.show("安全码不能为空");
            return;
        }
    }

    /**
     * Dismisses the password dialog when the user cancels.
     */
    @Override
    public void onPasswordCancel() {
        passwordDialog.cancel();
    }

    /**
     * Opens the screen for changing the security code.
     */
    @Override
    public void onForgetPassword() {
        ChangeSafetyPSActivity.start(this);
    }

    /**
     * 更新提交按钮的状态：支付/写未支付
     *
     * @param checkBoxes
     * @param balance
     * @param submitBtn
     */
    private void updateSubmitState(CheckBox[] checkBoxes, double[] balance, double orderPrice, Button submitBtn) {
        // Subtracts each checked source in array order. For example, with price 100, subsidy 60
        // and balance 50 both checked, 100 - 60 = 40 and then 40 - 50 = -10, so submit is enabled.
        remainingAmount = orderPrice;//初始值为应付总额
        for (int i = 0; i < checkBoxes.length; i++) {
            if (checkBoxes[i].isChecked()) {
                remainingAmount -= balance[i];
                // Once the price is covered, later sources are unchecked: with subsidy 120, 100 -
                // 120 = -20, so the balance box is cleared. That setChecked(false) fires its
                // listener and reruns this method with the new state.
                if (remainingAmount <= 0) {
                    for (int j = i + 1; j < checkBoxes.length; j++) {
                        checkBoxes[j].setChecked(false);
                    }
                }
            }
        }
        //余额未付清，按钮状态为未付费，反之
        if (remainingAmount > 0) {
            submitBtn.setClickable(false);
            submitBtn.setBackgroundResource(R.drawable.submit_btn_bg_02);
        } else {
            submitBtn.setClickable(true);
            submitBtn.setBackgroundResource(R.drawable.submit_btn_bg_01);
        }
    }

    /**
     * Logs the PDF metadata and its outline once loading finishes.
     */
    @Override
    public void loadComplete(int nbPages) {
        com.shockwave.pdfium.PdfDocument.Meta meta = pdfView.getDocumentMeta();
        Log.e("TAG", "title = " + meta.getTitle());
        Log.e("TAG", "author = " + meta.getAuthor());
        Log.e("TAG", "subject = " + meta.getSubject());
        Log.e("TAG", "keywords = " + meta.getKeywords());
        Log.e("TAG", "creator = " + meta.getCreator());
        Log.e("TAG", "producer = " + meta.getProducer());
        Log.e("TAG", "creationDate = " + meta.getCreationDate());
        Log.e("TAG", "modDate = " + meta.getModDate());

        printOutline(pdfView.getTableOfContents(), "-");
    }

    /**
     * page is zero-based, so the title shows page + 1. For example, page 0 of 5 gives " 1 / 5",
     * with a leading space from the empty first argument.
     */
    @Override
    public void onPageChanged(int page, int pageCount) {
        currentPage = page;
        setTitle(String.format("%s %s / %s", "", page + 1, pageCount));
    }

    /**
     * Walks the bookmark tree depth-first and adds one dash per level, so top entries log with "-"
     * and their children with "--".
     */
    public void printOutline(List<com.shockwave.pdfium.PdfDocument.Bookmark> bookmarks, String sep) {
        for (com.shockwave.pdfium.PdfDocument.Bookmark b : bookmarks) {

            Log.e("TAG", String.format("%s %s, p %d", sep, b.getTitle(), b.getPageIdx()));
            if (b.hasChildren()) {
                printOutline(b.getChildren(), sep + "-");
            }
        }
    }

    /**
     * Download callback: it shows the loading indicator while the file downloads and renders it on
     * success.
     */
    private class PdfDownloadCallback extends com.lzy.okhttputils.callback.FileCallback {

        public PdfDownloadCallback(String destFileDir, String destFileName) {
            super(destFileDir, destFileName);
        }

        @Override
        public void onBefore(com.lzy.okhttputils.request.GetRequest downloadInfo) {
            showLoading();
        }

        @Override
        public void downloadProgress(long currentSize, long totalSize, float progress, long networkSpeed) {
            // Progress is only printed to standard output; the formatted sizes are not shown
            // anywhere.
            System.out.println("downloadProgress -- " + totalSize + "  " + currentSize + "  " + progress + "  " + networkSpeed);
            Formatter.formatFileSize(getApplicationContext(), currentSize);
            Formatter.formatFileSize(getApplicationContext(), totalSize);
            Formatter.formatFileSize(getApplicationContext(), networkSpeed);
        }

        @Override
        public void onResponse(boolean isFromCache, File file, Request request, Response response) {
            hideLoading();

            String pdfValue = Environment.getExternalStorageDirectory() + "/temp/展示的合同.pdf";
            showPdf(pdfValue);
        }

        @Override
        public void onError(boolean isFromCache, Call call, @Nullable Response response, @Nullable Exception e) {
            // The superclass handling runs first, then the user gets a toast and the loading
            // indicator is hidden.
            super.onError(isFromCache, call, response, e);
            ToastUtil2.show("加载出错，请退出刷新");
            hideLoading();
        }
    }
}
