/*
 * Base class for the Robolectric tests. Each test starts the local LoanBackend before it runs and
 * stops it afterwards, and its port goes into a static field that the helpers build URLs from.
 * waitFor and await poll the main looper until a condition holds. signIn and postLoanDemand call
 * the backend over HTTP directly, bypassing the app's screens, and postLoanDemand needs the token
 * that signIn returns.
 */
package com.torvivio.rtywhdjjsaed;

import android.content.Intent;
import android.os.Looper;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import org.junit.After;
import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;
import java.util.function.BooleanSupplier;

import app.toast.SpUtil;
import backend.LoanBackend;
import okhttp3.FormBody;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

/** What the tests share: the backend stand-in on the app's address, waiting, signing in. */
@RunWith(RobolectricTestRunner.class)
public abstract class AppTest {
    protected static int port;

    @Before
    public void startBackend() throws Exception {
        port = LoanBackend.start(LoanBackend.defaultPort());
    }

    @After
    public void stopBackend() {
        LoanBackend.stop();
    }

    /** Runs the main looper until the condition holds (network answers come from other threads). */
    protected static void waitFor(String what, BooleanSupplier condition) {
        // Ten-second limit. Each round runs the pending main-looper tasks, checks the condition,
        // then sleeps 20 ms so the backend threads can answer.
        long end = System.currentTimeMillis() + 10000;
        while (System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle();
            if (condition.getAsBoolean()) return;
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
        fail("timed out waiting for " + what);
    }

    /** waitFor, moving the clock one frame a round: paused frames hold the posted answers back. */
    protected static void await(String what, BooleanSupplier condition) {
        waitFor(what, () -> {
            // idleFor also runs tasks posted with a delay of up to 16 ms ahead, such as frame
            // callbacks, which a plain idle() leaves queued.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(16));
            return condition.getAsBoolean();
        });
    }

    protected static Intent nextStarted() {
        // Removes and returns the oldest started-activity intent not yet read, or null when none
        // is left.
        return shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
    }

    protected static String lastToast() {
        return ShadowToast.getTextOfLatestToast();
    }

    /** Signs the phone in at the backend stand-in and stores the login as the sign-in screen does. */
    protected static String signIn(String phone) throws Exception {
        OkHttpClient client = new OkHttpClient();
        String base = "http://127.0.0.1:" + port + "/";
        // Requesting an SMS makes the backend create a code, which lastCode then reads in place of
        // a real message.
        client.newCall(new Request.Builder().url(base + "sms")
                .post(new FormBody.Builder().add("phone", phone).build()).build()).execute().close();
        try (Response r = client.newCall(new Request.Builder().url(base + "login").post(new FormBody.Builder()
                .add("phone", phone).add("code", LoanBackend.lastCode(phone)).build()).build()).execute()) {
            // The token and the user id are nested under data.data in the login answer.
            JsonObject info = JsonParser.parseString(r.body().string()).getAsJsonObject()
                    .getAsJsonObject("data").getAsJsonObject("data");
            // Stored in the app's preferences under the keys its screens read, so later screens
            // see a signed-in user.
            SpUtil.putString("access_token", info.get("access_token").getAsString());
            SpUtil.putString("user_id", info.get("userId").getAsString());
            SpUtil.putBoolean("is_login", true);
            SpUtil.putString("phone_mine", phone);
            SpUtil.putBoolean("test_env", false);
            return info.get("access_token").getAsString();
        }
    }

    /** Posts the three loan-demand steps for the signed-in user, so the stand-in's status becomes "2". */
    protected static void postLoanDemand(String token) throws Exception {
        // Each row is a path followed by name/value pairs. The loop at i = 1, 3, … adds step[i] as
        // the name and step[i+1] as the value, so the basic row posts city, address, jobType and
        // monIncome to /basic.
        String[][] steps = {{"idcard", "userName", "张三", "userIdCard", "11010519491231002X"},
                {"basic", "city", "北京市", "address", "朝阳路1号", "jobType", "职员", "monIncome", "5000"},
                {"loaninfo", "q1", "a", "q2", "a", "q3", "a", "q4", "a", "q5", "a", "q6", "a", "q7", "a",
                        "q8", "a", "q9", "a", "q10", "a", "avAmount", "30000"}};
        for (String[] step : steps) {
            FormBody.Builder form = new FormBody.Builder();
            for (int i = 1; i < step.length; i += 2) form.add(step[i], step[i + 1]);
            // Steps are sent in array order, each with the token header, and each response is
            // closed unread.
            new OkHttpClient().newCall(new Request.Builder().url("http://127.0.0.1:" + port + "/" + step[0])
                    .header("token", token).post(form.build()).build()).execute().close();
        }
    }
}
