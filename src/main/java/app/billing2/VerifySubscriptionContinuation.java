/*
 * Asks the backend to verify a subscription purchase, as a coroutine body. invoke copies the job
 * through create and starts it with Unit. invokeSuspend builds a JSON body from a fixed product id
 * and the stored purchase token, sends it as a POST through BillingRepository.openRequest and
 * returns what readResponse yields. Any failure is rethrown unwrapped via sneakyThrow.
 */
package app.billing2;

import app.billing.BillingRepository;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;

import kotlinx.coroutines.CoroutineScope;

import org.json.JSONObject;

public final class VerifySubscriptionContinuation extends SuspendLambda implements Function2<Object, Object, Object> {

   public final BillingRepository client;
   public final String purchaseToken;


   public VerifySubscriptionContinuation(BillingRepository client, String purchaseToken, Continuation completion) {
      super(2, completion);
      this.client = client;
      this.purchaseToken = purchaseToken;
   }

   @Override
   public final Continuation create(Object value, Continuation completion) {
      return new VerifySubscriptionContinuation(this.client, this.purchaseToken, completion);
   }

   @Override
   public final Object invoke(Object scope, Object completion) {
      return ((VerifySubscriptionContinuation)this.create((CoroutineScope)scope, (Continuation)completion))
         .invokeSuspend(Unit.INSTANCE);
   }

   @Override
   public final Object invokeSuspend(Object result) {
      try {
         ResultKt.throwOnFailure(result);
         // The body is {"productId": fixed id, "purchaseToken": token}. On Android, put with a
         // null value removes the key, so a null token leaves only productId. put declares the
         // checked JSONException, which the catch-all below lets escape.
         JSONObject body = (new JSONObject()).put("productId", "newyou_pro").put("purchaseToken", this.purchaseToken);
         BillingRepository repository = this.client;
         return BillingRepository.readResponse(repository, BillingRepository.openRequest(repository, "POST", "/api/v2/billing/google/subscriptions/verify", body));
      } catch (Throwable thrown) {
         throw sneakyThrow(thrown);
      }
   }

   // Rethrows checked exceptions without declaring them.
   @SuppressWarnings("unchecked")
   private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
      throw (T) thrown;
   }
}
