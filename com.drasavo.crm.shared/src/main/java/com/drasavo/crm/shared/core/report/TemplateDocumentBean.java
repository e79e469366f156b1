/*
 * Collects a template's files per language in three insertion-ordered maps keyed by language uid.
 * putDocuments fills the document and html maps together, while putSubject fills the subject map
 * alone. Only languages given through putDocuments therefore appear in getLanguageUids or count
 * for hasDocuments.
 */
package com.drasavo.crm.shared.core.report;

import com.drasavo.crm.shared.core.configuration.code.Uid;

import java.io.Serializable;
import java.util.LinkedHashMap;
import java.util.Map;

import org.eclipse.scout.rt.shared.services.common.file.RemoteFile;

/**
 * The documents of a template by language: the document, its html version and the subject.
 */
public class TemplateDocumentBean implements Serializable {
  private static final long serialVersionUID = 1L;

  private final Map<Uid, RemoteFile> m_documents = new LinkedHashMap<Uid, RemoteFile>();
  private final Map<Uid, RemoteFile> m_htmlDocuments = new LinkedHashMap<Uid, RemoteFile>();
  private final Map<Uid, String> m_subjects = new LinkedHashMap<Uid, String>();

  public void putDocuments(Uid languageUid, RemoteFile document, RemoteFile htmlDocument) {
    m_documents.put(languageUid, document);
    // A null html document is stored as well, so getHtmlDocument returns null both for such a
    // language and for an unknown one.
    m_htmlDocuments.put(languageUid, htmlDocument);
  }

  public void putSubject(Uid languageUid, String subject) {
    m_subjects.put(languageUid, subject);
  }

  public boolean hasDocuments() {
    return !m_documents.isEmpty();
  }

  /**
   * @return the languages documents are stored for, in the order they were put
   */
  public Uid[] getLanguageUids() {
    // Putting a language again replaces its files but keeps its first position in this order.
    return m_documents.keySet().toArray(new Uid[m_documents.size()]);
  }

  public RemoteFile getDocument(Uid languageUid) {
    return m_documents.get(languageUid);
  }

  public RemoteFile getHtmlDocument(Uid languageUid) {
    return m_htmlDocuments.get(languageUid);
  }

  public String getSubject(Uid languageUid) {
    return m_subjects.get(languageUid);
  }
}
