/*
 * Turns an event name and JSON payload into an EventSource and hands it, with a listener, to
 * dispatch. While the bridge is inactive, dispatch schedules a new EventSender through Clock; once
 * refresh has run, it only logs. Log text and TAG come from decode, which rebuilds each string
 * from a packed byte table and offsets. initTables must set those offsets before any decode runs.
 */
package com.ironsource.adqualitysdk.sdk.bridge;

import android.content.Context;
import android.graphics.Color;
import android.media.AudioTrack;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.ExpandableListView;

import org.json.JSONObject;

public final class JsBridge {
  static String TAG;

  private static int charOffset;
  private static short[] shortTable;
  private static byte[] byteTable;
  private static int indexOffset;
  private static int lengthOffset;

  NetworkReceiver webHost;

  private boolean active = false;

  /**
   * The host is built from the application context rather than from the caller's context.
   */
  public JsBridge(Context context) {
    this.webHost = new NetworkReceiver(context.getApplicationContext());
  }

  public final NetworkReceiver getWebHost() {
    return webHost;
  }

  /**
   * After this, dispatch logs instead of scheduling new events.
   */
  public final void refresh() {
    webHost.unregister();
    this.active = true;
  }

  public final void sendEvent(String event, JSONObject data, ResponseListener listener) {
    final EventSource source;
    // An empty or null event name is only logged: no source is built, and the listener is never
    // called on this path.
    if (TextUtils.isEmpty(event)) {
      float maxVolume = AudioTrack.getMaxVolume();
      Logger.log(TAG, decode(-2023564541 - KeyEvent.getDeadChar(0, 0),
          TextUtils.indexOf("", "", 0) + 1826167373,
          (byte) (101 - (ViewConfiguration.getMinimumFlingVelocity() >> 16)),
          (short) ((maxVolume > 0.0F ? 1 : maxVolume == 0.0F ? 0 : -1) - 1),
          (ViewConfiguration.getScrollBarSize() >> 8) + 37).intern());
    } else {
      source = new EventSourceImpl(data, event);
      dispatch(listener, source);
    }
  }

  /**
   * ResendWhenConnectedAction also calls this to retry after the host calls back.
   */
  final void dispatch(ResponseListener listener, EventSource source) {
    // active starts false, so until refresh each event is scheduled with a new EventSender bound
    // to this bridge.
    if ((!this.active))
      Clock.schedule(new EventSender(this), listener, source);
    else
      Logger.info(TAG, decode(ExpandableListView.getPackedPositionGroup(0L) - 2023564465,
          TextUtils.indexOf("", '0', 0, 0) + 1826167372,
          (byte) (75 - (ViewConfiguration.getKeyRepeatDelay() >> 16)),
          (short) (ViewConfiguration.getScrollDefaultDelay() >> 16),
          23 - Gravity.getAbsoluteGravity(0, 0)).intern());
  }

  // Decodes a string stored in the packed table; a length of -1 means the length is read from the table.
  private static String decode(int start, int first, byte key, short shift, int length) {
    String result;
    synchronized (DecoderState.lock) {
      StringBuilder builder = new StringBuilder();
      // lengthOffset is 40, so a length argument of -41 gives count -1, the marker for reading the
      // length from the table at indexOffset + start.
      int count = length + lengthOffset;
      int noPrefix = 0;
      int lengthStored;
      if (count == -1) {
        lengthStored = 1;
      } else {
        lengthStored = 0;
      }
      if (lengthStored != 0) {
        if (byteTable != null) {
          count = (byte) (byteTable[indexOffset + start] + lengthOffset);
        } else {
          count = (short) (shortTable[indexOffset + start] + lengthOffset);
        }
      }
      if (count > 0) {
        // Characters are read backward from the string's last table slot, starting one slot later
        // when the first slot holds the length. For TAG, start + indexOffset is 138 and count is
        // 14, so indexes 150 down to 138 are read.
        DecoderState.index = start + count - 2 + indexOffset + (lengthStored != 0 ? 1 : noPrefix);
        DecoderState.key = key;
        // The first char comes from the first argument, not from the table; each later char adds
        // the keyed table value to the char before it.
        DecoderState.current = (char) (first + charOffset);
        builder.append(DecoderState.current);
        DecoderState.previous = DecoderState.current;
        DecoderState.count = 1;
        while (DecoderState.count < count) {
          if (byteTable != null) {
            byte value = byteTable[DecoderState.index--];
            DecoderState.current = (char) (DecoderState.previous + ((byte) (value + shift) ^ DecoderState.key));
          } else {
            short value = shortTable[DecoderState.index--];
            DecoderState.current = (char) (DecoderState.previous + ((short) (value + shift) ^ DecoderState.key));
          }
          builder.append(DecoderState.current);
          DecoderState.previous = DecoderState.current;
          DecoderState.count++;
        }
      }
      result = builder.toString();
    }
    return result;
  }

  /**
   * shortTable is never assigned here, so once this runs decode takes the byteTable branches.
   */
  static void initTables() {
    indexOffset = 2023564541;
    lengthOffset = 40;
    charOffset = -1826167288;
    byteTable = new byte[]{-102, 100, -98, -106, 98, -104, 103, 53, -55, 96, 100, 43, -34, -106, 104, -117, 50, -53, 104,
        -100, 109, -109, 104, 124, -122, -105, 96, -102, -102, -104, 107, -106, 55, -53, 102, 42, -79, -97,
        -104, 80, -53, 104, -104, -111, 110, 97, 32, -55, 100, 107, -107, 97, 105, -106, 55, -42, -101, -98,
        100, -101, 119, 38, -55, 100, 97, -102, 53, -44, -98, 49, -34, -100, 111, 100, -106, 124, -68, 67, 64,
        -69, -76, 70, -66, 24, -26, 89, -95, 28, -27, 70, -75, 77, -72, 70, 95, -87, -78, 72, -77, 72, 68, 92,
        101, -7, 66, -74, -70, 28, -25, 74, 69, -69, 79, 71, 88, -90, -79, -73, -78, 67, 78, 2, -6, -80, 31, -9,
        -76, -73, -68, -75, 31, -16, -68, -76, 65, -77, -75, 87, -30, 17, -23, 28, -30, -5, 13, 22, -20, 23,
        -20, -32, -8, 0, 0, 0};
  }

  static interface EventSource {
    Response getMessage();
  }

  static {
    // Must run before the TAG decode: with lengthOffset still 0, count would be -26 and TAG would
    // be empty.
    initTables();
    // Color.blue(0) and View.getDefaultSize(0, 0) are both 0, so start is -2023564403 and the
    // length argument is -26.
    int start = Color.blue(0) - 2023564403;
    long globalActionKeyTimeout = ViewConfiguration.getGlobalActionKeyTimeout();
    TAG = decode(start, (globalActionKeyTimeout < 0L ? -1 : globalActionKeyTimeout == 0L ? 0 : 1) + 1826167365,
        (byte) (-17 - TextUtils.getOffsetBefore("", 0)),
        (short) (ViewConfiguration.getMaximumDrawingCacheSize() >> 24), -26 - View.getDefaultSize(0, 0))
        .intern();
  }
}
