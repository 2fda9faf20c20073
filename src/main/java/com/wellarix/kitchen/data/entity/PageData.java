/*
 * Generic wrapper around one results list of T; the list is stored and returned as given, with no
 * copy.
 */
package com.wellarix.kitchen.data.entity;

import java.util.List;

public class PageData<T> {
    private List<T> results;

    public List<T> getResults() {
        return results;
    }

    public void setResults(List<T> results) {
        this.results = results;
    }
}
