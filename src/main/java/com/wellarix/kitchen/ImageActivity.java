/*
 * Full-screen viewer that loads the image path passed in the intent with Glide and closes when the
 * image is tapped.
 */
package com.wellarix.kitchen;

import android.widget.ImageView;

import butterknife.BindView;

import com.bumptech.glide.Glide;
import com.wellarix.kitchen.base.BaseActivity;

public class ImageActivity extends BaseActivity {

    @BindView(R.id.iv_big)
    ImageView mBigImage;

    public ImageActivity() {
        super(R.layout.activity_image);
    }

    @Override
    protected void initView() {
        super.initView();
        final String imgPath = getIntent().getStringExtra("imgPath");

        // fitCenter scales the whole image to fit inside the view without cropping it.
        Glide.with(this)
                .load(imgPath)
                .fitCenter()
                .into(mBigImage);

        // Any tap on the image finishes the activity and returns to the previous screen.
        mBigImage.setOnClickListener(view -> {
            ImageActivity.this.finish();
        });

    }

}
