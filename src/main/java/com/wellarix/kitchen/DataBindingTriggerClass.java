package com.wellarix.kitchen;

/**
 * This class is a trigger class to generate BR class and data binding classes during compilation.
 */

public class DataBindingTriggerClass {
}
