// Stand-in for the framework class org.eclipse.scout.rt.server.admin.diagnostic.DiagnosticFactory (no registry serves it); only the members callers use.
package org.eclipse.scout.rt.server.admin.diagnostic;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Registry of the diagnostic status providers and of the actions they handle.
 */
public final class DiagnosticFactory {
  private static final List<IDiagnostic> s_providers = new ArrayList<IDiagnostic>();
  private static final Map<String, IDiagnostic> s_actions = new HashMap<String, IDiagnostic>();

  private DiagnosticFactory() {
  }

  public static synchronized void addDiagnosticStatusProvider(IDiagnostic provider) {
    if (!s_providers.contains(provider)) {
      s_providers.add(provider);
    }
  }

  public static synchronized void removeDiagnosticStatusProvider(IDiagnostic provider) {
    s_providers.remove(provider);
    s_actions.values().removeAll(Arrays.asList(provider));
  }

  public static synchronized void addActionToDiagnosticStatusProvider(String action, IDiagnostic provider) {
    s_actions.put(action, provider);
  }

  /**
   * Adds one row: name, message, status.
   */
  public static void addDiagnosticItemToList(List<List<String>> result, String name, String message, String status) {
    result.add(new ArrayList<String>(Arrays.asList(name, message, status)));
  }
}
