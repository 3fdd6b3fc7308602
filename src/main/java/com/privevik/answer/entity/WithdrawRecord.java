/*
 * Response model that adds a list of entries to BaseResult. Each entry holds a creation time, an
 * openid, a detail number, a status and an integer amount, each with a plain getter and setter.
 */
package com.privevik.answer.entity;

import com.privevik.answer.net.base.BaseResult;

import java.util.List;

public class WithdrawRecord extends BaseResult {

    /**
     * Stays null until set, so a caller must handle a null list apart from an empty one.
     */
    private List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    public void setData(List<DataBean> data) {
        this.data = data;
    }

    public static class DataBean {

        /**
         * created_time is a String here, unlike the long timestamps in UInfo.DataBean.
         */
        private String created_time;
        private String openid;
        private String out_detail_no;
        /**
         * status is a String, while UInfo.DataBean uses an int status.
         */
        private String status;
        /**
         * An int with no unit or scale stated in this class.
         */
        private int transfer_amount;

        public String getCreated_time() {
            return created_time;
        }

        public String getOpenid() {
            return openid;
        }

        public String getOut_detail_no() {
            return out_detail_no;
        }

        public String getStatus() {
            return status;
        }

        public int getTransfer_amount() {
            return transfer_amount;
        }

        public void setCreated_time(String created_time) {
            this.created_time = created_time;
        }

        public void setOpenid(String openid) {
            this.openid = openid;
        }

        public void setOut_detail_no(String out_detail_no) {
            this.out_detail_no = out_detail_no;
        }

        public void setStatus(String status) {
            this.status = status;
        }

        public void setTransfer_amount(int transfer_amount) {
            this.transfer_amount = transfer_amount;
        }
    }
}
