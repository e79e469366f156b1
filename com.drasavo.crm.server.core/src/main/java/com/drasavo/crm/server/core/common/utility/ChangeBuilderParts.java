/*
 * Builds query-builder parts that join person, company, business, communication, task and payment
 * entities to their change tables, and that expose change columns as query attributes. Each joined
 * part asks its parent's builder for a new alias, joins one-to-many on the parent's primary
 * attribute equal to the change row's itemKey, and wraps its aliased table's TABLE and ALIAS in an
 * IBsiChange_aliased. The attribute parts reach columns only through
 * IChangeEntityPart.getChangeTable(), so modified-on and modified-by work under any of the six
 * joins, while the change count is typed to the person join alone.
 */
package com.drasavo.crm.server.core.common.utility;

import com.drasavo.crm.server.core.business.BsiBusinessChange_aliased;
import com.drasavo.crm.server.core.business.BusinessBuilderParts;
import com.drasavo.crm.server.core.business.payment.BsiPaymentChange_aliased;
import com.drasavo.crm.server.core.business.payment.PaymentBuilderParts;
import com.drasavo.crm.server.core.common.qb.AbstractColumnPartByAttribute;
import com.drasavo.crm.server.core.common.qb.AbstractEntityPart;
import com.drasavo.crm.server.core.common.qb.IEntityPart;
import com.drasavo.crm.server.core.common.qb.IJoinedEntityPart;
import com.drasavo.crm.server.core.common.qb.IQueryBuilder;
import com.drasavo.crm.server.core.communication.BsiCommunicationChange_aliased;
import com.drasavo.crm.server.core.communication.CommunicationBuilderParts;
import com.drasavo.crm.server.core.company.BsiCompanyChange_aliased;
import com.drasavo.crm.server.core.company.CompanyBuilderParts;
import com.drasavo.crm.server.core.person.BsiPersonChange_aliased;
import com.drasavo.crm.server.core.person.PersonBuilderParts;
import com.drasavo.crm.server.core.task.BsiTaskChange_aliased;
import com.drasavo.crm.server.core.task.TaskBuilderParts;
import com.drasavo.crm.server.core.timemachine.IBsiChange_aliased;
import com.drasavo.crm.shared.core.common.ChangeDataModelItems;

import org.eclipse.scout.ql.QL;
import org.eclipse.scout.rt.shared.data.form.fields.composer.ComposerAttributeNodeData;
import org.eclipse.scout.rt.shared.data.model.DataModelConstants;

public final class ChangeBuilderParts implements DataModelConstants {

  /**
   * No instances are made; the class only groups the nested part types and inherits the
   * DataModelConstants values.
   */
  private ChangeBuilderParts() {
  }

  /**
   * This is the common view the attribute parts depend on, so one attribute class can serve every
   * parent entity type.
   */
  public static interface IChangeEntityPart extends IEntityPart {

    /**
     * Implementations here return a fresh IBsiChange_aliased on each call, built from the same
     * TABLE and ALIAS, so repeated calls yield equal column names.
     */
    IBsiChange_aliased getChangeTable();
  }

  /**
   * Fixes the primary attribute to the change table's key column; subclasses supply the table, the
   * alias and the join.
   */
  public static abstract class AbstractChangeEntityPart<PARENT extends IEntityPart> extends AbstractEntityPart<PARENT> implements IChangeEntityPart {

    protected AbstractChangeEntityPart(IQueryBuilder builder, PARENT parent) {
      super(builder, parent);
    }

    @Override
    public String getPrimaryAttribute() {
      // Goes through getChangeTable(), so the key carries the subclass's alias prefix.
      return getChangeTable().key;
    }

  }

  /**
   * The typed join interfaces let attribute parts require a specific parent, as
   * ChangeCountByAttributePart does with the person join.
   */
  public static interface IPersonToChangeEntityPart extends IJoinedEntityPart<PersonBuilderParts.IPersonEntityPart>, IChangeEntityPart {
  }

  public static interface ICompanyToChangeEntityPart extends IJoinedEntityPart<CompanyBuilderParts.ICompanyEntityPart>, IChangeEntityPart {
  }

  public static interface IBusinessToChangeEntityPart extends IJoinedEntityPart<BusinessBuilderParts.IBusinessEntityPart>, IChangeEntityPart {
  }

  public static interface ICommunicationToChangeEntityPart extends IJoinedEntityPart<CommunicationBuilderParts.ICommunicationEntityPart>, IChangeEntityPart {
  }

  public static interface ITaskToChangeEntityPart extends IJoinedEntityPart<TaskBuilderParts.ITaskEntityPart>, IChangeEntityPart {
  }

  public static interface IPaymentToChangeEntityPart extends IJoinedEntityPart<PaymentBuilderParts.IPaymentEntityPart>, IChangeEntityPart {
  }

  public static class PersonToChangeEntityPart extends AbstractChangeEntityPart<PersonBuilderParts.IPersonEntityPart> implements IPersonToChangeEntityPart {

    /**
     * The entity argument is accepted to match the data model item but is not read here; the
     * builder is taken from the parent so both parts share one alias space.
     */
    public PersonToChangeEntityPart(PersonBuilderParts.IPersonEntityPart parent, ChangeDataModelItems.PersonChangesEntity entity) {
      super(parent.getBuilder(), parent);
    }

    /**
     * A one-to-many join has no attribute on the parent side pointing at the change row, hence
     * null.
     */
    @Override
    public CharSequence manyToOneJoinAttribute() {
      return null;
    }

    /**
     * One person row can match many change rows, so the result can repeat parent rows unless the
     * query aggregates or uses DISTINCT.
     */
    @Override
    public boolean isOneToMany() {
      return true;
    }

    @Override
    public IBsiChange_aliased getChangeTable() {
      return new IBsiChange_aliased(m_personChange.TABLE, m_personChange.ALIAS);
    }

    /**
     * The table clause already contains the " AS alias" suffix when the alias is not null, so the
     * FROM part needs no further alias.
     */
    @Override
    protected CharSequence tableClause() {
      return m_personChange.TABLE;
    }

    /**
     * Matches each change row whose itemKey equals the person's primary attribute; the other five
     * joins use the same shape with their own change table.
     */
    @Override
    public QL.ICondition joinConstraint() {
      return QL.eq(getParent().getPrimaryAttribute(), m_personChange.itemKey);
    }

    /**
     * Field initializers run after the super constructor returns, so getBuilder() is called only
     * then; each part instance therefore gets its own alias, and nothing may read this field from
     * inside the super constructor.
     */
    private final BsiPersonChange_aliased m_personChange = new BsiPersonChange_aliased(getBuilder().newAlias("pc"));
  }

  /**
   * Same pattern as the person join, with a company change table and an alias requested with the
   * prefix "cc".
   */
  public static class CompanyToChangeEntityPart extends AbstractChangeEntityPart<CompanyBuilderParts.ICompanyEntityPart> implements ICompanyToChangeEntityPart {

    public CompanyToChangeEntityPart(CompanyBuilderParts.ICompanyEntityPart parent, ChangeDataModelItems.CompanyChangesEntity entity) {
      super(parent.getBuilder(), parent);
    }

    @Override
    public CharSequence manyToOneJoinAttribute() {
      return null;
    }

    @Override
    public boolean isOneToMany() {
      return true;
    }

    @Override
    public IBsiChange_aliased getChangeTable() {
      return new IBsiChange_aliased(m_companyChange.TABLE, m_companyChange.ALIAS);
    }

    @Override
    protected CharSequence tableClause() {
      return m_companyChange.TABLE;
    }

    @Override
    public QL.ICondition joinConstraint() {
      return QL.eq(getParent().getPrimaryAttribute(), m_companyChange.itemKey);
    }

    private final BsiCompanyChange_aliased m_companyChange = new BsiCompanyChange_aliased(getBuilder().newAlias("cc"));
  }

  /**
   * Same pattern as the person join, with a business change table and an alias requested with the
   * prefix "bc".
   */
  public static class BusinessToChangeEntityPart extends AbstractChangeEntityPart<BusinessBuilderParts.IBusinessEntityPart> implements IBusinessToChangeEntityPart {

    public BusinessToChangeEntityPart(BusinessBuilderParts.IBusinessEntityPart parent, ChangeDataModelItems.BusinessChangesEntity entity) {
      super(parent.getBuilder(), parent);
    }

    @Override
    public CharSequence manyToOneJoinAttribute() {
      return null;
    }

    @Override
    public boolean isOneToMany() {
      return true;
    }

    @Override
    public IBsiChange_aliased getChangeTable() {
      return new IBsiChange_aliased(m_businessChange.TABLE, m_businessChange.ALIAS);
    }

    @Override
    protected CharSequence tableClause() {
      return m_businessChange.TABLE;
    }

    @Override
    public QL.ICondition joinConstraint() {
      return QL.eq(getParent().getPrimaryAttribute(), m_businessChange.itemKey);
    }

    private final BsiBusinessChange_aliased m_businessChange = new BsiBusinessChange_aliased(getBuilder().newAlias("bc"));
  }

  /**
   * Same pattern as the person join, using a communication change table.
   */
  public static class CommunicationToChangeEntityPart extends AbstractChangeEntityPart<CommunicationBuilderParts.ICommunicationEntityPart> implements
      ICommunicationToChangeEntityPart {

    public CommunicationToChangeEntityPart(CommunicationBuilderParts.ICommunicationEntityPart parent, ChangeDataModelItems.CommunicationChangesEntity entity) {
      super(parent.getBuilder(), parent);
    }

    @Override
    public CharSequence manyToOneJoinAttribute() {
      return null;
    }

    @Override
    public boolean isOneToMany() {
      return true;
    }

    @Override
    public IBsiChange_aliased getChangeTable() {
      return new IBsiChange_aliased(m_communicationChange.TABLE, m_communicationChange.ALIAS);
    }

    @Override
    protected CharSequence tableClause() {
      return m_communicationChange.TABLE;
    }

    @Override
    public QL.ICondition joinConstraint() {
      return QL.eq(getParent().getPrimaryAttribute(), m_communicationChange.itemKey);
    }

    private final BsiCommunicationChange_aliased m_communicationChange = new BsiCommunicationChange_aliased(getBuilder().newAlias("pc"));
  }

  /**
   * Same pattern as the person join, using a task change table.
   */
  public static class TaskToChangeEntityPart extends AbstractChangeEntityPart<TaskBuilderParts.ITaskEntityPart> implements ITaskToChangeEntityPart {

    public TaskToChangeEntityPart(TaskBuilderParts.ITaskEntityPart parent, ChangeDataModelItems.TaskChangesEntity entity) {
      super(parent.getBuilder(), parent);
    }

    @Override
    public CharSequence manyToOneJoinAttribute() {
      return null;
    }

    @Override
    public boolean isOneToMany() {
      return true;
    }

    @Override
    public IBsiChange_aliased getChangeTable() {
      return new IBsiChange_aliased(m_taskChange.TABLE, m_taskChange.ALIAS);
    }

    @Override
    protected CharSequence tableClause() {
      return m_taskChange.TABLE;
    }

    @Override
    public QL.ICondition joinConstraint() {
      return QL.eq(getParent().getPrimaryAttribute(), m_taskChange.itemKey);
    }

    private final BsiTaskChange_aliased m_taskChange = new BsiTaskChange_aliased(getBuilder().newAlias("pc"));
  }

  /**
   * Same pattern as the person join, using a payment change table.
   */
  public static class PaymentToChangeEntityPart extends AbstractChangeEntityPart<PaymentBuilderParts.IPaymentEntityPart> implements IPaymentToChangeEntityPart {

    public PaymentToChangeEntityPart(PaymentBuilderParts.IPaymentEntityPart parent, ChangeDataModelItems.PaymentChangesEntity entity) {
      super(parent.getBuilder(), parent);
    }

    @Override
    public CharSequence manyToOneJoinAttribute() {
      return null;
    }

    @Override
    public boolean isOneToMany() {
      return true;
    }

    @Override
    public IBsiChange_aliased getChangeTable() {
      return new IBsiChange_aliased(m_paymentChange.TABLE, m_paymentChange.ALIAS);
    }

    @Override
    protected CharSequence tableClause() {
      return m_paymentChange.TABLE;
    }

    @Override
    public QL.ICondition joinConstraint() {
      return QL.eq(getParent().getPrimaryAttribute(), m_paymentChange.itemKey);
    }

    private final BsiPaymentChange_aliased m_paymentChange = new BsiPaymentChange_aliased(getBuilder().newAlias("pc"));
  }

  /**
   * Maps the modified-on attribute to the change time column of whichever change table the parent
   * joined.
   */
  public static class ModifiedOnAttributePart extends AbstractColumnPartByAttribute<IChangeEntityPart, ChangeDataModelItems.ChangeModifiedOnAttribute> {

    public ModifiedOnAttributePart(IChangeEntityPart parent, ChangeDataModelItems.ChangeModifiedOnAttribute dmAttribute, ComposerAttributeNodeData composerNode) {
      super(parent, dmAttribute, composerNode);
    }

    @Override
    protected CharSequence columnClause() {
      // The column name carries the parent's alias, so two joined change tables in one query
      // resolve to different columns.
      return getParent().getChangeTable().evtChange;
    }
  }

  /**
   * Maps the modified-by attribute to the user key stored on each change row.
   */
  public static class ModifiedByAttributePart extends AbstractColumnPartByAttribute<IChangeEntityPart, ChangeDataModelItems.ChangeModifiedByAttribute> {

    public ModifiedByAttributePart(IChangeEntityPart parent, ChangeDataModelItems.ChangeModifiedByAttribute dmAttribute, ComposerAttributeNodeData composerNode) {
      super(parent, dmAttribute, composerNode);
    }

    @Override
    protected CharSequence columnClause() {
      return getParent().getChangeTable().changeUserKey;
    }
  }

  /**
   * Counts changes of a person; the generic parameter restricts this part to the person-to-change
   * join.
   */
  public static class ChangeCountByAttributePart extends AbstractColumnPartByAttribute<IPersonToChangeEntityPart, ChangeDataModelItems.ChangeCountAttribute> {

    public ChangeCountByAttributePart(IPersonToChangeEntityPart parent, ChangeDataModelItems.ChangeCountAttribute dmAttribute, ComposerAttributeNodeData composerNode) {
      super(parent, dmAttribute, composerNode);
    }

    @Override
    protected CharSequence columnClause() {
      // Prefixing DISTINCT to the key makes an aggregate over this column count each change row
      // once even when other joins repeat it; for a key written as "pc.key" the clause is
      // "DISTINCT pc.key".
      return new StringBuilder("DISTINCT ").append(getParent().getChangeTable().key).toString();
    }
  }

}
