/*
 * Lets the user pick one class from a grouped list of courses and save it as the current choice. A
 * presenter fetches the courses and hands them to showCourseClass, which flattens them into header
 * and class rows for the adapter and remembers any class already flagged. Tapping a class row
 * moves the flag to it. The title bar's right button asks the presenter to save the remembered id;
 * on success the id is posted through EventBus and the screen closes. The back key is swallowed,
 * so it cannot be used to leave.
 */
package com.hj.jinkao.security.cfa.ui;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.KeyEvent;
import android.view.View;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.hj.jinkao.security.R;
import com.hj.jinkao.security.base.BaseActivity;
import com.hj.jinkao.security.cfa.adapter.ChangeCourseClassAdapter;
import com.hj.jinkao.security.cfa.bean.ChangeCourseBean;
import com.hj.jinkao.security.cfa.bean.ChangeCourseSection;
import com.hj.jinkao.security.cfa.contract.ChangeCourseContract;
import com.hj.jinkao.security.cfa.event.RefreshMyCfa;
import com.hj.jinkao.security.cfa.presenter.ChangeCoursePresenter;
import com.hj.jinkao.security.widgets.MytitleBar;
import com.fenvera.commonlibrary.ActivityManager;
import com.fenvera.commonlibrary.utils.ToastUtils;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class ChangeCourseActivity extends BaseActivity implements ChangeCourseContract.View {

    @BindView(R.id.rv_course_list)
    RecyclerView rvCourseList;
    /**
     * Flat backing list shared with the adapter: a header row for each course followed by its
     * class rows. It is filled in place and never reassigned, so the adapter keeps seeing the same
     * list.
     */
    private List<ChangeCourseSection> changeCourseSections = new ArrayList<>();
    private ChangeCourseClassAdapter changeCourseClassAdapter;
    @BindView(R.id.mybar)
    MytitleBar mybar;
    // 记录当前选中的courseId
    private String selectCourseId;
    private ChangeCoursePresenter changeCoursePresenter;

    public static void start(Context context) {
        Intent intent = new Intent(context, ChangeCourseActivity.class);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_chage_course);
    }

    @Override
    public boolean dispatchKeyEvent(KeyEvent event) {
        // Returning true for every back key event, both down and up, consumes it, so the system
        // never finishes the activity on back. Within this class the screen closes only after a
        // successful save.
        if (event.getKeyCode() == KeyEvent.KEYCODE_BACK) {
            return true;
        } else {
            return super.dispatchKeyEvent(event);
        }
    }

    @Override
    protected void findView() {
    }

    @Override
    protected void initView() {
        initLoadingDialog("数据加载中...");
        changeCoursePresenter = new ChangeCoursePresenter(this, this);
        changeCoursePresenter.getSwitchCfaCourse();

        // The adapter gets the shared section list, one layout for class rows and one for header
        // rows.
        changeCourseClassAdapter = new ChangeCourseClassAdapter(R.layout.item_change_course_class, R.layout.item_change_course_head, changeCourseSections);
        rvCourseList.setLayoutManager(new LinearLayoutManager(this));
        rvCourseList.setAdapter(changeCourseClassAdapter);
    }

    @Override
    protected void initListener() {
        rvCourseList.addOnItemTouchListener(new OnItemClickListener() {
            @Override
            public void onSimpleItemClick(BaseQuickAdapter adapter, View view, int position) {
                // 记录每次改变的班级
                if (!changeCourseSections.get(position).isHeader){
                    // Header rows are ignored. A tapped class row's id becomes the selection and
                    // the row is flagged "1". Every other class row with a different id is then
                    // flagged "0"; rows sharing the selected id keep their flag. Example: for rows
                    // [head, c1, c2, head, c3], tapping position 2 selects c2 and sets c1 and c3
                    // to "0".
                    selectCourseId = changeCourseSections.get(position).t.getCourseId();
                    changeCourseSections.get(position).t.setHasselect("1");
                    for (int i = 0; i < changeCourseSections.size(); i++) {
                        if (!changeCourseSections.get(i).isHeader && !changeCourseSections.get(i).t.getCourseId().equals(selectCourseId)){
                            changeCourseSections.get(i).t.setHasselect("0");
                        }
                    }
                    // A full refresh is needed because flags may change on rows anywhere in the
                    // list.
                    changeCourseClassAdapter.notifyDataSetChanged();
                }

            }
        });

        mybar.setOnChildViewClick(new MytitleBar.OnChildViewClick() {
            @Override
            public void onLeftClick(View v) {
            }

            @Override
            public void onRightClick(View v) {
                // Saves whichever id is currently remembered, either from the class flagged at
                // load or from the last tap. If neither happened, it is still null here.
                changeCoursePresenter.saveLastcfaCourse(selectCourseId);
            }

            @Override
            public void onClose(View v) {
            }
        });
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
        ToastUtils.showShort(this, message);
    }

    @Override
    public void showCourseClass(List<ChangeCourseBean> changeCourseBeanList) {
        // z holds the index the next row will take in the flat list. scrollPostion stays 0 unless
        // a flagged class is found.
        int scrollPostion = 0;
        int z = 0;
        if (changeCourseBeanList != null) {
            for (int i = 0; i < changeCourseBeanList.size(); i++) {
                ChangeCourseBean bean = changeCourseBeanList.get(i);
                if (bean != null) {
                    ChangeCourseSection head = new ChangeCourseSection(true, bean.getCourseName());
                    changeCourseSections.add(head);
                    z++;
                    if (bean.getBanjis() != null) {
                        for (int j = 0; j < bean.getBanjis().size(); j++) {
                            ChangeCourseBean.BanjisBean childrenBean = bean.getBanjis().get(j);
                            if ("1".equals(childrenBean.getHasselect())){
                                // z is read before the row is added, so it equals that row's
                                // index; if several classes are flagged, the last one wins.
                                // Example: one course with classes c1 and c2, with c2 flagged,
                                // gives head 0, c1 1 and c2 2, so the list scrolls to 2.
                                scrollPostion = z;
                                selectCourseId = childrenBean.getCourseId();
                            }
                            ChangeCourseSection item = new ChangeCourseSection(childrenBean);
                            // Only the last class of each course is marked as the end of its
                            // group.
                            if (j == bean.getBanjis().size() - 1){
                                item.t.setEnd(true);
                            }
                            changeCourseSections.add(item);
                            z++;
                        }
                    }
                }
            }
        }

        // This also runs for a null list, which leaves the rows unchanged and scrolls to the top.
        changeCourseClassAdapter.notifyDataSetChanged();
        rvCourseList.scrollToPosition(scrollPostion);
    }

    @Override
    public void setPresenter(Object presenter) {

    }

    @Override
    public void saveLastcfaCourseSuccess() {
        // Listeners receive the chosen id through the event before this screen closes. The
        // activity is also passed to ActivityManager's killActivity.
        EventBus.getDefault().post(new RefreshMyCfa(selectCourseId));
        finish();
        ActivityManager.getInstance().killActivity(this);
    }
}
