package com.ironsource.adqualitysdk.sdk.bridge;

import android.app.Activity;
import android.view.View;

import java.util.Arrays;

import org.json.JSONObject;

/**
 * Forwards activity-level ad view callbacks to a script context as named events. Each on* callback
 * delegates to one action method, and the pairings cross names: onLoad goes to touchView, onShow
 * to loadView, onClick to hideView, onHide to showView and onTouch to clickView. Each action
 * method builds an event name with decodeWithKey and passes it to dispatchEvent, which prefixes it
 * and calls ScriptContext.access$5500 with the enabled flag and the callback's arguments. The two
 * static counters are shared by every instance and are stepped on each call.
 */
final class ActivityEventHandler extends ViewActionHandler {
  private ScriptContext scriptContext;
  /**
   * Passed unchanged as the third argument of every ScriptContext.access$5500 call made by
   * dispatchEvent.
   */
  private boolean enabled;
  /**
   * sCounter and sOffset are rewritten on almost every call, each from the other plus a constant,
   * reduced by % 128 so they stay in 0..127.
   */
  private static int sCounter;
  /**
   * Source characters that decodeWithKey slices by offset and length before transforming them.
   */
  private static char[] sAlphabet = {};
  private static int sOffset = 1;

  ActivityEventHandler(ScriptContext scriptContext, boolean enabled) {
    this.scriptContext = scriptContext;
    this.enabled = enabled;
  }

  @Override
  public final void onLoad(JSONObject parameters, View view, Activity activity) {
    // Worked trace from the initial state: sOffset 1 gives i = 66, so sCounter becomes 66 and i1
    // is 38; then i2 = 66 + 61 = 127, so sOffset becomes 127.
    int i = sOffset + 65;
    sCounter = i % 128;
    int i1 = i % 2 != 0 ? 17 : 38;
    // The work is done by touchView, not loadView, so the load callback reaches the script under
    // touchView's event name.
    touchView(parameters, view, activity);
    if (i1 == 17) {
      Object[] objArr = null;
      int length = objArr.length;
    }
    int i2 = sCounter + 61;
    sOffset = i2 % 128;
    if (i2 % 2 == 0) {
      Object[] objArr = null;
      int length = objArr.length;
    }
  }

  @Override
  public final void onShow(JSONObject parameters, View view, Activity activity) {
    int i = sCounter + 19;
    sOffset = i % 128;
    int i1 = i % 2 == 0 ? 37 : 86;
    // The show callback is routed to loadView.
    loadView(parameters, view, activity);
    if (i1 == 37) {
      Object[] objArr = null;
      int length = objArr.length;
    }
  }

  @Override
  public final void onShowWithExtra(JSONObject parameters, View view, Object touchInfo, Activity activity) {
    int i = sOffset + 83;
    sCounter = i % 128;
    int i1 = i % 2 != 0 ? 0 : 1;
    // touchInfo is passed through unchanged, so the script receives it as the third list element.
    loadViewWithExtra(parameters, view, touchInfo, activity);
    if (i1 == 0) {
      Object[] objArr = null;
      int length = objArr.length;
    }
  }

  @Override
  public final void onClick(JSONObject parameters, View view, Activity activity) {
    int i = sCounter + 9;
    sOffset = i % 128;
    int i1 = i % 2;
    // The click callback is routed to hideView.
    hideView(parameters, view, activity);
    int i2 = sOffset + 7;
    sCounter = i2 % 128;
    int i3 = i2 % 2;
  }

  @Override
  public final void onClickWithExtra(JSONObject parameters, View view, Object touchInfo, Activity activity) {
    int i = sCounter + 9;
    sOffset = i % 128;
    int i1 = i % 2;
    // The extra payload flows to showViewWithExtra, which forwards touchInfo to dispatchEvent.
    showViewWithExtra(parameters, view, touchInfo, activity);
    int i2 = sCounter + 51;
    sOffset = i2 % 128;
    int i3 = i2 % 2;
  }

  @Override
  public final void onHide(JSONObject parameters, View view, Activity activity) {
    int i = sOffset + 25;
    sCounter = i % 128;
    int i2 = i % 2;
    // The hide callback is routed to showView.
    showView(parameters, view, activity);
    int i3 = sCounter + 109;
    sOffset = i3 % 128;
    int i4 = i3 % 2;
  }

  @Override
  public final void onTouch(JSONObject parameters, View view, Activity activity) {
    int i = sCounter + 3;
    sOffset = i % 128;
    int i1 = i % 2 == 0 ? 62 : 66;
    // The touch callback is routed to clickView.
    clickView(parameters, view, activity);
    if (i1 != 66) {
      Object[] objArr = null;
      int length = objArr.length;
    }
  }

  @Override
  public final void onTouchWithExtra(JSONObject parameters, View view, Object touchInfo, Activity activity) {
    int i = sOffset + 125;
    sCounter = i % 128;
    int i1 = i % 2 != 0 ? 1 : 0;
    // The extra touch callback is routed to clickViewWithExtra, which keeps touchInfo.
    clickViewWithExtra(parameters, view, touchInfo, activity);
    if (i1 == 1) {
      ((ActivityEventHandler) null).superHashCode();
    }
  }

  @Override
  public final void showView(JSONObject parameters, View view, Activity activity) {
    int i = sOffset + 65;
    sCounter = i % 128;
    int i1 = i % 2;
    // Non-extra actions pass null as touchInfo, so the script's argument list always has four
    // slots.
    dispatchEvent(decodeWithKey("", new int[]{}, false).intern(), parameters, view, (Object) null, activity);
    int i2 = sCounter + 111;
    sOffset = i2 % 128;
    if (i2 % 2 != 0) {
      return;
    }
    ((ActivityEventHandler) null).superHashCode();
  }

  @Override
  public final void loadView(JSONObject parameters, View view, Activity activity) {
    int i = sOffset + 19;
    sCounter = i % 128;
    // Both branches pass identical arguments, so the parity of i does not change the event name.
    dispatchEvent((i % 2 != 0 ? decodeWithKey("", new int[]{}, false) : decodeWithKey("", new int[]{}, false)).intern(), parameters, view, (Object) null, activity);
  }

  @Override
  public final void loadViewWithExtra(JSONObject parameters, View view, Object touchInfo, Activity activity) {
    int i = sCounter + 117;
    sOffset = i % 128;
    int i1 = i % 2;
    // The third argument true turns on decodeWithKey's reversal step for this name only.
    dispatchEvent(decodeWithKey("", new int[]{}, true).intern(), parameters, view, touchInfo, activity);
    int i2 = sOffset + 79;
    sCounter = i2 % 128;
    int i3 = i2 % 2;
  }

  @Override
  public final void clickViewWithExtra(JSONObject parameters, View view, Object touchInfo, Activity activity) {
    int i = sOffset + 63;
    sCounter = i % 128;
    // Both branches are identical, and touchInfo travels with the event.
    dispatchEvent((i % 2 == 0 ? decodeWithKey("", new int[]{}, true) : decodeWithKey("", new int[]{}, true)).intern(), parameters, view, touchInfo, activity);
  }

  @Override
  public final void clickView(JSONObject parameters, View view, Activity activity) {
    int i = sCounter + 59;
    sOffset = i % 128;
    int i1 = i % 2;
    dispatchEvent(decodeWithKey("", new int[]{}, false).intern(), parameters, view, (Object) null, activity);
    int i2 = sCounter + 65;
    sOffset = i2 % 128;
    if (i2 % 2 == 0) {
      int zero = 11 / 0;
    }
  }

  @Override
  public final void touchView(JSONObject parameters, View view, Activity activity) {
    int i = sOffset + 109;
    sCounter = i % 128;
    dispatchEvent((i % 2 == 0 ? decodeWithKey("", new int[]{}, false) : decodeWithKey("", new int[]{}, false)).intern(), parameters, view, (Object) null, activity);
  }

  @Override
  public final void showViewWithExtra(JSONObject parameters, View view, Object touchInfo, Activity activity) {
    int i = sOffset + 27;
    sCounter = i % 128;
    int i1 = i % 2;
    dispatchEvent(decodeWithKey("", new int[]{}, false).intern(), parameters, view, touchInfo, activity);
    int i2 = sOffset + 5;
    sCounter = i2 % 128;
    if (i2 % 2 != 0) {
      Object[] objArr = null;
      int length = objArr.length;
    }
  }

  @Override
  public final void hideView(JSONObject parameters, View view, Activity activity) {
    int i = sCounter + 47;
    sOffset = i % 128;
    int i1 = i % 2;
    dispatchEvent(decodeWithKey("", new int[]{}, false).intern(), parameters, view, (Object) null, activity);
    int i2 = sCounter + 107;
    sOffset = i2 % 128;
    int i3 = i2 % 2;
  }

  /**
   * All eight action methods end here, so every event shares one prefix and one argument order.
   */
  private void dispatchEvent(String eventName, JSONObject parameters, View view, Object touchInfo, Activity activity) {
    // The full name is the decoded prefix followed by eventName. The list order is parameters,
    // view, touchInfo, activity, and the fourth argument is always false.
    ScriptContext.access$5500(this.scriptContext, new StringBuilder().append(decodeWithKey("", new int[]{}, false).intern()).append(eventName).toString(), this.enabled, false, Arrays.asList(new Object[]{parameters, view, touchInfo, activity}));
    int i = sOffset + 17;
    sCounter = i % 128;
    if (i % 2 == 0) {
      return;
    }
    Object[] objArr = null;
    int length = objArr.length;
  }

  // Decodes an obfuscated string: slice of sAlphabet, optional bit mixing, rotation, reversal and shift.
  private static String decodeWithKey(String input, int[] keys, boolean addSpecialChar) {
    // Any Throwable, checked or not, is rethrown unwrapped through sneakyThrow, so callers see the
    // original exception.
    try {
      byte[] bytes = input != null ? input.getBytes("") : null;
      String str;
      // The loop index lives in the static ByteCipherState.index, so the whole decode holds
      // ByteCipherState.lock to keep concurrent decodes from corrupting it.
      synchronized (ByteCipherState.lock) {
        // keys is read as offset, length, subtraction key and rotation count; it needs at least
        // four elements.
        int offset = keys[0];
        int length = keys[1];
        int key = keys[2];
        int configFlag = keys[3];
        char[] carr = sAlphabet;
        char[] charBuffer = new char[length];
        // Requires offset + length to stay within sAlphabet, or arraycopy throws.
        System.arraycopy(carr, offset, charBuffer, 0, length);
        if (bytes != null) {
          char[] dataArr = new char[length];
          ByteCipherState.index = 0;
          char extraChar = '\0';
          // Each output is the doubled source char plus the input bit, minus the previous output.
          // Example: sources 3, 5 with bits 1, 0 give 3*2+1-0 = 7, then 5*2+0-7 = 3.
          while (ByteCipherState.index < length) {
            if (bytes[ByteCipherState.index] == 1) {
              dataArr[ByteCipherState.index] = (char) ((charBuffer[ByteCipherState.index] << 1) + 1 - extraChar);
            } else {
              dataArr[ByteCipherState.index] = (char) ((charBuffer[ByteCipherState.index] << 1) - extraChar);
            }
            extraChar = dataArr[ByteCipherState.index];
            ByteCipherState.index++;
          }
          charBuffer = dataArr;
        }
        // Rotates left by configFlag, which must not exceed length. Example: length 5, configFlag
        // 2 turns "abcde" into "cdeab".
        if (configFlag > 0) {
          char[] tempArr = new char[length];
          System.arraycopy(charBuffer, 0, tempArr, 0, length);
          int rightOffset = length - configFlag;
          System.arraycopy(tempArr, 0, charBuffer, rightOffset, configFlag);
          System.arraycopy(tempArr, configFlag, charBuffer, 0, rightOffset);
        }
        // Reverses the buffer; it runs after the rotation, so the order of these steps changes the
        // result.
        if (addSpecialChar) {
          char[] outputArr = new char[length];
          ByteCipherState.index = 0;
          while (ByteCipherState.index < length) {
            outputArr[ByteCipherState.index] = charBuffer[length - ByteCipherState.index - 1];
            ByteCipherState.index++;
          }
          charBuffer = outputArr;
        }
        // Subtracts the key from every char only when it is positive; char arithmetic wraps modulo
        // 65536.
        if (key > 0) {
          ByteCipherState.index = 0;
          while (ByteCipherState.index < length) {
            charBuffer[ByteCipherState.index] = (char) (charBuffer[ByteCipherState.index] - keys[2]);
            ByteCipherState.index++;
          }
        }
        str = new String(charBuffer);
      }
      return str;
    } catch (Throwable undeclared) {
      throw sneakyThrow(undeclared);
    }
  }

  // Rethrows any throwable without declaring it.
  private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
    // The cast to the erased type T is unchecked, so the original throwable propagates. The
    // RuntimeException return type lets callers write throw sneakyThrow(...).
    throw (T) thrown;
  }

  // Invokes Object.hashCode(); called on a null receiver it throws.
  private int superHashCode() {
    return super.hashCode();
  }
}
