/*
 * Drives MainActivity under Robolectric and checks what it shows and does: the title and 29
 * numbered sound rows, playback through its single MediaPlayer, favourite hearts saved to a
 * history file, the allb and favb tabs, and the ads. Each test builds the activity through a fresh
 * controller, taps views with performClick, and reads the activity's public fields and Robolectric
 * shadows to check drawables, colours, player states and toasts.
 */
package com.zendanex.funnysounds;

import static android.graphics.Color.GRAY;
import static android.graphics.Color.WHITE;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.graphics.drawable.ColorDrawable;
import android.media.MediaPlayer;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowMediaPlayer.MediaInfo;
import org.robolectric.shadows.ShadowMediaPlayer.State;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.nio.file.Files;
import java.util.Arrays;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {
    /**
     * JUnit makes a new test instance for each test, so each test gets a new controller and
     * activity; keeping the controller lets a test drive later lifecycle steps such as pause.
     */
    private final ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class);

    private MainActivity start() {
        // setup runs create, start, postCreate, resume and visible, so views and fields are ready
        // before any click.
        return controller.setup().get();
    }

    private static int heart(MainActivity activity, int i) {
        // Reads which drawable resource the heart button's background was inflated from, so tests
        // compare resource ids rather than images.
        return shadowOf(activity.buttonfav[i].getBackground()).getCreatedFromResId();
    }

    private static int color(View view) {
        // Assumes the tab's background is a plain colour; any other drawable throws
        // ClassCastException.
        return ((ColorDrawable) view.getBackground()).getColor();
    }

    @Test
    public void startShowsTitleAllRowsAndNoFavourites() {
        MainActivity activity = start();
        assertEquals(activity.getString(R.string.app_name), activity.tv.getText().toString());
        assertEquals(29, activity.linlin.getChildCount());
        assertEquals("1- Jupeee", activity.button[0].getText().toString());
        assertEquals("29- ELECTROIC SUPERSONIC", activity.button[28].getText().toString());
        for (int i = 0; i < 29; i++) {
            assertEquals(R.drawable.kalpkapa, heart(activity, i));
        }
        assertEquals(WHITE, color(activity.allb));
    }

    // sounds

    @Test
    public void tappingARowPlaysItsSoundAndCutsOffTheLastOne() {
        // Gives every data source an empty MediaInfo, without which the shadow player rejects the
        // sounds the activity sets.
        ShadowMediaPlayer.setMediaInfoProvider(source -> new MediaInfo());
        MainActivity activity = start();
        activity.button[2].performClick();
        MediaPlayer first = activity.mp;
        assertEquals(R.raw.uc, shadowOf(first).getSourceResId());
        assertEquals(State.STARTED, shadowOf(first).getState());
        activity.button[4].performClick();
        // Tapping row 4 must have released the first player, which Robolectric reports as
        // State.END.
        assertEquals(State.END, shadowOf(first).getState());
        assertEquals(R.raw.bes, shadowOf(activity.mp).getSourceResId());
        assertEquals(State.STARTED, shadowOf(activity.mp).getState());
    }

    @Test
    public void leavingTheScreenReleasesThePlayer() {
        ShadowMediaPlayer.setMediaInfoProvider(source -> new MediaInfo());
        MainActivity activity = start();
        activity.button[0].performClick();
        controller.pause();
        // activity.mp still refers to the player started by row 0, so pausing is expected to
        // release it.
        assertEquals(State.END, shadowOf(activity.mp).getState());
    }

    // favourites

    @Test
    public void heartsToggleAndAreWrittenToHistory() throws Exception {
        MainActivity activity = start();
        activity.buttonfav[1].performClick();
        activity.buttonfav[7].performClick();
        File history = new File(activity.getFilesDir(), "history");
        List<String> lines = Files.readAllLines(history.toPath());
        // The history holds one line per row, true or false in row order, and all 29 are written
        // even though only two hearts were tapped.
        assertEquals(29, lines.size());
        for (int i = 0; i < 29; i++) {
            boolean favourite = i == 1 || i == 7;
            assertEquals(String.valueOf(favourite), lines.get(i));
            assertEquals(favourite ? R.drawable.kalpac : R.drawable.kalpkapa, heart(activity, i));
        }
        activity.buttonfav[1].performClick();
        assertEquals(R.drawable.kalpkapa, heart(activity, 1));
        assertEquals("false", Files.readAllLines(history.toPath()).get(1));
        assertEquals(activity.getString(R.string.app_name), activity.tv.getText().toString());
    }

    @Test
    public void aShortHistoryMarksItsRowsAndLeavesTheRestOff() throws Exception {
        File files = RuntimeEnvironment.getApplication().getFilesDir();
        // Written before start so the activity reads it while starting; only rows 0 to 2 have
        // lines.
        Files.write(new File(files, "history").toPath(), Arrays.asList("true", "false", "true"));
        MainActivity activity = start();
        for (int i = 0; i < 29; i++) {
            assertEquals(i == 0 || i == 2 ? R.drawable.kalpac : R.drawable.kalpkapa, heart(activity, i));
        }
    }

    // tabs

    @Test
    public void favouritesTabShowsOnlyFavouritesRenumberedAndAllRestoresThem() {
        MainActivity activity = start();
        activity.buttonfav[1].performClick();
        activity.buttonfav[7].performClick();
        activity.favb.performClick();
        for (int i = 0; i < 29; i++) {
            assertEquals(i == 1 || i == 7 ? View.VISIBLE : View.GONE, activity.seslin[i].getVisibility());
        }
        // Visible rows are renumbered from 1 in order, so row 1 becomes 1 and row 7 becomes 2.
        assertEquals("1- Happy Cat", activity.button[1].getText().toString());
        assertEquals("2- Bear Laugh", activity.button[7].getText().toString());
        assertEquals(WHITE, color(activity.favb));
        assertEquals(GRAY, color(activity.allb));
        activity.allb.performClick();
        for (int i = 0; i < 29; i++) {
            assertEquals(View.VISIBLE, activity.seslin[i].getVisibility());
        }
        // Back on the allb tab, row 1 gets its own number 2 again.
        assertEquals("2- Happy Cat", activity.button[1].getText().toString());
        assertEquals(WHITE, color(activity.allb));
        assertEquals(GRAY, color(activity.favb));
    }

    // ads

    @Test
    public void bannerLoadsAndInterstitialShowsOnEveryFifthClick() {
        MainActivity activity = start();
        assertEquals("Ad", ((TextView) activity.findViewById(R.id.adView)).getText().toString());
        View[] views = {activity.allb, activity.favb, activity.buttonfav[0]};
        for (int click = 1; click <= 10; click++) {
            // click % 3 cycles favb, buttonfav[0], allb, so clicks on any of these count; the
            // expected toasts are click / 5, e.g. 0 for clicks 1 to 4, 1 at 5, 2 at 10.
            views[click % 3].performClick();
            assertEquals(click / 5, ShadowToast.shownToastCount());
            if (click < 10) {
                // Running the main looper lets any pending interstitial load finish, so an ad is
                // ready by the next fifth click; it is skipped after click 10 to keep that load
                // pending.
                shadowOf(Looper.getMainLooper()).idle();
            }
        }
        // The ad used up on the 10th click has not loaded again by the 15th, so that one shows none;
        // once it has loaded, the next click shows it
        for (int click = 11; click <= 15; click++) {
            activity.allb.performClick();
        }
        assertEquals(2, ShadowToast.shownToastCount());
        shadowOf(Looper.getMainLooper()).idle();
        activity.allb.performClick();
        assertEquals(3, ShadowToast.shownToastCount());
    }
}
