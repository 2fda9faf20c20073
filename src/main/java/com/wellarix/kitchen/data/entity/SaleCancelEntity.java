/*
 * Declares a type with no fields, methods or constructors of its own.
 */
package com.wellarix.kitchen.data.entity;

public class SaleCancelEntity{
}
