/*
 * A dialog that lists strings in a ListView and spans the full screen width at the bottom of the
 * window. A tap passes the row's position to the listener, which may be set before or after
 * showing. The dialog stays open after a tap.
 */
package com.evdalor.app.util.view;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.ListView;

import com.evdalor.app.R;

import java.util.List;

/**
 * 底部弹出的单选列表（快递公司、运输工具等），点中一项时回调它的序号
 */
public class CompanyChooseDialog extends Dialog {
    private Activity activity;
    private List<String> items;
    private OnItemClickListener onItemClickListener;

    /**
     * The activity is used only to read the display width.
     */
    public CompanyChooseDialog(Context context, int themeResId, Activity activity, List<String> items) {
        super(context, themeResId);
        this.activity = activity;
        this.items = items;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_company_choose);
        ListView listView = findViewById(R.id.company_list);
        // Each string is shown in the platform's simple one-line row, in list order.
        listView.setAdapter(new ArrayAdapter<>(getContext(), android.R.layout.simple_list_item_1, items));
        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // A tap does nothing while no listener is set.
                if (onItemClickListener != null) onItemClickListener.onItemClick(position);
            }
        });
        //铺满屏幕宽度，贴在底部
        Window window = getWindow();
        WindowManager.LayoutParams layoutParams = window.getAttributes();
        // The width is the full display width in pixels.
        layoutParams.width = activity.getWindowManager().getDefaultDisplay().getWidth();
        layoutParams.height = ViewGroup.LayoutParams.WRAP_CONTENT;
        layoutParams.gravity = Gravity.BOTTOM;
        window.setAttributes(layoutParams);
    }

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    public interface OnItemClickListener {
        void onItemClick(int position);
    }
}
