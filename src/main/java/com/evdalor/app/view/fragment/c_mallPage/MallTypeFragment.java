/*
 * Builds a category list from store types passed in through the fragment arguments. onCreateView
 * inflates the page, binds lyType and then adds one clickable text row for each type.
 */
package com.evdalor.app.view.fragment.c_mallPage;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.evdalor.app.R;
import com.evdalor.app.model.entity.StoreType;
import com.evdalor.app.view.activity.wall.AllMallActivity;
import com.evdalor.app.view.fragment.BaseFragment;

import java.util.List;

/**
 * 商品分类：列出商城的分类，点击进入全部商品
 */
public class MallTypeFragment extends BaseFragment {

    @BindView(R.id.ly_type)
    LinearLayout lyType;

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        rootView = inflater.inflate(R.layout.fragment_mall_type, container, false);
        ButterKnife.bind(this, rootView);
        // Expects the arguments to hold a serializable List of StoreType under the key typeList;
        // an empty list leaves lyType with no rows.
        List<StoreType> types = (List<StoreType>) getArguments().getSerializable("typeList");
        for (StoreType type : types) {
            // Passing lyType with attach set to false gives the row the container's layout params
            // without adding it; addView below attaches it.
            TextView item = (TextView) inflater.inflate(R.layout.item_mall_type, lyType, false);
            item.setText(type.getType());
            // Every row starts AllMallActivity with only the context, whichever type was tapped.
            item.setOnClickListener(v -> AllMallActivity.start(getContext()));
            lyType.addView(item);
        }
        return rootView;
    }
}
