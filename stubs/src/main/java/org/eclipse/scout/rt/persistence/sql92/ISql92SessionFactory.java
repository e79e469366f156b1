// Stand-in for the framework interface org.eclipse.scout.rt.persistence.sql92.ISql92SessionFactory, written from its callers.
package org.eclipse.scout.rt.persistence.sql92;

import org.eclipse.scout.rt.persistence.RowLevelAccessType;
import org.hibernate.engine.spi.SessionFactoryImplementor;
import org.hibernate.persister.entity.AbstractEntityPersister;

/**
 * Opens SQL92 sessions and holds what their translation needs: the mapping, the row level constraints, the stored
 * procedure table synchronizations and the column comparison.
 */
public interface ISql92SessionFactory {

  SessionFactoryImplementor getSessionFactoryImplementor();

  ISql92Session openSession();

  void setTableColumnConnectionImplementor(DefaultTableColumnConnectionImplementor implementor);

  DefaultTableColumnConnectionImplementor getTableColumnConnectionImplementor();

  /**
   * Calls of the stored procedure touch these tables, so queries calling it synchronize with them.
   */
  void registerStoredProcedureTableSynchronization(String functionName, String[] tableNames);

  String[] getStoredProcedureTableSynchronization(String functionName);

  /**
   * SQL92 conditions an entity of the type (or a subtype) must meet per access type; "$PlaceHolder$" stands for the
   * alias of its row (the constraint names its properties as "$PlaceHolder$.key"). Null means none.
   */
  void registerRowLevelConstraint(Class<?> entityType, String selectConstraint, String updateConstraint, String deleteConstraint);

  String getRowLevelConstraint(Class<?> entityType, RowLevelAccessType accessType);

  /**
   * The persister of the entity with this simple class name, or null.
   */
  AbstractEntityPersister getPersister(String entityName);

  /**
   * The persister of the entity class implementing (or being) this type, or null.
   */
  AbstractEntityPersister getPersister(Class<?> type);
}
