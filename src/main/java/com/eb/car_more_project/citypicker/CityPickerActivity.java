/*
 * Builds a one-list city chooser whose first row comes from a one-shot AMap location fix.
 * BaseActivity calls initView and then initData, which loads and sorts the rows, attaches
 * CityAdapter and starts the first location request. locateState and locatedCity are shared by
 * onLocationChanged, locate, row 0 of the adapter and the click handler. Each change to them is
 * followed by notifyDataSetChanged.
 */
package com.eb.car_more_project.citypicker;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.ListView;
import android.widget.TextView;

import com.amap.api.location.AMapLocation;
import com.amap.api.location.AMapLocationClient;
import com.amap.api.location.AMapLocationClientOption;
import com.amap.api.location.AMapLocationListener;
import com.eb.car_more_project.R;
import com.eb.car_more_project.citypicker.model.LocateState;
import com.eb.car_more_project.citypicker.utils.PinyinUtils;
import com.eb.car_more_project.controler.BaseActivity;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

/**
 * 选择城市: the located city on top, then the cities of res/raw/cities.txt ("name,pinyin" lines)
 * sorted by pinyin under their first letters. A tap returns RESULT_OK with "picked_city".
 */
public class CityPickerActivity extends BaseActivity implements AMapLocationListener, View.OnClickListener {
    private ListView listView;
    /** Row 0 is the located city (pinyin "0", header 定位); the others are {name, pinyin}. */
    private final List<String[]> cities = new ArrayList<>();
    /**
     * Starts as LOCATING, so row 0 reads 正在定位... until the first location callback.
     */
    private int locateState = LocateState.LOCATING;
    private String locatedCity;
    private AMapLocationClient locationClient;
    private BaseAdapter adapter;

    @Override
    protected void initView(Bundle savedInstanceState) {
        setContentView(R.layout.activity_city_picker);
    }

    @Override
    protected void initData() {
        ((TextView) findViewById(R.id.text_tile)).setText("选择城市");
        findViewById(R.id.img_return).setOnClickListener(this);
        listView = (ListView) findViewById(R.id.listview_all_city);
        // Its name is never shown: getView and the click handler build row 0 from locateState and
        // locatedCity instead.
        cities.add(new String[]{"", "0"});
        try {
            BufferedReader reader = new BufferedReader(new InputStreamReader(getResources().openRawResource(R.raw.cities), "UTF-8"));
            String line;
            while ((line = reader.readLine()) != null) {
                // Only lines with exactly one comma are kept, with both parts trimmed: " 北京 ,
                // beijing " becomes {"北京", "beijing"}, while a blank line or "a,b,c" is skipped.
                String[] parts = line.trim().split(",");
                if (parts.length == 2) cities.add(new String[]{parts[0].trim(), parts[1].trim()});
            }
            reader.close();
        } catch (IOException e) {
            // A read error is only logged; the rows read before it stay in the list and the screen
            // still opens.
            e.printStackTrace();
        }
        // Sorting the subList view reorders the backing list from index 1 on, so the placeholder
        // stays first: {"",0},{上海,shanghai},{北京,beijing} becomes
        // {"",0},{北京,beijing},{上海,shanghai}. Case is ignored, so "Beijing" and "beijing" tie.
        Collections.sort(cities.subList(1, cities.size()), new Comparator<String[]>() {
            @Override
            public int compare(String[] a, String[] b) {
                return a[1].compareToIgnoreCase(b[1]);
            }
        });
        adapter = new CityAdapter();
        listView.setAdapter(adapter);
        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // Row 0 returns the located city on SUCCESS, restarts location on FAILED and does
                // nothing while LOCATING.
                if (position > 0) back(cities.get(position)[0]);
                else if (locateState == LocateState.SUCCESS) back(locatedCity);
                else if (locateState == LocateState.FAILED) locate();
            }
        });
        locationClient = new AMapLocationClient(getApplicationContext());
        AMapLocationClientOption option = new AMapLocationClientOption();
        // The request is one-shot, so each retry through locate must call startLocation again. The
        // address is requested because onLocationChanged reads the city name.
        option.setOnceLocation(true);
        option.setNeedAddress(true);
        locationClient.setLocationOption(option);
        locationClient.setLocationListener(this);
        // locate runs only after the adapter exists, because it calls notifyDataSetChanged on it.
        locate();
    }

    private void locate() {
        locateState = LocateState.LOCATING;
        adapter.notifyDataSetChanged();
        locationClient.startLocation();
    }

    @Override
    public void onLocationChanged(AMapLocation location) {
        // A null location, any error code other than LOCATION_SUCCESS, or an empty city name all
        // lead to FAILED.
        String city = location != null && location.getErrorCode() == AMapLocation.LOCATION_SUCCESS ? location.getCity() : null;
        if (city != null && city.length() > 0) {
            // One trailing 市 is dropped, so 上海市 becomes 上海, while a name without it is kept as is.
            locatedCity = city.endsWith("市") ? city.substring(0, city.length() - 1) : city;
            locateState = LocateState.SUCCESS;
        } else {
            locateState = LocateState.FAILED;
        }
        adapter.notifyDataSetChanged();
    }

    private void back(String city) {
        Intent data = new Intent();
        data.putExtra("picked_city", city);
        // The caller reads the city from the picked_city extra of the result Intent.
        setResult(RESULT_OK, data);
        finish();
    }

    @Override
    public void onClick(View view) {
        finish();
    }

    @Override
    protected void onDestroy() {
        locationClient.onDestroy();
        super.onDestroy();
    }

    private class CityAdapter extends BaseAdapter {
        @Override
        public int getCount() {
            return cities.size();
        }

        @Override
        public Object getItem(int position) {
            return cities.get(position);
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            if (convertView == null)
                convertView = getLayoutInflater().inflate(R.layout.item_city_picker, parent, false);
            TextView letter = (TextView) convertView.findViewById(R.id.tv_item_city_letter);
            TextView name = (TextView) convertView.findViewById(R.id.tv_item_city_name);
            String header = PinyinUtils.getFirstLetter(cities.get(position)[1]);
            // A header shows above the first city of each letter.
            boolean first = position == 0 || !header.equals(PinyinUtils.getFirstLetter(cities.get(position - 1)[1]));
            // Both visibilities are set because convertView may be a recycled row that showed a
            // header.
            letter.setVisibility(first ? View.VISIBLE : View.GONE);
            letter.setText(header);
            if (position > 0) name.setText(cities.get(position)[0]);
            else if (locateState == LocateState.SUCCESS) name.setText(locatedCity);
            else name.setText(locateState == LocateState.LOCATING ? "正在定位..." : "定位失败");
            return convertView;
        }
    }
}
