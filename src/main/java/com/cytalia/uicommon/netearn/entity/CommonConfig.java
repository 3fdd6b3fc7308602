/*
 * Holds the config answer as plain fields: a status and text next to a data block. The data maps
 * switch names to string values and lists activity and withdraw entries, each with detail rows
 * whose values arrive as strings. Fields are read from JSON by name, and @Keep keeps those names
 * through shrinking. Most fields only have getters, so their values come from parsing.
 * WithdrawBean also has setters for its custom id and its detail list, so a parsed entry can be
 * changed afterwards.
 */
package com.cytalia.uicommon.netearn.entity;

import androidx.annotation.Keep;

import java.util.List;
import java.util.Map;

/**
 * The app's config from /config-app/list: switches, activities (rewards by id) and withdraw
 * amounts.
 */
@Keep
public class CommonConfig {
    private String status;
    private String txt;
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    @Keep
    public static class DataBean {
        /**
         * Switch names mapped to their values, all kept as strings; a key that is absent gives
         * null from the map.
         */
        private Map<String, String> switchs;
        private List<ActivityBean> activity;
        private List<WithdrawBean> withdraw;

        public Map<String, String> getSwitchs() {
            return switchs;
        }

        public List<ActivityBean> getActivity() {
            return activity;
        }

        public List<WithdrawBean> getWithdraw() {
            return withdraw;
        }

        @Keep
        public static class ActivityBean {
            private String id;
            private String name;
            private List<DetailBean> detail;

            public String getId() {
                return id;
            }

            public List<DetailBean> getDetail() {
                return detail;
            }

            @Keep
            public static class DetailBean {
                private String id;
                /**
                 * Kept as text exactly as it appears in the JSON; parsing is left to the reader.
                 */
                private String num;
                private String condition;

                public String getId() {
                    return id;
                }

                public String getNum() {
                    return num;
                }

                public String getCondition() {
                    return condition;
                }
            }
        }

        @Keep
        public static class WithdrawBean {
            private String id;
            private String name;
            /**
             * Besides detail, the only field with a setter, so it can be filled in after parsing.
             */
            private String diy_id;
            private List<DetailBean> detail;

            public void setDiy_id(String diy_id) {
                this.diy_id = diy_id;
            }

            public String getDiy_id() {
                return diy_id;
            }

            /**
             * Replaces the whole detail list rather than adding to it.
             */
            public void setDetail(List<DetailBean> detail) {
                this.detail = detail;
            }

            public String getId() {
                return id;
            }

            public List<DetailBean> getDetail() {
                return detail;
            }

            @Keep
            public static class DetailBean {
                private String id;
                private String num;
                private String type;
                private String condition1;
                private String condition2;
                private String condition3;
                /**
                 * A primitive int, so a missing key reads as 0 rather than null, unlike the String
                 * fields around it.
                 */
                private int last_num;

                public String getId() {
                    return id;
                }

                public String getNum() {
                    return num;
                }

                public String getType() {
                    return type;
                }

                public String getCondition1() {
                    return condition1;
                }

                public String getCondition2() {
                    return condition2;
                }

                public String getCondition3() {
                    return condition3;
                }

                public int getLast_num() {
                    return last_num;
                }
            }
        }
    }
}
