/*
 * Holds a machine-state answer with read-only fields.
 */
package com.eb.car_more_project.controler.bean;

/** Machine state answer: CODE 200 and DATA {status}. */
public class EquipmentState_Bean {
    private int CODE;
    private DATABean DATA;

    public int getCODE() {
        return CODE;
    }

    public DATABean getDATA() {
        return DATA;
    }

    public static class DATABean {
        /**
         * status is text, unlike the int CODE, so compare it with equals.
         */
        private String status;

        public String getStatus() {
            return status;
        }
    }
}
