/*
 * Holds the list of claimable coupons for reading only; fields the answer does not fill stay null
 * or 0.
 */
package com.eb.car_more_project.controler.bean;

import java.util.List;

/** Coupons that can be claimed: DATA is a list (end_time in seconds, is_empty 1 = claimed). */
public class GetCouponList_Bean {
    private List<DATABean> DATA;

    public List<DATABean> getDATA() {
        return DATA;
    }

    public static class DATABean {
        private int id;
        private String name;
        /**
         * Seconds held in an int: convert with end_time * 1000L, since 1600000000 * 1000 overflows
         * int arithmetic.
         */
        private int end_time;
        private int full;
        private int is_empty;

        public int getId() {
            return id;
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

        public int getIs_empty() {
            return is_empty;
        }
    }
}
