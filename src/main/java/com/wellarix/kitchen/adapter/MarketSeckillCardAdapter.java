/*
 * Binds one flash-sale activity card per row: a status line, a per-second RxJava countdown, and a
 * nested three-column grid of the activity's products. Each countdown subscription is recorded in
 * two maps, one keyed by activity id and one keyed by view holder. Rebinding either an activity or
 * a recycled holder disposes its previous timer first, and onDetachedFromRecyclerView disposes
 * every timer still held. When an upcoming activity's start time passes, its timer sets status 1
 * and refreshes the list, so the card is rebound into the running branch. With more than three
 * products, each bind shows the page at the item's indicator index and then advances that index,
 * wrapping back to page 1.
 */
package com.wellarix.kitchen.adapter;

import android.content.Context;
import android.content.Intent;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.blankj.utilcode.util.ObjectUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.wellarix.kitchen.R;
import com.wellarix.kitchen.data.entity.SeckillListEntity;
import com.wellarix.kitchen.data.entity.SeckillProductEntity;
import com.wellarix.kitchen.utils.TimeUtils;
import com.wellarix.kitchen.view.market.SeckillActivity;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.TimeUnit;

public class MarketSeckillCardAdapter extends BaseQuickAdapter<SeckillListEntity, BaseViewHolder> {
    Context mContext;
    public MarketSeckillCardAdapter(Context context, List<SeckillListEntity> data) {
        super(R.layout.item_seckill_card, data);
        this.mContext=context;
    }
    /**
     * Timer subscription per activity, keyed by the activity id as a string. It is replaced when
     * the same activity is rebound and removed when that activity's countdown finishes.
     */
    Map<String, Disposable> itemsTimerDisposable = new HashMap<>();
    /**
     * The timer currently writing into each view holder, so a recycled holder stops the timer of
     * the activity it showed before.
     */
    Map<BaseViewHolder, Disposable> holderTimers = new HashMap<>();
    @Override
    protected void convert(BaseViewHolder helper, SeckillListEntity item) {
        // Stops whatever timer last wrote into this holder, which may belong to a different
        // activity if the holder was recycled.
        Disposable holderTimer = holderTimers.remove(helper);
        if (holderTimer != null && !holderTimer.isDisposed()) {
            holderTimer.dispose();
        }
        helper.setText(R.id.tv_seckill_name,item.getName());
        // Status 0 is shown as a preview with its start time, status 1 as running with a countdown
        // to the end time, and any other value as ended with no timer.
        if(item.getStatus()==0){
            helper.setGone(R.id.ll_seckill_timer,false);
            SimpleDateFormat fmtMDHM = new SimpleDateFormat("MM月dd日 HH:mm");
            helper.setText(R.id.tv_seckill_status_tip,"预告 "+TimeUtils.millis2String(item.getStartTime(),fmtMDHM));
            // Only a live timer is disposed and removed; a disposed entry stays in the map until
            // doOnSubscribe below overwrites it.
            if (itemsTimerDisposable.containsKey(""+item.getActivityId())) {
                Disposable timerDisposable = itemsTimerDisposable.get(""+item.getActivityId());
                if (timerDisposable != null && !timerDisposable.isDisposed()) {
                    timerDisposable.dispose();
                    itemsTimerDisposable.remove(""+item.getActivityId());
                }
            }
            // Ticks once a second starting at once, and with a count of Long.MAX_VALUE it runs
            // until disposed. doOnSubscribe records the disposable in both maps before the first
            // tick, and observeOn delivers ticks on the main thread so views can be updated.
            Observable.intervalRange(0, Long.MAX_VALUE, 0, 1, TimeUnit.SECONDS)
                    .doOnSubscribe(disposable -> { itemsTimerDisposable.put(""+item.getActivityId(), disposable); holderTimers.put(helper, disposable); }).observeOn(AndroidSchedulers.mainThread()).subscribe(aLong -> {
                //倒计时输出
                if (item.getStartTime() - Calendar.getInstance().getTimeInMillis() <= 0) {
                    item.setStatus(1);//倒计时结束
                    notifyDataSetChanged();
                    if (itemsTimerDisposable.containsKey(""+item.getActivityId())) {
                        Disposable timerDisposable = itemsTimerDisposable.get(""+item.getActivityId());
                        if (timerDisposable != null && !timerDisposable.isDisposed()) {
                            timerDisposable.dispose();
                            itemsTimerDisposable.remove(""+item.getActivityId());
                        }
                    }

                }
            }, e -> System.out.println("Error: " + e), () -> System.out.println("Completed!"));
        }else if(item.getStatus()==1){
            helper.setText(R.id.tv_seckill_status_tip,"距结束");
            helper.setGone(R.id.ll_seckill_timer,true);
            if (itemsTimerDisposable.containsKey(""+item.getActivityId())) {
                Disposable timerDisposable = itemsTimerDisposable.get(""+item.getActivityId());
                if (timerDisposable != null && !timerDisposable.isDisposed()) {
                    timerDisposable.dispose();
                    itemsTimerDisposable.remove(""+item.getActivityId());
                }
            }
            Observable.intervalRange(0, Long.MAX_VALUE, 0, 1, TimeUnit.SECONDS)
            .doOnSubscribe(disposable -> { itemsTimerDisposable.put(""+item.getActivityId(), disposable); holderTimers.put(helper, disposable); }).observeOn(AndroidSchedulers.mainThread()).subscribe(aLong -> {
                //倒计时输出
                Map<String, String> futurTimeMap = TimeUtils.getFitTimeSpanByNowMap(item.getEndTime(), 4);
                //这里开始进行倒计时
                if(futurTimeMap.isEmpty()){
                    helper.setText(R.id.tv_seckill_status_tip,"活动已结束");
                    helper.setGone(R.id.ll_seckill_timer,false);
                    if (itemsTimerDisposable.containsKey(""+item.getActivityId())) {
                        Disposable timerDisposable = itemsTimerDisposable.get(""+item.getActivityId());
                        if (timerDisposable != null && !timerDisposable.isDisposed()) {
                            timerDisposable.dispose();
                            itemsTimerDisposable.remove(""+item.getActivityId());
                        }
                    }
                }else{
                    // Days are folded into hours, so the hour field can pass 24; for example DD=1
                    // and HH=3 displays "27".
                    int dataH = 0;
                    if (futurTimeMap.containsKey("DD")) {
                        dataH = Integer.valueOf(futurTimeMap.get("DD").toString())*24;
                    }
                    if (futurTimeMap.containsKey("HH")) {
                        dataH = dataH+Integer.valueOf(futurTimeMap.get("HH").toString());

                    }
                    // Single digits get a leading zero, e.g. 5 becomes "05"; wider values are
                    // shown unchanged.
                    if (String.valueOf(dataH).length() <= 1) {
                        helper.setText(R.id.tv_ms_hh,"0"+dataH);
                    } else {
                        helper.setText(R.id.tv_ms_hh,""+dataH);
                    }
                    int dataM = 0;
                    if (futurTimeMap.containsKey("MM")) {
                        dataM = Integer.valueOf(futurTimeMap.get("MM").toString());

                    }
                    if (String.valueOf(dataM).length() <= 1) {
                        helper.setText(R.id.tv_ms_mm,"0"+dataM);
                    } else {
                        helper.setText(R.id.tv_ms_mm,""+dataM);
                    }
                    int dataS = 0;
                    if (futurTimeMap.containsKey("SS")) {
                        dataS = Integer.valueOf(futurTimeMap.get("SS").toString());

                    }
                    if (String.valueOf(dataS).length() <= 1) {
                        helper.setText(R.id.tv_ms_ss,"0"+dataS);
                    } else {
                        helper.setText(R.id.tv_ms_ss,""+dataS);
                    }
                }

            }, e -> System.out.println("Error: " + e), () -> System.out.println("Completed!"));
        }else{
            helper.setText(R.id.tv_seckill_status_tip,"活动已结束");
            helper.setGone(R.id.ll_seckill_timer,false);
        }

        RecyclerView recyclerView = helper.getView(R.id.rv_seckill);
        List<SeckillProductEntity> goodLists =new ArrayList<SeckillProductEntity>();
        if(!ObjectUtils.isEmpty(item.getProducts())){
            // The page shown is taken before the index advances, so every rebind, including those
            // from notifyDataSetChanged, moves to the next page. For example, with 7 products and
            // index 3, page 3 is shown, maxPage is 3, and 3+1>3 resets the index to 1.
            if(item.getProducts().size()>3){
                List<SeckillProductEntity> currentGoods = getPage(item.getProducts(),3, item.getIndicatoIndex());
                goodLists.addAll(currentGoods);
                int maxPage=calculateTotalPages(item.getProducts(),3);
                if(item.getIndicatoIndex()+1>maxPage){
                    item.setIndicatoIndex(1);
                }else{
                    item.setIndicatoIndex(item.getIndicatoIndex()+1);
                }
            }else{
                goodLists.addAll(item.getProducts());
                // One or two products are padded to three by repeating from the start: [a,b]
                // becomes [a,b,a], and [a] becomes [a,a,a] because indexes past the end fall back
                // to product 0.
                if (goodLists.size() < 3) {
                    int x = -1;
                    while (goodLists.size() < 3) {
                        x += 1;
                        if (x >= item.getProducts().size()) {
                            goodLists.add(item.getProducts().get(0));
                        } else {
                            goodLists.add(item.getProducts().get(x));
                        }
                    }
                }
            }
            recyclerView.setVisibility(View.VISIBLE);
            // A new grid adapter is built on every bind; tapping a product opens SeckillActivity
            // with that product's activity id as the string extra "mId".
            MarketSeckillListAdapter marketSeckillListAdapter= new MarketSeckillListAdapter(mContext,goodLists);
            recyclerView.setLayoutManager(new GridLayoutManager(mContext, 3));
            recyclerView.setAdapter(marketSeckillListAdapter);

            marketSeckillListAdapter.setOnItemClickListener(new OnItemClickListener() {
                @Override
                public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                    SeckillProductEntity productEntity = (SeckillProductEntity) adapter.getItem(position);
                    Intent in = new Intent(mContext, SeckillActivity.class);
                    in.putExtra("mId", productEntity.getActivityId() + "");
                    mContext.startActivity(in);
                }
            });
        }else{
            // INVISIBLE rather than GONE keeps the grid's space in the card when there are no
            // products.
            recyclerView.setVisibility(View.INVISIBLE);
        }

        // Taps on ll_item are reported through the base adapter's item-child click listener.
        helper.addOnClickListener(R.id.ll_item);



    }

    /**
     * Disposes every timer held in either map, then clears both so later binds begin with no stale
     * entries.
     */
    @Override
    public void onDetachedFromRecyclerView(RecyclerView recyclerView) {
        super.onDetachedFromRecyclerView(recyclerView);
        for (Disposable d : itemsTimerDisposable.values()) {
            if (d != null && !d.isDisposed()) {
                d.dispose();
            }
        }
        for (Disposable d : holderTimers.values()) {
            if (d != null && !d.isDisposed()) {
                d.dispose();
            }
        }
        itemsTimerDisposable.clear();
        holderTimers.clear();
    }

    /**
     * Ceiling division: 7 items at size 3 gives (7+2)/3 = 3, and an empty list gives 0. A page
     * size of zero or less throws.
     */
    public static <T> int calculateTotalPages(List<T> list, int pageSize) {
        if (pageSize <= 0) {
            throw new IllegalArgumentException("Page size must be greater than 0");
        }
        return (list.size() + pageSize - 1) / pageSize;
    }
    /**
     * pageNumber is 1-based, and a start index past the end returns an empty list. A short page is
     * padded to three items, not to pageSize, by repeating from the list start: 7 items, page 3,
     * gives [g] and then [g,a,b].
     */
    public static <T> List<T> getPage(List<T> list, int pageSize, int pageNumber) {
        int fromIndex = (pageNumber - 1) * pageSize;
        int toIndex = Math.min(list.size(), fromIndex + pageSize);
        if (fromIndex >= list.size()) {
            return new ArrayList<>();
        }
        List<T> currentPageLists = new ArrayList<>(list.subList(fromIndex, toIndex));
        if (currentPageLists.size() < 3) {
            int x = -1;
            while (currentPageLists.size() < 3) {
                x += 1;
                if (x > list.size()) {
                    currentPageLists.add(list.get(0));
                } else {
                    currentPageLists.add(list.get(x));
                }
            }
        }

        return currentPageLists;
    }
}
