package com.drasavo.crm.shared.core.process.knowledge;

public interface IKnowledgeObjectFacade {
  Object getProcessItems();

  IKnowledgeQuestionAnswerItemsFacade getQuestionAnswerItems();

  Object getQuestion();
}
