/*
 * Declares a class with no fields or methods; its instances carry no state.
 */
package com.wellarix.kitchen.data.local;

public class LocalDataSource {
}
