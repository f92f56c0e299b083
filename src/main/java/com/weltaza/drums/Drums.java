/*
 * A full-screen drum pad. A SurfaceView runs its own draw thread, which builds each frame in a
 * fixed 480x800 off-screen bitmap (backdrop, 15 moving fish, a splash where the last tap landed,
 * and a settings label) and stretches it to the display. Touches are scaled back into that same
 * 480x800 space and matched against pad boxes, which play one of three SoundPool sample sets. The
 * activity places a banner ad over the panel, reloads an interstitial after each close, and shows
 * it on back press or on a settings tap. Counted taps raise MyApp.max_fish, which widens the range
 * of fish images, and counts and flags are kept in shared preferences across pause and resume.
 */
package com.weltaza.drums;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.Rect;
import android.media.AudioManager;
import android.media.SoundPool;
import android.os.Bundle;
import android.support.v4.view.MotionEventCompat;
import android.view.MotionEvent;
import android.view.SurfaceHolder;
import android.view.SurfaceView;
import android.view.Window;
import android.view.WindowManager;
import android.widget.RelativeLayout;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.InterstitialAd;

import java.util.Random;

public class Drums extends Activity
{
	/**
	 * The drawing and touch view; the activity's onResume, onPause and onDestroy drive its thread
	 * and its SoundPool.
	 */
	private Panel _panel;
	private AdView ad;
	private InterstitialAd interstitial;
	RelativeLayout rl;
	
	@Override
	public void onCreate(Bundle savedInstanceState)
	{
	super.onCreate(savedInstanceState);
	requestWindowFeature(Window.FEATURE_NO_TITLE); // remove title bar
	// requestWindowFeature and these flags are set before setContentView at the end of onCreate,
	// which Android requires for window features.
	getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
	// Hardware volume keys then adjust the music stream, the same stream the SoundPool plays on.
	setVolumeControlStream(AudioManager.STREAM_MUSIC);
		
		_panel = new Panel(this);
		rl = new RelativeLayout(this);
		// The panel is added first, so the banner added after it draws on top of the panel at the
		// layout's default top-left position.
		rl.addView(_panel);
		
        ad = new AdView(this);
        ad.setAdSize(AdSize.BANNER);
        ad.setAdUnitId("ca-app-pub-0000000000000000/0000000000");
        AdRequest adRequest1 = new AdRequest.Builder().build();
        ad.loadAd(adRequest1);
		rl.addView(ad);
		
		interstitial = new InterstitialAd(this);
		interstitial.setAdUnitId("ca-app-pub-0000000000000000/1111111111");
		AdRequest adRequest2 = new AdRequest.Builder().build();
		// An interstitial that has been shown must be loaded again before isLoaded can report
		// true, so each close requests a fresh ad for the next show.
		interstitial.setAdListener(new AdListener() {
			@Override
			public void onAdClosed(){
					AdRequest adRequest2 = new AdRequest.Builder().build();
					interstitial.loadAd(adRequest2);
				}
			});
		// First load; until it completes, showInterstitial shows nothing.
		interstitial.loadAd(adRequest2);

		setContentView(rl);
	}

@Override
protected void onResume()
{
	super.onResume();
	if (ad != null)
	{
		ad.resume();
	}
		// Starts a new draw thread each time and reloads max_fish and hit_count from preferences.
		_panel.resume();
}

@Override
public void onBackPressed()
{
	// This runs on the UI thread, so runOnUiThread executes the check at once, before the default
	// back handling finishes the activity.
	showInterstitial();
	super.onBackPressed();
}

private void showInterstitial()
{
	// Posting to the UI thread keeps this callable from anywhere; onTouchEvent also calls it for
	// the settings tap.
	runOnUiThread(new Runnable()
	{
	@Override
	public void run()
	{
		// If no ad has finished loading, nothing is shown and nothing is queued for later.
		if (interstitial.isLoaded())
		{
			interstitial.show();
		}
	}
	});
}

@Override
protected void onPause()
{
	super.onPause();
	ad.pause();
	// Saves preferences and blocks until the draw thread has left its loop.
	_panel.pause();
}

@Override
public void onDestroy()
{
	if (ad != null)
	{
		ad.destroy();
	}
	// After release, every sample ID loaded into this pool is invalid; the draw thread was already
	// joined in onPause.
	_panel.soundPool.release();
	super.onDestroy();
}

	/**
	 * Serves as both the view and the Runnable for its draw loop; onDraw and onTouchEvent share
	 * fields and coordinate through the holder lock.
	 */
	class Panel extends SurfaceView implements Runnable, SurfaceHolder.Callback
	{
		/**
		 * The preference file read and written by the constructor, resume, pause and onTouchEvent.
		 */
		public static final String PREFS_NAME = "subattack";
		   
		/**
		 * Volatile so that the false written by pause on the UI thread is seen by the draw loop,
		 * which can then exit.
		 */
		volatile boolean running = false;
		SurfaceHolder holder;
		private Thread _thread;
		private Paint paint = new Paint();
		private Rect fromrec = new Rect();
		private Rect torec = new Rect();
		private int count =0;
		private int tmpx, tmpy, change_direction=0, dosplash=0, splashx=0, splashy=0,extra;
		Matrix matrix = new Matrix();
		/**
		 * Indexed by fish kind; only slots 0 to 16 are loaded in the constructor.
		 */
		private Bitmap[]  fish_left = new Bitmap[20], fish_right = new Bitmap[20];
		/**
		 * Only png_number is allocated here; fishx, fishy and speed get their 15-entry arrays in
		 * the constructor. png_number picks a fish image for each slot.
		 */
		private int[] fishx, fishy, speed, png_number = new int [20];
		/**
		 * fish_inplay is the max_fish value at the last restock; resume compares it with the
		 * stored value to decide whether to re-pick images.
		 */
		private int fish_inplay=2, new_fish=0, game_status, main_loop, loopb, loop_a, hohoho;
		private Bitmap backdrop, settings, splash;
		
		private int maxBits = 15;
		private int nextBit = 0;
		Random rand = new Random();
		private int action = 0;
		private int actionCode = 0;
		private int pointerIndex = 0; 
		private int pointerId = 0;
		private int pointerCount = 0;
		private int tempX = 0, tempY = 0;
		private int level = 0, enemy_left = 50, bannerx = -400, rocket, end_game_delay = 0, drum_set=0;
		private int bubbles, siren;
		/**
		 * Taps counted toward unlocking the next fish; it is reset to 0 on unlock and stored as
		 * "hc".
		 */
		private int hit_count=0;
		/**
		 * A fixed 480x800 back buffer; every draw position and every touch box uses its
		 * coordinates.
		 */
		private Bitmap frame1;
		/**
		 * Display-to-frame ratios. On a 1080-wide display, scaleX = 480/1080 ≈ 0.444, so a touch
		 * at x=540 maps to 240.
		 */
		float scaleX, scaleY;
		private Canvas canvas1;
		
		SoundPool soundPool;
		/**
		 * IDs returned by SoundPool.load for the three sets: the plain names, a_ and s_.
		 */
		private int sym1, sym2, sym3, drum1, drum2, drum3, drum4, drum5, a_sym1, a_sym2, a_sym3, a_drum1, a_drum2, a_drum3, a_drum4, a_drum5;
		private int s_sym1, s_sym2, s_sym3, s_drum1, s_drum2, s_drum3, s_drum4, s_drum5;
		
		public Panel(Context context)
		{
			super(context);
			// Odd slots start on image 1 and even slots keep the default 0, so two kinds appear
			// before any restock, matching fish_inplay=2.
			png_number[1]=1;
			png_number[3]=1;
			png_number[5]=1;
			png_number[7]=1;
			png_number[9]=1;
			png_number[11]=1;
			png_number[13]=1;
			png_number[15]=1;
			png_number[17]=1;
			png_number[19]=1;			
			backdrop = BitmapFactory.decodeResource(getResources(), R.drawable.drums2);
			settings = BitmapFactory.decodeResource(getResources(), R.drawable.settings);
			splash = BitmapFactory.decodeResource(getResources(), R.drawable.splash);
			// Parallel arrays for 15 fish: start x, fixed y, and per-frame x step, whose sign also
			// picks the facing image.
			fishx = new int[]{140, 160, 290, 320, 40, 80, 120, 415, 420, 440, 200, 280, 210, 230, 250};
			fishy = new int[]{220, 250, 210, 260, 415, 440, 460, 350, 390, 415, 550, 590, 640, 670, 700};
			speed = new int[]{  1,   1,   1,    1, 1,  -1,   1,  1,  -1,  1, -1,-1,    2,   2,  -1};
			// RGB_565 has no alpha channel, which is fine because the frame is cleared to opaque
			// black each time.
			frame1 = Bitmap.createBitmap(480, 800, Bitmap.Config.RGB_565);
			fromrec.left = 1;
			fromrec.top = 1;
			fromrec.right = frame1.getWidth();
			fromrec.bottom = frame1.getHeight();
			torec.left = 1;
			torec.top = 1;
			torec.right = getContext().getResources().getDisplayMetrics().widthPixels;
			torec.bottom = getContext().getResources().getDisplayMetrics().heightPixels;
			// For example, a 720x1280 display gives scaleX = 480/720 ≈ 0.667 and scaleY = 800/1280
			// = 0.625.
			scaleX = (float) frame1.getWidth()/getContext().getResources().getDisplayMetrics().widthPixels;
			scaleY = (float) frame1.getHeight()/getResources().getDisplayMetrics().heightPixels;
			canvas1 = new Canvas(frame1);
			paint.setStrokeWidth(3);
			paint.setTextSize(30);
			paint.setColor(Color.DKGRAY);
			fish_right[0] = BitmapFactory.decodeResource(getResources(), R.drawable.fish0_right);
			fish_right[1] = BitmapFactory.decodeResource(getResources(), R.drawable.fish1_right);
			fish_right[2] = BitmapFactory.decodeResource(getResources(), R.drawable.fish2_right);
			fish_right[3] = BitmapFactory.decodeResource(getResources(), R.drawable.fish3_right);
			fish_right[4] = BitmapFactory.decodeResource(getResources(), R.drawable.fish4_right);
			fish_right[5] = BitmapFactory.decodeResource(getResources(), R.drawable.fish5_right);
			fish_right[6] = BitmapFactory.decodeResource(getResources(), R.drawable.fish6_right);
			fish_right[7] = BitmapFactory.decodeResource(getResources(), R.drawable.fish7_right);
			fish_right[8] = BitmapFactory.decodeResource(getResources(), R.drawable.fish8_right);
			fish_right[9] = BitmapFactory.decodeResource(getResources(), R.drawable.fish9_right);
			fish_right[10] = BitmapFactory.decodeResource(getResources(), R.drawable.fish10_right);
			fish_right[11] = BitmapFactory.decodeResource(getResources(), R.drawable.fish11_right);
			fish_right[12] = BitmapFactory.decodeResource(getResources(), R.drawable.fish12_right);
			fish_right[13] = BitmapFactory.decodeResource(getResources(), R.drawable.fish13_right);
			fish_right[14] = BitmapFactory.decodeResource(getResources(), R.drawable.fish14_right);
			fish_right[15] = BitmapFactory.decodeResource(getResources(), R.drawable.fish15_right);
			fish_right[16] = BitmapFactory.decodeResource(getResources(), R.drawable.fish16_right);
			fish_left[0] = BitmapFactory.decodeResource(getResources(), R.drawable.fish0_left);
			fish_left[1] = BitmapFactory.decodeResource(getResources(), R.drawable.fish1_left);
			fish_left[2] = BitmapFactory.decodeResource(getResources(), R.drawable.fish2_left);
			fish_left[3] = BitmapFactory.decodeResource(getResources(), R.drawable.fish3_left);
			fish_left[4] = BitmapFactory.decodeResource(getResources(), R.drawable.fish4_left);
			fish_left[5] = BitmapFactory.decodeResource(getResources(), R.drawable.fish5_left);
			fish_left[6] = BitmapFactory.decodeResource(getResources(), R.drawable.fish6_left);
			fish_left[7] = BitmapFactory.decodeResource(getResources(), R.drawable.fish7_left);
			fish_left[8] = BitmapFactory.decodeResource(getResources(), R.drawable.fish8_left);
			fish_left[9] = BitmapFactory.decodeResource(getResources(), R.drawable.fish9_left);
			fish_left[10] = BitmapFactory.decodeResource(getResources(), R.drawable.fish10_left);
			fish_left[11] = BitmapFactory.decodeResource(getResources(), R.drawable.fish11_left);
			fish_left[12] = BitmapFactory.decodeResource(getResources(), R.drawable.fish12_left);
			fish_left[13] = BitmapFactory.decodeResource(getResources(), R.drawable.fish13_left);
			fish_left[14] = BitmapFactory.decodeResource(getResources(), R.drawable.fish14_left);
			fish_left[15] = BitmapFactory.decodeResource(getResources(), R.drawable.fish15_left);
			fish_left[16] = BitmapFactory.decodeResource(getResources(), R.drawable.fish16_left);
			// This local shadows the settings bitmap field only from here on; the bitmap was
			// already assigned above.
			SharedPreferences settings = getSharedPreferences(PREFS_NAME, MODE_PRIVATE);
			// Each flag defaults to true when the preference was never saved.
			MyApp.soundOn = settings.getBoolean("sound", true);
			MyApp.backOn = settings.getBoolean("back", true);
			MyApp.autoOn = settings.getBoolean("auto", true);
			paint.setColor(Color.WHITE);
			// At most five samples sound at once; all plays use priority 0.
			soundPool = new SoundPool (5, AudioManager.STREAM_MUSIC, 0);
			holder = getHolder();
			// This thread is never started; resume replaces it before starting, since a Thread can
			// run only once.
			_thread = new Thread(this);  
			setFocusable(true);
			// Loading is asynchronous, so playing a sample that has not finished loading gives no
			// sound.
			sym1 = soundPool.load(context, R.raw.sym1, 0);
			sym2 = soundPool.load(context, R.raw.sym2, 0);
			sym3 = soundPool.load(context, R.raw.sym3, 0);
			drum1 = soundPool.load(context, R.raw.drum1, 0);
			drum2 = soundPool.load(context, R.raw.drum2, 0);
			// The pads named drum3, drum4 and drum5 load the raw drum4, drum5 and drum3 samples;
			// the a_ and s_ sets keep matching names.
			drum3 = soundPool.load(context, R.raw.drum4, 0);
			drum4 = soundPool.load(context, R.raw.drum5, 0);
			drum5 = soundPool.load(context, R.raw.drum3, 0);
			a_sym1 = soundPool.load(context, R.raw.a_sym1, 0);
			a_sym2 = soundPool.load(context, R.raw.a_sym2, 0);
			a_sym3 = soundPool.load(context, R.raw.a_sym3, 0);
			a_drum1 = soundPool.load(context, R.raw.a_drum1, 0);
			a_drum2 = soundPool.load(context, R.raw.a_drum2, 0);
			a_drum3 = soundPool.load(context, R.raw.a_drum3, 0);
			a_drum4 = soundPool.load(context, R.raw.a_drum4, 0);
			a_drum5 = soundPool.load(context, R.raw.a_drum5, 0);
			s_sym1 = soundPool.load(context, R.raw.s_sym1, 0);
			s_sym2 = soundPool.load(context, R.raw.s_sym2, 0);
			s_sym3 = soundPool.load(context, R.raw.s_sym3, 0);
			s_drum1 = soundPool.load(context, R.raw.s_drum1, 0);
			s_drum2 = soundPool.load(context, R.raw.s_drum2, 0);
			s_drum3 = soundPool.load(context, R.raw.s_drum3, 0);
			s_drum4 = soundPool.load(context, R.raw.s_drum4, 0);
			s_drum5 = soundPool.load(context, R.raw.s_drum5, 0);
		}
		
		@Override
		public void surfaceChanged(SurfaceHolder holder, int format, int width, int height)
		{
			
		}

		@Override
		public void surfaceCreated(SurfaceHolder holder)
		{
			
		}

		@Override
		public void surfaceDestroyed(SurfaceHolder holder)
		{
			
		}
		
		public void run()
		{ 
		Canvas c;
		while (running) 
		{
			// When the surface is not valid, the loop retries at once without drawing.
			if (_panel.holder.getSurface().isValid())
			{
			c = null;
			try
			{ 
				// A null dirty rect locks the whole surface; lockCanvas may return null, which the
				// finally block allows for.
				c = holder.lockCanvas(null);
				// Holding the holder lock during onDraw keeps onTouchEvent from changing hits and
				// new_fish in the middle of a frame.
				synchronized (holder)
				{          
					_panel.onDraw(c);
				} 
			} catch (Exception e){e.printStackTrace();} 
			finally
			{
				if (c != null)
				{
					// A canvas is posted only if the lock succeeded, and it is posted even when
					// onDraw throws.
					holder.unlockCanvasAndPost(c);
				}
		    }
			}
		}
		}
		
		public void resume()
		{
		running = true;
		// A finished Thread cannot be restarted, so each resume builds a new one.
		_thread = new Thread(this);
		game_status=0;
		SharedPreferences settings = getSharedPreferences(PREFS_NAME, MODE_PRIVATE);
		// Defaults to 2 kinds, matching the constructor's initial image choice.
		MyApp.max_fish= settings.getInt("mf", 2);
		hit_count= settings.getInt("hc", 0);
		// For example, fish_inplay 2 with a stored mf of 3 sets Restockyes, and the next onDraw
		// re-picks images from three kinds.
		if (fish_inplay < MyApp.max_fish)
		{
			MyApp.Restockyes = true;
		}
		_thread.start();
		}
		
		public void pause()
		{
		try
			{
			// "hc" is saved here too, so the last press counted is kept.
			SharedPreferences settings = getSharedPreferences(PREFS_NAME, MODE_PRIVATE);
			SharedPreferences.Editor editor = settings.edit();
			editor.putInt("hc", hit_count);
			editor.putBoolean("sound", MyApp.soundOn);
			editor.putBoolean("auto", MyApp.autoOn);
			editor.putBoolean("back", MyApp.backOn);
			editor.putInt("mf", MyApp.max_fish);
			// commit writes synchronously on the UI thread before the thread is stopped.
			editor.commit();
			}
		catch (Exception e) {}
		// Cleared before join so the run loop ends after its current frame.
		running = false;
		// Join is retried after any interrupt until the draw thread has ended, so the UI thread
		// waits for it.
		while(true)
			{
			try
			{
			_thread.join();
			break;
			}
			catch (InterruptedException e)
			{
			// try again and again and again
			}
			}
		}
		
		@Override
		public boolean onTouchEvent(MotionEvent event)  
		{
            try 
            {
                // Each touch event waits about one frame on the UI thread before it is handled.
                Thread.sleep(16);
            } 
            catch (InterruptedException e)
            {}

			action = event.getAction();
			actionCode = action & MotionEvent.ACTION_MASK;
			// For a second finger going down, action 0x0105 gives actionCode 5
			// (ACTION_POINTER_DOWN) and pointerIndex 1; a plain ACTION_DOWN gives index 0.
			pointerIndex = action >> MotionEvent.ACTION_POINTER_INDEX_SHIFT;
			pointerId = event.getPointerId(pointerIndex);
			pointerCount = event.getPointerCount();
			
			// Maps the touch into the 480x800 frame space that the pad boxes use.
			tempX = (int) (event.getX(pointerIndex) * scaleX);
			tempY = (int) (event.getY(pointerIndex) * scaleY);


			// Only first and extra finger downs are handled; moves and ups fall through to return
			// true.
			if ((event.getAction()==MotionEvent.ACTION_DOWN) ||
				(MotionEventCompat.getActionMasked(event) == MotionEvent.ACTION_POINTER_DOWN))
			{
				// The stored hit count is written before this tap is counted; pause saves the rest.
				SharedPreferences settings = getSharedPreferences(PREFS_NAME, MODE_PRIVATE);
				SharedPreferences.Editor editor = settings.edit();
				editor.putInt("hc", hit_count);
				editor.commit();
				// The draw thread runs onDraw under the same lock, so hits are not counted while it
				// checks and resets them.
				synchronized (holder)
				{
					// This box covers the settings label drawn by onDraw; it also clears new_fish,
					// removing the "New Fish Available" text.
					if ((tempX > 150) & (tempX < 300) & (tempY > 130) & (tempY < 170))
					{
						showInterstitial();
						new_fish=0;
						Intent settingsActivity = new Intent(getApplicationContext(), settings.class);
						startActivity(settingsActivity);
					}
					else
					{
					// Only the first set whose flag is true plays; if none is true, no sound plays
					// but the splash is still drawn.
					if (MyApp.Drumset0)
					{
						// Boxes are tested independently, so a tap in an overlap such as x
						// 370-390, y 270-320 plays both drum2 and drum4 and counts two hits.
						if ((tempX >=0) & (tempX <=130) & (tempY >= 40) & (tempY <= 160) )
						{
							soundPool.play(sym1, 1, 1, 0, 0, 1);
							// While a new fish is announced (new_fish 1), taps play sounds but are
							// not counted until the settings box is tapped.
							if (new_fish==0)hit_count++;}
						if ((tempX >=340) & (tempX <=480) & (tempY >= 40) & (tempY <= 160) )
						{
							soundPool.play(sym2, 1, 1, 0, 0, 1);
							if (new_fish==0)hit_count++;}
						if ((tempX >=0) & (tempX <=80) & (tempY >= 180) & (tempY <= 320) )
						{
							soundPool.play(sym3, 1, 1, 0, 0, 1);
							if (new_fish==0)hit_count++;}
						if ((tempX >=95) & (tempX <=245) & (tempY >= 175) & (tempY <= 320) )
						{
							soundPool.play(drum1, 1, 1, 0, 0, 1);
							if (new_fish==0)hit_count++;}
						if ((tempX >=250) & (tempX <=390) & (tempY >= 170) & (tempY <= 320) )
						{
							soundPool.play(drum2, 1, 1, 0, 0, 1);
							if (new_fish==0)hit_count++;}
						if ((tempX >=20) & (tempX <=190) & (tempY >= 350) & (tempY <= 530) )
						{
							soundPool.play(drum3, 1, 1, 0, 0, 1);
							if (new_fish==0)hit_count++;}
						if ((tempX >=370) & (tempX <=480) & (tempY >= 270) & (tempY <= 470) )
						{
							soundPool.play(drum4, 1, 1, 0, 0, 1);
							if (new_fish==0)hit_count++;}
						if ((tempX >=170) & (tempX <=380) & (tempY >= 520) & (tempY <= 750) )
						{
							soundPool.play(drum5, 1, 1, 0, 0, 1);
							if (new_fish==0)hit_count++;}
					}//if drum set0
					else if (MyApp.Drumset1)
					{
						if ((tempX >=0) & (tempX <=130) & (tempY >= 40) & (tempY <= 160) )
						{
							soundPool.play(s_sym1, 1, 1, 0, 0, 1);
							if (new_fish==0)hit_count++;}
						if ((tempX >=340) & (tempX <=480) & (tempY >= 40) & (tempY <= 160) )
						{
							soundPool.play(s_sym2, 1, 1, 0, 0, 1);
							if (new_fish==0)hit_count++;}
						if ((tempX >=0) & (tempX <=80) & (tempY >= 180) & (tempY <= 320) )
						{
							soundPool.play(s_sym3, 1, 1, 0, 0, 1);
							if (new_fish==0)hit_count++;}
						if ((tempX >=95) & (tempX <=245) & (tempY >= 175) & (tempY <= 320) )
						{
							soundPool.play(s_drum1, 1, 1, 0, 0, 1);
							if (new_fish==0)hit_count++;}
						if ((tempX >=250) & (tempX <=390) & (tempY >= 170) & (tempY <= 320) )
						{
							soundPool.play(s_drum2, 1, 1, 0, 0, 1);
							if (new_fish==0)hit_count++;}
						if ((tempX >=20) & (tempX <=190) & (tempY >= 350) & (tempY <= 530) )
						{
							soundPool.play(s_drum3, 1, 1, 0, 0, 1);
							if (new_fish==0)hit_count++;}
						if ((tempX >=370) & (tempX <=480) & (tempY >= 270) & (tempY <= 470) )
						{
							soundPool.play(s_drum4, 1, 1, 0, 0, 1);
							if (new_fish==0)hit_count++;}
						if ((tempX >=170) & (tempX <=380) & (tempY >= 520) & (tempY <= 750) )
						{
							soundPool.play(s_drum5, 1, 1, 0, 0, 1);
							if (new_fish==0)hit_count++;}
					}//if drum set1
					else if (MyApp.Drumset2)					
					{
						if ((tempX >=0) & (tempX <=130) & (tempY >= 40) & (tempY <= 160) )
						{
							soundPool.play(a_sym1, 1, 1, 0, 0, 1);
							if (new_fish==0)hit_count++;}
						if ((tempX >=340) & (tempX <=480) & (tempY >= 40) & (tempY <= 160) )
						{
							soundPool.play(a_sym2, 1, 1, 0, 0, 1);
							if (new_fish==0)hit_count++;}
						if ((tempX >=0) & (tempX <=80) & (tempY >= 180) & (tempY <= 320) )
						{
							soundPool.play(a_sym3, 1, 1, 0, 0, 1);
							if (new_fish==0)hit_count++;}
						if ((tempX >=95) & (tempX <=245) & (tempY >= 175) & (tempY <= 320) )
						{
							soundPool.play(a_drum1, 1, 1, 0, 0, 1);
							if (new_fish==0)hit_count++;}
						if ((tempX >=250) & (tempX <=390) & (tempY >= 170) & (tempY <= 320) )
						{
							soundPool.play(a_drum2, 1, 1, 0, 0, 1);
							if (new_fish==0)hit_count++;}
						if ((tempX >=20) & (tempX <=190) & (tempY >= 350) & (tempY <= 530) )
						{
							soundPool.play(a_drum3, 1, 1, 0, 0, 1);
							if (new_fish==0)hit_count++;}
						if ((tempX >=370) & (tempX <=480) & (tempY >= 270) & (tempY <= 470) )
						{
							soundPool.play(a_drum4, 1, 1, 0, 0, 1);
							if (new_fish==0)hit_count++;}
						if ((tempX >=170) & (tempX <=380) & (tempY >= 520) & (tempY <= 750) )
						{
							soundPool.play(a_drum5, 1, 1, 0, 0, 1);
							if (new_fish==0)hit_count++;}
					}//if drum set2
					// onDraw decrements dosplash once per fish, 15 times a frame, so 80 lasts six
					// frames: 65, 50, 35, 20, 5, then 0.
					dosplash=80;
					splashx = tempX - 20;
					// The splash is drawn 20 units up and left of the tap point.
					splashy = tempY - 20;
					}//not settings
				}
			}
			// Returning true keeps the rest of the gesture coming to this view.
			return true;  
		}
		public void onDraw(Canvas canvas)
		{
							
			// Each frame starts from black, so nothing from the previous frame remains.
			canvas1.drawColor(Color.BLACK);
								
			if (MyApp.backOn)
			{
				// Bottom-aligns the backdrop: its top is at 800 minus its height.
				canvas1.drawBitmap(backdrop, 1, 800-backdrop.getHeight(), null);
			}
			main_loop=0;
			while (main_loop < 15)
			{
				fishx[main_loop] = fishx[main_loop] + speed[main_loop];
				// Each group reverses after stepping past its bounds. For fish 0, x=190 steps to
				// 191, which exceeds 190 and flips speed to -1, so it moves between 134 and 191.
				if (main_loop < 2)if ((fishx[main_loop] > 190) || (fishx[main_loop] < 135)){speed[main_loop] = -speed[main_loop];}			
				if ((main_loop == 2 || main_loop == 3))if ((fishx[main_loop] > 335) || (fishx[main_loop] < 268)){speed[main_loop] = -speed[main_loop];}		
				if ((main_loop >= 4) && (main_loop <= 6))if ((fishx[main_loop] > 140) || (fishx[main_loop] < 40)){speed[main_loop] = -speed[main_loop];}
				if ((main_loop >= 7) && (main_loop <= 9))if ((fishx[main_loop] > 470) || (fishx[main_loop] < 405)){speed[main_loop] = -speed[main_loop];}
				if ((main_loop > 9))if ((fishx[main_loop] > 300) || (fishx[main_loop] < 190)){speed[main_loop] = -speed[main_loop];}
				// Positive speed draws the right-facing image, and zero or negative speed draws
				// the left-facing one.
				if (speed[main_loop]>0)canvas1.drawBitmap(fish_right[png_number[main_loop]], fishx[main_loop], fishy[main_loop], null);
				else canvas1.drawBitmap(fish_left[png_number[main_loop]], fishx[main_loop], fishy[main_loop], null);
				// The splash is drawn inside the fish loop, so it lands over the fish drawn before
				// it in the same pass.
				if (dosplash >0){dosplash--; canvas1.drawBitmap(splash, splashx, splashy, null);}
				main_loop++;
			}
			// The threshold grows with max_fish: at 2, the 151st counted tap (more than 150)
			// unlocks kind 3.
			if (hit_count > (MyApp.max_fish * 75))
			{
				// At the last fish (16) nothing changes: there is no new fish to give.
				if (MyApp.max_fish < 16)
				{
					MyApp.max_fish++;
					hit_count=0;
					// fish_inplay is unchanged here, so the new kind enters the image pool at the
					// next restock, which resume triggers.
					new_fish=1;
				}
			}
			paint.setColor(Color.RED);
			paint.setTextSize(25);
			// The settings icon and label show only while no new fish is announced.
			if (new_fish==0)
			{
				canvas1.drawBitmap(settings, 174, 116, null);
				canvas1.drawText("Settings" , 210, 140, paint);
			}
			else canvas1.drawText("New Fish Available" , 140, 140, paint);
			paint.setAlpha(100);
			
			if (MyApp.Restockyes)
			{
			MyApp.Restockyes=false;	
			MyApp.Restockno = true;	
			loop_a=0;
			while (loop_a < 17)
			{
			// Slots 0 to 16 each get a random kind from 0 to max_fish minus 1; at max_fish 3 that
			// is 0, 1 or 2.
			png_number[loop_a] = rand.nextInt(MyApp.max_fish);
			loop_a++;
			}
			fish_inplay=MyApp.max_fish;
			}
			// Scales the 480x800 frame from fromrec onto the full-display rectangle in a single
			// draw.
			canvas.drawBitmap(frame1, fromrec, torec, null);//this must be done on the 'surface canvas' 
		}

	}
}
