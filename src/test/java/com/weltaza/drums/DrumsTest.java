/*
 * Drives the drum app under Robolectric with native graphics. Each test launches the activity
 * named by the manifest's launcher intent and feeds it touch events given in the 480x800 frame's
 * coordinates. It then checks the outcome through the panel's sound pool, a drawn frame, private
 * fields read by reflection, saved preferences and the static flags in MyApp. Touch points and
 * pixel reads are both divided by the panel's scaleX and scaleY, so one set of frame coordinates
 * serves both input and output. setUp resets MyApp's static flags before every test, because
 * static fields outlive any one activity.
 */
package com.weltaza.drums;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.media.AudioPlaybackConfiguration;
import android.media.SoundPool;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.RadioButton;

import com.google.android.gms.ads.AdView;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowSoundPool;
import org.robolectric.util.ReflectionHelpers;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;

/**
 * One test for each thing the drum app does, then the rules they rest on. Drums is launched
 * from the manifest's launcher intent; settings is opened from the drum screen's settings button.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class DrumsTest
{
	/**
	 * Holds every controller a test starts, so tearDown can shut each one down even when a test
	 * fails midway.
	 */
	private final List<ActivityController<? extends Activity>> started = new ArrayList<>();
	private Context context;

	@Before
	public void setUp()
	{
		context = RuntimeEnvironment.getApplication();
		// Defaults the assertions rely on: kit 0 chosen, no restock pending, two fish unlocked.
		MyApp.Drumset0 = true;
		MyApp.Drumset1 = false;
		MyApp.Drumset2 = false;
		MyApp.Restockno = true;
		MyApp.Restockyes = false;
		MyApp.max_fish = 2;
	}

	@After
	public void tearDown()
	{
		// Pausing stops each panel's draw thread.
		for (ActivityController<? extends Activity> controller : started)
		{
			// bannerFollowsTheScreen destroys its own controller, so that controller is skipped
			// here rather than destroyed a second time.
			if (!controller.get().isDestroyed())
			{
				controller.pause().stop().destroy();
			}
		}
	}

	private SharedPreferences prefs()
	{
		// Uses the panel's own preferences file, so tests can seed values before launch and read
		// what the app saved on pause.
		return context.getSharedPreferences(Drums.Panel.PREFS_NAME, Context.MODE_PRIVATE);
	}

	private <T extends Activity> ActivityController<T> start(Class<T> type, Intent intent)
	{
		ActivityController<T> controller = Robolectric.buildActivity(type, intent).setup();
		started.add(controller);
		return controller;
	}

	/** Starts the activity that the manifest's launcher entry names, as Android does. */
	@SuppressWarnings("unchecked")
	private ActivityController<Drums> launchController() throws Exception
	{
		Intent launcher = context.getPackageManager().getLaunchIntentForPackage(context.getPackageName());
		// The cast below is unchecked; if the launcher named some other class, the failure would
		// surface only where the result is used as a Drums.
		Class<?> type = Class.forName(launcher.getComponent().getClassName());
		return start((Class<Drums>) type, launcher);
	}

	private Drums launchDrums() throws Exception
	{
		return launchController().get();
	}

	private static Drums.Panel panel(Drums drums)
	{
		// The panel is the layout's first child; the banner AdView is the second.
		return (Drums.Panel) drums.rl.getChildAt(0);
	}

	/**
	 * frameXY holds x,y pairs, one pair per pointer. Dividing by the scale gives screen pixels:
	 * with scaleX 1.5, frame x 65 becomes pixel 43.3.
	 */
	private static MotionEvent event(Drums.Panel panel, int action, int... frameXY)
	{
		int count = frameXY.length / 2;
		MotionEvent.PointerProperties[] props = new MotionEvent.PointerProperties[count];
		MotionEvent.PointerCoords[] coords = new MotionEvent.PointerCoords[count];
		for (int i = 0; i < count; i++)
		{
			props[i] = new MotionEvent.PointerProperties();
			// Pointer ids match their index, so pointer 1 of a POINTER_DOWN is the second pair.
			props[i].id = i;
			coords[i] = new MotionEvent.PointerCoords();
			coords[i].x = frameXY[2 * i] / panel.scaleX;
			coords[i].y = frameXY[2 * i + 1] / panel.scaleY;
		}
		// Zero times, meta state, buttons, device, edge flags, source and flags; x and y precision
		// are 1.
		return MotionEvent.obtain(0, 0, action, count, props, coords, 0, 0, 1, 1, 0, 0, 0, 0);
	}

	/** A first finger down at a point of the 480x800 frame. */
	private static void tap(Drums.Panel panel, int x, int y)
	{
		panel.dispatchTouchEvent(event(panel, MotionEvent.ACTION_DOWN, x, y));
	}

	private static ShadowSoundPool sounds(Drums.Panel panel)
	{
		return shadowOf(panel.soundPool);
	}

	/** Draws one frame onto a display-sized bitmap, as the draw thread does onto the surface. */
	private static Bitmap frame(Drums.Panel panel)
	{
		// ARGB_8888 keeps every colour the panel draws, so near() only has to allow for the
		// panel's own rounding.
		Bitmap screen = Bitmap.createBitmap(panel.getResources().getDisplayMetrics().widthPixels,
			panel.getResources().getDisplayMetrics().heightPixels, Bitmap.Config.ARGB_8888);
		panel.onDraw(new Canvas(screen));
		return screen;
	}

	/** The colour shown at a point of the 480x800 frame. */
	private static int at(Drums.Panel panel, Bitmap screen, int x, int y)
	{
		// Applies the inverse of the mapping in event(), truncating to whole pixels.
		return screen.getPixel((int) (x / panel.scaleX), (int) (y / panel.scaleY));
	}

	private int colourOf(int drawable)
	{
		Bitmap picture = BitmapFactory.decodeResource(context.getResources(), drawable);
		// The centre pixel of the decoded drawable serves as the reference colour, so each picture
		// must be solid at its middle.
		return picture.getPixel(picture.getWidth() / 2, picture.getHeight() / 2);
	}

	/** The frame is RGB_565, so colours are compared channel by channel within its steps. */
	private static boolean near(int a, int b)
	{
		// RGB_565 keeps 5 bits of red and blue, which gives steps of 8, and 6 bits of green, which
		// gives steps of 4; the limits of 9 and 5 allow at most one step.
		return Math.abs(Color.red(a) - Color.red(b)) < 9 && Math.abs(Color.green(a) - Color.green(b)) < 5
			&& Math.abs(Color.blue(a) - Color.blue(b)) < 9;
	}

	private static Object field(Object target, String name)
	{
		return ReflectionHelpers.getField(target, name);
	}

	private static int hits(Drums.Panel panel)
	{
		return (Integer) field(panel, "hit_count");
	}

	private static Object interstitialRequest(Drums drums)
	{
		// InterstitialAd keeps the last request it was given, so a different object here means
		// loadAd was called again.
		return field(field(drums, "interstitial"), "request");
	}

	private static View viewWithText(Activity activity, String text)
	{
		// Every child checked before the match is cast to Button; RadioButton extends Button, but
		// any other view would throw ClassCastException.
		ViewGroup root = (ViewGroup) activity.findViewById(R.id.Drumset0).getParent();
		for (int i = 0; i < root.getChildCount(); i++)
		{
			if (text.contentEquals(((Button) root.getChildAt(i)).getText()))
			{
				return root.getChildAt(i);
			}
		}
		// An AssertionError makes a missing label fail as a test failure rather than as a later
		// null dereference.
		throw new AssertionError("no view " + text);
	}

	private static boolean checked(Activity activity, int id)
	{
		return ((RadioButton) activity.findViewById(id)).isChecked();
	}

	/** Taps the drum screen's settings button and opens the settings screen it asks for. */
	private settings openSettings(Drums drums)
	{
		// Frame point 225,150 is the settings button; the same picture is checked at 190,165 in
		// other tests.
		tap(panel(drums), 225, 150);
		// getNextStartedActivity consumes the intent, so later checks see only activities started
		// after this one.
		Intent intent = shadowOf(drums).getNextStartedActivity();
		assertEquals(settings.class.getName(), intent.getComponent().getClassName());
		return start(settings.class, intent).get();
	}

	@Test
	public void launchesFromLauncherIntent() throws Exception
	{
		// Each saved value is the opposite of the matching static set just below, so the asserts
		// prove that onCreate read the preferences.
		prefs().edit().putBoolean("sound", false).putBoolean("back", false).putBoolean("auto", false)
			.putInt("mf", 5).putInt("hc", 42).commit();
		MyApp.soundOn = MyApp.backOn = MyApp.autoOn = true;
		Drums drums = launchDrums();

		assertTrue(drums.getApplication() instanceof MyApp);
		assertTrue((drums.getWindow().getAttributes().flags & WindowManager.LayoutParams.FLAG_FULLSCREEN) != 0);
		assertSame(drums.rl, ((ViewGroup) drums.findViewById(android.R.id.content)).getChildAt(0));
		Drums.Panel panel = panel(drums);
		assertTrue(drums.rl.getChildAt(1) instanceof AdView);
		// A draw thread that has left the NEW state has been started by the launch.
		assertNotSame(Thread.State.NEW, ((Thread) field(panel, "_thread")).getState());
		// Launch already requested the first interstitial.
		assertNotNull(interstitialRequest(drums));
		assertFalse(MyApp.soundOn);
		assertFalse(MyApp.backOn);
		assertFalse(MyApp.autoOn);
		assertEquals(5, MyApp.max_fish);
		assertEquals(42, hits(panel));
	}

	@Test
	public void padPlaysItsSoundAndSplashes() throws Exception
	{
		Drums.Panel panel = panel(launchDrums());
		// Frame point 65,100 is the sym1 pad, and the splash is drawn where the finger lands.
		tap(panel, 65, 100);
		assertTrue(sounds(panel).wasResourcePlayed(R.raw.sym1));
		assertTrue(near(colourOf(R.drawable.splash), at(panel, frame(panel), 65, 100)));
	}

	@Test
	public void onlyPadsPlayAndASecondFingerPlaysItsOwnPad() throws Exception
	{
		Drums drums = launchDrums();
		Drums.Panel panel = panel(drums);
		// Neither 450,700 nor the settings button is a pad, so nothing plays.
		tap(panel, 450, 700);
		tap(panel, 225, 150);
		assertEquals(0, countPlayed(panel));
		// Action 5 | (1 << 8), which is 0x105, marks pointer index 1 as the new finger. Only its
		// pad at 170,250 (drum1) may play; pointer 0, still down on sym1, must not play again.
		panel.dispatchTouchEvent(event(panel, MotionEvent.ACTION_POINTER_DOWN
			| (1 << MotionEvent.ACTION_POINTER_INDEX_SHIFT), 65, 100, 170, 250));
		assertTrue(sounds(panel).wasResourcePlayed(R.raw.drum1));
		assertFalse(sounds(panel).wasResourcePlayed(R.raw.sym1));
	}

	private static int countPlayed(Drums.Panel panel) throws Exception
	{
		int played = 0;
		// Sums the playbacks of every raw resource; getInt(null) works because R.raw fields are
		// static.
		for (Field sound : R.raw.class.getFields())
		{
			played += sounds(panel).getResourcePlaybacks(sound.getInt(null)).size();
		}
		return played;
	}

	// Each kit button sets one flag and one button, and the drum screen plays that kit.
	@Test
	public void kitChosenInSettingsIsPlayed() throws Exception
	{
		Drums drums = launchDrums();
		Drums.Panel panel = panel(drums);
		settings screen = openSettings(drums);
		int[] buttons = {R.id.Drumset0, R.id.Drumset1, R.id.Drumset2};
		// the drum5 pad of each kit; the default kit's drum5 pad plays the raw file drum3
		int[] played = {R.raw.drum3, R.raw.s_drum5, R.raw.a_drum5};
		// The order 1, 2, 0 changes the kit at every step and ends back on the default.
		for (int kit : new int[]{1, 2, 0})
		{
			screen.findViewById(buttons[kit]).performClick();
			boolean[] flags = {MyApp.Drumset0, MyApp.Drumset1, MyApp.Drumset2};
			for (int other = 0; other < 3; other++)
			{
				assertEquals(other == kit, flags[other]);
				assertEquals(other == kit, checked(screen, buttons[other]));
			}
			// Clearing the playback record makes the count below cover only this tap.
			sounds(panel).clearPlayed();
			// Frame point 275,640 is the drum5 pad.
			tap(panel, 275, 640);
			assertTrue(sounds(panel).wasResourcePlayed(played[kit]));
			assertEquals(1, countPlayed(panel));
		}
	}

	@Test
	public void hitsEarnANewFish() throws Exception
	{
		// With 150 hits saved and two fish unlocked, one more hit earns the third fish.
		prefs().edit().putInt("hc", 150).commit();
		Drums.Panel panel = panel(launchDrums());
		int button = colourOf(R.drawable.settings);
		// Before a fish is earned, frame point 190,165 shows the settings picture; while a new
		// fish is pending, something else is drawn there.
		assertTrue(near(button, at(panel, frame(panel), 190, 165)));
		tap(panel, 65, 100);
		Bitmap shown = frame(panel);
		assertEquals(3, MyApp.max_fish);
		assertFalse(near(button, at(panel, shown, 190, 165)));
		// no hits are counted while the new fish is pending, until the settings button is tapped
		tap(panel, 65, 100);
		assertEquals(0, hits(panel));
		// Tapping the settings button clears the pending fish. The settings intent it starts is
		// left unread here.
		tap(panel, 225, 150);
		tap(panel, 65, 100);
		assertEquals(1, hits(panel));
		assertTrue(near(button, at(panel, frame(panel), 190, 165)));
	}

	@Test
	public void noNewFishAfterTheLast() throws Exception
	{
		// At 16 fish, even 5000 hits earn no new one, and the settings picture stays in place.
		prefs().edit().putInt("mf", 16).putInt("hc", 5000).commit();
		Drums.Panel panel = panel(launchDrums());
		Bitmap shown = frame(panel);
		assertEquals(16, MyApp.max_fish);
		assertEquals(5000, hits(panel));
		assertTrue(near(colourOf(R.drawable.settings), at(panel, shown, 190, 165)));
	}

	private static void assertRestockedAmong(Drums.Panel panel, int unlocked)
	{
		// After a restock, the flags are back to "no".
		assertFalse(MyApp.Restockyes);
		assertTrue(MyApp.Restockno);
		// Each fish's picture index must be below the number of unlocked fish.
		for (int picture : (int[]) field(panel, "png_number"))
		{
			assertTrue(picture < unlocked);
		}
	}

	// Restocked from settings, and on resume after a new fish
	@Test
	public void restockPicksAmongUnlockedFish() throws Exception
	{
		ActivityController<Drums> controller = launchController();
		Drums.Panel panel = panel(controller.get());
		settings screen = openSettings(controller.get());
		screen.findViewById(R.id.Restockyes).performClick();
		assertTrue(MyApp.Restockyes);
		assertFalse(MyApp.Restockno);
		assertTrue(checked(screen, R.id.Restockyes));
		assertFalse(checked(screen, R.id.Restockno));
		// One drawn frame is what carries out the pending restock.
		frame(panel);
		assertRestockedAmong(panel, 2);

		screen.findViewById(R.id.Restockno).performClick();
		controller.pause();
		// Raising mf to 3 while paused makes resume load a new fish, which requests a restock
		// without any click.
		prefs().edit().putInt("mf", 3).commit();
		controller.resume();
		assertTrue(MyApp.Restockyes);
		frame(panel);
		assertRestockedAmong(panel, 3);
		// The settings screen is not refreshed, so it still shows Restockno.
		assertTrue(checked(screen, R.id.Restockno));
	}

	@Test
	public void fishSwimAndTurnOverTheBackdrop() throws Exception
	{
		Drums.Panel panel = panel(launchDrums());
		int[] fishx = (int[]) field(panel, "fishx");
		int[] speed = (int[]) field(panel, "speed");
		int fish = colourOf(R.drawable.fish0_right);
		int backdrop = colourOf(R.drawable.drums2);
		Bitmap shown = frame(panel);
		// Fish 0 starts at x 141 in the frame.
		assertEquals(141, fishx[0]);
		// The bottom-right corner at 460,780 shows the backdrop picture.
		assertTrue(near(backdrop, at(panel, shown, 460, 780)));
		assertTrue(near(colourOf(R.drawable.settings), at(panel, shown, 190, 165)));
		// fish 0 swims right: the tail, wide at the picture's left, shows
		assertTrue(near(fish, at(panel, shown, fishx[0] + 4, 223)));
		for (int i = 0; i < 50; i++)
		{
			frame(panel);
		}
		// After 51 frames in total, fish 0's speed is -1 and it sits at 190, a net 49 frame units
		// right of where it started.
		assertEquals(-1, speed[0]);
		shown = frame(panel);
		assertEquals(190, fishx[0]);
		// now it faces left: the nose at the picture's left, the tail at its right
		assertTrue(near(backdrop, at(panel, shown, fishx[0] + 4, 223)));
		assertTrue(near(fish, at(panel, shown, fishx[0] + 43, 223)));
		MyApp.backOn = false;
		// With backOn false, the backdrop is not drawn and the corner stays black.
		assertEquals(Color.BLACK, at(panel, frame(panel), 460, 780));
	}

	@Test
	public void progressIsKeptAcrossPauseAndResume() throws Exception
	{
		ActivityController<Drums> controller = launchController();
		Drums.Panel panel = panel(controller.get());
		MyApp.backOn = false;
		MyApp.max_fish = 4;
		// Three pad taps make the hit count 3, which pause writes as "hc".
		tap(panel, 65, 100);
		tap(panel, 410, 100);
		tap(panel, 40, 250);
		controller.pause();
		assertEquals(3, prefs().getInt("hc", -1));
		assertEquals(4, prefs().getInt("mf", -1));
		assertFalse(prefs().getBoolean("back", true));
		// Only the presence of the sound and auto keys is checked, not their values.
		assertTrue(prefs().contains("sound") && prefs().contains("auto"));

		// The statics are changed after the pause, so the second launch can only show 3 hits, 4
		// fish and no backdrop if it read the saved preferences.
		MyApp.backOn = true;
		MyApp.max_fish = 2;
		Drums.Panel again = panel(launchDrums());
		assertEquals(3, hits(again));
		assertEquals(4, MyApp.max_fish);
		assertFalse(MyApp.backOn);
	}

	@Test
	public void settingsButtonOpensSettingsWithCurrentChoices() throws Exception
	{
		Drums drums = launchDrums();
		Drums.Panel panel = panel(drums);
		MyApp.Drumset0 = false;
		MyApp.Drumset2 = true;
		MyApp.Restockno = false;
		MyApp.Restockyes = true;
		// Makes a new fish pending, which opening settings must clear.
		ReflectionHelpers.setField(panel, "new_fish", 1);
		Object request = interstitialRequest(drums);
		settings screen = openSettings(drums);
		// the interstitial was shown, and closing it requested the next one
		assertNotSame(request, interstitialRequest(drums));
		assertEquals(0, (int) (Integer) field(panel, "new_fish"));
		// The settings tap plays no sound.
		assertEquals(0, countPlayed(panel));
		assertFalse(checked(screen, R.id.Drumset0));
		assertFalse(checked(screen, R.id.Drumset1));
		assertTrue(checked(screen, R.id.Drumset2));
		assertFalse(checked(screen, R.id.Restockno));
		assertTrue(checked(screen, R.id.Restockyes));
	}

	@Test
	public void backClosesSettingsOverTheDrumScreen() throws Exception
	{
		Drums drums = launchDrums();
		settings screen = openSettings(drums);
		viewWithText(screen, "Back").performClick();
		assertTrue(screen.isFinishing());
		// Back finishes settings without starting anything, leaving the drum screen underneath.
		assertNull(shadowOf(screen).getNextStartedActivity());
		assertFalse(drums.isFinishing());
	}

	@Test
	public void exitClosesSettingsAndGoesHome() throws Exception
	{
		settings screen = openSettings(launchDrums());
		viewWithText(screen, "Exit").performClick();
		assertTrue(screen.isFinishing());
		Intent home = shadowOf(screen).getNextStartedActivity();
		assertEquals(Intent.ACTION_MAIN, home.getAction());
		assertTrue(home.hasCategory(Intent.CATEGORY_HOME));
	}

	private Intent openLink(String button) throws Exception
	{
		settings screen = openSettings(launchDrums());
		viewWithText(screen, button).performClick();
		// By default Robolectric starts any intent without resolving it, so the link opens and no
		// dialog appears.
		assertNull(ShadowAlertDialog.getLatestAlertDialog());
		Intent link = shadowOf(screen).getNextStartedActivity();
		assertEquals(Intent.ACTION_VIEW, link.getAction());
		return link;
	}

	@Test
	public void moreGamesOpensTheDeveloperPage() throws Exception
	{
		Intent link = openLink("More games");
		assertEquals("play.google.com", link.getData().getHost());
		assertEquals("/store/apps/developer", link.getData().getPath());
	}

	@Test
	public void webPageOpensTheBlog() throws Exception
	{
		assertEquals("http://blog.example/samplestudio", openLink("Web page").getDataString());
	}

	@Test
	public void linksShowNoNetworkWhenNothingOpensThem() throws Exception
	{
		settings screen = openSettings(launchDrums());
		// With checkActivities on, an intent that no activity resolves throws
		// ActivityNotFoundException, which the app answers with its "No Network" dialog.
		shadowOf(RuntimeEnvironment.getApplication()).checkActivities(true);
		for (String button : new String[]{"More games", "Web page"})
		{
			// Reset so that the first button's dialog cannot pass for the second's.
			ShadowAlertDialog.reset();
			viewWithText(screen, button).performClick();
			AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
			assertTrue(dialog.isShowing());
			assertEquals("No Network", shadowOf(dialog).getTitle());
		}
	}

	@Test
	public void backShowsTheInterstitialThenCloses() throws Exception
	{
		Drums drums = launchDrums();
		Object request = interstitialRequest(drums);
		drums.onBackPressed();
		assertNotSame(request, interstitialRequest(drums));
		assertTrue(drums.isFinishing());
	}

	@Test
	public void interstitialShowsOnlyWhenLoaded() throws Exception
	{
		Drums drums = launchDrums();
		// With nothing loaded, neither the settings tap nor back shows the ad, so the request
		// stays the same.
		ReflectionHelpers.setField(field(drums, "interstitial"), "loaded", false);
		Object request = interstitialRequest(drums);
		tap(panel(drums), 225, 150);
		drums.onBackPressed();
		assertSame(request, interstitialRequest(drums));
		assertTrue(drums.isFinishing());
	}

	@Test
	public void bannerFollowsTheScreen() throws Exception
	{
		ActivityController<Drums> controller = launchController();
		AdView banner = (AdView) controller.get().rl.getChildAt(1);
		SoundPool pool = panel(controller.get()).soundPool;
		assertNotNull(field(banner, "request"));
		// The banner's paused flag follows the activity's pause and resume.
		assertFalse((Boolean) field(banner, "paused"));
		controller.pause();
		assertTrue((Boolean) field(banner, "paused"));
		controller.resume();
		assertFalse((Boolean) field(banner, "paused"));
		// mState is the SoundPool's player state; it is not released while the screen is alive.
		assertNotEquals(AudioPlaybackConfiguration.PLAYER_STATE_RELEASED, (int) (Integer) field(pool, "mState"));
		controller.pause().stop().destroy();
		// AdView.destroy clears the stored request.
		assertNull(field(banner, "request"));
		// the sound pool is released with the screen
		assertEquals(AudioPlaybackConfiguration.PLAYER_STATE_RELEASED, (int) (Integer) field(pool, "mState"));
	}
}
