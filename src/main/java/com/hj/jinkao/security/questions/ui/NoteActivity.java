/*
 * Shows one question's note and lets the user create it, edit it, view it or delete it, with the
 * mode chosen by the "type" extra ("0", "1" or "2"). One of the static starters packs the note's
 * ids and text into the Intent, and onCreate copies them into fields. The bar, the edit box and
 * the read-only panel are then set up for the current mode. Save and delete go through
 * NotePresenter, which reports back through the NoteContract.View callbacks; on success each
 * callback posts a NoteEvent so other screens can refresh. In new mode an unsaved draft is kept
 * per question in TextCacheDao: it is stored on pause, put back when the screen opens, and removed
 * once the note is saved.
 */
package com.hj.jinkao.security.questions.ui;

import android.app.Dialog;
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
import com.hj.jinkao.security.db.dao.TextCacheDao;
import com.hj.jinkao.security.hjsdk.core.HuajinSDK;
import com.hj.jinkao.security.questions.bean.ModuleExamQuestionsBean;
import com.hj.jinkao.security.questions.bean.NoteEvent;
import com.hj.jinkao.security.questions.bean.NoteRequestBean;
import com.hj.jinkao.security.questions.bean.NotesRequestBean;
import com.hj.jinkao.security.questions.contract.NoteContract;
import com.hj.jinkao.security.questions.presenter.NotePresenter;
import com.hj.jinkao.security.utils.CommonDialogUtils;
import com.hj.jinkao.security.widgets.MytitleBar;
import com.fenvera.commonlibrary.ActivityManager;
import com.fenvera.commonlibrary.utils.ToastUtils;
import com.fenvera.commonlibrary.widgets.LoadingDialog;
import com.zhuge.analysis.stat.ZhugeSDK;

import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * 负责新建/编辑已保存笔记/编辑新建笔记/查看笔记 四种状态
 */
public class NoteActivity extends BaseActivity implements NoteContract.View {

    /**
     * The loading dialog is only shown while mIsDestroyed is false, so it never opens after
     * onDestroy.
     */
    private Dialog loadingDialog;
    private boolean mIsDestroyed = false;
    private NotePresenter notePresenter;

    private String mSubjectId;
    private String mChapterId;
    private String mExampapterId;
    private String mQuestionId;
    private String mQNum;
    private String mType;//0新建模式1编辑模式2查看模式

    private String mId;
    private String mMark;
    private String mUpdateTime;
    private boolean isFromNotes = false;//是否是从笔记界面跳转过来的

    @BindView(R.id.mybar)
    MytitleBar mybar;
    @BindView(R.id.ll_edit)
    LinearLayout llEdit;
    @BindView(R.id.edt_note_content)
    EditText edtNoteContent;
    @BindView(R.id.tv_length)
    TextView tvLength;
    @BindView(R.id.rl_content)
    RelativeLayout rlContent;
    @BindView(R.id.tv_time)
    TextView tvTime;
    @BindView(R.id.tv_content)
    TextView tvContent;
    @BindView(R.id.tv_delete)
    TextView tvDelete;
    @BindView(R.id.tv_edit)
    TextView tvEdit;

    /**
     * Stores drafts, keyed by question id and the kind "1".
     */
    private TextCacheDao textCacheDao;
    /**
     * Draft text known to be stored for this question; onPause uses it to choose between an update
     * and an insert.
     */
    private String markTextCache;

    private String mSubjectName;

    /**
     * 添加模式
     */
    public static void startForAdd(Context context, String subjectId, String chapterId, String exampaperId, String questionId, String qNum, String type, String subjectName) {
        Intent intent = new Intent(context, NoteActivity.class);
        intent.putExtra("subjectId", subjectId);
        intent.putExtra("chapterId", chapterId);
        intent.putExtra("exampaperId", exampaperId);
        intent.putExtra("questionId", questionId);
        intent.putExtra("qNum", qNum);
        intent.putExtra("type", type);
        intent.putExtra("subjectName", subjectName);
        context.startActivity(intent);
    }

    /**
     * 查看模式
     */
    public static void startForDetail(Context context, String id, String subjectId, String chapterId, String exampaperId, String questionId, String mark, String qNum, String type, String updateTime) {
        Intent intent = new Intent(context, NoteActivity.class);
        intent.putExtra("id", id);
        intent.putExtra("subjectId", subjectId);
        intent.putExtra("chapterId", chapterId);
        intent.putExtra("exampaperId", exampaperId);
        intent.putExtra("questionId", questionId);
        intent.putExtra("mark", mark);
        intent.putExtra("qNum", qNum);
        intent.putExtra("type", type);
        intent.putExtra("updateTime", updateTime);
        context.startActivity(intent);
    }

    /**
     * Same extras as startForDetail plus isFromNotes, which makes a successful save post the
     * result and close the screen instead of switching to view mode.
     */
    public static void startForEditByNoteList(Context context, String id, String subjectId, String chapterId,
                                                      String exampaperId, String questionId, String mark, String
                                                              qNum, String type, String updateTime, boolean isFromNotes) {
        Intent intent = new Intent(context, NoteActivity.class);
        intent.putExtra("id", id);
        intent.putExtra("subjectId", subjectId);
        intent.putExtra("chapterId", chapterId);
        intent.putExtra("exampaperId", exampaperId);
        intent.putExtra("questionId", questionId);
        intent.putExtra("mark", mark);
        intent.putExtra("qNum", qNum);
        intent.putExtra("type", type);
        intent.putExtra("updateTime", updateTime);
        intent.putExtra("isFromNotes", isFromNotes);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getIntent() != null) {

            // Extras are read before setContentView so the mode is known when the views are set
            // up; getStringExtra gives null for any key the starter did not put, for example id
            // and mark from startForAdd.
            mSubjectId = getIntent().getStringExtra("subjectId");
            mChapterId = getIntent().getStringExtra("chapterId");
            mExampapterId = getIntent().getStringExtra("exampaperId");
            mQuestionId = getIntent().getStringExtra("questionId");
            mQNum = getIntent().getStringExtra("qNum");
            mType = getIntent().getStringExtra("type");
            mId = getIntent().getStringExtra("id");
            mMark = getIntent().getStringExtra("mark");
            mUpdateTime = getIntent().getStringExtra("updateTime");
            isFromNotes = getIntent().getBooleanExtra("isFromNotes", false);
            mSubjectName = getIntent().getStringExtra("subjectName");
        }
        setContentView(R.layout.activity_note);
    }

    @Override
    protected void findView() {
        initBar();
    }

    private void initBar() {
        // Modes "0" and "1" show the save text on the right; mode "2" only sets the title, so the
        // bar has no save action.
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
                // Back closes the screen and also hands it to ActivityManager.killActivity.
                NoteActivity.this.finish();
                ActivityManager.getInstance().killActivity(NoteActivity.this);
            }

            @Override
            public void onRightClick(View v) {
                if ("0".equals(mType)) {
                    // mMark is refreshed from the box before saving, so saveOrUpSuccess sends the
                    // text that was actually submitted.
                    mMark = edtNoteContent.getText().toString();
                    // A new note is sent with an empty id; the edit branch below passes mId. The
                    // second argument is empty in both cases.
                    notePresenter.saveOrUpNote("", "", mSubjectId, mChapterId, mExampapterId, mQuestionId, mMark, mQNum);
                } else if ("1".equals(mType)) {
                    mMark = edtNoteContent.getText().toString();
                    notePresenter.saveOrUpNote(mId, "", mSubjectId, mChapterId, mExampapterId, mQuestionId, mMark, mQNum);
                }
            }

            @Override
            public void onClose(View v) {

            }
        });
    }

    @Override
    protected void initView() {
        loadingDialog = LoadingDialog.createLoadingDialog(this, "数据加载中...");
        // The presenter is created here, so the save and delete handlers work only after initView
        // has run.
        notePresenter = new NotePresenter(this, this);
        if ("0".equals(mType) || "1".equals(mType)) {
            llEdit.setVisibility(View.VISIBLE);
            rlContent.setVisibility(View.GONE);
            // Only the detail and edit starters pass mark, so in add mode mMark is null and the
            // box starts empty.
            if (mMark != null) {
                edtNoteContent.setText(mMark);
            }
        }
        if ("2".equals(mType)) {
            llEdit.setVisibility(View.GONE);
            rlContent.setVisibility(View.VISIBLE);
            tvContent.setText(mMark);
            tvTime.setText(mUpdateTime);
        }

        textCacheDao = new TextCacheDao(this);
        if ("0".equals(mType)) {
            // Looks up the draft with the same key that onPause writes and saveOrUpSuccess
            // deletes.
            markTextCache = textCacheDao.findTextCache(mQuestionId, "1");
            // Any lookup result other than the empty string replaces the box text and resets the
            // counter. For example, a 250-character draft shows 剩余750字, and 1000 or more shows
            // 剩余0字.
            if (!"".equals(markTextCache)) {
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
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // The counter is 1000 minus the current length, so 300 typed characters show
                // 剩余700字.
                int t = 1000 - s.length();
                tvLength.setText(" 剩余" + t + "字");
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
    }

    @OnClick({R.id.tv_delete, R.id.tv_edit})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.tv_delete:
                // The note is deleted only after the user confirms in the two-button dialog.
                CommonDialogUtils.showDoubleButtonDialoag(this, "确定要删除该笔记？", "系统提示", new CommonDialogUtils
                        .ButtonOnClick() {
                    @Override
                    public void onPositiveClick() {
                        notePresenter.deleteNote(mId);
                    }

                    @Override
                    public void onNegtiveClick() {
                    }
                });
                break;
            case R.id.tv_edit:
                // Switching to mode "1" makes the save button update the note under mId. It also
                // stops onPause from caching drafts, because drafts are kept only in mode "0".
                mType = "1";
                mybar.setTitleText("编辑笔记");
                mybar.setRightText("保存");
                mybar.setRightTextColor(R.color.btn_normal);
                mybar.isShowRightText(true);
                // The box is refilled from mMark, which holds the last saved or received text.
                edtNoteContent.setText(mMark);
                llEdit.setVisibility(View.VISIBLE);
                rlContent.setVisibility(View.GONE);
                break;
        }
    }

    @Override
    public void showLoadingDialog() {
        // Any open dialog is dismissed first, so a second show call does not stack dialogs.
        closeLoadingDialog();
        if (!mIsDestroyed && loadingDialog != null) {
            loadingDialog.show();
        }
    }

    @Override
    public void closeLoadingDialog() {
        if (loadingDialog != null && loadingDialog.isShowing()) {
            loadingDialog.dismiss();
        }
    }

    @Override
    public void showMessage(String message) {
        ToastUtils.showShort(this, message);
    }

    /**
     * Has no effect here, because this screen shows a single note, not a list.
     */
    @Override
    public void showMyNotes(List<NotesRequestBean.ResultBean> list, int total) {

    }

    @Override
    public void saveOrUpSuccess(NoteRequestBean.ResultBean resultBean) {
        if (resultBean != null) {
            // The mark is built from mMark, the submitted text, with the id and update time from
            // the server result. The screen then closes without switching panels.
            if (isFromNotes) {//从笔记列表中进入
                ModuleExamQuestionsBean.QuestionMark mark = new ModuleExamQuestionsBean.QuestionMark();
                mark.setMark(mMark);
                mark.setId(resultBean.getId());
                mark.setUpdatetime(resultBean.getUpdatetime());
                EventBus.getDefault().post(new NoteEvent("", mark));//通知笔记列表更新界面数据
                finish();
            } else {
                if ("0".equals(mType)) {
                    //新建笔记成功，若需要，删除本地缓存
                    if (markTextCache != null && !"".equals(markTextCache)) {
                        textCacheDao.deleteTextChahe(mQuestionId, "1");
                        markTextCache = "";
                    }
                    JSONObject eventObject = new JSONObject();
                    try {
                        // The subject name is only passed by startForAdd; the JSONException is
                        // printed and the event is still tracked.
                        eventObject.put("试题所属科目的名字", mSubjectName);
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                    HuajinSDK.getInstance().track(this, "JK记录笔记", eventObject);
                    ZhugeSDK.getInstance().track(this, "记录笔记");
                } else {
                    ZhugeSDK.getInstance().track(this, "编辑笔记");
                }

                // After a save made outside the notes list, the screen turns into view mode and
                // shows the server's text and time.
                rlContent.setVisibility(View.VISIBLE);
                llEdit.setVisibility(View.GONE);
                mybar.setTitleText("笔记");
                mybar.isShowRightText(false);
                tvContent.setText(resultBean.getMark());
                tvTime.setText(resultBean.getUpdatetime());
                // The id is taken from the result, so a note that was just created can then be
                // edited or deleted under its server id.
                mId = String.valueOf(resultBean.getId());
                mMark = resultBean.getMark();
                // Mode "2" removes the save action's effect and stops onPause from caching drafts.
                mType = "2";
                ModuleExamQuestionsBean.QuestionMark mark = new ModuleExamQuestionsBean.QuestionMark();
                mark.setMark(mMark);
                mark.setId(resultBean.getId());
                mark.setUpdatetime(resultBean.getUpdatetime());
                // Posts the same kind of event as the notes-list branch, so other screens get the
                // saved mark.
                EventBus.getDefault().post(new NoteEvent("", mark));
            }
        }
    }

    @Override
    public void deleteSuccess() {
        // A delete posts the note id with a null mark; a save posts an empty id with a mark, so a
        // listener can tell the two apart.
        EventBus.getDefault().post(new NoteEvent(mId, null));//通知笔记列表更新界面数据
        finish();
        ActivityManager.getInstance().killActivity(this);
        ZhugeSDK.getInstance().track(this, "删除笔记");
    }

    @Override
    public void setPresenter(Object presenter) {

    }

    /**
     * A draft is kept only in new mode ("0") and only when the text is not empty. Clearing the box
     * leaves any stored draft as it was. If a draft is already stored, it is updated; otherwise a
     * new one is added.
     */
    @Override
    protected void onPause() {
        super.onPause();
        if ("0".equals(mType)) {
            String content = edtNoteContent.getText().toString();
            if (content != null && !"".equals(content)) {
                if (markTextCache != null && !"".equals(markTextCache)) {
                    textCacheDao.upTextChahe(mQuestionId, content, "1");
                } else {
                    textCacheDao.addTextCache(mQuestionId, content, "1");
                    markTextCache = content;
                }
            }
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // The flag is set before the dialog is closed and cleared, so a late showLoadingDialog
        // call does nothing.
        mIsDestroyed = true;
        closeLoadingDialog();
        loadingDialog = null;
    }
}
