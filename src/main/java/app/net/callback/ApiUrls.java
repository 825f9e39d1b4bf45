/*
 * Builds the full address of every server endpoint the client calls, with one static getter per
 * endpoint. Each getter appends a fixed path to the shared host_url, so changing the host moves
 * every endpoint at once. The host is read once, from the dmx.host_url system property, when the
 * class is first initialised, and the built-in address is used when that property is absent. That
 * property must therefore be set before any getter is first touched. No other state exists, so the
 * getters may be called in any order and from any thread.
 */
package app.net.callback;

/**
 * 接口–URL
 */

public class ApiUrls {

    public static final String host_url = System.getProperty("dmx.host_url", "http://api.example:8091");

    /**
     * 启动广告图
     *
     * @return
     */
    public static String getStart() {
        // Concatenation happens on each call and returns a new String rather than a cached one, so
        // callers comparing URLs need equals, not ==. This path differs from the one returned by
        // getStartPager.
        return host_url + "/diys/client/cu/v1/start";
    }

    /**
     * 获取分类列表
     *
     * @return
     */
    public static String getClassifyList() {
        // The /diys/client/new prefix is shared by the classify, theme, laber and application
        // endpoints in this part of the class.
        return host_url + "/diys/client/new/classify/list";
    }

    /**
     * 首页主题列表
     *
     * @return
     */
    public static String getThemeList() {
        return host_url + "/diys/client/new/theme/list";
    }

    /**
     * 点赞按钮
     *
     * @return
     */
    public static String getThemeLike() {
        return host_url + "/diys/client/new//theme/love";
    }

    /**
     * 获取聊天背景列表
     *
     * @return
     */
    public static String getPackageList() {
        // The pk/v1 family (list, download, share, upload) all sit under the same prefix; only the
        // final segment differs.
        return host_url + "/diys/client/pk/v1/list";
    }

    /**
     * 推荐下载量+1
     *
     * @return
     */
    public static String getPkDownload() {
        return host_url + "/diys/client/pk/v1/download";
    }

    /**
     * 获取标签数据
     *
     * @return
     */
    public static String getLaberList() {
        // The laber list here is under client/new; the similarly named pm/searchLaber, pm/hotLaber
        // and v42/laberList paths further down are separate endpoints.
        return host_url + "/diys/client/new/laber/list";
    }

    /**
     * 搜索标签数据
     *
     * @return
     */
    public static String getLaberSearch() {
        return host_url + "/diys/client/new/laber/search";
    }

    /**
     * 检测版本更新
     *
     * @return
     */
    public static String getUpdate() {
        // The mg/v1 family covers update, sp, fbType and feedback; getStartPager maps to the short
        // segment sp rather than to a full word.
        return host_url + "/diys/client/mg/v1/update";
    }

    /**
     * 获取启动页广告地址
     *
     * @return
     */
    public static String getStartPager() {
        return host_url + "/diys/client/mg/v1/sp";
    }

    /**
     * 反馈问题的分类数据源
     *
     * @return
     */
    public static String getFbType() {
        return host_url + "/diys/client/mg/v1/fbType";
    }

    /**
     * 分享
     *
     * @return
     */
    public static String getShare() {
        return host_url + "/diys/client/pk/v1/share";
    }

    /**
     * 反馈
     *
     * @return
     */
    public static String getFeedback() {
        return host_url + "/diys/client/mg/v1/feedback";
    }

    /**
     * 上传动态图
     *
     * @return
     */
    public static String getUpload() {
        return host_url + "/diys/client/pk/v1/upload";
    }

    /**
     * 获取应用列表
     *
     * @return
     */
    public static String getAppList() {
        return host_url + "/diys/client/new/application/list";
    }

    /**
     * 应用统计
     *
     * @return
     */
    public static String getAppClick() {
        return host_url + "/diys/client/new/application/click";
    }

    /**
     * 用户登陆
     *
     * @return
     */
    public static String getLogin() {
        // The cmUser family starts here. Login, registration, code, password, binding, profile,
        // cover and industry-info getters all share the /diys/client/cmUser prefix.
        return host_url + "/diys/client/cmUser/login";
    }

    /**
     * 获取个人信息
     *
     * @return
     */
    public static String getUser() {
        return host_url + "/diys/client/cmUser/getUser";
    }

    /**
     * 查看他人主页信息
     *
     * @return
     */
    public static String getSeeOthers() {
        // Although it concerns user pages, this path sits under pm rather than cmUser.
        return host_url + "/diys/client/pm/seeOthers";
    }

    /**
     * 获取验证码
     *
     * @return
     */
    public static String getCode() {
        return host_url + "/diys/client/cmUser/getCode";
    }

    /**
     * 用户注册
     *
     * @return
     */
    public static String getRegister() {
        return host_url + "/diys/client/cmUser/register";
    }

    /**
     * 第三方登录
     *
     * @return
     */
    public static String getThirdLogin() {
        return host_url + "/diys/client/cmUser/thirdLogin";
    }

    /**
     * 设置密码
     *
     * @return
     */
    public static String getSetPwd() {
        return host_url + "/diys/client/cmUser/setPwd";
    }

    /**
     * 修改密码
     *
     * @return
     */
    public static String getUpdatePwd() {
        return host_url + "/diys/client/cmUser/updatePwd";
    }

    /**
     * 找回密码,重设密码
     *
     * @return
     */
    public static String getPwd() {
        // Returns the URL for the getPwd path; like every method here it yields an address string,
        // never a password value.
        return host_url + "/diys/client/cmUser/getPwd";
    }

    /**
     * 绑定第三方账号
     *
     * @return
     */
    public static String getBindingThird() {
        return host_url + "/diys/client/cmUser/bindingThird";
    }

    /**
     * 我的——修改资料-修改
     *
     * @return
     */
    public static String getUpdateUser() {
        return host_url + "/diys/client/cmUser/updateUser";
    }

    /**
     * X图列表(读缓存)
     *
     * @return
     */
    public static String getXshowList() {
        // The pm family begins here and runs through products, comments, likes, fans, messages,
        // follows and search. Most getter names echo the final path segment.
        return host_url + "/diys/client/pm/index";
    }

    /**
     * X图详情(读缓存)
     *
     * @return
     */
    public static String getImageDetail() {
        return host_url + "/diys/client/pm/detail";
    }

    /**
     * X图点赞和评论列表
     *
     * @return
     */
    public static String getAllDiscuss() {
        return host_url + "/diys/client/pm/getAllDiscuss";
    }

    /**
     * 获取评论列表
     *
     * @return
     */
    public static String getDiscuss() {
        return host_url + "/diys/client/pm/getDiscuss";
    }

    /**
     * X图点赞列表
     *
     * @return
     */
    public static String getPraiseProduct() {
        // The method name and the path differ: getPraiseProduct maps to zProduct, and
        // getPraiseMore below maps to moreZ. Trace a server endpoint by its path, not by the
        // getter name.
        return host_url + "/diys/client/pm/zProduct";
    }

    /**
     * XY图-发布更多选项
     *
     * @return
     */
    public static String getPraiseMore() {
        return host_url + "/diys/client/pm/moreZ";
    }

    /**
     * 添加评论或回复
     *
     * @return
     */
    public static String getDiscussReply() {
        return host_url + "/diys/client/pm/discussReply";
    }

    /**
     * y图点赞操作
     *
     * @return
     */
    public static String getDiscussProduct() {
        return host_url + "/diys/client/pm/discussProduct";
    }

    /**
     * x、y图点赞、评论后的下一页的数据
     *
     * @return
     */
    public static String getProductList() {
        return host_url + "/diys/client/pm/productList";
    }

    /**
     * 全部粉丝接口(我的打印)
     *
     * @return
     */
    public static String getFansList() {
        // Maps to allFans; the getter name does not contain the path segment.
        return host_url + "/diys/client/pm/allFans";
    }

    /**
     * X图-我的点赞和评论,后获取对我点赞或评论的人数
     *
     * @return
     */
    public static String getAllMyDiscuss() {
        return host_url + "/diys/client/pm/myDiscuss";
    }

    /**
     * 获取本人用户的所有的点赞和评论
     *
     * @return
     */
    public static String getAllTwoDiscuss() {
        return host_url + "/diys/client/pm/getAllTwoDiscuss";
    }

    /**
     * 点赞评论接口
     *
     * @return
     */
    public static String getDiscussZ() {
        // Maps to discussZ, which is a different endpoint from discussProduct and discussReply
        // above.
        return host_url + "/diys/client/pm/discussZ";
    }

    /**
     * 发布接口(我的打印)
     *
     * @return
     */
    public static String getRelease() {
        return host_url + "/diys/client/pm/release";
    }

    /**
     * 删除作品(我的写作)
     *
     * @return
     */
    public static String getDownProduct() {
        // Maps to downProduct under pm, not to the circle-level cancelProduct endpoint.
        return host_url + "/diys/client/pm/downProduct";
    }

    /**
     * 举报图片
     *
     * @return
     */
    public static String getReportImage() {
        return host_url + "/diys/client/pm/reportImage";
    }

    /**
     * 更新个人封面
     *
     * @return
     */
    public static String getUpdateCover() {
        return host_url + "/diys/client/cmUser/updateCover";
    }

    /**
     * 消息列表
     *
     * @return
     */
    public static String getMessagelist() {
        return host_url + "/diys/client/pm/messagelist";
    }

    /**
     * 消息已读
     *
     * @return
     */
    public static String getMessageRead() {
        return host_url + "/diys/client/pm/messageread";
    }

    /**
     * 消息删除
     *
     * @return
     */
    public static String getMessagedelt() {
        // The getter name ends in delt while the path ends in messagedel.
        return host_url + "/diys/client/pm/messagedel";
    }

    /**
     * 基本信息查询
     *
     * @return
     */
    public static String getSysIndustryInfo() {
        return host_url + "/diys/client/cmUser/getSysIndustryInfo";
    }

    /**
     * 我已关注
     *
     * @return
     */
    public static String getMyFollow() {
        return host_url + "/diys/client/pm/myFollow";
    }

    /**
     * 搜索作品
     *
     * @return
     */
    public static String getSearchPru() {
        return host_url + "/diys/client/pm/searchPru";
    }

    /**
     * 搜索用户
     *
     * @return
     */
    public static String getSearchUser() {
        return host_url + "/diys/client/pm/searchUser";
    }

    /**
     * 获取热门搜索标签
     *
     * @return
     */
    public static String getHotLaber() {
        return host_url + "/diys/client/pm/hotLaber";
    }

    /**
     * 删除搜索历史
     *
     * @return
     */
    public static String getDeleteLaber() {
        // getDeleteLaber maps to lessenLaber, so a search for "delete" in server paths will not
        // find it.
        return host_url + "/diys/client/pm/lessenLaber";
    }

    /**
     * 添加搜索历史
     *
     * @return
     */
    public static String getAddLaber() {
        return host_url + "/diys/client/pm/addLaber";
    }

    /**
     * 搜索标签
     *
     * @return
     */
    public static String getSearchLaber() {
        return host_url + "/diys/client/pm/searchLaber";
    }

    /**
     * 个性定制列表接口
     *
     * @return
     */
    public static String getCaseList() {
        // The topic family begins here. It covers case and topic listings, draws, P-image data and
        // help requests under /diys/client/topic.
        return host_url + "/diys/client/topic/caseList";
    }

    /**
     * 导航切换列表接口
     *
     * @return
     */
    public static String getTopicList() {
        return host_url + "/diys/client/topic/topicIndex";
    }

    /**
     * 定制图片弹框
     *
     * @return
     */
    public static String getCustom() {
        // Uses the topicNew prefix, as do uploadImage and commodityDetail further down.
        return host_url + "/diys/client/topicNew/customNew";
    }

    /**
     * 提交彩打服务订单
     *
     * @return
     */
    public static String getColouredDSubmit() {
        // Unlike its neighbours, this path goes to /diys/clientNew/orderNew, the same prefix as
        // the newer order endpoints.
        return host_url + "/diys/clientNew/orderNew/colouredDSubmit";
    }

    /**
     * 批量更新订单状态
     *
     * @return
     */
    public static String getUpdateStatus() {
        // This order-status endpoint lives under pm, not under orderNew.
        return host_url + "/diys/client/pm/updateStatus";
    }

    /**
     * 个性定制-抽奖
     *
     * @return
     */
    public static String getDrawIndex() {
        return host_url + "/diys/client/topic/drawIndex";
    }

    /**
     * 个性定制-抽奖获奖名单
     *
     * @return
     */
    public static String getDrawUser() {
        return host_url + "/diys/client/topic/drawUser";
    }

    /**
     * 个性定制-个性P图课程分类
     *
     * @return
     */
    public static String getProductType() {
        // getProductType maps to getType; getSubmitDraw below maps to submitDraw.
        return host_url + "/diys/client/topic/getType";
    }

    /**
     * 个性定制-提交个性P图课程数据
     *
     * @return
     */
    public static String getSubmitDraw() {
        return host_url + "/diys/client/topic/submitDraw";
    }

    /**
     * 获取P图原图
     */
    public static String getSrcProduct() {
        return host_url + "/diys/client/topic/pIndex";
    }

    /**
     * 获取P图数据
     */
    public static String getPsProduct() {
        return host_url + "/diys/client/topic/pDetail";
    }

    /**
     * Ps助力(要求助力)
     */
    public static String getSeekPs() {
        // getSeekPs maps to helpP; getSubmitP below maps to submitP.
        return host_url + "/diys/client/topic/helpP";
    }

    /**
     * (上传助力成果)
     */
    public static String getSubmitP() {
        return host_url + "/diys/client/topic/submitP";
    }

    /**
     * ps 创建预订单，获得预订单号
     */
    public static String getWxOrderInfo() {
        // These two getters use the /diys/client/order prefix, which is distinct from both
        // topicNew and clientNew/orderNew.
        return host_url + "/diys/client/order/weixinNew";
    }

    /**
     * ps 获取要支付的内容
     */
    public static String getAlipayInfo() {
        return host_url + "/diys/client/order/alipayinfo";
    }

    /**
     * 获取发起P图的订单
     */
    public static String getCommodityList() {
        return host_url + "/diys/client/topic/commodityList";
    }

    /**
     * 多图上传
     *
     * @return
     */
    public static String getUploadImage() {
        return host_url + "/diys/client/topicNew/uploadImage";
    }

    /**
     * 获得彩打订单详情
     *
     * @return
     */
    public static String getCommodityDetail() {
        return host_url + "/diys/client/topicNew/commodityDetail";
    }

    /**
     * 我的订单列表接口
     * (作废)
     * @return
     */
    @Deprecated
    public static String getOrderList() {
        // @Deprecated only raises a compile-time warning, so the method still returns a working
        // address. getOrderListNew keeps the same final segment under /diys/clientNew/orderNew.
        return host_url + "/diys/client/topicNew/orderList";
    }

    /**
     * 订单取消接口
     * (作废)
     * @return
     */
    @Deprecated
    public static String getCancelOrder() {
        // Still returns its address despite @Deprecated; getCancelOrderNew is the counterpart
        // under clientNew/orderNew.
        return host_url + "/diys/client/topicNew/cancelOrder";
    }

    /**
     * 订单删除接口
     * (作废)
     * @return
     */
    @Deprecated
    public static String getdelOrder() {
        // Still returns its address despite @Deprecated; getdelOrderNew is the counterpart under
        // clientNew/orderNew.
        return host_url + "/diys/client/topicNew/delOrder";
    }

    // 接口迁移

    /**
     * 我的订单列表接口
     *
     * @return
     */
    public static String getOrderListNew() {
        // The final segment matches getOrderList; only the prefix changes, from client/topicNew to
        // clientNew/orderNew.
        return host_url + "/diys/clientNew/orderNew/orderList";
    }

    /**
     * 订单取消接口
     *
     * @return
     */
    public static String getCancelOrderNew() {
        return host_url + "/diys/clientNew/orderNew/cancelOrder";
    }

    /**
     * 订单删除接口
     *
     * @return
     */
    public static String getdelOrderNew() {
        return host_url + "/diys/clientNew/orderNew/delOrder";
    }

    /**
     * 我的P图接口
     *
     * @return
     */
    public static String getMyPSrc() {
        // Maps to topic/myP; getMyPricePs further down maps to myInfo/myP, a different endpoint
        // with the same final segment.
        return host_url + "/diys/client/topic/myP";
    }

    /**
     * 统计未读消息的总数
     *
     * @return
     */
    public static String getMessageCount() {
        return host_url + "/diys/client/pm/messageCount";
    }

    /**
     * 排行榜
     */
    public static String getCircleRanking() {
        // The circle family begins here. Ranking, listing, search, detail, membership, moderation,
        // create, update and delete all share /diys/client/circle.
        return host_url + "/diys/client/circle/ranking";
    }

    /**
     * 圈子列表
     */
    public static String getCircleList() {
        return host_url + "/diys/client/circle/index";
    }

    /**
     * 圈子-搜索
     */
    public static String getCircleSearch() {
        return host_url + "/diys/client/circle/search";
    }

    /**
     * 圈子详情
     */
    public static String getCircleDetail() {
        return host_url + "/diys/client/circle/detail";
    }

    /**
     * 圈子详情-作品列表
     */
    public static String getCircleProductList() {
        return host_url + "/diys/client/circle/productList";
    }

    /**
     * 圈子详情-用户列表
     */
    public static String getCircleUserList() {
        return host_url + "/diys/client/circle/userList";
    }

    /**
     * 加入圈子
     */
    public static String getCircleFollow() {
        return host_url + "/diys/client/circle/follow";
    }

    /**
     * 退出圈子
     */
    public static String getCircleCancelFollow() {
        return host_url + "/diys/client/circle/cancelFollow";
    }

    /**
     * 圈子删除作品
     */
    public static String getCircleCancelProduct() {
        // cancelProduct and cancelUser remove items from a circle; the circle itself is removed
        // through the delete path below.
        return host_url + "/diys/client/circle/cancelProduct";
    }

    /**
     * 圈子删除成员
     */
    public static String getCircleCancelUser() {
        return host_url + "/diys/client/circle/cancelUser";
    }

    /**
     * 圈子置顶成员
     */
    public static String getCircleTopUser() {
        return host_url + "/diys/client/circle/topUser";
    }

    /**
     * 圈子删除
     */
    public static String getCircleDelete() {
        return host_url + "/diys/client/circle/delete";
    }

    /**
     * 圈子创建
     */
    public static String getCircleCreate() {
        return host_url + "/diys/client/circle/create";
    }

    /**
     * 圈子更新
     */
    public static String getCircleUpdate() {
        return host_url + "/diys/client/circle/update";
    }

    /**
     * 获取新的P图数据
     */
    public static String getPIndexNew() {
        return host_url + "/diys/client/topic/pIndexNew";
    }

    /**
     * 期数详情
     */
    public static String getPsPeriodsDetail() {
        return host_url + "/diys/client/topic/periodsDetail";
    }

    /**
     * 用户我的帮他P图列表接口
     */
    public static String getPsMyHelpP() {
        return host_url + "/diys/client/topic/myHelpP";
    }

    /**
     * 获取广告
     */
    public static String getAdvirtList() {
        // The sys prefix holds only advert and column.
        return host_url + "/diys/client/sys/advert";
    }

    /**
     * 获取个性定制、X图顶部导航标签
     */
    public static String getXShowTabs() {
        return host_url + "/diys/client/sys/column";
    }


    /**
     * 获取评论颜文字、表情
     */
    public static String getDiscussEmojiPackages() {
        // The v42 family covers emoji packages, preview labers, business clicks and game URLs. The
        // emoji path ends in v1/list, nested beneath v42.
        return host_url + "/diys/client/v42/v1/list";
    }

    /**
     * 获取预览页面的标签
     */
    public static String getPreviewLaberList() {
        return host_url + "/diys/client/v42/laberList";
    }

    /**
     * 保存预览页面用户添加的标签
     */
    public static String getLaberAdd() {
        return host_url + "/diys/client/v42/laberAdd";

    }

    /**
     * 发现页广告点击数量统计
     */
    public static String getBusinessClick() {
        return host_url + "/diys/client/v42/business/click";
    }

    // 爵位游戏

    /**
     * 爵位游戏分享或注册送爵位币
     */
    public static String getGameurl() {
        return host_url + "/diys/client/v42/getGameurl";
    }

    // 余额、红包、打赏

    /**
     * 钱包 页面信息
     */
    public static String getMyWallet() {
        // The wallet, red-packet, recharge, withdraw, sign and account getters all share
        // /diys/clientNew/userAccount.
        return host_url + "/diys/clientNew/userAccount/myWallet";
    }

    /**
     * 钱包 流水
     */
    public static String getMyWalletLog() {
        return host_url + "/diys/clientNew/userAccount/myWalletLog";
    }

    /**
     * 钱包-轮询查余额
     */
    public static String getQueryBalance() {
        // The getter only supplies the address; any repeated querying is up to the caller.
        return host_url + "/diys/clientNew/userAccount/queryBalance";
    }

    /**
     * 我的红包 总金额、列表
     */
    public static String getMyRedPacket() {
        return host_url + "/diys/clientNew/userAccount/myRed";
    }

    /**
     * 我的红包 流水
     */
    public static String getMyRedPacketLog() {
        return host_url + "/diys/clientNew/userAccount/myRedLog";
    }

    /**
     * 充值
     */
    public static String getRecharge() {
        return host_url + "/diys/clientNew/userAccount/recharge";
    }

    /**
     * 提现
     */
    public static String getWithdraw() {
        return host_url + "/diys/clientNew/userAccount/withdraw";
    }

    /**
     * 斗图点赞打赏-送红包或钱包-支付信息
     */
    public static String getRedorSign() {
        return host_url + "/diys/clientNew/userAccount/getRedorSign";
    }

    /**
     * 斗图点赞打赏-支付回调修改订单状态
     */
    public static String getReceiveRed() {
        return host_url + "/diys/clientNew/userAccount/receiveRed";
    }


    /**
     * 首页-广告
     */
    public static String getBannerIndex() {
        // The clientNew/content family holds home-page sections, banner clicks and the all-list
        // views.
        return host_url + "/diys/clientNew/content/bannerIndex";
    }

    /**
     * 首页-求P图
     */
    public static String getDemandPIndex() {
        return host_url + "/diys/clientNew/content/demandPIndex";
    }

    /**
     * 求P图-全部
     */
    public static String getAllDemandP() {
        return host_url + "/diys/clientNew/content/allDemandP";
    }

    /**
     * 首页-彩打
     */
    public static String getColouredIndex() {
        return host_url + "/diys/clientNew/content/colouredIndex";
    }

    /**
     * 首页-圈子
     */
    public static String getCircleIndex() {
        return host_url + "/diys/clientNew/content/circleIndex";
    }

    /**
     * 圈子-全部
     */
    public static String getAllCircle() {
        return host_url + "/diys/clientNew/content/allCircle";
    }

    /**
     * 首页-抽奖
     */
    public static String getDrawIndexNew() {
        // Shares the final segment drawIndex with getDrawIndex, but uses the clientNew/content
        // prefix instead of client/topic.
        return host_url + "/diys/clientNew/content/drawIndex";
    }

    /**
     * 求P图-提交订单
     */
    public static String getPricePSubmit() {
        // Order submission, payment parameters, confirmP, zXxiu and orderDetail all use
        // clientNew/orderNew.
        return host_url + "/diys/clientNew/orderNew/pricePSubmit";
    }

    /**
     * 支付完成之后的回调
     */
    public static String getPayParameter() {
        return host_url + "/diys/clientNew/orderNew/getPayParameter";
    }

    /**
     * 个人主页-我的求助
     */
    public static String getMyPricePs() {
        // Maps to myInfo/myP; getMyPOther below uses the same myInfo prefix with pOther.
        return host_url + "/diys/clientNew/myInfo/myP";
    }

    /**
     * 任务中心-每日任务
     */
    public static String getTaskDayList() {
        // The score prefix holds the daily and one-time task lists; sign-in saving, however, lives
        // under userAccount.
        return host_url + "/diys/clientNew/score/taskDayList";
    }

    /**
     * 任务中心-一次性任务
     */
    public static String getTaskDisposableList() {
        return host_url + "/diys/clientNew/score/taskDisposableList";
    }

    /**
     * 修图师确认修图
     */
    public static String getConfirmP() {
        return host_url + "/diys/clientNew/orderNew/confirmP";
    }

    /**
     * 修图师作品库
     */
    public static String getZXxiu() {
        return host_url + "/diys/clientNew/orderNew/zXxiu";
    }

    /**
     * 个人主页
     */
    public static String getMyPOther() {
        return host_url + "/diys/clientNew/myInfo/pOther";
    }

    /**
     * 设置
     */
    public static String getSettingIndex() {
        // The setting prefix holds the index and getQQ paths; getQqGroup maps to getQQ.
        return host_url + "/diys/clientNew/setting/index";
    }

    /**
     * 任务中心-签到保存
     */
    public static String getUserSign() {
        return host_url + "/diys/clientNew/userAccount/userSign";
    }

    /**
     * 订单详情
     */
    public static String getOrderDetail() {
        return host_url + "/diys/clientNew/orderNew/orderDetail";
    }

    /**
     * 首页-广告点击量累加
     */
    public static String getBannerClick() {
        return host_url + "/diys/clientNew/content/bannerClick";
    }

    /**
     * 余额——上次提现信息
     */
    public static String getLastAccount() {
        // Uses the userAccount prefix with the lastAccount segment, like the other wallet getters.
        return host_url + "/diys/clientNew/userAccount/lastAccount";
    }

    /**
     * QQ群信息
     */
    public static String getQqGroup() {
        return host_url + "/diys/clientNew/setting/getQQ";
    }
}
