/*
 * Layout modes for the bottom bar: normal with a divider, or floating.
 */
package com.elnoren.libsenavigation.bean;

public enum NavigationMode {
    SE_NAVIGATION_MODE_NORMAL, SE_NAVIGATION_MODE_FLOAT
}
