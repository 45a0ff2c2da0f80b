/*
 * Holds one page of orders for reading only. Fields the answer does not fill stay null or 0, so a
 * missing state reads as 0, which is none of the listed states.
 */
package com.eb.car_more_project.controler.bean;

import java.util.List;

/** Order list page: DATA is a list (state 1 unpaid, 2 paid, 3 finished, 5 refunded; add_time in seconds). */
public class OederList_Bean {
    private List<DATABean> DATA;

    public List<DATABean> getDATA() {
        return DATA;
    }

    public static class DATABean {
        private int id;
        private String shop_name;
        private String address;
        /**
         * In seconds, so multiply by 1000 for milliseconds: 1500000000 becomes 1500000000000.
         */
        private long add_time;
        /**
         * The total price is text; parse it before arithmetic.
         */
        private String total_price;
        private int state;
        private String code;
        private String wash_code;
        private int pay_type_id;

        public int getId() {
            return id;
        }

        public String getShop_name() {
            return shop_name;
        }

        public String getAddress() {
            return address;
        }

        public long getAdd_time() {
            return add_time;
        }

        public String getTotal_price() {
            return total_price;
        }

        public int getState() {
            return state;
        }

        public String getCode() {
            return code;
        }

        public String getWash_code() {
            return wash_code;
        }

        public int getPay_type_id() {
            return pay_type_id;
        }
    }
}
