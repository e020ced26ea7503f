/*
 * Performs member injection on an already built UseCases by handing it a Lazy that wraps the
 * UseCaseEvents provider, through registerAppCallbacksListener. UseCases_Factory calls the same
 * static helper right after construction.
 */
package pl.pellelin.foris_control_app.application;

import dagger.Lazy;
import dagger.MembersInjector;
import dagger.internal.DoubleCheck;

import javax.inject.Provider;

public final class UseCases_MembersInjector implements MembersInjector<UseCases> {
  private final Provider<UseCaseEvents> callbacksListenerProvider;

  public UseCases_MembersInjector(Provider<UseCaseEvents> callbacksListenerProvider) {
    this.callbacksListenerProvider = callbacksListenerProvider;
  }

  public static MembersInjector<UseCases> create(
      Provider<UseCaseEvents> callbacksListenerProvider) {
    return new UseCases_MembersInjector(callbacksListenerProvider);
  }

  @Override
  public void injectMembers(UseCases instance) {
    injectRegisterAppCallbacksListener(instance, DoubleCheck.lazy(callbacksListenerProvider));
  }

  /**
   * Each injectMembers call makes a new Lazy, so two injections of the same object would each
   * resolve and cache their own listener.
   */
  public static void injectRegisterAppCallbacksListener(
      UseCases instance, Lazy<UseCaseEvents> callbacksListener) {
    instance.registerAppCallbacksListener(callbacksListener);
  }
}
