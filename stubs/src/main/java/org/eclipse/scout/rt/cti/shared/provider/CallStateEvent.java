// Stand-in for the framework class org.eclipse.scout.rt.cti.shared.provider.CallStateEvent (no registry serves it); only the members callers use.
package org.eclipse.scout.rt.cti.shared.provider;

import java.io.Serializable;

/**
 * The state of a call at a point in time (milliseconds since the epoch).
 */
public class CallStateEvent implements Serializable {
  private static final long serialVersionUID = 1L;
  private final ICtiCall m_call;
  private final long m_when;

  public CallStateEvent(ICtiCall call, long when) {
    m_call = call;
    m_when = when;
  }

  public ICtiCall getCall() {
    return m_call;
  }

  public long getWhen() {
    return m_when;
  }
}
