/*
 * Fills in the open-a-store form reached from the Mine tab: the type wheel, name and licence
 * fields, the ID card number, three pictures, the region and one business category. It then
 * submits and expects the success toast and the form to close.
 */
package com.quavonex.chazhijia.mine;

import com.quavonex.chazhijia.R;
import com.quavonex.chazhijia.ui.mineModule.activity.Authentication.Tool5MineActivity;
import com.quavonex.chazhijia.widget.MineItemEditView;

import org.junit.Test;

/** Apply to open a store. */
public class StoreApplicationTest extends MineTest {

    @Test
    public void applyForAStore() throws Exception {
        // Granted before the first pickPicture, as a user would when asked.
        grantStorage();
        click(mineTab(), R.id.lin_mine_tool5);
        Tool5MineActivity form = next(Tool5MineActivity.class);
        pickWheel(form, R.id.tv_mine_tool5_type, 0);
        type(((MineItemEditView) form.findViewById(R.id.ed_mine_tool5_name)).et, "茗香茶舍");
        type(((MineItemEditView) form.findViewById(R.id.ed_mine_tool5_license_name)).et, "茗香茶舍有限公司");
        type(((MineItemEditView) form.findViewById(R.id.ed_mine_tool5_reg_number)).et, "91330100MA00000077");
        type(((MineItemEditView) form.findViewById(R.id.ed_mine_tool5_reg_address)).et, "梅家坞8号");
        // The ID card field is a plain TextView rather than a MineItemEditView, so it is typed by
        // id.
        type(form, R.id.ed_mine_tool5_id_card, "330106199001011234");
        pickPicture(form, form.findViewById(R.id.iv_mine_tool5_photo1));
        // The first picture is followed by a recognition toast, which is awaited before the next
        // pick.
        waitToast("识别成功");
        pickPicture(form, form.findViewById(R.id.iv_mine_tool5_photo2));
        pickPicture(form, form.findViewById(R.id.iv_mine_tool5_photo3));
        pickRegion(form, R.id.ed_mine_tool5_reg_area);
        click(form, R.id.ed_mine_tool5_business_cat);
        pickCategories(form, "茶叶零售");
        click(form, R.id.tv_mine_tool5_sumbit);
        waitToast("提交成功，请等待审核");
        waitFor("the form to close", form::isFinishing);
    }
}
