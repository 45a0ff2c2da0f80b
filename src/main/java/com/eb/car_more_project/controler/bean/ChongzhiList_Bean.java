package com.eb.car_more_project.controler.bean;

import java.util.List;

/** Recharge offers: DATA is a list of {yuan, song} (pay / bonus amounts). */
public class ChongzhiList_Bean {
    private List<DATABean> DATA;

    public List<DATABean> getDATA() {
        return DATA;
    }

    public static class DATABean {
        private String yuan;
        private String song;

        public String getYuan() {
            return yuan;
        }

        public String getSong() {
            return song;
        }
    }
}
