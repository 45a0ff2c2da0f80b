package com.eb.car_more_project.controler.bean;

/** Answer to asking whether an order is paid (only the STATUS is used). */
public class OrderIsPay_Bean {
}
