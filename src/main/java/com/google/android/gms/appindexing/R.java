package com.google.android.gms.appindexing;

public final class R {
	public static final class attr {
        public static final int adSize = 0x7f01001f;
        public static final int adSizes = 0x7f010020;
        public static final int adUnitId = 0x7f010021;
        public static final int imageAspectRatioAdjust = 0x7f010035;
        public static final int imageAspectRatio = 0x7f010036;
        public static final int circleCrop = 0x7f010037;
    };
	public static final class color {
		public static final int common_action_bar_splitter=0x7f0b0012;
		public static final int common_signin_btn_dark_text_default=0x7f0b0013;
		public static final int common_signin_btn_dark_text_disabled=0x7f0b0014;
		public static final int common_signin_btn_dark_text_focused=0x7f0b0015;
		public static final int common_signin_btn_dark_text_pressed=0x7f0b0016;
		public static final int common_signin_btn_default_background=0x7f0b0017;
		public static final int common_signin_btn_light_text_default=0x7f0b0018;
		public static final int common_signin_btn_light_text_disabled=0x7f0b0019;
		public static final int common_signin_btn_light_text_focused=0x7f0b001a;
		public static final int common_signin_btn_light_text_pressed=0x7f0b001b;
		public static final int common_signin_btn_text_dark=0x7f0b0054;
		public static final int common_signin_btn_text_light=0x7f0b0055;
	};
	public static final class drawable {
		public static final int common_full_open_on_phone=0x7f020048;
		public static final int common_ic_googleplayservices=0x7f020049;
	};
	public static final class string {
		public static final int common_android_wear_notification_needs_update_text=0x7f0600be;
		public static final int common_android_wear_update_text=0x7f0600bf;
		public static final int common_android_wear_update_title=0x7f0600c0;
		public static final int common_google_play_services_api_unavailable_text=0x7f0600c1;
		public static final int common_google_play_services_enable_button=0x7f0600c2;
		public static final int common_google_play_services_enable_text=0x7f0600c3;
		public static final int common_google_play_services_enable_title=0x7f0600c4;
		public static final int common_google_play_services_error_notification_requested_by_msg=0x7f0600c5;
		public static final int common_google_play_services_install_button=0x7f0600c6;
		public static final int common_google_play_services_install_text_phone=0x7f0600c7;
		public static final int common_google_play_services_install_text_tablet=0x7f0600c8;
		public static final int common_google_play_services_install_title=0x7f0600c9;
		public static final int common_google_play_services_invalid_account_text=0x7f0600ca;
		public static final int common_google_play_services_invalid_account_title=0x7f0600cb;
		public static final int common_google_play_services_needs_enabling_title=0x7f0600cc;
		public static final int common_google_play_services_network_error_text=0x7f0600cd;
		public static final int common_google_play_services_network_error_title=0x7f0600ce;
		public static final int common_google_play_services_notification_needs_update_title=0x7f0600cf;
		public static final int common_google_play_services_notification_ticker=0x7f0600d0;
		public static final int common_google_play_services_sign_in_failed_text=0x7f0600d1;
		public static final int common_google_play_services_sign_in_failed_title=0x7f0600d2;
		public static final int common_google_play_services_unknown_issue=0x7f0600d3;
		public static final int common_google_play_services_unsupported_text=0x7f0600d4;
		public static final int common_google_play_services_unsupported_title=0x7f0600d5;
		public static final int common_google_play_services_update_button=0x7f0600d6;
		public static final int common_google_play_services_update_text=0x7f0600d7;
		public static final int common_google_play_services_update_title=0x7f0600d8;
		public static final int common_google_play_services_updating_text=0x7f0600d9;
		public static final int common_google_play_services_updating_title=0x7f0600da;
		public static final int common_open_on_phone=0x7f0600db;
		public static final int accept=0x7f0600dd;
		public static final int auth_google_play_services_client_facebook_display_name=0x7f0600de;
		public static final int auth_google_play_services_client_google_display_name=0x7f0600df;
		public static final int create_calendar_message=0x7f0600e0;
		public static final int create_calendar_title=0x7f0600e1;
		public static final int decline=0x7f0600e2;
		public static final int store_picture_message=0x7f0600e3;
		public static final int store_picture_title=0x7f0600e4;
	};
	public static final class integer {
		public static final int google_play_services_version=0x7f0a0004;
	};
	public static final class id {
		public static final int none=0x7f0c000e;
		public static final int normal=0x7f0c000a;
		public static final int wrap_content=0x7f0c0022;
		public static final int adjust_width=0x7f0c001c;
		public static final int adjust_height=0x7f0c001b;
	};
	public static final class style {
		public static final int Theme_IAPTheme=0x7f0800e9;
	};
	public static final class styleable {
		/** Attributes that can be used with a AdsAttrs.
	       @see #AdsAttrs_adSize
	       @see #AdsAttrs_adSizes
	       @see #AdsAttrs_adUnitId
	     */
		public static final int[] AdsAttrs = {
			0x7f01001f, 0x7f010020, 0x7f010021
		};
		/** Offset of the adSize attribute's value in the {@link #AdsAttrs} array. */
		public static final int AdsAttrs_adSize = 0;
		/** Offset of the adSizes attribute's value in the {@link #AdsAttrs} array. */
		public static final int AdsAttrs_adSizes = 1;
		/** Offset of the adUnitId attribute's value in the {@link #AdsAttrs} array. */
		public static final int AdsAttrs_adUnitId = 2;
		/** Attributes that can be used with a LoadingImageView.
	       @see #LoadingImageView_circleCrop
	       @see #LoadingImageView_imageAspectRatio
	       @see #LoadingImageView_imageAspectRatioAdjust
	     */
		public static final int[] LoadingImageView = {
			0x7f010035, 0x7f010036, 0x7f010037
		};
		/** Offset of the imageAspectRatioAdjust attribute's value in the {@link #LoadingImageView} array. */
		public static final int LoadingImageView_imageAspectRatioAdjust = 0;
		/** Offset of the imageAspectRatio attribute's value in the {@link #LoadingImageView} array. */
		public static final int LoadingImageView_imageAspectRatio = 1;
		/** Offset of the circleCrop attribute's value in the {@link #LoadingImageView} array. */
		public static final int LoadingImageView_circleCrop = 2;
	};
}
