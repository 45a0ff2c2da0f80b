package com.eb.car_more_project.controler.bean;

/** Answer to an order whose coupon covers the whole price: DATA {code, wash_code}. */
public class Pay_coupon_onMoneyBean {
    private DATABean DATA;

    public DATABean getDATA() {
        return DATA;
    }

    public static class DATABean {
        private String code;
        private String wash_code;

        public String getCode() {
            return code;
        }

        public String getWash_code() {
            return wash_code;
        }
    }
}
