/*
 * Dagger scope annotation kept at runtime, under which marked bindings keep one instance per
 * AppComponent.
 */
package pl.pellelin.foris_control_app.application.di;

import java.lang.annotation.Documented;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

import javax.inject.Scope;

@Documented
@Retention(RetentionPolicy.RUNTIME)
@Scope
public @interface ApplicationLifeTimeScope {
}
