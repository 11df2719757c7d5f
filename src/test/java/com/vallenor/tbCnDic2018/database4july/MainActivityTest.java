/*
 * Robolectric tests that drive MainActivity through its UI. Each test starts a fresh activity,
 * then types into the filter box, clicks buttons, taps a row or opens the options menu. It then
 * checks the toast, the toolbar title, the list rows, or the Detail or Information screen that was
 * launched. The rows helper reads text by building each adapter view. open() checks which class
 * the last started intent targets, then launches that screen with the same intent.
 */
package com.vallenor.tbCnDic2018.database4july;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.content.res.AssetManager;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ListAdapter;
import android.widget.ListView;
import android.widget.TextView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.fakes.RoboMenu;
import org.robolectric.shadows.ShadowArscAssetManager14;
import org.robolectric.shadows.ShadowToast;

import java.io.FileNotFoundException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {
    /**
     * The word column of the default list in adapter order; the test expects the new-script and
     * old-script lists to show these same words.
     */
    private static final List<String> KA_WORDS =
            Arrays.asList("ཀ་བ", "ཀླུ", "ཀུན", "ཀ་ར", "ཀོ་བ", "ཀྱང", "ཀུན་དགའ");
    private MainActivity activity;

    @Before
    public void start() {
        // setup() runs create, start, resume and visible, so the list and the start toast already
        // exist when each test body runs.
        activity = Robolectric.buildActivity(MainActivity.class).setup().get();
    }

    private String title() {
        return ((TextView) activity.findViewById(R.id.toolbar_title)).getText().toString();
    }

    /** The text each row of the list shows in the given TextView. */
    private List<String> rows(int textView) {
        ListView list = (ListView) activity.findViewById(R.id.listView1);
        ListAdapter adapter = list.getAdapter();
        List<String> texts = new ArrayList<>();
        for (int i = 0; i < adapter.getCount(); i++) {
            // Passing a null convertView makes ListViewAdapter inflate a fresh row, so every row
            // is read even if the ListView never laid it out.
            texts.add(((TextView) adapter.getView(i, null, list).findViewById(textView)).getText().toString());
        }
        return texts;
    }

    private void type(String text) {
        ((EditText) activity.findViewById(R.id.myfilter)).setText(text);
    }

    private void click(int button) {
        activity.findViewById(button).performClick();
    }

    /** Starts the screen that the last click asked for. */
    private <T extends Activity> T open(Class<T> screen) {
        // This is null if the click started nothing, and then getComponent() throws a
        // NullPointerException rather than failing the assert.
        Intent intent = shadowOf(activity).getNextStartedActivity();
        assertEquals(screen.getName(), intent.getComponent().getClassName());
        // Reusing the intent lets the new screen read its extras, such as Detail's "message".
        return Robolectric.buildActivity(screen, intent).setup().get();
    }

    /** Taps the list's second row, ཀླུ, and checks the entry that Detail shows for it. */
    private void assertTappedEntry(String note, String gloss) {
        ListView list = (ListView) activity.findViewById(R.id.listView1);
        // Runs the queued main-thread work before the item click.
        shadowOf(Looper.getMainLooper()).idle();
        // Position 1 is the second row, ཀླུ in KA_WORDS.
        shadowOf(list).performItemClick(1);
        Detail detail = open(Detail.class);
        assertEquals("ཀླུ", text(detail, R.id.detailWord));
        assertEquals(note, text(detail, R.id.detailNote));
        assertEquals(gloss, text(detail, R.id.detailGloss));
    }

    private String text(Activity screen, int id) {
        return ((TextView) screen.findViewById(id)).getText().toString();
    }

    @Test
    public void startCopiesDatabaseAndListsNewScriptKaEntries() {
        // The toast is raised by the database copy during start, and its exact text is checked.
        assertEquals("Copy database succes", ShadowToast.getTextOfLatestToast());
        assertTrue(title().endsWith("(ཡིག་གསར།)"));
        assertEquals(KA_WORDS, rows(R.id.textView1));
        // Index 1 holds ཀླུ's gloss in simplified characters.
        assertEquals("龙王", rows(R.id.textView2).get(1));
    }

    /** Assets whose streams can't be opened, so the database copy fails. */
    @Implements(AssetManager.class)
    public static class UnreadableAssets extends ShadowArscAssetManager14 {
        /**
         * Only open(String) is replaced; all other AssetManager calls keep the base shadow's
         * behaviour.
         */
        @Implementation
        public InputStream open(String fileName) throws FileNotFoundException {
            throw new FileNotFoundException(fileName);
        }
    }

    @Test
    @Config(shadows = UnreadableAssets.class)
    public void failedCopyShowsErrorAndScreenStillStarts() {
        // Only the toast is checked; reaching this line shows that setup() finished without
        // throwing even though the copy failed.
        assertEquals("Copy data error", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void searchListsPrefixMatchesAndEmptyBoxRestoresDefault() {
        // The rows are checked right after setText, so the filter must run at once on the text
        // change, keeping only prefix matches.
        type("ཁ");
        assertEquals(Arrays.asList("ཁ", "ཁྱི"), rows(R.id.textView1));
        assertEquals(Arrays.asList("嘴", "狗"), rows(R.id.textView2));
        // An empty box brings back the default ka list, not every entry.
        type("");
        assertEquals(KA_WORDS, rows(R.id.textView1));
    }

    @Test
    public void searchWithNoMatchGivesEmptyList() {
        // ཨ matches no word, so the adapter has zero rows.
        type("ཨ");
        assertEquals(0, rows(R.id.textView1).size());
    }

    @Test
    public void oldScriptListsAndSearchesTraditionalEdition() {
        // button2 switches to old script: the words stay the same, and only the glosses turn to
        // traditional characters.
        click(R.id.button2);
        assertTrue(title().endsWith("(ཡིག་རྙིང་།)"));
        assertEquals(KA_WORDS, rows(R.id.textView1));
        assertEquals("龍王", rows(R.id.textView2).get(1));
        // In this mode the search gives one row, with the traditional gloss 龍.
        type("འབྲུག");
        assertEquals(Arrays.asList("龍"), rows(R.id.textView2));
    }

    @Test
    public void newScriptButtonBringsBackSimplifiedList() {
        // Switching to old script first proves that button restores the simplified mode, rather
        // than the test merely seeing the default.
        click(R.id.button2);
        click(R.id.button);
        assertTrue(title().endsWith("(ཡིག་གསར།)"));
        assertEquals("龙王", rows(R.id.textView2).get(1));
        type("འབྲུག");
        assertEquals(Arrays.asList("龙"), rows(R.id.textView2));
    }

    @Test
    public void settingsMenuItemIsHandled() {
        RoboMenu menu = new RoboMenu(activity);
        // Both callbacks must return true for the item to count as handled.
        assertTrue(activity.onCreateOptionsMenu(menu));
        assertTrue(activity.onOptionsItemSelected(menu.findItem(R.id.action_settings)));
    }

    @Test
    public void tappingNewScriptWordShowsSimplifiedEntry() {
        // In the default mode the note and gloss for ཀླུ are in simplified characters.
        assertTappedEntry("名词", "龙王");
    }

    @Test
    public void tappingOldScriptWordShowsTraditionalEntry() {
        click(R.id.button2);
        assertTappedEntry("名詞", "龍王");
    }

    @Test
    public void informationButtonShowsAboutText() {
        click(R.id.button12);
        Information information = open(Information.class);
        // The about layout's root under android.R.id.content is cast to a TextView, so this holds
        // only while that layout is a single TextView.
        View content = ((ViewGroup) information.findViewById(android.R.id.content)).getChildAt(0);
        assertEquals(information.getString(R.string.information_text), ((TextView) content).getText().toString());
    }
}
