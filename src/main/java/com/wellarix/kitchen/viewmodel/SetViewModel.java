/*
 * Asks the repository for version information while marking the view model as loading.
 */
package com.wellarix.kitchen.viewmodel;

import android.app.Application;
import android.content.Context;
import android.os.Build;

import com.wellarix.kitchen.data.Repository;
import com.wellarix.kitchen.data.entity.VersionEntity;
import com.wellarix.kitchen.data.remote.BaseObserver;

public class SetViewModel extends BaseViewModel {

    private final Context mContext;
    private final Repository mRepository;

    public SetViewModel(Application application, Repository repository) {
        super(application);
        mContext = application.getApplicationContext();
        mRepository = repository;
    }
    /**
     * Sets the tip and loading state from BaseViewModel before the request, then passes the
     * constant 1 and Build.BRAND; nothing here clears the loading state afterwards.
     */
    public void version(BaseObserver<VersionEntity> callback) {
        String deviceName = Build.BRAND;
        mTip.set("检查中");
        setLoadingState(true);
        mRepository.version(1, deviceName, callback);
    }
}
