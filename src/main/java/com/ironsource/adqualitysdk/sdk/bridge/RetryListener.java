/*
 * Handles a retry request by clearing all pending work on the reporter's Handler and posting one
 * task that calls EventReporter.resend; if resending throws, the task logs the error and calls
 * handleRetryError. The task runs at once when shouldRetry is true for the given count or when
 * delayRetry was set, and otherwise after getRetryDelay. decode builds the log strings by
 * shifting, rotating and optionally reversing characters under the ShiftCipherState lock.
 */
package com.ironsource.adqualitysdk.sdk.bridge;

import android.graphics.Color;
import android.os.Handler;
import android.text.AndroidCharacter;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.ViewConfiguration;

final class RetryListener implements RetryCallback {

  // Subtracted from every character while decoding strings
  private static final int CHAR_OFFSET = 138;

  final EventReporter reporter;
  private boolean delayRetry;

  /**
   * Instantiates a new Retry listener.
   *
   * @param reporter the reporter
   * @param delayRetry the delay retry
   */
  RetryListener(EventReporter reporter, boolean delayRetry) {
    this.reporter = reporter;
    this.delayRetry = delayRetry;
  }

  @Override
  public final void onRetry(int retryCount) {
    Handler retryHandler = EventReporter.getHandler(reporter);
    // A null token removes every pending callback and message on this Handler, so only the newest
    // retry stays queued.
    retryHandler.removeCallbacksAndMessages(null);
    retryHandler.postDelayed(new BaseTask() {
      @Override
      public final void execute() {
        try {
          EventReporter.resend(reporter);
        } catch (Throwable e) {
          // The tag and message arguments are computed at run time from platform calls; they must
          // keep the length within the encoded string, or decode throws.
          Logger.error(decode("", true, Color.green(0) + 9,
              (ViewConfiguration.getScrollDefaultDelay() >> 16) + 9, 241 - TextUtils.lastIndexOf("", '0')).intern(),
              decode("", false, 17 - Color.green(0), 79 - AndroidCharacter.getMirror('0'),
              (byte) KeyEvent.getModifierMetaStateMask() + 235).intern(), e);
          // This runs only after the error has been logged, and only when resend threw.
          EventReporter.handleRetryError(reporter);
        }
      }
    }, (EventReporter.shouldRetry(reporter, retryCount) || delayRetry) ? 0 : EventReporter.getRetryDelay(reporter));
  }

  /**
   * Decodes a string by shifting its characters, rotating them and optionally reversing them.
   */
  private static String decode(String encoded, boolean reverse, int rotation, int length, int offset) {
    char[] source = encoded != null ? encoded.toCharArray() : null;
    String result;
    // ShiftCipherState keeps its loop index, current char and rotation in static fields, so calls
    // must be serialized on this shared lock.
    synchronized (ShiftCipherState.lock) {
      char[] chars = new char[length];
      ShiftCipherState.index = 0;
      while (ShiftCipherState.index < length) {
        // The source must hold at least length chars; a null encoded string throws
        // NullPointerException here when length is above zero.
        ShiftCipherState.current = source[ShiftCipherState.index];
        chars[ShiftCipherState.index] = (char) (ShiftCipherState.current + offset);
        // Each char becomes c + offset - 138, wrapping within the char range; for example, 'A'
        // (65) with offset 200 gives 127.
        chars[ShiftCipherState.index] -= CHAR_OFFSET;
        ShiftCipherState.index++;
      }
      if (rotation > 0) {
        ShiftCipherState.rotation = rotation;
        char[] copy = new char[length];
        System.arraycopy(chars, 0, copy, 0, length);
        // This is a left rotation: with length 5 and rotation 2, chars 0-1 move to the end and
        // chars 2-4 move to the front.
        System.arraycopy(copy, 0, chars, length - ShiftCipherState.rotation, ShiftCipherState.rotation);
        System.arraycopy(copy, ShiftCipherState.rotation, chars, 0, length - ShiftCipherState.rotation);
      }
      if (reverse) {
        char[] reversed = new char[length];
        ShiftCipherState.index = 0;
        while (ShiftCipherState.index < length) {
          reversed[ShiftCipherState.index] = chars[length - ShiftCipherState.index - 1];
          ShiftCipherState.index++;
        }
        chars = reversed;
      }
      result = new String(chars);
    }
    return result;
  }
}
