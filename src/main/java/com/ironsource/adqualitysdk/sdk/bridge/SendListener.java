/*
 * Handles a generated event by storing it and sending it through the reporter's EventDispatcher,
 * under the type that EventMapper derives from the reporter's source tag. The response callback
 * sorts the status code. A 2xx code logs the sent array, removes each sent EventItem from the
 * event queue by name and forwards success. A 403 schedules every VoidCallback and then reports
 * failure. Any other code logs a warning and reports failure with the code and message. Transport
 * failures are forwarded unchanged, and every call to the outer listener is posted with
 * TaskRunner.runOnMainThread. Log and failure texts come from two table decoders that share
 * TableCipherState's lock.
 */
package com.ironsource.adqualitysdk.sdk.bridge;

import java.io.UnsupportedEncodingException;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

class SendListener implements EventDispatcher.EventCallback {

  private static final char[] RESULT_TABLE = {};
  private static final char[] FAILURE_TABLE = {};

  final EventReporter reporter;
  /**
   * Each element must be an EventItem; its name is removed from the event queue only after a 2xx
   * response.
   */
  final List events;
  /**
   * Receives the final outcome of the send, always on the main thread.
   */
  final ResponseListener listener;
  /**
   * Used only in the success log line.
   */
  final JSONArray array;

  /**
   * Instantiates a new Send listener.
   *
   * @param reporter the reporter
   * @param array the array
   * @param events the events
   * @param listener the listener
   */
  SendListener(EventReporter reporter, JSONArray array, List events, ResponseListener listener) {
    this.reporter = reporter;
    this.array = array;
    this.events = events;
    this.listener = listener;
  }

  /**
   * Stores the generated event and sends it. On a successful response the sent events are
   * removed from the queue; the response is passed on to the listener.
   *
   * @param event event generated object
   */
  @Override
  public void onEventGenerated(JSONObject event) {
    // The event is stored before the send starts, whatever the outcome of the send.
    EventReporter.getEventStore(reporter).store(event);

    EventReporter.getEventDispatcher(reporter).sendEvent(EventReporter.getEventMapper(reporter).mapEventType(EventReporter.getEventSourceTag(reporter)), event, new ResponseListener() {
      @Override
      public void onSuccess(Response response) throws UnsupportedEncodingException {
        boolean statusFlag = true;
        int code = response.getStatus().getCode();
        String message = response.getStatus().getMessage();

        // Any code outside 200-299 counts as failure, for example 199 or 300; a 403 also triggers
        // the void callbacks.
        if (code < 200 || code > 299) {
          if (code == 403) {
            // The reporter's monitor is held while the callback collection is iterated; each
            // callback is only scheduled here, so onComplete runs later on the main thread outside
            // this lock.
            synchronized (reporter) {
                for (final VoidCallback callback: EventReporter.getVoidCallbacks(reporter)) {
                    TaskRunner.runOnMainThread(new BaseTask() {
                        @Override
                        public void execute() {
                            callback.onComplete();
                        }
                    });
                }
            }
          } else {
            Logger.warn(decodeResult("", new int[]{}, false).intern(), decodeResult("", new int[]{}, true).intern() + code + decodeResult("", new int[]{}, false).intern() + message);
          }
          // This is cleared for every non-2xx code, including 403, so the listener always gets
          // onFailure in those cases.
          statusFlag = false;
        } else {
          Logger.info(decodeResult("", new int[]{}, false).intern(), decodeResult("", new int[]{}, true).intern(), array);
        }

        if (statusFlag) {
            // Removal happens only on success, so after a failed send these events stay in the
            // queue.
            for (Object e : events) {
                EventReporter.getEventQueue(reporter).remove(((EventItem)e).getName());
            }
          TaskRunner.runOnMainThread(new BaseTask() {
            @Override
            public void execute() throws UnsupportedEncodingException {
              listener.onSuccess(response);
            }
          });
        }
        else {
          TaskRunner.runOnMainThread(new BaseTask() {
            @Override
            public void execute() {
              // The failure text joins two decoded pieces around the status code and message.
              listener.onFailure(response, decodeFailure("", new int[]{}, false).intern() + code + decodeFailure("", new int[]{}, true).intern() + message);
            }
          });
        }
      }

      @Override
      public void onFailure(Response response, final String error) {
        TaskRunner.runOnMainThread(new BaseTask() {
          @Override
          public void execute() {
            // Transport errors are passed on as given, with no logging and no queue change.
            listener.onFailure(response, error);
          }
        });
      }
    });
  }

  /**
   * Decodes a string from the character table, using the given flags, offset, rotation and
   * reversal.
   */
  private static String decodeResult(String flags, int[] params, boolean reverse) throws UnsupportedEncodingException {
    // Unlike decodeFailure, this method lets checked encoding exceptions escape, which is why both
    // it and onSuccess declare UnsupportedEncodingException.
    byte[] bits = flags != null ? flags.getBytes("") : null;
    String result;
    // This is the same lock CrashHandler.decode uses, so all table decoders run one at a time over
    // the shared static index.
    synchronized (TableCipherState.lock) {
      int start = params[0];
      int length = params[1];
      int shift = params[2];
      int rotation = params[3];
      char[] table = RESULT_TABLE;
      char[] chars = new char[length];
      System.arraycopy(table, start, chars, 0, length);
      if (bits != null) {
        char[] decoded = new char[length];
        TableCipherState.index = 0;
        char previous = '\0';
        while (TableCipherState.index < length) {
          if (bits[TableCipherState.index] == 1) {
            // Each output char is double the table char, plus the flag bit, minus the previous
            // output; for example, 7 with flag 0 after a previous 4 gives 14 - 4 = 10.
            decoded[TableCipherState.index] = (char) ((chars[TableCipherState.index] << 1) + 1 - previous);
          } else {
            decoded[TableCipherState.index] = (char) ((chars[TableCipherState.index] << 1) - previous);
          }
          previous = decoded[TableCipherState.index];
          TableCipherState.index++;
        }
        chars = decoded;
      }
      if (rotation > 0) {
        char[] copy = new char[length];
        System.arraycopy(chars, 0, copy, 0, length);
        int remaining = length - rotation;
        System.arraycopy(copy, 0, chars, remaining, rotation);
        System.arraycopy(copy, rotation, chars, 0, remaining);
      }
      if (reverse) {
        char[] reversed = new char[length];
        TableCipherState.index = 0;
        while (TableCipherState.index < length) {
          reversed[TableCipherState.index] = chars[length - TableCipherState.index - 1];
          TableCipherState.index++;
        }
        chars = reversed;
      }
      if (shift > 0) {
        TableCipherState.index = 0;
        while (TableCipherState.index < length) {
          // This runs only when params[2] is positive and subtracts the same amount from every
          // char; for example, 'd' with shift 3 becomes 'a'.
          chars[TableCipherState.index] = (char) (chars[TableCipherState.index] - params[2]);
          TableCipherState.index++;
        }
      }
      result = new String(chars);
    }
    return result;
  }

  /**
   * Decodes a string from the failure character table, using the given flags, offset, rotation
   * and reversal.
   */
  private static String decodeFailure(String flags, int[] params, boolean reverse) {
    try {
      // Here the charset is fixed to ISO-8859-1, and any exception is rethrown unchecked by the
      // catch below.
      byte[] bits = flags != null ? flags.getBytes("ISO-8859-1") : null;
      String result;
      synchronized (TableCipherState.lock) {
        int start = params[0];
        int length = params[1];
        int shift = params[2];
        int rotation = params[3];
        char[] table = FAILURE_TABLE;
        char[] chars = new char[length];
        System.arraycopy(table, start, chars, 0, length);
        if (bits != null) {
          char[] decoded = new char[length];
          TableCipherState.index = 0;
          char previous = '\0';
          while (TableCipherState.index < length) {
            if (bits[TableCipherState.index] == 1) {
              decoded[TableCipherState.index] = (char) ((chars[TableCipherState.index] << 1) + 1 - previous);
            } else {
              decoded[TableCipherState.index] = (char) ((chars[TableCipherState.index] << 1) - previous);
            }
            previous = decoded[TableCipherState.index];
            TableCipherState.index++;
          }
          chars = decoded;
        }
        if (rotation > 0) {
          char[] copy = new char[length];
          System.arraycopy(chars, 0, copy, 0, length);
          int remaining = length - rotation;
          System.arraycopy(copy, 0, chars, remaining, rotation);
          System.arraycopy(copy, rotation, chars, 0, remaining);
        }
        if (reverse) {
          char[] reversed = new char[length];
          TableCipherState.index = 0;
          while (TableCipherState.index < length) {
            reversed[TableCipherState.index] = chars[length - TableCipherState.index - 1];
            TableCipherState.index++;
          }
          chars = reversed;
        }
        if (shift > 0) {
          TableCipherState.index = 0;
          while (TableCipherState.index < length) {
            chars[TableCipherState.index] = (char) (chars[TableCipherState.index] - params[2]);
            TableCipherState.index++;
          }
        }
        result = new String(chars);
      }
      return result;
    } catch (Throwable thrown) {
      // This lets the method skip declaring checked exceptions while still propagating them
      // unchanged.
      throw sneakyThrow(thrown);
    }
  }

  // Rethrows the exception unchanged without declaring it
  @SuppressWarnings("unchecked")
  private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
    throw (T) thrown;
  }

}
