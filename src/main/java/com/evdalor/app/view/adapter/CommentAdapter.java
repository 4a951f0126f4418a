/*
 * Renders Comment objects as layout_comment rows in a RecyclerView. onBindViewHolder passes each
 * Comment to CommentViewHolder.bindComment, which masks the user name, loads the avatar with
 * Glide, and fills the level, score, time and text. When the comment has image names, bindComment
 * also fills the row's nested RecyclerView with a CommentImageAdapter in a four-column grid. Rows
 * are recycled, so bindComment sets every part it changes on each bind.
 */
package com.evdalor.app.view.adapter;

import android.annotation.SuppressLint;
import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.evdalor.app.R;
import com.evdalor.app.model.entity.Comment;

import java.util.List;

import me.zhanghai.android.materialratingbar.MaterialRatingBar;

public class CommentAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private Context context;
    private LayoutInflater inflater;
    private List<Comment> comments;
    /**
     * Holds the image adapter built by the latest bind that had images; each such bind replaces
     * it, while each nested RecyclerView keeps its own reference to the adapter it was given.
     */
    private CommentImageAdapter imageAdapter;

    public CommentAdapter(Context context, List<Comment> comments){
        this.context = context;
        this.comments = comments;
        inflater = LayoutInflater.from(context);
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Inflating against parent with attachToRoot false applies the parent's layout params
        // without adding the row; RecyclerView attaches it.
        View view = inflater.inflate(R.layout.layout_comment,parent,false);
        return new CommentViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        ((CommentViewHolder)holder).bindComment(context, comments.get(position));
    }

    @Override
    public int getItemCount() {
        // A null list counts as empty, so onBindViewHolder never calls get on it.
        return comments == null ? 0 : comments.size();
    }

    class CommentViewHolder extends RecyclerView.ViewHolder{

        @BindView(R.id.comment1)
        TextView comment1;
        @BindView(R.id.tv_comment_number)
        TextView tvCommentNumber;
        @BindView(R.id.tv_comment)
        TextView tvComment;
        @BindView(R.id.img_more)
        ImageView imgMore;
        @BindView(R.id.ly_comment_head)
        RelativeLayout lyCommentHead;
        @BindView(R.id.img_head)
        ImageView imgHead;
        @BindView(R.id.tv_user_name)
        TextView tvUserName;
        @BindView(R.id.tv_rank)
        TextView tvRank;
        @BindView(R.id.ratingBar)
        MaterialRatingBar ratingBar;
        @BindView(R.id.tv_time)
        TextView tvTime;
        @BindView(R.id.tv_color)
        TextView tvColor;
        @BindView(R.id.tv_space)
        TextView tvSpace;
        @BindView(R.id.tv_comment_text)
        TextView tvCommentText;
        @BindView(R.id.ly1)
        LinearLayout ly1;
        @BindView(R.id.recyclerView)
        RecyclerView recyclerView;
        @BindView(R.id.ly_comment)
        LinearLayout lyComment;

        public CommentViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }

        @SuppressLint("SetTextI18n")
        public void bindComment(Context context, Comment comment){
            // The header section is hidden on every bind, so no row shows it.
            lyCommentHead.setVisibility(View.GONE);
            String name = comment.getUsername();
            //此处判断用户名是否为空，否则下面出现下标越界错误
            if (name != null && name.length() > 1){
                name = name.substring(0,1) + "**";
            } else {
                // A null name becomes "**" and an empty name also gives "**".
                name = (name == null ? "" : name) + "**";
            }

            // The bar only displays the score; making it not clickable keeps taps from handling
            // it.
            ratingBar.setClickable(false);
            tvUserName.setText(name);
            tvTime.setText(comment.getCreate_time());
            // A value containing "http" is loaded as a full URL. Any other value is treated as a
            // file name and appended to a fixed server path. Either way Glide shows
            // default_headportrait if the load fails.
            if (comment.getAvatars().contains("http")){
                Glide.with(context).load(comment.getAvatars())
                        .error(R.mipmap.default_headportrait)
                        .into(imgHead);
            } else {
                Glide.with(context).load("https://shop.example/Mall_File/"+comment.getAvatars())
                        .error(R.mipmap.default_headportrait)
                        .into(imgHead);
            }
            // For example, a cate_id of 3 is shown as "lv3".
            tvRank.setText("lv"+comment.getCate_id());
            ratingBar.setRating(comment.getGoods_score());
            tvCommentText.setText(comment.getContent());
            // Set visible on every bind, so a recycled row always shows this section.
            ly1.setVisibility(View.VISIBLE);
            //拿到所有图片的url
            if (comment.getImages()!=null && !comment.getImages().equals("")){
                String imageNames = comment.getImages();
                // A value such as "a.jpg,b.jpg" gives two names; CommentImageAdapter turns each
                // name into a full URL.
                String[] images = imageNames.split(",");
                imageAdapter = new CommentImageAdapter(context, images);
                // A new four-column grid manager is set on each bind, so nine images, for example,
                // fill three rows of four and one of one.
                GridLayoutManager gridLayout = new GridLayoutManager(context, 4);
                recyclerView.setLayoutManager(gridLayout);
                recyclerView.setAdapter(imageAdapter);
            } else {
                // Clearing the adapter stops a recycled row from still showing the previous
                // comment's images.
                recyclerView.setAdapter(null);
            }
        }
    }
}
