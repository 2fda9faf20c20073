/*
 * Binds each customer-service entry to one text button labelled with the entry's state
 * description. An entry whose description is "联系司机" (contact driver) gets the orange ripple
 * background with white text, and every other entry gets the theme ripple background with dark
 * grey text.
 */
package com.wellarix.kitchen.adapter;

import android.graphics.Color;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.wellarix.kitchen.R;
import com.wellarix.kitchen.data.entity.ServicePhoneData;

import java.util.List;

public class ServicePhoneAdapter extends BaseQuickAdapter<ServicePhoneData.CustomerListDTO, BaseViewHolder> {


    public ServicePhoneAdapter(List<ServicePhoneData.CustomerListDTO> customerList) {
        super(R.layout.item_service_phone, customerList);
    }

    @Override
    protected void convert(BaseViewHolder helper, ServicePhoneData.CustomerListDTO item) {
        helper.setText(R.id.tv_service_phone,item.getStateDesc());
        // Both branches set the background and the text color, so a recycled row never keeps the
        // other branch's style.
        if (item.getStateDesc().equalsIgnoreCase("联系司机")){
            helper.setBackgroundRes(R.id.tv_service_phone,R.drawable.ripple_btn_org);
            helper.setTextColor(R.id.tv_service_phone, Color.parseColor("#ffffff"));
        }else {
            helper.setBackgroundRes(R.id.tv_service_phone,R.drawable.ripple_btn_theme);
            helper.setTextColor(R.id.tv_service_phone, Color.parseColor("#333333"));
        }

    }
}
