/*
 * Wraps the commodity and order endpoints used by the product detail flow. Each method builds a
 * string parameter map, posts it through the HttpUtil singleton along with the class to parse the
 * response into, and reports back through its own one-method callback interface. Every success and
 * failure handler calls LoadingUtil.hideLoading first, so a caller that shows loading before a
 * request can rely on it being cleared. On fail and connectFail only a toast is shown. A null
 * parsed response also returns without calling back, so callers must not rely on the callback to
 * leave a pending state. The class holds no fields, and addAddress reports through EventBus
 * instead of a callback.
 */
package com.garrovio.baogtuan.androidapp.presenter;

import com.garrovio.baogtuan.androidapp.config.Flags;
import com.garrovio.baogtuan.androidapp.event.AddressEvent;
import com.garrovio.baogtuan.androidapp.model.bean.BaseModel;
import com.garrovio.baogtuan.androidapp.model.bean.CanUserCouponListRsp;
import com.garrovio.baogtuan.androidapp.model.bean.CommodityBaseRsp;
import com.garrovio.baogtuan.androidapp.model.bean.CouponOrderDetailRspBean;
import com.garrovio.baogtuan.androidapp.model.bean.InternetFeeListRsp;
import com.garrovio.baogtuan.androidapp.model.bean.OrderDetailRspBean;
import com.garrovio.baogtuan.androidapp.model.bean.OrderIdRsp;
import com.garrovio.baogtuan.androidapp.model.bean.OrderListRsp;
import com.garrovio.baogtuan.androidapp.net.HttpCallBack;
import com.garrovio.baogtuan.androidapp.net.HttpUtil;
import com.garrovio.baogtuan.androidapp.util.LoadingUtil;
import com.garrovio.baogtuan.androidapp.util.ToastUtils;

import java.util.HashMap;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;

/**
 * 商品详情页逻辑处理类
 */

public class CommodityInfoPresenter {
    // 商品基本信息
    public interface CommodityBaseInfoCallback{
        /**
         * Receives the inner object from getData, which may be null. The callback is still called
         * in that case.
         */
        void getCommodityBaseInfo(CommodityBaseRsp rsp);
    }
    /**
     * The shop is not a parameter. The request uses Flags.getInstance().homeShopId, read at the
     * moment of the call.
     */
    public void getCommodityBaseInfo(String commodityId, final CommodityBaseInfoCallback cb){
        Map<String, String> map = new HashMap<String, String>();
        map.put("commodityId", commodityId);
        map.put("shopId", Flags.getInstance().homeShopId);
        HttpUtil.getInstance().postHandler("intf/commodity/basic", map, CommodityBaseRsp.class, new HttpCallBack() {
            @Override
            public void success(Object obj) {
                LoadingUtil.getInstance().hideLoading();
                // hideLoading runs before this check so that an empty parse result does not leave
                // loading showing.
                if(obj == null){
                    return;
                }
                CommodityBaseRsp rsp = (CommodityBaseRsp) obj;
                // getData returns the same response type, so the payload is a CommodityBaseRsp and
                // is passed on as it is, null included.
                CommodityBaseRsp info = rsp.getData();
                cb.getCommodityBaseInfo(info);
            }

            @Override
            public void connectFail(String desc) {
                LoadingUtil.getInstance().hideLoading();
                ToastUtils.showShortSafe(desc);
            }

            @Override
            public void fail(String msg, String code) {
                LoadingUtil.getInstance().hideLoading();
                // The toast shows the message; the code is never shown.
                ToastUtils.showShortSafe(msg);
            }
        });
    }

    // 创建订单
    public interface CreateOrderCallback{
        /**
         * Only called with the id from a non-null data object. The id itself may still be null.
         */
        void getOrderId(String orderId);
    }
    /**
     * All values are sent as strings exactly as given, so formatting price and number is the
     * caller's job. The shop here is the argument, not the home shop from Flags.
     */
    public void getCreateOrder(String commodityId, String commodityPrice, String number, String shopId, String recordId, final CreateOrderCallback cb){
        Map<String, String> map = new HashMap<String, String>();
        map.put("commodityId", commodityId);
        map.put("commodityPrice", commodityPrice);
        map.put("number", number);
        map.put("shopId", shopId);
        map.put("recordId", recordId);
        HttpUtil.getInstance().postHandler("intf/commodity/order/create", map, OrderIdRsp.class, new HttpCallBack() {
            @Override
            public void success(Object obj) {
                LoadingUtil.getInstance().hideLoading();
                if(obj == null){
                    return;
                }
                OrderIdRsp rsp = (OrderIdRsp) obj;
                OrderIdRsp infoIdBean = rsp.getData();
                // Unlike the other methods here, a missing data object stops at this check, so the
                // callback never runs without an order holder.
                if(infoIdBean == null){
                    return;
                }
                String orderId = infoIdBean.getOrderId();
                cb.getOrderId(orderId);
            }

            @Override
            public void connectFail(String desc) {
                LoadingUtil.getInstance().hideLoading();
                ToastUtils.showShortSafe(desc);
            }

            @Override
            public void fail(String msg, String code) {
                LoadingUtil.getInstance().hideLoading();
                ToastUtils.showShortSafe(msg);
            }
        });
    }

    // 优惠券订单详情
    public interface CouponOrderDetailCallback{
        void getCouponOrderDetail(CouponOrderDetailRspBean rsp);
    }
    /**
     * Looks up one coupon-pack order by id. The result of getData is passed on without a null
     * check.
     */
    public void getCouponOrderInfo(String orderId, final CouponOrderDetailCallback cb){
        Map<String, String> map = new HashMap<String, String>();
        map.put("orderId", orderId);
        HttpUtil.getInstance().postHandler("intf/coupon/packOrderDetail", map, CouponOrderDetailRspBean.class, new HttpCallBack() {
                @Override
                public void success(Object obj) {
                    LoadingUtil.getInstance().hideLoading();
                    if(obj == null){
                        return;
                    }
                    CouponOrderDetailRspBean rsp = (CouponOrderDetailRspBean) obj;
                    CouponOrderDetailRspBean orderInfoBean = rsp.getData();
                    // The callback must handle null, which arrives when the server returns no
                    // data.
                    cb.getCouponOrderDetail(orderInfoBean);
                }

                @Override
                public void connectFail(String desc) {
                    LoadingUtil.getInstance().hideLoading();
                    ToastUtils.showShortSafe(desc);
                }

                @Override
                public void fail(String msg, String code) {
                    LoadingUtil.getInstance().hideLoading();
                    ToastUtils.showShortSafe(msg);
                }
            });
    }


    // 普通订单详情
    public interface OrderDetailCallback{
        void getOrderDetail(OrderDetailRspBean rsp);
    }
    /**
     * Same shape as getCouponOrderInfo but against the commodity order endpoint, with
     * OrderDetailRspBean as both the wrapper and the payload.
     */
    public void getOrderInfo(String orderId, final OrderDetailCallback cb){
        Map<String, String> map = new HashMap<String, String>();
        map.put("orderId", orderId);
        HttpUtil.getInstance().postHandler("intf/commodity/order/basic", map, OrderDetailRspBean.class, new HttpCallBack() {
            @Override
            public void success(Object obj) {
                LoadingUtil.getInstance().hideLoading();
                if(obj == null){
                    return;
                }
                OrderDetailRspBean rsp = (OrderDetailRspBean) obj;
                OrderDetailRspBean orderInfoBean = rsp.getData();
                // Passed on unchanged, so implementers must handle a null order.
                cb.getOrderDetail(orderInfoBean);
            }

            @Override
            public void connectFail(String desc) {
                LoadingUtil.getInstance().hideLoading();
                ToastUtils.showShortSafe(desc);
            }

            @Override
            public void fail(String msg, String code) {
                LoadingUtil.getInstance().hideLoading();
                ToastUtils.showShortSafe(msg);
            }
        });
    }

    // 订单列表
    public interface OrderListCallback{
        /**
         * Shared by getOrderList and getCouponOrderList, so one implementation can receive both
         * kinds of list.
         */
        void getOrderList(OrderListRsp.OrderListInfoBean orderList);
    }
    /**
     * offset is sent as the page number, not as an item offset, and the page size is fixed at 20.
     * A status of -1 means no status filter.
     */
    public void getOrderList(int status, String shopId, int offset, final OrderListCallback cb){
        Map<String, String> map = new HashMap<String, String>();
        map.put("shopId", shopId);
        map.put("pageNumber", "" + offset);
        map.put("pageSize", "20");
        // For example, status 3 and offset 2 give shopId, pageNumber "2", pageSize "20" and status
        // "3". Status -1 gives the same map without status.
        if(status != -1) {
            map.put("status",  "" + status);
        }
        HttpUtil.getInstance().postHandler("intf/commodity/order/list", map, OrderListRsp.class, new HttpCallBack() {
            @Override
            public void success(Object obj) {
                LoadingUtil.getInstance().hideLoading();
                if(obj == null){
                    return;
                }
                OrderListRsp rsp = (OrderListRsp) obj;
                OrderListRsp.OrderListInfoBean orderList = rsp.getData();
                cb.getOrderList(orderList);
            }

            @Override
            public void connectFail(String desc) {
                LoadingUtil.getInstance().hideLoading();
                ToastUtils.showShortSafe(desc);
            }

            @Override
            public void fail(String msg, String code) {
                LoadingUtil.getInstance().hideLoading();
                ToastUtils.showShortSafe(msg);
            }
        });
    }

    // 优惠券订单列表
    public void getCouponOrderList(String shopId, int offset, final OrderListCallback cb){
        // Coupon-pack orders have no status filter. Paging matches getOrderList: 20 per page, with
        // the offset sent as pageNumber.
        Map<String, String> map = new HashMap<String, String>();
        map.put("shopId", shopId);
        map.put("pageNumber", "" + offset);
        map.put("pageSize", "20");
        HttpUtil.getInstance().postHandler("intf/coupon/packOrderList", map, OrderListRsp.class, new HttpCallBack() {
            @Override
            public void success(Object obj) {
                LoadingUtil.getInstance().hideLoading();
                if(obj == null){
                    return;
                }
                OrderListRsp rsp = (OrderListRsp) obj;
                OrderListRsp.OrderListInfoBean orderList = rsp.getData();
                // A null data object is passed on as it is, the same as in getOrderList.
                cb.getOrderList(orderList);
            }

            @Override
            public void connectFail(String desc) {
                LoadingUtil.getInstance().hideLoading();
                ToastUtils.showShortSafe(desc);
            }

            @Override
            public void fail(String msg, String code) {
                LoadingUtil.getInstance().hideLoading();
                ToastUtils.showShortSafe(msg);
            }
        });
    }

    // 添加收货地址
    public void addAddress(final String orderId, final String userName, final String mobile, final String area, final String address){
        // The arguments are final because the success handler reuses them to build the
        // AddressEvent. The keys differ from the argument names: userName is sent as consignee and
        // mobile as phone.
        Map<String, String> map = new HashMap<String, String>();
        map.put("orderId", orderId);
        map.put("consignee", userName);
        map.put("phone", mobile);
        map.put("area", area);
        map.put("address", address);
        HttpUtil.getInstance().postHandler("intf/commodity/order/address/add", map, BaseModel.class, new HttpCallBack() {
            @Override
            public void success(Object obj) {
                LoadingUtil.getInstance().hideLoading();
                if(obj == null){
                    return;
                }
                // Subscribers learn of the new address from the values that were sent, not from
                // the server response, whose BaseModel body is not read.
                EventBus.getDefault().post(new AddressEvent(userName, mobile, area, address));
            }

            @Override
            public void connectFail(String desc) {
                LoadingUtil.getInstance().hideLoading();
                ToastUtils.showShortSafe(desc);
            }

            @Override
            public void fail(String msg, String code) {
                LoadingUtil.getInstance().hideLoading();
                ToastUtils.showShortSafe(msg);
            }
        });
    }

    // 取消订单
    public interface OrderOperateCallback{
        /**
         * Carries no data. cancelOrder and confirmReceive only signal that the server answered
         * with a parseable body.
         */
        void operateSuccess();
    }
    /**
     * The reason is sent with the id. The parsed BaseModel is only checked for null before success
     * is reported.
     */
    public void cancelOrder(String orderId, String reason, final OrderOperateCallback cb){
        Map<String, String> map = new HashMap<String, String>();
        map.put("orderId", orderId);
        map.put("reason", reason);
        HttpUtil.getInstance().postHandler("intf/commodity/order/cancel", map, BaseModel.class, new HttpCallBack() {
            @Override
            public void success(Object obj) {
                LoadingUtil.getInstance().hideLoading();
                if(obj == null){
                    return;
                }
                // Success here only means the response parsed to a non-null BaseModel. None of its
                // fields are checked.
                cb.operateSuccess();
            }

            @Override
            public void connectFail(String desc) {
                LoadingUtil.getInstance().hideLoading();
                ToastUtils.showShortSafe(desc);
            }

            @Override
            public void fail(String msg, String code) {
                LoadingUtil.getInstance().hideLoading();
                ToastUtils.showShortSafe(msg);
            }
        });
    }

    // 确认收货
    public void confirmReceive(final String orderId, final OrderOperateCallback cb){
        // Uses the same OrderOperateCallback as cancelOrder, so a caller sharing one callback for
        // both cannot tell which call succeeded.
        Map<String, String> map = new HashMap<String, String>();
        map.put("orderId", orderId);
        HttpUtil.getInstance().postHandler("intf/commodity/order/finish", map, BaseModel.class, new HttpCallBack() {
            @Override
            public void success(Object obj) {
                LoadingUtil.getInstance().hideLoading();
                if(obj == null){
                    return;
                }
                // As in cancelOrder, a failure shows a toast without calling operateSuccess, so
                // the caller's order state stays as it was.
                cb.operateSuccess();
            }

            @Override
            public void connectFail(String desc) {
                LoadingUtil.getInstance().hideLoading();
                ToastUtils.showShortSafe(desc);
            }

            @Override
            public void fail(String msg, String code) {
                LoadingUtil.getInstance().hideLoading();
                ToastUtils.showShortSafe(msg);
            }
        });
    }

    // 获取话费列表
    public interface InternetFeeCallback{
        void getInternetFeeList(InternetFeeListRsp.InternetFeeInfoBean feeInfo);
    }
    /**
     * Loads the charge product list for one shop and passes on the data object, which may be null.
     */
    public void getInternetFeeList(String shopId, final InternetFeeCallback cb){
        Map<String, String> map = new HashMap<String, String>();
        map.put("shopId", shopId);
        HttpUtil.getInstance().postHandler("intf/commodity/list/charge", map, InternetFeeListRsp.class, new HttpCallBack() {
            @Override
            public void success(Object obj) {
                LoadingUtil.getInstance().hideLoading();
                if(obj == null){
                    return;
                }
                InternetFeeListRsp rsp = (InternetFeeListRsp) obj;
                InternetFeeListRsp.InternetFeeInfoBean feeInfo = rsp.getData();
                cb.getInternetFeeList(feeInfo);
            }

            @Override
            public void connectFail(String desc) {
                LoadingUtil.getInstance().hideLoading();
                ToastUtils.showShortSafe(desc);
            }

            @Override
            public void fail(String msg, String code) {
                LoadingUtil.getInstance().hideLoading();
                ToastUtils.showShortSafe(msg);
            }
        });
    }

    // 可用优惠券列表
    public interface CanUserCouponListCallback{
        void getCanUserCouponList(CanUserCouponListRsp.CanUserCouponInfoBean couponInfo);
    }
    /**
     * amount is sent under the key number, the same key getCreateOrder uses for its number
     * argument, together with the shop and commodity ids.
     */
    public void getCanUserCouponList(String commodityId, String shopId, String amount, final CanUserCouponListCallback cb){
        Map<String, String> map = new HashMap<String, String>();
        map.put("shopId", shopId);
        map.put("number", amount);
        map.put("commodityId", commodityId);
        HttpUtil.getInstance().postHandler("intf/coupon/coupon/can/use/list", map, CanUserCouponListRsp.class, new HttpCallBack() {
            @Override
            public void success(Object obj) {
                LoadingUtil.getInstance().hideLoading();
                if(obj == null){
                    return;
                }
                CanUserCouponListRsp rsp = (CanUserCouponListRsp) obj;
                CanUserCouponListRsp.CanUserCouponInfoBean couponInfo = rsp.getData();
                // Called even when getData is null. Failures never reach this callback.
                cb.getCanUserCouponList(couponInfo);
            }

            @Override
            public void connectFail(String desc) {
                LoadingUtil.getInstance().hideLoading();
                ToastUtils.showShortSafe(desc);
            }

            @Override
            public void fail(String msg, String code) {
                LoadingUtil.getInstance().hideLoading();
                ToastUtils.showShortSafe(msg);
            }
        });
    }

}
