/*
 * Holds one document descriptor, a default language uid and a read-only map from language uid to
 * mail merge data, and answers lookups per language against that map. The constructor wraps the
 * given map in an unmodifiable view, so callers cannot change it through these getters, but later
 * changes to the map passed in still show through.
 */
package com.drasavo.crm.server.core.marketing.mailmerge;

import com.drasavo.crm.shared.core.configuration.code.Uid;
import com.drasavo.crm.shared.core.report.common.DocumentDescriptor;

import java.util.Collection;
import java.util.Collections;
import java.util.Map;

public class ActionDocumentTemplates {

  private final DocumentDescriptor m_documentDescriptor;
  private final Uid m_defaultLanguageUid;
  private final Map<Uid, MailMergeData> m_languageMailMergeDataMap;

  public ActionDocumentTemplates(DocumentDescriptor documentDescriptor, Uid defaultLanguageUid, Map<Uid, MailMergeData> languageMailMergeDataMap) {
    m_documentDescriptor = documentDescriptor;
    m_defaultLanguageUid = defaultLanguageUid;
    m_languageMailMergeDataMap = Collections.unmodifiableMap(languageMailMergeDataMap);
  }

  public DocumentDescriptor getDocumentDescriptor() {
    return m_documentDescriptor;
  }

  public Uid getDefaultLanguageUid() {
    return m_defaultLanguageUid;
  }

  public Map<Uid, MailMergeData> getLanguageMailMergeDataMap() {
    return m_languageMailMergeDataMap;
  }

  public boolean containsTemplate(Uid languageUid) {
    return m_languageMailMergeDataMap.containsKey(languageUid);
  }

  public MailMergeData getMailMergeData(Uid languageUid) {
    // Returns null when the language has no template; the default language uid is not used as a
    // fallback here, so callers check containsTemplate first or handle null.
    return m_languageMailMergeDataMap.get(languageUid);
  }

  public Collection<MailMergeData> getMailMergeDatas() {
    return m_languageMailMergeDataMap.values();
  }
}
