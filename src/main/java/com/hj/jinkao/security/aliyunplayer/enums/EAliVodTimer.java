/*
 * Lists the sleep-timer choices with a value, a label and an index, and looks constants up by
 * value or by index, returning null when nothing matches.
 */
package com.hj.jinkao.security.aliyunplayer.enums;

public enum EAliVodTimer {
    /**
     * For S15 to S60 the value is 60 times the minutes in the label, e.g. 900 for 15, while T1 and
     * T2 hold the item counts from their labels and CANCEL holds 0.
     */
    S15(900, "15分钟后",0),
    S30(1800, "30分钟后",1),
    S60(3600, "60分钟后",2),
    T1(1, "播完当前",3),
    T2(2, "播完2条",4),
    CANCEL(0, "关闭倒计时",5);

    private EAliVodTimer(int time, String desc,int index) {
        this.time = time;
        this.desc = desc;
        this.index = index;
    }

    private int time;
    private String desc;
    private int index;

    public int getTime() {
        return time;
    }

    public void setTime(int time) {
        this.time = time;
    }

    public String getDesc() {
        return desc;
    }

    public void setDesc(String desc) {
        this.desc = desc;
    }

    public int getIndex() {
        return index;
    }

    public void setIndex(int index) {
        this.index = index;
    }

    public static EAliVodTimer getDefinition(int time) {
        EAliVodTimer[] aliVodTimers = EAliVodTimer.values();
        for (EAliVodTimer aliVodTimer : aliVodTimers) {
            // Lookup by value: 1 gives T1 and 0 gives CANCEL.
            if (aliVodTimer.getTime() == time) {
                return aliVodTimer;
            }
        }
        return null;
    }

    public static EAliVodTimer getIndex(int index) {
        EAliVodTimer[] aliVodTimers = EAliVodTimer.values();
        for (EAliVodTimer aliVodTimer : aliVodTimers) {
            if (aliVodTimer.getIndex() == index) {
                return aliVodTimer;
            }
        }
        return null;
    }
}
