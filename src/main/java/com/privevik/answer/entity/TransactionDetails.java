/*
 * TransactionDetails carries the parsed list alongside the status and message inherited from
 * BaseResult. The entries are read-only, with getters and no setters. Every field, the price and
 * the time included, stays a string as sent and is not parsed here.
 */
package com.privevik.answer.entity;

import androidx.annotation.Keep;

import com.privevik.answer.net.base.BaseResult;

import java.util.List;

/**
 * The user's rewards and spendings from /user/red-list.
 */
@Keep
public class TransactionDetails extends BaseResult {
    /**
     * Stays null unless the parsed answer sets it, so getData can return null.
     */
    private List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    @Keep
    public static class DataBean {
        private String name;
        private String type;
        private String status;
        private String red_price;
        private String created_time;

        public String getName() {
            return name;
        }

        public String getType() {
            return type;
        }

        public String getStatus() {
            return status;
        }

        public String getRed_price() {
            return red_price;
        }

        public String getCreated_time() {
            return created_time;
        }
    }
}
