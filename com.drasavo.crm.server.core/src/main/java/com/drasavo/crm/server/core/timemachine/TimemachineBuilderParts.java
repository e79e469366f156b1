/*
 * Query builder parts for searching change history. The entity part names the change table, joins
 * it to the changed item table, and holds both table aliases. Each field part maps one
 * TimemachineSearchFormData field to a column on those aliases. Callers must call setChange and
 * setChangedItem on the entity part before any clause is built, since the table clause, the join
 * and every column clause read them.
 */
package com.drasavo.crm.server.core.timemachine;

import com.drasavo.crm.server.core.common.qb.AbstractColumnPartByField;
import com.drasavo.crm.server.core.common.qb.AbstractEntityPart;
import com.drasavo.crm.server.core.common.qb.IEntityPart;
import com.drasavo.crm.server.core.common.qb.IQueryBuilder;
import com.drasavo.crm.server.core.person.BsiPerson_aliased;
import com.drasavo.crm.server.core.tokensearch.IDuplicateDetectorBaseService;
import com.drasavo.crm.shared.core.timemachine.TimemachineSearchFormData;

import org.eclipse.scout.commons.logger.IScoutLogger;
import org.eclipse.scout.commons.logger.ScoutLogManager;
import org.eclipse.scout.ql.AggregationType;
import org.eclipse.scout.ql.IContribution;
import org.eclipse.scout.ql.JoinType;
import org.eclipse.scout.ql.QL;
import org.eclipse.scout.rt.shared.data.model.DataModelConstants;
import org.eclipse.scout.service.SERVICES;

public final class TimemachineBuilderParts implements DataModelConstants {

  /**
   * Only a holder for nested types, so it cannot be instantiated.
   */
  private TimemachineBuilderParts() {
  }

  /******** EntityParts ********/
  public static interface ITimemachineEntityPart extends IEntityPart {

    /**
     * Set entity object which provides information on the change.
     *
     * @param change
     */
    void setChange(IBsiChange_aliased change);

    /**
     * Return the entity object of the change.
     */
    IBsiChange_aliased getChange();

    /**
     * Set entity object which provides information on the changed item (referenced object)
     *
     * @param changedItem
     */
    void setChangedItem(IBsiChangedItem_aliased changedItem);

    /**
     * Return the entity object of the changed item.
     */
    IBsiChangedItem_aliased getChangedItem();

  }

  public static abstract class AbstractTimemachineEntityPart<PARENT extends IEntityPart> extends AbstractEntityPart<PARENT>implements ITimemachineEntityPart {

    private static IScoutLogger LOG = ScoutLogManager.getLogger(AbstractTimemachineEntityPart.class);

    private IBsiChange_aliased m_change;
    private IBsiChangedItem_aliased m_changedItem;

    protected AbstractTimemachineEntityPart(IQueryBuilder builder, PARENT parent) {
      super(builder, parent);
    }

    /**
     * Return the entity object which provides information on the change.
     */
    @Override
    public IBsiChange_aliased getChange() {
      // Only a warning is logged; the null is still returned to the caller.
      if (m_change == null) {
        LOG.warn("Method caller did not set the dynamic IBsi(w+)_aliased using " + getClass().getSimpleName() + ".setChange()");
      }
      return m_change;
    }

    @Override
    public void setChange(IBsiChange_aliased change) {
      m_change = change;
    }

    /**
     * Return the entity object which provides information on the changed Item.
     */
    @Override
    public IBsiChangedItem_aliased getChangedItem() {
      if (m_changedItem == null) {
        LOG.warn("Method caller did not set the dynamic IBsi(w+)_aliased using " + getClass().getSimpleName() + ".setChangedItem()");
      }
      return m_changedItem;
    }

    @Override
    public void setChangedItem(IBsiChangedItem_aliased changedItem) {
      m_changedItem = changedItem;
    }

    /**
     * @return the key attribute of the change
     */
    @Override
    public String getPrimaryAttribute() {
      // Reads the field directly, so no warning is logged when the change was never set.
      return m_change.key;
    }

  }

  public static class TimemachineEntityPart extends AbstractTimemachineEntityPart<IEntityPart>implements ITimemachineEntityPart {

    public TimemachineEntityPart(IQueryBuilder builder) {
      // The root part of the query, so it has no parent.
      super(builder, null);
    }

    @Override
    protected CharSequence tableClause() {
      // The change table is the base table of the query.
      return getChange().TABLE;
    }

    @Override
    protected void additionalJoins(IContribution contrib, JoinType joinType) {
      // Each change row is joined to its changed item by matching the change's itemKey to the
      // item's key, using the join type the caller chooses.
      contrib.join(joinType, getChangedItem().TABLE, QL.eq(getChange().itemKey, getChangedItem().key));
    }
  }

  /******** FieldParts ********/

  /**
   * SQLColumnPart for the timemachine-change changedItem
   */
  public static class TimemachineDescriptionFieldPart extends AbstractColumnPartByField<ITimemachineEntityPart, TimemachineSearchFormData.Description> {

    public TimemachineDescriptionFieldPart(ITimemachineEntityPart parent, TimemachineSearchFormData.Description data) {
      super(parent, data, 36);
    }

    @Override
    protected CharSequence columnClause() {
      // The description search runs against the changed item's codeName column.
      return getParent().getChangedItem().codeName;
    }
  }

  /**
   * SQLColumnPart for the timemachine-change changeUid
   */
  public static class TimemachineTypeFieldPart extends AbstractColumnPartByField<ITimemachineEntityPart, TimemachineSearchFormData.Type> {

    public TimemachineTypeFieldPart(ITimemachineEntityPart parent, TimemachineSearchFormData.Type data) {
      super(parent, data, 24);
    }

    @Override
    protected CharSequence columnClause() {
      return getParent().getChange().changeUid;
    }
  }

  /**
   * SQLColumnPart for the timemachine-change evtChange
   */
  public static class TimemachineDateFromFieldPart extends AbstractColumnPartByField<ITimemachineEntityPart, TimemachineSearchFormData.DateFrom> {

    public TimemachineDateFromFieldPart(ITimemachineEntityPart parent, TimemachineSearchFormData.DateFrom data) {
      super(parent, data, 51);
    }

    @Override
    protected CharSequence columnClause() {
      // The date-from and date-to parts both use evtChange; they differ only in the form field
      // they bind and the third constructor argument.
      return getParent().getChange().evtChange;
    }
  }

  /**
   * SQLColumnPart for the timemachine-change evtChange
   */
  public static class TimemachineDateToFieldPart extends AbstractColumnPartByField<ITimemachineEntityPart, TimemachineSearchFormData.DateTo> {

    public TimemachineDateToFieldPart(ITimemachineEntityPart parent, TimemachineSearchFormData.DateTo data) {
      super(parent, data, 55);
    }

    @Override
    protected CharSequence columnClause() {
      return getParent().getChange().evtChange;
    }
  }

  /**
   * SQLColumnPart for the timemachine-change joinChangePerson
   */
  public static class TimemachinePersonFieldPart extends AbstractColumnPartByField<ITimemachineEntityPart, TimemachineSearchFormData.Person> {

    public TimemachinePersonFieldPart(ITimemachineEntityPart parent, TimemachineSearchFormData.Person data) {
      super(parent, data, 20);
    }

    @Override
    protected CharSequence columnClause() {
      // This part has no single column; the person's display name comes from createColumns below.
      return null;
    }

    @Override
    public IContribution createColumns() {
      // A new alias is drawn from the builder on each call so repeated use does not clash with
      // other aliases.
      BsiPerson_aliased person = new BsiPerson_aliased(getBuilder().newAlias("p"));
      // The left outer join keeps changes that have no matching person row.
      return QL.contribution().select(person.displayName, getAlias(), AggregationType.NOT_AGGREGATED).
          leftOuterJoinImplicit(getParent().getChange().joinChangePerson, person.ALIAS);
    }

    @Override
    public IContribution createConstraints() {
      // The field value goes to the duplicate detector's token search, which builds a subselect
      // and registers its binds on the builder's bind map.
      CharSequence inSelect = SERVICES.<IDuplicateDetectorBaseService> getService(IDuplicateDetectorBaseService.class).createTokenSearchQueryForPerson(getBuilder().getBinds(), getData().getValue(), null);
      // When the search yields no subselect, this part contributes no constraint.
      if (inSelect != null) {
        return QL.contribution().where(QL.in(getParent().getChange().changeUserKey, inSelect));
      }
      return null;
    }
  }
}
