package com.eb.car_more_project.controler.bean;

import java.util.List;

/** Message centre page: DATA is a list of {id, title}. */
public class MessageCentre_Bean {
    private List<DATABean> DATA;

    public List<DATABean> getDATA() {
        return DATA;
    }

    public static class DATABean {
        private int id;
        private String title;

        public int getId() {
            return id;
        }

        public String getTitle() {
            return title;
        }
    }
}
