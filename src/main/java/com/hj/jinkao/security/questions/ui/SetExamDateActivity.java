/*
 * Lets the user pick an exam course, answer a yes/no choice and choose an exam day, then saves
 * them through SetExamDatePresenter. initView draws the calendar from today, then asks the
 * presenter for the course list. showMainClass fills the picker items and restores the saved
 * course, choice and date from Myapplication, copying each into an init field. Every edit handler
 * compares the current course, choice and date with those init copies to set isChange and restyle
 * OK. After a save, setExamSuccess writes the result back into Myapplication, posts
 * SetExamDataSuccessMessage on EventBus and closes the screen.
 */
package com.hj.jinkao.security.questions.ui;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.bigkoo.pickerview.OptionsPickerView;
import com.hj.jinkao.security.Myapplication;
import com.hj.jinkao.security.R;
import com.hj.jinkao.security.base.BaseActivity;
import com.hj.jinkao.security.main.bean.ClassifyResultBean;
import com.hj.jinkao.security.questions.bean.SetExamDataSuccessMessage;
import com.hj.jinkao.security.questions.bean.SetExamDateRequestBean;
import com.hj.jinkao.security.questions.contract.SetExamDateContract;
import com.hj.jinkao.security.questions.presenter.SetExamDatePresenter;
import com.hj.jinkao.security.widgets.SimpleTriangleView;
import com.fenvera.commonlibrary.ActivityManager;
import com.fenvera.commonlibrary.utils.DisplayUtil;
import com.fenvera.commonlibrary.utils.SharePreferencesUtil;
import com.fenvera.commonlibrary.utils.TimeUtils;
import com.othershe.calendarview.bean.DateBean;
import com.othershe.calendarview.listener.OnPagerChangeListener;
import com.othershe.calendarview.listener.OnSingleChooseListener;
import com.othershe.calendarview.utils.CalendarUtil;
import com.othershe.calendarview.weiget.CalendarView;
import com.zhuge.analysis.stat.ZhugeSDK;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * 设置考试时间
 */
public class SetExamDateActivity extends BaseActivity implements SetExamDateContract.View {

    @BindView(R.id.mybar_iv_back)
    ImageView mybarIvBack;
    @BindView(R.id.ll_class)
    LinearLayout llClass;
    @BindView(R.id.cv_calendar_view)
    CalendarView cvCalendarView;
    @BindView(R.id.tv_date)
    TextView tvDate;
    @BindView(R.id.sv_last)
    SimpleTriangleView svLast;
    @BindView(R.id.sv_next)
    SimpleTriangleView svNext;
    @BindView(R.id.tv_yes)
    TextView tvYes;
    @BindView(R.id.tv_no)
    TextView tvNo;
    @BindView(R.id.tv_ok)
    TextView tvOk;
    @BindView(R.id.tv_class)
    TextView tvClass;

    OptionsPickerView pvOptions;

    /**
     * Today as year, month and day, read once when the activity is created; the calendar range,
     * the default date and the past-date check in showMainClass all use it.
     */
    private int[] cDate = CalendarUtil.getCurrentDate();

    private ClassifyResultBean.ClassifyBean mClassifyBean;
    /**
     * Course names for the picker, kept index-aligned with mClassifyBeanList, so a picker position
     * selects the bean at the same index.
     */
    private List<String> mOptionsItems = new ArrayList<>();
    private List<ClassifyResultBean.ClassifyBean> mClassifyBeanList = new ArrayList<>();

    private SetExamDatePresenter mSetExamDatePresenter;

    /**
     * Answer sent to the server as "1" (yes) or "0" (no); it stays "0" until showMainClass
     * restores a saved value or the user taps a button.
     */
    private String isYesOrNo = "0";
    private String mCourseID = "", mCourseName = "";
    private String mDate;     //选定日期

    /**
     * Position of mCourseID in the course list; it is read only when the picker is first built.
     */
    private int courseSelectedIndex = 0;

    /**
     * Baseline values as loaded in showMainClass, or today's date from initCalendar; user edits
     * never change them, so they decide isChange.
     */
    private String initIsYesOrNo = "0";
    private String initCourseID = "", initCourseName = "";
    private String initDate;     //初始日期
    private int initCourseSelectedIndex = 0;
    /**
     * Each handler sets this by comparing yes/no, course and date with their init copies.
     * setOkState() styles the OK button from it, and OK sends nothing while it is false.
     */
    private boolean isChange = false;  //判断用户有没有修改过设置值

    /**
     * Launches this screen without extras; all starting values come from Myapplication.
     */
    public static void start(Context context){
        Intent i=new Intent(context, SetExamDateActivity.class);
        context.startActivity(i);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_set_exam_date);
        setStatusBarColor(SetExamDateActivity.this, getResources().getColor(R.color.bg_navigationbar_blue));

    }

    @Override
    protected void findView() {

    }

    @Override
    protected void initView() {

        // The calendar goes first so initDate is set before the course list arrives or any handler
        // compares against it.
        initCalendar();

        initLoadingDialog("数据加中...");
        mSetExamDatePresenter = new SetExamDatePresenter(SetExamDateActivity.this, this);
        // The course list comes back through showMainClass.
        mSetExamDatePresenter.getMainClassList();

    }

    private void initCalendar() {
        // Both the shown and the enabled range start at today and end with 2100.12, the calendar
        // opens on the current month, and today is the initial single selection.
        cvCalendarView.setStartEndDate(cDate[0] + "."+cDate[1]+"."+cDate[2], "2100.12")
                .setDisableStartEndDate(cDate[0] + "."+cDate[1]+"."+cDate[2], "2100.12")
                .setInitDate(cDate[0] + "."+cDate[1])
                .setSingleDate(cDate[0] + "."+cDate[1]+"."+cDate[2])
                .init();
        tvDate.setText(cDate[0] + " / " + cDate[1]);

        // Dates are built from ints without zero padding, e.g. month 3 and day 5 give "-3-5", the
        // same form onSingleChoose uses; initDate takes the same value so an untouched screen
        // counts as unchanged.
        if(mDate == null || "".equals(mDate)){
            mDate = cDate[0] + "-"+cDate[1]+"-"+cDate[2];
            initDate = mDate;
        }
    }

    @Override
    protected void initListener() {

        cvCalendarView.setOnPagerChangeListener(new OnPagerChangeListener() {
            @Override
            public void onPagerChanged(int[] ints) {
                // Keeps the header in "year / month" form as the user pages through months.
                tvDate.setText(ints[0] + " / " + ints[1]);
            }
        });


        cvCalendarView.setOnSingleChooseListener(new OnSingleChooseListener() {
            @Override
            public void onSingleChoose(View view, DateBean dateBean) {
                if (dateBean != null) {
                    // The solar parts are ints, so this string has no zero padding.
                    mDate = dateBean.getSolar()[0] + "-" + dateBean.getSolar()[1] + "-" + dateBean.getSolar()[2];
                    String[] initDates = initDate.split("-");
                    // Re-parses initDate to drop zero padding from a value restored from the
                    // server, e.g. a month "03" becomes "3", so equals() compares against mDate in
                    // the same form.
                    initDate = Integer.valueOf(initDates[0])+"-"+Integer.valueOf(initDates[1])+"-"+Integer.valueOf(initDates[2]);
                    // Counts as changed when the date, choice or course differs from its loaded
                    // value.
                    if(!initDate.equals(mDate) || !initIsYesOrNo.equals(isYesOrNo) || !initCourseID.equals(mCourseID)){
                        isChange = true;
                    }else{
                        isChange = false;
                    }
                    setOkState();
                }
            }
        });

        llClass.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showPickerView();
            }
        });

    }

    @OnClick({R.id.mybar_iv_back, R.id.tv_ok, R.id.tv_yes,R.id.tv_no
            ,R.id.sv_last,R.id.sv_next})
    public void onClick(View view) {
        switch (view.getId()) {

            case R.id.mybar_iv_back:
                finish();
                ActivityManager.getInstance().killActivity(SetExamDateActivity.this);
                break;

            case R.id.tv_ok:
                // Without an edit the tap does nothing; a successful save is handled in
                // setExamSuccess.
                if(isChange){
                    mSetExamDatePresenter.setExamDate(mCourseID, mDate, isYesOrNo);
                }
                break;

            case R.id.tv_yes:
                // Moves the highlighted background and text colour onto yes, the same styling
                // showMainClass applies for a restored "1".
                isYesOrNo = "1";
                tvYes.setBackgroundResource(R.drawable.shape_lightyellow_lightyellow_corner);
                tvNo.setBackgroundResource(R.drawable.shape_white_corner);
                tvYes.setTextColor(getResources().getColor(R.color.btn_normal));
                tvNo.setTextColor(Color.WHITE);

                // Counts as changed when the choice, course or date differs from its loaded value.
                if(!initIsYesOrNo.equals(isYesOrNo) || !initCourseID.equals(mCourseID) || !initDate.equals(mDate)){
                    isChange = true;
                }else{
                    isChange = false;
                }
                setOkState();
                break;

            case R.id.tv_no:
                // Mirror of the yes case, matching the styling for a restored "0".
                isYesOrNo = "0";
                tvYes.setBackgroundResource(R.drawable.shape_white_corner);
                tvNo.setBackgroundResource(R.drawable.shape_lightyellow_lightyellow_corner);
                tvYes.setTextColor(Color.WHITE);
                tvNo.setTextColor(getResources().getColor(R.color.btn_normal));

                if(!initIsYesOrNo.equals(isYesOrNo) || !initCourseID.equals(mCourseID) || !initDate.equals(mDate)){
                    isChange = true;
                }else{
                    isChange = false;
                }
                setOkState();
                break;

            case R.id.sv_last:
                cvCalendarView.lastMonth();
                break;

            case R.id.sv_next:
                cvCalendarView.nextMonth();
                break;

        }
    }

    @Override
    public void setPresenter(Object presenter) {

    }

    @Override
    public void showLoadingDialog() {
        showLoading();
    }

    @Override
    public void closeLoadingDialog() {
        closeLoading();
    }

    @Override
    public void showMessage(String message) {
        showToast(message);
    }

    @Override
    public void showMainClass(List<ClassifyResultBean.ClassifyBean> classifyBeanList) {
        // A null or empty list leaves every field at its default and the picker with no items.
        if(classifyBeanList != null && classifyBeanList.size() > 0){
            mClassifyBeanList.addAll(classifyBeanList);

            Myapplication myapplication = (Myapplication) getApplication();
            // A saved course id from Myapplication takes priority; otherwise the first course
            // becomes the default and its name is shown at once.
            if(!"".equals(myapplication.bigCourseId)){
                mCourseID = myapplication.bigCourseId;
            }else{
                mCourseID = mClassifyBeanList.get(0).getCourseId();
                tvClass.setText(mClassifyBeanList.get(0).getCourseName());
                mCourseName = mClassifyBeanList.get(0).getCourseName();
                courseSelectedIndex = 0;
            }
            // Baseline taken before the user can edit, so choosing this course again reads as
            // unchanged.
            initCourseID = mCourseID;
            // Fills picker names in list order and, for the entry whose id matches mCourseID,
            // updates the label, name and picker index; if ids repeat, the last match wins.
            for(int i = 0; i < mClassifyBeanList.size(); i++){
                mOptionsItems.add(mClassifyBeanList.get(i).getCourseName());
                if(mClassifyBeanList.get(i).getCourseId().equals(mCourseID)){
                    tvClass.setText(mClassifyBeanList.get(i).getCourseName());
                    mCourseName = mClassifyBeanList.get(i).getCourseName();
                    courseSelectedIndex = i;
                }
            }

            // An empty hasExam keeps the default "0" and the default button styles; a value other
            // than "0" or "1" is stored but restyles neither button.
            if(!"".equals(myapplication.hasExam)){
                isYesOrNo = myapplication.hasExam;
                initIsYesOrNo = isYesOrNo;
                if("0".equals(isYesOrNo)){
                    tvYes.setBackgroundResource(R.drawable.shape_white_corner);
                    tvNo.setBackgroundResource(R.drawable.shape_lightyellow_lightyellow_corner);
                    tvYes.setTextColor(Color.WHITE);
                    tvNo.setTextColor(getResources().getColor(R.color.btn_normal));
                }else if("1".equals(isYesOrNo)){
                    tvYes.setBackgroundResource(R.drawable.shape_lightyellow_lightyellow_corner);
                    tvNo.setBackgroundResource(R.drawable.shape_white_corner);
                    tvYes.setTextColor(getResources().getColor(R.color.btn_normal));
                    tvNo.setTextColor(Color.WHITE);
                }
            }

            if(!"".equals(myapplication.ExamCaldate)){
                mDate = myapplication.ExamCaldate;
                // Keeps only the first 10 characters, the yyyy-MM-dd part, when the stored value
                // also carries a time.
                if(mDate.length() > 10){
                    mDate = mDate.substring(0,10);
                }
                // initDate may keep zero padding here; onSingleChoose strips it before comparing.
                initDate = mDate;
                String[] calc = mDate.split("-");
                int[] setDatas = new int[]{Integer.valueOf(calc[0]), Integer.valueOf(calc[1]), Integer.valueOf(calc[2])};
                long setData = CalendarUtil.dateToMillis(setDatas);
                // This local long shadows the field, which is why the array is reached as
                // this.cDate.
                long cDate = CalendarUtil.dateToMillis(this.cDate);
                // A saved day already in the past is not shown: the calendar jumps to today and
                // the header keeps the current month, while mDate still holds the saved day.
                if(setData < cDate){
                    cvCalendarView.toSpecifyDate(this.cDate[0],this.cDate[1], this.cDate[2]);
                }else{
                    cvCalendarView.toSpecifyDate(Integer.valueOf(calc[0]),Integer.valueOf(calc[1]), Integer.valueOf(calc[2]));
                    tvDate.setText(Integer.valueOf(calc[0]) + " / " + Integer.valueOf(calc[1])  );
                }

            }
        }
    }

    @Override
    public void setExamSuccess(SetExamDateRequestBean.ResultBean resultBean) {
        // A null result leaves the screen open and stores nothing.
        if(resultBean != null){
            Myapplication myapplication = (Myapplication) getApplication();
            myapplication.bigCourseId = resultBean.getBigcourseId();
            myapplication.hasExam = resultBean.getHasexam();
            myapplication.ExamCaldate = resultBean.getCaldate();
            // The course name comes from this screen's selection, not from the response.
            myapplication.courseName = mCourseName;

            // Today at midnight in millis, made by formatting now as a date-only string and
            // parsing it back, so the day count ignores the time of day.
            long jintian = TimeUtils.strToDate(TimeUtils.getTime(TimeUtils.getCurrentTimeInLong(), TimeUtils.DATE_FORMAT_DATE), TimeUtils.DATE_FORMAT_DATE).getTime();
            long setData = TimeUtils.strToDate(resultBean.getCaldate(), TimeUtils.DEFAULT_DATE_FORMAT).getTime();
            // Whole days from today to the exam date: 1000*3600*24 is 86,400,000 and fits in an
            // int, and integer division truncates, so 2.5 days of millis gives 2 and a past date
            // gives a negative count.
            int days = (int) ((setData - jintian) / (1000*3600*24));
            myapplication.day = ""+days;

            JSONObject eventObject2 = new JSONObject();
            try {
                eventObject2.put("考试科目",mCourseName);
                // Characters 5 and 6 of a yyyy-MM-dd date are the month digits; caldate must be at
                // least 7 characters long.
                eventObject2.put("月份",resultBean.getCaldate().substring(5,7) +"月份");
            } catch (JSONException e) {
                e.printStackTrace();
            }
            ZhugeSDK.getInstance().track(this, "设置考试日期", eventObject2);

            SharePreferencesUtil.saveData(this, "exam_tip_day", "");
            // Sends the save to EventBus subscribers before the screen closes.
            EventBus.getDefault().post(new SetExamDataSuccessMessage());
            finish();
            ActivityManager.getInstance().killActivity(SetExamDateActivity.this);
        }

    }

    private void showPickerView(){
        // The picker is built once and then reused, so its items and starting index come from the
        // first open; it needs showMainClass to have filled mOptionsItems first.
        if(pvOptions == null){
            //选项选择器
            pvOptions = new OptionsPickerView.Builder( this, new OptionsPickerView.OnOptionsSelectListener() {
                // options1 indexes both mClassifyBeanList and mOptionsItems; option2 and options3
                // are ignored because the picker has a single level.
                @Override
                public void onOptionsSelect(int options1, int option2, int options3, View v) {
                    //返回的分别是三个级别的选中位置
                    mClassifyBean = mClassifyBeanList.get(options1);
                    tvClass.setText(mOptionsItems.get(options1));
                    mCourseID = mClassifyBean.getCourseId();
                    mCourseName = mClassifyBean.getCourseName();
                    courseSelectedIndex = options1;

                    if(!initCourseID.equals(mCourseID) || !initIsYesOrNo.equals(isYesOrNo) || !initDate.equals(mDate)){
                        isChange = true;
                    }else{
                        isChange = false;
                    }
                    setOkState();
                }
            }).build();
            pvOptions.setPicker(mOptionsItems);//一级选择器
            pvOptions.setSelectOptions(courseSelectedIndex);
        }
        // Skips show() while the dialog is already up, so rapid taps do not open it twice.
        if(!pvOptions.isShowing()){
            pvOptions.show(); //弹出选择器
        }
    }

    /**
     * Blue background when there is an edit and grey when there is not; the 50dp/8dp padding is
     * set again in both branches because replacing the background can reset a view's padding.
     */
    private void setOkState(){
        if(isChange){
            tvOk.setBackgroundResource(R.drawable.button_blue_normal);
            tvOk.setPadding(DisplayUtil.dip2px(this, 50), DisplayUtil.dip2px(this, 8), DisplayUtil.dip2px(this, 50), DisplayUtil.dip2px(this, 8));
            tvOk.setTextColor(Color.WHITE);
        }else{
            tvOk.setBackgroundResource(R.drawable.button_gray_normal);
            tvOk.setPadding(DisplayUtil.dip2px(this, 50), DisplayUtil.dip2px(this, 8), DisplayUtil.dip2px(this, 50), DisplayUtil.dip2px(this, 8));
            tvOk.setTextColor(Color.WHITE);
        }
    }

}
