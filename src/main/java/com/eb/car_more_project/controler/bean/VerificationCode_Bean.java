package com.eb.car_more_project.controler.bean;

/** SMS code answer: DATA is the code itself. */
public class VerificationCode_Bean {
    private String DATA;

    public String getDATA() {
        return DATA;
    }
}
