/*
 * Uploads a new generation request as a coroutine body. invoke copies the job through create and
 * starts it with Unit. invokeSuspend hands the image and mask URIs, plus the prompt, style, size
 * and quality, to GenerationApiClient.postGeneration and returns its result. A failed host lookup
 * is turned into an IOException carrying a readable message, and every error leaves unwrapped
 * through sneakyThrow.
 */
package app.billing2;

import android.content.Context;
import android.net.Uri;

import com.lythe.newyouai.website.R;

import java.io.IOException;
import java.net.UnknownHostException;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;

import kotlinx.coroutines.CoroutineScope;

public final class UploadGenerationJob extends SuspendLambda implements Function2<Object, Object, Object> {

   public final GenerationApiClient client;
   public final Uri imageUri;
   public final Uri maskUri;
   public final String prompt;
   public final String quality;
   public final String size;
   public final String style;


   /**
    * The parameters run prompt, style, size, quality, unlike the field declarations. create and
    * postGeneration use this same order, so swapping two of them would pass mixed-up strings
    * without any error.
    */
   public UploadGenerationJob(GenerationApiClient client, Uri imageUri, Uri maskUri, String prompt, String style, String size, String quality, Continuation completion) {
      super(2, completion);
      this.client = client;
      this.imageUri = imageUri;
      this.maskUri = maskUri;
      this.prompt = prompt;
      this.style = style;
      this.size = size;
      this.quality = quality;
   }

   @Override
   public final Continuation create(Object value, Continuation completion) {
      return new UploadGenerationJob(this.client, this.imageUri, this.maskUri, this.prompt, this.style, this.size, this.quality, completion);
   }

   @Override
   public final Object invoke(Object scope, Object completion) {
      return ((UploadGenerationJob)this.create((CoroutineScope)scope, (Continuation)completion))
         .invokeSuspend(Unit.INSTANCE);
   }

   @Override
   public final Object invokeSuspend(Object result) {
      try {
         ResultKt.throwOnFailure(result);
         try {
            // This is a static helper that takes the client first. An UnknownHostException thrown
            // anywhere while posting is caught just below.
            return GenerationApiClient.postGeneration(this.client, this.imageUri, this.maskUri, this.prompt, this.style, this.size, this.quality);
         } catch (UnknownHostException e) {
            // Keeps the lookup failure as the cause. The new exception is still an IOException, as
            // the original was.
            throw new IOException(((Context) this.client.context).getString(R.string.service_host_unavailable), e);
         }
      } catch (Throwable thrown) {
         // Rethrows checked and unchecked failures unchanged.
         throw sneakyThrow(thrown);
      }
   }

   // Rethrows checked exceptions without declaring them.
   @SuppressWarnings("unchecked")
   private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
      throw (T) thrown;
   }
}
