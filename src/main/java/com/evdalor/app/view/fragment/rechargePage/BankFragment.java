/*
 * Drives the bank-transfer recharge screen. On first view creation it asks ItemRequest for the
 * bank list, and onSuccess puts the first three entries into the label and value fields. Each
 * value has a button that copies it to the clipboard. The user fills card number, name, ID and
 * amount through DialogHelper pop-ups and can attach up to two proof images. The imageIndex field
 * decides which slot a picker result fills when onActivityResult runs. Commit sends the text
 * fields and the image files through saveBankPay. Every request opens the loading dialog first,
 * and onSuccess or onFailure closes it.
 */
package com.evdalor.app.view.fragment.rechargePage;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.Message;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.afollestad.materialdialogs.MaterialDialog;
import com.evdalor.app.R;
import com.evdalor.app.presenter.ItemRequest;
import com.evdalor.app.application.MyApplication;
import com.evdalor.app.model.entity.Bank;
import com.evdalor.app.model.entity.Bean;
import com.evdalor.app.model.entity.Login;
import com.evdalor.app.util.RoundedImage.RoundedImageView;
import com.evdalor.app.util.TextViewUtil.SelectableTextView;
import com.evdalor.app.util.DialogHelper;
import com.evdalor.app.util.ToastUtil2;
import com.evdalor.app.util.FragmentPhotoPicker;
import com.evdalor.app.util.UriPathResolver;
import com.evdalor.app.view.fragment.BaseFragment;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class BankFragment extends BaseFragment {

    @BindView(R.id.edit_public_number)
    EditText editPublicNumber;
    @BindView(R.id.edit_company)
    EditText editCompany;
    @BindView(R.id.edit_card_number)
    TextView editCardNumber;
    @BindView(R.id.edit_name)
    TextView editName;
    @BindView(R.id.edit_ID)
    TextView editID;
    @BindView(R.id.edit_money)
    TextView editMoney;
    @BindView(R.id.btnCommit)
    Button btnCommit;
    @BindView(R.id.tv_public_number)
    TextView tvPublicNumber;
    @BindView(R.id.btn_copy_number)
    Button btnCopyNumber;
    @BindView(R.id.tv_company)
    TextView tvCompany;
    @BindView(R.id.btn_copy_company)
    Button btnCopyCompany;
    @BindView(R.id.tv_bank)
    TextView tvBank;
    @BindView(R.id.txtInstuction)
    SelectableTextView txtInstuction;
    @BindView(R.id.img1)
    RoundedImageView img1;
    @BindView(R.id.imgAdd1)
    ImageView imgAdd1;
    @BindView(R.id.btnRemove1)
    Button btnRemove1;
    @BindView(R.id.img2)
    RoundedImageView img2;
    @BindView(R.id.imgAdd2)
    ImageView imgAdd2;
    @BindView(R.id.btnRemove2)
    Button btnRemove2;
    @BindView(R.id.edit_bank)
    EditText editBank;
    private ClipboardManager clipboard;
    private MyApplication app;
    /**
     * Proof images for the first and second slots. Null means the slot is empty, and commit
     * refuses to send unless at least one of them is set.
     */
    private Uri imageUri1, imageUri2;
    /**
     * The slot that the next picked image goes into: 0 means the first slot, and any other value
     * means the second. The add buttons set it, and setPickedImage reads it later when the picker
     * result arrives.
     */
    private int imageIndex = 0;
    /**
     * Created once, together with the cached view. It is used for both the bank-list request and
     * the commit upload.
     */
    private ItemRequest uploadHelper;
    @Override
    @Nullable
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        try {
            // Inflation, listener wiring and the bank-list request happen only the first time.
            // Later calls reuse the cached rootView, so typed text and picked images are kept when
            // the view is shown again.
            if (rootView == null) {
                rootView = inflater.inflate(R.layout.fragment_bank, container, false);
                ButterKnife.bind(this, rootView);
                setupListeners();
                // The dialog opened here stays up until onSuccess or onFailure calls
                // dismissLoading.
                showLoading();
                uploadHelper = new ItemRequest(this,getContext());
                uploadHelper.getBankList();
            }
            // Binding runs again after the first-time branch and once more outside the try. That
            // way the fields point at rootView's children even if something above threw.
            ButterKnife.bind(this, rootView);
        } catch (Exception e) {
            e.printStackTrace();
        }
        ButterKnife.bind(this, rootView);
        return rootView;
    }
    private void setupListeners() {
        // The app field is read later in onActivityResult and onDestroy. This method must
        // therefore have run before either of them.
        app = (MyApplication) getContext().getApplicationContext();
        clipboard = (ClipboardManager) getActivity().getSystemService(Context.CLIPBOARD_SERVICE);


        // Copies the value EditText that onSuccess filled, not the label TextView beside it.
        btnCopyNumber.setOnClickListener(v -> {
            ClipData clip = ClipData.newPlainText("PublicNumber", editPublicNumber.getText().toString());
            clipboard.setPrimaryClip(clip);
            ToastUtil2.show("复制成功");
        });
        btnCopyCompany.setOnClickListener(v -> {
            ClipData clip = ClipData.newPlainText("Company", editCompany.getText().toString());
            clipboard.setPrimaryClip(clip);
            ToastUtil2.show("复制成功");
        });
        // Each read-only field opens an edit dialog titled with the field's hint and seeded with
        // its current text. The number is passed unchanged to DialogHelper as its type argument.
        editCardNumber.setOnClickListener(v -> showEditDialog(editCardNumber, 2));
        editName.setOnClickListener(v -> showEditDialog(editName, 1));
        editID.setOnClickListener(v -> showEditDialog(editID, 2));
        editMoney.setOnClickListener(v -> showEditDialog(editMoney, 8192));
        // Setting imageIndex after the picker opens still works, because the index is only read
        // once onActivityResult delivers the chosen image.
        imgAdd1.setOnClickListener(v -> {
            new FragmentPhotoPicker(this).showPickerDialogCompat();
            imageIndex=0;
        });
        imgAdd2.setOnClickListener(v -> {
            new FragmentPhotoPicker(this).showPickerDialogCompat();
            imageIndex=1;
        });
        // Clearing the Uri makes commit skip this slot. Showing the add button again lets the user
        // pick a replacement.
        btnRemove1.setOnClickListener(v -> {
                imageUri1 = null;
                img1.setImageDrawable(null);
                imgAdd1.setVisibility(View.VISIBLE);
                btnRemove1.setVisibility(View.GONE);
        });
        btnRemove2.setOnClickListener(v -> {
                imageUri2 = null;
                img2.setImageDrawable(null);
                imgAdd2.setVisibility(View.VISIBLE);
                btnRemove2.setVisibility(View.GONE);
        });
        btnCommit.setOnClickListener(v -> {
            // Only the images are checked here. The text fields are sent trimmed, even when they
            // are empty.
            if(imageUri1 == null && imageUri2 == null){
                ToastUtil2.show("至少需要一张证明信息才可以提交!");
            } else {
                showLoading();
                HashMap<String, Object> params = new HashMap<>();
                params.put("token", Login.getInstance().getDATA().getToken());
                params.put("money",editMoney.getText().toString().trim());
                params.put("user_id",editID.getText().toString().trim());
                params.put("user_name",editName.getText().toString().trim());
                params.put("card_number",editCardNumber.getText().toString().trim());
                // The file list can hold one or two files. For example, with only the second slot
                // filled, it holds a single File built from imageUri2's path.
                List<File> files =new ArrayList<>();
                if(imageUri1!=null){
                    files.add(new File(imageUri1.getPath()));
                }
                if(imageUri2!=null){
                    files.add(new File(imageUri2.getPath()));
                }
                uploadHelper.saveBankPay(params,files);
            }
        });
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        ButterKnife.bind(this, view);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Request code 0 takes the first path from the application-wide item list and then clears
        // the list, so the next pick starts empty. Request code 2 resolves the returned Uri to a
        // file path and falls back to the raw Uri when no path is found.
        switch (requestCode) {
            case 0:
                if (app.getItems().size() > 0) {
                    setPickedImage(Uri.parse("file://" + app.getItems().get(0).getPath()));
                    app.getItems().clear();
                }
                break;
            case 2:
                if (data != null) {
                    String path = UriPathResolver.getPath(getContext(), data.getData());
                    setPickedImage(path == null ? data.getData() : Uri.fromFile(new File(path)));
                }
                break;
        }
        super.onActivityResult(requestCode, resultCode, data);
    }

    /**
     * Fills the slot chosen by imageIndex, replacing any earlier image in that slot. It then swaps
     * the add button for the remove button.
     */
    private void setPickedImage(Uri imageUri) {
        if (imageIndex == 0) {
            imageUri1 = imageUri;
            img1.setImageURI(imageUri1);
            imgAdd1.setVisibility(View.GONE);
            btnRemove1.setVisibility(View.VISIBLE);
        } else {
            imageUri2 = imageUri;
            img2.setImageURI(imageUri2);
            imgAdd2.setVisibility(View.GONE);
            btnRemove2.setVisibility(View.VISIBLE);
        }
    }



    @Override
    public void onSuccess(int code, Message msg) {
        super.onSuccess(code, msg);
        // Code 311 expects at least three entries. For each of entries 0, 1 and 2, the key goes to
        // a label and the value goes to the copyable field beside it.
        if(code==311){
            List<Bank.DATABean> data = ((Bank)msg.obj).getDATA();
            tvPublicNumber.setText(data.get(0).getKey());
            tvCompany.setText(data.get(1).getKey());
            tvBank.setText(data.get(2).getKey());
            editPublicNumber.setText(data.get(0).getValue());
            editCompany.setText(data.get(1).getValue());
            editBank.setText(data.get(2).getValue());
        }else if(code==314){
            Bean bean = (Bean)msg.obj;
            ToastUtil2.show(bean.getMESSAGE());
        }
        // Runs for every code, so the dialog from showLoading closes even for codes this method
        // does not handle.
        dismissLoading();
    }

    @Override
    public void onFailure(int code, String msg) {
        super.onFailure(code, msg);
        ToastUtil2.show(msg);
        dismissLoading();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Empties the application-wide pick list that onActivityResult reads for request code 0.
        app.getItems().clear();
    }
    /**
     * The field must have a hint, because the hint is converted with toString to become the dialog
     * title.
     */
    private void showEditDialog(final TextView edit,int type){
        DialogHelper.show(getActivity(), type, edit.getHint().toString(), edit.getText().toString(), new DialogHelper.Callback() {
            @Override
            public void onConfirm(String text) {
                edit.setText(text);
                // After the new text is stored, the soft keyboard is toggled using the
                // HIDE_NOT_ALWAYS flag.
                InputMethodManager inputMethodManager = (InputMethodManager)getActivity().getSystemService(Context.INPUT_METHOD_SERVICE);
                if(inputMethodManager != null) {
                    inputMethodManager.toggleSoftInput(0, InputMethodManager.HIDE_NOT_ALWAYS);
                }
            }

            // Cancelling leaves the field's text unchanged.
            @Override
            public void onCancel(String text) {

            }
        });
    }

    /**
     * The builder is made once, on the first showLoading call. Each later call shows a fresh
     * dialog from it and overwrites mMaterialLoginDialog, so only the most recent dialog is
     * tracked.
     */
    private MaterialDialog.Builder mDialogLogin;
    private MaterialDialog mMaterialLoginDialog;

    @Override
    public void showLoading() {
        if (mDialogLogin == null) {
            mDialogLogin = new MaterialDialog.Builder(getActivity());
            mDialogLogin.cancelable(false);
            mDialogLogin.title("等一下");
            mDialogLogin.content("正在请求数据...")
                    .progress(true, 0);
        }
        mMaterialLoginDialog = mDialogLogin.show();

    }

    @Override
    public void dismissLoading() {
        // Expects showLoading to have run first, because mMaterialLoginDialog is assigned only
        // there.
        mMaterialLoginDialog.dismiss();
    }


}
