/*
 * Provides the query-builder parts for searching the global interfaces log. An entity part owns an
 * aliased log table and exposes it through IInterfacesLogEntityPart. Each field part maps one
 * field of InterfacesLogRootSearchFormData to a column of that table through columnClause, except
 * the source-system part, which contributes a join and a where clause instead. The entity part has
 * to exist before its field parts, because every field part reads its columns through
 * getParent().getInterfacesLog().
 */
package com.drasavo.crm.server.core.interfaces;

import com.drasavo.crm.server.core.common.qb.AbstractColumnPartByField;
import com.drasavo.crm.server.core.common.qb.AbstractEntityPart;
import com.drasavo.crm.server.core.common.qb.IEntityPart;
import com.drasavo.crm.server.core.common.qb.IQueryBuilder;
import com.drasavo.crm.server.core.configuration.code.BsiUc_aliased;
import com.drasavo.crm.shared.core.configuration.code.Uid;
import com.drasavo.crm.shared.core.interfaces.InterfacesLogRootSearchFormData;

import org.eclipse.scout.ql.IContribution;
import org.eclipse.scout.ql.QL;
import org.eclipse.scout.rt.shared.data.model.DataModelConstants;

public final class InterfacesLogBuilderParts implements DataModelConstants {

  /**
   * The class is never instantiated; it only groups the nested part types.
   */
  private InterfacesLogBuilderParts() {
  }

  /**
   * This is the only thing the field parts need from their parent: the aliased log table whose
   * columns they reference.
   */
  public static interface IInterfacesLogEntityPart extends IEntityPart {

    BsiGlobalInterfacesLog_aliased getInterfacesLog();
  }

  public static abstract class AbstractInterfacesLogEntityPart<PARENT extends IEntityPart> extends AbstractEntityPart<PARENT> implements IInterfacesLogEntityPart {

    private final BsiGlobalInterfacesLog_aliased m_interfacesLog;

    protected AbstractInterfacesLogEntityPart(IQueryBuilder builder, PARENT parent) {
      super(builder, parent);
      // The alias is created once per entity part through the builder, so every field part under
      // this entity refers to the same table alias in the query.
      m_interfacesLog = new BsiGlobalInterfacesLog_aliased(getBuilder().newAlias("il"));
    }

    @Override
    public BsiGlobalInterfacesLog_aliased getInterfacesLog() {
      return m_interfacesLog;
    }

    @Override
    public String getPrimaryAttribute() {
      // The log's key column serves as the entity's primary attribute.
      return m_interfacesLog.key;
    }
  }//end AbstractInterfacesLogEntityPart

  public static class InterfacesLogEntityPart extends AbstractInterfacesLogEntityPart<IEntityPart> implements IInterfacesLogEntityPart {

    public InterfacesLogEntityPart(IQueryBuilder builder, Uid entity) {
      // A null parent is passed, so this part sits under no other entity part.
      super(builder, null);
    }

    @Override
    protected CharSequence tableClause() {
      // The table clause is the TABLE expression of the aliased log table.
      return getInterfacesLog().TABLE;
    }

    @Override
    protected void appendPartDefaults(IContribution defaults) {
      super.appendPartDefaults(defaults);
    }
  }

  /**
   * Filters log rows by source system: the log's interfacesTestSourceSystemUid is matched to a UC
   * row, and that row's parentUid must equal the chosen Uid.
   */
  public static class SourceSystemFieldPart extends AbstractColumnPartByField<IInterfacesLogEntityPart, InterfacesLogRootSearchFormData.SourceSystem> {

    private final BsiUc_aliased m_bsiUc;

    public SourceSystemFieldPart(IInterfacesLogEntityPart parent, InterfacesLogRootSearchFormData.SourceSystem data) {
      super(parent, data, 0);
      // The UC table uses the fixed alias "UC" rather than one obtained from
      // getBuilder().newAlias.
      m_bsiUc = new BsiUc_aliased("UC");
    }

    @Override
    protected CharSequence columnClause() {
      // no direct column; the constraint is built in createConstraints()
      return null;
    }

    @Override
    public IContribution createConstraints() {
      Uid uid = getData().getValue();
      // For a chosen Uid X, UC is joined on UC.key = il.interfacesTestSourceSystemUid and
      // UC.parentUid is compared with X through a bind. Only log rows whose tested source system
      // has X as its parent remain.
      if (uid != null) {
        return QL.contribution()
            .join(m_bsiUc.TABLE
                , QL.eq(m_bsiUc.key, getParent().getInterfacesLog().interfacesTestSourceSystemUid)
            )
            .where(QL.eq(m_bsiUc.parentUid, getBuilder().getBinds().setUid(uid)));
      }
      // When no value is chosen, the part returns whatever constraints the superclass builds.
      return super.createConstraints();
    }
  }//end SourceSystemFieldPart

  /**
   * Maps the Interface field straight onto interfacesTestSourceSystemUid, the same column that
   * SourceSystemFieldPart reaches through UC.
   */
  public static class InterfaceFieldPart extends AbstractColumnPartByField<IInterfacesLogEntityPart, InterfacesLogRootSearchFormData.Interface> {
    public InterfaceFieldPart(IInterfacesLogEntityPart parent, InterfacesLogRootSearchFormData.Interface data) {
      super(parent, data, 20);
    }

    @Override
    protected CharSequence columnClause() {
      return getParent().getInterfacesLog().interfacesTestSourceSystemUid;
    }
  }//end InterfaceFieldPart

  /**
   * The Start and End fields map to the log's evtStart and evtEnd columns.
   */
  public static class StartFieldPart extends AbstractColumnPartByField<IInterfacesLogEntityPart, InterfacesLogRootSearchFormData.Start> {
    public StartFieldPart(IInterfacesLogEntityPart parent, InterfacesLogRootSearchFormData.Start data) {
      super(parent, data, 52);
    }

    @Override
    protected CharSequence columnClause() {
      return getParent().getInterfacesLog().evtStart;
    }
  }//end StartFieldPart

  public static class EndFieldPart extends AbstractColumnPartByField<IInterfacesLogEntityPart, InterfacesLogRootSearchFormData.End> {
    public EndFieldPart(IInterfacesLogEntityPart parent, InterfacesLogRootSearchFormData.End data) {
      super(parent, data, 56);
    }

    @Override
    protected CharSequence columnClause() {
      return getParent().getInterfacesLog().evtEnd;
    }
  }//end EndFieldPart

  /**
   * The Status field maps to the log's statusUid column.
   */
  public static class StatusFieldPart extends AbstractColumnPartByField<IInterfacesLogEntityPart, InterfacesLogRootSearchFormData.Status> {

    public StatusFieldPart(IInterfacesLogEntityPart parent, InterfacesLogRootSearchFormData.Status data) {
      super(parent, data, 20);
    }

    @Override
    protected CharSequence columnClause() {
      return getParent().getInterfacesLog().statusUid;
    }
  }//end StatusFieldPart

  /**
   * The ExceptionText field maps to the log's exceptionText column.
   */
  public static class ExceptionTextFieldPart extends AbstractColumnPartByField<IInterfacesLogEntityPart, InterfacesLogRootSearchFormData.ExceptionText> {
    public ExceptionTextFieldPart(IInterfacesLogEntityPart parent, InterfacesLogRootSearchFormData.ExceptionText data) {
      super(parent, data, 1);
    }

    @Override
    protected CharSequence columnClause() {
      return getParent().getInterfacesLog().exceptionText;
    }
  }//end ExceptionTextFieldPart

}//end InterfacesLogBuilderParts
