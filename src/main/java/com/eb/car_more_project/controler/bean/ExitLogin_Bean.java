package com.eb.car_more_project.controler.bean;

/** Answer to logging out. */
public class ExitLogin_Bean {
    private String MESSAGE;

    public String getMESSAGE() {
        return MESSAGE;
    }
}
