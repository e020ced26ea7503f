/*
 * Deprecated scope annotation whose bindings receive one instance per component with this scope.
 * Runtime retention keeps it visible through reflection.
 */
package pl.pellelin.foris_control_app.application.di.commands;

import java.lang.annotation.Documented;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

import javax.inject.Scope;

@Documented
@Retention(RetentionPolicy.RUNTIME)
@Scope
@Deprecated
public @interface CommandsScope {
}
