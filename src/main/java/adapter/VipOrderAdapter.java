/*
 * Fills one row per VIP order: creation time, package name, price with a yuan sign and order
 * number. It then maps the order status string to a label and colour, and the pay type string to a
 * pay-method label.
 */
package adapter;

import android.content.Context;

import com.dorrivo.notes.R;

import net.evmedor.retrofit.bean.res.VipOrderRes;

import app.ui.SimpleRecyclerAdapter;
import app.ui.ViewHelper;

public class VipOrderAdapter extends SimpleRecyclerAdapter<VipOrderRes.VipOrderResItem> {

    public VipOrderAdapter(Context context, int resId) {
        super(context, resId);
    }

    @Override
    public void convert(int viewType, ViewHelper h, VipOrderRes.VipOrderResItem item) {
        // A value with exactly two colons loses its last field, so "10:05:33" shows as "10:05";
        // null or any other colon count is shown as it came.
        String createtime = item.createtime;
        if (createtime != null) {
            String[] dates = createtime.split(":");
            if (dates.length == 3) {
                createtime = dates[0] + ":" + dates[1];
            }
        }
        // The order-number line is a formatted string resource with ordersn as its argument.
        h.setText(R.id.tv_period_of_validity, createtime)
                .setText(R.id.tv_title, item.package_name)
                .setText(R.id.tv_money, "¥" + item.price)
                .setText(R.id.tv_order_num, context.getString(R.string.order_num_, item.ordersn));
        // PAY_SUCCESS, SHIPPED and FINISHED all share one label and colour; a status not listed
        // here sets neither text nor colour on tv_status.
        if ("CANCEL".equals(item.order_status)) {
            h.setTextResource(R.id.tv_status, R.string.expired);
            h.setTextColor(R.id.tv_status, context.getColor(R.color.color_c6c6c6));
        } else if ("WAIT_PAY".equals(item.order_status)) {
            h.setTextResource(R.id.tv_status, R.string.does_not_pay);
            h.setTextColor(R.id.tv_status, context.getColor(R.color.color_fb3e3e));
        } else if ("PAY_SUCCESS".equals(item.order_status)) {
            h.setTextResource(R.id.tv_status, R.string.had_pay);
            h.setTextColor(R.id.tv_status, context.getColor(R.color.color_57b37f));
        } else if ("SHIPPED".equals(item.order_status)) {
            h.setTextResource(R.id.tv_status, R.string.had_pay);
            h.setTextColor(R.id.tv_status, context.getColor(R.color.color_57b37f));
        } else if ("FINISHED".equals(item.order_status)) {
            h.setTextResource(R.id.tv_status, R.string.had_pay);
            h.setTextColor(R.id.tv_status, context.getColor(R.color.color_57b37f));
        } else if ("REFUNDED".equals(item.order_status)) {
            h.setTextResource(R.id.tv_status, R.string.refunded);
            h.setTextColor(R.id.tv_status, context.getColor(R.color.color_419ff6));
        }
        // Pay types are compared exactly and case-sensitively; an unlisted type sets no text on
        // tv_pay_method in this call.
        if ("ALIPAY".equals(item.pay_type)) {
            h.setText(R.id.tv_pay_method, context.getString(R.string.pay_way_ali));
        } else if ("WECHATPAY".equals(item.pay_type)) {
            h.setText(R.id.tv_pay_method, context.getString(R.string.pay_way_wechat));
        } else if ("EXCHANGEPAY".equals(item.pay_type)) {
            h.setText(R.id.tv_pay_method, context.getString(R.string.pay_way_integral));
        } else if ("GIFTPAY".equals(item.pay_type)) {
            h.setText(R.id.tv_pay_method, context.getString(R.string.pay_way_gift));
        } else if ("APPLEPAY".equals(item.pay_type)) {
            h.setText(R.id.tv_pay_method, context.getString(R.string.pay_way_apple));
        }
    }

    @Override
    public int getItemCount() {
        // A null data list counts as zero rows instead of throwing.
        return data == null ? 0 : data.size();
    }
}
