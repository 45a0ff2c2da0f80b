package com.eb.car_more_project.controler.bean;

/** Answer to setting a machine's state; CODE 200 means done. */
public class ChangeEquipmentState_Bean {
    private int CODE;

    public int getCODE() {
        return CODE;
    }
}
