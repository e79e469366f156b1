/*
 * Stand-in for the framework's data model attribute (a searchable column), written from the project's callers.
 */
package org.eclipse.scout.rt.shared.data.model;

public interface IDataModelAttribute {

  String getText();

  int getType();

  IDataModelEntity getParentEntity();

  boolean isMultiValued();

  boolean isVisible();

  void setVisible(boolean visible);

  String formatValue(Object value);

  /**
   * @return "key=value" that tells this attribute apart from the others of its class in an external id, null if it is the
   *         only one
   */
  default String getMetaData() {
    return null;
  }
}
