package com.wellarix.kitchen.task;

import android.util.Log;

import java.util.concurrent.BlockingQueue;
import java.util.concurrent.LinkedBlockingQueue;

/**
 * Runs queued ITask work, in the order added, on a fixed number of background threads. start
 * launches the threads.
 */
public class TaskQueue {
    private static final String TAG = "TaskQueue";

    private final BlockingQueue<ITask> mTaskQueue = new LinkedBlockingQueue<>();
    private final Thread[] mThreads;

    /**
     * threadCount worker threads, at least one.
     */
    public TaskQueue(int threadCount) {
        mThreads = new Thread[Math.max(1, threadCount)];
    }

    /**
     * Starts the worker threads. A second call does nothing. The threads are daemons, so they never
     * keep the process alive.
     */
    public synchronized void start() {
        for (int i = 0; i < mThreads.length; i++) {
            if (mThreads[i] != null) continue;
            mThreads[i] = new Thread(new Runnable() {
                @Override
                public void run() {
                    while (true) {
                        ITask task;
                        try {
                            task = mTaskQueue.take();
                        } catch (InterruptedException e) {
                            return;
                        }
                        // A failing task is logged and does not stop the thread.
                        try {
                            task.run();
                        } catch (Throwable t) {
                            Log.e(TAG, "task failed", t);
                        }
                    }
                }
            }, "TaskQueue-" + i);
            mThreads[i].setDaemon(true);
            mThreads[i].start();
        }
    }
}
