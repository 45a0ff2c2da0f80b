/*
 * Holds the details of one shop and its machines for reading only; every field stays null or 0
 * until filled by name from the answer.
 */
package com.eb.car_more_project.controler.bean;

import java.util.List;

/** Shop details: DATA holds the shop and its machines (key spelled equipent). */
public class FuJInShopDetails_Bean {
    private DATABean DATA;

    public DATABean getDATA() {
        return DATA;
    }

    public static class DATABean {
        private String shop_logo;
        private String shop_name;
        private String full_address;
        private String coupon;
        /**
         * lat and lon are text and need Double.parseDouble before use as coordinates; a null or
         * non-numeric value throws there.
         */
        private String lat;
        private String lon;
        /**
         * Null when the answer carries no equipent list, so check it before iterating.
         */
        private List<EquipentBean> equipent;

        public String getShop_logo() {
            return shop_logo;
        }

        public String getShop_name() {
            return shop_name;
        }

        public String getFull_address() {
            return full_address;
        }

        public String getCoupon() {
            return coupon;
        }

        public String getLat() {
            return lat;
        }

        public String getLon() {
            return lon;
        }

        public List<EquipentBean> getEquipent() {
            return equipent;
        }

        public static class EquipentBean {
            private int id;
            private String code;

            public int getId() {
                return id;
            }

            public String getCode() {
                return code;
            }
        }
    }
}
