/*
 * Holds the wallet balance answer for reading only.
 */
package com.eb.car_more_project.controler.bean;

/** Wallet answer: DATA {balance}. */
public class MyWallet_Bean {
    private DATABean DATA;

    public DATABean getDATA() {
        return DATA;
    }

    public static class DATABean {
        /**
         * The balance is text; parse it before arithmetic.
         */
        private String balance;

        public String getBalance() {
            return balance;
        }
    }
}
