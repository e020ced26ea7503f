/*
 * Dagger provider for DeviceId that reads a Context from the injected provider and builds a fresh
 * DeviceId on each get() call.
 */
package pl.pellelin.foris_control_app.infrastructure.device.identifiers;

import android.content.Context;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class DeviceId_Factory implements Factory<DeviceId> {
  private final Provider<Context> contextProvider;

  public DeviceId_Factory(Provider<Context> contextProvider) {
    this.contextProvider = contextProvider;
  }

  @Override
  public DeviceId get() {
    return newInstance(contextProvider.get());
  }

  public static DeviceId_Factory create(Provider<Context> contextProvider) {
    return new DeviceId_Factory(contextProvider);
  }

  /**
   * Static construction path for callers already holding a Context.
   */
  public static DeviceId newInstance(Context context) {
    return new DeviceId(context);
  }
}
