/*
 * Shows the mock-exam ranking as a top-three podium plus a scrolling list of the remaining
 * entries. Ranking data is requested when the view is set up and again whenever a
 * SetExamDataSuccessMessage arrives, and response 1148 is parsed in onSuccess. While parsing, the
 * fragment builds a RankingInfoMessageEvent for the current user's own standing and keeps it,
 * reposting it on the EventBus when a RankingTypeMessageEvent of type 1 arrives. The fragment
 * joins the bus in initView and leaves it in onDestroy, and each request shows loading from
 * onBefore to onAfter.
 */
package com.hj.jinkao.security.questions.ui;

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

import com.hj.jinkao.security.R;
import com.hj.jinkao.security.network.JsonUtils;
import com.hj.jinkao.security.network.NetworkRequestAPI;
import com.hj.jinkao.security.network.StateCodeUitls;
import com.hj.jinkao.security.questions.adapter.ModelTestListAdapter;
import com.hj.jinkao.security.questions.bean.ModelTestListRequestBean;
import com.hj.jinkao.security.questions.bean.RankingInfoMessageEvent;
import com.hj.jinkao.security.questions.bean.RankingTypeMessageEvent;
import com.hj.jinkao.security.questions.bean.SetExamDataSuccessMessage;
import com.hj.jinkao.security.utils.CommonDialogUtils;
import com.fenvera.commonlibrary.base.BaseFragment;
import com.fenvera.commonlibrary.imageloader.ImageLoader;
import com.fenvera.commonlibrary.network.MyStringCallback;
import com.fenvera.commonlibrary.utils.SharePreferencesUtil;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 模考排名
 */
public class ModelTestListFragment extends BaseFragment implements MyStringCallback {
  private ModelTestListAdapter mModelTestListAdapter;
  /**
   * Backing list given to the adapter at construction; showModelExamList clears and refills this
   * same object before notifying the adapter.
   */
  private List<ModelTestListRequestBean.ResultBean> mModelTestList = new ArrayList<>();
  /**
   * The current user's standing from the latest response. It stays null until the first successful
   * parse, so type 1 requests that arrive before then post nothing.
   */
  private RankingInfoMessageEvent rankingInfoMessageEvent;
  @BindView(R.id.civ_first) CircleImageView civFirst;
  @BindView(R.id.tv_first_name) TextView tvFirstName;
  @BindView(R.id.tv_first_perc) TextView tvFirstPerc;
  @BindView(R.id.civ_second) CircleImageView civSecond;
  @BindView(R.id.tv_second_name) TextView tvSecondName;
  @BindView(R.id.tv_second_perc) TextView tvSecondPerc;
  @BindView(R.id.civ_third) CircleImageView civThird;
  @BindView(R.id.tv_third_name) TextView tvThirdName;
  @BindView(R.id.tv_third_perc) TextView tvThirdPerc;
  @BindView(R.id.rv_model_ranking) RecyclerView rvModelRanking;
  @BindView(R.id.iv_crown_2) ImageView ivCrown2;
  @BindView(R.id.iv_crown_3) ImageView ivCrown3;
  @BindView(R.id.rl_emp_view) RelativeLayout rlEmpView;
  @BindView(R.id.ll_top_3) LinearLayout llTop3;
  @BindView(R.id.rl_ranking) RelativeLayout rlRanking;

  public ModelTestListFragment() {
  }

  public static ModelTestListFragment newInstance() {
    ModelTestListFragment fragment = new ModelTestListFragment();
    Bundle args = new Bundle();
    fragment.setArguments(args);
    return fragment;
  }

  @Override public void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    if (getArguments() != null) {
    }
  }

  @Override public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
    View view = inflater.inflate(R.layout.fragment_model_test_list, container, false);
    return view;
  }

  @Override protected void findView() {

  }

  @Override protected void initView() {
    initLoadingDialog("数据加载中...");
    // Results come back through this fragment's MyStringCallback methods, and onSuccess handles
    // them under request ID 1148.
    NetworkRequestAPI.getExamStudyPm(mActivity, this);

    rvModelRanking.setLayoutManager(new LinearLayoutManager(mActivity));
    mModelTestListAdapter = new ModelTestListAdapter(R.layout.item_model_exam_list, mModelTestList);
    rvModelRanking.setAdapter(mModelTestListAdapter);

    // Registration happens here and is undone only in onDestroy, so both event handlers below stay
    // live from view setup until destruction.
    EventBus.getDefault().register(this);
  }

  @Override protected void initListener() {

  }

  @Override public void onBefore(int requestID) {
    showLoading();
  }

  /**
   * Only request ID 1148 is handled; responses with any other ID are ignored.
   */
  @Override public void onSuccess(int requestID, String s) {
    switch (requestID) {
      case 1148:
        ModelTestListRequestBean modelTestListRequestBean =
            JsonUtils.GsonToBean(s, ModelTestListRequestBean.class);
        if (modelTestListRequestBean != null) {
          String stateCode = modelTestListRequestBean.getStateCode();
          String message = modelTestListRequestBean.getMessage();
          // StateCodeUitls translates the state code. "success" shows the ranking, "9" opens the
          // logged-out dialog with the server message, and any other result shows the message as a
          // toast.
          if ("success".equals(StateCodeUitls.getEorrInfoByStateCode(requestID, stateCode, mActivity))) {
            showModelExamList(modelTestListRequestBean.getResult(),
                modelTestListRequestBean.getDesp());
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
   * This mutates resultBeans. It may drop the user's own trailing entry and, when more than three
   * entries remain, the first three, before copying the rest into the adapter list.
   */
  private void showModelExamList(List<ModelTestListRequestBean.ResultBean> resultBeans,
      String desp) {
    // For a null or empty result, the podium and list are hidden, the empty view is shown, and a
    // type 0 event with blank fields is stored.
    if (resultBeans == null || resultBeans.size() <= 0) {
      llTop3.setVisibility(View.GONE);
      rlEmpView.setVisibility(View.VISIBLE);
      rlRanking.setVisibility(View.GONE);
      rankingInfoMessageEvent = new RankingInfoMessageEvent(0, "", "", "", "", "", "");
    } else {
      // Cleared up front so that the list never mixes rows from two responses.
      mModelTestList.clear();
      llTop3.setVisibility(View.VISIBLE);
      rlEmpView.setVisibility(View.GONE);
      String useId = (String) SharePreferencesUtil.getData(mActivity, "userID", "");
      // The last entry is the current user's own ranking when the user is ranked
      if (useId.equals(resultBeans.get(resultBeans.size() - 1).getUserid())) {
        // A match yields a type 3 event with rank text "第" + pm + "名", accuracy "正确率" +
        // rightpersent + "%" and desp; for example, pm 12 gives "第12名". The entry is then removed
        // so it does not also appear as a ranked row.
        rankingInfoMessageEvent = new RankingInfoMessageEvent(3,
            resultBeans.get(resultBeans.size() - 1).getImage(),
            resultBeans.get(resultBeans.size() - 1).getUsername(),
            "第" + resultBeans.get(resultBeans.size() - 1).getPm() + "名", "",
            "正确率" + resultBeans.get(resultBeans.size() - 1).getRightpersent() + "%", desp);
        resultBeans.remove(resultBeans.size() - 1);
      } else {
        // With no own entry, a type 4 event carries only the stored nickname and head image URL,
        // with blank rank and accuracy.
        String name = (String) SharePreferencesUtil.getData(mActivity, "userNikeName", "");
        String heanUrl = (String) SharePreferencesUtil.getData(mActivity, "userHeadImg", "");
        rankingInfoMessageEvent = new RankingInfoMessageEvent(4, heanUrl, name, "", "", "", "");
      }

      if (resultBeans.size() > 0) {
        ModelTestListRequestBean.ResultBean resultBean = resultBeans.get(0);
        ImageLoader.loadNormalImgWithPlaceholderOrError(mActivity, resultBean.getImage(),
            R.mipmap.ic_head_bitmap_cfa, R.mipmap.ic_head_bitmap_cfa, civFirst);
        tvFirstName.setText(resultBean.getUsername());
        tvFirstPerc.setText(resultBean.getRightpersent() + "%");
      }
      // When the list is too short, second and third places fall back to a gray head, "虚位以待" in
      // hint colour, a hidden percentage and a dimmed crown.
      if (resultBeans.size() > 1) {
        ModelTestListRequestBean.ResultBean resultBean2 = resultBeans.get(1);
        ImageLoader.loadNormalImgWithPlaceholderOrError(mActivity, resultBean2.getImage(),
            R.mipmap.ic_head_bitmap_cfa, R.mipmap.ic_head_bitmap_cfa, civSecond);
        tvSecondName.setText(resultBean2.getUsername());
        tvSecondName.setTextColor(getResources().getColor(R.color.font_normal));
        tvSecondPerc.setText(resultBean2.getRightpersent() + "%");
        tvSecondPerc.setVisibility(View.VISIBLE);
        ivCrown2.setImageResource(R.mipmap.ic_crown_cfa_2);
        civSecond.setBorderColor(getResources().getColor(R.color.silvery));
      } else {
        civSecond.setImageResource(R.mipmap.ic_head_gray_cfa);
        tvSecondName.setText("虚位以待");
        tvSecondName.setTextColor(getResources().getColor(R.color.font_hint));
        tvSecondPerc.setVisibility(View.INVISIBLE);
        ivCrown2.setImageResource(R.mipmap.ic_crown_cfa_2_no);
        civSecond.setBorderColor(getResources().getColor(R.color.dividing_line));
      }
      if (resultBeans.size() > 2) {
        ModelTestListRequestBean.ResultBean resultBean3 = resultBeans.get(2);
        ImageLoader.loadNormalImgWithPlaceholderOrError(mActivity, resultBean3.getImage(),
            R.mipmap.ic_head_bitmap_cfa, R.mipmap.ic_head_bitmap_cfa, civThird);
        tvThirdName.setText(resultBean3.getUsername());
        tvThirdName.setTextColor(getResources().getColor(R.color.font_normal));
        tvThirdPerc.setText(resultBean3.getRightpersent() + "%");
        tvThirdPerc.setVisibility(View.VISIBLE);
        ivCrown3.setImageResource(R.mipmap.ic_crown_cfa_3);
        civThird.setBorderColor(getResources().getColor(R.color.coppery));
      } else {
        civThird.setImageResource(R.mipmap.ic_head_gray_cfa);
        tvThirdName.setText("虚位以待");
        tvThirdName.setTextColor(getResources().getColor(R.color.font_hint));
        tvThirdPerc.setVisibility(View.INVISIBLE);
        ivCrown3.setImageResource(R.mipmap.ic_crown_cfa_2_no);
        civThird.setBorderColor(getResources().getColor(R.color.dividing_line));
      }
      // Example: with 6 entries and the user's own entry last, 5 remain after removal; the podium
      // shows indexes 0 to 2, and the three removals leave 2 entries for the list. With 3 or fewer
      // left, the list area is hidden, and notifying still clears the rows shown before.
      if (resultBeans.size() > 3) {
        resultBeans.remove(0);
        resultBeans.remove(0);
        resultBeans.remove(0);
        rlRanking.setVisibility(View.VISIBLE);
        mModelTestList.addAll(resultBeans);
        mModelTestListAdapter.notifyDataSetChanged();
      } else {
        rlRanking.setVisibility(View.GONE);
        mModelTestListAdapter.notifyDataSetChanged();
      }
    }
  }

  /**
   * Errors only show a toast, so the podium, the list and the stored event keep their previous
   * state.
   */
  @Override public void onError(int requestID, String message) {
    showToast(message);
  }

  @Override public void onAfter(int requestID) {
    closeLoading();
  }

  @Override public void onDestroy() {
    super.onDestroy();
    EventBus.getDefault().unregister(this);
  }

  @Subscribe(threadMode = ThreadMode.MAIN)
  public void onEventMainThread(RankingTypeMessageEvent message) {
    // Type 1 asks for the user's standing, and the stored event is reposted unchanged; all other
    // types are ignored.
    if (message != null && message.getType() == 1) {
      if (rankingInfoMessageEvent != null) {
        EventBus.getDefault().post(rankingInfoMessageEvent);
      }
    }
  }

  @Subscribe(threadMode = ThreadMode.MAIN)
  public void onEventMainThread(SetExamDataSuccessMessage message) {
    if (message != null) {
      // Exam data has changed, so the ranking is fetched again through the same callback, which
      // rebuilds both the podium and the stored event.
      NetworkRequestAPI.getExamStudyPm(mActivity, this);
    }
  }
}
