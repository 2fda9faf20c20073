// Stand-in for com.umeng.message.common.inter.ITagManager (the Umeng U-Push library), written
// from the app's calls.
package com.umeng.message.common.inter;

/**
 * Holds the Result type of tag changes.
 */
public interface ITagManager {

    /** The outcome of adding or deleting tags, as the push server reports it. */
    class Result {
        public final String status;
        public final String msg;

        public Result(String status, String msg) {
            this.status = status;
            this.msg = msg;
        }

        @Override
        public String toString() {
            return "status:" + status + ", msg:" + msg;
        }
    }
}
