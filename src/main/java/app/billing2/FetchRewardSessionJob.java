/*
 * Fetches one reward session by its ID over HTTP, as a coroutine body. invoke copies the job
 * through create and starts it with Unit. invokeSuspend opens a connection on the client for the
 * encoded session path, sends a GET, parses the reply with parseResponse and disconnects
 * afterwards. A failed host lookup is replaced by an IOException with a localized message, and
 * every error leaves unwrapped through sneakyThrow.
 */
package app.billing2;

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

public final class FetchRewardSessionJob extends SuspendLambda implements Function2<Object, Object, Object> {

   public final RewardApiClient client;
   public final String sessionId;


   public FetchRewardSessionJob(String sessionId, RewardApiClient client, Continuation completion) {
      super(2, completion);
      this.sessionId = sessionId;
      this.client = client;
   }

   @Override
   public final Continuation create(Object value, Continuation completion) {
      return new FetchRewardSessionJob(this.sessionId, this.client, completion);
   }

   @Override
   public final Object invoke(Object scope, Object completion) {
      return ((FetchRewardSessionJob)this.create((CoroutineScope)scope, (Continuation)completion))
         .invokeSuspend(Unit.INSTANCE);
   }

   @Override
   public final Object invokeSuspend(Object result) {
      try {
         RewardApiClient api = this.client;
         ResultKt.throwOnFailure(result);
         try {
            // URLEncoder uses form encoding, so a session ID such as "s 1/x" is sent as "s+1%2Fx".
            HttpURLConnection conn = api.openConnection(
                  "/api/v2/reward-sessions/" + URLEncoder.encode(this.sessionId, Charsets.UTF_8.name()));
            conn.setRequestMethod("GET");
            try {
               return api.parseResponse(conn);
            } finally {
               // Runs whether parseResponse returns or throws.
               conn.disconnect();
            }
         } catch (UnknownHostException e) {
            // Keeps the lookup failure as the cause, and the message comes from the client's
            // context.
            throw new IOException(api.getContext().getString(R.string.service_host_unavailable), e);
         }
      } catch (Throwable thrown) {
         // Lets the checked IOException escape a method that declares none.
         throw sneakyThrow(thrown);
      }
   }

   // Rethrows checked exceptions without declaring them.
   @SuppressWarnings("unchecked")
   private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
      throw (T) thrown;
   }
}
