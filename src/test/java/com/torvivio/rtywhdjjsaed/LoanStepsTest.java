/*
 * Walks the loan demand screen through its steps with Choreographer frames paused. The main test
 * fills step 1 with a name and ID card, and step 2 with a set location, geocoder answer and picker
 * choices. It answers step 3 with radio buttons, then checks the summary step and that the
 * server's status became "2". Along the way it checks the exit dialog on back, and that step 3's
 * answers show in a second screen opened before the commit. Helpers advance the main looper past
 * the click guard, turn picker wheels found by walking a dialog's views, read private fields by
 * reflection, and ask the local server for status.
 */
package com.torvivio.rtywhdjjsaed;

import android.app.Application;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.location.Address;
import android.location.Geocoder;
import android.location.Location;
import android.location.LocationManager;
import android.os.Bundle;
import android.os.Looper;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.NumberPicker;
import android.widget.RadioButton;
import android.widget.TextView;

import com.gzttxsde.rtywhdjjsaed.R;
import com.torvivio.rtywhdjjsaed.body.DaiKuanStepActivity;
import com.torvivio.rtywhdjjsaed.body.suipian.Kuan1Fg;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowChoreographer;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.lang.reflect.Field;
import java.time.Duration;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Locale;

import app.base.common.utils.IdCardUtils;
import app.ui.fragment.LoanDemandStepFragment;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

import static android.Manifest.permission.ACCESS_COARSE_LOCATION;
import static android.Manifest.permission.ACCESS_FINE_LOCATION;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class LoanStepsTest extends AppTest {

    /** Frames only come with the clock: the endless animations would keep idle() running. */
    @Before
    public void pauseFrames() {
        // Runs before each test, so every activity built below only gets frames when a helper
        // advances the clock.
        ShadowChoreographer.setPaused(true);
    }

    @Test
    public void idCardRules() {
        // The second accepted number ends in a lowercase x as its check character. The first
        // rejected number is the first valid one with its last digit raised by one.
        assertTrue(IdCardUtils.isValidIdCard("440106199003071231"));
        assertTrue(IdCardUtils.isValidIdCard("11010519491231002x"));
        assertFalse("check digit", IdCardUtils.isValidIdCard("440106199003071232"));
        assertFalse("31 February", IdCardUtils.isValidIdCard("110105194902310026"));
        assertFalse("born in the future", IdCardUtils.isValidIdCard("440106999901011236"));
        assertFalse("17 characters", IdCardUtils.isValidIdCard("44010619900307123"));
    }

    @Test
    public void rotationKeepsTheStepInFront() {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), DaiKuanStepActivity.class);
        Bundle state = new Bundle();
        // The first screen is taken through pause, save and destroy, and the Bundle it filled is
        // handed to the second screen's setup, as a rotation would.
        Robolectric.buildActivity(DaiKuanStepActivity.class, intent).setup().pause().saveInstanceState(state).stop().destroy();
        DaiKuanStepActivity a = Robolectric.buildActivity(DaiKuanStepActivity.class, intent).setup(state).get();
        // A count of exactly one Kuan1Fg shows the restore brought back the saved step instead of
        // adding a second copy. The same instance must also be the one in the sum_step container.
        assertEquals(1, a.fragmentManager.getFragments().stream().filter(f -> f instanceof Kuan1Fg).count());
        assertSame(a.kuan1Fragment, a.fragmentManager.findFragmentById(R.id.sum_step));
    }

    @Test
    public void stepsPostEachAnswerUntilStatus2() throws Exception {
        String token = signIn("13800000008");
        Application app = RuntimeEnvironment.getApplication();
        DaiKuanStepActivity a = start();

        // Step 1: a bad ID card is refused, a valid one is posted and step 2 follows.
        ((EditText) a.findViewById(R.id.loandemand_fill_in_name)).setText("张三");
        EditText id = a.findViewById(R.id.loandemand_fill_in_id_number);
        // Differs from the valid ID below only in the check digit, so the toast asserted next
        // comes from the ID rule.
        id.setText("440106199003071232");
        click(a, R.id.loandemand_commit_step1);
        assertEquals(a.getString(R.string.shenqing_step1_right_id_number), lastToast());
        id.setText("440106199003071231");
        click(a, R.id.loandemand_commit_step1);
        // Step 2 counts as shown only once its fragment exists and has a view; the fragment field
        // alone is not enough.
        await("step 2", () -> a.kuan2Fragment != null && a.kuan2Fragment.getView() != null);

        // Back asks first; cancel stays.
        a.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        // Back does not finish the screen here; the latest dialog is the exit prompt, and its
        // cancel keeps the activity running.
        Dialog exit = ShadowDialog.getLatestDialog();
        assertTrue(exit.isShowing());
        exit.findViewById(R.id.cancel).performClick();
        assertFalse(a.isFinishing());

        // Step 2: the device is in Beijing; the pickers fill the fields.
        shadowOf(app).grantPermissions(ACCESS_FINE_LOCATION, ACCESS_COARSE_LOCATION);
        // Both location permissions are granted first, then a last known GPS location with the
        // current time is set for the fragment to read.
        Location fix = new Location(LocationManager.GPS_PROVIDER);
        fix.setLatitude(39.9);
        fix.setLongitude(116.4);
        fix.setTime(System.currentTimeMillis());
        shadowOf((LocationManager) app.getSystemService(Context.LOCATION_SERVICE))
                .setLastKnownLocation(LocationManager.GPS_PROVIDER, fix);
        // Reached through the fragment's private mapHelper field, so the geocoder answer is set on
        // the instance the fragment queries.
        Geocoder geocoder = (Geocoder) field(field(a.kuan2Fragment, "mapHelper"), "geocoder");
        shadowOf(geocoder).setFromLocation(Collections.singletonList(address("北京市")));
        // The region picker below is opened only after this toast, which marks its list as loaded
        // from country.json.
        await("country.json", () -> ShadowToast.showedToast("初始化列表数据完成"));

        a.findViewById(R.id.loandemand_step2_region).performClick();
        pick();  // starts on the 19th province, its first city and area
        assertTrue(text(a, R.id.loandemand_step2_region).startsWith("广东省广州市"));
        ((EditText) a.findViewById(R.id.loandemand_step2_detailed_address)).setText("天河路1号");
        a.findViewById(R.id.loandemand_step2_identity_type).performClick();
        // Sets only the first wheel, to 2; any further wheels keep their values.
        pick(2);
        assertEquals(a.getString(R.string.bu2_office_worker), text(a, R.id.loandemand_step2_identity_type));
        a.findViewById(R.id.loandemand_step2_monthly_income).performClick();
        pick(1);
        assertEquals(a.getString(R.string.bu2_3000_to_10000), text(a, R.id.loandemand_step2_monthly_income));

        click(a, R.id.loandemand_commit_step2);
        // The picked region is in 广东省 while the geocoder still answers 北京市, so commit is refused.
        // After the geocoder is switched to 广东省 below, the same click passes.
        assertEquals("请选择当前定位所在城市！", lastToast());
        shadowOf(geocoder).setFromLocation(Collections.singletonList(address("广东省")));
        click(a, R.id.loandemand_commit_step2);
        await("step 3", () -> a.kuan3Fragment != null && a.kuan3Fragment.getView() != null);

        // Step 3: nine answers are refused; the ten answers are stored and a new screen restores them.
        int[] answers = {R.id.accumulation_fund_less_6, R.id.social_security_payment_no,
                R.id.step3_house_can_mortgage, R.id.step3_car_property_no, R.id.step3_insurance_policy_beyond1,
                R.id.step3_car_loan_have, R.id.step3_house_loan_no, R.id.step3_use_borrow_have,
                R.id.step3_micro_credit_no};
        // Nine of the ten questions get an answer; only the sesame score is left, so the commit
        // below is refused.
        for (int answer : answers) ((RadioButton) a.findViewById(answer)).setChecked(true);
        click(a, R.id.loandemand_commit_step3);
        assertEquals("请填写完成再提交！", lastToast());
        ((RadioButton) a.findViewById(R.id.step3_sesame_score_less600)).setChecked(true);
        ((RadioButton) a.findViewById(R.id.step3_sesame_score_beyond700)).setChecked(true);
        // Checking beyond700 cleared less600, so the sesame buttons act as one group and only the
        // last choice stays.
        assertFalse(((RadioButton) a.findViewById(R.id.step3_sesame_score_less600)).isChecked());

        // A second screen is opened while a is still alive. Its restored radios show each answer
        // was stored when checked, before any successful commit.
        DaiKuanStepActivity again = start();
        for (int answer : answers) assertTrue(((RadioButton) again.findViewById(answer)).isChecked());
        assertTrue(((RadioButton) again.findViewById(R.id.step3_sesame_score_beyond700)).isChecked());
        again.findViewById(R.id.iv_back).performClick();  // the title bar's back asks too; confirm leaves
        ShadowDialog.getLatestDialog().findViewById(R.id.ok).performClick();
        assertTrue(again.isFinishing());

        // Back on the first screen, whose ten answers are now complete, the commit goes through to
        // the summary step.
        click(a, R.id.loandemand_commit_step3);
        await("step 4", () -> a.summaryFragment instanceof LoanDemandStepFragment && a.summaryFragment.getView() != null);
        // The server status turning "2" shows the step answers were posted for this token.
        assertEquals("2", status(token));
        a.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        // On the summary step, back finishes at once, unlike the earlier steps, which ask first.
        assertTrue(a.isFinishing());
    }

    private static DaiKuanStepActivity start() {
        Application app = RuntimeEnvironment.getApplication();
        return Robolectric.buildActivity(DaiKuanStepActivity.class, new Intent(app, DaiKuanStepActivity.class)).setup().get();
    }

    /** Clicks after the 2 s guard against double taps has passed. */
    private static void click(DaiKuanStepActivity a, int id) {
        // Three seconds moves the paused clock past the two-second guard. Queued work and frames
        // due within that time run too.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));
        a.findViewById(id).performClick();
    }

    private static String text(DaiKuanStepActivity a, int id) {
        return ((TextView) a.findViewById(id)).getText().toString();
    }

    private static Address address(String province) {
        // Only the country and province are filled in, which are the parts the step 2 checks vary.
        Address address = new Address(Locale.CHINA);
        address.setCountryName("中国");
        address.setAdminArea(province);
        return address;
    }

    /** Turns the latest picker's wheels to the values given and confirms. */
    private static void pick(int... values) {
        // Two passes over the dialog's views. The first sets wheels in collection order, so
        // values[0] goes to the first NumberPicker found; the second clicks every TextView whose
        // text is 确定.
        List<View> views = new ArrayList<>();
        collect(ShadowDialog.getLatestDialog().getWindow().getDecorView(), views);
        int wheel = 0;
        for (View v : views) {
            // Pickers beyond values.length keep their current value, so pick() with no values only
            // confirms.
            if (v instanceof NumberPicker && wheel < values.length) ((NumberPicker) v).setValue(values[wheel++]);
        }
        for (View v : views) {
            if (v instanceof TextView && "确定".contentEquals(((TextView) v).getText())) v.performClick();
        }
    }

    private static void collect(View v, List<View> out) {
        out.add(v);
        // Parents are added before their children, so wheel order follows layout order. A
        // NumberPicker's own children are not walked.
        if (v instanceof ViewGroup && !(v instanceof NumberPicker)) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) collect(((ViewGroup) v).getChildAt(i), out);
        }
    }

    private static Object field(Object owner, String name) throws Exception {
        // getDeclaredField only searches the runtime class itself, so a field declared in a
        // superclass throws NoSuchFieldException here.
        Field f = owner.getClass().getDeclaredField(name);
        f.setAccessible(true);
        return f.get(owner);
    }

    private static String status(String token) throws Exception {
        Request home = new Request.Builder().url("http://127.0.0.1:" + port + "/home").header("token", token).build();
        try (Response r = new OkHttpClient().newCall(home).execute()) {
            // Reads data.status from the /home answer as text, for example "2" once the steps are
            // done.
            return com.google.gson.JsonParser.parseString(r.body().string()).getAsJsonObject()
                    .getAsJsonObject("data").get("status").getAsString();
        }
    }
}
