/*
 * Bottom-sheet DialogFragment that lets the user pick a province, then a city, then a district,
 * using one CityFragment tab per level inside a ViewPager. The page fragments report each choice
 * as an AddressForNet event on EventBus. StoreType receives those events and either calls
 * loadLevel to rebuild the tabs and open the next level, or, once a district is chosen, posts an
 * AddressMessageEvent with the three names and dismisses. Whenever the dialog is dismissed, the
 * registered SelectionCallback is notified. Bus registration lasts from onCreate to onDestroy.
 */
package com.evdalor.app.util.view;

import android.app.Dialog;
import android.content.DialogInterface;
import android.os.Bundle;
import android.os.Message;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.design.widget.TabLayout;
import android.support.v4.app.DialogFragment;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.util.DisplayMetrics;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.evdalor.app.R;
import com.evdalor.app.model.entity.AddressForNet;
import com.evdalor.app.model.entity.city.AddressMessageEvent;
import com.evdalor.app.presenter.RequestCallback;
import com.evdalor.app.view.adapter.FragmentTabsAdapter;
import com.evdalor.app.view.fragment.d_mePage.CityFragment;

import java.util.ArrayList;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class CityCheckDialog extends DialogFragment implements RequestCallback {
    @BindView(R.id.tl_mall)
    TabLayout tlMall;
    @BindView(R.id.address_rv)
    RecyclerView addressRv;
    @BindView(R.id.imgClose)
    ImageView imgClose;
    @BindView(R.id.viewpager)
    ViewPager viewpager;
    private FragmentTabsAdapter pagerAdapter;

    /**
     * These two lists are parallel: the title at index i labels fragment i. setupPages hands both
     * to FragmentTabsAdapter. loadLevel later clears and refills them in place and then calls
     * notifyDataSetChanged.
     */
    private ArrayList<String> fragmentTitles = new ArrayList<>();
    private ArrayList<Fragment> fragmentList = new ArrayList<>();
    private CityFragment provinceFragment, cityFragment, districtFragment;
    /**
     * Every level starts with the placeholder title. A level gets a real name only after its item
     * is picked.
     */
    private String provinceName = "请选择", cityName = "请选择", districtName = "请选择";
    /**
     * onDismiss calls this without a null check, so setCallback must be called before the dialog
     * can be dismissed.
     */
    private SelectionCallback callback;


    public CityCheckDialog() {
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Registration is guarded because onActivityCreated also registers, and EventBus throws if
        // the same subscriber registers twice.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
    }

    @Override
    public void onDismiss(DialogInterface dialog) {
        // This runs on every dismissal: the close icon, a tap outside the dialog, and the
        // automatic dismiss after a district is picked.
        callback.onSelected();
        super.onDismiss(dialog);
    }

    public interface SelectionCallback {
        void onSelected();
    }


    public void setCallback(SelectionCallback callback) {
        this.callback = callback;
    }

    @Override
    public void onActivityCreated(Bundle arguments) {
        super.onActivityCreated(arguments);
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
    }


    @NonNull
    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        Dialog dialog = super.onCreateDialog(savedInstanceState);
        // The title feature has to be requested before any content is set. That is still possible
        // here, because the content view is attached later.
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setCanceledOnTouchOutside(true);
        Window window = dialog.getWindow();
        window.setWindowAnimations(R.style.ActionSheetDialogStyle);
        WindowManager.LayoutParams lp = window.getAttributes();
        lp.x = 0;
        // Bottom gravity puts the sheet at the bottom edge, with full width and content height.
        lp.gravity = Gravity.BOTTOM;
        lp.width = ViewGroup.LayoutParams.MATCH_PARENT;
        lp.height = ViewGroup.LayoutParams.WRAP_CONTENT;
        window.setAttributes(lp);
        return dialog;
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.dialog_city_check, null);
        ButterKnife.bind(this, view);
        EventBus.getDefault().isRegistered(this);
        setupPages();
        return view;
    }


    private void setupPages() {
        imgClose.setOnClickListener((View v) -> {
            dismiss();
        });
        fragmentTitles.add(provinceName);
        Bundle bundle = new Bundle();
        provinceFragment = new CityFragment();
        // The pager has no adapter yet, so getCurrentItem() is 0 and the first page gets type 1.
        // Code "0" stands for the top of the hierarchy.
        bundle.putInt("type", viewpager.getCurrentItem() + 1);
        bundle.putString("code", "0");
        provinceFragment.setArguments(bundle);
        fragmentList.add(provinceFragment);
        // The adapter receives the shared title and fragment lists, and loadLevel mutates those
        // lists later.
        pagerAdapter = new FragmentTabsAdapter(getChildFragmentManager(), fragmentTitles, fragmentList);
        viewpager.setAdapter(pagerAdapter);
        tlMall.setupWithViewPager(viewpager);
    }

    @Override
    public void onStart() {
        super.onStart();
        // Applies the bottom, full-width layout again once the dialog is starting, after its
        // content view has been added.
        Window window = getDialog().getWindow();
        DisplayMetrics outMetrics = new DisplayMetrics();
        getActivity().getWindowManager().getDefaultDisplay().getMetrics(outMetrics);
        WindowManager.LayoutParams lp = window.getAttributes();
        lp.x = 0;
        lp.gravity = Gravity.BOTTOM;
        lp.width = ViewGroup.LayoutParams.MATCH_PARENT;
        lp.height = ViewGroup.LayoutParams.WRAP_CONTENT;
        window.setAttributes(lp);

    }

    /**
     * Delivered on the main thread because the handler rebuilds pager tabs. Types 1 and 2 open the
     * next level, type 3 ends the selection, and any other type or a null event is ignored.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void StoreType(AddressForNet userNet) {
        if (userNet != null) {
            switch (userNet.getType()) {
                case 1:
                    provinceName = userNet.getAddressName();
                    loadLevel(userNet.getType(), userNet.getAddressCode());
                    break;
                case 2:
                    cityName = userNet.getAddressName();
                    loadLevel(userNet.getType(), userNet.getAddressCode());
                    break;
                case 3:
                    // The names are sent in province, city, district order. The province and city
                    // names come from the earlier events, and the district name from this one.
                    EventBus.getDefault().post(new AddressMessageEvent(provinceName, cityName, userNet.getAddressName()));
                    dismiss();
                    break;
            }
        }


    }

    /**
     * 选中某一级地址后，重建标签页并加载下一级
     */
    public void loadLevel(int level, String code) {

        // Picking a province keeps its fragment, clears the city and district names, and adds a
        // new type-2 page for that province's code. For example, code "110000" leaves the tabs as
        // [provinceName, placeholder], moves the pager to index 1, and posts "110000,1" and then
        // "110000,2".
        if (level == 1) {
            //弹出二级，并改变标题
            Fragment select_lv1 = fragmentList.get(0);
            fragmentTitles.clear();
            fragmentList.clear();
            fragmentTitles.add(provinceName);
            fragmentList.add(provinceFragment);
            cityName = "请选择";
            districtName = "请选择";
            cityFragment = new CityFragment();
            Bundle bundle = new Bundle();
            bundle.putInt("type", level + 1);
            bundle.putString("code", code);
            // Bus messages here are plain strings of the form "code,level".
            EventBus.getDefault().post(code + "," + level);
            cityFragment.setArguments(bundle);
            fragmentTitles.add(cityName);
            fragmentList.add(cityFragment);
            pagerAdapter.notifyDataSetChanged();

            // After the rebuild, index level is the position of the page that was just added.
            viewpager.setCurrentItem(level);
            EventBus.getDefault().post(code + "," + (level + 1));
        } else if (level == 2) {
            //弹出三级，并改变标题
            fragmentTitles.clear();
            fragmentList.clear();
            districtName = "请选择";
            fragmentTitles.add(provinceName);
            fragmentTitles.add(cityName);
            fragmentTitles.add(districtName);
            districtFragment = new CityFragment();
            Bundle bundle = new Bundle();
            bundle.putInt("type", level + 1);
            bundle.putString("code", code);
            districtFragment.setArguments(bundle);
            fragmentList.add(provinceFragment);
            fragmentList.add(cityFragment);
            fragmentList.add(districtFragment);

            pagerAdapter.notifyDataSetChanged();
            viewpager.setCurrentItem(level);
            EventBus.getDefault().post(code + "," + (level + 1));
        }

    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Matches the registration made in onCreate.
        EventBus.getDefault().unregister(this);
    }

    @Override
    public void onSuccess(int action, Message handleMessage) {

    }

    @Override
    public void onFailure(int action, String result) {

    }
}
