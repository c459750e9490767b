package za.co.immedia.alchemy.di.annotations;

import javax.inject.Qualifier;

/**
 * <p>
 * Annotation to be used to identify the context of an {@link android.app.Activity}
 * in a dependency injection module.
 */
@Qualifier
public @interface ActivityContext {
}
