/*
 * Stand-in for the framework's data model helpers, written from the project's callers. An external id names a path
 * from the data model root: the simple class names of its entities and, for an attribute path, of the attribute,
 * joined by '/' (e.g. "PersonEntity/CompanyEntity/NameAttribute"); an item that stands under its class more than once
 * adds its meta data after a ';' (e.g. "PersonEntity/FolderEntity;group=KEY").
 */
package org.eclipse.scout.rt.shared.data.model;

import java.text.Collator;
import java.util.Arrays;
import java.util.Comparator;

public final class DataModelUtility {

  private DataModelUtility() {
  }

  private static String idOf(Object o) {
    String meta = o instanceof IDataModelEntity ? ((IDataModelEntity) o).getMetaData() : ((IDataModelAttribute) o).getMetaData();
    return meta == null ? o.getClass().getSimpleName() : o.getClass().getSimpleName() + ";" + meta;
  }

  public static String entityPathToExternalId(IDataModel dm, EntityPath path) {
    StringBuilder b = new StringBuilder();
    for (IDataModelEntity e : path.elements()) {
      if (b.length() > 0) {
        b.append('/');
      }
      b.append(idOf(e));
    }
    return b.toString();
  }

  public static String attributePathToExternalId(IDataModel dm, AttributePath path) {
    String entities = entityPathToExternalId(dm, path.getEntityPath());
    return entities.isEmpty() ? idOf(path.getAttribute()) : entities + "/" + idOf(path.getAttribute());
  }

  /**
   * @return null when an element is not found
   */
  public static EntityPath externalIdToEntityPath(IDataModel dm, String externalId) {
    if (dm == null || externalId == null) {
      return null;
    }
    EntityPath path = EntityPath.EMPTY;
    if (externalId.isEmpty()) {
      return path;
    }
    IDataModelEntity[] candidates = dm.getEntities();
    for (String id : externalId.split("/")) {
      IDataModelEntity found = null;
      for (IDataModelEntity e : candidates) {
        if (idOf(e).equals(id)) {
          found = e;
          break;
        }
      }
      if (found == null) {
        return null;
      }
      path = path.addToEnd(found);
      candidates = found.getEntities();
    }
    return path;
  }

  /**
   * @return null when an element is not found
   */
  public static AttributePath externalIdToAttributePath(IDataModel dm, String externalId) {
    if (dm == null || externalId == null) {
      return null;
    }
    int i = externalId.lastIndexOf('/');
    EntityPath entityPath = externalIdToEntityPath(dm, i < 0 ? "" : externalId.substring(0, i));
    if (entityPath == null) {
      return null;
    }
    String attributeId = externalId.substring(i + 1);
    IDataModelAttribute[] attributes = entityPath.isEmpty() ? dm.getAttributes() : entityPath.lastElement().getAttributes();
    for (IDataModelAttribute a : attributes) {
      if (idOf(a).equals(attributeId)) {
        return entityPath.addToEnd(a);
      }
    }
    return null;
  }

  /**
   * A copy sorted by text.
   */
  public static IDataModelEntity[] sortEntities(IDataModelEntity[] entities) {
    IDataModelEntity[] a = entities == null ? new IDataModelEntity[0] : entities.clone();
    final Collator c = Collator.getInstance();
    Arrays.sort(a, new Comparator<IDataModelEntity>() {
      @Override
      public int compare(IDataModelEntity x, IDataModelEntity y) {
        return c.compare(String.valueOf(x.getText()), String.valueOf(y.getText()));
      }
    });
    return a;
  }

  /**
   * A copy sorted by text.
   */
  public static IDataModelAttribute[] sortAttributes(IDataModelAttribute[] attributes) {
    IDataModelAttribute[] a = attributes == null ? new IDataModelAttribute[0] : attributes.clone();
    final Collator c = Collator.getInstance();
    Arrays.sort(a, new Comparator<IDataModelAttribute>() {
      @Override
      public int compare(IDataModelAttribute x, IDataModelAttribute y) {
        return c.compare(String.valueOf(x.getText()), String.valueOf(y.getText()));
      }
    });
    return a;
  }
}
