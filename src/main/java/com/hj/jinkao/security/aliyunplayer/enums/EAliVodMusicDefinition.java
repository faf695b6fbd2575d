package com.hj.jinkao.security.aliyunplayer.enums;

/**
 * Audio-only qualities, the counterpart of EAliVodVideoDefinition for music mode. The saved
 * default is "HQ".
 */
public enum EAliVodMusicDefinition {
    /**
     * Index rises with quality. The order is also the fallback order when no track has the
     * configured quality.
     */
    LQ("LQ", "低音质", 1),
    SQ("SQ", "标准音质", 2),
    HQ("HQ", "高音质", 3);

    private EAliVodMusicDefinition(String definition, String desc, int index) {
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

    public String getDesc() {
        return desc;
    }

    public int getIndex() {
        return index;
    }

    /**
     * Case-sensitive match on the quality code; null when nothing matches, or for null.
     */
    public static EAliVodMusicDefinition getDefinition(String definition) {
        for (EAliVodMusicDefinition def : EAliVodMusicDefinition.values()) {
            if (def.getDefinition().equals(definition)) {
                return def;
            }
        }
        return null;
    }
}
