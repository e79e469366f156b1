/*
 * Preview payload for a case summary: a domain item key, an HTML display value and the remote
 * files attached to that HTML, all set independently by callers.
 */
package com.drasavo.crm.shared.core.process;

import java.io.Serializable;
import org.eclipse.scout.rt.shared.services.common.file.RemoteFile;
import com.drasavo.crm.shared.core.domain.IDomainKey;

public class CaseSummaryPreviewBean implements Serializable {
  private static final long serialVersionUID = 1L;
  private IDomainKey m_itemKey;

  public void setItemKey(IDomainKey itemKey) {
    m_itemKey = itemKey;
  }

  private String m_htmlDisplayValue;

  public void setHtmlDisplayValue(String htmlDisplayValue) {
    m_htmlDisplayValue = htmlDisplayValue;
  }

  /**
   * The array reference is stored as passed; it is null until set.
   */
  private RemoteFile[] m_htmlDisplayAttachments;

  public void setHtmlDisplayAttachments(RemoteFile[] htmlDisplayAttachments) {
    m_htmlDisplayAttachments = htmlDisplayAttachments;
  }
}
