/*
 * Serializable holder pairing a table entity's external id with search form data keyed by entity
 * path, filled by callers through its accessors.
 */
package com.drasavo.crm.shared.core.report.common;

import org.eclipse.scout.rt.shared.data.model.EntityPath;
import java.util.HashMap;
import java.util.Map;
import org.eclipse.scout.rt.shared.data.form.AbstractFormData;
import java.io.Serializable;

public class DocumentTableDescriptor implements Serializable {
  private static final long serialVersionUID = 1L;
  private String m_tableEntityExternalId;
  /**
   * Created here and never replaced, since there is no setter, so it is never null.
   */
  private Map<EntityPath,AbstractFormData> m_searchFormDataMap = new HashMap<EntityPath,AbstractFormData>();

  public String getTableEntityExternalId() {
    return m_tableEntityExternalId;
  }

  public void setTableEntityExternalId(String tableEntityExternalId) {
    m_tableEntityExternalId = tableEntityExternalId;
  }

  /**
   * Returns the field itself, so callers add entries directly.
   */
  public Map<EntityPath,AbstractFormData> getSearchFormDataMap() {
    return m_searchFormDataMap;
  }
}
