/*
 * Checks that PlusClientBuilder turns ClientSettings and optional Plus options into a
 * PlusClientImpl whose session carries the account, scopes, visible actions and package names. The
 * test class serves as both connection listeners, with empty bodies, since only the built session
 * is inspected and no connection is made.
 */
package com.google.android.gms.plus;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;

import android.accounts.Account;
import android.content.Context;
import android.os.Bundle;
import android.os.Looper;

import com.google.android.gms.common.ConnectionResult;
import com.google.android.gms.common.api.GoogleApiClient;
import com.google.android.gms.common.api.Scope;
import com.google.android.gms.common.internal.ClientSettings;
import com.google.android.gms.plus.internal.PlusClientImpl;
import com.google.android.gms.plus.internal.PlusSession;

import java.util.Collections;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** Plays the part of Play services, which builds the Plus client through PlusClientBuilder. */
@RunWith(RobolectricTestRunner.class)
public class PlusClientBuilderTest implements GoogleApiClient.ConnectionCallbacks, GoogleApiClient.OnConnectionFailedListener {
  private final Context context = RuntimeEnvironment.getApplication();
  /**
   * One account and one scope, with the package name given twice; the first test expects it back
   * as both packageName and callingPackageName, equal to "org.cocos2dx.game".
   */
  private final ClientSettings settings = new ClientSettings(new Account("player@example.com", "com.google"),
      Collections.singleton(new Scope("scope.login")),
      Collections.emptyMap(), 0, null, context.getPackageName(), context.getPackageName(), null);

  @Override
  public void onConnected(Bundle connectionHint) {
  }

  @Override
  public void onConnectionSuspended(int cause) {
  }

  @Override
  public void onConnectionFailed(ConnectionResult result) {
  }

  /**
   * Casts the built client to PlusClientImpl to reach its session, so a builder returning any
   * other client type fails here with ClassCastException.
   */
  private PlusSession session(Object extraOptions) {
    return ((PlusClientImpl) new PlusClientBuilder().buildClient(context, Looper.getMainLooper(), settings, extraOptions, this, this)).session;
  }

  @Test
  public void buildsTheClientForTheAccountWithoutOptions() {
    PlusSession session = session(null);
    assertEquals("player@example.com", session.accountName);
    assertArrayEquals(new String[] {"scope.login"}, session.scopes);
    // With null options, visible actions and required features must come out as empty arrays, not
    // null.
    assertEquals(0, session.visibleActions.length);
    assertEquals(0, session.requiredFeatures.length);
    assertEquals("org.cocos2dx.game", session.packageName);
    assertEquals("org.cocos2dx.game", session.callingPackageName);
    assertEquals(2, new PlusClientBuilder().getPriority());
  }

  @Test
  public void passesTheVisibleActionsOfTheOptions() {
    Plus.PlusOptions options = new Plus.PlusOptions();
    // PlusOptions keeps its actions in a LinkedHashSet, so they reach the session array in
    // insertion order.
    options.visibleActions.add("AddActivity");
    assertArrayEquals(new String[] {"AddActivity"}, session(options).visibleActions);
  }
}
