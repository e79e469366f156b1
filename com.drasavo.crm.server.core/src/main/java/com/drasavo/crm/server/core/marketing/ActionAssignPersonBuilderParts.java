/*
 * Builds the query fragments that filter persons when they are assigned to a marketing action,
 * with one part per search form field or field group. A top-level entity part rooted at the person
 * table supplies the person alias and primary key. Each field or form part takes that entity part
 * as parent and the form data as input, and turns set values into columns and constraints. The
 * simple parts only name a person column and leave the rest to their base class; the others
 * override createConstraints to build IN subqueries or EXISTS clauses against related tables.
 * Values are registered through the builder's binds and subquery aliases come from its newAlias,
 * so all parts of one query work against the same builder.
 */
package com.drasavo.crm.server.core.marketing;

import static com.drasavo.crm.server.core.common.qb.QueryBuilderUtility.toLikePattern;
import static org.eclipse.scout.commons.StringUtility.hasText;
import static org.eclipse.scout.commons.StringUtility.isNullOrEmpty;
import static org.eclipse.scout.ql.QL.*;

import com.drasavo.crm.server.core.address.BsiAddress_aliased;
import com.drasavo.crm.server.core.address.BsiCity_aliased;
import com.drasavo.crm.server.core.business.BsiBusiness_aliased;
import com.drasavo.crm.server.core.business.role.BsiBusinessPerson_aliased;
import com.drasavo.crm.server.core.common.qb.AbstractColumnPartByField;
import com.drasavo.crm.server.core.common.qb.AbstractColumnPartByForm;
import com.drasavo.crm.server.core.common.qb.IEntityPart;
import com.drasavo.crm.server.core.common.qb.IQueryBuilder;
import com.drasavo.crm.server.core.communication.BsiCommunicationPerson_aliased;
import com.drasavo.crm.server.core.communication.BsiCommunication_aliased;
import com.drasavo.crm.server.core.configuration.code.BsiUc_aliased;
import com.drasavo.crm.server.core.legalentity.BsiLegalEntityChannel_aliased;
import com.drasavo.crm.server.core.persistence.CoreBinds;
import com.drasavo.crm.server.core.person.BsiPersonImport_aliased;
import com.drasavo.crm.server.core.person.PersonBuilderParts;
import com.drasavo.crm.server.core.person.interest.BsiPersonInterest_aliased;
import com.drasavo.crm.server.core.process.pcase.BsiCase_aliased;
import com.drasavo.crm.server.core.task.BsiTask_aliased;
import com.drasavo.crm.server.core.ticket.BsiTicket_aliased;
import com.drasavo.crm.server.core.tokensearch.IDuplicateDetectorBaseService;
import com.drasavo.crm.shared.core.business.BusinessKeyDescriptor;
import com.drasavo.crm.shared.core.business.code.BusinessStatusReportColorCodeType;
import com.drasavo.crm.shared.core.communication.CommunicationKeyDescriptor;
import com.drasavo.crm.shared.core.communication.CommunicationRoleCodeType;
import com.drasavo.crm.shared.core.communication.CommunicationStatusCodeType;
import com.drasavo.crm.shared.core.configuration.code.Uid;
import com.drasavo.crm.shared.core.csvimport.ImportMetaKey;
import com.drasavo.crm.shared.core.domain.IDomainKeyDescriptor;
import com.drasavo.crm.shared.core.marketing.action.ActionAssignSearchFormData;
import com.drasavo.crm.shared.core.marketing.action.ActionAssignSearchFormData.Active;
import com.drasavo.crm.shared.core.marketing.action.ActionAssignSearchFormData.AllowedChannel;
import com.drasavo.crm.shared.core.marketing.action.ActionAssignSearchFormData.City;
import com.drasavo.crm.shared.core.marketing.action.ActionAssignSearchFormData.Country;
import com.drasavo.crm.shared.core.marketing.action.ActionAssignSearchFormData.Function;
import com.drasavo.crm.shared.core.marketing.action.ActionAssignSearchFormData.Import;
import com.drasavo.crm.shared.core.marketing.action.ActionAssignSearchFormData.Interest;
import com.drasavo.crm.shared.core.marketing.action.ActionAssignSearchFormData.Language;
import com.drasavo.crm.shared.core.marketing.action.ActionAssignSearchFormData.Level;
import com.drasavo.crm.shared.core.marketing.action.ActionAssignSearchFormData.NoMailing;
import com.drasavo.crm.shared.core.marketing.action.ActionAssignSearchFormData.OpenEntity;
import com.drasavo.crm.shared.core.marketing.action.ActionAssignSearchFormData.PersonName;
import com.drasavo.crm.shared.core.marketing.action.ActionAssignSearchFormData.ZipCode;
import com.drasavo.crm.shared.core.process.ProcessStatusCodeType;
import com.drasavo.crm.shared.core.process.pcase.CaseKeyDescriptor;
import com.drasavo.crm.shared.core.task.TaskKeyDescriptor;
import com.drasavo.crm.shared.core.ticket.TicketKeyDescriptor;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import org.eclipse.scout.ql.IContribution;
import org.eclipse.scout.rt.shared.data.model.DataModelConstants;
import org.eclipse.scout.service.SERVICES;

/**
 * Holder for the nested part types only; implementing DataModelConstants lets the nested classes
 * use those constants without qualification.
 */
public final class ActionAssignPersonBuilderParts implements DataModelConstants {

  private ActionAssignPersonBuilderParts() {
    // private
  }

  /**
   * Marker type so the field parts below accept only person entity parts meant for action
   * assignment, while still reaching getPerson and getPrimaryAttribute through the person part
   * type.
   */
  public static interface IActionAssignPersonEntityPart extends PersonBuilderParts.IPersonEntityPart {
  }

  /**
   * Generic base that lets the person entity sit below another entity part; PARENT is the
   * enclosing part's type.
   */
  public static abstract class AbstractActionAssignPersonEntityPart<PARENT extends IEntityPart> extends PersonBuilderParts.AbstractPersonEntityPart<PARENT> implements IActionAssignPersonEntityPart {

    protected AbstractActionAssignPersonEntityPart(IQueryBuilder builder, PARENT parent) {
      super(builder, parent);
    }

  }

  /**
   * Top-level person entity: it passes a null parent, so the query starts from the person table
   * instead of being reached from another entity.
   */
  public static class ActionAssignPersonEntityPart extends AbstractActionAssignPersonEntityPart<IEntityPart> implements IActionAssignPersonEntityPart {

    public ActionAssignPersonEntityPart(IQueryBuilder builder) {
      super(builder, null);
    }

    @Override
    protected CharSequence tableClause() {
      return getPerson().TABLE;
    }

  }

  /**
   * Function filter: naming the person's function type column is all this part adds; building the
   * condition from that column and the field value is left to AbstractColumnPartByField.
   */
  public static class ActionAssignPersonFunctionFieldPart extends AbstractColumnPartByField<IActionAssignPersonEntityPart, Function> {

    public ActionAssignPersonFunctionFieldPart(IActionAssignPersonEntityPart parent, Function data) {
      super(parent, data, 20);
    }

    @Override
    protected CharSequence columnClause() {
      return getParent().getPerson().functionTypeUid;
    }
  }

  /**
   * Same pattern as the function part, bound to the function level column.
   */
  public static class ActionAssignPersonLevelFieldPart extends AbstractColumnPartByField<IActionAssignPersonEntityPart, Level> {

    public ActionAssignPersonLevelFieldPart(IActionAssignPersonEntityPart parent, Level data) {
      super(parent, data, 20);
    }

    @Override
    protected CharSequence columnClause() {
      return getParent().getPerson().functionLevelUid;
    }
  }

  public static class ActionAssignPersonLanguageFieldPart extends AbstractColumnPartByField<IActionAssignPersonEntityPart, Language> {

    public ActionAssignPersonLanguageFieldPart(IActionAssignPersonEntityPart parent, Language data) {
      super(parent, data, 20);
    }

    @Override
    protected CharSequence columnClause() {
      return getParent().getPerson().languageUid;
    }
  }

  /**
   * Same pattern as the function part, bound to the person's active flag column.
   */
  public static class ActionAssignPersonActiveFieldPart extends AbstractColumnPartByField<IActionAssignPersonEntityPart, Active> {

    public ActionAssignPersonActiveFieldPart(IActionAssignPersonEntityPart parent, Active data) {
      super(parent, data, 20);
    }

    @Override
    protected CharSequence columnClause() {
      return getParent().getPerson().active;
    }
  }

  /**
   * Import filter with no column of its own, so it affects the result only through the subquery
   * built in createConstraints.
   */
  public static class ActionAssignPersonImportFieldPart extends AbstractColumnPartByField<IActionAssignPersonEntityPart, Import> {

    public ActionAssignPersonImportFieldPart(IActionAssignPersonEntityPart parent, Import data) {
      super(parent, data, 0);
    }

    @Override
    protected CharSequence columnClause() {
      return null;
    }

    @Override
    public IContribution createConstraints() {
      // An unset field adds no constraint, so persons are then not limited to any import.
      if (!getData().isValueSet()) {
        return null;
      }

      // The field value must be an ImportMetaKey; any other type fails here with a
      // ClassCastException.
      ImportMetaKey key = (ImportMetaKey) getData().getValue();

      // The alias is created inside the method, so each call builds its subquery on a new alias
      // taken from the builder.
      BsiPersonImport_aliased personImport = new BsiPersonImport_aliased(getBuilder().newAlias("ci"));

      // Keeps only persons whose key appears among the person keys recorded for the chosen import.
      return contribution().where(in(getParent().getPerson().key,
          select(personImport.personKey).
              from(personImport.TABLE).
              where(eq(personImport.importMetaKey, getBuilder().getBinds().setImportMetaKey(key)))));
    }
  }

  public static class ActionAssignPersonNoMailingFieldPart extends AbstractColumnPartByField<IActionAssignPersonEntityPart, NoMailing> {

    public ActionAssignPersonNoMailingFieldPart(IActionAssignPersonEntityPart parent, NoMailing data) {
      super(parent, data, 20);
    }

    @Override
    protected CharSequence columnClause() {
      return getParent().getPerson().mailingDisabled;
    }
  }

  public static class ActionAssignPersonAllowedChannelFieldPart extends AbstractColumnPartByField<IActionAssignPersonEntityPart, AllowedChannel> {

    /**
     * Java runs this field initializer after the super constructor returns, so getBuilder can
     * already use what that constructor set up.
     */
    private final BsiLegalEntityChannel_aliased m_legalEntityChannel = new BsiLegalEntityChannel_aliased(getBuilder().newAlias("lec"));

    public ActionAssignPersonAllowedChannelFieldPart(IActionAssignPersonEntityPart parent, AllowedChannel data) {
      super(parent, data, 20);
    }

    @Override
    protected CharSequence columnClause() {
      return null;
    }

    @Override
    public IContribution createConstraints() {
      // legal entity channels of persons (domain type id 318596)
      ISelectStatement inSelect = select(m_legalEntityChannel.legalEntityKey_key0).from(m_legalEntityChannel.TABLE).where(
          eq(m_legalEntityChannel.channelUid, getBuilder().getBinds().setUid(getData().getValue())),
          eq(m_legalEntityChannel.legalEntityKey_typeId, 318596L));
      // The subquery yields legal entity keys that have a row for the selected channel; the outer
      // IN compares them with the entity part's primary attribute.
      return contribution().where(in(getParent().getPrimaryAttribute(), inSelect));
    }
  }

  public static class ActionAssignPersonInterestFieldPart extends AbstractColumnPartByField<IActionAssignPersonEntityPart, Interest> {

    /**
     * The person interest rows are joined to this code table alias so the interest's own code row
     * and its parent link can both be tested.
     */
    private final BsiPersonInterest_aliased m_personInterest = new BsiPersonInterest_aliased(getBuilder().newAlias("pi"));
    private final BsiUc_aliased m_uc = new BsiUc_aliased(getBuilder().newAlias("u"));

    public ActionAssignPersonInterestFieldPart(IActionAssignPersonEntityPart parent, Interest data) {
      super(parent, data, 20);
    }

    @Override
    protected CharSequence columnClause() {
      return null;
    }

    @Override
    public IContribution createConstraints() {
      // The same uid is bound twice, once per OR branch, because each comparison gets its own bind
      // from setUid.
      Uid interestUid = getData().getValue();
      CoreBinds binds = getBuilder().getBinds();
      // matches the interest itself or any of its child interests (code type 71081)
      ISelectStatement inSelect = select(m_personInterest.personKey).from(m_personInterest.TABLE).
          join(m_uc.TABLE, eq(m_uc.key, m_personInterest.interestUid)).
          where(
              eq(m_uc.codeType, 71081L),
              or(
                  eq(m_uc.key, binds.setUid(interestUid)),
                  eq(m_uc.parentUid, binds.setUid(interestUid))));
      // Persons match if at least one of their interests is the selected interest or one of its
      // direct children, since only parentUid one level up is compared.
      return contribution().where(in(getParent().getPrimaryAttribute(), inSelect));
    }
  }

  public static class ActionAssignPersonNameFieldPart extends AbstractColumnPartByField<IActionAssignPersonEntityPart, PersonName> {

    public ActionAssignPersonNameFieldPart(IActionAssignPersonEntityPart parent, PersonName data) {
      super(parent, data, 20);
    }

    @Override
    protected CharSequence columnClause() {
      // The display name column is what this part exposes as its column; the constraint below does
      // not use it.
      return getParent().getPerson().displayName;
    }

    @Override
    public IContribution createConstraints() {
      // Name matching goes through the duplicate detector's token search, which turns the entered
      // name into a subquery of person keys.
      IDuplicateDetectorBaseService duplicateDetector = SERVICES.getService(IDuplicateDetectorBaseService.class);
      CharSequence inSelect = duplicateDetector.createTokenSearchQueryForPerson(getBuilder().getBinds(), getData().getValue(), null);
      // A null subquery means the service built no search for this input, and the part then adds
      // no constraint at all.
      if (inSelect != null) {
        return contribution().where(in(getParent().getPrimaryAttribute(), inSelect));
      }
      return null;
    }
  }

  /**
   * One form part covers city, zip code and country together, so all three are checked against the
   * same address and city rows.
   */
  public static class ActionAssignPersonCityZipCodeCountryFormPart extends AbstractColumnPartByForm<IActionAssignPersonEntityPart, ActionAssignSearchFormData> {

    private final BsiAddress_aliased m_address = new BsiAddress_aliased(getBuilder().newAlias("a"));
    private final BsiCity_aliased m_city = new BsiCity_aliased(getBuilder().newAlias("z"));

    public ActionAssignPersonCityZipCodeCountryFormPart(IActionAssignPersonEntityPart parent, ActionAssignSearchFormData data) {
      super(parent, data);
    }

    @Override
    public IContribution createColumns() {
      // This part adds no data column; it returns the base class's defaultNullColumn in its place.
      return defaultNullColumn();
    }

    @Override
    public IContribution createConstraints() {
      City cityField = getData().getCity();
      ZipCode zipCodeField = getData().getZipCode();
      Country countryField = getData().getCountry();

      // Unset fields are passed on as null so that the emptiness checks below treat them the same
      // way as blank input.
      String city = toLikePattern(cityField.isValueSet() ? cityField.getValue() : null);
      String zipCode = toLikePattern(zipCodeField.isValueSet() ? zipCodeField.getValue() : null);
      Uid country = countryField.isValueSet() ? countryField.getValue() : null;
      // The EXISTS clause is built only when at least one of the three fields has a value; with
      // none set the part returns null and leaves persons unfiltered by address.
      if (!isNullOrEmpty(city) || !isNullOrEmpty(zipCode) || country != null) {
        CoreBinds binds = getBuilder().getBinds();
        // The address is tied to the person through its item key, and every set field is tested on
        // the same address row, so the values must match one address rather than being spread over
        // several.
        ISelectStatement wherePart = existsInTable(m_address.TABLE).
            joinImplicit(m_address.joinCity, m_city.ALIAS).
            where(
                eq(m_address.itemKey, getParent().getPrimaryAttribute()),
                hasText(city) ? ilike(m_city.city, binds.setString(new StringBuilder(city).append("%").toString())) : null,
                hasText(zipCode) ? ilike(m_city.zipCode, binds.setString(new StringBuilder(zipCode).append("%").toString())) : null,
                country != null ? eq(m_city.countryUid, binds.setUid(country)) : null);
        return contribution().where(wherePart);
      }
      return null;
    }
  }

  public static class ActionAssignPersonLastCommunicationFromToFormPart extends AbstractColumnPartByForm<IActionAssignPersonEntityPart, ActionAssignSearchFormData> {

    private final BsiCommunication_aliased m_communication = new BsiCommunication_aliased(getBuilder().newAlias("com"));
    private final BsiCommunicationPerson_aliased m_communicationPerson = new BsiCommunicationPerson_aliased(getBuilder().newAlias("comp"));

    public ActionAssignPersonLastCommunicationFromToFormPart(IActionAssignPersonEntityPart parent, ActionAssignSearchFormData data) {
      super(parent, data);
    }

    @Override
    public IContribution createColumns() {
      return defaultNullColumn();
    }

    @Override
    public IContribution createConstraints() {
      // Only the date values are read; a null bound leaves that side open, so with only a from
      // date set the clause keeps persons with any communication starting on or after it.
      Date fromDate = getData().getLastCommunicationFrom().getValue();
      Date toDate = getData().getLastCommunicationTo().getValue();
      if (fromDate != null || toDate != null) {
        CoreBinds binds = getBuilder().getBinds();
        ISelectStatement wherePart = existsInTable(m_communication.TABLE).
            joinImplicit(m_communication.joinCommunicationPersons, m_communicationPerson.ALIAS).
            where(
                eq(m_communicationPerson.personKey, getParent().getPrimaryAttribute()),
                ne(m_communicationPerson.roleUid, binds.setUid(CommunicationRoleCodeType.DistributorCode.UID)),
                fromDate != null ? ge(m_communication.evtStart, binds.setDate(fromDate)) : null,
                toDate != null ? le(m_communication.evtStart, binds.setDate(toDate)) : null);
        return contribution().where(wherePart);
      }
      return null;
    }
  }

  public static class ActionAssignPersonLastTaskFromToFormPart extends AbstractColumnPartByForm<IActionAssignPersonEntityPart, ActionAssignSearchFormData> {

    private final BsiTask_aliased m_task = new BsiTask_aliased(getBuilder().newAlias("t"));

    public ActionAssignPersonLastTaskFromToFormPart(IActionAssignPersonEntityPart parent, ActionAssignSearchFormData data) {
      super(parent, data);
    }

    @Override
    public IContribution createColumns() {
      return defaultNullColumn();
    }

    @Override
    public IContribution createConstraints() {
      // Both bounds are inclusive, matching the ge and le comparisons on the planned date below.
      Date fromDate = getData().getLastTaskFrom().getValue();
      Date toDate = getData().getLastTaskTo().getValue();
      if (fromDate != null || toDate != null) {
        CoreBinds binds = getBuilder().getBinds();
        // A task counts if the person is either its linked person or its responsible user, each
        // compared with the entity part's primary attribute.
        ISelectStatement wherePart = existsInTable(m_task.TABLE).
            where(
                or(
                    eq(m_task.personKey, getParent().getPrimaryAttribute()),
                    eq(m_task.responsibleUserKey, getParent().getPrimaryAttribute())),
                fromDate != null ? ge(m_task.evtPlanned, binds.setDate(fromDate)) : null,
                toDate != null ? le(m_task.evtPlanned, binds.setDate(toDate)) : null);
        return contribution().where(wherePart);
      }
      return null;
    }
  }

  public static class ActionAssignPersonOpenEntityFieldPart extends AbstractColumnPartByField<IActionAssignPersonEntityPart, OpenEntity> {

    public ActionAssignPersonOpenEntityFieldPart(IActionAssignPersonEntityPart parent, OpenEntity data) {
      super(parent, data, 20);
    }

    @Override
    protected CharSequence columnClause() {
      return null;
    }

    @Override
    public IContribution createConstraints() {
      // The field holds the entity kinds to look for; a null or empty array adds no constraint.
      IDomainKeyDescriptor[] domainKeyDescriptors = getData().getValue();
      if (domainKeyDescriptors == null || domainKeyDescriptors.length == 0) {
        return null;
      }

      List<ICondition> whereParts = new ArrayList<ICondition>();
      CoreBinds binds = getBuilder().getBinds();
      // Each descriptor is tested against every known kind, and each match adds one EXISTS
      // condition to the list.
      for (IDomainKeyDescriptor domainKeyDescriptor : domainKeyDescriptors) {

        if (domainKeyDescriptor instanceof CommunicationKeyDescriptor) {
          // Aliases are created inside the loop, so a kind that appears twice in the array gets a
          // second subquery with new aliases instead of reusing the first.
          BsiCommunication_aliased communication = new BsiCommunication_aliased(getBuilder().newAlias("com"));
          BsiCommunicationPerson_aliased communicationPerson = new BsiCommunicationPerson_aliased(getBuilder().newAlias("comp"));
          // A communication counts as open for the person when its status is not done and the
          // person's role on it is not distributor.
          whereParts.add(existsInTable(communication.TABLE).
              joinImplicit(communication.joinCommunicationPersons, communicationPerson.ALIAS).
              where(
                  eq(communicationPerson.personKey, getParent().getPrimaryAttribute()),
                  ne(communicationPerson.roleUid, binds.setUid(CommunicationRoleCodeType.DistributorCode.UID)),
                  ne(communication.statusUid, binds.setUid(CommunicationStatusCodeType.DoneCode.UID))));
        }

        if (domainKeyDescriptor instanceof TaskKeyDescriptor) {
          BsiTask_aliased task = new BsiTask_aliased(getBuilder().newAlias("t"));
          // A task counts as open while its end timestamp is null.
          whereParts.add(existsInTable(task.TABLE).
              where(
                  or(
                      eq(task.personKey, getParent().getPrimaryAttribute()),
                      eq(task.responsibleUserKey, getParent().getPrimaryAttribute())),
                  isNull(task.evtEnd)));
        }

        if (domainKeyDescriptor instanceof BusinessKeyDescriptor) {
          BsiBusinessPerson_aliased businessPerson = new BsiBusinessPerson_aliased(getBuilder().newAlias("bp"));
          BsiBusiness_aliased business = new BsiBusiness_aliased(getBuilder().newAlias("b"));
          // A business counts when the person is linked to it and its status is in the list
          // returned by getStatusUidsForYellow, which is bound as one list value.
          whereParts.add(existsInTable(businessPerson.TABLE).
              joinImplicit(businessPerson.joinBusiness, business.ALIAS).
              where(
                  eq(businessPerson.personKey, getParent().getPrimaryAttribute()),
                  in(business.statusUid, binds.setList(BusinessStatusReportColorCodeType.getStatusUidsForYellow()))));
        }

        if (domainKeyDescriptor instanceof TicketKeyDescriptor) {
          BsiTicket_aliased ticket = new BsiTicket_aliased(getBuilder().newAlias("t"));
          // A ticket counts as open while its end timestamp is null, with the person as either
          // responsible person or change user.
          whereParts.add(existsInTable(ticket.TABLE).
              where(
                  or(
                      eq(ticket.responsiblePersonKey, getParent().getPrimaryAttribute()),
                      eq(ticket.changeUserKey, getParent().getPrimaryAttribute())),
                  isNull(ticket.evtEnd)));
        }

        if (domainKeyDescriptor instanceof CaseKeyDescriptor) {
          BsiCase_aliased caseC = new BsiCase_aliased(getBuilder().newAlias("c"));
          // A case counts as open while its status differs from the process done code.
          whereParts.add(existsInTable(caseC.TABLE).
              where(
                  eq(caseC.personKey, getParent().getPrimaryAttribute()),
                  ne(caseC.statusUid, binds.setUid(ProcessStatusCodeType.DoneCode.UID))));
        }

      }
      // Each collected condition is passed to its own where call on one contribution; if no
      // descriptor matched a known kind, the returned contribution carries no condition, unlike
      // the empty-array case, which returns null.
      IContribution contribution = contribution();
      for (ICondition condition : whereParts) {
        contribution.where(condition);
      }

      return contribution;
    }
  }

  /**
   * Reuses the shared campaign action review filter from CommonActionAssignBuilderParts and
   * supplies only the recipient column that holds the person key.
   */
  public static class ActionAssignPersonCampaignActionReviewFromReviewToStatusEmotionReactionTableFormPart
      extends CommonActionAssignBuilderParts.AbstractActionAssignCampaignActionReviewFromReviewToStatusEmotionReactionTableFormPart<IActionAssignPersonEntityPart> {

    public ActionAssignPersonCampaignActionReviewFromReviewToStatusEmotionReactionTableFormPart(IActionAssignPersonEntityPart parent, ActionAssignSearchFormData data) {
      super(parent, data);
    }

    @Override
    public String getActionRecipientKeyColumn() {
      return getActionRecipient().personKey;
    }

  }

}
