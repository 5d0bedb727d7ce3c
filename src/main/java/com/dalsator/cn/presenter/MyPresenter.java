/*
 * Turns each user action of the app (account, passengers, tickets, orders, dining, cart, chat
 * groups and more) into one HTTP call against a path appended to LocalUrlUtils.getLocalUrl().
 * Every request method follows the same steps. It collects fields into a PublicHttpParams, or onto
 * the HttpParams that wraps it together with the caller's response class. It then hands that
 * bundle, the caller's requestCode and the inherited mHttpCallback to the inherited mOkHttpEngine.
 * All methods return void and keep no state of their own, so the callback given at construction is
 * the only route by which an outcome can reach the caller. Some methods read the stored member id
 * from SPUtils instead of taking it as an argument.
 */
package com.dalsator.cn.presenter;

import android.text.TextUtils;

import com.dalsator.baseutils.LocalUrlUtils;
import com.dalsator.baseutils.SPUtils;
import com.dalsator.cn.bean.AdditionalBean;
import com.dalsator.cn.bean.GoodsNumBean;
import com.dalsator.cn.bean.GoodsOrderAddBean;
import com.dalsator.cn.util.PublicHttpParams;
import com.dalsator.myokhttp.HttpParams;
import com.dalsator.myokhttp.inter.HttpCallback;
import com.google.gson.Gson;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import okhttp3.OkHttpClient;

/**
 * Presenter whose only state is what it inherits from BasePresenter: the mOkHttpEngine used to
 * send and the mHttpCallback every method passes along. Because one callback is shared by all
 * methods, a caller that issues several requests through one instance must give each a distinct
 * requestCode to tell the results apart.
 */
public class MyPresenter extends BasePresenter {

    /**
     * The callback is handed to the superclass rather than kept here; every request method below
     * reads it back as mHttpCallback, so one listener serves all requests made through this
     * instance.
     */
    public MyPresenter(HttpCallback mHttpCallback) {
        super(mHttpCallback);
    }


    /**
     * 验证手机号码
     * @param mobile 手机号码
     * @param responseClass 返回值类
     * @param requestCode 回调监听标记
     */
    public void verifyMobile(String mobile, Class responseClass, int requestCode){
        // Only the mobile number is sent. The field is set on the PublicHttpParams before
        // wrapping, and the chain compiles only because put on PublicHttpParams returns a
        // PublicHttpParams.
        PublicHttpParams publicHttpParams = new PublicHttpParams()
                .put("mobile",mobile);
        HttpParams httpParams = new HttpParams(responseClass,publicHttpParams);
        // The base URL is fetched again on every call rather than cached, so a change to what
        // LocalUrlUtils returns affects the next request sent from any method here.
        mOkHttpEngine.post(LocalUrlUtils.getLocalUrl()+ "/app/member/verifyMobile",httpParams,requestCode,mHttpCallback);
    }


    /**
     * 获取验证码
     * @param phoneNo 手机号
     * @param responseClass 响应的实体类
     * @param requestCode 请求码
     */
    public void getPhoneVerificationCode(String phoneNo, Class responseClass, int requestCode){
        // The number goes under the key phone, not mobile as in verifyMobile and register, so the
        // two requests do not share a field name even though both carry a phone number.
        PublicHttpParams publicHttpParams = new PublicHttpParams()
                .put("phone", phoneNo);
        HttpParams httpParams = new HttpParams(responseClass, publicHttpParams);
        // One of the few requests sent with get instead of post; the other get calls here are
        // shipDetail, daily, getTicketConfig, getSts and entertainmentList.
        mOkHttpEngine.get(LocalUrlUtils.getLocalUrl() + "/app/member/getPhoneVerificationCode", httpParams, requestCode, mHttpCallback);
    }

    /**
     * 注册,(登录)
     *
     * @param mobile        手机号
     * @param password      密码
     * @param code          验证码
     * @param loginType     登录类型
     * @param responseClass 响应的实体类
     * @param requestCode   请求码
     */
    public void register(String mobile, String password,String code, int loginType, Class responseClass, int requestCode) {

        // Builds a four-field body. loginType is an int here, while registerInfo receives it as a
        // String, so callers of the two methods pass it in different forms.
        PublicHttpParams publicHttpParams = new PublicHttpParams()
                .put("mobile", mobile)
                .put("password", password)
                .put("loginType", loginType)
                .put("verifyCode", code);
        HttpParams httpParams = new HttpParams(responseClass, publicHttpParams);
        mOkHttpEngine.post(LocalUrlUtils.getLocalUrl() + "/app/member/register", httpParams, requestCode, mHttpCallback);

    }

    /**
     * 注册,(登录)2
     *
     * @param mobile        手机号
     * @param password      密码
     * @param code          验证码
     * @param loginType     登录类型
     * @param openId        三方平台唯一id
     * @param type          三方平台类型
     * @param responseClass 响应的实体类
     * @param requestCode   请求码
     */
    public void registerThird(String mobile, String password,String code, int loginType,  String openId,int type,Class responseClass, int requestCode) {

        // Same body as register plus proxyAccount and accountPlatform. These keys match the ones
        // loginThird and bindMobile send, so renaming either key means changing all three methods
        // together.
        PublicHttpParams publicHttpParams = new PublicHttpParams()
                .put("mobile", mobile)
                .put("password", password)
                .put("verifyCode", code)
                .put("loginType", loginType)
                .put("proxyAccount", openId)
                .put("accountPlatform", type);
        HttpParams httpParams = new HttpParams(responseClass, publicHttpParams);
        // Posts to the same path as register; the two calls differ only in the extra pair of
        // fields they carry.
        mOkHttpEngine.post(LocalUrlUtils.getLocalUrl() + "/app/member/register", httpParams, requestCode, mHttpCallback);

    }



    /**
     * 手机号、密码登录
     *
     * @param mobile        手机号
     * @param password      密码
     * @param loginType     登录类型
     * @param responseClass 响应的实体类
     * @param requestCode   请求码
     */
    public void login(String mobile, String password, int loginType, Class responseClass, int requestCode) {
        // Sends three fields only, with no verification code unlike register. loginType is passed
        // as the caller gives it, with no range check.
        PublicHttpParams publicHttpParams = new PublicHttpParams()
                .put("mobile", mobile)
                .put("password", password)
                .put("loginType", loginType);

        HttpParams httpParams = new HttpParams(responseClass, publicHttpParams);
        mOkHttpEngine.post(LocalUrlUtils.getLocalUrl() + "/app/member/login", httpParams, requestCode, mHttpCallback);
    }

    /**
     * 退出登录
     *
     * @param memberId 会员id
     */
    public void logout(String memberId, Class responseClass, int requestCode) {
        // Unlike updateMember and modifyPassword, the member id comes from the caller, not from
        // SPUtils, so the caller decides which id is sent.
        PublicHttpParams publicHttpParams = new PublicHttpParams()
                .put("memberId", memberId);
        HttpParams httpParams = new HttpParams(responseClass, publicHttpParams);
        mOkHttpEngine.post(LocalUrlUtils.getLocalUrl() + "/app/member/logout", httpParams, requestCode, mHttpCallback);
    }

    /**
     * 三方登录
     *
     * @param openID 三方平台唯一id
     * @param type   三方平台类型
     */
    public void loginThird(String openID, int type, Class responseClass, int requestCode) {
        // Sends only the platform type and the third-party id, with no mobile or password;
        // registerThird and bindMobile carry the same two keys together with account details.
        PublicHttpParams publicHttpParams = new PublicHttpParams()
                .put("accountPlatform", type)
                .put("proxyAccount", openID);

        HttpParams httpParams = new HttpParams(responseClass, publicHttpParams);
        mOkHttpEngine.post(LocalUrlUtils.getLocalUrl() + "/app/member/proxyAccountLogin", httpParams, requestCode, mHttpCallback);
    }


    /**
     * 同步crs会员
     *
     * @param mobile
     * @param smsCode
     * @param responseClass
     * @param requestCode
     */
    public void syncCrsUser(String mobile, String smsCode, Class responseClass, int requestCode) {
        // The smsCode argument is sent under the key verifyCode, the same key register,
        // registerThird and registerInfo use for a code.
        PublicHttpParams publicHttpParams = new PublicHttpParams()
                .put("mobile", mobile)
                .put("verifyCode", smsCode);
        HttpParams httpParams = new HttpParams(responseClass, publicHttpParams);
        mOkHttpEngine.post(LocalUrlUtils.getLocalUrl() + "/app/member/syncCrsUser", httpParams, requestCode, mHttpCallback);
    }


    /**
     * 获取国家列表
     *
     * @param responseClass
     * @param requestCode
     */
    public void getCountryList(Class responseClass, int requestCode) {
        // Both paging values are fixed string literals, page 1 with size 10000. The call asks for
        // that first page only and has no way to request any later page.
        PublicHttpParams publicHttpParams = new PublicHttpParams()
                .put("pageSize", "10000")
                .put("pageNo", "1");
        HttpParams httpParams = new HttpParams(responseClass, publicHttpParams);
        mOkHttpEngine.post(LocalUrlUtils.getLocalUrl() + "/app/ticketParam/getCountryList", httpParams, requestCode, mHttpCallback);
    }



    /**
     * 商品列表
     *
     * @param responseClass
     * @param requestCode
     */
    public void goodsListPage(int pageNo, int pageSize, Class responseClass, int requestCode) {
        // From here on most methods put their fields on the HttpParams after wrapping an empty
        // PublicHttpParams, instead of on the PublicHttpParams before wrapping as the methods
        // above do. When adding a field to an existing method, put it on the same object its
        // neighbours use, since the two are separate objects.
        PublicHttpParams publicHttpParams = new PublicHttpParams();
        HttpParams httpParams = new HttpParams(responseClass, publicHttpParams)
                .put("pageNo", pageNo)
                .put("pageSize", pageSize);
        mOkHttpEngine.post(LocalUrlUtils.getLocalUrl() + "/app/goods/list", httpParams, requestCode, mHttpCallback);
    }


    /**
     * 商品详情
     */
    public void getdetails(String goodsIds, Class responseClass, int requestCode) {
        PublicHttpParams publicHttpParams = new PublicHttpParams();
        // The goodsIds argument is sent as one string under the singular key goodsId, with no
        // splitting or joining done here.
        HttpParams httpParams = new HttpParams(responseClass, publicHttpParams)
                .put("goodsId", goodsIds);
        mOkHttpEngine.post(LocalUrlUtils.getLocalUrl() + "/app/goods/get", httpParams, requestCode, mHttpCallback);
    }


    /**
     * 更新会员信息
     */
    public void updateMember(String chineseFirstName,String chineseLastName, String englishFirstName, String englishLastName, String email,
                             String nationality, String gender, String birthday, Class responseClass, int requestCode) {
        // The member id is not an argument. It is read from SPUtils under MEMBER_ID at call time,
        // and if nothing is stored the empty default is sent, so a real id reaches the server only
        // if it was saved before this call. updateMemberInfo posts to the same path but takes the
        // id from its caller.
        PublicHttpParams publicHttpParams = new PublicHttpParams()
                .put("memberId", SPUtils.getString("MEMBER_ID", ""))
                .put("chineseFirstName", chineseFirstName)
                .put("chineseLastName", chineseLastName)
                .put("englishFirstName", englishFirstName)
                .put("englishLastName", englishLastName)
                .put("email", email)
                .put("nationality", nationality)
                .put("gender", gender)
                .put("birthday", birthday);
        HttpParams httpParams = new HttpParams(responseClass, publicHttpParams);

        mOkHttpEngine.post(LocalUrlUtils.getLocalUrl() + "/app/member/updateMember", httpParams, requestCode, mHttpCallback);
    }

    /**
     * 注册--输入信息
     *
     * @param code
     * @param phoneNo
     * @param chineseFirstName     中国名字
     * @param chineseLastName      中国姓
     * @param englishFirstName     英文名字
     * @param englishLastName      英文
     * @param email                邮箱
     * @param nationality          国籍
     * @param gender               性别
     * @param birthday             出生日期
     * @param loginType            登录类型
     */
    public void registerInfo(String code, String phoneNo, String loginType,
                             String chineseFirstName,String chineseLastName,String englishFirstName, String englishLastName,
                             String email, String nationality, String gender, String birthday,
                             Class responseClass, int requestCode) {

        // Combines the registration fields (mobile, verifyCode, loginType) with the full profile
        // and also reads MEMBER_ID from SPUtils, sending an empty string when none is stored. The
        // code argument comes before phoneNo in the signature. Both are Strings, so swapping them
        // at a call site compiles and sends each value under the other's key.
        PublicHttpParams publicHttpParams = new PublicHttpParams()
                .put("mobile", phoneNo)
                .put("verifyCode", code)
                .put("memberId", SPUtils.getString("MEMBER_ID", ""))
                .put("chineseFirstName", chineseFirstName)
                .put("chineseLastName", chineseLastName)
                .put("englishFirstName", englishFirstName)
                .put("englishLastName", englishLastName)
                .put("email", email)
                .put("nationality", nationality)
                .put("gender", gender)
                .put("birthday", birthday)
                .put("loginType", loginType);

        HttpParams httpParams = new HttpParams(responseClass, publicHttpParams);
        mOkHttpEngine.post(LocalUrlUtils.getLocalUrl() + "/app/member/fillIn", httpParams, requestCode, mHttpCallback);
    }


    /**
     * 游客列表
     */
    public void passengerList(Class responseClass, int requestCode) {
        // Fixed to page 1 with size 100 as ints, so one call requests at most that first page of
        // 100 and offers no way to ask for the next.
        PublicHttpParams publicHttpParams = new PublicHttpParams()
                .put("pageNo", 1)
                .put("pageSize", 100);
        HttpParams httpParams = new HttpParams(responseClass, publicHttpParams);
        mOkHttpEngine.post(LocalUrlUtils.getLocalUrl() + "/app/passenger/list", httpParams, requestCode, mHttpCallback);
    }


    /**
     * 游客保存
     */
    public void passengeSave(String nationality, String mobile, String email,
                             String chineseFirstName, String chineseLastName, String englishFirstName, String englishLastName,
                             String birthday, String gender, String idCardNo, String idCardIssue, String idCardPeriod,
                             String passportNo, String passportIssue, String passportPeriod,String passportIssueCountry,
                             boolean isCheck, Class responseClass, int requestCode) {

        // The boolean becomes 1 for true and 0 for false, e.g. isCheck true gives is_self 1. The
        // result is boxed to Integer before being put.
        Integer isSelf = isCheck ? 1 : 0;

        // Keys follow the parameter names with two exceptions: isCheck becomes is_self and
        // passportIssueCountry becomes passportIssuePlace. Many adjacent parameters are Strings,
        // so a caller that swaps two of them still compiles and sends the values under the wrong
        // keys.
        PublicHttpParams publicHttpParams = new PublicHttpParams()
                .put("nationality", nationality)
                .put("mobile", mobile)
                .put("email", email)
                .put("chineseFirstName", chineseFirstName)
                .put("chineseLastName", chineseLastName)
                .put("englishFirstName", englishFirstName)
                .put("englishLastName", englishLastName)
                .put("birthday", birthday)
                .put("gender", gender)

                .put("idCardNo", idCardNo)
                .put("idCardIssue", idCardIssue)
                .put("idCardPeriod", idCardPeriod)

                .put("passportNo", passportNo)
                .put("passportIssue", passportIssue)
                .put("passportPeriod", passportPeriod)

                .put("is_self", isSelf)
                .put("passportIssuePlace",passportIssueCountry);

        HttpParams httpParams = new HttpParams(responseClass, publicHttpParams);
        mOkHttpEngine.post(LocalUrlUtils.getLocalUrl() + "/app/passenger/save", httpParams, requestCode, mHttpCallback);
    }


    /**
     * 游客修改
     */
    public void passengeUpdate(String passengerId,String nationality, String mobile, String email,
                               String chineseFirstName, String chineseLastName, String englishFirstName, String englishLastName,
                               String birthday, String gender, String idCardNo, String idCardIssue, String idCardPeriod,
                               String passportNo, String passportIssue, String passportPeriod,

                               String passportIssueCountry,boolean isCheck,  Class responseClass, int requestCode) {

        // Same true-to-1, false-to-0 mapping as passengeSave.
        Integer isSelf = isCheck ? 1 : 0;

        // Same key set as passengeSave with passengerId added; the two bodies should be kept in
        // step when a passenger field is added or renamed.
        PublicHttpParams publicHttpParams = new PublicHttpParams()
                .put("nationality", nationality)
                .put("passengerId", passengerId)
                .put("mobile", mobile)
                .put("email", email)
                .put("chineseFirstName", chineseFirstName)
                .put("chineseLastName", chineseLastName)
                .put("englishFirstName", englishFirstName)
                .put("englishLastName", englishLastName)

                .put("birthday", birthday)
                .put("gender", gender)

                .put("idCardNo", idCardNo)
                .put("idCardIssue", idCardIssue)
                .put("idCardPeriod", idCardPeriod)

                .put("passportNo", passportNo)
                .put("passportIssue", passportIssue)
                .put("passportPeriod", passportPeriod)

                .put("is_self", isSelf)
                .put("passportIssuePlace",passportIssueCountry);
        HttpParams httpParams = new HttpParams(responseClass, publicHttpParams);
        mOkHttpEngine.post(LocalUrlUtils.getLocalUrl() + "/app/passenger/update", httpParams, requestCode, mHttpCallback);
    }

    /**
     * 游客修改
     */
    public void passengeUpdateItem(String passengerId, String mobile, String email,
                               String chineseFirstName, String chineseLastName, String englishFirstName, String englishLastName,

                               boolean isCheck, Class responseClass, int requestCode) {

        // Same boolean-to-1-or-0 mapping as the other passenger methods.
        Integer isSelf = isCheck ? 1 : 0;

        // A reduced body with only the id, the contact fields, the four name fields and is_self.
        // Nationality, birthday, gender and all document fields are left out entirely rather than
        // sent empty.
        PublicHttpParams publicHttpParams = new PublicHttpParams()
                .put("passengerId", passengerId)
                .put("mobile", mobile)
                .put("email", email)
                .put("chineseFirstName", chineseFirstName)
                .put("chineseLastName", chineseLastName)
                .put("englishFirstName", englishFirstName)
                .put("englishLastName", englishLastName)

                .put("is_self", isSelf);
        HttpParams httpParams = new HttpParams(responseClass, publicHttpParams);
        // Posts to the same path as passengeUpdate. The two differ only in how many fields they
        // send, so the server's handling of absent fields decides what this partial update
        // changes.
        mOkHttpEngine.post(LocalUrlUtils.getLocalUrl() + "/app/passenger/update", httpParams, requestCode, mHttpCallback);
    }




    /**
     * 餐厅列表
     *
     * @param pageNo
     * @param pageSize
     * @param responseClass
     * @param requestCode
     */
    public void restaurantList(int pageNo, int pageSize, Class responseClass, int requestCode) {
        // Paging values go out as ints here, while allOrderList, collectionList, ticketList and
        // searchList turn theirs into strings first.
        PublicHttpParams publicHttpParams = new PublicHttpParams()
                .put("pageNo", pageNo)
                .put("pageSize", pageSize);

        HttpParams httpParams = new HttpParams(responseClass, publicHttpParams);
        mOkHttpEngine.post(LocalUrlUtils.getLocalUrl() + "/app/restaurant/selectPage", httpParams, requestCode, mHttpCallback);
    }


    /**
     * 餐厅详情
     *
     * @param restaurantId
     * @param responseClass
     * @param requestCode
     */
    public void restaurantDetail(String restaurantId, Class responseClass, int requestCode) {
        // Sends one id and nothing else; the caller's responseClass is the type the result is
        // meant to be read as.
        PublicHttpParams publicHttpParams = new PublicHttpParams()
                .put("restaurantId", restaurantId);

        HttpParams httpParams = new HttpParams(responseClass, publicHttpParams);
        mOkHttpEngine.post(LocalUrlUtils.getLocalUrl() + "/app/restaurant/selectDetails", httpParams, requestCode, mHttpCallback);
    }


    /**
     * 首页获取航次折扣列表
     *
     * @param pageNo
     * @param pageSize
     * @param responseClass
     * @param requestCode
     */
    public void listDiscount(int pageNo, int pageSize, Class responseClass, int requestCode) {
        // listDiscount and listRecommend build identical int paging bodies and differ only in the
        // path they post to.
        PublicHttpParams publicHttpParams = new PublicHttpParams()
                .put("pageNo", pageNo)
                .put("pageSize", pageSize);

        HttpParams httpParams = new HttpParams(responseClass, publicHttpParams);
        mOkHttpEngine.post(LocalUrlUtils.getLocalUrl() + "/app/voyage/listDiscount", httpParams, requestCode, mHttpCallback);
    }


    /**
     * 主题推荐接口
     *
     * @param pageNo
     * @param pageSize
     * @param responseClass
     * @param requestCode
     */
    public void listRecommend(int pageNo, int pageSize, Class responseClass, int requestCode) {
        PublicHttpParams publicHttpParams = new PublicHttpParams()
                .put("pageNo", pageNo)
                .put("pageSize", pageSize);

        HttpParams httpParams = new HttpParams(responseClass, publicHttpParams);
        mOkHttpEngine.post(LocalUrlUtils.getLocalUrl() + "/app/voyage/listRecommend", httpParams, requestCode, mHttpCallback);
    }




    /**
     * 首页获取目的地列表
     *
     * @param responseClass
     * @param requestCode
     */
    public void gkList(Class responseClass, int requestCode) {
        // Adds no fields of its own, so the request carries only what new PublicHttpParams() and
        // the HttpParams wrapper hold.
        PublicHttpParams publicHttpParams = new PublicHttpParams();

        HttpParams httpParams = new HttpParams(responseClass, publicHttpParams);
        mOkHttpEngine.post(LocalUrlUtils.getLocalUrl() + "/app/destination/list", httpParams, requestCode, mHttpCallback);
    }



    /**
     * 获取船只信息
     *
     * @param responseClass
     * @param requestCode
     */
    public void shipDetail(Class responseClass, int requestCode) {
        // Sent with get and no fields, the same shape as daily below; only the path differs.
        PublicHttpParams publicHttpParams = new PublicHttpParams();
        HttpParams httpParams = new HttpParams(responseClass, publicHttpParams);
        mOkHttpEngine.get(LocalUrlUtils.getLocalUrl() + "/app/cruise/get", httpParams, requestCode, mHttpCallback);
    }


    /**
     * 最新每日动态
     *
     * @param responseClass
     * @param requestCode
     */
    public void daily(Class responseClass, int requestCode) {
        PublicHttpParams publicHttpParams = new PublicHttpParams();
        HttpParams httpParams = new HttpParams(responseClass, publicHttpParams);
        mOkHttpEngine.get(LocalUrlUtils.getLocalUrl() + "/app/daily/getDaily", httpParams, requestCode, mHttpCallback);
    }

    /**
     * 获取全部订单
     *
     * @param pageNo
     * @param pageSize
     * @param responseClass
     * @param requestCode
     */
    public void allOrderList(int pageNo, int pageSize, Class responseClass, int requestCode) {
        PublicHttpParams publicHttpParams = new PublicHttpParams();
        // The empty string prefix turns each int into a string, e.g. pageNo 2 is sent as "2".
        // tripList posts to this same path with int values instead.
        HttpParams httpParams = new HttpParams(responseClass, publicHttpParams)
                .put("pageNo", "" + pageNo)
                .put("pageSize", "" + pageSize);

        mOkHttpEngine.post(LocalUrlUtils.getLocalUrl() + "/app/order/list", httpParams, requestCode, mHttpCallback);
    }

    /**
     * 验证用户是否登录
     *
     * @param responseClass
     * @param requestCode
     */
    public void verifySign(Class responseClass, int requestCode) {
        // Adds no fields, so the request is decided entirely by its path and whatever the common
        // parameter objects carry.
        PublicHttpParams publicHttpParams = new PublicHttpParams();
        HttpParams httpParams = new HttpParams(responseClass, publicHttpParams);
        mOkHttpEngine.post(LocalUrlUtils.getLocalUrl() + "/app/member/verifySign", httpParams, requestCode, mHttpCallback);
    }


    /**
     * 获取全部收藏
     *
     * @param pageNo
     * @param pageSize
     * @param responseClass
     * @param requestCode
     */
    public void collectionList(int pageNo, int pageSize, Class responseClass, int requestCode) {
        PublicHttpParams publicHttpParams = new PublicHttpParams();
        // Same int-to-string conversion of the paging values as allOrderList.
        HttpParams httpParams = new HttpParams(responseClass, publicHttpParams)
                .put("pageNo", "" + pageNo)
                .put("pageSize", "" + pageSize);

        mOkHttpEngine.post(LocalUrlUtils.getLocalUrl() + "/app/collect/list", httpParams, requestCode, mHttpCallback);
    }


    /**
     * 获取wifi名称
     *
     * @param responseClass
     * @param requestCode
     */
    public void getWifiName(Class responseClass, int requestCode) {
        PublicHttpParams publicHttpParams = new PublicHttpParams();
        // Both dictionary values are fixed, dictCode to the literal wifi_code and dictType to the
        // int 5. This is the searchDist request with its type pinned and an extra dictCode.
        HttpParams httpParams = new HttpParams(responseClass, publicHttpParams)
                .put("dictCode", "wifi_code")
                .put("dictType", 5);

        mOkHttpEngine.post(LocalUrlUtils.getLocalUrl() + "/app/dict/list", httpParams, requestCode, mHttpCallback);
    }



    /**
     * 获取搜索分类
     *
     * @param dictType
     * @param responseClass
     * @param requestCode
     */
    public void searchDist(int dictType,Class responseClass, int requestCode) {
        PublicHttpParams publicHttpParams = new PublicHttpParams();
        // Shares the path with getWifiName but lets the caller choose dictType and sends no
        // dictCode.
        HttpParams httpParams = new HttpParams(responseClass, publicHttpParams)
                .put("dictType",dictType);

        mOkHttpEngine.post(LocalUrlUtils.getLocalUrl() + "/app/dict/list", httpParams, requestCode, mHttpCallback);
    }



    /**
     * 搜索获取航次列表
     *
     * @param pageNo
     * @param pageSize
     * @param responseClass
     * @param requestCode
     */
    public void searchList(int pageNo, int pageSize,Integer isDiscount,Integer isRecommend,String queryName,
                           ArrayList startCitys, ArrayList endCitys, ArrayList tripDays,ArrayList voyageStartDates,Class responseClass, int requestCode) {
        PublicHttpParams publicHttpParams = new PublicHttpParams();
        // Each raw ArrayList and the two Integer flags go straight into the params with no null or
        // empty check, so their encoding is whatever HttpParams does with them. The paging values
        // are converted to strings; the filters are not.
        HttpParams httpParams = new HttpParams(responseClass, publicHttpParams)
                .put("pageNo", "" + pageNo)
                .put("pageSize", "" + pageSize)
                .put("endCitys", endCitys)
                .put("tripDays", tripDays)
                .put("isDiscount", isDiscount)
                .put("isRecommend", isRecommend)
                .put("voyageStartDates", voyageStartDates)
                .put("queryName", queryName)
                .put("startCitys", startCitys);

        mOkHttpEngine.post(LocalUrlUtils.getLocalUrl() + "/app/voyage/list", httpParams, requestCode, mHttpCallback);
    }


    /**
     * 餐厅菜单
     *
     * @param pageNo
     * @param pageSize
     * @param responseClass
     * @param requestCode
     */
    public void menuList(int pageNo, int pageSize,String restaurantId, Class responseClass, int requestCode) {
        PublicHttpParams publicHttpParams = new PublicHttpParams();
        // Differs from restaurantList's body only by the added restaurantId, and posts to a
        // separate path.
        HttpParams httpParams = new HttpParams(responseClass, publicHttpParams)
                .put("pageNo", pageNo)
                .put("restaurantId",restaurantId)
                .put("pageSize", pageSize);

        mOkHttpEngine.post(LocalUrlUtils.getLocalUrl() + "/app/vegetables/selectPage", httpParams, requestCode, mHttpCallback);
    }

    /**
     * 联系人列表
     *
     * @param pageNo
     * @param pageSize
     * @param responseClass
     * @param requestCode
     */
    public void contactList(int pageNo, int pageSize,  Class responseClass, int requestCode) {
        PublicHttpParams publicHttpParams = new PublicHttpParams();
        // Plain int paging with no filter, the same body as restaurantList on the contact path.
        HttpParams httpParams = new HttpParams(responseClass, publicHttpParams)
                .put("pageNo", pageNo)
                .put("pageSize", pageSize);

        mOkHttpEngine.post(LocalUrlUtils.getLocalUrl() + "/app/contact/list", httpParams, requestCode, mHttpCallback);
    }

    /**
     * 新增联系人
     *
     * @param mobile
     * @param email
     * @param chineseName
     * @param chineseSurname
     * @param englishName
     * @param englishSurname
     * @param isCheck
     * @param responseClass
     * @param requestCode
     */
    public void addContact(String mobile, String email, String chineseName,String chineseSurname,String englishName,String englishSurname,Integer isCheck,
                           Class responseClass, int requestCode) {
        PublicHttpParams publicHttpParams = new PublicHttpParams();
        // Parameter names differ from the keys: chineseName goes to chineseFirstName,
        // chineseSurname to chineseLastName, englishName to englishFirstName, englishSurname to
        // englishLastName and isCheck to is_default. isCheck is an Integer passed through
        // unchanged, so unlike the passenger methods no boolean mapping happens and the caller
        // supplies the number itself.
        HttpParams httpParams = new HttpParams(responseClass, publicHttpParams)
                .put("mobile", mobile)
                .put("email", email)
                .put("chineseFirstName", chineseName)
                .put("chineseLastName", chineseSurname)
                .put("englishFirstName", englishName)
                .put("englishLastName", englishSurname)
                .put("is_default", isCheck);

        mOkHttpEngine.post(LocalUrlUtils.getLocalUrl() + "/app/contact/save", httpParams, requestCode, mHttpCallback);
    }


    /**
     * 更新联系人
     *
     * @param id
     * @param mobile
     * @param email
     * @param chineseName
     * @param chineseSurname
     * @param englishName
     * @param englishSurname
     * @param isCheck
     * @param responseClass
     * @param requestCode
     */
    public void updateContact(String id,String mobile, String email, String chineseName,String chineseSurname,String englishName,String englishSurname,Integer isCheck,
                           Class responseClass, int requestCode) {
        PublicHttpParams publicHttpParams = new PublicHttpParams();
        // Same parameter-to-key mapping as addContact plus the id, which is sent under the key
        // passengerId; otherwise the body matches addContact field for field.
        HttpParams httpParams = new HttpParams(responseClass, publicHttpParams)
                .put("passengerId", id)
                .put("mobile", mobile)
                .put("email", email)
                .put("chineseFirstName", chineseName)
                .put("chineseLastName", chineseSurname)
                .put("englishFirstName", englishName)
                .put("englishLastName", englishSurname)
                .put("is_default", isCheck);

        mOkHttpEngine.post(LocalUrlUtils.getLocalUrl() + "/app/contact/update", httpParams, requestCode, mHttpCallback);
    }


    /**
     * 个人中心我的船票
     *
     * @param pageNo
     * @param pageSize
     * @param responseClass
     * @param requestCode
     */
    public void ticketList(int pageNo, int pageSize, Class responseClass, int requestCode) {
        PublicHttpParams publicHttpParams = new PublicHttpParams();
        // String paging again, built the same way as allOrderList, on the ticket list path.
        HttpParams httpParams = new HttpParams(responseClass, publicHttpParams)
                .put("pageNo", "" + pageNo)
                .put("pageSize", "" + pageSize);

        mOkHttpEngine.post(LocalUrlUtils.getLocalUrl() + "/app/user/ticketList", httpParams, requestCode, mHttpCallback);
    }

    /**
     * 查询登船人、目前舱或者下船口名称
     *
     * @param voyageStartDate
     * @param documentType
     * @param documentNo
     * @param responseClass
     * @param requestCode
     */
    public void getByDocumentNo(String voyageStartDate, String documentType, String documentNo, Class responseClass, int requestCode) {
        PublicHttpParams publicHttpParams = new PublicHttpParams();
        // The three arguments are all Strings in a row, so swapping documentType and documentNo at
        // a call site still compiles. The date string is sent exactly as given, with no formatting
        // here.
        HttpParams httpParams = new HttpParams(responseClass, publicHttpParams)
                .put("voyageStartDate", voyageStartDate)
                .put("documentType", documentType)
                .put("documentNo", documentNo);

        mOkHttpEngine.post(LocalUrlUtils.getLocalUrl() + "/app/order/getByDocumentNo", httpParams, requestCode, mHttpCallback);
    }
    /**
     * 查询登船人,航程天数，目前舱或者下船口名称
     *
     * @param voyageStartDate
     * @param documentType
     * @param documentNo
     * @param responseClass
     * @param requestCode
     */
    public void getByDocumentNo2(String voyageStartDate, String documentType, String documentNo, Class responseClass, int requestCode) {
        PublicHttpParams publicHttpParams = new PublicHttpParams();
        // Identical body to getByDocumentNo with only the path changed, so keep the two bodies in
        // step when changing either.
        HttpParams httpParams = new HttpParams(responseClass, publicHttpParams)
                .put("voyageStartDate", voyageStartDate)
                .put("documentType", documentType)
                .put("documentNo", documentNo);

        mOkHttpEngine.post(LocalUrlUtils.getLocalUrl() + "/app/order/getByDocumentNo2", httpParams, requestCode, mHttpCallback);
    }

    /**
     * 根据航次id获取票务所需的国家、证件信息
     */
    public void getTicketConfig(Class responseClass, String crsVoyageId, int requestCode) {
        // The parameter order differs from every other method here: responseClass comes before
        // crsVoyageId instead of after the data arguments. The request is sent with get.
        PublicHttpParams publicHttpParams = new PublicHttpParams();
        HttpParams httpParams = new HttpParams(responseClass, publicHttpParams)
                .put("crsVoyageId",crsVoyageId);

        mOkHttpEngine.get(LocalUrlUtils.getLocalUrl() + "/app/ticketParam/getTicketConfig", httpParams, requestCode, mHttpCallback);
    }



    /**
     * 票务新增
     *
     */
    public void ticketAdd(String crsPassengerId, String chineseFirstName, String chineseLastName, String englishFirstName, String englishLastName,
                          String mobile, String nationality, String idCardNo, String idCardIssue, String idCardPeriod,
                          String gender, String birthday, String passportNo, String passportIssue, String passportPeriod,String passportIssuePlace,
                          String emergencyContactName, String emergencyMobile, String emergencyEmail, String idCardPhotoFront,
                          String idCardPhotoBack, String passportPhoto, String nucleicAcidTestReport,String healthCodeIcon,int isInfected,
                          int isSeniorCitizen, String guardianPhone,String orderSerialNumber,String email,String hongKongMacauPhoto,
                          String idcardTaiwanPhoto,String taiwanEntryPermit, int isSelf,String voyageStartDate, String hongKongNo, String hongKongIssue, String hongKongPeriod,
                          String taiwanNo, String taiwanIssue, String taiwanPeriod, String taiwanMacauPhoto,
                          String birthPhoto, String idCardRegister,String crsVoyageId,String voyageEndDate,Class responseClass, int requestCode) {

        PublicHttpParams publicHttpParams = new PublicHttpParams();
        // Most keys repeat the parameter name. The exceptions are emergencyContactName to
        // emergencyContact, isInfected to highRisk, isSeniorCitizen to guardianAccompany,
        // guardianPhone to guardianAuthorization, idcardTaiwanPhoto to taiwanPhoto and isSelf to
        // self. With so many adjacent String parameters, argument order at the call site is the
        // only thing tying values to keys, and the compiler cannot catch a swap.
        HttpParams httpParams = new HttpParams(responseClass, publicHttpParams)
                .put("crsPassengerId",crsPassengerId)
                .put("chineseFirstName",chineseFirstName)
                .put("chineseLastName",chineseLastName)
                .put("englishFirstName",englishFirstName)
                .put("englishLastName",englishLastName)

                .put("mobile",mobile)
                .put("nationality",nationality)

                .put("idCardNo",idCardNo)
                .put("idCardIssue",idCardIssue)
                .put("idCardPeriod",idCardPeriod)
                .put("gender",gender)
                .put("birthday",birthday)

                .put("passportNo",passportNo)
                .put("passportIssue",passportIssue)
                .put("passportPeriod",passportPeriod)
                .put("passportIssuePlace",passportIssuePlace)

                .put("emergencyContact",emergencyContactName)
                .put("emergencyMobile",emergencyMobile)
                .put("emergencyEmail",emergencyEmail)
                .put("idCardPhotoFront",idCardPhotoFront)
                .put("idCardPhotoBack",idCardPhotoBack)

                .put("passportPhoto",passportPhoto)
                .put("nucleicAcidTestReport", nucleicAcidTestReport)
                .put("healthCodeIcon",healthCodeIcon)
                .put("highRisk",isInfected)
                .put("guardianAccompany",isSeniorCitizen)

                .put("guardianAuthorization",guardianPhone)
                .put("orderSerialNumber", orderSerialNumber)
                .put("email",email)
                .put("hongKongMacauPhoto", hongKongMacauPhoto)
                .put("taiwanPhoto", idcardTaiwanPhoto)

                .put("taiwanEntryPermit", taiwanEntryPermit)
                .put("self",isSelf)
                .put("voyageStartDate",voyageStartDate)
                .put("hongKongNo",hongKongNo)
                .put("hongKongIssue",hongKongIssue)

                .put("hongKongPeriod",hongKongPeriod)
                .put("taiwanNo",taiwanNo)
                .put("taiwanIssue",taiwanIssue)
                .put("taiwanPeriod",taiwanPeriod)
                .put("taiwanMacauPhoto",taiwanMacauPhoto)

                .put("birthPhoto",birthPhoto)
                .put("idCardRegister",idCardRegister)
                .put("crsVoyageId", crsVoyageId)
                .put("voyageEndDate",voyageEndDate);

        // Posts to the add path; ticketUpdate sends the same keys plus ticketId to the update
        // path.
        mOkHttpEngine.post(LocalUrlUtils.getLocalUrl() + "/app/ticket/add", httpParams, requestCode, mHttpCallback);
    }



    /**
     * 票务修改
     *
     */
    public void ticketUpdate(String ticketId,String crsPassengerId, String chineseFirstName, String chineseLastName, String englishFirstName, String englishLastName,
                          String mobile, String nationality, String idCardNo, String idCardIssue, String idCardPeriod,
                          String gender, String birthday, String passportNo, String passportIssue, String passportPeriod,String passportIssuePlace,
                          String emergencyContactName, String emergencyMobile, String emergencyEmail,String idCardPhotoFront,
                          String idCardPhotoBack, String passportPhoto, String nucleicAcidTestReport, String healthCodeIcon,
                             int isInfected,int isSeniorCitizen,String guardianPhone, String orderSerialNumber,String email, String hongKongMacauPhoto,
                             String idcardTaiwanPhoto, String taiwanEntryPermit,  int isSelf,String voyageStartDate, String hongKongNo, String hongKongIssue, String hongKongPeriod,
                             String taiwanNo, String taiwanIssue, String taiwanPeriod, String taiwanMacauPhoto,
                             String birthPhoto, String idCardRegister,String crsVoyageId,String voyageEndDate,Class responseClass, int requestCode) {

        PublicHttpParams publicHttpParams = new PublicHttpParams();
        // Apart from the leading ticketId, the keys and their mapping from parameters match
        // ticketAdd exactly. A new ticket field therefore has to be added to both methods and to
        // their callers.
        HttpParams httpParams = new HttpParams(responseClass, publicHttpParams)
                .put("ticketId",ticketId)
                .put("crsPassengerId",crsPassengerId)
                .put("chineseFirstName",chineseFirstName)
                .put("chineseLastName",chineseLastName)
                .put("englishFirstName",englishFirstName)
                .put("englishLastName",englishLastName)

                .put("mobile",mobile)
                .put("nationality",nationality)

                .put("idCardNo",idCardNo)
                .put("idCardIssue",idCardIssue)
                .put("idCardPeriod",idCardPeriod)
                .put("gender",gender)
                .put("birthday",birthday)

                .put("passportNo",passportNo)
                .put("passportIssue",passportIssue)
                .put("passportPeriod",passportPeriod)
                .put("passportIssuePlace",passportIssuePlace)

                .put("emergencyContact",emergencyContactName)
                .put("emergencyMobile",emergencyMobile)
                .put("emergencyEmail",emergencyEmail)

                .put("idCardPhotoFront",idCardPhotoFront)
                .put("idCardPhotoBack",idCardPhotoBack)
                .put("passportPhoto",passportPhoto)

                .put("nucleicAcidTestReport", nucleicAcidTestReport)

                .put("healthCodeIcon",healthCodeIcon)

                .put("highRisk",isInfected)
                .put("guardianAccompany",isSeniorCitizen)
                .put("guardianAuthorization",guardianPhone)

                .put("orderSerialNumber",orderSerialNumber)

                .put("email",email)
                .put("hongKongMacauPhoto", hongKongMacauPhoto)
                .put("taiwanPhoto", idcardTaiwanPhoto)

                .put("taiwanEntryPermit", taiwanEntryPermit)
                .put("self",isSelf)
                .put("voyageStartDate",voyageStartDate)
                .put("hongKongNo",hongKongNo)
                .put("hongKongIssue",hongKongIssue)

                .put("hongKongPeriod",hongKongPeriod)
                .put("taiwanNo",taiwanNo)
                .put("taiwanIssue",taiwanIssue)
                .put("taiwanPeriod",taiwanPeriod)
                .put("taiwanMacauPhoto",taiwanMacauPhoto)

                .put("birthPhoto",birthPhoto)
                .put("idCardRegister",idCardRegister)
                .put("crsVoyageId", crsVoyageId)
                .put("voyageEndDate",voyageEndDate);

        mOkHttpEngine.post(LocalUrlUtils.getLocalUrl() + "/app/ticket/update", httpParams, requestCode, mHttpCallback);
    }


    /**
     * 获取图片上传信息
     *
     * @param responseClass
     * @param requestCode
     */
    public void getSts(Class responseClass, int requestCode){
        // Sent with get and carries no fields of its own.
        PublicHttpParams publicHttpParams = new PublicHttpParams();
        HttpParams httpParams = new HttpParams(responseClass, publicHttpParams);
        mOkHttpEngine.get(LocalUrlUtils.getLocalUrl()+ "/app/common/getSts",httpParams,requestCode,mHttpCallback);
    }


    /**
     * 订单详情
     */
    public void getOrderDetail(String orderCode,Class responseClass, int requestCode){
        PublicHttpParams publicHttpParams = new PublicHttpParams();
        // Looks the order up by the orderCode string alone; getBoardTicket sends the same key
        // together with a guest id.
        HttpParams httpParams = new HttpParams(responseClass, publicHttpParams)
                .put("orderCode", orderCode);

        mOkHttpEngine.post(LocalUrlUtils.getLocalUrl() + "/app/order/get", httpParams, requestCode, mHttpCallback);

    }


    /**
     * 全部订餐记录
     *
     * @param page
     * @param row
     * @param responseClass
     * @param requestCode
     */
    public void getAllBookingList(int page, int row,Class responseClass, int requestCode){
        PublicHttpParams publicHttpParams = new PublicHttpParams();
        // Argument names differ from the keys: row is sent as pageSize and page as pageNo.
        // getBookingList sends this same body plus a status field.
        HttpParams httpParams = new HttpParams(responseClass, publicHttpParams)
                .put("pageSize",row)
                .put("pageNo",page);

        mOkHttpEngine.post(LocalUrlUtils.getLocalUrl() + "/app/restaurantOrder/selectPage", httpParams, requestCode, mHttpCallback);

    }


    /**
     * 已订餐记录
     *
     * @param page
     * @param row
     * @param responseClass
     * @param requestCode
     */
    public void getBookingList(int page, int row,Class responseClass, int requestCode){
        PublicHttpParams publicHttpParams = new PublicHttpParams();
        // The fixed status value 1 is the only thing separating this request from
        // getAllBookingList's, which leaves status out.
        HttpParams httpParams = new HttpParams(responseClass, publicHttpParams)
                .put("pageSize",row)
                .put("status",1)
                .put("pageNo",page);

        mOkHttpEngine.post(LocalUrlUtils.getLocalUrl() + "/app/restaurantOrder/selectPage", httpParams, requestCode, mHttpCallback);

    }

    /**
     * 获取会员信息
     *
     * @param responseClass
     * @param requestCode
     */
    public void getMemberInfo(Class responseClass, int requestCode){
        // No fields are added, so no member id is named in the body, unlike updateMember and
        // modifyPassword, which send MEMBER_ID.
        PublicHttpParams publicHttpParams = new PublicHttpParams();
        HttpParams httpParams = new HttpParams(responseClass, publicHttpParams);
        mOkHttpEngine.post(LocalUrlUtils.getLocalUrl() + "/app/member/getMemberInfo", httpParams, requestCode, mHttpCallback);

    }



    /**
     * 修改会员信息
     *
     * @param memberId
     * @param chineseFirstName
     * @param chineseLastName
     * @param englishFirstName
     * @param englishLastName
     * @param email
     * @param nationality
     * @param gender
     * @param birthday
     * @param responseClass
     * @param requestCode
     */
    public void updateMemberInfo(String memberId, String chineseFirstName, String chineseLastName, String englishFirstName,
                                 String englishLastName, String email, String nationality, String gender, String birthday,
                                 Class responseClass, int requestCode){
        PublicHttpParams publicHttpParams = new PublicHttpParams();
        // Same path and keys as updateMember. Here the member id comes from the argument instead
        // of SPUtils, and the fields are put on HttpParams rather than on PublicHttpParams.
        HttpParams httpParams = new HttpParams(responseClass, publicHttpParams)
                .put("memberId",memberId)
                .put("chineseFirstName",chineseFirstName)
                .put("chineseLastName",chineseLastName)
                .put("englishFirstName",englishFirstName)
                .put("englishLastName",englishLastName)
                .put("email",email)
                .put("nationality",nationality)
                .put("gender",gender)
                .put("birthday",birthday);

        mOkHttpEngine.post(LocalUrlUtils.getLocalUrl() + "/app/member/updateMember", httpParams, requestCode, mHttpCallback);

    }

    /**
     * 修改密码
     * @param responseClass
     * @param requestCode
     */
    public void modifyPassword(String oldPwd,String newPwd,Class responseClass, int requestCode){
        PublicHttpParams publicHttpParams = new PublicHttpParams();
        // memberId is read from SPUtils at call time with an empty default. The new password goes
        // under password and the old one under passwordOld, in the reverse of the argument order
        // (oldPwd, newPwd), so callers must pass the old one first.
        HttpParams httpParams = new HttpParams(responseClass, publicHttpParams)
                .put("memberId", SPUtils.getString("MEMBER_ID", ""))
                .put("password",newPwd)
                .put("passwordOld",oldPwd);
        mOkHttpEngine.post(LocalUrlUtils.getLocalUrl() + "/app/member/modifyPassword", httpParams, requestCode, mHttpCallback);

    }


    /**
     * 更新订餐状态
     *
     * @param tagId
     * @param responseClass
     * @param requestCode
     */
    public void updateStatus(String tagId,Class responseClass, int requestCode){
        PublicHttpParams publicHttpParams = new PublicHttpParams();
        // The tagId argument is sent as restOrderId. No status value is included, so the request
        // names only which dining order it concerns.
        HttpParams httpParams = new HttpParams(responseClass, publicHttpParams)
                .put("restOrderId",tagId);

        mOkHttpEngine.post(LocalUrlUtils.getLocalUrl() + "/app/restaurantOrder/updateStatus", httpParams, requestCode, mHttpCallback);

    }

    /**
     * 订餐
     *
     * 航次id
     * @param crsVoyageId
     * 餐厅id
     * @param restaurantId
     * 用餐人数
     * @param num
     * 舱室号
     * @param cabinNum
     * 用餐时间
     * @param orderTime
     */
    public void book(String crsVoyageId,String restaurantId,String num,String cabinNum,String orderTime,Class responseClass, int requestCode){
        PublicHttpParams publicHttpParams = new PublicHttpParams();
        // All five values are strings, including the diner count num, which is passed through
        // without parsing; add in the cart section sends its num as an int instead.
        HttpParams httpParams = new HttpParams(responseClass, publicHttpParams)
                .put("crsVoyageId",crsVoyageId)
                .put("restaurantId",restaurantId)
                .put("num",num)
                .put("cabinNum",cabinNum)
                .put("orderTime",orderTime);

        mOkHttpEngine.post(LocalUrlUtils.getLocalUrl() + "/app/restaurantOrder/add", httpParams, requestCode, mHttpCallback);

    }

    /**
     * 获取用户登船牌
     *
     * 订单号
     * @param orderCode
     * 游客id
     * @param guestId
     */
    public void getBoardTicket(String orderCode,String guestId,Class responseClass, int requestCode){
        PublicHttpParams publicHttpParams = new PublicHttpParams();
        // Sends orderCode together with a single guestId; each call carries exactly one guest id.
        HttpParams httpParams = new HttpParams(responseClass, publicHttpParams)
                .put("orderCode",orderCode)
                .put("guestId",guestId);

        mOkHttpEngine.post(LocalUrlUtils.getLocalUrl() + "/app/order/getBoardTicket", httpParams, requestCode, mHttpCallback);
    }

    /**
     * 绑定手机号码
     *
     *
     * @param proxyAccount
     * @param accountPlatform
     * @param password
     * @param mobile
     * @param responseClass
     * @param requestCode
     */
    public void bindMobile(String proxyAccount,int accountPlatform,String password,String mobile,Class responseClass, int requestCode){
        PublicHttpParams publicHttpParams = new PublicHttpParams();
        // Uses the same proxyAccount and accountPlatform keys as loginThird and registerThird,
        // together with a password and the mobile to attach.
        HttpParams httpParams = new HttpParams(responseClass, publicHttpParams)
                .put("proxyAccount",proxyAccount)
                .put("accountPlatform",accountPlatform)
                .put("password",password)
                .put("mobile",mobile);

        mOkHttpEngine.post(LocalUrlUtils.getLocalUrl() + "/app/member/bindMobile", httpParams, requestCode, mHttpCallback);
    }

    /**
     * 更新用户头像
     *
     * 头像地址
     * @param icon
     */
    public void uploadHead(String icon,Class responseClass, int requestCode){
        PublicHttpParams publicHttpParams = new PublicHttpParams();
        // The icon is sent as a string value and no file content travels with this request, unlike
        // uploadImage, which sends a File.
        HttpParams httpParams = new HttpParams(responseClass, publicHttpParams)
                .put("icon",icon);

        mOkHttpEngine.post(LocalUrlUtils.getLocalUrl() + "/app/member/updateIcon", httpParams, requestCode, mHttpCallback);
    }

    /**
     * 获取轮播图
     */
    public void bannerList(String showType,Class responseClass, int requestCode){
        PublicHttpParams publicHttpParams = new PublicHttpParams();
        // showType is passed straight through as a string, with no default or check.
        HttpParams httpParams = new HttpParams(responseClass, publicHttpParams)
                .put("showType",showType);

        mOkHttpEngine.post(LocalUrlUtils.getLocalUrl() + "/app/banner/list", httpParams, requestCode, mHttpCallback);
    }

    /**
     * 根据网络环境切换
     */
    public void refreshTokenByNetChange(Class responseClass, int requestCode){
        PublicHttpParams publicHttpParams = new PublicHttpParams();
        HttpParams httpParams = new HttpParams(responseClass, publicHttpParams);
        // Carries no fields of its own; only the path distinguishes it from the other empty
        // requests such as verifySign.
        mOkHttpEngine.post(LocalUrlUtils.getLocalUrl() + "/app/member/switchEnvironment", httpParams, requestCode, mHttpCallback);

    }

    /**
     * 上传图片
     * @param file
     * @param responseClass
     * @param requestCode
     */
    public void uploadImage(File file, Class responseClass, int requestCode) {
        PublicHttpParams publicHttpParams = new PublicHttpParams();
        HttpParams httpParams = new HttpParams(responseClass, publicHttpParams);
        // Uses postFile, the only call here that sends a File. The string argument is built from
        // System.currentTimeMillis() at call time, so two uploads started in the same millisecond
        // get the same string. A new OkHttpClient is built for each upload and passed in, instead
        // of one instance being reused across calls.
        mOkHttpEngine.postFile(LocalUrlUtils.getLocalUrl() + "/app/common/upload",
                httpParams, System.currentTimeMillis() + "", file, requestCode, mHttpCallback, new OkHttpClient());

    }

    /**
     * 获得文娱活动类型名称
     */
    public void getEntertainmentgetTypeName(Class responseClass,int requestCode) {
        PublicHttpParams publicHttpParams = new PublicHttpParams();
        HttpParams httpParams = new HttpParams(responseClass, publicHttpParams);
        // getEntertainmentgetTypeName, getEntertainmentlist and getEntertainmentDetail all use
        // post. The same getType path is also requested with get by entertainmentList further
        // down.
        mOkHttpEngine.post(LocalUrlUtils.getLocalUrl() + "/app/entertainment/getTypeName", httpParams, requestCode, mHttpCallback);
    }



    /**
     * 获得文娱活动分类
     */
    public void getEntertainmentlist(Class responseClass,int requestCode) {
        PublicHttpParams publicHttpParams = new PublicHttpParams();
        HttpParams httpParams = new HttpParams(responseClass, publicHttpParams);
        mOkHttpEngine.post(LocalUrlUtils.getLocalUrl() + "/app/entertainment/getType", httpParams, requestCode, mHttpCallback);
    }

    /**
     * 获得文娱活动明细
     */
    public void getEntertainmentDetail(String typeName,Class responseClass,int requestCode) {
        PublicHttpParams publicHttpParams = new PublicHttpParams();
        // typeName is the only filter; it is sent under its own name with no emptiness check.
        HttpParams httpParams = new HttpParams(responseClass, publicHttpParams)
                .put("typeName",typeName);
        mOkHttpEngine.post(LocalUrlUtils.getLocalUrl() + "/app/entertainment/list", httpParams, requestCode, mHttpCallback);
    }

    /**
     * 岸上活动列表
     */
    public void getEventList(int pageNo, int pageSize, Class responseClass, int requestCode) {
        PublicHttpParams publicHttpParams = new PublicHttpParams();
        // Plain int paging on the event list path, the same shape as contactList.
        HttpParams httpParams = new HttpParams(responseClass, publicHttpParams)
                .put("pageNo", pageNo)
                .put("pageSize",pageSize);
        mOkHttpEngine.post(LocalUrlUtils.getLocalUrl() + "/app/event/list", httpParams, requestCode, mHttpCallback);
    }


    /**
     *岸上活动详情
     */
    public void eventDetail(String cruiseEventId, Class responseClass, int requestCode) {
        PublicHttpParams publicHttpParams = new PublicHttpParams();
        // The cruiseEventId argument is sent under the shorter key eventId.
        HttpParams httpParams = new HttpParams(responseClass, publicHttpParams)
                .put("eventId",cruiseEventId);

        mOkHttpEngine.post(LocalUrlUtils.getLocalUrl() + "/app/event/get", httpParams, requestCode, mHttpCallback);
    }

    /**
     * 获取默认汇率
     * @param responseClass
     * @param requestCode
     */
    public void selectDefault(Class responseClass, int requestCode) {
        PublicHttpParams publicHttpParams = new PublicHttpParams();
        HttpParams httpParams = new HttpParams(responseClass, publicHttpParams);
        // A post with no fields. selectPage and getwifiselectPage below have the same shape, and
        // selectPage sends no paging values either.
        mOkHttpEngine.post(LocalUrlUtils.getLocalUrl() + "/app/rate/selectDefault", httpParams, requestCode, mHttpCallback);
    }

    /**
     * 汇率列表
     * @param responseClass
     * @param requestCode
     */
    public void selectPage(Class responseClass, int requestCode) {
        PublicHttpParams publicHttpParams = new PublicHttpParams();
        HttpParams httpParams = new HttpParams(responseClass, publicHttpParams);
        mOkHttpEngine.post(LocalUrlUtils.getLocalUrl() + "/app/rate/list", httpParams, requestCode, mHttpCallback);
    }

    /**
     * wifi列表
     * @param responseClass
     * @param requestCode
     */
    public void getwifiselectPage(Class responseClass, int requestCode) {
        PublicHttpParams publicHttpParams = new PublicHttpParams();
        HttpParams httpParams = new HttpParams(responseClass, publicHttpParams);
        // Another request with no fields of its own, distinguished only by its path.
        mOkHttpEngine.post(LocalUrlUtils.getLocalUrl() + "/app/wifi/list", httpParams, requestCode, mHttpCallback);
    }


    /**
     * 商品分页列表
     *
     * @param responseClass
     * @param requestCode
     */
    public void goodsselectPage(int pageNo,int pageSize, Class responseClass, int requestCode) {
        PublicHttpParams publicHttpParams = new PublicHttpParams();
        // Sends the same body to the same path as goodsListPage; goodsSearchPage adds goodsName to
        // it.
        HttpParams httpParams = new HttpParams(responseClass, publicHttpParams)
                .put("pageNo",pageNo)
                .put("pageSize",pageSize);
        mOkHttpEngine.post(LocalUrlUtils.getLocalUrl() + "/app/goods/list", httpParams, requestCode, mHttpCallback);
    }

    /**
     * 按名称搜索商品
     *
     * @param responseClass
     * @param requestCode
     */
    public void goodsSearchPage(int pageNo, int pageSize,String goodsName, Class responseClass, int requestCode) {
        PublicHttpParams publicHttpParams = new PublicHttpParams();
        // goodsName is added with no emptiness check, unlike the optional name in imFriendList, so
        // an empty string is still put.
        HttpParams httpParams = new HttpParams(responseClass, publicHttpParams)
                .put("pageNo",pageNo)
                .put("pageSize",pageSize)
                .put("goodsName",goodsName);
        mOkHttpEngine.post(LocalUrlUtils.getLocalUrl() + "/app/goods/list", httpParams, requestCode, mHttpCallback);
    }

    /**
     * 获取产品列表
     *
     * 航次id
     * @param crsVoyageId
     */
    public void productList(String crsVoyageId,Class responseClass, int requestCode){
        PublicHttpParams publicHttpParams = new PublicHttpParams();
        // The voyage id is the only field, the same key tripDetail and book send.
        HttpParams httpParams = new HttpParams(responseClass, publicHttpParams)
                .put("crsVoyageId",crsVoyageId);

        mOkHttpEngine.post(LocalUrlUtils.getLocalUrl() + "/app/product/list", httpParams, requestCode, mHttpCallback);
    }

    /**
     *添加附购品
     *
     * 订单号
     * @param orderCode
     * 附购集合
     * @param optionalProductAttachments
     */
    public void createAdditional(String orderCode,List<AdditionalBean> optionalProductAttachments, Class responseClass, int requestCode){
        PublicHttpParams publicHttpParams = new PublicHttpParams();
       // The attachment list is not put as a list. Gson turns it into one JSON text stored under
       // orderData, e.g. an empty list becomes "[]" and a null list the text "null". The shape of
       // that text follows the field names of AdditionalBean, so renaming a field there changes
       // what is sent.
       HttpParams httpParams = new HttpParams(responseClass, publicHttpParams)
                .put("orderCode", orderCode)
                .put("orderData", new Gson().toJson(optionalProductAttachments));

        mOkHttpEngine.post(LocalUrlUtils.getLocalUrl() +  "/app/order/createAdditional", httpParams, requestCode, mHttpCallback);
    }

    /**
     * 已预订行程
     */
    public void tripList(int pageNo,int pageSize, Class responseClass, int requestCode) {
        PublicHttpParams publicHttpParams = new PublicHttpParams();
        // Same path as allOrderList, but the paging values stay ints here rather than being turned
        // into strings.
        HttpParams httpParams = new HttpParams(responseClass, publicHttpParams)
                .put("pageNo",pageNo)
                .put("pageSize",pageSize);
        mOkHttpEngine.post(LocalUrlUtils.getLocalUrl() + "/app/order/list", httpParams, requestCode, mHttpCallback);
    }

    /**
     * 行程详情
     *
     * @param crsVoyageId
     * @param responseClass
     * @param requestCode
     */
    public void tripDetail(String crsVoyageId, Class responseClass, int requestCode) {
        PublicHttpParams publicHttpParams = new PublicHttpParams();
        // Sends only crsVoyageId to the voyage trip path, the same key productList uses.
        HttpParams httpParams = new HttpParams(responseClass, publicHttpParams)
                .put("crsVoyageId",crsVoyageId);
        mOkHttpEngine.post(LocalUrlUtils.getLocalUrl() + "/app/voyage/getTrip", httpParams, requestCode, mHttpCallback);
    }

    /**
     * 获得文娱活动分类
     */
    public void entertainmentList(Class responseClass,int requestCode) {
        PublicHttpParams publicHttpParams = new PublicHttpParams();
        HttpParams httpParams = new HttpParams(responseClass, publicHttpParams);
        // Same getType path as getEntertainmentlist, but requested with get instead of post.
        mOkHttpEngine.get(LocalUrlUtils.getLocalUrl() + "/app/entertainment/getType", httpParams, requestCode, mHttpCallback);
    }


    /**
     * 获取消息数量
     */
    public void messageCount(Class responseClass,int requestCode) {
        PublicHttpParams publicHttpParams = new PublicHttpParams();
        HttpParams httpParams = new HttpParams(responseClass, publicHttpParams);
        // No fields are added, the same empty shape as getCount in the cart section.
        mOkHttpEngine.post(LocalUrlUtils.getLocalUrl() + "/app/message/getCount", httpParams, requestCode, mHttpCallback);
    }

    /**
     * 消息列表
     */
    public void messageList(String msgType,int pageNo,int pageSize,Class responseClass,int requestCode) {
        PublicHttpParams publicHttpParams = new PublicHttpParams();
        // msgType is a String put with no emptiness check, unlike the optional values that
        // imFriendList and imUpdateGroup guard with TextUtils.isEmpty.
        HttpParams httpParams = new HttpParams(responseClass, publicHttpParams)
                .put("msgType",msgType)
                .put("pageNo",pageNo)
                .put("pageSize",pageSize);
        mOkHttpEngine.post(LocalUrlUtils.getLocalUrl() + "/app/message/list", httpParams, requestCode, mHttpCallback);
    }

    /**
     * 搜索好友
     */
    public void imSearchFriend(String phone,Class responseClass,int requestCode) {
        PublicHttpParams publicHttpParams = new PublicHttpParams();
        // The search text goes under phone, the same key getPhoneVerificationCode uses.
        HttpParams httpParams = new HttpParams(responseClass, publicHttpParams)
                .put("phone",phone);
        mOkHttpEngine.post(LocalUrlUtils.getLocalUrl() + "/app/chat/selectFriend", httpParams, requestCode, mHttpCallback);
    }

    /**
     * 添加好友
     */
    public void imAddFriend(String userId,Class responseClass,int requestCode) {
        PublicHttpParams publicHttpParams = new PublicHttpParams();
        // userId is sent as friendId, the same key imSearchUserInfo uses for a member id.
        HttpParams httpParams = new HttpParams(responseClass, publicHttpParams)
                .put("friendId",userId);
        mOkHttpEngine.post(LocalUrlUtils.getLocalUrl() + "/app/chat/addFriend", httpParams, requestCode, mHttpCallback);
    }

    /**
     * 处理加好友请求（通过或拒绝）
     */
    public void imUpdateFriendStatus(int type,String friendshipId,Class responseClass,int requestCode) {
        PublicHttpParams publicHttpParams = new PublicHttpParams();
        // The int type argument becomes status, with no range check here; friendshipId names the
        // request being answered.
        HttpParams httpParams = new HttpParams(responseClass, publicHttpParams)
                .put("status",type)
                .put("friendshipId",friendshipId);
        mOkHttpEngine.post(LocalUrlUtils.getLocalUrl() + "/app/chat/updateFriendStatus", httpParams, requestCode, mHttpCallback);
    }

    /**
     * 注册即时IM
     */
    public void imRegister(Class responseClass,int requestCode) {
        PublicHttpParams publicHttpParams = new PublicHttpParams();
        HttpParams httpParams = new HttpParams(responseClass, publicHttpParams);
        // Carries no fields of its own; the chat path alone defines the request.
        mOkHttpEngine.post(LocalUrlUtils.getLocalUrl() + "/app/chat/register", httpParams, requestCode, mHttpCallback);
    }

    /**
     * IM:用户列表、加好有申请列表
     *
     * @param status 列表类型
     * @param name   搜索名称，为空时不传
     * @param responseClass 返回数据Bean
     * @param requestCode 请求code
     */
    public void imFriendList(int status,String name, Class responseClass, int requestCode) {
        PublicHttpParams publicHttpParams = new PublicHttpParams();
        // status is always sent. name is added only when TextUtils.isEmpty reports it is neither
        // null nor of length zero, so a name of a single space is still sent.
        HttpParams httpParams = new HttpParams(responseClass, publicHttpParams).put("status", status);
        if (!TextUtils.isEmpty(name)) {
            // The return value of put is dropped here, so this works only if put adds the field to
            // httpParams itself rather than returning a new object.
            httpParams.put("name", name);
        }
        mOkHttpEngine.post(LocalUrlUtils.getLocalUrl() + "/app/chat/selectFriendList", httpParams, requestCode, mHttpCallback);
    }

    /**
     * IM：删除好友
     * @param friendshipId 关键id（群、用户 两种拼接）
     * @param responseClass 返回数据Bean
     * @param requestCode 请求code
     */
    public void imDeleteFriend(String friendshipId, Class responseClass, int requestCode) {
        PublicHttpParams publicHttpParams = new PublicHttpParams();
        // The friendshipId string is sent unchanged; nothing here inspects or splits its parts.
        HttpParams httpParams = new HttpParams(responseClass, publicHttpParams)
                .put("friendshipId",friendshipId);
        mOkHttpEngine.post(LocalUrlUtils.getLocalUrl() + "/app/chat/delFriend", httpParams, requestCode, mHttpCallback);
    }


    /**
     * 购物车列表
     *
     *
     * @param responseClass
     * @param requestCode
     */
    public void shopCartselectPage( Class responseClass, int requestCode) {
        PublicHttpParams publicHttpParams = new PublicHttpParams();
        HttpParams httpParams = new HttpParams(responseClass, publicHttpParams);
        // No fields are added; the cart list request is defined by its path alone.
        mOkHttpEngine.post(LocalUrlUtils.getLocalUrl() + "/app/shopCart/list", httpParams, requestCode, mHttpCallback);
    }

    /**
     * 新增购物车
     *
     *
     * @param cabinNum
     * @param goodsId
     * @param num
     * @param responseClass
     * @param requestCode
     */
    public void add(String cabinNum,String goodsId,int num,String crsVoyageId, Class responseClass, int requestCode) {
        PublicHttpParams publicHttpParams = new PublicHttpParams();
        // cabinNum and crsVoyageId go with every cart addition, and num is an int, while book
        // sends its count as a string.
        HttpParams httpParams = new HttpParams(responseClass, publicHttpParams)
                .put("cabinNum",cabinNum)
                .put("goodsId",goodsId)
                .put("num",num)
                .put("crsVoyageId",crsVoyageId);
        mOkHttpEngine.post(LocalUrlUtils.getLocalUrl() + "/app/shopCart/add", httpParams, requestCode, mHttpCallback);
    }

    /**
     * 删除购物车
     *
     *
     * @param cartIds
     * @param responseClass
     * @param requestCode
     */
    public void delete(List<String> cartIds, Class responseClass, int requestCode) {
        PublicHttpParams publicHttpParams = new PublicHttpParams();
        // The id list is put as a List object, not turned into JSON text as in createAdditional,
        // so its encoding is whatever HttpParams does with a list.
        HttpParams httpParams = new HttpParams(responseClass, publicHttpParams)
                .put("cartIds",cartIds);
        mOkHttpEngine.post(LocalUrlUtils.getLocalUrl() + "/app/shopCart/delete", httpParams, requestCode, mHttpCallback);
    }


    /**
     * 更新数量
     *
     *
     * @param shopCart
     * @param responseClass
     * @param requestCode
     */
    public void upadteNum(List<GoodsNumBean> shopCart,Class responseClass, int requestCode) {
        PublicHttpParams publicHttpParams = new PublicHttpParams();
        // The GoodsNumBean list is put as an object in the same way as delete. The path segment
        // upadteNum must stay exactly as written to reach the same endpoint.
        HttpParams httpParams = new HttpParams(responseClass, publicHttpParams)
                .put("shopCart",shopCart);
        mOkHttpEngine.post(LocalUrlUtils.getLocalUrl() + "/app/shopCart/upadteNum", httpParams, requestCode, mHttpCallback);
    }

    /**
     * 获取购物车数量
     *
     *
     * @param responseClass
     * @param requestCode
     */
    public void getCount(Class responseClass, int requestCode) {
        PublicHttpParams publicHttpParams = new PublicHttpParams();
        HttpParams httpParams = new HttpParams(responseClass, publicHttpParams);
        // No fields of its own; only the path separates it from shopCartselectPage.
        mOkHttpEngine.post(LocalUrlUtils.getLocalUrl() + "/app/shopCart/getCount", httpParams, requestCode, mHttpCallback);
    }


    /**
     * 创建群聊
     *
     *
     * @param memberIds
     * @param responseClass
     * @param requestCode
     */
    public void inCreateGroup(List<String> memberIds, Class responseClass, int requestCode) {
        PublicHttpParams publicHttpParams = new PublicHttpParams();
        // The member id list is put as a List object, the same way imAddUserToGroup and
        // imDeleteUserFromGroup send theirs.
        HttpParams httpParams = new HttpParams(responseClass, publicHttpParams)
                .put("memberIds",memberIds);
        mOkHttpEngine.post(LocalUrlUtils.getLocalUrl() + "/app/chat/addGroup", httpParams, requestCode, mHttpCallback);
    }

    /**
     * 获取群成员信息
     */
    public void imGroupDetail(String groupId,Class responseClass,int requestCode) {
        PublicHttpParams publicHttpParams = new PublicHttpParams();
        // groupId is the only field, the same one-key body as imQuitGroup and imDismissGroup.
        HttpParams httpParams = new HttpParams(responseClass, publicHttpParams)
                .put("groupId",groupId);
        mOkHttpEngine.post(LocalUrlUtils.getLocalUrl() + "/app/chat/selectGroupDetails", httpParams, requestCode, mHttpCallback);
    }


    /**
     * IM：群内增人
     *
     */
    public void imAddUserToGroup(String groupId, List<String> memberIds, Class responseClass, int requestCode) {
        PublicHttpParams publicHttpParams = new PublicHttpParams();
        // imAddUserToGroup and imDeleteUserFromGroup send the identical groupId plus memberIds
        // body; only the path tells them apart.
        HttpParams httpParams = new HttpParams(responseClass, publicHttpParams)
                .put("groupId", groupId)
                .put("memberIds", memberIds);
        mOkHttpEngine.post(LocalUrlUtils.getLocalUrl() + "/app/chat/addUserToGroup", httpParams, requestCode, mHttpCallback);
    }

    /**
     * IM：群内减人
     *
     */
    public void imDeleteUserFromGroup(String groupId, List<String> memberIds, Class responseClass, int requestCode) {
        PublicHttpParams publicHttpParams = new PublicHttpParams();
        HttpParams httpParams = new HttpParams(responseClass, publicHttpParams)
                .put("groupId", groupId)
                .put("memberIds", memberIds);
        mOkHttpEngine.post(LocalUrlUtils.getLocalUrl() + "/app/chat/delUserToGroup", httpParams, requestCode, mHttpCallback);
    }

    /**
     * IM：群修改群头像和群名称
     *
     * @param groupId 群id
     * @param groupName 群名称
     * @param groupPic 群头像
     * @param responseClass 返回bean
     * @param requestCode 请求code
     */
    public void imUpdateGroup(String groupId, String groupName, String groupPic, Class responseClass, int requestCode) {
        PublicHttpParams publicHttpParams = new PublicHttpParams();
        // groupId is always sent; the other two fields are optional.
        HttpParams httpParams = new HttpParams(responseClass, publicHttpParams)
                .put("groupId", groupId);
        // An empty or null name is left out rather than sent. The method can therefore change just
        // the picture, just the name, or both, and with both empty it sends only groupId.
        if (!TextUtils.isEmpty(groupName)) {
            httpParams.put("groupName", groupName);
        }
        if (!TextUtils.isEmpty(groupPic)) {
            httpParams.put("groupPic", groupPic);
        }
        mOkHttpEngine.post(LocalUrlUtils.getLocalUrl() + "/app/chat/updateGroup", httpParams, requestCode, mHttpCallback);
    }

    /**
     * IM：退出群聊
     *
     * @param groupId 群id
     * @param responseClass 返回bean
     * @param requestCode 请求code
     */
    public void imQuitGroup(String groupId, Class responseClass, int requestCode) {
        PublicHttpParams publicHttpParams = new PublicHttpParams();
        // imQuitGroup, imDismissGroup and scanAddGroup all send the same one-field body, so the
        // path alone decides which group action is requested.
        HttpParams httpParams = new HttpParams(responseClass, publicHttpParams)
                .put("groupId", groupId);
        mOkHttpEngine.post(LocalUrlUtils.getLocalUrl() + "/app/chat/quitGroup", httpParams, requestCode, mHttpCallback);
    }


    /**
     * IM：解散群聊
     *
     * @param groupId 群id
     * @param responseClass 返回bean
     * @param requestCode 请求code
     */
    public void imDismissGroup(String groupId, Class responseClass, int requestCode) {
        PublicHttpParams publicHttpParams = new PublicHttpParams();
        HttpParams httpParams = new HttpParams(responseClass, publicHttpParams)
                .put("groupId", groupId);
        mOkHttpEngine.post(LocalUrlUtils.getLocalUrl() + "/app/chat/dismissGroup", httpParams, requestCode, mHttpCallback);
    }

    /**
     * IM：二维码识别加群
     *
     * @param groupId 群id
     * @param responseClass 返回bean
     * @param requestCode 请求code
     */
    public void scanAddGroup(String groupId, Class responseClass, int requestCode) {
        PublicHttpParams publicHttpParams = new PublicHttpParams();
        HttpParams httpParams = new HttpParams(responseClass, publicHttpParams)
                .put("groupId", groupId);
        mOkHttpEngine.post(LocalUrlUtils.getLocalUrl() + "/app/chat/scanAddGroup", httpParams, requestCode, mHttpCallback);
    }


    /**
     * IM：根据用户id获取用户信息
     *
     * @param memberId 好友id
     * @param responseClass 返回bean
     * @param requestCode 请求code
     */
    public void imSearchUserInfo(String memberId, Class responseClass, int requestCode) {

        PublicHttpParams publicHttpParams = new PublicHttpParams();
        // memberId is sent under friendId, matching the key imAddFriend uses.
        HttpParams httpParams = new HttpParams(responseClass, publicHttpParams)
                .put("friendId", memberId);
        mOkHttpEngine.post(LocalUrlUtils.getLocalUrl() + "/app/chat/selectFriendDetails", httpParams, requestCode, mHttpCallback);
    }


    /**
     * 下单
     *
     *
     * @param goods
     * @param responseClass
     * @param requestCode
     */
    public void goodsOrderAdd(List<GoodsOrderAddBean> goods, Class responseClass, int requestCode) {
        PublicHttpParams publicHttpParams = new PublicHttpParams();
        // The order lines are put as a List of GoodsOrderAddBean objects, not turned into JSON
        // text as createAdditional does.
        HttpParams httpParams = new HttpParams(responseClass, publicHttpParams)
                .put("goods",goods);
        mOkHttpEngine.post(LocalUrlUtils.getLocalUrl() + "/app/goodsOrder/add", httpParams, requestCode, mHttpCallback);
    }


    /**
     * 全部订单
     *
     *
     * @param pageNo
     * @param pageSize
     * @param responseClass
     * @param requestCode
     */
    public void goodsOrderAllSelectPage(int pageNo,int pageSize, Class responseClass, int requestCode){
        PublicHttpParams publicHttpParams = new PublicHttpParams();
        // goodsOrderSelectPage sends the same paging plus the fixed status 1; this method leaves
        // status out entirely.
        HttpParams httpParams = new HttpParams(responseClass, publicHttpParams)
                .put("pageNo",pageNo)
                .put("pageSize",pageSize);
        mOkHttpEngine.post(LocalUrlUtils.getLocalUrl() + "/app/goodsOrder/list", httpParams, requestCode, mHttpCallback);

    }

    /**
     * 进行中订单
     *
     *
     * @param pageNo
     * @param pageSize
     * @param responseClass
     * @param requestCode
     */
    public void goodsOrderSelectPage(int pageNo,int pageSize, Class responseClass, int requestCode){
        PublicHttpParams publicHttpParams = new PublicHttpParams();
        HttpParams httpParams = new HttpParams(responseClass, publicHttpParams)
                .put("pageNo",pageNo)
                .put("pageSize",pageSize)
                .put("status",1);
        mOkHttpEngine.post(LocalUrlUtils.getLocalUrl() + "/app/goodsOrder/list", httpParams, requestCode, mHttpCallback);

    }

    /**
     *检查版本更新
     * @param responseClass
     * @param requestCode
     */
    public void appVersionCheck(Class responseClass, int requestCode) {
        PublicHttpParams publicHttpParams = new PublicHttpParams();
        // verId is a fixed literal string rather than a value read at run time, so every call
        // sends the same value whichever build is running.
        HttpParams httpParams = new HttpParams(responseClass, publicHttpParams)
                .put("verId", "654321");
        mOkHttpEngine.post(LocalUrlUtils.getLocalUrl() + "/app/version/selectOne", httpParams, requestCode, mHttpCallback);
    }


}
