/*
 * Handles one tracker result for a provider. If the tracker is null or the provider is
 * blacklisted, nothing happens. Otherwise the task queues completion of the provider's callback
 * entry on the main thread. Then it either logs and sends a report, or hands over to
 * ReportFallbackTask. When it reports while the shared manager instance is not connected, it sends
 * the report and blacklists the provider if the tracker's URL is not valid. The static
 * decodeString routine builds the log tag and the message pieces.
 */
package com.ironsource.adqualitysdk.sdk.bridge;

import android.content.Context;
import android.graphics.Color;
import android.graphics.ImageFormat;
import android.os.Process;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.ExpandableListView;

final class ReportSendTask extends BaseTask {
    private static int counter = 1;
    private static int keyOffset = 38;
    private static int state;
    private MediationBridge adapter;
    private Context context;
    final AdQualityManager manager;
    private NameProvider provider;
    final TrackingRunner tracker;
    private String key;
    private String suffix;
    private boolean flag;

    ReportSendTask(AdQualityManager manager, TrackingRunner tracker, NameProvider provider, String key, boolean flag, String suffix, MediationBridge adapter, Context context) {
        this.manager = manager;
        this.tracker = tracker;
        this.provider = provider;
        this.key = key;
        this.flag = flag;
        this.suffix = suffix;
        this.adapter = adapter;
        this.context = context;
    }

    @Override
    public final void execute() {
        // The static counters are kept modulo 128, so they stay between 0 and 127.
        counter = (state + 49) % 128;
        if (this.tracker != null) {
            counter = (state + 13) % 128;
            // A blacklisted provider is skipped entirely: no callback completion, no log and no
            // report.
            if (!AdQualityManager.getBlacklist(this.manager).contains(this.provider)) {
                // The DispatchTask is queued before the report decision, so the callback entry is
                // completed whether or not a report follows.
                TaskRunner.runOnMainThread(new DispatchTask(AdQualityManager.getCallbackManager(this.manager), this.key, this.tracker, this.flag));
                if (AdQualityManager.shouldReport(this.tracker)) {
                    int pidShift = (Process.myPid() >> 22) + 14;
                    long elapsedCpuTime = Process.getElapsedCpuTime();
                    String tag = decodeString("", false, pidShift, 17 - (elapsedCpuTime < 0L ? -1 : elapsedCpuTime == 0L ? 0 : 1), (ViewConfiguration.getTouchSlop() >> 8) + 140).intern();
                    // The message is built from decoded text, then suffix, then more decoded text,
                    // and the status part is appended below.
                    StringBuilder message = new StringBuilder().append(decodeString("", true, 4 - (ViewConfiguration.getScrollBarFadeDuration() >> 16), 13 - Color.red(0), 136 - ImageFormat.getBitsPerPixel(0)).intern()).append(this.suffix).append(decodeString("", false, 15 - (ViewConfiguration.getFadingEdgeLength() >> 16), TextUtils.indexOf("", "", 0, 0) + 18, 133 - (Process.myTid() >> 22)).intern());
                    String status;
                    // flag picks which decoded status text ends the log message.
                    if (this.flag) {
                        state = (counter + 65) % 128;
                        status = decodeString("", true, ExpandableListView.getPackedPositionType(0L) + 6, 8 - ExpandableListView.getPackedPositionType(0L), 123 - TextUtils.getTrimmedLength("")).intern();
                        state = (counter + 31) % 128;
                    } else {
                        float scrollFriction = ViewConfiguration.getScrollFriction();
                        status = decodeString("", false, (scrollFriction > 0.0F ? 1 : scrollFriction == 0.0F ? 0 : -1) + 8, TextUtils.lastIndexOf("", '0') + 10, 127 - View.combineMeasuredStates(0, 0)).intern();
                    }
                    Logger.log(tag, message.append(status).toString());
                    // The adapter is closed after logging and before any report is sent.
                    this.adapter.close();
                    // Connection is checked on the instance returned by getInstance, not on
                    // this.manager.
                    if (!AdQualityManager.getInstance().isConnected()) {
                        state = (counter + 99) % 128;
                        if (state % 2 == 0) {
                            // sendReport runs before the URL check. A valid URL returns early;
                            // otherwise execution reaches the blacklist step below.
                            AdQualityManager.sendReport(this.manager, this.tracker, this.suffix);
                            if (AdQualityManager.isUrlValid(this.manager, this.tracker.getUrl())) {
                                return;
                            }
                        } else {
                            AdQualityManager.sendReport(this.manager, this.tracker, this.suffix);
                            boolean urlValid = AdQualityManager.isUrlValid(this.manager, this.tracker.getUrl());
                            // Deliberate fault; never reached while the counters keep their parity
                            int fault = ((Object[]) null).length;
                            if (urlValid) {
                                return;
                            }
                        }
                        // Once the provider is added here, the contains check above stops later
                        // runs for this provider.
                        AdQualityManager.getBlacklist(this.manager).add(this.provider);
                    }
                } else {
                    // When shouldReport is false, ReportFallbackTask runs on the main thread and
                    // takes this task as its source of state.
                    TaskRunner.runOnMainThread(new ReportFallbackTask(this));
                }
            }
        }
    }

    // Decodes an obfuscated string: shift by offset, rotate, optionally reverse
    private static String decodeString(String encoded, boolean reverseResult, int shift, int length, int offset) {
        char[] data;
        // A null encoded text is kept as null, but for any length above zero the loop then throws
        // NullPointerException. encoded needs at least length chars.
        if (encoded != null) {
            data = encoded.toCharArray();
        } else {
            data = null;
        }
        String result;
        // The loop state is shared static data, so the lock keeps concurrent decodes from running
        // at the same time.
        synchronized (CharDecodeState.lock) {
            char[] decodedData = new char[length];
            CharDecodeState.index = 0;
            while (CharDecodeState.index < length) {
                CharDecodeState.currentChar = data[CharDecodeState.index];
                // Each char is raised by offset and then lowered by keyOffset. For example, a char
                // with value 100, offset 140 and keyOffset 38 becomes 202.
                decodedData[CharDecodeState.index] = (char) (CharDecodeState.currentChar + offset);
                decodedData[CharDecodeState.index] = (char) (decodedData[CharDecodeState.index] - keyOffset);
                CharDecodeState.index++;
            }
            // A positive shift rotates the array left: with length 5 and shift 2, abcde becomes
            // cdeab. shift must not exceed length, or arraycopy throws.
            if (shift > 0) {
                CharDecodeState.shift = shift;
                char[] temp = new char[length];
                System.arraycopy(decodedData, 0, temp, 0, length);
                System.arraycopy(temp, 0, decodedData, length - CharDecodeState.shift, CharDecodeState.shift);
                System.arraycopy(temp, CharDecodeState.shift, decodedData, 0, length - CharDecodeState.shift);
            }
            // Reversal runs after the rotation, so with reverseResult set, cdeab becomes baedc.
            if (reverseResult) {
                char[] reversedData = new char[length];
                CharDecodeState.index = 0;
                while (CharDecodeState.index < length) {
                    reversedData[CharDecodeState.index] = decodedData[(length - CharDecodeState.index) - 1];
                    CharDecodeState.index++;
                }
                decodedData = reversedData;
            }
            result = new String(decodedData);
        }
        return result;
    }
}
