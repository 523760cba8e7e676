package com.ironsource.adqualitysdk.sdk.bridge;

import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.text.AndroidCharacter;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.ViewConfiguration;
import android.webkit.WebChromeClient;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import java.lang.reflect.Field;
import java.util.List;

/**
 * Helper functions for WebViews: loading an encoded script, opening intent URLs and
 * resolving the WebViewClient/WebChromeClient set on a WebView, either through the
 * platform getters or by searching the WebView's fields.
 */
public final class WebViewClientHelper {

    private static char[] charTable;
    private static int[] keyTable;

    static {
        initTables();
    }

    private static boolean initPending = true;

    private static boolean webViewCheckPending = true;
    private static boolean webChromeCheckPending = true;
    private static boolean hasWebViewClientSupport = false;
    private static boolean hasWebChromeClientSupport = false;
    private static ResultState webViewClientState = new ResultState();
    private static ResultState webChromeClientState = new ResultState();
    private static ReflectState reflector = new ReflectState();

    private static synchronized SdkConfig getSdkConfig() {
        return AppSettings.getInstance().getSdkConfig();
    }

    /**
     * Loads a given script into a WebView through a URL built around the encoded script.
     * Nothing happens if the WebView is null or has no handler.
     *
     * @param webView A WebView where the script will be loaded.
     * @param script A script to load.
     */
    public static void loadScript(WebView webView, String script) {
        if (webView == null) {
            return;
        }

        if (webView.getHandler() != null) {
            webView.loadUrl(unscramble("", new int[]{}, true).intern()
                    + ByteEncoder.encode(script.getBytes())
                    + unscramble(null, new int[]{}, true).intern());
        }
    }

    /**
     * Tries to parse a URL as an Intent URL and start the matching activity.
     *
     * @param view A WebView whose context starts the activity.
     * @param url A link to be resolved.
     * @return Returns true in case the activity was started. False otherwise.
     */
    public static boolean openIntentUrl(WebView view, String url) {
        try {
            Context context = view.getContext();
            Intent intent;

            try {
                intent = Intent.parseUri(url, Intent.URI_INTENT_SCHEME);
            } catch (Exception e) {
                return false;
            }

            intent.addCategory(decipher(new int[]{}, 81 - AndroidCharacter.getMirror('0')).intern());
            intent.setComponent(null);

            Intent selectorIntent = intent.getSelector();
            if (selectorIntent != null) {
                int[] data = new int[18];
                data[0] = 1196234872;
                data[1] = -1640388314;
                data[2] = 1177922638;
                data[3] = 7851724;
                data[4] = 1420547464;
                data[5] = -1335732674;
                data[6] = -1089374546;
                data[7] = 706639790;
                data[8] = -1650474292;
                data[9] = -68043024;
                data[10] = 1864517571;
                data[11] = 2064789538;
                data[12] = 1792499546;
                data[13] = 593220120;
                data[14] = -460184904;
                data[15] = -1717959435;
                data[16] = 1135231225;
                data[17] = 1714194012;
                selectorIntent.addCategory(decipher(data, 33 - (ViewConfiguration.getScrollBarFadeDuration() >> 16))
                        .intern());
                selectorIntent.setComponent(null);
            }

            intent.putExtra(unscramble("", new int[]{}, false).intern(), context.getPackageName());

            try {
                context.startActivity(intent);
                return true;
            } catch (ActivityNotFoundException e) {
                return false;
            }
        } catch (Throwable e) {
            ErrorReporter.report(decipher(new int[]{}, TextUtils.getOffsetBefore("", 0) + 12).intern(),
                    unscramble("", new int[]{}, true).intern(), e, false);
            return false;
        }
    }

    /**
     * Resolves a WebViewClient from a given WebView. On API 26+ it uses
     * WebView.getWebViewClient() when the config allows it and the getter was verified
     * to work; otherwise it searches the WebView's fields.
     *
     * @param view A WebView to inspect.
     * @return Returns a resolved WebViewClient.
     * @throws RuntimeException In case the WebViewClient is not found.
     */
    public static WebViewClient resolveWebViewClient(WebView view) {
        boolean canUseDirectGetter = Build.VERSION.SDK_INT >= Build.VERSION_CODES.O && getSdkConfig().useWebViewClientGetter();
        if (!canUseDirectGetter || !probeWebViewClientSupport(view.getContext())) {
            FieldValue<WebViewClient> holder = findWebViewClientHolder(view);
            if (holder == null) {
                throw new RuntimeException(unscramble("", new int[]{}, false).intern());
            }
            return holder.getValue();
        }
        return view.getWebViewClient();
    }

    /**
     * Resolves a WebChromeClient from a given WebView. On API 26+ it uses
     * WebView.getWebChromeClient() when the config allows it and the getter was verified
     * to work; otherwise it searches the WebView's fields.
     *
     * @param view A WebView to inspect.
     * @return Returns a resolved WebChromeClient.
     * @throws RuntimeException In case the WebChromeClient is not found.
     */
    public static WebChromeClient resolveWebChromeClient(WebView view) {
        boolean canUseDirectGetter = Build.VERSION.SDK_INT >= Build.VERSION_CODES.O && getSdkConfig().useWebChromeClientGetter();
        if (canUseDirectGetter && probeWebChromeClientSupport(view.getContext())) {
            return view.getWebChromeClient();
        }
        FieldValue<WebChromeClient> holder = findWebChromeClientHolder(view);
        if (holder == null) {
            throw new RuntimeException(unscramble("", new int[]{}, true).intern());
        }
        return holder.getValue();
    }

    /**
     * Finds and returns a field holder object which have a reference to a WebViewClient
     * object.
     *
     * @param view A WebView to inspect.
     * @return Returns a field holder which have a WebViewClient reference.
     */
    private static FieldValue<WebViewClient> findWebViewClientHolder(WebView view) {
        Context context = view.getContext();
        probeClients(context);
        return findClient(view, webViewClientFilter(), webViewClientState);
    }

    /**
     * Finds and returns a field holder object which have a reference to a WebChromeClient
     * object.
     *
     * @param view A WebView to inspect.
     * @return Returns a field holder which have a WebChromeClient reference.
     */
    private static FieldValue<WebChromeClient> findWebChromeClientHolder(WebView view) {
        Context context = view.getContext();
        probeClients(context);
        return findClient(view, webChromeClientFilter(), webChromeClientState);
    }

    /**
     * Probes once where a WebView keeps its WebViewClient and WebChromeClient.
     *
     * @param context A context to use.
     */
    private static void probeClients(Context context) {
        if (!initPending) {
            return;
        }

        initPending = false;

        try {
            WebView webView = new WebView(context);
            WebViewClientWrapper webViewClient = new WebViewClientWrapper(null, new WebViewClient() {
            });
            webView.setWebViewClient(webViewClient);

            DelegatingWebChromeClient webChromeClient = new DelegatingWebChromeClient(null, new WebChromeClient() {
            });
            webView.setWebChromeClient(webChromeClient);

            webViewClientState = resolveClientState(webView, webViewClient, webViewClientFilter());
            webChromeClientState = resolveClientState(webView, webChromeClient, webChromeClientFilter());
        } catch (Throwable e) {
            long elapsedCpuTime = android.os.Process.getElapsedCpuTime();
            ErrorReporter.report(
                    decipher(new int[]{}, (elapsedCpuTime < 0L ? -1 : elapsedCpuTime == 0L ? 0 : 1) + 11).intern(),
                    unscramble("", new int[]{}, true).intern(),
                    e,
                    false
            );
        }
    }

    /**
     * Checks once if the WebView.getWebViewClient() getter returns the client that was set.
     *
     * @param context A context to use.
     * @return Returns true if WebViewClient can use the WebView.getWebViewClient()
     *      getter, otherwise returns false.
     */
    private static boolean probeWebViewClientSupport(Context context) {
        if (webViewCheckPending) {
            webViewCheckPending = false;

            WebView webView = new WebView(context);

            WebViewClientWrapper webViewClient = new WebViewClientWrapper(null, new WebViewClient() {
            });
            webView.setWebViewClient(webViewClient);

            hasWebViewClientSupport = webViewClient == webView.getWebViewClient();
        }

        return hasWebViewClientSupport;
    }

    /**
     * Checks once if the WebView.getWebChromeClient() getter returns the client that was set.
     *
     * @param context A context to use.
     * @return Returns true if WebChromeClient can use the WebView.getWebChromeClient()
     *      getter, otherwise returns false.
     */
    private static boolean probeWebChromeClientSupport(Context context) {
        if (webChromeCheckPending) {
            webChromeCheckPending = false;

            WebView webView = new WebView(context);

            DelegatingWebChromeClient webChromeClient = new DelegatingWebChromeClient(null, new WebChromeClient() {
            });
            webView.setWebChromeClient(webChromeClient);

            hasWebChromeClientSupport = webChromeClient == webView.getWebChromeClient();
        }

        return hasWebChromeClientSupport;
    }

    /**
     * Resolves where a given client object is held inside a WebView.
     *
     * @param webView A WebView of a given client.
     * @param client A Client object to inspect.
     * @param filter A field filter to help find the value holder state.
     * @param <T> Any of the Client base classes.
     * @return Returns the resolver results.
     */
    private static <T> ResultState resolveClientState(
            WebView webView,
            T client,
            FieldPredicate filter
    ) {
        ResultState state = new ResultState();

        FieldValue<T> directHijack = findFieldHolder(
                webView,
                filter,
                getSdkConfig().getWebViewFieldNames(),
                getSdkConfig().getWebViewSearchDepth()
        );

        if (directHijack != null) {
            T hijackValue = directHijack.getValue();
            if (hijackValue == client) {
                state.markFound();
                return state;
            }

            FieldValue<T> objectHolder = findHolderForObject(
                    hijackValue,
                    filter,
                    getSdkConfig().getClientFieldNames(),
                    getSdkConfig().getClientSearchDepth()
            );

            if (objectHolder != null && objectHolder.getValue() == client) {
                state.markCompleted();
            }
        }

        return state;
    }

    /**
     * Finds a WebViewClient or WebChromeClient field holder in a given WebView.
     *
     * @param view A WebView to inspect.
     * @param filter A filter to select field types.
     * @param state Current known state resolvers.
     * @param <T> A WebViewClient or WebChromeClient type.
     * @return Return a WebViewClient or WebChromeClient field holder.
     */
    private static <T> FieldValue<T> findClient(WebView view, FieldPredicate filter, ResultState state) {
        if (!state.hasResult()) {
            return null;
        }

        try {
            FieldValue<T> holder = findFieldHolder(
                    view,
                    filter,
                    getSdkConfig().getWebViewFieldNames(),
                    getSdkConfig().getWebViewSearchDepth()
            );

            // The client may be held inside a wrapper object; search that object as well.
            if (state.isCompleted() && holder != null) {
                T value = holder.getValue();
                if (value != null && !value.getClass().equals(holder.getField().getType())) {
                    holder = findHolderForObject(
                            value,
                            filter,
                            getSdkConfig().getClientFieldNames(),
                            getSdkConfig().getClientSearchDepth()
                    );
                }
            }

            return holder;
        } catch (Throwable e) {
            float complexToFloat = TypedValue.complexToFloat(0);
            ErrorReporter.report(
                    decipher(new int[]{}, (complexToFloat > 0.0F ? 1 : complexToFloat == 0.0F ? 0 : -1) + 12).intern(),
                    unscramble("", new int[]{}, true).intern(),
                    e,
                    false
            );
        }

        return null;
    }

    /**
     * Finds a field holder in a WebView which matches a given predicate.
     *
     * @param obj A WebView to inspect.
     * @param filter A field predicate to select which type of object to find.
     * @param whitelist A field name list.
     * @param deepLevel A search depth limit.
     * @param <T> A given object type.
     * @return Returns a field holder.
     */
    private static <T> FieldValue<T> findFieldHolder(
            WebView obj,
            FieldPredicate filter,
            List<String> whitelist,
            int deepLevel
    ) {
        return searchFields(
                obj,
                filter,
                whitelist,
                deepLevel
        );
    }

    /**
     * Finds a field holder in a given object which matches a given predicate.
     *
     * @param obj An object to inspect.
     * @param filter A field predicate to select which type of object to find.
     * @param whitelist A field name list.
     * @param deepLevel A search depth limit.
     * @return Returns a field holder.
     */
    private static <T> FieldValue<T> findHolderForObject(
            T obj,
            FieldPredicate filter,
            List<String> whitelist,
            int deepLevel
    ) {
        return searchFields(
                obj,
                filter,
                whitelist,
                deepLevel
        );
    }

    /**
     * Searches a hierarchy of fields to match a given predicate filter.
     *
     * @param obj The object to inspect through its fields.
     * @param filter The field filter to use.
     * @param whitelist A field name list.
     * @param deepLevel A search depth limit.
     * @param <T> A generic type of object to found.
     * @return Returns the holder of the field which contains the object to
     *      search, or null if none was found.
     */
    private static <T> FieldValue<T> searchFields(
            Object obj,
            FieldPredicate filter,
            List<String> whitelist,
            int deepLevel
    ) {
        return reflector.getSecondary().findField(
                obj,
                filter,
                new FieldResolver() {
                    @Override
                    public Field[] resolveFields(Object fields) {
                        reflector.getPrimary();
                        return ValueStore.getAllFields(
                                fields.getClass(),
                                true,
                                -1,
                                whitelist
                        );
                    }
                },
                whitelist,
                deepLevel
        );
    }

    /**
     * Constructs and returns a WebViewClient field filter.
     *
     * @return Returns a WebViewClient filter for fields.
     */
    private static FieldPredicate webViewClientFilter() {
        return new FieldPredicate() {
            @Override
            public boolean matches(final FieldValue holder) {
                return WebViewClient.class.equals(holder.getField().getType());
            }
        };
    }

    /**
     * Constructs and returns a WebChromeClient field filter.
     *
     * @return Returns a WebChromeClient filter for fields.
     */
    private static FieldPredicate webChromeClientFilter() {
        return new FieldPredicate() {
            @Override
            public boolean matches(final FieldValue holder) {
                return WebChromeClient.class.equals(holder.getField().getType());
            }
        };
    }

    /**
     * Decodes an obfuscated string from the character table.
     */
    private static String unscramble(String mask, int[] params, boolean reverse) {
        try {
            byte[] maskBytes = mask != null ? mask.getBytes("") : null;
            String result;
            synchronized (ScrambleState.lock) {
                int offset = params[0];
                int length = params[1];
                int shift = params[2];
                int rotation = params[3];
                char[] table = charTable;
                char[] chars = new char[length];
                System.arraycopy(table, offset, chars, 0, length);
                if (maskBytes != null) {
                    char[] decoded = new char[length];
                    ScrambleState.index = 0;
                    char previous = '\0';
                    while (ScrambleState.index < length) {
                        if (maskBytes[ScrambleState.index] == 1) {
                            decoded[ScrambleState.index] = (char) ((chars[ScrambleState.index] << 1) + 1 - previous);
                        } else {
                            decoded[ScrambleState.index] = (char) ((chars[ScrambleState.index] << 1) - previous);
                        }
                        previous = decoded[ScrambleState.index];
                        ScrambleState.index++;
                    }
                    chars = decoded;
                }
                if (rotation > 0) {
                    char[] copy = new char[length];
                    System.arraycopy(chars, 0, copy, 0, length);
                    int split = length - rotation;
                    System.arraycopy(copy, 0, chars, split, rotation);
                    System.arraycopy(copy, rotation, chars, 0, split);
                }
                if (reverse) {
                    char[] reversed = new char[length];
                    ScrambleState.index = 0;
                    while (ScrambleState.index < length) {
                        reversed[ScrambleState.index] = chars[length - ScrambleState.index - 1];
                        ScrambleState.index++;
                    }
                    chars = reversed;
                }
                if (shift > 0) {
                    ScrambleState.index = 0;
                    while (ScrambleState.index < length) {
                        chars[ScrambleState.index] = (char) (chars[ScrambleState.index] - params[2]);
                        ScrambleState.index++;
                    }
                }
                result = new String(chars);
            }
            return result;
        } catch (Throwable t) {
            throw rethrow(t);
        }
    }

    /**
     * Decrypts an obfuscated string with the key table.
     */
    private static String decipher(int[] data, int length) {
        String result;
        synchronized (CipherState.lock) {
            char[] block = new char[4];
            char[] chars = new char[data.length << 1];
            int[] keys = keyTable.clone();
            CipherState.index = 0;
            while (CipherState.index < data.length) {
                block[0] = (char) (data[CipherState.index] >> 16);
                block[1] = (char) data[CipherState.index];
                block[2] = (char) (data[CipherState.index + 1] >> 16);
                block[3] = (char) data[CipherState.index + 1];
                CipherState.left = (block[0] << 16) + block[1];
                CipherState.right = (block[2] << 16) + block[3];
                CipherState.reverse(keys);
                for (int round = 0; round < 16; round++) {
                    CipherState.right = CipherState.mixColumn(CipherState.left ^= keys[round]) ^ CipherState.right;
                    int swap = CipherState.left;
                    CipherState.left = CipherState.right;
                    CipherState.right = swap;
                }
                int swap = CipherState.left;
                CipherState.left = CipherState.right;
                CipherState.right = swap;
                CipherState.right = swap ^ keys[16];
                CipherState.left ^= keys[17];
                block[0] = (char) (CipherState.left >>> 16);
                block[1] = (char) CipherState.left;
                block[2] = (char) (CipherState.right >>> 16);
                block[3] = (char) CipherState.right;
                CipherState.reverse(keys);
                chars[CipherState.index << 1] = block[0];
                chars[(CipherState.index << 1) + 1] = block[1];
                chars[(CipherState.index << 1) + 2] = block[2];
                chars[(CipherState.index << 1) + 3] = block[3];
                CipherState.index += 2;
            }
            result = new String(chars, 0, length);
        }
        return result;
    }

    static void initTables() {
        charTable = new char[]{};
        keyTable = new int[]{};
    }

    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }

    /**
     * Helper class to hold Client resolver states.
     */
    static final class ResultState {
        private boolean found = false;
        private boolean completed = false;

        /**
         * Checks if a current object contains a found state.
         *
         * @return Returns true it has a found state, otherwise returns false.
         */
        private boolean isFound() {
            return found;
        }

        /**
         * Marks the client as found directly in the WebView.
         */
        final void markFound() {
            found = true;
        }

        /**
         * Checks if a current object contains a completed state.
         *
         * @return Returns true it has a completed state, otherwise returns false.
         */
        final boolean isCompleted() {
            return completed;
        }

        /**
         * Marks the client as found inside an object held by the WebView.
         */
        final void markCompleted() {
            completed = true;
        }

        /**
         * Returns whether the object contains a valid state or not.
         *
         * @return Returns true if contains a valid state, otherwise returns false.
         */
        final boolean hasResult() {
            return isFound() || isCompleted();
        }
    }
}
