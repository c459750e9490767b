/*
 * Marks a scope, kept at runtime, under which scoped bindings share one instance per component.
 */
package za.co.immedia.alchemy.di.annotations;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

import javax.inject.Scope;

@Scope
@Retention(RetentionPolicy.RUNTIME)
public @interface ActivityScope {
}
