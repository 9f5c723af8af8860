/*
 * Holds the constant keys and small integer codes used by the init package, grouped into nested
 * static holder classes: preference keys, tracking keys, kind codes and state codes. Most values
 * are literal strings or ints. Three strings are built from other expressions when their holder
 * class first initializes: one from Codec.decode and two from BaseKeys.prefix.
 */
package com.anythink.core.common.init;

import com.anythink.core.common.utils.Codec;

public final class KeyConstants {
    public static final String tkvTag = "tkv";

    /**
     * These codes are static final int literals, so the compiler inlines them into every reader,
     * and changing a value means recompiling each class that uses it.
     */
    public static final class KindCodes {
        public static final int KIND_ONE = 1;
        public static final int KIND_TWO = 2;
        public static final int KIND_ZERO = 0;
    }

    /**
     * Each key is a distinct string, and two constants sharing the same text would address the
     * same entry wherever they are used as keys.
     */
    public static final class PrefKeys {
        public static final String aid = "#_aid";
        public static final String amazonId = "#_amazon_id";
        public static final String apSy = "AP_SY";
        public static final String apSyIn = "AP_SY_IN";
        public static final String appId = "#_appid";
        public static final String appKey = "#_appkey";
        public static final String atInitTime = "AT_INIT_TIME";
        public static final String cNu = "#_c_nu";
        public static final String cdnBkDomainKey = "cdn_bk_domain_key";
        public static final String cdnDomainKey = "cdn_domain_key";
        public static final String cdnRequestTimeKey = "cdn_request_time_key";
        public static final String curUsingBkDomainKey = "cur_using_bk_domain_key";
        public static final String curUsingDomainKey = "cur_using_domain_key";
        /**
         * This value is concatenated at runtime, so it is not a compile-time constant and is
         * computed when PrefKeys initializes. If Codec.decode throws, PrefKeys fails with
         * ExceptionInInitializerError and none of its keys can be read.
         */
        public static final String encodedInitTimeKey = Codec.decode("QVQ=") + "_INIT_TIME";
        public static final String euInfo = "EU_INFO";
        public static final String euInfoPre = "EU_INFO_PRE";
        public static final String excBk = "exc_bk";
        public static final String excSys = "exc_sys";
        public static final String extSy = "EXT_SY";
        public static final String gaid = "#_gaid";
        /**
         * This depends on BaseKeys.prefix being available when PrefKeys initializes, and appends
         * "_gaid" to it.
         */
        public static final String gaidPrefKey = BaseKeys.prefix + "_gaid";
        public static final String inspectInfoOffset = "SPU_INSPECT_INFO_OFFSET";
        public static final String initTimeKey = "SPU_INIT_TIME_KEY";
        public static final String isMigrated = "is_migrated";
        public static final String localOs = "local_os";
        public static final String localUa = "local_ua";
        public static final String networkVersionName = "NETWORK_VERSION_NAME";
        public static final String newUpIdKey = "#_new_up_id_key";
        public static final String newUpIdUpdateKey = "#_new_up_id_update_key";
        public static final String placeIdType = "SPU_PLACE_ID_TYPE";
        public static final String plSy = "PL_SY";
        public static final String plSyColdStart = "PL_SY_COLD_START";
        public static final String pluginForbidPrefix = "#_plugin_forbid_";
        public static final String pluginUpdate = "#_plugin_update";
        public static final String psidKey = "SPU_PSID_KEY";
        public static final String sessionIdKey = "SPU_SESSIONID_KEY";
        public static final String tMe = "#_t_me";
        public static final String tSt = "#_t_st";
        public static final String updateTimeKey = "SPU_UPDATE_6450_TIME_KEY";
        public static final String uploadDataLevel = "UPLOAD_DATA_LEVEL";
        public static final String upId = "UP_ID";
        public static final String winNotice = "_win_notice";
    }

    /**
     * Like the kind codes, these int literals are inlined into callers at compile time.
     */
    public static final class StateCodes {
        public static final int STATE_ONE = 1;
        public static final int STATE_ZERO = 0;
    }

    /**
     * Tracking keys follow the same pattern, with a "#" or "#_" lead on all but one entry.
     */
    public static final class TrackKeys {
        public static final String adxFile = "#adx_file";
        public static final String adxRpr = "#_adx_rpr";
        public static final String appPlClRetry = "#_app_pl_cl_retry";
        public static final String crash = "#_crash";
        public static final String excLog = "exc_log";
        public static final String htBtTkv = "#_ht_bt_tkv";
        public static final String lastBRec = "#_last_b_rec";
        /**
         * SdkInitializer$8 uses this as the group name in SettingsStore.getString, with a
         * mediation network name as the entry key, to fetch stored init parameters.
         */
        public static final String networkInitData = "#_network_init_data";
        public static final String onlineapiFile = "#_onlineapi_file";
        public static final String ownOfferidImpression = "#own_offerid_impression";
        public static final String placeDataTkv = "#_place_data_tkv";
        public static final String placementLoad = "#_placement_load";
        public static final String placementStrategyUpdateCheck = "#_placement_strategy_update_check";
        public static final String proverbPrice = "#_proverb_price";
        public static final String sdk = "#_sdk";
        /**
         * This is built from BaseKeys.prefix like gaidPrefKey, so it is evaluated when TrackKeys
         * initializes rather than inlined.
         */
        public static final String sdkPrefixed = BaseKeys.prefix + "_sdk";
        public static final String uservalue = "#_uservalue";
        public static final String wfFirstLoad = "#_wf_first_load";
        public static final String wtCacheInfo = "#_wt_cache_info";
    }
}
