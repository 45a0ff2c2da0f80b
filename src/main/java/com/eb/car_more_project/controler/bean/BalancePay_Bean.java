/*
 * Carries a balance-payment answer; with no constructor or setters, the fields stay null until
 * filled by name from the answer.
 */
package com.eb.car_more_project.controler.bean;

/** Balance payment answer: MESSAGE and DATA {code, wash_code}. */
public class BalancePay_Bean {
    private String MESSAGE;
    /**
     * DATA is null when nothing fills it, so check it before reading code or wash_code.
     */
    private DATABean DATA;

    public String getMESSAGE() {
        return MESSAGE;
    }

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
