/*
 * Wraps the scan-to-pay answer in a nested DATA object whose code and wash_code are only read
 * here. DATA stays null until something fills it.
 */
package com.eb.car_more_project.controler.bean;

/** Scan-to-pay answer: DATA {code, wash_code}. */
public class SaomaPay_Bean {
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
