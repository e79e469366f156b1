/*
 * Stand-in for the framework's client notification contract (a message the server queues for clients), written from
 * the project's callers.
 */
package org.eclipse.scout.rt.shared.services.common.clientnotification;

import java.io.Serializable;

public interface IClientNotification extends Serializable {
}
