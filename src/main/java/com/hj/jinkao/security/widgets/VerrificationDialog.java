package com.hj.jinkao.security.widgets;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.widget.SeekBar;
import android.widget.TextView;

import com.hj.jinkao.security.R;

import org.json.JSONException;
import org.json.JSONObject;

import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.UUID;

/**
 * 滑动验证弹窗。
 * The user drags the slider from the left end to the right end. A release short of the end, or a
 * drag that did not start at the left end, puts the slider back. On success the dialog closes and
 * hands OnScroll a JSON string with csessionid, sig, token and scene: csessionid and token are
 * fresh random ids, and sig is the MD5 hex of csessionid + token + scene, so the server can check
 * that the three belong together.
 */
public class VerrificationDialog extends Dialog {
    private static final String SCENE = "forget";

    private SeekBar sbVerrification;
    private TextView tvVerrificationHint;
    /**
     * True only while a drag that began at the left end is going on.
     */
    private boolean isFromStart = false;
    private OnScroll onScroll;

    public VerrificationDialog(Context context) {
        super(context, R.style.CustomDialog);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_verrification);
        sbVerrification = (SeekBar) findViewById(R.id.sb_verrification);
        tvVerrificationHint = (TextView) findViewById(R.id.tv_verrification_hint);
        sbVerrification.setMax(100);
        sbVerrification.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {
                isFromStart = seekBar.getProgress() <= seekBar.getMax() / 10;
            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {
                if (isFromStart && seekBar.getProgress() >= seekBar.getMax()) {
                    isFromStart = false;
                    dismiss();
                    if (onScroll != null) {
                        onScroll.onScrollSuccess(createData());
                    }
                } else {
                    isFromStart = false;
                    seekBar.setProgress(0);
                    tvVerrificationHint.setText("验证失败，请按住滑块拖动到最右边");
                }
            }
        });
    }

    @Override
    public void show() {
        super.show();
        // The dialog is reused, so every showing starts from the left end.
        sbVerrification.setProgress(0);
        tvVerrificationHint.setText("请按住滑块，拖动到最右边");
    }

    private String createData() {
        String csessionid = UUID.randomUUID().toString().replace("-", "");
        String token = UUID.randomUUID().toString().replace("-", "");
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("csessionid", csessionid);
            jsonObject.put("sig", md5(csessionid + token + SCENE));
            jsonObject.put("token", token);
            jsonObject.put("scene", SCENE);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return jsonObject.toString();
    }

    private static String md5(String text) {
        try {
            MessageDigest m = MessageDigest.getInstance("MD5");
            byte[] data = m.digest(text.getBytes("UTF-8"));
            StringBuilder sb = new StringBuilder();
            for (byte d : data) {
                int b = 0xFF & d;
                if (b <= 0xF) sb.append("0");
                sb.append(Integer.toHexString(b));
            }
            return sb.toString();
        } catch (NoSuchAlgorithmException | java.io.UnsupportedEncodingException e) {
            return "";
        }
    }

    public void setOnScroll(OnScroll onScroll) {
        this.onScroll = onScroll;
    }

    public interface OnScroll {
        /**
         * @param data JSON with csessionid, sig, token and scene
         */
        void onScrollSuccess(String data);
    }
}
