/*
 * Stand-in for the framework's session contract (client or server), written from the project's callers.
 */
package org.eclipse.scout.rt.shared;

public interface ISession {
}
