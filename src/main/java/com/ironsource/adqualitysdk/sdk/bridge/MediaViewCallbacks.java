/*
 * Declares hooks that attach wrapped listener handlers to MediaPlayer instances and views, fetch
 * an activity's view, adapt a raw result into a FieldValue through a RequestPipeline, and resolve
 * a template pair into a String through a StringCallback. Implementations decide how each handler
 * is wired; the interface fixes only which wrapper handler type each hook accepts.
 */
package com.ironsource.adqualitysdk.sdk.bridge;

import android.app.Activity;
import android.media.MediaPlayer;
import android.view.View;

public interface MediaViewCallbacks {
    void setPlayerCallback(MediaPlayer seekCompleteListener, SeekCompleteWrapper.SeekCallback listener);

    void setViewCallback(View view, ClickListenerWrapper.ClickHandler listener);

    View getActivityView(Activity activity);

    void unbindPlayerListener(MediaPlayer mediaPlayer, PreparedListenerWrapper.PreparedHandler onPreparedListener);

    <T> FieldValue<T> adaptResult(Object result, RequestPipeline requestPipeline);

    void bindPlayerListener(MediaPlayer mediaPlayer, InfoListenerWrapper.InfoHandler onInfoListener);

    void setPlayerErrorCallback(MediaPlayer errorListener, CompletionListenerWrapper.CompletionHandler listener);

    String resolveTemplate(Adapters.Pair2 templateString, StringCallback commandName);

    void attachViewListener(View view, TouchListenerWrapper.TouchHandler listener);
}
