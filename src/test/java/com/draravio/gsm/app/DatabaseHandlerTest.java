/*
 * Checks DatabaseHandler's add, update, read, count and delete of config rows, and
 * FullscreenActivity.isTableExists against the same database file opened directly, inside
 * Robolectric's application.
 */
package com.draravio.gsm.app;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.database.sqlite.SQLiteDatabase;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class DatabaseHandlerTest {

    final Application app = RuntimeEnvironment.getApplication();
    /**
     * The handler is built from the Robolectric application, so it writes the same database file
     * the app itself would open.
     */
    final DatabaseHandler db = new DatabaseHandler(app);

    @Test
    public void addUpdateReadCountAndDelete() {
        db.addDbKonfig(new DbKonfig("0000", "000000000", 0));
        db.addDbKonfig(new DbKonfig("1111", "+48111222333", 1));
        assertEquals(2, db.getDbKonfigCount());
        // The row id comes first; the test relies on the first added row getting id 1 and the
        // second id 2.
        db.updateDbKonfig(1, "1234", "+48123456789", 1);
        DbKonfig first = db.getDbKonfig(1);
        assertEquals(1, first.getID());
        assertEquals("1234", first.getPIN());
        assertEquals("+48123456789", first.getNumer());
        assertEquals(1, first.getKlient());
        // Index 1 of the list is the second row, whose PIN the update of row 1 left as 1111.
        assertEquals("1111", db.getAllDbKonfig().get(1).getPIN());
        db.deleteDbKonfig(first);
        assertEquals(1, db.getDbKonfigCount());
        assertEquals(2, db.getAllDbKonfig().get(0).getID());
    }

    @Test
    public void isTableExistsOnlyForAnOpenDatabaseThatHoldsTheTable() {
        FullscreenActivity activity = Robolectric.buildActivity(FullscreenActivity.class).get();
        // The database is opened by name without the handler, so the table check sees only what
        // the handler has created in it.
        SQLiteDatabase file = app.openOrCreateDatabase("Konfiguracja", SQLiteDatabase.CREATE_IF_NECESSARY, null);
        assertFalse(activity.isTableExists(file, "Konfig"));
        // The count is called only so the handler creates the Konfig table.
        db.getDbKonfigCount();
        assertTrue(activity.isTableExists(file, "Konfig"));
        assertFalse(activity.isTableExists(file, null));
        file.close();
        // On a closed database the check returns false instead of throwing.
        assertFalse(activity.isTableExists(file, "Konfig"));
    }
}
