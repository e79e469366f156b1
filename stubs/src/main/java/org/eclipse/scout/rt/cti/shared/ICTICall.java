// Stand-in for the framework interface org.eclipse.scout.rt.cti.shared.ICTICall (no registry serves it); only the members callers use.
package org.eclipse.scout.rt.cti.shared;

import java.io.Serializable;

/**
 * A call as the older telephony notifications carry it.
 */
public interface ICTICall extends Serializable {
}
