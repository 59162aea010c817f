package com.talvirel.swipeandloadingrefreshlayout;

public final class R
{
    public static final class attr
    {
        public static final int footer = 2130772235;
        public static final int give = 2130772233;
        public static final int header = 2130772234;
        public static final int indicator = 2130771972;
        public static final int indicator_color = 2130771973;
        public static final int layoutManager = 2130772212;
        public static final int loadMoreMode = 2130772184;
        public static final int loadMoreView = 2130772185;
        public static final int noLoadMoreHideView = 2130772186;
        public static final int ptr_content = 2130772203;
        public static final int ptr_duration_to_close = 2130772206;
        public static final int ptr_duration_to_close_header = 2130772207;
        public static final int ptr_header = 2130772202;
        public static final int ptr_keep_header_when_refresh = 2130772209;
        public static final int ptr_pull_to_fresh = 2130772208;
        public static final int ptr_ratio_of_header_height_to_refresh = 2130772205;
        public static final int ptr_resistance = 2130772204;
        public static final int ptr_rotate_ani_time = 2130772201;
        public static final int refreshLoadingColor = 2130772236;
        public static final int reverseLayout = 2130772214;
        public static final int spanCount = 2130772213;
        public static final int stackFromEnd = 2130772215;
        public static final int type = 2130772232;
    }
    
    public static final class dimen
    {
        public static final int item_touch_helper_max_drag_scroll_per_frame = 2131165315;
        public static final int item_touch_helper_swipe_escape_max_velocity = 2131165316;
        public static final int item_touch_helper_swipe_escape_velocity = 2131165317;
    }
    
    public static final class drawable
    {
        public static final int arrow = 2130837587;
        public static final int divider_recycler = 2130837606;
        public static final int gear = 2130837609;
        public static final int header_progress = 2130837610;
        public static final int ic_launcher = 2130837611;
        public static final int mt_loading01 = 2130837619;
        public static final int mt_loading02 = 2130837620;
        public static final int mt_pull = 2130837621;
        public static final int mt_pull01 = 2130837622;
        public static final int mt_pull02 = 2130837623;
        public static final int mt_pull03 = 2130837624;
        public static final int mt_pull04 = 2130837625;
        public static final int mt_pull05 = 2130837626;
        public static final int mt_refreshing01 = 2130837627;
        public static final int mt_refreshing02 = 2130837628;
        public static final int mt_refreshing03 = 2130837629;
        public static final int mt_refreshing04 = 2130837630;
        public static final int mt_refreshing05 = 2130837631;
        public static final int mt_refreshing06 = 2130837632;
        public static final int progress = 2130837640;
        public static final int progress_gear = 2130837642;
        public static final int progress_gear_fu = 2130837643;
        public static final int progress_small = 2130837644;
        public static final int ptr_rotate_arrow = 2130837646;
        public static final int view_post_comment_bg = 2130837661;
    }
    
    public static final class id
    {
        public static final int BallBeat = 2131558420;
        public static final int BallClipRotate = 2131558421;
        public static final int BallClipRotateMultiple = 2131558422;
        public static final int BallClipRotatePulse = 2131558423;
        public static final int BallGridBeat = 2131558424;
        public static final int BallGridPulse = 2131558425;
        public static final int BallPulse = 2131558426;
        public static final int BallPulseRise = 2131558427;
        public static final int BallPulseSync = 2131558428;
        public static final int BallRotate = 2131558429;
        public static final int BallScale = 2131558430;
        public static final int BallScaleMultiple = 2131558431;
        public static final int BallScaleRipple = 2131558432;
        public static final int BallScaleRippleMultiple = 2131558433;
        public static final int BallSpinFadeLoader = 2131558434;
        public static final int BallTrianglePath = 2131558435;
        public static final int BallZigZag = 2131558436;
        public static final int BallZigZagDeflect = 2131558437;
        public static final int CubeTransition = 2131558438;
        public static final int LineScale = 2131558439;
        public static final int LineScaleParty = 2131558440;
        public static final int LineScalePulseOut = 2131558441;
        public static final int LineScalePulseOutRapid = 2131558442;
        public static final int LineSpinFadeLoader = 2131558443;
        public static final int Pacman = 2131558444;
        public static final int SemiCircleSpin = 2131558445;
        public static final int SquareSpin = 2131558446;
        public static final int TriangleSkewSpin = 2131558447;
        public static final int acfun_footer_img = 2131558552;
        public static final int acfun_header_img = 2131558553;
        public static final int ali_footer_arrow = 2131558714;
        public static final int ali_footer_logo = 2131558715;
        public static final int ali_footer_progressbar = 2131558712;
        public static final int ali_footer_text = 2131558713;
        public static final int ali_frame = 2131558711;
        public static final int ali_header_arrow = 2131558719;
        public static final int ali_header_logo = 2131558716;
        public static final int ali_header_progressbar = 2131558717;
        public static final int ali_header_text = 2131558718;
        public static final int av_loading_indicator = 2131558840;
        public static final int both = 2131558501;
        public static final int bottom = 2131558471;
        public static final int click = 2131558491;
        public static final int default_footer_progressbar = 2131558727;
        public static final int default_footer_title = 2131558728;
        public static final int default_header_arrow = 2131558732;
        public static final int default_header_progressbar = 2131558733;
        public static final int default_header_text = 2131558729;
        public static final int default_header_time = 2131558731;
        public static final int default_header_title = 2131558730;
        public static final int follow = 2131558499;
        public static final int item_touch_helper_previous_elevation = 2131558410;
        public static final int meituan_footer_img = 2131558860;
        public static final int meituan_header_img = 2131558861;
        public static final int none = 2131558453;
        public static final int overlap = 2131558500;
        public static final int pb_loading = 2131558838;
        public static final int progress1 = 2131558895;
        public static final int progress2 = 2131558896;
        public static final int progress3 = 2131558897;
        public static final int progress4 = 2131558898;
        public static final int progress5 = 2131558899;
        public static final int ptr_classic_header_rotate_view = 2131558725;
        public static final int ptr_classic_header_rotate_view_header_last_update = 2131558724;
        public static final int ptr_classic_header_rotate_view_header_text = 2131558722;
        public static final int ptr_classic_header_rotate_view_header_title = 2131558723;
        public static final int ptr_classic_header_rotate_view_progressbar = 2131558726;
        public static final int rotation_footer_progress = 2131558894;
        public static final int scroll = 2131558461;
        public static final int top = 2131558480;
        public static final int tv_loading_msg = 2131558839;
    }
    
    public static final class layout
    {
        public static final int acfun_footer = 2130968602;
        public static final int acfun_header = 2130968603;
        public static final int ali_footer = 2130968643;
        public static final int ali_header = 2130968644;
        public static final int cube_ptr_classic_default_header = 2130968647;
        public static final int cube_ptr_simple_loading = 2130968648;
        public static final int default_footer = 2130968649;
        public static final int default_header = 2130968650;
        public static final int loading_view_final_footer_default = 2130968696;
        public static final int loading_view_final_footer_style = 2130968697;
        public static final int meituan_footer = 2130968700;
        public static final int meituan_header = 2130968701;
        public static final int rotation_footer = 2130968723;
        public static final int rotation_header = 2130968724;
    }
    
    public static final class mipmap
    {
        public static final int refresh_icon = 2130903096;
    }
    
    public static final class string
    {
        public static final int app_name = 2131099696;
        public static final int cube_ptr_hours_ago = 2131099672;
        public static final int cube_ptr_last_update = 2131099673;
        public static final int cube_ptr_minutes_ago = 2131099674;
        public static final int cube_ptr_pull_down = 2131099675;
        public static final int cube_ptr_pull_down_to_refresh = 2131099676;
        public static final int cube_ptr_refresh_complete = 2131099677;
        public static final int cube_ptr_refreshing = 2131099678;
        public static final int cube_ptr_release_to_refresh = 2131099679;
        public static final int cube_ptr_seconds_ago = 2131099680;
        public static final int loading_view_click_loading_more = 2131099731;
        public static final int loading_view_loading = 2131099732;
        public static final int loading_view_net_error = 2131099733;
        public static final int loading_view_no_more = 2131099734;
    }
    
    public static final class styleable
    {
        public static final int[] AVLoadingIndicatorView = { 2130771972, 2130771973 };
        public static final int AVLoadingIndicatorView_indicator = 0;
        public static final int AVLoadingIndicatorView_indicator_color = 1;
        public static final int[] LoadingViewFinal = { 2130772184, 2130772185, 2130772186 };
        public static final int LoadingViewFinal_loadMoreMode = 0;
        public static final int LoadingViewFinal_loadMoreView = 1;
        public static final int LoadingViewFinal_noLoadMoreHideView = 2;
        public static final int[] PtrClassicHeader = { 2130772201 };
        public static final int PtrClassicHeader_ptr_rotate_ani_time;
        public static final int[] PtrFrameLayout;
        public static final int PtrFrameLayout_ptr_content = 1;
        public static final int PtrFrameLayout_ptr_duration_to_close = 4;
        public static final int PtrFrameLayout_ptr_duration_to_close_header = 5;
        public static final int PtrFrameLayout_ptr_header = 0;
        public static final int PtrFrameLayout_ptr_keep_header_when_refresh = 7;
        public static final int PtrFrameLayout_ptr_pull_to_fresh = 6;
        public static final int PtrFrameLayout_ptr_ratio_of_header_height_to_refresh = 3;
        public static final int PtrFrameLayout_ptr_resistance = 2;
        public static final int[] RecyclerView = { 16842948, 16842993, 2130772212, 2130772213, 2130772214, 2130772215 };
        public static final int RecyclerView_android_descendantFocusability = 1;
        public static final int RecyclerView_android_orientation = 0;
        public static final int RecyclerView_layoutManager = 2;
        public static final int RecyclerView_reverseLayout = 4;
        public static final int RecyclerView_spanCount = 3;
        public static final int RecyclerView_stackFromEnd = 5;
        public static final int[] SpringView = { 2130772232, 2130772233, 2130772234, 2130772235 };
        public static final int SpringView_footer = 3;
        public static final int SpringView_give = 1;
        public static final int SpringView_header = 2;
        public static final int SpringView_type = 0;
        public static final int[] SwipeRefreshLayoutFinal = { 2130772236 };
        public static final int SwipeRefreshLayoutFinal_refreshLoadingColor = 0;
        
        static {
            PtrClassicHeader_ptr_rotate_ani_time = 0;
            PtrFrameLayout = new int[] { 2130772202, 2130772203, 2130772204, 2130772205, 2130772206, 2130772207, 2130772208, 2130772209 };
        }
    }
}
