package com.ironsource.adqualitysdk.sdk.bridge;

import android.graphics.Color;
import android.graphics.PointF;
import android.os.SystemClock;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.webkit.WebView;
import android.widget.ExpandableListView;

import java.util.Arrays;

import org.json.JSONObject;

final class WebViewEventHandler extends WebViewActionHandler {
  private ScriptContext scriptContext;
  private boolean enabled;
  private static int sIndex = 1;
  private static int sOffset = 0;
  private static char sKey = '\u0006';
  private static char[] sAlphabet = {};

  WebViewEventHandler(ScriptContext scriptContext, boolean enabled) {
    this.scriptContext = scriptContext;
    this.enabled = enabled;
  }

  @Override
  public final void onLoad(JSONObject parameters, WebView webView, View view) {
    int i = sOffset + 13;
    sIndex = i % 128;
    int i2 = i % 2 == 0 ? 71 : 20;
    hideWebView(parameters, webView, view);
    if (i2 != 20) {
      ((WebViewEventHandler) null).superHashCode();
    }
  }

  @Override
  public final void onShow(JSONObject parameters, WebView webView, View view) {
    int i = sOffset + 105;
    sIndex = i % 128;
    int i2 = i % 2 == 0 ? 1 : 0;
    touchWebView(parameters, webView, view);
    if (i2 != 0) {
      ((WebViewEventHandler) null).superHashCode();
    }
  }

  @Override
  public final void onShowWithExtra(JSONObject parameters, WebView webView, Object touchInfo, View view) {
    int i = sOffset + 87;
    sIndex = i % 128;
    int i2 = i % 2;
    clickWebViewWithExtra(parameters, webView, touchInfo, view);
    int i3 = sIndex + 115;
    sOffset = i3 % 128;
    int i4 = i3 % 2;
  }

  @Override
  public final void onClick(JSONObject parameters, WebView webView, View view) {
    int i = sIndex + 3;
    sOffset = i % 128;
    int i2 = i % 2 != 0 ? 31 : 72;
    showWebView(parameters, webView, view);
    if (i2 == 31) {
      int zero = 29 / 0;
    }
    int i3 = sIndex + 53;
    sOffset = i3 % 128;
    if (i3 % 2 == 0) {
      return;
    }
    ((WebViewEventHandler) null).superHashCode();
  }

  @Override
  public final void onClickWithExtra(JSONObject parameters, WebView webView, Object touchInfo, View view) {
    int i = sIndex + 55;
    sOffset = i % 128;
    int i2 = i % 2 != 0 ? 36 : 83;
    hideWebViewWithExtra(parameters, webView, touchInfo, view);
    if (i2 != 83) {
      int zero = 54 / 0;
    }
  }

  @Override
  public final void onHide(JSONObject parameters, WebView webView, View view) {
    int i = sOffset + 43;
    sIndex = i % 128;
    int i2 = i % 2 == 0 ? 0 : 1;
    loadWebView(parameters, webView, view);
    if (i2 == 0) {
      int zero = 9 / 0;
    }
  }

  @Override
  public final void onTouch(JSONObject parameters, WebView webView, View view) {
    int i = sOffset + 99;
    sIndex = i % 128;
    int i2 = i % 2 == 0 ? 1 : 0;
    clickWebView(parameters, webView, view);
    if (i2 != 0) {
      Object[] objArr = null;
      int length = objArr.length;
    }
  }

  @Override
  public final void onTouchWithExtra(JSONObject parameters, WebView webView, Object touchInfo, View view) {
    int i = sOffset + 25;
    sIndex = i % 128;
    int i2 = i % 2 == 0 ? 58 : 17;
    loadWebViewWithExtra(parameters, webView, touchInfo, view);
    if (i2 == 58) {
      int zero = 2 / 0;
    }
  }

  @Override
  public final void showWebView(JSONObject parameters, WebView webView, View view) {
    int i = sOffset + 65;
    sIndex = i % 128;
    int length;
    byte offset;
    if (i % 2 != 0) {
      length = (android.os.Process.myPid() >> 22) + 11;
      float pointLength = PointF.length(0.0F, 0.0F);
      offset = (byte) (67 - (pointLength > 0.0F ? 1 : pointLength == 0.0F ? 0 : -1));
    } else {
      length = (android.os.Process.myPid() << 43) * 36;
      float pointLength = PointF.length(2.0F, 0.0F);
      offset = (byte) (127 / (pointLength > 1.0F ? 1 : pointLength == 1.0F ? 0 : -1));
    }
    dispatchEvent(decodeString(length, "", offset).intern(), parameters, webView, (Object) null, view);
    int i3 = sIndex + 47;
    sOffset = i3 % 128;
    if (i3 % 2 != 0) {
      ((WebViewEventHandler) null).superHashCode();
    }
  }

  @Override
  public final void touchWebView(JSONObject parameters, WebView webView, View view) {
    int i = sIndex + 41;
    sOffset = i % 128;
    int i2 = i % 2;
    int length;
    int offset;
    if (i2 == 0) {
      length = -16777200 - Color.rgb(0, 0, 0);
      long threadTime = SystemClock.currentThreadTimeMillis();
      offset = (threadTime < -1L ? -1 : threadTime == -1L ? 0 : 1) + 72;
    } else {
      length = -16777200 - Color.rgb(0, 1, 1);
      long threadTime = SystemClock.currentThreadTimeMillis();
      offset = 58 >> (threadTime < -1L ? -1 : threadTime == -1L ? 0 : 1);
    }
    dispatchEvent(decodeString(length, "", (byte) offset).intern(), parameters, webView, (Object) null, view);
    int i3 = sIndex + 41;
    sOffset = i3 % 128;
    if (i3 % 2 != 0) {
      ((WebViewEventHandler) null).superHashCode();
    }
  }

  @Override
  public final void clickWebViewWithExtra(JSONObject parameters, WebView webView, Object touchInfo, View view) {
    int i = sOffset + 77;
    sIndex = i % 128;
    int i2 = i % 2;
    dispatchEvent(decodeString(Gravity.getAbsoluteGravity(0, 0) + 9, "", (byte) (KeyEvent.keyCodeFromString("") + 77)).intern(), parameters, webView, touchInfo, view);
    int i3 = sIndex + 49;
    sOffset = i3 % 128;
    if (i3 % 2 == 0) {
      return;
    }
    Object[] objArr = null;
    int length = objArr.length;
  }

  @Override
  public final void loadWebViewWithExtra(JSONObject parameters, WebView webView, Object touchInfo, View view) {
    int i = sIndex + 115;
    sOffset = i % 128;
    int length;
    byte offset;
    if (i % 2 != 0) {
      length = 17 << Gravity.getAbsoluteGravity(1, 0);
      long packedPosition = ExpandableListView.getPackedPositionForGroup(1);
      offset = (byte) ((packedPosition < 0L ? -1 : packedPosition == 0L ? 0 : 1) + 38);
    } else {
      length = Gravity.getAbsoluteGravity(0, 0) + 15;
      long packedPosition = ExpandableListView.getPackedPositionForGroup(0);
      offset = (byte) (34 - (packedPosition < 0L ? -1 : packedPosition == 0L ? 0 : 1));
    }
    dispatchEvent(decodeString(length, "", offset).intern(), parameters, webView, touchInfo, view);
    int i3 = sOffset + 107;
    sIndex = i3 % 128;
    if (i3 % 2 != 0) {
      return;
    }
    int zero = 72 / 0;
  }

  @Override
  public final void clickWebView(JSONObject parameters, WebView webView, View view) {
    int i = sOffset + 89;
    sIndex = i % 128;
    int i2 = i % 2;
    int length = 8 - View.MeasureSpec.getMode(0);
    float pointLength = PointF.length(0.0F, 0.0F);
    dispatchEvent(decodeString(length, "", (byte) ((pointLength > 0.0F ? 1 : pointLength == 0.0F ? 0 : -1) + 112)).intern(), parameters, webView, (Object) null, view);
    int i3 = sOffset + 115;
    sIndex = i3 % 128;
    int i4 = i3 % 2;
  }

  @Override
  public final void hideWebView(JSONObject parameters, WebView webView, View view) {
    int i = sIndex + 75;
    sOffset = i % 128;
    int length;
    int offset;
    if (i % 2 != 0) {
      length = 34 % (android.os.Process.myTid() * 77);
      offset = TextUtils.indexOf("", "") * 69;
    } else {
      length = (android.os.Process.myTid() >> 22) + 12;
      offset = 99 - TextUtils.indexOf("", "");
    }
    dispatchEvent(decodeString(length, "", (byte) offset).intern(), parameters, webView, (Object) null, view);
    int i3 = sOffset + 123;
    sIndex = i3 % 128;
    if (i3 % 2 != 0) {
      return;
    }
    Object[] objArr = null;
    int nullLength = objArr.length;
  }

  @Override
  public final void hideWebViewWithExtra(JSONObject parameters, WebView webView, Object touchInfo, View view) {
    int i = sOffset + 111;
    sIndex = i % 128;
    int length;
    int offset;
    if (i % 2 != 0) {
      length = 20 - (android.os.Process.myPid() >> 22);
      offset = 79 - TextUtils.lastIndexOf("", '0');
    } else {
      length = 93 >>> android.os.Process.myPid() + 43;
      offset = 126 << TextUtils.lastIndexOf("", '{');
    }
    dispatchEvent(decodeString(length, "", (byte) offset).intern(), parameters, webView, touchInfo, view);
    int i3 = sOffset + 109;
    sIndex = i3 % 128;
    if (i3 % 2 != 0) {
      return;
    }
    Object[] objArr = null;
    int nullLength = objArr.length;
  }

  @Override
  public final void loadWebView(JSONObject parameters, WebView webView, View view) {
    int i = sIndex + 109;
    sOffset = i % 128;
    int i2 = i % 2;
    dispatchEvent(decodeString(((ViewConfiguration.getPressedStateDuration() >> 16) + 11), "", (byte) (Color.argb(0, 0, 0, 0) + 41)).intern(), parameters, webView, (Object) null, view);
    int i3 = sIndex + 5;
    sOffset = i3 % 128;
    int i4 = i3 % 2;
  }

  // Decodes an obfuscated string with a digraph substitution over sAlphabet.
  private static String decodeString(int packageLength, String input, byte offset) {
    char[] inputChars = input != null ? input.toCharArray() : null;
    String result;
    synchronized (CharState.lock) {
      char[] namespaces = sAlphabet;
      char i = sKey;
      char[] outputChars = new char[packageLength];
      if (packageLength % 2 != 0) {
        packageLength--;
        outputChars[packageLength] = (char) (inputChars[packageLength] - offset);
      }
      if (packageLength > 1) {
        CharState.loopIndex = 0;
        while (CharState.loopIndex < packageLength) {
          CharState.charA = inputChars[CharState.loopIndex];
          CharState.charB = inputChars[CharState.loopIndex + 1];
          if (CharState.charA == CharState.charB) {
            outputChars[CharState.loopIndex] = (char) (CharState.charA - offset);
            outputChars[CharState.loopIndex + 1] = (char) (CharState.charB - offset);
          } else {
            CharState.rowA = CharState.charA / i;
            CharState.colA = CharState.charA % i;
            CharState.rowB = CharState.charB / i;
            CharState.colB = CharState.charB % i;
            if (CharState.colA == CharState.colB) {
              CharState.rowA = (CharState.rowA + i - 1) % i;
              CharState.rowB = (CharState.rowB + i - 1) % i;
              int first = CharState.rowA * i + CharState.colA;
              int second = CharState.rowB * i + CharState.colB;
              outputChars[CharState.loopIndex] = namespaces[first];
              outputChars[CharState.loopIndex + 1] = namespaces[second];
            } else if (CharState.rowA == CharState.rowB) {
              CharState.colA = (CharState.colA + i - 1) % i;
              CharState.colB = (CharState.colB + i - 1) % i;
              int first = CharState.rowA * i + CharState.colA;
              int second = CharState.rowB * i + CharState.colB;
              outputChars[CharState.loopIndex] = namespaces[first];
              outputChars[CharState.loopIndex + 1] = namespaces[second];
            } else {
              int first = CharState.rowA * i + CharState.colB;
              int second = CharState.rowB * i + CharState.colA;
              outputChars[CharState.loopIndex] = namespaces[first];
              outputChars[CharState.loopIndex + 1] = namespaces[second];
            }
          }
          CharState.loopIndex += 2;
        }
      }
      result = new String(outputChars);
    }
    return result;
  }

  private void dispatchEvent(String eventName, JSONObject parameters, WebView webView, Object touchInfo, View view) {
    ScriptContext.access$5500(this.scriptContext, new StringBuilder().append(decodeString(View.MeasureSpec.getSize(0) + 17, "", (byte) (81 - TextUtils.getOffsetAfter("", 0))).intern()).append(eventName).toString(), this.enabled, false, Arrays.asList(new Object[]{parameters, webView, touchInfo, view}));
    int i = sIndex + 27;
    sOffset = i % 128;
    if (i % 2 != 0) {
      int zero = 22 / 0;
    }
  }

  // Invokes Object.hashCode(); called on a null receiver it throws.
  private int superHashCode() {
    return super.hashCode();
  }
}
