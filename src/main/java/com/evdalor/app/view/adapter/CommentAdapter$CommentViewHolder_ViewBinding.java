/*
 * Connects all sixteen view fields of a CommentAdapter.CommentViewHolder to the views with
 * matching ids in one layout_comment row: texts, images, the header layout, the rating bar and the
 * nested image list. unbind nulls all sixteen. The constructor runs once per holder, and unbind
 * may run once, because the target reference is cleared first.
 */
package com.evdalor.app.view.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.evdalor.app.R;

import me.zhanghai.android.materialratingbar.MaterialRatingBar;

public class CommentAdapter$CommentViewHolder_ViewBinding implements Unbinder {
  /**
   * The holder whose fields are filled; unbind sets it to null.
   */
  private CommentAdapter.CommentViewHolder target;

  @UiThread
  public CommentAdapter$CommentViewHolder_ViewBinding(CommentAdapter.CommentViewHolder target,
      View source) {
    this.target = target;

    // Every lookup throws at once if its id is missing from the row or the view has a different
    // class, so a layout change that drops one of these ids fails at holder creation, not at bind
    // time.
    target.comment1 = Utils.findRequiredViewAsType(source, R.id.comment1, "field 'comment1'", TextView.class);
    target.tvCommentNumber = Utils.findRequiredViewAsType(source, R.id.tv_comment_number, "field 'tvCommentNumber'", TextView.class);
    target.tvComment = Utils.findRequiredViewAsType(source, R.id.tv_comment, "field 'tvComment'", TextView.class);
    target.imgMore = Utils.findRequiredViewAsType(source, R.id.img_more, "field 'imgMore'", ImageView.class);
    target.lyCommentHead = Utils.findRequiredViewAsType(source, R.id.ly_comment_head, "field 'lyCommentHead'", RelativeLayout.class);
    target.imgHead = Utils.findRequiredViewAsType(source, R.id.img_head, "field 'imgHead'", ImageView.class);
    target.tvUserName = Utils.findRequiredViewAsType(source, R.id.tv_user_name, "field 'tvUserName'", TextView.class);
    target.tvRank = Utils.findRequiredViewAsType(source, R.id.tv_rank, "field 'tvRank'", TextView.class);
    // The rating bar comes from the MaterialRatingBar library and must appear under that class in
    // the layout, or this lookup fails.
    target.ratingBar = Utils.findRequiredViewAsType(source, R.id.ratingBar, "field 'ratingBar'", MaterialRatingBar.class);
    target.tvTime = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'tvTime'", TextView.class);
    target.tvColor = Utils.findRequiredViewAsType(source, R.id.tv_color, "field 'tvColor'", TextView.class);
    target.tvSpace = Utils.findRequiredViewAsType(source, R.id.tv_space, "field 'tvSpace'", TextView.class);
    target.tvCommentText = Utils.findRequiredViewAsType(source, R.id.tv_comment_text, "field 'tvCommentText'", TextView.class);
    target.ly1 = Utils.findRequiredViewAsType(source, R.id.ly1, "field 'ly1'", LinearLayout.class);
    // The nested RecyclerView that later shows the comment's image thumbnails.
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    target.lyComment = Utils.findRequiredViewAsType(source, R.id.ly_comment, "field 'lyComment'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CommentAdapter.CommentViewHolder target = this.target;
    // Throws on a second unbind, since the first one already cleared the target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clearing each field releases the row's views, so the holder keeps none of them reachable
    // once unbound.
    target.comment1 = null;
    target.tvCommentNumber = null;
    target.tvComment = null;
    target.imgMore = null;
    target.lyCommentHead = null;
    target.imgHead = null;
    target.tvUserName = null;
    target.tvRank = null;
    target.ratingBar = null;
    target.tvTime = null;
    target.tvColor = null;
    target.tvSpace = null;
    target.tvCommentText = null;
    target.ly1 = null;
    target.recyclerView = null;
    target.lyComment = null;
  }
}
