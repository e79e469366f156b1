/*
 * Read view of the answer items of a knowledge entry, given as an array.
 */
package com.drasavo.crm.shared.core.process.knowledge;

public interface IKnowledgeQuestionAnswerItemsFacade {
  IKnowledgeQuestionAnswerItemFacade[] getItems();
}
