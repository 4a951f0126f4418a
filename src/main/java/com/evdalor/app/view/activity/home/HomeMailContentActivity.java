/*
 * Lets the user view and edit the goods details of one shipment entry (goods category, weight,
 * three dimensions, price, remark and photos) and sends the edited MailHomeEnity back through
 * EventBus. initData reads the launch extras, requests the category list, and builds the photo and
 * category lists. initView binds those lists to two grids, prefills fields from an existing entity
 * and adds watchers that recompute a volume figure. Clicks adjust the weight, toggle the weight
 * and size panels, open a picture selector, or validate and submit; server replies arrive in
 * onMessageReceived and picked photos in onActivityResult. MyApplication.selectedIndex is static
 * state shared with the rest of the app and is reset when the activity is destroyed.
 */
package com.evdalor.app.view.activity.home;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Message;
import android.support.v7.app.ActionBar;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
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
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.evdalor.app.R;
import com.evdalor.app.presenter.FileRequest;
import com.evdalor.app.application.MyApplication;
import com.evdalor.app.model.entity.GoodsTypeWuliu;
import com.evdalor.app.model.entity.MailHomeEnity;
import com.evdalor.app.model.entity.WuliuSource;
import com.evdalor.app.model.entity.logistics.LogisticUploadImgBean;
import com.evdalor.app.util.NumberUtil;
import com.evdalor.app.util.ToastUtil2;
import com.evdalor.app.util.TextUtil;
import com.evdalor.app.util.PhotoItem;
import com.evdalor.app.util.PhotoImageLoader;
import com.evdalor.app.util.view.ClearEditText;
import com.evdalor.app.view.activity.SwipeBackAppCompatActivity;
import com.evdalor.app.view.adapter.EvaluationAdapter;
import com.evdalor.app.view.adapter.GoodsTypeAdapter;

import eo.cn.pictureselectortoll.PickConfig;
import eo.cn.pictureselectortoll.Picker;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class HomeMailContentActivity extends SwipeBackAppCompatActivity {
    @BindView(R.id.tvTJ)
    TextView tvTJ;
    @BindView(R.id.high_edt)
    EditText highEdt;
    @BindView(R.id.add_img)
    ImageView addImg;
    @BindView(R.id.weight_edt)
    EditText weightEdt;
    @BindView(R.id.subtract_img)
    ImageView subtractImg;
    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.txtTitle)
    TextView txtTitle;
    @BindView(R.id.txtSetting)
    TextView txtSetting;
    @BindView(R.id.line)
    TextView line;
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.photograph_img)
    ImageView photographImg;
    @BindView(R.id.lyLook)
    LinearLayout lyLook;
    @BindView(R.id.lyGet)
    LinearLayout lyGet;
    @BindView(R.id.lyContainer)
    LinearLayout lyContainer;
    @BindView(R.id.width_edt)
    EditText widthEdt;
    @BindView(R.id.weight_ll)
    LinearLayout weightLl;
    @BindView(R.id.leng_edt)
    EditText lengEdt;
    @BindView(R.id.edt)
    EditText edt;
    @BindView(R.id.submit)
    TextView submit;
    @BindView(R.id.recyclerViewShow)
    RecyclerView recyclerViewShow;
    @BindView(R.id.ryView)
    RecyclerView ryView;
    @BindView(R.id.weight_rl)
    RelativeLayout weightRl;
    @BindView(R.id.divider)
    View divider;
    @BindView(R.id.etTool)
    ClearEditText etTool;
    @BindView(R.id.goods_tool)
    LinearLayout goodsTool;
    @BindView(R.id.expree_context)
    LinearLayout expreeContext;
    @BindView(R.id.change_tv)
    TextView changeTv;
    /**
     * Category chips shown in ryView; an entry with state 1 is the chosen one, and submit takes
     * the last such entry as the entity's type name.
     */
    private List<GoodsTypeWuliu> goodsTypes = new ArrayList<>();
    /**
     * Preset category names, used until a successful server reply replaces the list in
     * onMessageReceived.
     */
    private String[] typeNames = {"文件文档", "数码产品", "生活用品", "服饰服装", "贵重物品", "  其他  "};
    private GoodsTypeAdapter goodsTypeAdapter;
    private EvaluationAdapter imageAdapter;
    private PickConfig pictureSelector;
    private FileRequest imageSelector;
    /**
     * Entity being edited; it is null only until initView, which creates a fresh one of the
     * current type when none was passed in, so the watchers and submit can dereference it.
     */
    private MailHomeEnity mailInfo = null;
    /**
     * Launch mode from the "type" extra: 0 and 1 select different layouts and submit rules, and
     * any other value falls back to the size-or-weight check on submit.
     */
    private int type;
    private String placeholder = "";


    private ArrayList<String> imagePaths = new ArrayList<>();
    List<File> photoFiles = new ArrayList<>();
    private List<File> selectedFiles = new ArrayList<>();
    private List<String> imagePathList = new ArrayList<>();
    private List<String> tempPaths = new ArrayList<>();
    /**
     * Photo grid data handed to imageAdapter and, after a pick, to mailInfo; its last item is the
     * empty placeholder that new photos are inserted in front of.
     */
    private List<PhotoItem> photoItems = new ArrayList<>();
    private MyApplication application;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Binds the @BindView fields and the @OnClick handler to this activity's views.
        ButterKnife.bind(this);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_home_content;
    }

    @Override
    protected void initData() {
        application = (MyApplication) context.getApplicationContext();
        imageSelector = new FileRequest(this, this);
        Intent intent = getIntent();
        type = intent.getIntExtra("type", 0);
        mailInfo = (MailHomeEnity) getIntent().getSerializableExtra("mailHomeEnity");
        // The loading dialog is closed by dismissLoading in either showError or onMessageReceived.
        showLoading();
        // The id passed is the type plus one, e.g. type 0 queries id 1.
        imageSelector.getWuliuSource(type + 1);
        if (mailInfo != null && mailInfo.getFiles() != null) {
            photoItems = mailInfo.getFiles();
        } else {
            photoItems = new ArrayList<>();
        }
        // selectedIndex is derived from the photos already present: with 2 existing files it
        // becomes 3 - (2 - 1) = 2. With none it is 3, and a blank PhotoItem is appended so the
        // grid always has a placeholder cell.
        if (photoItems != null && photoItems.size() > 0) {
            MyApplication.selectedIndex = 3 - (photoItems.size() - 1);
        } else {
            MyApplication.selectedIndex = 3;
            PhotoItem emptyItem = new PhotoItem();
            photoItems.add(emptyItem);
        }
        // Marks the preset name equal to the entity's type name as selected; when nothing matches,
        // no chip is preselected until the server list arrives.
        for (int i = 0; i < typeNames.length; i++) {
            GoodsTypeWuliu goodsTypeWuliu = new GoodsTypeWuliu();
            if (mailInfo != null && typeNames[i].equals(mailInfo.getTypeName())) {
                goodsTypeWuliu.setState(1);
            }
            goodsTypeWuliu.setTypeName(typeNames[i]);
            goodsTypes.add(goodsTypeWuliu);
        }

    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        if (toolbar != null) {
            setSupportActionBar(toolbar);
            final ActionBar actionBar = getSupportActionBar();
            if (actionBar != null) {
                actionBar.setDisplayHomeAsUpEnabled(true);
                actionBar.setDisplayShowTitleEnabled(false);
                actionBar.setHomeAsUpIndicator(R.mipmap.back_btn_black);
            }
        }
        // The photo grid has four columns, and nested scrolling is off so it moves with the
        // enclosing scroll view.
        GridLayoutManager gridLayoutManager = new GridLayoutManager(MyApplication.getAppContext(), 4);
        recyclerView.setLayoutManager(gridLayoutManager);
        recyclerView.setNestedScrollingEnabled(false);
        // The adapter is given this same photoItems list, so later inserts into photoItems show up
        // after notifyDataSetChanged.
        imageAdapter = new EvaluationAdapter(HomeMailContentActivity.this, photoItems);
        recyclerView.setAdapter(imageAdapter);
        imageAdapter.notifyDataSetChanged();
        goodsTypeAdapter = new GoodsTypeAdapter(HomeMailContentActivity.this, goodsTypes);
        ryView.setLayoutManager(new GridLayoutManager(HomeMailContentActivity.this, 3));
        ryView.setAdapter(goodsTypeAdapter);
        txtTitle.setText("货源详情");
        // Types 0 and 1 both show the weight row and hide the size panel and its toggle; only type
        // 0 also shows the price row goodsTool. Other values keep the layout's default visibility.
        if (type == 1) {
            weightRl.setVisibility(View.VISIBLE);
            expreeContext.setVisibility(View.GONE);
            changeTv.setText("按照大小计算");
            changeTv.setVisibility(View.GONE);
        } else if (type == 0) {
            weightRl.setVisibility(View.VISIBLE);
            expreeContext.setVisibility(View.GONE);
            changeTv.setText("按照大小计算");
            changeTv.setVisibility(View.GONE);
            goodsTool.setVisibility(View.VISIBLE);
        }
        // A new entity carries only the type; an existing one prefills price, weight, dimensions,
        // remark and photographImg.
        if (mailInfo == null) {
            mailInfo = new MailHomeEnity();
            mailInfo.setType(type);
        } else {
            //设置 价格 重量 长 高 宽 图片 描述
            etTool.setText(mailInfo.getPrice());
            // The stored weight carries a "kg" suffix, which submit adds; it is stripped here so
            // the field holds just the number, e.g. "12kg" becomes "12".
            if (mailInfo.getWeight() != null && mailInfo.getWeight().contains("kg")) {
                weightEdt.setText(mailInfo.getWeight().replace("kg", ""));
            } else {
                weightEdt.setText("" + mailInfo.getWeight());
            }
            lengEdt.setText("" + mailInfo.getGoods_length());
            highEdt.setText("" + mailInfo.getGoods_height());
            widthEdt.setText("" + mailInfo.getGoods_width());
            Glide.with(HomeMailContentActivity.this).load("https://app.example/logistics_image/goods_detail/" + mailInfo.getImagePath()).error(R.drawable.photograph).into(photographImg);
            edt.setText(mailInfo.getRemark() == null ? "" : mailInfo.getRemark());
        }
        // The three dimension watchers are identical. Any edit reparses all three fields into
        // mailInfo, with empty text counted as 0 and other text required to parse as an int. The
        // product is then shown divided by 1000000 using integer division, e.g. 200×100×100 =
        // 2000000 → 2, while 100×50×40 = 200000 → 0.
        highEdt.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                mailInfo.setGoods_height(Integer.parseInt(highEdt.getText().toString().equals("") ? "0" : highEdt.getText().toString()));
                mailInfo.setGoods_length(Integer.parseInt(lengEdt.getText().toString().equals("") ? "0" : lengEdt.getText().toString()));
                mailInfo.setGoods_width(Integer.parseInt(widthEdt.getText().toString().equals("") ? "0" : widthEdt.getText().toString()));
                tvTJ.setText("" + mailInfo.getGoods_width() * mailInfo.getGoods_length() * mailInfo.getGoods_height() / 1000000);
            }
        });
        // Same recomputation as the height watcher, so the figure stays current whichever field
        // changes.
        widthEdt.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                mailInfo.setGoods_height(Integer.parseInt(highEdt.getText().toString().equals("") ? "0" : highEdt.getText().toString()));
                mailInfo.setGoods_length(Integer.parseInt(lengEdt.getText().toString().equals("") ? "0" : lengEdt.getText().toString()));
                mailInfo.setGoods_width(Integer.parseInt(widthEdt.getText().toString().equals("") ? "0" : widthEdt.getText().toString()));
                tvTJ.setText("" + mailInfo.getGoods_width() * mailInfo.getGoods_length() * mailInfo.getGoods_height() / 1000000);
            }
        });
        // Length watcher, repeating the shared recomputation.
        lengEdt.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                mailInfo.setGoods_height(Integer.parseInt(highEdt.getText().toString().equals("") ? "0" : highEdt.getText().toString()));
                mailInfo.setGoods_length(Integer.parseInt(lengEdt.getText().toString().equals("") ? "0" : lengEdt.getText().toString()));
                mailInfo.setGoods_width(Integer.parseInt(widthEdt.getText().toString().equals("") ? "0" : widthEdt.getText().toString()));
                tvTJ.setText("" + mailInfo.getGoods_width() * mailInfo.getGoods_length() * mailInfo.getGoods_height() / 1000000);
            }
        });

    }

    /**
     * 点击方法
     *
     * @param view
     */
    @OnClick({R.id.add_img, R.id.photograph_img, R.id.subtract_img, R.id.submit, R.id.change_tv})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            // The selector is configured with the title and text colors, lyContainer with 3, and
            // the current imagePaths, and is then handed to Picker.open together with this activity.
            case R.id.photograph_img:
                // 启动图片选择器的配置
                pictureSelector = new PickConfig.Builder(new PhotoImageLoader())
                        .e(getResources().getColor(R.color.titleBlue))
                        .b(getResources().getColor(R.color.titleBlue))
                        .d(getResources().getColor(R.color.white))
                        .c(getResources().getColor(R.color.white))
                        .multiSelect()
                        .maxNum(3)
                        .container(lyContainer, 3, true)
                        .pathList(imagePaths)
                        .c()
                        .build();
                Picker.open(HomeMailContentActivity.this, pictureSelector);
                break;
            case R.id.change_tv:
                // The label text decides which panel is visible, and each branch writes the other
                // label, so successive clicks alternate between the weight row and the size panel.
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
            case R.id.add_img:
                // For type 1, an increase that would take the weight above 50 is blocked with a
                // toast. The new text is a double string, e.g. "2" becomes "3.0", and an empty
                // field counts as 0.
                if (type == 1) {
                    double weight = NumberUtil.toDouble(weightEdt.getText().toString());
                    if (weight + 1 > 50) {
                        ToastUtil2.show("快递最大是50kg");
                        return;
                    }
                    weightEdt.setText((NumberUtil.toDouble(weightEdt.getText().toString()) + 1) + "");
                } else {
                    weightEdt.setText((NumberUtil.toDouble(weightEdt.getText().toString()) + 1) + "");
                }
                break;
            case R.id.subtract_img:
                // Decrements by 1 only while the current value is above 0.
                if (NumberUtil.toDouble(weightEdt.getText().toString()) > 0) {
                    weightEdt.setText((NumberUtil.toDouble(weightEdt.getText().toString()) - 1) + "");
                }
                break;
            case R.id.submit:
                // Dimensions and remark are read again here because the remark has no watcher, and
                // the fields prefilled before the watchers were added never triggered one.
                mailInfo.setGoods_height(Integer.parseInt(highEdt.getText().toString().equals("") ? "0" : highEdt.getText().toString()));
                mailInfo.setGoods_length(Integer.parseInt(lengEdt.getText().toString().equals("") ? "0" : lengEdt.getText().toString()));
                mailInfo.setGoods_width(Integer.parseInt(widthEdt.getText().toString().equals("") ? "0" : widthEdt.getText().toString()));
                mailInfo.setRemark(edt.getText().toString());
                // If several chips have state 1, the last one wins.
                for (int i = 0; i < goodsTypes.size(); i++) {
                    if (goodsTypes.get(i).getState() == 1) {
                        mailInfo.setTypeName(goodsTypes.get(i).getTypeName());
                    }
                }
                // Validation depends on type. Type 1 needs a weight; type 0 needs a price above 0
                // and a weight, and only then stores the price. Other types need either all three
                // dimensions nonzero or a weight. Empty text and any value equal to zero count
                // as no weight.
                if (type == 1) {
                    if (NumberUtil.toDouble(weightEdt.getText().toString()) == 0) {
                        ToastUtil2.show("请输入重量");
                        return;
                    }
                } else if (type == 0) {
                    if (etTool.getText().toString().equals("") || Double.valueOf(etTool.getText().toString()) <= 0) {
                        ToastUtil2.show("请输入正确的货源价格");
                        return;
                    }
                    if (NumberUtil.toDouble(weightEdt.getText().toString()) == 0) {
                        ToastUtil2.show("请输入重量");
                        return;
                    }
                    mailInfo.setPrice(etTool.getText().toString());
                } else {
                    if (mailInfo.getGoods_width() == 0 || mailInfo.getGoods_length() == 0 || mailInfo.getGoods_height() == 0) {
                        if (NumberUtil.toDouble(weightEdt.getText().toString()) == 0) {
                            ToastUtil2.show("请输入重量或者重量");
                            return;
                        }
                    }
                }

                // The weight is stored as text with a "kg" suffix, and an empty field becomes
                // "0kg".
                if (weightEdt.getText().toString().equals("")) {
                    mailInfo.setWeight("0kg");
                } else {
                    mailInfo.setWeight(weightEdt.getText().toString().trim() + "kg");
                }
                // A missing type name stops the submit with a prompt.
                if (mailInfo.getTypeName() == null || (mailInfo.getWeight() == null && mailInfo.getGoods_height() == 0 && mailInfo.getGoods_length() == 0 && mailInfo.getGoods_width() == 0)) {
                    ToastUtil2.show("请填完整资料");
                    return;
                }
                // The remark is passed through TextUtil.convert only at this last step, just
                // before posting.
                mailInfo.setRemark(TextUtil.convert(mailInfo.getRemark()));
                // The edited entity is posted on the default EventBus and the screen closes;
                // subscribers for MailHomeEnity receive this same object.
                EventBus.getDefault().post(mailInfo);
                finish();
                break;
            default:
                break;
        }
    }


    /**
     * 出错时关闭加载框并提示错误信息
     *
     * @param serviceId 进行网络请求时的id
     * @param msg       错误提示
     */
    @Override
    public void showError(int serviceId, String msg) {
        // Closes the loading dialog opened in initData and shows the message received.
        super.showError(serviceId, msg);
        dismissLoading();
        ToastUtil2.show(msg);
    }

    /**
     * 处理返回的数据
     *
     * @param id
     * @param obj
     */

    @Override
    public void onMessageReceived(int id, Message obj) {
        super.onMessageReceived(id, obj);
        dismissLoading();
        // Id 226 stores the returned DATA as the entity's imagePath; id 250 replaces the category
        // chips.
        if (id == 226) {
            LogisticUploadImgBean uploadImgBean = (LogisticUploadImgBean) obj.obj;
            mailInfo.setImagePath(uploadImgBean.getDATA());
        } else if (id == 250) {

            dismissLoading();
            WuliuSource backData = (WuliuSource) obj.obj;
            // Only a CODE of "200" rebuilds the list; any other code leaves the preset chips. The
            // entry equal to the entity's type name is selected, and otherwise the first entry is.
            if (backData.getCODE().equals("200")) {
                goodsTypes.clear();
                for (WuliuSource.DATABean databean : backData.getDATA()) {
                    GoodsTypeWuliu goodsTypeWuliu = new GoodsTypeWuliu();
                    goodsTypeWuliu.setTypeName(databean.getType_name());
                    if (mailInfo != null && mailInfo.getTypeName() != null && mailInfo.getTypeName().equals(databean.getType_name())) {
                        goodsTypeWuliu.setState(1);
                    }
                    goodsTypes.add(goodsTypeWuliu);
                }
                if (mailInfo == null || mailInfo.getTypeName() == null) {
                    goodsTypes.get(0).setState(1);
                }
                goodsTypeAdapter.notifyDataSetChanged();
            }
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Request codes 0 and 1 both take the photos held by application.getItems(); other codes
        // go only to the superclass.
        switch (requestCode) {/** 添加图片 */
            case 0:
            case 1:
                if (application.getItems().size() > 0) {
                    imagePathList.clear();
                    imagePathList = new ArrayList<>();
                    // Each photo whose file exists is inserted just before the last item, so the
                    // placeholder stays at the end; e.g. [p1, placeholder] plus p2 gives [p1, p2,
                    // placeholder]. Missing files are skipped in the grid but still listed in
                    // imagePathList.
                    for (PhotoItem photoItem : application.getItems()) {
                        imagePathList.add(photoItem.getPath());
                        try {
                            File imageFile = new File(photoItem.getPath());
                            if (imageFile.exists()) {
                                try {
                                    int index = this.photoItems.size();
                                    if (index > 0) {
                                        // 插在最后一项（添加按钮）之前
                                        this.photoItems.add(index - 1, photoItem);
                                    }
                                } catch (Exception e1) {
                                    e1.printStackTrace();
                                }
                            }
                        } catch (Exception e1) {
                            e1.printStackTrace();
                        }
                    }
                    // selectedIndex drops by the total count returned, including any whose file
                    // was missing.
                    MyApplication.selectedIndex -= application.getItems().size();
                }
                // The entity is given photoItems, placeholder item included, and the grid is
                // refreshed.
                mailInfo.setFiles(photoItems);
                imageAdapter.notifyDataSetChanged();
                break;
            default:
                break;
        }
        super.onActivityResult(requestCode, resultCode, data);
    }

    /**
     * Launches this screen; the extras "type" and "mailHomeEnity" are the ones initData reads, and
     * a null entity opens the screen blank for a new entry.
     */
    public static void start(Context context, int type, MailHomeEnity mailHomeEnity) {
        context.startActivity(new Intent(context, HomeMailContentActivity.class).putExtra("type", type).putExtra("mailHomeEnity", mailHomeEnity));
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Resets the shared static selectedIndex to -1 so no count from this screen carries over.
        MyApplication.selectedIndex = -1;
    }
}
