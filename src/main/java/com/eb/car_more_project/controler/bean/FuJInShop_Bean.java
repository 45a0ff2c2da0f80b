package com.eb.car_more_project.controler.bean;

import java.util.List;

/** Nearby shops for the map: DATA is a list; is_empty is the number of free bays. */
public class FuJInShop_Bean {
    private List<DATABean> DATA;

    public List<DATABean> getDATA() {
        return DATA;
    }

    public static class DATABean {
        private int id;
        private String shop_name;
        private String lat;
        private String lon;
        private int is_empty;

        public int getId() {
            return id;
        }

        public String getShop_name() {
            return shop_name;
        }

        public String getLat() {
            return lat;
        }

        public String getLon() {
            return lon;
        }

        public int getIs_empty() {
            return is_empty;
        }
    }
}
