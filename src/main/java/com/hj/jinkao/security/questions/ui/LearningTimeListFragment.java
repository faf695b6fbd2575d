/*
 * Shows a learning-time leaderboard for today or for the week. It requests the ranking for the
 * selected period, parses the response, and fills a top-three podium plus a RecyclerView for the
 * remaining places. It also posts a RankingInfoMessageEvent describing the current user's own
 * place. The tab buttons and the EventBus refresh handler all read the period in isToday, so every
 * reload uses the last chosen tab. The fragment registers on EventBus in initView and unregisters
 * in onDestroy; while registered it reloads when exam data is saved and re-posts its cached
 * summary when asked for type 0.
 */
package com.hj.jinkao.security.questions.ui;

import android.graphics.Color;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.hj.jinkao.security.R;
import com.hj.jinkao.security.network.JsonUtils;
import com.hj.jinkao.security.network.NetworkRequestAPI;
import com.hj.jinkao.security.network.StateCodeUitls;
import com.hj.jinkao.security.questions.adapter.LearningTimeAdpter;
import com.hj.jinkao.security.questions.bean.LearingTimeListRequestBean;
import com.hj.jinkao.security.questions.bean.RankingInfoMessageEvent;
import com.hj.jinkao.security.questions.bean.RankingTypeMessageEvent;
import com.hj.jinkao.security.questions.bean.SetExamDataSuccessMessage;
import com.hj.jinkao.security.utils.CommonDialogUtils;
import com.fenvera.commonlibrary.base.BaseFragment;
import com.fenvera.commonlibrary.imageloader.ImageLoader;
import com.fenvera.commonlibrary.network.MyStringCallback;
import com.fenvera.commonlibrary.utils.DisplayUtil;
import com.fenvera.commonlibrary.utils.SharePreferencesUtil;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class LearningTimeListFragment extends BaseFragment implements MyStringCallback {
    @BindView(R.id.civ_second)
    CircleImageView civSecond;
    @BindView(R.id.tv_second_name)
    TextView tvSecondName;
    @BindView(R.id.tv_second_time)
    TextView tvSecondTime;
    @BindView(R.id.civ_first)
    CircleImageView civFirst;
    @BindView(R.id.tv_first_name)
    TextView tvFirstName;
    @BindView(R.id.tv_first_time)
    TextView tvFirstTime;
    @BindView(R.id.civ_third)
    CircleImageView civThird;
    @BindView(R.id.tv_third_name)
    TextView tvThirdName;
    @BindView(R.id.tv_third_time)
    TextView tvThirdTime;
    @BindView(R.id.rv_learning_ranking)
    RecyclerView rvLearningRanking;
    @BindView(R.id.tv_today)
    TextView tvToday;
    @BindView(R.id.tv_week)
    TextView tvWeek;
    @BindView(R.id.iv_crown_2)
    ImageView ivCrown2;
    @BindView(R.id.iv_crown_3)
    ImageView ivCrown3;
    @BindView(R.id.rl_emp_view)
    RelativeLayout rlEmpView;
    @BindView(R.id.ll_top_3)
    LinearLayout llTop3;
    @BindView(R.id.rl_ranking)
    RelativeLayout rlRanking;

    /**
     * Last summary posted to EventBus, kept so a type 0 request can be answered without a new
     * network call. It stays null until the first list response is handled.
     */
    private RankingInfoMessageEvent rankingInfoMessageEvent;

    /**
     * Period code sent to getStudyPm: "1" after the today tab is clicked, "2" after the week tab.
     * It starts at "1".
     */
    private String isToday = "1";
    private LearningTimeAdpter mLearningTimeAdapter;
    /**
     * Backing list given to the adapter at construction. showLearningTimeList clears and refills
     * this same list before notifyDataSetChanged rather than assigning a new list to the field.
     */
    private List<LearingTimeListRequestBean.ResultBean> resultBeanList = new ArrayList<>();

    /**
     * The arguments bundle is empty, and onCreate reads nothing from it.
     */
    public static LearningTimeListFragment newInstance() {
        LearningTimeListFragment fragment = new LearningTimeListFragment();
        Bundle args = new Bundle();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {

        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        View view = inflater.inflate(R.layout.fragment_learning_time_list, container, false);
        return view;
    }

    @Override
    protected void findView() {

    }

    @Override
    protected void initView() {
        // The loading dialog is set up before the first request is made, because that request's
        // onBefore callback calls showLoading.
        initLoadingDialog("数据加载中...");

        //请求学习时长的列表数据
        NetworkRequestAPI.getStudyPm(mActivity, isToday, LearningTimeListFragment.this);

        mLearningTimeAdapter = new LearningTimeAdpter(R.layout.item_learning_time_list, resultBeanList);
        rvLearningRanking.setLayoutManager(new LinearLayoutManager(mActivity));
        rvLearningRanking.setAdapter(mLearningTimeAdapter);
        // Pairs with the unregister in onDestroy. EventBus throws if the same object registers
        // twice, so this must run once per instance.
        EventBus.getDefault().register(this);
    }

    @Override
    protected void initListener() {

    }

    @OnClick({R.id.tv_today, R.id.tv_week})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.tv_today:
                isToday = "1";
                NetworkRequestAPI.getStudyPm(mActivity, isToday, LearningTimeListFragment.this);
                tvToday.setBackgroundResource(R.drawable.shape_blue_blue_left_corner);
                tvToday.setTextColor(Color.WHITE);
                // Padding is set again after each background change, because setting a background
                // can replace a view's padding with the drawable's own. Here it is 20 dp left and
                // right and 3 dp top and bottom, converted to pixels.
                tvToday.setPadding(DisplayUtil.dip2px(mActivity, 20), DisplayUtil.dip2px(mActivity, 3), DisplayUtil.dip2px(mActivity, 20), DisplayUtil.dip2px(mActivity, 3));
                tvWeek.setBackgroundResource(R.drawable.shape_blue_right_corner);
                tvWeek.setTextColor(mActivity.getResources().getColor(R.color.btn_normal));
                tvWeek.setPadding(DisplayUtil.dip2px(mActivity, 20), DisplayUtil.dip2px(mActivity, 3), DisplayUtil.dip2px(mActivity, 20), DisplayUtil.dip2px(mActivity, 3));
                break;
            case R.id.tv_week:
                isToday = "2";
                NetworkRequestAPI.getStudyPm(mActivity, isToday, LearningTimeListFragment.this);
                tvToday.setBackgroundResource(R.drawable.shape_blue_left_corner);
                tvToday.setTextColor(mActivity.getResources().getColor(R.color.btn_normal));
                tvToday.setPadding(DisplayUtil.dip2px(mActivity, 20), DisplayUtil.dip2px(mActivity, 3), DisplayUtil.dip2px(mActivity, 20), DisplayUtil.dip2px(mActivity, 3));
                tvWeek.setBackgroundResource(R.drawable.shape_blue_blue_right_corner);
                tvWeek.setTextColor(Color.WHITE);
                tvWeek.setPadding(DisplayUtil.dip2px(mActivity, 20), DisplayUtil.dip2px(mActivity, 3), DisplayUtil.dip2px(mActivity, 20), DisplayUtil.dip2px(mActivity, 3));
                break;
        }
    }

    @Override
    public void onBefore(int requestID) {
        showLoading();
    }

    @Override
    public void onSuccess(int requestID, String response) {
        // Only request ID 1147 is handled; a response with any other ID falls through the switch
        // with no effect.
        switch (requestID) {
            case 1147:
                LearingTimeListRequestBean learingTimeListRequestBean = JsonUtils.GsonToBean(response, LearingTimeListRequestBean.class);
                // A null result from GsonToBean leads to a parse-failure toast instead of touching
                // the views.
                if (learingTimeListRequestBean != null) {
                    String stateCode = learingTimeListRequestBean.getStateCode();
                    String message = learingTimeListRequestBean.getMessage();
                    // The state code is mapped through StateCodeUitls. "success" renders the
                    // result list, passing its desp value as the end time. "9" opens the dialog
                    // from CreateLoginOutDialog with the server message. Any other outcome just
                    // shows that message as a toast.
                    if ("success".equals(StateCodeUitls.getEorrInfoByStateCode(requestID, stateCode, mActivity))) {
                        showLearningTimeList(learingTimeListRequestBean.getResult(), learingTimeListRequestBean.getDesp());
                    } else if ("9".equals(StateCodeUitls.getEorrInfoByStateCode(requestID, stateCode, mActivity))) {
                        CommonDialogUtils.CreateLoginOutDialog(mActivity, message);
                    } else {
                        showToast(message);
                    }
                } else {
                    showToast("解析失败");
                }
                break;
        }
    }

    /**
     * 展示学习时长的列表数据
     *
     * @param resultBeanList
     */
    private void showLearningTimeList(final List<LearingTimeListRequestBean.ResultBean> resultBeanList, String endTime) {
        // The caller's list is modified here: its last entry may be removed and, if more than
        // three entries remain, so are its first three. Example with six entries where the last
        // one is the current user: that entry becomes a type 1 summary and five remain. Entries 0
        // to 2 fill the podium, and the last two become RecyclerView rows.
        if (resultBeanList != null && resultBeanList.size() > 0) {
            // Cleared up front so that, when three or fewer entries remain, the notify below
            // leaves the RecyclerView empty.
            this.resultBeanList.clear();
            llTop3.setVisibility(View.VISIBLE);
            rlEmpView.setVisibility(View.GONE);

            String useId = (String) SharePreferencesUtil.getData(mActivity, "userID", "");
            // The current user's own entry, when present, is expected as the last item. If it
            // matches the stored userID, it becomes a type 1 summary with its rank label, time and
            // endTime. It is then removed so it does not also appear on the podium or in the list.
            if (useId.equals(resultBeanList.get(resultBeanList.size() - 1).getUserid())) {
                rankingInfoMessageEvent = new RankingInfoMessageEvent(1, resultBeanList.get(resultBeanList.size() - 1).getImage(), resultBeanList.get(resultBeanList.size() - 1).getUsername(),
                        "第" + resultBeanList.get(resultBeanList.size() - 1).getPm() + "名", resultBeanList.get(resultBeanList.size() - 1).getStime(), "", endTime);
                resultBeanList.remove(resultBeanList.size() - 1);
            } else {
                String name = (String) SharePreferencesUtil.getData(mActivity, "userNikeName", "");
                String heanUrl = (String) SharePreferencesUtil.getData(mActivity, "userHeadImg", "");
                rankingInfoMessageEvent = new RankingInfoMessageEvent(2, heanUrl, name, "", "", "", "");
            }
            // Posted before the podium is drawn, and kept in rankingInfoMessageEvent for later
            // re-posting.
            EventBus.getDefault().post(rankingInfoMessageEvent);

            // The first slot is filled only when at least one entry remains after the user's entry
            // is removed; unlike the second and third slots, it has no placeholder branch.
            if (resultBeanList.size() > 0) {
                LearingTimeListRequestBean.ResultBean firstResultBean = resultBeanList.get(0);
                ImageLoader.loadNormalImgWithPlaceholderOrError(mActivity, firstResultBean.getImage(), R.mipmap.ic_head_bitmap_cfa, R.mipmap.ic_head_bitmap_cfa, civFirst);
                tvFirstName.setText(firstResultBean.getUsername());
                tvFirstTime.setText(firstResultBean.getStime());
            }
            if (resultBeanList.size() > 1) {
                LearingTimeListRequestBean.ResultBean secondResultBean = resultBeanList.get(1);
                ImageLoader.loadNormalImgWithPlaceholderOrError(mActivity, secondResultBean.getImage(), R.mipmap.ic_head_bitmap_cfa, R.mipmap.ic_head_bitmap_cfa, civSecond);
                tvSecondName.setText(secondResultBean.getUsername());
                tvSecondName.setTextColor(getResources().getColor(R.color.font_normal));
                tvSecondTime.setText(secondResultBean.getStime());
                tvSecondTime.setVisibility(View.VISIBLE);
                ivCrown2.setImageResource(R.mipmap.ic_crown_cfa_2);
                civSecond.setBorderColor(getResources().getColor(R.color.silvery));
            } else {
                civSecond.setImageResource(R.mipmap.ic_head_gray_cfa);
                tvSecondName.setText("虚位以待");
                tvSecondName.setTextColor(getResources().getColor(R.color.font_hint));
                tvSecondTime.setVisibility(View.INVISIBLE);
                ivCrown2.setImageResource(R.mipmap.ic_crown_cfa_2_no);
                civSecond.setBorderColor(getResources().getColor(R.color.dividing_line));
            }
            if (resultBeanList.size() > 2) {
                LearingTimeListRequestBean.ResultBean thirdResultBean = resultBeanList.get(2);
                ImageLoader.loadNormalImgWithPlaceholderOrError(mActivity, thirdResultBean.getImage(), R.mipmap.ic_head_bitmap_cfa, R.mipmap.ic_head_bitmap_cfa, civThird);
                tvThirdName.setText(thirdResultBean.getUsername());
                tvThirdName.setTextColor(getResources().getColor(R.color.font_normal));
                tvThirdTime.setText(thirdResultBean.getStime());
                tvThirdTime.setVisibility(View.VISIBLE);
                ivCrown3.setImageResource(R.mipmap.ic_crown_cfa_3);
                civThird.setBorderColor(getResources().getColor(R.color.coppery));
            } else {
                civThird.setImageResource(R.mipmap.ic_head_gray_cfa);
                tvThirdName.setText("虚位以待");
                tvThirdName.setTextColor(getResources().getColor(R.color.font_hint));
                tvThirdTime.setVisibility(View.INVISIBLE);
                ivCrown3.setImageResource(R.mipmap.ic_crown_cfa_2_no);
                civThird.setBorderColor(getResources().getColor(R.color.dividing_line));
            }
            // Entries 0 to 2 are already on the podium, so they are dropped from the caller's list
            // and only fourth place onward goes to the RecyclerView. For example, five entries
            // leave two rows.
            if (resultBeanList.size() > 3) {
                resultBeanList.remove(0);
                resultBeanList.remove(0);
                resultBeanList.remove(0);
                rlRanking.setVisibility(View.VISIBLE);
                this.resultBeanList.addAll(resultBeanList);
                mLearningTimeAdapter.notifyDataSetChanged();
            } else {
                rlRanking.setVisibility(View.GONE);
                mLearningTimeAdapter.notifyDataSetChanged();
            }
        } else {
            llTop3.setVisibility(View.GONE);
            rlEmpView.setVisibility(View.VISIBLE);
            rlRanking.setVisibility(View.GONE);

            rankingInfoMessageEvent = new RankingInfoMessageEvent(0, "", "", "", "", "", "");
            EventBus.getDefault().post(rankingInfoMessageEvent);
        }
    }

    @Override
    public void onError(int requestID, String message) {
        showToast(message);
    }

    @Override
    public void onAfter(int requestID) {
        closeLoading();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Undoes the registration made in initView so EventBus stops delivering events to this
        // fragment once it is destroyed.
        EventBus.getDefault().unregister(this);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(RankingTypeMessageEvent rankingTypeMessageEvent) {
        // A type 0 ranking request gets the cached summary re-posted. Other types, and requests
        // that arrive before the first response, are ignored.
        if (rankingTypeMessageEvent != null && rankingTypeMessageEvent.getType() == 0) {
            if (rankingInfoMessageEvent != null) {
                EventBus.getDefault().post(rankingInfoMessageEvent);
            }
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(SetExamDataSuccessMessage setExamDataSuccessMessage) {
        // After exam data is saved, the ranking is reloaded for the currently selected period.
        if (setExamDataSuccessMessage != null) {
            //请求学习时长的列表数据
            NetworkRequestAPI.getStudyPm(mActivity, isToday, LearningTimeListFragment.this);
        }
    }
}
