/*
 * Serializable parameter for the missing code table page with two independent properties, an
 * ImportMetaKey and a system Uid, each null until set and returned unchanged.
 */
package com.drasavo.crm.shared.core.csvimport;

import com.drasavo.crm.shared.core.configuration.code.Uid;
import java.io.Serializable;

public class MissingCodeTablePageParam implements Serializable {
  private static final long serialVersionUID = 1L;

  private ImportMetaKey m_importKey;
  private Uid m_systemUid;

  public ImportMetaKey getImportKey() {
    return m_importKey;
  }

  public void setImportKey(ImportMetaKey importKey) {
    m_importKey = importKey;
  }

  public Uid getSystemUid() {
    return m_systemUid;
  }

  public void setSystemUid(Uid systemUid) {
    m_systemUid = systemUid;
  }
}
