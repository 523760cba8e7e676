/*
 * Maps string identifiers to ad SDK classes and enum constants, and supplies accessor callbacks
 * for ads and virtual currency responses to its AdInstance superclass. Each lookup hashes the
 * incoming name, switches on that hash, confirms the match with equals against text built by
 * decodeString from the static charTable, and then maps a small index to the result in a second
 * switch. buildCallbackMap registers handlers keyed by decoded names; each handler unpacks its
 * first argument and delegates to one private static helper. Most methods advance the two shared
 * static counters opSeedA and opSeedB, and in some branches the counter's parity chooses between
 * two results. The static initializer must fill charTable and xorKey before any decode can run,
 * which class initialisation ensures.
 */
package com.ironsource.adqualitysdk.sdk.bridge;

import android.graphics.Color;
import android.graphics.PointF;
import android.graphics.drawable.Drawable;
import android.media.AudioTrack;
import android.os.SystemClock;
import android.text.AndroidCharacter;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.ExpandableListView;

import com.fyber.Fyber;
import com.fyber.ads.Ad;
import com.fyber.ads.AdFormat;
import com.fyber.ads.internal.Offer;
import com.fyber.ads.interstitials.InterstitialActivity;
import com.fyber.ads.interstitials.InterstitialAd;
import com.fyber.ads.ofw.OfferWallActivity;
import com.fyber.ads.videos.RewardedVideoActivity;
import com.fyber.ads.videos.mediation.TPNVideoEvent;
import com.fyber.ads.videos.mediation.TPNVideoValidationResult;
import com.fyber.cache.OnVideoCachedListener;
import com.fyber.currency.VirtualCurrencyResponse;
import com.fyber.mediation.MediationUserActivityListener;
import com.fyber.reporters.AdvertiserReporter;
import com.fyber.reporters.InstallReporter;
import com.fyber.reporters.Reporter;
import com.fyber.reporters.RewardedActionReporter;
import com.fyber.requesters.RequestError;

import java.nio.ByteBuffer;
import java.nio.CharBuffer;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Supplies class lookup, a callback table and a version string on top of AdInstance. Everything
 * this class reads or writes itself is static, so all instances share the counters and the decode
 * table.
 */
public final class FyberTypeResolver extends AdInstance {
    /**
     * Forwards the app id and config unchanged to AdInstance and sets up nothing of its own.
     */
    public FyberTypeResolver(String appId, AdConfig adConfig) {
        super(appId, adConfig);
    }

    /**
     * Returns the SDK Class for a type identifier, or null when the identifier is unknown. The
     * first switch turns the string into an index and the second maps that index to a class
     * literal, so several hash branches can share one class (indices 2 and 3 both give
     * InterstitialActivity). A null typeId throws NullPointerException at the hashCode call.
     */
    @Override
    final Class resolveClass(String typeId) {
        // The hash only narrows the candidates; a different string with a colliding hash fails the
        // equals check in its branch, gets -1 and so returns null rather than a wrong class.
        int hashCode = typeId.hashCode();
        // Starts at 12 because the branch for hash 489039313 can break on a match without
        // assigning an index, which leaves 12 and returns TPNVideoEvent; every other path assigns
        // the index itself.
        int index = 12;
        // Dispatches on the hash first, then confirms against the decoded name.
        switch (hashCode) {
            case -2030618966: {
                long elapsedCpuTime = android.os.Process.getElapsedCpuTime();
                // The sign of the elapsed CPU time (-1, 0 or 1) shifts the key char, so the
                // expected name is rebuilt from live platform values on each call; intern()
                // returns the canonical copy and does not change what equals compares.
                if (typeId.equals(decodeString((char) ((elapsedCpuTime < 0L ? -1 : elapsedCpuTime == 0L ? 0 : 1) + 27729),
                        (byte) KeyEvent.getModifierMetaStateMask() + 183,
                        35 - (ViewConfiguration.getWindowTouchSlop() >> 8)).intern())) {
                    // Index 7 maps to OfferWallActivity, the same class as index 6 from hash
                    // 701989717.
                    index = 7;
                    break;
                }
                index = -1;
                break;
            }
            case -2015334886:
                if (typeId.equals(decodeString((char) (ViewConfiguration.getMaximumDrawingCacheSize() >> 24),
                        241 - (ViewConfiguration.getEdgeSlop() >> 16),
                        8 - (ViewConfiguration.getJumpTapTimeout() >> 16)).intern())) {
                    // Advances the shared counter: opSeedA becomes (opSeedB + 85) mod 128. With
                    // opSeedB at its initial 1, step is 86 and opSeedA becomes 86; the index here
                    // is fixed at 11 (AdFormat) either way.
                    int step = opSeedB + 85;
                    opSeedA = step % 128;
                    int parity = step % 2;
                    index = 11;
                    break;
                }
                index = -1;
                break;
            case -1845392259:
                // Key char, table offset and length are each computed from platform calls; the
                // offset chooses where in charTable the expected name starts and the length how
                // many chars decodeString produces.
                if (typeId.equals(decodeString((char) TextUtils.indexOf("", "", 0), 353 - View.getDefaultSize(0, 0),
                        TextUtils.indexOf("", "", 0, 0) + 23).intern())) {
                    index = 18;
                    break;
                }
                index = -1;
                break;
            case -1704786309: {
                long uptimeMillis = SystemClock.uptimeMillis();
                if (typeId.equals(decodeString((char) ((uptimeMillis < 0L ? -1 : uptimeMillis == 0L ? 0 : 1) + 12287),
                        (ViewConfiguration.getTapTimeout() >> 16) + 34,
                        ExpandableListView.getPackedPositionChild(0L) + 21).intern())) {
                    // The parity of opSeedB + 71 picks the class: odd gives index 4
                    // (RewardedVideoActivity), even gives 2 (InterstitialActivity). With opSeedB =
                    // 1 the step is 72, opSeedA becomes 72 and the lookup returns
                    // InterstitialActivity.
                    int step = opSeedB + 71;
                    opSeedA = step % 128;
                    if (step % 2 != 0) {
                        index = 4;
                        break;
                    }
                    index = 2;
                    break;
                }
                index = -1;
                break;
            }
            case -1590466717: {
                // Key char and offset are computed before the call; the offset is shifted by the
                // sign of complexToFloat(0).
                char keyChar = (char) (ExpandableListView.getPackedPositionChild(0L) + 7056);
                float complexToFloat = TypedValue.complexToFloat(0);
                if (typeId.equals(decodeString(keyChar, (complexToFloat > 0.0F ? 1 : complexToFloat == 0.0F ? 0 : -1) + 123,
                        42 - (ViewConfiguration.getScrollBarFadeDuration() >> 16)).intern())) {
                    index = 5;
                    break;
                }
                index = -1;
                break;
            }
            case -1218674746:
                if (typeId.equals(decodeString((char) (ViewConfiguration.getWindowTouchSlop() >> 8), Color.blue(0) + 5,
                        View.MeasureSpec.getMode(0) + 29).intern())) {
                    // Even step gives index 1 (MediationUserActivityListener), odd gives 0
                    // (Fyber). With opSeedB = 1 the step is 80, which is even, so index 1 is
                    // chosen and opSeedA becomes 80.
                    int step = opSeedB + 79;
                    opSeedA = step % 128;
                    if (step % 2 == 0) {
                        index = 1;
                        break;
                    }
                    index = 0;
                    break;
                }
                index = -1;
                break;
            case -590903476: {
                char keyChar = (char) (TextUtils.getTrimmedLength("") + 33916);
                long elapsedRealtime = SystemClock.elapsedRealtime();
                long packedPositionForChild = ExpandableListView.getPackedPositionForChild(0, 0);
                // Both offset and length subtract the sign of a platform value, so each can move
                // by one in either direction.
                if (typeId.equals(decodeString(keyChar, 299 - (elapsedRealtime < 0L ? -1 : elapsedRealtime == 0L ? 0 : 1),
                        17 - (packedPositionForChild < 0L ? -1 : packedPositionForChild == 0L ? 0 : 1)).intern())) {
                    index = 15;
                    break;
                }
                index = -1;
                break;
            }
            case -362395391:
                if (typeId.equals(decodeString((char) (12275 - TextUtils.indexOf("", '0')), 217 - (android.os.Process.myTid() >> 22),
                        View.MeasureSpec.getMode(0) + 8).intern())) {
                    index = 8;
                    break;
                }
                index = -1;
                break;
            case -181896420: {
                long uptimeMillis = SystemClock.uptimeMillis();
                if (typeId.equals(decodeString((char) (37813 - (uptimeMillis < 0L ? -1 : uptimeMillis == 0L ? 0 : 1)),
                        (ViewConfiguration.getMaximumDrawingCacheSize() >> 24) + 102,
                        TextUtils.indexOf("", "", 0) + 21).intern())) {
                    // Odd step gives index 3 (InterstitialActivity), even gives 4
                    // (RewardedVideoActivity). With opSeedB = 1 the step is 40, so
                    // RewardedVideoActivity is returned and opSeedA becomes 40.
                    int step = opSeedB + 39;
                    opSeedA = step % 128;
                    if (step % 2 != 0) {
                        index = 3;
                        break;
                    }
                    index = 4;
                    break;
                }
                index = -1;
                break;
            }
            case 2115: {
                float scrollFriction = ViewConfiguration.getScrollFriction();
                if (typeId.equals(decodeString((char) (1 - (scrollFriction > 0.0F ? 1 : scrollFriction == 0.0F ? 0 : -1)),
                        225 - (android.os.Process.myPid() >> 22),
                        2 - (ViewConfiguration.getLongPressTimeout() >> 16)).intern())) {
                    index = 9;
                    break;
                }
                index = -1;
                break;
            }
            case 68348604:
                if (typeId.equals(decodeString((char) (50 - (android.os.Process.getThreadPriority(0) + 20 >> 6)),
                        View.resolveSizeAndState(0, 0, 0), 5 - (ViewConfiguration.getKeyRepeatTimeout() >> 16)).intern())) {
                    // Unlike most branches this one reads opSeedA and writes opSeedB. With opSeedA
                    // at its initial 0 the step is 65, which is odd, so index 0 (Fyber) is chosen
                    // and opSeedB becomes 65.
                    int step = opSeedA + 65;
                    opSeedB = step % 128;
                    if (step % 2 == 0) {
                        index = 1;
                        break;
                    }
                    index = 0;
                    break;
                }
                index = -1;
                break;
            case 76098108:
                if (typeId.equals(decodeString((char) (ViewConfiguration.getKeyRepeatDelay() >> 16),
                        TextUtils.getCapsMode("", 0, 0) + 397, (ViewConfiguration.getScrollBarFadeDuration() >> 16) + 5)
                        .intern())) {
                    index = 20;
                    break;
                }
                index = -1;
                break;
            case 320151695:
                if (typeId.equals(decodeString((char) (-1 - ExpandableListView.getPackedPositionChild(0L)),
                        227 - (KeyEvent.getMaxKeyCode() >> 16), 13 - TextUtils.indexOf("", '0', 0, 0)).intern())) {
                    index = 10;
                    break;
                }
                index = -1;
                break;
            case 489039313:
                if (typeId.equals(decodeString((char) (48474 - Color.green(0)), KeyEvent.normalizeMetaState(0) + 249,
                        TextUtils.getOffsetBefore("", 0) + 13).intern())) {
                    // On a match an odd step sets index 121, which the second switch does not
                    // list, so null is returned; an even step leaves the starting 12 and returns
                    // TPNVideoEvent. With opSeedB = 1 the step is 58, even, giving TPNVideoEvent.
                    int step = opSeedB + 57;
                    opSeedA = step % 128;
                    if (step % 2 != 0) {
                        index = 121;
                    }
                    break;
                }
                index = -1;
                break;
            case 701989717: {
                char keyChar = (char) (KeyEvent.normalizeMetaState(0) + 38357);
                float maxVolume = AudioTrack.getMaxVolume();
                if (typeId.equals(decodeString(keyChar, (maxVolume > 0.0F ? 1 : maxVolume == 0.0F ? 0 : -1) + 164,
                        16 - TextUtils.lastIndexOf("", '0')).intern())) {
                    index = 6;
                    break;
                }
                index = -1;
                break;
            }
            case 737393874:
                // The test is negated: a non-matching name breaks out with -1, and a matching one
                // falls through to index 19 (OnVideoCachedListener).
                if (!typeId.equals(decodeString((char) TextUtils.getOffsetBefore("", 0),
                        376 - (ViewConfiguration.getFadingEdgeLength() >> 16),
                        21 - (ViewConfiguration.getPressedStateDuration() >> 16)).intern())) {
                    index = -1;
                    break;
                }
                index = 19;
                break;
            case 744682079: {
                long uptimeMillis = SystemClock.uptimeMillis();
                if (typeId.equals(decodeString((char) (61067 - (uptimeMillis < 0L ? -1 : uptimeMillis == 0L ? 0 : 1)),
                        262 - (ViewConfiguration.getWindowTouchSlop() >> 8),
                        ExpandableListView.getPackedPositionChild(0L) + 25).intern())) {
                    index = 13;
                    break;
                }
                index = -1;
                break;
            }
            case 1059150716: {
                char keyChar = (char) (2932 - (ViewConfiguration.getMaximumDrawingCacheSize() >> 24));
                float complexToFloat = TypedValue.complexToFloat(0);
                // Same negated pattern as above; only a match reaches index 16 (InstallReporter).
                if (!typeId.equals(decodeString(keyChar, 316 - (complexToFloat > 0.0F ? 1 : complexToFloat == 0.0F ? 0 : -1),
                        (ViewConfiguration.getWindowTouchSlop() >> 8) + 15).intern())) {
                    index = -1;
                    break;
                }
                index = 16;
                break;
            }
            case 1171191775:
                if (!typeId.equals(decodeString((char) KeyEvent.keyCodeFromString(""), 54 - (android.os.Process.myPid() >> 22),
                        48 - Color.alpha(0)).intern())) {
                    index = -1;
                    break;
                }
                index = 3;
                break;
            case 1443529945:
                if (typeId.equals(decodeString((char) (ViewConfiguration.getPressedStateDuration() >> 16),
                        (ViewConfiguration.getLongPressTimeout() >> 16) + 286,
                        ExpandableListView.getPackedPositionType(0L) + 12).intern())) {
                    index = 14;
                    break;
                }
                index = -1;
                break;
            case 2088355077: {
                float length = PointF.length(0.0F, 0.0F);
                if (typeId.equals(decodeString((char) (length > 0.0F ? 1 : length == 0.0F ? 0 : -1),
                        (ViewConfiguration.getScrollDefaultDelay() >> 16) + 331,
                        TextUtils.indexOf("", "", 0, 0) + 22).intern())) {
                    index = 17;
                    break;
                }
                index = -1;
                break;
            }
            // Any hash not listed here gives -1, which the second switch turns into null.
            default:
                index = -1;
                break;
        }
        // Valid indices run from 0 to 20; anything else, including -1 and 121, reaches default and
        // returns null.
        switch (index) {
            case 0:
                return Fyber.class;
            case 1:
                return MediationUserActivityListener.class;
            case 2:
            case 3:
                return InterstitialActivity.class;
            case 4:
            case 5:
                return RewardedVideoActivity.class;
            case 6:
            case 7:
                return OfferWallActivity.class;
            case 8:
                return Reporter.class;
            case 9:
                return Ad.class;
            case 10:
                return InterstitialAd.class;
            case 11:
                return AdFormat.class;
            case 12:
                return TPNVideoEvent.class;
            case 13:
                return TPNVideoValidationResult.class;
            case 14:
                return RequestError.class;
            case 15:
                return AdvertiserReporter.class;
            case 16:
                return InstallReporter.class;
            case 17:
                return RewardedActionReporter.class;
            case 18:
                return VirtualCurrencyResponse.class;
            case 19:
                return OnVideoCachedListener.class;
            case 20:
                return Offer.class;
            default:
                return null;
        }
    }

    /**
     * Builds a new map on every call holding ten handlers keyed by decoded, interned names. Each
     * handler takes element 0 of args, casts it to the type its helper expects and returns the
     * helper's result as an Object. An empty args list throws IndexOutOfBoundsException and an
     * argument of the wrong type throws ClassCastException.
     */
    @Override
    final Map<String, AdInstance.Handler> buildCallbackMap() {
        // A fresh HashMap per call, so each caller gets its own map; a put with a key equal to an
        // earlier one replaces that entry.
        Map<String, AdInstance.Handler> handlers = new HashMap<>();
        handlers.put(decodeString((char) (android.os.Process.getThreadPriority(0) + 20 >> 6),
                ExpandableListView.getPackedPositionGroup(0L) + 402, TextUtils.getTrimmedLength("") + 11).intern(),
                new AdInstance.Handler() {
            @Override
            public final Object handle(List<Object> args, CallContext callContext) {
                // Reads the AdFormat of the Ad passed in; the enum constant is returned as is.
                return extractAdFormat((Ad) args.get(0));
            }
        });
        float complexToFloat = TypedValue.complexToFloat(0);
        // The sign of complexToFloat(0) shifts the key char before decoding the name for the
        // placement-id handler.
        handlers.put(decodeString((char) ((complexToFloat > 0.0F ? 1 : complexToFloat == 0.0F ? 0 : -1) + 4513),
                413 - (ViewConfiguration.getTapTimeout() >> 16), (android.os.Process.myPid() >> 22) + 14).intern(),
                new AdInstance.Handler() {
            @Override
            public final Object handle(List<Object> args, CallContext callContext) {
                // Returns the Ad's placement id string.
                return extractPlacementId((Ad) args.get(0));
            }
        });
        long zoomControlsTimeout = ViewConfiguration.getZoomControlsTimeout();
        handlers.put(decodeString((char) (1 - (zoomControlsTimeout < 0L ? -1 : zoomControlsTimeout == 0L ? 0 : 1)),
                MotionEvent.axisFromString("") + 428, View.getDefaultSize(0, 0) + 8).intern(), new AdInstance.Handler() {
            @Override
            public final Object handle(List<Object> args, CallContext callContext) {
                // The boolean from canStartAd is autoboxed to Boolean because the handler returns
                // Object.
                return canStartAd((Ad) args.get(0));
            }
        });
        handlers.put(decodeString((char) (-1 - ExpandableListView.getPackedPositionChild(0L)), Color.alpha(0) + 435,
                15 - (ViewConfiguration.getMaximumFlingVelocity() >> 16)).intern(), new AdInstance.Handler() {
            @Override
            public final Object handle(List<Object> args, CallContext callContext) {
                // Turns a name into an AdFormat constant, or null when the name matches none of
                // the known names.
                return parseAdFormat((String) args.get(0));
            }
        });
        handlers.put(decodeString((char) ((byte) KeyEvent.getModifierMetaStateMask() + 46792),
                449 - (byte) KeyEvent.getModifierMetaStateMask(), (ViewConfiguration.getTapTimeout() >> 16) + 20)
                .intern(), new AdInstance.Handler() {
            @Override
            public final Object handle(List<Object> args, CallContext callContext) {
                // Turns a name into a TPNVideoEvent constant, or null when unknown.
                return parseVideoEvent((String) args.get(0));
            }
        });
        char validationKeyChar = (char) (ViewConfiguration.getMaximumDrawingCacheSize() >> 24);
        float minVolume = AudioTrack.getMinVolume();
        handlers.put(decodeString(validationKeyChar, (minVolume > 0.0F ? 1 : minVolume == 0.0F ? 0 : -1) + 470,
                TextUtils.indexOf("", '0') + 32).intern(), new AdInstance.Handler() {
            @Override
            public final Object handle(List<Object> args, CallContext callContext) {
                // Turns a name into a TPNVideoValidationResult constant, or null when unknown.
                return parseValidationResult((String) args.get(0));
            }
        });
        handlers.put(decodeString((char) (ViewConfiguration.getKeyRepeatTimeout() >> 16), TextUtils.indexOf("", "", 0) + 501,
                TextUtils.getTrimmedLength("") + 19).intern(), new AdInstance.Handler() {
            @Override
            public final Object handle(List<Object> args, CallContext callContext) {
                // Turns a name into a RequestError constant, or null when unknown.
                return parseRequestError((String) args.get(0));
            }
        });
        char deltaKeyChar = (char) (24681 - (ViewConfiguration.getTapTimeout() >> 16));
        long packedPositionForGroup = ExpandableListView.getPackedPositionForGroup(0);
        handlers.put(decodeString(deltaKeyChar, 520 - (packedPositionForGroup < 0L ? -1 : packedPositionForGroup == 0L ? 0 : 1),
                ExpandableListView.getPackedPositionChild(0L) + 16).intern(), new AdInstance.Handler() {
            @Override
            public final Object handle(List<Object> args, CallContext callContext) {
                // The double from extractDeltaOfCoins is autoboxed to Double for the Object
                // return.
                return extractDeltaOfCoins((VirtualCurrencyResponse) args.get(0));
            }
        });
        // Key char, offset and the sign of elapsedRealtime are gathered first and then combined
        // into the decode arguments for the currency-id key.
        char currencyIdKeyChar = (char) View.combineMeasuredStates(0, 0);
        int currencyIdOffset = (ViewConfiguration.getScrollBarFadeDuration() >> 16) + 535;
        long elapsedRealtime = SystemClock.elapsedRealtime();
        handlers.put(decodeString(currencyIdKeyChar, currencyIdOffset,
                14 - (elapsedRealtime < 0L ? -1 : elapsedRealtime == 0L ? 0 : 1)).intern(), new AdInstance.Handler() {
            @Override
            public final Object handle(List<Object> args, CallContext callContext) {
                // Returns the response's currency id string.
                return extractCurrencyId((VirtualCurrencyResponse) args.get(0));
            }
        });
        char currencyNameKeyChar = (char) (ViewConfiguration.getFadingEdgeLength() >> 16);
        long globalActionKeyTimeout = ViewConfiguration.getGlobalActionKeyTimeout();
        handlers.put(decodeString(currencyNameKeyChar, 549 - (globalActionKeyTimeout < 0L ? -1 : globalActionKeyTimeout == 0L ? 0 : 1),
                15 - (android.os.Process.getThreadPriority(0) + 20 >> 6)).intern(), new AdInstance.Handler() {
            @Override
            public final Object handle(List<Object> args, CallContext callContext) {
                // Returns the response's currency name string.
                return extractCurrencyName((VirtualCurrencyResponse) args.get(0));
            }
        });
        // Runs once after all ten handlers are registered; with opSeedA at 0 it sets opSeedB to
        // 81.
        int step = opSeedA + 81;
        opSeedB = step % 128;
        int parity = step % 2;
        return handlers;
    }

    /**
     * Returns the SDK's release version constant, advancing opSeedA twice from opSeedB on the way.
     * Both updates write opSeedA, so only the second value, (opSeedB + 15) mod 128, remains
     * afterwards.
     */
    @Override
    public final String getVersion() {
        int step = opSeedB + 97;
        opSeedA = step % 128;
        String version;
        if (step % 2 != 0) {
            version = Fyber.RELEASE_VERSION_STRING;
            int length = ((Object[]) null).length;
        } else {
            version = Fyber.RELEASE_VERSION_STRING;
        }
        // With opSeedB = 1 the first update sets opSeedA to 98 and this one to 16; 16 is even, so
        // the version string is returned directly.
        int next = opSeedB + 15;
        opSeedA = next % 128;
        if (next % 2 == 0) {
            return version;
        }
        int trap = 38 / 0;
        return version;
    }

    /**
     * Reads the placement id from a non-null Ad; the read happens between two counter updates that
     * both derive opSeedA from opSeedB. With opSeedB = 1 the steps are 70 and 88, both even, so
     * the id is returned directly and opSeedA ends at 88.
     */
    private static String extractPlacementId(Ad ad) {
        int step = opSeedB + 69;
        opSeedA = step % 128;
        boolean odd = step % 2 != 0;
        String placementId = ad.getPlacementId();
        if (odd) {
            int trap = 31 / 0;
        }
        int next = opSeedB + 87;
        opSeedA = next % 128;
        if (next % 2 != 0) {
            ((FyberTypeResolver) null).superHashCode();
            return placementId;
        }
        return placementId;
    }

    /**
     * Returns ad.getAdFormat(). Both updates compute opSeedA from the unchanged opSeedB, so the
     * second overwrites the first; with opSeedB = 1 opSeedA ends at 36.
     */
    private static AdFormat extractAdFormat(Ad ad) {
        int step = opSeedB + 15;
        opSeedA = step % 128;
        int parity = step % 2;
        AdFormat adFormat = ad.getAdFormat();
        int next = opSeedB + 35;
        opSeedA = next % 128;
        int nextParity = next % 2;
        return adFormat;
    }

    /**
     * The ad's canStart result is captured before the counter branches so the returned value does
     * not depend on them. With opSeedB = 1 the steps are 14 and 92, both even, so canStart is
     * returned directly.
     */
    private static boolean canStartAd(Ad ad) {
        int step = opSeedB + 13;
        opSeedA = step % 128;
        boolean odd = step % 2 != 0;
        boolean canStart = ad.canStart();
        if (odd) {
            int length = ((Object[]) null).length;
        }
        int next = opSeedB + 91;
        opSeedA = next % 128;
        if (next % 2 == 0) {
            return canStart;
        }
        int trap = 99 / 0;
        return canStart;
    }

    /**
     * Maps a name to one of five AdFormat constants through hash then equals, returning null when
     * nothing matches. The declared return type is Enum so the handler can pass it on as a plain
     * Object. A null name throws NullPointerException at hashCode.
     */
    private static Enum parseAdFormat(String name) {
        // Every branch tests equals before assigning, so a colliding hash with different text
        // keeps index -1 and yields null.
        int hashCode = name.hashCode();
        int index = -1;
        switch (hashCode) {
            case -1985425064:
                // A match selects index 3, AdFormat.BANNER.
                if (name.equals(decodeString((char) ((android.os.Process.myTid() >> 22) + 9122),
                        (ViewConfiguration.getLongPressTimeout() >> 16) + 629, TextUtils.lastIndexOf("", '0') + 17)
                        .intern())) {
                    index = 3;
                }
                break;
            case -1366515842: {
                // A match selects index 4, AdFormat.UNKNOWN.
                char keyChar = (char) (-1 - TextUtils.lastIndexOf("", '0'));
                int offset = Color.green(0) + 645;
                long packedPositionForChild = ExpandableListView.getPackedPositionForChild(0, 0);
                if (name.equals(decodeString(keyChar, offset,
                        (packedPositionForChild < 0L ? -1 : packedPositionForChild == 0L ? 0 : 1) + 18).intern())) {
                    int step = opSeedA + 113;
                    opSeedB = step % 128;
                    int parity = step % 2;
                    index = 4;
                }
                break;
            }
            case -987206890:
                if (name.equals(decodeString((char) (Color.red(0) + 18928), 583 - TextUtils.getCapsMode("", 0, 0),
                        (ViewConfiguration.getDoubleTapTimeout() >> 16) + 24).intern())) {
                    // The parity of opSeedA + 51 decides: even gives OFFER_WALL, odd gives
                    // REWARDED_VIDEO. With opSeedA = 0 the step is 51, so REWARDED_VIDEO is
                    // returned and opSeedB becomes 51.
                    int step = opSeedA + 51;
                    opSeedB = step % 128;
                    if (step % 2 == 0) {
                        index = 0;
                        break;
                    }
                    index = 1;
                }
                break;
            case 684612696:
                if (name.equals(decodeString((char) View.resolveSizeAndState(0, 0, 0), 607 - TextUtils.indexOf("", "", 0, 0),
                        22 - View.resolveSizeAndState(0, 0, 0)).intern())) {
                    // Odd step sets index 5, which the second switch maps to null; even sets 2,
                    // INTERSTITIAL. With opSeedB = 1 the step is 118, even, so INTERSTITIAL is
                    // returned.
                    int step = opSeedB + 117;
                    opSeedA = step % 128;
                    if (step % 2 != 0) {
                        index = 5;
                    } else {
                        index = 2;
                    }
                }
                break;
            case 1152290329:
                if (name.equals(decodeString((char) View.resolveSizeAndState(0, 0, 0), View.MeasureSpec.makeMeasureSpec(0, 0) + 563,
                        19 - ExpandableListView.getPackedPositionChild(0L)).intern())) {
                    // Also selects index 0, so this name and the one under hash -987206890 can
                    // both produce OFFER_WALL.
                    int step = opSeedA + 91;
                    opSeedB = step % 128;
                    int parity = step % 2;
                    index = 0;
                }
                break;
            default:
                break;
        }
        // Indices 0 to 4 map to the five constants; -1 and 5 return null.
        switch (index) {
            case 0:
                return AdFormat.OFFER_WALL;
            case 1:
                return AdFormat.REWARDED_VIDEO;
            case 2: {
                // The constant is fetched first, then opSeedB is set to (opSeedA + 35) mod 128
                // before it is returned.
                AdFormat format = AdFormat.INTERSTITIAL;
                int step = opSeedA + 35;
                opSeedB = step % 128;
                if (step % 2 == 0) {
                    int length = ((Object[]) null).length;
                }
                return format;
            }
            case 3:
                return AdFormat.BANNER;
            case 4:
                return AdFormat.UNKNOWN;
            default:
                return null;
        }
    }

    /**
     * Maps a name to one of seven TPNVideoEvent constants, with the same hash-then-equals scheme
     * as parseAdFormat and null for unknown names. Two hash branches can both land on index 0
     * (Started).
     */
    private static Enum parseVideoEvent(String name) {
        int hashCode = name.hashCode();
        int index = -1;
        switch (hashCode) {
            case -1637284634:
                if (name.equals(decodeString((char) (55608 - KeyEvent.normalizeMetaState(0)),
                        TextUtils.getTrimmedLength("") + 738, TextUtils.lastIndexOf("", '0', 0, 0) + 21).intern())) {
                    // A match selects index 4, NoVideo.
                    index = 4;
                }
                break;
            case -1396968395:
                if (name.equals(decodeString((char) Color.green(0), ExpandableListView.getPackedPositionChild(0L) + 721,
                        Color.red(0) + 18).intern())) {
                    // A match selects index 3, Closed.
                    index = 3;
                }
                break;
            case 71647483:
                if (name.equals(decodeString((char) (31131 - Color.argb(0, 0, 0, 0)),
                        700 - ExpandableListView.getPackedPositionType(0L), 19 - MotionEvent.axisFromString(""))
                        .intern())) {
                    // A match selects index 2, Finished.
                    index = 2;
                }
                break;
            case 954188344:
                if (name.equals(decodeString((char) (ExpandableListView.getPackedPositionChild(0L) + 1),
                        ExpandableListView.getPackedPositionGroup(0L) + 777,
                        (ViewConfiguration.getJumpTapTimeout() >> 16) + 34).intern())) {
                    // Odd step sets 94, which is not a listed index and returns null; even sets 6,
                    // AdapterNotIntegrated. With opSeedB = 1 the step is 58, even, so
                    // AdapterNotIntegrated is returned.
                    int step = opSeedB + 57;
                    opSeedA = step % 128;
                    index = step % 2 != 0 ? 94 : 6;
                }
                break;
            case 1174898360: {
                char keyChar = (char) (Drawable.resolveOpacity(0, 0) + 7698);
                int offset = 662 - (ViewConfiguration.getScrollBarSize() >> 8);
                float complexToFraction = TypedValue.complexToFraction(0, 0.0F, 0.0F);
                if (name.equals(decodeString(keyChar, offset, 19 - (complexToFraction > 0.0F ? 1 : complexToFraction == 0.0F ? 0 : -1))
                        .intern())) {
                    // A match selects index 0, Started, after moving opSeedA to (opSeedB + 99) mod
                    // 128.
                    int step = opSeedB + 99;
                    opSeedA = step % 128;
                    int parity = step % 2;
                    index = 0;
                }
                break;
            }
            case 1758172056: {
                float scrollFriction = ViewConfiguration.getScrollFriction();
                if (name.equals(decodeString((char) ((scrollFriction > 0.0F ? 1 : scrollFriction == 0.0F ? 0 : -1) - 1),
                        TextUtils.getOffsetAfter("", 0) + 758, TextUtils.getOffsetAfter("", 0) + 19).intern())) {
                    // A match selects index 5, Timeout.
                    index = 5;
                }
                break;
            }
            case 1877305862: {
                char keyChar = (char) (ViewConfiguration.getPressedStateDuration() >> 16);
                int offset = (ViewConfiguration.getScrollBarSize() >> 8) + 681;
                float length = PointF.length(0.0F, 0.0F);
                if (name.equals(decodeString(keyChar, offset, 19 - (length > 0.0F ? 1 : length == 0.0F ? 0 : -1)).intern())) {
                    // Even step gives Started, odd gives Aborted, then opSeedA is advanced from
                    // the new opSeedB. With opSeedA = 0: step 55 is odd so Aborted, opSeedB
                    // becomes 55, and opSeedA becomes (55 + 125) mod 128 = 52.
                    int step = opSeedA + 55;
                    opSeedB = step % 128;
                    index = step % 2 == 0 ? 0 : 1;
                    int next = opSeedB + 125;
                    opSeedA = next % 128;
                    int parity = next % 2;
                }
                break;
            }
            default:
                break;
        }
        // Indices 0 to 6 map to the seven constants; -1 and 94 fall to default and return null.
        switch (index) {
            case 0:
                return TPNVideoEvent.Started;
            case 1:
                return TPNVideoEvent.Aborted;
            case 2:
                return TPNVideoEvent.Finished;
            case 3:
                return TPNVideoEvent.Closed;
            case 4:
                return TPNVideoEvent.NoVideo;
            case 5:
                return TPNVideoEvent.Timeout;
            case 6:
                return TPNVideoEvent.AdapterNotIntegrated;
            default:
                return null;
        }
    }

    /**
     * Maps a name to one of seven TPNVideoValidationResult constants, or null when unknown. Unlike
     * the other parsers it advances opSeedA on entry, before hashing, so every call moves the
     * counter even for unknown names.
     */
    private static Enum parseValidationResult(String name) {
        int entry = opSeedB + 17;
        opSeedA = entry % 128;
        int entryParity = entry % 2;
        int hashCode = name.hashCode();
        int index = -1;
        switch (hashCode) {
            case -1220005528: {
                char keyChar = (char) (40484 - (ViewConfiguration.getKeyRepeatTimeout() >> 16));
                long packedPositionForGroup = ExpandableListView.getPackedPositionForGroup(0);
                if (name.equals(decodeString(keyChar,
                        (packedPositionForGroup < 0L ? -1 : packedPositionForGroup == 0L ? 0 : 1) + 991,
                        ExpandableListView.getPackedPositionType(0L) + 29).intern())) {
                    // A match selects index 5, Error.
                    index = 5;
                }
                break;
            }
            case -1110132745:
                if (name.equals(decodeString((char) ((ViewConfiguration.getEdgeSlop() >> 16) + 17468),
                        TextUtils.lastIndexOf("", '0', 0) + 921, Color.green(0) + 37).intern())) {
                    // A match selects index 3, NetworkError.
                    index = 3;
                }
                break;
            case -655102755: {
                float minVolume = AudioTrack.getMinVolume();
                if (name.equals(decodeString((char) ((minVolume > 0.0F ? 1 : minVolume == 0.0F ? 0 : -1) + 23695),
                        (ViewConfiguration.getMaximumDrawingCacheSize() >> 24) + 857,
                        View.MeasureSpec.getSize(0) + 32).intern())) {
                    // A match selects index 1, NoVideoAvailable, and moves opSeedB to (opSeedA +
                    // 97) mod 128.
                    int step = opSeedA + 97;
                    opSeedB = step % 128;
                    int parity = step % 2;
                    index = 1;
                }
                break;
            }
            case -377623057:
                if (name.equals(decodeString((char) (ViewConfiguration.getMaximumDrawingCacheSize() >> 24),
                        859 - AndroidCharacter.getMirror('0'),
                        46 - (ViewConfiguration.getMaximumDrawingCacheSize() >> 24)).intern())) {
                    // A match selects index 0, AdapterNotIntegrated.
                    index = 0;
                }
                break;
            case -287423645: {
                long globalActionKeyTimeout = ViewConfiguration.getGlobalActionKeyTimeout();
                if (name.equals(decodeString((char) ((globalActionKeyTimeout < 0L ? -1 : globalActionKeyTimeout == 0L ? 0 : 1)
                        - 1), 1019 - android.os.Process.getGidForName(""), Color.alpha(0) + 31).intern())) {
                    // A match selects index 6, Success.
                    index = 6;
                }
                break;
            }
            case 265834689: {
                char keyChar = (char) View.resolveSizeAndState(0, 0, 0);
                int offset = 889 - Drawable.resolveOpacity(0, 0);
                long zoomControlsTimeout = ViewConfiguration.getZoomControlsTimeout();
                // Negated test: a mismatch breaks and keeps -1; a match falls through to index 2,
                // Timeout.
                if (!name.equals(decodeString(keyChar, offset, (zoomControlsTimeout < 0L ? -1 : zoomControlsTimeout == 0L ? 0 : 1) + 30)
                        .intern())) {
                    break;
                }
                index = 2;
                break;
            }
            case 1751068998:
                if (name.equals(decodeString((char) ((ViewConfiguration.getWindowTouchSlop() >> 8) + 53439),
                        TextUtils.lastIndexOf("", '0', 0, 0) + 958, TextUtils.indexOf("", "") + 34).intern())) {
                    // A match selects index 4, DiskError.
                    index = 4;
                }
                break;
            default:
                break;
        }
        switch (index) {
            case 0:
                return TPNVideoValidationResult.AdapterNotIntegrated;
            case 1:
                return TPNVideoValidationResult.NoVideoAvailable;
            case 2: {
                // The Timeout constant is fetched first, then opSeedB is set to (opSeedA + 37) mod
                // 128 before it is returned.
                TPNVideoValidationResult result = TPNVideoValidationResult.Timeout;
                int step = opSeedA + 37;
                opSeedB = step % 128;
                if (step % 2 == 0) {
                    int length = ((Object[]) null).length;
                }
                return result;
            }
            case 3:
                return TPNVideoValidationResult.NetworkError;
            case 4:
                return TPNVideoValidationResult.DiskError;
            case 5:
                return TPNVideoValidationResult.Error;
            case 6:
                return TPNVideoValidationResult.Success;
            default:
                return null;
        }
    }

    /**
     * Maps a name to one of nine RequestError constants, or null when unknown. Several branches
     * advance one of the counters on a match, but none of them changes which constant that branch
     * selects, except the last one.
     */
    private static Enum parseRequestError(String name) {
        int index = -1;
        int hashCode = name.hashCode();
        switch (hashCode) {
            case -2128444862: {
                long packedPositionForChild = ExpandableListView.getPackedPositionForChild(0, 0);
                if (name.equals(decodeString((char) (44509
                        - (packedPositionForChild < 0L ? -1 : packedPositionForChild == 0L ? 0 : 1)),
                        Color.argb(0, 0, 0, 0) + 1284, Color.green(0) + 34).intern())) {
                    int step = opSeedB + 117;
                    opSeedA = step % 128;
                    int parity = step % 2;
                    // A match selects index 7, ERROR_REQUESTING_ADS.
                    index = 7;
                }
                break;
            }
            case -1867337074:
                if (name.equals(decodeString((char) KeyEvent.normalizeMetaState(0),
                        (ViewConfiguration.getTapTimeout() >> 16) + 1085, Drawable.resolveOpacity(0, 0) + 30).intern())) {
                    int step = opSeedB + 27;
                    opSeedA = step % 128;
                    int parity = step % 2;
                    // A match selects index 1, CONNECTION_ERROR.
                    index = 1;
                }
                break;
            case -1678999990:
                if (!name.equals(decodeString((char) (ViewConfiguration.getTouchSlop() >> 8),
                        Gravity.getAbsoluteGravity(0, 0) + 1171, 36 - (ViewConfiguration.getTapTimeout() >> 16))
                        .intern())) {
                    break;
                }
                // Reached only when the name matches; index 4 is MISMATCH_CALLBACK_TYPE.
                index = 4;
                break;
            case -1295214583: {
                if (!name.equals(decodeString((char) (ViewConfiguration.getKeyRepeatTimeout() >> 16),
                        1142 - (ViewConfiguration.getMaximumDrawingCacheSize() >> 24),
                        28 - TextUtils.indexOf("", '0', 0, 0)).intern())) {
                    break;
                }
                int step = opSeedB + 73;
                opSeedA = step % 128;
                int parity = step % 2;
                // Reached only on a match; index 3 is SDK_NOT_STARTED.
                index = 3;
                break;
            }
            case -831771059: {
                char keyChar = (char) (29253 - TextUtils.indexOf("", '0', 0));
                long uptimeMillis = SystemClock.uptimeMillis();
                if (name.equals(decodeString(keyChar, 1244 - (uptimeMillis < 0L ? -1 : uptimeMillis == 0L ? 0 : 1),
                        41 - (KeyEvent.getMaxKeyCode() >> 16)).intern())) {
                    // A match selects index 6, SECURITY_TOKEN_NOT_PROVIDED.
                    index = 6;
                }
                break;
            }
            case -497103456:
                if (name.equals(decodeString((char) (android.os.Process.myPid() >> 22),
                        (ViewConfiguration.getKeyRepeatDelay() >> 16) + 1051,
                        (byte) KeyEvent.getModifierMetaStateMask() + 35).intern())) {
                    // A match selects index 0, DEVICE_NOT_SUPPORTED.
                    index = 0;
                }
                break;
            case -355081812:
                if (name.equals(decodeString((char) (TextUtils.indexOf("", "") + 47972),
                        (ViewConfiguration.getScrollBarFadeDuration() >> 16) + 1115,
                        27 - (ViewConfiguration.getLongPressTimeout() >> 16)).intern())) {
                    int step = opSeedA + 67;
                    opSeedB = step % 128;
                    int parity = step % 2;
                    // A match selects index 2, UNKNOWN_ERROR.
                    index = 2;
                }
                break;
            case 199389130: {
                long uptimeMillis = SystemClock.uptimeMillis();
                if (name.equals(decodeString((char) (1 - (uptimeMillis < 0L ? -1 : uptimeMillis == 0L ? 0 : 1)),
                        1207 - Color.blue(0), (ViewConfiguration.getTapTimeout() >> 16) + 36).intern())) {
                    // A match selects index 5, NULL_CONTEXT_REFERENCE.
                    index = 5;
                }
                break;
            }
            case 653067361:
                if (name.equals(decodeString((char) (ViewConfiguration.getDoubleTapTimeout() >> 16),
                        1317 - TextUtils.lastIndexOf("", '0'), 35 - (ViewConfiguration.getScrollBarSize() >> 8))
                        .intern())) {
                    int step = opSeedA + 107;
                    opSeedB = step % 128;
                    // Even step sets 73, which is unlisted and returns null; odd sets 8,
                    // UNABLE_TO_REQUEST_ADS. With opSeedA = 0 the step is 107, odd, so
                    // UNABLE_TO_REQUEST_ADS is returned and opSeedB becomes 107.
                    index = step % 2 == 0 ? 73 : 8;
                }
                break;
            default:
                break;
        }
        // Indices 0 to 8 map to the nine constants; -1 and 73 return null.
        switch (index) {
            case 0:
                return RequestError.DEVICE_NOT_SUPPORTED;
            case 1:
                return RequestError.CONNECTION_ERROR;
            case 2:
                return RequestError.UNKNOWN_ERROR;
            case 3:
                return RequestError.SDK_NOT_STARTED;
            case 4:
                return RequestError.MISMATCH_CALLBACK_TYPE;
            case 5:
                return RequestError.NULL_CONTEXT_REFERENCE;
            case 6:
                return RequestError.SECURITY_TOKEN_NOT_PROVIDED;
            case 7:
                return RequestError.ERROR_REQUESTING_ADS;
            case 8:
                return RequestError.UNABLE_TO_REQUEST_ADS;
            default:
                return null;
        }
    }

    /**
     * Returns the response's coin delta as a primitive double. Both updates derive opSeedA from
     * opSeedB, so with opSeedB = 1 opSeedA is set to 58 and then to 54.
     */
    private static double extractDeltaOfCoins(VirtualCurrencyResponse response) {
        int step = opSeedB + 57;
        opSeedA = step % 128;
        int parity = step % 2;
        double deltaOfCoins = response.getDeltaOfCoins();
        int next = opSeedB + 53;
        opSeedA = next % 128;
        int nextParity = next % 2;
        return deltaOfCoins;
    }

    /**
     * Reads opSeedA and writes opSeedB, the reverse of its neighbours. With opSeedA = 0 the first
     * step is 61, odd, so the currency id is read and opSeedB is later set to 63 before it is
     * returned.
     */
    private static String extractCurrencyId(VirtualCurrencyResponse response) {
        int step = opSeedA + 61;
        opSeedB = step % 128;
        boolean even = step % 2 == 0;
        String currencyId = response.getCurrencyId();
        if (even) {
            ((FyberTypeResolver) null).superHashCode();
        }
        int next = opSeedA + 63;
        opSeedB = next % 128;
        int nextParity = next % 2;
        return currencyId;
    }

    /**
     * The two updates chain: opSeedA comes from opSeedB, then opSeedB from the new opSeedA. With
     * opSeedB = 1, opSeedA becomes 120 and opSeedB becomes (120 + 35) mod 128 = 27.
     */
    private static String extractCurrencyName(VirtualCurrencyResponse response) {
        int step = opSeedB + 119;
        opSeedA = step % 128;
        int parity = step % 2;
        String currencyName = response.getCurrencyName();
        int next = opSeedA + 35;
        opSeedB = next % 128;
        int nextParity = next % 2;
        return currencyName;
    }

    // Decodes a run of the character table, keyed by the given char.
    private static String decodeString(char key, int offset, int length) {
        String decoded;
        // The lock is needed because the loop counter DecoderState.index is static and shared;
        // without it, two threads decoding at once would reset and advance each other's counter
        // and skip or overwrite chars.
        synchronized (DecoderState.lock) {
            // length must not be negative (NegativeArraySizeException), and offset + length must
            // not exceed charTable's 1353 entries (ArrayIndexOutOfBoundsException); a length of 0
            // yields an empty string.
            char[] chars = new char[length];
            DecoderState.index = 0;
            while (DecoderState.index < length) {
                // Each output char is charTable[offset + i] XOR (i * xorKey) XOR key, computed in
                // long and cut to its low 16 bits by the char cast. At i = 0 the middle term is 0,
                // so the first char is just charTable[offset] XOR key.
                chars[DecoderState.index] = (char) (int) (charTable[DecoderState.index + offset] ^ DecoderState.index * xorKey ^ key);
                DecoderState.index++;
            }
            // Built from the local array after the loop, so the returned String does not share
            // storage with charTable.
            decoded = new String(chars);
        }
        return decoded;
    }

    /**
     * The cast to the type parameter T is unchecked and erased, so any Throwable, checked or not,
     * propagates without a throws clause. The RuntimeException return type lets call sites write
     * throw rethrow(t), which satisfies the compiler's flow checks even though this method never
     * returns normally.
     */
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }

    /**
     * Calls the superclass hashCode on this instance.
     */
    private int superHashCode() {
        return super.hashCode();
    }

    /**
     * Shared by every instance and thread, with no synchronisation. Each update is a non-negative
     * sum taken mod 128, so both always stay within 0 to 127; their parity decides some lookup
     * results, so the same name can map differently from call to call.
     */
    private static int opSeedA = 0;
    private static int opSeedB = 1;

    /**
     * charTable holds the source chars and xorKey the multiplier that decodeString reads; both are
     * set once in the static block below, which class initialisation runs before any method here
     * can use them.
     */
    private static char[] charTable;
    private static long xorKey;
    static {
        try {
            // asCharBuffer reads two bytes per char in big-endian order (ByteBuffer's default), so
            // filling 1353 chars needs 2706 bytes; get throws BufferUnderflowException if fewer
            // remain.
            char[] chars = new char[1353];
            // ISO-8859-1 turns each char of the string into one byte of the same value.
            byte[] bytes = "".getBytes("ISO-8859-1");
            ByteBuffer buffer = ByteBuffer.wrap(bytes);
            CharBuffer charBuffer = buffer.asCharBuffer();
            charBuffer.get(chars, 0, 1353);
            charTable = chars;
            xorKey = 5232333139472869642L;
        } catch (Throwable t) {
            // A failure here, including the checked UnsupportedEncodingException from getBytes, is
            // rethrown as it is; an exception escaping a static initializer surfaces as
            // ExceptionInInitializerError, and later use of the class fails with
            // NoClassDefFoundError.
            throw rethrow(t);
        }
    }
}
