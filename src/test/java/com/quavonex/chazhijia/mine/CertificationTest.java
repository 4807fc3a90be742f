/*
 * Drives the major-buyer certification form from the Mine tab. fill opens the form and, if asked,
 * attaches the licence picture. It then sets the type wheel, a second picture, the licence fields,
 * the region and two business categories, and leaves the screen in form for the test. One test
 * submits and expects the form to close after the success toast; the other leaves out the licence
 * picture and expects submit to stay disabled.
 */
package com.quavonex.chazhijia.mine;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import com.quavonex.chazhijia.R;
import com.quavonex.chazhijia.ui.mineModule.activity.Authentication.MarjorPurAuthActivity;
import com.quavonex.chazhijia.widget.MineItemEditView;

import org.junit.Test;

/** Get certified as a major buyer. */
public class CertificationTest extends MineTest {

    /**
     * Set by fill, which both tests call first.
     */
    private MarjorPurAuthActivity form;

    /**
     * With licence true, the first picture is attached and the form's toast about reading nothing
     * from it is awaited; with false that picture stays unset.
     */
    private void fill(boolean licence) throws Exception {
        grantStorage();
        click(mineTab(), R.id.lin_mine_tool4);
        form = next(MarjorPurAuthActivity.class);
        if (licence) {
            pickPicture(form, form.findViewById(R.id.lin_mine_tool5_photo1));
            waitToast("未识别到信息，请手动填写");
        }
        pickWheel(form, R.id.tv_marjor_pur_type, 0);
        pickPicture(form, form.findViewById(R.id.lin_mine_tool5_photo2));
        // These fields are MineItemEditView wrappers, so text goes into their inner et field.
        type(((MineItemEditView) form.findViewById(R.id.ed_marjor_pur_license_name)).et, "西湖茶叶批发部");
        type(((MineItemEditView) form.findViewById(R.id.ed_marjor_pur_reg_number)).et, "91330100MA00000009");
        type(((MineItemEditView) form.findViewById(R.id.ed_marjor_pur_reg_address)).et, "龙井路1号");
        pickRegion(form, R.id.ed_marjor_pur_reg_area);
        click(form, R.id.ed_marjor_pur_business_cat);
        pickCategories(form, "茶叶批发", "茶馆");
        // The two picked names come back joined by a comma, in the order they were tapped.
        assertEquals("茶叶批发,茶馆", text(form, R.id.ed_marjor_pur_business_cat));
    }

    @Test
    public void submitTheCertificationForReview() throws Exception {
        fill(true);
        click(form, R.id.tv_marjor_pur_sumbit);
        waitToast("提交成功，请等待审核");
        waitFor("the form to close", form::isFinishing);
    }

    @Test
    public void withoutALicencePictureItCannotBeSubmitted() throws Exception {
        fill(false);
        // Only the licence picture (and its toast) differs from the form that submits
        // successfully.
        assertFalse(form.findViewById(R.id.tv_marjor_pur_sumbit).isEnabled());
    }
}
