/*
 * Handles after-sale requests from the shop hub. decide taps a row's second button on the first
 * list page, chosen by the row's reason. It then waits on the details screen for the chosen agree
 * or refuse button and returns the remark screen that button opens. The test agrees to one request
 * once the return address has loaded, then refuses another and checks the remark stored on the
 * server.
 */
package com.quavonex.chazhijia.shop;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.view.View;

import com.quavonex.chazhijia.R;
import com.quavonex.chazhijia.ui.shopModule.ShopMainActivity;
import com.quavonex.chazhijia.ui.shopModule.activity.AfterSale.AfterSaleActivity;
import com.quavonex.chazhijia.ui.shopModule.activity.AfterSale.AfterSaleDetailsActivity;
import com.quavonex.chazhijia.ui.shopModule.activity.AfterSale.AfterSaleRemarkActivity;

import org.junit.Test;

/** After-sale requests, agreed to (with the return address) or refused. */
public class AfterSaleTest extends ShopTest {

    /**
     * button is the adopt or refuse id; it is tapped only once it is shown on the details screen.
     */
    private AfterSaleRemarkActivity decide(AfterSaleActivity list, String reason, int button) {
        clickInRow(page(list, R.id.vp_layout, 0), reason, R.id.tv_item_after_sale_manger_bt2);
        AfterSaleDetailsActivity details = next(AfterSaleDetailsActivity.class);
        waitFor("the request's buttons", () -> details.findViewById(button).isShown());
        click(details, button);
        return next(AfterSaleRemarkActivity.class);
    }

    @Test
    public void agreeToAReturnWithTheReturnAddressAndRefuseARefund() {
        ShopMainActivity hub = hub();
        click(hub, R.id.lin_after_safe_manger);
        AfterSaleActivity list = next(AfterSaleActivity.class);
        // Page 0 lists the requests still to handle, and both decide calls look there.
        waitFor("the requests to handle", () -> shows(page(list, R.id.vp_layout, 0), "茶叶受潮结块"));

        AfterSaleRemarkActivity agree = decide(list, "茶叶受潮结块", R.id.tv_after_sale_details_adopt);
        // The return address is awaited before the remark is typed and confirmed.
        waitFor("the return address", () -> text(agree, R.id.tv_store_as_name).equals("售后部"));
        type(agree, R.id.ed_store_as_remark, "请寄回，到货后退款");
        click(agree, R.id.tv_store_as_confirm);
        waitToast("已同意");
        assertTrue(agree.isFinishing());

        AfterSaleRemarkActivity refuse = decide(list, "外包装破损", R.id.tv_after_sale_details_refuse);
        type(refuse, R.id.ed_store_as_remark, "发货前已验货，包装完好");
        click(refuse, R.id.tv_store_as_confirm);
        waitToast("已拒绝");
        assertTrue(refuse.isFinishing());
        // The refusal's remark is expected on the server's after-sale record with the same reason.
        assertEquals("发货前已验货，包装完好", server.db.afterSales.stream()
                .filter(a -> a.reason.equals("外包装破损")).findFirst().get().remark);
    }
}
