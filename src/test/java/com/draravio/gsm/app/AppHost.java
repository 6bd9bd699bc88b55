package com.draravio.gsm.app;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.os.Looper;
import android.telephony.SmsManager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.RadioButton;
import android.widget.TextView;

import com.android.internal.telephony.GsmAlphabet;

import org.junit.Test;
import org.junit.runner.JUnitCore;
import org.junit.runner.Request;
import org.junit.runner.RunWith;
import org.junit.runner.notification.Failure;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowSmsManager;
import org.robolectric.shadows.ShadowToast;

import java.io.BufferedReader;
import java.io.ByteArrayOutputStream;
import java.io.InputStreamReader;
import java.nio.charset.StandardCharsets;
import java.util.ArrayDeque;
import java.util.ArrayList;
import java.util.Deque;
import java.util.List;

/**
 * The start: plays the phone for the app in Robolectric. It launches the manifest's launcher
 * activity, starts every activity the app asks for, shows the screen in front, passes on taps,
 * typing and the Back key, and carries SMS both ways. Commands come one a line from standard input
 * (see README). Its name matches none of surefire's patterns, so `mvn test` does not run it.
 */
@RunWith(RobolectricTestRunner.class)
public class AppHost {

    static final String USAGE = "usage: tap <id or text> | type <id> <text> | back | sms <number> <body> | quit";

    final Deque<ActivityController<? extends Activity>> screens = new ArrayDeque<ActivityController<? extends Activity>>();

    public static void main(String[] args) {
        System.setProperty("robolectric.usePreinstrumentedJars", "false");
        List<Failure> failures = new JUnitCore().run(Request.method(AppHost.class, "run")).getFailures();
        for (Failure failure : failures) {
            System.err.println(failure.getTrace());
        }
        System.exit(failures.isEmpty() ? 0 : 1);
    }

    @Test
    public void run() throws Exception {
        System.out.print(launch());
        BufferedReader in = new BufferedReader(new InputStreamReader(System.in, StandardCharsets.UTF_8));
        for (String line; (line = in.readLine()) != null && !line.trim().equals("quit"); ) {
            System.out.print(command(line));
            System.out.flush();
        }
    }

    /** Starts the launcher activity, as a phone does on the first start. */
    String launch() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        app.startActivity(app.getPackageManager().getLaunchIntentForPackage(app.getPackageName()));
        return settle();
    }

    /** Carries out one command line and returns what the screen shows after it. */
    String command(String line) throws Exception {
        String[] words = line.trim().split(" ", 3);
        String rest = line.trim().substring(words[0].length()).trim();
        if (words[0].equals("tap") && !rest.isEmpty()) {
            View view = find(rest);
            if (view == null) {
                return "no view '" + rest + "' is shown\n";
            }
            view.performClick();
        } else if (words[0].equals("type") && words.length > 1) {
            View view = find(words[1]);
            if (!(view instanceof EditText)) {
                return "no field '" + words[1] + "' is shown\n";
            }
            ((EditText) view).setText(words.length > 2 ? words[2] : "");
        } else if (line.trim().equals("back") && !screens.isEmpty()) {
            screens.peek().get().finish();
        } else if (words[0].equals("sms") && words.length == 3) {
            deliver(pdu(words[1], words[2]));
        } else {
            return USAGE + "\n";
        }
        return settle();
    }

    /**
     * Runs what the app posted, starts the activities it asked for, drops the finished ones, and
     * prints the screen in front with the SMS and toast that came since the last command.
     */
    String settle() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        shadowOf(Looper.getMainLooper()).idle();
        for (Intent next; (next = shadowOf(app).getNextStartedActivity()) != null; ) {
            if ((next.getFlags() & Intent.FLAG_ACTIVITY_CLEAR_TOP) != 0) {
                for (ActivityController<? extends Activity> screen : screens) {
                    if (screen.get().getClass().getName().equals(next.getComponent().getClassName())) {
                        ActivityController<? extends Activity> top;
                        do {
                            top = screens.pop();
                            top.get().finish();
                            top.pause().stop().destroy();
                        } while (top != screen);
                        break;
                    }
                }
            }
            if (!screens.isEmpty()) {
                screens.peek().pause().stop();
            }
            Class<? extends Activity> type = Class.forName(next.getComponent().getClassName()).asSubclass(Activity.class);
            screens.push(Robolectric.buildActivity(type, next).setup());
            shadowOf(Looper.getMainLooper()).idle();
        }
        boolean closed = false;
        for (ActivityController<? extends Activity> screen : new ArrayList<ActivityController<? extends Activity>>(screens)) {
            if (screen.get().isFinishing()) {
                closed |= screen == screens.peek();
                screens.remove(screen);
                screen.pause().stop().destroy();
            }
        }
        if (closed && !screens.isEmpty()) {
            screens.peek().restart().resume();
        }
        StringBuilder out = new StringBuilder();
        out.append("== ").append(screens.isEmpty() ? "(no screen)" : screens.peek().get().getClass().getSimpleName()).append('\n');
        for (View view : views()) {
            String name = view.getId() == View.NO_ID ? "" : view.getResources().getResourceEntryName(view.getId());
            TextView field = (TextView) view;
            CharSequence text = field.getText().length() > 0 || field.getHint() == null ? field.getText() : "[" + field.getHint() + "]";
            if (text.length() > 0) {
                out.append(name).append(": ").append(view instanceof RadioButton ? (((RadioButton) view).isChecked() ? "(x) " : "( ) ") : "")
                        .append(text).append('\n');
            }
            if (field.getError() != null) {
                out.append(name).append(" error: ").append(field.getError()).append('\n');
            }
        }
        ShadowSmsManager sms = shadowOf(SmsManager.getDefault());
        ShadowSmsManager.TextSmsParams sent = sms.getLastSentTextMessageParams();
        if (sent != null) {
            out.append("SMS to ").append(sent.getDestinationAddress()).append(": ").append(sent.getText()).append('\n');
            sms.clearLastSentTextMessageParams();
        }
        if (ShadowToast.getTextOfLatestToast() != null) {
            out.append("toast: ").append(ShadowToast.getTextOfLatestToast()).append('\n');
            ShadowToast.reset();
        }
        return out.toString();
    }

    /** The visible views with text of the screen in front, in screen order, every list row included. */
    List<TextView> views() {
        List<TextView> found = new ArrayList<TextView>();
        if (!screens.isEmpty()) {
            collect(screens.peek().get().findViewById(android.R.id.content), found);
        }
        return found;
    }

    private static void collect(View view, List<TextView> found) {
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        if (view instanceof TextView) {
            found.add((TextView) view);
        } else if (view instanceof AdapterView) {
            AdapterView<?> list = (AdapterView<?>) view;
            for (int i = 0; i < list.getAdapter().getCount(); i++) {
                collect(list.getAdapter().getView(i, null, list), found);
            }
        } else if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                collect(((ViewGroup) view).getChildAt(i), found);
            }
        }
    }

    /** The shown view with this id name, or else with this text. */
    View find(String idOrText) {
        List<TextView> shown = views();
        for (TextView view : shown) {
            if (view.getId() != View.NO_ID && view.getResources().getResourceEntryName(view.getId()).equals(idOrText)) {
                return view;
            }
        }
        for (TextView view : shown) {
            if (view.getText().toString().equals(idOrText)) {
                return view;
            }
        }
        return null;
    }

    /** Delivers the PDUs as one SMS_RECEIVED broadcast, as the phone does with the parts of one SMS. */
    static void deliver(Object... pdus) {
        RuntimeEnvironment.getApplication().sendBroadcast(new Intent("android.provider.Telephony.SMS_RECEIVED").putExtra("pdus", pdus));
    }

    /** A GSM SMS-DELIVER PDU from this number with this body in the GSM 7-bit alphabet. */
    static byte[] pdu(String from, String body) throws Exception {
        String digits = from.startsWith("+") ? from.substring(1) : from;
        ByteArrayOutputStream pdu = new ByteArrayOutputStream();
        pdu.write(0x00); // no SMSC
        pdu.write(0x04); // SMS-DELIVER
        pdu.write(digits.length());
        pdu.write(from.startsWith("+") ? 0x91 : 0x81);
        for (int i = 0; i < digits.length(); i += 2) {
            int high = i + 1 < digits.length() ? digits.charAt(i + 1) - '0' : 0xF;
            pdu.write(high << 4 | (digits.charAt(i) - '0'));
        }
        pdu.write(0x00); // protocol id
        pdu.write(0x00); // GSM 7-bit
        pdu.write(new byte[] {0x52, 0x10, 0x10, 0x21, 0x43, 0x65, 0x00});
        pdu.write(GsmAlphabet.stringToGsm7BitPacked(body)); // length in characters, then the packed body
        return pdu.toByteArray();
    }
}
