/*
 * Exercises the store settings tab of the merchant hub: the logo, the sales categories and the
 * store note with its pictures; the return address; the offline-transfer account; and changing the
 * account's phone twice. settings() opens the hub through hubScreen() so that tests keep the
 * controller, and waits for the seeded store name before anything is tapped. After a form closes,
 * the tests check server.db's first shop or user, or pause and resume the hub so its rows load
 * again.
 */
package com.quavonex.chazhijia.shop;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import androidx.recyclerview.widget.RecyclerView;

import com.quavonex.chazhijia.R;
import com.quavonex.chazhijia.ui.shopModule.ShopMainActivity;
import com.quavonex.chazhijia.ui.shopModule.activity.Setting.ChangePhoneActivity;
import com.quavonex.chazhijia.ui.shopModule.activity.Setting.OffTraAccountActivity;
import com.quavonex.chazhijia.ui.shopModule.activity.Setting.ReturnAddressActivity;
import com.quavonex.chazhijia.ui.shopModule.activity.Setting.StoreRemarkActivity;

import org.junit.Test;
import org.robolectric.android.controller.ActivityController;

import server.Model.Shop;

/** The store profile, its return address and its offline-transfer account; the phone change from the settings. */
public class SettingsTest extends ShopTest {

    /**
     * Tab 2 is the settings page; waiting for the store name makes sure its data has loaded.
     */
    private ActivityController<ShopMainActivity> settings() {
        ActivityController<ShopMainActivity> hub = hubScreen();
        tab(hub.get(), 2);
        waitFor("the settings", () -> text(hub.get(), R.id.tv_shop_setting_name).equals("西湖龙井茶庄"));
        return hub;
    }

    @Test
    public void editTheLogoTheSalesCategoriesAndTheStoreNote() throws Exception {
        ShopMainActivity hub = settings().get();
        grantStorage();
        pickPicture(hub, hub.findViewById(R.id.lin_mine_shop_setting_logo));
        waitToast("修改成功");
        // The seeded logo contains "seed", so a changed logo no longer does.
        assertTrue(!server.db.shops.get(0).logo.contains("seed"));

        click(hub, R.id.lin_shop_setting_business_category);
        pickCategories(hub, "茶叶零售", "茶馆");
        waitFor("the new categories", () -> text(hub, R.id.tv_shop_setting_business_category).contains("茶叶零售"));

        click(hub, R.id.tv_shop_setting_remark_store_name);
        StoreRemarkActivity note = next(StoreRemarkActivity.class);
        // The note screen opens with the store's current note.
        assertEquals("西湖核心产区，明前采摘，手工炒制。", text(note, R.id.ed_store_remark));
        type(note, R.id.ed_store_remark, "狮峰山下百年茶庄。");
        RecyclerView pictures = note.findViewById(R.id.rec_store_remark);
        // The list holds the store's two pictures plus a trailing add cell.
        waitFor("the store's two pictures and the add cell", () -> pictures.getChildCount() == 3);
        // Child 2 is that add cell.
        pickPicture(note, pictures.getChildAt(2));
        waitFor("three pictures", () -> pictures.getChildCount() == 4);
        click(note, R.id.tv_store_remark_comfirm);
        waitFor("the note saved", note::isFinishing);
        Shop shop = server.db.shops.get(0);
        assertEquals("狮峰山下百年茶庄。", shop.remark);
        assertEquals(3, shop.images.size());
    }

    @Test
    public void setTheReturnAddress() {
        ActivityController<ShopMainActivity> screen = settings();
        ShopMainActivity hub = screen.get();
        click(hub, R.id.lin_shop_setting_return_address);
        ReturnAddressActivity form = next(ReturnAddressActivity.class);
        type(form, R.id.ed_return_address_name, "李掌柜");
        // Ten digits must be refused as a phone number; the eleven-digit number below passes.
        type(form, R.id.ed_return_address_phone, "1390000000");
        pickRegion(form, R.id.ed_return_address_area);
        type(form, R.id.ed_return_address_details, "龙井路18号");
        click(form, R.id.tv_return_address_confirm);
        waitToast("手机号格式不正确");
        type(form, R.id.ed_return_address_phone, "13900000009");
        click(form, R.id.tv_return_address_confirm);
        waitToast("修改成功");
        assertTrue(form.isFinishing());

        Shop shop = server.db.shops.get(0);
        assertEquals("李掌柜 13900000009 龙井路18号", shop.retConsignee + " " + shop.retMobile + " " + shop.retAddress);
    }

    /** The phone change from the shop settings: the phone row follows the account's phone, so a second change works too. */
    @Test
    public void changeThePhoneTwice() {
        ActivityController<ShopMainActivity> screen = settings();
        ShopMainActivity hub = screen.get();
        for (String phone : new String[] {"13566660002", "13566660003"}) {
            // The old phone is read from the row, so the second round verifies the number set by
            // the first.
            String old = text(hub, R.id.tv_shop_setting_change_phone);
            click(hub, R.id.lin_shop_setting_change_phone);
            ChangePhoneActivity change = next(ChangePhoneActivity.class);
            type(change, R.id.ed_change_phone_old_code, smsCode(change, R.id.tv_change_phone_old_get_code, old));
            type(change, R.id.ed_change_phone_new, phone);
            type(change, R.id.ed_change_phone_new_code, smsCode(change, R.id.tv_change_phone_new_get_code, phone));
            click(change, R.id.tv_change_phone_commit);
            waitFor("the change", change::isFinishing);
            // The row follows the account only after the hub loads again on resume.
            screen.pause().resume();
            waitFor("the row's new phone", () -> text(hub, R.id.tv_shop_setting_change_phone).equals(phone));
        }
        // The account keeps its nickname under the final phone.
        assertEquals("龙井茶庄", server.db.userByMobile("13566660003").nickname);
    }

    @Test
    public void setTheOfflineTransferAccount() {
        ActivityController<ShopMainActivity> screen = settings();
        ShopMainActivity hub = screen.get();
        click(hub, R.id.lin_shop_setting_off_tra_account);
        OffTraAccountActivity form = next(OffTraAccountActivity.class);
        // The form opens with the saved bank name.
        assertEquals("中国银行杭州分行", text(form, R.id.ed_off_tra_account_back));
        type(form, R.id.ed_off_tra_account_back, "工商银行杭州西湖支行");
        type(form, R.id.ed_off_tra_account, "6222020000222222");
        click(form, R.id.iv_off_tra_account_sumbit_apply);
        waitToast("修改成功");
        assertTrue(form.isFinishing());

        // Resuming lets the settings row load the new account number.
        screen.pause().resume();
        waitFor("the new account", () -> text(hub, R.id.tv_shop_setting_off_tra_account).equals("6222020000222222"));
    }
}
