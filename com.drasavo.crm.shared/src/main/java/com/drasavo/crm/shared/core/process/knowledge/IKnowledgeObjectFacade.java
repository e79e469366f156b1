/*
 * Read view of a knowledge entry that gives its question and its process and question-answer item
 * collections.
 */
package com.drasavo.crm.shared.core.process.knowledge;

public interface IKnowledgeObjectFacade {
  IKnowledgeProcessItemsFacade getProcessItems();

  IKnowledgeQuestionAnswerItemsFacade getQuestionAnswerItems();

  String getQuestion();
}
