package com.torvivio.rtywhdjjsaed;

import android.content.Intent;
import android.os.Looper;
import android.text.Spanned;
import android.text.style.ClickableSpan;
import android.widget.TextView;

import com.gzttxsde.rtywhdjjsaed.R;
import com.luozm.captcha.Captcha;
import com.torvivio.rtywhdjjsaed.body.JiaActivity;
import com.torvivio.rtywhdjjsaed.body.QiDongActivity;
import com.torvivio.rtywhdjjsaed.body.WangYeActivity;
import com.torvivio.rtywhdjjsaed.body.ZhuCeActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;

import java.time.Duration;

import app.toast.SpUtil;
import backend.LoanBackend;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

/** Sign-in by SMS code. */
public class SignInTest extends AppTest {
    private ZhuCeActivity screen;
    private TextView phone, code, send, login;

    /** Opens sign-in the way the splash does once the privacy dialog was accepted. */
    private void open() {
        SpUtil.putBoolean("firstShow", true);
        Robolectric.buildActivity(QiDongActivity.class).setup();
        Intent intent = nextStarted();
        screen = Robolectric.buildActivity(ZhuCeActivity.class, intent).setup().get();
        phone = screen.findViewById(R.id.iv_user);
        code = screen.findViewById(R.id.iv_verifacation);
        send = screen.findViewById(R.id.iv_getVerification);
        login = screen.findViewById(R.id.login);
    }

    /** A user's tap: only on an enabled view, after the login button's 5 s guard has passed. */
    private static void tap(TextView view) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(5));
        assertTrue(view.isEnabled());
        view.performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void inputIsCheckedBeforeAnyRequest() {
        open();
        tap(send);
        assertEquals(screen.getString(R.string.zhuce_photo_number), lastToast());
        phone.setText("1234567890");
        tap(send);
        assertEquals(screen.getString(R.string.zhuce_photo_number_login), lastToast());
        code.setText("123456");
        tap(login);
        assertEquals(screen.getString(R.string.zhuce_ifagree_privacy), lastToast());
        screen.findViewById(R.id.privacy_ima).performClick();
        tap(login);
        assertEquals(screen.getString(R.string.zhuce_photo_number_login), lastToast());
        phone.setText("13600136000");
        tap(login);
        assertEquals("请先获取验证码", lastToast());
        assertNull(LoanBackend.lastCode("13600136000"));
        assertNull(nextStarted());
    }

    @Test
    public void codeIsSentWithCountdownAndTheThirdSendAsksTheCaptcha() {
        open();
        phone.setText("13900139000");
        for (int i = 0; i < 2; i++) {
            tap(send);
            assertEquals(screen.getString(R.string.act_login_CaptCha_success_tips), lastToast());
            assertEquals("60s", send.getText().toString());
            assertFalse(send.isEnabled());
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(10));
            assertEquals("50s", send.getText().toString());
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(51));
            assertEquals(screen.getString(R.string.zhuce_reycle_getVerification), send.getText().toString());
        }
        waitFor("the SMS code", () -> LoanBackend.lastCode("13900139000") != null);
        assertNull(ShadowDialog.getLatestDialog());
        tap(send);
        assertTrue(ShadowDialog.getLatestDialog().findViewById(R.id.captCha) instanceof Captcha);
        assertTrue(send.isEnabled());
    }

    @Test
    public void privacyLinksOpenTheAgreementPages() {
        open();
        TextView text = screen.findViewById(R.id.privacy_text);
        ClickableSpan[] links = ((Spanned) text.getText()).getSpans(0, text.length(), ClickableSpan.class);
        assertEquals(2, links.length);
        String[][] expected = {{"file:///android_asset/fuwu.html", screen.getString(R.string.zhuce_title_service)},
                {"file:///android_asset/yinsi.html", screen.getString(R.string.zhuce_title_privacy)}};
        for (int i = 0; i < 2; i++) {
            links[i].onClick(text);
            Intent page = nextStarted();
            assertEquals(WangYeActivity.class.getName(), page.getComponent().getClassName());
            assertEquals(expected[i][0], page.getStringExtra("webUrl"));
            assertEquals(expected[i][1], page.getStringExtra("title"));
        }
    }

    @Test
    public void wrongCodeShowsTheServerMessageAndTheIssuedCodeSignsIn() {
        open();
        phone.setText("13700137000");
        tap(send);
        waitFor("the SMS code", () -> LoanBackend.lastCode("13700137000") != null);
        screen.findViewById(R.id.privacy_ima).performClick();
        code.setText("000000");
        tap(login);
        waitFor("the refusal", () -> "code:400message:验证码错误".equals(lastToast()));
        assertFalse(SpUtil.getBoolean("is_login", false));

        code.setText(LoanBackend.lastCode("13700137000"));
        tap(login);
        Intent[] started = new Intent[1];
        waitFor("home", () -> (started[0] = nextStarted()) != null);
        assertEquals(JiaActivity.class.getName(), started[0].getComponent().getClassName());
        assertFalse(SpUtil.getString("access_token", "").isEmpty());
        assertFalse(SpUtil.getString("user_id", "").isEmpty());
        assertTrue(SpUtil.getBoolean("is_login", false));
        assertEquals("13700137000", SpUtil.getString("phone_mine", ""));
        assertTrue(screen.isFinishing());
    }
}
