/*
 * Response model that adds one nested data object to BaseResult. The nested class holds nineteen
 * fields of mixed types, and each has a plain getter and setter with no checks or conversion. Gson
 * maps JSON keys onto the fields by name, and one key needs an explicit rename.
 */
package com.privevik.answer.entity;

import com.privevik.answer.net.base.BaseResult;
import com.google.gson.annotations.SerializedName;

public class UInfo extends BaseResult {

    /**
     * Stays null until set, so getData can return null.
     */
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public static class DataBean {

        /**
         * When a JSON key is absent, Gson leaves the field at its default: 0 for the int and long
         * fields and null for the strings.
         */
        private int id;
        private String openid;
        private String tkip;
        private int status;
        private String media;
        private String agent;
        private String channel;
        /**
         * Kept as longs, unlike WithdrawRecord's created_time, which is a String, so the two need
         * converting before they can be compared.
         */
        private long created_time;
        private long lastlogin_time;
        /**
         * gold_total is a String while coupon_total and red_total are ints, so arithmetic on
         * gold_total needs parsing first.
         */
        private String gold_total;
        private int coupon_total;
        private int red_total;
        private long last_withdraw;
        /**
         * is_withdraw is an int, not a boolean; this class assigns no meaning to its values, nor
         * to those of status and type.
         */
        private int is_withdraw;
        private int type;
        private String campaign;
        private String android_id;
        /**
         * package is a Java keyword and cannot name a field, so this annotation maps the JSON key
         * "package" onto packagename, which the accessors keep as their Java name.
         */
        @SerializedName("package")
        private String packagename;
        private String clickid;

        /**
         * Getter names keep the underscores of the field names, such as getAndroid_id, so each
         * matches its field one to one.
         */
        public String getAgent() {
            return agent;
        }

        public String getAndroid_id() {
            return android_id;
        }

        public String getCampaign() {
            return campaign;
        }

        public String getChannel() {
            return channel;
        }

        public String getClickid() {
            return clickid;
        }

        public int getCoupon_total() {
            return coupon_total;
        }

        public long getCreated_time() {
            return created_time;
        }

        public String getGold_total() {
            return gold_total;
        }

        public int getId() {
            return id;
        }

        public int getIs_withdraw() {
            return is_withdraw;
        }

        public long getLast_withdraw() {
            return last_withdraw;
        }

        public long getLastlogin_time() {
            return lastlogin_time;
        }

        public String getMedia() {
            return media;
        }

        public String getOpenid() {
            return openid;
        }

        public String getPackagename() {
            return packagename;
        }

        public int getRed_total() {
            return red_total;
        }

        public int getStatus() {
            return status;
        }

        public String getTkip() {
            return tkip;
        }

        public int getType() {
            return type;
        }

        /**
         * Setters accept any value, including null for strings; nothing here keeps related fields
         * such as last_withdraw and is_withdraw consistent with each other.
         */
        public void setAgent(String agent) {
            this.agent = agent;
        }

        public void setAndroid_id(String android_id) {
            this.android_id = android_id;
        }

        public void setCampaign(String campaign) {
            this.campaign = campaign;
        }

        public void setChannel(String channel) {
            this.channel = channel;
        }

        public void setClickid(String clickid) {
            this.clickid = clickid;
        }

        public void setCoupon_total(int coupon_total) {
            this.coupon_total = coupon_total;
        }

        public void setCreated_time(long created_time) {
            this.created_time = created_time;
        }

        public void setGold_total(String gold_total) {
            this.gold_total = gold_total;
        }

        public void setId(int id) {
            this.id = id;
        }

        public void setIs_withdraw(int is_withdraw) {
            this.is_withdraw = is_withdraw;
        }

        public void setLast_withdraw(long last_withdraw) {
            this.last_withdraw = last_withdraw;
        }

        public void setLastlogin_time(long lastlogin_time) {
            this.lastlogin_time = lastlogin_time;
        }

        public void setMedia(String media) {
            this.media = media;
        }

        public void setOpenid(String openid) {
            this.openid = openid;
        }

        public void setPackagename(String packagename) {
            this.packagename = packagename;
        }

        public void setRed_total(int red_total) {
            this.red_total = red_total;
        }

        public void setStatus(int status) {
            this.status = status;
        }

        public void setTkip(String tkip) {
            this.tkip = tkip;
        }

        public void setType(int type) {
            this.type = type;
        }
    }
}
