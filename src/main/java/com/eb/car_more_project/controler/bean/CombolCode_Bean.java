package com.eb.car_more_project.controler.bean;

import java.util.List;

/** Wash packages of a machine: DATA is a list of {id, money, minute}; select is client-side only. */
public class CombolCode_Bean {
    private List<DATABean> DATA;

    public List<DATABean> getDATA() {
        return DATA;
    }

    public static class DATABean {
        private int id;
        private int money;
        private int minute;
        private boolean select;

        public int getId() {
            return id;
        }

        public int getMoney() {
            return money;
        }

        public int getMinute() {
            return minute;
        }

        public boolean isSelect() {
            return select;
        }

        public void setSelect(boolean select) {
            this.select = select;
        }
    }
}
