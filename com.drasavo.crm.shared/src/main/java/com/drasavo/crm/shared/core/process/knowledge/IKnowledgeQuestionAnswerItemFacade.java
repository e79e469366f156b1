/*
 * Read view of one answer, offered as two RemoteFile documents and as plain text.
 */
package com.drasavo.crm.shared.core.process.knowledge;

import org.eclipse.scout.rt.shared.services.common.file.RemoteFile;

public interface IKnowledgeQuestionAnswerItemFacade {
  RemoteFile getAnswerWordDocument();

  RemoteFile getAnswerHtmlDocument();

  String getAnswerPlainText();
}
