/*
 * Fetches one generation record by its ID over HTTP, as a coroutine body. invoke copies the job
 * through create and starts it with Unit. invokeSuspend opens a connection on the client for the
 * encoded ID path, issues a GET, parses the reply with the client and disconnects after parsing.
 * Errors leave unwrapped through sneakyThrow, except a failed host lookup, which first becomes an
 * IOException with a readable message.
 */
package app.billing2;

import android.content.Context;

import com.lythe.newyouai.website.R;

import java.io.IOException;
import java.net.HttpURLConnection;
import java.net.URLEncoder;
import java.net.UnknownHostException;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlin.text.Charsets;

import kotlinx.coroutines.CoroutineScope;

public final class FetchGenerationJob extends SuspendLambda implements Function2<Object, Object, Object> {

   public final GenerationApiClient client;
   public final String generationId;


   public FetchGenerationJob(String generationId, GenerationApiClient client, Continuation completion) {
      super(2, completion);
      this.generationId = generationId;
      this.client = client;
   }

   @Override
   public final Continuation create(Object value, Continuation completion) {
      return new FetchGenerationJob(this.generationId, this.client, completion);
   }

   @Override
   public final Object invoke(Object scope, Object completion) {
      return ((FetchGenerationJob)this.create((CoroutineScope)scope, (Continuation)completion))
         .invokeSuspend(Unit.INSTANCE);
   }

   @Override
   public final Object invokeSuspend(Object result) {
      try {
         GenerationApiClient api = this.client;
         ResultKt.throwOnFailure(result);
         try {
            // The ID is form-encoded as UTF-8 so that it stays one path segment; for example "a
            // b/c" becomes "a+b%2Fc".
            HttpURLConnection connection = api.openConnection("/api/v2/generations/" + URLEncoder.encode(this.generationId, Charsets.UTF_8.name()));
            connection.setRequestMethod("GET");
            try {
               return api.parseGeneration(connection);
            } finally {
               // Covers only the parse step and runs whether parseGeneration returns or throws.
               connection.disconnect();
            }
         } catch (UnknownHostException e) {
            // The original exception is kept as the cause. UnknownHostException already extends
            // IOException, so handlers that catch IOException see this one too.
            throw new IOException(((Context) api.context).getString(R.string.service_host_unavailable), e);
         }
      } catch (Throwable thrown) {
         // Catches everything, including the checked IOException above, and rethrows it unchanged.
         throw sneakyThrow(thrown);
      }
   }

   // Rethrows checked exceptions without declaring them.
   @SuppressWarnings("unchecked")
   private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
      throw (T) thrown;
   }
}
