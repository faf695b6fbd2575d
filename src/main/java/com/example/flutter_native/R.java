package com.example.flutter_native;

public final class R {
    public static final class attr {
        public static final int alpha = 0x7f010116;
        public static final int keylines = 0x7f01011a;
        public static final int layout_anchor = 0x7f01011d;
        public static final int layout_anchorGravity = 0x7f01011f;
        public static final int layout_behavior = 0x7f01011c;
        public static final int layout_dodgeInsetEdges = 0x7f010121;
        public static final int layout_insetEdge = 0x7f010120;
        public static final int layout_keyline = 0x7f01011e;
        public static final int statusBarBackground = 0x7f01011b;
    }

    public static final class color {
        public static final int notification_action_color_filter = 0x7f0e0001;
        public static final int notification_icon_bg_color = 0x7f0e00aa;
        public static final int ripple_material_light = 0x7f0e00bf;
        public static final int secondary_text_default_material_light = 0x7f0e00c1;
    }
    public static final class string {
          public static final int status_bar_notification_info_overflow = 0x7f090014;
      }
      public static final class integer {
          public static final int status_bar_notification_info_maxnum = 0x7f0d0009;
      }
      public static final class drawable {
          public static final int notification_action_background = 0x7f0201bd;
          public static final int notification_bg = 0x7f0201be;
          public static final int notification_bg_low = 0x7f0201bf;
          public static final int notification_bg_low_normal = 0x7f0201c0;
          public static final int notification_bg_low_pressed = 0x7f0201c1;
          public static final int notification_bg_normal = 0x7f0201c2;
          public static final int notification_bg_normal_pressed = 0x7f0201c3;
          public static final int notification_icon_background = 0x7f0201c4;
          public static final int notification_template_icon_bg = 0x7f020227;
          public static final int notification_template_icon_low_bg = 0x7f020228;
          public static final int notification_tile_bg = 0x7f0201c5;
          public static final int notify_panel_notification_icon_bg = 0x7f0201c6;
      }
      public static final class id {
           public static final int action_container = 0x7f0f0534;
           public static final int action_divider = 0x7f0f053e;
           public static final int action_image = 0x7f0f0535;
           public static final int action_text = 0x7f0f0536;
           public static final int actions = 0x7f0f0547;
           public static final int bottom = 0x7f0f003d;
           public static final int chronometer = 0x7f0f0543;
           public static final int end = 0x7f0f0041;
           public static final int icon = 0x7f0f0064;
           public static final int icon_group = 0x7f0f0548;
           public static final int info = 0x7f0f0544;
           public static final int left = 0x7f0f0043;
           public static final int line1 = 0x7f0f0549;
           public static final int line3 = 0x7f0f054b;
           public static final int none = 0x7f0f001c;
           public static final int normal = 0x7f0f0020;
           public static final int notification_background = 0x7f0f0545;
           public static final int notification_main_column = 0x7f0f0540;
           public static final int notification_main_column_container = 0x7f0f053f;
           public static final int right = 0x7f0f0044;
           public static final int right_icon = 0x7f0f0546;
           public static final int right_side = 0x7f0f0541;
           public static final int start = 0x7f0f0045;
           public static final int text = 0x7f0f054c;
           public static final int text2 = 0x7f0f054a;
           public static final int time = 0x7f0f0542;
           public static final int title = 0x7f0f0065;
           public static final int top = 0x7f0f0046;
       }
       public static final class dimen {
           public static final int notification_action_icon_size = 0x7f0a0126;
           public static final int notification_action_text_size = 0x7f0a0127;
           public static final int notification_big_circle_margin = 0x7f0a0128;
           public static final int notification_content_margin_start = 0x7f0a001b;
           public static final int notification_large_icon_height = 0x7f0a0129;
           public static final int notification_large_icon_width = 0x7f0a012a;
           public static final int notification_main_column_padding_top = 0x7f0a001c;
           public static final int notification_media_narrow_margin = 0x7f0a001d;
           public static final int notification_right_icon_size = 0x7f0a012b;
           public static final int notification_right_side_padding_top = 0x7f0a0019;
           public static final int notification_small_icon_background_padding = 0x7f0a012c;
           public static final int notification_small_icon_size_as_large = 0x7f0a012d;
           public static final int notification_subtext_size = 0x7f0a012e;
           public static final int notification_top_pad = 0x7f0a012f;
           public static final int notification_top_pad_large_text = 0x7f0a0130;
       }
       public static final class layout {
           public static final int notification_action = 0x7f040160;
           public static final int notification_action_tombstone = 0x7f040161;
           public static final int notification_template_custom_big = 0x7f040169;
           public static final int notification_template_icon_group = 0x7f04016a;
           public static final int notification_template_part_chronometer = 0x7f04016e;
           public static final int notification_template_part_time = 0x7f04016f;
       }
       public static final class styleable {
           public static final int ColorStateListItem_android_color = 0x00000000;
           public static final int ColorStateListItem_android_alpha = 0x00000001;
           public static final int ColorStateListItem_alpha = 0x00000002;
           public static final int[] ColorStateListItem = { 0x010101a5, 0x0101031f, 0x7f010116 };
           public static final int CoordinatorLayout_keylines = 0x00000000;
           public static final int CoordinatorLayout_statusBarBackground = 0x00000001;
           public static final int[] CoordinatorLayout = { 0x7f01011a, 0x7f01011b };
           public static final int CoordinatorLayout_Layout_android_layout_gravity = 0x00000000;
           public static final int CoordinatorLayout_Layout_layout_behavior = 0x00000001;
           public static final int CoordinatorLayout_Layout_layout_anchor = 0x00000002;
           public static final int CoordinatorLayout_Layout_layout_keyline = 0x00000003;
           public static final int CoordinatorLayout_Layout_layout_anchorGravity = 0x00000004;
           public static final int CoordinatorLayout_Layout_layout_insetEdge = 0x00000005;
           public static final int CoordinatorLayout_Layout_layout_dodgeInsetEdges = 0x00000006;
           public static final int[] CoordinatorLayout_Layout = { 0x010100b3, 0x7f01011c, 0x7f01011d, 0x7f01011e, 0x7f01011f, 0x7f010120, 0x7f010121 };
       }
}
