/*
 * Holds the user returned by login for reading only; fields the answer does not fill stay null or
 * 0.
 */
package com.eb.car_more_project.controler.bean;

/** Login answer: DATA is the user saved to the preferences. */
public class Login_Bean {
    private DATABean DATA;

    public DATABean getDATA() {
        return DATA;
    }

    public static class DATABean {
        private String user_id;
        private String username;
        private String nickname;
        private String token;
        /**
         * secondary is an int, so a missing key reads as 0.
         */
        private int secondary;

        public String getUser_id() {
            return user_id;
        }

        public String getUsername() {
            return username;
        }

        public String getNickname() {
            return nickname;
        }

        public String getToken() {
            return token;
        }

        public int getSecondary() {
            return secondary;
        }
    }
}
