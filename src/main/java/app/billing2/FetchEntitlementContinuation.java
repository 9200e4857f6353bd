/*
 * Fetches the billing entitlement as a coroutine body. invoke copies the job through create and
 * starts it with Unit as the first result. invokeSuspend then issues a single GET through
 * BillingRepository's static helpers and returns whatever readResponse yields.
 */
package app.billing2;

import app.billing.BillingRepository;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;

import kotlinx.coroutines.CoroutineScope;

public final class FetchEntitlementContinuation extends SuspendLambda implements Function2<Object, Object, Object> {

   public final BillingRepository client;


   public FetchEntitlementContinuation(BillingRepository client, Continuation completion) {
      super(2, completion);
      this.client = client;
   }

   @Override
   public final Continuation create(Object value, Continuation completion) {
      return new FetchEntitlementContinuation(this.client, completion);
   }

   @Override
   public final Object invoke(Object scope, Object completion) {
      return ((FetchEntitlementContinuation)this.create((CoroutineScope)scope, (Continuation)completion))
         .invokeSuspend(Unit.INSTANCE);
   }

   @Override
   public final Object invokeSuspend(Object result) {
      ResultKt.throwOnFailure(result);
      BillingRepository repository = this.client;
      // The GET carries no body, hence the null. readResponse works on the request that
      // openRequest returns, so the open must come first.
      return BillingRepository.readResponse(repository, BillingRepository.openRequest(repository, "GET", "/api/v2/billing/entitlement", null));
   }
}
