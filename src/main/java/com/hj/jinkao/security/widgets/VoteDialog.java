/*
 * A modal voting dialog that builds one tappable option view per vote option in code, inside
 * ll_options. The option count given to the constructor sizes three parallel arrays: selection
 * flags, each option's inner background view and its check mark. With two options the icons are
 * yes and no and one choice is kept. Otherwise the icons are letters, and vote type "0" keeps one
 * choice while other types let each option toggle on its own. Submit gathers the chosen indices in
 * ascending order and hands them to OnSubmitClickListener, or shows a toast if none is chosen.
 */
package com.hj.jinkao.security.widgets;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import com.hj.jinkao.security.R;
import com.fenvera.commonlibrary.utils.DisplayUtil;
import com.fenvera.commonlibrary.utils.ToastUtils;

import java.util.ArrayList;

public class VoteDialog extends Dialog {
    private OnSubmitClickListener mOnSubmitClickListener;

    private LinearLayout llOptions;
    private Button btnSubmint;
    /**
     * Number of options. A negative count makes the array allocations in the constructor throw,
     * and 0 leaves the dialog without options, so submit only shows the toast.
     */
    private int mOptionsCount;

    /**
     * "0" means single choice in the layout for counts other than two; any other value allows
     * several choices. equals is called on it, so it must not be null when an option is tapped.
     */
    private String mVoteType = "0";
    public VoteDialog(Context context, int voteCount, String voteTpye){
        super(context, R.style.CustomDialog);
        mOptionsCount = voteCount;
        this.mVoteType = voteTpye;
        selected = new boolean[mOptionsCount];
        optionRelativeBg = new RelativeLayout[mOptionsCount];
        ivSelected = new ImageView[mOptionsCount];
    }
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_vote);
        setCanceledOnTouchOutside(false);
        initView();
        initEvent();
        // Neither a back press nor a touch outside closes the dialog, so the calling code has to
        // dismiss it.
        setCancelable(false);

    }

    private void initEvent() {
        btnSubmint.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ArrayList<Integer> voteOptions = new ArrayList<>();
                // Walking the flags in order gives the listener indices in ascending order; e.g.
                // options 1 and 3 chosen give [1, 3].
                for (int i = 0; i < selected.length; i++) {
                    if (selected[i]){
                        voteOptions.add(i);
                    }
                }
                if (voteOptions.size() == 0){
                    ToastUtils.showShort(getContext(),"请选择您的答案");
                }else{
                    // The listener is called without a null check, so setOnClickListener must be
                    // used before the user can submit.
                    mOnSubmitClickListener.onSubmit(voteOptions);
                }
            }
        });
    }
    private void initView() {
        llOptions = (LinearLayout) findViewById(R.id.ll_options);
        btnSubmint = (Button) findViewById(R.id.btn_submit);
        // Two options get larger cells (60dp outer, 50dp background) and yes/no icons; any other
        // count uses 50dp/40dp cells with letter icons.
        if (mOptionsCount == 2){
            for (int i = 0; i < mOptionsCount; i++) {
                RelativeLayout relativeLayout = new RelativeLayout(getContext());
                RelativeLayout.LayoutParams rlp = new RelativeLayout.LayoutParams(DisplayUtil.dip2px(getContext(), 60), DisplayUtil.dip2px(getContext(), 60));
                // Only the second option gets a left margin, here 50dp, spacing the pair apart;
                // the first has none.
                if (i != 0){
                    if (i ==1){
                        rlp.setMargins(DisplayUtil.dip2px(getContext(), 50), 0, 0, 0);
                    }
                }
                relativeLayout.setLayoutParams(rlp);

                RelativeLayout relativeLayout1 = new RelativeLayout(getContext());
                relativeLayout1.setBackgroundResource(R.drawable.vote_options_item_normal);
                RelativeLayout.LayoutParams rlPaa = new RelativeLayout.LayoutParams(DisplayUtil.dip2px(getContext(), 50), DisplayUtil.dip2px(getContext(), 50));
                rlPaa.addRule(RelativeLayout.CENTER_IN_PARENT);
                relativeLayout1.setLayoutParams(rlPaa);

                // Icon of 35dp centred in the background view; option 0 gets the yes icon and
                // option 1 the no icon.
                ImageView imageOption = new ImageView(getContext());
                RelativeLayout.LayoutParams opParams = new RelativeLayout.LayoutParams(DisplayUtil.dip2px(getContext(), 35), DisplayUtil.dip2px(getContext(), 35));
                opParams.addRule(RelativeLayout.CENTER_IN_PARENT);
                imageOption.setLayoutParams(opParams);
                if (i == 1){
                    imageOption.setImageResource(R.mipmap.ic_no_cfa_option);
                }else if (i == 0){
                    imageOption.setImageResource(R.mipmap.ic_yes_cfa_option);
                }
                relativeLayout1.addView(imageOption);
                optionRelativeBg[i] = relativeLayout1;
                relativeLayout.addView(relativeLayout1);

                // Check mark of 15dp in the outer cell's top right corner, hidden until the option
                // is selected.
                ImageView imageSelecte = new ImageView(getContext());
                RelativeLayout.LayoutParams ivParams = new RelativeLayout.LayoutParams(DisplayUtil.dip2px(getContext(), 15), DisplayUtil.dip2px(getContext(), 15));
                ivParams.addRule(RelativeLayout.ALIGN_PARENT_RIGHT);
                imageSelecte.setLayoutParams(ivParams);
                imageSelecte.setImageResource(R.mipmap.ic_option_cfa_seleted);
                imageSelecte.setVisibility(View.GONE);
                relativeLayout.addView(imageSelecte);
                ivSelected[i] = imageSelecte;
                // Copied to a final local so the click listener captures this iteration's index.
                final int finalI = i;
                relativeLayout.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Clears every option before applying the tap, so at most one option stays
                        // selected.
                        for (int j = 0; j < mOptionsCount; j++) {
                            optionRelativeBg[j].setBackgroundResource(R.drawable.vote_options_item_normal);
                            ivSelected[j].setVisibility(View.GONE);
                            selected[j] = false;
                        }
                            // The loop above has just set this flag to false, so the else branch
                            // runs on every tap, and a second tap on the chosen option keeps it
                            // chosen.
                            if (selected[finalI]){
                                selected[finalI] = false;
                                imageSelecte.setVisibility(View.GONE);
                                relativeLayout1.setBackgroundResource(R.drawable.vote_options_item_normal);
                            }else {
                                selected[finalI] = true;
                                imageSelecte.setVisibility(View.VISIBLE);
                                relativeLayout1.setBackgroundResource(R.drawable.vote_options_item_selected);
                            }
                    }
                });
                llOptions.addView(relativeLayout);
            }
        }else {
            for (int i = 0; i < mOptionsCount; i++) {
                RelativeLayout relativeLayout = new RelativeLayout(getContext());
                RelativeLayout.LayoutParams rlp = new RelativeLayout.LayoutParams(DisplayUtil.dip2px(getContext(), 50), DisplayUtil.dip2px(getContext(), 50));
                if (i != 0){
                    if (i ==1){
                        // Again only the second cell gets a left margin, 10dp here; later cells
                        // sit directly next to their neighbour.
                        rlp.setMargins(DisplayUtil.dip2px(getContext(), 10), 0, 0, 0);
                    }
                }
                relativeLayout.setLayoutParams(rlp);

                RelativeLayout relativeLayout1 = new RelativeLayout(getContext());
                relativeLayout1.setBackgroundResource(R.drawable.vote_options_item_normal);
                RelativeLayout.LayoutParams rlPaa = new RelativeLayout.LayoutParams(DisplayUtil.dip2px(getContext(), 40), DisplayUtil.dip2px(getContext(), 40));
                rlPaa.addRule(RelativeLayout.CENTER_IN_PARENT);
                relativeLayout1.setLayoutParams(rlPaa);

                ImageView imageOption = new ImageView(getContext());
                RelativeLayout.LayoutParams opParams = new RelativeLayout.LayoutParams(DisplayUtil.dip2px(getContext(), 35), DisplayUtil.dip2px(getContext(), 35));
                opParams.addRule(RelativeLayout.CENTER_IN_PARENT);
                imageOption.setLayoutParams(opParams);
                // Options 0 to 4 get the A to E icons; an option past index 4 gets no icon.
                if (i == 0){
                    imageOption.setImageResource(R.mipmap.ic_a_cfa);
                }else if (i == 1){
                    imageOption.setImageResource(R.mipmap.ic_b_cfa);
                }else if (i == 2){
                    imageOption.setImageResource(R.mipmap.ic_c_cfa);
                }else if(i == 3){
                    imageOption.setImageResource(R.mipmap.ic_cfa_d);
                }else if (i == 4){
                    imageOption.setImageResource(R.mipmap.ic_cfa_e);
                }
                relativeLayout1.addView(imageOption);
                relativeLayout.addView(relativeLayout1);
                optionRelativeBg[i] = relativeLayout1;

                ImageView imageSelecte = new ImageView(getContext());
                RelativeLayout.LayoutParams ivParams = new RelativeLayout.LayoutParams(DisplayUtil.dip2px(getContext(), 15), DisplayUtil.dip2px(getContext(), 15));
                ivParams.addRule(RelativeLayout.ALIGN_PARENT_RIGHT);
                imageSelecte.setLayoutParams(ivParams);
                imageSelecte.setImageResource(R.mipmap.ic_option_cfa_seleted);
                imageSelecte.setVisibility(View.GONE);
                relativeLayout.addView(imageSelecte);
                ivSelected[i] = imageSelecte;
                final int finalI = i;
                relativeLayout.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Vote type "0" clears all options first, so it is single choice and
                        // re-tapping the chosen option keeps it. Other types skip the clear, and
                        // the branch below toggles just the tapped option.
                        if (mVoteType.equals("0")){
                            for (int j = 0; j < mOptionsCount; j++) {
                                optionRelativeBg[j].setBackgroundResource(R.drawable.vote_options_item_normal);
                                ivSelected[j].setVisibility(View.GONE);
                                selected[j] = false;
                            }
                        }
                        if (selected[finalI]){
                            selected[finalI] = false;
                            imageSelecte.setVisibility(View.GONE);
                            relativeLayout1.setBackgroundResource(R.drawable.vote_options_item_normal);
                        }else {
                            selected[finalI] = true;
                            imageSelecte.setVisibility(View.VISIBLE);
                            relativeLayout1.setBackgroundResource(R.drawable.vote_options_item_selected);
                        }
                    }
                });
                llOptions.addView(relativeLayout);
            }
        }
    }


    /**
     * These field initializers run right after super() and before the constructor body, so the
     * arrays the constructor assigns replace these nulls.
     */
    boolean[] selected = null;
    RelativeLayout[] optionRelativeBg = null;
    ImageView[] ivSelected = null;
    public VoteDialog setOnClickListener(OnSubmitClickListener onSubmitClickListener) {
        mOnSubmitClickListener = onSubmitClickListener;
        return this;
    }
    @Override
    public void dismiss() {
        super.dismiss();
    }
    public interface OnSubmitClickListener {
        void onSubmit(ArrayList<Integer> votes);
    }
}
