package com.telvirix.floatingsearchview;

import anywheresoftware.b4a.BA;

public class R {
	
	public static final class attr {
		public static int popupMenuStyle = BA.applicationContext.getResources().getIdentifier("popupMenuStyle", "attr", BA.packageName);
	}
	
	public static final class color {
		public static int background = BA.applicationContext.getResources().getIdentifier("background", "color", BA.packageName);
		public static int left_action_icon = BA.applicationContext.getResources().getIdentifier("left_action_icon", "color", BA.packageName);
		public static int overflow_icon_color = BA.applicationContext.getResources().getIdentifier("overflow_icon_color", "color", BA.packageName);
		public static int menu_icon_color = BA.applicationContext.getResources().getIdentifier("menu_icon_color", "color", BA.packageName);
		public static int divider = BA.applicationContext.getResources().getIdentifier("divider", "color", BA.packageName);
		public static int clear_btn_color = BA.applicationContext.getResources().getIdentifier("clear_btn_color", "color", BA.packageName);
		public static int dark_gray = BA.applicationContext.getResources().getIdentifier("dark_gray", "color", BA.packageName);
		public static int hint_color = BA.applicationContext.getResources().getIdentifier("hint_color", "color", BA.packageName);
		public static int gray_active_icon = BA.applicationContext.getResources().getIdentifier("gray_active_icon", "color", BA.packageName);
	}
	
	public static final class dimen {
		public static int abc_config_prefDialogWidth = BA.applicationContext.getResources().getIdentifier("abc_config_prefDialogWidth", "dimen", BA.packageName);
		public static int square_button_size = BA.applicationContext.getResources().getIdentifier("square_button_size", "dimen", BA.packageName);
	}
	
	public static final class drawable {
		public static int ic_clear_black_24dp = BA.applicationContext.getResources().getIdentifier("ic_clear_black_24dp", "drawable", BA.packageName);
		public static int ic_arrow_back_black_24dp = BA.applicationContext.getResources().getIdentifier("ic_arrow_back_black_24dp", "drawable", BA.packageName);
		public static int ic_search_black_24dp = BA.applicationContext.getResources().getIdentifier("ic_search_black_24dp", "drawable", BA.packageName);
		public static int ic_more_vert_black_24dp = BA.applicationContext.getResources().getIdentifier("ic_more_vert_black_24dp", "drawable", BA.packageName);
		public static int ic_mic_black_24dp = BA.applicationContext.getResources().getIdentifier("ic_mic_black_24dp", "drawable", BA.packageName);
	}
	
	public static final class id {
		public static int search_query_section = BA.applicationContext.getResources().getIdentifier("search_query_section", "id", BA.packageName);
		public static int clear_btn = BA.applicationContext.getResources().getIdentifier("clear_btn", "id", BA.packageName);
		public static int action_voice = BA.applicationContext.getResources().getIdentifier("action_voice", "id", BA.packageName);
		public static int search_bar_text = BA.applicationContext.getResources().getIdentifier("search_bar_text", "id", BA.packageName);
		public static int search_input_parent = BA.applicationContext.getResources().getIdentifier("search_input_parent", "id", BA.packageName);
		public static int left_action = BA.applicationContext.getResources().getIdentifier("left_action", "id", BA.packageName);
		public static int search_bar_search_progress = BA.applicationContext.getResources().getIdentifier("search_bar_search_progress", "id", BA.packageName);
		public static int menu_view = BA.applicationContext.getResources().getIdentifier("menu_view", "id", BA.packageName);
		public static int divider = BA.applicationContext.getResources().getIdentifier("divider", "id", BA.packageName);
		public static int search_suggestions_section = BA.applicationContext.getResources().getIdentifier("search_suggestions_section", "id", BA.packageName);
		public static int body = BA.applicationContext.getResources().getIdentifier("body", "id", BA.packageName);
		public static int left_icon = BA.applicationContext.getResources().getIdentifier("left_icon", "id", BA.packageName);
		public static int right_icon = BA.applicationContext.getResources().getIdentifier("right_icon", "id", BA.packageName);
	}
	
	public static final class layout {
		public static int floating_search_layout = BA.applicationContext.getResources().getIdentifier("floating_search_layout", "layout", BA.packageName);
		public static int abc_popup_menu_item_layout = BA.applicationContext.getResources().getIdentifier("abc_popup_menu_item_layout", "layout", BA.packageName);
		public static int action_item_layout = BA.applicationContext.getResources().getIdentifier("action_item_layout", "layout", BA.packageName);
		public static int overflow_action_item_layout = BA.applicationContext.getResources().getIdentifier("overflow_action_item_layout", "layout", BA.packageName);
	}

	public static final class string {
		public static int abc_search_hint = BA.applicationContext.getResources().getIdentifier("abc_search_hint", "string", BA.packageName);
	}
}
