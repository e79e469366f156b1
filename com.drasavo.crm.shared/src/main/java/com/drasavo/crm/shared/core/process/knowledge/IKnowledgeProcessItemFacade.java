/*
 * Read view of one process link of a knowledge entry, which exposes its primary process id.
 */
package com.drasavo.crm.shared.core.process.knowledge;

public interface IKnowledgeProcessItemFacade {
  String getPrimaryProcessId();
}
