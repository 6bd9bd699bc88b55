/*
 * Drives the app through AppHost one command at a time and checks the printed screen, the stored
 * config row and the SMS sent for each job. setup types a PIN and number on the first-start screen
 * and saves; authorize adds the controller's BOJ=1 reply and the confirm tap, so most tests begin
 * in the main menu. choose and value wrap the common steps of opening a menu entry, acting,
 * sending, and checking the SMS text and the screen that follows. The last tests cover validation,
 * failed authorization, empty choices and failed sends.
 */
package com.draravio.gsm.app;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/**
 * The jobs of JOBS.md, each from the app's start as the phone (AppHost) runs it, then the rules
 * and branches that they rest on.
 */
@RunWith(RobolectricTestRunner.class)
public class JobsTest {

    static final String NUMBER = "+48123456789";
    /**
     * Every SMS the app sends starts with the PIN and a dot, and AppHost prints it as "SMS to
     * <number>: <text>", so the query ? shows as "SMS to +48123456789: 1234.?".
     */
    static final String SENT = "SMS to " + NUMBER + ": 1234.";

    /**
     * Each test has its own phone; its screens deque holds the activity controllers with the front
     * screen first.
     */
    final AppHost phone = new AppHost();
    /**
     * Reads the same database the app writes, so tests can check or change the stored row behind
     * the app's back.
     */
    final DatabaseHandler db = new DatabaseHandler(RuntimeEnvironment.getApplication());

    /** Runs the commands and returns what the screen shows after the last one. */
    String run(String... commands) throws Exception {
        // With no commands the result is empty; each command's output replaces the one before, so
        // only the last screen is returned.
        String out = "";
        for (String command : commands) {
            out = phone.command(command);
        }
        return out;
    }

    String setup() throws Exception {
        phone.launch();
        // The returned screen is the one after saving, which the setup job expects to be
        // Oczekiwanie, with the query SMS.
        return run("type pinText 1234", "type telText " + NUMBER, "tap zapiszbut");
    }

    String authorize() throws Exception {
        setup();
        // Sends the reply BOJ=1 from the saved number, then confirms, leaving the main menu in
        // front.
        return run("sms " + NUMBER + " BOJ=1", "tap buttonAutoryzuj");
    }

    static void assertScreen(String screen, String out) {
        // The whole output is the failure message, so a failed check shows the screen as printed.
        assertTrue(out, out.startsWith("== " + screen + "\n"));
    }

    DbKonfig stored() {
        // The tests read the app's config from the row with id 1.
        return db.getDbKonfig(1);
    }

    String text(int id) {
        // Reads the view of the front activity directly, because AppHost's printout leaves out
        // views with empty text.
        return ((TextView) phone.screens.peek().get().findViewById(id)).getText().toString();
    }

    /** Chooses a radio button on the screen behind the entry and checks the SMS and next screen. */
    void choose(String entry, String radio, String command, String next) throws Exception {
        // entry and radio may be an id name or a shown text, since AppHost.find tries id names
        // first.
        String out = run("tap " + entry, "tap " + radio, "tap buttonSend");
        assertTrue(out, out.contains(SENT + command + "\n"));
        assertScreen(next, out);
    }

    /** Sends a typed value from the screen behind the entry and checks the SMS and next screen. */
    void value(String entry, String key, String next) throws Exception {
        // Every value screen has the field tempDoceMate and the button buttonSetStyl; -7 checks
        // that a negative value reaches the SMS as typed.
        String out = run("tap " + entry, "type tempDoceMate -7", "tap buttonSetStyl");
        assertTrue(out, out.contains(SENT + key + "=-7\n"));
        assertScreen(next, out);
    }

    @Test
    public void job1FirstStartSeedsTheRowRelaunchesAndOpensSetup() throws Exception {
        run("sms " + NUMBER + " T=20"); // an SMS before the first start leaves it as it is
        // The first start opens FullscreenActivity, which starts PierwszeUruchomienie on top of
        // it.
        assertScreen("PierwszeUruchomienie", phone.launch());
        List<String> chain = new ArrayList<String>();
        for (ActivityController<? extends Activity> screen : phone.screens) {
            // screens iterates from the front, so inserting each at index 0 gives the chain bottom
            // first.
            chain.add(0, screen.get().getClass().getSimpleName());
        }
        assertEquals(List.of("FullscreenActivity", "PierwszeUruchomienie"), chain);
        assertEquals(1, db.getDbKonfigCount());
        // The first start seeds a single row with PIN 1234, number 000000000 and client 0.
        assertEquals("1234", stored().getPIN());
        assertEquals("000000000", stored().getNumer());
        assertEquals(0, stored().getKlient());
        StarterApp app = (StarterApp) RuntimeEnvironment.getApplication();
        // hits lists what the app sent to the tracker; the first is the main menu's screen view,
        // sent with the screen name set just before.
        List<Map<String, String>> hits = app.getTracker(StarterApp.TrackerName.APP_TRACKER).hits;
        assertEquals("Menu Główne GSM", hits.get(0).get("screenName"));
    }

    @Test
    public void job2SetupSendsTheQueryStoresAndWaits() throws Exception {
        String out = setup();
        // Saving sends ? to the new number and opens the waiting screen.
        assertTrue(out, out.contains(SENT + "?\n"));
        assertScreen("Oczekiwanie", out);
        assertEquals("1234", stored().getPIN());
        assertEquals(NUMBER, stored().getNumer());
    }

    @Test
    public void job3AuthorizationReplyMarksTheClientAndOpensTheMenu() throws Exception {
        setup();
        // A reply in two parts arrives as one broadcast of two PDUs.
        AppHost.deliver(AppHost.pdu(NUMBER, "BOJ=1;T=21"), AppHost.pdu(NUMBER, ";CWU=48"));
        // The broadcast went out without a command, so settle is called directly to run it and
        // print the screen.
        String out = phone.settle();
        assertTrue(out, out.contains("Autoryzacja aplikacji przebiegła poprawnie."));
        // The two parts together count as a success, and the failure text must not show alongside
        // the success text.
        assertFalse(out, out.contains("nie powiodła się"));
        out = run("tap buttonAutoryzuj");
        assertScreen("FullscreenActivity", out);
        assertTrue(out, out.contains("btn_number_data: POMIARY\n"));
        // Only after the confirm tap does the row hold client 1.
        assertEquals(1, stored().getKlient());
    }

    @Test
    public void job4MainMenuOpensEveryScreen() throws Exception {
        authorize();
        // Each pair is an entry's text and the activity it opens; the last one is tapped by the id
        // name dummy_button, not by shown text.
        String[][] menu = {{"POMIARY", "PoMiary"}, {"Stan systemu", "StanSystemu"}, {"Tryb pracy", "TrybPracy"},
                {"Temp. docelowa kotła", "TempDocel"}, {"Histereza temp. docel. kotła", "HisterezaTempDocel"},
                {"Temp. docelowa CWU", "TempDoceCWU"}, {"Histereza temp. docel. CWU", "HisterezaTempdocCWU"},
                {"Priorytet CWU", "PriorytetCWU"}, {"Stan obiegu CO", "StanObieguCOMenu"},
                {"Temp. obiegu CO", "TempObieguCOMenu"}, {"Krzywa obiegu CO", "KrzywaObieguMenu"},
                {"Obniżenie w obiegu CO", "ObnizenieWobiegu"}, {"Moc startowa", "MocStartowa"},
                {"Czas pracy zapalarki", "CzasPracyZapal"}, {"Czas pracy nawiewu i zapal.", "CzaspracyNawiewuiZapalarki"},
                {"Czas podania wstępnego", "CzasPodaniaWstep"}, {"Czas próby ognia", "ProbaOgnia"},
                {"Czas wygaszania", "Wygaszanie"}, {"Moc nawiewu", "MocNawiewu"},
                {"Pompa dodatkowa P3", "PompaDodatkowa"}, {"WIADOMOŚCI", "wiadomosci_list"},
                {"dummy_button", "configurate"}};
        List<String> rows = new ArrayList<String>();
        for (TextView view : phone.views()) {
            rows.add(view.getText().toString());
        }
        // views() collects every visible text view, so the menu must show exactly one per entry
        // and nothing more.
        assertEquals(menu.length, rows.size());
        // The last entry's text is left out of the comparison because it is named by id, not by
        // what the row shows.
        for (int i = 0; i < menu.length - 1; i++) {
            assertEquals(menu[i][0], rows.get(i));
        }
        for (String[] entry : menu) {
            assertScreen(entry[1], run("tap " + entry[0]));
            // Back finishes the opened screen, and settle resumes the main menu under it.
            assertScreen("FullscreenActivity", run("back"));
        }
    }

    @Test
    public void job5ConfigurationShowsAndSavesPinAndNumber() throws Exception {
        authorize();
        String out = run("tap dummy_button");
        // The configuration screen shows the stored PIN and number.
        assertTrue(out, out.contains("pinWypisz: 1234\ntelWypisz: " + NUMBER + "\n"));
        // A number written with 0048 instead of + is accepted, and saving keeps the client flag at
        // 1.
        assertScreen("FullscreenActivity", run("type pinText 4321", "type telText 0048987654321", "tap zapiszbut"));
        assertEquals("4321", stored().getPIN());
        assertEquals("0048987654321", stored().getNumer());
        assertEquals(1, stored().getKlient());
    }

    @Test
    public void job6MeasurementsAreRequested() throws Exception {
        authorize();
        String out = run("tap POMIARY", "tap buttonSend");
        // Measurements send the same ? query as setup and then return to the menu.
        assertTrue(out, out.contains(SENT + "?\n"));
        assertScreen("FullscreenActivity", out);
    }

    @Test
    public void job7SystemOnOff() throws Exception {
        authorize();
        choose("Stan systemu", "radioButton", "SYS=1", "FullscreenActivity");
        choose("Stan systemu", "radioButton2", "SYS=0", "FullscreenActivity");
    }

    @Test
    public void job8OperatingMode() throws Exception {
        authorize();
        choose("Tryb pracy", "radioButton", "MODE=0", "FullscreenActivity");
        choose("Tryb pracy", "radioButton2", "MODE=1", "FullscreenActivity");
        choose("Tryb pracy", "radioButton3", "MODE=2", "FullscreenActivity");
    }

    @Test
    public void job9BoilerTargetTemperatureStepsAndSends() throws Exception {
        authorize();
        run("tap Temp. docelowa kotła");
        // TempDocel.num is the static value the screen starts from, read after opening so the
        // steps below are relative to it.
        int start = TempDocel.num;
        // button adds one and button2 takes one away: two ups then one down from start leave
        // start+1, which is what gets sent.
        run("tap button", "tap button");
        assertEquals(String.valueOf(start + 2), text(R.id.tempDoceMate));
        run("tap button2");
        assertEquals(String.valueOf(start + 1), text(R.id.tempDoceMate));
        String out = run("tap buttonSetStyl");
        assertTrue(out, out.contains(SENT + "BOJT=" + (start + 1) + "\n"));
        assertScreen("FullscreenActivity", out);
    }

    @Test
    public void job10BoilerHysteresis() throws Exception {
        authorize();
        value("Histereza temp. docel. kotła", "BOJH", "FullscreenActivity");
    }

    @Test
    public void job11HotWaterTargetTemperature() throws Exception {
        authorize();
        value("Temp. docelowa CWU", "WATT", "FullscreenActivity");
    }

    @Test
    public void job12HotWaterHysteresis() throws Exception {
        authorize();
        value("Histereza temp. docel. CWU", "WATH", "FullscreenActivity");
    }

    @Test
    public void job13HotWaterPriority() throws Exception {
        authorize();
        choose("Priorytet CWU", "radioButton", "PRI=1", "FullscreenActivity");
        choose("Priorytet CWU", "radioButton2", "PRI=0", "FullscreenActivity");
    }

    @Test
    public void job14CircuitStateCO1ToCO4() throws Exception {
        authorize();
        run("tap Stan obiegu CO");
        // The on choice sends CO<n>A=1 and the off choice CO<n>=0, so n=2 gives CO2A=1 and CO2=0;
        // each send returns to the circuit submenu, from which the next entry is tapped.
        for (int n = 1; n <= 4; n++) {
            choose("Obieg CO" + n, "radioButton", "CO" + n + "A=1", "StanObieguCOMenu");
            choose("Obieg CO" + n, "radioButton2", "CO" + n + "=0", "StanObieguCOMenu");
        }
        // The submenu's return row has no id name to use, so it is tapped by its text.
        assertScreen("FullscreenActivity", run("tap << Powrót do głównego menu"));
    }

    @Test
    public void job15CircuitTemperatureCO1ToCO4() throws Exception {
        authorize();
        run("tap Temp. obiegu CO");
        for (int n = 1; n <= 4; n++) {
            value("Temp. obiegu CO" + n, "CO" + n + "T", "TempObieguCOMenu");
        }
    }

    @Test
    public void job16CircuitCurveCO1ToCO4() throws Exception {
        authorize();
        run("tap Krzywa obiegu CO");
        for (int n = 1; n <= 4; n++) {
            // Curves are picked by radio text Krzywa 1 to Krzywa 12, so curve 12 on circuit 3 must
            // send CO3C=12; all four circuits make 48 sends.
            for (int curve = 1; curve <= 12; curve++) {
                choose("Krzywa obiegu CO" + n, "Krzywa " + curve, "CO" + n + "C=" + curve, "KrzywaObieguMenu");
            }
        }
    }

    @Test
    public void job17CircuitSetbackCO1ToCO4() throws Exception {
        authorize();
        run("tap Obniżenie w obiegu CO");
        for (int n = 1; n <= 4; n++) {
            // Each circuit's setback screen returns to the setback submenu, so the loop taps the
            // next circuit from there.
            value("Obniżenie w obiegu CO" + n, "CO" + n + "D", "ObnizenieWobiegu");
        }
    }

    @Test
    public void job18StartPower() throws Exception {
        authorize();
        value("Moc startowa", "PWRS", "FullscreenActivity");
    }

    @Test
    public void job19IgniterTime() throws Exception {
        authorize();
        value("Czas pracy zapalarki", "IGNT", "FullscreenActivity");
    }

    @Test
    public void job20FanAndIgniterTime() throws Exception {
        authorize();
        value("Czas pracy nawiewu i zapal.", "VENIT", "FullscreenActivity");
    }

    @Test
    public void job21PreFeedTime() throws Exception {
        authorize();
        value("Czas podania wstępnego", "FULI", "FullscreenActivity");
    }

    @Test
    public void job22FlameTestTime() throws Exception {
        authorize();
        value("Czas próby ognia", "FTT", "FullscreenActivity");
    }

    @Test
    public void job23ExtinguishingTime() throws Exception {
        authorize();
        value("Czas wygaszania", "FINT", "FullscreenActivity");
    }

    @Test
    public void job24FanPower() throws Exception {
        authorize();
        value("Moc nawiewu", "VENI", "FullscreenActivity");
    }

    @Test
    public void job25ExtraPump() throws Exception {
        authorize();
        choose("Pompa dodatkowa P3", "radioButton", "P3=1", "FullscreenActivity");
        choose("Pompa dodatkowa P3", "radioButton2", "P3=0", "FullscreenActivity");
    }

    @Test
    public void job26MessagesFromTheStoredNumberAreShown() throws Exception {
        authorize();
        wiadomosci_list.myStringArray = new String[2]; // as in a process that the SMS starts
        // The SMS from the stored number must show on the messages screen as "Treść : " followed
        // by its body.
        run("sms " + NUMBER + " T=21.5", "tap WIADOMOŚCI");
        assertTrue(text(R.id.mamo).contains("Treść : T=21.5\n"));
    }

    // The rules and branches the jobs rest on.

    @Test
    public void setupRejectsABadPinOrNumber() throws Exception {
        phone.launch();
        // A three-digit PIN gets the long PIN message.
        String out = run("type pinText 123", "type telText " + NUMBER, "tap zapiszbut");
        assertTrue(out, out.contains("pinText error: Niepoprawny PIN. PIN jest cztero cyfrowy.\n"));
        // A number with dashes gets the number error, the screen stays, nothing is sent and the
        // seeded number is unchanged.
        out = run("type pinText 1234", "type telText 48-123-456-789", "tap zapiszbut");
        assertTrue(out, out.contains("telText error: Niepoprawny numer."));
        assertScreen("PierwszeUruchomienie", out);
        assertFalse(out, out.contains("SMS to"));
        assertEquals("000000000", stored().getNumer());
    }

    @Test
    public void configurationRejectsABadPinOrNumberInBothBranches() throws Exception {
        authorize();
        // With the row present, a five-digit PIN gets the short PIN message.
        String out = run("tap dummy_button", "type pinText 12345", "tap zapiszbut");
        assertTrue(out, out.contains("pinText error: Niepoprawny PIN\n"));
        out = run("type pinText 4321", "type telText +48123", "tap zapiszbut");
        assertTrue(out, out.contains("telText error: Niepoprawny numer."));
        assertScreen("configurate", out);
        assertEquals("1234", stored().getPIN());
        // Deleting the row makes the configuration screen take its other branch, where the PIN
        // message is the long one and a rejected save adds no row.
        db.deleteDbKonfig(stored());
        out = run("type pinText 12", "tap zapiszbut");
        assertTrue(out, out.contains("pinText error: Niepoprawny PIN. PIN jest cztero cyfrowy.\n"));
        out = run("type pinText 4321", "type telText 123", "tap zapiszbut");
        assertTrue(out, out.contains("telText error: Niepoprawny numer."));
        assertScreen("configurate", out);
        assertEquals(0, db.getDbKonfigCount());
    }

    @Test
    public void authorizationFailsOnAnotherReplyIgnoresOtherNumbersAndReturnsToSetup() throws Exception {
        setup();
        // A reply from any other number shows no authorization text at all.
        String out = run("sms +48111222333 BOJ=1");
        assertFalse(out, out.contains("Autoryzacja aplikacji"));
        // A reply from the stored number other than the expected one is a failure; confirming
        // returns to setup and the client stays 0.
        out = run("sms " + NUMBER + " PIN=ZLY");
        assertTrue(out, out.contains("Autoryzacja aplikacji nie powiodła się."));
        assertScreen("PierwszeUruchomienie", run("tap buttonAutoryzuj"));
        assertEquals(0, stored().getKlient());
    }

    @Test
    public void aChoiceWithNothingCheckedSendsNothingAndMovesOn() throws Exception {
        authorize();
        // With no radio checked the send goes out as no SMS at all, yet the screen still closes.
        String out = run("tap Tryb pracy", "tap buttonSend");
        assertFalse(out, out.contains("SMS to"));
        assertScreen("FullscreenActivity", out);
    }

    @Test
    public void aFailedSendShowsTheFailureToast() throws Exception {
        authorize();
        run("tap Moc nawiewu");
        // The row is deleted only after the screen opened; the send then shows the failure toast
        // and still closes the screen.
        db.deleteDbKonfig(stored());
        String out = run("tap buttonSetStyl");
        assertTrue(out, out.contains("toast: Zmiana ustawień nie powiodła się, spróbuj ponownie.\n"));
        assertScreen("FullscreenActivity", out);
    }

    @Test
    public void messagesKeepOnlyTheStoredNumbers() throws Exception {
        authorize();
        // Dane is a static list shared across screens; clearing it keeps the earlier authorization
        // reply out of the listing.
        FullscreenActivity.Dane.clear();
        run("sms " + NUMBER + " T=20", "sms +48111222333 obcy", "tap WIADOMOŚCI");
        // The message from the other number is not listed, and each shown message ends with a
        // blank line.
        assertEquals("Treść : T=20\n\n", text(R.id.mamo));
    }
}
