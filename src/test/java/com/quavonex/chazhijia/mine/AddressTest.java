/*
 * Adds a shipping address from the Mine tab's address list, marking it as default. Then it checks
 * that the list shows the new street with exactly one default tag, placed after the new name.
 */
package com.quavonex.chazhijia.mine;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;

import com.quavonex.chazhijia.R;
import com.quavonex.chazhijia.ui.mineModule.activity.Address.AddressActivity;
import com.quavonex.chazhijia.ui.mineModule.activity.Address.EditAddressActivity;

import org.junit.Test;

/** Manage shipping addresses. */
public class AddressTest extends MineTest {

    @Test
    public void addAnAddressAsTheDefault() {
        click(mineTab(), R.id.lin_mine_tool1);
        AddressActivity list = next(AddressActivity.class);
        waitShown(list, "文三路100号");

        click(list, R.id.tv_title_bar_right);
        EditAddressActivity edit = next(EditAddressActivity.class);
        type(edit, R.id.ed_return_address_name, "李四");
        type(edit, R.id.ed_return_address_phone, "13912345678");
        // The area field opens a region picker. OK accepts whatever the picker preselects.
        click(edit, R.id.ed_return_address_area);
        waitFor("the region picker", () -> edit.findViewById(R.id.btn_ok) != null);
        click(edit, R.id.btn_ok);
        type(edit, R.id.ed_return_address_details, "湖滨路1号");
        click(edit, R.id.cb_address_def);
        click(edit, R.id.tv_return_address_confirm);
        waitFor("the editor to close", edit::isFinishing);

        // The list gets a canceled result for the editor's intent. It must then show the new
        // street.
        shadowOf(list).receiveResult(edit.getIntent(), Activity.RESULT_CANCELED, null);
        waitShown(list, "湖滨路1号");
        String shown = screen(list);
        assertTrue(shown, shown.indexOf("\"李四\"") < shown.indexOf("\"默认\""));
        // Splitting with limit -1 keeps trailing pieces, so one "默认" gives two pieces, and minus
        // one gives the count of 1.
        assertEquals(shown, 1, shown.split("\"默认\"", -1).length - 1);
    }
}
