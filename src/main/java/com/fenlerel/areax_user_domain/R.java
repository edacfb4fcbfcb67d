package com.fenlerel.areax_user_domain;

public final class R {
  private R() {
  }

  public static final class string {
    public static int achievement_collection = 2131886110;

    public static int achievements = 2131886114;

    public static int achievements_list_brackets = 2131886115;

    public static int all = 2131886142;

    public static int alphabetical = 2131886147;

    public static int awards = 2131886177;

    public static int awards_list_brackets = 2131886178;

    public static int badge = 2131886186;

    public static int bottom_left = 2131886190;

    public static int bottom_right = 2131886191;

    public static int center = 2131886207;

    public static int centered = 2131886208;

    public static int collection_sort_custom = 2131886223;

    public static int collection_sort_release_first = 2131886224;

    public static int collection_sort_release_last = 2131886225;

    public static int collection_sort_total_games = 2131886226;

    public static int completions = 2131886262;

    public static int completions_list_brackets = 2131886264;

    public static int custom = 2131886284;

    public static int default_txt = 2131886310;

    public static int emeralds = 2131886362;

    public static int emeralds_list_brackets = 2131886363;

    public static int equal = 2131886413;

    public static int franchises = 2131886468;

    public static int friends = 2131886470;

    public static int friends_list_brackets = 2131886471;

    public static int full = 2131886472;

    public static int game_rating_sort_asc = 2131886483;

    public static int game_rating_sort_desc = 2131886484;

    public static int game_rating_sort_rating_oldest = 2131886485;

    public static int game_rating_sort_rating_recent = 2131886486;

    public static int game_rating_sort_release_oldest = 2131886487;

    public static int game_rating_sort_release_recent = 2131886488;

    public static int game_rating_type_audio = 2131886489;

    public static int game_rating_type_coop = 2131886490;

    public static int game_rating_type_duration = 2131886491;

    public static int game_rating_type_gameplay = 2131886492;

    public static int game_rating_type_main = 2131886493;

    public static int game_rating_type_multiplayer = 2131886494;

    public static int game_rating_type_singleplayer = 2131886495;

    public static int game_rating_type_story = 2131886496;

    public static int game_rating_type_world = 2131886497;

    public static int games = 2131886506;

    public static int games_list_brackets = 2131886508;

    public static int grid = 2131886527;

    public static int hidden = 2131886533;

    public static int large = 2131886563;

    public static int large_default = 2131886564;

    public static int list = 2131886577;

    public static int logo = 2131886629;

    public static int medium = 2131886734;

    public static int meta_rating = 2131886736;

    public static int my_rating = 2131886809;

    public static int no_rating = 2131886842;

    public static int out = 2131886881;

    public static int platinum = 2131886905;

    public static int platinums = 2131886907;

    public static int profile = 2131886924;

    public static int psn_friends = 2131886952;

    public static int psn_profile = 2131886963;

    public static int rating = 2131887016;

    public static int small = 2131887124;

    public static int sort_alphabetical = 2131887128;

    public static int sort_most_wanted = 2131887144;

    public static int sort_platform = 2131887146;

    public static int sort_release_date = 2131887153;

    public static int sort_type_collected_newest = 2131887159;

    public static int sort_type_collected_oldest = 2131887160;

    public static int sort_type_completed_newest = 2131887161;

    public static int sort_type_completed_oldest = 2131887162;

    public static int sort_type_release_newest = 2131887163;

    public static int sort_type_release_oldest = 2131887164;

    public static int standard = 2131887176;

    public static int top = 2131887238;

    public static int top_left = 2131887239;

    public static int top_right = 2131887240;

    public static int trophies = 2131887251;

    public static int trophies_list_brackets = 2131887253;

    public static int trophy_cabinet = 2131887257;

    public static int trophy_icon = 2131887261;

    public static int upcoming = 2131887276;

    public static int user_list_backlog = 2131887288;

    public static int user_list_collection = 2131887289;

    public static int user_list_completed = 2131887290;

    public static int user_list_custom = 2131887291;

    public static int user_list_favourites = 2131887292;

    public static int user_list_goty = 2131887293;

    public static int user_list_reviews = 2131887294;

    public static int user_list_stats_collection = 2131887295;

    public static int user_list_stats_ratings = 2131887296;

    public static int user_list_top_rated = 2131887297;

    public static int user_list_wishlist = 2131887298;

    public static int user_list_year_in_review = 2131887299;

    public static int user_profile_section_collection = 2131887301;

    public static int user_profile_section_completed = 2131887302;

    public static int user_profile_section_lists = 2131887303;

    public static int user_profile_section_psn = 2131887304;

    public static int user_profile_section_ratings = 2131887305;

    public static int user_profile_section_stats = 2131887306;

    public static int user_profile_section_steam = 2131887307;

    public static int user_profile_section_xbn = 2131887308;

    public static int xbn_friends = 2131887345;

    public static int xbn_profile = 2131887353;

    private string() {
    }
  }

  public static final class drawable {
    public static int ic_backlog = 2131231248;

    public static int ic_collection = 2131231258;

    public static int ic_favourites = 2131231262;

    public static int ic_hourglass = 2131231275;

    public static int ic_list_backlog = 2131231278;

    public static int ic_list_complete = 2131231279;

    public static int ic_list_custom = 2131231280;

    public static int ic_list_gamer_profile = 2131231281;

    public static int ic_list_goty = 2131231282;

    public static int ic_list_heart = 2131231283;

    public static int ic_list_stats = 2131231284;

    public static int ic_list_wishlist_small = 2131231285;

    public static int ic_pie_chart = 2131231302;

    public static int ic_ratings = 2131231343;

    public static int ic_reviews = 2131231345;

    public static int ic_scatter_chart = 2131231347;

    public static int ic_stats = 2131231353;

    public static int ic_tally = 2131231363;

    public static int ic_trophy = 2131231369;

    public static int ic_wishlist = 2131231375;

    public static int listiconamericanfootball = 2131231413;

    public static int listiconanchor = 2131231414;

    public static int listiconanimalcrossing = 2131231415;

    public static int listiconassassinscreed = 2131231416;

    public static int listiconatom = 2131231417;

    public static int listiconbadge = 2131231418;

    public static int listiconballoon = 2131231419;

    public static int listiconbasketball = 2131231420;

    public static int listiconbatman = 2131231421;

    public static int listiconbicycle = 2131231422;

    public static int listiconbinoculars = 2131231423;

    public static int listiconblizzard = 2131231424;

    public static int listiconbomb = 2131231425;

    public static int listiconbomberman = 2131231426;

    public static int listiconbook = 2131231427;

    public static int listiconbowarrow = 2131231428;

    public static int listiconbowling = 2131231429;

    public static int listiconbrain = 2131231430;

    public static int listiconcalculator = 2131231431;

    public static int listiconcar = 2131231432;

    public static int listiconclimbing = 2131231433;

    public static int listiconcompass = 2131231434;

    public static int listiconcompleted = 2131231435;

    public static int listiconcrosshair = 2131231436;

    public static int listicondiamond = 2131231437;

    public static int listicondiving = 2131231438;

    public static int listicondollar = 2131231439;

    public static int listicondonkeykong = 2131231440;

    public static int listicondragon = 2131231441;

    public static int listicondragonquest = 2131231442;

    public static int listiconelectronicarts = 2131231443;

    public static int listiconexercise = 2131231444;

    public static int listiconfinalfantasy = 2131231445;

    public static int listiconfist = 2131231446;

    public static int listiconflags = 2131231447;

    public static int listiconfootball = 2131231448;

    public static int listiconforza = 2131231449;

    public static int listicongameofyear = 2131231450;

    public static int listicongodofwar = 2131231451;

    public static int listicongolf = 2131231452;

    public static int listicongranturismo = 2131231453;

    public static int listiconguitar = 2131231454;

    public static int listicongun = 2131231455;

    public static int listiconhalflife = 2131231456;

    public static int listiconhalo = 2131231457;

    public static int listiconheart = 2131231458;

    public static int listiconhelmet = 2131231459;

    public static int listiconhitman = 2131231460;

    public static int listiconkingdomhearts = 2131231461;

    public static int listiconlightning = 2131231462;

    public static int listiconmagic = 2131231463;

    public static int listiconmasseffect = 2131231464;

    public static int listiconmegaman = 2131231465;

    public static int listiconmetalgear = 2131231466;

    public static int listiconmetroid = 2131231467;

    public static int listiconmonkey = 2131231468;

    public static int listiconmortalkombat = 2131231469;

    public static int listiconmushroom = 2131231470;

    public static int listiconmusic = 2131231471;

    public static int listiconnaughtydog = 2131231472;

    public static int listiconninja = 2131231473;

    public static int listiconninjastar = 2131231474;

    public static int listiconnuclear = 2131231475;

    public static int listiconoblivion = 2131231476;

    public static int listiconpacman = 2131231477;

    public static int listiconpadlock = 2131231478;

    public static int listiconpharmacy = 2131231479;

    public static int listiconpill = 2131231480;

    public static int listiconplane = 2131231481;

    public static int listiconpointer = 2131231482;

    public static int listiconpokemon = 2131231483;

    public static int listiconquake = 2131231484;

    public static int listiconrebelalliance = 2131231485;

    public static int listiconretro = 2131231486;

    public static int listiconrobot = 2131231487;

    public static int listiconrocketship = 2131231488;

    public static int listiconrockstar = 2131231489;

    public static int listiconsega = 2131231490;

    public static int listiconskateboard = 2131231491;

    public static int listiconskull = 2131231492;

    public static int listiconskyrim = 2131231493;

    public static int listiconsnowboarding = 2131231494;

    public static int listiconsnowflake = 2131231495;

    public static int listiconsonic = 2131231496;

    public static int listiconspyro = 2131231497;

    public static int listiconstarfox = 2131231498;

    public static int listiconstrategy = 2131231499;

    public static int listiconstreetfighter = 2131231500;

    public static int listiconsunstar = 2131231501;

    public static int listiconswords = 2131231502;

    public static int listicontarget = 2131231503;

    public static int listicontetris = 2131231504;

    public static int listicontomclancy = 2131231505;

    public static int listicontriforce = 2131231506;

    public static int listicontrophey = 2131231507;

    public static int listiconubisoft = 2131231508;

    public static int listiconumbrella = 2131231509;

    public static int listiconwifi = 2131231510;

    public static int listiconwishlist = 2131231511;

    public static int listiconworld = 2131231512;

    public static int listiconwwe = 2131231513;

    public static int listiconyoshi = 2131231514;

    public static int nintendo = 2131231583;

    public static int oculus = 2131231602;

    public static int sega = 2131231663;

    public static int sony = 2131231667;

    public static int vive = 2131231714;

    private drawable() {
    }
  }
}
