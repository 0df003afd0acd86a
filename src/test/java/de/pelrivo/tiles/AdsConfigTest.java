/*
 * Checks the ad and config flows on the running activity. It covers an interstitial that holds a
 * level load back until the game resumes, the retry after failed ad loads, rewarded videos for
 * hints with their 20-try limit and their stop on back, and storing the fetched config. Config
 * comes from a local HttpServer whose address goes into the tiles.configUrl property that
 * fetchRemoteConfig reads. The @After method clears the property and stops the server, so later
 * tests fetch nothing.
 */
package de.pelrivo.tiles;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;

import com.chartboost.sdk.Chartboost;
import com.sun.net.httpserver.HttpServer;

import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.util.concurrent.atomic.AtomicInteger;

import org.junit.After;
import org.junit.Test;

public class AdsConfigTest extends GameTest {
  HttpServer server;
  /**
   * Counts answers sent across all serve calls, so awaitFetch can wait for the nth fetch.
   */
  final AtomicInteger served = new AtomicInteger();

  @After
  public void stopServer() {
    System.clearProperty("tiles.configUrl");
    if (server != null) server.stop(0);
  }

  @Test
  public void interstitialHoldsTheLevelBackUntilTheGameResumes() {
    start();
    // start accepts the welcome, which requests the first interstitial, so an ad is already loaded
    // here.
    assertTrue(activity.adReady);
    close();
    // Nine unlocked levels put the next launch on level 10, the board kept as level10.
    EncryptedPrefs.saveUnlockedLevels(9);
    launch();
    String level10 = board();
    tapToolbar(0);
    // tapLevel is zero-based, so 8 asks for level 9; while the ad is up the board stays on level
    // 10.
    tapLevel(8);
    assertEquals(level10, board());
    assertTrue(activity.adReady);
    // The pause and resume stand for the user coming back from the ad, after which the held level
    // 9 loads.
    controller.pause().resume();
    frames(1000);
    String level9 = board();
    assertNotEquals(level10, level9);
    // Within adsTime of that ad the next level loads at once.
    tapToolbar(0);
    // Index 9 is level 10, the board the game started on, so an equal board shows the load went
    // through with no ad first.
    tapLevel(9);
    assertEquals(level10, board());
  }

  @Test
  public void failedInterstitialLoadIsRetriedAfterTwoMinutes() {
    launch();
    // The welcome's ok sends the first request, so loads made to fail before it keep adReady
    // false.
    activity.interstitial.failNextLoad(3);
    click(TilesGame.translate("ok"));
    assertFalse(activity.adReady);
    // Still missing at 118 seconds and loaded by 120, which pins the retry to about two minutes.
    frames(118_000);
    assertFalse(activity.adReady);
    frames(2000);
    assertTrue(activity.adReady);
  }

  void openHintsDialog() {
    start();
    TileGameScreen.hints = 0;
    tapToolbar(1);
  }

  @Test
  public void rewardedVideoAddsItsRewardToTheHints() {
    openHintsDialog();
    // A video worth 5 is queued before the click, so the first try finds it and hints go from 0 to
    // 5.
    Chartboost.putRewardedVideo(5);
    click(TilesGame.translate("watch_video"));
    assertEquals(5, TileGameScreen.hints);
    assertFalse(DialogHelper.dialogShowing);
  }

  @Test
  public void videoThatNeverComesEndsAfterTwentyTries() {
    openHintsDialog();
    click(TilesGame.translate("watch_video"));
    assertTrue(dialog().contains("|.") && activity.videoAttempts > 0);
    // 25 seconds is more than the 20 one-second tries need, so the count must have stopped at 20.
    frames(25_000);
    assertEquals(20, activity.videoAttempts);
    assertTrue(dialog().contains(TilesGame.translate("no_video_available")));
  }

  @Test
  public void closingTheDialogStopsTheTries() {
    openHintsDialog();
    click(TilesGame.translate("watch_video"));
    // back closes the dialog; five more seconds, room for about five tries, must leave the count
    // unchanged.
    back();
    int tries = activity.videoAttempts;
    frames(5000);
    assertEquals(tries, activity.videoAttempts);
  }

  /**
   * The first call starts a server on a free port (port 0) and points tiles.configUrl at it. Later
   * calls only swap the /config handler, so the address stays the same across relaunches.
   */
  void serve(int status, String body) throws Exception {
    if (server == null) {
      server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
      server.start();
      System.setProperty("tiles.configUrl", "http://127.0.0.1:" + server.getAddress().getPort() + "/config");
    } else server.removeContext("/config");
    server.createContext("/config", exchange -> {
      byte[] bytes = body.getBytes(StandardCharsets.UTF_8);
      // The length is the UTF-8 byte count, not the char count.
      exchange.sendResponseHeaders(status, bytes.length);
      exchange.getResponseBody().write(bytes);
      exchange.close();
      // Counted only after the exchange is closed, so a reached count means the whole answer went
      // out.
      served.incrementAndGet();
    });
  }

  /** Runs frames until the config was served count times and its answer reached the game. */
  void awaitFetch(int count) throws Exception {
    // Up to 100 rounds, each with 50 ms of real time for the server thread to answer and 50 ms of
    // frames for the game's looper.
    for (int i = 0; i < 100 && served.get() < count; i++) {
      Thread.sleep(50);
      frames(50);
    }
    // The extra wait covers the gap between the answer being sent and the game handling it.
    Thread.sleep(200);
    frames(100);
  }

  String pref(String key) {
    // Reads the raw preference; a missing key comes back as the text "null" through
    // String.valueOf.
    return String.valueOf(activity.getSharedPreferences("de.pelrivo.tiles", 0).getAll().get(key));
  }

  @Test
  public void remoteConfigIsStoredAndMinusOneOrAFailedFetchKeepsIt() throws Exception {
    serve(200, "{\"results\":[{\"adsTime\":5000,\"pushNotificationTime\":77,\"pushNotificationMessage\":\"Come back\"}]}");
    start();
    awaitFetch(1);
    assertEquals(5000, EncryptedPrefs.getAdsTime());
    assertEquals(5000, game().adsTime);
    // The push values are kept as the readable strings "77" and "Come back", while adsTime is read
    // back through EncryptedPrefs.
    assertEquals("77", pref("timeuntilpushnotification"));
    assertEquals("Come back", pref("pushnotificationmessage"));
    close();
    // Values of -1, then a 500 answer, must both leave 5000, 77 and Come back in place, which is
    // checked after the third fetch.
    serve(200, "{\"results\":[{\"adsTime\":-1,\"pushNotificationTime\":-1}]}");
    launch();
    awaitFetch(2);
    close();
    serve(500, "{\"results\":[{\"adsTime\":1,\"pushNotificationTime\":1}]}");
    launch();
    awaitFetch(3);
    assertEquals(5000, EncryptedPrefs.getAdsTime());
    assertEquals("77", pref("timeuntilpushnotification"));
    assertEquals("Come back", pref("pushnotificationmessage"));
  }
}
