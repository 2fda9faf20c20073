/*
 * Edits the sender address and logistics number of an after-sale order, in a mode picked by the
 * num extra. In mode 2 the form starts from the user's default address and is saved with
 * getSenderAddress; in mode 3 the order's current sender address is loaded and saved with
 * getSenderAddressPut. Both loaders post their SearchLocationEntity as a choose_address event,
 * which this activity, registered on EventBus in onCreate, handles in onEvent. onEvent fills the
 * fields the save methods read and the map SharedPreferences, which are reset to zero and empty on
 * back, after a successful save and in onDestroy.
 */
package com.wellarix.kitchen.view.me;

import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.OnClick;

import com.wellarix.kitchen.BaseModel;
import com.wellarix.kitchen.R;
import com.wellarix.kitchen.base.BaseActivity;
import com.wellarix.kitchen.data.entity.AfterSaleGetEntity;
import com.wellarix.kitchen.data.entity.DefaultAddressEntity;
import com.wellarix.kitchen.data.entity.SearchLocationEntity;
import com.wellarix.kitchen.data.remote.BaseObserver;
import com.wellarix.kitchen.data.remote.RemoteDataSource;
import com.wellarix.kitchen.widget.MessageEvent;

import io.reactivex.disposables.Disposable;

import java.util.ArrayList;
import java.util.List;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.json.JSONObject;

public class Sender_informationActivity extends BaseActivity {

    @BindView(R.id.title_tv)
    TextView titleTv;
    @BindView(R.id.name_et)
    EditText name_et;
    @BindView(R.id.tel_et)
    EditText tel_et;
    @BindView(R.id.address_et)
    EditText address_et;
    @BindView(R.id.address_num_et)
    EditText address_num_et;
    @BindView(R.id.back_ly)
    LinearLayout backLy;
    @BindView(R.id.address_ly)
    LinearLayout addressLy;
    @BindView(R.id.save_tv)
    TextView saveTv;
    private int isDefault = 0;
    private int from = 0;
    private int mId = 0;
    public List<DefaultAddressEntity> list = new ArrayList<>();

    /**
     * Coordinates of the chosen address, set in onEvent and written into the location string of
     * the save payload; 0 until an address event arrives.
     */
    private  double lng;
    private double lat;

    /**
     * Area codes from the chosen location; until onEvent runs they stay null, and JSONObject.put
     * then drops the key from the payload.
     */
    private String adcode;
    private String citycode;
    /**
     * Full address text shown in address_et; addAddress treats null as no address chosen.
     */
    private String formatAddress;

    /**
     * Screen mode from the num extra, 100 when the extra is absent; only 2 and 3 load data or
     * save.
     */
    int num;
    /**
     * After-sale order number, used in the lookup path and sent as orderAfterSaleNumber.
     */
    String number;
    DefaultAddressEntity mAddressEntity;
    private SearchLocationEntity mEntity;
    String s;
    /**
     * Province, city and area without the street detail, sent as formatAddress.
     */
    String mString;
    /**
     * Street detail of the chosen location, sent as detailAddress.
     */
    String title;
    /**
     * Sender address loaded in mode 3; addAddress2 reads its id.
     */
    AfterSaleGetEntity.SenderAddressBean senderAddressBean;





    public Sender_informationActivity() {
        super(R.layout.activity_sender_information);
    }

    @Override
    protected void initData() {
        super.initData();
        Intent intent=getIntent();
        num=intent.getIntExtra("num",100);
        number=intent.getStringExtra("number");
        // Any other num leaves the form empty and makes save do nothing.
        if (num==2){
            get();
        }else if (num==3){
            getList();
        }

    }


    public void get() {
        // The reply fills name and phone directly, while the address goes through the
        // choose_address event so that onEvent sets every address field the save reads.
        RemoteDataSource.getInstance(mContext).getDefaultAddress(new BaseObserver<DefaultAddressEntity>() {
            @Override
            public void onSubscribe(Disposable d) {
                addDisposable(d);
            }
            @Override
            public void onNext(DefaultAddressEntity defaultAddressEntity) {


                 name_et.setText(defaultAddressEntity.getReceiveName());
                 tel_et.setText(defaultAddressEntity.getPhone()+"");
                String formatAddress=defaultAddressEntity.getFormatAddress();
                formatAddress.split("-");
                // The default address's formatAddress must have at least three '-'-separated
                // parts, e.g. A-B-C gives province A, city B and area C; fewer parts throw
                // ArrayIndexOutOfBoundsException inside onNext.
                String[] split = formatAddress.split("-");
                   for (int i=0;i<split.length;i++){
               }
                mEntity=new SearchLocationEntity();
                mEntity.setAdCode(defaultAddressEntity.getAdcode());
                mEntity.setCityCode(defaultAddressEntity.getCitycode());
                mEntity.setProvinceName(split[0]);
                mEntity.setCityName(split[1]);
                mEntity.setBusinessArea(split[2]);
                mEntity.setTitle(defaultAddressEntity.getDetailAddress());
                // location is a JSON object string holding lng and lat; each is read as text and
                // parsed to float, and a parse failure only prints the trace, so mEntity is still
                // posted without coordinates set.
                String locationto=defaultAddressEntity.getLocation();
                try {
                    JSONObject jsonObject=new JSONObject(locationto);
                    Double.parseDouble(jsonObject.getString("lng"));
                    float lng=Float.parseFloat(jsonObject.getString("lng"));
                    Double.parseDouble(jsonObject.getString("lat"));
                    float lats=Float.parseFloat(jsonObject.getString("lat"));
                    mEntity.setLat(lats);
                    mEntity.setLng(lng);
                }catch (Exception e){
                    e.printStackTrace();
                }
                // Posted on the default bus; this activity's main-thread subscriber receives it.
                EventBus.getDefault().post(new MessageEvent("choose_address", mEntity));
            }
        });

    }

    public void getList(){
        // The order number is appended to the request path to fetch that after-sale record.
        RemoteDataSource.getInstance(mContext).getAfterSaleGet("order/order/after/sale/"+number,new BaseObserver<AfterSaleGetEntity>() {
            @Override
            public void onSubscribe(Disposable d) {
                addDisposable(d);
            }

            @Override
            public void onNext(AfterSaleGetEntity afterSaleGetEntity) {
                senderAddressBean=afterSaleGetEntity.getSenderAddress();
                name_et.setText(senderAddressBean.getReceiveName());
                tel_et.setText(""+senderAddressBean.getPhone());
                // The logistics number stored with the sender address is prefilled for editing.
                address_num_et.setText(""+senderAddressBean.getLogisticsId());
                String formatAddress=senderAddressBean.getFormatAddress();
                formatAddress.split("-");
                // Splits on 省 and then 市 and adds those characters back. "X省Y市Z" gives province
                // "X省", city "Y市" and area "Z"; a municipality "X市X市Z" (no 省) gives "X市", "X市", "Z".
                String[] split2 = formatAddress.split("省");
                for (int i=0;i<split2.length;i++){
                }
                // The remainder after the province must contain a 市 with text after it; otherwise
                // split, which drops trailing empty strings, returns one element and index
                // length-2 throws.
                String[] split3=split2[split2.length-1].split("市");
                for (int i=0;i<split3.length;i++){
                }
                mEntity=new SearchLocationEntity();
                mEntity.setAdCode(senderAddressBean.getAdcode());
                mEntity.setCityCode(senderAddressBean.getCitycode());
                // More than one element in split2 means a 省 was found.
                mEntity.setProvinceName(split2.length>1?split2[0]+"省":split3[0]+"市");
                mEntity.setCityName(split3[split3.length-2]+"市");
                mEntity.setBusinessArea(split3[split3.length-1]);
                mEntity.setTitle(senderAddressBean.getDetailAddress());
                String locationto=senderAddressBean.getLocation();
                try {
                    JSONObject jsonObject=new JSONObject(locationto);
                    float lng=Float.parseFloat(jsonObject.getString("lng"));
                    float lats=Float.parseFloat(jsonObject.getString("lat"));
                    mEntity.setLat(lats);
                    mEntity.setLng(lng);
                }catch (Exception e){
                    e.printStackTrace();
                }
                EventBus.getDefault().post(new MessageEvent("choose_address", mEntity));
            }
        });
    }

    @OnClick({R.id.address_ly,R.id.back_ly,R.id.save_tv})
    public void  onViewClicked(View v){
        switch (v.getId()){
            case R.id.address_ly:
                // Opens the map picker with startActivity, so no request code is used and this
                // activity gets no result from it.
                Intent intent1=new Intent(Sender_informationActivity.this, MapLocationActivity.class);
                startActivity(intent1);
                break;
            case R.id.back_ly:
                // Resets the map preferences that onEvent wrote, the same reset used after a save
                // and in onDestroy.
                SharedPreferences sp = getSharedPreferences("map", MODE_PRIVATE);
                sp.edit().putFloat("lng", 0).commit();
                sp.edit().putFloat("lat", 0).commit();
                sp.edit().putString("city", "").commit();
                finish();
                break;
            case R.id.save_tv:

                // Save posts a new sender address in mode 2 and updates the loaded one in mode 3;
                // other modes ignore the tap.
                if (num==2){
                    addAddress();
                }
                if (num==3){
                    addAddress2();
                }


                break;
        }
       
    }



    private void addAddress() {
        JSONObject object=null;
        // Values come from the form and from fields set in onEvent, so an address event must have
        // arrived for adcode, citycode, detailAddress and formatAddress to be present.
        object=new JSONObject();
        try {
            object.put("orderAfterSaleNumber",number);
            object.put("logisticsId",address_num_et.getText().toString());
            object.put("adcode",adcode);
            object.put("citycode",citycode);
            object.put("detailAddress",title);
            object.put("formatAddress",mString);
            object.put("phone",tel_et.getText().toString());
            object.put("receiveName",name_et.getText().toString());
            // location is sent as a JSON string value, e.g. lng 120.5 and lat 30.25 give
            // {"lng":120.5,"lat":30.25}.
            object.put("location", "{\"lng\":"+lng+",\"lat\":"+lat+"}");
            // Each empty field gets its own toast, so several can show for one tap; the later
            // check decides whether to send.
            if (object.get("receiveName").equals("")){
                Toast.makeText(mContext,"名字不能为空",Toast.LENGTH_SHORT).show();
            }
            if (object.get("phone").equals("")){
                Toast.makeText(mContext,"电话不能为空",Toast.LENGTH_SHORT).show();
            }
            // formatAddress is the field set by onEvent, so it is null only while no address event
            // has been received.
            if (formatAddress==null){
                Toast.makeText(mContext,"地址不能为空",Toast.LENGTH_SHORT).show();
            }
            if (object.get("logisticsId").equals("")){
                Toast.makeText(mContext,"快递单号不能为空",Toast.LENGTH_SHORT).show();
            }
            // The body is built before the final check and is dropped if that check returns.
            RequestBody requestBody = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), object.toString());
            Log.e("RRR", "测试数据==" + object.toString());
            // Nothing is sent when the name, phone, address or logistics number is empty.
            if ((object.get("receiveName").equals(""))||(object.get("phone").equals(""))||(object.get("logisticsId").equals(""))||(formatAddress==null)){
                return ;
            }
            RemoteDataSource.getInstance(mContext).getSenderAddress(requestBody, new BaseObserver<BaseModel>() {
                @Override
                public void onSubscribe(Disposable d) {
                    addDisposable(d);
                }

                @Override
                public void onNext(BaseModel baseModel) {
                    // The success toast and finish() run only once the reply arrives.
                    Toast.makeText(mContext,"添加成功",Toast.LENGTH_SHORT).show();
                    // A saved address clears the map preferences written by onEvent before
                    // closing.
                    SharedPreferences sp = getSharedPreferences("map", MODE_PRIVATE);
                    sp.edit().putFloat("lng", 0).commit();
                    sp.edit().putFloat("lat", 0).commit();
                    sp.edit().putString("city", "").commit();
                    finish();
                }

                @Override
                public void onError(Throwable e) {
                    super.onError(e);
                    e.getMessage();
                }
            });
        }catch (Exception e){
            e.printStackTrace();
        }
    }

    private void addAddress2() {
        JSONObject object=null;
        object=new JSONObject();
        try {
            // The id of the record loaded by getList is sent as a string; if senderAddressBean was
            // never filled, the NullPointerException is caught below and nothing is sent.
            object.put("id",""+senderAddressBean.getId());
            object.put("orderAfterSaleNumber",number);
            object.put("logisticsId",address_num_et.getText().toString());
            object.put("adcode",adcode);
            object.put("citycode",citycode);
            object.put("detailAddress",title);
            object.put("formatAddress",mString);
            object.put("phone",tel_et.getText().toString());
            object.put("receiveName",name_et.getText().toString());
            object.put("location", "{\"lng\":"+lng+",\"lat\":"+lat+"}");
            if (object.get("receiveName").equals("")){
                Toast.makeText(mContext,"名字不能为空",Toast.LENGTH_SHORT).show();
            }
            if (object.get("phone").equals("")){
                Toast.makeText(mContext,"电话不能为空",Toast.LENGTH_SHORT).show();
            }
            if (address_et.getText()==null){
                Toast.makeText(mContext,"地址不能为空",Toast.LENGTH_SHORT).show();
            }
            if (object.get("logisticsId").equals("")){
                Toast.makeText(mContext,"快递单号不能为空",Toast.LENGTH_SHORT).show();
            }
            RequestBody requestBody = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), object.toString());
            Log.e("RRR", "测试数据==" + object.toString());
            // The update is skipped only when name, phone or logistics number is empty; the
            // address clause holds only together with an empty phone, so a missing address alone
            // does not skip it.
            if ((object.get("receiveName").equals(""))||(object.get("phone").equals(""))||(object.get("logisticsId").equals(""))||(formatAddress==null&&object.get("phone").equals(""))){
                return ;
            }
            RemoteDataSource.getInstance(mContext).getSenderAddressPut(requestBody, new BaseObserver<BaseModel>() {
                @Override
                public void onSubscribe(Disposable d) {
                    addDisposable(d);
                }

                @Override
                public void onNext(BaseModel baseModel) {
                    // As in addAddress, the toast and the reset run for any reply that reaches
                    // onNext, then the screen closes.
                    Toast.makeText(mContext,"修改成功",Toast.LENGTH_SHORT).show();
                    SharedPreferences sp = getSharedPreferences("map", MODE_PRIVATE);
                    sp.edit().putFloat("lng", 0).commit();
                    sp.edit().putFloat("lat", 0).commit();
                    sp.edit().putString("city", "").commit();
                    finish();
                }

                @Override
                public void onError(Throwable e) {
                    super.onError(e);
                }
            });
        }catch (Exception e){
            e.printStackTrace();
        }
    }
    /**
     * Registration here pairs with unregister in onDestroy; onEvent receives events only while
     * registered.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        //在当前 Activity 中注册 订阅者
        EventBus.getDefault().register(this);
    }
    /**
     * Runs on the main thread, so it may update address_et even when the event is posted from a
     * network callback.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(MessageEvent event) {
        // Only the choose_address flag is handled; other flags are ignored.
        switch (event.getFlag()) {
            case "choose_address":
                mEntity = (SearchLocationEntity) event.getObject();
                lng=mEntity.getLng();
                lat=mEntity.getLat();
                adcode=mEntity.getAdCode();
                citycode=mEntity.getCityCode();
                // mString leaves out the street detail for the formatAddress payload key, while
                // the formatAddress field adds it for display, e.g. province P, city C, area A and
                // title T give PCA and PCAT.
                mString=mEntity.getProvinceName()+mEntity.getCityName()+mEntity.getBusinessArea();
                title=mEntity.getTitle();
                formatAddress=mEntity.getProvinceName()+mEntity.getCityName()+mEntity.getBusinessArea()+mEntity.getTitle();
                address_et.setText(formatAddress);
                // lng and lat are committed synchronously, while city is written with apply, which
                // saves in the background.
                SharedPreferences sp = mContext.getSharedPreferences("map", MODE_PRIVATE);
                sp.edit().putFloat("lng", (float) lng).commit();
                sp.edit().putFloat("lat", (float) lat).commit();
                sp.edit().putString("city", mEntity.getCityName()).apply();
        }
    }
    @Override
    protected void onDestroy() {
        super.onDestroy();
        //取消注册
        EventBus.getDefault().unregister(this);
        // Clears the stored map location even when the screen closes without saving.
        SharedPreferences sp = getSharedPreferences("map", MODE_PRIVATE);
        sp.edit().putFloat("lng", 0).commit();
        sp.edit().putFloat("lat", 0).commit();
        sp.edit().putString("city", "").commit();
    }

}
