/*
 * Maps the definition codes, from FD up to 4K, to a display label and an index running 1 to 7, and
 * resolves a code string back to its constant.
 */
package com.hj.jinkao.security.aliyunplayer.enums;

public enum EAliVodVideoDefinition {
    FD("FD", "流畅", 1),//流畅
    LD("LD", "标清", 2),//标清
    SD("SD", "高清", 3),//高清
    HD("HD", "超清", 4),//超清
    OD("OD", "原画", 5),//原画
    TWO_K("2K", "2K", 6),
    FOUR_K("4K", "4K", 7);

    private EAliVodVideoDefinition(String definition, String desc, int index) {
        this.definition = definition;
        this.desc = desc;
        this.index = index;
    }

    private String definition;
    private String desc;
    private int index;


    public String getDefinition() {
        return definition;
    }

    public void setDefinition(String definition) {
        this.definition = definition;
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

    public static EAliVodVideoDefinition getDefinition(String definition) {
        EAliVodVideoDefinition[] definitions = EAliVodVideoDefinition.values();
        for (EAliVodVideoDefinition def : definitions) {
            // equals is called on the constant's code, so a null argument matches nothing and
            // yields null; matching is case-sensitive, so "2K" gives TWO_K but "hd" gives null.
            if (def.getDefinition().equals(definition)) {
                return def;
            }
        }
        return null;
    }

}
