/*
 * Supplies the Otto command bus, scoped by CommandsScope. ThreadEnforcer.ANY lets handlers
 * register and events post from any thread.
 */
package pl.pellelin.foris_control_app.application.di.commands;

import com.squareup.otto.Bus;
import com.squareup.otto.ThreadEnforcer;

import dagger.Provides;

@dagger.Module
public class CommandsModule {

  @Provides
  @CommandsScope
  Bus provideBus(){
    return new Bus(ThreadEnforcer.ANY);
  }
}
