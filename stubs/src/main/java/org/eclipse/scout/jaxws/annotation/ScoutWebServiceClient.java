// Stand-in for the framework annotation org.eclipse.scout.jaxws.annotation.ScoutWebServiceClient (no registry serves it); only the members callers use.
package org.eclipse.scout.jaxws.annotation;

import java.lang.annotation.ElementType;
import java.lang.annotation.Inherited;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

import org.eclipse.scout.jaxws.security.consumer.IAuthenticationHandler;

/**
 * Configures a web service client: the handler adding its credentials.
 */
@Retention(RetentionPolicy.RUNTIME)
@Target(ElementType.TYPE)
@Inherited
public @interface ScoutWebServiceClient {

  Class<? extends IAuthenticationHandler> authenticationHandler() default IAuthenticationHandler.NONE.class;
}
