/*
 * Gives each outcome of each server request its own int code. The request callbacks pass these
 * codes with a Handler to MessageSender.sendMessage, so a single receiver can tell replies apart.
 * Every code is JSON_FORAMT_ERROR plus a fixed offset, which gives the values 1000 to 1214, each
 * used once. Most requests own a success code and a fail code in adjacent slots, and two requests
 * also own a progress code.
 */
package app.net.callback;

/**
 * The class holds only static constants and no state. Each one is a public static final int set
 * from a constant expression, so the compiler copies its value into every class that reads it. A
 * changed value therefore takes effect in those classes only after they are recompiled.
 */
public class HandlerCodes {
    /**
     * This is the base of the whole table, at 1000. Every other code adds its offset to it, so
     * changing this one value moves all 214 other codes together and keeps their spacing.
     */
    public static final int JSON_FORAMT_ERROR = 1000;
    /**
     * From here to 1078, each request takes the next two offsets with success first. START is 1001
     * and its fail is 1002, so in this stretch success codes are odd and fail codes even.
     */
    public static final int HANDLER_START_SUCCESS = JSON_FORAMT_ERROR + 1;
    public static final int HANDLER_START_FAIL = JSON_FORAMT_ERROR + 2;
    public static final int HANDLER_CLASSIFY_LIST_SUCCESS = JSON_FORAMT_ERROR + 3;
    public static final int HANDLER_CLASSIFY_LIST_FAIL = JSON_FORAMT_ERROR + 4;
    public static final int HANDLER_THEME_LIST_SUCCESS = JSON_FORAMT_ERROR + 5;
    public static final int HANDLER_THEME_LIST_FAIL = JSON_FORAMT_ERROR + 6;
    public static final int HANDLER_THEME_LIKE_SUCCESS = JSON_FORAMT_ERROR + 7;
    public static final int HANDLER_THEME_LIKE_FAIL = JSON_FORAMT_ERROR + 8;
    public static final int HANDLER_PACKAGE_LIST_SUCCESS = JSON_FORAMT_ERROR + 9;
    public static final int HANDLER_PACKAGE_LIST_FAIL = JSON_FORAMT_ERROR + 10;
    public static final int HANDLER_PACKAGE_URL_SUCCESS = JSON_FORAMT_ERROR + 11;
    public static final int HANDLER_PACKAGE_URL_FAIL = JSON_FORAMT_ERROR + 12;
    public static final int HANDLER_PACKAGE_RESOURCES_SUCCESS = JSON_FORAMT_ERROR + 13;
    public static final int HANDLER_PACKAGE_RESOURCES_FAIL = JSON_FORAMT_ERROR + 14;
    public static final int HANDLER_UPDATE_SUCCESS = JSON_FORAMT_ERROR + 15;
    public static final int HANDLER_UPDATE_FAIL = JSON_FORAMT_ERROR + 16;
    public static final int HANDLER_SP_SUCCESS = JSON_FORAMT_ERROR + 17;
    public static final int HANDLER_SP_FAIL = JSON_FORAMT_ERROR + 18;
    public static final int HANDLER_FEEDBACK_SUCCESS = JSON_FORAMT_ERROR + 19;
    public static final int HANDLER_FEEDBACK_FAIL = JSON_FORAMT_ERROR + 20;

    /**
     * The blank line above is not a gap in the numbering. FEEDTYPE continues at 1021 and 1022,
     * straight after FEEDBACK's 1019 and 1020.
     */
    public static final int HANDLER_FEEDTYPE_SUCCESS = JSON_FORAMT_ERROR + 21;
    public static final int HANDLER_FEEDTYPE_FAIL = JSON_FORAMT_ERROR + 22;
    /**
     * LABERLIST is 1023 and 1024, the pair LaberListCallback works with.
     */
    public static final int HANDLER_LABERLIST_SUCCESS = JSON_FORAMT_ERROR + 23;
    public static final int HANDLER_LABERLIST_FAIL = JSON_FORAMT_ERROR + 24;
    public static final int HANDLER_LABERRES_SUCCESS = JSON_FORAMT_ERROR + 25;
    public static final int HANDLER_LABERRES_FAIL = JSON_FORAMT_ERROR + 26;
    public static final int HANDLER_APPLIST_SUCCESS = JSON_FORAMT_ERROR + 27;
    public static final int HANDLER_APPLIST_FAIL = JSON_FORAMT_ERROR + 28;
    public static final int HANDLER_APPCLICK_SUCCESS = JSON_FORAMT_ERROR + 29;
    public static final int HANDLER_APPCLICK_FAIL = JSON_FORAMT_ERROR + 30;
    /**
     * LOGIN at 1031 and 1032 through GETPWD at 1043 and 1044 form an unbroken run of pairs, each
     * success one below its fail.
     */
    public static final int HANDLER_LOGIN_SUCCESS = JSON_FORAMT_ERROR + 31;
    public static final int HANDLER_LOGIN_FAIL = JSON_FORAMT_ERROR + 32;
    public static final int HANDLER_REGISTER_SUCCESS = JSON_FORAMT_ERROR + 33;
    public static final int HANDLER_REGISTER_FAIL = JSON_FORAMT_ERROR + 34;
    public static final int HANDLER_THIRDAUTH_SUCCESS = JSON_FORAMT_ERROR + 35;
    public static final int HANDLER_THIRDAUTH_FAIL = JSON_FORAMT_ERROR + 36;
    public static final int HANDLER_THIRDLOGIN_SUCCESS = JSON_FORAMT_ERROR + 37;
    public static final int HANDLER_THIRDLOGIN_FAIL = JSON_FORAMT_ERROR + 38;
    public static final int HANDLER_GETCODE_SUCCESS = JSON_FORAMT_ERROR + 39;
    public static final int HANDLER_GETCODE_FAIL = JSON_FORAMT_ERROR + 40;
    public static final int HANDLER_SETPWD_SUCCESS = JSON_FORAMT_ERROR + 41;
    public static final int HANDLER_SETPWD_FAIL = JSON_FORAMT_ERROR + 42;
    public static final int HANDLER_GETPWD_SUCCESS = JSON_FORAMT_ERROR + 43;
    public static final int HANDLER_GETPWD_FAIL = JSON_FORAMT_ERROR + 44;
    public static final int HANDLER_UPDATEUSER_SUCCESS = JSON_FORAMT_ERROR + 45;
    public static final int HANDLER_UPDATEUSER_FAIL = JSON_FORAMT_ERROR + 46;
    public static final int HANDLER_XSHOWLIST_SUCCESS = JSON_FORAMT_ERROR + 47;
    public static final int HANDLER_XSHOWLIST_FAIL = JSON_FORAMT_ERROR + 48;
    public static final int HANDLER_IMAGEDETAIL_SUCCESS = JSON_FORAMT_ERROR + 49;
    public static final int HANDLER_IMAGEDETAIL_FAIL = JSON_FORAMT_ERROR + 50;
    public static final int HANDLER_USERMSG_SUCCESS = JSON_FORAMT_ERROR + 51;
    public static final int HANDLER_USERMSG_FAIL = JSON_FORAMT_ERROR + 52;
    public static final int HANDLER_PRAISE_PRODUCT_SUCCESS = JSON_FORAMT_ERROR + 53;
    public static final int HANDLER_PRAISE_PRODUCT_FAIL = JSON_FORAMT_ERROR + 54;
    /**
     * Declaration order and value order differ here. PRODUCT_LIST holds 1057 and 1058, while
     * DISCUSS_PRODUCT below holds 1055 and 1056, so the next free value must be found from the
     * offsets, not from a constant's position.
     */
    public static final int HANDLER_PRODUCT_LIST_SUCCESS = JSON_FORAMT_ERROR + 57;
    public static final int HANDLER_PRODUCT_LIST_FAIL = JSON_FORAMT_ERROR + 58;
    public static final int HANDLER_DISCUSS_PRODUCT_SUCCESS = JSON_FORAMT_ERROR + 55;
    public static final int HANDLER_DISCUSS_PRODUCT_FAIL = JSON_FORAMT_ERROR + 56;
    /**
     * DISCUSS_LIST resumes the plain sequence at 1059, right after PRODUCT_LIST's 1058, so no
     * value is skipped or taken twice.
     */
    public static final int HANDLER_DISCUSS_LIST_SUCCESS = JSON_FORAMT_ERROR + 59;
    public static final int HANDLER_DISCUSS_LIST_FAIL = JSON_FORAMT_ERROR + 60;
    public static final int HANDLER_DISCUSS_MORELIST_SUCCESS = JSON_FORAMT_ERROR + 61;
    public static final int HANDLER_DISCUSS_MORELIST_FAIL = JSON_FORAMT_ERROR + 62;
    public static final int HANDLER_DISCUSS_REPLY_SUCCESS = JSON_FORAMT_ERROR + 63;
    public static final int HANDLER_DISCUSS_REPLY_FAIL = JSON_FORAMT_ERROR + 64;
    public static final int HANDLER_USER_OTHERINFO_SUCCESS = JSON_FORAMT_ERROR + 65;
    public static final int HANDLER_USER_OTHERINFO_FAIL = JSON_FORAMT_ERROR + 66;
    public static final int HANDLER_FANSLIST_SUCCESS = JSON_FORAMT_ERROR + 67;
    public static final int HANDLER_FANSLIST_FAIL = JSON_FORAMT_ERROR + 68;
    public static final int HANDLER_COMMENTLIST_SUCCESS = JSON_FORAMT_ERROR + 69;
    public static final int HANDLER_COMMENTLIST_FAIL = JSON_FORAMT_ERROR + 70;
    public static final int HANDLER_TWOCOMMENTLIST_SUCCESS = JSON_FORAMT_ERROR + 71;
    public static final int HANDLER_TWOCOMMENTLIST_FAIL = JSON_FORAMT_ERROR + 72;
    public static final int HANDLER_DISCUSSZ_SUCCESS = JSON_FORAMT_ERROR + 73;
    public static final int HANDLER_DISCUSSZ_FAIL = JSON_FORAMT_ERROR + 74;
    public static final int HANDLER_RELEASE_SUCCESS = JSON_FORAMT_ERROR + 75;
    public static final int HANDLER_RELEASE_FAIL = JSON_FORAMT_ERROR + 76;
    /**
     * UPLOADIMAGE starts as an ordinary pair, success 1077 and fail 1078. It is the last odd
     * success code before the parity shift.
     */
    public static final int HANDLER_UPLOADIMAGE_SUCCESS = JSON_FORAMT_ERROR + 77;
    public static final int HANDLER_UPLOADIMAGE_FAIL = JSON_FORAMT_ERROR + 78;
    /**
     * This third code in the upload group, 1079, sits after the fail code. Because it takes one
     * slot, every pair from the next line onward is shifted by one.
     */
    public static final int HANDLER_UPLOADIMAGE_PROGRESS = JSON_FORAMT_ERROR + 79;
    /**
     * Because of the extra slot at 1079, success codes from here to CASELIST are even and fail
     * codes odd. DOWNIMAGE is 1080 and 1081, and CASELIST is 1102 and 1103, so parity cannot be
     * used to test for success.
     */
    public static final int HANDLER_DOWNIMAGE_SUCCESS = JSON_FORAMT_ERROR + 80;
    public static final int HANDLER_DOWNIMAGE_FAIL = JSON_FORAMT_ERROR + 81;
    public static final int HANDLER_REPORTIMAGE_SUCCESS = JSON_FORAMT_ERROR + 82;
    public static final int HANDLER_REPORTIMAGE_FAIL = JSON_FORAMT_ERROR + 83;
    public static final int HANDLER_UPDATECOVER_SUCCESS = JSON_FORAMT_ERROR + 84;
    public static final int HANDLER_UPDATECOVER_FAIL = JSON_FORAMT_ERROR + 85;
    public static final int HANDLER_MESSAGELIST_SUCCESS = JSON_FORAMT_ERROR + 86;
    public static final int HANDLER_MESSAGELIST_FAIL = JSON_FORAMT_ERROR + 87;
    public static final int HANDLER_MESSAGEDELETE_SUCCESS = JSON_FORAMT_ERROR + 88;
    public static final int HANDLER_MESSAGEDELETE_FAIL = JSON_FORAMT_ERROR + 89;
    public static final int HANDLER_CAREERLIST_SUCCESS = JSON_FORAMT_ERROR + 90;
    public static final int HANDLER_CAREERLIST_FAIL = JSON_FORAMT_ERROR + 91;
    public static final int HANDLER_ATTENTIONLIST_SUCCESS = JSON_FORAMT_ERROR + 92;
    public static final int HANDLER_ATTENTIONLIST_FAIL = JSON_FORAMT_ERROR + 93;
    public static final int HANDLER_USER_SUCCESS = JSON_FORAMT_ERROR + 94;
    public static final int HANDLER_USER_FAIL = JSON_FORAMT_ERROR + 95;
    public static final int HANDLER_HOTLABER_SUCCESS = JSON_FORAMT_ERROR + 96;
    public static final int HANDLER_HOTLABER_FAIL = JSON_FORAMT_ERROR + 97;
    public static final int HANDLER_DELADDLABER_SUCCESS = JSON_FORAMT_ERROR + 98;
    public static final int HANDLER_DELADDLABER_FAIL = JSON_FORAMT_ERROR + 99;
    public static final int HANDLER_SEARCHLABER_SUCCESS = JSON_FORAMT_ERROR + 100;
    public static final int HANDLER_SEARCHLABER_FAIL = JSON_FORAMT_ERROR + 101;
    public static final int HANDLER_CASELIST_SUCCESS = JSON_FORAMT_ERROR + 102;
    public static final int HANDLER_CASELIST_FAIL = JSON_FORAMT_ERROR + 103;
    /**
     * CUSTOMSUBMIT spans three values with the progress code in the middle: success 1104, progress
     * 1105, fail 1106. Its fail is therefore two above its success, unlike the pairs around it.
     */
    public static final int HANDLER_CUSTOMSUBMIT_SUCCESS = JSON_FORAMT_ERROR + 104;
    /**
     * The value 1105 is neither a success nor a fail code, so a receiver that switches only on
     * 1104 and 1106 never reacts to it.
     */
    public static final int HANDLER_CUSTOMSUBMIT_PROGRESS = JSON_FORAMT_ERROR + 105;
    public static final int HANDLER_CUSTOMSUBMIT_FAIL = JSON_FORAMT_ERROR + 106;
    /**
     * After the three CUSTOMSUBMIT slots the parity flips back. TOPICLIST is 1107 and 1108, and
     * success codes stay odd to the end of the table.
     */
    public static final int HANDLER_TOPICLIST_SUCCESS = JSON_FORAMT_ERROR + 107;
    public static final int HANDLER_TOPICLIST_FAIL = JSON_FORAMT_ERROR + 108;
    public static final int HANDLER_UPDATESTATUS_SUCCESS = JSON_FORAMT_ERROR + 109;
    public static final int HANDLER_UPDATESTATUS_FAIL = JSON_FORAMT_ERROR + 110;
    public static final int HANDLER_PRODUCTTYPE_SUCCESS = JSON_FORAMT_ERROR + 111;
    public static final int HANDLER_PRODUCTTYPE_FAIL = JSON_FORAMT_ERROR + 112;
    public static final int HANDLER_SUBMITDRAW_SUCCESS = JSON_FORAMT_ERROR + 113;
    public static final int HANDLER_SUBMITDRAW_FAIL = JSON_FORAMT_ERROR + 114;
    public static final int HANDLER_SRCLIST_SUCCESS = JSON_FORAMT_ERROR + 115;
    public static final int HANDLER_SRCLIST_FAIL = JSON_FORAMT_ERROR + 116;
    public static final int HANDLER_PSPRODUCTLIST_SUCCESS = JSON_FORAMT_ERROR + 117;
    public static final int HANDLER_PSPRODUCTLIST_FAIL = JSON_FORAMT_ERROR + 118;
    public static final int HANDLER_SEEKPS_SUCCESS = JSON_FORAMT_ERROR + 119;
    public static final int HANDLER_SEEKPS_FAIL = JSON_FORAMT_ERROR + 120;
    public static final int HANDLER_WXORDER_INFO_SUCCESS = JSON_FORAMT_ERROR + 121;
    public static final int HANDLER_WXORDER_INFO_FAIL = JSON_FORAMT_ERROR + 122;
    public static final int HANDLER_COMMODITYLIST_SUCCESS = JSON_FORAMT_ERROR + 123;
    public static final int HANDLER_COMMODITYLIST_FAIL = JSON_FORAMT_ERROR + 124;
    public static final int HANDLER_ALIPAY_INFO_SUCCESS = JSON_FORAMT_ERROR + 125;
    public static final int HANDLER_ALIPAY_INFO_FAIL = JSON_FORAMT_ERROR + 126;
    public static final int HANDLER_ORDER_LIST_SUCCESS = JSON_FORAMT_ERROR + 127;
    public static final int HANDLER_ORDER_LIST_FAIL = JSON_FORAMT_ERROR + 128;
    public static final int HANDLER_COMMODITYDETAIL_SUCCESS = JSON_FORAMT_ERROR + 129;
    public static final int HANDLER_COMMODITYDETAIL_FAIL = JSON_FORAMT_ERROR + 130;
    public static final int HANDLER_CANCEL_ORDER_SUCCESS = JSON_FORAMT_ERROR + 131;
    public static final int HANDLER_CANCEL_ORDER_FAIL = JSON_FORAMT_ERROR + 132;
    public static final int HANDLER_DELETE_ORDER_SUCCESS = JSON_FORAMT_ERROR + 133;
    public static final int HANDLER_DELETE_ORDER_FAIL = JSON_FORAMT_ERROR + 134;
    /**
     * MSG_COUNT, at 1135 and 1136, closes the block before the blank lines, and no value between
     * it and RANKLIST is left unused.
     */
    public static final int HANDLER_MSG_COUNT_SUCCESS = JSON_FORAMT_ERROR + 135;
    public static final int HANDLER_MSG_COUNT_FAIL = JSON_FORAMT_ERROR + 136;


    /**
     * The two blank lines leave no gap in values. RANKLIST is 1137 after MSG_COUNT's 1136, and the
     * CIRCLE_ group that follows fills 1139 through 1158.
     */
    public static final int HANDLER_RANKLIST_SUCCESS = JSON_FORAMT_ERROR + 137;
    public static final int HANDLER_RANKLIST_FAIL = JSON_FORAMT_ERROR + 138;
    public static final int HANDLER_CIRCLE_CREATE_SUCCESS = JSON_FORAMT_ERROR + 139;
    public static final int HANDLER_CIRCLE_CREATE_FAIL = JSON_FORAMT_ERROR + 140;
    public static final int HANDLER_CIRCLE_LIST_SUCCESS = JSON_FORAMT_ERROR + 141;
    public static final int HANDLER_CIRCLE_LIST_FAIL = JSON_FORAMT_ERROR + 142;
    public static final int HANDLER_CIRCLE_DETAIL_SUCCESS = JSON_FORAMT_ERROR + 143;
    public static final int HANDLER_CIRCLE_DETAIL_FAIL = JSON_FORAMT_ERROR + 144;
    public static final int HANDLER_CIRCLE_PRODUCT_SUCCESS = JSON_FORAMT_ERROR + 145;
    public static final int HANDLER_CIRCLE_PRODUCT_FAIL = JSON_FORAMT_ERROR + 146;
    public static final int HANDLER_CIRCLE_FOLLOW_SUCCESS = JSON_FORAMT_ERROR + 147;
    public static final int HANDLER_CIRCLE_FOLLOW_FAIL = JSON_FORAMT_ERROR + 148;
    public static final int HANDLER_CIRCLE_SEARCH_SUCCESS = JSON_FORAMT_ERROR + 149;
    public static final int HANDLER_CIRCLE_SEARCH_FAIL = JSON_FORAMT_ERROR + 150;
    public static final int HANDLER_CIRCLE_DISMISS_SUCCESS = JSON_FORAMT_ERROR + 151;
    public static final int HANDLER_CIRCLE_DISMISS_FAIL = JSON_FORAMT_ERROR + 152;
    public static final int HANDLER_CIRCLE_CANCELPRO_SUCCESS = JSON_FORAMT_ERROR + 153;
    public static final int HANDLER_CIRCLE_CANCELPRO_FAIL = JSON_FORAMT_ERROR + 154;
    public static final int HANDLER_CIRCLE_TOPUSER_SUCCESS = JSON_FORAMT_ERROR + 155;
    public static final int HANDLER_CIRCLE_TOPUSER_FAIL = JSON_FORAMT_ERROR + 156;
    public static final int HANDLER_CIRCLE_CANCELUSER_SUCCESS = JSON_FORAMT_ERROR + 157;
    public static final int HANDLER_CIRCLE_CANCELUSER_FAIL = JSON_FORAMT_ERROR + 158;

    /**
     * PS_PINDEXNEW holds 1159 and 1160, directly after CIRCLE_CANCELUSER's 1158.
     */
    public static final int HANDLER_PS_PINDEXNEW_SUCCESS = JSON_FORAMT_ERROR + 159;
    public static final int HANDLER_PS_PINDEXNEW_FAIL = JSON_FORAMT_ERROR + 160;


    /**
     * PS_PERIODSDETAIL at 1161 and 1162 follows without a skipped value, and the ADVERT and
     * XSHOWTAB pairs end this run at 1168.
     */
    public static final int HANDLER_PS_PERIODSDETAIL_SUCCESS = JSON_FORAMT_ERROR + 161;
    public static final int HANDLER_PS_PERIODSDETAIL_FAIL = JSON_FORAMT_ERROR + 162;
    public static final int HANDLER_PS_MYPS_SUCCESS = JSON_FORAMT_ERROR + 163;
    public static final int HANDLER_PS_MYPS_FAIL = JSON_FORAMT_ERROR + 164;
    public static final int HANDLER_ADVERT_LIST_SUCCESS = JSON_FORAMT_ERROR + 165;
    public static final int HANDLER_ADVERT_LIST_FAIL = JSON_FORAMT_ERROR + 166;
    public static final int HANDLER_XSHOWTAB_LIST_SUCCESS = JSON_FORAMT_ERROR + 167;
    public static final int HANDLER_XSHOWTAB_LIST_FAIL = JSON_FORAMT_ERROR + 168;

    /**
     * The MY_ and RECHARGE pairs fill 1169 through 1178 in declaration order.
     */
    public static final int HANDLER_MY_WALLET_SUCCESS = JSON_FORAMT_ERROR + 169;
    public static final int HANDLER_MY_WALLET_FAIL = JSON_FORAMT_ERROR + 170;
    public static final int HANDLER_MY_RED_SUCCESS = JSON_FORAMT_ERROR + 171;
    public static final int HANDLER_MY_RED_FAIL = JSON_FORAMT_ERROR + 172;
    public static final int HANDLER_MY_WALLETLOG_SUCCESS = JSON_FORAMT_ERROR + 173;
    public static final int HANDLER_MY_WALLETLOG_FAIL = JSON_FORAMT_ERROR + 174;
    public static final int HANDLER_MY_REDLOG_SUCCESS = JSON_FORAMT_ERROR + 175;
    public static final int HANDLER_MY_REDLOG_FAIL = JSON_FORAMT_ERROR + 176;
    public static final int HANDLER_RECHARGE_SUCCESS = JSON_FORAMT_ERROR + 177;
    public static final int HANDLER_RECHARGE_FAIL = JSON_FORAMT_ERROR + 178;

    /**
     * REDORSIGN continues at 1179 and 1180 straight after RECHARGE's 1178, so the blank line again
     * marks no gap.
     */
    public static final int HANDLER_REDORSIGN_SUCCESS = JSON_FORAMT_ERROR + 179;
    public static final int HANDLER_REDORSIGN_FAIL = JSON_FORAMT_ERROR + 180;
    public static final int HANDLER_RECEIVERED_SUCCESS = JSON_FORAMT_ERROR + 181;
    public static final int HANDLER_RECEIVERED_FAIL = JSON_FORAMT_ERROR + 182;
    public static final int HANDLER_BANNERINDEX_SUCCESS = JSON_FORAMT_ERROR + 183;
    public static final int HANDLER_BANNERINDEX_FAIL = JSON_FORAMT_ERROR + 184;
    public static final int HANDLER_DEMANDPINDEX_SUCCESS = JSON_FORAMT_ERROR + 185;
    public static final int HANDLER_DEMANDPINDEX_FAIL = JSON_FORAMT_ERROR + 186;
    public static final int HANDLER_COLOUREDINDEX_SUCCESS = JSON_FORAMT_ERROR + 187;
    public static final int HANDLER_COLOUREDINDEX_FAIL = JSON_FORAMT_ERROR + 188;
    /**
     * CIRCLEINDEX (1189 and 1190) and ALLCIRCLE (1191 and 1192) belong to CircleIndexCallback and
     * AllCircleCallback. Of the two, only the CIRCLEINDEX success is sent with a decoded payload.
     */
    public static final int HANDLER_CIRCLEINDEX_SUCCESS = JSON_FORAMT_ERROR + 189;
    public static final int HANDLER_CIRCLEINDEX_FAIL = JSON_FORAMT_ERROR + 190;
    public static final int HANDLER_ALLCIRCLE_SUCCESS = JSON_FORAMT_ERROR + 191;
    public static final int HANDLER_ALLCIRCLE_FAIL = JSON_FORAMT_ERROR + 192;

    /**
     * DRAWINDEXNEW (1193 and 1194), QUERYBALANCE (1195 and 1196) and GETPAYPARAMETER (1197 and
     * 1198) are used by the matching callbacks. The GETPAYPARAMETER success is sent with or
     * without a payload depending on the pay type, so a receiver must not assume one is attached.
     */
    public static final int HANDLER_DRAWINDEXNEW_SUCCESS = JSON_FORAMT_ERROR + 193;
    public static final int HANDLER_DRAWINDEXNEW_FAIL = JSON_FORAMT_ERROR + 194;
    public static final int HANDLER_QUERYBALANCE_SUCCESS = JSON_FORAMT_ERROR + 195;
    public static final int HANDLER_QUERYBALANCE_FAIL = JSON_FORAMT_ERROR + 196;
    public static final int HANDLER_GETPAYPARAMETER_SUCCESS = JSON_FORAMT_ERROR + 197;
    public static final int HANDLER_GETPAYPARAMETER_FAIL = JSON_FORAMT_ERROR + 198;

    /**
     * The PRICEPS success code, 1199, carries only the accountBuyId field taken from the decoded
     * reply, not the whole response object.
     */
    public static final int HANDLER_PRICEPS_SUCCESS = JSON_FORAMT_ERROR + 199;
    public static final int HANDLER_PRICEPS_FAIL = JSON_FORAMT_ERROR + 200;

    /**
     * NEWTASKLIST (1201 and 1202) and DAYTASKLIST (1203 and 1204) come from two callbacks that
     * decode the same TaskListResponse type. These codes are what tells a receiver which list
     * arrived.
     */
    public static final int HANDLER_NEWTASKLIST_SUCCESS = JSON_FORAMT_ERROR + 201;
    public static final int HANDLER_NEWTASKLIST_FAIL = JSON_FORAMT_ERROR + 202;

    public static final int HANDLER_DAYTASKLIST_SUCCESS = JSON_FORAMT_ERROR + 203;
    public static final int HANDLER_DAYTASKLIST_FAIL = JSON_FORAMT_ERROR + 204;

    /**
     * CONFIRMP is 1205 and 1206, and its callback sends the success code with no payload.
     */
    public static final int HANDLER_CONFIRMP_SUCCESS = JSON_FORAMT_ERROR + 205;
    public static final int HANDLER_CONFIRMP_FAIL = JSON_FORAMT_ERROR + 206;
    public static final int HANDLER_SETTINGINDEX_SUCCESS = JSON_FORAMT_ERROR + 207;
    public static final int HANDLER_SETTINGINDEX_FAIL = JSON_FORAMT_ERROR + 208;
    public static final int HANDLER_PICKUP_SUCCESS = JSON_FORAMT_ERROR + 209;
    public static final int HANDLER_PICKUP_FAIL = JSON_FORAMT_ERROR + 210;
    public static final int HANDLER_ORDERDETAIL_SUCCESS = JSON_FORAMT_ERROR + 211;
    public static final int HANDLER_ORDERDETAIL_FAIL = JSON_FORAMT_ERROR + 212;
    /**
     * LASTACCOUNT takes the highest offsets, 213 and 214, which give 1213 and 1214. A new pair
     * added after it would start at offset 215, which is the value 1215.
     */
    public static final int HANDLER_LASTACCOUNT_SUCCESS = JSON_FORAMT_ERROR + 213;
    public static final int HANDLER_LASTACCOUNT_FAIL = JSON_FORAMT_ERROR + 214;
}
