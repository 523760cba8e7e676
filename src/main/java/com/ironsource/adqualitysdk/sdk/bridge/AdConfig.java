/*
 * Declares one service surface through which the bridge code reaches reflection lookups, JSON
 * helpers, string utilities, view and listener access, error reporting, a handler and a timestamp.
 * Reflective searches are driven by a plain name, a value type, a FieldQuery or a MethodSpec, and
 * they return single members or lists. The interface holds no instance state itself, so any shared
 * state and any required call order belong to the class that implements it.
 */
package com.ironsource.adqualitysdk.sdk.bridge;

import android.app.Activity;
import android.media.MediaPlayer;
import android.os.Handler;
import android.view.View;
import android.webkit.WebView;
import android.widget.VideoView;

import java.lang.reflect.Field;
import java.lang.reflect.Method;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * Because it extends MediaViewCallbacks, every implementation must supply those callbacks as well
 * as the methods declared here.
 */
public interface AdConfig extends MediaViewCallbacks {
    AdEventReporter getEnvironment();

    /**
     * Hands out a MethodSpec.Builder; MethodSpec is the argument type that findMethod,
     * findMethods, findObjectMethods and getMethod take.
     */
    MethodSpec.Builder getSettings();

    @Deprecated
    <T> Field findFieldByType(Class owner, Class<T> type);

    @Deprecated
    <T> Field findDeclaredFieldByType(Class owner, Class<T> type);

    @Deprecated
    <T> Field findFieldOfObject(Object target, Class<T> type);

    String formatString(String first, String second);

    <T> T invokeMethod(Class owner, Object target, FieldQuery fieldQuery, T defaultValue) throws Exception;

    /**
     * Hands out a FieldQuery.Builder; FieldQuery is the argument type taken by findField,
     * findFields and invokeMethod.
     */
    FieldQuery.Builder getSessionState();

    JSONObject mergeJson(JSONObject json);

    String buildJsonString(JSONObject json, JSONArray array);

    void applyJson(JSONObject target, JSONObject source, boolean flag);

    JSONObject cloneJson(JSONObject json);

    void reportError(String first, String second, String third, Throwable error, JSONObject extra, boolean flag);

    void unregisterListener(Listener listener);

    void logError(String first, String second, String third, Throwable error);

    List<Method> findMethods(Class owner, MethodSpec methodSpec);

    List<String> splitStringsByArray(String value, JSONArray array);

    void copyJson(JSONObject target, JSONObject source);

    WebView createWebView(Activity activity, int id, String value);

    String buildValueString(Object target, JSONArray array);

    String getFieldName(Class owner, String name);

    Field getField(Class owner, String name);

    Field[] getFields(Object target, boolean flag);

    JSONObject getJsonData();

    JSONObject updateJson(JSONObject json, boolean flag);

    boolean isValidJson(JSONObject json);

    Handler getHandler();

    View.OnTouchListener getTouchListener(View view);

    boolean containsValue(String value, JSONArray array);

    String resolveString(Object target, String value);

    MediaPlayer getMediaPlayer(VideoView videoView);

    @Deprecated
    Activity getActivity();

    View.OnClickListener getClickListener(View view);

    List<String> getStrings(String first, String second);

    boolean isViewVisible(View view);

    List<Method> findObjectMethods(Object target, MethodSpec methodSpec);

    List<Field> findFields(Class owner, FieldQuery fieldQuery);

    void registerListener(Listener listener);

    String sanitizeString(String value);

    String buildMessage(String first, String second, StringCallback resolver);

    Method getMethod(Object target, MethodSpec methodSpec);

    String buildString(String value, JSONArray array);

    String joinString(String value, JSONArray array);

    int compareStrings(String first, String second);

    <T> Field findField(Class owner, FieldQuery fieldQuery);

    Method findMethod(Class owner, MethodSpec methodSpec);

    List<String> filterValues(Object target, List<String> values, int count);

    List<String> splitStrings(String first, String second);

    long getTimestamp();

    <E extends View> E findView(View root, Class<E> type, boolean flag);
}
