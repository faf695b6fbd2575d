/*
 * Shows one course classification: its title bar and a recommendation list fragment keyed by the
 * classification's course code. start packs the chosen ClassifyBean into the launching Intent
 * under the key "classifyBean", and onCreate reads it back under that same key into mClassify
 * before setting the layout. initView then titles the bar from mClassify and adds the
 * recommendation fragment. A second frame, for a course list, is sized and filled by
 * addCourseListFragment.
 */
package com.hj.jinkao.security.main.ui;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.FragmentManager;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.hj.jinkao.security.R;
import com.hj.jinkao.security.base.BaseActivity;
import com.hj.jinkao.security.main.bean.ClassifyResultBean;
import com.fenvera.commonlibrary.ActivityManager;
import com.fenvera.commonlibrary.utils.DisplayUtil;
import com.fenvera.commonlibrary.utils.ScreenUtils;

public class ClassifyDetailActivity extends BaseActivity {


    @BindView(R.id.mybar_iv_back)
    ImageView mybarIvBack;
    @BindView(R.id.mybar_tv_title)
    TextView mybarTvTitle;
    @BindView(R.id.fl_cousult_list)
    FrameLayout flCousultList;
    @BindView(R.id.fl_course_list)
    FrameLayout flCourseList;

    private CourseListFragment courseListFragment;
    private RecommendListFragment recommendListFragment;

    public static final String CLASSIFY="classify";

    private ClassifyResultBean.ClassifyBean mClassify;

    /**
     * The bean travels as a Serializable, so the key here must match the one onCreate reads back.
     */
    public static void start(Context context,ClassifyResultBean.ClassifyBean classifyBean){
        Intent intent = new Intent(context, ClassifyDetailActivity.class);
        Bundle bundle = new Bundle();
        bundle.putSerializable("classifyBean",classifyBean);
        intent.putExtras(bundle);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // mClassify stays null when the extra is absent.
        if (getIntent()!=null){
            mClassify= (ClassifyResultBean.ClassifyBean) getIntent().getSerializableExtra("classifyBean");
        }
        setContentView(R.layout.activity_classify_detail);

    }

    @Override
    protected void findView() {

    }

    @Override
    protected void initView() {
        initBar();
        addRecommendFragment();
    }

    private void initBar() {
        String titleName="";
        // Without a classification, the title falls back to a fixed string instead of a course
        // short name.
        if (mClassify!=null){
            titleName=mClassify.getCourseShortName();
        }else {
            titleName="考试咨询";
        }
        mybarTvTitle.setText(titleName);
        mybarIvBack.setVisibility(View.VISIBLE);
    }

    @Override
    protected void initListener() {

    }


    @OnClick({R.id.mybar_iv_back})
    public void OnClick(View view) {
        switch (view.getId()) {
            case R.id.mybar_iv_back:
                finish();
                ActivityManager.getInstance().killActivity(this);
                break;
        }
    }

    private void addCourseListFragment(){
        // The course list frame's height is derived from a grid image width. For a width of 150,
        // imgHeight is (int)(150 * 0.63) = 94 and flHeight is (94 + 35) * 2 = 258. dip2px then
        // turns those 258 dp into pixels for the frame's LayoutParams.
        int imgWidht = ScreenUtils.getGridImgWidht(this, 5, 40, 2);
        int imgHeight = (int) (imgWidht * 0.63);
        int flHeight=(imgHeight + 35 )* 2;
        int showHeight = DisplayUtil.dip2px(this,flHeight);
        flCourseList.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT,showHeight));


        FragmentManager fragmentManager=getSupportFragmentManager();
        // The fragment is created and added only on the first call; later calls just show the
        // existing instance, so the frame never receives a second copy.
        if (courseListFragment==null){
            courseListFragment=CourseListFragment.newInstance("2",2,"" + mClassify.getId());
            fragmentManager.beginTransaction().add(R.id.fl_course_list,courseListFragment).commit();
        }else {
            fragmentManager.beginTransaction().show(courseListFragment).commit();
        }
    }


    private void addRecommendFragment(){
        FragmentManager fragmentManager=getSupportFragmentManager();
        if (recommendListFragment==null){
            // Uses the same create-once-then-show pattern, passing the classification's course
            // code along with fixed arguments; commit schedules the transaction rather than
            // running it at once.
            recommendListFragment=RecommendListFragment.newInstance("1",0,mClassify.getCourseCode());
            fragmentManager.beginTransaction().add(R.id.fl_cousult_list,recommendListFragment).commit();
        }else {
            fragmentManager.beginTransaction().show(recommendListFragment).commit();
        }
    }
}
