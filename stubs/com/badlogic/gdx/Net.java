package com.badlogic.gdx;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Handler;
import android.os.Looper;

import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;

/** Stand-in for libGDX's Net on Android: URIs open in a VIEW intent, HTTP goes through HttpURLConnection. */
public class Net {
  private final Activity activity;

  public Net(Activity activity) {
    this.activity = activity;
  }

  public boolean a(String uri) {
    activity.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(uri)));
    return true;
  }

  /** Runs the request on its own thread and answers the listener on the main thread. */
  public void sendHttpRequest(HttpRequest request, u listener) {
    Handler main = new Handler(Looper.getMainLooper());
    new Thread(() -> {
      String text = null;
      try {
        HttpURLConnection connection = (HttpURLConnection) new URL(request.url).openConnection();
        connection.setRequestMethod(request.method);
        if (connection.getResponseCode() / 100 == 2)
          try (InputStream in = connection.getInputStream()) {
            text = new String(in.readAllBytes(), StandardCharsets.UTF_8);
          }
      } catch (Exception e) {
        text = null;
      }
      final String result = text;
      // The listener is answered on the main thread, and a status outside 200-299 gives null text;
      // libGDX answers on its worker thread and hands over every status.
      main.post(() -> listener.a(() -> result));
    }).start();
  }

  /** Stand-in for libGDX's Net.HttpRequest. */
  public static class HttpRequest {
    final String method;
    String url;

    public HttpRequest(String method) {
      this.method = method;
    }

    public void setUrl(String url) {
      this.url = url;
    }
  }
}
