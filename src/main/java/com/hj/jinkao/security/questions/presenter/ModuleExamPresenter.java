/*
 * Presenter shared by three module-practice screens: a chapter list, a question screen and an
 * answer sheet. Each constructor binds one view, registers itself with it through setPresenter and
 * leaves the other two view fields null, so the null checks in the callbacks pick out whichever
 * screen owns this instance. Request methods read the stored user ID and hand this object to
 * NetworkRequestAPI as the callback. onBefore, onSuccess, onError and onAfter then branch on the
 * request ID to show or hide the loading dialog and to turn the response into beans for the view.
 * Record saves go through a wrapper callback that restores the isShowMessage flag for each
 * request.
 */
package com.hj.jinkao.security.questions.presenter;

import android.content.Context;

import com.hj.jinkao.security.network.JsonUtils;
import com.hj.jinkao.security.network.NetworkRequestAPI;
import com.hj.jinkao.security.network.StateCodeUitls;
import com.hj.jinkao.security.questions.bean.ModuleExamListRequestBean;
import com.hj.jinkao.security.questions.bean.ModuleExamRequestBean;
import com.hj.jinkao.security.questions.bean.ModuleExamResultBean;
import com.hj.jinkao.security.questions.contract.AnswerSheetContract;
import com.hj.jinkao.security.questions.contract.ModuleExamContract;
import com.hj.jinkao.security.questions.contract.ModuleExamListContract;
import com.hj.jinkao.security.utils.CommonDialogUtils;
import com.fenvera.commonlibrary.network.MyStringCallback;
import com.fenvera.commonlibrary.utils.LogUtils;
import com.fenvera.commonlibrary.utils.SharePreferencesUtil;
import com.fenvera.commonlibrary.utils.ToastUtils;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 模块练习
 */
public class ModuleExamPresenter implements ModuleExamListContract.Presenter, MyStringCallback, ModuleExamContract.Presenter, AnswerSheetContract.Presenter {
    private Context mContext;
    /**
     * Set only by the list-screen constructor and null otherwise; onBefore and onAfter test it to
     * drive the loading dialog for every request ID.
     */
    private ModuleExamListContract.View moduleExamListView;
    /**
     * Set only by the question-screen constructor and null otherwise.
     */
    private ModuleExamContract.View moduleExamView;
    /**
     * Set only by the answer-sheet constructor and null otherwise.
     */
    private AnswerSheetContract.View answerSheetView;
    /**
     * Each save request sets this flag to its own value before its callbacks run. The 1032 callbacks read it to decide
     * whether the loading dialog, success toast and error toast appear.
     */
    private boolean isShowMessage = false;

    /**
     * Binds the chapter-list screen; setPresenter gives the view this instance so it can issue
     * requests back through it.
     */
    public ModuleExamPresenter(Context context, ModuleExamListContract.View view) {
        mContext = context;
        moduleExamListView = view;
        moduleExamListView.setPresenter(this);
    }

    /**
     * Binds the question screen in the same way; the list and answer-sheet fields stay null.
     */
    public ModuleExamPresenter(Context context, ModuleExamContract.View view) {
        mContext = context;
        moduleExamView = view;
        moduleExamView.setPresenter(this);

    }

    /**
     * Binds the answer-sheet screen; the list and question fields stay null.
     */
    public ModuleExamPresenter(Context context, AnswerSheetContract.View view) {
        mContext = context;
        answerSheetView = view;
        answerSheetView.setPresenter(this);
    }

    /**
     * Does nothing; requests start only when a view calls one of the request methods.
     */
    @Override
    public void start() {

    }

    /**
     * 模块练习大章节
     *
     * @param subjectCode
     * @param subjectId
     * @param pageNum
     */
    @Override
    public void getModuleExamList(String subjectCode, String subjectId, String pageNum) {
        // The user ID is read from shared preferences under "userID", falling back to an empty
        // string when none is stored; String.valueOf turns the stored object into text.
        String userId = String.valueOf(SharePreferencesUtil.getData(mContext, "userID", ""));
        // Passing this makes the response arrive in onSuccess or onError below, with onBefore and
        // onAfter around it.
        NetworkRequestAPI.getModuleExamList(mContext, userId, subjectCode, subjectId, pageNum, this);
    }


    /**
     * Shows the loading dialog before a request starts, choosing the view by request ID. When the
     * list view is attached it gets the dialog for every request ID, not only the ones in the
     * switch.
     */
    @Override
    public void onBefore(int requestID) {
        if (moduleExamListView !=null){
            moduleExamListView.showLoadingDialog();
        }
        switch (requestID) {
            // Saves made with isShowMessage false run silently: no dialog opens here, and onAfter
            // skips the matching close, so show and close stay paired.
            case 1032:
                if (moduleExamView != null && isShowMessage) {
                    moduleExamView.showLoadingDialog();
                }
                break;
            // Either the answer sheet or the question screen may own this instance, so both fields
            // are checked.
            case 1034:
                if (answerSheetView != null) {
                    answerSheetView.showLoadingDialog();
                }
                if (moduleExamView != null) {
                    moduleExamView.showLoadingDialog();
                }
                break;
            case 1033:
                moduleExamView.showLoadingDialog();
                break;
            case 1038:
                moduleExamView.showLoadingDialog();
                break;
            case 1039:
                moduleExamView.showLoadingDialog();
                break;
            case 1040:
                moduleExamView.showLoadingDialog();
                break;
        }
    }

    /**
     * Parses the response for the request that finished. Most cases share one pattern: the state
     * code is mapped through StateCodeUitls; "success" passes the result to the view, "9" opens
     * the logged-out dialog with the server message, any other value shows that message, and a
     * null bean from Gson shows a parse-failure message.
     */
    @Override
    public void onSuccess(int requestID, String response) {
        switch (requestID) {
            case 1030:
                ModuleExamListRequestBean moduleExamListRequestBean = JsonUtils.GsonToBean(response, ModuleExamListRequestBean.class);
                if (moduleExamListRequestBean != null) {
                    String message = moduleExamListRequestBean.getMessage();
                    String stateCode = moduleExamListRequestBean.getStateCode();
                    String mText = moduleExamListRequestBean.getMtext();
                    if ("success".equals(StateCodeUitls.getEorrInfoByStateCode(requestID, stateCode, mContext))) {
                        moduleExamListView.showModuleExamListData(moduleExamListRequestBean.getResult(), moduleExamListRequestBean.getTotal());
                        // The last chapter is the first element of getLastChapter. For example,
                        // with two entries only element 0 is shown; with a null or empty list the
                        // view still gets mText, with null for the chapter.
                        if (moduleExamListRequestBean.getLastChapter() != null && moduleExamListRequestBean.getLastChapter().size() > 0) {
                            moduleExamListView.showLastChapter((ModuleExamResultBean) moduleExamListRequestBean.getLastChapter().get(0), mText);
                        } else {
                            moduleExamListView.showLastChapter(null, mText);
                        }

                    } else {
                        if ("9".equals(StateCodeUitls.getEorrInfoByStateCode(requestID, stateCode, mContext))) {
                            CommonDialogUtils.CreateLoginOutDialog(mContext, message);
                        } else {
                            moduleExamListView.showMessage(message);
                        }
                    }
                } else {
                    moduleExamListView.showMessage("解析失败，请重试");
                }
                break;
            case 1034:
                // jsonResultSuccess decides success from the response; when it returns false
                // nothing more happens in this case.
                boolean isSucces = JsonUtils.jsonResultSuccess(mContext, response, "assignment ");
                if (isSucces) {
                    try {
                        JSONObject json = new JSONObject(response);
                        // getString throws JSONException when afterTime is absent; the catch below
                        // only prints it, so neither view is told.
                        String time = json.getString("afterTime");
                        if (answerSheetView != null) {
                            answerSheetView.upAssignmentSuccess(time);
                        }
                        if (moduleExamView != null) {
                            moduleExamView.upAssignmentSuccess(time);
                        }

                    } catch (JSONException e) {
                        e.printStackTrace();
                    }

                }
                break;
            case 1031:
                // Only success is acted on here; the question screen then refreshes its collection
                // state.
                boolean issucces = JsonUtils.jsonResultSuccess(mContext, response, "");
                if (issucces) {
                    moduleExamView.upCollectionUI();
                }

                break;
            // Cases 1033, 1038, 1039 and 1040 parse the same ModuleExamRequestBean and all fill
            // the question screen through showAllModuleExamQuestion; 1038 also logs the raw
            // response first.
            case 1033:
                ModuleExamRequestBean requestBean = JsonUtils.GsonToBean(response, ModuleExamRequestBean.class);
                if (requestBean != null) {
                    String message = requestBean.getMessage();
                    String stateCode = requestBean.getStateCode();
                    if ("success".equals(StateCodeUitls.getEorrInfoByStateCode(requestID, stateCode, mContext))) {
                        moduleExamView.showAllModuleExamQuestion(requestBean.getResult());
                    } else {
                        if ("9".equals(StateCodeUitls.getEorrInfoByStateCode(requestID, stateCode, mContext))) {
                            CommonDialogUtils.CreateLoginOutDialog(mContext, message);
                        } else {
                            moduleExamView.showMessage(message);
                        }
                    }
                } else {
                    moduleExamView.showMessage("解析失败，请重试");
                }
                break;
            case 1038:
                LogUtils.e(response);
                ModuleExamRequestBean requestBean1 = JsonUtils.GsonToBean(response, ModuleExamRequestBean.class);
                if (requestBean1 != null) {
                    String message = requestBean1.getMessage();
                    String stateCode = requestBean1.getStateCode();
                    if ("success".equals(StateCodeUitls.getEorrInfoByStateCode(requestID, stateCode, mContext))) {
                        moduleExamView.showAllModuleExamQuestion(requestBean1.getResult());
                    } else {
                        if ("9".equals(StateCodeUitls.getEorrInfoByStateCode(requestID, stateCode, mContext))) {
                            CommonDialogUtils.CreateLoginOutDialog(mContext, message);
                        } else {
                            moduleExamView.showMessage(message);
                        }
                    }
                } else {
                    moduleExamView.showMessage("解析失败，请重试");
                }
                break;
            case 1039:
                ModuleExamRequestBean requestBean2 = JsonUtils.GsonToBean(response, ModuleExamRequestBean.class);
                if (requestBean2 != null) {
                    String message = requestBean2.getMessage();
                    String stateCode = requestBean2.getStateCode();
                    if ("success".equals(StateCodeUitls.getEorrInfoByStateCode(requestID, stateCode, mContext))) {
                        moduleExamView.showAllModuleExamQuestion(requestBean2.getResult());
                    } else {
                        if ("9".equals(StateCodeUitls.getEorrInfoByStateCode(requestID, stateCode, mContext))) {
                            CommonDialogUtils.CreateLoginOutDialog(mContext, message);
                        } else {
                            moduleExamView.showMessage(message);
                        }
                    }
                } else {
                    moduleExamView.showMessage("解析失败，请重试");
                }
                break;
            case 1040:
                ModuleExamRequestBean requestBean3 = JsonUtils.GsonToBean(response, ModuleExamRequestBean.class);
                if (requestBean3 != null) {
                    String message = requestBean3.getMessage();
                    String stateCode = requestBean3.getStateCode();
                    if ("success".equals(StateCodeUitls.getEorrInfoByStateCode(requestID, stateCode, mContext))) {
                        moduleExamView.showAllModuleExamQuestion(requestBean3.getResult());
                    } else {
                        if ("9".equals(StateCodeUitls.getEorrInfoByStateCode(requestID, stateCode, mContext))) {
                            CommonDialogUtils.CreateLoginOutDialog(mContext, message);
                        } else {
                            moduleExamView.showMessage(message);
                        }
                    }
                } else {
                    moduleExamView.showMessage("解析失败，请重试");
                }
                break;
            // Save responses are read with org.json instead of Gson. getString throws when
            // stateCode or message is missing, which lands in the catch and shows a parse-failure
            // toast even for a silent save.
            case 1032:
                try {
                    JSONObject jsonObject = new JSONObject(response);
                    if (jsonObject != null) {
                        String stateCode = jsonObject.getString("stateCode");
                        String message = jsonObject.getString("message");
                        if ("success".equals(StateCodeUitls.getEorrInfoByStateCode(requestID, stateCode, mContext))) {
                            // The success toast and saveExamSeccuss run only for saves made with
                            // isShowMessage true; a silent save that succeeds leaves the view
                            // untouched.
                            if (isShowMessage) {
                                ToastUtils.showShort(mContext, message);
                                moduleExamView.saveExamSeccuss();
                            }
                        } else {
                            // The logged-out dialog opens whatever the flag is, so a silent save
                            // can still bring it up.
                            if ("9".equals(StateCodeUitls.getEorrInfoByStateCode(requestID, stateCode, mContext))) {
                                CommonDialogUtils.CreateLoginOutDialog(mContext, message);
                            } else {
                                if (isShowMessage) {
                                    ToastUtils.showShort(mContext, message);
                                }
                            }
                        }
                    } else {
                        ToastUtils.showShort(mContext, "未知错误");
                    }

                } catch (JSONException e) {
                    e.printStackTrace();
                    ToastUtils.showShort(mContext, "数据解析失败");
                }
                break;
        }

    }

    /**
     * Sends the error message to whichever view is attached; since each constructor sets just one
     * view field, only that view receives it.
     */
    @Override
    public void onError(int requestID, String message) {
        if (moduleExamView != null) {
            moduleExamView.showMessage(message);
        }
        if (moduleExamListView != null) {
            moduleExamListView.showMessage(message);
        }
        if (answerSheetView != null) {
            answerSheetView.showMessage(message);
        }
    }

    /**
     * Mirrors onBefore and closes the dialog it opened for the same request ID, so a change to one
     * switch needs the same change in the other.
     */
    @Override
    public void onAfter(int requestID) {
        if (moduleExamListView !=null){
            moduleExamListView.closeLoadingDialog();
        }
        switch (requestID) {
            case 1032:
                if (moduleExamView != null && isShowMessage) {
                    moduleExamView.closeLoadingDialog();
                }
                break;
            case 1034:
                if (answerSheetView != null) {
                    answerSheetView.closeLoadingDialog();
                }

                if (moduleExamView !=null){
                    moduleExamView.closeLoadingDialog();
                }
                break;
            case 1033:
                moduleExamView.closeLoadingDialog();
                break;
            case 1038:
                moduleExamView.closeLoadingDialog();
                break;
            case 1039:
                moduleExamView.closeLoadingDialog();
                break;
            case 1040:
                moduleExamView.closeLoadingDialog();
                break;
        }
    }

    /**
     * 收藏试题
     */
    @Override
    public void collectionExam(String questionId, String chapterId, String exampaperid, String subjectId, String status) {
        String userId = String.valueOf(SharePreferencesUtil.getData(mContext, "userID", ""));
        NetworkRequestAPI.CollectExam(mContext, userId, questionId, chapterId, exampaperid, subjectId, status, this);
    }


    /**
     * 保存练习记录
     */
    @Override
    public void saveModuleExamRecord(String chapterId, String exampaperId, String questionId, String useranswer, String alltotal, String totaltime, boolean isShowMessage, String lastquestionid) {
        String userId = String.valueOf(SharePreferencesUtil.getData(mContext, "userID", ""));
        // Captured so the callbacks of this one request keep the value it was started with.
        final boolean showMessage = isShowMessage;
        NetworkRequestAPI.saveModuleExamRecord(mContext, userId, chapterId, exampaperId, questionId, useranswer, alltotal, totaltime, lastquestionid, new MyStringCallback() {
            @Override
            public void onBefore(int requestID) {
                // Example: a visible save A followed by a silent save B leaves the field false;
                // when A's callbacks fire, this line sets it back to true, so A still shows its
                // dialog and toast.
                ModuleExamPresenter.this.isShowMessage = showMessage;
                ModuleExamPresenter.this.onBefore(requestID);
            }

            @Override
            public void onSuccess(int requestID, String response) {
                ModuleExamPresenter.this.isShowMessage = showMessage;
                ModuleExamPresenter.this.onSuccess(requestID, response);
            }

            @Override
            public void onError(int requestID, String message) {
                ModuleExamPresenter.this.isShowMessage = showMessage;
                ModuleExamPresenter.this.onError(requestID, message);
            }

            @Override
            public void onAfter(int requestID) {
                ModuleExamPresenter.this.isShowMessage = showMessage;
                ModuleExamPresenter.this.onAfter(requestID);
            }
        });
        // The flag is stored for the 1032 callbacks. Each request's callbacks restore the value
        // passed with that request before they run.
        this.isShowMessage = isShowMessage;
    }

    /**
     * 根据小章节id获取模块练习列表
     *
     * @param chapterId
     */
    @Override
    public void getQuestionExamByChapterId(String chapterId) {
        // The stored user ID goes with the chapter ID; results arrive through this object's
        // callbacks.
        String userId = String.valueOf(SharePreferencesUtil.getData(mContext, "userID", ""));
        NetworkRequestAPI.getQuestionExamByChapterId(mContext, userId, chapterId, this);
    }

    /**
     * 根据试卷id获取模考
     *
     * @param exampaperId
     */
    @Override
    public void getQuestionExmaByExampaperId(String exampaperId) {
        String userId = String.valueOf(SharePreferencesUtil.getData(mContext, "userID", ""));
        // Here NetworkRequestAPI takes the paper ID before the user ID, unlike the chapter
        // request, and the order must match its signature.
        NetworkRequestAPI.getQuestionExmaByExampaperId(mContext, exampaperId, userId, this);
    }

    /**
     * 根据小章节或者模考id获取收藏列表
     *
     * @param chapterId
     * @param exampaperId
     */
    @Override
    public void getCollectionExamByExampaperOrChapter(String chapterId, String exampaperId) {
        String userId = String.valueOf(SharePreferencesUtil.getData(mContext, "userID", ""));
        // Both IDs are forwarded as given, chapter first, then paper, then the stored user ID.
        NetworkRequestAPI.getCollectionExamByExampaperOrChapter(mContext, chapterId, exampaperId, userId, this);
    }

    /**
     * 根据小章节或者模考id获取错题列表
     *
     * @param chapterId
     * @param exampaperId
     */
    @Override
    public void getEorrExamByExampaperOrChapter(String chapterId, String exampaperId) {
        String userId = String.valueOf(SharePreferencesUtil.getData(mContext, "userID", ""));
        // Same argument order as the collection request: chapter ID, paper ID, then the stored
        // user ID.
        NetworkRequestAPI.getEorrExamByExampaperOrChapter(mContext, chapterId, exampaperId, userId, this);
    }

    /**
     * 单个未完成试题保存
     *
     * @param chapterId
     */
    @Override
    public void oneUncompleteQuestion(String subjectId, String chapterId, String exampaperId, String questionId, String useranswer, String alltotal, String totaltime, String lastquestionid) {
        // No user ID is read here; only the given fields are sent.
        NetworkRequestAPI.oneUncompleteQuestion(mContext, subjectId, chapterId, exampaperId, questionId, useranswer, alltotal, totaltime, lastquestionid, this);
    }

    @Override
    public void assignment(String subjectId, String chapterId, String chapterName, String exampaperId, String exampaperName, String rightpersent, String totalscore, String recordTotalTime, String questionId, String answer, String totalquestionNum) {
        String userId = String.valueOf(SharePreferencesUtil.getData(mContext, "userID", ""));
        // All eleven arguments are forwarded with the stored user ID appended last.
        NetworkRequestAPI.assignment(mContext, subjectId, chapterId, chapterName, exampaperId, exampaperName, rightpersent, totalscore, recordTotalTime, questionId, answer, totalquestionNum, userId, this);
    }
}
