/*
 * Shows a crash report, made of the error text passed in the intent plus the time and device
 * details. Each "(File.java:line)" location in the text is coloured blue when its class belongs to
 * this app and grey otherwise. App classes are found by scanning the app's own dex entries.
 * Pressing back ends the whole process.
 */
package com.torvivio.rtywhdjjsaed.body.bengkui;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.text.Html;
import android.text.Spanned;
import android.text.TextUtils;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import app.toast.AppInfoUtil;
import app.toast.StatusBarUtil;

import com.gzttxsde.rtywhdjjsaed.R;

import dalvik.system.DexFile;

import java.io.IOException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.Enumeration;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class BeikuiActivity extends AppCompatActivity {
    /**
     * Key of the string extra that carries the crash text.
     */
    public static String ERROR_INTENT_KEY = "ERROR_INTENT";

    @SuppressLint({"SimpleDateFormat", "SetTextI18n"})
    public final void showCrashInfo(Intent intent) {
        StatusBarUtil.setStatusBarColor(this, R.color.z2b94fc);
        StatusBarUtil.setLightStatusBar(this, false, false);
        // With no intent the crash text is skipped, but the time and device details are still
        // shown.
        if (intent != null) {
            String crashInfo = intent.getStringExtra(ERROR_INTENT_KEY);
            ((TextView) findViewById(R.id.crash_content)).setText(formatCrashInfo(crashInfo));
        }
        long currentTime = System.currentTimeMillis();
        ((TextView) findViewById(R.id.phone_info)).setText(
                "发生时间： " + new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date(currentTime)) + "\n" +
                        "手机信息如下\n" +
                        "App版本: " + AppInfoUtil.getVersionName(this) + "\n" +
                        "android操作系统：" + Build.VERSION.RELEASE +
                        "——系统版本号：" + Build.VERSION.SDK_INT + "\n" +
                        "手机制造商: " + Build.MANUFACTURER + "\n" +
                        "手机型号: " + Build.MODEL + "\n" +
                        "cpu架构: " + Build.CPU_ABI + "\n");
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        // After the normal back handling, the process is killed and the VM exits, so the app does
        // not resume in its crashed state.
        android.os.Process.killProcess(android.os.Process.myPid());
        System.exit(0);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.ui_crash);
        showCrashInfo(getIntent());
    }

    public Spanned formatCrashInfo(String crashInfo) {
        // Simple names of the app's classes, used below to choose each location's colour.
        List<String> appClassNameList = findAppClasses(getPackageName(), getPackageCodePath());
        // The trace is plain text: it is escaped (frames such as "<init>" stay) and its line
        // breaks kept before the colour tags go in.
        crashInfo = TextUtils.htmlEncode(crashInfo).replace("\n", "<br>");
        // The lazy group matches each parenthesised chunk separately rather than spanning from the
        // first "(" to the last ")".
        Pattern parenPattern = Pattern.compile("\\((.*?)\\)");
        Matcher matcher = parenPattern.matcher(crashInfo);
        while (matcher.find()) {
            String matchString = matcher.group();
            String matchContent = matchString.substring(1, matchString.length() - 1);
            // Chunks lacking "." or ":", such as "(Native Method)", are left uncoloured.
            if (!matchContent.contains(".") || !matchContent.contains(":")) {
                continue;
            }
            // For "(XiaZaiActivity.java:102)" the content is "XiaZaiActivity.java:102"; the split
            // on ":" gives "XiaZaiActivity.java" and the split on "." gives "XiaZaiActivity".
            String className = matchContent.split(":")[0].split("\\.")[0];
            if (appClassNameList.contains(className)) {
                // replace wraps every occurrence of the content in the text, while the matcher
                // keeps scanning the original unmodified string.
                crashInfo = crashInfo.replace(matchContent, "<font color='#398EFF'>" + matchContent + "</font>");
            } else {
                crashInfo = crashInfo.replace(matchContent, "<font color='#aaaaaa'>" + matchContent + "</font>");
            }
        }
        return Html.fromHtml(crashInfo);
    }

    /**
     * Keeps dex entries whose name contains the current package or "com.torvivio.rtywhdjjsaed",
     * skipping nested classes (with "$"), and stores only the last name segment. For example,
     * "com.torvivio.rtywhdjjsaed.body.XiaZaiActivity" becomes "XiaZaiActivity". On an IOException
     * the entries found so far are returned, and an empty list leaves all frames grey.
     */
    public List<String> findAppClasses(String currentPackageName, String currentPackageCodePath) {
        List<String> appClassNameList = new ArrayList<>();
        try {
            DexFile dexFile = new DexFile(currentPackageCodePath);
            Enumeration<String> enumeration = dexFile.entries();
            while (enumeration.hasMoreElements()) {
                String className = enumeration.nextElement();
                if ((className.contains(currentPackageName) || className.contains("com.torvivio.rtywhdjjsaed")) && !className.contains("$") && (className.contains("."))) {
                    String[] strings = className.split("\\.");
                    className = strings[strings.length - 1];
                    appClassNameList.add(className);
                }
            }
            dexFile.close();
        } catch (IOException e) {
            e.printStackTrace();
        }
        return appClassNameList;
    }
}
