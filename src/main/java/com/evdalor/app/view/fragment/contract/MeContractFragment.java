/*
 * Shows the signed-in user's contract orders in a vertical list and reloads them each time a
 * RefreshMyContractEvent is posted, as the signature screen does after an upload. onCreateView
 * ties the RecyclerView to an adapter built on the contracts list, registers with EventBus and
 * sends the first request. The CodeRequest helper answers through onSuccess or onFailure. Because
 * the adapter and the fragment share one list object, each reload changes that list in place.
 */
package com.evdalor.app.view.fragment.contract;

import android.os.Bundle;
import android.os.Message;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.evdalor.app.R;
import com.evdalor.app.model.entity.Login;
import com.evdalor.app.model.entity.treasure.RefreshMyContractEvent;
import com.evdalor.app.model.entity.treasure.SearchMyContractOrderBean;
import com.evdalor.app.presenter.CodeRequest;
import com.evdalor.app.util.ToastUtil2;
import com.evdalor.app.view.adapter.MyContractAdapter;
import com.evdalor.app.view.fragment.BaseFragment;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/*
我的合同：已确认的合同和签名状态
 */
public class MeContractFragment extends BaseFragment {

    private RecyclerView recycler;
    /**
     * The adapter is built on this very object, so it is cleared and refilled, never reassigned; a
     * new list would leave the adapter showing the old one.
     */
    private List<SearchMyContractOrderBean.DATABean> contracts = new ArrayList<>();
    private MyContractAdapter adapter;
    private CodeRequest contractHelper;

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        rootView = inflater.inflate(R.layout.fragment_me_contract, container, false);
        recycler = rootView.findViewById(R.id.recycler);
        recycler.setLayoutManager(new LinearLayoutManager(getContext()));
        adapter = new MyContractAdapter(getActivity(), contracts);
        recycler.setAdapter(adapter);
        contractHelper = new CodeRequest(this, getContext());
        // Registered here and unregistered in onDestroyView, so refresh events are received only
        // while the view and adapter exist.
        EventBus.getDefault().register(this);
        loadContracts();
        return rootView;
    }

    private void loadContracts() {
        // Always asks for page 1 with the current Login token, so a user must already be signed in
        // when this runs.
        contractHelper.getMyContractOrders(Login.getInstance().getDATA().getToken(), 1);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onRefresh(RefreshMyContractEvent event) {
        loadContracts();
    }

    @Override
    public void onSuccess(int tag, Message message) {
        // Only responses tagged 208 are applied, and they replace the whole list rather than
        // append to it.
        if (tag == 208) {
            contracts.clear();
            contracts.addAll(((SearchMyContractOrderBean) message.obj).getDATA());
            adapter.notifyDataSetChanged();
        }
    }

    @Override
    public void onFailure(int tag, String error) {
        ToastUtil2.show(error);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        EventBus.getDefault().unregister(this);
    }
}
