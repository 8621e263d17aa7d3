package com.braravik.magicanvil;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.content.SharedPreferences;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class LoginTest {

	@After
	public void tearDown() throws Exception {
		Walk.end();
	}

	@Test
	public void goodLoginStoresTheCharacterAndOpensTheGame() throws Exception {
		StandIn.start();
		Kologin kologin = Walk.toLogin();
		Intent game = Walk.login("demo", "demo123");
		assertEquals(MainActivity.class.getName(), game.getComponent().getClassName());
		SharedPreferences prefs = kologin.serverPrefs;
		assertEquals("Demirci", prefs.getString("strKnightUser", null));
		assertEquals("demo", prefs.getString("strKnightAccount", null));
		assertEquals("demo", prefs.getString("saveAccountARES", null));
		assertEquals("demo123", prefs.getString("savepasswordARES", null));
		assertEquals(Kologin.encodeCoins(125000), prefs.getString("newkocoins", null));
		assertEquals("IZSOOO", prefs.getString("newkocoins", null));
		assertEquals(5000L, prefs.getLong("inncoins", 0));
		assertEquals(250, prefs.getInt("magiccash", 0));
		assertEquals(12, prefs.getInt("levelim", 0));
		assertEquals(3, prefs.getInt("goldenmattockbitis", 0));
		assertEquals(-1, prefs.getInt("valkyrietopbitis", 0));
		assertEquals(3, prefs.getInt("expscrollsure", 0));
		assertEquals(50, prefs.getInt("expscrollorani", 0));
		assertEquals(2, prefs.getInt("attackscrollsayisi", 0));
		assertEquals("null", prefs.getString("itemslot35", null));
		assertEquals(1, prefs.getInt("seciliserver", 0));
		assertTrue(kologin.isFinishing());
	}
}
