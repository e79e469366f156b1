package com.drasavo.crm.shared.core.common;

import org.eclipse.scout.rt.shared.data.model.AttributePath;
import org.eclipse.scout.rt.shared.data.model.DataModelUtility;
import org.eclipse.scout.rt.shared.data.model.EntityPath;
import org.eclipse.scout.rt.shared.data.model.IDataModel;

/**
 * Checks custom column descriptors against the data model and maps column ids to query aliases.
 */
public final class CustomColumnUtility {

  private static final String QUERY_ALIAS_PREFIX = "cc_";

  private CustomColumnUtility() {
  }

  /**
   * The entity path without its trailing proxy entities.
   */
  public static EntityPath getRealParentEntityPath(EntityPath ePath) {
    // A path made only of proxy entities becomes empty.
    while (ePath.size() > 0 && ePath.lastElement() instanceof IDataModelProxyEntityMarker) {
      ePath = ePath.subPath(0, ePath.size() - 1);
    }
    return ePath;
  }

  /**
   * Sets the descriptor valid when it has columns and every column's attribute external id names an attribute of the
   * data model. A null descriptor is left alone.
   */
  public static boolean validate(IDataModel dataModel, CustomColumnDescriptor colDesc) {
    if (colDesc == null) {
      return false;
    }
    // An empty or null column list is never valid; the check stops at the first column that does
    // not resolve.
    boolean valid = colDesc.getColumns() != null && !colDesc.getColumns().isEmpty();
    if (valid) {
      for (CustomColumnUnit unit : colDesc.getColumns()) {
        if (unit.getAttributeExternalId() == null || toAttributePath(dataModel, unit.getAttributeExternalId()) == null) {
          valid = false;
          break;
        }
      }
    }
    colDesc.setValid(valid);
    return valid;
  }

  /**
   * Like {@link #validate(IDataModel, CustomColumnDescriptor)}, but an external id that is given relative to the root
   * entity path is first rewritten to the full path; the multiple-values flag is then set again.
   */
  public static boolean validateAndMigrate(IDataModel dataModel, CustomColumnDescriptor colDesc, EntityPath rootEntityPath) {
    if (colDesc == null) {
      return false;
    }
    if (colDesc.getColumns() != null && rootEntityPath != null && !rootEntityPath.isEmpty()) {
      String rootId = DataModelUtility.entityPathToExternalId(dataModel, rootEntityPath);
      for (CustomColumnUnit unit : colDesc.getColumns()) {
        String id = unit.getAttributeExternalId();
        // An id is only rewritten when it does not resolve as given but does resolve below the
        // root.
        if (id != null && toAttributePath(dataModel, id) == null && toAttributePath(dataModel, rootId + "/" + id) != null) {
          unit.setAttributeExternalId(rootId + "/" + id);
        }
      }
    }
    // An invalid descriptor keeps its previous multiple-values flag.
    if (!validate(dataModel, colDesc)) {
      return false;
    }
    assignMultipleValuesProperty(dataModel, colDesc);
    return true;
  }

  /**
   * A descriptor gives multiple values per row when one of its columns is not aggregated and its attribute is
   * multi-valued or is reached through a one-to-many entity below the root entity.
   */
  public static void assignMultipleValuesProperty(IDataModel dataModel, CustomColumnDescriptor colDesc) {
    boolean multiple = false;
    if (colDesc.getColumns() != null) {
      for (CustomColumnUnit unit : colDesc.getColumns()) {
        if (unit.getAggregationType() != null && unit.getAggregationType() != 0) {
          continue;
        }
        AttributePath aPath = unit.getAttributeExternalId() != null ? toAttributePath(dataModel, unit.getAttributeExternalId()) : null;
        if (aPath == null) {
          continue;
        }
        if (aPath.getAttribute().isMultiValued()) {
          multiple = true;
        }
        EntityPath ePath = aPath.getEntityPath();
        // Starts at 1, so a one-to-many root entity does not count.
        for (int i = 1; i < ePath.size(); i++) {
          if (ePath.get(i).isOneToMany()) {
            multiple = true;
          }
        }
      }
    }
    colDesc.setMultipleValues(multiple);
  }

  /**
   * The query alias of a custom column: the prefix followed by the id, each character other than a letter or digit
   * written as '_' and four hex digits.
   */
  public static String idToQueryAlias(String id) {
    if (id == null) {
      return null;
    }
    StringBuilder b = new StringBuilder(QUERY_ALIAS_PREFIX);
    for (char c : id.toCharArray()) {
      if ((c >= 'a' && c <= 'z') || (c >= 'A' && c <= 'Z') || (c >= '0' && c <= '9')) {
        b.append(c);
      }
      else {
        // Only ASCII letters and digits are kept, so '_' itself is escaped too and the alias
        // round-trips. For example, "a/b" gives "cc_a_002fb".
        b.append('_').append(String.format("%04x", (int) c));
      }
    }
    return b.toString();
  }

  /**
   * The column id of a query alias made by {@link #idToQueryAlias(String)}; any other alias is its own id.
   */
  public static String queryAliasToId(String queryAlias) {
    if (queryAlias == null || !queryAlias.startsWith(QUERY_ALIAS_PREFIX)) {
      return queryAlias;
    }
    StringBuilder b = new StringBuilder();
    String s = queryAlias.substring(QUERY_ALIAS_PREFIX.length());
    for (int i = 0; i < s.length(); i++) {
      char c = s.charAt(i);
      // A '_' with fewer than four characters after it is copied as is; four non-hex characters
      // throw NumberFormatException.
      if (c == '_' && i + 4 < s.length()) {
        b.append((char) Integer.parseInt(s.substring(i + 1, i + 5), 16));
        i += 4;
      }
      else {
        b.append(c);
      }
    }
    return b.toString();
  }

  private static AttributePath toAttributePath(IDataModel dataModel, String externalId) {
    return DataModelUtility.externalIdToAttributePath(dataModel, externalId);
  }
}
