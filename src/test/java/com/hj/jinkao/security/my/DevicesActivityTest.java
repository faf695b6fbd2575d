/*
 * Lists the logged-in account's bound devices and unbinds one through the SMS verification screen.
 * unbind taps a slot's delete button, waits until the backend has issued a code for the account's
 * phone, reads that code from the backend and confirms it. When the unbound device is another one,
 * its slot must become empty and the session must stay. When it is this device, the session is
 * dropped and the login screen opens.
 */
package com.hj.jinkao.security.my;

import android.content.Intent;
import android.view.View;
import android.widget.EditText;

import com.fenvera.commonlibrary.utils.SharePreferencesUtil;
import com.fenvera.commonlibrary.utils.SystemUtils;
import com.hj.jinkao.security.AppTest;
import com.hj.jinkao.security.Myapplication;
import com.hj.jinkao.security.R;
import com.hj.jinkao.security.login.ui.LoginActivity;
import com.hj.jinkao.security.my.ui.DevicesActivity;
import com.hj.jinkao.security.my.ui.VerifyPhoneActivity;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.android.controller.ActivityController;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** J-M4: the bound devices, and unbinding one with the SMS code sent to the account's phone. */
public class DevicesActivityTest extends AppTest {

    @Before
    public void loggedIn() {
        login("u1");
    }

    /** Opens the unbind screen from a slot's delete button and confirms with the code sent. */
    private void unbind(DevicesActivity devices, int deleteButton) {
        devices.findViewById(deleteButton).performClick();
        VerifyPhoneActivity verify = next(VerifyPhoneActivity.class);
        // The code is read from the backend's stored smsCodes, so this wait also covers the send
        // request finishing.
        waitFor(() -> backend.first("smsCodes", "phone", "13800000001") != null);
        String code = backend.first("smsCodes", "phone", "13800000001").get("code").getAsString();
        ((EditText) verify.findViewById(R.id.edt_verification_code)).setText(code);
        verify.findViewById(R.id.btn_next).performClick();
        waitFor(verify::isFinishing);
    }

    @Test
    public void anUnboundDeviceIsGoneFromTheList() {
        ActivityController<DevicesActivity> controller = open(DevicesActivity.class, null);
        DevicesActivity devices = controller.get();
        waitFor(() -> "iPad".equals(text(devices, R.id.tv_device_name_ipad)));
        assertEquals("Android手机", text(devices, R.id.tv_device_name_phone));

        unbind(devices, R.id.btn_delete_ipad);
        // The unbind request names the iPad's device id, and the backend then holds no device with
        // that id.
        assertEquals("ipad-device-1", backend.last("/tg/app/unBinddevice.htm").get("deviceid"));
        assertNull(backend.first("devices", "deviceid", "ipad-device-1"));

        // back on the list, which loads the devices again
        controller.pause().resume();
        waitFor(() -> "Android手机".equals(text(devices, R.id.tv_device_name_phone)));
        assertEquals(2, backend.requests().stream().filter(r -> r.path.equals("/tg/app/BinddeviceList.htm")).count());
        assertEquals(View.VISIBLE, devices.findViewById(R.id.tv_no_ipad).getVisibility());
        assertEquals(View.GONE, devices.findViewById(R.id.btn_delete_ipad).getVisibility());
        // Unbinding a different device leaves this session logged in.
        assertTrue(Myapplication.isLogin);
    }

    @Test
    public void unbindingThisDeviceLogsOut() {
        // The phone record's deviceid is replaced with this device's own ID from SystemUtils, so
        // the phone slot becomes the current device and unbinding it must log out.
        backend.first("devices", "deviceid", "phone-device-1").addProperty("deviceid", SystemUtils.getUniquePsuedoID());
        DevicesActivity devices = open(DevicesActivity.class, null).get();
        waitFor(() -> devices.findViewById(R.id.btn_delete_phone).getVisibility() == View.VISIBLE);

        unbind(devices, R.id.btn_delete_phone);
        assertFalse(Myapplication.isLogin);
        // Logging out clears the saved token to empty and starts the login screen.
        assertEquals("", SharePreferencesUtil.getData(app, "token", ""));
        Intent login = shadowOf(app).getNextStartedActivity();
        assertEquals(LoginActivity.class.getName(), login.getComponent().getClassName());
    }
}
