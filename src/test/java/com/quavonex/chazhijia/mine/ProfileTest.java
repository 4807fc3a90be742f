/*
 * Edits the signed-in buyer's profile. It picks a new avatar and waits for the photo stored on the
 * server to change, then opens the nickname screen, types a new name and confirms. Pausing and
 * resuming the profile screen lets it show the new nickname, and the photo is checked once more
 * against the first one.
 */
package com.quavonex.chazhijia.mine;

import static org.junit.Assert.assertNotEquals;

import com.quavonex.chazhijia.R;
import com.quavonex.chazhijia.ui.mineModule.activity.MyInfoActivity;
import com.quavonex.chazhijia.ui.shopModule.activity.Setting.ChangeStorNameActivity;

import org.junit.Test;
import org.robolectric.android.controller.ActivityController;

/** Edit my profile (avatar and nickname). */
public class ProfileTest extends MineTest {

    @Test
    public void changeAvatarAndNickname() throws Exception {
        grantStorage();
        click(mineTab(), R.id.rel_mine_land_info);
        // The controller is kept so the screen can be paused and resumed after the nickname screen
        // finishes.
        ActivityController<MyInfoActivity> profile = opened(MyInfoActivity.class);
        MyInfoActivity info = profile.get();
        waitShown(info, "茶友小王");
        // Read before the upload for comparison; the number is the one mineTab signs in with.
        String photo = server.db.userByMobile("13800000001").photo;

        pickPicture(info, info.findViewById(R.id.lin_my_info_header));
        waitFor("the new avatar", () -> !photo.equals(server.db.userByMobile("13800000001").photo));

        click(info, R.id.lin_my_info_name);
        ChangeStorNameActivity name = next(ChangeStorNameActivity.class);
        waitShown(name, "修改昵称");
        type(name, R.id.ed_change_stroe_name, "茶友老王");
        click(name, R.id.tv_change_stroe_confirm);
        waitFor("the nickname to be saved", name::isFinishing);
        // After the nickname screen has finished, pause and resume bring the profile back, as a
        // user returning to it would.
        profile.pause().resume();
        waitShown(info, "茶友老王");
        assertNotEquals(photo, server.db.userByMobile("13800000001").photo);
    }
}
