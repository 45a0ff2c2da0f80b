/*
 * Integer codes for the three location states: locating, failed and succeeded.
 */
package com.eb.car_more_project.citypicker.model;

/**
 * 定位状态常量
 */
public class LocateState {
    public static final int LOCATING = 111;
    public static final int FAILED = 666;
    public static final int SUCCESS = 888;
}
