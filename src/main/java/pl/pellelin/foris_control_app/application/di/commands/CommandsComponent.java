/*
 * Deprecated component contract that exposes the command event bus and the command handlers.
 */
package pl.pellelin.foris_control_app.application.di.commands;

import com.squareup.otto.Bus;

import pl.pellelin.foris_control_app.application.commands.Handlers;

@Deprecated
public interface CommandsComponent {

  Bus commandBus();

  Handlers commandHandlers();

}
