/*
 * Holds one page of recharge history; fields have only getters and stay at null or 0 when the
 * answer does not fill them.
 */
package com.eb.car_more_project.controler.bean;

import java.util.List;

/** Recharge history page: DATA is a list of recharge orders (add_time in seconds). */
public class ChongzhiHistory_Bean {
    private List<DATABean> DATA;

    public List<DATABean> getDATA() {
        return DATA;
    }

    public static class DATABean {
        private String order_sn;
        /**
         * money is text, so parse it before arithmetic.
         */
        private String money;
        /**
         * In seconds, so multiply by 1000 for a java.util.Date: 1500000000 becomes 1500000000000
         * ms.
         */
        private long add_time;
        private int pay_type;
        private int status;
        private int id;

        public String getOrder_sn() {
            return order_sn;
        }

        public String getMoney() {
            return money;
        }

        public long getAdd_time() {
            return add_time;
        }

        public int getPay_type() {
            return pay_type;
        }

        public int getStatus() {
            return status;
        }

        public int getId() {
            return id;
        }
    }
}
