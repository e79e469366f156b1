/*
 * Stand-in for the framework's batch of lookup calls sent in one request, written from the project's callers.
 */
package org.eclipse.scout.rt.shared.services.lookup;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class BatchLookupCall implements Serializable {
  private static final long serialVersionUID = 1L;

  private final List<LookupCall> m_calls = new ArrayList<LookupCall>();

  public BatchLookupCall() {
  }

  public BatchLookupCall(LookupCall[] calls) {
    if (calls != null) {
      for (LookupCall c : calls) {
        addLookupCall(c);
      }
    }
  }

  public void addLookupCall(LookupCall call) {
    m_calls.add(call);
  }

  public LookupCall[] getCallBatch() {
    return m_calls.toArray(new LookupCall[m_calls.size()]);
  }
}
