// Stand-in for com.franmontiel.persistentcookiejar.persistence.CookiePersistor
// (PersistentCookieJar library), written from the app's calls.
package com.franmontiel.persistentcookiejar.persistence;

import java.util.Collection;
import java.util.List;

import okhttp3.Cookie;

/**
 * The stored side of the stand-in PersistentCookieJar.
 */
public interface CookiePersistor {

    List<Cookie> loadAll();

    /** Stores the cookies, each replacing a stored one of the same identity. */
    void saveAll(Collection<Cookie> cookies);

    void removeAll(Collection<Cookie> cookies);
}
