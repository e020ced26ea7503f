/*
 * Adapts CommandsModule.provideBus to a Provider: get() delegates to the static provideBus, which
 * calls the module method and rejects a null result. No caching happens here, so each get()
 * creates a new Bus unless the caller wraps this factory.
 */
package pl.pellelin.foris_control_app.application.di.commands;

import com.squareup.otto.Bus;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava"
})
public final class CommandsModule_ProvideBusFactory implements Factory<Bus> {
  private final CommandsModule module;

  public CommandsModule_ProvideBusFactory(CommandsModule module) {
    this.module = module;
  }

  @Override
  public Bus get() {
    return provideBus(module);
  }

  public static CommandsModule_ProvideBusFactory create(CommandsModule module) {
    return new CommandsModule_ProvideBusFactory(module);
  }

  public static Bus provideBus(CommandsModule instance) {
    // Throws NullPointerException when the module method returns null instead of passing null on.
    return Preconditions.checkNotNullFromProvides(instance.provideBus());
  }
}
