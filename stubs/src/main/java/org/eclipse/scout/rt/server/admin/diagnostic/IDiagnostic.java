// Stand-in for the framework interface org.eclipse.scout.rt.server.admin.diagnostic.IDiagnostic (no registry serves it); only the members callers use.
package org.eclipse.scout.rt.server.admin.diagnostic;

import java.util.List;

/**
 * A provider of rows (name, message, status) for the server's diagnostic status, optionally with actions.
 */
public interface IDiagnostic {

  void addDiagnosticItemToList(List<List<String>> result);

  String[] getPossibleActions();

  void call(String action, Object[] value);

  void addSubmitButtonsHTML(List<List<String>> result);
}
