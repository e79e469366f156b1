/*
 * Concrete server session that adds nothing to AbstractCoreServerSession.
 */
package com.drasavo.crm.server.core;

public class DefaultCoreServerSession extends AbstractCoreServerSession {

}
