/*
 * Declares an empty public class with no fields or methods.
 */
package com.hh.loseface.base;

public class PlaceholderHolder {
}
