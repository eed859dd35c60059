/*
 * Renders a province list where one province code at a time is marked selected with a
 * ToggleButton. Selection lives in a code-to-flag map. The constructor marks the first row's code
 * on and the rest off, convert reads the map for each row, and notifyDataSetChangedAdapter moves
 * the mark and redraws.
 */
package com.quarinex.ftreasure.mvp.ui.adapter;

import android.annotation.SuppressLint;
import android.support.annotation.Nullable;
import android.text.TextUtils;

import com.quarinex.ftreasure.R;
import com.quarinex.ftreasure.mvp.model.benentity.ProvincelistEntity;
import com.module.common.adapter.BaseQuickAdapter;
import com.module.common.adapter.BaseViewHolder;
import com.module.common.view.ToggleButton;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class ProvinceListAdapter extends BaseQuickAdapter<ProvincelistEntity.RetDataBean, BaseViewHolder> {
    private Map<String, Boolean> map = new HashMap<>();
    private String provinceCode = "";

    public ProvinceListAdapter(@Nullable List<ProvincelistEntity.RetDataBean> data) {
        super(R.layout.item_province_list, data);
        // Example with codes 11, 12, 13: row 0 sets provinceCode to 11 and maps it true, then 12
        // and 13 differ from it and map false. A later row that repeats 11 maps true again.
        for (int i = 0; i < data.size(); i++) {
            if (TextUtils.isEmpty(provinceCode)){
                if (i==0){
                    provinceCode = data.get(i).getProvinceCode();
                    map.put(provinceCode, true);
                }else {
                    map.put(data.get(i).getProvinceCode(), false);
                }

            }else {
                if (provinceCode.equals(data.get(i).getProvinceCode())) {
                    provinceCode = data.get(i).getProvinceCode();
                    map.put(provinceCode, true);
                } else {
                    map.put(data.get(i).getProvinceCode(), false);
                }
            }
        }
    }

    @SuppressLint("NewApi")
    @Override
    protected void convert(BaseViewHolder helper, ProvincelistEntity.RetDataBean item) {
        if (item != null) {
            helper.setText(R.id.province_actv, item.getProvinceName())
                    .addOnClickListener(R.id.togglebutton);
            // A code missing from the map, such as one added to the data after construction, shows
            // as off.
            if (map.get(item.getProvinceCode()) != null) {
                if (map.get(item.getProvinceCode())) {
                    ((ToggleButton) helper.getView(R.id.togglebutton)).setToggle(true);
                } else {
                    ((ToggleButton) helper.getView(R.id.togglebutton)).setToggle(false);
                }
            } else {
                ((ToggleButton) helper.getView(R.id.togglebutton)).setToggle(false);
            }
        }
    }

    public void notifyDataSetChangedAdapter(String provinceCode) {
        // The old code is switched off before the new one is stored and switched on. Passing the
        // already selected code leaves it on, since the true put runs second.
        map.put(this.provinceCode, false);
        map.put(this.provinceCode = provinceCode, true);
        notifyDataSetChanged();
    }
}
