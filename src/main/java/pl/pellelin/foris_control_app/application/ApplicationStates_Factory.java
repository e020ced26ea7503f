/*
 * Dagger factory for ApplicationStates: get() builds a new instance on each call with no
 * dependencies, while create() returns the single factory kept in InstanceHolder.
 */
package pl.pellelin.foris_control_app.application;

import dagger.internal.Factory;

public final class ApplicationStates_Factory implements Factory<ApplicationStates> {
  @Override
  public ApplicationStates get() {
    return newInstance();
  }

  public static ApplicationStates_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static ApplicationStates newInstance() {
    return new ApplicationStates();
  }

  private static final class InstanceHolder {
    private static final ApplicationStates_Factory INSTANCE = new ApplicationStates_Factory();
  }
}
