/*
 * Holds one page of nearby shops for reading only; fields the answer does not fill stay null or 0.
 */
package com.eb.car_more_project.controler.bean;

import java.util.List;

/** Nearby shops list page: DATA is a list; is_empty "1" means free. */
public class FunJinList_Bean {
    private List<DATABean> DATA;

    public List<DATABean> getDATA() {
        return DATA;
    }

    public static class DATABean {
        private int id;
        private String shop_logo;
        private String shop_name;
        private String full_address;
        /**
         * Text here, not the int of FuJInShop_Bean, so "1".equals(getIs_empty()) avoids a null
         * check.
         */
        private String is_empty;
        /**
         * lat and lon are text; parse them with Double.parseDouble before building coordinates.
         */
        private String lat;
        private String lon;

        public int getId() {
            return id;
        }

        public String getShop_logo() {
            return shop_logo;
        }

        public String getShop_name() {
            return shop_name;
        }

        public String getFull_address() {
            return full_address;
        }

        public String getIs_empty() {
            return is_empty;
        }

        public String getLat() {
            return lat;
        }

        public String getLon() {
            return lon;
        }
    }
}
