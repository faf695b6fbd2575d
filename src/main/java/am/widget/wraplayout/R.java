package am.widget.wraplayout;

public final class R {
    public static final class attr {
        public static final int wlyGravity = 0x7f010201;
        public static final int wlyHorizontalSpacing = 0x7f0101ff;
        public static final int wlyLayout_gravity = 0x7f010202;
        public static final int wlyVerticalSpacing = 0x7f010200;
    }
    public static final class id {
        public static final int bottom = 2131689533;
        public static final int center = 2131689534;
        public static final int top = 2131689542;
    }
    public static final class styleable {
        public static final int WrapLayout_wlyHorizontalSpacing = 0x00000000;
        public static final int WrapLayout_wlyVerticalSpacing = 0x00000001;
        public static final int WrapLayout_wlyGravity = 0x00000002;
        public static final int[] WrapLayout = { 0x7f0101ff, 0x7f010200, 0x7f010201 };
        public static final int WrapLayout_Layout_wlyLayout_gravity = 0x00000000;
        public static final int[] WrapLayout_Layout = { 0x7f010202 };
    }
}
