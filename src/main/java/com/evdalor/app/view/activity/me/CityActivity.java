/*
 * Lets the user pick a region from a list loaded from the province_data.xml asset. initData parses
 * the asset with SAX into provinces, and initView shows that list in addressRv through
 * AddressAdapter. currentLevel records which level is on screen. Back steps from district to city
 * to province before leaving the screen. The city list it restores comes from a static field of
 * AddressViewHolder.
 */
package com.evdalor.app.view.activity.me;

import android.os.Bundle;
import android.support.v7.app.ActionBar;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.widget.TextView;

import butterknife.BindView;

import com.evdalor.app.R;
import com.evdalor.app.model.entity.city.ProvinceModel;
import com.evdalor.app.view.activity.SwipeBackAppCompatActivity;
import com.evdalor.app.view.adapter.address.AddressAdapter;
import com.evdalor.app.view.adapter.address.AddressViewHolder;
import com.evdalor.app.view.adapter.address.AddressXmlHandler;

import java.io.InputStream;
import java.util.ArrayList;
import java.util.List;

import javax.xml.parsers.SAXParser;
import javax.xml.parsers.SAXParserFactory;

/**
 * 选择省市区：依次点省、市、区，选好后发出 AddressMessageEvent 并关闭；返回键回到上一级
 */
public class CityActivity extends SwipeBackAppCompatActivity {
    @BindView(R.id.txtTitle)
    TextView txtTitle;
    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.address_rv)
    RecyclerView addressRv;

    // 当前显示的级别：1省 2市 3区
    public int currentLevel = 1;
    /**
     * Starts as an empty list, so a failed parse still gives the adapter a non-null list to show.
     */
    private List<ProvinceModel> provinces = new ArrayList<>();
    private AddressAdapter adapter;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_city;
    }

    @Override
    protected void initData() {
        try {
            InputStream input = getAssets().open("province_data.xml");
            SAXParser parser = SAXParserFactory.newInstance().newSAXParser();
            AddressXmlHandler handler = new AddressXmlHandler();
            parser.parse(input, handler);
            input.close();
            // Read after parse returns, once the handler has seen the whole document.
            provinces = handler.getProvinces();
        } catch (Exception e) {
            // On any parse or I/O failure the trace is printed and provinces keeps its empty list,
            // so the screen shows no entries.
            e.printStackTrace();
        }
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
        txtTitle.setText("选择地区");
        adapter = new AddressAdapter(this, provinces);
        addressRv.setLayoutManager(new LinearLayoutManager(this));
        addressRv.setAdapter(adapter);
    }

    @Override
    public void onBackPressed() {
        // From level 3, back shows AddressViewHolder.cityList again, so that static list must
        // still hold the chosen province's cities. From level 2 it restores the province list. At
        // level 1 the screen closes.
        if (currentLevel == 3) {
            currentLevel = 2;
            adapter.setItems(AddressViewHolder.cityList);
        } else if (currentLevel == 2) {
            currentLevel = 1;
            adapter.setItems(provinces);
        } else {
            super.onBackPressed();
        }
    }
}
