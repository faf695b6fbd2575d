/*
 * Builds one ViewPager page per exam question from a list of ExamQuestionBean. Each page shows the
 * question text, the options, the right and the user's answer, the analysis, the user's note and
 * other users' notes. instantiateItem inflates the page, tags it with its index and calls the
 * private helpers, which all read mData at that index. Option clicks and like replies write back
 * into the same beans, so the list is state shared with whoever owns it. The string code mShowType
 * decides which parts are visible, whether options can be clicked, and what a single-choice pick
 * does. getItemPosition asks the hosting CfaExamActivity for its current page, so
 * notifyDataSetChanged rebuilds only that page.
 */
package com.hj.jinkao.security.cfa.adapter;

import android.content.Context;
import android.support.v4.view.PagerAdapter;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Html;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.hj.jinkao.security.R;
import com.hj.jinkao.security.calculator.utils.MathExtendUtils;
import com.hj.jinkao.security.cfa.bean.ExamContentBean;
import com.hj.jinkao.security.cfa.bean.ExamQuestionBean;
import com.hj.jinkao.security.cfa.event.JumpNextQuestionEvent;
import com.hj.jinkao.security.cfa.ui.CfaExamActivity;
import com.hj.jinkao.security.cfa.ui.CfaExamOptionItem;
import com.hj.jinkao.security.network.JsonUtils;
import com.hj.jinkao.security.network.NetworkRequestAPI;
import com.hj.jinkao.security.questions.bean.OpenNoteEvent;
import com.fenvera.commonlibrary.imageloader.ImageLoader;
import com.fenvera.commonlibrary.network.MyStringCallbackWithOutParams;
import com.fenvera.commonlibrary.utils.DisplayUtil;
import com.fenvera.commonlibrary.utils.LogUtils;
import com.fenvera.commonlibrary.utils.ScreenUtils;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;

/**
 * Pages are not recycled: every instantiateItem inflates a new layout and parses the JSON content
 * again, so anything kept between rebuilds must live in mData.
 */
public class CfaExamViewpagerAdapter extends PagerAdapter {

    /**
     * Mutable beans edited in place by this adapter: user answers, the show-analysis flag, and
     * like flags and counts. getCount treats a null list as empty.
     */
    private List<ExamQuestionBean> mData;
    private Context mContext;
    /**
     * Stays null with the two-argument constructor. Every test is written as
     * "x".equals(mShowType), so null acts like an unknown code: options are clickable, the
     * wrong-count row is hidden, and analysis visibility keeps the layout defaults.
     */
    private String mShowType;

    /**
     * Leaves mShowType null; the field comment describes how the other methods treat that.
     */
    public CfaExamViewpagerAdapter(Context context, List<ExamQuestionBean> data) {
        this.mData = data;
        this.mContext = context;
    }

    /**
     * @param context
     * @param data
     * @param showType 试题展示方式
     */
    public CfaExamViewpagerAdapter(Context mContext, List<ExamQuestionBean> data, String showType) {
        this.mContext = mContext;
        this.mData = data;
        this.mShowType = showType;
    }

    /**
     * The layout is inflated with no parent, so it joins the container only through the addView at
     * the end. The same view is returned as the page key that isViewFromObject matches.
     */
    @Override
    public Object instantiateItem(ViewGroup container, int position) {

        View view = View.inflate(mContext, R.layout.item_cfa_exam_viewpager, null);

        // The boxed index is read back in getItemPosition and compared with the activity's current
        // page.
        view.setTag(position);

        //题干
        LinearLayout llQuestionContent = (LinearLayout) view.findViewById(R.id.ll_questin_content);

        //选项
        LinearLayout llOptionContent = (LinearLayout) view.findViewById(R.id.ll_options);

        TextView tvRightAnswer = (TextView) view.findViewById(R.id.tv_right_answer);
        TextView tvYourAnswerTip = (TextView) view.findViewById(R.id.tv_your_answer_tip);
        TextView tvYourAnswer = (TextView) view.findViewById(R.id.tv_your_answer);
        TextView tvSeeAnalysis = (TextView) view.findViewById(R.id.tv_see_analysis);

        RelativeLayout rlAnalysis = (RelativeLayout) view.findViewById(R.id.rl_analysis);

        View vline = view.findViewById(R.id.v_line);

        LinearLayout llAnalysisContent = (LinearLayout) view.findViewById(R.id.ll_analysis_content);

        TextView tvPiont = (TextView) view.findViewById(R.id.tv_point);

        TextView tvTipNote = (TextView) view.findViewById(R.id.tv_tip_note);
        TextView tvNoteContent = (TextView) view.findViewById(R.id.tv_note_content);

        TextView tvNoteAddOrEditor = (TextView) view.findViewById(R.id.tv_add_or_editor);
        TextView tvNoteTips = (TextView) view.findViewById(R.id.tv_mark_tip);

        View viewline3 = view.findViewById(R.id.v_line3);

        LinearLayout llErrorNum = (LinearLayout) view.findViewById(R.id.ll_error_num);

        TextView tvErrorNum = (TextView) view.findViewById(R.id.tv_error_num);

        RecyclerView rvGreateMark = (RecyclerView) view.findViewById(R.id.rv_great_notes);
        RelativeLayout rlGreateMark = (RelativeLayout) view.findViewById(R.id.rl_great);

        //初始化题干内容
        initQuestionContentView(llQuestionContent, position);

        //初始化选项
        initOptionContentView(llOptionContent, position, tvYourAnswer, rlAnalysis, tvSeeAnalysis, vline, tvYourAnswerTip);

        //判读是否需要显示解析
        isShowAnalysis(rlAnalysis, tvSeeAnalysis, vline, position);

        //正确答案
        String rightAnswer = mData.get(position).getAnswer();
        // A null right answer leaves whatever text the layout defines.
        if (rightAnswer != null) {
            tvRightAnswer.setText(rightAnswer);
        }

        //你的答案
        String yourAnswer = mData.get(position).getUserAnswer();

        // Only code "4" hides both the label and the value. An empty answer below can still hide
        // the label again with INVISIBLE.
        if ("4".equals(mShowType)) {
            tvYourAnswer.setVisibility(View.GONE);
            tvYourAnswerTip.setVisibility(View.GONE);
        } else {
            tvYourAnswer.setVisibility(View.VISIBLE);
            tvYourAnswerTip.setVisibility(View.VISIBLE);
        }

        // For an empty or null answer, code "2" leaves the value as laid out. Every other code
        // shows the unanswered message and hides the label with INVISIBLE, which keeps its space.
        if (yourAnswer != null && !"".equals(yourAnswer)) {
            tvYourAnswer.setText(yourAnswer);
        } else {
            if (!"2".equals(mShowType)) {
                tvYourAnswer.setText("此题未作答");
                tvYourAnswer.setTextColor(mContext.getResources().getColor(R.color.tv_red));
                tvYourAnswerTip.setVisibility(View.INVISIBLE);
            }
        }

        // This colour overrides the one set above. For a null or empty user answer, isRight is
        // false whenever the right answer is non-empty, so an unanswered question stays red.
        if (isRight(rightAnswer, yourAnswer, mData.get(position).getQuestiontype())) {
            //回答正确
            tvYourAnswer.setTextColor(mContext.getResources().getColor(R.color.tv_green));
        } else {
            //回答错误
            tvYourAnswer.setTextColor(mContext.getResources().getColor(R.color.tv_red));
        }

        //初始化解析内容
        initAnalysisView(llAnalysisContent, position);

        //考点名称
        String piontName = mData.get(position).getPname();
        // With a null point name, the layout's default text stays.
        if (piontName != null) {
            tvPiont.setText("考点：" + piontName);
        }


        //错题错误次数：
        if ("3".equals(mShowType)) {
            // Codes "3" and "2" show the row unless the count string is exactly "0". The text is
            // set in both cases, and the test compares strings, not numbers.
            llErrorNum.setVisibility(View.VISIBLE);
            if ("0".equals(mData.get(position).getWrongcount())) {
                llErrorNum.setVisibility(View.GONE);
            }
            tvErrorNum.setText("此题做了错了" + mData.get(position).getWrongcount() + "次");
        } else if ("2".equals(mShowType)) {
            llErrorNum.setVisibility(View.VISIBLE);
            if ("0".equals(mData.get(position).getWrongcount())) {
                llErrorNum.setVisibility(View.GONE);
            }
            tvErrorNum.setText("此题做了错了" + mData.get(position).getWrongcount() + "次");

        } else {
            // Any other code, including null, hides the row.
            llErrorNum.setVisibility(View.GONE);
        }

        //试题笔记内容
        if (mData.get(position).getQuestionMark() != null && !"".equals(mData.get(position).getQuestionMark())) {
            // With a note, its text and an underlined edit link are shown and the hint is hidden.
            // Without one, the hint shows and the link reads add. Html.fromHtml is used here only
            // to underline the link text.
            tvNoteContent.setVisibility(View.VISIBLE);
            tvNoteContent.setText(mData.get(position).getQuestionMark().getMark());
            tvNoteTips.setVisibility(View.GONE);
            tvNoteAddOrEditor.setText(Html.fromHtml("<u>编辑笔记</u>"));
        } else {
            tvNoteContent.setVisibility(View.GONE);
            tvNoteTips.setVisibility(View.VISIBLE);
            tvNoteAddOrEditor.setText(Html.fromHtml("<u>添加笔记</u>"));
        }

        //添加或编辑笔记
        tvNoteAddOrEditor.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The event is built with no arguments, so it carries neither this page's index
                // nor its question.
                EventBus.getDefault().post(new OpenNoteEvent());

            }
        });

        //初始化大家的笔记
        initGreateMark(rvGreateMark, position, rlGreateMark, viewline3);

        // PagerAdapter requires the page to be added here; destroyItem removes the same object.
        container.addView(view);
        return view;
    }

    //初始化题干
    private void initQuestionContentView(LinearLayout llQuestionContent, int position) {

        // The content is a JSON array of ExamContentBean blocks, rendered in order into the
        // layout. Type "A" becomes a TextView and type "B" becomes an ImageView; blocks of any
        // other type are skipped.
        String questinContentJsonStr = mData.get(position).getSpiltcontent();
        // Any exception ends rendering and is logged. Blocks added before the failure stay, later ones
        // are skipped, and the page is still shown.
        try {
            List<ExamContentBean> list = JsonUtils.jsonToList(questinContentJsonStr, ExamContentBean.class);
            if (list != null && list.size() > 0) {
                for (int i = 0; i < list.size(); i++) {
                    ExamContentBean examContentBean = list.get(i);
                    if ("A".equals(examContentBean.getType())) {
                        //类型：A.文本
                        TextView textView = new TextView(mContext);
                        String content = examContentBean.getContent();

                        // Only <br> turns into a line break. The string is set as plain text, so
                        // any other markup shows as written.
                        if (content.contains("<br>")) {
                            content = content.replace("<br>", "\n");
                        }

                        textView.setText(content);
                        llQuestionContent.addView(textView);

                    } else if ("B".equals(examContentBean.getType())) {
                        //类型：B.图片
                        ImageView imageView = new ImageView(mContext);
                        LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);

                        int screenWidth = ScreenUtils.getScreenWidth(mContext);

                        //减去左右两边共40dp的间距
                        int imgWidth = screenWidth - DisplayUtil.dip2px(mContext, 40);

                        // A wider image is scaled to the available width and keeps its aspect
                        // ratio. Example: on a 1080 px screen where dip2px(40) is 120, imgWidth is
                        // 960; a 1200x600 image gives b = 2.0 and a height of 480. A narrower
                        // image keeps its declared pixel size and is centred.
                        if (examContentBean.getW() > imgWidth) {
                            //图片宽等于屏幕宽减左右两边距 高度按照比例缩放
                            double b = MathExtendUtils.divide(examContentBean.getW(), examContentBean.getH());

                            double imgHeight = MathExtendUtils.divide(imgWidth, b);
                            layoutParams.width = imgWidth;
                            // The int cast drops the fraction, so 480.9 becomes 480.
                            layoutParams.height = (int) imgHeight;
                        } else {
                            layoutParams.width = examContentBean.getW();
                            layoutParams.height = examContentBean.getH();
                            layoutParams.gravity = Gravity.CENTER_HORIZONTAL;
                        }

                        imageView.setLayoutParams(layoutParams);

                        // The view's width and height are fixed from the declared w and h before
                        // the image loads.
                        ImageLoader.loadNormalImg(mContext, examContentBean.getUrl(), imageView);
                        llQuestionContent.addView(imageView);

                    }
                }
            }
        }catch (Exception e){
            LogUtils.e(e.getMessage());
        }

    }

    /**
     * 初始化选项
     *
     * @param llOptionContent
     * @param position
     * @param tipYourAnswer   你的答案框
     * @param rlAnalysis      解析父布局
     * @param tvSeeAnalysis   点我查看解析
     * @param vline           解析父布局视线
     * @param tvYourAnswerTip
     */
    private void initOptionContentView(LinearLayout llOptionContent, int position, TextView tipYourAnswer, RelativeLayout rlAnalysis, TextView tvSeeAnalysis, View vline, TextView tvYourAnswerTip) {

        // Question types 0, 1 and 3 are handled as single choice; every other type, including 4
        // and 5, as multiple choice.
        boolean isSigle;

        int questionType = mData.get(position).getQuestiontype();

        List<ExamQuestionBean.QoptionListBean> qoptionList = mData.get(position).getQoptionList();


        if (questionType == 0 || questionType == 3 || questionType == 1) {
            //单选题
            isSigle = true;
        } else {
            //多选题 包括组合题
            isSigle = false;
        }

        // Collects every option view built for this page, so the single-choice handler can clear
        // the others. It is local to this call, so each rebuilt page gets a new list.
        List<CfaExamOptionItem> cfaExamOptionItemList = new ArrayList<>();

        if (qoptionList != null && qoptionList.size() > 0) {
            for (ExamQuestionBean.QoptionListBean qoptionListBean : qoptionList) {
                CfaExamOptionItem cfaExamOptionItem = new CfaExamOptionItem(mContext);

                //设置选项code
                cfaExamOptionItem.setOptionCode(qoptionListBean.getOptionCode());
                //设置是否单选
                cfaExamOptionItem.setSingle(isSigle);

                //不做题，正确选项设置选中状态
                if ("2".equals(mShowType) || "4".equals(mShowType)) {
                    // Codes "2" and "4" lock the options and pre-select each option whose code is
                    // a substring of the right answer. With answer "A,C", options A and C start
                    // selected.
                    cfaExamOptionItem.setClick(false);
                    if (mData.get(position).getAnswer() != null && mData.get(position).getAnswer().contains(qoptionListBean.getOptionCode())) {
                        cfaExamOptionItem.setSelected(true);
                    }
                } else {
                    // Other codes pre-select from the stored user answer, so a rebuilt page shows
                    // earlier picks.
                    if (mData.get(position).getUserAnswer() != null && mData.get(position).getUserAnswer().contains(qoptionListBean.getOptionCode())) {
                        cfaExamOptionItem.setSelected(true);
                    }
                }

                //解析选项Json字符串----ArrayList<ExamContentBean>
                try {
                    String optionContentStr = qoptionListBean.getSpiltcontent();
                    // If parsing or setup throws, the option is added neither to the layout nor to
                    // the list. It is missing from the page while the other options still render.
                    List<ExamContentBean> list = JsonUtils.jsonToList(optionContentStr, ExamContentBean.class);
                    cfaExamOptionItem.setOpentionContent(list);
                    // The listener closes over position and the option list and edits mData
                    // directly. The answer therefore outlives this page's views.
                    cfaExamOptionItem.setOnOptionItemOnClick(new CfaExamOptionItem.OnOptionItemOnClick() {
                        @Override
                        public void onClick(String optionCode, boolean isSelected) {
                            //遍历集合 设置点击状态
                            if (isSigle) {
                                //单选
                                for (CfaExamOptionItem item : cfaExamOptionItemList) {
                                    // Single choice: every other option is cleared, and the tapped
                                    // one keeps the state it reported.
                                    if (!optionCode.equals(item.getOptionCode())) {
                                        item.setSelected(false);
                                    }
                                }

                                if (isSelected) {
                                    // A pick replaces the whole answer with that single code, for
                                    // example "B".
                                    mData.get(position).setUserAnswer(optionCode);
                                    tipYourAnswer.setText(mData.get(position).getUserAnswer());

                                    // With code "3", the analysis opens at once and the flag is
                                    // stored, so isShowAnalysis keeps it open on a rebuild. Every
                                    // other code posts JumpNextQuestionEvent with this page's
                                    // index.
                                    if ("3".equals(mShowType)) {
                                        //可做题
                                        rlAnalysis.setVisibility(View.VISIBLE);
                                        vline.setVisibility(View.VISIBLE);
                                        tvSeeAnalysis.setVisibility(View.INVISIBLE);
                                        mData.get(position).setShowAnlaysis(true);
                                    } else {
                                        //正常做题 展示下一道题
                                        EventBus.getDefault().post(new JumpNextQuestionEvent(position));
                                    }

                                    tvYourAnswerTip.setVisibility(View.VISIBLE);
                                } else {
                                    //取消
                                    mData.get(position).setUserAnswer("");
                                    // Deselecting stores an empty string rather than null, which
                                    // later empty checks also accept.
                                    tipYourAnswer.setText("此题未作答");
                                    tvYourAnswerTip.setVisibility(View.INVISIBLE);
                                }

                                // Colour is recomputed after each change, so the text turns green
                                // as soon as the stored answer matches.
                                if (isRight(mData.get(position).getAnswer(), mData.get(position).getUserAnswer(), mData.get(position).getQuestiontype())) {
                                    //回答正确
                                    tipYourAnswer.setTextColor(mContext.getResources().getColor(R.color.tv_green));
                                } else {
                                    //回答错误
                                    tipYourAnswer.setTextColor(mContext.getResources().getColor(R.color.tv_red));
                                }

                            } else {
                                //多选或组合题
                                if (isSelected) {

                                    // Picks are appended with commas in click order. Choosing C
                                    // and then A stores "C,A", and isRight does not depend on that
                                    // order.
                                    if (mData.get(position).getUserAnswer() != null && !"".equals(mData.get(position).getUserAnswer())) {
                                        mData.get(position).setUserAnswer(mData.get(position).getUserAnswer() + "," + optionCode);
                                    } else {
                                        mData.get(position).setUserAnswer(optionCode);
                                    }
                                } else {
                                    //取消选中的item
                                    if (mData.get(position).getUserAnswer() != null) {
                                        if (mData.get(position).getUserAnswer().contains(",")) {
                                            // The answer is rebuilt from the codes that remain.
                                            // With "A,C,D" and C deselected, it goes "" then "A"
                                            // then "A,D".
                                            String[] code = mData.get(position).getUserAnswer().split(",");
                                            mData.get(position).setUserAnswer("");
                                            for (String str : code) {
                                                if (!str.equals(optionCode)) {
                                                    if (mData.get(position).getUserAnswer().equals("")) {
                                                        mData.get(position).setUserAnswer(str);
                                                    } else {
                                                        mData.get(position).setUserAnswer(mData.get(position).getUserAnswer() + "," + str);
                                                    }
                                                }
                                            }
                                        } else {
                                            // With only one stored code, deselecting clears the
                                            // answer to an empty string.
                                            mData.get(position).setUserAnswer("");
                                        }
                                    }
                                }

                                // The shown answer and the label follow the stored string; an
                                // empty value shows the unanswered message again.
                                if (mData.get(position).getUserAnswer() != null && !"".equals(mData.get(position).getUserAnswer())) {
                                    tipYourAnswer.setText(mData.get(position).getUserAnswer());
                                    tvYourAnswerTip.setVisibility(View.VISIBLE);
                                } else {
                                    //取消
                                    tvYourAnswerTip.setVisibility(View.INVISIBLE);
                                    tipYourAnswer.setText("此题未作答");
                                }

                                if (isRight(mData.get(position).getAnswer(), mData.get(position).getUserAnswer(), mData.get(position).getQuestiontype())) {
                                    //回答正确
                                    tipYourAnswer.setTextColor(mContext.getResources().getColor(R.color.tv_green));
                                } else {
                                    //回答错误
                                    tipYourAnswer.setTextColor(mContext.getResources().getColor(R.color.tv_red));
                                }
                            }
                        }
                    });
                    //添加到父布局
                    llOptionContent.addView(cfaExamOptionItem);
                    //添加到集合 用以遍历 设置点击状态
                    cfaExamOptionItemList.add(cfaExamOptionItem);
                } catch (Exception e) {
                    LogUtils.e(e.getMessage());
                }
            }
        }
    }

    /**
     * 根据展示类型设置解析的显示状态
     *
     * @param rlAnalysis    解析父布局
     * @param tvSeeAnalysis 点我查看解析
     * @param vline         解析父布局视线
     * @param position      ViewPager下标
     */
    private void isShowAnalysis(RelativeLayout rlAnalysis, TextView tvSeeAnalysis, View vline, int position) {

        // Codes "2" and "4" show the analysis and divider outright and hide the reveal link.
        if ("2".equals(mShowType) || "4".equals(mShowType)) {
            //直接显示解析
            rlAnalysis.setVisibility(View.VISIBLE);
            tvSeeAnalysis.setVisibility(View.GONE);
            vline.setVisibility(View.VISIBLE);
        } else if ("0".equals(mShowType) || "3".equals(mShowType)) {
            //点击查看解析
            rlAnalysis.setVisibility(View.GONE);
            vline.setVisibility(View.GONE);
            tvSeeAnalysis.setVisibility(View.VISIBLE);
            // For codes "0" and "3", the stored flag reopens the analysis on a rebuild. The reveal
            // link stays visible and the divider stays hidden until the link is tapped.
            if (mData.get(position).isShowAnlaysis()) {
                rlAnalysis.setVisibility(View.VISIBLE);
            } else {
                rlAnalysis.setVisibility(View.GONE);
            }
        } else if ("1".equals(mShowType)) {
            //不显示解析
            rlAnalysis.setVisibility(View.GONE);
            // Code "1" hides all three. Unknown or null codes change nothing, leaving the inflated
            // defaults.
            tvSeeAnalysis.setVisibility(View.GONE);
            vline.setVisibility(View.GONE);
        }

        //点我查看解析
        tvSeeAnalysis.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The listener is attached for every code; with "1", "2" or "4" the link is GONE
                // and cannot be tapped. The flag is set first so a rebuilt page keeps the analysis
                // open.
                mData.get(position).setShowAnlaysis(true);
                rlAnalysis.setVisibility(View.VISIBLE);
                vline.setVisibility(View.VISIBLE);
            }
        });
    }

    /**
     * 初始化解析
     *
     * @param llAnalysisContent 解析内容布局
     * @param position          ViewPager下标
     */
    private void initAnalysisView(LinearLayout llAnalysisContent, int position) {

        // Reads the analysis from detailspilt using the same block format and image sizing as the
        // question text.
        String analysisContentStr = mData.get(position).getDetailspilt();
        // As with the question text, a failure keeps the blocks already added and skips the rest
        // after logging the error.
        try {
            List<ExamContentBean> list = JsonUtils.jsonToList(analysisContentStr, ExamContentBean.class);
            if (list != null && list.size() > 0) {
                for (int i = 0; i < list.size(); i++) {
                    ExamContentBean examContentBean = list.get(i);
                    if ("A".equals(examContentBean.getType())) {
                        //类型：A.文本
                        TextView textView = new TextView(mContext);
                        String content = examContentBean.getContent();
                        if (content.contains("<br>")) {
                            content = content.replace("<br>", "\n");
                        }
                        textView.setText(content);
                        llAnalysisContent.addView(textView);

                    } else if ("B".equals(examContentBean.getType())) {
                        //类型：B.图片
                        ImageView imageView = new ImageView(mContext);
                        LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);

                        int screenWidth = ScreenUtils.getScreenWidth(mContext);

                        //减去左右两边共40dp的间距
                        int imgWidth = screenWidth - DisplayUtil.dip2px(mContext, 40);

                        // Same scaling rule as the question images: too-wide images shrink to
                        // imgWidth, and the others keep their size and are centred.
                        if (examContentBean.getW() > imgWidth) {
                            //图片宽等于屏幕宽减左右两边距 高度按照比例缩放
                            double b = MathExtendUtils.divide(examContentBean.getW(), examContentBean.getH());

                            double imgHeight = MathExtendUtils.divide(imgWidth, b);

                            layoutParams.width = imgWidth;
                            layoutParams.height = (int) imgHeight;

                        } else {
                            layoutParams.width = examContentBean.getW();
                            layoutParams.height = examContentBean.getH();
                            layoutParams.gravity = Gravity.CENTER_HORIZONTAL;
                        }

                        imageView.setLayoutParams(layoutParams);

                        ImageLoader.loadNormalImg(mContext, examContentBean.getUrl(), imageView);
                        llAnalysisContent.addView(imageView);

                    }
                }
            }
        }catch (Exception e){
            LogUtils.e(e.getMessage());
        }
    }


    @Override
    public int getCount() {
        // Returns 0 when the list is null or empty.
        return mData != null && mData.size() > 0 ? mData.size() : 0;
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        // Pages are keyed by their own root view, the object returned from instantiateItem.
        return view == object;
    }

    //销毁条目
    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        // Only the view goes; answers and flags stay in mData, and a recreated page is rebuilt
        // from them.
        container.removeView((View) object);
    }

    /**
     * 当前页返回POSITION_NONE以便notifyDataSetChanged()时重建，其余页返回POSITION_UNCHANGED
     *
     * @param object
     * @return
     */
    @Override
    public int getItemPosition(Object object) {
        // mContext is cast to CfaExamActivity, so any other context throws ClassCastException
        // here. POSITION_NONE for the current page makes ViewPager destroy and re-create it on
        // notifyDataSetChanged, picking up edits to mData. Neighbouring pages keep the views they
        // already have.
        View view = (View) object;

        //只刷新当前界面
        int currentPage = ((CfaExamActivity) mContext).getCurrentPagerIdx();
        return currentPage == (int) view.getTag() ? POSITION_NONE : POSITION_UNCHANGED;

    }

    /**
     * 回答正确为TRUE，回答错误为FALSE
     *
     * @param answer
     * @param yourAnswer
     * @return
     */
    private boolean isRight(String answer, String yourAnswer, int qustiontype) {

        // Types 0, 1 and 3 need exact string equality, so a null answer is never right. Types 4
        // and 5 use the comma comparison below, and any other type returns false.
        boolean result = false;

        if (qustiontype == 0 || qustiontype == 1 || qustiontype == 3) {
            //判断是否回答正确 单选
            if (answer != null && answer.equals(yourAnswer)) {
                result = true;
            } else {
                result = false;
            }
        } else if (qustiontype == 4 || qustiontype == 5) {
            //判断回答是否正确 多选和组合题

            if (yourAnswer != null && answer != null) {
                // Each user code counts as right if it appears in the answer string. The result is
                // true only when that count equals the answer's length without commas and also the
                // user's length without commas. Example: answer "A,C" and user "C,A" give len 2,
                // rightOption 2 and user length 2, so true. User "A,B,C" gives rightOption 2 but
                // user length 3, so false.
                if (yourAnswer.contains(",")) {
                    String[] userAswer = yourAnswer.split(",");
                    Arrays.sort(userAswer);

                    String temp = "";
                    int len;

                    if (answer.contains(",")) {
                        String rightanswer = answer.replace(",", "");
                        len = rightanswer.length();
                    } else {
                        len = answer.length();
                    }

                    int rightOption = 0;
                    int eorrOption = 0;
                    for (String answer2 : userAswer) {
                        temp += answer2;
                        if (answer.contains(answer2)) {
                            rightOption++;
                        } else {
                            eorrOption++;
                        }
                    }

                    if ((rightOption == len) && (len == (yourAnswer.replace(",", "").length()))) {
                        //回答正确
                        result = true;
                    }

                } else {
                    // A single pick is right only when the answer contains it and both have the
                    // same length. "A" against "A,C" fails on length.
                    if (answer.contains(yourAnswer) && (answer.length() == yourAnswer.length())) {
                        result = true;
                    }
                }
            }
        }
        return result;
    }

    //初始化大家的笔记
    private void initGreateMark(RecyclerView rvGreateMark, final int index, RelativeLayout rlGreatMark, View viewLine3) {
        // Other users' notes get their own list adapter over the bean's list, the same list the
        // like callback edits.
        rvGreateMark.setLayoutManager(new LinearLayoutManager(mContext));
        final CfaGreateMarkAdapter greateMarkAdapter = new CfaGreateMarkAdapter(R.layout.item_great_notes, mData.get(index).getGreatQuestionMark());
        greateMarkAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {

                String status;

                // The request asks for the opposite of the current flag: "0" sends "1", and any
                // other value sends "0".
                if ("0".equals(mData.get(index).getGreatQuestionMark().get(position).getIsDoGreat())) {
                    status = "1";
                } else {
                    status = "0";
                }
                //点赞状态 1=点赞；0=取消点赞
                NetworkRequestAPI.doOrRemoveMarkGreat(mContext, mData.get(index).getQuuid(), mData.get(index).getGreatQuestionMark().get(position).getId(), status, position, new MyStringCallbackWithOutParams() {
                    @Override
                    public void onBefore(int requestID, Map map) {

                    }

                    @Override
                    public void onSuccess(int requestID, String result, Map map) {
                        if (map != null) {
                            // The row index is read from the callback map under the key "postion",
                            // not from the closure; the cast expects an Integer there.
                            int postion = (int) map.get("postion");
                            boolean isSuccess = JsonUtils.jsonResultSuccess(mContext, result, "");
                            if (isSuccess) {
                                // The row is updated only while the index is in range and its flag
                                // still differs from the requested status. A second success for
                                // the same change therefore does nothing.
                                if (postion < mData.get(index).getGreatQuestionMark().size() && !status.equals(mData.get(index).getGreatQuestionMark().get(postion).getIsDoGreat())) {
                                    if ("0".equals(mData.get(index).getGreatQuestionMark().get(postion).getIsDoGreat())) {
                                        mData.get(index).getGreatQuestionMark().get(postion).setIsDoGreat("1");
                                        // Liking adds one to the parsed count string, and an empty
                                        // or null count becomes "1".
                                        if (!"".equals(mData.get(index).getGreatQuestionMark().get(postion).getDogreatNum()) && mData.get(index).getGreatQuestionMark().get(postion).getDogreatNum() != null) {
                                            int greateNum = Integer.parseInt(mData.get(index).getGreatQuestionMark().get(postion).getDogreatNum());
                                            greateNum++;
                                            mData.get(index).getGreatQuestionMark().get(postion).setDogreatNum(String.valueOf(greateNum));
                                        } else {
                                            mData.get(index).getGreatQuestionMark().get(postion).setDogreatNum("1");
                                        }
                                    } else {
                                        mData.get(index).getGreatQuestionMark().get(postion).setIsDoGreat("0");
                                        if (!"".equals(mData.get(index).getGreatQuestionMark().get(postion).getDogreatNum()) && mData.get(index).getGreatQuestionMark().get(postion).getDogreatNum() != null) {
                                            int greateNum = Integer.parseInt(mData.get(index).getGreatQuestionMark().get(postion).getDogreatNum());
                                            // Unliking never goes below zero, so "0" stays "0". An
                                            // empty or null count is set to "0".
                                            if (greateNum > 0) {
                                                greateNum--;
                                            } else {
                                                greateNum = 0;
                                            }
                                            mData.get(index).getGreatQuestionMark().get(postion).setDogreatNum(String.valueOf(greateNum));
                                        } else {
                                            mData.get(index).getGreatQuestionMark().get(postion).setDogreatNum("0");
                                        }
                                    }

                                    //刷新
                                    greateMarkAdapter.notifyDataSetChanged();
                                }
                            }
                        }
                    }

                    // Failures leave the like flag and count unchanged, so the row keeps its old
                    // state.
                    @Override
                    public void onError(int requestID, String errMsg, Map map) {

                    }

                    @Override
                    public void onAfter(int requestID, Map map) {

                    }
                });
            }
        });
        rvGreateMark.setAdapter(greateMarkAdapter);

        // The notes section is hidden when the list is null or empty; the adapter is created and
        // set in both cases.
        if (mData.get(index).getGreatQuestionMark() != null && mData.get(index).getGreatQuestionMark().size() > 0) {
            rlGreatMark.setVisibility(View.VISIBLE);
        } else {
            rlGreatMark.setVisibility(View.GONE);
        }

    }

}
