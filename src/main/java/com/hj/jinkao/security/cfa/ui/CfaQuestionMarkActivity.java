/*
 * Lets the user write, edit, view and delete a note on one exam question, with the starting mode
 * taken from the "type" extra: "0" new, "1" edit, "2" show. The static starters pack ids and any
 * existing note into the intent, and onCreate reads them before the layout is set. The title bar's
 * right button and the delete link call the presenter, which answers through saveOrUpSuccess or
 * deleteSuccess. Those callbacks switch the screen to display mode or finish it, and post EventBus
 * events carrying the result. For a new note, unsaved text is kept in TextCacheDao under "cfa"
 * plus the question uuid: it is written in onPause, restored in initView and removed after the
 * first successful save.
 */
package com.hj.jinkao.security.cfa.ui;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.hj.jinkao.security.R;
import com.hj.jinkao.security.base.BaseActivity;
import com.hj.jinkao.security.cfa.bean.CfaQuestionMarkRequestBean;
import com.hj.jinkao.security.cfa.bean.ExamQuestionBean;
import com.hj.jinkao.security.cfa.contract.CfaQuestionMarkContract;
import com.hj.jinkao.security.cfa.event.CfaMarkEvent;
import com.hj.jinkao.security.cfa.event.EditeCfaMark;
import com.hj.jinkao.security.cfa.presenter.CfaQuestionMarkPresenter;
import com.hj.jinkao.security.db.dao.TextCacheDao;
import com.hj.jinkao.security.hjsdk.core.HuajinSDK;
import com.hj.jinkao.security.utils.CommonDialogUtils;
import com.hj.jinkao.security.widgets.MytitleBar;
import com.fenvera.commonlibrary.ActivityManager;
import com.zhuge.analysis.stat.ZhugeSDK;

import org.greenrobot.eventbus.EventBus;
import org.json.JSONException;
import org.json.JSONObject;

public class CfaQuestionMarkActivity extends BaseActivity implements CfaQuestionMarkContract.View {
    // "0" = new note, "1" = edit note, "2" = show note
    private String mType;
    /**
     * Course, stage, exam and question ids are passed unchanged with every save; mQuuid also
     * builds the draft cache key.
     */
    private String mCourseId;
    private String mStageId;
    private String mExamId;
    private String mQuuid;

    @BindView(R.id.mybar)
    MytitleBar mybar;

    @BindView(R.id.edt_note_content)
    EditText edtNoteContent;

    @BindView(R.id.tv_length)
    TextView tvLength;

    @BindView(R.id.ll_edit)
    LinearLayout llEdit;

    @BindView(R.id.rl_content)
    RelativeLayout rlContent;

    @BindView(R.id.tv_content)
    TextView tvContent;

    @BindView(R.id.tv_time)
    TextView tvTime;

    @BindView(R.id.tv_edit)
    TextView tvEdit;

    @BindView(R.id.tv_delete)
    TextView tvDelete;

    /**
     * mMark starts as the intent's note and is replaced by the editor text on save and by the
     * server's mark on success; mId is null when started for adding.
     */
    private String mMark;
    private String mId;
    private String mUpdateTime;

    private CfaQuestionMarkPresenter cfaQuestionMarkPresenter;

    /**
     * markTextCache holds the draft stored for this question; when it is non-empty a row already
     * exists, so onPause updates it instead of adding another.
     */
    private TextCacheDao textCacheDao;
    private String markTextCache;
    private String mPname;
    /**
     * When true, a successful save posts its events and closes the screen instead of switching to
     * display mode.
     */
    private boolean isFromNotes = false;

    /**
     * Sends no id, mark or update time, so those fields stay null; pName is used only as the
     * analytics property on the first save.
     */
    public static void startForAdd(Context context,String courseId,String stageid,String examid,String quuid,String type,String pName){
        Intent intent = new Intent(context,CfaQuestionMarkActivity.class);
        intent.putExtra("courseId",courseId);
        intent.putExtra("stageid",stageid);
        intent.putExtra("examid",examid);
        intent.putExtra("quuid",quuid);
        intent.putExtra("type",type);
        intent.putExtra("pName",pName);
        context.startActivity(intent);

    }

    /**
     * Opens an existing note; isFromNotes is not sent, so it defaults to false.
     */
    public static void startForDetail(Context context,String courseId,String stageid,String examid,String quuid,String id,String mark,String updatetime,String type){
        Intent intent = new Intent(context,CfaQuestionMarkActivity.class);
        intent.putExtra("courseId",courseId);
        intent.putExtra("stageid",stageid);
        intent.putExtra("examid",examid);
        intent.putExtra("quuid",quuid);
        intent.putExtra("type",type);
        intent.putExtra("id",id);
        intent.putExtra("mark",mark);
        intent.putExtra("updatetime",updatetime);
        context.startActivity(intent);
    }

    /**
     * Same extras as startForDetail plus isFromNotes, which makes a successful save close this
     * screen.
     */
    public static void startForEditByNoteList(Context context,String courseId,String stageid,String examid,String quuid,String id,String mark,String updatetime,String type,boolean isFromNotes){
        Intent intent = new Intent(context,CfaQuestionMarkActivity.class);
        intent.putExtra("courseId",courseId);
        intent.putExtra("stageid",stageid);
        intent.putExtra("examid",examid);
        intent.putExtra("quuid",quuid);
        intent.putExtra("type",type);
        intent.putExtra("id",id);
        intent.putExtra("mark",mark);
        intent.putExtra("updatetime",updatetime);
        intent.putExtra("isFromNotes",isFromNotes);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Any extra that was not sent reads as null here, and isFromNotes as false.
        if (getIntent() != null) {
            mCourseId = getIntent().getStringExtra("courseId");
            mStageId = getIntent().getStringExtra("stageid");
            mExamId = getIntent().getStringExtra("examid");
            mQuuid = getIntent().getStringExtra("quuid");
            mType = getIntent().getStringExtra("type");
            mMark = getIntent().getStringExtra("mark");
            mId = getIntent().getStringExtra("id");
            mUpdateTime = getIntent().getStringExtra("updatetime");
            isFromNotes = getIntent().getBooleanExtra("isFromNotes", false);
            mPname = getIntent().getStringExtra("pName");
        }

        setContentView(R.layout.activity_cfa_question_mark);
    }

    @Override
    protected void findView() {

    }

    @Override
    protected void initView() {
        initLoadingDialog("数据加载中...");
        initBar();
        cfaQuestionMarkPresenter = new CfaQuestionMarkPresenter(this, this);

        // Modes 0 and 1 show the editor and hide the read-only block. The remaining count is based
        // on 1000 characters: a 250-character note shows 750, and 1000 or more shows 0.
        if ("0".equals(mType) || "1".equals(mType)) {
            llEdit.setVisibility(View.VISIBLE);
            rlContent.setVisibility(View.GONE);
            if (mMark != null) {
                edtNoteContent.setText(mMark);

                // An empty mark leaves the length label as the layout set it.
                if (!"".equals(mMark)) {
                    if (mMark.length() < 1000) {
                        tvLength.setText("剩余" + (1000 - mMark.length()) + "字");
                    } else {
                        tvLength.setText("剩余0字");
                    }

                }
            }
        } else if ("2".equals(mType)) {
            llEdit.setVisibility(View.GONE);
            rlContent.setVisibility(View.VISIBLE);
            tvContent.setText(mMark);
            tvTime.setText(mUpdateTime);
        }

        textCacheDao = new TextCacheDao(this);
        // Only a new note looks for a draft. Any result other than the empty string replaces the
        // editor text and is counted the same way, so a draft overrides whatever mark came in the
        // intent.
        if ("0".equals(mType)){
            markTextCache = textCacheDao.findTextCache("cfa" + mQuuid, "1");
            if (!"".equals(markTextCache)){
                edtNoteContent.setText(markTextCache);

                if (edtNoteContent.length() < 1000) {
                    tvLength.setText("剩余" + (1000 - edtNoteContent.length()) + "字");
                } else {
                    tvLength.setText("剩余0字");
                }
            }
        }
    }

    @Override
    protected void initListener() {
        edtNoteContent.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s , int start, int count, int after){

            }
            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Recomputed on every change from the full text length; for example, 120
                // characters shows 880.
                int t = 1000 - s.length();
                tvLength.setText(" 剩余" + t + "字");
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
    }




    /**
     * Only modes 0 and 1 get the save button; mode 2 gets just the title.
     */
    private void initBar() {
        if ("0".equals(mType)) {
            mybar.setTitleText("新建笔记");
            mybar.setRightText("保存");
            mybar.setRightTextColor(R.color.btn_normal);
            mybar.isShowRightText(true);
        } else if ("1".equals(mType)) {
            mybar.setTitleText("编辑笔记");
            mybar.setRightText("保存");
            mybar.setRightTextColor(R.color.btn_normal);
            mybar.isShowRightText(true);
        }
        if ("2".equals(mType)) {
            mybar.setTitleText("笔记");
        }

        mybar.setOnChildViewClick(new MytitleBar.OnChildViewClick() {
            @Override
            public void onLeftClick(View v) {
                // Finishing alone is not enough here: the activity is also removed from the shared
                // ActivityManager stack.
                finish();
                ActivityManager.getInstance().killActivity(CfaQuestionMarkActivity.this);
            }

            @Override
            public void onRightClick(View v) {
                // An empty id makes the presenter create a note, while mode 1 sends mId to update
                // it; in mode 2 the button is hidden and a click does nothing.
                if ("0".equals(mType)) {
                    mMark = edtNoteContent.getText().toString();
                    cfaQuestionMarkPresenter.saveOrUpNote("", mCourseId, mStageId, mExamId, mQuuid, mMark);

                } else if ("1".equals(mType)) {
                    mMark = edtNoteContent.getText().toString();
                    cfaQuestionMarkPresenter.saveOrUpNote(mId, mCourseId, mStageId, mExamId, mQuuid, mMark);
                }
            }

            @Override
            public void onClose(View v) {

            }
        });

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

    @OnClick({R.id.tv_delete, R.id.tv_edit})
    public void onClick(View view) {
        switch (view.getId()) {

            // Delete runs only after the confirm button in the dialog; its result arrives in
            // deleteSuccess.
            case R.id.tv_delete:
                CommonDialogUtils.showDoubleButtonDialoag(this, "确定要删除该笔记？", "系统提示", new CommonDialogUtils.ButtonOnClick() {
                    @Override
                    public void onPositiveClick() {
                        cfaQuestionMarkPresenter.deleteNote(mId);
                    }

                    @Override
                    public void onNegtiveClick() {

                    }

                });
                break;

            case R.id.tv_edit:
                // Switches to edit mode in place. The next save then updates mId, and onPause
                // stops caching drafts because mType is no longer "0".
                mType = "1";
                mybar.setTitleText("编辑笔记");
                mybar.setRightText("保存");
                mybar.setRightTextColor(R.color.btn_normal);
                mybar.isShowRightText(true);
                //设置edit回显
                edtNoteContent.setText(mMark);

                llEdit.setVisibility(View.VISIBLE);
                rlContent.setVisibility(View.GONE);
                break;

            default:
                break;
        }

    }

    @Override
    public void saveOrUpSuccess(CfaQuestionMarkRequestBean.ResultBean data) {
        // A null result leaves the screen unchanged, still in edit mode.
        if (data != null) {

            // From the note list, both events are posted so that the list and the question screen
            // receive the new mark, and then this screen closes.
            if (isFromNotes) {
                ExamQuestionBean.QuestionMark questionMark = new ExamQuestionBean.QuestionMark();
                questionMark.setMark(data.getMark());
                questionMark.setId(data.getId());
                questionMark.setUpdatetime(data.getUpdatetime());
                EventBus.getDefault().post(new CfaMarkEvent("", questionMark));
                EventBus.getDefault().post(new EditeCfaMark(questionMark));
                finish();
            } else {
                // Only the first save of a new note logs the two analytics events and removes the
                // draft.
                if ("0".equals(mType)){
                    JSONObject jo_zhuge0 = new JSONObject();
                    try {
                        jo_zhuge0.put("考点",mPname);
                    } catch (JSONException e) {

                        e.printStackTrace();
                    }
                    ZhugeSDK.getInstance().track(this,"CFA记录笔记",jo_zhuge0);

                    // The field is cleared together with the stored row, so it cannot signal a
                    // draft that no longer exists.
                    if (markTextCache != null && !"".equals(markTextCache)){
                        textCacheDao.deleteTextChahe("cfa" + mQuuid, "1");
                        markTextCache = "";
                    }
                    JSONObject keJian00 = new JSONObject();
                    try {
                        keJian00.put("试题所属科目的名字","CFA一级点睛网课");
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                    HuajinSDK.getInstance().track(this,"JK记录笔记",keJian00);
                }

                // Returns to display mode with the saved text and time as the server returned
                // them.
                rlContent.setVisibility(View.VISIBLE);
                llEdit.setVisibility(View.GONE);
                mybar.setTitleText("笔记");
                mybar.isShowRightText( false);

                tvContent.setText(data.getMark());
                tvTime.setText(data.getUpdatetime());

                // Storing the server id lets a later edit or delete target this note. Setting
                // mType to "2" stops onPause from caching a draft.
                mId = String.valueOf(data.getId());
                mMark = data.getMark();
                mType = "2";

                ExamQuestionBean.QuestionMark questionMark = new ExamQuestionBean.QuestionMark();
                questionMark.setMark(mMark);
                questionMark.setId(data.getId());
                questionMark.setUpdatetime(data.getUpdatetime());
                // A save posts an empty id with the mark, while a delete posts the id with a null
                // mark; listeners can tell the two cases apart this way.
                EventBus.getDefault().post(new CfaMarkEvent("", questionMark));

            }


        }
    }

    @Override
    public void deleteSuccess() {
        // mId here is the id from the intent, or the server id after a save on this screen.
        EventBus.getDefault().post(new CfaMarkEvent(mId, null));
        finish();
        ActivityManager.getInstance().killActivity(this);
    }


    @Override
    protected void onPause() {
        super.onPause();
        // Drafts are kept only while creating a note and only when the editor is non-empty, so
        // clearing the text leaves any earlier draft in place.
        if ("0".equals(mType)){
            String text = edtNoteContent.getText().toString();
            if (text != null && !"".equals(text)){
                // Updates the draft if one was loaded in initView or added on an earlier pause;
                // otherwise takes the add path and records the draft in markTextCache.
                if (markTextCache != null && !"".equals(markTextCache)){
                    // Update path, taken when markTextCache already holds a draft, either loaded
                    // in initView or added on an earlier pause.
                    textCacheDao.upTextChahe("cfa" + mQuuid,text,"1");
                }else {
                    textCacheDao.addTextCache("cfa" + mQuuid,text,"1");
                    markTextCache = text;
                }
            }
        }
    }
}
