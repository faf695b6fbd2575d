/*
 * Shows one exam question read-only from an ExamQuestionBean passed in the Intent: its type, its
 * stem and options with the correct ones marked, both answers, an always-visible analysis, the
 * user's own note and a list of highly liked notes. onCreate reads the extras, and initView builds
 * every section from the bean and registers with EventBus. initListener wires the back button and
 * the like toggles on the liked notes. Like requests come back through onSuccess, which updates
 * the shared greatNotes list and posts an UpGreatInfoEvent. Note edits made elsewhere arrive as
 * CfaMarkEvent and redraw the note area.
 */
package com.hj.jinkao.security.cfa.ui;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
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

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemChildClickListener;
import com.hj.jinkao.security.R;
import com.hj.jinkao.security.base.BaseActivity;
import com.hj.jinkao.security.calculator.utils.MathExtendUtils;
import com.hj.jinkao.security.cfa.adapter.CfaQuestionGreatNoteAdapter;
import com.hj.jinkao.security.cfa.bean.ExamContentBean;
import com.hj.jinkao.security.cfa.bean.ExamQuestionBean;
import com.hj.jinkao.security.cfa.event.CfaMarkEvent;
import com.hj.jinkao.security.my.bean.UpGreatInfoEvent;
import com.hj.jinkao.security.network.JsonUtils;
import com.hj.jinkao.security.network.NetworkRequestAPI;
import com.hj.jinkao.security.widgets.MytitleBar;
import com.fenvera.commonlibrary.ActivityManager;
import com.fenvera.commonlibrary.imageloader.ImageLoader;
import com.fenvera.commonlibrary.network.MyStringCallbackWithOutParams;
import com.fenvera.commonlibrary.utils.DisplayUtil;
import com.fenvera.commonlibrary.utils.LogUtils;
import com.fenvera.commonlibrary.utils.ScreenUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 单个题目详情展示的公共Activity
 * 通过传递题目对象，完成视图填充
 */

public class CfaSingleQuestionDetailActivity extends BaseActivity implements MyStringCallbackWithOutParams {

    /**
     * 标题栏
     */
    @BindView(R.id.mybar)
    MytitleBar mybar;
    /**
     * 题型
     */
    @BindView(R.id.exam_classify)
    TextView examClassify;
    /**
     * 题干部分
     */
    @BindView(R.id.ll_questin_content)
    LinearLayout llQuestinContent;
    /**
     * 选项部分
     */
    @BindView(R.id.ll_options)
    LinearLayout llOptions;
    @BindView(R.id.tv_error_num)
    TextView tvErrorNum;
    @BindView(R.id.ll_error_num)
    LinearLayout llErrorNum;
    /**
     * 正确答案部分
     */
    @BindView(R.id.tv_right_answer_tip)
    TextView tvRightAnswerTip;
    @BindView(R.id.tv_right_answer)
    TextView tvRightAnswer;
    /**
     * 你的答案
     */
    @BindView(R.id.tv_your_answer_tip)
    TextView tvYourAnswerTip;
    @BindView(R.id.tv_your_answer)
    TextView tvYourAnswer;
    @BindView(R.id.rl_analysis)
    RelativeLayout rlAnalysis;
    /**
     * 解析部分
     */
    @BindView(R.id.v_line)
    View vLine;
    @BindView(R.id.tv_see_analysis)
    TextView tvSeeAnalysis;
    @BindView(R.id.tv_analysis)
    TextView tvAnalysis;
    @BindView(R.id.ll_analysis_content)
    LinearLayout llAnalysisContent;
    @BindView(R.id.tv_point)
    TextView tvPoint;
    @BindView(R.id.tv_tip)
    TextView tvTip;
    /**
     * 笔记相关布局
     */
    @BindView(R.id.tv_add_or_editor)
    TextView tvAddOrEditor;
    @BindView(R.id.tv_note_content)
    TextView tvNoteContent;
    @BindView(R.id.tv_mark_tip)
    TextView tvMarkTip;


    /**
     * The question shown on this screen, read from the Intent in onCreate; initView and every
     * section builder dereference it, so it must be set before they run.
     */
    private ExamQuestionBean examQuestionBean;
    private String mExamName = "";

    @BindView(R.id.tv_tip_note)
    TextView tvTipNote;
    @BindView(R.id.v_line3)
    View vLine3;
    @BindView(R.id.rl_great)
    RelativeLayout rlGreat;
    @BindView(R.id.rv_great_notes)
    RecyclerView rvGreatNotes;

    /**
     * Created in initView over greatNotes itself, so anything added to or changed in that list
     * shows after a notify call.
     */
    private CfaQuestionGreatNoteAdapter questionGreatNoteAdapter;
    /**
     * Liked notes for this question, indexed by the same position the RecyclerView reports in item
     * clicks and that comes back in the request callback map.
     */
    private List<ExamQuestionBean.QuestionGreatMark> greatNotes = new ArrayList<>();
    /**
     * List index mapped to the like state last requested for it ("1" to like, "0" to unlike);
     * onSuccess uses it to ignore a response whose state is already applied.
     */
    private Map<Integer, String> greatActions = new HashMap<>();
    /**
     * Index of this question in the caller's list, or -1 when the screen was opened through the
     * two-argument start; it is sent back in every UpGreatInfoEvent.
     */
    private int mPostion;

    /**
     * Activity跳转
     * 针对适用场景传递参数
     *
     * @param context
     * @param examQuestionBean
     */
    public static void start(Context context, ExamQuestionBean examQuestionBean) {
        // The bean travels as a Serializable extra under "examQuestionBean", which onCreate reads
        // with getSerializableExtra.
        Intent intent = new Intent(context, CfaSingleQuestionDetailActivity.class);
        intent.putExtra("examQuestionBean", examQuestionBean);
        context.startActivity(intent);
    }

    /**
     * Activity跳转
     * 针对适用场景传递参数
     *
     * @param context
     * @param examQuestionBean
     */
    public static void start(Context context, ExamQuestionBean examQuestionBean, int postion) {
        Intent intent = new Intent(context, CfaSingleQuestionDetailActivity.class);
        intent.putExtra("examQuestionBean", examQuestionBean);
        // The key is spelled "positon" here and in onCreate, and the two must match or mPostion
        // falls back to -1.
        intent.putExtra("positon", postion);
        context.startActivity(intent);
    }

    /**
     * 课程ID
     */
    private String mCourseId;
    /**
     * 分类ID
     */
    private String mStageId;
    /**
     * 考点ID
     */
    private String mExamId;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getIntent() != null) {
            examQuestionBean = (ExamQuestionBean) getIntent().getSerializableExtra("examQuestionBean");
            // A missing "positon" extra leaves mPostion at -1.
            mPostion = getIntent().getIntExtra("positon", -1);
        }
        setContentView(R.layout.activity_cfa_single_question_detail);

    }

    @Override
    protected void findView() {

    }

    @Override
    protected void initView() {
        // Registered here and unregistered in onDestroy, so CfaMarkEvent posts reach this screen
        // only while it exists.
        EventBus.getDefault().register(this);
        String tile;
        // Titles over 8 characters are cut to their first 8 plus "..." to fit the title bar, so a
        // 10-character "ABCDEFGHIJ" is shown as "ABCDEFGH...".
        if (examQuestionBean.getPname().length() > 8) {
            tile = examQuestionBean.getPname().substring(0, 8) + "...";
        } else {
            tile = examQuestionBean.getPname();
        }

        mybar.setTitleText(tile);
        // Type codes map 0 single choice, 1 true/false, 2 fill-in, 4 multiple choice, 5 case; any
        // other code, including 3, keeps the single-choice label.
        String questionType = "单选题";
        if (examQuestionBean.getQuestiontype() == 0) {
            questionType = "单选题";
        } else if (examQuestionBean.getQuestiontype() == 1) {
            questionType = "判断题";
        } else if (examQuestionBean.getQuestiontype() == 2) {
            questionType = "填空题";
        } else if (examQuestionBean.getQuestiontype() == 4) {
            questionType = "多选题";
        } else if (examQuestionBean.getQuestiontype() == 5) {
            questionType = "案例题";
        }
        examClassify.setText(questionType);

        initQuestionContentView(llQuestinContent);


        // Options are only displayed; the Your Answer view and the analysis layout are passed in
        // but not used by the builder.
        initOptionContentView(llOptions, tvYourAnswer, rlAnalysis);


        // The analysis section is shown right away and the "see analysis" trigger is hidden, since
        // this screen reviews a question that has already been answered.
        isShowAnalysis(rlAnalysis, tvSeeAnalysis, vLine);


        String rightAnswer = examQuestionBean.getAnswer();
        if (rightAnswer != null) {
            tvRightAnswer.setText(rightAnswer);
        }


        String yourAnswer = examQuestionBean.getUserAnswer();
        if (yourAnswer != null) {
            tvYourAnswer.setText(yourAnswer);
        }

        initAnalysisView(llAnalysisContent);

        String piontName = examQuestionBean.getPname();
        if (piontName != null) {
            tvPoint.setText("考点：" + piontName);
        }

        // When a note exists it is shown with an underlined edit link and its course, stage and
        // exam ids are kept for the note screen; otherwise the empty-note tip and an add link are
        // shown.
        if (examQuestionBean.getQuestionMark() != null && !"".equals(examQuestionBean.getQuestionMark())) {
            tvNoteContent.setVisibility(View.VISIBLE);
            tvNoteContent.setText(examQuestionBean.getQuestionMark().getMark());
            tvMarkTip.setVisibility(View.GONE);
            tvAddOrEditor.setText(Html.fromHtml("<u>" + "编辑笔记" + "</u>"));

            // These three ids are set only on this branch, so they stay null when the question had
            // no note at initView time.
            mCourseId = examQuestionBean.getQuestionMark().getCourseId();
            mStageId = examQuestionBean.getQuestionMark().getStageid();
            mExamId = examQuestionBean.getQuestionMark().getExamid();
        } else {
            tvNoteContent.setVisibility(View.GONE);
            tvMarkTip.setVisibility(View.VISIBLE);
            tvAddOrEditor.setText(Html.fromHtml("<u>" + "添加笔记" + "</u>"));
        }


        tvAddOrEditor.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Reads the current note each time, so a note added or removed later through
                // CfaMarkEvent chooses the add or the detail route correctly: add mode gets the
                // question id and "0", and detail mode also gets the note id, text, update time
                // and "2".
                if (examQuestionBean.getQuestionMark() == null) {
                    CfaQuestionMarkActivity.startForAdd(CfaSingleQuestionDetailActivity.this, mCourseId, mStageId, mExamId, examQuestionBean.getQuuid(), "0", examQuestionBean.getPname());
                } else {
                    CfaQuestionMarkActivity.startForDetail(CfaSingleQuestionDetailActivity.this, mCourseId, mStageId, mExamId, examQuestionBean.getQuuid(), examQuestionBean.getQuestionMark().getId() + "", examQuestionBean.getQuestionMark().getMark(), examQuestionBean.getQuestionMark().getUpdatetime(), "2");

                }
            }
        });

        //高赞笔记
        questionGreatNoteAdapter = new CfaQuestionGreatNoteAdapter(R.layout.item_great_notes, greatNotes);
        rvGreatNotes.setLayoutManager(new LinearLayoutManager(this));
        // The adapter is attached only when liked notes exist, and the whole liked-notes block is
        // hidden otherwise.
        if (examQuestionBean.getGreatQuestionMark() != null && examQuestionBean.getGreatQuestionMark().size() > 0) {
            greatNotes.addAll(examQuestionBean.getGreatQuestionMark());
            rvGreatNotes.setAdapter(questionGreatNoteAdapter);
            rlGreat.setVisibility(View.VISIBLE);
        } else {
            rlGreat.setVisibility(View.GONE);
        }


    }

    @Override
    protected void initListener() {
        mybar.setOnChildViewClick(new MytitleBar.OnChildViewClick() {
            @Override
            public void onLeftClick(View v) {
                // Closes the screen and also removes it from the app's ActivityManager list.
                finish();
                ActivityManager.getInstance().killActivity(CfaSingleQuestionDetailActivity.this);
            }

            @Override
            public void onRightClick(View v) {

            }

            @Override
            public void onClose(View v) {

            }
        });

        // A tap on a note's like icon sends the opposite of its current state and records that
        // request in greatActions; the local list is changed only after onSuccess confirms it.
        rvGreatNotes.addOnItemTouchListener(new OnItemChildClickListener() {
            @Override
            public void onSimpleItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                switch (view.getId()) {
                    case R.id.iv_is_great: {
                        // "0" means the user has not liked this note yet, so the tap sends "1";
                        // any other value sends "0".
                        if ("0".equals(greatNotes.get(position).getIsDoGreat())) {
                            //点赞
                            greatActions.put(position, "1");
                            NetworkRequestAPI.cfaDoOrRemoveMarkGreat(CfaSingleQuestionDetailActivity.this, examQuestionBean.getQuuid(), greatNotes.get(position).getId(), "1", position, CfaSingleQuestionDetailActivity.this);
                        } else {
                            //取消点赞
                            greatActions.put(position, "0");
                            NetworkRequestAPI.cfaDoOrRemoveMarkGreat(CfaSingleQuestionDetailActivity.this, examQuestionBean.getQuuid(), greatNotes.get(position).getId(), "0", position, CfaSingleQuestionDetailActivity.this);
                        }
                    }
                    break;
                }
            }
        });
    }


    /**
     * 填充题干部分的内容
     *
     * @param llQuestionContent
     */
    private void initQuestionContentView(LinearLayout llQuestionContent) {
        // Builds the stem from a JSON list of segments: type "A" becomes a TextView and type "B"
        // an ImageView, and any other type is skipped.
        String questinContentJsonStr = examQuestionBean.getSpiltcontent();
        try {
            // A parse or layout exception is logged, and the views added before it stay in the
            // container.
            List<ExamContentBean> list = JsonUtils.jsonToList(questinContentJsonStr, ExamContentBean.class);
            if (list != null && list.size() > 0) {

                for (int i = 0; i < list.size(); i++) {
                    ExamContentBean examContentBean = list.get(i);
                    if ("A".equals(examContentBean.getType())) {
                        TextView textView = new TextView(this);
                        String content = examContentBean.getContent();
                        // "<br>" tags in stem text become real line breaks, because a plain
                        // TextView does not render HTML.
                        if (content.contains("<br>")) {
                            content = content.replace("<br>", "\n");
                        }
                        textView.setText(content);
                        llQuestionContent.addView(textView);
                    } else if ("B".equals(examContentBean.getType())) {
                        ImageView imageView = new ImageView(this);
                        LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
                        int screenWidth = ScreenUtils.getScreenWidth(this);
                        // Images may use at most the screen width minus 40dp of side margin; for
                        // example, a 1080px screen at density 3 leaves 1080 - 120 = 960px.
                        int imgWidth = screenWidth - DisplayUtil.dip2px(this, 40);
                        // A wider image keeps its aspect ratio: a 1920x1080 image has ratio
                        // 1920/1080 ≈ 1.78, so with 960px available its height is 960 / 1.78 ≈
                        // 540, cast down to an int.
                        if (examContentBean.getW() > imgWidth) {
                            double b = MathExtendUtils.divide(examContentBean.getW(), examContentBean.getH());//原始宽高比例
                            double imgHeight = MathExtendUtils.divide(imgWidth, b);

                            layoutParams.width = imgWidth;
                            layoutParams.height = (int) imgHeight;

                        } else {
                            // An image that fits keeps its own pixel size and is centered
                            // horizontally.
                            layoutParams.width = examContentBean.getW();
                            layoutParams.height = examContentBean.getH();
                            layoutParams.gravity = Gravity.CENTER_HORIZONTAL;
                        }

                        imageView.setLayoutParams(layoutParams);
                        ImageLoader.loadNormalImg(this, examContentBean.getUrl(), imageView);
                        llQuestionContent.addView(imageView);
                    }
                }
            }

        } catch (Exception e) {
            LogUtils.e(e.getMessage());
        }
    }

    /**
     * 初始化选项部分
     *
     * @param llOptionContent 选项容器
     * @param tvYourAnswer    你的答案
     * @param rlAnalysis      解析布局
     */
    private void initOptionContentView(LinearLayout llOptionContent, TextView tvYourAnswer, RelativeLayout rlAnalysis) {
        // Every option item is non-clickable; correct options are pre-selected so the item shows
        // the right answer.
        int questionType = examQuestionBean.getQuestiontype();
        List<ExamQuestionBean.QoptionListBean> qoptionList = examQuestionBean.getQoptionList();

        boolean isSigle;

        // Types 0, 1 and 3 show options in single-choice style and all others in multiple-choice
        // style.
        if (questionType == 0 || questionType == 3 || questionType == 1) {
            isSigle = true;
        } else {
            isSigle = false;
        }

        List<CfaExamOptionItem> cfaExamOptionItemList = new ArrayList<>();

        if (qoptionList != null && qoptionList.size() > 0) {
            for (ExamQuestionBean.QoptionListBean qoptionListBean : qoptionList) {
                //单个答案布局
                CfaExamOptionItem item = new CfaExamOptionItem(this);
                item.setOptionCode(qoptionListBean.getOptionCode());
                item.setSingle(isSigle);
                item.setClick(false);

                // Selection is a substring test on the answer string, so the answer "AC" marks
                // both the A and C options.
                if (examQuestionBean.getAnswer() != null && examQuestionBean.getAnswer().contains(qoptionListBean.getOptionCode())) {
                    item.setSelected(true);
                }

                // An option whose content JSON fails to parse is logged and not added, and the
                // options after it are still built.
                try {
                    String optionContentStr = qoptionListBean.getSpiltcontent();
                    List<ExamContentBean> list = JsonUtils.jsonToList(optionContentStr, ExamContentBean.class);
                    item.setOpentionContent(list);
                    llOptionContent.addView(item);
                    cfaExamOptionItemList.add(item);
                } catch (Exception e) {
                    LogUtils.e(e.getMessage());
                }

            }
        }

    }

    /**
     * 是否显示分析
     *
     * @param rlAnalysis
     * @param tvSeeAnalysis
     * @param vline
     */
    private void isShowAnalysis(RelativeLayout rlAnalysis, TextView tvSeeAnalysis, View vline) {

        // Leaves the analysis block visible with its divider and hides the "see analysis" link;
        // setting the block visible twice has the same effect as once.
        rlAnalysis.setVisibility(View.VISIBLE);
        tvSeeAnalysis.setVisibility(View.GONE);
        vline.setVisibility(View.VISIBLE);
        rlAnalysis.setVisibility(View.VISIBLE);

    }

    /**
     * 初始化分析部分
     *
     * @param llAnalysisContent
     */
    private void initAnalysisView(LinearLayout llAnalysisContent) {

        // Uses the same segment format and image sizing as the stem, but text here is set
        // unchanged, with no "<br>" replacement.
        String analysisContentStr = examQuestionBean.getDetailspilt();
        try {
            List<ExamContentBean> list = JsonUtils.jsonToList(analysisContentStr, ExamContentBean.class);

            if (list != null && list.size() > 0) {

                for (int i = 0; i < list.size(); i++) {
                    ExamContentBean examContentBean = list.get(i);
                    if ("A".equals(examContentBean.getType())) {
                        TextView textView = new TextView(this);
                        textView.setText(examContentBean.getContent());
                        llAnalysisContent.addView(textView);
                    } else if ("B".equals(examContentBean.getType())) {
                        ImageView imageView = new ImageView(this);
                        LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
                        int screenWidth = ScreenUtils.getScreenWidth(this);
                        int imgWidth = screenWidth - DisplayUtil.dip2px(this, 40);
                        if (examContentBean.getW() > imgWidth) {
                            double b = MathExtendUtils.divide(examContentBean.getW(), examContentBean.getH());//原始宽高比例
                            double imgHeight = MathExtendUtils.divide(imgWidth, b);

                            layoutParams.width = imgWidth;
                            layoutParams.height = (int) imgHeight;

                        } else {
                            layoutParams.width = examContentBean.getW();
                            layoutParams.height = examContentBean.getH();
                            layoutParams.gravity = Gravity.CENTER_HORIZONTAL;
                        }

                        imageView.setLayoutParams(layoutParams);
                        ImageLoader.loadNormalImg(this, examContentBean.getUrl(), imageView);
                        llAnalysisContent.addView(imageView);
                    }
                }
            }


        } catch (Exception e) {
            LogUtils.e(e.getMessage());
        }
    }

    @Override
    public void onBefore(int requestID, Map map) {

    }

    @Override
    public void onSuccess(int requestID, String response, Map map) {
        // Only this request id is handled; responses for any other id, and every onError, leave
        // the screen unchanged.
        switch (requestID) {
            // 笔记点赞&取消点赞
            case 1136: {
                if (map != null) {
                    // The clicked list index comes back in the callback map under the key
                    // "postion".
                    int postion = (int) map.get("postion");
                    boolean isSuccess = JsonUtils.jsonResultSuccess(this, response, "");
                    String action = greatActions.get(postion);
                    // The toggle is applied only on a successful response whose requested state
                    // differs from the note's current state. For example, with the note at "0" and
                    // a request for "1", it flips to "1"; a second response for that same "1" then
                    // matches and is skipped.
                    if (isSuccess && (action == null || !action.equals(greatNotes.get(postion).getIsDoGreat()))) {
                        if ("0".equals(greatNotes.get(postion).getIsDoGreat())) {
                            greatNotes.get(postion).setIsDoGreat("1");
                            // A null or empty like count counts as 0, so a like gives "1";
                            // otherwise the number is parsed and raised by one, so "5" becomes
                            // "6".
                            if ("".equals(greatNotes.get(postion).getDogreatNum()) || greatNotes.get(postion).getDogreatNum() == null) {
                                greatNotes.get(postion).setDogreatNum("1");
                            } else {
                                int greateNum = Integer.parseInt(greatNotes.get(postion).getDogreatNum());
                                greateNum++;
                                greatNotes.get(postion).setDogreatNum(String.valueOf(greateNum));
                            }
                            // The caller learns its question index, the new state, the new count,
                            // the question id and the note index, so it can update its own copy.
                            EventBus.getDefault().post(new UpGreatInfoEvent(mPostion, "1", greatNotes.get(postion).getDogreatNum(), examQuestionBean.getQuuid(), postion));
                        } else {
                            greatNotes.get(postion).setIsDoGreat("0");
                            if ("".equals(greatNotes.get(postion).getDogreatNum()) || greatNotes.get(postion).getDogreatNum() == null) {
                                greatNotes.get(postion).setDogreatNum("0");
                            } else {
                                int greateNum = Integer.parseInt(greatNotes.get(postion).getDogreatNum());
                                // Unliking never takes the count below 0, so "0" stays "0".
                                if (greateNum > 0) {
                                    greateNum--;
                                } else {
                                    greateNum = 0;
                                }
                                greatNotes.get(postion).setDogreatNum(String.valueOf(greateNum));
                            }
                            EventBus.getDefault().post(new UpGreatInfoEvent(mPostion, "0", greatNotes.get(postion).getDogreatNum(), examQuestionBean.getQuuid(), postion));
                        }
                        // Redraws only the changed row; the adapter reads the same greatNotes
                        // entries that were just updated.
                        questionGreatNoteAdapter.notifyItemChanged(postion);
                    }
                }
            }
            break;
        }
    }

    @Override
    public void onError(int requestID, String message, Map map) {

    }

    @Override
    public void onAfter(int requestID, Map map) {

    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(CfaMarkEvent noteEvent) {
        if (noteEvent != null) {
            // An empty note id in the event stores and shows the event's note and switches the
            // link to edit; any other id clears the note, resets the link to add and closes the
            // screen.
            if ("".equals(noteEvent.getQuestionMarkId())) {
                examQuestionBean.setQuestionMark(noteEvent.getQuestionMark());
                tvNoteContent.setVisibility(View.VISIBLE);
                tvNoteContent.setText(examQuestionBean.getQuestionMark().getMark());
                tvMarkTip.setVisibility(View.GONE);
                tvAddOrEditor.setText(Html.fromHtml("<u>" + "编辑笔记" + "</u>"));
            } else {
                examQuestionBean.setQuestionMark(null);
                tvNoteContent.setVisibility(View.GONE);
                tvMarkTip.setVisibility(View.VISIBLE);
                tvAddOrEditor.setText(Html.fromHtml("<u>" + "添加笔记" + "</u>"));
                // Closing here also removes the screen from ActivityManager, the same as the back
                // button does.
                finish();
                ActivityManager.getInstance().killActivity(this);
            }
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Pairs with the register call in initView, so no events are delivered to the destroyed
        // screen.
        EventBus.getDefault().unregister(this);
    }
}
