/*
 * Lists six playback speeds, each with its multiplier, a label and a position index, and offers
 * lookups from a multiplier or from an index back to the constant, both as linear scans that
 * return null when nothing matches.
 */
package com.hj.jinkao.security.aliyunplayer.enums;

public enum EAliVodSpeed {
    X0_5(0.5f, "0.5x", 0),
    X0_75(0.75f, "0.75x", 1),
    X1_0(1.0f, "1.0x", 2),
    X1_25(1.25f, "1.25x", 3),
    X1_5(1.5f, "1.5x", 4),
    X2_0(2.0f, "2.0x", 5);


    private EAliVodSpeed(float speed, String desc, int index) {
        this.speed = speed;
        this.desc = desc;
        this.index = index;
    }

    private float speed;
    private String desc;
    private int index;

    public float getSpeed() {
        return speed;
    }

    public void setSpeed(float speed) {
        this.speed = speed;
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

    public static EAliVodSpeed getSpeed(float speed) {
        EAliVodSpeed[] alivodSpeeds = EAliVodSpeed.values();
        for (EAliVodSpeed aliVodSpeed : alivodSpeeds) {
            // Exact float equality: 1.25f finds X1_25 because the same literal is compared, while
            // 1.3f returns null.
            if (aliVodSpeed.getSpeed() == speed) {
                return aliVodSpeed;
            }
        }
        return null;
    }

    public static EAliVodSpeed getIndex(int index) {
        EAliVodSpeed[] aliVodSpeeds = EAliVodSpeed.values();
        for (EAliVodSpeed aliVodSpeed : aliVodSpeeds) {
            // Indexes run 0 to 5 in declaration order, so getIndex(4) is X1_5 and 6 yields null.
            if (aliVodSpeed.getIndex() == index) {
                return aliVodSpeed;
            }
        }
        return null;
    }
}
