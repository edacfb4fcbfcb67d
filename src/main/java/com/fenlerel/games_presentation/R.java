package com.fenlerel.games_presentation;

public final class R {
	private R() {}

	public static final class drawable {
		private drawable() {}

		public static int goty_plaque_winner = 2131231232;

		public static int goty_run_plaque = 2131231233;
	}

	public static final class string {
		private string() {}

		public static int add_artwork = 2131886121;

		public static int add_cover = 2131886125;

		public static int add_to = 2131886132;

		public static int add_to_list = 2131886133;

		public static int add_to_list_failed = 2131886134;

		public static int collection = 2131886220;

		public static int community = 2131886251;

		public static int community_rating = 2131886252;

		public static int completed = 2131886255;

		public static int connections = 2131886270;

		public static int current = 2131886283;

		public static int custom_artwork_upload_failed = 2131886287;

		public static int custom_cover_upload_failed = 2131886288;

		public static int custom_image_upload_failed_message = 2131886293;

		public static int custom_lists = 2131886295;

		public static int date_collected = 2131886302;

		public static int delete = 2131886312;

		public static int delete_custom_art_failed_title = 2131886318;

		public static int details = 2131886331;

		public static int developers = 2131886332;

		public static int done = 2131886338;

		public static int edit_images_title = 2131886354;

		public static int empty_search_message = 2131886404;

		public static int enter_search_term = 2131886411;

		public static int failed_to_fetch_user = 2131886424;

		public static int failed_to_save_ratings = 2131886432;

		public static int failed_to_save_selections = 2131886433;

		public static int first_release = 2131886459;

		public static int franchises = 2131886468;

		public static int game_of_the_year = 2131886482;

		public static int games = 2131886506;

		public static int genres = 2131886516;

		public static int meta_ratings = 2131886737;

		public static int no_custom_artwork = 2131886832;

		public static int no_custom_cover = 2131886833;

		public static int no_gotys_community = 2131886836;

		public static int no_lists_community = 2131886837;

		public static int no_ratings_community = 2131886843;

		public static int no_reviews_community = 2131886844;

		public static int no_search_results = 2131886845;

		public static int out = 2131886881;

		public static int platform = 2131886900;

		public static int please_try_again = 2131886911;

		public static int pro_alert_message_images = 2131886919;

		public static int pro_alert_title_images = 2131886921;

		public static int profile = 2131886924;

		public static int publishers = 2131887002;

		public static int release = 2131887026;

		public static int releases = 2131887036;

		public static int remove_rating = 2131887038;

		public static int runner_up = 2131887063;

		public static int save = 2131887065;

		public static int save_custom_list_selections_failed_title = 2131887070;

		public static int screenshots = 2131887075;

		public static int search = 2131887076;

		public static int search_empty_state_info = 2131887077;

		public static int search_subtitle = 2131887080;

		public static int select_date = 2131887085;

		public static int selections_saved = 2131887091;

		public static int success = 2131887201;

		public static int summary = 2131887202;

		public static int trailers = 2131887250;

		public static int user_lists = 2131887300;

		public static int user_reviews = 2131887309;

		public static int users_who_awarded_goty = 2131887313;

		public static int users_with_similar_rating = 2131887314;

		public static int winner = 2131887324;

		public static int write_review = 2131887332;

		public static int write_review_error_no_rating_message = 2131887333;

		public static int write_review_error_no_rating_title = 2131887334;

		public static int yes = 2131887376;
	}
}
