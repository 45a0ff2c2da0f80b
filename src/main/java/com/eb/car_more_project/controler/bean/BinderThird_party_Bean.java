package com.eb.car_more_project.controler.bean;

/** Answer to binding a third-party account. */
public class BinderThird_party_Bean {
    private String MESSAGE;

    public String getMESSAGE() {
        return MESSAGE;
    }
}
