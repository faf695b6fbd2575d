/*
 * A dialog pinned to the right half of the screen that lists menu strings, with one index
 * highlighted. onCreate builds a Memus entry for each string and hands the same list to a
 * MenusAdapter. A tap reports the position and text to MenuItemOnClik, then moves the highlight.
 * setListMenus replaces the entries in that list and refreshes the adapter.
 */
package com.hj.jinkao.security.widgets;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.hj.jinkao.security.R;
import com.fenvera.commonlibrary.utils.ScreenUtils;

import java.util.ArrayList;
import java.util.List;

public class VideoHorizontalPlayerMenuDialog extends Dialog {
    private RecyclerView rvMenus;
    private List<Memus> list = new ArrayList<>();
    private MenusAdapter menusAdapter;
    private String[] menus;
    /**
     * Index of the highlighted entry; a value outside the list, such as -1, highlights nothing.
     */
    private int mPostion;

    public VideoHorizontalPlayerMenuDialog(@NonNull Context context, int position, String[] menus) {
        super(context, R.style.CustomDialog);
        this.mPostion = position;
        this.menus = menus;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_video_horizontal_menu);
        rvMenus = findViewById(R.id.rv_menus);
        for (int i = 0; i < menus.length; i++) {
            Memus memus = new Memus(menus[i],false);
            if (i == mPostion){
                memus.setSelected(true);
            }
            list.add(memus);
        }
        menusAdapter = new MenusAdapter(R.layout.item_dialog_menus,list);
        rvMenus.setLayoutManager(new LinearLayoutManager(getContext()));
        rvMenus.setAdapter(menusAdapter);
        rvMenus.addOnItemTouchListener(new OnItemClickListener() {
            @Override
            public void onSimpleItemClick(BaseQuickAdapter adapter, View view, int position) {
                // The highlight only moves when a listener is set; without one, a tap changes
                // nothing.
                if (menuItemOnClik != null){
                    menuItemOnClik.OnClick(position,list.get(position).getText());
                    // The range check skips unhighlighting when the previous index was outside the
                    // list, e.g. -1 passed to the constructor.
                    if (mPostion >= 0 && mPostion < list.size()){
                        list.get(mPostion).setSelected(false);
                    }
                    list.get(position).setSelected(true);
                    mPostion = position;
                    menusAdapter.notifyDataSetChanged();
                }
            }
        });
        Window dialogWindow = getWindow();
        // Clearing the decor padding lets the content reach the window edges.
        dialogWindow.getDecorView().setPadding(0, 0, 0, 0);
        WindowManager.LayoutParams lp = dialogWindow.getAttributes();
        // Right-aligned panel half the screen wide and the full real screen height.
        lp.gravity = Gravity.RIGHT;
        lp.width = ScreenUtils.getScreenWidth(getContext()) / 2;
        lp.height = ScreenUtils.getRealHeight(getContext());
        lp.type = WindowManager.LayoutParams.TYPE_APPLICATION_PANEL;
        lp.flags = WindowManager.LayoutParams.FLAG_FULLSCREEN;
        dialogWindow.setAttributes(lp);
    }

    public void setMenuItemOnClik(MenuItemOnClik menuItemOnClik) {
        this.menuItemOnClik = menuItemOnClik;
    }

    private MenuItemOnClik menuItemOnClik;
    public interface  MenuItemOnClik{
        void OnClick(int position,String menu);
    }
    /**
     * Needs onCreate to have run, since menusAdapter is created there. Clearing and refilling the
     * list the adapter already holds lets notifyDataSetChanged show the new entries.
     */
    public void setListMenus(String[] s,int position){
        list.clear();
        mPostion = position;
        for (int i = 0; i < s.length; i++) {
            Memus memus = new Memus(s[i],false);
            if (i == mPostion){
                memus.setSelected(true);
            }
            list.add(memus);
        }
        menusAdapter.notifyDataSetChanged();
    }
    /**
     * One menu row: its text and whether it is the highlighted one.
     */
    static class Memus{
        private String text;
        private boolean isSelected;

        public Memus(String text, boolean isSelected) {
            this.text = text;
            this.isSelected = isSelected;
        }

        public String getText() {
            return text;
        }

        public void setText(String text) {
            this.text = text;
        }

        public boolean isSelected() {
            return isSelected;
        }

        public void setSelected(boolean selected) {
            isSelected = selected;
        }
    }
    static class MenusAdapter extends BaseQuickAdapter<Memus, BaseViewHolder>{

        public MenusAdapter(int layoutResId, @Nullable List<Memus> data) {
            super(layoutResId, data);
        }

        @Override
        protected void convert(BaseViewHolder helper, Memus item) {
            if (item != null){
                // The highlighted row gets the btn_normal colour and the others white; the colour
                // is set on each bind because rows are reused.
                if (item.isSelected){
                    helper.setTextColor(R.id.tv_text,mContext.getResources().getColor(R.color.btn_normal));
                }else {
                    helper.setTextColor(R.id.tv_text,Color.WHITE);
                }
                helper.setText(R.id.tv_text,item.getText());
            }
         }
    }
}
