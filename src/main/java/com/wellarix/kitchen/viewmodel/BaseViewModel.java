/*
 * Base Android view model holding a bindable tip string, which starts as "提交中", and a shared
 * LoadingState; subclass methods may overwrite the tip and call setLoadingState(true) before
 * issuing a request.
 */
package com.wellarix.kitchen.viewmodel;

import android.app.Application;
import android.arch.lifecycle.AndroidViewModel;
import android.databinding.ObservableField;

import com.wellarix.kitchen.LoadingState;

public class BaseViewModel extends AndroidViewModel {
    public final ObservableField<String> mTip = new ObservableField<>("提交中");

    protected final LoadingState mLoadingState = new LoadingState();

    public BaseViewModel(Application application) {
        super(application);

    }

    public LoadingState getLoadingState() {
        return mLoadingState;
    }

    public void setLoadingState(Boolean b) {
        mLoadingState.setValue(b);
    }

}
