/*
 * Checks that a new account, which has bought nothing, sees four status pages in the order list
 * and an empty state on each. Pages are taken from fragmentsByPosition and may create their views
 * later. So each check waits until the page has a binding and its no-data view is visible before
 * asserting an empty adapter.
 */
package com.dorrivo.notes.view.mine.view;

import static org.junit.Assert.assertEquals;

import android.view.View;

import com.dorrivo.notes.SelfApplication;
import com.dorrivo.notes.view.login.view.AccountSession;

import order.VipOrderFragment;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/** The VIP order list of an account that has paid for nothing. */
@RunWith(RobolectricTestRunner.class)
@Config(application = SelfApplication.class)
public class VipOrderListActivityTest {
    private AccountSession session;

    @Before
    public void setUp() throws Exception {
        session = new AccountSession();
    }

    @After
    public void tearDown() {
        session.stop();
    }

    @Test
    public void everyStatusPageShowsNoOrders() {
        session.signIn(AccountSession.newMobile());
        VipOrderListActivity orders = Robolectric.buildActivity(VipOrderListActivity.class).setup().get();

        assertEquals(4, orders.dataBinding.viewPager.getAdapter().getCount());
        // The four positions match the pager count asserted above.
        for (int i = 0; i < 4; i++) {
            VipOrderFragment page = (VipOrderFragment) orders.fragmentsByPosition.get(i);
            AccountSession.await(() -> page.binding != null
                    && page.binding.noDataRoot.getRoot().getVisibility() == View.VISIBLE);
            assertEquals(0, page.adapter.getItemCount());
        }
    }
}
