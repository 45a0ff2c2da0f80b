package com.eb.car_more_project.controler.bean;

/** Answer to uploading feedback pictures. */
public class UploadImage_Bean {
    private String MESSAGE;

    public String getMESSAGE() {
        return MESSAGE;
    }
}
