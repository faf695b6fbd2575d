/*
 * Builds one ViewPager page per question in a shared list and lets the user answer on that page.
 * instantiateItem inflates the page layout, and showItemOption fills in the question text, images,
 * option rows, answer lines and analysis area. initNote then sets up the note section, and
 * initGreateMark sets up the list of liked notes. Option clicks write the user's choice back into
 * the question bean's useranswer, so the list passed in is both read and edited here. The flags
 * isShowAnalysis and isSeeAnalysis choose between showing the correct answer and letting the user
 * answer, and a from value of "0" overrides both. getItemPosition asks the hosting
 * ModuleExamActivity for its current page, so notifyDataSetChanged rebuilds only that page.
 */
package com.hj.jinkao.security.questions.adapter;

import android.content.Context;
import android.support.v4.view.PagerAdapter;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Html;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.hj.jinkao.security.R;
import com.hj.jinkao.security.network.JsonUtils;
import com.hj.jinkao.security.network.NetworkRequestAPI;
import com.hj.jinkao.security.questions.bean.ModuleExamQuestionsBean;
import com.hj.jinkao.security.questions.bean.OpenNoteEvent;
import com.hj.jinkao.security.questions.ui.ModuleExamActivity;
import com.hj.jinkao.security.questions.ui.ModuleExamOptionItem;
import com.hj.jinkao.security.widgets.SinglePotoViewActivity;
import com.fenvera.commonlibrary.imageloader.ImageLoader;
import com.fenvera.commonlibrary.network.MyStringCallbackWithOutParams;
import com.fenvera.commonlibrary.utils.DisplayUtil;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;

public class ExamViewPagerAdapter extends PagerAdapter {

    /**
     * Used to inflate pages, load images and read colours. getItemPosition casts it to
     * ModuleExamActivity, so the adapter only works when it is created with that activity.
     */
    private Context mContext;
    /**
     * The list is kept by reference, not copied. Option clicks rewrite useranswer and showAnlaysis
     * on its beans, and like toggles rewrite isDoGreat and dogreatNum, so the caller sees those
     * changes.
     */
    private List<ModuleExamQuestionsBean> mData;
    /**
     * When true, options are highlighted from the correct answer, click handlers return at once,
     * and the analysis panel is always shown. instantiateItem forces it to false when mFrom is
     * "0".
     */
    private boolean isShowAnalysis = false;
    /**
     * Only matters when isShowAnalysis is false. It decides whether the reveal button is shown,
     * and whether the answer line stays visible when the user has given no answer.
     */
    private boolean isSeeAnalysis = false;
    /**
     * Called only from the single-select click branch, with the option id and page index, and only
     * when mFrom is not "0".
     */
    private OnItmeOptionClick onItmeOptionClick;
    /**
     * The value "0" switches every page built afterwards to the mode where answering a
     * single-select question reveals the analysis in place.
     */
    private String mFrom;

    /**
     * Receives the clicked option's id and the page index of the question it belongs to.
     */
    public interface OnItmeOptionClick{
        public void Onclick(int id, int position);
    }

    /**
     * Both flags can be overwritten later by instantiateItem when from is "0", so the values given
     * here are not final in that case.
     */
    public ExamViewPagerAdapter(Context context, List<ModuleExamQuestionsBean> data, boolean isShowAnalysis, boolean isSeeAnalysis, String from) {
        this.mContext = context;
        this.mData = data;
        this.isShowAnalysis = isShowAnalysis;
        this.isSeeAnalysis = isSeeAnalysis;
        this.mFrom = from;
    }

    /**
     * Must be set before a single-select option is clicked while mFrom is not "0", because that
     * click handler calls it directly.
     */
    public void SetOnItemOptionClick(OnItmeOptionClick onItmeOptionClick){
        this.onItmeOptionClick = onItmeOptionClick;
    }

    @Override
    public int getCount() {
        // A null list counts as zero pages, the same as an empty one.
        return (mData != null && mData.size() > 0) ? mData.size() : 0;
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        // instantiateItem returns the page view itself as the key object, so identity comparison
        // is enough here.
        return view == object;
    }

    @Override
    public Object instantiateItem(ViewGroup container, final int position) {
        // The layout is inflated without a parent. It is attached to the container only at the end
        // of this method, after every child has been filled in.
        final View view = View.inflate(mContext, R.layout.item_exam_describe,null);
        // The page index stored as the tag is read back by getItemPosition to recognise the
        // current page.
        view.setTag(position);
        TextView tvExamDescribe = view.findViewById(R.id.tv_exam_describe);
        final LinearLayout llExamDescribeImgs = view.findViewById(R.id.ll_exam_describe_imgs);
        final TextView tvExamTitle = view.findViewById(R.id.tv_exam_title);
        final LinearLayout llExamTitleImgs = view.findViewById(R.id.ll_exam_title_imgs);
        TextView tvTariff = view.findViewById(R.id.tv_tariff);
        final LinearLayout llAnswerItems = view.findViewById(R.id.ll_answer_items);
        final RelativeLayout rlAnalysis = view.findViewById(R.id.ll_analysis);
        final TextView tvRightAnswer = view.findViewById(R.id.tv_right_answer);
        final TextView tvYourAnswer = view.findViewById(R.id.tv_your_answer);
        TextView tvAnalysis = view.findViewById(R.id.tv_analysis);
        TextView tvVideoName = view.findViewById(R.id.tv_video_name);
        final TextView tvYourAnswerTip = view.findViewById(R.id.tv_your_tip_answer);
        final TextView tvSeeAnalysis = view.findViewById(R.id.tv_see_analysis);
        final TextView tvExamTitleBottom = view.findViewById(R.id.tv_exam_title_bottom);
        final LinearLayout llExamTitleImgsBottom = view.findViewById(R.id.ll_exam_title_imgs_bottom);
        TextView tvTariffBottom = view.findViewById(R.id.tv_tariff_bottom);
        final LinearLayout llAnswerItemsBottom = view.findViewById(R.id.ll_answer_items_bottom);
        final LinearLayout llTop = view.findViewById(R.id.ll_top);
        final LinearLayout llBottom = view.findViewById(R.id.ll_bottom);
        final RelativeLayout rlBottomContent = view.findViewById(R.id.rl_bottom);
        final ImageView ivChuangLian = view.findViewById(R.id.iv_chuanglian);
        final View viewLine2 = view.findViewById(R.id.v_line_2);
        View viewLine3 = view.findViewById(R.id.v_line3);

        TextView tvTipNote = view.findViewById(R.id.tv_tip_note);
        TextView tvNoteContent = view.findViewById(R.id.tv_note_content);
        TextView tvNoteAddOrEditor = view.findViewById(R.id.tv_add_or_editor);
        TextView tvNoteTips = view.findViewById(R.id.tv_mark_tip);

        RecyclerView rvGreateMark = view.findViewById(R.id.rv_great_notes);
        RelativeLayout rlGreateMark = view.findViewById(R.id.rl_great);

        // Setting the fields here rather than in the constructor means the override is applied
        // again each time a page is built. It therefore also undoes any flag values the page flags
        // were given.
        if("0".equals(mFrom)){
            isShowAnalysis = false;
            isSeeAnalysis = true;
        }

        // Fills every question-dependent view. The views are looked up once above and passed in,
        // so the anonymous listeners created inside can capture them.
        showItemOption(
                position,
                tvExamDescribe,
                llExamDescribeImgs,
                tvExamTitle,
                llExamTitleImgs,
                tvTariff,
                llAnswerItems,
                tvRightAnswer,
                tvYourAnswer,
                tvYourAnswerTip,
                tvAnalysis,
                tvVideoName,
                rlAnalysis,
                tvSeeAnalysis,
                tvExamTitleBottom,
                llExamTitleImgsBottom,
                tvTariffBottom,
                llAnswerItemsBottom,
                llTop,
                llBottom,
                ivChuangLian,
                rlBottomContent,
                viewLine2);

        // Runs after showItemOption and reads the same bean at this position, so the note section
        // reflects the bean's current note.
        initNote(position,tvTipNote,tvNoteContent,tvNoteAddOrEditor,tvNoteTips);
        // The liked-notes list is given its own RecyclerView adapter per page, backed by the
        // bean's list for this position.
        initGreateMark(rvGreateMark,position,rlGreateMark,viewLine3);
        // PagerAdapter requires the page to be added to the container here. The returned view
        // becomes the key that isViewFromObject and destroyItem receive.
        container.addView(view);
        return view;
    }

    /**
     * Lays out one question at the given index. The type value picks the layout variant and the
     * option behaviour: 5 uses the split top/bottom layout, and 0, 1 and 3 are single-select while
     * all others are multi-select. Click handlers created here edit the bean directly and restyle
     * the answer line. No view is cleared first, so the method relies on the page view having just
     * been inflated.
     */
    private void showItemOption(final int postion,
                                TextView tvExamDescribe,
                                final LinearLayout llExamDescribeImgs,
                                final TextView tvExamTitle,
                                final LinearLayout llExamTitleImgs,
                                TextView tvTariff, final LinearLayout llAnswerItems,
                                final TextView tvRightAnswer,
                                final TextView tvYourAnswer,
                                final TextView tvYourAnswerTip,
                                TextView tvAnalysis,
                                TextView tvVideoName,
                                final RelativeLayout rlAnalysis,
                                final TextView tvSeeAnalysis,
                                final TextView tvExamTitleBottom,
                                final LinearLayout llExamTitleImgsBottom,
                                TextView tvTariffBottom,
                                final LinearLayout llAnswerItemsBottom,
                                final LinearLayout llTop,
                                final LinearLayout llBottom,
                                final ImageView ivChuangLian,
                                final RelativeLayout rlBottomContent,
                                final View viewLine2) {


        // Any non-empty list enters. postion must be a valid index, because it is used without a
        // range check.
        if (mData != null && mData.size() > 0) {
            // Read once and captured as final so the click listeners below can test it when they
            // fire.
            final int type = mData.get(postion).getQuestiontype();

            // For type 5, the detail text and up to five extra images (6 to 10) go in the top
            // area. The question title, images 1 to 5 and the multi-select option rows go in the
            // bottom panel, which can be resized by dragging.
            if (type == 5) {
                tvExamDescribe.setVisibility(View.VISIBLE);
                tvExamDescribe.setText(mData.get(postion).getDetail());

                // Each of image6 to image10 that is neither null nor empty adds one tappable
                // ImageView, in that order. Tapping opens the full-screen viewer with the same URL
                // that was loaded.
                if (mData.get(postion).getImage6() != null && !"".equals(mData.get(postion).getImage6())) {
                    llExamDescribeImgs.setVisibility(View.VISIBLE);
                    ImageView img = new ImageView(mContext);
                    ImageLoader.loadNormalImg(mContext, mData.get(postion).getImage6(), img);
                    img.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            SinglePotoViewActivity.start(mContext, mData.get(postion).getImage6());
                        }
                    });
                    llExamDescribeImgs.addView(img);
                }
                if (mData.get(postion).getImage7() != null && !"".equals(mData.get(postion).getImage7())) {
                    llExamDescribeImgs.setVisibility(View.VISIBLE);
                    ImageView img = new ImageView(mContext);
                    ImageLoader.loadNormalImg(mContext, mData.get(postion).getImage7(), img);
                    img.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            SinglePotoViewActivity.start(mContext, mData.get(postion).getImage7());
                        }
                    });
                    llExamDescribeImgs.addView(img);
                }
                if (mData.get(postion).getImage8() != null && !"".equals(mData.get(postion).getImage8())) {
                    llExamDescribeImgs.setVisibility(View.VISIBLE);
                    ImageView img = new ImageView(mContext);
                    ImageLoader.loadNormalImg(mContext, mData.get(postion).getImage8(), img);
                    img.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            SinglePotoViewActivity.start(mContext, mData.get(postion).getImage8());
                        }
                    });
                    llExamDescribeImgs.addView(img);
                }
                if (mData.get(postion).getImage9() != null && !"".equals(mData.get(postion).getImage9())) {
                    llExamDescribeImgs.setVisibility(View.VISIBLE);
                    ImageView img = new ImageView(mContext);
                    ImageLoader.loadNormalImg(mContext, mData.get(postion).getImage9(), img);
                    img.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            SinglePotoViewActivity.start(mContext, mData.get(postion).getImage9());
                        }
                    });
                    llExamDescribeImgs.addView(img);
                }
                if (mData.get(postion).getImage10() != null && !"".equals(mData.get(postion).getImage10())) {
                    llExamDescribeImgs.setVisibility(View.VISIBLE);
                    ImageView img = new ImageView(mContext);
                    ImageLoader.loadNormalImg(mContext, mData.get(postion).getImage10(), img);
                    img.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            SinglePotoViewActivity.start(mContext, mData.get(postion).getImage10());
                        }
                    });
                    llExamDescribeImgs.addView(img);
                }
                tvExamTitleBottom.setText(mData.get(postion).getContent());
                tvExamTitleBottom.setVisibility(View.VISIBLE);
                tvExamTitle.setVisibility(View.GONE);
                rlBottomContent.setVisibility(View.VISIBLE);

                // Reserves 80dp at the bottom of the top area so the start of its content is not
                // covered by the bottom panel. The drag handler later replaces this padding.
                llTop.setPadding(0, 0, 0, DisplayUtil.dip2px(mContext, 80));


            } else {
                // Every other type shows the title in the top area, hides the bottom panel and
                // removes the reserved padding.
                tvExamTitle.setText(mData.get(postion).getContent());
                tvExamTitle.setVisibility(View.VISIBLE);
                tvExamTitleBottom.setVisibility(View.GONE);
                rlBottomContent.setVisibility(View.GONE);
                llTop.setPadding(0, 0, 0, 0);
            }

            // Images 1 to 5 are added only when neither null nor empty. Both title-image
            // containers are made visible, but each image is added to just one: the bottom
            // container for type 5, the top container otherwise.
            if (mData.get(postion).getImage1() != null && !"".equals(mData.get(postion).getImage1())) {
                llExamTitleImgs.setVisibility(View.VISIBLE);
                llExamTitleImgsBottom.setVisibility(View.VISIBLE);
                ImageView img = new ImageView(mContext);
                ImageLoader.loadNormalImg(mContext, mData.get(postion).getImage1(), img);
                img.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        SinglePotoViewActivity.start(mContext, mData.get(postion).getImage1());
                    }
                });

                if (type == 5) {
                    llExamTitleImgsBottom.addView(img);
                } else {
                    llExamTitleImgs.addView(img);
                }
            }
            if (mData.get(postion).getImage2() != null && !"".equals(mData.get(postion).getImage2())) {
                llExamTitleImgs.setVisibility(View.VISIBLE);
                llExamTitleImgsBottom.setVisibility(View.VISIBLE);

                ImageView img = new ImageView(mContext);
                ImageLoader.loadNormalImg(mContext, mData.get(postion).getImage2(), img);
                img.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        SinglePotoViewActivity.start(mContext, mData.get(postion).getImage2());
                    }
                });
                if (type == 5) {
                    llExamTitleImgsBottom.addView(img);
                } else {
                    llExamTitleImgs.addView(img);
                }
            }
            if (mData.get(postion).getImage3() != null && !"".equals(mData.get(postion).getImage3())) {
                llExamTitleImgs.setVisibility(View.VISIBLE);
                llExamTitleImgsBottom.setVisibility(View.VISIBLE);

                ImageView img = new ImageView(mContext);
                ImageLoader.loadNormalImg(mContext, mData.get(postion).getImage3(), img);
                img.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        SinglePotoViewActivity.start(mContext, mData.get(postion).getImage3());
                    }
                });
                if (type == 5) {
                    llExamTitleImgsBottom.addView(img);
                } else {
                    llExamTitleImgs.addView(img);
                }
            }
            if (mData.get(postion).getImage4() != null && !"".equals(mData.get(postion).getImage4())) {
                llExamTitleImgs.setVisibility(View.VISIBLE);
                llExamTitleImgsBottom.setVisibility(View.VISIBLE);
                ImageView img = new ImageView(mContext);
                ImageLoader.loadNormalImg(mContext, mData.get(postion).getImage4(), img);
                img.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        SinglePotoViewActivity.start(mContext, mData.get(postion).getImage4());
                    }
                });
                if (type == 5) {
                    llExamTitleImgsBottom.addView(img);
                } else {
                    llExamTitleImgs.addView(img);
                }
            }
            if (mData.get(postion).getImage5() != null && !"".equals(mData.get(postion).getImage5())) {
                llExamTitleImgs.setVisibility(View.VISIBLE);
                llExamTitleImgsBottom.setVisibility(View.VISIBLE);
                ImageView img = new ImageView(mContext);
                ImageLoader.loadNormalImg(mContext, mData.get(postion).getImage5(), img);
                img.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        SinglePotoViewActivity.start(mContext, mData.get(postion).getImage5());
                    }
                });
                if (type == 5) {
                    llExamTitleImgsBottom.addView(img);
                } else {
                    llExamTitleImgs.addView(img);
                }
            }
            // Collects every option row of this page so the single-select handler can reset all
            // rows before highlighting the clicked one.
            final List<ModuleExamOptionItem> moduleExamOptionItemList = new ArrayList<>();
            List<ModuleExamQuestionsBean.OptionsBean> optionsBeanList = mData.get(postion).getOptions();

            // Multi-select branch for every type except 0, 1 and 3. Rows are styled with a second
            // argument of false, while the single-select branch passes true.
            if (type != 0 && type != 3 && type != 1) {
                if (optionsBeanList != null && optionsBeanList.size() > 0) {
                    for (int i = 0; i < optionsBeanList.size(); i++) {
                        final ModuleExamQuestionsBean.OptionsBean optionsBean = optionsBeanList.get(i);
                        final ModuleExamOptionItem moduleExamOptionItem = new ModuleExamOptionItem(mContext);
                        final int j = i;
                        // Each row gets its own array. Its click handler only reads and writes
                        // entry j, which tells it whether this row is currently selected.
                        final boolean[] isSelected = new boolean[optionsBeanList.size()];

                        moduleExamOptionItem.setOptionCode(optionsBean.getOptionCode());
                        // Option content that starts with "http" is loaded as an image URL. Any
                        // other content is shown as text.
                        if (optionsBean.getOpctionContent().startsWith("http")) {
                            ImageView img = new ImageView(mContext);
                            ImageLoader.loadNormalImg(mContext, optionsBean.getOpctionContent(), img);
                            moduleExamOptionItem.addImg(img);
                        } else {
                            moduleExamOptionItem.setOptionDes(optionsBean.getOpctionContent());
                        }
                        // The initial highlight uses String.contains on the comma-joined codes.
                        // For example, an answer of "A,C" highlights rows A and C. With
                        // isShowAnalysis the correct answer is used; otherwise the user's earlier
                        // answer is used.
                        if (isShowAnalysis) {
                            if (mData.get(postion).getAnswer() != null) {
                                if (mData.get(postion).getAnswer().contains(optionsBean.getOptionCode())) {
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
                        } else {
                            if (mData.get(postion).getUseranswer() != null) {
                                if (mData.get(postion).getUseranswer().contains(optionsBean.getOptionCode())) {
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
                        }

                        final int finalType = type;
                        moduleExamOptionItem.setOnOptionItemOnClick(new ModuleExamOptionItem.OnOptionItemOnClick() {
                            @Override
                            public void onClick() {
                                // While analysis is shown, clicks change nothing.
                                if (!isShowAnalysis) {

                                    // Deselecting removes this row's code from the comma list and
                                    // rebuilds it in order. For example, "A,B,C" with B clicked
                                    // becomes "A,C". A single code with no comma becomes "".
                                    if (isSelected[j]) {
                                        moduleExamOptionItem.setOptionStyle(false, false);
                                        isSelected[j] = false;

                                        if (mData.get(postion).getUseranswer() != null) {
                                            if (mData.get(postion).getUseranswer().contains(",")) {

                                                String[] code = mData.get(postion).getUseranswer().split(",");
                                                mData.get(postion).setUseranswer("");

                                                for (String aCode : code) {
                                                    if (!aCode.equals(optionsBean.getOptionCode())) {
                                                        if (mData.get(postion).getUseranswer().equals("")) {
                                                            mData.get(postion).setUseranswer(aCode);

                                                        } else {
                                                            mData.get(postion).setUseranswer(mData.get(postion).getUseranswer() + "," + aCode);
                                                        }
                                                    }
                                                }
                                            } else {
                                                mData.get(postion).setUseranswer("");
                                            }
                                            // If any codes remain, they are shown with the tip
                                            // label. Otherwise the not-answered text replaces them
                                            // and the tip is hidden.
                                            if (!"".equals(mData.get(postion).getUseranswer()) && mData.get(postion).getUseranswer() != null) {
                                                tvYourAnswer.setText(mData.get(postion).getUseranswer());
                                                tvYourAnswerTip.setVisibility(View.VISIBLE);
                                            } else {
                                                tvYourAnswer.setText("此题未作答");
                                                tvYourAnswerTip.setVisibility(View.INVISIBLE);
                                            }
                                        }

                                    } else {
                                        // Selecting appends the code in click order. For example,
                                        // "A" followed by a click on C becomes "A,C". isRight
                                        // sorts the codes, so the order does not affect grading.
                                        moduleExamOptionItem.setOptionStyle(true, false);
                                        isSelected[j] = true;
                                        if (mData.get(postion).getUseranswer() != null && !"".equals(mData.get(postion).getUseranswer())) {
                                            mData.get(postion).setUseranswer(mData.get(postion).getUseranswer() + "," + optionsBean.getOptionCode());
                                        } else {
                                            mData.get(postion).setUseranswer(optionsBean.getOptionCode());
                                        }

                                        tvYourAnswer.setText(mData.get(postion).getUseranswer());
                                        tvYourAnswerTip.setVisibility(View.VISIBLE);

                                    }
                                    // The answer line is recoloured after every click, using the
                                    // same type that chose this branch.
                                    if (isRight(mData.get(postion).getAnswer(), mData.get(postion).getUseranswer(), finalType)) {
                                        tvYourAnswer.setTextColor(mContext.getResources().getColor(R.color.tv_green));
                                    } else {
                                        tvYourAnswer.setTextColor(mContext.getResources().getColor(R.color.tv_red));
                                    }
                                }
                            }
                        });
                        // For type 5 the rows go into the bottom panel, next to the title that was
                        // placed there.
                        if (type == 5) {
                            llAnswerItemsBottom.addView(moduleExamOptionItem);

                        } else {
                            llAnswerItems.addView(moduleExamOptionItem);

                        }
                        moduleExamOptionItemList.add(moduleExamOptionItem);
                    }
                }

            } else {
                // Single-select branch for types 0, 1 and 3. At most one code is ever stored in
                // useranswer here.
                if (optionsBeanList != null && optionsBeanList.size() > 0) {
                    for (int i = 0; i < optionsBeanList.size(); i++) {
                        final ModuleExamQuestionsBean.OptionsBean optionsBean = optionsBeanList.get(i);
                        final ModuleExamOptionItem moduleExamOptionItem = new ModuleExamOptionItem(mContext);
                        final int j = i;
                        final boolean[] isSelected = new boolean[optionsBeanList.size()];

                        moduleExamOptionItem.setOptionCode(optionsBean.getOptionCode());
                        if (optionsBean.getOpctionContent().startsWith("http")) {
                            ImageView img = new ImageView(mContext);
                            ImageLoader.loadNormalImg(mContext, optionsBean.getOpctionContent(), img);
                            moduleExamOptionItem.addImg(img);
                        } else {
                            moduleExamOptionItem.setOptionDes(optionsBean.getOpctionContent());
                        }
                        if (isShowAnalysis) {
                            if (mData.get(postion).getAnswer() != null) {
                                if (mData.get(postion).getAnswer().contains(optionsBean.getOptionCode())) {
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
                        } else {
                            if (mData.get(postion).getUseranswer() != null) {
                                if (mData.get(postion).getUseranswer().contains(optionsBean.getOptionCode())) {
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
                        }

                        final int finalType = type;
                        moduleExamOptionItem.setOnOptionItemOnClick(new ModuleExamOptionItem.OnOptionItemOnClick() {
                            @Override
                            public void onClick() {
                                if (!isShowAnalysis) {
                                    // If the clicked code differs from the stored answer, every
                                    // row is restyled as unselected first, so only the new choice
                                    // stays highlighted. If the clicked row is already the stored
                                    // answer, the reset is skipped and the check below clears the
                                    // answer instead.
                                    for (int i = 0; i < moduleExamOptionItemList.size(); i++) {
                                        if (!optionsBean.getOptionCode().equals(mData.get(postion).getUseranswer())) {
                                            moduleExamOptionItemList.get(i).setOptionStyle(false, true);
                                            isSelected[i] = false;

                                        }
                                    }
                                    // Clicking the selected row again clears the answer to "" and
                                    // shows the not-answered text without the tip.
                                    if (isSelected[j]) {
                                        moduleExamOptionItem.setOptionStyle(false, true);
                                        isSelected[j] = false;
                                        mData.get(postion).setUseranswer("");
                                        tvYourAnswer.setText("此题未作答");
                                        tvYourAnswerTip.setVisibility(View.INVISIBLE);

                                    } else {
                                        moduleExamOptionItem.setOptionStyle(true, true);
                                        isSelected[j] = true;
                                        mData.get(postion).setUseranswer(optionsBean.getOptionCode());
                                        tvYourAnswer.setText(optionsBean.getOptionCode());
                                        tvYourAnswerTip.setVisibility(View.VISIBLE);
                                        // With mFrom "0" the analysis panel opens as soon as an
                                        // option is chosen, and the reveal button is hidden.
                                        // Otherwise the choice is reported through
                                        // onItmeOptionClick with the option's id and this page
                                        // index.
                                        if("0".equals(mFrom)){
                                            rlAnalysis.setVisibility(View.VISIBLE);
                                            tvSeeAnalysis.setVisibility(View.INVISIBLE);
                                        }else{
                                            onItmeOptionClick.Onclick(optionsBean.getId(),postion);
                                        }
                                    }
                                    if (isRight(mData.get(postion).getAnswer(), mData.get(postion).getUseranswer(), finalType)) {
                                        tvYourAnswer.setTextColor(mContext.getResources().getColor(R.color.tv_green));
                                    } else {
                                        tvYourAnswer.setTextColor(mContext.getResources().getColor(R.color.tv_red));
                                    }
                                }
                            }
                        });
                        // Single-select rows always go into the top container. Type 5 never
                        // reaches this branch.
                        llAnswerItems.addView(moduleExamOptionItem);
                        moduleExamOptionItemList.add(moduleExamOptionItem);
                    }
                }
            }

            // The correct-answer text is always filled in, even when the analysis panel is hidden.
            tvRightAnswer.setText(mData.get(postion).getAnswer());

            // Whenever a user answer exists, its colour reflects isRight.
            if (mData.get(postion).getUseranswer() != null) {
                if (isShowAnalysis) {
                    if (isRight(mData.get(postion).getAnswer(), mData.get(postion).getUseranswer(), type)) {
                        tvYourAnswer.setTextColor(mContext.getResources().getColor(R.color.tv_green));
                    } else {
                        tvYourAnswer.setTextColor(mContext.getResources().getColor(R.color.tv_red));
                    }
                } else {
                    if (isRight(mData.get(postion).getAnswer(), mData.get(postion).getUseranswer(), type)) {
                        tvYourAnswer.setTextColor(mContext.getResources().getColor(R.color.tv_green));
                    } else {
                        tvYourAnswer.setTextColor(mContext.getResources().getColor(R.color.tv_red));
                    }

                }
                // Both "x" and "" are treated as no answer. Either one shows the not-answered text
                // in red and hides the tip, replacing the colour chosen just above.
                if (!"x".equals(mData.get(postion).getUseranswer())) {
                    tvYourAnswer.setText(mData.get(postion).getUseranswer());
                    if ("".equals(mData.get(postion).getUseranswer())) {
                        tvYourAnswerTip.setVisibility(View.INVISIBLE);
                        tvYourAnswer.setTextColor(mContext.getResources().getColor(R.color.tv_red));
                        tvYourAnswer.setText("此题未作答");
                    }
                } else {
                    tvYourAnswerTip.setVisibility(View.INVISIBLE);
                    tvYourAnswer.setTextColor(mContext.getResources().getColor(R.color.tv_red));
                    tvYourAnswer.setText("此题未作答");
                }
            } else {
                // With no stored answer the line shows the not-answered text. When isSeeAnalysis
                // is false, both the line and its tip are removed from the layout altogether.
                tvYourAnswerTip.setVisibility(View.INVISIBLE);
                tvYourAnswer.setTextColor(mContext.getResources().getColor(R.color.tv_red));
                tvYourAnswer.setText("此题未作答");
                if (isSeeAnalysis) {
                    tvYourAnswerTip.setVisibility(View.INVISIBLE);
                    tvYourAnswer.setVisibility(View.VISIBLE);
                } else {
                    tvYourAnswerTip.setVisibility(View.GONE);
                    tvYourAnswer.setVisibility(View.GONE);
                }
            }

            // The analysis text is shown with a fixed label in front of it. A null value leaves
            // the view's layout text unchanged.
            if (mData.get(postion).getAnswerdetail() != null) {
                tvAnalysis.setText("解析：" + mData.get(postion).getAnswerdetail());
            }

            if (mData.get(postion).getExampointName() != null) {
                tvVideoName.setText(mData.get(postion).getExampointName());
            }

            // When isShowAnalysis is false, the panel's visibility comes from the bean's
            // showAnlaysis flag. That way a page rebuilt after the user opened the analysis opens
            // it again.
            if (isShowAnalysis) {
                rlAnalysis.setVisibility(View.VISIBLE);
                tvSeeAnalysis.setVisibility(View.GONE);

            } else {
                rlAnalysis.setVisibility(View.GONE);
                if (isSeeAnalysis) {
                    tvSeeAnalysis.setVisibility(View.VISIBLE);
                } else {
                    tvSeeAnalysis.setVisibility(View.GONE);
                }
                if (mData.get(postion).isShowAnlaysis()) {
                    rlAnalysis.setVisibility(View.VISIBLE);
                } else {
                    rlAnalysis.setVisibility(View.GONE);
                }

            }

            // Storing the flag in the bean, not just showing the panel, keeps the panel open when
            // the ViewPager recreates this page.
            tvSeeAnalysis.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    rlAnalysis.setVisibility(View.VISIBLE);
                    mData.get(postion).setShowAnlaysis(true);
                }
            });

            // A one-element array so the anonymous listener can update the last Y value between
            // touch events.
            final int[] lastY = {0};
            // The handle is dragged vertically to resize the type 5 bottom panel. The handle and
            // the divider line move together, and llBottom is resized to fill the space below the
            // divider.
            ivChuangLian.setOnTouchListener(new View.OnTouchListener() {
                @Override
                public boolean onTouch(View view, MotionEvent motionEvent) {
                    int eventAction = motionEvent.getAction();
                    // Raw screen coordinates are used because coordinates relative to the view
                    // would shift as the handle itself is moved.
                    int y = (int) motionEvent.getRawY();
                    switch (eventAction) {
                        case MotionEvent.ACTION_DOWN:
                            lastY[0] = y;
                            break;
                        case MotionEvent.ACTION_MOVE:
                            int dy = y - lastY[0];
                            // The handle is moved only while its new bottom stays between 50 px
                            // and 10 px above the panel's bottom. For example, a bottom of 300
                            // dragged up by 40 gives dy = -40, so the handle and the line both
                            // move up to a bottom of 260.
                            int bottom = view.getBottom() + dy;
                            if (bottom >= 50 && bottom < rlBottomContent.getHeight() - 10) {
                                view.layout(view.getLeft(), view.getTop() + dy, view.getRight(), bottom);
                                viewLine2.layout(viewLine2.getLeft(), viewLine2.getTop() + dy, viewLine2.getRight(), bottom);
                            }
                            if (bottom >= rlBottomContent.getHeight() - 10) {
                                bottom = rlBottomContent.getHeight() - 10;
                            }
                            // The height below the divider becomes llBottom's height, and that
                            // height plus 20 becomes the top area's bottom padding. For example, a
                            // panel 1000 px tall with the divider bottom at 260 gives llBottom a
                            // height of 740 and a padding of 760.
                            int layoutHeight = rlBottomContent.getHeight() - viewLine2.getBottom();
                            RelativeLayout.LayoutParams layout = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, layoutHeight);
                            layout.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
                            llBottom.setLayoutParams(layout);

                            lastY[0] = y;
                            llTop.setPadding(0, 0, 0, layoutHeight + 20);
                            break;
                    }
                    // Every event is consumed so the handle keeps receiving move events after the
                    // initial down.
                    return true;
                }
            });
        }
    }

    /**
     * Shows the bean's note text with an edit link when a note object is present. Otherwise it
     * shows the hint with an add link. Either link only posts an OpenNoteEvent on the default
     * EventBus; the subscriber decides what happens next.
     */
    private void initNote(int postion,TextView tvTipNote, TextView tvNoteContent, TextView tvNoteAddOrEditor, TextView tvNoteTips) {
        if(mData.get(postion).getQuesMark() != null && !"".equals(mData.get(postion).getQuesMark())){
            tvNoteContent.setVisibility(View.VISIBLE);
            tvNoteContent.setText(mData.get(postion).getQuesMark().getMark());
            tvNoteTips.setVisibility(View.GONE);
            tvNoteAddOrEditor.setText(Html.fromHtml("<u>编辑笔记</u>"));
        }else{
            tvNoteContent.setVisibility(View.GONE);
            tvNoteTips.setVisibility(View.VISIBLE);
            tvNoteAddOrEditor.setText(Html.fromHtml("<u>添加笔记</u>"));
        }

        tvNoteAddOrEditor.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                EventBus.getDefault().post(new OpenNoteEvent());
            }
        });

    }

    /**
     * Binds the liked-notes list for the question at dataPosition. Tapping a child view in a row
     * asks the server to flip that note's like status. On success, the row's status and count in
     * the bean are updated and the list is refreshed.
     */
    private void initGreateMark(RecyclerView rvGreateMark, int dataPosition, RelativeLayout rlGreatMark, View viewLine3) {

        rvGreateMark.setLayoutManager(new LinearLayoutManager(mContext));
        // The adapter is given the bean's own list, so editing that list and then calling
        // notifyDataSetChanged is enough to redraw the rows.
        final GreateMarkAdapter greateMarkAdapter = new GreateMarkAdapter(R.layout.item_great_notes, mData.get(dataPosition).getGreatQuestionMark());

        greateMarkAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {

                // The requested status is the opposite of the current one: "0" asks for "1", and
                // any other value asks for "0".
                final String mStatus;

                if("0".equals(mData.get(dataPosition).getGreatQuestionMark().get(position).getIsDoGreat())){
                    mStatus = "1";
                }else{
                    mStatus = "0";
                }


                // The row index is sent with the request and read back in onSuccess from the
                // callback map, under the key "postion".
                NetworkRequestAPI.doOrRemoveMarkGreat(

                        mContext,
                        mData.get(dataPosition).getUuid(),
                        mData.get(dataPosition).getGreatQuestionMark().get(position).getId(),
                        mStatus,
                        position,
                        new MyStringCallbackWithOutParams() {
                            @Override
                            public void onBefore(int requestID, Map map) {

                            }

                            @Override
                            public void onSuccess(int requestID, String response, Map map) {
                                if(map != null){
                                    int postion = (int)map.get("postion");
                                    boolean isSucess = JsonUtils.jsonResultSuccess(mContext,response,"");
                                    if(isSucess){
                                        // The change is applied only if the index is still within
                                        // the list and the row's status still differs from the
                                        // requested one. A response that arrives after the status
                                        // already matches is therefore ignored.
                                        if(postion < mData.get(dataPosition).getGreatQuestionMark().size() && !mStatus.equals(mData.get(dataPosition).getGreatQuestionMark().get(postion).getIsDoGreat())){

                                            if("0".equals(mData.get(dataPosition).getGreatQuestionMark().get(postion).getIsDoGreat())){
                                                mData.get(dataPosition).getGreatQuestionMark().get(postion).setIsDoGreat("1");

                                                if(!"".equals(mData.get(dataPosition).getGreatQuestionMark().get(postion).getDogreatNum()) && mData.get(dataPosition).getGreatQuestionMark().get(postion).getDogreatNum() != null){
                                                    // The count is stored as a string. For example, "7"
                                                    // becomes "8", and a null or empty count becomes
                                                    // "1".
                                                    int greateNum = Integer.parseInt(mData.get(dataPosition).getGreatQuestionMark().get(postion).getDogreatNum());
                                                    greateNum = greateNum + 1;
                                                    mData.get(dataPosition).getGreatQuestionMark().get(postion).setDogreatNum(String.valueOf(greateNum));

                                                }else{
                                                    mData.get(dataPosition).getGreatQuestionMark().get(postion).setDogreatNum("1");
                                                }
                                            }else{
                                                mData.get(dataPosition).getGreatQuestionMark().get(postion).setIsDoGreat("0");
                                                if(!"".equals(mData.get(dataPosition).getGreatQuestionMark().get(postion).getDogreatNum()) && mData.get(dataPosition).getGreatQuestionMark().get(postion).getDogreatNum() != null){
                                                    int greateNum = Integer.parseInt(mData.get(dataPosition).getGreatQuestionMark().get(postion).getDogreatNum());
                                                    // Removing a like decrements the count but never
                                                    // below zero, so "0" stays "0". A null or empty
                                                    // count becomes "0".
                                                    greateNum = greateNum >0 ?greateNum - 1 : 0;
                                                    mData.get(dataPosition).getGreatQuestionMark().get(postion).setDogreatNum(String.valueOf(greateNum));

                                                }else{
                                                    mData.get(dataPosition).getGreatQuestionMark().get(postion).setDogreatNum("0");
                                                }

                                            }
                                            greateMarkAdapter.notifyDataSetChanged();

                                        }
                                    }
                                }
                            }

                            @Override
                            public void onError(int requestID, String errorMsg, Map map) {

                            }

                            @Override
                            public void onAfter(int requestID, Map map) {

                            }
                        });
            }
        });
        // The adapter is attached before the visibility check, so an empty or null list still gets
        // an adapter.
        rvGreateMark.setAdapter(greateMarkAdapter);

        // The section and its divider are shown only when there is at least one liked note.
        // Otherwise the section is hidden and the divider is left as it is.
        if(mData.get(dataPosition).getGreatQuestionMark() != null && mData.get(dataPosition).getGreatQuestionMark().size() > 0){
            rlGreatMark.setVisibility(View.VISIBLE);
            viewLine3.setVisibility(View.VISIBLE);
        }else{
            rlGreatMark.setVisibility(View.GONE);
        }

    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        // Removes the key view that instantiateItem added, keeping the container in step with the
        // ViewPager's page set.
        container.removeView((View) object);
    }

    @Override
    public int getItemPosition(Object object) {
        View view = ((View) object);
        // Only the page the activity reports as current returns POSITION_NONE. On
        // notifyDataSetChanged that page is destroyed and rebuilt from the updated beans, and
        // every other page is kept as is.
        int currentPage = ((ModuleExamActivity) mContext).getCurrentPagerIdx();
        if (currentPage == (int) view.getTag()) {
            return POSITION_NONE;//刷新页面
        } else {
            return POSITION_UNCHANGED;//不刷新页面
        }
    }

    /**
     * 判断答案是否正确
     *
     * @param rightAnswer 正确答案
     * @param yourAnswer  你的答案
     */
    private boolean isRight(String rightAnswer, String yourAnswer, int type) {
        // Types 0, 1 and 3 need an exact string match, and a null rightAnswer is never right.
        // Types 4 and 5 compare comma-joined option sets, and every other type is never counted as
        // right.
        boolean result = false;
        if (type == 0 || type == 1 || type == 3) {
            if (rightAnswer != null && rightAnswer.equals(yourAnswer)) {
                result = true;
            }
        } else if (type == 4 || type == 5){
            if (yourAnswer != null && rightAnswer != null) {
                // Several codes were chosen.
                if (yourAnswer.contains(",")) {//选了多个选项
                    String[] userAswer = yourAnswer.split(",");
                    Arrays.sort(userAswer);
                    String temp = "";
                    int len = 0;
                    // len is the number of code letters in the correct answer, with commas
                    // removed. For example, "A,C" gives 2.
                    if (rightAnswer.contains(",")){
                        len= rightAnswer.replace(",","").length();
                    }else{
                        len = rightAnswer.length();
                    }

                    int rightOption = 0;
                    int eorrOption = 0;
                    // Counts how many of the chosen codes appear anywhere in the correct answer.
                    for (String answer:userAswer){
                        temp+=answer;
                        if (rightAnswer.contains(answer)){
                            rightOption++;
                        }else{
                            eorrOption++;
                        }
                    }

                    // The answer is right only if the chosen codes found in the correct answer
                    // equal len, and the chosen letters also number len. For example, with "A,C"
                    // correct, "C,A" gives 2, 2 and 2, so it is true. "A,B,C" finds 2 codes but
                    // has 3 letters, so it is false.
                    if (rightOption == len && len == yourAnswer.replace(",","").length()){
                        result = true;
                    }
                } else {
                    // A single chosen code must equal the whole correct answer. For example, "A"
                    // against "A" is true, while "A" against "A,C" fails on length, 1 against 3.
                    if (rightAnswer.contains(yourAnswer)&&rightAnswer.length() == yourAnswer.length()) {
                        result = true;
                    }
                }
            }
        }
        return result;
    }

}
