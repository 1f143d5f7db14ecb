/*
 * Gathers app-wide settings as static fields: short code strings and ints, key names, and a block
 * of full endpoint URLs built by joining a path onto apiBaseUrl or rqbBaseUrl. Java runs static
 * initializers in textual order, so each URL is fixed when the class is first loaded. Most URL
 * fields are public and not final, so any code may reassign them. A later change to apiBaseUrl
 * leaves the strings already built from it untouched. The last fields hold mutable defaults such
 * as a scale factor and the screen size.
 */
package com.daltabex.common.util;

public class AppConfig {

    /**
     * The code strings are digit text. Because Java interns string literals, fields with equal
     * text, such as codeOne, codeOneB and codeOneC, refer to the same String object, so equals and
     * even == give true between them.
     */
    public static final String codeOne = "1";
    public static final String codeTwo = "2";
    public static final String codeThree = "3";
    //查询类型
    public static final String usedsTag = "useds";
    public static final String expiresTag = "expires";
    //是否使用0是1 否
    public static final String codeZero = "0";
    public static final String codeFour = "4";
    public static final String codeThreeB = "3";

    /**
     * The codes come in decade groups, 10 to 12, 20 to 22 and 30 to 35, each kept as a String so
     * it compares directly with text values.
     */
    public static final String code10 = "10";
    public static final String code11 = "11";
    public static final String code12 = "12";

    public static final String code20 = "20";
    public static final String code21 = "21";
    public static final String code22 = "22";

    public static final String code30 = "30";
    public static final String code31 = "31";
    public static final String code32 = "32";
    public static final String code33 = "33";
    public static final String code34 = "34";
    public static final String code35 = "35";
    public static final String codeOneB = "1";
    public static final String codeTwoB = "2";

    /**
     * numericPattern accepts a positive whole number with no sign or leading zero: 12 and 500
     * match, while 0, 012, -3 and 1.5 fail. Because of ^ and $, the whole input must match.
     */
    public static final String numericPattern = "^[1-9]\\d*$";
    public static final String code101 = "101";
    public static final String webType = "web";
    /**
     * intOne and intZero, like intOneB and intZeroB below, are the int forms of these values, for
     * comparisons that need a number rather than text.
     */
    public static final int intOne = 1;
    public static final int intZero = 0;

    /**
     * resultKey, errInfoKey and resultObjectKey are exact-case key names, so a lookup with a
     * different case, such as Result, will not match them.
     */
    public static final String resultKey = "result";
    /**
     * ErrInfo key
     */
    public static final String errInfoKey = "errInfo";
    /**
     * 数据key
     */
    public static final String resultObjectKey = "resultObject";
    /**
     * intMinusOne, intZeroB, intOneB and intTwo are -1, 0, 1 and 2 as int compile-time constants,
     * so they can serve as switch case labels.
     */
    public static final int intMinusOne = -1;
    public static final int intZeroB = 0;
    public static final int intOneB = 1;
    public static final int intTwo = 2;


    /**
     * From here to codeSix, several codes repeat earlier text under new names: codeTwoC and
     * codeTwoD are both 2, and code12B equals code12.
     */
    public static final String code102 = "102";

    public static final String codeTwoC = "2";

    public static final String codeOneC = "1";
    public static final String codeTwoD = "2";
    public static final String codeFourB = "4";
    public static final String codeFive = "5";
    public static final String code12B = "12";
    public static final String codeSeven = "7";

    public static final String codeNine = "9";
    public static final String codeThreeC = "3";

    public static final String codeSix = "6";


    /**
     * fileScheme is the file URI prefix. Unlike the constants above, it and the fields below are
     * not final and can be reassigned at run time.
     */
    public static String fileScheme = "file://";

    /**
     * assetBasePath is a file URI into the Android asset folder, subfolder web, ending in a slash,
     * so appending a page name such as index.html gives a full path to a packaged file.
     */
    public static String assetBasePath = "file:///android_asset/web/";


    /**
     * 服务器地址
     */
    public static String apiBaseUrl = "http://www.lending-app.example/app/controller";
    /**
     * rqbBaseUrl is the base for the .jsp pages built from it below, such as registerReferrerPage.
     * It and apiBaseUrl must be declared before any field that concatenates them, since a static
     * initializer cannot refer by simple name to a field declared later.
     */
    public static String rqbBaseUrl = "http://www.lending-app.example/site";


    /**
     * 第三方账号登陆
     */
    public static String loginThirdPartyUrl = apiBaseUrl + "/thirdparty/loginApp?username=";
    /**
     * 充值
     */
    public static String rechargeAppUrl = apiBaseUrl + "/thirdparty/doRechargeApp?username=";
    /**
     * 取消订单
     */
    public static String cancelOrderUrl = apiBaseUrl + "/thirdparty/cancelOrder?orderID=";
    /**
     * 充值状态检测
     */
    public static String checkRechargeAppUrl = apiBaseUrl + "/thirdparty/checkRechargeApp";
    /**
     * 往期项目列表
     */
    public static String loansUrl = apiBaseUrl + "/loan/loans";
    /**
     * 往期项目散标转让列表
     */
    public static String transferLoansUrl = apiBaseUrl + "/transfer/loans";
    /**
     * incomeUrl and memberIncomeUrl further down build the same address, as do couponRecordUrl and
     * couponRecordUrl2, so changing one leaves the other as it was.
     */
    public static String incomeUrl = apiBaseUrl + "/member/income";
    /**
     * 判断用户是否开户
     */
    public static String checkRegisterStatusUrl = apiBaseUrl + "/ump/checkRegisterStatus";

    /**
     * URLs ending in a query key end in =, so the caller appends the value directly. These include
     * the third-party login, recharge and cancel-order URLs above, and zixunPage and
     * projectContentPage below.
     */
    public static String versionUrl = apiBaseUrl + "/appasyn/version";
    public static String bannerUrl = apiBaseUrl + "/banner";

    public static String newLoanUrl = apiBaseUrl + "/loan/newLoan";
    public static String transferVloanUrl = apiBaseUrl + "/transfer/vloan";
    public static String loanVloanUrl = apiBaseUrl + "/loan/vloan";
    public static String loansClassifyUrl = apiBaseUrl + "/loan/loansClassify";
    public static String loanInvestUrl = apiBaseUrl + "/loan/invest";
    public static String couponRecordUrl = apiBaseUrl + "/coupon/couponRecord";
    public static String maxInvestUrl = apiBaseUrl + "/invest/maxInvest";

    public static String activeCouponUrl = apiBaseUrl + "/coupon/activeCoupon";
    public static String activeTicketUrl = apiBaseUrl + "/ticket/activeTicket";
    public static String activeMorerateUrl = apiBaseUrl + "/morerate/activeMorerate";
    public static String exchangeCodeUrl = "http://www.lending-app.example/app//activity/exchangeCode";
    public static String addInvestUrl = apiBaseUrl + "/invest/addInvest1";

    public static String memberLoginUrl = apiBaseUrl + "/member/login";
    public static String memberRegUrl = apiBaseUrl + "/member/reg";
    public static String umpRegUrl = apiBaseUrl + "/ump/reg";
    public static String umpOpenPaymentUrl = apiBaseUrl + "/ump/openPayment";
    public static String umpRechargeUrl = apiBaseUrl + "/ump/recharge";
    public static String umpWithdrawUrl = apiBaseUrl + "/ump/withdraw";
    public static String umpInvestUrl = apiBaseUrl + "/ump/invest";
    public static String transferInvestUrl = apiBaseUrl + "/transfer/invest";
    public static String umpReplaceBankCardUrl = apiBaseUrl + "/ump/replaceBankCard";
    public static String umpBandCardUrl = apiBaseUrl + "/ump/bandCard";
    public static String umpMyBandCardUrl = apiBaseUrl + "/ump/myBandCard";
    public static String umpBandCardListsUrl = apiBaseUrl + "/ump/bandCardLists";
    public static String memberRegMobileUrl = apiBaseUrl + "/member/regMobile";
    public static String memberGencodeUrl = apiBaseUrl + "/member/gencode";
    public static String memberIncomeUrl = apiBaseUrl + "/member/income";
    public static String messageCenterUrl = apiBaseUrl + "/message/messageCenter";
    public static String hasUnreadMessageUrl = apiBaseUrl + "/message/checkIsHasNoReadMessage";
    public static String changeSingleMessageStateUrl = apiBaseUrl + "/message/changeSingleMessageState";
    public static String changeMessageStateUrl = apiBaseUrl + "/message/changeMessageState";
    public static String deleteSingleMessageUrl = apiBaseUrl + "/message/deleteSingleMessage";
    public static String deleteMessageUrl = apiBaseUrl + "/message/deleteMessage";
    public static String changeLoginPwdUrl = apiBaseUrl + "/member/changel";
    public static String changePayPwdUrl = apiBaseUrl + "/member/changep";
    public static String checkAuthenticationUrl = apiBaseUrl + "/member/checkAuthentication";

    public static String authIdCardUrl = apiBaseUrl + "/member/doAPPAuthIdCard";
    public static String accountRecordUrl = apiBaseUrl + "/account/accountRecord";
    public static String incomeRecordUrl = apiBaseUrl + "/account/incomeRecord";
    public static String transferMyInvestUrl = apiBaseUrl + "/transfer/myInvest";
    public static String myInvestUrl = apiBaseUrl + "/invest/myInvest";
    public static String findPwUrl = apiBaseUrl + "/member/findPW";
    public static String findOldMobileUrl = apiBaseUrl + "/member/findOldM";
    public static String articleUrl = apiBaseUrl + "/article/article";
    public static String viewUrl = apiBaseUrl + "/view";

    public static String shareNewPage = "http://www.lending-app.example/static/sharenew.jsp";
    public static String proContentPage = "http://www.lending-app.example/static/procontent.jsp";
    /**
     * registerReferrerPage expects a referrer value appended: for abc, the result is the
     * register_referrer.jsp page with referrer=abc.
     */
    public static String registerReferrerPage = rqbBaseUrl + "/register_referrer.jsp?referrer=";
    public static String zixunPage = "http://www.lending-app.example/static/zixun.jsp?k=";
    public static String bankCardNoUrl = apiBaseUrl + "/account/bankCardNO";
    public static String memberBandCardUrl = apiBaseUrl + "/member/bandCard";

    public static String withDrawRequestUrl = apiBaseUrl + "/account/withDrawRequest";

    public static String memberPicUrl = apiBaseUrl + "/member/pic";
    public static String shareAwardUrl = apiBaseUrl + "/shareAward";
    public static String shareAward2Url = apiBaseUrl + "/shareAward2";
    public static String memberCheckRegisterStatusUrl = apiBaseUrl + "/member/checkRegisterStatus";
    public static String ll5501QueryUrl = apiBaseUrl + "/withdraw/ll5501query";
    /**
     * apiRootUrl copies apiBaseUrl's value at class load and is not an alias, so assigning a new
     * base later changes neither it nor any URL already built.
     */
    public static String apiRootUrl = apiBaseUrl;
    public static String signInUrl = apiBaseUrl + "/point/signIn";
    public static String pointRankingsUrl = apiBaseUrl + "/point/pointRankings";
    public static String pointDetailsUrl = apiBaseUrl + "/point/pointDetails";
    public static String couponExchangeUrl = apiBaseUrl + "/coupon/exchange";
    public static String exchangeHistoryUrl = apiBaseUrl + "/member/exchange_history";
    public static String vipLevelUrl = apiBaseUrl + "/point/viplevel";
    public static String exchangeRuleUrl = apiBaseUrl + "/point/exchange_rule";
    public static String couponSummaryUrl = apiBaseUrl + "/coupon/coupon_summary";
    public static String checkVipMemberUrl = apiBaseUrl + "/point/checkVipMember";
    public static String vipJoinClubUrl = apiBaseUrl + "/point/vipJoinClub";
    public static String sendAudioUrl = apiBaseUrl + "/member/sendAudio";
    public static String referenceFriendUrl = apiBaseUrl + "/reference/referenceFriend";
    public static String referenceRecordUrl = apiBaseUrl + "/reference/referenceRecord";
    public static String loanRecordUrl = apiBaseUrl + "/loan/record";
    public static String changePayPasswordUrl = apiBaseUrl + "/ump/changePayPassword";

    public static String ticketRecordUrl = apiBaseUrl + "/ticket/ticketRecord";
    public static String couponRecordUrl2 = apiBaseUrl + "/coupon/couponRecord";
    public static String couponMarketPage = rqbBaseUrl + "/coupon_market.jsp";
    public static String friendsRulePage = rqbBaseUrl + "/friends_rule.jsp";
    public static String logoImageUrl = "http://www.lending-app.example/app/image/images/logo.png";

    /**
     * projectContentPage, like the other pages spelled out in full, repeats the host instead of
     * using rqbBaseUrl, so a host change must touch them separately.
     */
    public static String projectContentPage = "http://www.lending-app.example/site/project_other_content.jsp?id=";
    public static String transferProjectUrl = apiBaseUrl + "/transfer/transferProject";
    public static String transferRecordUrl = apiBaseUrl + "/transfer/record";
    public static String authenticationIdentityUrl = apiBaseUrl + "/member/authenticationIdentity";
    public static String withInvestmentProportionUrl = apiBaseUrl + "/loan/withInvestmentProportion";
    public static String incomeByInvestAmountUrl = apiBaseUrl + "/invest/getIncomeByInvestAmount";

    public static String autoBidDictUrl = apiBaseUrl + "/autoBid/dict";
    public static String autoBidQueryUrl = apiBaseUrl + "/autoBid/query";
    public static String autoBidSaveUrl = apiBaseUrl + "/autoBid/save";
    public static String autoBidDeleteUrl = apiBaseUrl + "/autoBid/delete";
    public static String sideslipUrl = apiBaseUrl + "/active/sideslip";
    public static String homepageActivityUrl = apiBaseUrl + "/active/homepageActivitiy";
    public static String transferListUrl = apiBaseUrl + "/transfer/transferList";

    //累计获得红包
    public static String redEnvelopeRecordUrl = apiBaseUrl + "/coupon/redEnvelopeRecord";
    public static String checkContributionPwdUrl = apiBaseUrl + "/loan/checkContributionPwd";
    //充值记录
    public static String rechargeRecordUrl = apiBaseUrl + "/account/rechargeRecord";
    public static String withdrawRecordUrl = apiBaseUrl + "/account/withdrawRecord";
    public static String loansV2Url = apiBaseUrl + "/loan/loansV2";

    public static String paymentPlanUrl = apiBaseUrl + "/invest/paymentPlan";
    public static String paymentPlanOfMonthUrl = apiBaseUrl + "/invest/paymentPlanOfMonth";
    public static String globalConfigUrl = apiBaseUrl + "/global/config";
    public static String loanIndexUrl = apiBaseUrl + "/loan/index";
    public static String advertisementUrl = apiBaseUrl + "/advertisment/advertisment";
    public static String investSuccessPage = rqbBaseUrl + "/invest_success.jsp";
    /**
     * defaultScale starts at 1, meaning no scaling, while screenWidth and screenHeight start at 0.
     * Code that divides by the screen size needs them set to real values first.
     */
    public static float defaultScale = 1f;
    public static int screenWidth = 0;
    public static int screenHeight = 0;

    public static String stateCpCodeKey = "state_cp_code";
    public static int buildCode = 80739;

    /**
     * isEnabled starts true. As a non-final static, it holds one value shared by the whole process
     * until some code assigns it.
     */
    public static boolean isEnabled = true;
}
