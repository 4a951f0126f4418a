/*
 * Shows one level of address entries in a RecyclerView and reports the row the user picks over
 * EventBus. setupView reads type and code from the fragment arguments and asks
 * RatingRequest.getFiveForSelect for the list. The reply arrives in onSuccess, which refills the
 * addresses list that the adapter reads. A String event of the form code,type whose type matches
 * this fragment triggers a reload. A tapped row is posted as an AddressForNet carrying type, code
 * and name.
 */
package com.evdalor.app.view.fragment.d_mePage;

import android.os.Bundle;
import android.os.Message;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.evdalor.app.R;
import com.evdalor.app.model.entity.AddressForNet;
import com.evdalor.app.presenter.RatingRequest;
import com.evdalor.app.util.ToastUtil2;
import com.evdalor.app.view.adapter.address.AddressListAdapter;
import com.evdalor.app.view.fragment.BaseFragment;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class CityFiveFragment extends BaseFragment {
    @BindView(R.id.address_rv)
    RecyclerView addressRv;
    private RatingRequest addressPresenter;
    private AddressListAdapter addressAdapter;
    /**
     * Level this instance serves; setupView overwrites it from the arguments, and StoreType
     * compares incoming events against it.
     */
    private int type = 1;
    private String code = "";
    /**
     * The adapter is built with this same list object, so the list is updated in place and never
     * replaced.
     */
    private List<AddressForNet.DATABean> addresses = new ArrayList<>();
    private AddressForNet response = null;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The check is needed because onCreateView registers too, and EventBus throws when one
        // subscriber is registered twice.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        try {
            // The layout is inflated and set up only once; a later onCreateView reuses rootView,
            // so setupView and its first request do not run again.
            if (rootView == null) {
                rootView = inflater.inflate(R.layout.fragment_city, container, false);
                // Binding must come before setupView, because setupView uses addressRv.
                ButterKnife.bind(this, rootView);
                setupView();
            }
            ButterKnife.bind(this, rootView);
        } catch (Exception e) {
            e.printStackTrace();
        }
        // onDestroyView unregisters, so a view recreated from the kept rootView subscribes again
        // here.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
        return rootView;
    }

    private void setupView() {
        addressAdapter = new AddressListAdapter(getContext(), addresses);
        addressRv.setLayoutManager(new LinearLayoutManager(getContext()));
        addressRv.setAdapter(addressAdapter);
        addressPresenter = new RatingRequest(this, getContext());
        // The lambda reads type when the row is tapped, so it carries the value loaded from the
        // arguments below.
        addressAdapter.setOnItemClickListener(position -> {
            AddressForNet addressForNet = new AddressForNet();
            addressForNet.setType(type);
            addressForNet.setAddressCode(addresses.get(position).getCode());
            addressForNet.setAddressName(addresses.get(position).getName());
            EventBus.getDefault().post(addressForNet);
        });
        // Arguments holding type and code are required; getInt yields 0 when type is absent.
        Bundle bundle = getArguments();
        type = bundle.getInt("type");
        code = bundle.getString("code");
        HashMap<String, Object> params = new HashMap<>();
        params.put("code", code);
        params.put("type", type);
        addressPresenter.getFiveForSelect(params);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void StoreType(String s) {
        // Expects code,type with at least one comma. For example, "330100,2" on a fragment of type
        // 2 reloads with code "330100", while "330100,3" is ignored.
        String[] data = s.split(",");
        if (data[1].equals(type + "")) {
            HashMap<String, Object> params = new HashMap<>();
            // For type 1 the request uses the integer 0 as code, whatever the first part holds.
            if (data[1].equals("1")) {
                params.put("code", 0);
            } else {
                params.put("code", data[0]);
            }
            params.put("type", type);
            addressPresenter.getFiveForSelect(params);
        }
    }

    @Override
    public void onSuccess(int msgWhat, Message msg) {
        super.onSuccess(msgWhat, msg);
        // Only replies tagged 260 are handled here; other tags are left to the base class.
        if (msgWhat == 260) {
            response = (AddressForNet) msg.obj;
            response.setType(type);
            // A CODE other than "200" leaves the previous list on screen.
            if (response.getCODE().equals("200")) {
                // Clearing and refilling the same list keeps the adapter pointed at it, and only
                // then is it notified.
                addresses.clear();
                addresses.addAll(response.getDATA());
                addressAdapter.notifyDataSetChanged();
            }
        }
    }

    @Override
    public void onFailure(int msgWhat, String error) {
        super.onFailure(msgWhat, error);
        ToastUtil2.show(error);
    }


    @Override
    public void onDestroyView() {
        super.onDestroyView();
        EventBus.getDefault().unregister(this);
    }
}
