package com.alnoto.work.ui.scan;

import android.Manifest;
import android.content.Intent;

import com.alnoto.AppTestCase;
import com.alnoto.MainActivity;
import com.alnoto.R;
import com.alnoto.work.ui.DealSuccessActivity;
import com.alnoto.work.ui.QrcodeActivity;
import com.alnoto.work.ui.repair.InitiateOrderActivity;
import com.alnoto.work.ui.repair.OrderDetailActivity;
import com.alnoto.work.ui.repair.PayFailActivity;
import com.alnoto.work.ui.repair.PaySuccessActivity;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Paying a repair order by the payer's QR code, and the area scan of the raise-order screen. */
public class PaymentTest extends AppTestCase {

    @Before
    public void grantCamera() {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA);
    }

    @Test
    public void paidCodeFromOrderDetailPaysOrder() throws Exception {
        server.markPaid("WX-PAYER-1");
        scanner("WX-PAYER-1");
        OrderDetailActivity detail = launch(OrderDetailActivity.class, ticket(OrderDetailActivity.class, "BX1007"));

        click(detail, R.id.rl_pay);
        QrCodeActivity scan = follow(QrCodeActivity.class);

        assertEquals("请扫描微信或者支付宝收款码", text(scan, R.id.tv_scan_title));
        assertTrue(scan.isFinishing());
        follow(PaySuccessActivity.class);
        assertEquals(5, server.order("BX1007").get("status").getAsInt());
        assertEquals("WX-PAYER-1", server.order("BX1007").get("paidBy").getAsString());
        assertTrue("the detail closes on the refresh event", detail.isFinishing());
    }

    @Test
    public void unpaidCodeFailsThenScanAgainOrGoHome() throws Exception {
        scanner("ALI-PAYER-2");
        DealSuccessActivity deal = launch(DealSuccessActivity.class, ticket(DealSuccessActivity.class, "BX1007"));

        click(deal, R.id.rl_at_once);
        assertTrue(follow(QrcodeActivity.class).isFinishing());
        PayFailActivity fail = follow(PayFailActivity.class);
        assertEquals(4, server.order("BX1007").get("status").getAsInt());

        click(fail, R.id.rl_at_once);
        assertTrue(fail.isFinishing());
        QrCodeActivity again = follow(QrCodeActivity.class);
        assertEquals("BX1007", again.getIntent().getStringExtra("id"));
        assertEquals(QrCodeActivity.FROM_PAY_SCAN, again.getIntent().getStringExtra("type"));
        fail = follow(PayFailActivity.class);

        click(fail, R.id.rl_delay);
        follow(MainActivity.class);
        assertEquals(4, server.order("BX1007").get("status").getAsInt());
    }

    @Test
    public void paidCodeFromDealScreenPaysOrder() throws Exception {
        server.markPaid("WX-PAYER-3");
        scanner("WX-PAYER-3");
        launch(QrcodeActivity.class, ticket(QrcodeActivity.class, "BX1007"));
        follow(PaySuccessActivity.class);
        assertEquals(5, server.order("BX1007").get("status").getAsInt());
    }

    /** The scanner shows its own header only, whose back arrow closes it. */
    @Test
    public void scannerHasOneHeaderThatCloses() {
        QrCodeActivity scan = launch(QrCodeActivity.class, ticket(QrCodeActivity.class, null)
                .putExtra("type", QrCodeActivity.FROM_AREA_SCAN));
        assertNull(scan.findViewById(R.id.tv_title));
        assertEquals("请扫描物业区域或者设备的二维码", text(scan, R.id.tv_scan_title));
        click(scan, R.id.iv_back);
        assertTrue(scan.isFinishing());
    }

    @Test
    public void areaScanHandsCodeToRaiseOrderScreen() throws Exception {
        scanner("QR-A002");
        InitiateOrderActivity raise = launch(InitiateOrderActivity.class);

        click(raise, R.id.iv_scan);
        assertTrue(follow(QrCodeActivity.class).isFinishing());
        assertEquals("阳光花园 地下车库B区", text(raise, R.id.tv_address));
    }

    private static Intent ticket(Class<?> screen, String id) {
        return new Intent(RuntimeEnvironment.getApplication(), screen).putExtra("ticketId", id);
    }
}
