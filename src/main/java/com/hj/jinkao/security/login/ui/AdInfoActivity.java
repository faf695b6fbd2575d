/*
 * Shows a full-screen advert image and a short countdown, then opens MainFlutterActivity. initView
 * reads advert JSON saved in preferences and, if it holds a result, downloads the image on a
 * background task and puts it in the image view. It also posts the first countdown message to a
 * Handler, which updates the tip text each second and reposts itself until the count reaches zero.
 * Tapping the image cancels the pending countdown message and opens the main screen at once,
 * passing an "openAD" extra; the countdown path passes no extra.
 */
package com.hj.jinkao.security.login.ui;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.target.Target;
import com.hj.jinkao.security.R;
import com.hj.jinkao.security.base.BaseActivity;
import com.hj.jinkao.security.main.MainFlutterActivity;
import com.hj.jinkao.security.main.bean.AdImgInfoBean;
import com.hj.jinkao.security.network.JsonUtils;
import com.fenvera.commonlibrary.utils.SharePreferencesUtil;

import java.io.File;
import java.lang.ref.WeakReference;

public class AdInfoActivity extends BaseActivity {
    @BindView(R.id.iv_ad)
    ImageView ivAd;
    @BindView(R.id.tv_tip)
    TextView tvTip;
    private CountDownHandler mCountDownHandler;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_ad_info);
        setStatusBarColor(this, 0);
    }

    @Override
    protected void findView() {
    }

    @Override
    protected void initView() {
        // The empty default means nothing is stored; the image is then skipped, but the countdown
        // below still runs, so the screen always moves on.
        String strAdInfo = (String) SharePreferencesUtil.getData(this, "ad_img_info", "");
        if (!"".equals(strAdInfo)) {
            AdImgInfoBean adImgInfoBean = JsonUtils.GsonToBean(strAdInfo, AdImgInfoBean.class);
            if (adImgInfoBean != null && adImgInfoBean.getResult() != null) {
                new GetImageCacheAsyncTask(this).execute(adImgInfoBean.getResult().getImgUrl());
            }
        }
        // The first message carries 3000 and fires after one second. The text then reads 3, 2, 1
        // and 0 at one-second steps, and at 0 the main screen opens, about four seconds after
        // initView.
        mCountDownHandler = new CountDownHandler(this);
        Message message = mCountDownHandler.obtainMessage();
        message.arg1 = 0;
        message.arg2 = 1;
        message.what = 88888;
        message.obj = 3 * 1000;
        mCountDownHandler.sendMessageDelayed(message, 1000);
    }

    @Override
    protected void initListener() {
        ivAd.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Dropping the pending countdown message keeps the handler from opening
                // MainFlutterActivity a second time after this tap.
                mCountDownHandler.removeMessages(88888);
                Intent intent = new Intent(AdInfoActivity.this, MainFlutterActivity.class);
                intent.putExtra("openAD", "1");
                startActivity(intent);
                finish();
            }
        });
    }

    /**
     * The handler uses this to write the countdown into the tip text.
     */
    public TextView getmCountNumber() {
        return tvTip;
    }

    /**
     * Downloads the advert image on a worker thread and shows it on the UI thread. A null result
     * means the download failed and the view is left as is.
     */
    private class GetImageCacheAsyncTask extends AsyncTask<String, Void, File> {

        private final Context context;

        public GetImageCacheAsyncTask(Context context) {
            this.context = context;
        }


        @Override
        protected File doInBackground(String... params) {
            String imgUrl = params[0];
            File file = null;
            try {
                // get() blocks until Glide has the full-size file in its cache, which is why this
                // runs in doInBackground. Any exception is swallowed and yields null.
                file = Glide.with(context)
                        .load(imgUrl)
                        .downloadOnly(Target.SIZE_ORIGINAL, Target.SIZE_ORIGINAL)
                        .get();
            } catch (Exception ignored) {
            }
            return file;
        }

        @Override
        protected void onPostExecute(File file) {
            if (file != null) {
                String path = file.getPath();
                Bitmap bmp = BitmapFactory.decodeFile(path);
                ivAd.setImageBitmap(bmp);
            }
        }
    }

    /**
     * Static and holding the activity only weakly, so pending delayed messages do not keep a
     * finished activity alive. Messages are ignored once the activity is gone or finishing.
     */
    public static class CountDownHandler extends Handler {

        public final WeakReference<AdInfoActivity> mainActivityWeakReference;

        public CountDownHandler(AdInfoActivity activity) {
            mainActivityWeakReference = new WeakReference(activity);
        }

        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            AdInfoActivity mainActivity = mainActivityWeakReference.get();
            if (mainActivity == null || mainActivity.isFinishing()) {
                return;
            }
            switch (msg.what) {
                case 88888:
                    // obj holds the remaining milliseconds. The shown number is value / 1000, so
                    // 2000 shows "2".
                    int value = (int) msg.obj;
                    mainActivity.getmCountNumber().setText(String.valueOf(value / 1000) + "推广信息");
                    Message message = Message.obtain();
                    message.arg1 = 0;
                    message.arg2 = 1;
                    message.what = 88888;
                    message.obj = value - 1000;
                    // The next message is built with value - 1000 but sent only while value is
                    // above zero. At 0 the chain stops and the main screen opens instead.
                    if (value > 0) {
                        sendMessageDelayed(message, 1000);
                    } else {
                        Intent intent = new Intent(mainActivity, MainFlutterActivity.class);
                        mainActivity.startActivity(intent);
                        mainActivity.finish();
                    }
                    break;

            }
        }
    }
}
