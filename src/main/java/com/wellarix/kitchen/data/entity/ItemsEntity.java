/*
 * Declares an empty type that carries no fields or methods.
 */
package com.wellarix.kitchen.data.entity;

public class ItemsEntity {
}
