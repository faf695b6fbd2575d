/*
 * Shows one question read-only: its type label, text and images, the options marked against the
 * correct answer, the user's earlier answer, the analysis, the user's own note and other users'
 * highlighted notes. onCreate reads the question and title from the launching Intent, initView
 * builds every view from that bean, and initListener wires the like buttons on the
 * highlighted-note list. Like requests come back through onSuccess and are matched to rows through
 * greatNotes and greatActions. Note changes arrive as NoteEvents over EventBus, which initView
 * registers for and onDestroy unregisters.
 */
package com.hj.jinkao.security.my.ui;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Html;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemChildClickListener;
import com.hj.jinkao.security.R;
import com.hj.jinkao.security.base.BaseActivity;
import com.hj.jinkao.security.my.adapter.QuestionGreatNoteAdapter;
import com.hj.jinkao.security.my.bean.UpGreatInfoEvent;
import com.hj.jinkao.security.network.JsonUtils;
import com.hj.jinkao.security.network.NetworkRequestAPI;
import com.hj.jinkao.security.questions.bean.ModuleExamQuestionsBean;
import com.hj.jinkao.security.questions.bean.NoteEvent;
import com.hj.jinkao.security.questions.ui.ModuleExamOptionItem;
import com.hj.jinkao.security.questions.ui.NoteActivity;
import com.hj.jinkao.security.widgets.MytitleBar;
import com.hj.jinkao.security.widgets.SinglePotoViewActivity;
import com.fenvera.commonlibrary.ActivityManager;
import com.fenvera.commonlibrary.imageloader.ImageLoader;
import com.fenvera.commonlibrary.network.MyStringCallbackWithOutParams;
import com.fenvera.commonlibrary.utils.DisplayUtil;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 单个题目详情展示
 * 包括题目显示、选项展示、答案显示
 */

public class SingleQuestionDetailActivity extends BaseActivity implements MyStringCallbackWithOutParams {
    @BindView(R.id.mybar)
    MytitleBar mybar;
    @BindView(R.id.tv_tariff)
    TextView tvTariff;
    @BindView(R.id.tv_tariff_bottom)
    TextView tvTariffBottom;
    @BindView(R.id.v_line)
    View vLine;
    @BindView(R.id.exam_classify)
    TextView examClassify;
    @BindView(R.id.ll_exam_title_imgs)
    LinearLayout llExamTitleImgs;
    @BindView(R.id.ll_exam_title_imgs_bottom)
    LinearLayout llExamTitleImgsBottom;
    @BindView(R.id.tv_exam_title)
    TextView tvExamTitle;
    @BindView(R.id.ll_answer_items)
    LinearLayout llAnswerItems;
    @BindView(R.id.tv_right_answer)
    TextView tvRightAnswer;
    @BindView(R.id.tv_your_answer)
    TextView tvYourAnswer;
    @BindView(R.id.tv_analysis)
    TextView tvAnalysis;
    @BindView(R.id.tv_video_name)
    TextView tvVideoName;
    @BindView(R.id.ll_analysis)
    RelativeLayout rlAnalysis;
    @BindView(R.id.tv_see_analysis)
    TextView tvSeeAnalysis;
    @BindView(R.id.tv_note_content)
    TextView tvNoteContent;
    @BindView(R.id.tv_mark_tip)
    TextView tvMarkTip;
    @BindView(R.id.tv_add_or_editor)
    TextView tvAddOrEditor;
    @BindView(R.id.rv_great_notes)
    RecyclerView rvGreatNotes;
    @BindView(R.id.rl_great)
    RelativeLayout rlGreat;
    @BindView(R.id.v_line3)
    View vLine3;
    @BindView(R.id.tv_exam_describe)
    TextView tvExamDescribe;
    @BindView(R.id.ll_exam_describe_imgs)
    LinearLayout llExamDescribeImgs;
    @BindView(R.id.ll_top)
    LinearLayout llTop;
    @BindView(R.id.iv_chuanglian)
    ImageView ivChuangLian;
    @BindView(R.id.v_line_2)
    View viewLine2;
    @BindView(R.id.ll_bottom)
    LinearLayout llBottom;
    @BindView(R.id.tv_exam_title_bottom)
    TextView tvExamTitleBottom;
    @BindView(R.id.ll_answer_items_bottom)
    LinearLayout llAnswerItemsBottom;
    @BindView(R.id.tv_tariff1)
    TextView tvTariff1;
    @BindView(R.id.tv_your_tip_answer)
    TextView tvYourAnswerTip;
    @BindView(R.id.tv_tip_right_answer)
    TextView tvTipRightAnswer;
    @BindView(R.id.tv_tip_answer)
    TextView tvTipAnswer;
    @BindView(R.id.tv_tip_video)
    TextView tvTipVideo;
    @BindView(R.id.tv_tip_note)
    TextView tvTipNote;
    /**
     * Holds the bottom panel. It is shown only for type-5 questions, and its height sets the drag
     * limits of the handle and the height given to llBottom.
     */
    @BindView(R.id.rl_bottom)
    RelativeLayout rlBottomContent;//底部框

    /**
     * Raw title from the Intent; initBar shortens it for the title bar.
     */
    private String name;
    /**
     * The question shown, read from the Intent extra "question". Every section of the screen is
     * built from it, and the note handlers replace its note in place.
     */
    private ModuleExamQuestionsBean questionsBean;
    /**
     * Backing list for the highlighted-note adapter. It is filled once in initView and changed in
     * place by onSuccess, so a position means the same row in both places.
     */
    private List<ModuleExamQuestionsBean.QuestionGreatMark> greatNotes = new ArrayList<>();
    /**
     * Maps an adapter position to the like action last requested for it ("1" to like, "0" to
     * remove the like). onSuccess checks it before changing a row.
     */
    private Map<Integer, String> greatActions = new HashMap<>();
    private QuestionGreatNoteAdapter questionGreatNoteAdapter;
    /**
     * Position passed by the caller and sent back in UpGreatInfoEvent; it stays -1 when the
     * three-argument start was used.
     */
    private int mPostion; //记录当前page位置

    /**
     * Opens the screen without a position, so mPostion reads the default -1 in onCreate.
     */
    public static void start(Context context, String title, ModuleExamQuestionsBean questionsBean) {
        Intent intent = new Intent(context, SingleQuestionDetailActivity.class);
        intent.putExtra("name", title);
        intent.putExtra("question", questionsBean);
        context.startActivity(intent);
    }

    /**
     * Also passes the caller's position under the key "postion"; it is echoed back in
     * UpGreatInfoEvent after a like changes.
     */
    public static void start(Context context, String title, ModuleExamQuestionsBean questionsBean, int postion) {
        Intent intent = new Intent(context, SingleQuestionDetailActivity.class);
        intent.putExtra("name", title);
        intent.putExtra("question", questionsBean);
        intent.putExtra("postion", postion);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The extras are read before setContentView, so name and questionsBean are set before the
        // view-building methods use them.
        if (getIntent() != null) {
            name = getIntent().getStringExtra("name");
            questionsBean = (ModuleExamQuestionsBean) getIntent().getSerializableExtra("question");
            // The key "postion" must match the one used by start; if it is absent, the value is
            // -1.
            mPostion = getIntent().getIntExtra("postion", -1);
        }
        setContentView(R.layout.activity_single_question_detail);
    }

    @Override
    protected void findView() {

    }

    @Override
    protected void initView() {
        // Registers for NoteEvent delivery; the matching unregister is in onDestroy.
        EventBus.getDefault().register(this);

        initBar();

        initLoadingDialog("数据加载中...");

        // Chooses the label from the type code: 0, 1, 2, 4 and 5 each have their own label. Any
        // other code, such as 3, keeps the default single-choice label.
        String classify = "单选题";
        if (questionsBean.getQuestiontype() == 0) {
            classify = "单选题";
        } else if (questionsBean.getQuestiontype() == 1) {
            classify = "判断题";
        } else if (questionsBean.getQuestiontype() == 2) {
            classify = "填空题";
        } else if (questionsBean.getQuestiontype() == 4) {
            classify = "多选题";
        } else if (questionsBean.getQuestiontype() == 5) {
            classify = "案例题";
        }
        examClassify.setText(classify);

        if (questionsBean != null) {
            int type = questionsBean.getQuestiontype();

            //展示材料内容
            if (type == 5) {
                // Type 5 is the case layout. Its material text and images 6 to 10 go in the top
                // area, while the question itself moves to the bottom panel.
                tvExamDescribe.setVisibility(View.VISIBLE);
                tvExamDescribe.setText(questionsBean.getDetail());

                // Each image slot is added only when it is non-null and non-empty. Tapping an
                // added image opens it full-screen through SinglePotoViewActivity with the same
                // URL.
                if (questionsBean.getImage6() != null && !"".equals(questionsBean.getImage6())) {
                    llExamDescribeImgs.setVisibility(View.VISIBLE);
                    ImageView imageView = new ImageView(this);
                    ImageLoader.loadNormalImg(this, questionsBean.getImage6(), imageView);

                    imageView.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            SinglePotoViewActivity.start(SingleQuestionDetailActivity.this, questionsBean.getImage6());
                        }
                    });

                    llExamDescribeImgs.addView(imageView);
                }
                if (questionsBean.getImage7() != null && !"".equals(questionsBean.getImage7())) {
                    llExamDescribeImgs.setVisibility(View.VISIBLE);
                    ImageView imageView = new ImageView(this);
                    ImageLoader.loadNormalImg(this, questionsBean.getImage7(), imageView);

                    imageView.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            SinglePotoViewActivity.start(SingleQuestionDetailActivity.this, questionsBean.getImage7());
                        }
                    });

                    llExamDescribeImgs.addView(imageView);
                }
                if (questionsBean.getImage8() != null && !"".equals(questionsBean.getImage8())) {
                    llExamDescribeImgs.setVisibility(View.VISIBLE);
                    ImageView imageView = new ImageView(this);
                    ImageLoader.loadNormalImg(this, questionsBean.getImage8(), imageView);

                    imageView.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            SinglePotoViewActivity.start(SingleQuestionDetailActivity.this, questionsBean.getImage8());
                        }
                    });
                    llExamDescribeImgs.addView(imageView);
                }
                if (questionsBean.getImage9() != null && !"".equals(questionsBean.getImage9())) {
                    llExamDescribeImgs.setVisibility(View.VISIBLE);
                    ImageView imageView = new ImageView(this);
                    ImageLoader.loadNormalImg(this, questionsBean.getImage9(), imageView);

                    imageView.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            SinglePotoViewActivity.start(SingleQuestionDetailActivity.this, questionsBean.getImage9());
                        }
                    });

                    llExamDescribeImgs.addView(imageView);
                }
                if (questionsBean.getImage10() != null && !"".equals(questionsBean.getImage10())) {
                    llExamDescribeImgs.setVisibility(View.VISIBLE);
                    ImageView imageView = new ImageView(this);
                    ImageLoader.loadNormalImg(this, questionsBean.getImage10(), imageView);

                    imageView.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            SinglePotoViewActivity.start(SingleQuestionDetailActivity.this, questionsBean.getImage10());
                        }
                    });

                    llExamDescribeImgs.addView(imageView);
                }

                //底部框展示问题
                tvExamTitleBottom.setText(questionsBean.getContent());
                // Only one of the two title views is visible at a time. Case questions use the
                // bottom one inside the panel.
                tvExamTitleBottom.setVisibility(View.VISIBLE);
                tvExamTitle.setVisibility(View.GONE);

                // The 80 dp bottom padding set next on llTop keeps the top content from being
                // hidden behind this panel. The drag handler later changes that padding as the
                // panel resizes.
                rlBottomContent.setVisibility(View.VISIBLE);

                //顶部content底部一段空白
                llTop.setPadding(0, 0, 0, DisplayUtil.dip2px(this, 80));
            } else {
                // Non-case questions hide the bottom panel and clear the padding, so the top area
                // uses the full height.
                tvExamTitle.setText(questionsBean.getContent());
                tvExamTitle.setVisibility(View.VISIBLE);
                tvExamTitleBottom.setVisibility(View.GONE);

                rlBottomContent.setVisibility(View.GONE);

                llTop.setPadding(0, 0, 0, 0);
            }

            //题目内容中的图片
            ImageView imageView;
            // Images 1 to 5 belong to the question text. Both image containers are made visible,
            // but each image goes only into the bottom one for type 5 and into the top one
            // otherwise.
            if (questionsBean.getImage1() != null && !"".equals(questionsBean.getImage1())) {
                llExamTitleImgs.setVisibility(View.VISIBLE);
                llExamTitleImgsBottom.setVisibility(View.VISIBLE);
                imageView = new ImageView(this);
                ImageLoader.loadNormalImg(this, questionsBean.getImage1(), imageView);

                imageView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        SinglePotoViewActivity.start(SingleQuestionDetailActivity.this, questionsBean.getImage1());
                    }
                });

                if (type == 5) {
                    llExamTitleImgsBottom.addView(imageView);
                } else {
                    llExamTitleImgs.addView(imageView);
                }

            }
            if (questionsBean.getImage2() != null && !"".equals(questionsBean.getImage2())) {
                llExamTitleImgs.setVisibility(View.VISIBLE);
                llExamTitleImgsBottom.setVisibility(View.VISIBLE);
                imageView = new ImageView(this);
                ImageLoader.loadNormalImg(this, questionsBean.getImage2(), imageView);

                imageView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        SinglePotoViewActivity.start(SingleQuestionDetailActivity.this, questionsBean.getImage2());
                    }
                });

                if (type == 5) {
                    llExamTitleImgsBottom.addView(imageView);
                } else {
                    llExamTitleImgs.addView(imageView);
                }
            }
            if (questionsBean.getImage3() != null && !"".equals(questionsBean.getImage3())) {
                llExamTitleImgs.setVisibility(View.VISIBLE);
                llExamTitleImgsBottom.setVisibility(View.VISIBLE);
                imageView = new ImageView(this);
                ImageLoader.loadNormalImg(this, questionsBean.getImage3(), imageView);

                imageView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        SinglePotoViewActivity.start(SingleQuestionDetailActivity.this, questionsBean.getImage3());
                    }
                });

                if (type == 5) {
                    llExamTitleImgsBottom.addView(imageView);
                } else {
                    llExamTitleImgs.addView(imageView);
                }
            }
            if (questionsBean.getImage4() != null && !"".equals(questionsBean.getImage4())) {
                llExamTitleImgs.setVisibility(View.VISIBLE);
                llExamTitleImgsBottom.setVisibility(View.VISIBLE);
                imageView = new ImageView(this);
                ImageLoader.loadNormalImg(this, questionsBean.getImage4(), imageView);

                imageView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        SinglePotoViewActivity.start(SingleQuestionDetailActivity.this, questionsBean.getImage4());
                    }
                });

                if (type == 5) {
                    llExamTitleImgsBottom.addView(imageView);
                } else {
                    llExamTitleImgs.addView(imageView);
                }
            }
            if (questionsBean.getImage5() != null && !"".equals(questionsBean.getImage5())) {
                llExamTitleImgs.setVisibility(View.VISIBLE);
                llExamTitleImgsBottom.setVisibility(View.VISIBLE);
                imageView = new ImageView(this);
                ImageLoader.loadNormalImg(this, questionsBean.getImage5(), imageView);

                imageView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        SinglePotoViewActivity.start(SingleQuestionDetailActivity.this, questionsBean.getImage5());
                    }
                });

                if (type == 5) {
                    llExamTitleImgsBottom.addView(imageView);
                } else {
                    llExamTitleImgs.addView(imageView);
                }
            }


            //初始化问题选项
            final List<ModuleExamQuestionsBean.OptionsBean> optionsBeanList = questionsBean.getOptions();
            final List<ModuleExamOptionItem> moduleExamOptionItemList = new ArrayList<>();

            // Types 0, 1 and 3 take the second branch. All other types take this one, and the only
            // difference is the second argument passed to setOptionStyle.
            if (type != 0 && type != 3 && type != 1) {
                //多选、填空或案例
                if (optionsBeanList != null && optionsBeanList.size() > 0) {
                    for (int i = 0; i < optionsBeanList.size(); i++) {
                        final ModuleExamQuestionsBean.OptionsBean optionsBean = optionsBeanList.get(i);
                        final ModuleExamOptionItem moduleExamOptionItem = new ModuleExamOptionItem(this);
                        final boolean[] isSelected = new boolean[optionsBeanList.size()]; //用来保存每个选项是否被选中
                        final int j = i;
                        moduleExamOptionItem.setOptionCode(optionsBean.getOptionCode());

                        // An option whose content begins with "http" is shown as a loaded image.
                        // Any other content is shown as text.
                        if (optionsBean.getOpctionContent().startsWith("http")) {
                            ImageView imageView1 = new ImageView(this);
                            ImageLoader.loadNormalImg(this, optionsBean.getOpctionContent(), imageView1);
                            moduleExamOptionItem.addImg(imageView1);
                        } else {
                            moduleExamOptionItem.setOptionDes(optionsBean.getOpctionContent());
                        }

                        if (questionsBean.getAnswer() != null
                                ) {//是多选题或案例题可换行
                            // Matching is by substring: an answer of "AC" marks options A and C. A
                            // null answer leaves every option unmarked.
                            if (questionsBean.getAnswer().contains(optionsBean.getOptionCode())) {
                                isSelected[j] = true;
                                moduleExamOptionItem.setOptionStyle(true, false);
                            } else {
                                isSelected[j] = false;
                                moduleExamOptionItem.setOptionStyle(false, false);
                            }
                        } else {
                            isSelected[j] = false;
                            moduleExamOptionItem.setOptionStyle(false, false);
                        }

                        // For case questions the options go into the bottom panel next to the
                        // question text.
                        if (type == 5) {
                            llAnswerItemsBottom.addView(moduleExamOptionItem);
                        } else {
                            llAnswerItems.addView(moduleExamOptionItem);
                        }

                        moduleExamOptionItemList.add(moduleExamOptionItem);
                    }
                }
            } else {
                //单选或者判断
                if (optionsBeanList != null && optionsBeanList.size() > 0) {
                    for (int i = 0; i < optionsBeanList.size(); i++) {
                        final ModuleExamQuestionsBean.OptionsBean optionsBean = optionsBeanList.get(i);
                        final ModuleExamOptionItem moduleExamOptionItem = new ModuleExamOptionItem(this);
                        final boolean[] isSelected = new boolean[optionsBeanList.size()]; //用来保存每个选项是否被选中
                        final int j = i;
                        // Same building steps as the other branch, but options always go into the
                        // top container, even when type is 3.
                        moduleExamOptionItem.setOptionCode(optionsBean.getOptionCode());
                        if (optionsBean.getOpctionContent().startsWith("http")) {
                            ImageView imageView1 = new ImageView(this);
                            ImageLoader.loadNormalImg(this, optionsBean.getOpctionContent(), imageView1);
                            moduleExamOptionItem.addImg(imageView1);
                        } else {
                            moduleExamOptionItem.setOptionDes(optionsBean.getOpctionContent());
                        }

                            /*给最初展示设置选择的内容*/
                        if (questionsBean.getAnswer() != null
                                ) {
                            // The initial marking follows the same substring rule: with answer
                            // "B", only option B is styled as selected.
                            if (questionsBean.getAnswer().contains(optionsBean.getOptionCode())) {
                                isSelected[j] = true;
                                moduleExamOptionItem.setOptionStyle(true, true);
                            } else {
                                isSelected[j] = false;
                                moduleExamOptionItem.setOptionStyle(false, true);
                            }
                        } else {
                            isSelected[j] = false;
                            moduleExamOptionItem.setOptionStyle(false, true);
                        }

                        llAnswerItems.addView(moduleExamOptionItem);
                        moduleExamOptionItemList.add(moduleExamOptionItem);
                    }
                }
            }

            //正确答案
            tvRightAnswer.setText(questionsBean.getAnswer());

            //用户之前选择的答案
            if (questionsBean.getUseranswer() != null) {
                // The colour comes from the stored isRight flag, not from comparing the user's
                // answer with the correct answer.
                if (questionsBean.isRight()) {
                    tvYourAnswer.setTextColor(getResources().getColor(R.color.tv_green));
                } else {
                    tvYourAnswer.setTextColor(getResources().getColor(R.color.tv_red));
                }
                // A stored answer of "x" is shown as blank text, but it still gets the right or
                // wrong colour.
                if (!"x".equals(questionsBean.getUseranswer())) {
                    tvYourAnswer.setText(questionsBean.getUseranswer());
                } else {
                    tvYourAnswer.setText("");
                }
            } else {
                // When there is no stored answer, both the label and the value are hidden.
                tvYourAnswerTip.setVisibility(View.GONE);
                tvYourAnswer.setVisibility(View.GONE);
            }

            //题目解析
            if (questionsBean.getAnswerdetail() != null)
                tvAnalysis.setText("解析：" + questionsBean.getAnswerdetail());

            //视频解析名称
            if (questionsBean.getExampointName() != null)
                tvVideoName.setText(questionsBean.getExampointName());

            //解析始终显示
            rlAnalysis.setVisibility(View.VISIBLE);
            // The analysis is shown at once, so the button that reveals it is hidden; its click
            // handler sets the same visibility and marks the bean.
            tvSeeAnalysis.setVisibility(View.GONE);
            tvSeeAnalysis.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    rlAnalysis.setVisibility(View.VISIBLE);
                    questionsBean.setShowAnlaysis(true);
                }
            });

            //笔记
            if (questionsBean.getQuesMark() != null && !"".equals(questionsBean.getQuesMark())) {
                // When a note exists, its text is shown and the link reads edit; otherwise a hint
                // is shown and the link reads add.
                tvNoteContent.setVisibility(View.VISIBLE);
                tvNoteContent.setText(questionsBean.getQuesMark().getMark());
                tvMarkTip.setVisibility(View.GONE);
                tvAddOrEditor.setText(Html.fromHtml("<u>编辑笔记</u>"));
            } else {
                tvNoteContent.setVisibility(View.GONE);
                tvMarkTip.setVisibility(View.VISIBLE);
                tvAddOrEditor.setText(Html.fromHtml("<u>添加笔记</u>"));
            }

            tvAddOrEditor.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The choice is made from the bean's current note, which onEventMainThread
                    // updates. A note object with a null mark text opens nothing.
                    if (questionsBean.getQuesMark() != null) {//编辑
                        if (questionsBean.getQuesMark().getMark() != null) {
                            // Edit mode passes the note id, its text, its update time and the code
                            // "2". The id and the exam number are turned into strings by adding
                            // "".
                            NoteActivity.startForDetail(SingleQuestionDetailActivity.this, questionsBean.getQuesMark().getId() + "", questionsBean.getSubjectId(), questionsBean.getChapterId(), questionsBean.getExampointId(), questionsBean.getUuid(), questionsBean.getQuesMark().getMark(), questionsBean.getExamNum() + "", "2", questionsBean.getQuesMark().getUpdatetime());
                        }
                    } else {//添加
                        // Add mode passes "0" and a fixed "subjectName" string instead of note
                        // data.
                        NoteActivity.startForAdd(SingleQuestionDetailActivity.this, questionsBean.getSubjectId(), questionsBean.getChapterId(), questionsBean.getExampointId(), questionsBean.getUuid(), questionsBean.getExamNum() + "", "0", "subjectName");
                    }

                }
            });

            //他人精华笔记
            questionGreatNoteAdapter = new QuestionGreatNoteAdapter(R.layout.item_great_notes, greatNotes);
            // The adapter always wraps greatNotes, but it is attached to the list only when the
            // bean has highlighted notes.
            rvGreatNotes.setLayoutManager(new LinearLayoutManager(this));
            // With no highlighted notes the whole section is hidden and the list stays empty, so
            // the like handlers never run.
            if (questionsBean.getGreatQuestionMark() != null && questionsBean.getGreatQuestionMark().size() > 0) {
                greatNotes.addAll(questionsBean.getGreatQuestionMark());
                rvGreatNotes.setAdapter(questionGreatNoteAdapter);
                rlGreat.setVisibility(View.VISIBLE);
                vLine3.setVisibility(View.VISIBLE);
            } else {
                rlGreat.setVisibility(View.GONE);
            }

            //底部框拖动效果
            int lastY[] = {0};
            // Dragging the handle resizes the bottom panel. The handle and the line below it are
            // moved by dy, and then llBottom is sized to fill from the line's bottom to the
            // panel's bottom.
            ivChuangLian.setOnTouchListener(new View.OnTouchListener() {
                @Override
                public boolean onTouch(View v, MotionEvent event) {

                    // getRawY gives screen coordinates, so the handle's own movement does not
                    // change the measured offset.
                    int eventAction = event.getAction();
                    int y = (int) event.getRawY();
                    switch (eventAction) {
                        // lastY is an array so the anonymous listener can update it between
                        // events.
                        case MotionEvent.ACTION_DOWN:// 按下事件，记录y坐标点
                            lastY[0] = y;
                            break;
                        case MotionEvent.ACTION_MOVE:
                            // A negative dy means the finger moved up.
                            int dy = y - lastY[0];//偏移量
                            //移动之后的位置
                            int height = v.getBottom() + dy;

                            //控制移动范围
                            if (height >= 50 && height < rlBottomContent.getHeight() - 10) {//最小50，最大(底部框高度-10)
                                // The move happens only while the new bottom stays between 50 and
                                // the panel height minus 10. With a 600 px panel, a bottom of 580
                                // is accepted and 595 is rejected.
                                v.layout(v.getLeft(), v.getTop() + dy, v.getRight(), height);
                                //联动线移动
                                viewLine2.layout(viewLine2.getLeft(), viewLine2.getTop() + dy
                                        , viewLine2.getRight(), height);
                                //联动滑动内容
                                llTop.setPadding(0, 0, 0, llTop.getPaddingBottom() - dy);
                            }

                            if (height >= rlBottomContent.getHeight() - 10) {//最大位置，底部框高度-10
                                height = rlBottomContent.getHeight() - 10;
                            }

                            // The height is recomputed from the line's current bottom, so the
                            // clamp just above does not affect the result. With a 600 px panel and
                            // the line's bottom at 200, llBottom gets 400 px.
                            height = rlBottomContent.getHeight() - viewLine2.getBottom();

                            //控制底部大小
                            RelativeLayout.LayoutParams layoutParams = new
                                    RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, height);
                            // Keeps llBottom attached to the bottom, so a new height makes it grow
                            // or shrink upward.
                            layoutParams.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
                            // After this, lastY is saved so the next dy is measured from this
                            // event rather than from the press point. While the handle moves, the
                            // top content's bottom padding changes opposite to dy: dragging up
                            // 20 px (dy = -20) turns a 240 px padding into 260 px.
                            llBottom.setLayoutParams(layoutParams);

                            //更新上下坐标
                            lastY[0] = y;

                            break;
                    }
                    // Returns true for every event, so the handle takes the whole gesture and its
                    // parents do not get it.
                    return true;
                }
            });
        }
    }

    private void initBar() {
        String tileName = name;
        // Titles longer than 8 characters are cut: "ABCDEFGHIJ" becomes "ABCDEFGH...".
        if (tileName.length() > 8)
            tileName = tileName.substring(0, 8) + "...";
        mybar.setTitleText(tileName);
        mybar.setOnChildViewClick(new MytitleBar.OnChildViewClick() {
            @Override
            public void onLeftClick(View childView) {
                // Back closes the screen and also removes it from the shared ActivityManager.
                finish();
                ActivityManager.getInstance().killActivity(SingleQuestionDetailActivity.this);
            }

            @Override
            public void onRightClick(View childView) {

            }

            @Override
            public void onClose(View childView) {

            }
        });
    }

    @Override
    protected void initListener() {
        // Only taps on the like icon are handled; taps on any other child view are ignored.
        rvGreatNotes.addOnItemTouchListener(new OnItemChildClickListener() {
            @Override
            public void onSimpleItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                switch (view.getId()) {
                    case R.id.iv_is_great:
                        /**点赞笔记*/
                        if ("0".equals(greatNotes.get(position).getIsDoGreat())) {
                            // The intended action is stored by position before the request goes
                            // out. Position is also sent with the request, so onSuccess can find
                            // the row again.
                            greatActions.put(position, "1");
                            NetworkRequestAPI.doOrRemoveMarkGreat(SingleQuestionDetailActivity.this, questionsBean.getUuid(), greatNotes.get(position).getId(), "1", position, SingleQuestionDetailActivity.this);
                        } else {
                            greatActions.put(position, "0");
                            NetworkRequestAPI.doOrRemoveMarkGreat(SingleQuestionDetailActivity.this, questionsBean.getUuid(), greatNotes.get(position).getId(), "0", position, SingleQuestionDetailActivity.this);
                        }
                        break;
                }
            }
        });
    }

    @Override
    public void onBefore(int requestID, Map params) {
    }

    /**
     * Only request ID 1135 is handled; results for any other ID are ignored.
     */
    @Override
    public void onSuccess(int requestID, String result, Map params) {
        switch (requestID) {
            case 1135:
                if (params != null) {
                    // Reads the position from the params under "postion"; it was sent with the
                    // like request.
                    int p = (int) params.get("postion");
                    //用来吐出点赞变化、取消点赞变化事件
                    boolean greatResult = JsonUtils.jsonResultSuccess(this, result, "");
                    String action = greatActions.get(p);
                    // The row changes only on a successful result and only when the stored action
                    // differs from the row's current state. A repeated result for an action
                    // already applied is skipped, since the state already matches.
                    if (greatResult && (action == null || !action.equals(greatNotes.get(p).getIsDoGreat()))) {
                        // The row is toggled from its current state, not from the requested
                        // action.
                        if ("0".equals(greatNotes.get(p).getIsDoGreat())) {
                            greatNotes.get(p).setIsDoGreat("1");//点赞
                            if (!"".equals(greatNotes.get(p).getDogreatNum()) && greatNotes.get(p).getDogreatNum() != null) {
                                // A like adds one to the count: "12" becomes "13". A null or empty
                                // count becomes "1".
                                int num = Integer.parseInt(greatNotes.get(p).getDogreatNum());
                                num++;
                                greatNotes.get(p).setDogreatNum(String.valueOf(num));
                            } else {
                                greatNotes.get(p).setDogreatNum("1");
                            }
                            //通知列表该条点赞数变化
                            EventBus.getDefault().post(new UpGreatInfoEvent(mPostion, "1", greatNotes.get(p).getDogreatNum(), questionsBean.getUuid(), p));
                        } else {
                            greatNotes.get(p).setIsDoGreat("0");//取消点赞
                            if (!"".equals(greatNotes.get(p).getDogreatNum()) && greatNotes.get(p).getDogreatNum() != null) {
                                int num = Integer.parseInt(greatNotes.get(p).getDogreatNum());
                                // Removing a like never takes the count below zero: "0" stays "0".
                                // A null or empty count becomes "0".
                                if (num > 0) {
                                    num--;
                                } else {
                                    num = 0;
                                }
                                greatNotes.get(p).setDogreatNum(String.valueOf(num));
                            } else {
                                greatNotes.get(p).setDogreatNum("0");
                            }
                            //通知列表该条点赞数变化
                            EventBus.getDefault().post(new UpGreatInfoEvent(mPostion, "0", greatNotes.get(p).getDogreatNum(), questionsBean.getUuid(), p));
                        }
                        // Redraws only the changed row. The EventBus post above sends the same
                        // change to the list that opened this screen.
                        questionGreatNoteAdapter.notifyItemChanged(p);
                    }
                }
                break;
        }
    }

    /**
     * Receives NoteEvents on the main thread, because the handler writes to views.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(NoteEvent noteEvent) {
        if (noteEvent != null) {
            if ("".equals(noteEvent.getAction())) {
                //当前笔记非空(添加或编辑)
                questionsBean.setQuesMark(noteEvent.getQuestionMark());
                // An empty action means a note was added or edited. The bean's note is replaced so
                // a later tap on the link opens edit mode with the new text.
                tvNoteContent.setVisibility(View.VISIBLE);
                tvNoteContent.setText(questionsBean.getQuesMark().getMark());
                tvMarkTip.setVisibility(View.GONE);
                tvAddOrEditor.setText(Html.fromHtml("<u>编辑笔记</u>"));
            } else {
                //当前笔记被删除
                questionsBean.setQuesMark(null);
                // Any other action means the note was deleted. The bean and views are reset, and
                // then the screen closes.
                tvNoteContent.setVisibility(View.GONE);
                tvMarkTip.setVisibility(View.VISIBLE);
                tvAddOrEditor.setText(Html.fromHtml("<u>添加笔记</u>"));

                // The screen closes after the reset, so the reset views are not seen here;
                // clearing the bean's note matters only to code that still holds the bean.
                finish();
                ActivityManager.getInstance().killActivity(SingleQuestionDetailActivity.this);
            }
        }
    }

    @Override
    public void onError(int requestID, String ex, Map params) {
    }

    @Override
    public void onAfter(int requestID, Map params) {
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Unregisters from EventBus so NoteEvents stop reaching this screen once it is gone.
        EventBus.getDefault().unregister(this);
    }
}
