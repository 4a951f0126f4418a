/*
 * Lists one row per string code and shows each code after a fixed digit prefix in the number
 * field. RecyclerView creates rows through createItemViewHolder, which inflates the row layout and
 * binds its views, and fills them through bindItem. A null list gives no rows.
 */
package com.evdalor.app.view.adapter;

import android.app.Activity;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.evdalor.app.R;

import java.util.List;

public class ExpressCompanyAdapter extends RecyclerView.Adapter<ExpressCompanyAdapter.ViewHolder> {

    private Activity activity;
    /**
     * Held by reference; the adapter only reads it.
     */
    private List<String> expressCodes;

    public ExpressCompanyAdapter(Activity activity, List<String> expressCodes) {
        super();
        this.expressCodes = expressCodes;
        this.activity = activity;
    }

    @Override
    public ExpressCompanyAdapter.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return createItemViewHolder(parent, viewType);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        bindItem(holder, position);
    }

    @NonNull
    public ExpressCompanyAdapter.ViewHolder createItemViewHolder(ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_express_company, parent, false);
        return new ViewHolder(itemView);
    }

    public void bindItem(ViewHolder holder, int position) {
        String expressCode = expressCodes.get(position);
        // Only txtNumber is set here, so txtName keeps its layout text. Example: code "12"
        // displays as "9533612".
        holder.txtNumber.setText("95336" + expressCode);
    }

    @Override
    public int getItemCount() {
        return expressCodes == null ? 0 : expressCodes.size();
    }

    static class ViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.txtName)
        TextView txtName;
        @BindView(R.id.txtNumber)
        TextView txtNumber;

        View rootView;

        public ViewHolder(View itemView) {
            super(itemView);
            rootView = itemView;
            // Fills txtName and txtNumber from rootView through the matching binding class.
            ButterKnife.bind(this, rootView);
        }

    }
}
