package com.drasavo.crm.shared.core.common;

import org.eclipse.scout.commons.FormattingUtility;
import org.eclipse.scout.commons.logger.IScoutLogger;
import org.eclipse.scout.commons.logger.ScoutLogManager;
import org.eclipse.scout.rt.shared.data.model.AttributePath;
import org.eclipse.scout.rt.shared.data.model.DataModelUtility;
import org.eclipse.scout.rt.shared.data.model.IDataModelAttribute;

/**
 * Formatting of values read for data model attributes (custom columns and variables).
 */
public final class DataModelAttributeValueUtility {
  private static final IScoutLogger LOG = ScoutLogManager.getLogger(DataModelAttributeValueUtility.class);

  private DataModelAttributeValueUtility() {
  }

  /**
   * @return the value formatted by the attribute of the first column of the custom column; formatted generically if
   *         the attribute is not found or cannot format the value
   */
  public static String getValueFormatted(CoreDataModel dataModel, Object value, CustomColumnDescriptor colDesc) {
    IDataModelAttribute attribute = null;
    // Only the first column's attribute decides the format. Any further columns of the descriptor
    // are ignored.
    if (dataModel != null && colDesc != null && colDesc.getColumns() != null && !colDesc.getColumns().isEmpty()) {
      String externalId = colDesc.getColumns().get(0).getAttributeExternalId();
      AttributePath aPath = DataModelUtility.externalIdToAttributePath(dataModel, externalId);
      if (aPath != null) {
        attribute = aPath.getAttribute();
      }
      // Warned only when a model and columns were given but the external id resolves to no
      // attribute.
      if (attribute == null) {
        LOG.warn("Invalid attribute external id " + externalId);
      }
    }
    if (attribute != null) {
      // Any exception from the attribute's formatter is logged and falls through to the generic
      // format, so formatting never fails the caller.
      try {
        return attribute.formatValue(value);
      }
      catch (Exception e) {
        LOG.warn("Could not format value of custom column: " + value, e);
      }
    }
    // Reached for a null model, null or empty columns, an unresolved id, or a failed attribute
    // format.
    return FormattingUtility.formatObject(value);
  }
}
