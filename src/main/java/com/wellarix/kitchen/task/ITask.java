/*
 * Single-method contract for a unit of work started through run().
 */
package com.wellarix.kitchen.task;

public interface ITask {
    void run();
}
