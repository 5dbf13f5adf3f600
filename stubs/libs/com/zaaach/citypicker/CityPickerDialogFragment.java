// Stand-in for the CityPicker library (not served on Maven Central): only what this app calls.
package com.zaaach.citypicker;

import android.content.Context;
import android.graphics.Color;
import android.graphics.Typeface;
import android.os.Bundle;
import android.support.v4.app.DialogFragment;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.zaaach.citypicker.model.City;
import com.zaaach.citypicker.model.HotCity;
import com.zaaach.citypicker.model.LocateState;
import com.zaaach.citypicker.model.LocatedCity;

import java.util.ArrayList;
import java.util.List;

/**
 * Full-screen dialog listing the located city, a relocate row, the hot cities and a short list of
 * major cities. Tapping a city dismisses the dialog and reports it to the picker's listener.
 */
public class CityPickerDialogFragment extends DialogFragment {
    private static final int TYPE_HEADER = 0;
    private static final int TYPE_LOCATED = 1;
    private static final int TYPE_RELOCATE = 2;
    private static final int TYPE_CITY = 3;

    /** Major cities, ordered by pinyin: name, province, pinyin, code. */
    private static final String[][] ALL_CITIES = {
            {"北京", "北京", "beijing", "101010100"},
            {"长春", "吉林", "changchun", "101060101"},
            {"长沙", "湖南", "changsha", "101250101"},
            {"成都", "四川", "chengdu", "101270101"},
            {"重庆", "重庆", "chongqing", "101040100"},
            {"大连", "辽宁", "dalian", "101070201"},
            {"福州", "福建", "fuzhou", "101230101"},
            {"广州", "广东", "guangzhou", "101280101"},
            {"贵阳", "贵州", "guiyang", "101260101"},
            {"哈尔滨", "黑龙江", "haerbin", "101050101"},
            {"海口", "海南", "haikou", "101310101"},
            {"杭州", "浙江", "hangzhou", "101210101"},
            {"合肥", "安徽", "hefei", "101220101"},
            {"呼和浩特", "内蒙古", "huhehaote", "101080101"},
            {"济南", "山东", "jinan", "101120101"},
            {"昆明", "云南", "kunming", "101290101"},
            {"拉萨", "西藏", "lasa", "101140101"},
            {"兰州", "甘肃", "lanzhou", "101160101"},
            {"南昌", "江西", "nanchang", "101240101"},
            {"南京", "江苏", "nanjing", "101190101"},
            {"南宁", "广西", "nanning", "101300101"},
            {"宁波", "浙江", "ningbo", "101210401"},
            {"青岛", "山东", "qingdao", "101120201"},
            {"上海", "上海", "shanghai", "101020100"},
            {"沈阳", "辽宁", "shenyang", "101070101"},
            {"深圳", "广东", "shenzhen", "101280601"},
            {"石家庄", "河北", "shijiazhuang", "101090101"},
            {"苏州", "江苏", "suzhou", "101190401"},
            {"太原", "山西", "taiyuan", "101100101"},
            {"天津", "天津", "tianjin", "101030100"},
            {"乌鲁木齐", "新疆", "wulumuqi", "101130101"},
            {"武汉", "湖北", "wuhan", "101200101"},
            {"厦门", "福建", "xiamen", "101230201"},
            {"西安", "陕西", "xian", "101110101"},
            {"西宁", "青海", "xining", "101150101"},
            {"银川", "宁夏", "yinchuan", "101170101"},
            {"郑州", "河南", "zhengzhou", "101180101"},
    };

    private CityPicker picker;
    private final List<Row> rows = new ArrayList<>();
    private RowAdapter adapter;

    private static class Row {
        final int type;
        final String text;
        final City city;

        Row(int type, String text, City city) {
            this.type = type;
            this.text = text;
            this.city = city;
        }
    }

    void setPicker(CityPicker picker) {
        this.picker = picker;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setStyle(STYLE_NO_TITLE, android.R.style.Theme_DeviceDefault_Light_NoActionBar);
        if (picker == null) {
            // Recreated by the system without its picker: nothing to report to, so close.
            setShowsDialog(false);
            dismissAllowingStateLoss();
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        if (picker == null) {
            return null;
        }
        Context context = inflater.getContext();
        LinearLayout root = new LinearLayout(context);
        root.setOrientation(LinearLayout.VERTICAL);
        root.setBackgroundColor(Color.WHITE);

        TextView title = new TextView(context);
        title.setText("选择城市");
        title.setTextSize(TypedValue.COMPLEX_UNIT_SP, 18);
        title.setTextColor(Color.BLACK);
        title.setGravity(Gravity.CENTER);
        title.setBackgroundColor(0xFFF5F5F5);
        root.addView(title, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, dp(context, 48)));

        ListView listView = new ListView(context);
        adapter = new RowAdapter();
        buildRows();
        listView.setAdapter(adapter);
        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                onRowClick(position);
            }
        });
        root.addView(listView, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 0, 1f));
        return root;
    }

    @Override
    public void onStart() {
        if (getDialog() != null && picker != null) {
            Window window = getDialog().getWindow();
            if (window != null) {
                window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
                if (picker.enableAnim && picker.animStyle != 0) {
                    window.setWindowAnimations(picker.animStyle);
                }
            }
        }
        super.onStart();
    }

    /**
     * Rebuilds the rows after the located city changed.
     */
    void refresh() {
        if (adapter != null) {
            buildRows();
            adapter.notifyDataSetChanged();
        }
    }

    /**
     * Rows come only from the fixed table of 37 major cities here, with no search box or letter
     * index bar, unlike the CityPicker library, which lists cities from its bundled database and
     * offers both.
     */
    private void buildRows() {
        rows.clear();
        rows.add(new Row(TYPE_HEADER, "当前定位城市", null));
        LocatedCity located = picker.locatedCity;
        boolean hasCity = located != null && !TextUtils.isEmpty(located.getName());
        String locatedText;
        if (picker.locateState == LocateState.LOCATING) {
            locatedText = "正在定位…";
        } else if (picker.locateState == LocateState.FAILURE) {
            locatedText = "定位失败，点击重新定位";
        } else if (hasCity) {
            locatedText = located.getName();
        } else {
            locatedText = "点击定位当前城市";
        }
        rows.add(new Row(TYPE_LOCATED, locatedText, hasCity ? located : null));
        rows.add(new Row(TYPE_RELOCATE, "重新定位", null));

        if (picker.hotCities != null && !picker.hotCities.isEmpty()) {
            rows.add(new Row(TYPE_HEADER, "热门城市", null));
            for (HotCity city : picker.hotCities) {
                rows.add(new Row(TYPE_CITY, city.getName(), city));
            }
        }

        String letter = null;
        for (String[] c : ALL_CITIES) {
            String first = c[2].substring(0, 1).toUpperCase();
            if (!first.equals(letter)) {
                letter = first;
                rows.add(new Row(TYPE_HEADER, letter, null));
            }
            rows.add(new Row(TYPE_CITY, c[0], new City(c[0], c[1], c[2], c[3])));
        }
    }

    private void onRowClick(int position) {
        Row row = rows.get(position);
        switch (row.type) {
            case TYPE_CITY:
                pick(position, row.city);
                break;
            case TYPE_LOCATED:
                if (row.city != null && picker.locateState != LocateState.LOCATING
                        && picker.locateState != LocateState.FAILURE) {
                    pick(position, row.city);
                } else {
                    relocate();
                }
                break;
            case TYPE_RELOCATE:
                relocate();
                break;
            default:
                break;
        }
    }

    private void pick(int position, City city) {
        dismissAllowingStateLoss();
        if (picker.onPickListener != null) {
            picker.onPickListener.onPick(position, city);
        }
    }

    private void relocate() {
        picker.locateState = LocateState.LOCATING;
        refresh();
        if (picker.onPickListener != null) {
            picker.onPickListener.onLocate();
        }
    }

    private static int dp(Context context, float value) {
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, value,
                context.getResources().getDisplayMetrics());
    }

    private class RowAdapter extends BaseAdapter {

        @Override
        public int getCount() {
            return rows.size();
        }

        @Override
        public Object getItem(int position) {
            return rows.get(position);
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        @Override
        public int getViewTypeCount() {
            return 2;
        }

        @Override
        public int getItemViewType(int position) {
            return rows.get(position).type == TYPE_HEADER ? 0 : 1;
        }

        @Override
        public boolean isEnabled(int position) {
            return rows.get(position).type != TYPE_HEADER;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            Row row = rows.get(position);
            TextView view = (TextView) convertView;
            Context context = parent.getContext();
            if (view == null) {
                view = new TextView(context);
                view.setGravity(Gravity.CENTER_VERTICAL);
                view.setPadding(dp(context, 16), 0, dp(context, 16), 0);
                if (row.type == TYPE_HEADER) {
                    view.setTextSize(TypedValue.COMPLEX_UNIT_SP, 13);
                    view.setTextColor(0xFF888888);
                    view.setBackgroundColor(0xFFF0F0F0);
                    view.setMinHeight(dp(context, 28));
                } else {
                    view.setTextSize(TypedValue.COMPLEX_UNIT_SP, 15);
                    view.setMinHeight(dp(context, 48));
                }
            }
            if (row.type != TYPE_HEADER) {
                view.setTextColor(row.type == TYPE_RELOCATE ? 0xFF1E88E5 : Color.BLACK);
                view.setTypeface(null, row.type == TYPE_LOCATED ? Typeface.BOLD : Typeface.NORMAL);
            }
            view.setText(row.text);
            return view;
        }
    }
}
