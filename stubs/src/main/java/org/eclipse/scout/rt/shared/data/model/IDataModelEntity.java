/*
 * Stand-in for the framework's data model entity (a related table one can search through), written from the project's callers.
 */
package org.eclipse.scout.rt.shared.data.model;

public interface IDataModelEntity {

  String getText();

  IDataModelEntity getParentEntity();

  IDataModelEntity[] getEntities();

  IDataModelAttribute[] getAttributes();

  /**
   * The child entity of this class, or null.
   */
  IDataModelEntity getEntity(Class<? extends IDataModelEntity> entityClass);

  /**
   * The attribute of this class among {@link #getAttributes()}, or null.
   */
  default IDataModelAttribute getAttribute(Class<? extends IDataModelAttribute> attributeClass) {
    IDataModelAttribute[] attributes = getAttributes();
    if (attributeClass == null || attributes == null) {
      return null;
    }
    for (IDataModelAttribute a : attributes) {
      if (a != null && a.getClass() == attributeClass) {
        return a;
      }
    }
    return null;
  }

  boolean isOneToMany();

  boolean isVisible();

  void setVisible(boolean visible);

  /**
   * @return "key=value" that tells this entity apart from the others of its class in an external id, null if it is the
   *         only one
   */
  default String getMetaData() {
    return null;
  }
}
