package com.hj.jinkao.security.network;

import com.fenvera.commonlibrary.network.MyStringCallback;
import com.hj.jinkao.security.AppTest;

import org.json.JSONObject;
import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

public class NetworkRequestAPITest extends AppTest {

    static class Answer implements MyStringCallback {
        String body;
        String error;
        boolean after;

        @Override
        public void onBefore(int requestID) {
        }

        @Override
        public void onSuccess(int requestID, String body) {
            this.body = body;
        }

        @Override
        public void onError(int requestID, String message) {
            error = message;
        }

        @Override
        public void onAfter(int requestID) {
            after = true;
        }
    }

    private JSONObject login(String password) throws Exception {
        Answer answer = new Answer();
        NetworkRequestAPI.login(RuntimeEnvironment.getApplication(), "13800000001", password, answer);
        waitFor(() -> answer.after);
        assertEquals(null, answer.error);
        assertEquals("13800000001", backend.last("/tg/app/login.htm").get("phone"));
        return new JSONObject(answer.body);
    }

    @Test
    public void loginReachesTheBackendAndHandsBackTheUser() throws Exception {
        JSONObject ok = login("000001");
        assertEquals("success", ok.getString("stateCode"));
        assertEquals("u1", ok.getJSONObject("result").getString("userid"));
        assertTrue(ok.getJSONObject("result").getString("token").length() > 0);
    }

    @Test
    public void aWrongPasswordIsRefused() throws Exception {
        JSONObject refused = login("999999");
        assertEquals("3", refused.getString("stateCode"));
        assertTrue(!refused.has("result"));
    }
}
