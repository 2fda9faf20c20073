package com.wellarix.kitchen.view.me;

import android.content.Intent;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.wellarix.kitchen.R;
import com.wellarix.kitchen.base.BaseActivity;
import com.wellarix.kitchen.data.entity.MerchGuyEntity;

/**
 * Shows the supplier picked in SearchSupplierActivity ("SupplierEntity"). Its button hands the
 * supplier back as "SelectSupplier" with RESULT_OK: a signed-in user (SupplierActivity) then goes
 * on to the H5 registration, an anonymous one (RegisterActivity, "IsAnonymous") takes it as the
 * store's supplier.
 */
public class SupplierInfoActivity extends BaseActivity {

    private MerchGuyEntity mSupplier;

    public SupplierInfoActivity() {
        super(R.layout.activity_supplier_info);
    }

    @Override
    protected void initData() {
        super.initData();
        mSupplier = (MerchGuyEntity) getIntent().getSerializableExtra("SupplierEntity");
        boolean isAnonymous = getIntent().getBooleanExtra("IsAnonymous", true);

        ImageView ivLogo = findViewById(R.id.iv_logo);
        TextView tvName = findViewById(R.id.tv_name);
        TextView tvApply = findViewById(R.id.tv_apply);
        if (mSupplier != null) {
            tvName.setText(mSupplier.getName());
            if (mSupplier.getLogoImg() != null) {
                Glide.with(mContext).load(mSupplier.getLogoImg()).centerCrop().into(ivLogo);
            }
        }
        // An anonymous user is choosing the supplier for a store registration.
        tvApply.setText(isAnonymous ? "选择该供应商" : "申请入驻");

        findViewById(R.id.back_ly).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        tvApply.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mSupplier == null) {
                    return;
                }
                Intent data = new Intent();
                data.putExtra("SelectSupplier", mSupplier);
                setResult(RESULT_OK, data);
                finish();
            }
        });
    }
}
