package com.elnovik.lib_pswinput;

public final class R {

    public static final class attr {
        public static int psw_background_color = 2130969630;
        public static int psw_border_color = 2130969631;
        public static int psw_border_radius = 2130969632;
        public static int psw_border_selected_color = 2130969633;
        public static int psw_border_width = 2130969634;
        public static int psw_cover_bitmap_id = 2130969635;
        public static int psw_cover_bitmap_width = 2130969636;
        public static int psw_cover_circle_color = 2130969637;
        public static int psw_cover_circle_radius = 2130969638;
        public static int psw_cover_text = 2130969639;
        public static int psw_cursor_color = 2130969640;
        public static int psw_cursor_corner_radius = 2130969641;
        public static int psw_cursor_height = 2130969642;
        public static int psw_cursor_width = 2130969643;
        public static int psw_item_margin = 2130969644;
        public static int psw_mode = 2130969645;
        public static int psw_show_cursor = 2130969646;
        public static int psw_style = 2130969647;
        public static int psw_text_color = 2130969648;

        private attr() {
        }
    }

    public static final class id {
        public static int Bitmap = 2131361799;
        public static int Circle = 2131361801;
        public static int OriginalText = 2131361808;
        public static int StyleDefault = 2131361815;
        public static int StyleOneself = 2131361816;
        public static int StyleUnderLine = 2131361817;
        public static int Text = 2131361820;

        private id() {
        }
    }

    public static final class styleable {
        public static int[] MNPasswordEditText = {R.attr.psw_background_color, R.attr.psw_border_color, R.attr.psw_border_radius, R.attr.psw_border_selected_color, R.attr.psw_border_width, R.attr.psw_cover_bitmap_id, R.attr.psw_cover_bitmap_width, R.attr.psw_cover_circle_color, R.attr.psw_cover_circle_radius, R.attr.psw_cover_text, R.attr.psw_cursor_color, R.attr.psw_cursor_corner_radius, R.attr.psw_cursor_height, R.attr.psw_cursor_width, R.attr.psw_item_margin, R.attr.psw_mode, R.attr.psw_show_cursor, R.attr.psw_style, R.attr.psw_text_color};
        public static int MNPasswordEditText_psw_background_color = 0;
        public static int MNPasswordEditText_psw_border_color = 1;
        public static int MNPasswordEditText_psw_border_radius = 2;
        public static int MNPasswordEditText_psw_border_selected_color = 3;
        public static int MNPasswordEditText_psw_border_width = 4;
        public static int MNPasswordEditText_psw_cover_bitmap_id = 5;
        public static int MNPasswordEditText_psw_cover_bitmap_width = 6;
        public static int MNPasswordEditText_psw_cover_circle_color = 7;
        public static int MNPasswordEditText_psw_cover_circle_radius = 8;
        public static int MNPasswordEditText_psw_cover_text = 9;
        public static int MNPasswordEditText_psw_cursor_color = 10;
        public static int MNPasswordEditText_psw_cursor_corner_radius = 11;
        public static int MNPasswordEditText_psw_cursor_height = 12;
        public static int MNPasswordEditText_psw_cursor_width = 13;
        public static int MNPasswordEditText_psw_item_margin = 14;
        public static int MNPasswordEditText_psw_mode = 15;
        public static int MNPasswordEditText_psw_show_cursor = 16;
        public static int MNPasswordEditText_psw_style = 17;
        public static int MNPasswordEditText_psw_text_color = 18;

        private styleable() {
        }
    }
}
