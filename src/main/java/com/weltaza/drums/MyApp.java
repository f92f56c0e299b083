/*
 * Static flags shared app-wide; the settings screen reads them to check its buttons and rewrites
 * them on each choice.
 */
package com.weltaza.drums;

import android.app.Application;

public class MyApp extends Application {
  static boolean soundOn;
  static boolean autoOn = false; 
  static boolean backOn;

  /**
   * The settings handlers keep exactly one drum set flag true.
   */
  static boolean Drumset0 = true;
  static boolean Drumset1 = false;
  static boolean Drumset2 = false;
  static boolean Restockno = true; 
  static boolean Restockyes = false;
  static int max_fish = 2; 

};
