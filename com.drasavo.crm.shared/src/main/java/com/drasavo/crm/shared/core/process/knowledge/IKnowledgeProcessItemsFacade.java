/*
 * Read view of the process links of a knowledge entry, given as an array.
 */
package com.drasavo.crm.shared.core.process.knowledge;

public interface IKnowledgeProcessItemsFacade {
  IKnowledgeProcessItemFacade[] getItems();
}
