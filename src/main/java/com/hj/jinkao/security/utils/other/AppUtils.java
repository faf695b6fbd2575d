/*
 * Collects helpers for an Android app, almost all static. The class has no fields, so no call
 * depends on an earlier one. The login helpers read a LoginBean saved under the key "user" through
 * SharePrefUtil, and they open LoginActivity when none is stored. Most of the other helpers turn
 * epoch times into fixed-pattern or relative text in the default time zone. The rest format
 * numbers, check phone numbers and passwords, build coloured SpannableStrings, run fragment
 * transactions, request storage permission and apply a pair of inverse coordinate conversions. Two
 * members, getResourceByReflect and CalculateTheUseYaers, are instance methods and need an
 * AppUtils object.
 */
package com.hj.jinkao.security.utils.other;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.res.ColorStateList;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.wifi.WifiInfo;
import android.net.wifi.WifiManager;
import android.os.Build;
import android.os.Environment;
import android.provider.Settings;
import android.support.v4.app.ActivityCompat;
import android.support.v4.app.FragmentActivity;
import android.support.v4.content.ContextCompat;
import android.support.v4.graphics.drawable.DrawableCompat;
import android.telephony.TelephonyManager;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.util.Base64;
import android.view.View;
import android.view.ViewGroup;

import com.hj.jinkao.security.R;
import com.hj.jinkao.security.login.bean.LoginBean;
import com.hj.jinkao.security.login.ui.LoginActivity;
import com.fenvera.commonlibrary.base.BaseFragment;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.io.UnsupportedEncodingException;
import java.lang.reflect.Field;
import java.net.URLEncoder;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.text.DecimalFormat;
import java.text.NumberFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.Locale;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class AppUtils {


    /**
     * A user counts as logged in exactly when a LoginBean object is stored under "user"; no field
     * of the bean is inspected.
     */
    public static boolean checkLoginStatus(Context c) {

        LoginBean user = (LoginBean) SharePrefUtil.getObj(c, "user");

        if (user == null) {
            return false;
        } else {
            return true;
        }

    }

    /**
     * Returns the stored LoginBean, or starts LoginActivity and returns null, so callers must
     * still handle null after the login screen opens. No FLAG_ACTIVITY_NEW_TASK is added, so c is
     * expected to be an Activity context.
     */
    public static LoginBean getUser(Context c) {

        LoginBean user = (LoginBean) SharePrefUtil.getObj(c, "user");
        if (user == null) {
            c.startActivity(new Intent(c, LoginActivity.class));
            return null;
        }
        return user;
    }

    public static String getNickname(Context c) {

        LoginBean user = (LoginBean) SharePrefUtil.getObj(c, "user");

        if (user != null) {
            return null;
        } else {
            return null;
        }
    }

    public static String getHeadImg(Context c) {

        LoginBean user = (LoginBean) SharePrefUtil.getObj(c, "user");
        if (user != null) {
            return null;
        } else {
            return null;
        }
    }

    //检查登录状态，是否开启activity
    public static boolean checkAndStart(Intent i, Context c) {
        // Starts i only when checkLoginStatus finds a stored user and otherwise opens
        // LoginActivity instead; the returned flag tells the caller which of the two happened.
        boolean b = checkLoginStatus(c);
        if (b) {
            c.startActivity(i);
        } else {
            c.startActivity(new Intent(c, LoginActivity.class));

        }
        return b;
    }

    /**
     * Builds "username 回复 replayname:content" and colours both names the same blue. The second
     * span starts at username.length() + 4 because the separator " 回复 " is four characters long:
     * with username "Tom" the reply name begins at index 7.
     */
    public static SpannableString blue(String username, String content,
                                       String replayname) {
        String str = username + " 回复 " + replayname + ":" + content;
        SpannableString ss = new SpannableString(str);
        if (!TextUtils.isEmpty(username)) {
            ss.setSpan(new ForegroundColorSpan(Color.rgb(36, 168, 244)), 0, username.length(),
                    Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        }
        if (!TextUtils.isEmpty(replayname)) {
            ss.setSpan(new ForegroundColorSpan(Color.rgb(36, 168, 244)), username.length() + 4, username.length() + 4
                            + replayname.length(),
                    Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        }
        return ss;
    }

    public static SpannableString blue2(String replayname, String content) {
        String str = "回复@" + replayname + ":" + content;
        SpannableString ss = new SpannableString(str);
        if (!TextUtils.isEmpty(replayname)) {
            ss.setSpan(new ForegroundColorSpan(Color.rgb(36, 168, 244)), 2, replayname.length() + 4,
                    Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        }
        return ss;
    }

    //url编码
    public static String paramEncode(String str) {

        try {
            // URLEncoder produces form-style encoding, so spaces become '+' rather than "%20". If
            // the charset were rejected, the input is returned unchanged.
            str = URLEncoder.encode(str, "utf-8");
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        }
        return str;
    }


    /**
     * 格式化日期
     *
     * @param publish_date 待格式化日期
     * @return 格式化后的日期
     */
    public static String FormatDate(String publish_date) {

        String result = "";
        // The current year is read before the same Calendar is reset to the parsed date, so the
        // check below compares this year with the publish year.
        Calendar c = Calendar.getInstance();
        int now_year = c.get(Calendar.YEAR);

        SimpleDateFormat df = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        Date date = null;
        try {
            date = df.parse(publish_date);
        } catch (ParseException e) {
            e.printStackTrace();
        }
        c.setTime(date);
        // The "yyyy-" prefix is added only for dates outside the current year.
        if (now_year != c.get(Calendar.YEAR)) {
            result += c.get(Calendar.YEAR) + "-";
        }

        // Fields are not zero-padded: an input with month 05, day 06 and time 09:05 yields "5-6
        // 9:5", plus the year prefix when the year differs.
        result += (c.get(Calendar.MONTH) + 1) + "-" + c.get(Calendar.DAY_OF_MONTH) + " " + c.get(Calendar.HOUR_OF_DAY) + ":" + c.get(Calendar.MINUTE);


        return result;

    }


    /**
     * Returns {package name, version name, version code as text}, or null if any lookup throws, so
     * callers must check the array before indexing it.
     */
    public static String[] getAppInfo(Context c) {

        String[] s = null;

        try {

            String pkName = c.getPackageName();
            String versionName = c.getPackageManager().getPackageInfo(pkName, 0).versionName;
            int version = c.getPackageManager().getPackageInfo(pkName, 0).versionCode;

            s = new String[3];
            s[0] = pkName;
            s[1] = versionName;
            s[2] = version + "";
        } catch (Exception e) {

        }
        return s;
    }

    /**
     * 获取当前应用程序的版本号
     */
    public static int getVersionCode(Context context) {
        // -1 marks that the package lookup failed.
        int versionCode = -1;
        try {
            versionCode = context.getPackageManager().getPackageInfo(context.getPackageName(), 0).versionCode;
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
        return versionCode;
    }

    /**
     * 获取当前应用程序的版本名
     */
    public static String getVersionName(Context context) {
        String versionName = null;
        try {
            versionName = context.getPackageManager().getPackageInfo(context.getPackageName(), 0).versionName;
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
        return versionName;
    }

    /**
     * 网络是否可用
     *
     * @param context
     * @return
     */
    public static boolean isNetworkAvailable(Context context) {
        // Reports true only when an active network exists, reports itself connected and is in
        // state CONNECTED. A missing service, no active network or any exception leaves false.
        boolean result = false;
        try {
            ConnectivityManager connectivity = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
            if (connectivity != null) {
                NetworkInfo info = connectivity.getActiveNetworkInfo();
                if (info != null) {
                    if (info.isConnected()) {
                        if (info.getState() == NetworkInfo.State.CONNECTED) {
                            result = true;
                        }
                    }
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return result;
    }


    public static String getUserID(Context c) {
        LoginBean user = (LoginBean) SharePrefUtil.getObj(c, "user");
        String id = null;
        if (user != null) {
            id = SharePrefUtil.getString(c, "user", "");
        }

        return id;
    }


    //获取当前的时间
    public static String getCurrent() {
        Calendar calendar = Calendar.getInstance();
        SimpleDateFormat sdf = new SimpleDateFormat(
                "yyyy-MM-dd HH:mm:ss", Locale.SIMPLIFIED_CHINESE);
        return sdf.format(calendar.getTime());

    }

    public static String getDataFormat(long time) {

        // Takes epoch milliseconds; like the other pattern formatters here, it builds a fresh
        // SimpleDateFormat per call and uses the default time zone.
        Date d = new Date(time);
        SimpleDateFormat sdf = new SimpleDateFormat(
                "yyyy-MM-dd HH:mm:ss", Locale.SIMPLIFIED_CHINESE);
        return sdf.format(d);
    }

    public static String formatOnlyDay(long time) {

        Date d = new Date(time);
        SimpleDateFormat sdf = new SimpleDateFormat(
                "yyyy-MM-dd", Locale.SIMPLIFIED_CHINESE);
        return sdf.format(d);
    }

    /**
     * 转日期
     *
     * @param unixTime
     */
    public static String unixFormatDay(long unixTime) {
        // Takes seconds, not milliseconds: the value is multiplied by 1000 before building the
        // Date, so unixTime 1 means one second after the epoch.
        return new SimpleDateFormat("yyyy-MM-dd").format(new Date(unixTime * 1000));
    }

    //获取天数
    public static String getTimeDay(long time1, long time2) {
        // Despite its name, second holds a millisecond difference. The chained divisions truncate
        // toward zero to whole days: 129,600,000 ms (36 hours) gives "1", and the same span
        // reversed gives "-1".
        long second = (time2 - time1);
        long day = second / 1000 / 3600 / 24;

        return String.valueOf(day);
    }

    //获取当前的时间
    public static String getCurrentTime() {
        Calendar calendar = Calendar.getInstance();
        // The pattern starts with a space, so the result carries a leading blank before the hour.
        SimpleDateFormat sdf = new SimpleDateFormat(
                " HH:mm:ss", Locale.SIMPLIFIED_CHINESE);
        return sdf.format(calendar.getTime());

    }

    //获取当前的日期
    public static String getCurrentDate() {
        Calendar calendar = Calendar.getInstance();
        SimpleDateFormat sdf = new SimpleDateFormat(
                "yyyy-MM-dd", Locale.SIMPLIFIED_CHINESE);
        return sdf.format(calendar.getTime());

    }

    //获取当前的日期
    public static String getTodayDate() {
        Calendar calendar = Calendar.getInstance();
        SimpleDateFormat sdf = new SimpleDateFormat(
                "yyyyMMdd", Locale.SIMPLIFIED_CHINESE);
        return sdf.format(calendar.getTime());

    }

    //热门动态
    public static String getPopualrDate(long time) {
        Date d = new Date(time);
        SimpleDateFormat sdf = new SimpleDateFormat(
                "MM-dd  HH: mm", Locale.SIMPLIFIED_CHINESE);

        return sdf.format(d.getTime());
    }


    //获取明天
    public static String getTomorrow() {
        Calendar calendar = Calendar.getInstance();
        Date date = new Date();
        calendar.setTime(date);
        // Adding one to DAY_OF_MONTH rolls over month and year ends, so the last day of a month
        // yields the first day of the next.
        calendar.add(Calendar.DAY_OF_MONTH, 1);
        date = calendar.getTime();
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd", Locale.SIMPLIFIED_CHINESE);

        return sdf.format(date);
    }


    /***
     * 判断是否是今天;
     *
     * @return
     */

    public static boolean isToday(long time) {
        // Compares two eight-digit yyyyMMdd strings, so any time on the current calendar day in
        // the default time zone counts as today, whatever the hour.
        SimpleDateFormat sdf = new SimpleDateFormat("yyyyMMdd", Locale.SIMPLIFIED_CHINESE);
        Calendar calendar = Calendar.getInstance();
        Date serverDate = new Date(time);
        String serverDateTime = sdf.format(serverDate);
        String today = sdf.format(calendar.getTime());

        return today.equals(serverDateTime);
    }

    /**
     * 把传来的时间戳（秒）转为日期
     */

    public static String getSignTime(String timestamp) {

        // Appending "000" to the text turns seconds into milliseconds. Text that is not a number
        // makes Long.valueOf throw NumberFormatException.
        Long timeLone = Long.valueOf(timestamp + "000");
        Date d = new Date(timeLone);
        SimpleDateFormat sdf = new SimpleDateFormat("yyyyMMdd", Locale.SIMPLIFIED_CHINESE);
        return sdf.format(d);

    }

    /**
     * 把传来的时间戳转为日期
     */

    public static String getOnlyDay(long date) {

        Date d = new Date(date);
        SimpleDateFormat sdf = new SimpleDateFormat("yyyyMMdd", Locale.SIMPLIFIED_CHINESE);
        return sdf.format(d);

    }

    //obd时间格式化
    public static String formatObdTime(Date targetDate) {
        SimpleDateFormat dateFormat = new SimpleDateFormat(
                "yyyy-MM-dd", Locale.SIMPLIFIED_CHINESE);
        String dateObd = dateFormat.format(targetDate);
        return dateObd;
    }

    /**
     * 格式化为"yyyy年MM月dd日"
     */

    public static String getActivitiesUserTime(long time) {
        Date d = new Date(time);
        SimpleDateFormat sdf = new SimpleDateFormat(
                "yyyy年MM月dd日", Locale.SIMPLIFIED_CHINESE);

        return sdf.format(d);
    }

    /**
     * 格式化为"yyyy年MM月dd日  HH:mm"
     */

    public static String getActivitiesUserListTime(long time) {
        Date d = new Date(time);
        SimpleDateFormat sdf = new SimpleDateFormat(
                "yyyy年MM月dd日  HH:mm", Locale.SIMPLIFIED_CHINESE);

        return sdf.format(d);
    }

    /**
     * 考证动态的时间
     *
     * @param time
     * @return
     */
    public static String getExamDynamicTime(long time) {
        Date d = new Date(time);
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm", Locale.SIMPLIFIED_CHINESE);

        return sdf.format(d);
    }

    /**
     * 获取月和日
     *
     * @param time
     * @return
     */

    public static String getOnlyMonthDay(long time) {
        Date d = new Date(time);
        // The output is month, the literal "月/", then day, for example "03月/07".
        SimpleDateFormat sdf = new SimpleDateFormat("MM月/dd", Locale.SIMPLIFIED_CHINESE);
        return sdf.format(d);
    }

    /***
     * 获取搜索的圈子日期
     *
     * @param time
     * @return
     */

    public static String getSearchCircleTime(long time) {
        Date d = new Date(time);
        SimpleDateFormat sdf = new SimpleDateFormat("MM-dd", Locale.SIMPLIFIED_CHINESE);
        return sdf.format(d);
    }


    /**
     * 获取混合ID：由本机的IMEI号,本机的mac地址,以及本机的androidID组成.结果MD5；
     *
     * @param context
     */
    public static String getMixID(Context context) {
        // Concatenates the telephony device id, the Wi-Fi MAC text and ANDROID_ID, then MD5-hashes
        // the result into 32 upper-case hex digits. The value stays the same only while all three
        // inputs do.
        final TelephonyManager tm = (TelephonyManager) context.getSystemService(
                Context.TELEPHONY_SERVICE);
        final String tmDevice;
        tmDevice = tm.getDeviceId();

        WifiManager wifi = (WifiManager) context.getSystemService(Context.WIFI_SERVICE);
        WifiInfo info = wifi.getConnectionInfo();
        final String tmWLan = info.getMacAddress();

        final String androidId = Settings.Secure.getString(context.getContentResolver(),
                Settings.Secure.ANDROID_ID);

        // String concatenation turns any null part into the text "null", which is then hashed like
        // any other text.
        String m_szLongID = tmDevice + tmWLan + androidId;
        MessageDigest m = null;
        try {
            m = MessageDigest.getInstance("MD5");

        } catch (NoSuchAlgorithmException e) {
            e.printStackTrace();
        }
        m.update(m_szLongID.getBytes(), 0, m_szLongID.length());
        byte p_md5Data[] = m.digest();
        String m_szUniqueID = "";
        // Each digest byte is masked to 0..255 and left-padded to two hex digits, so 0x0A becomes
        // "0a" rather than "a"; the 16 MD5 bytes give 32 characters.
        for (int i = 0; i < p_md5Data.length; i++) {
            int b = (0xFF & p_md5Data[i]);
            if (b <= 0xF) m_szUniqueID += "0";
            m_szUniqueID += Integer.toHexString(b);
        }
        return m_szUniqueID.toUpperCase();
    }

    /**
     * /////////////////////////栈管理//////////////////////.
     *
     * @param a             activity fragment使用getActivity
     * @param R_it_content  填充的布局id
     * @param baseFragement 实例化的类
     */
    public static void addBackStack(FragmentActivity a, int R_it_content, BaseFragment baseFragement) {

        // Replaces whatever fragment sits in container R_it_content and records the transaction,
        // so popBackStack or the Back key restores the previous fragment. commitAllowingStateLoss
        // lets this run after the activity state is saved, but the change is then lost if the
        // activity is recreated.
        a.getSupportFragmentManager().beginTransaction().replace(R_it_content, baseFragement).addToBackStack(null).commitAllowingStateLoss();
    }

    public static void popBackStack(FragmentActivity a) {
        // The pop is asynchronous; the fragment change is applied on a later pass of the main
        // thread.
        a.getSupportFragmentManager().popBackStack();
    }

    /**
     * 判断sdcard是否被挂载
     */
    public static boolean hasSdcard() {
        String state = Environment.getExternalStorageState();
        // Only MEDIA_MOUNTED counts, so storage mounted read-only returns false.
        if (state.equals(Environment.MEDIA_MOUNTED)) {
            return true;
        } else {
            return false;
        }
    }

    /**
     * 金额格式化，千位分隔并保留两位小数
     */

    public static String formatMoney(Double i) {
        String s = null;
        // 1234567.891 gives "1,234,567.89" and 0.5 gives "0.50". DecimalFormat rounds HALF_EVEN by
        // default, and the grouping and decimal symbols follow the default locale.
        NumberFormat nf = new DecimalFormat("#,##0.00");
        s = nf.format(i);
        return s;
    }


    /**
     * 保留两位小数
     */

    public static String formatPoint(Double i) {
        String s = null;
        // Always shows two decimals with no grouping: 3 gives "3.00" and 1234.5 gives "1234.50".
        DecimalFormat df = new DecimalFormat("0.00");
        s = df.format(i);
        return s;
    }

    /**
     * 判断手机号码是否合法
     *
     * @param phoneNumber 手机号
     */

    public static boolean isCorrectPhone(String phoneNumber) {


        // Only a leading "1" and a length of 11 are checked, so any other characters pass. A null
        // number throws NullPointerException.
        if (phoneNumber.startsWith("1") && phoneNumber.length() == 11) {

            return true;
        }

        return false;
    }


    /**
     * 密码是否合法：大小写字母+数字，8到20位.
     *
     * @param s 密码
     */

    public static boolean isStandardPassword(String s) {

        // The three lookaheads demand at least one upper-case letter, one lower-case letter and
        // one digit anywhere. The ".{8,20}" part then accepts any characters, symbols included,
        // for a total length of 8 to 20. "Abcdefg1" matches; "abcdefg1" fails for lack of a
        // capital.
        String checkPassword = "^(?:(?=.*[A-Z])(?=.*[a-z])(?=.*[0-9])).{8,20}$";

        Pattern p = Pattern.compile(checkPassword);

        Matcher m = p.matcher(s);

        return m.matches();
    }


    /**
     * 开启登录界面.
     *
     * @param c
     */
    public static void startLogin(Context c) {
        c.startActivity(new Intent(c, LoginActivity.class));
    }


    /**
     * 保留两位小数
     *
     * @param num 需要格式化的数值
     */
    public static String doubleFormat(double num) {
        // Groups thousands and keeps at most two decimals, dropping trailing zeros. 1234.567 gives
        // "1,234.57" and 3.0 gives "3". Because the pattern has no required integer digit, 0.5
        // gives ".5".
        DecimalFormat decimalFormat = new DecimalFormat(",###.##");
        return decimalFormat.format(num);
    }


    /**
     * 动态申请读写SD卡权限
     *
     * @param context
     * @return
     */
    public static boolean writePermission(Activity context, int code) {
        // Returns true only when write permission is already granted, or when the SDK level is
        // below 16. Otherwise it starts the request and returns false, and the user's answer
        // arrives later in onRequestPermissionsResult with the given code.
        boolean isOpen = false;
        int currentVersion = Build.VERSION.SDK_INT;
        if (currentVersion >= 16) {
            int readStoragePermissionCheck = ContextCompat.checkSelfPermission(context,
                    Manifest.permission.WRITE_EXTERNAL_STORAGE);
            if (readStoragePermissionCheck != PackageManager.PERMISSION_GRANTED) {
                ActivityCompat.requestPermissions(context, new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE},
                        code);
            } else {
                isOpen = true;
            }
        } else {
            isOpen = true;
        }
        return isOpen;
    }

    //将bitmap转为base64
    public static String bitmapBase64(Bitmap bit) {

        String result = "";
        ByteArrayOutputStream bos = new ByteArrayOutputStream();
        // Compresses as JPEG at quality 40, then encodes with Base64.DEFAULT, which wraps the
        // output with line breaks.
        bit.compress(Bitmap.CompressFormat.JPEG, 40, bos);

        result = Base64.encodeToString(bos.toByteArray(), Base64.DEFAULT);

        return result;

    }

    //格式化时间
    public static String formatFriendly(long timestamp) {

        long MIN_MS = 60 * 1000;
        long HOUR_MS = 60 * MIN_MS;
        long DAY_MS = 24 * HOUR_MS;
        long MONTH_MS = 30 * DAY_MS;
        long YEAR_MS = 12 * MONTH_MS;
        String suffix = "前";

        // The timestamp is in seconds, hence the multiplication by 1000. Months are fixed at 30
        // days and years at 360.
        long diff = System.currentTimeMillis() - (timestamp * 1000);
        long r = 0;


        String result = "";
        // The boundaries are strict: exactly 60,000 ms still gives "刚刚", 90 minutes gives "1个小时前"
        // and 45 days gives "1个月前". A future timestamp makes diff negative and also gives "刚刚".
        if (diff > YEAR_MS) {
            r = diff / YEAR_MS;
            result = r + "年" + suffix;
        } else if (diff > MONTH_MS) {
            r = diff / MONTH_MS;
            result = r + "个月" + suffix;
        } else if (diff > DAY_MS) {

            r = diff / DAY_MS;
            result = r + "天" + suffix;
        } else if (diff > HOUR_MS) {
            r = diff / HOUR_MS;
            result = r + "个小时" + suffix;
        } else if (diff > MIN_MS) {
            r = diff / MIN_MS;
            result = r + "分钟" + suffix;
        } else {
            result = "刚刚";
        }
        return result;
    }

    /*回复时间*/
    public static String formatReplyTime(long timestamp) {

        long MIN_MS = 60 * 1000;
        long HOUR_MS = 60 * MIN_MS;
        long DAY_MS = 24 * HOUR_MS;
        long MONTH_MS = 30 * DAY_MS;
        long YEAR_MS = 12 * MONTH_MS;
        String suffix = "前";

        // Unlike formatFriendly, this takes milliseconds.
        long diff = System.currentTimeMillis() - timestamp;
        long r = 0;


        String result = "";
        // Anything older than 30 days shows as yyyy-MM-dd, anything older than a day uses the
        // getPopualrDate pattern, and shorter spans become whole hours or minutes with the suffix.
        if (diff > MONTH_MS) {
            result = formatOnlyDay(timestamp);
        } else if (diff > DAY_MS) {
            result = getPopualrDate(timestamp);
        } else if (diff > HOUR_MS) {
            r = diff / HOUR_MS;
            result = r + "小时" + suffix;
        } else if (diff > MIN_MS) {
            r = diff / MIN_MS;
            result = r + "分钟" + suffix;
        } else {

            result = diff > MIN_MS ? "刚刚" : "刚刚";
        }
        return result;
    }

    //格式化时间
    public static String formatSearchTime(long timestamp) {

        long MIN_MS = 60 * 1000;
        long HOUR_MS = 60 * MIN_MS;
        long DAY_MS = 24 * HOUR_MS;
        long MONTH_MS = 30 * DAY_MS;
        long YEAR_MS = 12 * MONTH_MS;
        String suffix = "前";
        // Takes milliseconds. Every span over one day goes to formatOnlyDay, so the year, month
        // and day branches produce the same yyyy-MM-dd text.
        long diff = System.currentTimeMillis() - timestamp;
        long r = 0;
        String result = "";
        if (diff > YEAR_MS) {

            result = formatOnlyDay(timestamp);
        } else if (diff > MONTH_MS) {

            result = formatOnlyDay(timestamp);
        } else if (diff > DAY_MS) {


            result = formatOnlyDay(timestamp);
        } else if (diff > HOUR_MS) {
            r = diff / HOUR_MS;
            result = r + "小时" + suffix;
        } else if (diff > MIN_MS) {
            r = diff / MIN_MS;
            result = r + "分钟" + suffix;
        } else {

            result = diff > MIN_MS ? "刚刚" : "刚刚";
        }
        return result;
    }


    /**
     * 设置view的margin
     *
     * @param v 需要设置的view
     * @param l left
     * @param t top
     * @param r right
     * @param b bottom
     */
    public static void setMargins(View v, int l, int t, int r, int b) {
        // Acts only when the layout params support margins and otherwise does nothing. The values
        // are used as pixels exactly as passed.
        if (v.getLayoutParams() instanceof ViewGroup.MarginLayoutParams) {
            ViewGroup.MarginLayoutParams p = (ViewGroup.MarginLayoutParams) v.getLayoutParams();
            p.setMargins(l, t, r, b);
            v.requestLayout();
        }
    }


    //去除字符串前后的空格
    public static String removeTrim(String str) {
        String realStr = "";
        if (str != null && !"".equals(str)) {
            // Strips leading and trailing runs of whitespace and of U+3000, the full-width space,
            // which "\\s" alone does not match. Null or empty input returns an empty string.
            realStr = str.replaceAll("^[\u3000\\s]*", "").replaceAll("[\u3000\\s]*$", "");
        }
        return realStr;
    }

    //去除所有的空格
    public static String removeAllBlank(String str) {
        String realStr = "";
        if (str != null && !"".equals(str)) {
            // Removes every whitespace character and every U+3000 anywhere in the string, not just
            // at the ends.
            realStr = str.replaceAll("[\u3000\\s]*", "");
        }
        return realStr;
    }

    /**
     * 从输入流中获取数据
     *
     * @param inStream 输入流
     * @return
     * @throws Exception
     */
    public static byte[] readStream(InputStream inStream) throws Exception {
        ByteArrayOutputStream outStream = new ByteArrayOutputStream();
        byte[] buffer = new byte[1024];
        int len = 0;
        // Reads in 1 KB chunks until read returns -1.
        while ((len = inStream.read(buffer)) != -1) {
            outStream.write(buffer, 0, len);
        }
        outStream.close();
        // The input stream is closed here, so callers must not use it afterwards.
        inStream.close();
        return outStream.toByteArray();
    }


    //考证动态高亮显示指定文本
    public static SpannableString setExamDynamicHighLight(String content, int color) {
        //需要返回的值
        SpannableString sp = new SpannableString(content);
        ForegroundColorSpan colorSpan;
        colorSpan = new ForegroundColorSpan(color);
        // Colours the whole content; color is a packed ARGB value, not a resource id.
        sp.setSpan(colorSpan, 0, content.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);

        return sp;

    }

    //高亮显示指定文本
    public static SpannableString setTextHighLight(String searchWord, String sourceString,Context c) {
        //需要返回的值
        SpannableString sp = new SpannableString(sourceString);
        ForegroundColorSpan colorSpan;
        //处理searchWord为空的状态
        if (TextUtils.isEmpty(searchWord)) {

            //都置为红色
            colorSpan = new ForegroundColorSpan(ContextCompat.getColor(c, R.color.float_red));
            // With an empty searchWord, the whole text is coloured float_red.
            sp.setSpan(colorSpan, 0, sourceString.length(), Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
        } else if (sourceString.contains(searchWord)) {//处理子字符串存在且不为空的情况

            int index = sourceString.indexOf(searchWord);

            // Marks every occurrence, overlapping ones included, because the next search starts
            // one past the previous match: "aa" in "aaa" marks 0–2 and 1–3.
            while (index != -1) {

                colorSpan = new ForegroundColorSpan(ContextCompat.getColor(c, R.color.color_agree));
                sp.setSpan(colorSpan, index, index + searchWord.length(), Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
                //然后在找下一个
                index = sourceString.indexOf(searchWord, index + 1);
            }

        }

        return sp;

    }

    //遍历提及的文本，目前不添加任何样式
    public static SpannableString setTextHighLight(String sourceString, List<String> searchList,Context c, boolean canClickHt) {
        //需要返回的值
        SpannableString sp = new SpannableString(sourceString);

        for (String ht : searchList) {//若有多个提及话题
            if (sourceString.contains(ht)) {
                int index = sourceString.indexOf(ht);
                while (index != -1) {
                    //然后在找下一个
                    index = sourceString.indexOf(ht, index + 1);
                }

            }
        }
        return sp;
    }

    public static String timeParse(Long duration) {
        String time = "";

        int minute = 0;
        int hour = 0;
        // Treats duration as seconds and shows hours only when they are nonzero: 59 gives "00:59"
        // and 3725 gives "01:02:05".
        int second = duration.intValue();
        if (second >= 60) {
            minute = second / 60;         //取整
            second = second % 60;         //取余
        }
        if (minute >= 60) {
            hour = minute / 60;
            minute = minute % 60;
        }

        if (hour != 0) {
            if (hour < 10) {
                time += "0";
            }
            time += hour + ":";
        }

        if (minute < 10) {
            time += "0";
        }

        time += minute + ":";

        if (second < 10) {
            time += "0";
        }
        time += second;
        return time;

    }


    /**
     * Same steps as timeParse, so both give identical text for every input.
     */
    public static String timeParseText(Long duration) {

        String time = "";

        int minute = 0;
        int hour = 0;
        int second = duration.intValue();
        if (second >= 60) {
            minute = second / 60;         //取整
            second = second % 60;         //取余
        }
        if (minute >= 60) {
            hour = minute / 60;
            minute = minute % 60;
        }

        if (hour != 0) {
            if (hour < 10) {
                time += "0";
            }
            time += hour + ":";
        }

        if (minute < 10) {
            time += "0";
        }

        time += minute + ":";

        if (second < 10) {
            time += "0";
        }
        time += second;
        return time;
    }

    /**
     * 根据名称获取drawable资源ID
     *
     * @param context   Context
     * @param ResString String
     * @return int
     */
    public static int getResource(Context context, String ResString) {

        Context ctx = context.getApplicationContext();
        String pkgName = ctx.getPackageName();

        // Looks up a drawable by its resource name in the app's own package; getIdentifier returns
        // 0 when no drawable has that name.
        int resId = ctx.getResources().getIdentifier(ResString, "drawable", pkgName);

        return resId;
    }

    /**
     * Reads the static int field of R.drawable named imageName. If no such field exists or reading
     * it fails, the launcher icon id from R.mipmap is returned. Field.getInt ignores its argument
     * for a static field.
     */
    public int getResourceByReflect(String imageName) {
        Class<R.drawable> c = R.drawable.class;
        int r_id = R.mipmap.ic_launcher;
        Field field;
        try {
            field = c.getField(imageName);
            r_id = field.getInt(field.getName());
        } catch (Exception e) {
        }
        return r_id;
    }

    //功能：改变drawable的颜色
    public static Drawable tintDrawable(Drawable resDrawable, ColorStateList colorStateList) {
        // DrawableCompat.wrap may return a different object from resDrawable, and the tint goes on
        // that object, so callers must use the returned drawable.
        Drawable wrappedDrawable = DrawableCompat.wrap(resDrawable);
        DrawableCompat.setTintList(wrappedDrawable, colorStateList);
        return wrappedDrawable;
    }


    /**
     * 高德坐标转化成百度坐标
     */
    public static double[] gaoDeToBaidu(double gd_lon, double gd_lat) {
        // Works in polar form: the radius z and angle theta get small sine and cosine offsets, are
        // turned back into x and y, and then shifted by fixed amounts. Index 0 derives from gd_lon
        // and index 1 from gd_lat.
        double[] bd_lat_lon = new double[2];
        double PI = 3.14159265358979324 * 3000.0 / 180.0;
        double x = gd_lon, y = gd_lat;
        double z = Math.sqrt(x * x + y * y) + 0.00002 * Math.sin(y * PI);
        double theta = Math.atan2(y, x) + 0.000003 * Math.cos(x * PI);
        bd_lat_lon[0] = z * Math.cos(theta) + 0.0065;
        bd_lat_lon[1] = z * Math.sin(theta) + 0.006;
        return bd_lat_lon;
    }

    /**
     * Reverses gaoDeToBaidu by first removing the fixed shift and then subtracting the polar
     * offsets. The parameters come latitude first, yet index 0 still holds the longitude-axis
     * result and index 1 the latitude one.
     */
    public static double[] bdToGaoDe(double bd_lat, double bd_lon) {
        double[] gd_lat_lon = new double[2];
        double PI = 3.14159265358979324 * 3000.0 / 180.0;
        double x = bd_lon - 0.0065, y = bd_lat - 0.006;
        double z = Math.sqrt(x * x + y * y) - 0.00002 * Math.sin(y * PI);
        double theta = Math.atan2(y, x) - 0.000003 * Math.cos(x * PI);
        gd_lat_lon[0] = z * Math.cos(theta);
        gd_lat_lon[1] = z * Math.sin(theta);
        return gd_lat_lon;
    }

    /**
     * 获取传入日期day1与day2的差值
     * <p>
     * stype的值，1：月份运算，格式"yyyy-MM"；2：年份运算；否则就是天，格式"yyyy-MM-dd"
     */
    public static int compareDate(String day1, String day2, int stype) {
        String[] s = {"天", "月", "年"};
        String myFormatString = "yyyy-MM";
        SimpleDateFormat df = null;
        int n = 0;

        //根据传入的参数格式按需求格式化输出
        myFormatString = stype == 1 ? "yyyy-MM" : "yyyy-MM-dd";
        // Both strings are parsed with "yyyy-MM" when stype is 1 and with "yyyy-MM-dd" otherwise,
        // including for stype 2.
        df = new SimpleDateFormat(myFormatString);

        Calendar c1 = Calendar.getInstance();
        Calendar c2 = Calendar.getInstance();
        try {
            c1.setTime(df.parse(day1));
            c2.setTime(df.parse(day2));
        } catch (Exception e) {
            System.out.println("wrong occured");
        }

        // Steps c1 forward one month or one day until it passes c2, counting the steps, then
        // subtracts one. Two dates two days apart loop three times and yield 2. If day1 is already
        // after day2, the loop never runs and the result is -1.
        while (!c1.after(c2)) {
            n++;
            if (stype == 1) {
                c1.add(Calendar.MONTH, 1);// 比较月份，月份+1
            } else {
                c1.add(Calendar.DATE, 1);// 比较天数，日期+1
            }
        }

        n = n - 1;
        if (stype == 2) {
            // Years are days divided by 365 with integer division, so leap days make the result
            // approximate and -1 becomes 0.
            n = n / 365;
        }

        // The unit label is chosen by stype: 1 picks "月", 2 picks "年" and any other value picks
        // "天".
        System.out.println(day1 + " -- " + day2 + " 相差多少" + s[stype == 1 || stype == 2 ? stype : 0] + ":" + n);
        return n;
    }


    //根据报名日期与当前日期计算并打印使用年限
    public void CalculateTheUseYaers(String signDate, String nowDate) {
        // Prints the year, month and day differences and a whole-year figure, and returns nothing.
        SimpleDateFormat myFormatter = new SimpleDateFormat("yyyy-MM-dd");
        // 日期格式
        // 计算年限、月限、天数差
        Calendar c1 = Calendar.getInstance();
        Calendar c2 = Calendar.getInstance();
        try {
            c1.setTime(myFormatter.parse(signDate));// 报名时间
            c2.setTime(myFormatter.parse(nowDate));// 填写时的时间
        } catch (ParseException e) {
            e.printStackTrace();
        }

        // Each field is subtracted separately, so the parts can be negative: month 3 to month 1 of
        // the next year gives y=1, m=-2 and my=10.
        int y = (c2.get(Calendar.YEAR) - c1.get(Calendar.YEAR));// 计算年份之差
        int m = c2.get(Calendar.MONTH) - c1.get(Calendar.MONTH);// 计算月份之差
        int d = c2.get(Calendar.DAY_OF_MONTH) - c1.get(Calendar.DAY_OF_MONTH);// 计算日期之差

        int my = y * 12 + m;

        System.out.println("年度差：" + y);
        System.out.println("月度差：" + m);
        System.out.println("天数差：" + d);

        System.out.println("共相差月份：" + my);

        //同一年:
        if (y == 0) {
            // Within one calendar year my is at most 11, so every branch here prints 0.
            if (my < 11) {
                System.out.println("使用年限为0");
            }
            if (my == 11) {
                if (d < 0) {
                    System.out.println("使用年限为0");
                }
                if (d >= 0) {
                    System.out.println("使用年限为0");
                }
            }
        }


        // One full year needs at least 12 elapsed months and, at exactly 12, a day of month at or
        // past the start. Month 5 day 10 to month 5 day 9 of the next year gives my=12 and d=-1,
        // so it prints 0.
        if (y == 1) {
            if (my < 12) {
                System.out.println("使用年限为0");
            }
            if (my == 12) {
                if (d < 0) {
                    System.out.println("使用年限为0");
                }
                if (d >= 0) {
                    System.out.println("使用年限为1");
                }
            }
            if (my > 12) {
                System.out.println("使用年限为1");
            }
        }


        // One year is subtracted while the start month, or within the same month the start day,
        // has not yet been reached: y=3, m=0, d=-1 prints 2.
        if (y >= 2) {
            if (m < 0) {
                System.out.println("使用年限为：" + (y - 1));
            }
            if (m == 0) {
                if (d < 0) {
                    System.out.println("使用年限为：" + (y - 1));
                }
                if (d >= 0) {
                    System.out.println("使用年限为：" + (y));
                }
            }
            if (m > 0) {
                System.out.println("使用年限为：" + (y));
            }
        }

    }


}
