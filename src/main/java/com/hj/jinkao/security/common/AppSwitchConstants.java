/*
 * Holds the string key names shared across the app for user details, on/off switches, the current
 * subject and mode, and similar settings. It also holds one fixed long value and one mutable
 * static int. Every member is static and the class has no methods, so code refers to it only
 * through the class name.
 */
package com.hj.jinkao.security.common;

/**
 * 类描述：app的key值
 */

public class AppSwitchConstants {
    //用户的key---------------》
    //手机号码
    public static final String USER_PHONE = "userPhone";
    /**
     * Only the string values matter to code that uses these keys. Renaming a constant is harmless,
     * but changing a value means every reader and writer using that key must change with it.
     */
    public static final String USER_HEAD_IMG = "userHeadImg";
    public static final String PASSWORD = "password";
    public static final String TOKEN = "token";

    /**
     * Each key in this group has a distinct value, so no two user entries share a name.
     */
    public static final String USER_ID = "userID";
    public static final String USER_NAME = "userName";
    public static final String USER_NIKE_NAME = "userNikeName";
    public static final String USER_IDCARD = "userIdCard";
    //app第一次开启的key
    public static final String SWITCH_FIRST_OPEN = "first_open";
    /**
     * A separate key with its own value, so SWITCH_FIRST_OPEN and this one can be set and checked
     * independently of each other.
     */
    public static final String SWITCH_FIRST_OPEN2 = "first_open2";
    // 是否开启悬浮球
    public static final String IS_FOLAT = "is_float";
    // 是否只在wifi下观看视频 是否只在wifi下缓存视频
    public static final String IS_WIFI = "is_only_wifi";
    // 证书红点
    public static final String CERTIFICATE_RED_PIONT = "certificate_red_piont";
    // 是否显示更新公告
    public static final String IS_SHOW_TRARIFF = "isShowTrariff";
    // 科目id
    public static final String QUESTION_SUBJECT_ID = "subjectID";
    // 科目names
    public static final String QUESTION_SUBJECT_NAME = "subjectName";
    // 科目code
    public static final String QUESTION_SUBJECT_CODE = "subjectCode";
    //app当前的模式
    public static final String CURRENT_MODULE_EXAM_TYPE = "currentModuleExamType";
    // 测评分类结果数据json
    public static final String CLASSIFY_RESULT_BEAN_JSON = "classifyResultBeanJson";
    //考试题库类型
    public static final String TERRACE_TYPE = "terraceType";
    // 是否需要自动处理闹钟功能
    public static final String IS_UP_CLOCK = "is_up_clock";
    // 是否已经是CFA
    public static final String IS_CFA_INTO = "isCfa";
    //直播id
    public static final String LIVE_ROOM_ID = "liveRoomId";
    //我的预约
    public static final String MY_ORDER_LIVE = "myOrderLive";
    //开屏广告图
    public static final String AD_IMG_INFO = "ad_img_info";
    //开屏时间
    public static final long OPEN_TIEM = 1535270281831L;
    //应用崩溃标记
    public static final String APP_CRASH = "app_crash";
    //是否要展示批注板的提示
    public static final String IS_SHOW_MARK_TIPS = "is_show_mark_tips";
    //openid
    public static final String OPEND_ID = "openid";
    //是否显示新功能提示
    public static final String IS_SHOW_NOW_FUNCTION_TIP_3_7_7 = "is_show_new_function_tip_3_7_7";
    //考试提示日期
    public static final String EXAM_TIP_DAY="exam_tip_day";
    //是否显示计算器引导
    public static final String IS_SHOW_JSQ_YDT="is_show_jsq_ydt";
    //当前打开cfa 计算器 的position
    public static int CALCPOSITION = -1;

    public static final String UIPID = "uipid";
    //签到ID
    public static final String SIGIN_ID = "siginId";
    //每个小时的描述
    public static final String HOURS_DESP = "hoursdesp";
    /**
     * Its value differs from HOURS_DESP just above, so the two name separate entries even though
     * they are declared side by side.
     */
    public static final String TIDESP = "tidesp";
    //标框关键字
    public static final String MARK_KEY_WORDS = "mark_key_words";

}
