/*
 * Abstract RxJava Observer base that supplies onError and onComplete and leaves onSubscribe and
 * onNext to each subclass.
 */
package com.wellarix.kitchen.data.remote;

import com.wellarix.kitchen.data.remote.transform.APIException;

import io.reactivex.Observer;

import java.net.ConnectException;
import java.net.SocketTimeoutException;
import java.net.UnknownHostException;

import org.apache.http.conn.ConnectTimeoutException;

public abstract class BaseObserver<T> implements Observer<T> {
    @Override
    public void onError(Throwable e) {
        if (e instanceof SocketTimeoutException || e instanceof ConnectException ||
                e instanceof ConnectTimeoutException || e instanceof UnknownHostException || e instanceof IllegalStateException) {
        }else if (e instanceof APIException){

        }
        // Runs after the type checks for every error, so each failure, whatever its class, ends
        // with its stack trace printed.
        e.printStackTrace();
    }
    @Override
    public void onComplete() {
    }
}
