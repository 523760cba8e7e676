/*
 * Acts as an uncaught-exception handler that reports the crash through ErrorReporter, stops the
 * EventReporter it was built with, and then passes the exception to the handler that
 * EventReporter.getDefaultHandler returns for that reporter. The three text arguments of the
 * report are built by decode from TABLE. decode holds the TableCipherState lock, and that lock and
 * its index counter are shared with the other table decoders in the package.
 */
package com.ironsource.adqualitysdk.sdk.bridge;

final class CrashHandler implements Thread.UncaughtExceptionHandler {

  private static final char[] TABLE = {};

  private EventReporter reporter;

  CrashHandler(EventReporter reporter) {
    this.reporter = reporter;
  }

  /**
   * Reports the uncaught exception, stops the reporter and passes the exception on to the
   * default handler.
   *
   * @param thread    the thread
   * @param throwable throwable
   */
  @Override
  public final void uncaughtException(Thread thread, Throwable throwable) {
    // The three strings are decoded again on every crash, and intern returns the pooled instance
    // of each.
    ErrorReporter.report(decode("", new int[4], false).intern(),
        decode("", new int[4], true).intern(),
        decode("", new int[4], false).intern(), throwable);
    // The reporter is stopped before delegating, so it is halted even if the default handler ends
    // the thread or the process.
    reporter.stop();
    EventReporter.getDefaultHandler(reporter).uncaughtException(thread, throwable);
  }

  /**
   * Decodes a string from the character table, using the given flags, offset, rotation and
   * reversal.
   */
  private static String decode(String flags, int[] params, boolean reverse) {
    try {
      // Each byte of the flags string, read as ISO-8859-1, picks whether 1 is added in the
      // doubling step below; null flags skip that step entirely.
      byte[] bits = flags != null ? flags.getBytes("ISO-8859-1") : null;
      String result;
      // TableCipherState.index is a static loop counter, so decoders running at the same time
      // would corrupt each other's loops without this shared lock.
      synchronized (TableCipherState.lock) {
        int start = params[0];
        int length = params[1];
        int shift = params[2];
        int rotation = params[3];
        char[] table = TABLE;
        char[] chars = new char[length];
        // params[0] and params[1] must describe a range inside TABLE, otherwise arraycopy throws
        // and the catch below rethrows it unchanged.
        System.arraycopy(table, start, chars, 0, length);
        if (bits != null) {
          char[] decoded = new char[length];
          TableCipherState.index = 0;
          char previous = '\0';
          while (TableCipherState.index < length) {
            if (bits[TableCipherState.index] == 1) {
              // Each output char is twice the input char, plus the flag bit, minus the previous
              // output char; for example, input 5 with flag 1 after a previous 3 gives 10 + 1 - 3
              // = 8.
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
          // This rotates left by rotation places; for example, "abcde" with rotation 2 becomes
          // "cdeab".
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
      // Any failure, checked or not, leaves decode unchanged and without being wrapped.
      throw sneakyThrow(thrown);
    }
  }

  // Rethrows the exception unchanged without declaring it
  @SuppressWarnings("unchecked")
  private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
    throw (T) thrown;
  }
}
