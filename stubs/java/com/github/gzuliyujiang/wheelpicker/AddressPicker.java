// Stand-in for AndroidPicker's AddressPicker: a bottom dialog with three linked wheels (province, city, county)
// filled from the asset address.json; confirm (android.R.id.button1, cancel button2) hands the three to the listener.
package com.github.gzuliyujiang.wheelpicker;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.LinearLayout;
import android.widget.NumberPicker;
import android.widget.TextView;

import com.github.gzuliyujiang.wheelpicker.contract.OnLinkageSelectedListener;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;
import java.util.Scanner;

/**
 * This stub builds the picker on a plain Dialog with NumberPicker wheels, whereas the library's
 * AddressPicker is a ModalDialog-based picker that draws its own wheel views, so the library's
 * header styling and wheel options do nothing here.
 */
public class AddressPicker extends Dialog {

    private final List<Entity> provinces;
    private final WheelLayout wheelLayout;
    private OnAddressPickedListener onAddressPickedListener;

    public AddressPicker(Activity activity) {
        super(activity);
        provinces = load(activity);
        wheelLayout = new WheelLayout(activity);
        LinearLayout root = new LinearLayout(activity);
        root.setOrientation(LinearLayout.VERTICAL);
        root.setBackgroundColor(Color.WHITE);
        LinearLayout bar = new LinearLayout(activity);
        bar.addView(button(activity, android.R.id.button2, "取消", v -> dismiss()));
        bar.addView(new View(activity), new LinearLayout.LayoutParams(0, 1, 1f));
        bar.addView(button(activity, android.R.id.button1, "确定", v -> {
            dismiss();
            if (onAddressPickedListener != null) {
                onAddressPickedListener.onAddressPicked(wheelLayout.province(), wheelLayout.city(), wheelLayout.county());
            }
        }));
        root.addView(bar);
        root.addView(wheelLayout);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(root);
        getWindow().setGravity(Gravity.BOTTOM);
        getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        wheelLayout.select(0, 0, 0);
    }

    /** 只用到 0（省市县） */
    public void setAddressMode(int addressMode) {
    }

    /** 按名称预选，找不到的一级选第一项 */
    public void setDefaultValue(Object province, Object city, Object county) {
        int p = indexOf(provinces, province);
        int c = indexOf(provinces.get(p).children, city);
        wheelLayout.select(p, c, indexOf(provinces.get(p).children.get(c).children, county));
    }

    public void setOnAddressPickedListener(OnAddressPickedListener listener) {
        onAddressPickedListener = listener;
    }

    public WheelLayout getWheelLayout() {
        return wheelLayout;
    }

    private static int indexOf(List<Entity> items, Object value) {
        for (int i = 0; i < items.size(); i++) {
            if (items.get(i).name.equals(String.valueOf(value))) {
                return i;
            }
        }
        return 0;
    }

    private static TextView button(Context context, int id, String text, View.OnClickListener listener) {
        TextView button = new TextView(context);
        button.setId(id);
        button.setText(text);
        button.setTextSize(16);
        button.setTextColor(id == android.R.id.button1 ? 0xFF4271FF : 0xFF5F5F5F);
        int padding = Math.round(14 * context.getResources().getDisplayMetrics().density);
        button.setPadding(padding, padding, padding, padding);
        button.setOnClickListener(listener);
        return button;
    }

    private static List<Entity> load(Context context) {
        try (Scanner in = new Scanner(context.getAssets().open("address.json"), "UTF-8")) {
            JSONArray provinceArray = new JSONArray(in.useDelimiter("\\A").next());
            List<Entity> provinces = new ArrayList<>();
            for (int i = 0; i < provinceArray.length(); i++) {
                JSONObject province = provinceArray.getJSONObject(i);
                Entity p = new Entity(province.getString("name"));
                JSONArray cityArray = province.getJSONArray("cities");
                for (int j = 0; j < cityArray.length(); j++) {
                    JSONObject city = cityArray.getJSONObject(j);
                    Entity c = new Entity(city.getString("name"));
                    JSONArray countyArray = city.getJSONArray("counties");
                    for (int k = 0; k < countyArray.length(); k++) {
                        c.children.add(new Entity(countyArray.getString(k)));
                    }
                    p.children.add(c);
                }
                provinces.add(p);
            }
            return provinces;
        } catch (IOException | JSONException e) {
            throw new IllegalStateException("address.json unreadable", e);
        }
    }

    /** 省、市、县共用的条目 */
    public static class Entity {
        private final String name;
        private final List<Entity> children = new ArrayList<>();

        Entity(String name) {
            this.name = name;
        }

        public String getName() {
            return name;
        }
    }

    public interface OnAddressPickedListener {
        void onAddressPicked(Entity province, Entity city, Entity county);
    }

    /** 三个联动的滚轮：上一级变了，下一级换成它的子项并回到第一项 */
    public class WheelLayout extends LinearLayout {
        private final NumberPicker[] wheels = new NumberPicker[3];
        private OnLinkageSelectedListener onLinkageSelectedListener;

        WheelLayout(Context context) {
            super(context);
            for (int i = 0; i < wheels.length; i++) {
                final int level = i;
                wheels[i] = new NumberPicker(context);
                wheels[i].setWrapSelectorWheel(false);
                wheels[i].setOnValueChangedListener((picker, oldValue, newValue) -> select(
                        level == 0 ? newValue : wheels[0].getValue(),
                        level == 0 ? 0 : level == 1 ? newValue : wheels[1].getValue(),
                        level == 2 ? newValue : 0));
                addView(wheels[i], new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1f));
            }
        }

        public void setOnLinkageSelectedListener(OnLinkageSelectedListener listener) {
            onLinkageSelectedListener = listener;
        }

        void select(int p, int c, int k) {
            fill(wheels[0], provinces, p);
            fill(wheels[1], provinces.get(p).children, c);
            fill(wheels[2], city().children, k);
            if (onLinkageSelectedListener != null) {
                onLinkageSelectedListener.onLinkageSelected(province(), city(), county());
            }
        }

        Entity province() {
            return provinces.get(wheels[0].getValue());
        }

        Entity city() {
            return provinces.get(wheels[0].getValue()).children.get(wheels[1].getValue());
        }

        Entity county() {
            return city().children.get(wheels[2].getValue());
        }

        private void fill(NumberPicker wheel, List<Entity> items, int value) {
            String[] names = new String[items.size()];
            for (int i = 0; i < names.length; i++) {
                names[i] = items.get(i).name;
            }
            wheel.setDisplayedValues(null);
            wheel.setMinValue(0);
            wheel.setMaxValue(names.length - 1);
            wheel.setDisplayedValues(names);
            wheel.setValue(value);
        }
    }
}
