/*
 * Builds and sends the app's backend requests, one public static method per call. Each
 * string-request method fills a HashMap with its own fields, then calls addCommonParams last,
 * which adds the device, version, app-type, access-token and stored-userid fields. It then hands
 * the map, a fixed address and one of the int request ids declared at the top to NetWorkUtils
 * together with the caller's callback. Four upload methods (uploadUserInfo, saveFeedBack,
 * videoFeedBack, liveFeedBack) build OkGo HttpParams instead and skip addCommonParams. Every
 * public method returns void, so results reach callers only through the callback they pass in.
 * Account state comes from Myapplication.isLogin and SharePreferencesUtil; of those preferences,
 * only getUipid writes anything back.
 */
package com.hj.jinkao.security.network;

import android.content.Context;

import com.hj.jinkao.security.Myapplication;
import com.hj.jinkao.security.my.bean.FeedBackImgBean;
import com.hj.jinkao.security.utils.UniquePsuedoIDUtils;
import com.fenvera.commonlibrary.network.MyStringCallback;
import com.fenvera.commonlibrary.network.MyStringCallbackWithOutParams;
import com.fenvera.commonlibrary.network.NetWorkUtils;
import com.fenvera.commonlibrary.network.UplodFileCallback;
import com.fenvera.commonlibrary.utils.PackageUtil;
import com.fenvera.commonlibrary.utils.SharePreferencesUtil;
import com.fenvera.commonlibrary.utils.SystemUtils;
import com.lzy.okgo.model.HttpParams;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Acts purely as a namespace: every field is a static final int and every method is static, so
 * nothing is ever instantiated and no state survives between requests except what sits in shared
 * preferences.
 */
public class NetworkRequestAPI {

    /**********************************
     * 1-10
     ***********************************/

    public static final int REQUEST_ID_LOGIN = 10001; // login
    /**
     * These ids are plain int constants passed to NetWorkUtils with each request. Checked across
     * the whole class, no two constants share a value. Two methods therefore share an id only when
     * they reference the same constant, as login and smsCodeLogin both do with REQUEST_ID_LOGIN.
     */
    public static final int REQUEST_ID_SEND_PHONE_VERIFICATION_CODE = 10002; // send sms code
    public static final int REQUEST_ID_REGISTER = 10003; // register
    public static final int REQUEST_ID_SEND_PHONE_VERIFICATION_CODE_FORGET = 10004; // forget pass to get sms code
    public static final int REQUEST_ID_CHECK_VERIFICATION_CODE = 10005; // check sms code
    public static final int REQUEST_ID_MODIFY_PASSWORD = 10006; // modify password
    public static final int REQUEST_ID_GET_BANNER = 10007; //get banners
    public static final int REQUEST_ID_GET_RECOMMEND_LIST = 10008; //get recommned list
    /**
     * The five-digit run skips 10009, going from 10008 to 10010, so code that switches on these
     * ids has to match the exact constants rather than assume a contiguous range.
     */
    public static final int REQUEST_ID_GET_LIVE_RADIO_LIST = 10010; //get live list

    /**********************************
     * 11-30
     ***********************************/
    public static final int REQUEST_ID_GET_RECOMMEND = 1009; // recommned
    /**
     * Values from here on are four digits, starting at 1009, so they never collide with the
     * five-digit 10001 group above even though both groups mix freely in the calls below.
     */
    public static final int REQUEST_ID_GET_LIVE_RADIO = 1011; // page top.recommned
    public static final int REQUEST_ID_GET_COURSE_CLASSIFY = 1012; // All kinds of course
    public static final int REQUEST_ID_GET_MY_ORDER_LIVE = 1013; // my order live list
    public static final int REQUEST_ID_ORDER_LIVE = 1014; //order live  order or cancel order
    public static final int REQUEST_ID_GET_SUBJECT_CATALOG = 1015; // catalog
    public static final int REQUEST_ID_GET_RECOOMEND_BY_COURSECODE = 1016; // get recommend by coursecode
    public static final int REQUEST_ID_GET_COURSESUBJECT_BY_COURSEID = 1017; //get course subject by courseid
    public static final int REQUEST_ID_ADD_SHOPPING_CAR = 1018; //add shopping car
    public static final int REQUEST_ID_GET_MY_SHOPPING_CAR = 1019; // get my shopping car
    public static final int REQUEST_ID_DELETE_SHOPPING_CAR = 1020; //delete item of shopping list
    public static final int REQUEST_ID_ADD_MY_ADDRESS = 1021; // add or  up the address
    public static final int REQUEST_ID_GET_MY_ADDRESS = 1022; //get my address
    public static final int REQUEST_ID_UPLOAD_USER_INFO = 1023; // upload user info
    public static final int REQUEST_ID_MODIFY_NICKNAME = 1024; //mody nike name
    public static final int REQUEST_ID_MODIFY_PASS = 1025; // modify pass
    public static final int REQUEST_ID_GET_LIVE_REPLAYS_LIST = 1026;// replays list
    public static final int REQUEST_ID_GET_MY_LIVE_LIST = 1027; // my live list
    public static final int REQUEST_ID_QUESTION_INDEX = 1028; //question tiku index
    public static final int REQUEST_ID_GET_ALL_COURSE_CLASS = 1029; //get all course classify
    public static final int REQUEST_ID_GET_MODULE_EXAM_LIST = 1030; // get module  exam list
    public static final int REQUEST_ID_COLLECTION_EXAM = 1031; //collection exam
    public static final int REQUEST_ID_SAVE_MODULE_EXAM_RECORD = 1032; // save module exam record
    public static final int REQUEST_ID_GET_QUESTION_EXMA_BY_CHAPTER_ID = 1033; // get question by chapter id
    public static final int REQUEST_ID_ASSIGNMENT = 1034; // assignment
    public static final int REQUEST_ID_GET_OLD_EXAM_BY_TYPE = 1035; // get old exam by type
    public static final int REQUEST_ID_GET_EORR_EXAM_LIST = 1036; // get error exam list
    public static final int REQUEST_ID_GET_COLLECTION_EXAM_LIST = 1037; //get collection exam list
    public static final int REQUEST_ID_GET_QUESTION_EXMA_BY_EXAMPAPER_ID = 1038; // get question by exampaperId,old exam list
    public static final int REQUEST_ID_GET_COLLECTION_EXAM_BY_EXAMPAPER_OR_CHAPTER = 1039; // get question by exampaperId
    public static final int REQUEST_ID_GET_EORR_EXAM_BY_EXAMPAPER_OR_CHAPTER = 1040; // get question by exampaperId
    public static final int REQUEST_ID_GET_DATA_RRPORT_LIST = 1041; // get DATA RRPORT LIST
    /**
     * Declared among the 1030s and 1040s but valued 1112, which places it numerically between
     * REQUEST_ID_CFA_SAVE_HAND_OVER (1111) and REQUEST_ID_CFA_MISTAKES_COLLECTION (1113);
     * cfaCollectQuestion is the method that sends it.
     */
    public static final int REQEUST_ID_CFA_OLLECT_QUESTION = 1112; //CFA COLLECT

    public static final int REQUEST_ID_GET_MY_COURSE_LIST = 1042; //Get my course list
    public static final int REQUEST_ID_GET_LAST_COURSE_STUDENT_RECORD = 1043; //Get the last course student record
    public static final int REQUEST_ID_GET_COURSE_SUBJECT_CHAPTER_LIST_BY_SUBJECT_ID = 1044;//Get the course subject chapter list by subjectId
    public static final int REQUEST_ID_GET_COURSE_SUBJECT_CHAPTER_LIST_BY_CHAPTER_ID = 1045;//Get the course subject chapter list by chapterId
    public static final int REQUEST_ID_SAVE_COURSE_VIDEO_STUDENT_RECORD = 1046;//Save course video student record
    public static final int REQUEST_ID_GET_COURSE_DETAIL_CHAPTER = 1047;//Get course detail chapter
    public static final int REQUEST_ID_SUBMINT_ORDER = 1048; //SUBMINT ORDER
    public static final int REQUEST_ID_GET_MY_ORDER_LIST = 1049; //GET MY ORDER LIST
    public static final int REQUEST_ID_GET_REPORT_DETAIL = 1050; //REQUEST_ID_GET_REPORT_DETAIL
    public static final int REQUEST_ID_GET_WECHAT_PAY_ORDER = 1051;
    public static final int REQUEST_ID_GET_LIVE_INFO_BY_LIVE_ID = 1052;
    public static final int REQUEST_ID_GET_COURSE_INFO_BY_COURSE_ID = 1053;


    /**********************************
     * 51-70
     ***********************************/
    public static final int REQUEST_ID_ASK_QUESTION = 1054;
    /**
     * Assigned 1056 while the next constant takes 1055, so declaration order does not follow
     * numeric order here; any code that sorts or ranges over ids must compare the values
     * themselves.
     */
    public static final int REQUEST_ID_GET_ALL_ASK_QUESTION = 1056;
    public static final int REQUEST_ID_GET_MY_ASK_QUESTION_BY_QUESTION_ID = 1055;
    public static final int REQUEST_ID_GET_ASK_QUESTION_DETAIL_BY_QUESTIIO_ID = 1057;
    public static final int REQUEST_ID_ASK_QUESTION_AGAIN = 1058;
    public static final int REQUEST_ID_GET_HOT_COUSER = 1060;
    public static final int REQUEST_ID_GET_HOME_RECOMMEND_BY_CLASSIFY = 1061;
    public static final int REQUEST_ID_UP_MY_ASK_QUESTION_SEE_STATUS = 1062;
    public static final int REQUEST_ID_GET_CONSULTATION_QQ = 1063;
    public static final int REQUEST_ID_GET_MY_COUPON = 1064;
    public static final int REQUEST_ID_EXCHANGE_COUPON = 1065;
    public static final int REQUEST_ID_GET_TRARIFF_BY_SEBJECT_ID = 1066;
    public static final int REQUEST_ID_GET_NEW_COUPON = 1067;
    public static final int REQUEST_ID_GET_IMG_VERIFICATION_CODE = 1068; //GET IMG VERIFICATION CODE
    /**
     * Values 1075 to 1077 are declared in this block while 1070 to 1074 follow in the next one, so
     * the numbers interleave across the two blocks rather than filling one block each.
     */
    public static final int REQUEST_ID_SEND_PHONE_VERIFICATION_CODE_RELATION_PHONE = 1075; //REQUEST ID SEND PHONE VERIFICATION CODE RElATION PHONE
    public static final int REQUEST_ID_RELATION_PHONE = 1076;
    public static final int REQUEST_ID_SET_PWD_RELATION_PHONE = 1077;

    /**********************************
     * 71-90
     ***********************************/
    public static final int REQUEST_ID_NEW_SEND_PHONE_VERIFICATION_CODE = 1070; //new get phone code
    public static final int REQUEST_ID_NEW_REGISTER = 1071; // new register
    public static final int REQUEST_ID_NEW_SEND_PHONE_VERIFICATION_CODE_FORGET = 1072; //new reset phone code
    public static final int REQUEST_ID_NEW_CHECK_VERIFICATION_CODE = 1073; //new check verification code
    public static final int REQUEST_ID_TERRACE_LOGIN = 1074; //第三方登录
    public static final int REQUEST_ID_AGREE_PROTOCOL = 1078;

    public static final int REQUEST_ID_GET_VIDEO_COURSE_LSIT = 1079;//获取视频课程
    public static final int REQUEST_ID_GET_FREE_COURSE_LIST = 1080;//获取免费课程
    public static final int REQUEST_ID_SAVE_FEED_BACK = 1081; //save feed back
    public static final int REQUEST_ID_GET_NEW_MY_ROOM_INFO_LIST = 1082; // get new my room info list
    public static final int REQUEST_ID_SAVE_ROOM_STUDY_TIME = 1083; //save r room study time
    public static final int REQUEST_ID_GET_EXAM_LIST = 1084; //get exam list subjectID
    public static final int REQUEST_ID_SIGN_UP_EXAM = 1085; //Sign up for the exam
    public static final int REQUEST_ID_ONE_UNCOMPLETE_QUESTION = 1086;
    public static final int REQUEST_ID_CC_UPLOAD = 1087;
    public static final int REQUEST_ID_SAVE_OR_UP_NOTE = 1088;
    public static final int REQUEST_ID_DELETE_NOTE = 1089;
    public static final int REQUEST_ID_GET_MY_QUESTION_MARK = 1090;
    public static final int REQUEST_ID_GET_ALL_ROOM_INFO_LIST = 1091;
    public static final int REQUEST_ID_GET_CFA_COURSE_INDEX = 1092;
    /**
     * Valued 1142, well past the 1092 that ends the run just above it; no constant in this class
     * takes 1093 through 1099.
     */
    public static final int REQUEST_ID_GET_EXAM_CERTIFICATE_INFO = 1142;
    public static final int REQUEST_ID_NEW_HD_REGISTE = 1151;
    public static final int REQUEST_ID_HD_CHECK_CODE = 1152;
    public static final int REQUEST_ID_PWD_HD_CHECK_CODE = 1155;
    public static final int REQUEST_ID_RESET_OR_FORGET_PWD = 1156;
    public static final int REQUEST_ID_CFA_SWITCH_CFA_COURSE = 1157;
    public static final int REQUEST_ID_CFA_SAVE_LAST_CFA_COURSE = 1158;


    /**********************************
     * 91-110
     ***********************************/
    public static final int REQUEST_ID_VIDEO_FEED_BACK = 1159; //视频问题反馈
    public static final int REQUEST_ID_LIVE_FEED_BACK = 1160; //直播问题反馈
    public static final int REQUEST_ID_GET_TODAY_LIVE_LIST = 1161;
    public static final int REQUEST_ID_GET_COMMOM_FILE_LIST = 1162;
    /**
     * This constant and the next three use prefixes other than REQUEST_ID_. The three-argument
     * getBanner overload is the method that sends this one.
     */
    public static final int GET_BANNER_HOME_BOTTOM = 1163; //getBannerHomeBottom
    public static final int GET_SUBMIT_PHONE_NUMBER = 1164; //提交联系方式
    public static final int GET_ALL_COURSE_AND_SUBJECTS = 1165; // 获取所有课程
    public static final int REQUEST_AUTHENTICATION = 1166; // 获取权限

    /**
     * Values 1100 to 1108 belong to the reading and point calls under the cfa path. The WITH_NEXT
     * and WITH_PRE variants use the same addresses and fields as their plain versions and differ
     * from them only by these ids.
     */
    public static final int REQUEST_ID_GET_ALL_MODLE_WITH_ONE_MODLE_VIDEO = 1100;
    public static final int REQUEST_ID_GET_ALL_READING_BY_MODLE_ID = 1101;
    public static final int REQUEST_ID_GET_ALL_POINT_BY_READING_ID = 1102;
    public static final int REQUEST_ID_SAVE_USER_SEE_CFA_COURSE_RECORD = 1103;
    public static final int REQUEST_ID_GET_ALL_READING_BY_MODLE_ID_WITH_NEXT = 1104;
    public static final int REQUEST_ID_GET_ALL_POINT_BY_READING_ID_WITH_NEXT = 1105;
    public static final int REQUEST_ID_GET_ALL_READING_BY_MODLE_ID_WITH_PRE = 1106;
    public static final int REQUEST_ID_GET_ALL_POINT_BY_READING_ID_WITH_PRE = 1107;
    public static final int REQUEST_ID_GET_CFA_EXAM_QUESTIONS_BY_EXAM_ID = 1108;


    /**********************************
     * 111-130
     ***********************************/
    public static final int REQUEST_ID_CFA_SAVE_QUESTION_RECORD = 1109;
    public static final int REQUEST_ID_CFA_SAVE_SIGN_OUT = 1110;
    public static final int REQUEST_ID_CFA_SAVE_HAND_OVER = 1111;
    public static final int REQUEST_ID_CFA_MISTAKES_COLLECTION = 1113;
    public static final int REQUEST_ID_CFA_LEARING_HISTORY = 1114;
    public static final int REQUEST_ID_CFA_ABILITY_REPORT = 1115;
    public static final int REQUEST_ID_CFA_GET_COLLECTION_LIST = 1116;
    public static final int REQUEST_ID_CFA_GET_COLLECT_LIST_DETAIL = 1117;
    public static final int REQUEST_ID_CFA_SAVE_OR_UP_QUESTION_MARK = 1118;
    public static final int REQUEST_ID_CFA_DEL_QUESTION_MARK = 1119;
    public static final int REQUEST_ID_CFA_MY_QUESTION_MARK = 1120;
    public static final int REQUEST_ID_CFA_GET_ANSWER_REPORT = 1121;
    public static final int REUEST_ID_CFA_SAVE_CFA_USER_ASK = 1122;
    public static final int REUEST_ID_CFA_FIND_USER_ASK_BY_QUUID = 1123;
    public static final int REQUEST_ID_CFA_DO_OR_CANCEL_GREAT = 1124;
    public static final int REQUEST_ID_CFA_GET_ALL_MY_USER_ASK = 1125;
    public static final int REQUEST_ID_CFA_HASSEE_USER_ASK = 1126;
    public static final int REQUEST_ID_CFA_GET_DETAIL_USER_ASK = 1127;
    /**
     * The numbering skips 1129 between this id and REQUEST_ID_UNBIN_DEVICE_SEND_CODE.
     */
    public static final int REQUEST_ID_GET_BIND_DEVICELIST = 1128; // get bind device list
    public static final int REQUEST_ID_UNBIN_DEVICE_SEND_CODE = 1130; // unbin deviceccode
    public static final int REQUEST_ID_UNBIN_DEVICE = 1131; // unbin device
    public static final int REQUEST_ID_FIND_USER_ASK_BY_USER_ID = 1132; // find user ask by user id
    public static final int REQUEST_ID_SAVE_USER_ASK = 1133; // save user ask
    public static final int REQUEST_ID_DO_OR_CANCEL_GREAT = 1134; // do or cancel great
    public static final int REQUEST_ID_DO_OR_REMOVE_MARK_GREAT = 1135; // do or remove mark great
    public static final int REQUEST_ID_CFA_DO_OR_REMOVE_MARK_GREAT = 1136; // cfa do or remove mark great
    public static final int REQUEST_ID_GET_SEARCH_MY_QUESTION_MARK = 1137; // search my question mark
    public static final int REQUEST_ID_GET_START_IMG= 1138; // getStartUpImg
    public static final int REQUEST_ID_CFA_SAVE_PROTOCOL = 1139; //cfa save protocol
    public static final int REQUEST_ID_SEND_COUPON = 1140; //give Coupon


    /**
     * Both getKnowLedgeCardInfo and getKnowLedgeCardInfoNew send this single id even though they
     * call different addresses, so a callback cannot tell their responses apart by id alone.
     */
    public static final int REQUEST_ID_GET_KNOWDEGECARD_INFO = 1141; // get knowledge card info
    public static final int REQUEST_ID_GET_GET_MY_OWNDATA_INFO = 1143; //get my onw data info
    /**
     * chooseMyCoupon sends this id to the same address, with the same order_id and ismy fields,
     * that getMyCoupon uses with REQUEST_ID_GET_MY_COUPON; the id is the only thing separating the
     * two requests.
     */
    public static final int REQUEST_ID_CHOOSE_MY_COUPON = 1144; // choose my coupon
    public static final int REQUEST_ID_GET_ALL_COURSE_CLASS_NEW = 1145; //GET ALL COURSE CLASS NEW
    public static final int REQUEST_ID_SET_EXAM_DATE = 1146; // set exam date
    public static final int REQUEST_ID_GET_STUDY_PM = 1147; // get study pm
    public static final int REQUEST_ID_URL_EXAM_STUDAY_PM = 1148; // get exam study pm
    public static final int REQUEST_ID_GET_MY_EXAM_CALC = 1149; // get my exam calc
    public static final int REQUEST_ID_GET_HD_CODE = 1150; // new  hd get code

    public static final int REQUEST_ID_GET_EXPRESS_INFO_LIST_BY_USERID = 1153; // get expree info by userId
    public static final int REQUEST_ID_GET_EXPRESS_DETAIL_INFO = 1154; // get express detail info


    /**
     * Appends the fields that all map-based requests in this class carry. Every caller runs it
     * after putting its own fields, so any key written here replaces a caller's value for the same
     * key. The application object behind the context must be a Myapplication, or the cast throws
     * ClassCastException before any field is added.
     */
    private static void addCommonParams(Context context, Map<String, String> params) {
        Myapplication myapplication = (Myapplication) context.getApplicationContext();
        boolean isLogin = myapplication.isLogin;// check is or not login
        // The token starts as "" and is read from preferences only while isLogin is true. A
        // logged-out session therefore still sends an accessToken key, just empty, even when an
        // older token remains stored.
        String accessToken = "";
        if (isLogin) {
            accessToken = (String) SharePreferencesUtil.getData(context, "token", "");

        }
        // These fixed fields are rebuilt on every call rather than cached, so a system or app
        // update shows up in systemVersion or appVersion from the very next request.
        params.put("device", "1");//android
        params.put("systemVersion", SystemUtils.getSystemVersion());//system version
        params.put("appVersion", PackageUtil.getVersionName(context));//app version name
        params.put("Apptype", "anroid-security");//app flag
        params.put("accessToken", accessToken);//login token, "" when logged out
        // The stored userID overrides any "userid" the caller already put. For example, a caller
        // value "A" with a stored "B" sends "B", while an empty stored value (length 0) leaves the
        // caller's "A" in place. The cast assumes the preference holds a String.
        String userid = (String) SharePreferencesUtil.getData(context, "userID", "");
        if (userid.length() > 0) {
            params.put("userid", userid);//userId
        }
    }

    /**
     * Sends phone and password plus the common fields. It shares REQUEST_ID_LOGIN (10001) with
     * smsCodeLogin, so both kinds of login response arrive under the same id.
     */
    public static void login(Context context, String phoneNum, String password, MyStringCallback myStringCallback) {
        Map<String, String> params = new HashMap<>();
        params.put("phone", phoneNum);//phone num
        params.put("password", password);
        addCommonParams(context, params);
        NetWorkUtils.postStringRequest(context, REQUEST_ID_LOGIN, "https://mp.eduapp.example/tg/app/login.htm", params, myStringCallback);
    }

    /**
     * Same id and phone key as login, but the secret goes under "code" instead of "password" and
     * the address differs, so only the address and field names distinguish an sms login from a
     * password login.
     */
    public static void smsCodeLogin(Context context, String phoneNum, String code, MyStringCallback myStringCallback) {
        Map<String, String> params = new HashMap<>();
        params.put("phone", phoneNum);//phone num
        params.put("code", code);
        addCommonParams(context, params);
        NetWorkUtils.postStringRequest(context, REQUEST_ID_LOGIN, "https://mp.eduapp.example/tg/app/smscode_login.htm", params, myStringCallback);
    }

    /**
     * Returns a device id cached under the "uipid" preference, filling that cache on first use. It
     * checks the preference first, then UniquePsuedoIDUtils.getUipid, and finally a freshly
     * generated getUniquePsuedoID value. Whichever source supplies the id, it is saved back to the
     * preference, so later calls stop at the first step.
     */
    private static String getUipid(Context context) {
        String uipidValue = (String) SharePreferencesUtil.getData(context, "uipid", "");
        // The empty-string test runs first and "".equals(null) is false, so the null check that
        // follows still catches a missing preference and no method is ever called on a null value.
        if ("".equals(uipidValue) || uipidValue == null) {
            String uipid = UniquePsuedoIDUtils.getUipid(context);
            if ("".equals(uipid) || uipid == null) {
                // Reached only when neither the preference nor UniquePsuedoIDUtils.getUipid yields
                // a non-empty value. The generated id is written both to preferences and through
                // createFile, so both sources hold it for the next call.
                String csvUIPID = UniquePsuedoIDUtils.getUniquePsuedoID();
                SharePreferencesUtil.saveData(context, "uipid", csvUIPID);
                UniquePsuedoIDUtils.createFile(context, csvUIPID);//创建文件
                uipidValue = csvUIPID;
            } else {
                // The recovered id is trimmed before it is stored and returned, so a value read
                // back as " id " is saved and returned as "id", and the preference always matches
                // the returned value.
                SharePreferencesUtil.saveData(context, "uipid", uipid.trim());

                uipidValue = uipid.trim();
            }
        }
        return uipidValue;
    }

    /**
     * Returns true only when content equals one of the 21 fixed strings listed below, exactly and
     * case-sensitively. A value with surrounding spaces yields false, and so does null, because
     * List.contains uses equals and accepts a null argument without throwing.
     */
    private static boolean isContain(String content) {

        // The list is rebuilt on every call, so each lookup pays for a fresh ArrayList and a
        // linear scan of all 21 entries.
        List<String> list = new ArrayList<>();
        list.add("19900000001");
        list.add("19900000002");
        list.add("19900000003");
        list.add("19900000004");
        list.add("19900000005");
        list.add("19900000006");
        list.add("19900000007");
        list.add("19900000008");
        list.add("19900000009");
        list.add("19900000010");
        list.add("19900000011");
        list.add("19900000012");
        list.add("19900000013");
        list.add("19900000014");
        list.add("19900000015");
        list.add("19900000016");
        list.add("19900000017");
        list.add("19900000018");
        list.add("19900000019");
        list.add("19900000020");
        list.add("19900000021");

        if (list.contains(content)) {
            return true;
        }
        return false;
    }

    /**
     * Posts phone, password and the sms code under phoneCode to the older registration address.
     * newRegister sends the same three keys to its own address with REQUEST_ID_NEW_REGISTER.
     */
    public static void register(Context context, String phoneNum, String pass, String code, MyStringCallback myStringCallback) {
        Map<String, String> params = new HashMap<>();
        params.put("phone", phoneNum);
        params.put("password", pass);
        params.put("phoneCode", code);
        addCommonParams(context, params);
        NetWorkUtils.postStringRequest(context, REQUEST_ID_REGISTER, "https://mp.eduapp.example/tg/app/regist.htm", params, myStringCallback);
    }

    /**
     * Goes through getStringRequest rather than postStringRequest and carries only the phone plus
     * the common fields; the image-code variants further down add codekey and codeValue on top of
     * this.
     */
    public static void sendPhoneVerificationCode(Context context, String phoneNum, MyStringCallback myStringCallback) {
        Map<String, String> params = new HashMap<>();
        params.put("phone", phoneNum);
        addCommonParams(context, params);
        NetWorkUtils.getStringRequest(context, REQUEST_ID_SEND_PHONE_VERIFICATION_CODE, "https://mp.eduapp.example/tg/app/sendPhoneCode.htm", params, myStringCallback);
    }

    /**
     * Same shape as sendPhoneVerificationCode but with its own id and address.
     * newSendVerificationCodeForget is the variant that also sends the image-code key and value.
     */
    public static void sendVerificationCodeForget(Context context, String phoneNumber, MyStringCallback myStringCallback) {
        Map<String, String> params = new HashMap<>();
        params.put("phone", phoneNumber);
        addCommonParams(context, params);
        NetWorkUtils.getStringRequest(context, REQUEST_ID_SEND_PHONE_VERIFICATION_CODE_FORGET, "https://mp.eduapp.example/tg/app/sendPwdPhonecode.htm", params, myStringCallback);
    }

    /**
     * Sends the code under phoneCode, the key register also uses, and goes through the get-request
     * path like the other sms-code calls of this older group.
     */
    public static void checkVerificationCode(Context context, String phoneNumber, String verificationCode, MyStringCallback myStringCallback) {
        Map<String, String> params = new HashMap<>();
        params.put("phone", phoneNumber);
        params.put("phoneCode", verificationCode);
        addCommonParams(context, params);
        NetWorkUtils.getStringRequest(context, REQUEST_ID_CHECK_VERIFICATION_CODE, "https://mp.eduapp.example/tg/app/checkPhoneCode.htm", params, myStringCallback);
    }

    /**
     * Identifies the account by phone number and sends no old password, unlike modifyUserPass,
     * which sends oldPwd next to the new values.
     */
    public static void modifyPassword(Context context, String phoneNumber, String password, String verificationCode, MyStringCallback myStringCallback) {
        Map<String, String> params = new HashMap<>();
        params.put("phone", phoneNumber);
        params.put("newPassword", password);
        params.put("passwordAgain", verificationCode);
        addCommonParams(context, params);
        NetWorkUtils.postStringRequest(context, REQUEST_ID_MODIFY_PASSWORD, "https://mp.eduapp.example/tg/app/appForgetPwd.htm", params, myStringCallback);
    }

    /**
     * Uses the fixed adverType "12" with REQUEST_ID_GET_BANNER. The overload below hits the same
     * address with adverType "31" and GET_BANNER_HOME_BOTTOM, so the adverType value and the id
     * are all that separate the two banner requests.
     */
    public static void getBanner(Context context, MyStringCallback myStringCallback) {
        Map<String, String> params = new HashMap<>();
        params.put("adverType", "12");
        addCommonParams(context, params);

        NetWorkUtils.getStringRequest(context, REQUEST_ID_GET_BANNER, "https://mp.eduapp.example/tg/app/AdverList.htm", params, myStringCallback);
    }

    /**
     * get banner
     *
     * @param context
     * @param type
     * @param myStringCallback
     */
    public static void getBanner(Context context, String type, MyStringCallback myStringCallback) {
        Map<String, String> params = new HashMap<>();
        params.put("adverType", "31");
        addCommonParams(context, params);

        // Tagging this request with GET_BANNER_HOME_BOTTOM gives its response a different id from
        // the two-argument getBanner, even though both requests use the same address.
        NetWorkUtils.getStringRequest(context, GET_BANNER_HOME_BOTTOM, "https://mp.eduapp.example/tg/app/AdverList.htm", params, myStringCallback);
    }

    /**
     * pageNo is turned into text with String.valueOf, so page 3 goes out as "3". No lower bound is
     * checked, so 0 or a negative page is sent unchanged.
     */
    public static void getRecommendList(Context context, int pageNo, MyStringCallback myStringCallback) {
        Map<String, String> params = new HashMap<>();
        params.put("pageNo", String.valueOf(pageNo));
        addCommonParams(context, params);
        NetWorkUtils.getStringRequest(context, REQUEST_ID_GET_RECOMMEND_LIST, "https://mp.eduapp.example/tg/app/contentList.htm", params, myStringCallback);
    }

    /**
     * Sends only the common fields, so the device, version, token and stored userid are the only
     * inputs this request carries.
     */
    public static void getRecommend(Context context, MyStringCallback myStringCallback) {
        Map<String, String> params = new HashMap<>();
        addCommonParams(context, params);
        NetWorkUtils.getStringRequest(context, REQUEST_ID_GET_RECOMMEND, "https://mp.eduapp.example/tg/app/recommand_contentList.htm", params, myStringCallback);
    }

    /**
     * The explicit userId is put first but replaced by the stored userID whenever one exists,
     * because addCommonParams runs last. Only when no userID is stored does the caller's userId
     * reach the server.
     */
    public static void getLiveRadioList(Context context, int pageNo, String courseCode, String userId, MyStringCallback myStringCallback) {
        Map<String, String> params = new HashMap<>();
        params.put("pageNo", String.valueOf(pageNo));
        params.put("courseCode", courseCode);
        params.put("userid", userId);
        addCommonParams(context, params);
        NetWorkUtils.postStringRequest(context, REQUEST_ID_GET_LIVE_RADIO_LIST, "https://mp.eduapp.example/tg/app/roomInfoList.htm", params, myStringCallback);
    }

    /**
     * The userid argument here is subject to the same override: a non-empty stored userID replaces
     * it before the request leaves.
     */
    public static void getLiveRadio(Context context, String userId, MyStringCallback myStringCallback) {
        Map<String, String> params = new HashMap<>();
        params.put("userid", userId);
        addCommonParams(context, params);
        NetWorkUtils.postStringRequest(context, REQUEST_ID_GET_LIVE_RADIO, "https://mp.eduapp.example/tg/app/recommand_roomInfoList.htm", params, myStringCallback);
    }

    /**
     * get alll coursetype
     *
     * @param context
     * @param isFirst
     * @param myStringCallback
     */
    public static void getCourseClassify(Context context, String isFirst, MyStringCallback myStringCallback) {
        Map<String, String> params = new HashMap<>();
        // isFirst is passed through exactly as given; getNewQuestionIndex sends its own flag under
        // the same "isFirst" key to a different address.
        params.put("isFirst", isFirst);
        addCommonParams(context, params);
        NetWorkUtils.postStringRequest(context, REQUEST_ID_GET_COURSE_CLASSIFY, "https://mp.eduapp.example/tg/app/all_courseList.htm", params, myStringCallback);
    }

    /**
     * my order live
     */
    public static void getMyOrderLive(Context context, String userId, MyStringCallback myStringCallback) {
        Map<String, String> params = new HashMap<>();
        // The userid is the only own field, and a stored non-empty userID takes its place when
        // present.
        params.put("userid", userId);
        addCommonParams(context, params);
        NetWorkUtils.postStringRequest(context, REQUEST_ID_GET_MY_ORDER_LIVE, "https://mp.eduapp.example/tg/app/allorder_room.htm", params, myStringCallback);
    }


    /**
     * 預約直播
     *
     * @param context
     * @param userId
     * @param liveId
     * @param oper
     * @param myStringCallback
     */
    public static void orderLive(Context context, String userId, String liveId, String oper, MyStringCallback myStringCallback) {
        Map<String, String> params = new HashMap<>();
        // One address and one id serve both booking and cancelling, so oper is the field that
        // carries the choice. The live id goes under lower-case "roomid", while
        // getLiveInfoByLiveId uses "roomId".
        params.put("userid", userId);
        params.put("roomid", liveId);
        params.put("oper", oper);
        addCommonParams(context, params);
        NetWorkUtils.postStringRequest(context, REQUEST_ID_ORDER_LIVE, "https://mp.eduapp.example/tg/app/orderOrCancel.htm", params, myStringCallback);
    }


    public static void getAllSubjectCatalog(Context context, String subjectOrAll, MyStringCallback myStringCallback) {
        Map<String, String> params = new HashMap<>();
        // subjectOrAll is sent unchanged under subjectCode; nothing is substituted when it is null
        // or empty, since a HashMap accepts a null value.
        params.put("subjectCode", subjectOrAll);
        addCommonParams(context, params);
        NetWorkUtils.postStringRequest(context, REQUEST_ID_GET_SUBJECT_CATALOG, "https://mp.eduapp.example/tg/app/ChapterList.htm", params, myStringCallback);
    }

    /**
     * 根据课程Code查询推荐列表
     *
     * @param courseCode       course type code
     * @param pageNum          page number
     * @param myStringCallback
     */
    public static void getRecommendByCourseCode(Context context, String courseCode, int pageNum, MyStringCallback myStringCallback) {
        Map<String, String> params = new HashMap<>();
        // courseCode goes under the same key that getLiveRadioList and getNewQuestionIndex use,
        // and pageNum is converted with String.valueOf, so 2 becomes "2".
        params.put("courseCode", courseCode);
        params.put("pageNo", String.valueOf(pageNum));
        addCommonParams(context, params);
        NetWorkUtils.postStringRequest(context, REQUEST_ID_GET_RECOOMEND_BY_COURSECODE, "https://mp.eduapp.example/tg/app/CoursecontentList.htm", params, myStringCallback);
    }

    public static void getCourseSubjectByCourseId(Context context, String courseId, MyStringCallback myStringCallback) {
        Map<String, String> params = new HashMap<>();
        // The course id goes under the generic key "id", whereas getCourseDetailChapter and
        // getCourseInfoByCourseId send a course id under "courseId".
        params.put("id", courseId);
        addCommonParams(context, params);
        NetWorkUtils.postStringRequest(context, REQUEST_ID_GET_COURSESUBJECT_BY_COURSEID, "https://mp.eduapp.example/tg/app/CourseListById.htm", params, myStringCallback);
    }

    public static void addShoppingCar(Context context, String userId, String subjectId, String courseCode, MyStringCallback myStringCallback) {
        Map<String, String> params = new HashMap<>();
        // As in the other userid-taking calls, a stored non-empty userID replaces this argument
        // once addCommonParams runs.
        params.put("userid", userId);
        params.put("subjectId", subjectId);
        params.put("subjectCode", courseCode);
        addCommonParams(context, params);
        NetWorkUtils.postStringRequest(context, REQUEST_ID_ADD_SHOPPING_CAR, "https://mp.eduapp.example/tg/app/addUserShopCar.htm ", params, myStringCallback);
    }

    /**
     * get my shopping cart list
     *
     * @param context
     * @param userId
     * @param myStringCallback
     */
    public static void getMyshoopingCar(Context context, String userId, MyStringCallback myStringCallback) {
        Map<String, String> params = new HashMap<>();
        // Only userid identifies whose cart is requested, and the stored userID wins whenever it
        // is set.
        params.put("userid", userId);
        addCommonParams(context, params);
        NetWorkUtils.postStringRequest(context, REQUEST_ID_GET_MY_SHOPPING_CAR, "https://mp.eduapp.example/tg/app/myShopCar.htm", params, myStringCallback);
    }

    public static void deleteShoppingCar(Context context, String id, MyStringCallback myStringCallback) {
        Map<String, String> params = new HashMap<>();
        // Deletes one cart row identified only by the generic "id" key; no user or subject field
        // is added beyond the common ones.
        params.put("id", id);
        addCommonParams(context, params);
        NetWorkUtils.postStringRequest(context, REQUEST_ID_DELETE_SHOPPING_CAR, "https://mp.eduapp.example/tg/app/deleteShopCar.htm", params, myStringCallback);
    }

    /**
     * 添加，修改地址
     *
     * @param context
     */
    public static void addOrUpMyAddress(Context context, String userId, String userName, String idCard, String phone, String email, String address, String id, MyStringCallback myStringCallback) {
        Map<String, String> params = new HashMap<>();
        // The user goes under "uid" rather than "userid", so addCommonParams adds a separate
        // userid next to it instead of replacing it. Seven caller values are sent in all.
        params.put("uid", userId);
        params.put("uname", userName);
        params.put("idcard", idCard);
        params.put("phone", phone);
        params.put("email", email);
        params.put("address", address);
        params.put("id", id);
        addCommonParams(context, params);
        NetWorkUtils.postStringRequest(context, REQUEST_ID_ADD_MY_ADDRESS, "https://mp.eduapp.example/tg/app/addUserLocation.htm", params, myStringCallback);
    }

    public static void getMyAddress(Context context, String userId, MyStringCallback myStringCallback) {
        Map<String, String> params = new HashMap<>();
        params.put("userid", userId);
        addCommonParams(context, params);
        NetWorkUtils.postStringRequest(context, REQUEST_ID_GET_MY_ADDRESS, "https://mp.eduapp.example/tg/app/getUserLocation.htm ", params, myStringCallback);
    }

    /**
     * upload
     *
     * @param context
     * @param myStringCallback
     */
    public static void uploadUserInfo(Context context, String userId, File image, String nikeName, UplodFileCallback myStringCallback) {
        // Builds OkGo HttpParams instead of a string map and never calls addCommonParams, so this
        // upload carries no token, device or version fields: only userid, nickname and, when
        // given, the image file.
        HttpParams params = new HttpParams();
        params.put("userid", userId);
        params.put("nickname", nikeName);
        // With a null image the request still goes out carrying only userid and nickname; the
        // imageFile key is left out rather than sent empty.
        if (image != null)
            params.put("imageFile", image);
        NetWorkUtils.uploadFile(context, REQUEST_ID_UPLOAD_USER_INFO, "https://mp.eduapp.example/tg/app/setUserInfo.htm", params, myStringCallback);
    }

    /**
     * modify user pass
     *
     * @param context
     */
    public static void modifyUserPass(Context context, String userId, String oldPass, String newPass, String lastPass, MyStringCallback myStringCallback) {
        Map<String, String> params = new HashMap<>();
        // oldPwd, newPwd and lastPwd are sent exactly as passed; this method makes no comparison
        // between them.
        params.put("userid", userId);
        params.put("oldPwd", oldPass);
        params.put("newPwd", newPass);
        params.put("lastPwd", lastPass);
        addCommonParams(context, params);
        NetWorkUtils.postStringRequest(context, REQUEST_ID_MODIFY_PASS, "https://mp.eduapp.example/tg/app/editPassword.htm", params, myStringCallback);
    }

    public static void getLiveReplaysList(Context context, String pageNo, String userId, MyStringCallback myStringCallback) {
        // pageNo arrives here already as a String and is sent as is, unlike getRecommendList,
        // which converts an int.
        Map<String, String> params = new HashMap<>();
        params.put("userid", userId);
        params.put("pageNo", pageNo);
        addCommonParams(context, params);
        NetWorkUtils.postStringRequest(context, REQUEST_ID_GET_LIVE_REPLAYS_LIST, "https://mp.eduapp.example/tg/app/EndroomInfoList.htm", params, myStringCallback);
    }

    public static void getMyLivelist(Context context, String pageNo, String userId, MyStringCallback myStringCallback) {
        // Same fields as getLiveReplaysList, but a different address and id, so responses from the
        // two lists are told apart by REQUEST_ID_GET_MY_LIVE_LIST versus
        // REQUEST_ID_GET_LIVE_REPLAYS_LIST.
        Map<String, String> params = new HashMap<>();
        params.put("userid", userId);
        params.put("pageNo", pageNo);
        addCommonParams(context, params);
        NetWorkUtils.postStringRequest(context, REQUEST_ID_GET_MY_LIVE_LIST, "https://mp.eduapp.example/tg/app/myroomInfoList.htm", params, myStringCallback);
    }

    public static void getNewQuestionIndex(Context context, String userId, String isFirst, String courseCode, MyStringCallback myStringCallback) {
        // Three caller fields go to the question-index address; as elsewhere, the caller's userId
        // gives way to a stored non-empty userID.
        Map<String, String> params = new HashMap<>();
        params.put("userid", userId);
        params.put("isFirst", isFirst);
        params.put("courseCode", courseCode);
        addCommonParams(context, params);
        NetWorkUtils.postStringRequest(context, REQUEST_ID_QUESTION_INDEX, "https://mp.eduapp.example/tg/app/newquestionIndex.htm", params, myStringCallback);
    }

    public static void getAllCourseClass(Context context, MyStringCallback myStringCallback) {
        // No fields beyond the common ones. getMyCourseClass is a separate request with its own id
        // and address, and sends the same common fields.
        Map<String, String> params = new HashMap<>();
        addCommonParams(context, params);
        NetWorkUtils.postStringRequest(context, REQUEST_ID_GET_ALL_COURSE_CLASS, "https://mp.eduapp.example/tg/app/newswitchCourseClass.htm", params, myStringCallback);
    }

    public static void getModuleExamList(Context context, String userId, String subjectCode, String subjectId, String pageNo, MyStringCallback myStringCallback) {
        // Both subjectCode and subjectId go out together with a String pageNo; none of them is
        // checked or converted here.
        Map<String, String> params = new HashMap<>();
        params.put("userid", userId);
        params.put("subjectCode", subjectCode);
        params.put("subjectId", subjectId);
        params.put("pageNo", pageNo);
        addCommonParams(context, params);
        NetWorkUtils.postStringRequest(context, REQUEST_ID_GET_MODULE_EXAM_LIST, "https://mp.eduapp.example/tg/app/chapterIndex.htm", params, myStringCallback);
    }

    /**
     * collect or cancel collecting a question
     *
     * @param userId
     * @param questionId
     * @param chapterId
     * @param examPaperId
     * @param subjectId
     * @param status
     * @param myStringCallback
     */
    public static void CollectExam(Context context, String userId, String questionId, String chapterId, String examPaperId, String subjectId, String status, MyStringCallback myStringCallback) {
        Map<String, String> params = new HashMap<>();
        // One address and one id serve both collecting and cancelling, so status carries the
        // choice. The paper id goes under "exampaperId" with a lower-case p, the spelling every
        // method in this class uses when it sends a paper id.
        params.put("userid", userId);
        params.put("questionId", questionId);
        params.put("chapterId", chapterId);
        params.put("exampaperId", examPaperId);
        params.put("subjectId", subjectId);
        params.put("status", status);
        addCommonParams(context, params);
        NetWorkUtils.postStringRequest(context, REQUEST_ID_COLLECTION_EXAM, "https://mp.eduapp.example/tg/app/userCollectOrCancel.htm", params, myStringCallback);
    }

    /**
     * save exam record
     */
    public static void saveModuleExamRecord(Context context, String userId, String chapterId, String examPaperId, String questionId, String useranswer,
                                            String alltotal, String totaltime, String lastquestionid, MyStringCallback myStringCallback) {
        Map<String, String> params = new HashMap<>();
        // saveModuleExamRecord and oneUncompleteQuestion send the same useranswer, alltotal,
        // totaltime and lastquestionid keys; this one adds userid, while the other adds subjectId
        // and goes to a different address.
        params.put("userid", userId);
        params.put("questionId", questionId);
        params.put("chapterId", chapterId);
        params.put("exampaperId", examPaperId);
        params.put("useranswer", useranswer);
        params.put("alltotal", alltotal);
        params.put("totaltime", totaltime);
        params.put("lastquestionid", lastquestionid);
        addCommonParams(context, params);
        NetWorkUtils.postStringRequest(context, REQUEST_ID_SAVE_MODULE_EXAM_RECORD, "https://mp.eduapp.example/tg/app/uncompleteQuestion.htm", params, myStringCallback);
    }

    /**
     * question by chapter id
     */
    public static void getQuestionExamByChapterId(Context context, String userId, String chapterId, MyStringCallback myStringCallback) {
        Map<String, String> params = new HashMap<>();
        // chapterId is the only selector sent with userid, and a stored non-empty userID overrides
        // the userid argument.
        params.put("userid", userId);
        params.put("chapterId", chapterId);
        addCommonParams(context, params);
        NetWorkUtils.postStringRequest(context, REQUEST_ID_GET_QUESTION_EXMA_BY_CHAPTER_ID, "https://mp.eduapp.example/tg/app/ChapterQuestion.htm", params, myStringCallback);
    }

    /**
     * assignmeng
     *
     * @param context
     * @param subjectId
     * @param chapterId
     * @param chapterName
     * @param exampaperId
     * @param exampaperName
     * @param rightPercent
     * @param totalScore
     * @param totalTime
     * @param questionId
     * @param answer
     * @param totalquestionNum
     * @param userId
     * @param myStringCallback
     */
    public static void assignment(Context context, String subjectId, String chapterId, String chapterName, String exampaperId, String exampaperName,
                                  String rightPercent,
                                  String totalScore, String totalTime, String questionId, String answer, String totalquestionNum, String userId, MyStringCallback myStringCallback) {
        Map<String, String> params = new HashMap<>();
        // Sends twelve caller values. Keys are matched by exact string, so record_total_time here
        // and recordTotalTime in cfaSaveHandOrer are different fields and cannot be unified
        // without changing what the server receives.
        params.put("subjectId", subjectId);
        params.put("chapterId", chapterId);
        params.put("chapterName", chapterName);
        params.put("exampaperId", exampaperId);
        params.put("exampaperName", exampaperName);
        params.put("rightpersent", rightPercent);
        params.put("totalscore", totalScore);
        params.put("record_total_time", totalTime);
        params.put("questionId", questionId);
        params.put("answer", answer);
        params.put("totalquestionNum", totalquestionNum);
        params.put("userid", userId);
        addCommonParams(context, params);
        NetWorkUtils.postStringRequest(context, REQUEST_ID_ASSIGNMENT, "https://mp.eduapp.example/tg/app/completeQuestion.htm", params, myStringCallback);
    }

    /**
     * @param context
     * @param type
     * @param subjectCode
     * @param pageNumber
     * @param subjrctId
     * @param myStringCallback
     */
    public static void getOldExamByType(Context context, String type, String subjectCode, String pageNumber, String subjrctId, String userId, MyStringCallback myStringCallback) {
        Map<String, String> params = new HashMap<>();
        // All five values are Strings passed through unchanged; the subjrctId argument is sent
        // under "subjectId", and pageNumber under "pageNo".
        params.put("type", type);
        params.put("subjectCode", subjectCode);
        params.put("pageNo", pageNumber);
        params.put("subjectId", subjrctId);
        params.put("userid", userId);
        addCommonParams(context, params);
        NetWorkUtils.postStringRequest(context, REQUEST_ID_GET_OLD_EXAM_BY_TYPE, "https://mp.eduapp.example/tg/app/examPaperIndex.htm", params, myStringCallback);
    }


    /**
     * @param context
     * @param subjectId
     * @param subjectCode
     * @param pageNumber
     * @param userId
     * @param myStringCallback
     */
    public static void getEorrExamList(Context context, String subjectId, String subjectCode, String pageNumber, String userId, MyStringCallback myStringCallback) {
        Map<String, String> params = new HashMap<>();
        // Same four fields as getCollectionExamList; only the address and id differ, so swapping
        // the two calls changes which list is requested without touching any field.
        params.put("subjectId", subjectId);
        params.put("subjectCode", subjectCode);
        params.put("pageNo", pageNumber);
        params.put("userid", userId);
        addCommonParams(context, params);
        NetWorkUtils.postStringRequest(context, REQUEST_ID_GET_EORR_EXAM_LIST, "https://mp.eduapp.example/tg/app/wrongQuestion.htm", params, myStringCallback);
    }

    /**
     * collection exam list
     *
     * @param context
     * @param subjectId
     * @param subjectCode
     * @param pageNumber
     * @param userId
     * @param myStringCallback
     */
    public static void getCollectionExamList(Context context, String subjectId, String subjectCode, String pageNumber, String userId, MyStringCallback myStringCallback) {
        Map<String, String> params = new HashMap<>();
        // pageNumber is sent as the caller's String, so page formatting, such as "1" for the first
        // page, is the caller's responsibility.
        params.put("subjectId", subjectId);
        params.put("subjectCode", subjectCode);
        params.put("pageNo", pageNumber);
        params.put("userid", userId);
        addCommonParams(context, params);
        NetWorkUtils.postStringRequest(context, REQUEST_ID_GET_COLLECTION_EXAM_LIST, "https://mp.eduapp.example/tg/app/myCollect.htm", params, myStringCallback);
    }

    /**
     * request question by exampaper id
     *
     * @param context
     * @param exampaperId
     * @param userId
     * @param myStringCallback
     */
    public static void getQuestionExmaByExampaperId(Context context, String exampaperId, String userId, MyStringCallback myStringCallback) {
        Map<String, String> params = new HashMap<>();
        // The paper id and userid are the only own fields; the stored userID again takes
        // precedence over the argument.
        params.put("exampaperId", exampaperId);
        params.put("userid", userId);
        addCommonParams(context, params);
        NetWorkUtils.postStringRequest(context, REQUEST_ID_GET_QUESTION_EXMA_BY_EXAMPAPER_ID, "https://mp.eduapp.example/tg/app/ExamperQuestion.htm", params, myStringCallback);
    }

    public static void getCollectionExamByExampaperOrChapter(Context context, String chapterId, String exampaperId, String userId, MyStringCallback myStringCallback) {
        // Both chapterId and exampaperId are always put, even when only one is meaningful; a null
        // argument enters the HashMap as a null value rather than being left out.
        Map<String, String> params = new HashMap<>();
        params.put("exampaperId", exampaperId);
        params.put("chapterId", chapterId);
        params.put("userid", userId);
        addCommonParams(context, params);
        NetWorkUtils.postStringRequest(context, REQUEST_ID_GET_COLLECTION_EXAM_BY_EXAMPAPER_OR_CHAPTER, "https://mp.eduapp.example/tg/app/getAllmyCollectQuestion.htm", params, myStringCallback);
    }

    public static void getEorrExamByExampaperOrChapter(Context context, String chapterId, String exampaperId, String userId, MyStringCallback myStringCallback) {
        // Mirrors getCollectionExamByExampaperOrChapter field for field; only the address and
        // REQUEST_ID_GET_EORR_EXAM_BY_EXAMPAPER_OR_CHAPTER differ.
        Map<String, String> params = new HashMap<>();
        params.put("exampaperId", exampaperId);
        params.put("chapterId", chapterId);
        params.put("userid", userId);
        addCommonParams(context, params);
        NetWorkUtils.postStringRequest(context, REQUEST_ID_GET_EORR_EXAM_BY_EXAMPAPER_OR_CHAPTER, "https://mp.eduapp.example/tg/app/getAllwrongQuestion.htm", params, myStringCallback);
    }

    /**
     * report
     *
     * @param context
     * @param subjectId
     * @param pageNum
     * @param userId
     * @param myStringCallback
     */
    public static void getDataRrportList(Context context, String subjectId, String pageNum, String userId, MyStringCallback myStringCallback) {
        Map<String, String> params = new HashMap<>();
        // newtiku is fixed to "yes" on every call, so this method has no way to request the report
        // list without that field.
        params.put("subjectId", subjectId);
        params.put("pageNo", pageNum);
        params.put("userid", userId);
        params.put("newtiku", "yes");
        addCommonParams(context, params);
        NetWorkUtils.postStringRequest(context, REQUEST_ID_GET_DATA_RRPORT_LIST, "https://mp.eduapp.example/tg/app/questionReport.htm", params, myStringCallback);
    }

    /**
     * my course list
     *
     * @param context
     * @param myStringCallback
     */
    public static void getMyCourseList(Context context, MyStringCallback myStringCallback) {
        Map<String, String> params = new HashMap<>();
        // Sends only the common fields, so the token and the stored userid are the only account
        // data this request carries.
        addCommonParams(context, params);
        NetWorkUtils.postStringRequest(context, REQUEST_ID_GET_MY_COURSE_LIST, "https://mp.eduapp.example/tg/app/myCourseIndex.htm", params, myStringCallback);
    }

    public static void getLastCourseStudentRecord(Context context, MyStringCallback myStringCallback) {
        // Like getMyCourseList, this request relies entirely on addCommonParams for identifying
        // the account.
        Map<String, String> params = new HashMap<>();
        addCommonParams(context, params);
        NetWorkUtils.postStringRequest(context, REQUEST_ID_GET_LAST_COURSE_STUDENT_RECORD, "https://mp.eduapp.example/tg/app/userLastVideoRecord.htm", params, myStringCallback);
    }

    public static void getCourseSubjectChapterListBySubjectId(Context context, String subjectId, MyStringCallback myStringCallback) {
        Map<String, String> params = new HashMap<>();
        // Selects videos by subject; the companion below selects by chapter, using its own id and
        // address.
        params.put("subjectId", subjectId);
        addCommonParams(context, params);
        NetWorkUtils.postStringRequest(context, REQUEST_ID_GET_COURSE_SUBJECT_CHAPTER_LIST_BY_SUBJECT_ID, "https://mp.eduapp.example/tg/app/getAllSubjectVideo.htm", params, myStringCallback);
    }

    public static void getCourseSubjectChapterListByChapterId(Context context, String chapterId, MyStringCallback myStringCallback) {
        Map<String, String> params = new HashMap<>();
        // Sends chapterId alone; a caller that holds only a subject id needs
        // getCourseSubjectChapterListBySubjectId instead.
        params.put("chapterId", chapterId);
        addCommonParams(context, params);
        NetWorkUtils.postStringRequest(context, REQUEST_ID_GET_COURSE_SUBJECT_CHAPTER_LIST_BY_CHAPTER_ID, "https://mp.eduapp.example/tg/app/getAllChapterVideo.htm", params, myStringCallback);
    }

    /**
     * @param context
     * @param examPointId
     * @param studyTime
     * @param maxTime
     * @param isFull
     * @param myStringCallback
     */
    public static void saveCourseVideoStudentRecord(Context context, String examPointId, String studyTime, String maxTime, String isFull, MyStringCallback myStringCallback) {
        Map<String, String> params = new HashMap<>();
        // studyTime and maxTime go under seetime and maxseetime. saveUserSeeCfaCourseRecord uses
        // the same seetime, maxseetime and isfull keys but names the point "pointid" instead of
        // "exampointId".
        params.put("exampointId", examPointId);
        params.put("seetime", studyTime);
        params.put("maxseetime", maxTime);
        params.put("isfull", isFull);
        addCommonParams(context, params);
        NetWorkUtils.postStringRequest(context, REQUEST_ID_SAVE_COURSE_VIDEO_STUDENT_RECORD, "https://mp.eduapp.example/tg/app/saveUserCourseRecord.htm", params, myStringCallback);
    }

    public static void getCourseDetailChapter(Context context, String courseId, MyStringCallback myStringCallback) {
        Map<String, String> params = new HashMap<>();
        // Uses the key "courseId" here, whereas getCourseSubjectByCourseId sends its course id
        // under "id".
        params.put("courseId", courseId);
        addCommonParams(context, params);
        NetWorkUtils.postStringRequest(context, REQUEST_ID_GET_COURSE_DETAIL_CHAPTER, "https://mp.eduapp.example/tg/app/courseSubject_List.htm", params, myStringCallback);
    }

    public static void submitOrder(Context context, String dpriceStr, String locationId, String subjectCode, String priceStr, MyStringCallback myStringCallback) {
        // The prices come in as already formatted strings under dprice and price; this method does
        // no arithmetic on them and sends them verbatim.
        Map<String, String> params = new HashMap<>();
        params.put("dprice", dpriceStr);
        params.put("locationId", locationId);
        params.put("subjectCode", subjectCode);
        params.put("price", priceStr);
        addCommonParams(context, params);
        NetWorkUtils.postStringRequest(context, REQUEST_ID_SUBMINT_ORDER, "https://mp.eduapp.example/tg/app/createOrder.htm", params, myStringCallback);
    }

    public static void getMyOrderList(Context context, String pageNumber, MyStringCallback myStringCallback) {
        // Paging relies on the caller's String pageNumber; the stored userid from addCommonParams
        // is the only account field.
        Map<String, String> params = new HashMap<>();
        params.put("pageNo", pageNumber);
        addCommonParams(context, params);
        NetWorkUtils.postStringRequest(context, REQUEST_ID_GET_MY_ORDER_LIST, "https://mp.eduapp.example/tg/app/myOrder.htm", params, myStringCallback);
    }


    /**
     * @param context
     * @param qexamid
     * @param subjectId
     * @param chapterId
     * @param examPaperId
     * @param myStringCallback
     */
    public static void getReportDetail(Context context, String qexamid, String subjectId, String chapterId, String examPaperId, MyStringCallback myStringCallback) {
        Map<String, String> params = new HashMap<>();
        // The qexamid argument is sent as "reportid", the same key cfaGetAnswerReport uses for its
        // report id.
        params.put("reportid", qexamid);
        params.put("subjectId", subjectId);
        params.put("chapterId", chapterId);
        params.put("exampaperId", examPaperId);
        addCommonParams(context, params);
        NetWorkUtils.postStringRequest(context, REQUEST_ID_GET_REPORT_DETAIL, "https://mp.eduapp.example/tg/app/ReportDetail.htm", params, myStringCallback);
    }

    /**
     * wechat pay info
     *
     * @param context
     * @param orderId
     * @param couponid
     * @param myStringCallback
     */
    public static void getWechatPayOrder(Context context, String orderId, String couponid, MyStringCallback myStringCallback) {
        Map<String, String> params = new HashMap<>();
        // The order goes under "order_id" with an underscore, matching getMyCoupon, and the coupon
        // under "couponid"; no check is made on either before sending.
        params.put("order_id", orderId);
        params.put("couponid", couponid);
        addCommonParams(context, params);
        NetWorkUtils.postStringRequest(context, REQUEST_ID_GET_WECHAT_PAY_ORDER, "https://mp.eduapp.example/tg/app/weixin/weixinString.htm", params, myStringCallback);
    }

    /**
     * get live info by live id
     *
     * @param context
     * @param liveId           live id
     * @param myStringCallback
     */
    public static void getLiveInfoByLiveId(Context context, String liveId, MyStringCallback myStringCallback) {
        Map<String, String> params = new HashMap<>();
        // Only the room id, under camel-case "roomId", goes with the common fields.
        params.put("roomId", liveId);
        addCommonParams(context, params);
        NetWorkUtils.postStringRequest(context, REQUEST_ID_GET_LIVE_INFO_BY_LIVE_ID, "https://mp.eduapp.example/tg/app/getRoomDetail.htm", params, myStringCallback);
    }

    public static void getCourseInfoByCourseId(Context context, String courseId, MyStringCallback myStringCallback) {
        // The course id is the only own field and is sent under "courseId", not the "id" key of
        // getCourseSubjectByCourseId.
        Map<String, String> params = new HashMap<>();
        params.put("courseId", courseId);
        addCommonParams(context, params);
        NetWorkUtils.postStringRequest(context, REQUEST_ID_GET_COURSE_INFO_BY_COURSE_ID, "https://mp.eduapp.example/tg/app/getCourseDetail.htm", params, myStringCallback);
    }

    /**
     * ask question
     *
     * @param context
     * @param courseId
     * @param subjectId
     * @param chapterId
     * @param exampaperId
     * @param exampointId
     * @param questionId
     * @param content
     * @param myStringCallback
     */
    public static void askQuestion(Context context, String courseId, String subjectId, String chapterId, String exampaperId, String exampointId, String questionId, String content, MyStringCallback myStringCallback) {
        Map<String, String> params = new HashMap<>();
        // Sends seven caller values. saveUserAsk sends the same seven keys plus askid to a
        // different address with its own id.
        params.put("courseId", courseId);
        params.put("subjectId", subjectId);
        params.put("chapterId", chapterId);
        params.put("exampaperId", exampaperId);
        params.put("exampointId", exampointId);
        params.put("questionId", questionId);
        params.put("content", content);
        addCommonParams(context, params);
        NetWorkUtils.postStringRequest(context, REQUEST_ID_ASK_QUESTION, "https://mp.eduapp.example/tg/app/save_UserAsk.htm", params, myStringCallback);
    }

    /**
     * get my ask question acoording to question id
     *
     * @param context
     * @param questionId
     * @param myStringCallback
     */
    public static void getMyAskQuestionByQuestionId(Context context, String questionId, MyStringCallback myStringCallback) {
        Map<String, String> params = new HashMap<>();
        // The question id goes under "questionId"; findUserAskByUserId sends the same key to
        // another address with REQUEST_ID_FIND_USER_ASK_BY_USER_ID.
        params.put("questionId", questionId);
        addCommonParams(context, params);
        NetWorkUtils.postStringRequest(context, REQUEST_ID_GET_MY_ASK_QUESTION_BY_QUESTION_ID, "https://mp.eduapp.example/tg/app/question_my_UserAsk.htm", params, myStringCallback);
    }

    /**
     * get all ask question
     *
     * @param context
     * @param pageNumber
     * @param type
     * @param myStringCallback
     */
    public static void getAllAskQuestion(Context context, String pageNumber, String type, MyStringCallback myStringCallback) {
        Map<String, String> params = new HashMap<>();
        // type is passed through unchanged; cfaGetAllMyAsk sends the same pageNo and type keys to
        // its own address.
        params.put("pageNo", pageNumber);
        params.put("type", type);
        addCommonParams(context, params);
        NetWorkUtils.postStringRequest(context, REQUEST_ID_GET_ALL_ASK_QUESTION, "https://mp.eduapp.example/tg/app/all_my_UserAsk.htm", params, myStringCallback);
    }

    /**
     * get ask question detail by question id
     *
     * @param context
     * @param questionId
     * @param myStringCallback
     */
    public static void getAskQuestionDetailByQuestionId(Context context, String questionId, MyStringCallback myStringCallback) {
        Map<String, String> params = new HashMap<>();
        // The questionId argument travels under "askid", the same key askQuestionAgain and
        // upMyAskQuestionSeeStatus use for their ask ids.
        params.put("askid", questionId);
        addCommonParams(context, params);
        NetWorkUtils.postStringRequest(context, REQUEST_ID_GET_ASK_QUESTION_DETAIL_BY_QUESTIIO_ID, "https://mp.eduapp.example/tg/app/detail_UserAsk.htm", params, myStringCallback);
    }

    public static void askQuestionAgain(Context context, String askId, String content, MyStringCallback myStringCallback) {
        Map<String, String> params = new HashMap<>();
        // Only askid and the new content are sent; the course, subject and chapter context that
        // askQuestion carries is not repeated here.
        params.put("askid", askId);
        params.put("content", content);
        addCommonParams(context, params);
        NetWorkUtils.postStringRequest(context, REQUEST_ID_ASK_QUESTION_AGAIN, "https://mp.eduapp.example/tg/app/jixu_UserAsk.htm", params, myStringCallback);
    }

    /**
     * get hot course
     *
     * @param context
     * @param myStringCallback
     */
    public static void getHotCouser(Context context, MyStringCallback myStringCallback) {
        Map<String, String> params = new HashMap<>();
        // Sends only the common fields; nothing from the caller narrows the request.
        addCommonParams(context, params);
        NetWorkUtils.postStringRequest(context, REQUEST_ID_GET_HOT_COUSER, "https://mp.eduapp.example/tg/app/firstIndexCourse_List.htm", params, myStringCallback);
    }

    public static void getHomeRecommendByClassfiy(Context context, String courseCode, MyStringCallback myStringCallback) {
        Map<String, String> params = new HashMap<>();
        // courseCode is the only own field, sent to a different address from
        // getRecommendByCourseCode, which also adds a page number.
        params.put("courseCode", courseCode);
        addCommonParams(context, params);
        NetWorkUtils.postStringRequest(context, REQUEST_ID_GET_HOME_RECOMMEND_BY_CLASSIFY, "https://mp.eduapp.example/tg/app/newrecommand_contentList.htm", params, myStringCallback);
    }

    public static void upMyAskQuestionSeeStatus(Context context, String askId, MyStringCallback myStringCallback) {
        Map<String, String> params = new HashMap<>();
        // A single askid field plus the common ones; cfaHasseeUserAsk sends the same key for the
        // cfa counterpart.
        params.put("askid", askId);
        addCommonParams(context, params);
        NetWorkUtils.postStringRequest(context, REQUEST_ID_UP_MY_ASK_QUESTION_SEE_STATUS, "https://mp.eduapp.example/tg/app/hassee_UserAsk.htm", params, myStringCallback);
    }

    public static void getConsultationQQ(Context context, MyStringCallback myStringCallback) {
        Map<String, String> params = new HashMap<>();
        // No own fields, so the device, version, token and stored userid from addCommonParams are
        // all that this request sends.
        addCommonParams(context, params);
        NetWorkUtils.postStringRequest(context, REQUEST_ID_GET_CONSULTATION_QQ, "https://mp.eduapp.example/tg/app/Random_QQ.htm", params, myStringCallback);
    }

    /**
     * get my coupon
     *
     * @param context
     * @param orderId
     * @param isMy
     * @param myStringCallback
     */
    public static void getMyCoupon(Context context, String orderId, String isMy, MyStringCallback myStringCallback) {
        Map<String, String> params = new HashMap<>();
        // ismy is passed through as given; chooseMyCoupon builds an identical field set, so the
        // two requests differ only in the id passed to NetWorkUtils.
        params.put("order_id", orderId);
        params.put("ismy", isMy);
        addCommonParams(context, params);
        NetWorkUtils.postStringRequest(context, REQUEST_ID_GET_MY_COUPON, "https://mp.eduapp.example/tg/app/getMyCoupon.htm", params, myStringCallback);
    }

    /**
     * 选择抵用券
     *
     * @param context
     * @param orderId
     * @param isMy
     * @param myStringCallback
     */
    public static void chooseMyCoupon(Context context, String orderId, String isMy, MyStringCallback myStringCallback) {
        Map<String, String> params = new HashMap<>();
        // Sends the same address and fields as getMyCoupon under REQUEST_ID_CHOOSE_MY_COUPON, so a
        // shared callback can route the response by id alone.
        params.put("order_id", orderId);
        params.put("ismy", isMy);
        addCommonParams(context, params);
        NetWorkUtils.postStringRequest(context, REQUEST_ID_CHOOSE_MY_COUPON, "https://mp.eduapp.example/tg/app/getMyCoupon.htm", params, myStringCallback);
    }

    /**
     * 兑换优惠劵
     *
     * @param context
     * @param couponNumber
     * @param myStringCallback
     */
    public static void exchangeCoupon(Context context, String couponNumber, MyStringCallback myStringCallback) {
        Map<String, String> params = new HashMap<>();
        // The coupon code goes under "code", the same key the sms-code login and hd calls use, so
        // the key alone does not identify which kind of request this is.
        params.put("code", couponNumber);
        addCommonParams(context, params);
        NetWorkUtils.postStringRequest(context, REQUEST_ID_EXCHANGE_COUPON, "https://mp.eduapp.example/tg/app/exchangeCoupon.htm", params, myStringCallback);
    }

    public static void getTrariffBySubjectId(Context context, String subjectId, MyStringCallback myStringCallback) {
        Map<String, String> params = new HashMap<>();
        // subjectId is the only own field.
        params.put("subjectId", subjectId);
        addCommonParams(context, params);
        NetWorkUtils.postStringRequest(context, REQUEST_ID_GET_TRARIFF_BY_SEBJECT_ID, "https://mp.eduapp.example/tg//app/SubjectTableList.htm", params, myStringCallback);
    }

    /**
     * 领取新客优惠劵
     *
     * @param context
     * @param myStringCallback
     */
    public static void getNewCounpon(Context context, MyStringCallback myStringCallback) {
        Map<String, String> params = new HashMap<>();
        // No own fields; the account is identified only through the token and stored userid from
        // addCommonParams.
        addCommonParams(context, params);
        NetWorkUtils.postStringRequest(context, REQUEST_ID_GET_NEW_COUPON, "https://mp.eduapp.example/tg/app/getMyNewCoupon.htm", params, myStringCallback);
    }

    /**
     * get img code
     *
     * @param context
     * @param codeKey
     * @param myStringCallback
     */
    public static void getImgVerificationCode(Context context, String codeKey, MyStringCallback myStringCallback) {
        Map<String, String> params = new HashMap<>();
        // Goes through the get-request path. codekey is sent as given, and the sms-sending calls
        // below send the same codekey key together with codeValue.
        params.put("codekey", codeKey);
        addCommonParams(context, params);
        NetWorkUtils.getStringRequest(context, REQUEST_ID_GET_IMG_VERIFICATION_CODE, "https://mp.eduapp.example/tg/app/code.htm", params, myStringCallback);
    }

    /**
     * send sms code
     *
     * @param context
     * @param phoneNumber
     * @param codeKey
     * @param codeValue
     * @param myStringCallback
     */
    public static void loginSendPhoneVerificationCode(Context context, String phoneNumber, String codeKey, String codeValue, MyStringCallback myStringCallback) {
        Map<String, String> params = new HashMap<>();
        // Identical to newSendPhoneVerificationCode, request id included, except for the fixed
        // iscfa "yes" field, which is the only thing separating the two requests.
        params.put("phone", phoneNumber);
        params.put("codekey", codeKey);
        params.put("codeValue", codeValue);
        params.put("iscfa", "yes");
        addCommonParams(context, params);
        NetWorkUtils.postStringRequest(context, REQUEST_ID_NEW_SEND_PHONE_VERIFICATION_CODE, "https://mp.eduapp.example/tg/app/newsendPhoneCode.htm", params, myStringCallback);
    }

    public static void newSendPhoneVerificationCode(Context context, String phoneNumber, String codeKey, String codeValue, MyStringCallback myStringCallback) {
        // Same phone, codekey and codeValue fields as loginSendPhoneVerificationCode, but without
        // iscfa.
        Map<String, String> params = new HashMap<>();
        params.put("phone", phoneNumber);
        params.put("codekey", codeKey);
        params.put("codeValue", codeValue);
        addCommonParams(context, params);
        NetWorkUtils.postStringRequest(context, REQUEST_ID_NEW_SEND_PHONE_VERIFICATION_CODE, "https://mp.eduapp.example/tg/app/newsendPhoneCode.htm", params, myStringCallback);
    }

    /**
     * new register
     *
     * @param context
     * @param phoneNum
     * @param password
     * @param phoneCode
     * @param myStringCallback
     */
    public static void newRegister(Context context, String phoneNum, String password, String phoneCode, MyStringCallback myStringCallback) {
        Map<String, String> params = new HashMap<>();
        // Same three keys as register, but a different address and REQUEST_ID_NEW_REGISTER, so the
        // two registrations are told apart by id.
        params.put("phone", phoneNum);//phone num
        params.put("password", password);
        params.put("phoneCode", phoneCode);
        addCommonParams(context, params);
        NetWorkUtils.postStringRequest(context, REQUEST_ID_NEW_REGISTER, "https://mp.eduapp.example/tg/app/newregist.htm", params, myStringCallback);
    }

    /**
     * @param context
     * @param phoneNumber
     * @param codeKey
     * @param codeValue
     * @param myStringCallback
     */
    public static void newSendVerificationCodeForget(Context context, String phoneNumber, String codeKey, String codeValue, MyStringCallback myStringCallback) {
        Map<String, String> params = new HashMap<>();
        // Adds codekey and codeValue to the fields of the older forgot-password sms call, and like
        // it goes through the get-request path.
        params.put("phone", phoneNumber);
        params.put("codekey", codeKey);
        params.put("codeValue", codeValue);
        addCommonParams(context, params);
        NetWorkUtils.getStringRequest(context, REQUEST_ID_NEW_SEND_PHONE_VERIFICATION_CODE_FORGET, "https://mp.eduapp.example/tg/app/newsendPwdPhonecode.htm", params, myStringCallback);
    }

    public static void newCheckVerificationCode(Context context, String phoneNumber, String verificationCode, MyStringCallback myStringCallback) {
        Map<String, String> params = new HashMap<>();
        // Same phone and phoneCode fields as checkVerificationCode, but under a separate address
        // and id.
        params.put("phone", phoneNumber);
        params.put("phoneCode", verificationCode);
        addCommonParams(context, params);
        NetWorkUtils.getStringRequest(context, REQUEST_ID_NEW_CHECK_VERIFICATION_CODE, "https://mp.eduapp.example/tg/app/newcheckPhoneCode.htm", params, myStringCallback);
    }

    public static void terraceLogin(Context context, String openId, String type, MyStringCallback myStringCallback) {
        Map<String, String> params = new HashMap<>();
        // openid and terracetype are passed through unchanged; relationPhone and
        // setPwdRelationPhone send the same two keys.
        params.put("openid", openId);
        params.put("terracetype", type);
        addCommonParams(context, params);
        NetWorkUtils.postStringRequest(context, REQUEST_ID_TERRACE_LOGIN, "https://mp.eduapp.example/tg/app/terrace_login.htm", params, myStringCallback);
    }

    public static void sendVerificationCodeRelationPhone(Context context, String phoneNum, String codeKey, String codeValue, MyStringCallback myStringCallback) {
        // Carries the image-code pair like newSendPhoneVerificationCode, but through the
        // get-request path and with its own id.
        Map<String, String> params = new HashMap<>();
        params.put("phone", phoneNum);
        params.put("codekey", codeKey);
        params.put("codeValue", codeValue);
        addCommonParams(context, params);
        NetWorkUtils.getStringRequest(context, REQUEST_ID_SEND_PHONE_VERIFICATION_CODE_RELATION_PHONE, "https://mp.eduapp.example/tg/app/QQOrWeixinsendPhoneCode.htm", params, myStringCallback);
    }

    public static void relationPhone(Context context, String phoneNum, String code, String openid, String type, MyStringCallback myStringCallback) {
        Map<String, String> params = new HashMap<>();
        // Sends the sms code under phoneCode together with the openid and terracetype pair used by
        // terraceLogin.
        params.put("phone", phoneNum);
        params.put("phoneCode", code);
        params.put("openid", openid);
        params.put("terracetype", type);
        addCommonParams(context, params);
        NetWorkUtils.postStringRequest(context, REQUEST_ID_RELATION_PHONE, "https://mp.eduapp.example/tg/app/QQOrWeixinNext.htm", params, myStringCallback);
    }

    public static void setPwdRelationPhone(Context context, String phoneNum, String openid, String type, String pwd, MyStringCallback myStringCallback) {
        Map<String, String> params = new HashMap<>();
        // Carries the password under "password" with the same phone, openid and terracetype keys,
        // but no sms code.
        params.put("phone", phoneNum);
        params.put("openid", openid);
        params.put("terracetype", type);
        params.put("password", pwd);
        addCommonParams(context, params);
        NetWorkUtils.postStringRequest(context, REQUEST_ID_SET_PWD_RELATION_PHONE, "https://mp.eduapp.example/tg/app/QQOrWeixinNextSetPwd.htm", params, myStringCallback);
    }

    /**
     * 阅读协议
     *
     * @param context
     * @param subjectId
     * @param myStringCallback
     */
    public static void agreeProtocol(Context context, String subjectId, MyStringCallback myStringCallback) {
        Map<String, String> params = new HashMap<>();
        // The key here is lower-case "subjectid", unlike the "subjectId" most other calls use;
        // cfaAgreeProctocol sends a courseId instead.
        params.put("subjectid", subjectId);
        addCommonParams(context, params);
        NetWorkUtils.postStringRequest(context, REQUEST_ID_AGREE_PROTOCOL, "https://mp.eduapp.example/tg/app/saveProtocol.htm", params, myStringCallback);
    }

    /**
     * 视频课程
     *
     * @param context
     * @param myStringCallback
     */
    public static void getVideoCourseList(Context context, MyStringCallback myStringCallback) {
        Map<String, String> params = new HashMap<>();
        // No own fields; only the address and id separate this from getFreeCourseList.
        addCommonParams(context, params);
        NetWorkUtils.postStringRequest(context, REQUEST_ID_GET_VIDEO_COURSE_LSIT, "https://mp.eduapp.example/tg/app/VideoCourse_List.htm", params, myStringCallback);
    }

    /**
     * free course list
     *
     * @param context
     * @param myStringCallback
     */
    public static void getFreeCourseList(Context context, MyStringCallback myStringCallback) {
        Map<String, String> params = new HashMap<>();
        // Built exactly like getVideoCourseList except for the address and
        // REQUEST_ID_GET_FREE_COURSE_LIST.
        addCommonParams(context, params);
        NetWorkUtils.postStringRequest(context, REQUEST_ID_GET_FREE_COURSE_LIST, "https://mp.eduapp.example/tg/app/FreeCourse_List.htm", params, myStringCallback);
    }

    public static void saveFeedBack(final Context context, String problem, String phone, List<FeedBackImgBean> imgList, UplodFileCallback uplodFileCallback) {
        // Uploads through HttpParams and skips addCommonParams, so only userid from preferences,
        // the two text fields and the image files are sent. problem goes under text1 and phone
        // under text2.
        HttpParams params = new HttpParams();
        String userId = (String) SharePreferencesUtil.getData(context, "userID", "");
        params.put("userid", userId);
        params.put("text1", problem);
        params.put("text2", phone);
        if (imgList != null) {
            // The caller's list is modified in place. With four entries, the last one is removed
            // and three files are sent as fileimg1 to fileimg3; a one-element list sends no
            // images, and calling again with the same list removes another entry.
            if (imgList.size() > 0) {
                imgList.remove(imgList.size() - 1);
                for (int i = 0; i < imgList.size(); i++) {
                    String key = "fileimg" + (i + 1);
                    // new File does not check that the path exists, so nothing here filters out a
                    // missing image before it is attached.
                    File imgFile = new File(imgList.get(i).getImgUrl());
                    params.put(key, imgFile);
                }
            }
        }

        NetWorkUtils.uploadFile(context, REQUEST_ID_SAVE_FEED_BACK, "https://mp.eduapp.example/tg/app/saveYijian.htm", params, uplodFileCallback);
    }

    public static void getNewMyLiveRommList(Context context, MyStringCallback myStringCallback) {
        Map<String, String> params = new HashMap<>();
        // No own fields; getNewMyLiveRommList and getMyLivelist use different addresses and ids,
        // and only the older getMyLivelist sends paging and userid fields.
        addCommonParams(context, params);
        NetWorkUtils.postStringRequest(context, REQUEST_ID_GET_NEW_MY_ROOM_INFO_LIST, "https://mp.eduapp.example/tg/app/newmyroomInfoList.htm", params, myStringCallback);
    }

    public static void saveRoomStudyTime(Context context, String roomId, String roomName, MyStringCallback myStringCallback) {
        Map<String, String> params = new HashMap<>();
        // Both roomid and roomname are sent as given; the lower-case "roomid" key matches
        // orderLive.
        params.put("roomid", roomId);
        params.put("roomname", roomName);
        addCommonParams(context, params);
        NetWorkUtils.postStringRequest(context, REQUEST_ID_SAVE_ROOM_STUDY_TIME, "https://mp.eduapp.example/tg//app/saveRoomStudy.htm", params, myStringCallback);
    }

    public static void getExamList(Context context, String subjectId, MyStringCallback myStringCallback) {
        Map<String, String> params = new HashMap<>();
        // subjectId is the only own field.
        params.put("subjectId", subjectId);
        addCommonParams(context, params);
        NetWorkUtils.postStringRequest(context, REQUEST_ID_GET_EXAM_LIST, "https://mp.eduapp.example/tg//app/get_ExamList.htm", params, myStringCallback);
    }

    /**
     * sign up for the exam
     *
     * @param context
     * @param myStringCallback
     */
    public static void signUpExam(Context context, String subjectId, String courseId, String examId, String priceCode, MyStringCallback myStringCallback) {
        Map<String, String> params = new HashMap<>();
        // The exam id is sent as lower-case "examid". Among the cfa calls, some use examId and
        // others examid, so each endpoint's exact spelling has to be kept.
        params.put("subjectId", subjectId);
        params.put("courseId", courseId);
        params.put("examid", examId);
        params.put("type", priceCode);
        addCommonParams(context, params);
        NetWorkUtils.postStringRequest(context, REQUEST_ID_SIGN_UP_EXAM, "https://mp.eduapp.example/tg/app/SignupExam.htm", params, myStringCallback);
    }

    public static void oneUncompleteQuestion(Context context, String subjectId, String chapterId, String examPaperId, String questionId, String userAnswer, String totalQuestionNum, String totalTime, String lastQuestionId, MyStringCallback myStringCallback) {
        Map<String, String> params = new HashMap<>();
        // Uses the same progress keys as saveModuleExamRecord, but sends subjectId instead of
        // userid and goes to a different address with its own id.
        params.put("subjectId", subjectId);
        params.put("chapterId", chapterId);
        params.put("exampaperId", examPaperId);
        params.put("questionId", questionId);
        params.put("useranswer", userAnswer);
        params.put("alltotal", totalQuestionNum);
        params.put("totaltime", totalTime);
        params.put("lastquestionid", lastQuestionId);
        addCommonParams(context, params);
        NetWorkUtils.postStringRequest(context, REQUEST_ID_ONE_UNCOMPLETE_QUESTION, "https://mp.eduapp.example/tg/app/OneuncompleteQuestion.htm", params, myStringCallback);
    }

    /**
     * cc type
     *
     * @param context
     * @param type
     * @param myStringCallback
     */
    public static void getCcUpLoad(Context context, String type, MyStringCallback myStringCallback) {
        Map<String, String> params = new HashMap<>();
        // type is the only own field and is passed through unchanged.
        params.put("type", type);
        addCommonParams(context, params);
        NetWorkUtils.postStringRequest(context, REQUEST_ID_CC_UPLOAD, "https://mp.eduapp.example/tg/app/ccUpload.htm", params, myStringCallback);
    }

    public static void saveOrUpNote(Context context, String noteId, String courseId, String subjectId, String chapterId, String examPaperId,
                                    String questionId, String mark, String qnum, MyStringCallback myStringCallback) {
        Map<String, String> params = new HashMap<>();
        // The note id goes under "id", and qNum comes from the caller here, while
        // cfaSaveOrUpQuestionMark fixes qNum at "10".
        params.put("id", noteId);
        params.put("courseId", courseId);
        params.put("subjectId", subjectId);
        params.put("chapterId", chapterId);
        params.put("exampaperId", examPaperId);
        params.put("questionId", questionId);
        params.put("mark", mark);
        params.put("qNum", qnum);
        addCommonParams(context, params);
        NetWorkUtils.postStringRequest(context, REQUEST_ID_SAVE_OR_UP_NOTE, "https://mp.eduapp.example/tg/app/saveorUpdate_UserQuestionMark.htm", params, myStringCallback);
    }


    public static void deleteNote(Context context, String noteId, MyStringCallback myStringCallback) {
        Map<String, String> params = new HashMap<>();
        // Deletes by the "id" key alone; cfaDeleteQuestionMark sends the same key to the cfa
        // address.
        params.put("id", noteId);
        addCommonParams(context, params);
        NetWorkUtils.postStringRequest(context, REQUEST_ID_DELETE_NOTE, "https://mp.eduapp.example/tg/app/del_UserQuestionMark.htm", params, myStringCallback);
    }

    /**
     * @param context
     * @param pageNumber
     * @param subjectCode
     * @param myStringCallback
     */
    public static void getMyNotesBySubjectId(Context context, String pageNumber, String subjectCode, MyStringCallback myStringCallback) {
        Map<String, String> params = new HashMap<>();
        // getMyNotesBySubjectIdWithKey posts to this same address with an extra keyWords field and
        // a different id, so plain and searched note lists stay separate by id.
        params.put("pageNo", pageNumber);
        params.put("subjectId", subjectCode);
        addCommonParams(context, params);
        NetWorkUtils.postStringRequest(context, REQUEST_ID_GET_MY_QUESTION_MARK, "https://mp.eduapp.example/tg/app/myQuestionMark.htm", params, myStringCallback);
    }

    public static void getMyNotesBySubjectIdWithKey(Context context, String pageNumber, String subjectCode, String key, MyStringCallback myStringCallback) {
        Map<String, String> params = new HashMap<>();
        // Adding keyWords is the only field difference from getMyNotesBySubjectId;
        // REQUEST_ID_GET_SEARCH_MY_QUESTION_MARK marks the response as a search.
        params.put("pageNo", pageNumber);
        params.put("subjectId", subjectCode);
        params.put("keyWords", key);
        addCommonParams(context, params);
        NetWorkUtils.postStringRequest(context, REQUEST_ID_GET_SEARCH_MY_QUESTION_MARK, "https://mp.eduapp.example/tg/app/myQuestionMark.htm", params, myStringCallback);
    }

    public static void getAllRoomInfoList(Context context, MyStringCallback myStringCallback) {
        Map<String, String> params = new HashMap<>();
        // No own fields; the token and stored userid are the only account data carried.
        addCommonParams(context, params);
        NetWorkUtils.postStringRequest(context, REQUEST_ID_GET_ALL_ROOM_INFO_LIST, "https://mp.eduapp.example/tg/app/allroomInfoList.htm", params, myStringCallback);
    }

    public static void getCfaCourseIndex(Context context, String courseId, MyStringCallback myStringCallback) {
        Map<String, String> params = new HashMap<>();
        // courseId is the only own field for this cfa course index request.
        params.put("courseId", courseId);
        addCommonParams(context, params);
        NetWorkUtils.postStringRequest(context, REQUEST_ID_GET_CFA_COURSE_INDEX, "https://mp.eduapp.example/tg/cfa/myCourseIndex.htm", params, myStringCallback);
    }

    public static void getAllModleWithOneModleVideos(Context context, String courseId, String modleId, MyStringCallback myStringCallback) {
        Map<String, String> params = new HashMap<>();
        // The module id argument is sent as "stageid", the key the other stage-aware cfa calls
        // also use.
        params.put("courseId", courseId);
        params.put("stageid", modleId);
        addCommonParams(context, params);
        NetWorkUtils.postStringRequest(context, REQUEST_ID_GET_ALL_MODLE_WITH_ONE_MODLE_VIDEO, "https://mp.eduapp.example/tg/cfa/getAllStageVideo.htm", params, myStringCallback);
    }

    public static void getAllReadinsByModelId(Context context, String modelId, MyStringCallback myStringCallback) {
        Map<String, String> params = new HashMap<>();
        // The model id goes under the short key "mid". The WITH_NEXT and WITH_PRE methods send
        // this same key to the same address and differ only by id.
        params.put("mid", modelId);
        addCommonParams(context, params);
        NetWorkUtils.postStringRequest(context, REQUEST_ID_GET_ALL_READING_BY_MODLE_ID, "https://mp.eduapp.example/tg/cfa/getAllReading.htm", params, myStringCallback);
    }

    public static void getAllPointsByReadingId(Context context, String readingId, MyStringCallback myStringCallback) {
        Map<String, String> params = new HashMap<>();
        // The reading id goes under "readingid"; the WITH_NEXT and WITH_PRE variants below differ
        // from this call only by their ids.
        params.put("readingid", readingId);
        addCommonParams(context, params);
        NetWorkUtils.postStringRequest(context, REQUEST_ID_GET_ALL_POINT_BY_READING_ID, "https://mp.eduapp.example/tg/cfa/getAllPoint.htm", params, myStringCallback);
    }

    public static void saveUserSeeCfaCourseRecord(Context context, String pointId, String seetime, String maxseetime, String isfull, MyStringCallback myStringCallback) {
        Map<String, String> params = new HashMap<>();
        // seetime, maxseetime and isfull match saveCourseVideoStudentRecord; the point id here
        // uses the key "pointid".
        params.put("pointid", pointId);
        params.put("seetime", seetime);
        params.put("maxseetime", maxseetime);
        params.put("isfull", isfull);
        addCommonParams(context, params);
        NetWorkUtils.postStringRequest(context, REQUEST_ID_SAVE_USER_SEE_CFA_COURSE_RECORD, "https://mp.eduapp.example/tg/cfa/saveUserSeeCfaCourseRecord.htm", params, myStringCallback);
    }

    public static void getAllReadinsByModelIdWithNext(Context context, String modelId, MyStringCallback myStringCallback) {
        Map<String, String> params = new HashMap<>();
        params.put("mid", modelId);
        // Identical request to getAllReadinsByModelId except for
        // REQUEST_ID_GET_ALL_READING_BY_MODLE_ID_WITH_NEXT.
        addCommonParams(context, params);
        NetWorkUtils.postStringRequest(context, REQUEST_ID_GET_ALL_READING_BY_MODLE_ID_WITH_NEXT, "https://mp.eduapp.example/tg/cfa/getAllReading.htm", params, myStringCallback);
    }

    public static void getAllPointsByReadingIdWithNext(Context context, String readingId, MyStringCallback myStringCallback) {
        Map<String, String> params = new HashMap<>();
        params.put("readingid", readingId);
        // Identical to getAllPointsByReadingId except for the WITH_NEXT id.
        addCommonParams(context, params);
        NetWorkUtils.postStringRequest(context, REQUEST_ID_GET_ALL_POINT_BY_READING_ID_WITH_NEXT, "https://mp.eduapp.example/tg/cfa/getAllPoint.htm", params, myStringCallback);
    }

    public static void getAllReadinsByModelIdWithPre(Context context, String moduleId, MyStringCallback myStringCallback) {
        Map<String, String> params = new HashMap<>();
        params.put("mid", moduleId);
        // Same mid field and address as the plain and WITH_NEXT readings calls; only the WITH_PRE
        // id differs.
        addCommonParams(context, params);
        NetWorkUtils.postStringRequest(context, REQUEST_ID_GET_ALL_READING_BY_MODLE_ID_WITH_PRE, "https://mp.eduapp.example/tg/cfa/getAllReading.htm", params, myStringCallback);
    }

    public static void getAllPointsByReadingIdWithPre(Context context, String readingId, MyStringCallback myStringCallback) {
        Map<String, String> params = new HashMap<>();
        params.put("readingid", readingId);
        // Same readingid field and address as the other two point calls; only the WITH_PRE id
        // differs.
        addCommonParams(context, params);
        NetWorkUtils.postStringRequest(context, REQUEST_ID_GET_ALL_POINT_BY_READING_ID_WITH_PRE, "https://mp.eduapp.example/tg/cfa/getAllPoint.htm", params, myStringCallback);
    }

    public static void getCfaExamQuestionByExamId(Context context, String examId, String courseId, MyStringCallback myStringCallback) {
        Map<String, String> params = new HashMap<>();
        // Sends examId in camel case together with courseId.
        params.put("examId", examId);
        params.put("courseId", courseId);
        addCommonParams(context, params);
        NetWorkUtils.postStringRequest(context, REQUEST_ID_GET_CFA_EXAM_QUESTIONS_BY_EXAM_ID, "https://mp.eduapp.example/tg/cfa/examQuestion.htm", params, myStringCallback);
    }

    /**
     * 用户每答一题,保存到服务器
     *
     * @param context
     * @param examId
     * @param qUuId
     * @param userAnswer
     */
    public static void cfaSaveQuestionRecord(Context context, String examId, String qUuId, String userAnswer, MyStringCallback myStringCallback) {
        Map<String, String> params = new HashMap<>();
        // cfaSaveSignOut reuses the quuid and userAnswer keys, so for those keys only the address
        // and the id separate a single-question save from the sign-out save.
        params.put("examId", examId);
        params.put("quuid", qUuId);
        params.put("userAnswer", userAnswer);
        addCommonParams(context, params);
        NetWorkUtils.postStringRequest(context, REQUEST_ID_CFA_SAVE_QUESTION_RECORD, "https://mp.eduapp.example/tg/cfa/saveQuestionRecord.htm", params, myStringCallback);
    }

    /**
     * quit cfa exam save answer to answer list , all-questions ,all-time
     *
     * @param context
     * @param examId
     * @param allQuuId
     * @param allQuestionAnswer
     * @param allQuestionNum
     * @param totalTime
     * @param myStringCallback
     */
    public static void cfaSaveSignOut(Context context, String examId, String allQuuId, String allQuestionAnswer, String allQuestionNum, String totalTime, MyStringCallback myStringCallback) {
        Map<String, String> params = new HashMap<>();
        // allQuuId and allQuestionAnswer are single strings, so any joining of several questions
        // into one value happens before this call; they are sent exactly as received.
        params.put("examId", examId);
        params.put("quuid", allQuuId);
        params.put("userAnswer", allQuestionAnswer);
        params.put("usercount", allQuestionNum);
        params.put("totaltime", totalTime);
        addCommonParams(context, params);
        NetWorkUtils.postStringRequest(context, REQUEST_ID_CFA_SAVE_SIGN_OUT, "https://mp.eduapp.example/tg/cfa/saveSignOut.htm", params, myStringCallback);
    }

    /**
     * hand over the exam
     *
     * @param context
     * @param courseId
     * @param phaseId
     * @param examId
     * @param type
     * @param allquestionNum
     * @param accuracyRate
     * @param totalScore
     * @param answerScore
     * @param recordTotalTime
     * @param allWrongAnswer
     * @param wrongQuuid
     * @param percent
     * @param pname
     * @param myStringCallback
     */
    public static void cfaSaveHandOrer(Context context, String courseId, String phaseId, String examId, String type, String allquestionNum, String accuracyRate,
                                       String totalScore, String answerScore, String recordTotalTime, String allWrongAnswer, String wrongQuuid, String percent, String pname, MyStringCallback myStringCallback) {
        Map<String, String> params = new HashMap<>();
        // Thirteen caller values go out under keys with mixed case (stageid, examid,
        // recordTotalTime, wrongQuuid). Each must keep its exact spelling, because renaming a key
        // changes the field name the server receives.
        params.put("courseId", courseId);
        params.put("stageid", phaseId);
        params.put("examid", examId);
        params.put("name", type);
        params.put("totalcount", allquestionNum);
        params.put("rightcount", accuracyRate);
        params.put("totalscore", totalScore);
        params.put("rightpersent", answerScore);
        params.put("recordTotalTime", recordTotalTime);
        params.put("wrongAnswer", allWrongAnswer);
        params.put("wrongQuuid", wrongQuuid);
        params.put("pointid", percent);
        params.put("pname", pname);
        addCommonParams(context, params);
        NetWorkUtils.postStringRequest(context, REQUEST_ID_CFA_SAVE_HAND_OVER, "https://mp.eduapp.example/tg/cfa/saveHandOver.htm", params, myStringCallback);
    }

    /**
     * collection question
     *
     * @param context
     * @param courseId
     * @param stageId
     * @param examId
     * @param quuid
     * @param status
     * @param myStringCallback
     */
    public static void cfaCollectQuestion(Context context, String courseId, String stageId, String examId, String quuid, String status, MyStringCallback myStringCallback) {
        Map<String, String> params = new HashMap<>();
        // Follows CollectExam's status-driven pattern, but identifies the question by quuid and
        // the stage under stageid, and sends REQEUST_ID_CFA_OLLECT_QUESTION.
        params.put("courseId", courseId);
        params.put("stageid", stageId);
        params.put("examid", examId);
        params.put("quuid", quuid);
        params.put("status", status);
        addCommonParams(context, params);
        NetWorkUtils.postStringRequest(context, REQEUST_ID_CFA_OLLECT_QUESTION, "https://mp.eduapp.example/tg/cfa/userCollectOrCancel.htm", params, myStringCallback);
    }

    /**
     * request mistakes collection  of question
     *
     * @param context
     * @param phaseId
     * @param pageNo
     * @param myStringCallback
     */
    public static void cfaMistakesCollection(Context context, String phaseId, String pageNo, MyStringCallback myStringCallback) {
        Map<String, String> params = new HashMap<>();
        params.put("courseId", phaseId);
        params.put("pageSize", pageNo);//page number
        // The page size is fixed in code, 15 here against 3 in cfaLearningHistory, so changing it
        // means editing the literal rather than passing an argument.
        params.put("limit", "15");//how much line of one page
        addCommonParams(context, params);
        NetWorkUtils.postStringRequest(context, REQUEST_ID_CFA_MISTAKES_COLLECTION, "https://mp.eduapp.example/tg/cfa/mistakesCollection.htm", params, myStringCallback);
    }

    /**
     * request learning history of question
     *
     * @param context
     * @param phaseId
     * @param pageNo
     * @param myStringCallback
     */
    public static void cfaLearningHistory(Context context, String phaseId, String pageNo, String lastTime, MyStringCallback myStringCallback) {
        Map<String, String> params = new HashMap<>();
        params.put("courseId", phaseId);
        params.put("pageSize", pageNo);//page number
        params.put("limit", "3");//how much line of one page
        // lastTime goes out under learningTime next to the page fields, exactly as given,
        // including when it is empty.
        params.put("learningTime", lastTime);
        addCommonParams(context, params);
        NetWorkUtils.postStringRequest(context, REQUEST_ID_CFA_LEARING_HISTORY, "https://mp.eduapp.example/tg/cfa/learningHistory.htm", params, myStringCallback);
    }

    /**
     * get ability report by courseId
     *
     * @param context
     * @param phaseId
     * @param myStringCallback
     */
    public static void cfaAbilityReport(Context context, String phaseId, MyStringCallback myStringCallback) {
        Map<String, String> params = new HashMap<>();
        // Only courseId is sent with the common fields.
        params.put("courseId", phaseId);
        addCommonParams(context, params);
        NetWorkUtils.postStringRequest(context, REQUEST_ID_CFA_ABILITY_REPORT, "https://mp.eduapp.example/tg/cfa/abilityReport.htm", params, myStringCallback);
    }

    /**
     * @param context
     * @param courseId
     * @param pageNo
     * @param myStringCallback
     */
    public static void cfaGetCollectionList(Context context, String courseId, String pageNo, MyStringCallback myStringCallback) {
        Map<String, String> params = new HashMap<>();
        params.put("courseId", courseId);
        // Here pageNo carries the page, not pageSize as in the mistakes and history calls, and
        // fenye is always "yes".
        params.put("pageNo", pageNo);
        params.put("fenye", "yes");
        addCommonParams(context, params);
        NetWorkUtils.postStringRequest(context, REQUEST_ID_CFA_GET_COLLECTION_LIST, "https://mp.eduapp.example/tg/cfa/getCollectList.htm", params, myStringCallback);
    }

    /**
     * get collect list detail
     *
     * @param context
     * @param courseId
     * @param stageId
     * @param examId
     * @param myStringCallback
     */
    public static void cfaGettCollectListDetail(Context context, String courseId, String stageId, String examId, MyStringCallback myStringCallback) {
        Map<String, String> params = new HashMap<>();
        // courseId, stageid and examid together select the detail; all three are required strings
        // passed through unchanged.
        params.put("courseId", courseId);
        params.put("stageid", stageId);
        params.put("examid", examId);
        addCommonParams(context, params);
        NetWorkUtils.postStringRequest(context, REQUEST_ID_CFA_GET_COLLECT_LIST_DETAIL, "https://mp.eduapp.example/tg/cfa/getCollectListDetail.htm", params, myStringCallback);
    }

    public static void cfaSaveOrUpQuestionMark(Context context, String courseId, String stageId, String examId, String quuid, String id, String mark, MyStringCallback myStringCallback) {
        Map<String, String> params = new HashMap<>();
        params.put("courseId", courseId);
        params.put("stageid", stageId);
        params.put("examid", examId);
        params.put("quuid", quuid);
        params.put("id", id);
        params.put("mark", mark);
        // qNum is fixed at "10" for every cfa mark, whereas saveOrUpNote takes qNum from its
        // caller.
        params.put("qNum", "10");
        addCommonParams(context, params);
        NetWorkUtils.postStringRequest(context, REQUEST_ID_CFA_SAVE_OR_UP_QUESTION_MARK, "https://mp.eduapp.example/tg/cfa/saveorUpdate_UserQuestionMark.htm", params, myStringCallback);
    }

    public static void cfaDeleteQuestionMark(Context context, String id, MyStringCallback myStringCallback) {
        Map<String, String> params = new HashMap<>();
        // Deletes by id alone, mirroring deleteNote against the cfa address.
        params.put("id", id);
        addCommonParams(context, params);
        NetWorkUtils.postStringRequest(context, REQUEST_ID_CFA_DEL_QUESTION_MARK, "https://mp.eduapp.example/tg/cfa/del_UserQuestionMark.htm", params, myStringCallback);
    }

    public static void cfaGetMyQuestionMark(Context context, String courseId, String pageNo, MyStringCallback myStringCallback) {
        Map<String, String> params = new HashMap<>();
        // Shares its id with cfaGetSearchMyQuestionMark, so a callback receives 1120 for both the
        // plain and the keyword-filtered list.
        params.put("courseId", courseId);
        params.put("pageNo", pageNo);
        addCommonParams(context, params);
        NetWorkUtils.postStringRequest(context, REQUEST_ID_CFA_MY_QUESTION_MARK, "https://mp.eduapp.example/tg/cfa/myQuestionMark.htm", params, myStringCallback);
    }

    public static void cfaGetSearchMyQuestionMark(Context context, String courseId, String pageNo, String keyWord, MyStringCallback myStringCallback) {
        Map<String, String> params = new HashMap<>();
        params.put("courseId", courseId);
        params.put("pageNo", pageNo);
        // Adding keyWords is the only field difference from cfaGetMyQuestionMark. Unlike the
        // non-cfa pair, which use two ids, both cfa calls send REQUEST_ID_CFA_MY_QUESTION_MARK, so
        // a callback cannot tell them apart by id.
        params.put("keyWords", keyWord);
        addCommonParams(context, params);
        NetWorkUtils.postStringRequest(context, REQUEST_ID_CFA_MY_QUESTION_MARK, "https://mp.eduapp.example/tg/cfa/myQuestionMark.htm", params, myStringCallback);
    }

    /**
     * @param context
     * @param reportId
     * @param pName
     * @param myStringCallback
     */
    public static void cfaGetAnswerReport(Context context, String reportId, String pName, MyStringCallback myStringCallback) {
        Map<String, String> params = new HashMap<>();
        // reportid and pname are both passed through unchanged.
        params.put("reportid", reportId);
        params.put("pname", pName);
        addCommonParams(context, params);
        NetWorkUtils.postStringRequest(context, REQUEST_ID_CFA_GET_ANSWER_REPORT, "https://mp.eduapp.example/tg/cfa/answerReport.htm", params, myStringCallback);
    }

    /**
     * save user ask
     *
     * @param context
     * @param quuid
     * @param content
     * @param courseId
     * @param stageId
     * @param examId
     * @param reasonId
     * @param myStringCallback
     */
    public static void saveCfaUserAsk(Context context, String quuid, String content, String courseId, String stageId, String examId, String reasonId, MyStringCallback myStringCallback) {
        Map<String, String> params = new HashMap<>();
        // The question is identified by quuid, the key shared by the other cfa question calls, and
        // stage and exam go under lower-case stageid and examid.
        params.put("quuid", quuid);
        params.put("content", content);
        params.put("courseId", courseId);
        params.put("stageid", stageId);
        params.put("examid", examId);
        params.put("askid", reasonId);
        addCommonParams(context, params);
        NetWorkUtils.postStringRequest(context, REUEST_ID_CFA_SAVE_CFA_USER_ASK, "https://mp.eduapp.example/tg/cfa/saveCfaUserAsk.htm", params, myStringCallback);
    }

    public static void getUserAskByQuuid(Context context, String quuid, MyStringCallback myStringCallback) {
        Map<String, String> params = new HashMap<>();
        // Sends quuid to the cfa address; the non-cfa findUserAskByUserId sends questionId
        // instead, with its own id.
        params.put("quuid", quuid);
        addCommonParams(context, params);
        NetWorkUtils.postStringRequest(context, REUEST_ID_CFA_FIND_USER_ASK_BY_QUUID, "https://mp.eduapp.example/tg/cfa/findUserAskByUserId.htm", params, myStringCallback);
    }

    public static void doOrCancelGreat(Context context, String quuid, String askId, String status, MyStringCallback myStringCallback) {
        Map<String, String> params = new HashMap<>();
        // status again carries the do-or-cancel choice. doOrCancelGreate sends the same askid and
        // status keys, but with questionId instead of quuid and to a non-cfa address.
        params.put("quuid", quuid);
        params.put("askid", askId);
        params.put("status", status);
        addCommonParams(context, params);
        NetWorkUtils.postStringRequest(context, REQUEST_ID_CFA_DO_OR_CANCEL_GREAT, "https://mp.eduapp.example/tg/cfa/doOrCancelGreat.htm", params, myStringCallback);
    }

    public static void cfaGetAllMyAsk(Context context, String pageNo, String type, MyStringCallback myStringCallback) {
        Map<String, String> params = new HashMap<>();
        // Same pageNo and type keys as getAllAskQuestion, under the cfa address and
        // REQUEST_ID_CFA_GET_ALL_MY_USER_ASK.
        params.put("pageNo", pageNo);
        params.put("type", type);
        addCommonParams(context, params);
        NetWorkUtils.postStringRequest(context, REQUEST_ID_CFA_GET_ALL_MY_USER_ASK, "https://mp.eduapp.example/tg/cfa/all_my_UserAsk.htm", params, myStringCallback);
    }

    public static void cfaHasseeUserAsk(Context context, String askId, MyStringCallback myStringCallback) {
        Map<String, String> params = new HashMap<>();
        // A single askid field, as in upMyAskQuestionSeeStatus.
        params.put("askid", askId);
        addCommonParams(context, params);
        NetWorkUtils.postStringRequest(context, REQUEST_ID_CFA_HASSEE_USER_ASK, "https://mp.eduapp.example/tg/cfa/hassee_UserAsk.htm ", params, myStringCallback);
    }

    public static void cfaGetDetailUserAsk(Context context, String askId, MyStringCallback myStringCallback) {
        Map<String, String> params = new HashMap<>();
        // Matches getAskQuestionDetailByQuestionId's askid field on the cfa side.
        params.put("askid", askId);
        addCommonParams(context, params);
        NetWorkUtils.postStringRequest(context, REQUEST_ID_CFA_GET_DETAIL_USER_ASK, "https://mp.eduapp.example/tg/cfa/detail_UserAsk.htm", params, myStringCallback);
    }

    /**
     * bind device list
     *
     * @param context
     * @param myStringCallback
     */
    public static void getBindDevice(Context context, MyStringCallback myStringCallback) {
        Map<String, String> params = new HashMap<>();
        // No own fields; the account is identified only through the token and stored userid.
        addCommonParams(context, params);
        NetWorkUtils.postStringRequest(context, REQUEST_ID_GET_BIND_DEVICELIST, "https://mp.eduapp.example/tg/app/BinddeviceList.htm", params, myStringCallback);
    }

    public static void unBindDeviceSendCode(Context context, MyStringCallback myStringCallback) {
        Map<String, String> params = new HashMap<>();
        // No phone or device is passed, unlike unBindDevice, which sends both along with a code.
        addCommonParams(context, params);
        NetWorkUtils.postStringRequest(context, REQUEST_ID_UNBIN_DEVICE_SEND_CODE, "https://mp.eduapp.example/tg/app/unBinddeviceSendCode.htm", params, myStringCallback);
    }

    /**
     * unbind device
     *
     * @param context
     * @param phone            phone number
     * @param code             verify code
     * @param deviceid         device id
     * @param btype            bind type
     * @param myStringCallback
     */
    public static void unBindDevice(Context context, String phone, String code, String deviceid, String btype, MyStringCallback myStringCallback) {
        Map<String, String> params = new HashMap<>();
        // The key "deviceid" is separate from the common "device" field, so the two never
        // overwrite each other in the map.
        params.put("phone", phone);
        params.put("code", code);
        params.put("deviceid", deviceid);
        params.put("btype", btype);
        addCommonParams(context, params);
        NetWorkUtils.postStringRequest(context, REQUEST_ID_UNBIN_DEVICE, "https://mp.eduapp.example/tg/app/unBinddevice.htm", params, myStringCallback);
    }

    public static void findUserAskByUserId(Context context, String questionId, MyStringCallback myStringCallback) {
        Map<String, String> params = new HashMap<>();
        // Sends questionId only; the cfa getUserAskByQuuid is its counterpart with the quuid key.
        params.put("questionId", questionId);
        addCommonParams(context, params);
        NetWorkUtils.postStringRequest(context, REQUEST_ID_FIND_USER_ASK_BY_USER_ID, "https://mp.eduapp.example/tg/app/findUserAskByUserId.htm", params, myStringCallback);
    }

    /**
     * save user ask
     *
     * @param context
     * @param askId
     * @param content
     * @param courseId
     * @param subjectId
     * @param chapterId
     * @param exampointId
     * @param examPaperId
     * @param questionId
     * @param myStringCallback
     */
    public static void saveUserAsk(Context context, String askId, String content, String courseId, String subjectId, String chapterId, String exampointId, String examPaperId, String questionId, MyStringCallback myStringCallback) {
        Map<String, String> params = new HashMap<>();
        // Same seven keys as askQuestion plus askid, sent to a different address with
        // REQUEST_ID_SAVE_USER_ASK.
        params.put("askid", askId);
        params.put("content", content);
        params.put("courseId", courseId);
        params.put("subjectId", subjectId);
        params.put("chapterId", chapterId);
        params.put("exampointId", exampointId);
        params.put("exampaperId", examPaperId);
        params.put("questionId", questionId);
        addCommonParams(context, params);
        NetWorkUtils.postStringRequest(context, REQUEST_ID_SAVE_USER_ASK, "https://mp.eduapp.example/tg/app/save_UserAsk_new.htm", params, myStringCallback);
    }

    /**
     * great
     *
     * @param context
     * @param questionId
     * @param status
     * @param askId
     * @param myStringCallback
     */
    public static void doOrCancelGreate(Context context, String questionId, String status, String askId, MyStringCallback myStringCallback) {
        Map<String, String> params = new HashMap<>();
        // askid, status and questionId are passed through unchanged; the cfa doOrCancelGreat uses
        // quuid in place of questionId.
        params.put("askid", askId);
        params.put("status", status);
        params.put("questionId", questionId);
        addCommonParams(context, params);
        NetWorkUtils.postStringRequest(context, REQUEST_ID_DO_OR_CANCEL_GREAT, "https://mp.eduapp.example/tg/app/doOrCancelGreat.htm", params, myStringCallback);
    }

    /**
     * great
     *
     * @param context
     * @param questionId
     * @param markId
     * @param status
     * @param postion
     * @param myStringCallback
     */
    public static void doOrRemoveMarkGreat(Context context, String questionId, String markId, String status, int postion, MyStringCallbackWithOutParams myStringCallback) {
        Map<String, String> params = new HashMap<>();
        // The mark id goes under "id" and the question under "questionId"; these become the
        // request fields, while postion is kept apart below.
        params.put("questionId", questionId);
        params.put("id", markId);
        params.put("status", status);
        addCommonParams(context, params);
        // postion is placed in its own Integer map and handed to the postStringRequest overload
        // that takes a MyStringCallbackWithOutParams, keeping it out of the request fields. Any
        // code that looks it up needs the exact key "postion".
        Map<String, Integer> outParams = new HashMap<>();
        outParams.put("postion", postion);
        NetWorkUtils.postStringRequest(context, REQUEST_ID_DO_OR_REMOVE_MARK_GREAT, "https://mp.eduapp.example/tg/app/doOrRemoveMarkGreat.htm", params, outParams, myStringCallback);
    }

    /**
     * great
     *
     * @param context
     * @param questionId
     * @param markId
     * @param status
     * @param postion
     * @param myStringCallback
     */
    public static void cfaDoOrRemoveMarkGreat(Context context, String questionId, String markId, String status, int postion, MyStringCallbackWithOutParams myStringCallback) {
        Map<String, String> params = new HashMap<>();
        // Same structure as doOrRemoveMarkGreat, but the question id is sent as "quuid" and the
        // request goes to the cfa address with its own id.
        params.put("quuid", questionId);
        params.put("id", markId);
        params.put("status", status);
        addCommonParams(context, params);
        Map<String, Integer> outParams = new HashMap<>();
        // As in the non-cfa version, the list position travels in a separate map under the key
        // "postion", never mixed with the request fields.
        outParams.put("postion", postion);
        NetWorkUtils.postStringRequest(context, REQUEST_ID_CFA_DO_OR_REMOVE_MARK_GREAT, "https://mp.eduapp.example/tg/cfa/doOrRemoveMarkGreat.htm", params, outParams, myStringCallback);
    }

    public static void getStartUpImg(Context context, MyStringCallback myStringCallback) {
        // Goes through the get-request path with only the common fields.
        Map<String, String> params = new HashMap<>();
        addCommonParams(context, params);
        NetWorkUtils.getStringRequest(context, REQUEST_ID_GET_START_IMG, "https://mp.eduapp.example/tg/app/getStartUpImg.htm", params, myStringCallback);
    }

    public static void cfaAgreeProctocol(Context context, String courseId, MyStringCallback myStringCallback) {
        Map<String, String> params = new HashMap<>();
        // Sends courseId, while the non-cfa agreeProtocol sends a subjectid.
        params.put("courseId", courseId);
        addCommonParams(context, params);
        NetWorkUtils.postStringRequest(context, REQUEST_ID_CFA_SAVE_PROTOCOL, "https://mp.eduapp.example/tg/cfa/cfasaveProtocol.htm", params, myStringCallback);
    }

    public static void sendCoupon(Context context, String couponId, String phone, MyStringCallback myStringCallback) {
        Map<String, String> params = new HashMap<>();
        // couponid and the target phone are sent as given; no format check is made here.
        params.put("couponid", couponId);
        params.put("phone", phone);
        addCommonParams(context, params);
        NetWorkUtils.postStringRequest(context, REQUEST_ID_SEND_COUPON, "https://mp.eduapp.example/tg/app/giveappCoupon.htm", params, myStringCallback);
    }

    /**
     * knowledge card info
     *
     * @param context
     * @param myStringCallback
     */
    public static void getKnowLedgeCardInfo(Context context, MyStringCallback myStringCallback) {
        Map<String, String> params = new HashMap<>();
        // Shares REQUEST_ID_GET_KNOWDEGECARD_INFO with getKnowLedgeCardInfoNew, which calls a
        // different address with a page number.
        addCommonParams(context, params);
        NetWorkUtils.postStringRequest(context, REQUEST_ID_GET_KNOWDEGECARD_INFO, "https://mp.eduapp.example/tg/app/getKnowLedgeCardInfo.htm", params, myStringCallback);
    }

    /**
     * knowledge card info
     *
     * @param context
     * @param myStringCallback
     */
    public static void getKnowLedgeCardInfoNew(Context context, int pageNo, MyStringCallback myStringCallback) {
        Map<String, String> params = new HashMap<>();
        // pageNo is converted with String.valueOf, so 1 becomes "1". The id is the same as
        // getKnowLedgeCardInfo's, so only the address and the pageNo field differ between the two
        // requests.
        params.put("pageNo", String.valueOf(pageNo));
        addCommonParams(context, params);
        NetWorkUtils.postStringRequest(context, REQUEST_ID_GET_KNOWDEGECARD_INFO, "https://mp.eduapp.example/tg/app/getRecentCardInfo.htm", params, myStringCallback);
    }

    /**
     * get exam certificateinfo
     *
     * @param context
     * @param myStringCallback
     */
    public static void getExamCertificateInfo(Context context, MyStringCallback myStringCallback) {
        Map<String, String> params = new HashMap<>();
        // No own fields; only the address and id define this request.
        addCommonParams(context, params);
        NetWorkUtils.postStringRequest(context, REQUEST_ID_GET_EXAM_CERTIFICATE_INFO, "https://mp.eduapp.example/tg/app/getExamCertificateInfo.htm", params, myStringCallback);
    }

    public static void getMyOwnDataInfo(Context context, MyStringCallback myStringCallback) {
        Map<String, String> params = new HashMap<>();
        // Relies only on the common fields for identifying the account.
        addCommonParams(context, params);
        NetWorkUtils.postStringRequest(context, REQUEST_ID_GET_GET_MY_OWNDATA_INFO, "https://mp.eduapp.example/tg/app/getMyOwnDataInfo.htm", params, myStringCallback);
    }

    public static void getMyCourseClass(Context context, MyStringCallback myStringCallback) {
        Map<String, String> params = new HashMap<>();
        // Sends only the common fields, like getAllCourseClass, but with
        // REQUEST_ID_GET_ALL_COURSE_CLASS_NEW and its own address.
        addCommonParams(context, params);
        NetWorkUtils.postStringRequest(context, REQUEST_ID_GET_ALL_COURSE_CLASS_NEW, "https://mp.eduapp.example/tg/app/hasbuyquestionIndex.htm", params, myStringCallback);
    }

    /**
     * set exam
     *
     * @param context
     * @param courseId
     * @param date
     * @param hasExam
     * @param myStringCallback
     */
    public static void setExamDate(Context context, String courseId, String date, String hasExam, MyStringCallback myStringCallback) {
        Map<String, String> params = new HashMap<>();
        // The date goes under "caldate" and the flag under "hasexam", both as caller strings with
        // no parsing or validation here.
        params.put("courseId", courseId);
        params.put("caldate", date);
        params.put("hasexam", hasExam);
        addCommonParams(context, params);
        NetWorkUtils.postStringRequest(context, REQUEST_ID_SET_EXAM_DATE, "https://mp.eduapp.example/tg/app/setExamCalc.htm", params, myStringCallback);
    }

    public static void getStudyPm(Context context, String isToday, MyStringCallback myStringCallback) {
        Map<String, String> params = new HashMap<>();
        // istoday is passed through unchanged; getExamStudyPm sends no such flag.
        params.put("istoday", isToday);
        addCommonParams(context, params);
        NetWorkUtils.postStringRequest(context, REQUEST_ID_GET_STUDY_PM, "https://mp.eduapp.example/tg/app/getStudyPM.htm", params, myStringCallback);
    }

    public static void getExamStudyPm(Context context, MyStringCallback myStringCallback) {
        Map<String, String> params = new HashMap<>();
        // No own fields.
        addCommonParams(context, params);
        NetWorkUtils.postStringRequest(context, REQUEST_ID_URL_EXAM_STUDAY_PM, "https://mp.eduapp.example/tg/app/getExamStudyPM.htm", params, myStringCallback);
    }

    public static void getMyExamCalc(Context context, MyStringCallback myStringCallback) {
        Map<String, String> params = new HashMap<>();
        // No own fields; the result is tied only to the token and stored userid.
        addCommonParams(context, params);
        NetWorkUtils.postStringRequest(context, REQUEST_ID_GET_MY_EXAM_CALC, "https://mp.eduapp.example/tg/app/getMyExamCalc.htm", params, myStringCallback);
    }

    /**
     * get hd code
     *
     * @param myStringCallback
     */
    public static void getHDCode(Context context, String type, String phoneNumber, String csessionid, String sig, String yunid, String scene, MyStringCallback myStringCallback) {
        Map<String, String> params = new HashMap<>();
        // Six caller values go out unchanged; none is checked for emptiness before the request is
        // sent.
        params.put("type", type);
        params.put("phone", phoneNumber);
        params.put("csessionid", csessionid);
        params.put("sig", sig);
        params.put("scene", scene);
        params.put("nbtoken", yunid);
        addCommonParams(context, params);
        NetWorkUtils.postStringRequest(context, REQUEST_ID_GET_HD_CODE, "https://mp.eduapp.example/tg/newhdgetCode.htm", params, myStringCallback);
    }

    public static void newHDRegister(Context context, String phoneNum, String password, String code, MyStringCallback myStringCallback) {
        // The hd registration sends the code under "code" rather than the "phoneCode" key used by
        // register and newRegister.
        Map<String, String> params = new HashMap<>();
        params.put("phone", phoneNum);//phone num
        params.put("password", password);
        params.put("code", code);
        addCommonParams(context, params);
        NetWorkUtils.postStringRequest(context, REQUEST_ID_NEW_HD_REGISTE, "https://mp.eduapp.example/tg/hdregist.htm", params, myStringCallback);
    }

    public static void checkHdCode(Context context, String phoneNum, String code, MyStringCallback myStringCallback) {
        // Sends phone and code only; pwdhdCheckCode sends the same two keys with its own address
        // and id.
        Map<String, String> params = new HashMap<>();
        params.put("phone", phoneNum);//phone num
        params.put("code", code);
        addCommonParams(context, params);
        NetWorkUtils.postStringRequest(context, REQUEST_ID_HD_CHECK_CODE, "https://mp.eduapp.example/tg/hdCheckCode.htm", params, myStringCallback);
    }

    public static void getExpressInfoList(Context context, MyStringCallback myStringCallback) {
        Map<String, String> params = new HashMap<>();
        // No own fields; the common userid and token are the only account data carried.
        addCommonParams(context, params);
        NetWorkUtils.postStringRequest(context, REQUEST_ID_GET_EXPRESS_INFO_LIST_BY_USERID, "https://mp.eduapp.example/tg/getExpressInfoByUuid.htm", params, myStringCallback);
    }

    public static void getExpressDetailInfo(Context context, String expressNumber, String companyCode, MyStringCallback myStringCallback) {
        Map<String, String> params = new HashMap<>();
        // The express number and company code are both passed through unchanged.
        params.put("expressNo", expressNumber);
        params.put("companyCode", companyCode);
        addCommonParams(context, params);
        NetWorkUtils.postStringRequest(context, REQUEST_ID_GET_EXPRESS_DETAIL_INFO, "https://mp.eduapp.example/tg/getExpressDetailInfo.htm", params, myStringCallback);
    }

    public static void pwdhdCheckCode(Context context, String phoneNum, String code, MyStringCallback myStringCallback) {
        // Same two fields as checkHdCode, but tagged with REQUEST_ID_PWD_HD_CHECK_CODE.
        Map<String, String> params = new HashMap<>();
        params.put("phone", phoneNum);//phone num
        params.put("code", code);
        addCommonParams(context, params);
        NetWorkUtils.postStringRequest(context, REQUEST_ID_PWD_HD_CHECK_CODE, "https://mp.eduapp.example/tg/pwdhdCheckCode.htm", params, myStringCallback);
    }

    public static void resetOrForgetPwd(Context context, String phoneNum, String password, String code, MyStringCallback myStringCallback) {
        // Same phone, password and code keys as newHDRegister, under
        // REQUEST_ID_RESET_OR_FORGET_PWD.
        Map<String, String> params = new HashMap<>();
        params.put("phone", phoneNum);//phone num
        params.put("password", password);
        params.put("code", code);
        addCommonParams(context, params);
        NetWorkUtils.postStringRequest(context, REQUEST_ID_RESET_OR_FORGET_PWD, "https://mp.eduapp.example/tg/ResetOrForgetPwd.htm", params, myStringCallback);
    }

    /**
     * switch cfa course
     * @param context
     * @param myStringCallback
     */
    public static void getSwitchCfaCourse(Context context, MyStringCallback myStringCallback) {
        Map<String, String> params = new HashMap<>();
        // No own fields; only the address and id define the request.
        addCommonParams(context, params);
        NetWorkUtils.postStringRequest(context, REQUEST_ID_CFA_SWITCH_CFA_COURSE, "https://mp.eduapp.example/tg/cfa/switchCfaCourse.htm", params, myStringCallback);
    }

    public static void saveLastcfaCourse(Context context, String courseId, MyStringCallback myStringCallback) {
        // courseId is the only own field.
        Map<String, String> params = new HashMap<>();
        params.put("courseId", courseId);
        addCommonParams(context, params);
        NetWorkUtils.postStringRequest(context, REQUEST_ID_CFA_SAVE_LAST_CFA_COURSE, "https://mp.eduapp.example/tg/cfa/saveLastcfaCourse.htm", params, myStringCallback);
    }

    /**
     * video course feedback
     * @param context
     * @param feedVideoType
     * @param feedVideoContext
     * @param source
     * @param courseId
     * @param subjectId
     * @param chapterId
     * @param pointId
     * @param imgSelected
     * @param myStringCallback
     */
    public static void videoFeedBack(final Context context, String feedVideoType, String feedVideoContext, String source,String courseId,String subjectId,String chapterId,String pointId, List<FeedBackImgBean> imgSelected, UplodFileCallback myStringCallback) {
        HttpParams params = new HttpParams();
        // Like saveFeedBack, this upload skips addCommonParams and takes userid straight from
        // preferences, so no token or device fields are sent.
        String userId = (String) SharePreferencesUtil.getData(context, "userID", "");
        params.put("userid", userId);
        params.put("feedbackType", feedVideoType);
        params.put("feedbackContent", feedVideoContext);
        params.put("source", source);
        params.put("courseId", courseId);
        params.put("subjectId", subjectId);
        params.put("chapterId", chapterId);
        params.put("exampointId", pointId);

        if (imgSelected != null) {
            if (imgSelected.size() > 0) {
                // Removes the caller's last list entry in place before attaching files, so a list
                // of three sends fileimg1 and fileimg2 only; null or empty lists attach nothing.
                imgSelected.remove(imgSelected.size() - 1);
                for (int i = 0; i < imgSelected.size(); i++) {
                    String key = "fileimg" + (i + 1);
                    File imgFile = new File(imgSelected.get(i).getImgUrl());
                    params.put(key, imgFile);
                }
            }
        }
        NetWorkUtils.uploadFile(context, REQUEST_ID_VIDEO_FEED_BACK, "https://mp.eduapp.example/tg/uploadVideoFeedback.htm", params, myStringCallback);//upload file
    }

    /**
     * 直播反馈
     * @param context
     * @param roomId
     * @param typeFeedBack
     * @param content
     * @param source
     * @param imgSelected
     * @param myStringCallback
     */
    public static void liveFeedBack(final Context context, String roomId, String typeFeedBack, String content,String source, List<FeedBackImgBean> imgSelected, UplodFileCallback myStringCallback) {
        HttpParams params = new HttpParams();
        // Reads userid directly from preferences, as the other uploads do, and identifies the live
        // session by "roomId".
        String userId = (String) SharePreferencesUtil.getData(context, "userID", "");
        params.put("userid", userId);
        params.put("feedbackType", typeFeedBack);
        params.put("feedbackContent", content);
        params.put("source", source);
        params.put("roomId", roomId);
        if (imgSelected != null) {
            if (imgSelected.size() > 0) {
                // Applies the same in-place removal of the last entry, so the caller's list is one
                // shorter after the call whenever it started non-empty.
                imgSelected.remove(imgSelected.size() - 1);
                for (int i = 0; i < imgSelected.size(); i++) {
                    String key = "fileimg" + (i + 1);
                    File imgFile = new File(imgSelected.get(i).getImgUrl());
                    params.put(key, imgFile);
                }
            }
        }
        NetWorkUtils.uploadFile(context, REQUEST_ID_LIVE_FEED_BACK, "https://mp.eduapp.example/tg/uploadRoomFeedback.htm", params, myStringCallback);//upload file
    }

    /**
     * today list
     * @param context
     * @param myStringCallback
     */
    public static void getTodayLiveList(Context context, MyStringCallback myStringCallback) {
        Map<String, String> params = new HashMap<>();
        // No own fields.
        addCommonParams(context, params);
        NetWorkUtils.postStringRequest(context, REQUEST_ID_GET_TODAY_LIVE_LIST, "https://mp.eduapp.example/tg/app/getTodayLiveList.htm", params, myStringCallback);
    }

    public static void getCommonFileList(Context context,String deviceType, MyStringCallback myStringCallback) {
        Map<String, String> params = new HashMap<>();
        // deviceType is sent under the key "fileType".
        params.put("fileType",deviceType);
        addCommonParams(context, params);
        NetWorkUtils.postStringRequest(context, REQUEST_ID_GET_COMMOM_FILE_LIST, "https://mp.eduapp.example/tg/app/commonFileList.htm", params, myStringCallback);
    }
    /**
     * 提交联系方式
     * @param context
     * @param phoneNumber
     * @param myStringCallback
     */
    public static void submitPhoneNumber(Context context,String phoneNumber, MyStringCallback myStringCallback){
        Map<String,String> params = new HashMap<>();
        // Goes through the get-request path, with the phone as the only own field.
        params.put("phone",phoneNumber);
        addCommonParams(context, params);
        NetWorkUtils.getStringRequest(context, GET_SUBMIT_PHONE_NUMBER, "https://mp.eduapp.example/tg/cfaapp/sumbitPhone.htm", params, myStringCallback);

    }

    /**
     * 获取课程
     * @param context
     * @param myStringCallback
     */
    public static void getAllCourseAndSubjects(Context context, MyStringCallback myStringCallback){
       Map<String,String> params = new HashMap<>();
       // source is always "frm", and the request uses the get-request path.
       params.put("source","frm");
        addCommonParams(context, params);
        NetWorkUtils.getStringRequest(context, GET_ALL_COURSE_AND_SUBJECTS, "https://mp.eduapp.example/tg/cfaapp/getAllCourseAndSubjects.htm", params, myStringCallback);

    }

    /**
     * 获取视频鉴权
     */
    public static void authentication(Context context,MyStringCallback myStringCallback){
        Map<String,String> params = new HashMap<>();
        // No own fields: the access token and stored userid added by addCommonParams are the only
        // account data this request carries.
        addCommonParams(context, params);
        NetWorkUtils.postStringRequest(context, REQUEST_AUTHENTICATION, "https://mp.eduapp.example/tg/app/video/getStsVideoAuth.htm", params, myStringCallback);
    }

}
