/*
 * Supplies the query-builder parts that turn person-related search criteria and result columns
 * into QL contributions. Entity parts own a person table alias and state how that alias is
 * reached: either as the root table, or through a join from a business, company, communication,
 * task, ticket, case, payment, user or other parent part. Attribute and field parts then read
 * getPerson(), or a link-row alias, from their parent. They produce column, constraint and
 * post-fetch fragments from it. Every part asks the same builder for new aliases and puts bind
 * values into that builder's CoreBinds. Two static helpers build IN conditions that restrict
 * companies or persons to those linked to a given user or person.
 */
package com.drasavo.crm.server.core.person;

import com.drasavo.crm.server.core.AbstractCoreServerSession;
import com.drasavo.crm.server.core.address.BsiAddress_aliased;
import com.drasavo.crm.server.core.address.BsiCity_aliased;
import com.drasavo.crm.server.core.advisor.BsiCompanyAdvisor_aliased;
import com.drasavo.crm.server.core.advisor.BsiPersonAdvisor_aliased;
import com.drasavo.crm.server.core.business.BsiBusiness_aliased;
import com.drasavo.crm.server.core.business.BusinessBuilderParts;
import com.drasavo.crm.server.core.business.BusinessBuilderParts.IBusinessEntityPart;
import com.drasavo.crm.server.core.business.payment.PaymentBuilderParts;
import com.drasavo.crm.server.core.business.role.BsiBusinessPerson_aliased;
import com.drasavo.crm.server.core.common.IUtilityServerDomain;
import com.drasavo.crm.server.core.common.qb.AbstractColumnPartByAttribute;
import com.drasavo.crm.server.core.common.qb.AbstractColumnPartByField;
import com.drasavo.crm.server.core.common.qb.AbstractColumnPartByForm;
import com.drasavo.crm.server.core.common.qb.AbstractEntityPart;
import com.drasavo.crm.server.core.common.qb.IBuilderPart;
import com.drasavo.crm.server.core.common.qb.IEntityPart;
import com.drasavo.crm.server.core.common.qb.IJoinedEntityPart;
import com.drasavo.crm.server.core.common.qb.IQueryBuilder;
import com.drasavo.crm.server.core.common.qb.PostFetchColumn;
import com.drasavo.crm.server.core.common.qb.QueryBuilderUtility;
import com.drasavo.crm.server.core.common.qb.impl.AbstractCategoryAttributePart;
import com.drasavo.crm.server.core.common.qb.impl.AbstractFullTextAttributePart;
import com.drasavo.crm.server.core.common.qb.impl.AbstractLastModifiedByAttributePart;
import com.drasavo.crm.server.core.common.qb.impl.AbstractLastModifiedOnAttributePart;
import com.drasavo.crm.server.core.common.qb.impl.AbstractRegisteredByAttributePart;
import com.drasavo.crm.server.core.common.qb.impl.AbstractRegisteredOnAttributePart;
import com.drasavo.crm.server.core.communication.BsiCommunicationPerson_aliased;
import com.drasavo.crm.server.core.communication.BsiCommunication_aliased;
import com.drasavo.crm.server.core.communication.CommunicationBuilderParts;
import com.drasavo.crm.server.core.company.BsiCompany_aliased;
import com.drasavo.crm.server.core.company.CompanyBuilderParts;
import com.drasavo.crm.server.core.company.ICompanyServerDomain;
import com.drasavo.crm.server.core.company.person.BsiCompanyPerson_aliased;
import com.drasavo.crm.server.core.company.person.BsiUcCompanyPersonRole_aliased;
import com.drasavo.crm.server.core.configuration.code.BsiUc_aliased;
import com.drasavo.crm.server.core.document.BsiDocument_aliased;
import com.drasavo.crm.server.core.emailimport.EmailBuilderParts;
import com.drasavo.crm.server.core.employee.EmployeeBuilderParts;
import com.drasavo.crm.server.core.legalentity.BsiLegalEntityChannel_aliased;
import com.drasavo.crm.server.core.legalentity.LegalEntityBuilderParts;
import com.drasavo.crm.server.core.persistence.CoreBinds;
import com.drasavo.crm.server.core.person.interest.BsiPersonInterest_aliased;
import com.drasavo.crm.server.core.person.relation.BsiRelation_aliased;
import com.drasavo.crm.server.core.person.relation.RelationBuilderParts;
import com.drasavo.crm.server.core.process.pcase.BsiCaseItemDistinctView_aliased;
import com.drasavo.crm.server.core.process.pcase.BsiCaseStepItem_aliased;
import com.drasavo.crm.server.core.process.pcase.BsiCase_aliased;
import com.drasavo.crm.server.core.process.pcase.CaseBuilderParts;
import com.drasavo.crm.server.core.process.pcase.CaseToAnyEntityPartHelper;
import com.drasavo.crm.server.core.process.pcase.CaseToAnyLastItemPartHelper;
import com.drasavo.crm.server.core.process.pcase.ICaseToAnyEntityPart;
import com.drasavo.crm.server.core.process.pcase.ICaseToAnyLastEntityPart;
import com.drasavo.crm.server.core.task.BsiTask_aliased;
import com.drasavo.crm.server.core.task.TaskBuilderParts;
import com.drasavo.crm.server.core.ticket.BsiTicketHistory_aliased;
import com.drasavo.crm.server.core.ticket.BsiTicket_aliased;
import com.drasavo.crm.server.core.ticket.TicketBuilderParts;
import com.drasavo.crm.server.core.timemachine.TicketChangesBuilderParts;
import com.drasavo.crm.server.core.tokensearch.IDuplicateDetectorBaseService;
import com.drasavo.crm.server.core.user.BsiUser_aliased;
import com.drasavo.crm.server.core.user.UserBuilderParts;
import com.drasavo.crm.shared.core.address.AddressChannelCodeType;
import com.drasavo.crm.shared.core.business.BusinessKeyDescriptor;
import com.drasavo.crm.shared.core.business.code.BusinessStatusReportColorCodeType;
import com.drasavo.crm.shared.core.common.TicketChangesDataModelItems;
import com.drasavo.crm.shared.core.communication.CommunicationKeyDescriptor;
import com.drasavo.crm.shared.core.configuration.code.IPartitionedCodeTypeService;
import com.drasavo.crm.shared.core.configuration.code.Uid;
import com.drasavo.crm.shared.core.domain.DomainRegistry;
import com.drasavo.crm.shared.core.domain.IDomainKeyDescriptor;
import com.drasavo.crm.shared.core.person.PersonDataModelItems.BusinessPersonCountAttribute;
import com.drasavo.crm.shared.core.person.PersonDataModelItems.BusinessPersonCustomerEntity;
import com.drasavo.crm.shared.core.person.PersonDataModelItems.BusinessPersonEntity;
import com.drasavo.crm.shared.core.person.PersonDataModelItems.BusinessPersonFunctionAttribute;
import com.drasavo.crm.shared.core.person.PersonDataModelItems.BusinessProjectManagerCountAttribute;
import com.drasavo.crm.shared.core.person.PersonDataModelItems.BusinessProjectManagerEntity;
import com.drasavo.crm.shared.core.person.PersonDataModelItems.BusinessSalesManagerCountAttribute;
import com.drasavo.crm.shared.core.person.PersonDataModelItems.BusinessSalesManagerEntity;
import com.drasavo.crm.shared.core.person.PersonDataModelItems.CaseLinkedPersonEntity;
import com.drasavo.crm.shared.core.person.PersonDataModelItems.CaseLinkedPersonsEntity;
import com.drasavo.crm.shared.core.person.PersonDataModelItems.CasePersonEntity;
import com.drasavo.crm.shared.core.person.PersonDataModelItems.CaseResponsiblePersonEntity;
import com.drasavo.crm.shared.core.person.PersonDataModelItems.CommunicationContactPersonCountAttribute;
import com.drasavo.crm.shared.core.person.PersonDataModelItems.CommunicationContactPersonEntity;
import com.drasavo.crm.shared.core.person.PersonDataModelItems.CommunicationPersonEntity;
import com.drasavo.crm.shared.core.person.PersonDataModelItems.CommunicationPersonIsToBeInformedAttribute;
import com.drasavo.crm.shared.core.person.PersonDataModelItems.CommunicationPersonRoleAttribute;
import com.drasavo.crm.shared.core.person.PersonDataModelItems.CommunicationResponsibleCountAttribute;
import com.drasavo.crm.shared.core.person.PersonDataModelItems.CommunicationResponsibleEntity;
import com.drasavo.crm.shared.core.person.PersonDataModelItems.CompanyAdvisorCountAttribute;
import com.drasavo.crm.shared.core.person.PersonDataModelItems.CompanyAdvisorEntity;
import com.drasavo.crm.shared.core.person.PersonDataModelItems.CompanyAdvisorTypeAttribute;
import com.drasavo.crm.shared.core.person.PersonDataModelItems.CompanyPersonRoleAttribute;
import com.drasavo.crm.shared.core.person.PersonDataModelItems.CompanyPersonRoleCountAttribute;
import com.drasavo.crm.shared.core.person.PersonDataModelItems.CompanyRolePersonEntity;
import com.drasavo.crm.shared.core.person.PersonDataModelItems.EmailIdentifiedPersonEntity;
import com.drasavo.crm.shared.core.person.PersonDataModelItems.EmployeePersonEntity;
import com.drasavo.crm.shared.core.person.PersonDataModelItems.LegalEntityPersonEntity;
import com.drasavo.crm.shared.core.person.PersonDataModelItems.PaymentPersonEntity;
import com.drasavo.crm.shared.core.person.PersonDataModelItems.PersonActiveAttribute;
import com.drasavo.crm.shared.core.person.PersonDataModelItems.PersonAdvisorAttribute;
import com.drasavo.crm.shared.core.person.PersonDataModelItems.PersonAdvisorCountAttribute;
import com.drasavo.crm.shared.core.person.PersonDataModelItems.PersonAdvisorEntity;
import com.drasavo.crm.shared.core.person.PersonDataModelItems.PersonAdvisorTypeAttribute;
import com.drasavo.crm.shared.core.person.PersonDataModelItems.PersonAllowedChannelAttribute;
import com.drasavo.crm.shared.core.person.PersonDataModelItems.PersonBirthdateAttribute;
import com.drasavo.crm.shared.core.person.PersonDataModelItems.PersonBirthdayAttribute;
import com.drasavo.crm.shared.core.person.PersonDataModelItems.PersonCategoryAttribute;
import com.drasavo.crm.shared.core.person.PersonDataModelItems.PersonDepartmentAttribute;
import com.drasavo.crm.shared.core.person.PersonDataModelItems.PersonEntity;
import com.drasavo.crm.shared.core.person.PersonDataModelItems.PersonFirstNameAttribute;
import com.drasavo.crm.shared.core.person.PersonDataModelItems.PersonFunctionLevelAttribute;
import com.drasavo.crm.shared.core.person.PersonDataModelItems.PersonFunctionTypeAttribute;
import com.drasavo.crm.shared.core.person.PersonDataModelItems.PersonImportAttribute;
import com.drasavo.crm.shared.core.person.PersonDataModelItems.PersonKeyAttribute;
import com.drasavo.crm.shared.core.person.PersonDataModelItems.PersonLanguageAttribute;
import com.drasavo.crm.shared.core.person.PersonDataModelItems.PersonLastModifiedByAttribute;
import com.drasavo.crm.shared.core.person.PersonDataModelItems.PersonLastModifiedOnAttribute;
import com.drasavo.crm.shared.core.person.PersonDataModelItems.PersonLastNameAttribute;
import com.drasavo.crm.shared.core.person.PersonDataModelItems.PersonLetterSalutationAttribute;
import com.drasavo.crm.shared.core.person.PersonDataModelItems.PersonNameAndCompanyAttribute;
import com.drasavo.crm.shared.core.person.PersonDataModelItems.PersonNameAttribute;
import com.drasavo.crm.shared.core.person.PersonDataModelItems.PersonNoAttribute;
import com.drasavo.crm.shared.core.person.PersonDataModelItems.PersonNoInteractionsAttribute;
import com.drasavo.crm.shared.core.person.PersonDataModelItems.PersonPersonalAttribute;
import com.drasavo.crm.shared.core.person.PersonDataModelItems.PersonPositionDescriptionAttribute;
import com.drasavo.crm.shared.core.person.PersonDataModelItems.PersonPreferredChannelAttribute;
import com.drasavo.crm.shared.core.person.PersonDataModelItems.PersonRegisteredByAttribute;
import com.drasavo.crm.shared.core.person.PersonDataModelItems.PersonRegisteredOnAttribute;
import com.drasavo.crm.shared.core.person.PersonDataModelItems.PersonRemarkAttribute;
import com.drasavo.crm.shared.core.person.PersonDataModelItems.PersonSalutationAttribute;
import com.drasavo.crm.shared.core.person.PersonDataModelItems.PersonTitleAttribute;
import com.drasavo.crm.shared.core.person.PersonDataModelItems.RelationPersonCountAttribute;
import com.drasavo.crm.shared.core.person.PersonDataModelItems.RelationPersonEntity;
import com.drasavo.crm.shared.core.person.PersonDataModelItems.RelationPersonRoleAttribute;
import com.drasavo.crm.shared.core.person.PersonDataModelItems.TaskContactPersonEntity;
import com.drasavo.crm.shared.core.person.PersonDataModelItems.TaskPersonCountAttribute;
import com.drasavo.crm.shared.core.person.PersonDataModelItems.TaskPersonEntity;
import com.drasavo.crm.shared.core.person.PersonDataModelItems.TaskRegisteredByEntity;
import com.drasavo.crm.shared.core.person.PersonDataModelItems.TaskResponsibleEntity;
import com.drasavo.crm.shared.core.person.PersonDataModelItems.TicketInChargeOfEntity;
import com.drasavo.crm.shared.core.person.PersonDataModelItems.TicketPersonEntity;
import com.drasavo.crm.shared.core.person.PersonDataModelItems.TicketReportedByEntity;
import com.drasavo.crm.shared.core.person.PersonDataModelItems.UserPersonEntity;
import com.drasavo.crm.shared.core.person.PersonKey;
import com.drasavo.crm.shared.core.person.PersonSearchFormData;
import com.drasavo.crm.shared.core.person.PersonSearchFormData.Active;
import com.drasavo.crm.shared.core.person.PersonSearchFormData.Advisor;
import com.drasavo.crm.shared.core.person.PersonSearchFormData.City;
import com.drasavo.crm.shared.core.person.PersonSearchFormData.CompanyName;
import com.drasavo.crm.shared.core.person.PersonSearchFormData.Email;
import com.drasavo.crm.shared.core.person.PersonSearchFormData.Function;
import com.drasavo.crm.shared.core.person.PersonSearchFormData.Interest;
import com.drasavo.crm.shared.core.person.PersonSearchFormData.Keywords;
import com.drasavo.crm.shared.core.person.PersonSearchFormData.LastCommunicationFrom;
import com.drasavo.crm.shared.core.person.PersonSearchFormData.LastCommunicationTo;
import com.drasavo.crm.shared.core.person.PersonSearchFormData.LastTaskFrom;
import com.drasavo.crm.shared.core.person.PersonSearchFormData.LastTaskTo;
import com.drasavo.crm.shared.core.person.PersonSearchFormData.Level;
import com.drasavo.crm.shared.core.person.PersonSearchFormData.OpenEntity;
import com.drasavo.crm.shared.core.person.PersonSearchFormData.Own;
import com.drasavo.crm.shared.core.person.PersonSearchFormData.PersonName;
import com.drasavo.crm.shared.core.person.PersonSearchFormData.Phone;
import com.drasavo.crm.shared.core.person.PersonSearchFormData.ZipCode;
import com.drasavo.crm.shared.core.person.interest.PersonInterestCodeType;
import com.drasavo.crm.shared.core.person.interest.PersonInterestDataModelItems;
import com.drasavo.crm.shared.core.process.pcase.CaseKeyDescriptor;
import com.drasavo.crm.shared.core.task.TaskKeyDescriptor;
import com.drasavo.crm.shared.core.ticket.TicketKeyDescriptor;
import com.drasavo.crm.shared.core.user.UserKey;

import java.util.Calendar;
import java.util.Date;
import java.util.List;

import org.eclipse.scout.commons.BooleanUtility;
import org.eclipse.scout.commons.NumberUtility;
import org.eclipse.scout.commons.StringUtility;
import org.eclipse.scout.commons.logger.IScoutLogger;
import org.eclipse.scout.commons.logger.ScoutLogManager;
import org.eclipse.scout.ql.AggregationType;
import org.eclipse.scout.ql.IContribution;
import org.eclipse.scout.ql.JoinType;
import org.eclipse.scout.ql.QL;
import org.eclipse.scout.ql.QL.ICondition;
import org.eclipse.scout.ql.QL.ISelectStatementAfterWhere;
import org.eclipse.scout.rt.shared.data.form.fields.composer.ComposerAttributeNodeData;
import org.eclipse.scout.rt.shared.data.model.DataModelConstants;
import org.eclipse.scout.service.SERVICES;

public final class PersonBuilderParts implements DataModelConstants {
  /**
   * Used only by PersonBirthdayAttributePart, to report an operator that its single-date branch
   * cannot translate.
   */
  private final static IScoutLogger LOG = ScoutLogManager.getLogger(PersonBuilderParts.class);

  /**
   * The class is never instantiated; it only groups the nested part types and the two static
   * condition helpers.
   */
  private PersonBuilderParts() {
  }

  /**
   * Common view of every person entity part, root or joined. Attribute and field parts are written
   * once against getPerson() and then work under any of the parents below.
   */
  public static interface IPersonEntityPart extends IEntityPart {
    BsiPerson_aliased getPerson();
  }

  /**
   * Base for all person entity parts. Each instance owns one person table alias and reports the
   * person key as its primary attribute. This holds even in subclasses whose table clause names a
   * link table, so key columns and key comparisons always refer to the person row.
   */
  public static abstract class AbstractPersonEntityPart<PARENT extends IEntityPart> extends AbstractEntityPart<PARENT> implements IPersonEntityPart {
    private final BsiPerson_aliased m_person;

    protected AbstractPersonEntityPart(IQueryBuilder builder, PARENT parent) {
      super(builder, parent);
      // getBuilder() is usable here only because super(builder, parent) has already run. The alias
      // must exist before any subclass constructor or attribute part calls getPerson().
      m_person = new BsiPerson_aliased(getBuilder().newAlias("p"));
    }

    @Override
    public BsiPerson_aliased getPerson() {
      return m_person;
    }

    /**
     * Attribute parts and joined child parts compare against this value. Changing it changes every
     * key-based column and join that hangs off a person part.
     */
    @Override
    public String getPrimaryAttribute() {
      return m_person.key;
    }
  }

  /**
   * Root person entity: it has no parent, and the person table itself is the table clause.
   */
  public static class PersonEntityPart extends AbstractPersonEntityPart<IEntityPart> implements IPersonEntityPart {

    public PersonEntityPart(IQueryBuilder builder, PersonEntity entity) {
      super(builder, null);
    }

    @Override
    protected CharSequence tableClause() {
      return getPerson().TABLE;
    }

    @Override
    protected void appendPartDefaults(IContribution defaults) {
      // The base defaults are appended first. Then every query rooted on persons excludes the row
      // keyed "0", which is the same exclusion the joined person parts put into their join
      // conditions.
      super.appendPartDefaults(defaults);
      defaults.where(QL.ne(getPerson().key, "0"));
    }
  }

  /**
   * Selects the parent's primary attribute rather than naming a column. For every entity part type
   * in this document, that attribute is the person key.
   */
  public static class PersonKeyAttributePart extends AbstractColumnPartByAttribute<IPersonEntityPart, PersonKeyAttribute> {

    public PersonKeyAttributePart(IPersonEntityPart parent, PersonKeyAttribute a, ComposerAttributeNodeData data) {
      super(parent, a, data);
    }

    @Override
    protected CharSequence columnClause() {
      return getParent().getPrimaryAttribute();
    }
  }

  public static class PersonLastNameAttributePart extends AbstractColumnPartByAttribute<IPersonEntityPart, PersonLastNameAttribute> {
    public PersonLastNameAttributePart(IPersonEntityPart parent, PersonLastNameAttribute a, ComposerAttributeNodeData data) {
      super(parent, a, data);
    }

    @Override
    protected CharSequence columnClause() {
      return getParent().getPerson().lastName;
    }
  }

  public static class PersonNameAndCompanyAttributePart extends AbstractColumnPartByAttribute<IPersonEntityPart, PersonNameAndCompanyAttribute> {
    public PersonNameAndCompanyAttributePart(IPersonEntityPart parent, PersonNameAndCompanyAttribute a, ComposerAttributeNodeData data) {
      super(parent, a, data);
    }

    @Override
    protected CharSequence columnClause() {
      return getParent().getPerson().displayName;
    }
  }

  public static class PersonFirstNameAttributePart extends AbstractColumnPartByAttribute<IPersonEntityPart, PersonFirstNameAttribute> {
    public PersonFirstNameAttributePart(IPersonEntityPart parent, PersonFirstNameAttribute a, ComposerAttributeNodeData data) {
      super(parent, a, data);
    }

    @Override
    protected CharSequence columnClause() {
      return getParent().getPerson().firstName;
    }
  }

  public static class PersonNameAttributePart extends AbstractColumnPartByAttribute<IPersonEntityPart, PersonNameAttribute> {
    public PersonNameAttributePart(IPersonEntityPart parent, PersonNameAttribute a, ComposerAttributeNodeData data) {
      super(parent, a, data);
    }

    @Override
    protected CharSequence columnClause() {
      // The display expression is built by the person server domain from the person alias. The
      // builder's binds are passed in, so any bind values the formatter creates belong to this
      // query.
      return DomainRegistry.getDomain(IPersonServerDomain.class).formatPersonLastFirstNameColumn(getBuilder().getBinds(), getParent().getPerson());
    }

    /**
     * Overrides the default column so the formatted name can be aggregated. The aggregation type
     * from the node data wraps the expression, and the flag records whether that is a real
     * aggregation. The raw last and first name columns are handed over together with the
     * expression.
     */
    @Override
    public IContribution createColumns() {
      return QL.contribution().select(QueryBuilderUtility.createAggregatedAttribute(getData().getAggregationType(), columnClause()), getAlias(),
          QueryBuilderUtility.isAggregation(getData().getAggregationType()) ? AggregationType.AGGREGATED : AggregationType.NOT_AGGREGATED, getParent().getPerson().lastName, getParent().getPerson().firstName);
    }
  }

  public static class PersonNoAttributePart extends AbstractColumnPartByAttribute<IPersonEntityPart, PersonNoAttribute> {
    public PersonNoAttributePart(IPersonEntityPart parent, PersonNoAttribute a, ComposerAttributeNodeData data) {
      super(parent, a, data);
    }

    @Override
    protected CharSequence columnClause() {
      return getParent().getPerson().personNo;
    }
  }

  public static class PersonActiveAttributePart extends AbstractColumnPartByAttribute<IPersonEntityPart, PersonActiveAttribute> {
    public PersonActiveAttributePart(IPersonEntityPart parent, PersonActiveAttribute a, ComposerAttributeNodeData data) {
      super(parent, a, data);
    }

    @Override
    protected CharSequence columnClause() {
      return getParent().getPerson().active;
    }
  }

  /**
   * A person can have several advisor rows, so this part declares itself one-to-many. It works on
   * its own advisor alias and matches advisors by their user key.
   */
  public static class PersonAdvisorAttributePart extends AbstractColumnPartByAttribute<IPersonEntityPart, PersonAdvisorAttribute> {
    private final BsiPersonAdvisor_aliased m_personAdvisor;

    public PersonAdvisorAttributePart(IPersonEntityPart parent, PersonAdvisorAttribute a, ComposerAttributeNodeData data) {
      super(parent, a, data);
      m_personAdvisor = new BsiPersonAdvisor_aliased(getBuilder().newAlias("pa"));
    }

    @Override
    public boolean isOneToMany() {
      return true;
    }

    @Override
    protected CharSequence columnClause() {
      return m_personAdvisor.advisorUserKey;
    }

    /**
     * The filter is a correlated subquery on the advisor table instead of a join. Persons are
     * tested for the existence of matching advisor rows, so the result is never multiplied by
     * them.
     */
    @Override
    public IContribution createConstraints() {
      // Operator 35 is answered without looking at any value: only persons that have no advisor
      // row at all pass.
      if (getData().getOperator() == 35) {
        return QL.contribution().where(
            QL.notExistsInTable(m_personAdvisor.TABLE)
                .where(QL.eq(getParent().getPrimaryAttribute(), m_personAdvisor.personKey)));
      }
      // Operator 34 likewise needs no value; it keeps persons that have at least one advisor row.
      if (getData().getOperator() == 34) {
        return QL.contribution().where(
            QL.existsInTable(m_personAdvisor.TABLE)
                .where(QL.eq(getParent().getPrimaryAttribute(), m_personAdvisor.personKey)));
      }

      // Any other operator is split into its positive form plus a negation flag. For a negated
      // operator the query becomes NOT EXISTS over rows that satisfy the positive clause. As a
      // result, a person with no advisors also passes. A person advised by users A and B is
      // dropped if either A or B satisfies the positive clause.
      int positiveOperator = QueryBuilderUtility.toPositiveOperator(getData().getOperator());
      boolean negation = (getData().getOperator() != positiveOperator);
      QL.ISelectStatementAfterWhere condition = QL.existsInTable(m_personAdvisor.TABLE)
          .where(QL.eq(getParent().getPrimaryAttribute(), m_personAdvisor.personKey),
              defaultPositiveConstraintClause(columnClause()));

      return QL.contribution().where(negation ? QL.not(condition) : condition);
    }
  }

  public static class PersonFunctionTypeAttributePart extends AbstractColumnPartByAttribute<IPersonEntityPart, PersonFunctionTypeAttribute> {
    public PersonFunctionTypeAttributePart(IPersonEntityPart parent, PersonFunctionTypeAttribute a, ComposerAttributeNodeData data) {
      super(parent, a, data);
    }

    @Override
    protected CharSequence columnClause() {
      return getParent().getPerson().functionTypeUid;
    }
  }

  public static class PersonPositionDescriptionAttributePart extends AbstractColumnPartByAttribute<IPersonEntityPart, PersonPositionDescriptionAttribute> {
    public PersonPositionDescriptionAttributePart(IPersonEntityPart parent, PersonPositionDescriptionAttribute a, ComposerAttributeNodeData data) {
      super(parent, a, data);
    }

    @Override
    protected CharSequence columnClause() {
      return getParent().getPerson().position;
    }

  }

  public static class PersonBirthdateAttributePart extends AbstractColumnPartByAttribute<IPersonEntityPart, PersonBirthdateAttribute> {
    public PersonBirthdateAttributePart(IPersonEntityPart parent, PersonBirthdateAttribute a, ComposerAttributeNodeData data) {
      super(parent, a, data);
    }

    @Override
    protected CharSequence columnClause() {
      return getParent().getPerson().evtBirth;
    }
  }

  /**
   * Channels live in a separate table keyed by the legal entity, which here is the person key. A
   * person may own several channel rows, so this part is one-to-many and keeps its own channel
   * alias.
   */
  public static class PersonAllowedChannelAttributePart extends AbstractColumnPartByAttribute<IPersonEntityPart, PersonAllowedChannelAttribute> {
    private final BsiLegalEntityChannel_aliased m_legalEntityChannel;

    public PersonAllowedChannelAttributePart(IPersonEntityPart parent, PersonAllowedChannelAttribute a, ComposerAttributeNodeData data) {
      super(parent, a, data);
      m_legalEntityChannel = new BsiLegalEntityChannel_aliased(getBuilder().newAlias("lec"));
    }

    @Override
    protected CharSequence columnClause() {
      return m_legalEntityChannel.channelUid;
    }

    @Override
    public boolean isOneToMany() {
      return true;
    }

    /**
     * A required column is brought in through the person's channel join. An optional column
     * instead becomes a correlated scalar subquery on the channel table, so the main query
     * receives no extra join for it.
     */
    @Override
    public IContribution createColumns() {
      if (!isOptionalColumn()) {
        return super.createColumns().joinImplicit(getParent().getPerson().joinLegalEntityChannels, m_legalEntityChannel.ALIAS);
      }

      return QL.contribution()
          .select(QL.select(columnClause())
              .from(m_legalEntityChannel.TABLE)
              .where(QL.eq(m_legalEntityChannel.legalEntityKey, getParent().getPrimaryAttribute())),
              getAlias(), AggregationType.NOT_AGGREGATED, getParent().getPrimaryAttribute());
    }

    /**
     * Filters with an IN over channel rows that belong to the same person and pass the positive
     * clause. A negated operator wraps the IN in NOT. In that case persons without any channel
     * rows match as well, because their IN is false.
     */
    @Override
    public IContribution createConstraints() {
      int positiveOperator = QueryBuilderUtility.toPositiveOperator(getData().getOperator());
      boolean negation = (getData().getOperator() != positiveOperator);
      QL.ICondition inCond = QL.in(getParent().getPrimaryAttribute(), QL.select(m_legalEntityChannel.legalEntityKey_key0).from(m_legalEntityChannel.TABLE)
          .where(QL.eq(getParent().getPrimaryAttribute(), m_legalEntityChannel.legalEntityKey),
              defaultPositiveConstraintClause(m_legalEntityChannel.channelUid)));
      return QL.contribution().where(
          negation ? QL.not(inCond) : inCond);
    }
  }

  public static class PersonPersonalAttributePart extends AbstractColumnPartByAttribute<IPersonEntityPart, PersonPersonalAttribute> {
    public PersonPersonalAttributePart(IPersonEntityPart parent, PersonPersonalAttribute a, ComposerAttributeNodeData data) {
      super(parent, a, data);
    }

    @Override
    protected CharSequence columnClause() {
      return getParent().getPerson().noPerson;
    }
  }

  public static class PersonTitleAttributePart extends AbstractColumnPartByAttribute<IPersonEntityPart, PersonTitleAttribute> {
    public PersonTitleAttributePart(IPersonEntityPart parent, PersonTitleAttribute a, ComposerAttributeNodeData data) {
      super(parent, a, data);
    }

    @Override
    protected CharSequence columnClause() {
      return getParent().getPerson().title;
    }
  }

  public static class PersonFunctionLevelAttributePart extends AbstractColumnPartByAttribute<IPersonEntityPart, PersonFunctionLevelAttribute> {
    public PersonFunctionLevelAttributePart(IPersonEntityPart parent, PersonFunctionLevelAttribute a, ComposerAttributeNodeData data) {
      super(parent, a, data);
    }

    @Override
    protected CharSequence columnClause() {
      return getParent().getPerson().functionLevelUid;
    }
  }

  public static class PersonNoInteractionsAttributePart extends AbstractColumnPartByAttribute<IPersonEntityPart, PersonNoInteractionsAttribute> {
    public PersonNoInteractionsAttributePart(IPersonEntityPart parent, PersonNoInteractionsAttribute a, ComposerAttributeNodeData data) {
      super(parent, a, data);
    }

    @Override
    protected CharSequence columnClause() {
      return getParent().getPerson().mailingDisabled;
    }
  }

  public static class PersonPreferredChannelAttributePart extends AbstractColumnPartByAttribute<IPersonEntityPart, PersonPreferredChannelAttribute> {
    public PersonPreferredChannelAttributePart(IPersonEntityPart parent, PersonPreferredChannelAttribute a, ComposerAttributeNodeData data) {
      super(parent, a, data);
    }

    @Override
    protected CharSequence columnClause() {
      return getParent().getPerson().preferredChannelUid;
    }
  }

  public static class PersonSalutationAttributePart extends AbstractColumnPartByAttribute<IPersonEntityPart, PersonSalutationAttribute> {
    public PersonSalutationAttributePart(IPersonEntityPart parent, PersonSalutationAttribute a, ComposerAttributeNodeData data) {
      super(parent, a, data);
    }

    @Override
    protected CharSequence columnClause() {
      return getParent().getPerson().salutationUid;
    }
  }

  public static class PersonLetterSalutationAttributePart extends AbstractColumnPartByAttribute<IPersonEntityPart, PersonLetterSalutationAttribute> {
    /**
     * Alias of the code table whose rows hang under the person's salutation code through
     * parentUid.
     */
    private final BsiUc_aliased m_letterSaltuation;

    public PersonLetterSalutationAttributePart(IPersonEntityPart parent, PersonLetterSalutationAttribute a, ComposerAttributeNodeData data) {
      super(parent, a, data);
      m_letterSaltuation = new BsiUc_aliased(getBuilder().newAlias("uc"));
    }

    @Override
    protected CharSequence columnClause() {
      return getParent().getPerson().salutationUid;
    }

    /**
     * Uses a left outer join, so persons whose salutation has no child row in the code table still
     * appear, with null in this column.
     */
    @Override
    public IContribution createColumns() {
      return QL.contribution().
          select(m_letterSaltuation.key, getAlias(), AggregationType.NOT_AGGREGATED).
          leftOuterJoin(m_letterSaltuation.TABLE, QL.eq(columnClause(), m_letterSaltuation.parentUid));
    }

    /**
     * Builds a join from the salutation column to its child codes and keeps the child codes that
     * satisfy the default constraint. That contribution is rendered to text and used as the IN
     * list for the person's salutation uid.
     */
    @Override
    public IContribution createConstraints() {
      BsiPerson_aliased person = getParent().getPerson();

      IContribution innerContrib = QL.contribution()
          .select(columnClause(), null, AggregationType.NOT_AGGREGATED)
          .join(m_letterSaltuation.TABLE, QL.eq(columnClause(), m_letterSaltuation.parentUid))
          .where(defaultConstraintClause(m_letterSaltuation.key));
      return QL.contribution().where(
          QL.in(person.salutationUid, innerContrib.toString()));

    }
  }

  /**
   * Birthday filter that compares month and day only, ignoring the birth year. Operators that
   * count days or months relative to today are first rewritten into absolute dates by
   * preprocessData.
   */
  public static class PersonBirthdayAttributePart extends AbstractColumnPartByAttribute<IPersonEntityPart, PersonBirthdayAttribute> {
    public PersonBirthdayAttributePart(IPersonEntityPart parent, PersonBirthdayAttribute a, ComposerAttributeNodeData data) {
      // The node data is rewritten before it reaches the base constructor, so getData() later
      // returns the rewritten operator and values.
      super(parent, a, preprocessData(data));
    }

    // Converts the relative operators into absolute dates computed from today.
    private static ComposerAttributeNodeData preprocessData(ComposerAttributeNodeData data) {
      // Every write below goes to res; the incoming node data is only read.
      ComposerAttributeNodeData res = (ComposerAttributeNodeData) data.clone();

      int operator = data.getOperator();

      // First pass: a span of days at least as long as the current year (366 in a leap year,
      // otherwise 365), or a span of 12 or more months, is switched to operator 31. The values are
      // kept as given in that case. A null first value counts as 0 here, so it never triggers the
      // switch.
      switch (operator) {
        case 7:
        case 10: {
          if (NumberUtility.nvl((Integer) data.getValues()[0], Integer.valueOf(0)).intValue() >= Calendar.getInstance().getActualMaximum(Calendar.DAY_OF_YEAR)) {
            res.setOperator(31);
            return res;
          }
          break;
        }
        case 8:
        case 11: {
          if (NumberUtility.nvl((Integer) data.getValues()[0], Integer.valueOf(0)).intValue() >= 12) {
            res.setOperator(31);
            return res;
          }
          break;
        }
        default: {
          break;
        }
      }

      // Second pass: each relative operator becomes one or two dates around the current time. The
      // two-date cases get operator 47 and become a month-day range in createConstraints. The
      // single-date cases get 49 or 59 and become an equality or inequality test on month and day.
      switch (operator) {
        case 2: {
          Calendar cal = Calendar.getInstance();
          cal.setTimeInMillis(System.currentTimeMillis());
          res.setValues(new Date[1]);
          // Operator 2 means the single day n days from today, compared for an equal month and
          // day.
          cal.add(Calendar.DATE, ((Integer) data.getValues()[0]).intValue());
          res.getValues()[0] = cal.getTime();
          res.setOperator(49);
          break;
        }
        case 7: {
          Calendar cal = Calendar.getInstance();
          cal.setTimeInMillis(System.currentTimeMillis());
          res.setValues(new Date[2]);
          // Operator 7 is a window that ends today and starts n days earlier. On Mar 15 with n =
          // 10 it covers Mar 5 to Mar 15, which is later compared as 305 to 315.
          res.getValues()[1] = cal.getTime();
          cal.add(Calendar.DATE, -1 * ((Integer) data.getValues()[0]).intValue());
          res.getValues()[0] = cal.getTime();
          res.setOperator(47);
          break;
        }
        case 8: {
          Calendar cal = Calendar.getInstance();
          cal.setTimeInMillis(System.currentTimeMillis());
          res.setValues(new Date[2]);
          res.getValues()[1] = cal.getTime();
          // Operator 8 is the same backward window counted in months: n = 2 on Mar 15 gives Jan 15
          // to Mar 15.
          cal.add(Calendar.MONTH, -1 * ((Integer) data.getValues()[0]).intValue());
          res.getValues()[0] = cal.getTime();
          res.setOperator(47);
          break;
        }
        case 9: {
          Calendar cal = Calendar.getInstance();
          cal.setTimeInMillis(System.currentTimeMillis());
          res.setValues(new Date[1]);
          // Operator 9 means the single day n months from today, compared for an equal month and
          // day.
          cal.add(Calendar.MONTH, ((Integer) data.getValues()[0]).intValue());
          res.getValues()[0] = cal.getTime();
          res.setOperator(49);
          break;
        }
        case 10: {
          Calendar cal = Calendar.getInstance();
          cal.setTimeInMillis(System.currentTimeMillis());
          res.setValues(new Date[2]);
          // Operator 10 is a window that starts today and ends n days later. On Dec 25 with n = 20
          // it ends on Jan 14, which createConstraints treats as a range crossing the year end.
          res.getValues()[0] = cal.getTime();
          cal.add(Calendar.DATE, ((Integer) data.getValues()[0]).intValue());
          res.getValues()[1] = cal.getTime();
          res.setOperator(47);
          break;
        }
        case 11: {
          Calendar cal = Calendar.getInstance();
          cal.setTimeInMillis(System.currentTimeMillis());
          res.setValues(new Date[2]);
          res.getValues()[0] = cal.getTime();
          // Operator 11 is the forward window counted in months: from today to the same day n
          // months later.
          cal.add(Calendar.MONTH, ((Integer) data.getValues()[0]).intValue());
          res.getValues()[1] = cal.getTime();
          res.setOperator(47);
          break;
        }
        case 12: {
          Calendar cal = Calendar.getInstance();
          cal.setTimeInMillis(System.currentTimeMillis());
          res.setValues(new Date[1]);
          // Operator 12 keeps today's date and switches to 59, which createConstraints turns into
          // a month-and-day inequality with today.
          res.getValues()[0] = cal.getTime();
          res.setOperator(59);
          break;
        }
        case 13: {
          Calendar cal = Calendar.getInstance();
          cal.setTimeInMillis(System.currentTimeMillis());
          res.setValues(new Date[1]);
          // Operator 13 keeps today's date and switches to 49, which matches birthdays falling on
          // today's month and day.
          res.getValues()[0] = cal.getTime();
          res.setOperator(49);
          break;
        }
        default: {
          break;
        }
      }
      return res;
    }

    @Override
    protected CharSequence columnClause() {
      return getParent().getPerson().evtBirth;
    }

    /**
     * Reads the preprocessed values. Two dates form a month-day range, and one date is compared
     * with the operator. If no date is present, the default constraint on the raw birth date
     * column is used.
     */
    @Override
    public IContribution createConstraints() {
      ComposerAttributeNodeData data = getData();
      Object[] values = data.getValues();

      // Null values yield no constraint at all.
      if (values == null) {
        return null;
      }

      // Slots that do not hold a Date count as absent. An example is the numeric argument left in
      // place after the first pass switched to operator 31.
      Date date1 = (values.length > 0 && values[0] instanceof Date ? (Date) values[0] : null);
      Date date2 = (values.length > 1 && values[1] instanceof Date ? (Date) values[1] : null);

      CoreBinds binds = getBuilder().getBinds();

      IContribution contrib = QL.contribution();
      // The SQL side is month * 100 + day, built to line up with dateToDayNumber on the Java side.
      // That method turns Mar 5 into 305.
      String dateColumnAsNumber = new StringBuilder().append(QL.month(columnClause())).append(" * 100 + ").append(QL.day(columnClause())).toString();

      if (date2 != null && date1 != null) {
        // Both bounds are converted the same way, so a window from Mar 5 to Mar 15 becomes BETWEEN
        // 305 AND 315.
        int from = dateToDayNumber(date1);
        int to = dateToDayNumber(date2);
        // A window that crosses New Year gives to < from, for example Dec 20 (1220) to Jan 10
        // (110). The bounds are swapped and the BETWEEN is negated. The result keeps everything
        // outside 111..1219, which means both Dec 20 to Dec 31 and Jan 1 to Jan 10. The negated
        // BETWEEN includes its bounds, so the swapped bounds are moved inwards by one to keep the
        // birthdays on Jan 10 and Dec 20 themselves in the window.
        boolean passesEndOfYear = to < from;
        if (passesEndOfYear) {
          // swap
          int tmp = to;
          // Tracing the Dec 25 to Jan 14 window: from = 1225 and to = 114, so the swap leaves from
          // = 115 and to = 1224. The condition becomes NOT BETWEEN 115 AND 1224.
          to = from - 1;
          from = tmp + 1;
        }
        // The bounds enter the statement as bound integers.
        QL.ICondition betweenCond = QL.between(dateColumnAsNumber, binds.setInteger(from), binds.setInteger(to));
        contrib.where(passesEndOfYear ? QL.not(betweenCond) : betweenCond);
        return contrib;
      }
      // A single date is compared on its month and day, using the operator set by preprocessData
      // or the one given directly.
      if (date1 != null) {
        int date = dateToDayNumber(date1);
        switch (data.getOperator()) {
          case 49: {
            contrib.where(QL.eq(dateColumnAsNumber, binds.setInteger(date)));
            break;
          }
          case 51: {
            contrib.where(QL.ge(dateColumnAsNumber, binds.setInteger(date)));
            break;
          }
          case 53: {
            contrib.where(QL.gt(dateColumnAsNumber, binds.setInteger(date)));
            break;
          }
          case 55: {
            contrib.where(QL.le(dateColumnAsNumber, binds.setInteger(date)));
            break;
          }
          case 57: {
            contrib.where(QL.lt(dateColumnAsNumber, binds.setInteger(date)));
            break;
          }
          case 59: {
            contrib.where(QL.not(QL.eq(dateColumnAsNumber, binds.setInteger(date))));
            break;
          }
          // Any other operator is only logged. The returned contribution then carries no condition
          // from this branch.
          default: {
            LOG.error(data.getOperator() + " is not supported.");
          }
        }
        return contrib;
      }
      // Reached when the values hold no Date, for example after preprocessData set operator 31 and
      // kept the numeric value.
      return defaultConstraintContribution(defaultConstraintClause(columnClause()));
    }

    /**
     * Encodes month and day as month * 100 + day, shifting Calendar's zero-based month by one. Dec
     * 20 gives 1220 and Jan 10 gives 110, which is the ordering the year-end logic above relies
     * on.
     */
    private int dateToDayNumber(Date d) {
      Calendar cal = Calendar.getInstance();
      cal.setTime(d);
      return (cal.get(Calendar.MONTH) + 1) * 100 + cal.get(Calendar.DAY_OF_MONTH);
    }

  }

  /**
   * Full-text filtering comes from the base class; this class defines only the LOB column and how
   * it is read.
   */
  public static class PersonRemarkAttributePart extends AbstractFullTextAttributePart<IPersonEntityPart, PersonRemarkAttribute> {

    public PersonRemarkAttributePart(IPersonEntityPart parent, PersonRemarkAttribute a, ComposerAttributeNodeData data) {
      super(parent, a, data);
    }

    @Override
    protected CharSequence columnClause() {
      return getParent().getPerson().textLob;
    }

    /**
     * The LOB - column is selected in a post fetch statement.
     */
    @Override
    public PostFetchColumn createPostFetchColumn() {
      // The statement selects the LOB from the person table for one key, given through the
      // :postFetchKey_ bind name. The PostFetchColumn pairs that statement with the parent's
      // primary attribute and this part's alias.
      return new PostFetchColumn(getParent().getPrimaryAttribute(),
          getAlias(),
          QL.select(QL.col(columnClause())).from(getParent().getPerson().TABLE).where(QL.eq(getParent().getPrimaryAttribute(), ":postFetchKey_")).toString(),
          true);
    }
  }

  /**
   * Category handling is entirely inherited; the class only fixes the parent and attribute types.
   */
  public static class PersonCategoryAttributePart extends AbstractCategoryAttributePart<IPersonEntityPart, PersonCategoryAttribute> {
    public PersonCategoryAttributePart(IPersonEntityPart parent, PersonCategoryAttribute a, ComposerAttributeNodeData data) {
      super(parent, a, data);
    }
  }

  public static class PersonDepartmentAttributePart extends AbstractColumnPartByAttribute<IPersonEntityPart, PersonDepartmentAttribute> {

    public PersonDepartmentAttributePart(IPersonEntityPart parent, PersonDepartmentAttribute a, ComposerAttributeNodeData data) {
      super(parent, a, data);
    }

    @Override
    protected CharSequence columnClause() {
      return getParent().getPerson().organisation;
    }
  }

  /**
   * Import records sit in a separate table with possibly several rows per person. This part is
   * therefore one-to-many, with its own import alias.
   */
  public static class PersonImportAttributePart extends AbstractColumnPartByAttribute<IPersonEntityPart, PersonImportAttribute> {
    private final BsiPersonImport_aliased m_personImport;

    public PersonImportAttributePart(IPersonEntityPart parent, PersonImportAttribute a, ComposerAttributeNodeData data) {
      super(parent, a, data);
      m_personImport = new BsiPersonImport_aliased(getBuilder().newAlias("pi"));
    }

    @Override
    public boolean isOneToMany() {
      return true;
    }

    @Override
    protected CharSequence columnClause() {
      return m_personImport.importMetaKey;
    }

    /**
     * Same split as for channels. A required column joins the import rows in through the person's
     * import join. An optional column is a correlated scalar subquery, so the main query gets no
     * extra join.
     */
    @Override
    public IContribution createColumns() {
      if (!isOptionalColumn()) {
        return super.createColumns().joinImplicit(getParent().getPerson().joinPersonImports, m_personImport.ALIAS);
      }
      return QL.contribution()
          .select(QL.select(columnClause())
              .from(m_personImport.TABLE)
              .where(QL.eq(m_personImport.personKey, getParent().getPrimaryAttribute())),
              getAlias(), AggregationType.NOT_AGGREGATED, getParent().getPrimaryAttribute());
    }

    /**
     * Operator 35 keeps persons without any import row; operator 34 further down keeps those with
     * at least one.
     */
    @Override
    public IContribution createConstraints() {
      if (getData().getOperator() == 35) {
        return QL.contribution().where(
            QL.notExistsInTable(m_personImport.TABLE)
                .where(QL.eq(getParent().getPrimaryAttribute(), m_personImport.personKey)));
      }
      if (getData().getOperator() == 34) {
        return QL.contribution().where(
            QL.existsInTable(m_personImport.TABLE)
                .where(QL.eq(getParent().getPrimaryAttribute(), m_personImport.personKey)));
      }

      // A positive operator uses an uncorrelated IN over all person keys whose import rows satisfy
      // the clause. A negated operator becomes a correlated NOT EXISTS, so persons without any
      // import row pass as well.
      if (getData().getOperator() == QueryBuilderUtility.toPositiveOperator(getData().getOperator())) {
        return QL.contribution().where(
            QL.in(getParent().getPrimaryAttribute(),
                QL.select(m_personImport.personKey)
                    .from(m_personImport.TABLE)
                    .where(defaultPositiveConstraintClause(columnClause()))));

      }
      return QL.contribution().where(
          QL.notExistsInTable(m_personImport.TABLE)
              .where(QL.eq(getParent().getPrimaryAttribute(), m_personImport.personKey),
                  defaultPositiveConstraintClause(columnClause())));
    }
  }

  public static class PersonLanguageUidAttributePart extends AbstractColumnPartByAttribute<IPersonEntityPart, PersonLanguageAttribute> {

    public PersonLanguageUidAttributePart(IPersonEntityPart parent, PersonLanguageAttribute a, ComposerAttributeNodeData data) {
      super(parent, a, data);
    }

    @Override
    protected CharSequence columnClause() {
      return getParent().getPerson().languageUid;
    }
  }

  //
  // Changed On/By Table
  //

  public static class PersonRegisteredOnAttributePart extends AbstractRegisteredOnAttributePart<IPersonEntityPart, PersonRegisteredOnAttribute> {
    /**
     * Passes "BsiPersonChange" to the base class, which builds the registered-on column and
     * constraint from it. The three sibling parts below pass the same value for their own data.
     */
    public PersonRegisteredOnAttributePart(IPersonEntityPart parent, PersonRegisteredOnAttribute a, ComposerAttributeNodeData data) {
      super(parent, a, data, "BsiPersonChange");
    }
  }

  public static class PersonLastModifiedOnAttributePart extends AbstractLastModifiedOnAttributePart<IPersonEntityPart, PersonLastModifiedOnAttribute> {
    public PersonLastModifiedOnAttributePart(IPersonEntityPart parent, PersonLastModifiedOnAttribute a, ComposerAttributeNodeData data) {
      super(parent, a, data, "BsiPersonChange");
    }
  }

  public static class PersonRegisteredByAttributePart extends AbstractRegisteredByAttributePart<IPersonEntityPart, PersonRegisteredByAttribute> {
    public PersonRegisteredByAttributePart(IPersonEntityPart parent, PersonRegisteredByAttribute a, ComposerAttributeNodeData data) {
      super(parent, a, data, "BsiPersonChange");
    }
  }

  public static class PersonLastModifiedByAttributePart extends AbstractLastModifiedByAttributePart<IPersonEntityPart, PersonLastModifiedByAttribute> {
    public PersonLastModifiedByAttributePart(IPersonEntityPart parent, PersonLastModifiedByAttribute a, ComposerAttributeNodeData data) {
      super(parent, a, data, "BsiPersonChange");
    }
  }

  // Fields
  public static class PersonActiveFieldPart extends AbstractColumnPartByField<IPersonEntityPart, Active> {
    /**
     * Field parts take their value from the person search form instead of from a composer
     * attribute node. This one filters on the person's active column.
     */
    public PersonActiveFieldPart(IPersonEntityPart parent, Active data) {
      super(parent, data, 20);
    }

    @Override
    protected CharSequence columnClause() {
      return getParent().getPerson().active;
    }
  }

  public static class PersonFunctionFieldPart extends AbstractColumnPartByField<IPersonEntityPart, Function> {
    public PersonFunctionFieldPart(IPersonEntityPart parent, Function data) {
      super(parent, data, 20);
    }

    @Override
    protected CharSequence columnClause() {
      return getParent().getPerson().functionTypeUid;
    }
  }

  public static class PersonLevelFieldPart extends AbstractColumnPartByField<IPersonEntityPart, Level> {
    public PersonLevelFieldPart(IPersonEntityPart parent, Level data) {
      super(parent, data, 20);
    }

    @Override
    protected CharSequence columnClause() {
      return getParent().getPerson().functionLevelUid;
    }
  }

  /**
   * Advisor search field. The column shows one advisor per person through a scalar subquery, while
   * the filter joins the advisor rows in.
   */
  public static class PersonAdvisorFieldPart extends AbstractColumnPartByField<IPersonEntityPart, Advisor> {
    private final BsiPersonAdvisor_aliased m_personAdvisor;

    public PersonAdvisorFieldPart(IPersonEntityPart parent, Advisor data) {
      super(parent, data, 20);
      m_personAdvisor = new BsiPersonAdvisor_aliased(getBuilder().newAlias("pa"));
    }

    @Override
    protected CharSequence columnClause() {
      return m_personAdvisor.advisorUserKey;
    }

    @Override
    public IContribution createColumns() {
      // min() over the person's advisor user keys keeps the column single-valued when a person has
      // several advisors. A person with none gets null.
      return QL.contribution().select(QL.select(QL.min(columnClause())).from(m_personAdvisor.TABLE)
          .where(QL.eq(getParent().getPrimaryAttribute(), m_personAdvisor.personKey)),
          getAlias(), AggregationType.NOT_AGGREGATED, getParent().getPrimaryAttribute());
    }

    @Override
    public IContribution createConstraints() {
      // The base constraint on the advisor user key needs the advisor alias in the FROM clause.
      // For that reason the person's advisor join is attached to the constraint contribution.
      return super.createConstraints().joinImplicit(getParent().getPerson().joinPersonAdvisors, m_personAdvisor.ALIAS);
    }
  }

  /**
   * Combines the city and zip code fields of the search form into one EXISTS test over the
   * person's addresses. It contributes no real column.
   */
  public static class AddressFormPart extends AbstractColumnPartByForm<IPersonEntityPart, PersonSearchFormData> {

    private final BsiAddress_aliased m_address;
    private final BsiCity_aliased m_city;

    public AddressFormPart(IPersonEntityPart parent, PersonSearchFormData data) {
      super(parent, data);
      m_address = new BsiAddress_aliased(getBuilder().newAlias("a"));
      m_city = new BsiCity_aliased(getBuilder().newAlias("z"));
    }

    @Override
    public IContribution createColumns() {
      // The part has no column of its own, so it contributes the base's null column.
      return defaultNullColumn();
    }

    @Override
    public IContribution createConstraints() {
      City cityField = getData().getCity();
      ZipCode zipCodeField = getData().getZipCode();

      // A field counts only if its value is set. toLikePattern converts the text, and a trailing %
      // is appended when the term is used. Both terms therefore match as case-insensitive prefixes
      // through ilike.
      String city = QueryBuilderUtility.toLikePattern(cityField.isValueSet() ? cityField.getValue() : null);
      String zipCode = QueryBuilderUtility.toLikePattern(zipCodeField.isValueSet() ? zipCodeField.getValue() : null);

      // With neither term given, the part adds no constraint.
      if (StringUtility.isNullOrEmpty(city) && StringUtility.isNullOrEmpty(zipCode)) {
        return null;
      }
      CoreBinds binds = getBuilder().getBinds();
      // One address must satisfy every given term at once, because the city join and both ilike
      // tests sit in the same subquery. An absent term is passed as null.
      QL.ISelectStatement innerSelect = QL
          .existsInTable(m_address.TABLE)
          .joinImplicit(m_address.joinCity, m_city.ALIAS)
          .where(
              QL.eq(m_address.itemKey, getParent().getPerson().key),
              StringUtility.hasText(city) ? QL.ilike(m_city.city, binds.setString(city + "%")) : null,
              StringUtility.hasText(zipCode) ? QL.ilike(m_city.zipCode, binds.setString(zipCode + "%")) : null);

      return QL.contribution().where((QL.ICondition) innerSelect);
    }
  }

  /**
   * Shows the date of each person's latest communication as a column. It also filters persons by
   * that date, using the from and to fields of the form as the window.
   */
  public static class LastCommunicationPart extends AbstractColumnPartByForm<IPersonEntityPart, PersonSearchFormData> {
    private final BsiCommunicationPerson_aliased m_communicationPerson;
    private final BsiCommunication_aliased m_communication;

    public LastCommunicationPart(IPersonEntityPart parent, PersonSearchFormData data) {
      super(parent, data);
      m_communicationPerson = new BsiCommunicationPerson_aliased(getBuilder().newAlias("cpx"));
      m_communication = new BsiCommunication_aliased(getBuilder().newAlias("cx"));
    }

    @Override
    protected CharSequence columnClause() {
      return m_communication.evtStart;
    }

    @Override
    public IContribution createColumns() {
      // The column is a correlated max of communication start dates over all communication-person
      // rows of the person. It is null for persons without communications.
      return QL.contribution().select(QL.select(QL.max(columnClause())).from(m_communicationPerson.TABLE)
          .joinImplicit(m_communicationPerson.joinCommunication, m_communication.ALIAS)
          .where(QL.eq(getParent().getPerson().key, m_communicationPerson.personKey)),
          getAlias(), AggregationType.NOT_AGGREGATED, getParent().getPrimaryAttribute());
    }

    @Override
    public IContribution createConstraints() {
      LastCommunicationFrom fromField = getData().getLastCommunicationFrom();
      LastCommunicationTo toField = getData().getLastCommunicationTo();

      Date fromDate = fromField.isValueSet() ? fromField.getValue() : null;
      Date toDate = toField.isValueSet() ? toField.getValue() : null;

      CoreBinds binds = getBuilder().getBinds();
      // If neither bound is set, there is no constraint.
      if (fromDate == null && toDate == null) {
        return null;
      }

      ICondition condition;
      // With both bounds, two conditions must hold. The latest start minus one day must lie before
      // toDate. The latest end must be on or after fromDate, using the start date where no end is
      // stored. With Mar 1 to Mar 31, a latest start of Mar 31 passes the first test, since Mar 30
      // lies before Mar 31.
      if (fromDate != null && toDate != null) {
        condition = QL.and(QL.lt(QL.max(QL.addDays(m_communication.evtStart, "-1")), binds.setDate(toDate)),
            QL.ge(QL.max(QL.coalesce(m_communication.evtEnd, m_communication.evtStart)), binds.setDate(fromDate)));
      }
      else if (fromDate != null) {
        // With only fromDate, operator 51 is applied to the latest start date.
        condition = this.defaultConstraintClause(QL.max(m_communication.evtStart), 51, fromDate);
      }
      else {
        // With only toDate, operator 55 is applied to the latest end date, falling back to the
        // start date where no end is stored.
        condition = this.defaultConstraintClause(QL.max(QL.coalesce(m_communication.evtEnd, m_communication.evtStart)), 55, toDate);
      }

      // The maxima are computed in a correlated EXISTS grouped by person key, so that HAVING can
      // test them. Communication-person rows with role 336474 are left out of this filter.
      return QL.contribution().
          where(
              QL.existsInTable(m_communicationPerson.TABLE)
                  .joinImplicit(m_communicationPerson.joinCommunication, m_communication.ALIAS)
                  .where(QL.eq(m_communicationPerson.personKey, getParent().getPerson().key), QL.ne(m_communicationPerson.roleUid, 336474L))
                  .groupBy(m_communicationPerson.personKey).having(
                      condition));
    }
  }

  /**
   * Same idea as LastCommunicationPart, applied to tasks. It uses each task's planned date and
   * reads the task's person key directly, without a link table.
   */
  public static class LastTaskPart extends AbstractColumnPartByForm<IPersonEntityPart, PersonSearchFormData> {
    private final BsiTask_aliased m_task;

    public LastTaskPart(IPersonEntityPart parent, PersonSearchFormData data) {
      super(parent, data);
      m_task = new BsiTask_aliased(getBuilder().newAlias("cx"));
    }

    @Override
    protected CharSequence columnClause() {
      return m_task.evtPlanned;
    }

    @Override
    public IContribution createColumns() {
      // Correlated max of the planned dates; null for persons without tasks.
      return QL.contribution().select(QL.select(QL.max(columnClause())).from(m_task.TABLE)
          .where(QL.eq(getParent().getPerson().key, m_task.personKey)),
          getAlias(), AggregationType.NOT_AGGREGATED, getParent().getPrimaryAttribute());
    }

    @Override
    public IContribution createConstraints() {
      LastTaskFrom fromField = getData().getLastTaskFrom();
      LastTaskTo toField = getData().getLastTaskTo();

      Date fromDate = fromField.isValueSet() ? fromField.getValue() : null;
      Date toDate = toField.isValueSet() ? toField.getValue() : null;

      CoreBinds binds = getBuilder().getBinds();
      if (fromDate == null && toDate == null) {
        return null;
      }

      ICondition condition;
      // With both bounds, the latest planned date minus one day must lie before toDate, and the
      // latest planned date must be on or after fromDate. A single bound applies operator 51 or 55
      // to the latest planned date.
      if (fromDate != null && toDate != null) {
        condition = QL.and(QL.lt(QL.max(QL.addDays(m_task.evtPlanned, "-1")), binds.setDate(toDate)),
            QL.ge(QL.max(m_task.evtPlanned), binds.setDate(fromDate)));
      }
      else if (fromDate != null) {
        condition = this.defaultConstraintClause(QL.max(m_task.evtPlanned), 51, fromDate);
      }
      else {
        condition = this.defaultConstraintClause(QL.max(m_task.evtPlanned), 55, toDate);
      }

      // The HAVING condition is placed on a correlated EXISTS over the person's tasks.
      return QL.contribution().
          where(QL.existsInTable(m_task.TABLE)
              .where(QL.eq(m_task.personKey, getParent().getPerson().key))
              .having(condition));
    }
  }

  // The email from fields is searched in the associated email addresses of the person.
  public static class PersonEmailFieldPart extends AbstractColumnPartByField<IPersonEntityPart, Email> {
    private final BsiAddress_aliased m_address;

    public PersonEmailFieldPart(IPersonEntityPart parent, Email data) {
      super(parent, data, 0);
      m_address = new BsiAddress_aliased(getBuilder().newAlias("x"));
    }

    @Override
    protected CharSequence columnClause() {
      // Returns null: the part has no column and acts only through createConstraints. The
      // interest, own, open-entity and keyword parts below do the same.
      return null;
    }

    @Override
    public IContribution createConstraints() {
      // The search text is lowercased and trimmed. An empty result adds no constraint.
      String value = getData().getValue().toLowerCase().trim();
      if (StringUtility.isNullOrEmpty(value)) {
        return null;
      }
      // * becomes the SQL wildcard and a trailing % is ensured, so the value always matches as a
      // prefix: "ann*x" becomes "ann%x%".
      value = value.replace("*", "%");
      if (!value.endsWith("%")) {
        value = value + "%";
      }

      // A person matches when it owns an address row on channel 113641 whose lowercased value is
      // LIKE the pattern. The cast relies on the EXISTS statement object also being an ICondition.
      QL.ISelectStatement innerSelect = QL.existsInTable(m_address.TABLE)
          .where(
              QL.eq(m_address.itemKey, getParent().getPerson().key),
              QL.eq(m_address.channelUid, 113641L),
              QL.like(QL.lower(m_address.channelValue), getBuilder().getBinds().setString(value)));

      return QL.contribution().
          where((QL.ICondition) innerSelect);

    }
  }

  // The phone from fields is searched in the associated phone addresses of the person.
  public static class PersonPhoneFieldPart extends AbstractColumnPartByField<IPersonEntityPart, Phone> {
    private final BsiAddress_aliased m_address;

    public PersonPhoneFieldPart(IPersonEntityPart parent, Phone data) {
      super(parent, data, 0);
      m_address = new BsiAddress_aliased(getBuilder().newAlias("x"));
    }

    @Override
    protected CharSequence columnClause() {
      return null;
    }

    @Override
    public IContribution createConstraints() {
      // A null phone value adds no constraint. A blank value is caught after trimming, just below.
      if (getData().getValue() == null) {
        return null;
      }
      String value = getData().getValue().toLowerCase().trim();
      if (StringUtility.isNullOrEmpty(value)) {
        return null;
      }
      // Wildcards are handled as in the email part: "044*12" becomes "044%12%".
      value = value.replace("*", "%");
      if (!value.endsWith("%")) {
        value = value + "%";
      }

      // Address rows on any of the phone message channel uids from AddressChannelCodeType are
      // tested with LIKE on the stored value. Here the statement is wrapped explicitly with
      // QL.exists instead of being cast.
      QL.ISelectStatement innerSelect = QL.select("1")
          .from(m_address.TABLE)
          .where(
              QL.eq(m_address.itemKey, getParent().getPerson().key),
              QL.in(m_address.channelUid, getBuilder().getBinds().setList(AddressChannelCodeType.getPhoneMessageChannelAddressUids(), Uid.class)),
              QL.like(m_address.channelValue, getBuilder().getBinds().setString(value)));

      return QL.contribution().
          where(QL.exists(innerSelect));

    }
  }

  /**
   * Filters persons by an interest code, including every code below it in the interest code tree.
   * It has no column.
   */
  public static class PersonInterestFieldPart extends AbstractColumnPartByField<IPersonEntityPart, Interest> {
    private final BsiPersonInterest_aliased m_personInterest;

    public PersonInterestFieldPart(IPersonEntityPart parent, Interest data) {
      super(parent, data, 0);
      m_personInterest = new BsiPersonInterest_aliased(getBuilder().newAlias("pi"));
    }

    @Override
    protected CharSequence columnClause() {
      return null;
    }

    /*
     * The interest from field is the parent uid of the interest code type.
     * The given interest and all its child codes are searched in person interests.
     */
    @Override
    public IContribution createConstraints() {
      // A null interest value skips the code lookup and adds no constraint.
      Uid parentUid = getData().getValue();
      if (parentUid != null) {
        // get a list of the parent uid and all its children
        List<Uid> childCodeUids = SERVICES.getService(IPartitionedCodeTypeService.class).getAllChildrenOrderedBySiblings(PersonInterestCodeType.class, parentUid);
        // An empty list from the code service also leaves the search unconstrained. Otherwise
        // persons pass if any of their interest rows carries one of the listed codes.
        if (childCodeUids.size() > 0) {
          QL.ISelectStatement innerSelect = QL.existsInTable(m_personInterest.TABLE)
              .where(
                  QL.eq(m_personInterest.personKey, getParent().getPerson().key),
                  QL.in(m_personInterest.interestUid, getBuilder().getBinds().setList(childCodeUids)));
          return QL.contribution().
              where((QL.ICondition) innerSelect);
        }
      }
      return null;
    }
  }

  /**
   * When the form's own flag is set, restricts the result to persons linked to the current user's
   * person.
   */
  public static class PersonOwnFieldPart extends AbstractColumnPartByField<IPersonEntityPart, Own> {
    public PersonOwnFieldPart(IPersonEntityPart parent, Own data) {
      super(parent, data, 0);
    }

    @Override
    protected CharSequence columnClause() {
      return null;
    }

    /*
     * Restricts to persons related to or advised by the person of the current user.
     */
    @Override
    public IContribution createConstraints() {
      // A null flag is treated as false through nvl, so an unset field adds no constraint.
      Boolean value = BooleanUtility.nvl(getData().getValue());
      if (!value) {
        return null;
      }
      // The session supplies the user's person key. Passing false leaves that person itself out of
      // the list of allowed keys built by the helper.
      return QL.contribution().where(getWhereForOwnRelationPerson(getParent().getPerson().key, getBuilder(), AbstractCoreServerSession.get().getUserPersonKey(), false));
    }
  }

  /**
   * Name search delegated to the duplicate detector's token search. The form value goes in as the
   * first term, with null as the second.
   */
  public static class PersonNameFieldPart extends AbstractColumnPartByField<IPersonEntityPart, PersonName> {
    public PersonNameFieldPart(IPersonEntityPart parent, PersonName data) {
      super(parent, data, 20);
    }

    @Override
    protected CharSequence columnClause() {
      return getParent().getPerson().displayName;
    }

    /*
     * The given- and lastname field is searched in the persons equal and more specified token search
     */
    @Override
    public IContribution createConstraints() {
      CharSequence inSelect = SERVICES.getService(IDuplicateDetectorBaseService.class).createTokenSearchQueryForPerson(getBuilder().getBinds(), getData().getValue(), null);
      // The service may return null; the part then adds no constraint. Otherwise the person key
      // must be in the returned subquery.
      return inSelect != null ? QL.contribution().where(QL.in(getParent().getPerson().key, inSelect)) : null;
    }
  }

  /**
   * Company name column and search, going through the company-person link. Only links whose role
   * is flagged for display names are kept.
   */
  public static class PersonCompanyNameFieldPart extends AbstractColumnPartByField<IPersonEntityPart, CompanyName> {
    private final BsiCompanyPerson_aliased m_companyPerson;
    private final BsiUcCompanyPersonRole_aliased m_ucRole;
    private final BsiCompany_aliased m_company;

    public PersonCompanyNameFieldPart(IPersonEntityPart parent, CompanyName data) {
      super(parent, data, 20);
      m_company = new BsiCompany_aliased(getBuilder().newAlias("c"));
      m_companyPerson = new BsiCompanyPerson_aliased(getBuilder().newAlias("cp"));
      m_ucRole = new BsiUcCompanyPersonRole_aliased(getBuilder().newAlias("r"));
    }

    @Override
    protected CharSequence columnClause() {
      return null;
    }

    /**
     * Joins person to company-person, company and role, and selects the company's single-line
     * name. The where clause keeps only roles with useForDisplayName = 1, so a person with two
     * such company links yields two rows.
     */
    @Override
    public IContribution createColumns() {
      return QL.contribution()
          .select(DomainRegistry.getDomain(ICompanyServerDomain.class).getCompanyNameSingleLined(m_company, new CoreBinds()), getAlias(), AggregationType.NOT_AGGREGATED)
          .joinImplicit(getParent().getPerson().joinCompanyPersons, m_companyPerson.ALIAS)
          .joinImplicit(m_companyPerson.joinCompany, m_company.ALIAS)
          .joinImplicit(m_companyPerson.joinUcRole, m_ucRole.ALIAS)
          .where(QL.and(
              QL.eq(m_ucRole.useForDisplayName, 1L)));
    }

    /*
     * Selects persons linked with a display-name role to a company
     * whose name matches the company token search.
     */
    @Override
    public IContribution createConstraints() {
      // The company token search returns a subquery of company keys, or null. Null adds no
      // constraint. Otherwise a person passes if it is linked to one of those companies through a
      // display-name role.
      CharSequence companyInValue = SERVICES.getService(IDuplicateDetectorBaseService.class).createTokenSearchQueryForCompany(getBuilder().getBinds(), null, getData().getValue());
      return companyInValue != null ? QL.contribution().where(
          QL.in(getParent().getPerson().key,
              QL.select(m_companyPerson.personKey)
                  .from(m_companyPerson.TABLE)
                  .joinImplicit(m_companyPerson.joinCompany, m_company.ALIAS)
                  .joinImplicit(m_companyPerson.joinUcRole, m_ucRole.ALIAS)
                  .where(
                      QL.eq(m_ucRole.useForDisplayName, 1L),
                      QL.in(m_companyPerson.companyKey, companyInValue)))) : null;
    }
  }

  /**
   * Keeps persons involved in at least one item of the chosen kinds that passes that kind's status
   * or end-date test. Each chosen kind adds UNION branches of person keys, and the person key is
   * tested with IN against the whole union.
   */
  public static class PersonOpenEntityFieldPart extends AbstractColumnPartByField<IPersonEntityPart, OpenEntity> {
    /**
     * These aliases are created on first use in createConstraints and then kept. Kinds that are
     * never chosen create no alias.
     */
    private BsiCommunication_aliased m_communication;
    private BsiCommunicationPerson_aliased m_communicationPerson;
    private BsiTask_aliased m_task;
    private BsiBusiness_aliased m_business;
    private BsiBusinessPerson_aliased m_businessPerson;
    private BsiTicket_aliased m_ticket;
    private BsiCase_aliased m_case;

    public PersonOpenEntityFieldPart(IPersonEntityPart parent, OpenEntity data) {
      super(parent, data, 0);
    }

    @Override
    protected CharSequence columnClause() {
      return null;
    }

    @Override
    public IContribution createConstraints() {
      IDomainKeyDescriptor[] value = getData().getValue();
      // No chosen kind means no constraint.
      if (value.length <= 0) {
        return null;
      }

      // The seed branch from BsiDual has the condition 1 = 0, so it yields no row, and every
      // kind's branch can be appended to it the same way. If none of the chosen descriptors is one
      // of the five handled kinds, the IN finds nothing and no person passes.
      QL.ISelectStatementAfterWhere s = QL.select(new CharSequence[]{"1" }).from("BsiDual").where(QL.eq(1L, 0L));
      // A descriptor kind that appears twice appends its branches twice, but reuses the alias
      // created the first time.
      for (IDomainKeyDescriptor domainKeyDescriptor : value) {
        if (domainKeyDescriptor instanceof CommunicationKeyDescriptor) {
          if (m_communication == null) {
            m_communication = new BsiCommunication_aliased(getBuilder().newAlias("C"));
          }
          if (m_communicationPerson == null) {
            m_communicationPerson = new BsiCommunicationPerson_aliased(getBuilder().newAlias("CP"));
          }
          // Communication persons with role 336474 are excluded in the join condition, and
          // communications with status 3513 are excluded in the where clause.
          s = s.unionSelect(new CharSequence[]{m_communicationPerson.personKey })
              .from(m_communication.TABLE)
              .joinImplicit(m_communication.joinCommunicationPersons, m_communicationPerson.ALIAS, QL.ne(m_communicationPerson.roleUid, 336474L))
              .where(QL.ne(m_communication.statusUid, 3513L));
        }
        else if (domainKeyDescriptor instanceof TaskKeyDescriptor) {
          if (m_task == null) {
            m_task = new BsiTask_aliased(getBuilder().newAlias("T"));
          }
          // Tasks without an end date count. Their responsible user key and their person key are
          // offered as person keys in two separate branches.
          s = s.unionSelect(new CharSequence[]{m_task.responsibleUserKey })
              .from(m_task.TABLE)
              .where(QL.isNull(m_task.evtEnd));
          s = s.unionSelect(new CharSequence[]{m_task.personKey })
              .from(m_task.TABLE)
              .where(QL.isNull(m_task.evtEnd));
        }
        else if (domainKeyDescriptor instanceof BusinessKeyDescriptor) {
          if (m_business == null) {
            m_business = new BsiBusiness_aliased(getBuilder().newAlias("P"));
          }
          if (m_businessPerson == null) {
            m_businessPerson = new BsiBusinessPerson_aliased(getBuilder().newAlias("pp"));
          }
          // Business persons count when their business has one of the status uids that
          // BusinessStatusReportColorCodeType lists for yellow. The status test sits in the join
          // condition.
          s = s.unionSelect(new CharSequence[]{m_businessPerson.personKey })
              .from(m_businessPerson.TABLE)
              .joinImplicit(m_businessPerson.joinBusiness, m_business.ALIAS,
                  QL.in(m_business.statusUid, getBuilder().getBinds().setList(BusinessStatusReportColorCodeType.getStatusUidsForYellow(), Uid.class)));
        }
        else if (domainKeyDescriptor instanceof TicketKeyDescriptor) {
          if (m_ticket == null) {
            m_ticket = new BsiTicket_aliased(getBuilder().newAlias("T"));
          }
          // Tickets without an end date contribute both their responsible person key and their
          // report person key.
          s = s.unionSelect(new CharSequence[]{m_ticket.responsiblePersonKey })
              .from(m_ticket.TABLE)
              .where(QL.isNull(m_ticket.evtEnd));
          s = s.unionSelect(new CharSequence[]{m_ticket.reportPersonKey })
              .from(m_ticket.TABLE)
              .where(QL.isNull(m_ticket.evtEnd));
        }
        else if (domainKeyDescriptor instanceof CaseKeyDescriptor) {
          if (m_case == null) {
            m_case = new BsiCase_aliased(getBuilder().newAlias("T"));
          }
          // Cases contribute their person key unless their status is 75959.
          s = s.unionSelect(new CharSequence[]{m_case.personKey })
              .from(m_case.TABLE)
              .where(QL.ne(m_case.statusUid, 75959L));
        }
      }
      // The person key must appear in the union of all branches built above.
      return QL.contribution().where(QL.in(getParent().getPerson().key, s));
    }
  }

  /**
   * Full-text keyword search across the person's text LOB, documents of item type 318596, and the
   * additional postal line and zip code of the person's addresses. It has no column.
   */
  public static class PersonKeywordsFieldPart extends AbstractColumnPartByField<IPersonEntityPart, Keywords> {
    private BsiPerson_aliased m_person;
    private BsiDocument_aliased m_document;
    private BsiAddress_aliased m_address;
    private BsiCity_aliased m_city;

    public PersonKeywordsFieldPart(IPersonEntityPart parent, Keywords data) {
      super(parent, data, 0);
    }

    @Override
    protected CharSequence columnClause() {
      return null;
    }

    @Override
    public IContribution createConstraints() {
      // The value is uppercased before the utility domain turns it into a full-text query string.
      // An empty query adds no constraint.
      String value = getData().getValue().toUpperCase();

      String fullTextQ = DomainRegistry.getDomain(IUtilityServerDomain.class).toFullTextQuery(value);
      if (StringUtility.isNullOrEmpty(fullTextQ)) {
        return null;
      }

      // Aliases are created on the first call and reused on later calls of this part.
      if (m_person == null) {
        m_person = new BsiPerson_aliased(getBuilder().newAlias("PX"));
      }
      if (m_document == null) {
        m_document = new BsiDocument_aliased(getBuilder().newAlias("DX"));
      }
      if (m_address == null) {
        m_address = new BsiAddress_aliased(getBuilder().newAlias("PAX"));
      }
      if (m_city == null) {
        m_city = new BsiCity_aliased(getBuilder().newAlias("PCIX"));
      }

      // Each UNION branch yields person keys. The branches cover persons whose text LOB contains
      // the query, and documents of type 318596 whose content and text scores add up above zero.
      // They also cover person addresses whose additional postal line or joined city zip code
      // contains the query. setString is called once per CONTAINS.
      QL.ISelectStatement inSelect = QL.select(m_person.key)
          .from(m_person.TABLE)
          .where(QL.gt(
              QL.contains(m_person.textLob, getBuilder().getBinds().setString(fullTextQ)), "0"))
          .unionSelect(m_document.itemKey_key0)
          .from(m_document.TABLE)
          .where(QL.eq(m_document.itemKey_typeId, 318596L),
              QL.gt(QL.plusDec(
                  QL.contains(m_document.content, getBuilder().getBinds().setString(fullTextQ)),
                  QL.contains(m_document.text, getBuilder().getBinds().setString(fullTextQ))),
                  "0"))
          .unionSelect(m_address.itemKey_key0)
          .from(m_address.TABLE)
          .joinImplicit(m_address.joinCity, m_city.ALIAS)
          .where(QL.eq(m_address.itemKey_typeId, getBuilder().getBinds().setDomainKeyDescriptor(PersonKey.DESCRIPTOR)),
              QL.gt(
                  QL.contains(m_address.postalAdditionalLine1, getBuilder().getBinds().setString(fullTextQ)),
                  "0"))
          .unionSelect(m_address.itemKey_key0)
          .from(m_address.TABLE)
          .joinImplicit(m_address.joinCity, m_city.ALIAS)
          .where(QL.eq(m_address.itemKey_typeId, getBuilder().getBinds().setDomainKeyDescriptor(PersonKey.DESCRIPTOR)),
              QL.gt(
                  QL.contains(m_city.zipCode, getBuilder().getBinds().setString(fullTextQ)),
                  "0"));

      return QL.contribution().where(QL.in(getParent().getPerson().key, inSelect));
    }
  }

  // ---------------- Relations --------------------------------------------------------------------------------

  public static interface IBusinessToPersonEntityPart extends IJoinedEntityPart<BusinessBuilderParts.IBusinessEntityPart>, IPersonEntityPart {
    /**
     * Gives attribute parts access to the business-person link row, for role and count columns.
     */
    BsiBusinessPerson_aliased getBusinessToPerson();
  }

  /**
   * Persons linked to a business through the business-person table, one row per link. The person
   * table itself is joined afterwards in additionalJoins.
   */
  public static class BusinessToPersonEntityPart extends AbstractPersonEntityPart<IBusinessEntityPart> implements IBusinessToPersonEntityPart {

    private final BsiBusinessPerson_aliased m_businessToPerson;

    public BusinessToPersonEntityPart(IBusinessEntityPart parent, BusinessPersonEntity entity) {
      super(parent.getBuilder(), parent);
      m_businessToPerson = new BsiBusinessPerson_aliased(getBuilder().newAlias("bp"));
    }

    @Override
    public boolean isOneToMany() {
      return true;
    }

    @Override
    protected CharSequence tableClause() {
      return getBusinessToPerson().TABLE;
    }

    @Override
    public BsiBusinessPerson_aliased getBusinessToPerson() {
      return m_businessToPerson;
    }

    @Override
    public CharSequence manyToOneJoinAttribute() {
      // This is a 1:n relation
      return null;
    }

    /**
     * Check whether more than one business-person record per business could *exist*, because of different roles.
     *
     * @return true if more than one business person relation can exist
     */
    public boolean requiresRelationUniqueness() {
      // Without columns the entity only filters, so no uniqueness condition is added.
      if (getColumns().isEmpty()) {
        return false;
      }
      // A role or function part, among either the columns or the constraints, makes each role row
      // relevant. In that case no reduction to one row is done.
      for (IBuilderPart part : getColumns()) {
        if (part instanceof BusinessBuilderParts.PersonBusinessRoleAttributePart
            || part instanceof BusinessPersonFunctionAttributePart) {
          return false;
        }
      }
      for (IBuilderPart part : getConstraints()) {
        if (part instanceof BusinessBuilderParts.PersonBusinessRoleAttributePart
            || part instanceof BusinessPersonFunctionAttributePart) {
          return false;
        }
      }
      return true;
    }

    /**
     * Ties the link rows to the parent business through the business key.
     */
    @Override
    public ICondition joinConstraint() {
      return QL.eq(getParent().getPrimaryAttribute(), m_businessToPerson.businessKey);
    }

    @Override
    protected void appendPartDefaults(IContribution defaults) {
      super.appendPartDefaults(defaults);
      // When uniqueness is required, only the link row with the highest role uid per business and
      // person remains. Roles 10 and 20 for the same pair leave just the row with 20.
      if (requiresRelationUniqueness()) {
        BsiBusinessPerson_aliased businessPerson = new BsiBusinessPerson_aliased(getBuilder().newAlias("bpx"));
        ICondition condition = QL.eq(m_businessToPerson.roleUid,
            QL.select(QL.max(businessPerson.roleUid)).from(businessPerson.TABLE)
                .where(
                    QL.eq(businessPerson.personKey, m_businessToPerson.personKey),
                    QL.eq(businessPerson.businessKey, m_businessToPerson.businessKey)));
        // For an optional, outer-joined entity a null role uid is also accepted. Without it,
        // businesses without any linked person would be dropped by this condition.
        defaults.where(isOptionalColumn() ? QL.or(condition, QL.isNull(m_businessToPerson.roleUid)) : condition);
      }
    }

    @Override
    protected void additionalJoins(IContribution contrib, JoinType joinType) {
      // The person table is joined through the link row's person join, excluding key "0", before
      // the base joins are added.
      contrib.joinImplicit(joinType, getBusinessToPerson().joinPerson, this.getPerson().ALIAS, QL.ne(this.getPerson().key, "0"));
      super.additionalJoins(contrib, joinType);
    }
  }

  public static interface IBusinessToCustomerPersonEntityPart extends
      IJoinedEntityPart<BusinessBuilderParts.IBusinessEntityPart>,
      IPersonEntityPart {}

  /**
   * Customer of a business, reached directly through the business's customer key; at most one
   * person per business.
   */
  public static class BusinessToCustomerPersonEntityPart extends
      AbstractPersonEntityPart<IBusinessEntityPart>
      implements IBusinessToCustomerPersonEntityPart {

    public BusinessToCustomerPersonEntityPart(IBusinessEntityPart parent, BusinessPersonCustomerEntity entity) {
      super(parent.getBuilder(), parent);
    }

    @Override
    public boolean isOneToMany() {
      return false;
    }

    @Override
    protected CharSequence tableClause() {
      return getPerson().TABLE;
    }

    /**
     * The business's customer key serves as the many-to-one join attribute, and joinConstraint
     * equates it with the person key.
     */
    @Override
    public CharSequence manyToOneJoinAttribute() {
      return getParent().getBusiness().customerKey;
    }

    public ICondition joinConstraint() {
      return QL.eq(getParent().getBusiness().customerKey, getPerson().key);
    }
  }

  /**
   * Counts linked persons. The DISTINCT prefix makes the count run over distinct person keys of
   * the link rows, so a person with two roles counts once.
   */
  public static class BusinessPersonCountAttributePart extends AbstractColumnPartByAttribute<IBusinessToPersonEntityPart, BusinessPersonCountAttribute> {
    public BusinessPersonCountAttributePart(IBusinessToPersonEntityPart parent, BusinessPersonCountAttribute a, ComposerAttributeNodeData data) {
      super(parent, a, data);
    }

    @Override
    protected CharSequence columnClause() {
      return "DISTINCT " + getParent().getBusinessToPerson().personKey;
    }
  }

  /**
   * Role uid of the business-person link. Its presence switches off the uniqueness reduction in
   * BusinessToPersonEntityPart.
   */
  public static class BusinessPersonFunctionAttributePart extends AbstractColumnPartByAttribute<IBusinessToPersonEntityPart, BusinessPersonFunctionAttribute> {
    public BusinessPersonFunctionAttributePart(IBusinessToPersonEntityPart parent, BusinessPersonFunctionAttribute a, ComposerAttributeNodeData data) {
      super(parent, a, data);
    }

    @Override
    protected CharSequence columnClause() {
      return getParent().getBusinessToPerson().roleUid;
    }
  }

  /**
   * Exposes the person-advisor row so attribute parts can read the advisor uid and the advisor
   * user key.
   */
  public static interface IPersonToAdvisorPersonToPersonEntityPart extends IJoinedEntityPart<IPersonEntityPart>, IPersonEntityPart {
    BsiPersonAdvisor_aliased getPersonAdvisor();
  }

  /**
   * Exposes both the relation row and the person-relation row for person-to-person joins.
   */
  public static interface IPersonToPersonEntityPart extends IJoinedEntityPart<IPersonEntityPart>, IPersonEntityPart {
    BsiRelation_aliased getRelation();

    BsiPersonRelation_aliased getPersonRelation();
  }

  /**
   * Advisor persons of a person. The rows of the person-advisor table are keyed by the parent's
   * person key, and the advisor's person is joined afterwards.
   */
  public static class PersonToAdvisorPersonToPersonEntityPart extends AbstractPersonEntityPart<IPersonEntityPart> implements IPersonToAdvisorPersonToPersonEntityPart {

    private final BsiPersonAdvisor_aliased m_personAdvisor;

    public PersonToAdvisorPersonToPersonEntityPart(IPersonEntityPart parent, PersonAdvisorEntity entity) {
      super(parent.getBuilder(), parent);
      m_personAdvisor = new BsiPersonAdvisor_aliased(getBuilder().newAlias("pa"));
    }

    @Override
    public boolean isOneToMany() {
      return true;
    }

    @Override
    protected CharSequence tableClause() {
      return m_personAdvisor.TABLE;
    }

    @Override
    public BsiPersonAdvisor_aliased getPersonAdvisor() {
      return m_personAdvisor;
    }

    @Override
    public CharSequence manyToOneJoinAttribute() {
      // This is a 1:n relation
      return null;
    }

    /**
     * Check whether more than one person-advisor-person record per person could *exist*.
     *
     * @return true if more than one person advisor relation can exist
     */
    public boolean requiresRelationUniqueness() {
      // Uniqueness is skipped for pure filtering, and also whenever an advisor-type or
      // advisor-count part is present.
      if (getColumns().isEmpty()) {
        return false;
      }
      for (IBuilderPart part : getColumns()) {
        if (part instanceof PersonAdvisorPersonTypeAttributePart
            || part instanceof PersonAdvisorPersonCountAttributePart) {
          return false;
        }
      }
      for (IBuilderPart part : getConstraints()) {
        if (part instanceof PersonAdvisorPersonTypeAttributePart
            || part instanceof PersonAdvisorPersonCountAttributePart) {
          return false;
        }
      }
      return true;
    }

    @Override
    public ICondition joinConstraint() {
      return QL.eq(getParent().getPrimaryAttribute(), m_personAdvisor.personKey);
    }

    @Override
    protected void appendPartDefaults(IContribution defaults) {
      super.appendPartDefaults(defaults);

      if (requiresRelationUniqueness()) {
        BsiPersonAdvisor_aliased personAdvisor = new BsiPersonAdvisor_aliased(getBuilder().newAlias("pax"));
        // Keeps only the row with the highest advisor uid per person and advisor user. An advisor
        // listed under several advisor types therefore appears once.
        ICondition condition = QL.eq(m_personAdvisor.advisorUid,
            QL.select(QL.max(personAdvisor.advisorUid)).from(personAdvisor.TABLE)
                .where(
                    QL.eq(personAdvisor.personKey, m_personAdvisor.personKey),
                    QL.eq(personAdvisor.advisorUserKey, m_personAdvisor.advisorUserKey)));
        // A null advisor uid is accepted for optional columns, so persons without advisors keep
        // their outer-joined row.
        defaults.where(isOptionalColumn() ? QL.or(condition, QL.isNull(m_personAdvisor.advisorUid)) : condition);
      }
    }

    @Override
    protected void additionalJoins(IContribution contrib, JoinType joinType) {
      // The advisor's person row is joined through joinAdvisorPerson, skipping key "0".
      contrib.joinImplicit(joinType, m_personAdvisor.joinAdvisorPerson, this.getPerson().ALIAS, QL.ne(this.getPerson().key, "0"));
      super.additionalJoins(contrib, joinType);
    }
  }

  /**
   * Distinct advisor user keys, so an advisor listed under several types is counted once.
   */
  public static class PersonAdvisorPersonCountAttributePart extends AbstractColumnPartByAttribute<IPersonToAdvisorPersonToPersonEntityPart, PersonAdvisorCountAttribute> {
    public PersonAdvisorPersonCountAttributePart(IPersonToAdvisorPersonToPersonEntityPart parent, PersonAdvisorCountAttribute a, ComposerAttributeNodeData data) {
      super(parent, a, data);
    }

    @Override
    protected CharSequence columnClause() {
      return "DISTINCT " + getParent().getPersonAdvisor().advisorUserKey;
    }
  }

  /**
   * Advisor uid of the link row. This part switches off the uniqueness reduction.
   */
  public static class PersonAdvisorPersonTypeAttributePart extends AbstractColumnPartByAttribute<IPersonToAdvisorPersonToPersonEntityPart, PersonAdvisorTypeAttribute> {
    public PersonAdvisorPersonTypeAttributePart(IPersonToAdvisorPersonToPersonEntityPart parent, PersonAdvisorTypeAttribute a, ComposerAttributeNodeData data) {
      super(parent, a, data);
    }

    @Override
    protected CharSequence columnClause() {
      return getParent().getPersonAdvisor().advisorUid;
    }
  }

  public static interface ICompanyToAdvisorCompanyToPersonEntityPart
      extends
      IJoinedEntityPart<CompanyBuilderParts.ICompanyEntityPart>,
      IPersonEntityPart {
    BsiCompanyAdvisor_aliased getCompanyAdvisor();
  }

  /**
   * Advisor persons of a company. Built like the person advisor part, but on the company-advisor
   * table keyed by company.
   */
  public static class CompanyToAdvisorCompanyToPersonEntityPart extends AbstractPersonEntityPart<CompanyBuilderParts.ICompanyEntityPart> implements ICompanyToAdvisorCompanyToPersonEntityPart {

    private final BsiCompanyAdvisor_aliased m_companyAdvisor;

    public CompanyToAdvisorCompanyToPersonEntityPart(CompanyBuilderParts.ICompanyEntityPart parent, CompanyAdvisorEntity entity) {
      super(parent.getBuilder(), parent);
      m_companyAdvisor = new BsiCompanyAdvisor_aliased(getBuilder().newAlias("ca"));
    }

    @Override
    public boolean isOneToMany() {
      return true;
    }

    @Override
    protected CharSequence tableClause() {
      return m_companyAdvisor.TABLE;
    }

    @Override
    public BsiCompanyAdvisor_aliased getCompanyAdvisor() {
      return m_companyAdvisor;
    }

    @Override
    public CharSequence manyToOneJoinAttribute() {
      // This is a 1:n relation
      return null;
    }

    /**
     * Check whether more than one company-advisor-person record per company could *exist*
     *
     * @return true if more than on company person relation can exists
     */
    public boolean requiresRelationUniqueness() {
      if (getColumns().isEmpty()) {
        return false;
      }
      for (IBuilderPart part : getColumns()) {
        if (part instanceof CompanyAdvisorPersonTypeAttributePart
            || part instanceof CompanyAdvisorPersonCountAttributePart) {
          return false;
        }
      }
      for (IBuilderPart part : getConstraints()) {
        if (part instanceof CompanyAdvisorPersonTypeAttributePart
            || part instanceof CompanyAdvisorPersonCountAttributePart) {
          return false;
        }
      }
      return true;
    }

    @Override
    public ICondition joinConstraint() {
      // Company-advisor rows belong to the parent company by company key.
      return QL.eq(getParent().getPrimaryAttribute(), m_companyAdvisor.companyKey);
    }

    @Override
    protected void appendPartDefaults(IContribution defaults) {
      super.appendPartDefaults(defaults);
      if (requiresRelationUniqueness()) {
        BsiCompanyAdvisor_aliased companyAdvisor = new BsiCompanyAdvisor_aliased(getBuilder().newAlias("cax"));
        // Keeps the row with the highest advisor uid per company and advisor user, so each advisor
        // appears once per company. Optional columns also accept a null uid.
        ICondition condition = QL.eq(m_companyAdvisor.advisorUid,
            QL.select(QL.max(companyAdvisor.advisorUid)).from(companyAdvisor.TABLE)
                .where(
                    QL.eq(companyAdvisor.companyKey, m_companyAdvisor.companyKey),
                    QL.eq(companyAdvisor.advisorUserKey, m_companyAdvisor.advisorUserKey)));
        defaults.where(isOptionalColumn() ? QL.or(condition, QL.isNull(m_companyAdvisor.advisorUid)) : condition);
      }
    }

    @Override
    protected void additionalJoins(IContribution contrib, JoinType joinType) {
      // The advisor's person is joined through the company-advisor row, skipping key "0".
      contrib.joinImplicit(joinType, m_companyAdvisor.joinAdvisorPerson, this.getPerson().ALIAS, QL.ne(this.getPerson().key, "0"));
      super.additionalJoins(contrib, joinType);
    }
  }

  /**
   * Counts the advisor user key column of the company-advisor rows.
   */
  public static class CompanyAdvisorPersonCountAttributePart extends
      AbstractColumnPartByAttribute<ICompanyToAdvisorCompanyToPersonEntityPart, CompanyAdvisorCountAttribute> {
    public CompanyAdvisorPersonCountAttributePart(ICompanyToAdvisorCompanyToPersonEntityPart parent, CompanyAdvisorCountAttribute a, ComposerAttributeNodeData data) {
      super(parent, a, data);
    }

    @Override
    protected CharSequence columnClause() {
      return getParent().getCompanyAdvisor().advisorUserKey;
    }
  }

  /**
   * Advisor uid of the company-advisor row. This part switches off the uniqueness reduction.
   */
  public static class CompanyAdvisorPersonTypeAttributePart extends
      AbstractColumnPartByAttribute<ICompanyToAdvisorCompanyToPersonEntityPart, CompanyAdvisorTypeAttribute> {
    public CompanyAdvisorPersonTypeAttributePart(ICompanyToAdvisorCompanyToPersonEntityPart parent, CompanyAdvisorTypeAttribute a, ComposerAttributeNodeData data) {
      super(parent, a, data);
    }

    @Override
    protected CharSequence columnClause() {
      return getParent().getCompanyAdvisor().advisorUid;
    }
  }

  public static interface ICompanyToRolePersonEntityPart
      extends
      IJoinedEntityPart<CompanyBuilderParts.ICompanyEntityPart>,
      IPersonEntityPart {
    BsiCompanyPerson_aliased getCompanyPerson();
  }

  /**
   * Persons linked to a company through the company-person table, one row per link.
   */
  public static class CompanyToRolePersonEntityPart extends AbstractPersonEntityPart<CompanyBuilderParts.ICompanyEntityPart> implements ICompanyToRolePersonEntityPart {

    private final BsiCompanyPerson_aliased m_companyPerson;

    public CompanyToRolePersonEntityPart(CompanyBuilderParts.ICompanyEntityPart parent, CompanyRolePersonEntity entity) {
      super(parent.getBuilder(), parent);
      m_companyPerson = new BsiCompanyPerson_aliased(getBuilder().newAlias("p"));
    }

    @Override
    public boolean isOneToMany() {
      return true;
    }

    @Override
    protected CharSequence tableClause() {
      return m_companyPerson.TABLE;
    }

    @Override
    public BsiCompanyPerson_aliased getCompanyPerson() {
      return m_companyPerson;
    }

    @Override
    public CharSequence manyToOneJoinAttribute() {
      // This is a 1:n relation
      return null;
    }

    /**
     * Check whether more than one company-person record per company could *exist*
     *
     * @return true if more than on company person relation can exists
     */
    public boolean requiresRelationUniqueness() {
      // Only a role attribute part, among the columns or constraints, switches off the reduction.
      // The count part does not.
      if (getColumns().isEmpty()) {
        return false;
      }
      for (IBuilderPart part : getColumns()) {
        if (part instanceof CompanyMandatPersonTypeAttributePart) {
          return false;
        }
      }
      for (IBuilderPart part : getConstraints()) {
        if (part instanceof CompanyMandatPersonTypeAttributePart) {
          return false;
        }
      }
      return true;
    }

    @Override
    public ICondition joinConstraint() {
      return QL.eq(getParent().getPrimaryAttribute(), m_companyPerson.companyKey);
    }

    @Override
    protected void appendPartDefaults(IContribution defaults) {
      super.appendPartDefaults(defaults);
      if (requiresRelationUniqueness()) {
        BsiCompanyPerson_aliased companyPerson = new BsiCompanyPerson_aliased(getBuilder().newAlias("cax"));
        // The highest role uid per company and person remains, so a person holding two roles at
        // one company shows once. Optional columns also accept a null role.
        ICondition condition = QL.eq(m_companyPerson.roleUid,
            QL.select(QL.max(companyPerson.roleUid)).from(companyPerson.TABLE)
                .where(
                    QL.eq(companyPerson.companyKey, m_companyPerson.companyKey),
                    QL.eq(companyPerson.personKey, m_companyPerson.personKey)));
        defaults.where(isOptionalColumn() ? QL.or(condition, QL.isNull(m_companyPerson.roleUid)) : condition);
      }
    }

    @Override
    protected void additionalJoins(IContribution contrib, JoinType joinType) {
      // The person is joined through the company-person row, skipping key "0".
      contrib.joinImplicit(joinType, m_companyPerson.joinPerson, this.getPerson().ALIAS, QL.ne(this.getPerson().key, "0"));
      super.additionalJoins(contrib, joinType);
    }
  }

  /**
   * Distinct person keys of the company links, so a person with several roles counts once.
   */
  public static class CompanyMandatPersonCountAttributePart extends
      AbstractColumnPartByAttribute<ICompanyToRolePersonEntityPart, CompanyPersonRoleCountAttribute> {
    public CompanyMandatPersonCountAttributePart(ICompanyToRolePersonEntityPart parent, CompanyPersonRoleCountAttribute a, ComposerAttributeNodeData data) {
      super(parent, a, data);
    }

    @Override
    protected CharSequence columnClause() {
      return "DISTINCT " + getParent().getCompanyPerson().personKey;
    }
  }

  /**
   * Role uid of the company-person link. This part switches off the uniqueness reduction.
   */
  public static class CompanyMandatPersonTypeAttributePart extends
      AbstractColumnPartByAttribute<ICompanyToRolePersonEntityPart, CompanyPersonRoleAttribute> {
    public CompanyMandatPersonTypeAttributePart(ICompanyToRolePersonEntityPart parent, CompanyPersonRoleAttribute a, ComposerAttributeNodeData data) {
      super(parent, a, data);
    }

    @Override
    protected CharSequence columnClause() {
      return getParent().getCompanyPerson().roleUid;
    }
  }

  public static interface IBusinessToManagerPersonEntityPart extends IJoinedEntityPart<BusinessBuilderParts.IBusinessEntityPart>, IPersonEntityPart {
    BsiBusinessPerson_aliased getBusinessPerson();
  }

  /**
   * A business's person on a link with role 2443. The part declares itself many-to-one.
   */
  public static class BusinessToManagerPersonEntityPart extends AbstractPersonEntityPart<BusinessBuilderParts.IBusinessEntityPart> implements IBusinessToManagerPersonEntityPart {

    private final BsiBusinessPerson_aliased m_businessPerson;

    public BusinessToManagerPersonEntityPart(BusinessBuilderParts.IBusinessEntityPart parent, BusinessProjectManagerEntity entity) {
      super(parent.getBuilder(), parent);
      m_businessPerson = new BsiBusinessPerson_aliased(getBuilder().newAlias("bp"));
    }

    @Override
    public boolean isOneToMany() {
      return false;
    }

    @Override
    protected CharSequence tableClause() {
      return m_businessPerson.TABLE;
    }

    @Override
    public BsiBusinessPerson_aliased getBusinessPerson() {
      return m_businessPerson;
    }

    @Override
    public CharSequence manyToOneJoinAttribute() {
      // The business key is the join attribute; the role filter lives in joinConstraint.
      return getParent().getPrimaryAttribute();
    }

    @Override
    public ICondition joinConstraint() {
      // The link row must belong to the business and carry role 2443.
      return QL.and(
          QL.eq(getParent().getPrimaryAttribute(), m_businessPerson.businessKey),
          QL.eq(m_businessPerson.roleUid,
              2443L));
    }

    @Override
    public void additionalJoins(IContribution contrib, JoinType joinType) {
      // The person is joined from the link row, skipping key "0".
      contrib.joinImplicit(joinType, m_businessPerson.joinPerson, this.getPerson().ALIAS, QL.ne(this.getPerson().key, "0"));
      super.additionalJoins(contrib, joinType);
    }
  }

  /**
   * Count of persons on the role-2443 links of a business.
   */
  public static class BusinessManagerPersonCountAttributePart extends AbstractColumnPartByAttribute<IBusinessToManagerPersonEntityPart, BusinessProjectManagerCountAttribute> {
    public BusinessManagerPersonCountAttributePart(IBusinessToManagerPersonEntityPart parent, BusinessProjectManagerCountAttribute a, ComposerAttributeNodeData data) {
      super(parent, a, data);
    }

    // Set "DISTINCT" before the column, so in SQL we generate "count(DISTINCT businessPerson.personKey)"
    @Override
    protected CharSequence columnClause() {
      return "DISTINCT " + getParent().getBusinessPerson().personKey;
    }
  }

  public static interface IBusinessToSalesManagerPersonEntityPart extends IJoinedEntityPart<BusinessBuilderParts.IBusinessEntityPart>, IPersonEntityPart {
    BsiBusinessPerson_aliased getBusinessPerson();
  }

  /**
   * Same structure as the part above, but with link role 2444.
   */
  public static class BusinessToSalesManagerPersonEntityPart extends AbstractPersonEntityPart<BusinessBuilderParts.IBusinessEntityPart> implements IBusinessToSalesManagerPersonEntityPart {

    private final BsiBusinessPerson_aliased m_businessPerson;

    public BusinessToSalesManagerPersonEntityPart(BusinessBuilderParts.IBusinessEntityPart parent, BusinessSalesManagerEntity entity) {
      super(parent.getBuilder(), parent);
      m_businessPerson = new BsiBusinessPerson_aliased(getBuilder().newAlias("bp"));
    }

    @Override
    public boolean isOneToMany() {
      return false;
    }

    @Override
    protected CharSequence tableClause() {
      return m_businessPerson.TABLE;
    }

    @Override
    public BsiBusinessPerson_aliased getBusinessPerson() {
      return m_businessPerson;
    }

    @Override
    public CharSequence manyToOneJoinAttribute() {
      return getParent().getPrimaryAttribute();
    }

    @Override
    public ICondition joinConstraint() {
      // The link row must belong to the business and carry role 2444.
      return QL.and(
          QL.eq(getParent().getPrimaryAttribute(), m_businessPerson.businessKey),
          QL.eq(m_businessPerson.roleUid,
              2444L));
    }

    @Override
    public void additionalJoins(IContribution contrib, JoinType joinType) {
      contrib.joinImplicit(joinType, m_businessPerson.joinPerson, this.getPerson().ALIAS, QL.ne(this.getPerson().key, "0"));
      super.additionalJoins(contrib, joinType);
    }
  }

  public static class BusinessSalesManagerPersonCountAttributePart extends AbstractColumnPartByAttribute<IBusinessToSalesManagerPersonEntityPart, BusinessSalesManagerCountAttribute> {
    public BusinessSalesManagerPersonCountAttributePart(IBusinessToSalesManagerPersonEntityPart parent, BusinessSalesManagerCountAttribute a, ComposerAttributeNodeData data) {
      super(parent, a, data);
    }

    // Set "DISTINCT" before the column, so in SQL we generate "count(DISTINCT businessPerson.personKey)"
    @Override
    protected CharSequence columnClause() {
      return "DISTINCT " + getParent().getBusinessPerson().personKey;
    }
  }

  public static interface ICommunicationToPersonEntityPart extends IJoinedEntityPart<CommunicationBuilderParts.ICommunicationEntityPart>, IPersonEntityPart {
    BsiCommunicationPerson_aliased getCommunicationToPerson();
  }

  /**
   * Persons attached to a communication through the communication-person link table, one row per
   * link.
   */
  public static class CommunicationToPersonEntityPart extends AbstractPersonEntityPart<CommunicationBuilderParts.ICommunicationEntityPart> implements ICommunicationToPersonEntityPart {

    private final BsiCommunicationPerson_aliased m_communicationToPerson;

    public CommunicationToPersonEntityPart(CommunicationBuilderParts.ICommunicationEntityPart parent, CommunicationPersonEntity entity) {
      super(parent.getBuilder(), parent);
      m_communicationToPerson = new BsiCommunicationPerson_aliased(getBuilder().newAlias("bp"));
    }

    @Override
    public boolean isOneToMany() {
      return true;
    }

    @Override
    protected CharSequence tableClause() {
      return getCommunicationToPerson().TABLE;
    }

    @Override
    public BsiCommunicationPerson_aliased getCommunicationToPerson() {
      return m_communicationToPerson;
    }

    @Override
    public CharSequence manyToOneJoinAttribute() {
      // This is a 1:n relation
      return null;
    }

    @Override
    public ICondition joinConstraint() {
      // Link rows belong to the parent communication by communication key.
      return QL.eq(getParent().getPrimaryAttribute(), m_communicationToPerson.communicationKey);
    }

    @Override
    public void additionalJoins(IContribution contrib, JoinType joinType) {
      // The person is joined from the link row, skipping key "0".
      contrib.joinImplicit(joinType, getCommunicationToPerson().joinPerson, this.getPerson().ALIAS, QL.ne(this.getPerson().key, "0"));
      super.additionalJoins(contrib, joinType);
    }
  }

  /**
   * Role uid of the communication-person link.
   */
  public static class CommunicationPersonRoleAttributePart extends AbstractColumnPartByAttribute<ICommunicationToPersonEntityPart, CommunicationPersonRoleAttribute> {
    public CommunicationPersonRoleAttributePart(ICommunicationToPersonEntityPart parent, CommunicationPersonRoleAttribute a, ComposerAttributeNodeData data) {
      super(parent, a, data);
    }

    @Override
    protected CharSequence columnClause() {
      return getParent().getCommunicationToPerson().roleUid;
    }
  }

  /**
   * Reads the to-be-informed column of the link row.
   */
  public static class CommunicationPersonIsToBeInformedAttributePart extends AbstractColumnPartByAttribute<ICommunicationToPersonEntityPart, CommunicationPersonIsToBeInformedAttribute> {
    public CommunicationPersonIsToBeInformedAttributePart(ICommunicationToPersonEntityPart parent, CommunicationPersonIsToBeInformedAttribute a, ComposerAttributeNodeData data) {
      super(parent, a, data);
    }

    @Override
    protected CharSequence columnClause() {
      return getParent().getCommunicationToPerson().toBeInformed;
    }
  }

  public static interface ICommunicationToContactPersonEntityPart extends IJoinedEntityPart<CommunicationBuilderParts.ICommunicationEntityPart>, IPersonEntityPart {
    BsiCommunication_aliased getCommunication();
  }

  /**
   * Single contact person of a communication, taken from the communication's own person key
   * column.
   */
  public static class CommunicationToContactPersonEntityPart extends AbstractPersonEntityPart<CommunicationBuilderParts.ICommunicationEntityPart> implements ICommunicationToContactPersonEntityPart {

    public CommunicationToContactPersonEntityPart(CommunicationBuilderParts.ICommunicationEntityPart parent, CommunicationContactPersonEntity entity) {
      super(parent.getBuilder(), parent);
    }

    @Override
    public boolean isOneToMany() {
      return false;
    }

    @Override
    public BsiCommunication_aliased getCommunication() {
      // Returns the parent's communication alias, so count parts can reach the communication key.
      return getParent().getCommunication();
    }

    @Override
    protected CharSequence tableClause() {
      return getPerson().TABLE;
    }

    @Override
    public CharSequence manyToOneJoinAttribute() {
      return getParent().getCommunication().personKey;
    }

    @Override
    public ICondition joinConstraint() {
      // Equates the communication's person key with the person key and skips key "0".
      return QL.and(
          QL.eq(getParent().getCommunication().personKey, this.getPerson().key),
          QL.ne(this.getPerson().key, "0"));
    }
  }

  /**
   * Counts distinct communication keys, not person keys.
   */
  public static class CommunicationToContactPersonCountAttributePart extends AbstractColumnPartByAttribute<ICommunicationToContactPersonEntityPart, CommunicationContactPersonCountAttribute> {
    public CommunicationToContactPersonCountAttributePart(ICommunicationToContactPersonEntityPart parent, CommunicationContactPersonCountAttribute a, ComposerAttributeNodeData data) {
      super(parent, a, data);
    }

    @Override
    protected CharSequence columnClause() {
      return "DISTINCT " + getParent().getCommunication().key;
    }
  }

  public static interface ICommunicationToResponsiblePersonEntityPart extends IJoinedEntityPart<CommunicationBuilderParts.ICommunicationEntityPart>, IPersonEntityPart {}

  /**
   * Responsible person of a communication: the communication's responsible user key matches a
   * person key.
   */
  public static class CommunicationToResponsiblePersonEntityPart extends AbstractPersonEntityPart<CommunicationBuilderParts.ICommunicationEntityPart> implements ICommunicationToResponsiblePersonEntityPart {

    public CommunicationToResponsiblePersonEntityPart(CommunicationBuilderParts.ICommunicationEntityPart parent, CommunicationResponsibleEntity entity) {
      super(parent.getBuilder(), parent);
    }

    @Override
    public boolean isOneToMany() {
      return false;
    }

    @Override
    protected CharSequence tableClause() {
      return getPerson().TABLE;
    }

    @Override
    public CharSequence manyToOneJoinAttribute() {
      return getParent().getCommunication().responsibleUserKey;
    }

    @Override
    public ICondition joinConstraint() {
      return QL.and(
          QL.eq(getParent().getCommunication().responsibleUserKey, this.getPerson().key),
          QL.ne(this.getPerson().key, "0"));
    }
  }

  /**
   * Counts distinct values of the parent's primary attribute, which is the person key for this
   * entity part.
   */
  public static class CommunicationToResponsiblePersonCountAttributePart extends AbstractColumnPartByAttribute<ICommunicationToResponsiblePersonEntityPart, CommunicationResponsibleCountAttribute> {
    public CommunicationToResponsiblePersonCountAttributePart(ICommunicationToResponsiblePersonEntityPart parent, CommunicationResponsibleCountAttribute a, ComposerAttributeNodeData data) {
      super(parent, a, data);
    }

    @Override
    protected CharSequence columnClause() {
      return "DISTINCT " + getParent().getPrimaryAttribute();
    }
  }

  public static interface ITaskToPersonEntityPart extends IJoinedEntityPart<TaskBuilderParts.ITaskEntityPart>, IPersonEntityPart {}

  /**
   * All persons connected to a task as its person, its responsible user or its creator. The part
   * is one-to-many, and the per-task persons are produced in a post-fetch statement.
   */
  public static class TaskToPersonEntityPart extends AbstractPersonEntityPart<TaskBuilderParts.ITaskEntityPart> implements ITaskToPersonEntityPart {

    public TaskToPersonEntityPart(TaskBuilderParts.ITaskEntityPart parent, TaskPersonEntity entity) {
      super(parent.getBuilder(), parent);
    }

    @Override
    public boolean isOneToMany() {
      return true;
    }

    @Override
    protected CharSequence tableClause() {
      return getPerson().TABLE;
    }

    @Override
    public CharSequence manyToOneJoinAttribute() {
      return null;
    }

    /**
     * The join is done by an outer post fetch statement.
     */
    @Override
    public PostFetchColumn createPostFetchColumn() {
      // The post-fetch query starts from this part's root contribution. It joins the task table on
      // the post-fetch key and on any of the three person columns, so one task returns up to three
      // persons.
      IContribution contrib = createRoot()
          .join(getParent().getTask().TABLE,
              QL.eq(":postFetchKey_", getParent().getTask().key),
              QL.or(
                  QL.eq(getParent().getTask().personKey, this.getPerson().key),
                  QL.eq(getParent().getTask().responsibleUserKey, this.getPerson().key),
                  QL.eq(getParent().getTask().createUserKey, this.getPerson().key)));

      // With nothing to select, a null long column without query text is returned.
      if (contrib.getSelectParts().isEmpty()) {
        return new PostFetchColumn(QL.NULL_LONG, getPostFetchAlias(), null, false);
      }
      String q = contrib.toString();
      // DISTINCT is added only when the builder's post-fetch strategy reports that this part can
      // use it.
      if (getBuilder().getPostFetchStrategy().isSelectDistinctCapable(this)) {
        q = QueryBuilderUtility.addDistinctKeyword(q);
      }
      return new PostFetchColumn(getParent().getPrimaryAttribute(), getPostFetchAlias(), q, false);
    }

    /**
     * Include all relation types for the join, because the postFetch generates a different join to get
     * the relation role.
     */
    @Override
    public ICondition joinConstraint() {
      // In the main query the person must match any of the three task columns, and its key must
      // not be "0".
      return QL.and(
          QL.ne(this.getPerson().key, "0"),
          QL.or(
              QL.eq(getParent().getTask().personKey, this.getPerson().key),
              QL.eq(getParent().getTask().responsibleUserKey, this.getPerson().key),
              QL.eq(getParent().getTask().createUserKey, this.getPerson().key)));
    }

    /**
     * The three task person columns that the join condition compares are added as implicit
     * group-by columns.
     */
    @Override
    public IContribution createColumns() {
      return super.createColumns()
          .implicitGroupBy(getParent().getTask().personKey)
          .implicitGroupBy(getParent().getTask().responsibleUserKey)
          .implicitGroupBy(getParent().getTask().createUserKey);
    }
  }

  public static class TaskToPersonCountAttributePart extends AbstractColumnPartByAttribute<ITaskToPersonEntityPart, TaskPersonCountAttribute> {

    public TaskToPersonCountAttributePart(ITaskToPersonEntityPart parent, TaskPersonCountAttribute a, ComposerAttributeNodeData data) {
      super(parent, a, data);
    }

    // Set "DISTINCT" before the column, so in SQL we generate "count(DISTINCT person.key)"
    @Override
    protected CharSequence columnClause() {
      return "DISTINCT " + getParent().getPerson().key;
    }

  }

  public static interface ITaskToResponsiblePersonEntityPart extends IJoinedEntityPart<TaskBuilderParts.ITaskEntityPart>, IPersonEntityPart {
    BsiTask_aliased getTask();
  }

  /**
   * Responsible person of a task: the task's responsible user key matches the person key.
   */
  public static class TaskToResponsiblePersonEntityPart extends AbstractPersonEntityPart<TaskBuilderParts.ITaskEntityPart> implements ITaskToResponsiblePersonEntityPart {

    public TaskToResponsiblePersonEntityPart(TaskBuilderParts.ITaskEntityPart parent, TaskResponsibleEntity entity) {
      super(parent.getBuilder(), parent);
    }

    @Override
    public boolean isOneToMany() {
      return false;
    }

    @Override
    public BsiTask_aliased getTask() {
      return getParent().getTask();
    }

    @Override
    protected CharSequence tableClause() {
      return getPerson().TABLE;
    }

    @Override
    public CharSequence manyToOneJoinAttribute() {
      return getParent().getTask().responsibleUserKey;
    }

    @Override
    public ICondition joinConstraint() {
      return QL.and(
          QL.eq(getParent().getTask().responsibleUserKey, this.getPerson().key),
          QL.ne(this.getPerson().key, "0"));
    }
  }

  public static interface ITaskToRegisteredByPersonEntityPart extends IJoinedEntityPart<TaskBuilderParts.ITaskEntityPart>, IPersonEntityPart {
    BsiTask_aliased getTask();
  }

  /**
   * Creator of a task: the task's create user key matches the person key.
   */
  public static class TaskToRegisteredByPersonEntityPart extends AbstractPersonEntityPart<TaskBuilderParts.ITaskEntityPart> implements ITaskToRegisteredByPersonEntityPart {

    public TaskToRegisteredByPersonEntityPart(TaskBuilderParts.ITaskEntityPart parent, TaskRegisteredByEntity entity) {
      super(parent.getBuilder(), parent);
    }

    @Override
    public boolean isOneToMany() {
      return false;
    }

    @Override
    public BsiTask_aliased getTask() {
      return getParent().getTask();
    }

    @Override
    protected CharSequence tableClause() {
      return getPerson().TABLE;
    }

    @Override
    public CharSequence manyToOneJoinAttribute() {
      return getParent().getTask().createUserKey;
    }

    @Override
    public ICondition joinConstraint() {
      return QL.and(
          QL.eq(getParent().getTask().createUserKey, this.getPerson().key),
          QL.ne(this.getPerson().key, "0"));
    }
  }

  public static interface ITaskToContactPersonEntityPart extends IJoinedEntityPart<TaskBuilderParts.ITaskEntityPart>, IPersonEntityPart {
    BsiTask_aliased getTask();
  }

  /**
   * Contact person of a task, through the task's own person key.
   */
  public static class TaskToContactPersonEntityPart extends AbstractPersonEntityPart<TaskBuilderParts.ITaskEntityPart> implements ITaskToContactPersonEntityPart {

    public TaskToContactPersonEntityPart(TaskBuilderParts.ITaskEntityPart parent, TaskContactPersonEntity entity) {
      super(parent.getBuilder(), parent);
    }

    @Override
    public boolean isOneToMany() {
      return false;
    }

    @Override
    public BsiTask_aliased getTask() {
      return getParent().getTask();
    }

    @Override
    protected CharSequence tableClause() {
      return getPerson().TABLE;
    }

    @Override
    public CharSequence manyToOneJoinAttribute() {
      return getParent().getTask().personKey;
    }

    @Override
    public ICondition joinConstraint() {
      return QL.and(
          QL.eq(getParent().getTask().personKey, this.getPerson().key),
          QL.ne(this.getPerson().key, "0"));
    }
  }

  public static interface ITicketToReportedByPersonEntityPart extends IJoinedEntityPart<TicketBuilderParts.ITicketEntityPart>, IPersonEntityPart {
    BsiTicket_aliased getTicket();
  }

  /**
   * Reporting person of a ticket, through the ticket's report person key.
   */
  public static class TicketToReportedByPersonEntityPart extends AbstractPersonEntityPart<TicketBuilderParts.ITicketEntityPart> implements ITicketToReportedByPersonEntityPart {

    public TicketToReportedByPersonEntityPart(TicketBuilderParts.ITicketEntityPart parent, TicketReportedByEntity entity) {
      super(parent.getBuilder(), parent);
    }

    @Override
    public boolean isOneToMany() {
      return false;
    }

    @Override
    public BsiTicket_aliased getTicket() {
      return getParent().getTicket();
    }

    @Override
    protected CharSequence tableClause() {
      return getPerson().TABLE;
    }

    @Override
    public CharSequence manyToOneJoinAttribute() {
      return getParent().getTicket().reportPersonKey;
    }

    @Override
    public ICondition joinConstraint() {
      return QL.and(
          QL.eq(getParent().getTicket().reportPersonKey, this.getPerson().key),
          QL.ne(this.getPerson().key, "0"));
    }
  }

  public static interface ITicketToInChargeOfPersonEntityPart extends IJoinedEntityPart<TicketBuilderParts.ITicketEntityPart>, IPersonEntityPart {
    BsiTicket_aliased getTicket();
  }

  /**
   * Person in charge of a ticket, through the ticket's responsible person key.
   */
  public static class TicketToInChargeOfPersonEntityPart extends AbstractPersonEntityPart<TicketBuilderParts.ITicketEntityPart> implements ITicketToInChargeOfPersonEntityPart {

    public TicketToInChargeOfPersonEntityPart(TicketBuilderParts.ITicketEntityPart parent, TicketInChargeOfEntity entity) {
      super(parent.getBuilder(), parent);
    }

    @Override
    public boolean isOneToMany() {
      return false;
    }

    @Override
    public BsiTicket_aliased getTicket() {
      return getParent().getTicket();
    }

    @Override
    protected CharSequence tableClause() {
      return getPerson().TABLE;
    }

    @Override
    public CharSequence manyToOneJoinAttribute() {
      return getParent().getTicket().responsiblePersonKey;
    }

    @Override
    public ICondition joinConstraint() {
      return QL.and(
          QL.eq(getParent().getTicket().responsiblePersonKey, this.getPerson().key),
          QL.ne(this.getPerson().key, "0"));
    }
  }

  public static interface ITicketToPersonEntityPart extends IJoinedEntityPart<TicketBuilderParts.ITicketEntityPart>, IPersonEntityPart {
    BsiTicket_aliased getTicket();
  }

  /**
   * All persons connected to a ticket as responsible or reporting person. The part is one-to-many
   * and is resolved per ticket in a post-fetch statement.
   */
  public static class TicketToPersonEntityPart extends AbstractPersonEntityPart<TicketBuilderParts.ITicketEntityPart> implements ITicketToPersonEntityPart {

    public TicketToPersonEntityPart(TicketBuilderParts.ITicketEntityPart parent, TicketPersonEntity entity) {
      super(parent.getBuilder(), parent);
    }

    @Override
    public boolean isOneToMany() {
      return true;
    }

    @Override
    public BsiTicket_aliased getTicket() {
      return getParent().getTicket();
    }

    @Override
    protected CharSequence tableClause() {
      return getPerson().TABLE;
    }

    @Override
    public CharSequence manyToOneJoinAttribute() {
      return null;
    }

    /**
     * The join is done by an outer post fetch statement.
     */
    @Override
    public PostFetchColumn createPostFetchColumn() {
      // Joins the ticket on the post-fetch key and on either person column, giving up to two
      // persons per ticket.
      IContribution contrib = createRoot()
          .join(getParent().getTicket().TABLE,
              QL.eq(":postFetchKey_", getParent().getTicket().key),
              QL.or(
                  QL.eq(getParent().getTicket().responsiblePersonKey, this.getPerson().key),
                  QL.eq(getParent().getTicket().reportPersonKey, this.getPerson().key)));

      // With nothing to select, a null long column without query text is returned. Otherwise
      // DISTINCT is added when the post-fetch strategy allows it.
      if (contrib.getSelectParts().isEmpty()) {
        return new PostFetchColumn(QL.NULL_LONG, getPostFetchAlias(), null, false);
      }
      String q = contrib.toString();
      if (getBuilder().getPostFetchStrategy().isSelectDistinctCapable(this)) {
        q = QueryBuilderUtility.addDistinctKeyword(q);
      }
      return new PostFetchColumn(getParent().getPrimaryAttribute(), getPostFetchAlias(), q, false);
    }

    /**
     * Include all relation types for the join, because the postFetch generates a different join to get
     * the relation role.
     */
    @Override
    public ICondition joinConstraint() {
      // In the main query the person matches either ticket person column.
      return QL.or(
          QL.eq(getParent().getTicket().responsiblePersonKey, this.getPerson().key),
          QL.eq(getParent().getTicket().reportPersonKey, this.getPerson().key));
    }

    @Override
    public IContribution createColumns() {
      // Both ticket person columns used in the join condition are added as implicit group-by
      // columns.
      return super.createColumns()
          .implicitGroupBy(getParent().getTicket().responsiblePersonKey)
          .implicitGroupBy(getParent().getTicket().reportPersonKey);
    }

  }

  public static interface IEmailToIdentifiedPersonEntityPart extends IJoinedEntityPart<EmailBuilderParts.IEmailEntityPart>, IPersonEntityPart {}

  /**
   * Person identified for an imported email, through the email message's person key.
   */
  public static class EmailToIdentifiedPersonEntityPart extends AbstractPersonEntityPart<EmailBuilderParts.IEmailEntityPart> implements IEmailToIdentifiedPersonEntityPart {

    public EmailToIdentifiedPersonEntityPart(EmailBuilderParts.IEmailEntityPart parent, EmailIdentifiedPersonEntity entity) {
      super(parent.getBuilder(), parent);
    }

    @Override
    public boolean isOneToMany() {
      return false;
    }

    @Override
    protected CharSequence tableClause() {
      return getPerson().TABLE;
    }

    @Override
    public CharSequence manyToOneJoinAttribute() {
      return getParent().getEmailMessage().personKey;
    }

    @Override
    public ICondition joinConstraint() {
      return QL.and(
          QL.eq(getParent().getEmailMessage().personKey, this.getPerson().key),
          QL.ne(this.getPerson().key, "0"));
    }
  }

  public static interface IEmployeeToPersonEntityPart extends IJoinedEntityPart<EmployeeBuilderParts.IEmployeeEntityPart>, IPersonEntityPart {}

  /**
   * Person of an employee: the employee key itself is compared with the person key.
   */
  public static class EmployeeToPersonEntityPart extends AbstractPersonEntityPart<EmployeeBuilderParts.IEmployeeEntityPart> implements IEmployeeToPersonEntityPart {

    public EmployeeToPersonEntityPart(EmployeeBuilderParts.IEmployeeEntityPart parent, EmployeePersonEntity entity) {
      super(parent.getBuilder(), parent);
    }

    @Override
    public boolean isOneToMany() {
      return false;
    }

    @Override
    protected CharSequence tableClause() {
      return getPerson().TABLE;
    }

    @Override
    public CharSequence manyToOneJoinAttribute() {
      return getParent().getEmployee().key;
    }

    @Override
    public ICondition joinConstraint() {
      return QL.and(
          QL.eq(getParent().getEmployee().key, this.getPerson().key),
          QL.ne(this.getPerson().key, "0"));
    }
  }

  public static interface IPaymentToPersonEntityPart extends IJoinedEntityPart<PaymentBuilderParts.IPaymentEntityPart>, IPersonEntityPart {}

  /**
   * Payment --> Person (customer_typeId=318596)
   */
  public static class PaymentToPersonEntityPart extends AbstractPersonEntityPart<PaymentBuilderParts.IPaymentEntityPart> implements IPaymentToPersonEntityPart {

    /**
     * Business alias used as the stepping stone from payment to person.
     */
    private final BsiBusiness_aliased m_business;

    public PaymentToPersonEntityPart(PaymentBuilderParts.IPaymentEntityPart parent, PaymentPersonEntity entity) {
      super(parent.getBuilder(), parent);
      m_business = new BsiBusiness_aliased(getBuilder().newAlias("b"));
    }

    @Override
    public boolean isOneToMany() {
      return false;
    }

    /**
     * The business table is the joined table; the person follows in additionalJoins.
     */
    @Override
    protected CharSequence tableClause() {
      return m_business.TABLE;
    }

    @Override
    public CharSequence manyToOneJoinAttribute() {
      return getParent().getPayment().businessKey;
    }

    /**
     * The payment joins its business by business key.
     */
    @Override
    public ICondition joinConstraint() {
      return QL.eq(getParent().getPayment().businessKey, m_business.key);
    }

    /**
     * The person is joined from the business only for customer keys of type id 318596, skipping
     * key "0".
     */
    @Override
    protected void additionalJoins(IContribution contrib, JoinType joinType) {
      // The payment person is linked via the business, whereas the "payment referenced business"
      // is linked directly
      contrib.joinImplicit(joinType, m_business.joinPerson, this.getPerson().ALIAS,
          QL.eq(m_business.customerKey_typeId, 318596L),
          QL.ne(this.getPerson().key, "0"));

      super.additionalJoins(contrib, joinType);
    }
  }

  public static interface IPersonInterestToPersonEntityPart extends IJoinedEntityPart<PersonInterestBuilderParts.IPersonInterestEntityPart>, IPersonEntityPart {
    BsiPersonInterest_aliased getPersonInterest();
  }

  /**
   * Person of a person-interest row, matched by the row's person key.
   */
  public static class PersonInterestToPersonEntityPart extends AbstractPersonEntityPart<PersonInterestBuilderParts.IPersonInterestEntityPart> implements IPersonInterestToPersonEntityPart {

    public PersonInterestToPersonEntityPart(PersonInterestBuilderParts.IPersonInterestEntityPart parent, PersonInterestDataModelItems.PersonInterestPersonEntity entity) {
      super(parent.getBuilder(), parent);
    }

    @Override
    public boolean isOneToMany() {
      return false;
    }

    @Override
    protected CharSequence tableClause() {
      return getPerson().TABLE;
    }

    @Override
    public BsiPersonInterest_aliased getPersonInterest() {
      return getParent().getPersonInterest();
    }

    @Override
    public CharSequence manyToOneJoinAttribute() {
      // The interest row's composite key serves as the many-to-one join attribute, while
      // joinConstraint compares the person key.
      return getParent().getPersonInterest().compositeKey;
    }

    @Override
    public ICondition joinConstraint() {
      return QL.and(
          QL.eq(getParent().getPersonInterest().personKey, this.getPerson().key),
          QL.ne(this.getPerson().key, "0"));
    }

    /**
     * Adds the interest row's person key as an implicit group-by column.
     */
    @Override
    public IContribution createColumns() {
      return super.createColumns()
          .implicitGroupBy(getParent().getPersonInterest().personKey);
    }
  }

  public static interface ITicketChangesToInChargeOfPersonEntityPart extends IJoinedEntityPart<TicketChangesBuilderParts.ITicketChangesEntityPart>, IPersonEntityPart {
    BsiTicketHistory_aliased getTicketChanges();
  }

  /**
   * Person in charge recorded on a ticket history row, matched by its responsible person key.
   */
  public static class TicketChangesToInChargeOfPersonEntityPart extends AbstractPersonEntityPart<TicketChangesBuilderParts.ITicketChangesEntityPart> implements ITicketChangesToInChargeOfPersonEntityPart {

    public TicketChangesToInChargeOfPersonEntityPart(TicketChangesBuilderParts.ITicketChangesEntityPart parent, TicketChangesDataModelItems.TicketChangesInChargeOfEntity entity) {
      super(parent.getBuilder(), parent);
    }

    @Override
    public boolean isOneToMany() {
      return false;
    }

    @Override
    public BsiTicketHistory_aliased getTicketChanges() {
      return getParent().getTicketChanges();
    }

    @Override
    protected CharSequence tableClause() {
      return getPerson().TABLE;
    }

    @Override
    public CharSequence manyToOneJoinAttribute() {
      return getParent().getTicketChanges().responsiblePersonKey;
    }

    @Override
    public ICondition joinConstraint() {
      return QL.and(
          QL.eq(getParent().getTicketChanges().responsiblePersonKey, this.getPerson().key),
          QL.ne(this.getPerson().key, "0"));
    }
  }

  public static interface ITicketChangesToEditorPersonEntityPart extends IJoinedEntityPart<TicketChangesBuilderParts.ITicketChangesEntityPart>, IPersonEntityPart {
    BsiTicketHistory_aliased getTicketChanges();
  }

  /**
   * Person who made a ticket change, matched by the history row's change user key.
   */
  public static class TicketChangesToEditorPersonEntityPart extends AbstractPersonEntityPart<TicketChangesBuilderParts.ITicketChangesEntityPart> implements ITicketChangesToEditorPersonEntityPart {

    public TicketChangesToEditorPersonEntityPart(TicketChangesBuilderParts.ITicketChangesEntityPart parent, TicketChangesDataModelItems.TicketChangesEditorEntity entity) {
      super(parent.getBuilder(), parent);
    }

    @Override
    public boolean isOneToMany() {
      return false;
    }

    @Override
    public BsiTicketHistory_aliased getTicketChanges() {
      return getParent().getTicketChanges();
    }

    @Override
    protected CharSequence tableClause() {
      return getPerson().TABLE;
    }

    @Override
    public CharSequence manyToOneJoinAttribute() {
      return getParent().getTicketChanges().changeUserKey;
    }

    @Override
    public ICondition joinConstraint() {
      return QL.and(
          QL.eq(getParent().getTicketChanges().changeUserKey, this.getPerson().key),
          QL.ne(this.getPerson().key, "0"));
    }
  }

  public static interface IUserToPersonEntityPart extends IJoinedEntityPart<UserBuilderParts.IUserEntityPart>, IPersonEntityPart {
    BsiUser_aliased getUser();
  }

  /**
   * Person of a user: the user's primary attribute is compared with the person key.
   */
  public static class UserToPersonEntityPart extends AbstractPersonEntityPart<UserBuilderParts.IUserEntityPart> implements IUserToPersonEntityPart {

    public UserToPersonEntityPart(UserBuilderParts.IUserEntityPart parent, UserPersonEntity entity) {
      super(parent.getBuilder(), parent);
    }

    @Override
    public boolean isOneToMany() {
      return false;
    }

    @Override
    public BsiUser_aliased getUser() {
      return getParent().getUser();
    }

    @Override
    protected CharSequence tableClause() {
      return getPerson().TABLE;
    }

    @Override
    public CharSequence manyToOneJoinAttribute() {
      return getParent().getPrimaryAttribute();
    }

    @Override
    public ICondition joinConstraint() {
      return QL.and(
          QL.eq(getParent().getPrimaryAttribute(), this.getPerson().key),
          QL.ne(this.getPerson().key, "0"));
    }
  }

  /**
   * Person linked to a case item. Table, join, join attribute and one-to-many flag all come from
   * CaseToAnyLastItemPartHelper, with PersonKey.DESCRIPTOR selecting person items.
   */
  public static class CaseToLinkedPersonEntityPart extends AbstractPersonEntityPart<CaseBuilderParts.ICaseEntityPart> implements ICaseToAnyLastEntityPart {
    private final CaseToAnyLastItemPartHelper m_helper;

    public CaseToLinkedPersonEntityPart(CaseBuilderParts.ICaseEntityPart parent, CaseLinkedPersonEntity entity) {
      super(parent.getBuilder(), parent);
      m_helper = new CaseToAnyLastItemPartHelper(parent);
    }

    @Override
    public boolean isOneToMany() {
      return m_helper.isOneToMany();
    }

    @Override
    protected CharSequence tableClause() {
      return m_helper.tableClause();
    }

    @Override
    public ICondition joinConstraint() {
      return m_helper.joinConstraint(PersonKey.DESCRIPTOR);
    }

    @Override
    public CharSequence manyToOneJoinAttribute() {
      return m_helper.manyToOneJoinAttribute();
    }

    @Override
    protected void additionalJoins(IContribution contrib, JoinType joinType) {
      // The helper adds its joins to the person table on this part's primary attribute before the
      // base joins are appended.
      m_helper.additionalJoins(contrib, joinType, this.getPerson().TABLE, getPrimaryAttribute(), PersonKey.DESCRIPTOR);
      super.additionalJoins(contrib, joinType);
    }

    @Override
    public BsiCaseStepItem_aliased getCaseStepItem() {
      return m_helper.getCaseStepItem();
    }
  }

  /**
   * Persons linked to a case through the distinct case-item view. CaseToAnyEntityPartHelper
   * supplies table, join and join attribute.
   */
  public static class CaseToLinkedPersonsEntityPart extends AbstractPersonEntityPart<CaseBuilderParts.ICaseEntityPart> implements ICaseToAnyEntityPart {
    private final CaseToAnyEntityPartHelper m_helper;

    public CaseToLinkedPersonsEntityPart(CaseBuilderParts.ICaseEntityPart parent, CaseLinkedPersonsEntity entity) {
      super(parent.getBuilder(), parent);
      m_helper = new CaseToAnyEntityPartHelper(parent);
    }

    @Override
    public boolean isOneToMany() {
      return m_helper.isOneToMany();
    }

    @Override
    protected CharSequence tableClause() {
      return m_helper.tableClause();
    }

    @Override
    public ICondition joinConstraint() {
      return m_helper.joinConstraint();
    }

    @Override
    public CharSequence manyToOneJoinAttribute() {
      return m_helper.manyToOneJoinAttribute();
    }

    @Override
    protected void additionalJoins(IContribution contrib, JoinType joinType) {
      // The helper adds its joins to the person table on this part's primary attribute before the
      // base joins are appended.
      m_helper.additionalJoins(contrib, joinType, this.getPerson().TABLE, getPrimaryAttribute(), PersonKey.DESCRIPTOR);
      super.additionalJoins(contrib, joinType);
    }

    @Override
    public BsiCaseItemDistinctView_aliased getCaseEntityDistinct() {
      return m_helper.getCaseEntityDistinct();
    }
  }

  public static interface ICaseToPersonEntityPart extends IJoinedEntityPart<CaseBuilderParts.ICaseEntityPart>, IPersonEntityPart {}

  /**
   * Person set directly on a case, matched through the case's person key.
   */
  public static class CaseToPersonEntityPart extends AbstractPersonEntityPart<CaseBuilderParts.ICaseEntityPart> implements ICaseToPersonEntityPart {

    public CaseToPersonEntityPart(CaseBuilderParts.ICaseEntityPart parent, CasePersonEntity entity) {
      super(parent.getBuilder(), parent);
    }

    @Override
    public boolean isOneToMany() {
      return false;
    }

    @Override
    public CharSequence manyToOneJoinAttribute() {
      return getParent().getCase().personKey;
    }

    @Override
    public ICondition joinConstraint() {
      return QL.eq(getParent().getCase().personKey, getPerson().key);
    }

    @Override
    protected CharSequence tableClause() {
      return getPerson().TABLE;
    }

  }

  public static interface ICaseResponsibleToPersonEntityPart extends IJoinedEntityPart<CaseBuilderParts.ICaseEntityPart>, IPersonEntityPart {}

  /**
   * Responsible user of the parent's case step, taken as a person.
   */
  public static class CaseResponsibleToPersonEntityPart extends AbstractPersonEntityPart<CaseBuilderParts.ICaseEntityPart> implements ICaseResponsibleToPersonEntityPart {

    public CaseResponsibleToPersonEntityPart(CaseBuilderParts.ICaseEntityPart parent, CaseResponsiblePersonEntity entity) {
      super(parent.getBuilder(), parent);
    }

    @Override
    public boolean isOneToMany() {
      return false;
    }

    @Override
    protected CharSequence tableClause() {
      return getPerson().TABLE;
    }

    @Override
    public CharSequence manyToOneJoinAttribute() {
      return getParent().getCaseStep().responsibleUserKey;
    }

    @Override
    public ICondition joinConstraint() {
      // The person key must match the step's responsible user key and must differ from
      // QL.NULL_KEY, rather than from "0" as in the other joined parts.
      return QL.and(
          QL.eq(getPerson().key, getParent().getCaseStep().responsibleUserKey),
          QL.ne(getPerson().key, QL.NULL_KEY));
    }

  }

  public static interface IRelationToPersonEntityPart extends IJoinedEntityPart<RelationBuilderParts.IRelationEntityPart>, IPersonEntityPart {
    BsiPersonRelation_aliased getRelationPerson();
  }

  /**
   * Persons of a relation through the person-relation link table, one row per link.
   */
  public static class RelationToPersonEntityPart extends AbstractPersonEntityPart<RelationBuilderParts.IRelationEntityPart> implements IRelationToPersonEntityPart {

    private final BsiPersonRelation_aliased m_personRelation;

    public RelationToPersonEntityPart(RelationBuilderParts.IRelationEntityPart parent, RelationPersonEntity entity) {
      super(parent.getBuilder(), parent);
      m_personRelation = new BsiPersonRelation_aliased(getBuilder().newAlias("pr"));
    }

    @Override
    public boolean isOneToMany() {
      return true;
    }

    @Override
    protected CharSequence tableClause() {
      return m_personRelation.TABLE;
    }

    @Override
    public BsiPersonRelation_aliased getRelationPerson() {
      return m_personRelation;
    }

    @Override
    public CharSequence manyToOneJoinAttribute() {
      // This is a 1:n relation
      return null;
    }

    @Override
    public ICondition joinConstraint() {
      // Link rows belong to the parent relation by relation key.
      return QL.eq(getParent().getPrimaryAttribute(), m_personRelation.relationKey);
    }

    @Override
    protected void additionalJoins(IContribution contrib, JoinType joinType) {
      // The person is joined from the link row, skipping key "0".
      contrib.joinImplicit(joinType, m_personRelation.joinPerson, this.getPerson().ALIAS, QL.ne(this.getPerson().key, "0"));
      super.additionalJoins(contrib, joinType);
    }
  }

  /**
   * Counts distinct relation keys of the link rows.
   */
  public static class RelationPersonCountAttributePart extends AbstractColumnPartByAttribute<IRelationToPersonEntityPart, RelationPersonCountAttribute> {
    public RelationPersonCountAttributePart(IRelationToPersonEntityPart parent, RelationPersonCountAttribute a, ComposerAttributeNodeData data) {
      super(parent, a, data);
    }

    @Override
    protected CharSequence columnClause() {
      return "DISTINCT " + getParent().getRelationPerson().relationKey;
    }
  }

  /**
   * Relation uid stored on the person-relation link row.
   */
  public static class RelationPersonRoleAttributePart extends AbstractColumnPartByAttribute<IRelationToPersonEntityPart, RelationPersonRoleAttribute> {
    public RelationPersonRoleAttributePart(IRelationToPersonEntityPart parent, RelationPersonRoleAttribute a, ComposerAttributeNodeData data) {
      super(parent, a, data);
    }

    @Override
    protected CharSequence columnClause() {
      return getParent().getRelationPerson().relationUid;
    }
  }

  public static interface ILegalEntityToPersonEntityPart extends IJoinedEntityPart<LegalEntityBuilderParts.ILegalEntityEntityPart>, IPersonEntityPart {}

  /**
   * Person of a legal entity: the legal entity key itself is compared with the person key.
   */
  public static class LegalEntityToPersonEntityPart extends AbstractPersonEntityPart<LegalEntityBuilderParts.ILegalEntityEntityPart> implements ILegalEntityToPersonEntityPart {

    public LegalEntityToPersonEntityPart(LegalEntityBuilderParts.ILegalEntityEntityPart parent, LegalEntityPersonEntity entity) {
      super(parent.getBuilder(), parent);
    }

    @Override
    public boolean isOneToMany() {
      return false;
    }

    @Override
    protected CharSequence tableClause() {
      return getPerson().TABLE;
    }

    @Override
    public CharSequence manyToOneJoinAttribute() {
      return getParent().getLegalEntity().key;
    }

    @Override
    public ICondition joinConstraint() {
      return QL.eq(getParent().getLegalEntity().key, getPerson().key);
    }
  }

  /**
   * Companies where the given user is a company person or an advisor.
   */
  public static ICondition getWhereForOwnRelationCompany(CharSequence aliasNameAndAttribute, IQueryBuilder builder, UserKey userKey) {

    // The user key is bound once, and the same bind is used in both branches.
    CharSequence userBind = builder.getBinds().setUserKey(userKey);

    BsiCompanyPerson_aliased ownCompanyPerson = new BsiCompanyPerson_aliased(builder.newAlias("cp"));
    BsiCompanyAdvisor_aliased ownCompanyAdvisor = new BsiCompanyAdvisor_aliased(builder.newAlias("ca"));

    // Collects company keys where the user key equals a company person's person key, united with
    // company keys where it equals an advisor's user key.
    ISelectStatementAfterWhere select = QL
        .select(ownCompanyPerson.companyKey).from(ownCompanyPerson.TABLE)
        .where(
            QL.eq(ownCompanyPerson.personKey, userBind))
        .unionSelect(ownCompanyAdvisor.companyKey).from(ownCompanyAdvisor.TABLE)
        .where(
            QL.eq(ownCompanyAdvisor.advisorUserKey, userBind));

    // The column passed in, for example a company key attribute, must appear in that union.
    return QL.in(aliasNameAndAttribute, select);

  }

  /**
   * Builds an IN condition over person keys linked to the given person. These are persons sharing
   * a relation with it, and persons whose advisor user key equals its key.
   */
  public static ICondition getWhereForOwnRelationPerson(CharSequence aliasNameAndAttribute, IQueryBuilder builder, PersonKey personKey, boolean inlcudePersonItself) {
    // One bind holds the person key and is reused in every branch.
    CharSequence personBind = builder.getBinds().setPersonKey(personKey);

    BsiPersonAdvisor_aliased personAdvisor = new BsiPersonAdvisor_aliased(builder.newAlias("pa"));
    BsiPersonRelation_aliased personRelation = new BsiPersonRelation_aliased(builder.newAlias("pr"));
    BsiPersonRelation_aliased advisorRelation = new BsiPersonRelation_aliased(builder.newAlias("ar"));
    // advisorRelation holds the given person's rows in a relation, and personRelation holds the
    // rows of the same relation. The join excludes rows for the given person itself. The join with
    // the relation table requires the relation row to exist.
    BsiRelation_aliased relation = new BsiRelation_aliased(builder.newAlias("r"));

    // other persons sharing a relation with the given person, plus the persons advised by them
    ISelectStatementAfterWhere select = QL.select(personRelation.personKey)
        .from(advisorRelation.TABLE)
        .join(relation.TABLE, QL.eq(advisorRelation.relationKey, relation.key))
        .join(personRelation.TABLE, QL.eq(advisorRelation.relationKey, personRelation.relationKey), QL.ne(personRelation.personKey, advisorRelation.personKey))
        .where(
            QL.eq(advisorRelation.personKey, personBind))
        .unionSelect(personAdvisor.personKey).from(personAdvisor.TABLE)
        .where(
            QL.eq(personAdvisor.advisorUserKey, personBind));
    if (inlcudePersonItself) {
      select.unionSelect(personBind).from("BsiDual");
    }

    // The column passed in, for example a person key attribute, must appear in the built select.
    return QL.in(aliasNameAndAttribute, select);
  }

}
