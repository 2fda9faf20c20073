/*
 * Pairs a list of DebtResultData rows with a RestBean carrying one int amount. That amount is set
 * on its own and is not summed from the rows here.
 */
package com.wellarix.kitchen.data.entity;

import java.util.List;

public class DebtListEntity {
    private DebtListEntity.RestBean rest;
    private List<DebtResultData> results;

    public DebtListEntity.RestBean getRest() {
        return rest;
    }

    public void setRest(DebtListEntity.RestBean rest) {
        this.rest = rest;
    }

    public List<DebtResultData> getResults() {
        return results;
    }

    public void setResults(List<DebtResultData> results) {
        this.results = results;
    }

    /**
     * Wraps a single int amount, which is 0 until set.
     */
    public static class RestBean {
        private int amount;

        public int getAmount() {
            return amount;
        }

        public void setAmount(int amount) {
            this.amount = amount;
        }
    }
}
