/*
 * Nested holders for data, then switchs, then model14, then zongkaiguan, next to top-level status
 * and txt strings. Every level stays null until set, so a reader must check data, switchs and
 * model14 before reaching the innermost string.
 */
package com.privevik.answer.entity;

import androidx.annotation.Keep;

@Keep
public class ServiceSwitchBean {

    /**
     * Null until set; getData can return null.
     */
    private DataBean data;
    private String status;
    private String txt;

    public DataBean getData() {
        return data;
    }

    public String getStatus() {
        return status;
    }

    public String getTxt() {
        return txt;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public void setTxt(String txt) {
        this.txt = txt;
    }

    @Keep
    public static class DataBean {
        private SwitchsBean switchs;

        public SwitchsBean getSwitchs() {
            return switchs;
        }

        public void setSwitchs(SwitchsBean switchs) {
            this.switchs = switchs;
        }

        @Keep
        public static class SwitchsBean {
            private Model14Bean model14;

            public Model14Bean getModel14() {
                return model14;
            }

            public void setModel14(Model14Bean model14) {
                this.model14 = model14;
            }

            public static class Model14Bean {

                /**
                 * Held as a String, not a boolean; this class gives its values no meaning.
                 */
                private String zongkaiguan;

                public String getZongkaiguan() {
                    return zongkaiguan;
                }

                public void setZongkaiguan(String zongkaiguan) {
                    this.zongkaiguan = zongkaiguan;
                }
            }
        }
    }
}
