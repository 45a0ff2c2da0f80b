package com.eb.car_more_project.controler.bean;

/** Answer to binding a third-party account (only the STATUS is used). */
public class BinderThird_party_Bean {
}
