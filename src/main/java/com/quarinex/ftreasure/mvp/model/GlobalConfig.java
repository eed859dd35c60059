/*
 * Holds app-wide string constants grouped in nested interfaces: addresses of H5 pages, an event
 * name, and key strings for web, user and price-alert data. Interface fields are implicitly
 * public, static and final, and these are compile-time constant strings, so callers inline their
 * values and must be recompiled when one changes.
 */
package com.quarinex.ftreasure.mvp.model;

/**
 * 全局常量配置
 */
public interface GlobalConfig {
    // h5页面地址
    interface H5Config {
        String REGISTER = "https://h5.app-host.example/static/register/index.html";  //注册h5
        String RISK_DISCLOSURE = "https://h5.app-host.example/static/risk/index.html";  //风险揭示函
        String PROCLAMATION_URL = "https://h5.app-host.example/static/announcementdetails/index.html";  //公告h5
        String INVESTMENT_CAMP_URL = "https://h5.app-host.example/static/traindetails/index.html";  //投资学院h5
        String NEWS_DETAILS_URL = "https://h5.app-host.example/static/newsdetails/index.html";  //新闻h5
        String VIP_URL = "https://h5.app-host.example/static/viphonor/index.html ";  //会员特权h5
        String CASHCOUPONRULE_URL = "https://h5.app-host.example/static/cashcouponrule/index.html";  //现金券规则h5
        String WITHDRAW_URL = "https://h5.app-host.example/static/cashrule/index.html";  //提现规则h5
        String ABOUT_AS = "https://h5.app-host.example/static/ddintroduce/index.html ";  //关于我们h5
        /**
         * Ends at "params=", so callers append the parameter value, which has to be URL-encoded to
         * stay a valid query string.
         */
        String ALIPAY_URL = "https://h5.app-host.example/static/payEnter/index.html?params="; // 支付宝支付URL
        /**
         * Two %s slots are filled in order, invite code first and phone second, for example with
         * String.format; the part after # is a fragment that stays in the browser and is not sent
         * to the server.
         */
        String INVITATION_URL1 = "https://h5.app-host.example/invite/?code=%s&phone=%s#/shareinvitecode";  //分享二维码
        String INVITATION_URL2 = "https://h5.app-host.example/invite/?code=%s&phone=%s#/getinvitecode";  //二维码
        /**
         * Every other entry in H5Config starts with this prefix.
         */
        String BASE_URL = "https://h5.app-host.example/";  //h5基本url
    }

    interface EventConfig {
        String LOGIN_EVENT = "login_event";
    }

    // URL点击事件
    interface WebConfig {
        String WEB_TITLE = "web_title";
        String WEB_URL = "web_url";
    }

    // 用户信息
    interface UserConfig {
        String USER_INFO = "user_info";
        String RECOMMENDER = "recommender";
        String SESSION = "session";
        String TIME_STAMP = "timestamp";
        String LOGIN = "login";
        String LOGOUT = "logout";
        String LOGIN_PARAMS = "login_params";
        String LANGUAGE = "language";
    }

    // 价格提醒
    interface PriceAlert {
        String IS_PRICE_ALERT = "is_price_alert";
    }
}
