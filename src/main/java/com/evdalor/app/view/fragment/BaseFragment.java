/*
 * Base for the app's fragments: it keeps the host activity as context, builds a loading dialog on
 * creation, and offers a shared progress dialog that showLoading or showLoadingWithMessage open
 * and dismissLoading or onDestroy close. It also supplies empty RequestCallback handlers so
 * subclasses override only the results they handle.
 */
package com.evdalor.app.view.fragment;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.os.Message;
import android.support.v4.app.Fragment;
import android.view.View;

import com.afollestad.materialdialogs.MaterialDialog;
import com.evdalor.app.presenter.RequestCallback;
import com.evdalor.app.util.WrapContentLinearLayoutManager;
import com.evdalor.app.util.view.LoadingDialogUtil;

/**
 * fragment基类
 */
public abstract class BaseFragment extends Fragment implements RequestCallback {

    /**
     * Simple name of the runtime subclass, so in HomeFragment it reads HomeFragment.
     */
    protected final String tag = this.getClass().getSimpleName();
    protected boolean hasLoaded;
    protected boolean isCancelable = true;
    protected View rootView;
    protected Context context;
    protected int pageNumber = 1;
    protected int pageIndex;
    /**
     * Only the most recently shown dialog is kept, so dismissLoading closes that one and not any
     * earlier ones.
     */
    private MaterialDialog activeDialog;
    /**
     * Built on first use and then reused, keeping its title and non-cancelable setting.
     */
    private MaterialDialog.Builder dialogBuilder;
    public Dialog loadingDialog;
    protected WrapContentLinearLayoutManager layoutManager;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        context = getActivity();
        loadingDialog = LoadingDialogUtil.createLoadingDialog(getContext(), "");
    }

    public void showLoading() {
        if (dialogBuilder == null) {
            dialogBuilder = new MaterialDialog.Builder(context);
            dialogBuilder.cancelable(false);
            dialogBuilder.title("等一下");
            dialogBuilder.content("正在请求数据...").progress(true, 0);
        }
        activeDialog = dialogBuilder.show();
    }

    public void showLoadingWithMessage(String message) {
        if (dialogBuilder == null) {
            dialogBuilder = new MaterialDialog.Builder(context);
            dialogBuilder.cancelable(false);
            dialogBuilder.title("等一下");
        }
        // Content is set on every call, replacing whatever message the shared builder held.
        dialogBuilder.content(message).progress(true, 0);
        activeDialog = dialogBuilder.show();
    }

    public void dismissLoading() {
        if (activeDialog != null) {
            activeDialog.dismiss();
        }
    }

    @Override
    public void onDestroy() {
        // Closing the dialog before super.onDestroy keeps it from outliving the fragment.
        if (activeDialog != null) {
            activeDialog.dismiss();
        }
        super.onDestroy();
    }

    @Override
    public void onSuccess(int tag, Message message) {

    }

    @Override
    public void onFailure(int tag, String error) {

    }
}
