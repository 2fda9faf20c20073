/*
 * Lazily builds one process-wide factory. Every ViewModel it creates gets the same Application and
 * the same Repository from Injection, so all screens share one data source. create picks the class
 * to build through a chain of isAssignableFrom checks and throws for anything else.
 */
package com.wellarix.kitchen;

import android.annotation.SuppressLint;
import android.app.Application;
import android.arch.lifecycle.ViewModel;
import android.arch.lifecycle.ViewModelProvider;
import android.support.annotation.NonNull;

import com.wellarix.kitchen.data.Injection;
import com.wellarix.kitchen.data.Repository;
import com.wellarix.kitchen.viewmodel.CartViewModel;
import com.wellarix.kitchen.viewmodel.MainViewModel;
import com.wellarix.kitchen.viewmodel.MarketViewModel;
import com.wellarix.kitchen.viewmodel.MeViewModel;
import com.wellarix.kitchen.viewmodel.OrderViewModel;
import com.wellarix.kitchen.viewmodel.SetViewModel;

/**
 * 创建 ViewModel，并注入 Repository
 */
public class ViewModelFactory extends ViewModelProvider.NewInstanceFactory {

    /**
     * volatile makes the instance written inside the lock visible to threads that read it in the
     * first, unlocked check.
     */
    @SuppressLint("StaticFieldLeak")
    private static volatile ViewModelFactory INSTANCE;

    private final Application mApplication;
    private final Repository mRepository;

    public static ViewModelFactory getInstance(Application application) {
        if (INSTANCE == null) {
            synchronized (ViewModelFactory.class) {
                if (INSTANCE == null) {
                    // Only the first call builds the factory; later calls return it and ignore
                    // their own application argument.
                    INSTANCE = new ViewModelFactory(application, Injection.provideRepository(application));
                }
            }
        }
        return INSTANCE;
    }

    private ViewModelFactory(Application application, Repository repository) {
        mApplication = application;
        mRepository = repository;
    }

    @NonNull
    @Override
    @SuppressWarnings("unchecked")
    public <T extends ViewModel> T create(@NonNull Class<T> modelClass) {
        // isAssignableFrom asks whether the requested class is MainViewModel or a supertype of it,
        // so branch order settles ties: a request for ViewModel.class itself matches here and
        // yields a MainViewModel.
        if (modelClass.isAssignableFrom(MainViewModel.class)) {
            return (T) new MainViewModel(mApplication, mRepository);
        } else if (modelClass.isAssignableFrom(MarketViewModel.class)) {
            return (T) new MarketViewModel(mApplication, mRepository);
        } else if (modelClass.isAssignableFrom(MeViewModel.class)) {
            return (T) new MeViewModel(mApplication, mRepository);
        } else if (modelClass.isAssignableFrom(OrderViewModel.class)) {
            return (T) new OrderViewModel(mApplication, mRepository);
        } else if (modelClass.isAssignableFrom(SetViewModel.class)) {
            return (T) new SetViewModel(mApplication, mRepository);
        } else if (modelClass.isAssignableFrom(CartViewModel.class)) {
            return (T) new CartViewModel(mApplication, mRepository);
        }
        // A class that matches none of the six branches ends here, so each new ViewModel needs its
        // own branch above.
        throw new IllegalArgumentException("Unknown ViewModel class: " + modelClass.getName());
    }
}
