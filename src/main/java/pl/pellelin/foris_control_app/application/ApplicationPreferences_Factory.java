/*
 * Dagger factory that builds a new ApplicationPreferences on every get() and needs no
 * dependencies; create() returns one shared, lazily initialised factory held by InstanceHolder.
 */
package pl.pellelin.foris_control_app.application;

import dagger.internal.Factory;

public final class ApplicationPreferences_Factory implements Factory<ApplicationPreferences> {
  @Override
  public ApplicationPreferences get() {
    return newInstance();
  }

  public static ApplicationPreferences_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static ApplicationPreferences newInstance() {
    return new ApplicationPreferences();
  }

  private static final class InstanceHolder {
    private static final ApplicationPreferences_Factory INSTANCE = new ApplicationPreferences_Factory();
  }
}
