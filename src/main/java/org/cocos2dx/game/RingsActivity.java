package org.cocos2dx.game;

import android.os.Bundle;

import org.cocos2dx.cpp.AppActivity;

/**
 * Differs from AppActivity only by turning logging on at creation.
 */
public class RingsActivity extends AppActivity {
  @Override
  public void onCreate(Bundle savedInstanceState) {
    // Turn logging on before the base activity sets itself up.
    this.bLogEable = true;
    super.onCreate(savedInstanceState);
  }
}
