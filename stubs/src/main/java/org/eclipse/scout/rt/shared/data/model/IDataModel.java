/*
 * Stand-in for the framework's data model (the searchable entities and attributes), written from the project's callers.
 */
package org.eclipse.scout.rt.shared.data.model;

public interface IDataModel {

  IDataModelEntity[] getEntities();

  IDataModelAttribute[] getAttributes();
}
