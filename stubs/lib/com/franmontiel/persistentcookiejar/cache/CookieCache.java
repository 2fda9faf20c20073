// Stand-in for com.franmontiel.persistentcookiejar.cache.CookieCache (PersistentCookieJar
// library), written from the app's calls.
package com.franmontiel.persistentcookiejar.cache;

import java.util.Collection;

import okhttp3.Cookie;

/**
 * The in-memory side of the stand-in PersistentCookieJar. Iterating allows removing.
 */
public interface CookieCache extends Iterable<Cookie> {

    /** Adds the cookies, each replacing a kept one of the same name, domain and path. */
    void addAll(Collection<Cookie> cookies);
}
