/*
 * Shows a courier's details in a dialog. The constructor stores the context and courier, onCreate
 * inflates the dialog_courier layout and binds the annotated view fields, and clicks on the two
 * buttons arrive at onViewClicked.
 */
package com.evdalor.app.util.view;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.evdalor.app.R;
import com.evdalor.app.model.entity.Courier;

public class CourierDialog extends Dialog
{
    @BindView(R.id.img_head)
    ImageView   imgHead;
    @BindView(R.id.tv_name)
    TextView    tvName;
    @BindView(R.id.tv_type)
    TextView    tvType;
    @BindView(R.id.tv_distance)
    TextView    tvDistance;
    @BindView(R.id.tv_grade)
    TextView    tvGrade;
    @BindView(R.id.btn_col)
    TextView    btnCol;
    @BindView(R.id.btn_call)
    TextView    btnCall;
    /**
     * Set by the constructor before onCreate runs, because onCreate needs it to inflate the layout
     * and the call button needs it for its toast.
     */
    protected Context context;
    protected Courier courier;

    public CourierDialog(@NonNull Context context, Courier courier)
    {
        super(context);
        this.context = context;
        this.courier = courier;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        LayoutInflater inflater = LayoutInflater.from(context);
        View view = inflater.inflate(R.layout.dialog_courier, null);
        setContentView(view);
        // Binding must come after the view is inflated, because each @BindView id is looked up
        // inside it; the view fields stay null until this line runs.
        ButterKnife.bind(this, view);
    }


    @OnClick({ R.id.btn_col, R.id.btn_call })
    public void onViewClicked(View view)
    {
        // Both bound buttons share this handler, so the clicked view's id chooses the branch; only
        // btn_call gives visible feedback, a short toast.
        switch (view.getId())
        {
            case R.id.btn_col:
                break;
            case R.id.btn_call:
                Toast.makeText(context, "哒哒哒哒", Toast.LENGTH_SHORT).show();
                break;
        }
    }
}
