/*
 * Subscription payment screen that loads the goods and price for the current user, shows the
 * promotional images and the price, and starts a WeChat payment when the pay button is tapped.
 * onCreate queries the goods through PayViewModel and checks whether WeChat is installed. That
 * check picks the channel: APP sends the prepay data to the WeChat app, while NATIVE shows a QR
 * code dialog and schedules a status query of the bill two seconds later. Payment results, the
 * return from login and the account refresh arrive as EventBus events. After a successful payment
 * the account is updated, and the update_user_success event then sets the result and closes the
 * screen.
 */
package com.dorronex.xblbook.activity;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.annotation.Nullable;
import android.support.v7.widget.DefaultItemAnimator;
import android.support.v7.widget.LinearLayoutManager;
import android.view.View;
import android.widget.Toast;

import com.tencent.mm.opensdk.modelpay.PayReq;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;
import com.dorronex.xblbook.R;
import com.dorronex.xblbook.adapter.ImageAdapter;
import com.dorronex.xblbook.binding.ActivityPayBinding;
import com.dorronex.xblbook.bean.GoodsBean;
import com.dorronex.xblbook.bean.WeChatPayBean;
import com.dorronex.xblbook.dialog.PayQrCodeDialog;
import com.dorronex.xblbook.event.EventMsg;
import com.dorronex.xblbook.user.AccountUtil;
import com.dorronex.xblbook.user.BasicUserInfo;
import com.dorronex.xblbook.user.Injection;
import com.dorronex.xblbook.utils.StatisticsUtils;
import com.dorronex.xblbook.viewmodel.PayViewModel;
import com.dorronex.xblbook.wxapi.WXApiManager;

import java.lang.ref.WeakReference;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * @description: 支付页面
 */
public class PayActivity extends OldBaseActivity<PayViewModel, ActivityPayBinding> implements View.OnClickListener {
    /**
     * Value of the from extra that makes this page report its outcome through setResult.
     */
    private static final int LOGIN_FROM_PAGE = 2;
    private String billId;
    /**
     * Created on the first QR payment and reused for later ones.
     */
    PayQrCodeDialog qrCodeDialog;
    String qrCodeUrl;
    /**
     * A new task replaces this one each time the QR dialog is shown.
     */
    BillPollTask pollTask;
    private ImageAdapter imageAdapter;
    private GoodsBean goods;
    private int fromType = 0;
    /**
     * Set by detectWeChatInstalled to 0 when WeChat is installed and to 1 otherwise; it also picks
     * the bill type sent with the order.
     */
    private int payChannel = 0; // 0:APP 1:NATIVE
    /**
     * Set by initHandler in onCreate; while it is null, showPayQrCodeDialog does not schedule the
     * status query.
     */
    Handler handler = null;
    // 页面打开时间
    private long pageOpenTime;

    /**
     * Only a page opened with from equal to 2 sets a result: 1 on success and 0 otherwise. Pages
     * opened from anywhere else set none.
     */
    private void setPayResult(boolean success) {
        if (fromType == LOGIN_FROM_PAGE) {
            setResult(success ? 1 : 0);
        }
    }

    private void finishWithResult() {
        setPayResult(true);
        finish();
    }

    @SuppressWarnings("ConstantConditions")
    final void onPayClick() {
        if (!Injection.get().isLogin()) {
            launchLoginForPay();
        } else if (null == goods || goods.getRc() != 0) {
            queryOrder(true);
        } else {
            createOrder();
        }
    }

    /**
     * The status query is posted 2000 ms after the dialog is shown and uses the billId that
     * handlePayOrder stored just before this call.
     */
    private void showPayQrCodeDialog() {
        if (qrCodeDialog == null) {
            qrCodeDialog = new PayQrCodeDialog();
            qrCodeDialog.setOnClickListener(new PayQrCodeDialogListener(this));
        }
        qrCodeDialog.show(getSupportFragmentManager(), "showPayQrCode");
        pollTask = new BillPollTask(billId);
        if (handler != null) {
            handler.postDelayed(pollTask, 2000);
        }
    }

    /**
     * Checks again that goods loaded with rc 0 and price data and that an auth token exists, and
     * shows a toast and returns otherwise. The bill type is APP or NATIVE according to payChannel,
     * and the observer is tied to this activity's lifecycle through observe(this).
     */
    final void createOrder() {
        if (null == goods || goods.getRc() != 0 || null == goods.getPriceData()) {
            Toast.makeText(this, "获取订单异常~", Toast.LENGTH_SHORT).show();
            return;
        }
        String auth = Injection.get().getAuth();
        if (null == auth) {
            Toast.makeText(this, "检测到您还没有登录，请您先登录~", Toast.LENGTH_SHORT).show();
            return;
        }
        String resBillType = payChannel == 0 ? "APP" : "NATIVE";
        viewModel.createWeChatPay(auth, goods.getPriceData().getId(), resBillType)
                .observe(this, new PayOrderObserver(PayActivity.this));
    }

    /**
     * 检测页面必要的参数
     */
    private void readIntentExtras() {
        // The open time is recorded before the extras checks, so trackPayStay has a start time
        // even when no extras were passed.
        pageOpenTime = System.currentTimeMillis();
        if (null == getIntent() || null == getIntent().getExtras()) return;
        Bundle bundle = getIntent().getExtras();
        if (null == bundle) return;
        // from defaults to 0 when absent, and with 0 setPayResult sets no result.
        fromType = bundle.getInt("from", 0);
    }

    //注册EventBus
    private void registerEventBus() {
        EventBus.getDefault().register(this);
    }

    /**
     * 初始化Handler
     */
    private void initHandler() {
        handler = new PayHandler(this);
    }

    /**
     * 绑定点击事件
     */
    private void bindClickListeners() {
        if (null == binding) return;
        binding.tvPay.setClickable(true);
        binding.tvPay.setOnClickListener(this);
        binding.ivBack.setClickable(true);
        binding.ivBack.setOnClickListener(this);
    }

    /**
     * 检测是否安装微信
     */
    private void detectWeChatInstalled() {
        // Uses the shared API object from WXApiManager when there is one, otherwise creates one
        // for this check; until this runs, payChannel keeps its default 0.
        IWXAPI wxapi = WXApiManager.getApi();
        if (null == wxapi) {
            wxapi = WXAPIFactory.createWXAPI(this, "YOUR_WECHAT_APP_ID", false);
        }
        // 微信未安装
        if (!wxapi.isWXAppInstalled()) {
            payChannel = 1;
        } else {
            payChannel = 0;
        }
    }

    /**
     * 初始化RecyclerView
     */
    private void initRecyclerView() {
        // Pull-to-refresh, load-more and nested scrolling are turned off, so the list shows only
        // the images handed to showImages.
        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        layoutManager.setSmoothScrollbarEnabled(true);
        binding.rvImages.setLayoutManager(layoutManager);
        binding.rvImages.setPullRefreshEnabled(false);
        binding.rvImages.setLoadingMoreEnabled(false);
        binding.rvImages.setNestedScrollingEnabled(false);
        binding.rvImages.setHasFixedSize(true);
        binding.rvImages.setItemAnimator(new DefaultItemAnimator());

        imageAdapter = new ImageAdapter(this);
        binding.rvImages.setAdapter(imageAdapter);
    }

    /**
     * 登录成功后，延时执行
     */
    private void refreshPayInfoDelayed() {
        // Called on login_success_to_pay. It posts a PayRetryRunnable on the pay button 500 ms
        // later, and does nothing when the binding or the button is missing.
        if (null == binding || null == binding.tvPay) return;
        binding.tvPay.postDelayed(new PayRetryRunnable(this), 500);
    }

    /**
     * 取消支付，友好提示
     */
    private void showPayCancelled() {
        Toast.makeText(this, "支付取消~", Toast.LENGTH_SHORT).show();
    }

    /**
     * 支付失败，友好提示
     */
    private void showPayFailed() {
        Toast.makeText(this, "支付失败~", Toast.LENGTH_SHORT).show();
    }

    /**
     * 支付成功，友好提示, 并更新用户信息
     */
    final void onPaySuccess() {
        StatisticsUtils.onEvent(this, "pay_success", "微信支付成功");
        Toast.makeText(this, "支付成功~", Toast.LENGTH_SHORT).show();
        updateAccountInfo();
    }

    /**
     * 统计页面停留时长
     */
    private void trackPayStay() {
        // Measures from the pageOpenTime set in readIntentExtras to the moment onDestroy calls
        // this.
        StatisticsUtils.onEventDuration(this, "pay_stay", "订阅页面停留时长", System.currentTimeMillis() - pageOpenTime);
    }

    /**
     * 跳转登录页面
     */
    private void launchLoginForPay() {
        // Passes from_type 2 and operation 1, unlike MineActivity's 0 and 0; the pay flow resumes
        // here when the login_success_to_pay event arrives.
        Intent intent = new Intent(this, LoginActivity.class);
        Bundle bundle = new Bundle();
        bundle.putInt("from_type", 2);
        bundle.putInt("operation", 1);
        intent.putExtras(bundle);
        startActivity(intent);
    }

    //移除EventBus
    private void unregisterEventBus() {
        EventBus.getDefault().unregister(this);
    }

    /**
     * 更新账号信息失败，友好提示
     */
    private void showUpdateAccountFailed() {
        // Reports failure to a caller that opened the page with from 2, then closes the page.
        setPayResult(false);
        Toast.makeText(this, "更新账号信息失败，请重新登录~", Toast.LENGTH_SHORT).show();
        finish();
    }

    /**
     * 更新用户账户
     */
    private void updateAccountInfo() {
        // Does nothing without stored user info. The page is not closed here; it finishes when a
        // later update_user_success or update_user_fail event arrives.
        BasicUserInfo info = Injection.get().getBasicUserInfo();
        if (null == info) return;
        AccountUtil.updateAccountByAuth(info.getAuth(), info.getLoginType());
    }

    // EventBus 消息
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void dispatchEventMsg(EventMsg msg) {
        if (null == msg) return;
        String event = msg.getEventName();
        switch (event) {
            case "pay_success":
                onPaySuccess();
                break;
            case "pay_cancel":
                showPayCancelled();
                break;
            case "pay_error":
                showPayFailed();
                break;
            case "login_success_to_pay":
                refreshPayInfoDelayed();
                break;
            case "update_user_success":
                finishWithResult();
                break;
            case "update_user_fail":
                showUpdateAccountFailed();
                break;
        }
    }

    @Override
    public void onClick(View v) {
        // Back reports a failed result before leaving; pay records a statistics event and goes
        // through onPayClick.
        switch (v.getId()) {
            case R.id.fl_pay_back: // 返回
                StatisticsUtils.onEvent(this, "pay_back", "订阅页面退出");
                setPayResult(false);
                navigateBack();
                break;
            case R.id.tv_pay:
                StatisticsUtils.onEvent(this, "click_pay", "点击微信支付");
                onPayClick();
                break;
        }
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The base setContentView creates binding and viewModel, so it comes before every step
        // below that uses them.
        setContentView(R.layout.activity_pay);
        getWindow().setBackgroundDrawable(null);
        registerEventBus();
        ensureContentVisible();
        // 适配
        adjustContentLayout();
        // 检测必要参数
        readIntentExtras();
        // 初始化Handler
        initHandler();
        // 初始化RecyclerView
        initRecyclerView();
        // 界面绑定点击事件
        bindClickListeners();
        // 查询商品订单
        queryOrder(false);
        // 检测是否安装微信
        detectWeChatInstalled();
    }

    @Override
    public void onDestroy() {
        // The stay time is recorded when the page is destroyed, then the EventBus subscription is
        // dropped.
        super.onDestroy();
        trackPayStay();
        unregisterEventBus();
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        queryOrder(false);
    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    @Override
    protected void onStart() {
        super.onStart();
    }

    /**
     * 请求商品信息
     */
    private void queryOrder(boolean showLoading) {
        // The auth token is passed as it is, even when null, and the results go to
        // GoodsListObserver together with the showLoading flag.
        String auth = Injection.get().getAuth();
        viewModel.loadGoods(auth).observe(this, new GoodsListObserver(PayActivity.this, showLoading));
    }

    /**
     * 绑定商品信息
     *
     * @param data GoodsBean
     */
    void bindGoods(GoodsBean data) {
        // goods is replaced only when the new data has price data; on failure the earlier goods
        // stay in place.
        if (null == binding || null == data || null == data.getPriceData()) {
            Toast.makeText(this, "获取商品失败~", Toast.LENGTH_SHORT).show();
            return;
        }
        this.goods = data;
        // 设置商品优惠的图片
        showImages(data.getPriceData().getImgUrlBg());
        // 设置商品优惠后価格
        showPrice(data.getPriceData().getPrice());
    }

    /**
     * 设置轮播图
     *
     * @param data List<String>
     */
    private void showImages(List<String> data) {
        // A null or empty list leaves the current images; any other list replaces the adapter
        // contents in full.
        if (null == data || data.size() == 0) return;
        if (imageAdapter == null) {
            imageAdapter = new ImageAdapter(this);
            binding.rvImages.setAdapter(imageAdapter);
        }
        imageAdapter.clear();
        imageAdapter.addItems(data);
        imageAdapter.notifyDataSetChanged();
    }

    /**
     * 支付价格
     * @param price 支付的金额 int
     */
    private void showPrice(int price) {
        // The price is in hundredths. For example, 1990 % 100 is 90, so 1990 * 1.0 / 100 = 19.9
        // goes through the decimal format; 2000 % 100 is 0, so 2000 / 100 = 20 goes through the
        // integer format.
        if (binding == null || binding.tvPrice == null) return;
        if (price % 100 != 0) {
            binding.tvPrice.setText(String.format(getResources().getString(R.string.text_price_has_float),
                    (price * 1.0 / 100)));
        } else {
            binding.tvPrice.setText(String.format(getResources().getString(R.string.text_price), price / 100));
        }
    }

    /**
     * 处理下单之后的消息
     *
     * @param data WeChatPayBean
     */
    void handlePayOrder(WeChatPayBean data) {
        // With payChannel 0 the prepay data is sent to the WeChat app. With 1 the bill id and QR
        // URL are stored and the dialog is shown, which schedules the status query. Other values
        // do nothing.
        if (null == data || null == data.getData()) {
            Toast.makeText(this, "订单失效~", Toast.LENGTH_SHORT).show();
            return;
        }
        WeChatPayBean.DataBean dataBean = data.getData();
        switch (payChannel) {
            case 0:
                launchWeChatPay(dataBean);
                break;
            case 1:
                billId = data.getBillId();
                qrCodeUrl = dataBean.getQrCodeUrl();
                showPayQrCodeDialog();
                break;
        }
    }

    /**
     * 启动微信支付
     *
     * @param data WeChatPayBean.DataBean
     */
    private void launchWeChatPay(WeChatPayBean.DataBean data) {
        // Checks installation again at payment time, independently of payChannel, and shows a
        // toast instead of sending when WeChat is missing.
        IWXAPI wxapi = WXApiManager.getApi();
        if (null == wxapi) {
            wxapi = WXAPIFactory.createWXAPI(PayActivity.this, "YOUR_WECHAT_APP_ID", false);
        }
        // 微信未安装
        if (!wxapi.isWXAppInstalled()) {
            Toast.makeText(this, "检测到当前设备还没安装微信！", Toast.LENGTH_SHORT).show();
            return;
        }
        // 将APPID注册到微信
        wxapi.registerApp("YOUR_WECHAT_APP_ID");
        // Each request field is copied from the order data. sendReq returns no payment outcome
        // here; this screen learns it from the pay_success, pay_cancel and pay_error events it
        // subscribes to.
        PayReq payReq = new PayReq();
        payReq.appId = data.getAppid();
        payReq.partnerId = data.getPartnerid();
        payReq.prepayId = data.getPrepayid();
        payReq.packageValue = data.getPackageX();
        payReq.nonceStr = data.getNoncestr();
        payReq.timeStamp = data.getTimestamp();
        payReq.sign = data.getSign();
        // 请求微信支付并拉起页面
        wxapi.sendReq(payReq);
    }

    /**
     * 查询订单支付状态
     *
     * @param billId 订单号
     */
    private void loadBackgroundImage(String billId) {
        // Queries the payment status of billId and passes it to PayStatusObserver; it sends
        // nothing when the auth token is null or empty.
        String auth = Injection.get().getAuth();
        if (null != auth && !auth.equals("")) {
            viewModel.loadPayStatus(auth, billId)
                    .observe(this, new PayStatusObserver(PayActivity.this));
        }
    }

    /**
     * Holds the activity only through a WeakReference, so a pending message does not keep a
     * finished activity reachable.
     */
    static class PayHandler extends Handler {
        private WeakReference<PayActivity> activityRef;

        PayHandler(PayActivity activity) {
            this.activityRef = new WeakReference<>(activity);
        }

        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
        }
    }

    /**
     * Each posting runs once; it sends no query when the activity is already finishing, for
     * example after the user has left the page.
     */
    class BillPollTask implements Runnable {
        private String billId;

        public BillPollTask(String billId) {
            this.billId = billId;
        }

        @Override
        public void run() {
            if(isFinishing()){
                return;
            }

            loadBackgroundImage(billId);
        }
    }
}
