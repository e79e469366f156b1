/*
 * A serializable holder of a document's raw bytes together with its partition and language. The
 * byte array is stored and returned as given, not copied, so callers share it.
 */
package com.drasavo.crm.shared.core.report;

import java.io.Serializable;
import com.drasavo.crm.shared.core.configuration.code.Uid;

public class DocumentBean implements Serializable {
  private static final long serialVersionUID = 1L;
  private byte[] m_content;
  private Uid m_partitionUid;
  private Uid m_languageUid;

  public byte[] getContent() {
    return m_content;
  }

  public Uid getPartitionUid() {
    return m_partitionUid;
  }

  public void setPartitionUid(Uid partitionUid) {
    m_partitionUid = partitionUid;
  }

  public Uid getLanguageUid() {
    return m_languageUid;
  }

  public void setLanguageUid(Uid languageUid) {
    m_languageUid = languageUid;
  }

  public void setContent(byte[] content) {
    m_content = content;
  }
}
