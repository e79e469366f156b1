package com.drasavo.crm.shared.core.itemsummary.table;

import com.drasavo.crm.shared.core.common.CustomColumnDescriptor;
import com.drasavo.crm.shared.core.itemsummary.AbstractItemSummaryFieldDescriptor;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.eclipse.scout.rt.shared.data.form.AbstractFormData;
import org.eclipse.scout.rt.shared.data.model.EntityPath;

/**
 * Item summary field showing a table of related items, one column per attribute.
 */
public class ItemSummaryTableFieldDescriptor extends AbstractItemSummaryFieldDescriptor {
  private static final long serialVersionUID = 1L;

  /**
   * One entry per column, each naming its attribute by external id.
   */
  private final List<ItemSummaryTableColumnDescriptor> m_columnDescriptors = new ArrayList<ItemSummaryTableColumnDescriptor>();
  /**
   * One search form data per entity path; a second put for the same path replaces the first.
   */
  private final Map<EntityPath, AbstractFormData> m_searchFormDataMap = new HashMap<EntityPath, AbstractFormData>();
  private CustomColumnDescriptor m_customColumn;

  @Override
  public String getFieldTypeLabel() {
    return "Table";
  }

  public List<ItemSummaryTableColumnDescriptor> getColumnDescriptors() {
    return m_columnDescriptors;
  }

  /**
   * @return the search form data restricting the related items, as the custom column takes it
   */
  public Map<EntityPath, AbstractFormData> getSearchFormDataMap() {
    return m_searchFormDataMap;
  }

  public CustomColumnDescriptor getCustomColumn() {
    return m_customColumn;
  }

  public void setCustomColumn(CustomColumnDescriptor customColumn) {
    m_customColumn = customColumn;
  }

  /**
   * A column of the table: the attribute it shows.
   */
  public static class ItemSummaryTableColumnDescriptor implements Serializable {
    private static final long serialVersionUID = 1L;

    private String m_attributeExternalId;

    public String getAttributeExternalId() {
      return m_attributeExternalId;
    }

    public void setAttributeExternalId(String attributeExternalId) {
      m_attributeExternalId = attributeExternalId;
    }
  }
}
