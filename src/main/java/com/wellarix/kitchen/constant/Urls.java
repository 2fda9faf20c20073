package com.wellarix.kitchen.constant;

public interface Urls {
    /**
     * H_5 is built from this, so changing it moves both.
     */
    String BASE_URL = "https://mall.example/";
    String H_5 = BASE_URL + "h5/index.html#/";
}
