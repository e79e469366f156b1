package com.drasavo.crm.server.core.clustersync;

import java.io.Serializable;

/**
 * This interface represents a notification - a distinct command - to be send to another node of the cluster.
 */
public interface IClusterNotification extends Serializable {

}
