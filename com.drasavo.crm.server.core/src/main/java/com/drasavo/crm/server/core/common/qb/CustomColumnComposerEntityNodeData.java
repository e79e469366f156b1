package com.drasavo.crm.server.core.common.qb;

import org.eclipse.scout.rt.shared.data.form.AbstractFormData;
import org.eclipse.scout.rt.shared.data.form.fields.composer.ComposerEntityNodeData;

/**
 * Custom column search node with a reference to a search form data which is used by a custom column field
 */
public class CustomColumnComposerEntityNodeData extends ComposerEntityNodeData {
  private static final long serialVersionUID = 1L;

  /**
   * Search form data used by the custom column field this node belongs to.
   */
  private AbstractFormData m_searchFormData;
  // forces the creation of a new entity part
  private boolean m_forceCreateNewEntityPart;

  public AbstractFormData getSearchFormData() {
    return m_searchFormData;
  }

  public void setSearchFormData(AbstractFormData searchFormData) {
    m_searchFormData = searchFormData;
  }

  public boolean isForceCreateNewEntityPart() {
    return m_forceCreateNewEntityPart;
  }

  public void setForceCreateNewEntityPart(boolean forceCreateNewEntityPart) {
    m_forceCreateNewEntityPart = forceCreateNewEntityPart;
  }

}
