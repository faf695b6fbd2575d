/*
 * Shows a centered toast with the dialog_hint layout, a message and an optional warning icon. The
 * static fields keep the most recent toast and its views; each show builds a new toast and
 * replaces the reference, and cancel hides only that latest one. A null or empty message shows
 * nothing.
 */
package com.hj.jinkao.security.aliyunplayer.utils;

import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import com.hj.jinkao.security.R;

public class ToastUtils {
    private static Toast toast;
    private static TextView tvMessage;
    private static  View view;


    public static void cancel(){
        // Clearing the field after cancelling lets the next cancel call return early.
        if (toast!=null){
            toast.cancel();
            toast=null;
        }
    }


    public static void show(boolean isWarning,String msg) {

        if (!TextUtils.isEmpty(msg)) {
            // The old reference is dropped without cancelling it, so an earlier toast still on
            // screen keeps running its own duration.
            toast=null;
            toast=new Toast(AppUtils.getmInstance().getContext());
            toast.setGravity(Gravity.CENTER, 0, 0);
            // Inflated with a null parent because a toast view has no container to attach to.
            view = LayoutInflater.from(AppUtils.getmInstance().getContext()).inflate(R.layout.dialog_hint, null);
            tvMessage=view.findViewById(R.id.tv_name);
            ImageView ivWarning=view.findViewById(R.id.iv_warning);
            if (isWarning){
                ivWarning.setVisibility(View.VISIBLE);
            }else {
                // GONE rather than INVISIBLE, so the icon takes no space and the text sits alone.
                ivWarning.setVisibility(View.GONE);
            }
            tvMessage.setText(msg);
            toast.setView(view);
            toast.setDuration(Toast.LENGTH_SHORT);
            toast.show();
        }
    }

    public static void show(String msg) {
        show(false,msg);

    }
}
