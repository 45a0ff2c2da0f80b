package com.eb.car_more_project.controler.bean;

/** Answer to setting the pay password (only the STATUS is used). */
public class PaySet_Bean {
}
