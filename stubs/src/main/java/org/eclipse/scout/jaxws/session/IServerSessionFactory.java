// Stand-in for the framework interface org.eclipse.scout.jaxws.session.IServerSessionFactory (no registry serves it); only the members callers use.
package org.eclipse.scout.jaxws.session;

import org.eclipse.scout.rt.server.IServerSession;

/**
 * Makes the server session a web service call runs in.
 */
public interface IServerSessionFactory {

  IServerSession create();
}
