/*
 * Holds the stages of one course, together with an agreement text and a read flag, both kept as
 * strings. Each stage carries its id, its name, a module count, and the latest-study and progress
 * values as received. Nothing here parses progress into a number.
 */
package com.hj.jinkao.security.cfa.bean;

import java.util.List;

public class StageListResultBean {
    private String courseId;
    private List<StagesBean> stages;
    /**
     * 协议
     */
    private String xiyi;
    /**
     * Kept as a string; this class does not define which values mean read.
     */
    private String hasread;

    public String getCourseId() {
        return courseId;
    }

    public List<StagesBean> getStages() {
        return stages;
    }

    public String getXiyi() {
        return xiyi;
    }

    public String getHasread() {
        return hasread;
    }

    public static class StagesBean {
        private String stageid;
        private String sname;
        private int moCount;
        /**
         * 最近学习
         */
        private String last;
        /**
         * 学习进度百分比
         */
        private String progress;

        public String getStageid() {
            return stageid;
        }

        public String getSname() {
            return sname;
        }

        public int getMoCount() {
            return moCount;
        }

        public String getLast() {
            return last;
        }

        public String getProgress() {
            return progress;
        }
    }
}
