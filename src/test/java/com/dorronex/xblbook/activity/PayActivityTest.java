/*
 * Covers PayActivity's two paths. A guest tapping pay is sent to LoginActivity. A signed-in user
 * sees the price from the server, gets a QR-code dialog, and the unpaid order keeps polling
 * without finishing the activity. Each test builds its own controller after any login, and
 * tearDown destroys that controller. Backend.waitFor is used wherever a view depends on a network
 * reply.
 */
package com.dorronex.xblbook.activity;

import android.content.Intent;
import android.graphics.drawable.BitmapDrawable;
import android.os.Looper;
import android.widget.ImageView;

import com.dorronex.xblbook.Backend;
import com.dorronex.xblbook.R;
import com.dorronex.xblbook.dialog.PayQrCodeDialog;
import com.dorronex.xblbook.user.Injection;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class PayActivityTest {
    private ActivityController<PayActivity> controller;

    @Before
    public void setUp() {
        Backend.server();
        Backend.signOut();
    }

    @After
    public void tearDown() {
        controller.destroy();
    }

    @Test
    public void guestIsSentToLogin() {
        PayActivity pay = (controller = Robolectric.buildActivity(PayActivity.class).setup()).get();
        pay.binding.tvPay.performClick();
        Intent next = shadowOf(pay).getNextStartedActivity();
        assertEquals(LoginActivity.class.getName(), next.getComponent().getClassName());
        // from_type 2 and operation 1 are the extras LoginActivity receives from this screen.
        assertEquals(2, next.getIntExtra("from_type", -1));
        assertEquals(1, next.getIntExtra("operation", -1));
    }

    @Test
    public void userSeesThePriceAndTheQrOrderStaysUnpaid() {
        // The user goes into Injection before the activity is built, so its setup already sees a
        // signed-in account.
        Injection.get().updateData(Backend.login("13700000081"));
        PayActivity pay = (controller = Robolectric.buildActivity(PayActivity.class).setup()).get();
        // The expected text is text_price formatted with 99; waitFor keeps checking until the
        // server's price has been bound.
        String price = pay.getString(R.string.text_price, 99);
        Backend.waitFor(() -> price.contentEquals(pay.binding.tvPrice.getText()));

        pay.binding.tvPay.performClick();
        // The dialog is found by its fragment tag and appears only after the order reply, so it is
        // waited for before the cast.
        Backend.waitFor(() -> pay.getSupportFragmentManager().findFragmentByTag("showPayQrCode") != null);
        PayQrCodeDialog dialog = (PayQrCodeDialog) pay.getSupportFragmentManager().findFragmentByTag("showPayQrCode");
        ImageView qr = dialog.getView().findViewById(R.id.iv_qr_code);
        // The QR ImageView holds a BitmapDrawable only once the code image has been rendered.
        Backend.waitFor(() -> qr.getDrawable() instanceof BitmapDrawable);
        assertTrue(pay.qrCodeUrl.startsWith("weixin://wxpay/bizpayurl?pr=bill-"));

        // Two seconds of main-looper time let a scheduled poll run; since the order is never paid,
        // the poll task must be queued again, the activity stay open and no success toast appear.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        Backend.waitFor(() -> pay.handler.hasCallbacks(pay.pollTask));
        assertFalse(pay.isFinishing());
        assertNotEquals("支付成功~", ShadowToast.getTextOfLatestToast());
    }
}
