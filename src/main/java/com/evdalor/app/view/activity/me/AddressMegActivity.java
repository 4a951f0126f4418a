/*
 * Shows the signed-in user's saved addresses in a pull-to-refresh list and lets the user add,
 * edit, delete or pick one. The list is reloaded on every onResume and on pull-down, and every
 * server reply comes back through onMessage or onFailure. When launched with the "finish" extra
 * set to 1, tapping a row posts that Address on the EventBus and closes the screen. A long press
 * opens a confirm dialog whose OK sends a delete, and a successful delete triggers another list
 * load.
 */
package com.evdalor.app.view.activity.me;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Message;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.app.ActionBar;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;

import com.evdalor.app.R;
import com.evdalor.app.presenter.RecordRequest;
import com.evdalor.app.model.entity.Address;
import com.evdalor.app.model.entity.Bean;
import com.evdalor.app.model.entity.Login;
import com.evdalor.app.model.entity.me.SearchAddressNew;
import com.evdalor.app.util.ToastUtil2;
import com.evdalor.app.view.activity.SwipeBackAppCompatActivity;
import com.evdalor.app.view.adapter.AddressMegAdapter;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class AddressMegActivity extends SwipeBackAppCompatActivity {
  @BindView(R.id.toolbar)
  Toolbar toolbar;
  @BindView(R.id.txtTitle)
  TextView txtTitle;
  @BindView(R.id.recyclerView)
  RecyclerView recyclerView;
  @BindView(R.id.swipeRefreshLayout)
  SwipeRefreshLayout swipeRefreshLayout;
  @BindView(R.id.tv_add_address)
  TextView tvAddAddress;
  @BindView(R.id.tv_edit)
  TextView tvEdit;

  /**
   * Shared with the adapter, which gets this same instance. Contents are replaced in place,
   * followed by notifyDataSetChanged, so the adapter keeps seeing the current rows.
   */
  List<Address> addresses = new ArrayList<>();

  /**
   * Reassigned each time showDeleteDialog runs; its button handlers read this field rather than a
   * local.
   */
  AlertDialog deleteDialog;


  private RecordRequest presenter;

  protected AddressMegAdapter adapter;

  // 1: a tapped address is posted back and the screen closes
  private int finishOnSelect;
  // 1: the posted address is marked with type 1
  private int addressType = 0;



  /**
   * Creates the presenter and adapter that initView and onResume use, and reads both launch
   * extras. A missing extra counts as 0, so neither select behaviour is on by default.
   */
  @Override
  protected void initData() {
    presenter = new RecordRequest(this, this);
    adapter = new AddressMegAdapter(this, addresses);
    finishOnSelect = getIntent().getIntExtra("finish", 0);
    addressType = getIntent().getIntExtra("type", 0);
  }

  @Override
  protected void initView(Bundle savedInstanceState) {
    if (toolbar != null) {
      setSupportActionBar(toolbar);
      ActionBar actionBar = getSupportActionBar();
      if (actionBar != null) {
        actionBar.setDisplayHomeAsUpEnabled(true);
        actionBar.setDisplayShowTitleEnabled(false);
        actionBar.setHomeAsUpIndicator(R.mipmap.back_btn_black);
      }
    }
    txtTitle.setText("地址管理");
    recyclerView.setLayoutManager(new LinearLayoutManager(this));
    recyclerView.setAdapter(adapter);

    swipeRefreshLayout.setColorSchemeResources(R.color.colorAccent);
    // The spinner's end offset is 48dp converted to pixels. On a screen with density 2.0 that is
    // 96 px.
    swipeRefreshLayout.setProgressViewOffset(false, 0, (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 48, getResources().getDisplayMetrics()));

    recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
      @Override
      public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
        super.onScrollStateChanged(recyclerView, newState);
        // Fires when scrolling stops while the last visible row is the adapter's final item. With
        // 10 rows, that is last visible position 9 and 9 + 1 == 10.
        if (newState == RecyclerView.SCROLL_STATE_IDLE && lastVisiblePosition + 1 == adapter.getItemCount()) {
          if (hasMore) {
            // no further page is requested
          }
        }
      }

      @Override
      public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
        super.onScrolled(recyclerView, dx, dy);
        // Tracks the last visible row on every scroll, so onScrollStateChanged can compare it with
        // the item count.
        lastVisiblePosition = ((LinearLayoutManager) recyclerView.getLayoutManager()).findLastVisibleItemPosition();
      }
    });

    // Pull-down reloads the list with the session token from the Login singleton. The reply clears
    // the spinner in onMessage or onFailure.
    swipeRefreshLayout.setOnRefreshListener(() -> {
      HashMap<String, Object> map = new HashMap<>();
      map.put("token",  Login.getInstance().getDATA().getToken());
      showLoading();
      presenter.getAddressList(map);
      refreshing = true;
    });

    tvAddAddress.setOnClickListener((view) -> {
      AddAddressActivity.launch(this);
    });

    adapter.setOnItemClickListener((view, position) -> {

      // With finishOnSelect other than 1, tapping a row does nothing here.
      if (finishOnSelect == 1) {
        if (addressType == 1) {
          // The list's own Address object is marked with type 1 before posting, so the row keeps
          // that type too.
          addresses.get(position).setType(1);
          EventBus.getDefault().post(addresses.get(position));
        } else {
          EventBus.getDefault().post(addresses.get(position));
        }
        finish();
      }
    });

    // Only the address id is passed, so the dialog does not depend on the row's position staying
    // the same.
    adapter.setOnItemLongClickListener((view, position) -> {
      showDeleteDialog(addresses.get(position).getAddress_id());
    });

    adapter.setOnEditClickListener((v, address) -> {
      AddAddressActivity.launchWithAddress(this, address);
    });

  }

  public static void start(Context context) {
    Intent starter = new Intent(context, AddressMegActivity.class);
    context.startActivity(starter);
  }

  /**
   * A 401 reply carries a SearchAddressNew; only CODE "200" replaces the rows, and any other reply
   * leaves the current list as it is. A 403 reply carries a Bean from deleteAddress.
   */
  @Override
  public void onMessage(int what, Message message) {
    super.onMessage(what, message);
    if (what == 401) {
      dismissLoading();
      SearchAddressNew searchAddressNew = (SearchAddressNew) message.obj;

      if (searchAddressNew != null && searchAddressNew.getCODE().equals("200")) {
        addresses.clear();
        addresses.addAll(searchAddressNew.getDATA());
        adapter.notifyDataSetChanged();
      }
    } else if (what == 403) {
      Bean bean = (Bean) message.obj;

      // On CODE "201" the list is requested again and the loading indicator stays up until that
      // reply dismisses it. Any other delete reply dismisses it here.
      if (bean != null && bean.getCODE().equals("201")) {
        HashMap<String, Object> map = new HashMap<>();
        map.put("token",  Login.getInstance().getDATA().getToken());
        presenter.getAddressList(map);
      } else {
        dismissLoading();
      }
    }
    // Runs for every message code, so a pull-down spinner never stays on after a reply.
    swipeRefreshLayout.setRefreshing(false);

  }

  @Override
  public void onFailure(int what, String error) {
    super.onFailure(what, error);
    dismissLoading();
    ToastUtil2.show(error);
    swipeRefreshLayout.setRefreshing(false);
  }

  /**
   * Builds a new dialog on each call. The id is captured by the OK handler and sent as address_id.
   */
  public void showDeleteDialog(int id) {
    final View dialogView = (LayoutInflater.from(this)).inflate(R.layout.version_dialog, null, false);
    TextView tv_title = (TextView) dialogView.findViewById(R.id.tv_title);
    TextView tv_hint = (TextView) dialogView.findViewById(R.id.tv_hint);
    tv_title.setText("提示？");
    tv_hint.setText("是否删除此地址");
    dialogView.findViewById(R.id.btnCancel).setOnClickListener(view -> {
      if (deleteDialog != null && deleteDialog.isShowing()) {
        deleteDialog.dismiss();
      }
    });
    // The delete request is sent only while the dialog is showing. Its reply arrives in onMessage
    // as code 403.
    dialogView.findViewById(R.id.btnOK).setOnClickListener(view -> {
      if (deleteDialog != null && deleteDialog.isShowing()) {
        showLoading();
        HashMap<String, Object> map= new HashMap<>();
        map.put("token",  Login.getInstance().getDATA().getToken());
        map.put("address_id", id);
        presenter.deleteAddress(map);

      }
      deleteDialog.dismiss();
    });
    // Not cancelable and not closed by outside touches, so only Cancel or OK dismiss it.
    deleteDialog = new AlertDialog.Builder(this, R.style.loading_dialog).setView(dialogView).setCancelable(false).create();
    deleteDialog.show();
    deleteDialog.setCanceledOnTouchOutside(false);
  }
  /**
   * Reloads on every return to the screen, for example after adding or editing an address, so
   * changes appear without a pull-down.
   */
  @Override
  protected void onResume() {
    super.onResume();
    HashMap<String, Object> map = new HashMap<>();
    // If reading the token throws, the request is still sent, only without a token entry.
    try {
      map.put("token",  Login.getInstance().getDATA().getToken());
    } catch (Exception e) {
      e.printStackTrace();
    }
    presenter.getAddressList(map);
  }

  @Override
  protected int getLayoutId() {
    return R.layout.activity_address_meg;
  }

}
