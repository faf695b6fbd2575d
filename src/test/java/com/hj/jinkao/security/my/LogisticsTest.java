/*
 * Opens the logged-in user's shipment list and checks two cases. A shipment without a tracking
 * number only shows a toast, while one with a number opens its trace. The details screen asks the
 * backend using the carrier code and fills in the status, carrier, number and trace rows.
 */
package com.hj.jinkao.security.my;

import android.support.v7.widget.RecyclerView;

import com.hj.jinkao.security.AppTest;
import com.hj.jinkao.security.R;
import com.hj.jinkao.security.my.ui.LogisticsDetailsInfoActivity;
import com.hj.jinkao.security.my.ui.MyLogisticsListActivity;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

/** J-M6: my shipments, and a shipment's trace. */
public class LogisticsTest extends AppTest {

    @Before
    public void loggedIn() {
        login("u1");
    }

    @Test
    public void aShipmentsTraceIsListed() {
        MyLogisticsListActivity.start(host());
        MyLogisticsListActivity list = next(MyLogisticsListActivity.class);
        RecyclerView rv = list.findViewById(R.id.rv_logistics);
        waitFor(() -> rv.getAdapter().getItemCount() == 2);
        // Row 0 shows carrier and tracking number joined by a colon; row 1 has no number yet and
        // shows the waiting-to-ship text.
        assertEquals("顺丰速运:SF1000000001", text(item(rv, 0), R.id.tv_state));
        assertEquals("等待发货", text(item(rv, 1), R.id.tv_state));

        // Tapping the unshipped row gives the no-information toast and starts no screen.
        item(rv, 1).performClick();
        assertEquals("暂无物流信息", ShadowToast.getTextOfLatestToast());
        assertNull(shadowOf(app).peekNextStartedActivity());

        item(rv, 0).performClick();
        LogisticsDetailsInfoActivity details = next(LogisticsDetailsInfoActivity.class);
        RecyclerView trace = details.findViewById(R.id.rv_logistics);
        waitFor(() -> trace.getAdapter().getItemCount() == 2);
        // The trace request carries the carrier code SF taken from the shipment.
        assertEquals("SF", backend.last("/tg/getExpressDetailInfo.htm").get("companyCode"));
        assertEquals("运输中", text(details, R.id.tv_status));
        assertEquals("承运公司：顺丰速运", text(details, R.id.tv_carrier_company));
        assertEquals("运单编号：SF1000000001", text(details, R.id.tv_number));
        assertEquals("快件到达【北京顺义集散中心】", text(item(trace, 0), R.id.tv_content));
        // Trace rows show the date as month-day only, for example 03-03.
        assertEquals("03-03", text(item(trace, 0), R.id.tv_date));
        assertEquals("已发货", text(item(trace, 1), R.id.tv_state));
        assertEquals("顺丰速运已收取快件", text(item(trace, 1), R.id.tv_content));
    }
}
