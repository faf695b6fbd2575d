/*
 * Shows one image in a zoomable PhotoView. The image comes either from a drawable resource id or
 * from a URL, which the two start overloads put into the Intent. onCreate reads both extras, and
 * initView shows the resource directly or loads the URL through Glide. The views are fields bound
 * with ButterKnife's @BindView, and the back icon finishes the activity.
 */
package com.hj.jinkao.security.widgets;

import android.content.Context;
import android.content.Intent;
import android.graphics.RectF;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.support.v4.content.ContextCompat;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageView;

import butterknife.BindView;

import com.bumptech.glide.Glide;
import com.github.chrisbanes.photoview.OnMatrixChangedListener;
import com.github.chrisbanes.photoview.OnPhotoTapListener;
import com.github.chrisbanes.photoview.OnSingleFlingListener;
import com.github.chrisbanes.photoview.PhotoView;
import com.hj.jinkao.security.R;
import com.hj.jinkao.security.base.BaseActivity;
import com.fenvera.commonlibrary.ActivityManager;

public class SinglePotoViewActivity extends BaseActivity {
    @BindView(R.id.iv_poto_view)
    PhotoView ivPotoView;
    @BindView(R.id.iv_back)
    ImageView ivBack;
    /**
     * 0 means no resource was passed, and initView then skips the drawable.
     */
    private int resoureId = 0;
    /**
     * This can become null, because getStringExtra returns null when no url extra was given;
     * initView checks for that.
     */
    private String mUrl = "";

    public static void start(Context context, int resoureId) {
        Intent intent = new Intent(context, SinglePotoViewActivity.class);
        // The extra keys "resoureId" and "url" must match the keys read in onCreate.
        intent.putExtra("resoureId", resoureId);
        context.startActivity(intent);
    }

    public static void start(Context context, String url) {
        Intent intent = new Intent(context, SinglePotoViewActivity.class);
        intent.putExtra("url", url);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getIntent() != null) {
            // Both extras are read whichever overload was used, so a missing one falls back to 0
            // or null.
            resoureId = getIntent().getIntExtra("resoureId", 0);
            mUrl = getIntent().getStringExtra("url");
        }
        setContentView(R.layout.activity_single_poto_view);
    }

    @Override
    protected void findView() {

    }

    @Override
    protected void initView() {
        // If both a resource and a URL were present, the URL load from Glide would replace the
        // drawable once it arrives.
        if (resoureId != 0) {
            Drawable bitmap = ContextCompat.getDrawable(this, resoureId);//得到图片
            ivPotoView.setImageDrawable(bitmap);//显示图片
        }
        if (mUrl != null && !"".equals(mUrl)) {
            // Glide loads the URL without blocking, decodes it as a bitmap and sets it on the
            // PhotoView when it is ready.
            Glide.with(this).load(mUrl).asBitmap().into(ivPotoView);
        }
    }

    @Override
    protected void initListener() {
        ivPotoView.setOnMatrixChangeListener(new MatrixChangeListener());//矩阵变化监听
        ivPotoView.setOnPhotoTapListener(new PhotoTapListener());//点击效果
        ivPotoView.setOnSingleFlingListener(new SingleFlingListener());//滑动效果
        ivBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
                ActivityManager.getInstance().killActivity(SinglePotoViewActivity.this);
            }
        });

    }

    /**
     * 滑动效果
     */
    private class SingleFlingListener implements OnSingleFlingListener {
        @Override
        public boolean onFling(MotionEvent e1, MotionEvent e2, float velocityX, float velocityY) {
            // Returning true reports the fling as handled to PhotoView.
            return true;
        }
    }

    /**
     * 图片矩阵变化监听
     */
    private class MatrixChangeListener implements OnMatrixChangedListener {
        @Override
        public void onMatrixChanged(RectF rect) {

        }
    }

    /**
     * 图片点击监听
     */
    private class PhotoTapListener implements OnPhotoTapListener {
        @Override
        public void onPhotoTap(ImageView view, float x, float y) {
            float xPercentage = x * 100f;
            float yPercentage = y * 100f;

        }

    }
}
