package app.billing2;

import android.net.Uri;

import kotlin.coroutines.Continuation;

/**
 * Each method takes its continuation last and may finish asynchronously.
 */
public interface GenerationApi {

   Object createGeneration(Uri imageUri, Uri maskUri, String prompt, String style, String size, String quality, Continuation completion);

   Object fetchReward(String sessionId, Continuation completion);
}
