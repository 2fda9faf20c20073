package com.wellarix.kitchen;

import android.arch.lifecycle.MutableLiveData;

/**
 * 加载中状态：true 显示加载提示，false 隐藏。
 */
public class LoadingState extends MutableLiveData<Boolean> {
}
