/*
 * Four-level address picker (province, city, district, street) shown as a bottom-sheet
 * DialogFragment, with one CityFiveFragment tab per level in a ViewPager. The page fragments post
 * AddressForNet events on EventBus. StoreType records the chosen name and code for each level and
 * calls loadLevel to rebuild the tabs and open the next one. A level-4 pick posts an
 * AddressMessageEvent carrying all four names and codes, then dismisses. Bus registration lasts
 * from onCreate to onDestroy.
 */
package com.evdalor.app.util.view;

import android.app.Dialog;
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
import com.evdalor.app.view.fragment.d_mePage.CityFiveFragment;

import java.util.ArrayList;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class CityCheckFiveDialog extends DialogFragment implements RequestCallback {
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
     * Parallel lists: the title at index i labels fragment i. Both are given to
     * FragmentTabsAdapter in setupPages and refilled in place by loadLevel before
     * notifyDataSetChanged.
     */
    private ArrayList<String> fragmentTitles = new ArrayList<>();
    private ArrayList<Fragment> fragmentList = new ArrayList<>();
    private CityFiveFragment  provinceFragment,cityFragment,districtFragment,streetFragment;
    /**
     * Each level's code starts at "0" and is overwritten when that level is picked: oneId for
     * level 1, pId for level 2, cId for level 3, dId for level 4. The name fields start with the
     * placeholder title.
     */
    private String provinceName = "请选择",oneId="0",pId="0" ,cId="0",dId="0",cityName = "请选择", districtName = "请选择",streetName="请选择";


    public CityCheckFiveDialog() {
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Guarded because onActivityCreated registers too, and EventBus throws on a duplicate
        // registration.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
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
        // Must be requested before the dialog's content exists, which is the case this early.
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
        // The first tab title is cityName, which still holds the placeholder at this point. The
        // first page gets type 1, because the pager's current item is still 0, and root code "0".
        fragmentTitles.add(cityName);
        Bundle bundle = new Bundle();
        provinceFragment = new CityFiveFragment();
        bundle.putInt("type", viewpager.getCurrentItem() + 1);
        bundle.putString("code", "0");
        provinceFragment.setArguments(bundle);
        fragmentList.add(provinceFragment);
        pagerAdapter = new FragmentTabsAdapter(getChildFragmentManager(), fragmentTitles, fragmentList);
        viewpager.setAdapter(pagerAdapter);
        tlMall.setupWithViewPager(viewpager);
    }

    @Override
    public void onStart() {
        super.onStart();
        // Reapplies the bottom, full-width layout once the dialog is starting and its content has
        // been added.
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
     * Runs on the main thread because it rebuilds pager tabs. Types 1 to 3 store the picked name
     * and code and then open the next level. Type 4 completes the address. Any other type or a
     * null event is ignored.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void StoreType(AddressForNet userNet) {
        if (userNet != null) {
            switch (userNet.getType()) {
                case 1:
                    provinceName = userNet.getAddressName();
                    oneId = userNet.getAddressCode();
                    loadLevel(userNet.getType(), userNet.getAddressCode());
                    break;
                case 2:
                    pId = userNet.getAddressCode();
                    cityName = userNet.getAddressName();
                    loadLevel(userNet.getType(), userNet.getAddressCode());
                    break;
                case 3:
                    cId = userNet.getAddressCode();
                    districtName = userNet.getAddressName();
                    loadLevel(userNet.getType(), userNet.getAddressCode());
                    break;
                case 4:
                    dId = userNet.getAddressCode();
                    // Carries the four names in province, city, district, street order. The street
                    // name comes from this event, and the four codes are attached through the
                    // setters that follow.
                    AddressMessageEvent addressMessageEvent = new AddressMessageEvent(provinceName, cityName, districtName, userNet.getAddressName());
                    addressMessageEvent.setcId(cId);
                    addressMessageEvent.setpId(pId);
                    addressMessageEvent.setOneId(oneId);
                    addressMessageEvent.setdId(dId);
                    EventBus.getDefault().post(addressMessageEvent);
                    // Dismissing after posting the event closes the picker as soon as the address
                    // is complete.
                    dismiss();
                    break;
            }
        }
    }

    /**
     * 选中某一级地址后，重建标签页并加载下一级
     */
    public void loadLevel(int level, String code) {

        // A level-1 pick keeps the province page, clears the lower names, and adds a new type-2
        // page built from the province code. It posts "code,1" before switching pages and "code,2"
        // after.
        if (level == 1) {
            //弹出二级，并改变标题
            Fragment select_lv1 = fragmentList.get(0);
            fragmentTitles.clear();
            fragmentList.clear();
            fragmentTitles.add(provinceName);
            fragmentList.add(provinceFragment);
            cityName = "请选择";
            fragmentTitles.add(cityName);
            districtName = "请选择";
            streetName = "请选择";
            cityFragment = new CityFiveFragment();
            Bundle bundle = new Bundle();
            bundle.putInt("type", level + 1);
            bundle.putString("code", code);
            EventBus.getDefault().post(code + "," + level);
            cityFragment.setArguments(bundle);
            fragmentTitles.add(cityName);
            fragmentList.add(cityFragment);
            pagerAdapter.notifyDataSetChanged();

            viewpager.setCurrentItem(level);
            EventBus.getDefault().post(code + "," + (level + 1));

        }else if (level==2){
            //弹出三级，并改变标题
            Fragment select_lv1 = fragmentList.get(0);
            fragmentTitles.clear();
            fragmentList.clear();
            fragmentTitles.add(provinceName);
            fragmentList.add(provinceFragment);
            fragmentTitles.add(cityName);
            fragmentList.add(cityFragment);
            districtName = "请选择";
            streetName = "请选择";
            districtFragment = new CityFiveFragment();
            Bundle bundle = new Bundle();
            bundle.putInt("type", level + 1);
            bundle.putString("code", code);
            EventBus.getDefault().post(code + "," + level);
            districtFragment.setArguments(bundle);
            fragmentTitles.add(districtName);
            fragmentList.add(districtFragment);
            pagerAdapter.notifyDataSetChanged();
            // Index level is the position of the page that was just appended, so the pager jumps
            // straight to it.
            viewpager.setCurrentItem(level);
            EventBus.getDefault().post(code + "," + (level + 1));
        }else if (level==3){
            //弹出四级，并改变标题
            fragmentTitles.clear();
            fragmentList.clear();
            streetName = "请选择";
            fragmentTitles.add(provinceName);
            fragmentTitles.add(cityName);
            fragmentTitles.add(districtName);
            fragmentTitles.add(streetName);
            streetFragment = new CityFiveFragment();
            Bundle bundle = new Bundle();
            bundle.putInt("type", level + 1);
            bundle.putString("code", code);
            streetFragment.setArguments(bundle);
            fragmentList.add(provinceFragment);
            fragmentList.add(cityFragment);
            fragmentList.add(districtFragment);
            fragmentList.add(streetFragment);

            pagerAdapter.notifyDataSetChanged();
            viewpager.setCurrentItem(level);
            EventBus.getDefault().post(code + "," + (level + 1));
        }else if (level==4){
            fragmentTitles.clear();
            fragmentList.clear();
            streetName="请选择";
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
