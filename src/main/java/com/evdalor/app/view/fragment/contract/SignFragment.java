/*
 * Lists the contracts the user can sign and opens AuthorizationBookActivity for the one tapped.
 * onCreateView asks LogoutRequest for the list, and onSuccess turns each contract into one row in
 * a LinearLayout showing its name and price. The row's click passes the contract's id, price,
 * percent flag and partner percent on in the Intent.
 */
package com.evdalor.app.view.fragment.contract;

import android.content.Intent;
import android.os.Bundle;
import android.os.Message;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.evdalor.app.R;
import com.evdalor.app.model.entity.treasure.ContractListBean;
import com.evdalor.app.presenter.LogoutRequest;
import com.evdalor.app.util.ToastUtil2;
import com.evdalor.app.view.activity.wealth.AuthorizationBookActivity;
import com.evdalor.app.view.fragment.BaseFragment;

/*
成为事业合伙人：可签的合同，点一个看合同书
 */
public class SignFragment extends BaseFragment {

    private LinearLayout lyContracts;

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        rootView = inflater.inflate(R.layout.fragment_sign, container, false);
        lyContracts = rootView.findViewById(R.id.lyContracts);
        new LogoutRequest(this, getContext()).getContractList();
        return rootView;
    }

    @Override
    public void onSuccess(int tag, Message message) {
        if (tag == 204) {
            // Drops rows from any earlier response, so a repeated reply rebuilds the list instead
            // of doubling it.
            lyContracts.removeAllViews();
            for (ContractListBean.DATABean contract : ((ContractListBean) message.obj).getDATA()) {
                // With attachToRoot false the row gets the parent's layout params but is not added
                // yet; addView below adds it once its text and click are set.
                View item = LayoutInflater.from(getContext()).inflate(R.layout.item_sign_contract, lyContracts, false);
                ((TextView) item.findViewById(R.id.txtName)).setText(contract.getContract_name());
                ((TextView) item.findViewById(R.id.txtMoney)).setText(contract.getPrice());
                // The lambda captures this loop's contract, so each row opens with its own
                // contract's id and prices, not the last one's.
                item.setOnClickListener(v -> startActivity(new Intent(getContext(), AuthorizationBookActivity.class)
                        .putExtra("cid", contract.getId())
                        .putExtra("order_price", contract.getPrice())
                        .putExtra("PERCENT", contract.isPercent())
                        .putExtra("PARTNERPERCENT", contract.getPartner_percent())));
                lyContracts.addView(item);
            }
        }
    }

    @Override
    public void onFailure(int tag, String error) {
        ToastUtil2.show(error);
    }
}
