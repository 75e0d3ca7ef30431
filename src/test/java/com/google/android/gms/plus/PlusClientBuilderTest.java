package com.google.android.gms.plus;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;

import android.accounts.Account;
import android.content.Context;
import android.os.Looper;

import com.google.android.gms.common.internal.e;
import com.google.android.gms.plus.internal.f;
import com.google.android.gms.plus.internal.zzn;

import java.util.Arrays;
import java.util.LinkedHashSet;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** Plays the part of Play services, which builds the Plus client through PlusClientBuilder. */
@RunWith(RobolectricTestRunner.class)
public class PlusClientBuilderTest {
  private final Context context = RuntimeEnvironment.getApplication();
  private final e settings = new e(new Account("player@example.com", "com.google"),
      new LinkedHashSet<String>(Arrays.asList("scope.login", "scope.me")));

  private zzn session(Object extraOptions) {
    return ((f) new PlusClientBuilder().a(context, Looper.getMainLooper(), settings, extraOptions, null, null)).session;
  }

  @Test
  public void buildsTheClientForTheAccountWithoutOptions() {
    zzn session = session(null);
    assertEquals("player@example.com", session.accountName);
    assertArrayEquals(new String[] {"scope.login", "scope.me"}, session.scopes);
    assertEquals(0, session.visibleActions.length);
    assertEquals(0, session.requiredFeatures.length);
    assertEquals("org.cocos2dx.game", session.packageName);
    assertEquals("org.cocos2dx.game", session.callingPackageName);
    assertEquals(2, new PlusClientBuilder().a());
  }

  @Test
  public void passesTheVisibleActionsOfTheOptions() {
    c.a_2 options = new c.a_2((byte) 0);
    options.a.add("AddActivity");
    assertArrayEquals(new String[] {"AddActivity"}, session(options).visibleActions);
  }
}
