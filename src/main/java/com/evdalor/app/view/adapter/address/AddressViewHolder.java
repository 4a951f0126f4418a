/*
 * Row holder for a three-level province, city and district picker that reuses one BaseListAdapter
 * by swapping its items on each click. Clicking a province stores its name in static state and
 * replaces the list with its cities. Clicking a city stores its name and shows its districts; if
 * it has none, it posts an AddressMessageEvent on the default EventBus and finishes the
 * CityActivity. Clicking a district posts the full event and finishes. Both binding and clicking
 * cast the context to CityActivity, so the holder must be created with that activity.
 */
package com.evdalor.app.view.adapter.address;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.evdalor.app.R;
import com.evdalor.app.model.entity.city.AddressMessageEvent;
import com.evdalor.app.model.entity.city.CityModel;
import com.evdalor.app.model.entity.city.DistrictModel;
import com.evdalor.app.model.entity.city.ProvinceModel;
import com.evdalor.app.view.activity.me.CityActivity;

import org.greenrobot.eventbus.EventBus;

import java.util.List;

public class AddressViewHolder extends BaseViewHolder {
    private TextView addressText;
    /**
     * These names are static and shared by every holder instance. That way a name chosen at one
     * level is still known when a row at a later level, bound in a different holder, is clicked.
     */
    public static String provinceName;
    public static String cityName;
    public static String districtName = "";
    /**
     * Set only when the clicked city has at least one district.
     */
    private List<DistrictModel> districtList;
    protected String placeholder = "";
    public static List<CityModel> cityList;

    public AddressViewHolder(Context context, ViewGroup parent, BaseListAdapter adapter, int viewType) {
        super(context, parent, adapter, viewType, R.layout.addressrv_items);
    }

    @Override
    public void initView(View v) {
        addressText = v.findViewById(R.id.address_tv);
    }

    @Override
    protected void onItemClick(View view, int position, Object item) {
        if (item instanceof ProvinceModel) {
            ProvinceModel provinceModel = (ProvinceModel) item;
            provinceName = provinceModel.getName();
            cityList = provinceModel.getCityList();
            adapter.setItems(cityList);
        } else if (item instanceof CityModel) {
            CityModel cityModel = (CityModel) item;
            cityName = cityModel.getName();
            // A city with an empty district list ends the pick after two levels and posts an empty
            // district name.
            if (cityModel.getDistrictList().size() > 0) {
                districtList = cityModel.getDistrictList();
                adapter.setItems(districtList);
            } else {
                EventBus.getDefault().post(new AddressMessageEvent(provinceName, cityName, ""));
                ((CityActivity) context).finish();
            }

        } else if (item instanceof DistrictModel) {
            districtName = ((DistrictModel) item).getName();
            EventBus.getDefault().post(new AddressMessageEvent(provinceName, cityName, districtName));
            ((CityActivity) context).finish();
        }
    }

    @Override
    protected void onBind(Object item, int position) {
        if (item instanceof ProvinceModel) {
            ProvinceModel provinceModel = (ProvinceModel) item;
            addressText.setText(provinceModel.getName());
        } else if (item instanceof CityModel) {
            CityModel cityModel = (CityModel) item;
            ((CityActivity) context).currentLevel=2;
            addressText.setText(cityModel.getName());
        } else if (item instanceof DistrictModel) {
            ((CityActivity) context).currentLevel=3;
            DistrictModel districtModel = (DistrictModel) item;
            addressText.setText(districtModel.getName());
        }

    }
}
