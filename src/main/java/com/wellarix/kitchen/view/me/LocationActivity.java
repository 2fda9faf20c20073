/*
 * Lets the user search for a place by keyword and pick one. It runs an asynchronous AMap POI
 * search limited to the city passed in the launching intent and lists the results. Typing searches
 * at once, while the keyboard's search key posts a "keyword" EventBus event that this same
 * activity receives on the main thread and turns into another search. The field query is shared
 * between queryPoi and onPoiSearched: a reply is shown only if its query equals the current one,
 * and emptying the box sets query to null so replies still arriving are dropped. Tapping a result
 * posts it on the EventBus under "choose_address" and closes the screen.
 */
package com.wellarix.kitchen.view.me;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.amap.api.services.core.AMapException;
import com.amap.api.services.core.PoiItem;
import com.amap.api.services.district.DistrictResult;
import com.amap.api.services.district.DistrictSearch;
import com.amap.api.services.poisearch.PoiResult;
import com.amap.api.services.poisearch.PoiSearch;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.wellarix.kitchen.R;
import com.wellarix.kitchen.adapter.SearchLocationAdapter;
import com.wellarix.kitchen.base.BaseActivity;
import com.wellarix.kitchen.data.entity.SearchLocationEntity;
import com.wellarix.kitchen.utils.ToastUtils;
import com.wellarix.kitchen.widget.MessageEvent;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Also handles district search replies, which reuse searchPosition to update the chosen entry's
 * codes before posting it.
 */
public class LocationActivity extends BaseActivity implements PoiSearch.OnPoiSearchListener, DistrictSearch.OnDistrictSearchListener {

    @BindView(R.id.content_et)
    EditText mContentEt;
    @BindView(R.id.place_rv)
    RecyclerView mRv;


    private SearchLocationAdapter mAdapter;
    /**
     * Backing list held by mAdapter; it is cleared and refilled in place, so the adapter keeps the
     * same reference and only needs notifyDataSetChanged.
     */
    private List<SearchLocationEntity> mList = new ArrayList<>();
    private String keyWord;
    private PoiSearch poiSearch;
    /**
     * Most recent query sent. Each reply is checked against it, and it is set to null when the
     * input is emptied.
     */
    private PoiSearch.Query query;
    /**
     * Index of the tapped row, read again by onDistrictSearched.
     */
    int searchPosition = 0;


    private String city = "";
    public LocationActivity() {
        super(R.layout.activity_location);
    }
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        EventBus.getDefault().register(this);
        Intent intent = getIntent();
        // getStringExtra returns null when the extra is absent; TextUtils.isEmpty treats null and
        // "" alike, so in both cases city stays "" and every query gets "" as its city.
        if (!TextUtils.isEmpty(intent.getStringExtra("city"))) {
            city = intent.getStringExtra("city");
        }

    }

    @Override
    protected void initView() {
        super.initView();
        mAdapter = new SearchLocationAdapter(mList);
        mRv.setLayoutManager(new LinearLayoutManager(mContext));
        mRv.setAdapter(mAdapter);
        mAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                searchPosition = position;
                // The choice is delivered through EventBus, and the result Intent is null, so a
                // caller waiting for a result only learns RESULT_OK.
                EventBus.getDefault().post(new MessageEvent<SearchLocationEntity>("choose_address", mList.get(searchPosition)));
                setResult(RESULT_OK, null);
                finish();
            }
        });

        mContentEt.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Every edit, deletions included, starts a new search. For example, typing "ab"
                // sends a query for "a" and then one for "ab", and only the reply whose query
                // equals the later one is shown.
                keyWord = s.toString();
                if (keyWord.length() > 0) {
                    queryPoi();
                } else {
                    // With query null, onPoiSearched rejects any reply still in flight, so the
                    // emptied box keeps an empty list.
                    query = null;
                    mList.clear();
                    mAdapter.notifyDataSetChanged();
                }


            }
        });
        mContentEt.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // Only the keyboard's search action is consumed; other actions return false so
                // their default handling still runs.
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                    if (mContentEt.getText().toString().equals("")) {
                        ToastUtils.showShort("内容不能为空");

                    } else {


                        // Handled by onEvent below on the main thread, which reads the current
                        // text and queries again.
                        EventBus.getDefault().post(new MessageEvent<String>("keyword"));

                    }
                    // The keyboard is hidden whether or not the text was empty.
                    hideKeyboard(mContentEt);


                    return true;
                }
                return false;
            }
        });
    }


    public void hideKeyboard(View v) {
        InputMethodManager imm = (InputMethodManager) v.getContext().getSystemService(INPUT_METHOD_SERVICE);
        imm.hideSoftInputFromWindow(v.getWindowToken(), 0);   //强制隐藏键盘
    }

    @OnClick({R.id.back_ly})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.back_ly:
                setResult(RESULT_CANCELED, null);
                finish();
                break;
            default:
                break;
        }
    }

    public void onValueChanged() {

    }
    /**
     * 提交查询
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(MessageEvent event) {
        // Only "keyword" events start a search; "choose_address" events posted by this activity
        // also reach this method and are ignored.
        if (event.getFlag().equals("keyword")) {
            keyWord = mContentEt.getText().toString();
            queryPoi();
        }
    }


    public void queryPoi() {

        // Empty category plus the stored city; only page 0 with at most 30 items is requested, so
        // later pages are never fetched.
        query = new PoiSearch.Query(keyWord, "", city);
        query.setExtensions("all");
        query.setPageSize(30);// 设置每页最多返回多少条poiitem
        query.setPageNum(0);//设置查询页码
        try {
            // If the constructor throws, no search runs and the list keeps its previous contents.
            poiSearch = new PoiSearch(mContext, query);
        } catch (AMapException e) {
            e.printStackTrace();
            return;
        }
        poiSearch.setOnPoiSearchListener(this);
        poiSearch.searchPOIAsyn();// 异步搜索

    }

    @Override
    public void onPoiItemSearched(PoiItem item, int resultCode) {

    }

    @Override
    public void onPoiSearched(PoiResult poiResult, int resultCode) {
        // A reply is used only when it succeeded and its query equals the current one, so replies
        // for a replaced or cleared query are ignored.
        if (resultCode == AMapException.CODE_AMAP_SUCCESS && query != null
                && poiResult != null && poiResult.getQuery() != null && poiResult.getQuery().equals(query)) {
            mList.clear();
            ArrayList<PoiItem> poiItems = poiResult.getPois();
            System.out.println("poiitem size:"+poiItems.size());

            for (int i = 0; i < poiItems.size(); i++) {
                SearchLocationEntity item = new SearchLocationEntity();
                // Joins the POI name and snippet with a space; name "A" and snippet "B" give "A
                // B".
                item.setTitle(poiItems.get(i).getTitle() + " " + poiItems.get(i).getSnippet());
                item.setAdCode(poiItems.get(i).getAdCode());
                item.setCityCode(poiItems.get(i).getCityCode());
                item.setLat(poiItems.get(i).getLatLonPoint().getLatitude());
                item.setLng(poiItems.get(i).getLatLonPoint().getLongitude());
                item.setProvinceName(poiItems.get(i).getProvinceName());
                item.setCityName(poiItems.get(i).getCityName());
                item.setBusinessArea(poiItems.get(i).getAdName());
                mList.add(item);
            }
            mAdapter.notifyDataSetChanged();
            Log.d("lll", poiItems.toString());
        }

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Pairs with the registration in onCreate so the bus stops delivering events to this
        // destroyed activity.
        EventBus.getDefault().unregister(this);
    }

    @Override
    public void onDistrictSearched(DistrictResult districtResult) {
        // If at least one district came back, the first one's adcode and citycode overwrite the
        // entry at searchPosition. The entry is then posted either way, and finish runs without
        // calling setResult.
        if (districtResult != null) {
            if (districtResult.getDistrict().size() > 0) {
                SearchLocationEntity item = mList.get(searchPosition);
                item.setAdCode(districtResult.getDistrict().get(0).getAdcode());
                item.setCityCode(districtResult.getDistrict().get(0).getCitycode());
                mList.set(searchPosition, item);
            }

        }
        EventBus.getDefault().post(new MessageEvent<SearchLocationEntity>("choose_address", mList.get(searchPosition)));
        finish();
    }
}
