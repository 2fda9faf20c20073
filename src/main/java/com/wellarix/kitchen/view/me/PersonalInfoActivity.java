/*
 * Edits the user's nickname and avatar. The screen opens with the nickname and avatar URL taken
 * from the launching intent. Tapping the avatar opens a cropping picture picker; its result
 * arrives in onActivityResult, which fetches an upload token from MeViewModel and then uploads the
 * file to Qiniu, after which the avatar field holds the new hosted URL. Submitting posts the
 * nickname and whatever the avatar field holds at that moment, so while an upload is still running
 * the previous URL is sent. The view model's loading flag shows or hides the loading dialog.
 */
package com.wellarix.kitchen.view.me;

import android.arch.lifecycle.Observer;
import android.arch.lifecycle.ViewModelProviders;
import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.support.annotation.Nullable;
import android.util.Log;
import android.view.View;
import android.widget.EditText;

import butterknife.BindView;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.qiniu.android.http.ResponseInfo;
import com.qiniu.android.storage.UpCompletionHandler;
import com.qiniu.android.storage.UploadManager;
import com.wellarix.kitchen.BaseModel;
import com.wellarix.kitchen.R;
import com.wellarix.kitchen.ViewModelFactory;
import com.wellarix.kitchen.base.BaseActivity;
import com.wellarix.kitchen.data.entity.ImageEntity;
import com.wellarix.kitchen.data.remote.BaseObserver;
import com.wellarix.kitchen.databinding.ActivityPersonalInfoBinding;
import com.wellarix.kitchen.utils.ToastUtils;
import com.wellarix.kitchen.viewmodel.MeViewModel;
import com.wellarix.kitchen.widget.RoundImageView;
import com.wildma.pictureselector.PictureSelector;

import io.reactivex.disposables.Disposable;

import java.text.SimpleDateFormat;
import java.util.Date;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import org.json.JSONException;
import org.json.JSONObject;

public class PersonalInfoActivity extends BaseActivity {


    @BindView(R.id.user_img)
    RoundImageView mImg;
    @BindView(R.id.name_et)
    EditText mNameEt;
    private ActivityPersonalInfoBinding mBinding;
    private MeViewModel mViewModel;
    /**
     * token is filled by the token request. avatar starts as the intent's URL, is replaced after
     * each successful upload and is read when the form is submitted.
     */
    private String token,avatar;

    public PersonalInfoActivity() {
        super(R.layout.activity_personal_info);
    }

    @Override
    protected void initView() {
        super.initView();
        avatar = getIntent().getStringExtra("avatar");
        mNameEt.setText(getIntent().getStringExtra("nick_name"));
        Glide.with(this).load(avatar).centerCrop().into(mImg);
    }

    @Override
    protected void bindingData() {
        super.bindingData();
        // initData calls mBinding.setViewModel, so this binding has to exist before initData runs.
        mBinding = DataBindingUtil.setContentView(mActivity, layoutId);
    }

    @Override
    protected void initData() {
        super.initData();
        obtainViewModel();
        mBinding.setViewModel(mViewModel);
        mViewModel.getLoadingState().observe(this, new Observer<Boolean>() {
            @Override
            public void onChanged(@Nullable Boolean aBoolean) {
                if (aBoolean) {
                    // The dialog text is read from the view model's mTip each time loading starts.
                    showLoading(mViewModel.mTip.get());
                } else {
                    dismissLoading();
                }
            }
        });

    }

    public void obtainViewModel() {
        mViewModel = ViewModelProviders.of(this, ViewModelFactory.getInstance(
                mActivity.getApplication())).get(MeViewModel.class);

    }

    @OnClick({R.id.back_ly, R.id.submit_tv, R.id.user_img})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.back_ly:
                finish();
                break;
            case R.id.user_img:
                if (checkCameraAndSDCardPermission()) {

                    // Only reached when the permission check passes. The request code 21 comes
                    // back in onActivityResult, and the arguments ask the picker to crop to 200 by
                    // 200 at a 1:1 aspect ratio.
                    PictureSelector.create(this, 21).selectPicture(true, 200, 200, 1, 1);
                }

                break;
            case R.id.submit_tv:
                JSONObject object = new JSONObject();
                try {
                    object.put("nickname", mNameEt.getText().toString());
                    // If no new picture was uploaded, this resends the URL the screen was opened
                    // with.
                    object.put("avatar", avatar);
                } catch (JSONException e) {
                    e.printStackTrace();
                }
                // The body is the JSON text, shaped like {"nickname":<text>,"avatar":<url>}, sent
                // with a UTF-8 JSON content type.
                RequestBody body = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), object.toString());
                mViewModel.updateInfo(body, new BaseObserver<BaseModel>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        addDisposable(d);
                    }

                    @Override
                    public void onNext(BaseModel baseModel) {
                        ToastUtils.showShort("修改成功");
                        // The screen closes only on success; on error the message is shown and the
                        // edits stay on screen.
                        finish();
                    }

                    @Override
                    public void onError(Throwable throwable) {
                        super.onError(throwable);
                        ToastUtils.showShort(throwable.getMessage());
                    }
                });
                break;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Matches the request code passed to PictureSelector.create. A pick that returns no data
        // starts no upload.
        if (requestCode == 21) {
            if (data != null) {
                String picturePath = data.getStringExtra("image_Path");
                Log.d("ddd", picturePath);
                getToken(picturePath);
            }
        }
    }

    private void getToken(String picturePath) {
        mViewModel.getImgToken(new BaseObserver<ImageEntity>() {

            @Override
            public void onSubscribe(Disposable d) {
                addDisposable(d);
            }

            @Override
            public void onNext(ImageEntity imageEntity) {
                token = imageEntity.getUploadToken();
                // The upload starts only after a token arrives, so if the token request fails no
                // upload is attempted.
                uploadImageToQiniu(picturePath, token);
            }
        });

    }

    private void uploadImageToQiniu(String filePath, String token) {
        UploadManager uploadManager = new UploadManager();
        // random 14-digit file name under a year/month folder
        StringBuffer filename = new StringBuffer();
        // Each pass appends one digit from 0 to 9, giving a 14-digit name such as 30571920486613.
        for (int i = 0; i < 14; i++) {
            filename.append((int) (Math.random() * 10));
        }
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy/MM");
        Date date = new Date();
        // The key is whcc/, then the four-digit year, a slash, the two-digit month, a slash and
        // the 14 digits.
        String key = "whcc/" + sdf.format(date) + "/" + filename.toString();
        // The last argument passes no upload options; the handler runs once the upload ends.
        uploadManager.put(filePath, key, token, new UpCompletionHandler() {
            @Override
            public void complete(String key, ResponseInfo info, JSONObject response) {
                // On any failure the method returns and avatar keeps its previous URL, so a later
                // submit sends the old picture.
                if (info == null || !info.isOK() || response == null) {
                    return;
                }
                Log.d("ddd", response.toString());
                // The hosted URL is a fixed host prefix followed by the key that Qiniu reports
                // back.
                avatar = "http://img.example/" + key;
                Glide.with(mContext).load(avatar).centerCrop().into(mImg);
            }
        }, null);
    }
}
