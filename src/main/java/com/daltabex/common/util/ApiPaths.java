/*
 * Holds request paths as string constants. Each is relative, with no host and no leading slash, so
 * it only becomes an address once it is joined to a base. The class has no state or methods beyond
 * these values.
 */
package com.daltabex.common.util;

public class ApiPaths {

    public static final String homeInfo = "appHomepage/getHomeInfo";
    //累计获得红包  总
    public static final String withdrawalMoney = "controller/coupon/withdrawalMoney";
    //分享奖励
    public static final String userAward = "user/userAward";
    //累计获得红包  获得单独红包信息列表（本人）
    public static final String redEnvelopeRecord = "controller/coupon/redEnvelopeRecordNew";
    //累计获得加息券  加息券/体验金列表
    public static final String ticketRecord = "controller/ticket/ticketRecordNew";
    //累计获得红包
    public static final String addWithdrawal = "controller/coupon/addWithdrawalMoney";
    //待收金额
    public static final String freezingList = "account/getFreezingList";
    //累计已收分期明细
    public static final String fundList = "account/getFundList";
    //累计已收分期明细
    public static final String earningList = "account/getEarningList";
    //累计已收收益概况，用于我的资产待收收益统计
    public static final String earningInfo = "account/getEarningInfo";
    //会员认证奖励
    public static final String memberIncome = "controller/member/income";
    //api查询会员开户状态
    public static final String checkRegisterStatus = "controller/ump/checkRegisterStatus";
    //产品列表
    public static final String projectsList = "appLoan/getProjectsList";
    //产品详情
    public static final String loanDetail = "appLoan/getLoanDetail";
    /**
     * transferInvest and umpInvest below use the controller/ prefix, like the coupon and member
     * paths above, while the rest start straight at their folder.
     */
    public static final String couponList = "coupon/getCouponList";
    public static final String ryInvestList = "appInvest/getRyInvestList";
    public static final String transferInvest = "controller/transfer/invest";
    public static final String umpInvest = "controller/ump/invest";
    public static final String myInvestDetail = "appInvest/getMyInvestDetail";
    public static final String userCenter = "user/getUserCenter";
    /**
     * Unlike its neighbours, paymentPlanList has no folder segment, so it resolves directly under
     * whatever base it is appended to.
     */
    public static final String paymentPlanList = "getPaymentPlanList";


    /**
     * The three investment-list paths below sit in the appInvest folder, like ryInvestList and
     * myInvestDetail.
     */
    public static final String myInvestList = "appInvest/myInvestList";
    public static final String myInvestHeader = "appInvest/getMyInvestHeaderData";
    public static final String transferHeader = "appInvest/getTransferHeaderData";
}
