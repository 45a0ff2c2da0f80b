package com.eb.car_more_project.controler.bean;

/** Answer to the machine balance update. */
public class Updata_balance {
    private String MESSAGE;

    public String getMESSAGE() {
        return MESSAGE;
    }
}
