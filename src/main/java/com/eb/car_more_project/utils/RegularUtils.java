package com.eb.car_more_project.utils;

public class RegularUtils {

    /** Mainland mobile number: 11 digits starting 13-19. */
    public static boolean IsTelled(String phone) {
        return phone != null && phone.matches("1[3-9][0-9]{9}");
    }
}
