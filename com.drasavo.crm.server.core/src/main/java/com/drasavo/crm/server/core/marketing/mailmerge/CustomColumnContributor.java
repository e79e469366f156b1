/*
 * Builds a custom column descriptor list and a parallel attribute list, one entry per column, from
 * external ids or entity paths. The contribute method appends those columns to a query builder and
 * records where they start in the result row, so getRawValue and getDisplayValue can find each
 * column in a data view row by its index. A null attribute marks the document language column,
 * whose value comes from the view's language uid, not from the row. Columns must be added before
 * contribute, and the value getters only work correctly after it, since the offset is set there.
 */
package com.drasavo.crm.server.core.marketing.mailmerge;

import com.drasavo.crm.server.core.common.qb.CustomColumnHandler;
import com.drasavo.crm.server.core.common.qb.IQueryBuilder;
import com.drasavo.crm.server.core.marketing.action.ExecuteActionBaseService;
import com.drasavo.crm.shared.core.common.CoreDataModel;
import com.drasavo.crm.shared.core.common.CoreUtility;
import com.drasavo.crm.shared.core.common.CustomColumnDescriptor;
import com.drasavo.crm.shared.core.common.CustomColumnUnit;
import com.drasavo.crm.shared.core.configuration.datamodel.IPartitionedDataModelService;

import java.util.ArrayList;
import java.util.List;

import org.eclipse.scout.commons.StringUtility;
import org.eclipse.scout.commons.exception.ProcessingException;
import org.eclipse.scout.ql.IContribution;
import org.eclipse.scout.rt.shared.TEXTS;
import org.eclipse.scout.rt.shared.data.model.AttributePath;
import org.eclipse.scout.rt.shared.data.model.DataModelUtility;
import org.eclipse.scout.rt.shared.data.model.EntityPath;
import org.eclipse.scout.rt.shared.data.model.IDataModel;
import org.eclipse.scout.rt.shared.data.model.IDataModelAttribute;
import org.eclipse.scout.rt.shared.data.model.IDataModelEntity;
import org.eclipse.scout.service.SERVICES;

public class CustomColumnContributor {

  private final IDataModel m_dataModel;
  private final List<CustomColumnDescriptor> m_columnDescriptors;
  private final List<IDataModelAttribute> m_dataModelAttributes;
  /**
   * Stays 0 until contribute runs with at least one column.
   */
  private int m_dataViewIndexOffset;

  public CustomColumnContributor() {
    // The core data model is fetched once here and used to resolve every external id and attribute
    // path later.
    m_dataModel = SERVICES.getService(IPartitionedDataModelService.class).getItem(CoreDataModel.class);
    m_columnDescriptors = new ArrayList<CustomColumnDescriptor>();
    m_dataModelAttributes = new ArrayList<IDataModelAttribute>();
  }

  public IDataModel getDataModel() {
    return m_dataModel;
  }

  public List<CustomColumnDescriptor> getColumnDescriptors() {
    return m_columnDescriptors;
  }

  public List<IDataModelAttribute> getDataModelAttributes() {
    return m_dataModelAttributes;
  }

  public int getDataViewIndexOffset() {
    return m_dataViewIndexOffset;
  }

  public void addColumns(String[] attributeExternalIds) {

    // external id of the document language attribute
    String documentLanguageId = Long.toString(71099L);

    for (String attributeExternalId : attributeExternalIds) {

      // The language column gets a named descriptor with no column unit, unlike every other id.
      if (documentLanguageId.equals(attributeExternalId)) {
        addDocumentLanguageDescriptor();
      }
      else {
        CustomColumnDescriptor colDesc = new CustomColumnDescriptor();
        colDesc.setMultipleValues(false);
        CustomColumnUnit colUnit = new CustomColumnUnit();
        colUnit.setAttributeExternalId(attributeExternalId);
        colDesc.getColumns().add(colUnit);
        // external id
        getDataModelAttributes().add(DataModelUtility.externalIdToAttributePath(getDataModel(), attributeExternalId).getAttribute());
        getColumnDescriptors().add(colDesc);
      }
    }
  }

  public void addDocumentLanguageDescriptor() {
    CustomColumnDescriptor colDesc = new CustomColumnDescriptor();
    colDesc.setName(TEXTS.get("DocumentLanguage"));
    colDesc.setMultipleValues(false);
    // no attribute; the language is taken from the data view
    getDataModelAttributes().add(null);
    getColumnDescriptors().add(colDesc);
  }

  public void addAttribute(EntityPath entityPath, IDataModelEntity entity, Class<? extends IDataModelAttribute> attributeClass) {
    addAttribute(entityPath, entity, attributeClass, null);
  }

  /**
   * Null path or entity adds nothing; if getAttribute yields null, the next overload also adds
   * nothing.
   */
  public void addAttribute(EntityPath entityPath, IDataModelEntity entity, Class<? extends IDataModelAttribute> attributeClass, String customColumnName) {
    if (entityPath == null || entity == null) {
      return;
    }

    IDataModelAttribute attribute = entity.getAttribute(attributeClass);

    addAttribute(entityPath, attribute, customColumnName);
  }

  public void addAttribute(EntityPath entityPath, IDataModelAttribute attribute, String customColumnName) {
    if (entityPath == null || attribute == null) {
      return;
    }

    CustomColumnDescriptor colDesc = new CustomColumnDescriptor();
    // An explicit name wins over the attribute's own text.
    if (customColumnName != null) {
      colDesc.setName(customColumnName);
    }
    else {
      colDesc.setName(attribute.getText());
    }
    colDesc.setMultipleValues(false);
    CustomColumnUnit colUnit = new CustomColumnUnit();

    // The external id is derived from the entity path extended by the attribute, so the column
    // reads the attribute through that path.
    AttributePath attributePath = entityPath.addToEnd(attribute);
    colUnit.setAttributeExternalId(DataModelUtility.attributePathToExternalId(getDataModel(), attributePath));
    colDesc.getColumns().add(colUnit);
    getDataModelAttributes().add(attribute);
    getColumnDescriptors().add(colDesc);
  }

  public void contribute(IQueryBuilder builder, IContribution contribution) throws ProcessingException {
    if (size() > 0) {
      // Counts only columns already present, before appendColumns adds more: with 3 select parts
      // and 2 root columns the offset is 5, so custom column 0 is read from row[5].
      m_dataViewIndexOffset = contribution.getSelectParts().size() + builder.getBuildingRoot().getColumns().size();

      CustomColumnHandler handler = new CustomColumnHandler(builder);
      handler.appendColumns(builder.getBuildingRoot(), getColumnDescriptors());
    }
  }

  /**
   * Counts every entry, including null language entries.
   */
  public int size() {
    return getDataModelAttributes().size();
  }

  public IDataModelAttribute getDataModelAttribute(int index) {
    return getDataModelAttributes().get(index);
  }

  /**
   * The index is the position in this contributor's lists; the offset turns it into a row
   * position.
   */
  public Object getRawValue(ExecuteActionBaseService.DataView view, int index) {
    return view.getRow()[index + getDataViewIndexOffset()];
  }

  public String getDisplayValue(ExecuteActionBaseService.DataView view, int index) {
    IDataModelAttribute attribute = getDataModelAttributes().get(index);

    if (attribute == null) {
      // language values
      return CoreUtility.getCodeText(view.getLanguageUid());
    }

    return attribute.formatValue(view.getRow()[index + getDataViewIndexOffset()]);
  }

  /**
   * Joins all display values with "_", using the localized Empty text in parentheses for null
   * values: values A, null, B give "A_(Empty text)_B". With no columns the result is an empty
   * string.
   */
  public String getConcatDisplayValue(ExecuteActionBaseService.DataView view) {
    StringBuilder buf = new StringBuilder();
    for (int i = 0; i < size(); i++) {
      buf.append(StringUtility.nvl(getDisplayValue(view, i), "(" + TEXTS.get("Empty") + ")"));
      buf.append("_");
    }
    // Drops the trailing separator; the guard skips this when nothing was appended.
    if (buf.length() > 0) {
      buf.delete(buf.length() - 1, buf.length());
    }
    return buf.toString();
  }
}
