package com.quarinex.ftreasure.mvp.model;

/**
 * 请求接口code
 */
public interface RequestCode {
    //修改头像成功的requestcode
    int RESTART_REQUEST_ALTER_AVATAR = -8;
    //修改昵称成功的requestcode
    int RESTART_REQUEST_ALTER_NICKNAME = -4;
    //探索全部的requestcode
    int RESTART_REQUEST_EXPLOR_ALL = -1;
    //查看检查直播开关的requestcode
    int RESTART_REQUEST_CHECK_LIVE_OPEN = -15;
    //获取K线数据的requestcode
    int RESTART_REQUEST_GETKLINEDATA = -16;
    //获取商品配置的requestcode
    int RESTART_REQUEST_GETCOMMODITYCONFIG = -14;
    //获取充值优惠券的requestcode
    int RESTART_REQUEST_RECHARGE_CONPON = -13;
    //获取费用的requestcode
    int RESTART_REQUEST_GET_FEE = -12;
    //获取公告列表的requestcode
    int RESTART_REQUEST_GETANNOUNCEMENTLIST = -10;
    //获取资讯列表的requestcode
    int RESTART_REQUEST_GETNEWSLIST = -9;
    //获取banners的requestcode
    int RESTART_REQUEST_GETBANNERS = -5;
    //获取首页导航的requestcode
    int RESTART_REQUEST_GETHOMENAV = -6;
    //获取客服的requestcode
    int RESTART_REQUEST_GETCUSTOMERSERVICE = -7;
    //获取用户信息的requestcode
    int RESTART_REQUEST_GETUSERINFO = -1;
    //获取品种的requestcode
    int RESTART_REQUEST_GETCOMMODITYINFO = -2;
    //获取投资培训列表的requestcode
    int RESTART_REQUEST_GETINVESTMENTTRAININGLIST = -11;
    //取消期货的关注的requestcode
    int RESTART_REQUEST_DELWATCH = 35;
    //添加期货的关注的requestcode
    int RESTART_REQUEST_ADDWATCH = 36;
    //查询期货是否关注的requestcode
    int RESTART_REQUEST_CHECKINWATCH = 34;
    //查询期货的K线的requestcode
    int RESTART_REQUEST_FUTURESKLINE = 32;
    //查询公告、活动或品种的详情请求的requestcode
    int RESTART_REQUEST_GETADVERTISEMENT_ABOUT  = -30;
    //请求购买页面数据（卖出请求）
    int RESTART_REQUEST_SBUYPAGE = -37;
    //请求购买页面数据的requestcode
    int RESTART_REQUEST_BUYPAGE = 37;
    //查询期货的发布内容的requestcode
    int RESTART_REQUEST_FUTURESSHARE = 31;
    //分享笔记的requestcode
    int RESTART_REQUEST_SHARENOTE = 33;
    //获取公告、活动或品种详情的requestcode
    int RESTART_REQUEST_GETADVERTISEMENT = 30;
    //登录的requestcode
    int RESTART_REQUEST_LOGIN = 1;
    //投诉的requestcode
    int RESTART_REQUEST_COMPLAINT = 29;
    //获取手机验证码的requestcode
    int RESTART_REQUEST_GET_VERIFYCODE = 2;
    //首页广告图的requestcode
    int RESTART_REQUEST_HOMEADS = 28;
    //验证手机号的requestcode
    int RESTART_REQUEST_CHECKMOBILE = 3;
    //平仓弹窗的requestcode
    int RESTART_REQUEST_SCLOSEPOS = -24;
    //注册的requestcode
    int RESTART_REQUEST_REGISTER = 4;
    //全部持仓的中的请求购买的requestcode
    int RESTART_REQUEST_SORDER = -38;
    //重置密码的requestcode
    int RESTART_REQUEST_RESET_PWD = 5;
    //获取是否实名信息和实名状态的requestcode
    int RESTART_REQUEST_REALNAME_VERFIY = 6;
    //行情页面的所有持仓中的一键平仓的requestcode
    int RESTART_REQUEST_SCLOSEALLPOS = -25;
    //绑卡的requestcode
    int RESTART_REQUEST_BINDINGBANK = 7;
    //获取可用资金的requestcode
    int RESTART_REQUEST_GETAVAIL = 8;
    //行情页面的交易/持仓界面中的一键平仓
    int RESTART_REQUEST_STRADEHOME = -23;
    //钱包请求的requestcode
    int RESTART_REQUEST_WALLETRQUEST = 9;
    //期货的一键平仓的requestcode
    int RESTART_REQUEST_CLOSEALLPOS = 25;
    //校验交易密码的requestcode
    int RESTART_REQUEST_VALIDEPASSWORD = 10;
    //平仓的requestcode
    int RESTART_REQUEST_CLOSEPOS = 24;
    //获取交易首页数据的requestcode
    int RESTART_REQUEST_TRADEHOME = 23;
    //获取用户首页页面数据的requestcode
    int RESTART_REQUEST_GETUSERINDEX = 11;
    //获取文章的requestcode
    int RESTART_REQUEST_GET_ARTICLES = 15;
    //获取最新的一条文章、公告等数据的requestcode
    int RESTART_REQUEST_GETLASTNEWNOTICE = 13;
    //获取用户余额数据的requestcode
    int RESTART_REQUEST_GETUSERBALANCE = 16;
    //请求主动交易的查询
    int RESTART_REQUEST_SQUERYPROFIT = -50;
    //获取用户可关注的品种列表的requestcode
    int RESTART_REQUEST_WATCHLIST = 21;
    //设置自选合约列表的requestcode
    int RESTART_REQUEST_SETWATCHSORT = 22;
    //查询主动交易的一键平仓
    int RESTART_REQUEST_SQUERYDROPORDER = -27;
    //设置止损的requestcode
    int RESTART_REQUEST_SETSTOPPRICE = 51;
    //设置止损的requestcode
    int RESTART_REQUEST_SSETSTOPPRICE = -51;
    //请求主动交易的强制平仓
    int RESTART_REQUEST_SCLOSETRADE = -26;
    //强制平仓的requestcode
    int RESTART_REQUEST_CLOSETRADE = 26;
    //获取支付方式的requestcode
    int RESTART_REQUEST_GETPAYMETHOD = 17;
    //查询主动交易的查询订单详情
    int RESTART_REQUEST_QUERYDROPORDER = 27;
    //查询资金流动的requestcode
    int RESTART_REQUEST_QUERYMONEYFLOW = 18;
    //查询自选合约列表的requestcode
    int RESTART_REQUEST_CONTRACTDATALIST = 20;
    //查询自选列表每一项合约详情的requestcode
    int RESTART_REQUEST_CONTRACTTYPE = 19;
    //查询主动交易的止损
    int RESTART_REQUEST_QUERYPROFIT = 50;
    //查询是否已经阅读风险揭示函的requestcode
    int RESTART_REQUEST_NOTICELOG = 14;
    //获取品种最新价格的requestcode
    int RESTART_REQUEST_GETQUOTATIONLIST = -3;
    //解绑银行的requestcode
    int RESTART_REQUEST_UNBINDBANK = 12;
    //修改手机号的requestcode
    int RESTART_REQUEST_ALTER_PHONE = 46;
    //绑定邮箱的requestcode
    int RESTART_REQUEST_BIND_EMAIL = 47;
    //查询客服信息的requestcode
    int RESTART_REQUEST_CUSTOMERSERVICE = 48;
    //获取国家编码的requestcode
    int RESTART_REQUEST_GET_COUNTRY_CODE = 49;
    //获取国家币种的requestcode
    int RESTART_REQUEST_GET_COUNTRY_CURRENCY = 52;
    //获取汇率的requestcode
    int RESTART_REQUEST_EXCHANGERATE = 53;
    //查询现金账户是否审核的requestcode
    int RESTART_REQUEST_FUNDACCOUNTCONFIG = 54;
    //获取基差的requestcode
    int RESTART_REQUEST_GETEXCHANGE = 55;
    //客服跳转到登录页的requestcode
    int RESTART_REQUEST_SERVICE = 56;
    //查询邮箱是否注册的requestcode
    int RESTART_REQUEST_CHECKEMAIL = 43;
    //确认邮箱邮件的requestcode
    int RESTART_REQUEST_GET_EMAIL_VERIFYCODE = 42;
    //邮箱一键登录的requestcode
    int RESTART_REQUEST_EMAIL_LOGIN = 41;
    //邮箱注册的requestcode
    int RESTART_REQUEST_EMAIL_REGISTER = 44;
    //邮箱重置密码的requestcode
    int RESTART_REQUEST_EMAIL_RESET_PWD = 45;
    //提醒接口的requestcode
    int RESTART_REQUEST_ALERTGET = 39;
    //增加提醒接口的requestcode
    int RESTART_REQUEST_ALERTSET = 40;
    //请求购买的requestcode
    int RESTART_REQUEST_ORDER = 38;
}
