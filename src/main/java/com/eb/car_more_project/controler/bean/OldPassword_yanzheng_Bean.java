package com.eb.car_more_project.controler.bean;

/** Answer to checking the pay password (arriving means it matched). */
public class OldPassword_yanzheng_Bean {
}
