/*
 * Shows a list of promotions, one item_promotion row each: the name, prefixed with an asterisk,
 * goes into title_tv, and the promotion's rules fill a vertical RecyclerView nested in the row
 * through a new RulesAdapter built on every bind.
 */
package com.wellarix.kitchen.adapter;

import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.wellarix.kitchen.R;
import com.wellarix.kitchen.data.entity.PromotionEntity;

import java.util.ArrayList;
import java.util.List;

/**
 * 活动
 */
public class PromotionAdapter extends BaseQuickAdapter<PromotionEntity, BaseViewHolder> {


    private RulesAdapter mAdapter;

    private List<PromotionEntity.RulesBean> mList = new ArrayList<>();

    public PromotionAdapter(List<PromotionEntity> data) {
        super(R.layout.item_promotion, data);

    }

    @Override
    protected void convert(BaseViewHolder helper, PromotionEntity item) {
        RecyclerView rv = (RecyclerView) helper.getView(R.id.rule_rv);
        helper.setText(R.id.title_tv, "*" + item.getName());
        // mList and mAdapter are replaced on each bind, so they hold only the rules and adapter of
        // the last row bound.
        mList = item.getRules();
        rv.setLayoutManager(new LinearLayoutManager(mContext));
        mAdapter = new RulesAdapter(mList);
        rv.setAdapter(mAdapter);
    }
}
