package com.quavonex.chazhijia.scratch;

import android.app.Activity;
import com.quavonex.chazhijia.AppTest;
import com.quavonex.chazhijia.ui.shopModule.activity.Promotion.*;
import com.quavonex.chazhijia.ui.shopModule.activity.Setting.*;
import com.quavonex.chazhijia.ui.shopModule.activity.Shop.*;
import com.quavonex.chazhijia.ui.shopModule.activity.TransactionDataActivity;
import org.junit.Test;
import org.robolectric.Robolectric;

public class ScratchTest extends AppTest {
    @Test
    public void inflate() {
        Class<?>[] cs = {TransactionDataActivity.class, addFullReductionActivity.class, PromotionDetailsActivity.class,
                StoreRemarkActivity.class, ReturnAddressActivity.class, OffTraAccountActivity.class, VerDesActivity.class,
                AddSpecsActivity.class, SelectTypeActivity.class};
        for (Class<?> c : cs) {
            @SuppressWarnings("unchecked")
            Activity a = Robolectric.buildActivity((Class<Activity>) c).setup().get();
            waitFor("x", () -> true);
            System.out.println(screen(a));
        }
    }
}
