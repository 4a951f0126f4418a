/*
 * Shows the goods of one order as review rows, each with image, title, quantity, price and joined
 * spec names. In mode 0 a row is editable: its text, star score and photo-picker list are written
 * straight into that row's order item. The item's AppraisesSend is created on first bind with
 * empty content and score 5, so draft reviews live in the list and survive scrolling and
 * rebinding. Any other mode shows a stored review read-only and turns its comma-separated image
 * names into URLs for a horizontal photo list.
 */
package com.evdalor.app.view.adapter;

import android.app.Activity;
import android.support.annotation.NonNull;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.evdalor.app.R;
import com.evdalor.app.model.entity.Order;
import com.evdalor.app.model.entity.wall.AppraisesSend;
import com.evdalor.app.model.entity.wall.OrderSpec;
import com.evdalor.app.util.PhotoImageLoader;
import com.evdalor.app.util.view.ClearEditText;

import eo.cn.pictureselectortoll.PickConfig;
import eo.cn.pictureselectortoll.Picker;

import java.util.ArrayList;
import java.util.List;

import me.zhanghai.android.materialratingbar.MaterialRatingBar;

public class GoodsAppraisesrAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private Activity activity;
    /**
     * Held as passed, not copied, so mode-0 edits land in the caller's objects.
     */
    private List<Order.DateilnListBean> orders;
    private LayoutInflater inflater;
    /**
     * Every value other than 0 takes the read-only branch, not just 1. The mode is set only in the
     * constructor, so all rows of one adapter use the same branch.
     */
    private int mode = 0;//0可评价和1已评价

    public GoodsAppraisesrAdapter(Activity activity, List<Order.DateilnListBean> orders, int mode) {
        this.activity = activity;
        this.orders = orders;
        this.mode = mode;
        inflater = LayoutInflater.from(activity);
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // attachToRoot is false because RecyclerView attaches item views itself.
        View v = inflater.inflate(R.layout.good_order_app, parent, false);
        return new OrderVH(v);
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        OrderVH cHolder = (OrderVH) holder;
        // The cast holds because onCreateViewHolder only ever returns OrderVH.
        cHolder.bindOrder(orders.get(position));
    }

    @Override
    public int getItemCount() {
        // A null list counts as empty.
        return orders == null ? 0 : orders.size();
    }

    class OrderVH extends RecyclerView.ViewHolder {
        @BindView(R.id.good_img)
        ImageView goodImg;
        @BindView(R.id.good_title)
        TextView goodTitle;
        @BindView(R.id.num)
        TextView num;
        @BindView(R.id.good_type)
        TextView goodType;
        @BindView(R.id.e)
        TextView price;
        @BindView(R.id.ratingBar)
        MaterialRatingBar ratingBar;
        @BindView(R.id.tv_comment)
        TextView tvComment;
        @BindView(R.id.remark)
        ClearEditText remark;
        @BindView(R.id.lyContainer)
        LinearLayout lyContainer;
        @BindView(R.id.imgAdd)
        ImageView imgAdd;
        @BindView(R.id.lyGet)
        LinearLayout lyGet;
        @BindView(R.id.recyclerViewShow)
        RecyclerView recyclerViewShow;

        /**
         * Reused by this holder; cleared on each read-only bind so URLs from a previously bound
         * row don't carry over.
         */
        private List<String> imagePaths = new ArrayList<>();
        private PhotoAdapter imageAdapter;
        private PickConfig picker;
        /**
         * Kept so the watcher from the previous bind can be removed first. Otherwise a recycled
         * holder would keep writing typed text into the earlier row's order as well.
         */
        private TextWatcher remarkWatcher;

        public OrderVH(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }

        public void bindOrder(Order.DateilnListBean order) {
            // The image URL is a fixed base path with the item's image name appended.
            Glide.with(activity).load("https://mall.example/Mall_Image/image/" + order.getS_url()).into(goodImg);
            goodTitle.setText(order.getC_name());
            num.setText("X" + order.getOrder_detail_num());
            price.setText("￥ " + order.getOrder_detail_price());
            // Every spec name gets a trailing ';', so specs Red and XL give "Red;XL;". An empty
            // spec list gives "".
            String type = "";
            for (OrderSpec.DataBean s : order.getSpec().getData()) {
                type += (s.getC_spec_detail_name() + ";");
            }
            goodType.setText(type);

            if (mode == 0) {
                //可评价
                //初始化
                if (order.getImgPath() == null) {
                    // The path list is created once per item, and that same list object is handed
                    // to the picker on every tap.
                    order.setImgPath(new ArrayList<>());
                }
                // A new picker config is built on each tap: multi-select with at most 4 images,
                // given lyContainer and the item's path list.
                imgAdd.setOnClickListener(v -> {
                    picker = new PickConfig.Builder(new PhotoImageLoader())
                            .e(activity.getResources().getColor(R.color.titleBlue))
                            .b(activity.getResources().getColor(R.color.titleBlue))
                            .d(activity.getResources().getColor(R.color.white))
                            .c(activity.getResources().getColor(R.color.white))
                            .multiSelect()
                            .maxNum(4)
                            .container(lyContainer, 4, true)
                            .pathList(order.getImgPath())
                            .c()
                            .build();
                    Picker.open(activity, picker);
                });

                if (order.getAppraisesSend() == null) {
                    // Default draft: empty text and a score of 5.
                    order.setAppraisesSend(new AppraisesSend());
                    order.getAppraisesSend().setContent("");
                    order.getAppraisesSend().setGoods_score(5);
                }
                if (remarkWatcher != null) {
                    remark.removeTextChangedListener(remarkWatcher);
                }
                // The draft text is restored while no watcher is attached, because the old one was
                // just removed, so restoring it triggers no write-back.
                remark.setText(order.getAppraisesSend().getContent());
                remarkWatcher = new TextWatcher() {
                    @Override
                    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

                    }

                    @Override
                    public void onTextChanged(CharSequence s, int start, int before, int count) {

                    }

                    @Override
                    public void afterTextChanged(Editable editable) {
                        // Every edit stores the whole current text in the item's review, so the
                        // draft survives the row being recycled.
                        order.getAppraisesSend().setContent(remark.getText().toString());
                    }
                };
                remark.addTextChangedListener(remarkWatcher);

                ratingBar.setOnRatingChangeListener(new MaterialRatingBar.OnRatingChangeListener() {
                    @Override
                    public void onRatingChanged(MaterialRatingBar ratingBar, float rating) {
                        // Fractional ratings round up to the next whole star, and anything below 1
                        // becomes 1. For example, 2.5 becomes 3 and 0.5 becomes 1, while whole
                        // values pass through unchanged.
                        rating = ratingBar.getRating();
                        if (rating < 1) {
                            ratingBar.setRating(1);
                            rating = 1;
                        } else if (rating > 1 && rating < 2) {
                            ratingBar.setRating(2);
                            rating = 2;
                        } else if (rating > 2 && rating < 3) {
                            ratingBar.setRating(3);
                            rating = 3;
                        } else if (rating > 3 && rating < 4) {
                            ratingBar.setRating(4);
                            rating = 4;
                        } else if (rating > 4 && rating < 5) {
                            ratingBar.setRating(5);
                            rating = 5;
                        }
                        // Labels: below 2 gives 一般, 2 up to but not including 4 gives 中评, and 4 or
                        // more gives 满意. After the rounding above, ratings up to 5 are whole, so
                        // the int cast below drops nothing.
                        if (rating < 2) {
                            tvComment.setText("一般");
                        } else if (rating < 4 && rating >= 2) {
                            tvComment.setText("中评");
                        } else {
                            tvComment.setText("满意");
                        }
                        order.getAppraisesSend().setGoods_score((int) rating);
                    }
                });
                // Restores the saved or default score on the bar each time the row is bound.
                ratingBar.setRating(order.getAppraisesSend().getGoods_score());

            } else {
                //已经评价了
                imagePaths.clear();
                // Empty pieces are skipped. For example, ",a.jpg,,b.jpg" yields only the URLs for
                // a.jpg and b.jpg, and an empty Images string yields none.
                for (String s : order.getAppraisesSend().getImages().split(",")) {
                    if (!s.isEmpty()) {
                        imagePaths.add("https://mall.example/Mall_Image/image/" + s);
                    }
                }
                imageAdapter = new PhotoAdapter(activity, imagePaths);
                // Unfocusable, so the stored review text cannot be edited.
                remark.setFocusable(false);
                remark.setText(order.getAppraisesSend().getContent());
                ratingBar.setRating(order.getAppraisesSend().getGoods_score());
                // Same label thresholds as the editable path, applied to the stored whole score.
                if (order.getAppraisesSend().getGoods_score() < 2) {
                    tvComment.setText("一般");
                } else if (order.getAppraisesSend().getGoods_score() < 4 && order.getAppraisesSend().getGoods_score() >= 2) {
                    tvComment.setText("中评");
                } else {
                    tvComment.setText("满意");
                }
                // The picker area is hidden and the stored photos are shown in its place.
                lyGet.setVisibility(View.GONE);

                recyclerViewShow.setVisibility(View.VISIBLE);
                recyclerViewShow.setLayoutManager(new LinearLayoutManager(activity, RecyclerView.HORIZONTAL, false));
                recyclerViewShow.setAdapter(imageAdapter);
            }

        }
    }
}
