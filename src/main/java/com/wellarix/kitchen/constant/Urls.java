package com.wellarix.kitchen.constant;

public interface Urls {
    /**
     * H_5 is built from this, so changing it moves both. The system property "mall.base.url"
     * points the app (Retrofit too) at another backend, e.g. the local stand-in.
     */
    String BASE_URL = System.getProperty("mall.base.url", "https://mall.example/");
    String H_5 = BASE_URL + "h5/index.html#/";
}
