// Stand-in for the framework interface org.eclipse.scout.rt.cti.shared.provider.ICtiCall (no registry serves it); only the members callers use.
package org.eclipse.scout.rt.cti.shared.provider;

import java.io.Serializable;

/**
 * A phone call on a line as a telephony provider reports it.
 */
public interface ICtiCall extends Serializable {

  String getId();

  String getLineId();

  String getPhoneNo();

  boolean isInbound();

  boolean isPhaseFinished();

  boolean isPhaseMissed();
}
