/*
 * Holds the user's coupon list for reading only; fields the answer does not fill stay null or 0.
 */
package com.eb.car_more_project.controler.bean;

import java.util.List;

/** The user's coupons: DATA is a list (end_time in seconds). */
public class MyCoupon_Bean {
    private List<DATABean> DATA;

    public List<DATABean> getDATA() {
        return DATA;
    }

    public static class DATABean {
        private int id;
        private int coupon_id;
        private String name;
        /**
         * Seconds held in an int: use end_time * 1000L for milliseconds so the product stays in
         * long range.
         */
        private int end_time;
        private int full;

        public int getId() {
            return id;
        }

        public int getCoupon_id() {
            return coupon_id;
        }

        public String getName() {
            return name;
        }

        public int getEnd_time() {
            return end_time;
        }

        public int getFull() {
            return full;
        }
    }
}
