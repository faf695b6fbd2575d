/*
 * Shows a popup list of the player's available definitions and switches playback to the one the
 * user taps. The list is sorted by descending index and highlights the entry that equals the
 * definition in the player config. The popup runs in one of two modes, chosen by whether a
 * mini-screen control view was given: mini mode switches the player directly, and full-screen mode
 * hands the choice to the full-screen control view. setDefinition must be called to install the
 * adapter before the list shows any rows.
 */
package com.hj.jinkao.security.aliyunplayer.view.popwindow;

import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.util.DisplayMetrics;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.hj.jinkao.security.aliyunplayer.model.AliVodDefinitionModel;
import com.hj.jinkao.security.aliyunplayer.utils.DensityUtil;
import com.hj.jinkao.security.aliyunplayer.view.AliVodFullScreenControlView;
import com.hj.jinkao.security.aliyunplayer.view.AliVodMiniScreenControlView;

import java.util.Collections;
import java.util.Comparator;
import java.util.List;

public class AliVodDefinitionPopupWindow extends PopupWindow {
    private ListView listView;
    private AliVodFullScreenControlView aliVodFullScreenControlView;
    private AliVodMiniScreenControlView aliVodMiniScreenControlView;

    /**
     * Used to size the popup and to build every row view; in full-screen mode it is cast to
     * Activity, so it must be one.
     */
    private Context context;

    /**
     * The mini control view may be null, which selects full-screen mode; the full-screen view is
     * then dereferenced on every click and row bind, so both must not be null together.
     */
    public AliVodDefinitionPopupWindow(Context context,
                                       AliVodFullScreenControlView fullScreenControlView,
                                       AliVodMiniScreenControlView miniScreenControlView) {
        super(context);
        this.context = context;
        this.aliVodFullScreenControlView = fullScreenControlView;
        this.aliVodMiniScreenControlView = miniScreenControlView;
        this.initView();
    }

    public void initView() {
        this.setOutsideTouchable(true);
        // Mini mode uses a fixed 180 x 240 dp box. Full-screen mode takes its height from the
        // display's widthPixels and fixes the width at 254 dp.
        if (aliVodMiniScreenControlView != null) {
            this.setHeight(DensityUtil.dip2px(context, 240));
            this.setWidth(DensityUtil.dip2px(context, 180));
        } else {
            DisplayMetrics displayMetrics = DensityUtil.getDisplayMetrics((Activity)context);
            this.setHeight(displayMetrics.widthPixels);
            this.setWidth(DensityUtil.dip2px(context, 254));
        }
        // The null drawable leaves the window itself transparent; the dimmed look comes only from
        // the content layout's colour below.
        this.setBackgroundDrawable(null);

        RelativeLayout relativeLayout = new RelativeLayout(context);
        // ARGB value with half alpha, giving a translucent black panel behind the list.
        relativeLayout.setBackgroundColor(Color.parseColor("#80000000"));
        listView = new ListView(context);
        listView.setDivider(null);
        RelativeLayout.LayoutParams relativeLayoutParams = new RelativeLayout.LayoutParams(
                RelativeLayout.LayoutParams.WRAP_CONTENT,
                RelativeLayout.LayoutParams.WRAP_CONTENT
        );
        relativeLayoutParams.addRule(RelativeLayout.CENTER_IN_PARENT);
        relativeLayout.addView(listView, relativeLayoutParams);
        this.setContentView(relativeLayout);
        this.initListener();
    }

    public void initListener() {
        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // The cast holds because the only adapter ever installed is this class's Adapter,
                // via setDefinition; with no adapter the list has no rows to click.
                Adapter adapter = (Adapter) listView.getAdapter();
                AliVodDefinitionModel aliVodDefinitionModel = adapter.definitionModels.get(position);
                if (aliVodMiniScreenControlView == null) {
                    AliVodDefinitionModel m = aliVodFullScreenControlView.getAliVodPlayerView().getPlayerConfig().getAliVodDefinitionModel();
                    // Tapping the definition already in use returns before dismiss(), so the popup
                    // stays open and nothing is reloaded.
                    if (aliVodDefinitionModel.isEquals(m)) return;
                    aliVodFullScreenControlView.showCenterDefinitionLayout(aliVodDefinitionModel);
                } else {
                    AliVodDefinitionModel m = aliVodMiniScreenControlView.getAliVodPlayerView().getPlayerConfig().getAliVodDefinitionModel();
                    if (aliVodDefinitionModel.isEquals(m)) return;
                    // Mini mode asks the player view to change definition at once; the full-screen
                    // branch above only passes the model to the control view's centre layout.
                    aliVodMiniScreenControlView.getAliVodPlayerView().onControlChangeDefinition(aliVodDefinitionModel);
                }
                dismiss();
            }
        });
    }

    /**
     * 设置清晰度
     */
    public void setDefinition(List<AliVodDefinitionModel> list) {
        // A new Adapter is built on every call, and its constructor sorts the caller's list in
        // place.
        listView.setAdapter(new Adapter(list));
    }

    public class Adapter extends BaseAdapter {
        private List<AliVodDefinitionModel> definitionModels;

        public Adapter(List<AliVodDefinitionModel> definitionModels) {
            // Sorts by descending index: indexes 1 and 3 give compare = 3 - 1 = 2, so index 3
            // comes first. Pairs that do not both have a video definition or both have a music
            // definition compare as 0.
            Collections.sort(definitionModels, new Comparator<AliVodDefinitionModel>() {
                @Override
                public int compare(AliVodDefinitionModel o1, AliVodDefinitionModel o2) {
                    if (o1.getAliVodVideoDefinition() != null && o2.getAliVodVideoDefinition() != null) {
                        return o2.getAliVodVideoDefinition().getIndex() - o1.getAliVodVideoDefinition().getIndex();
                    } else if (o1.getAliVodMusicDefinition() != null && o2.getAliVodMusicDefinition() != null) {
                        return o2.getAliVodMusicDefinition().getIndex() - o1.getAliVodMusicDefinition().getIndex();
                    }
                    return 0;
                }
            });
            // Keeps a reference to the caller's list, now sorted, rather than a copy; positions
            // from clicks index into this list.
            this.definitionModels = definitionModels;
        }

        @Override
        public int getCount() {
            return definitionModels.size();
        }

        @Override
        public Object getItem(int position) {
            return definitionModels.get(position);
        }

        @Override
        public long getItemId(int position) {
            // Every row reports id 0; the click listener goes by position, not id.
            return 0;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            // convertView is ignored, so each bind builds a fresh row with 15 dp padding above and
            // below the text.
            RelativeLayout relativeLayout = new RelativeLayout(context);
            int dp15 = DensityUtil.dip2px(context, 15);
            relativeLayout.setPadding(0, dp15, 0, dp15);
            TextView textView = new TextView(context);
            RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(
                    RelativeLayout.LayoutParams.WRAP_CONTENT,
                    RelativeLayout.LayoutParams.WRAP_CONTENT
            );
            AliVodDefinitionModel definitionMode = definitionModels.get(position);
            textView.setText(definitionMode.getDefinitionDesc());
            // The current definition is read from whichever control view is active; the matching
            // row is drawn in light blue and all others in white.
            if (aliVodMiniScreenControlView == null) {
                AliVodDefinitionModel m = aliVodFullScreenControlView.getAliVodPlayerView().getPlayerConfig().getAliVodDefinitionModel();
                if (definitionMode.isEquals(m)) {
                    textView.setTextColor(Color.parseColor("#55AFFF"));
                } else {
                    textView.setTextColor(Color.WHITE);
                }
            } else {
                AliVodDefinitionModel m = aliVodMiniScreenControlView.getAliVodPlayerView().getPlayerConfig().getAliVodDefinitionModel();
                if (definitionMode.isEquals(m)) {
                    textView.setTextColor(Color.parseColor("#55AFFF"));
                } else {
                    textView.setTextColor(Color.WHITE);
                }
            }
            layoutParams.addRule(RelativeLayout.CENTER_IN_PARENT);
            relativeLayout.addView(textView, layoutParams);
            return relativeLayout;
        }
    }

}
