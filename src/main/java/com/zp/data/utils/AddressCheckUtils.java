/*
 * Builds a bottom picker of province, city and area from a city tree fetched over HTTP and cached
 * in static lists that every instance shares. The constructor builds the picker and then calls
 * getData, which either reuses the cached lists or sends the request and fills them on success;
 * show only displays the picker. On confirm, the three wheel indexes pick one entry from each list
 * for the listener. A failed request clears the cache so that the next instance asks again.
 */
package com.zp.data.utils;

import android.content.Context;
import android.graphics.Color;
import android.support.v4.app.ActivityCompat;
import android.view.View;

import com.bigkoo.pickerview.builder.OptionsPickerBuilder;
import com.bigkoo.pickerview.listener.OnOptionsSelectListener;
import com.bigkoo.pickerview.view.OptionsPickerView;
import com.zp.data.R;
import com.zp.data.bean.AddressBean;
import com.zp.data.client.Client;
import com.zp.data.client.ClientBeanUtils;
import com.zp.data.client.ClientListener;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

public class AddressCheckUtils {
    private Context mContext;
    private OnAddressCheckListener listener;
    private static List<AddressBean> provinces;
    private static List<List<AddressBean>> cities;
    private static List<List<List<AddressBean>>> areas;
    /**
     * This is static, so each new instance replaces it, and a pending request fills whichever
     * picker is stored when the reply arrives.
     */
    private static OptionsPickerView pickerAddr;

    public AddressCheckUtils(Context mContext, String title, OnAddressCheckListener listener) {
        this.mContext = mContext;
        //省市区bottomdialog
        pickerAddr =
                new OptionsPickerBuilder(mContext, new OnOptionsSelectListener() {
                    @Override
                    public void onOptionsSelect(int options1, int option2, int options3, View v) {
                        if (null != listener) {
                            // Each wheel index selects within the one before it: options1=2,
                            // option2=0, options3=3 gives provinces[2], cities[2][0] and
                            // areas[2][0][3].
                            listener.check(provinces.get(options1), cities.get(options1).get(option2), areas.get(options1).get(option2).get(options3));
                        }
                    }
                })
                        .setCancelText("取消")//取消按钮文字
                        .setSubmitText("确定")//确认按钮文字
                        .setContentTextSize(18)//滚轮文字大小
                        .setTitleSize(20)//标题文字大小
                        .setTitleText(title)//标题文字
                        .setTitleColor(Color.BLACK)//标题文字颜色
                        .setSubmitColor(Color.BLUE)//确定按钮文字颜色
                        .setCancelColor(Color.BLUE)//取消按钮文字颜色
                        .setDividerColor(Color.LTGRAY)
                        .setSelectOptions(0)//默认选中项
                        .setBgColor(Color.WHITE)
                        .setTitleBgColor(ActivityCompat.getColor(mContext, R.color.color_patry_bg))
                        .build();
        getData();
    }

    public void show() {

        pickerAddr.show();
    }


    private void getData() {
        // Any non-null list counts as a loaded cache, so the request is sent only when all three
        // are null.
        if (null != provinces || null != cities || null != areas) {
            pickerAddr.setPicker(provinces, cities, areas);
            return;
        }
        // These are assigned before the request, so the success callback adds into them and they
        // stay non-null while it is pending.
        provinces = new ArrayList<>();
        cities = new ArrayList<>();
        areas = new ArrayList<>();
        Client.sendHttp(ClientBeanUtils.getCityTree(), new ClientListener() {
            @Override
            public void onSuccess(String result) {
                JSONObject body = GsonUtils.getJSONObject(result);
                JSONArray provinceJA = GsonUtils.getJSONArray(body, "data");
                List<AddressBean> provincelist = GsonUtils.getList(provinceJA, AddressBean.class);
                provinces.addAll(provincelist);
                // For each province, one list of its cities is built and, for each city, one list
                // of its areas, so cities.get(i) and areas.get(i) line up with provinces.get(i) as
                // the linked wheels need.
                for (AddressBean province : provinces) {
                    List<AddressBean> provinceCities = new ArrayList<>();
                    List<List<AddressBean>> provinceAreas = new ArrayList<>();
                    for (AddressBean city : province.getChildren()) {
                        provinceCities.add(city);
                        List<AddressBean> cityAreas = new ArrayList<>();
                        for (AddressBean area : city.getChildren()) {
                            cityAreas.add(area);
                        }
                        provinceAreas.add(cityAreas);
                    }
                    cities.add(provinceCities);
                    areas.add(provinceAreas);
                }
                // The picker is given the lists only after all three are fully built.
                pickerAddr.setPicker(provinces, cities, areas);
            }

            @Override
            public void onFailure(String error) {
                // Nulling all three makes the cache check in getData fail, so the next instance
                // sends the request again.
                provinces = null;
                cities = null;
                areas = null;
            }
        });
    }

    public interface OnAddressCheckListener {
        void check(AddressBean province, AddressBean city, AddressBean area);
    }
}
