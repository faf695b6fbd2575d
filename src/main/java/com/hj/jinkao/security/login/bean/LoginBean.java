/*
 * Holds the fields of a login response, with the nested user data in Result. Both classes have
 * only getters, so values arrive by reflection, such as a JSON parser or Java deserialization.
 */
package com.hj.jinkao.security.login.bean;

import java.io.Serializable;

/**
 * Response of the login requests (password, SMS code, third-party); kept as a serialized object
 * by SharePrefUtil, so it and its result are Serializable.
 */
public class LoginBean implements Serializable {
    /**
     * A fixed serialVersionUID lets saved copies load after compatible class changes. Changing it
     * makes older stored objects fail to deserialize.
     */
    private static final long serialVersionUID = 1L;
    /**
     * Kept as text, so any comparison against a code must be a string comparison.
     */
    private String stateCode;
    private String message;
    private Result result;

    public String getStateCode() {
        return stateCode;
    }

    public String getMessage() {
        return message;
    }

    public Result getResult() {
        return result;
    }

    /**
     * The logged-in user, with the app update notice (isUpdate, desp, url) sent beside it.
     */
    public static class Result implements Serializable {
        /**
         * Same rule as the outer class: Result is serialized inside it, so its id must stay stable
         * too.
         */
        private static final long serialVersionUID = 1L;
        private String userid;
        private String token;
        private String username;
        private String nickname;
        private String phone;
        private String image;
        /**
         * isUpdate is text, not a boolean, so callers compare it as a string.
         */
        private String isUpdate;
        private String desp;
        private String url;
        private String message;
        private String hoursdesp;
        private String tidesp;

        public String getUserid() {
            return userid;
        }

        public String getToken() {
            return token;
        }

        public String getUsername() {
            return username;
        }

        public String getNickname() {
            return nickname;
        }

        public String getPhone() {
            return phone;
        }

        public String getImage() {
            return image;
        }

        public String getIsUpdate() {
            return isUpdate;
        }

        public String getDesp() {
            return desp;
        }

        public String getUrl() {
            return url;
        }

        public String getMessage() {
            return message;
        }

        public String getHoursdesp() {
            return hoursdesp;
        }

        public String getTidesp() {
            return tidesp;
        }
    }
}
