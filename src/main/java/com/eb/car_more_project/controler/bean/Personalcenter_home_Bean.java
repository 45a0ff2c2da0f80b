/*
 * Holds the personal centre answer in a nested DATA object. The class has getters only, so nothing
 * in it sets DATA or its fields.
 */
package com.eb.car_more_project.controler.bean;

/** Personal centre answer: DATA {avatars, username, balance}. */
public class Personalcenter_home_Bean {
    private DATABean DATA;

    public DATABean getDATA() {
        return DATA;
    }

    public static class DATABean {
        private String avatars;
        private String username;
        /**
         * Kept as the text received; nothing here parses it as a number.
         */
        private String balance;

        public String getAvatars() {
            return avatars;
        }

        public String getUsername() {
            return username;
        }

        public String getBalance() {
            return balance;
        }
    }
}
