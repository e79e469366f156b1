/*
 * Builds the SQL filter pieces for the company side of the action-assign search. A root entity
 * part puts the company table at the base of the query. Each field part or form part reads values
 * from ActionAssignSearchFormData and turns them into a column or a where contribution on that
 * company. Simple field parts only name a company column and leave the comparison to their base
 * class. The others override createConstraints to add IN or EXISTS subqueries tied to the parent's
 * company key or primary attribute. All aliases come from the shared query builder and all values
 * go through its binds, so every part must be built against the builder that assembles the final
 * statement.
 */
package com.drasavo.crm.server.core.marketing;

import static org.eclipse.scout.ql.QL.*;

import com.drasavo.crm.server.core.address.BsiAddress_aliased;
import com.drasavo.crm.server.core.address.BsiCity_aliased;
import com.drasavo.crm.server.core.business.BsiBusiness_aliased;
import com.drasavo.crm.server.core.business.payment.BsiPayment_aliased;
import com.drasavo.crm.server.core.business.role.BsiBusinessCompany_aliased;
import com.drasavo.crm.server.core.common.qb.AbstractColumnPartByField;
import com.drasavo.crm.server.core.common.qb.AbstractColumnPartByForm;
import com.drasavo.crm.server.core.common.qb.IEntityPart;
import com.drasavo.crm.server.core.common.qb.IQueryBuilder;
import com.drasavo.crm.server.core.common.qb.QueryBuilderUtility;
import com.drasavo.crm.server.core.communication.BsiCommunicationPerson_aliased;
import com.drasavo.crm.server.core.communication.BsiCommunication_aliased;
import com.drasavo.crm.server.core.company.BsiCompanyImport_aliased;
import com.drasavo.crm.server.core.company.BsiCompanySegmentation_aliased;
import com.drasavo.crm.server.core.company.CompanyBuilderParts;
import com.drasavo.crm.server.core.company.person.BsiCompanyPerson_aliased;
import com.drasavo.crm.server.core.company.person.BsiUcCompanyPersonRole_aliased;
import com.drasavo.crm.server.core.configuration.code.BsiUcCurrency_aliased;
import com.drasavo.crm.server.core.legalentity.BsiLegalEntityChannel_aliased;
import com.drasavo.crm.server.core.persistence.CoreBinds;
import com.drasavo.crm.server.core.process.pcase.BsiCase_aliased;
import com.drasavo.crm.server.core.task.BsiTask_aliased;
import com.drasavo.crm.server.core.ticket.BsiTicket_aliased;
import com.drasavo.crm.server.core.tokensearch.IDuplicateDetectorBaseService;
import com.drasavo.crm.shared.core.business.BusinessKeyDescriptor;
import com.drasavo.crm.shared.core.business.code.BusinessStatusReportColorCodeType;
import com.drasavo.crm.shared.core.business.payment.PaymentTypeCodeType;
import com.drasavo.crm.shared.core.business.role.BusinessRoleCodeType;
import com.drasavo.crm.shared.core.communication.CommunicationKeyDescriptor;
import com.drasavo.crm.shared.core.communication.CommunicationRoleCodeType;
import com.drasavo.crm.shared.core.configuration.code.Uid;
import com.drasavo.crm.shared.core.csvimport.ImportMetaKey;
import com.drasavo.crm.shared.core.domain.IDomainKeyDescriptor;
import com.drasavo.crm.shared.core.marketing.action.ActionAssignSearchFormData;
import com.drasavo.crm.shared.core.process.pcase.CaseKeyDescriptor;
import com.drasavo.crm.shared.core.task.TaskKeyDescriptor;
import com.drasavo.crm.shared.core.ticket.TicketKeyDescriptor;

import java.util.Date;

import org.eclipse.scout.commons.StringUtility;
import org.eclipse.scout.ql.IContribution;
import org.eclipse.scout.ql.QL;
import org.eclipse.scout.rt.shared.data.form.fields.AbstractValueFieldData;
import org.eclipse.scout.rt.shared.data.model.DataModelConstants;
import org.eclipse.scout.service.SERVICES;

/**
 * Holder for the nested part types; the private constructor blocks instances, and implementing
 * DataModelConstants makes those constants usable unqualified in the nested classes.
 */
public final class ActionAssignCompanyBuilderParts implements DataModelConstants {
  private ActionAssignCompanyBuilderParts() {
  }

  /**
   * Common parent type for the action-assign parts, so each can reach the company alias through
   * getParent().getCompany().
   */
  public interface IActionAssignCompanyEntityPart extends CompanyBuilderParts.ICompanyEntityPart {
  }

  /**
   * Adds no behaviour of its own; it only binds the company entity base class to the action-assign
   * interface so subclasses can pick their parent type.
   */
  public abstract static class AbstractActionAssignCompanyEntityPart<PARENT extends IEntityPart>
      extends CompanyBuilderParts.AbstractCompanyEntityPart<PARENT> implements IActionAssignCompanyEntityPart {

    protected AbstractActionAssignCompanyEntityPart(IQueryBuilder builder, PARENT parent) {
      super(builder, parent);
    }
  }

  /**
   * Root entity of the company query; it passes a null parent because nothing sits above it in the
   * part tree.
   */
  public static class ActionAssignCompanyEntityPart extends AbstractActionAssignCompanyEntityPart<IEntityPart>
      implements IActionAssignCompanyEntityPart {

    public ActionAssignCompanyEntityPart(IQueryBuilder builder) {
      super(builder, null);
    }

    @Override
    protected CharSequence tableClause() {
      // The company alias comes from the inherited getCompany(), so the columns used by the child
      // parts refer to this table.
      return getCompany().TABLE;
    }
  }

  /**
   * Supplies only the languageUid column; the comparison against the form value is built by
   * AbstractColumnPartByField from this column.
   */
  public static class ActionAssignCompanyLanguageFieldPart extends AbstractColumnPartByField<IActionAssignCompanyEntityPart, ActionAssignSearchFormData.Language> {
    public ActionAssignCompanyLanguageFieldPart(IActionAssignCompanyEntityPart parent, ActionAssignSearchFormData.Language data) {
      super(parent, data, 20);
    }

    @Override
    protected CharSequence columnClause() {
      return getParent().getCompany().languageUid;
    }
  }

  /**
   * Same pattern as the language part, applied to the company's active column.
   */
  public static class ActionAssignCompanyActiveFieldPart extends AbstractColumnPartByField<IActionAssignCompanyEntityPart, ActionAssignSearchFormData.Active> {
    public ActionAssignCompanyActiveFieldPart(IActionAssignCompanyEntityPart parent, ActionAssignSearchFormData.Active data) {
      super(parent, data, 20);
    }

    @Override
    protected CharSequence columnClause() {
      return getParent().getCompany().active;
    }
  }

  public static class ActionAssignCompanyImportFieldPart extends AbstractColumnPartByField<IActionAssignCompanyEntityPart, ActionAssignSearchFormData.Import> {
    public ActionAssignCompanyImportFieldPart(IActionAssignCompanyEntityPart parent, ActionAssignSearchFormData.Import data) {
      // Passes 0 instead of the 20 used by most sibling parts.
      super(parent, data, 0);
    }

    @Override
    protected CharSequence columnClause() {
      // Returns no column because the whole filter is built in createConstraints as a subquery.
      return null;
    }

    @Override
    public IContribution createConstraints() {
      // An unset import field adds no constraint, so the search is not narrowed.
      if (!getData().isValueSet()) {
        return null;
      }
      // The data is cast through Object to reach getValue(); any value that is not an
      // ImportMetaKey fails here with a ClassCastException.
      ImportMetaKey key = (ImportMetaKey) ((AbstractValueFieldData) (Object) getData()).getValue();
      // A new alias is created on each call, so repeated calls never reuse an earlier subquery
      // alias.
      BsiCompanyImport_aliased companyImport = new BsiCompanyImport_aliased(getBuilder().newAlias("ci"));
      // Keeps only companies whose key appears in a company-import row for the chosen import meta
      // key.
      return contribution().where(in(getParent().getCompany().key, select(companyImport.companyKey).from(companyImport.TABLE)
          .where(eq(companyImport.importMetaKey, getBuilder().getBinds().setImportMetaKey(key)))));
    }
  }

  public static class ActionAssignCompanyNoMailingFieldPart extends AbstractColumnPartByField<IActionAssignCompanyEntityPart, ActionAssignSearchFormData.NoMailing> {
    public ActionAssignCompanyNoMailingFieldPart(IActionAssignCompanyEntityPart parent, ActionAssignSearchFormData.NoMailing data) {
      super(parent, data, 20);
    }

    @Override
    protected CharSequence columnClause() {
      return getParent().getCompany().mailingDisabled;
    }
  }

  public static class ActionAssignCompanyAllowedChannelFieldPart extends AbstractColumnPartByField<IActionAssignCompanyEntityPart, ActionAssignSearchFormData.AllowedChannel> {

    /**
     * Field initializers run after the superclass constructor returns, so getBuilder() is usable
     * here and the alias exists before createConstraints runs.
     */
    private final BsiLegalEntityChannel_aliased m_legalEntityChannel = new BsiLegalEntityChannel_aliased(getBuilder().newAlias("lec"));

    public ActionAssignCompanyAllowedChannelFieldPart(IActionAssignCompanyEntityPart parent, ActionAssignSearchFormData.AllowedChannel data) {
      super(parent, data, 20);
    }

    @Override
    protected CharSequence columnClause() {
      // No column of its own; the channel filter is expressed only as a subquery.
      return null;
    }

    @Override
    public IContribution createConstraints() {
      // Collects the legal entity keys that have a channel row with the chosen channel uid and the
      // given legal entity type id; the company's primary attribute must be among them.
      ISelectStatement inSelect = select(m_legalEntityChannel.legalEntityKey_key0)
          .from(m_legalEntityChannel.TABLE)
          .where(
              eq(m_legalEntityChannel.channelUid, getBuilder().getBinds().setUid(getData().getValue())),
              eq(m_legalEntityChannel.legalEntityKey_typeId, 318594L) // fixed legal entity type id
              );
      return contribution().where(in(getParent().getPrimaryAttribute(), inSelect));
    }

  }

  public static class ActionAssignCompanyNameFieldPart extends AbstractColumnPartByField<IActionAssignCompanyEntityPart, ActionAssignSearchFormData.CompanyName> {

    public ActionAssignCompanyNameFieldPart(IActionAssignCompanyEntityPart parent, ActionAssignSearchFormData.CompanyName data) {
      super(parent, data, 20);
    }

    @Override
    protected CharSequence columnClause() {
      // The display name is the column for any default handling, but createConstraints below
      // replaces the default filter with a token search.
      return getParent().getCompany().displayName;
    }

    @Override
    public IContribution createConstraints() {
      // Name matching is delegated to the duplicate detector's token search, which gets the
      // builder's binds so its parameters land in the same statement. A null result means no
      // constraint is added.
      CharSequence inSelect = SERVICES.getService(IDuplicateDetectorBaseService.class).createTokenSearchQueryForCompany(getBuilder().getBinds(), getData().getValue(), null);
      if (inSelect != null) {
        return contribution().where(in(getParent().getPrimaryAttribute(), inSelect));
      }
      return null;
    }
  }

  /**
   * Maps the company-type field onto the company's typeUid column; the base class builds the
   * comparison.
   */
  public static class CompanyTypeAttributePart extends AbstractColumnPartByField<IActionAssignCompanyEntityPart, ActionAssignSearchFormData.CompanyType>  {
    public CompanyTypeAttributePart(IActionAssignCompanyEntityPart parent, ActionAssignSearchFormData.CompanyType data) {
      super(parent, data, 20);
    }

    @Override
    protected CharSequence columnClause() {
      return getParent().getCompany().typeUid;
    }
  }

  /**
   * Takes the general ICompanyEntityPart as parent, not the action-assign interface, so it can sit
   * under any company entity part.
   */
  public static class SegmentationFieldPart extends AbstractColumnPartByField<CompanyBuilderParts.ICompanyEntityPart, ActionAssignSearchFormData.Segmentation> {

    private BsiCompanySegmentation_aliased m_companySegmentation = null;

    public SegmentationFieldPart(CompanyBuilderParts.ICompanyEntityPart parent, ActionAssignSearchFormData.Segmentation data) {
      super(parent, data, 24);
      // The alias is created once in the constructor, so columnClause and createConstraints both
      // point at the same segmentation alias inside the subquery.
      m_companySegmentation = new BsiCompanySegmentation_aliased(getBuilder().newAlias("CTX"));
    }

    @Override
    protected CharSequence columnClause() {
      return m_companySegmentation.segmentationUid;
    }

    @Override
    public IContribution createConstraints() {
      // The default constraint is applied to the segmentation column inside the subquery, so a
      // company qualifies when at least one of its segmentation rows meets it. For example, rows
      // {X, Y} satisfy a condition that matches only X.
      return contribution().where(in(getParent().getCompany().key,
          select(m_companySegmentation.companyKey).from(m_companySegmentation.TABLE).where(
              defaultConstraintClause(columnClause()))));
    }

  }

  /**
   * Combines the city, zip code and country fields into one address-based EXISTS filter instead of
   * one part per field.
   */
  public static class ActionAssignCompanyCityZipCodeCountryFormPart extends AbstractColumnPartByForm<IActionAssignCompanyEntityPart, ActionAssignSearchFormData> {
    private final BsiAddress_aliased m_address = new BsiAddress_aliased(getBuilder().newAlias("a"));
    private final BsiCity_aliased m_city = new BsiCity_aliased(getBuilder().newAlias("z"));

    public ActionAssignCompanyCityZipCodeCountryFormPart(IActionAssignCompanyEntityPart parent, ActionAssignSearchFormData data) {
      super(parent, data);
    }

    @Override
    public IContribution createColumns() {
      // Adds only a null placeholder column, because this part filters and shows no address data.
      return defaultNullColumn();
    }

    @Override
    public IContribution createConstraints() {
      ActionAssignSearchFormData.City cityField = getData().getCity();
      ActionAssignSearchFormData.ZipCode zipCodeField = getData().getZipCode();
      ActionAssignSearchFormData.Country countryField = getData().getCountry();

      // An unset field becomes a null input to toLikePattern, so it drops out of the checks below
      // the same way an empty one does.
      String city = QueryBuilderUtility.toLikePattern(cityField.isValueSet() ? cityField.getValue() : null);
      String zipCode = QueryBuilderUtility.toLikePattern(zipCodeField.isValueSet() ? zipCodeField.getValue() : null);
      Uid country = countryField.isValueSet() ? countryField.getValue() : null;
      // With none of the three criteria given, no EXISTS clause is built at all.
      if (StringUtility.isNullOrEmpty(city) && StringUtility.isNullOrEmpty(zipCode) && country == null) {
        return null;
      }

      CoreBinds binds = getBuilder().getBinds();
      // Requires an address of the company whose city row matches every given criterion. City and
      // zip are case-insensitive prefix matches: a pattern p becomes "p%". Each criterion left
      // unset puts null into the where list in its place.
      ISelectStatement wherePart = existsInTable(m_address.TABLE)
          .joinImplicit(m_address.joinCity, m_city.ALIAS)
          .where(
              eq(m_address.itemKey, getParent().getPrimaryAttribute()),
              StringUtility.hasText(city) ? ilike(m_city.city, binds.setString(city + "%")) : null,
              StringUtility.hasText(zipCode) ? ilike(m_city.zipCode, binds.setString(zipCode + "%")) : null,
              country != null ? eq(m_city.countryUid, binds.setUid(country)) : null);

      // The EXISTS statement is cast to ICondition so it can be passed as a where condition of
      // this contribution.
      return contribution().where((ICondition) wherePart);
    }
  }

  /**
   * Filters companies by the start time of communications that involve one of their persons; it
   * uses three aliases for the communication, participant and company-person tables.
   */
  public static class ActionAssignCompanyLastCommunicationFromToFormPart extends AbstractColumnPartByForm<IActionAssignCompanyEntityPart, ActionAssignSearchFormData> {
    private final BsiCommunication_aliased m_communication = new BsiCommunication_aliased(getBuilder().newAlias("com"));
    private final BsiCommunicationPerson_aliased m_communicationPerson = new BsiCommunicationPerson_aliased(getBuilder().newAlias("comp"));
    private final BsiCompanyPerson_aliased m_companyPerson = new BsiCompanyPerson_aliased(getBuilder().newAlias("cp"));

    public ActionAssignCompanyLastCommunicationFromToFormPart(IActionAssignCompanyEntityPart parent, ActionAssignSearchFormData data) {
      super(parent, data);
    }

    @Override
    public IContribution createColumns() {
      return defaultNullColumn();
    }

    @Override
    public IContribution createConstraints() {
      // Either bound may be null; a missing bound leaves that side of the range open.
      Date fromDate = getData().getLastCommunicationFrom().getValue();
      Date toDate = getData().getLastCommunicationTo().getValue();
      // Both bounds empty means no filter, not a filter that matches nothing.
      if (fromDate == null && toDate == null) {
        return null;
      }

      CoreBinds binds = getBuilder().getBinds();
      // Walks from communication to its participant persons and then to company-person rows to
      // reach this company. Distributor participants are excluded, and evtStart must fall within
      // the given bounds, which are inclusive. With only a from date of D, any communication
      // starting at or after D qualifies.
      ISelectStatement wherePart = existsInTable(m_communication.TABLE)
          .joinImplicit(m_communication.joinCommunicationPersons, m_communicationPerson.ALIAS)
          .join(m_companyPerson.TABLE, eq(m_companyPerson.personKey, m_communicationPerson.personKey))
          .where(
              eq(m_companyPerson.companyKey, getParent().getPrimaryAttribute()),
              // only take care of not-distributors
              ne(m_communicationPerson.roleUid, binds.setUid(CommunicationRoleCodeType.DistributorCode.UID)),
              fromDate != null ? ge(m_communication.evtStart, binds.setDate(fromDate)) : null,
              toDate != null ? le(m_communication.evtStart, binds.setDate(toDate)) : null);

      return contribution().where((ICondition) wherePart);
    }
  }

  /**
   * Filters on planned task dates, with the same open-ended range handling as the communication
   * part.
   */
  public static class ActionAssignCompanyLastTaskFromToFormPart extends AbstractColumnPartByForm<IActionAssignCompanyEntityPart, ActionAssignSearchFormData> {
    private final BsiTask_aliased m_task = new BsiTask_aliased(getBuilder().newAlias("t"));

    public ActionAssignCompanyLastTaskFromToFormPart(IActionAssignCompanyEntityPart parent, ActionAssignSearchFormData data) {
      super(parent, data);
    }

    @Override
    public IContribution createColumns() {
      return defaultNullColumn();
    }

    @Override
    public IContribution createConstraints() {
      Date fromDate = getData().getLastTaskFrom().getValue();
      Date toDate = getData().getLastTaskTo().getValue();
      if (fromDate == null && toDate == null) {
        return null;
      }

      CoreBinds binds = getBuilder().getBinds();
      // A task matches when either its companyKey or its responsibleUserKey equals the parent's
      // primary attribute, and its evtPlanned falls within the inclusive bounds.
      ISelectStatement wherePart = existsInTable(m_task.TABLE)
          .where(
                 or(
                 eq(m_task.companyKey, getParent().getPrimaryAttribute()),
                 eq(m_task.responsibleUserKey, getParent().getPrimaryAttribute())),
                 fromDate != null ? ge(m_task.evtPlanned, binds.setDate(fromDate)) : null,
                 toDate != null ? le(m_task.evtPlanned, binds.setDate(toDate)) : null);

      return contribution().where((ICondition) wherePart);
    }
  }

  /**
   * Keeps companies that have at least one open item of each kind chosen in the OpenEntity field,
   * combining the kinds with UNION.
   */
  public static class ActionAssignCompanyOpenEntityFieldPart extends AbstractColumnPartByField<IActionAssignCompanyEntityPart, ActionAssignSearchFormData.OpenEntity> {

    /**
     * These aliases start null and are created lazily in createConstraints, so only the tables for
     * the chosen kinds get aliases, and a kind that appears twice reuses the same alias.
     */
    private BsiCommunication_aliased m_communication = null;

    // Aufgaben
    private BsiTask_aliased m_task = null;

    // Auftragschancen
    private BsiBusiness_aliased m_business = null;
    private BsiBusinessCompany_aliased m_businessCompany = null;

    // Tickets
    private BsiTicket_aliased m_ticket = null;

    // Fall
    private BsiCase_aliased m_case = null;
    private BsiCompanyPerson_aliased m_companyPerson = null;
    private BsiUcCompanyPersonRole_aliased m_ucCompanyPersonRole = null;

    public ActionAssignCompanyOpenEntityFieldPart(IActionAssignCompanyEntityPart parent, ActionAssignSearchFormData.OpenEntity data) {
      super(parent, data, 0);
    }

    @Override
    protected CharSequence columnClause() {
      return null;
    }

    @Override
    public IContribution createConstraints() {
      // The value is an array of key descriptors; only their runtime types matter here, not their
      // contents.
      IDomainKeyDescriptor[] value = getData().getValue();

      // An empty selection produces no constraint, the same as not filtering.
      if (value.length > 0) {

        // The seed select has the condition 1 = 0, so it returns no rows and each branch below can
        // be appended with unionSelect. For example, descriptors [Task, Business] give an empty
        // set, plus the companies with open tasks, plus the companies with matching business.
        ISelectStatement inSelect = select(QL.NULL_KEY).from("BsiDual").where(eq(1L, 0L)); //init

        for (IDomainKeyDescriptor keyDescriptor : value) {

          // Descriptor types other than the five handled below add nothing to the union.
          if (keyDescriptor instanceof CommunicationKeyDescriptor) {

            if (m_communication == null) {
              m_communication = new BsiCommunication_aliased(getBuilder().newAlias("C"));
            }

            // Adds the companies of communications that have the given status uid.
            inSelect = ((ISelectStatementAfterWhere) inSelect)
                .unionSelect(m_communication.companyKey).from(m_communication.TABLE)
                .where(eq(m_communication.statusUid, 3512L));

          }
          else if (keyDescriptor instanceof TaskKeyDescriptor) {
            if (m_task == null) {
              m_task = new BsiTask_aliased(getBuilder().newAlias("T"));
            }

            // Adds the companies of tasks with no evtEnd.
            inSelect = ((ISelectStatementAfterWhere) inSelect)
                .unionSelect(m_task.companyKey).from(m_task.TABLE)
                .where(isNull(m_task.evtEnd)); //only incomplete tasks
          }
          else if (keyDescriptor instanceof BusinessKeyDescriptor) {
            if (m_business == null) {
              m_business = new BsiBusiness_aliased(getBuilder().newAlias("P"));
            }
            if (m_businessCompany == null) {
              m_businessCompany = new BsiBusinessCompany_aliased(getBuilder().newAlias("PP"));
            }

            // Adds the companies linked to a business whose status is in the list returned by
            // getStatusUidsForYellow, bound as a Uid list.
            inSelect = ((ISelectStatementAfterWhere) inSelect)
                .unionSelect(m_businessCompany.companyKey).from(m_businessCompany.TABLE)
                .joinImplicit(m_businessCompany.joinBusiness, m_business.ALIAS,
                    in(m_business.statusUid, getBuilder().getBinds().setList(BusinessStatusReportColorCodeType.getStatusUidsForYellow(), Uid.class)));
          }
          else if (keyDescriptor instanceof TicketKeyDescriptor) {
            if (m_ticket == null) {
              m_ticket = new BsiTicket_aliased(getBuilder().newAlias("T"));
            }
            if (m_business == null) {
              m_business = new BsiBusiness_aliased(getBuilder().newAlias("P"));
            }

            // Tickets reach a company through the customer key of their business, restricted to
            // the same type id as in the allowed-channel part and to tickets with no evtEnd.
            inSelect = ((ISelectStatementAfterWhere) inSelect)
                .unionSelect(m_business.customerKey_key0).from(m_ticket.TABLE)
                .joinImplicit(m_ticket.joinBusiness, m_business.ALIAS)
                .where(eq(m_business.customerKey_typeId, 318594L),
                    isNull(m_ticket.evtEnd));
          }
          else if (keyDescriptor instanceof CaseKeyDescriptor) {
            if (m_case == null) {
              m_case = new BsiCase_aliased(getBuilder().newAlias("T"));
            }
            if (m_companyPerson == null) {
              m_companyPerson = new BsiCompanyPerson_aliased(getBuilder().newAlias("CP"));
            }
            if (m_ucCompanyPersonRole == null) {
              m_ucCompanyPersonRole = new BsiUcCompanyPersonRole_aliased(getBuilder().newAlias("CPR"));
            }

            // Cases are linked by person to company-person rows. A case counts when its status
            // differs from the given uid and the person's role does not have useForDisplayName
            // equal to 1.
            inSelect = ((ISelectStatementAfterWhere) inSelect)
                .unionSelect(m_companyPerson.companyKey).from(m_case.TABLE)
                .join(m_companyPerson.TABLE, eq(m_case.personKey, m_companyPerson.personKey))
                .joinImplicit(m_companyPerson.joinUcRole, m_ucCompanyPersonRole.ALIAS)
                .where(ne(m_case.statusUid, 75959L),
                       ne(m_ucCompanyPersonRole.useForDisplayName, 1L));
          }
        }
        // The company key must appear in the union built above; when only unhandled descriptor
        // types were given, the union stays empty and no company matches.
        return contribution().where(in(getParent().getCompany().key, inSelect)); // use unionSelect to aggregate open companies
      }
      else {
        return null;
      }
    }

  }

  /**
   * Maps the rating field onto the company's ratingUid column; the base class builds the
   * comparison.
   */
  public static class ActionAssignCompanyRatingFieldPart extends AbstractColumnPartByField<IActionAssignCompanyEntityPart, ActionAssignSearchFormData.Rating> {

    public ActionAssignCompanyRatingFieldPart(IActionAssignCompanyEntityPart parent, ActionAssignSearchFormData.Rating data) {
      super(parent, data, 20);
    }

    @Override
    protected CharSequence columnClause() {
      return getParent().getCompany().ratingUid;
    }
  }

  /**
   * Filters customer companies by invoice payments, combining the time frame, the turnover range
   * and the currency into one EXISTS clause.
   */
  public static class ActionAssignCompanyTimeFrameFromTimeFrameToTurnoverFromTurnoverToCurrencyFormPart extends AbstractColumnPartByForm<IActionAssignCompanyEntityPart, ActionAssignSearchFormData> {
    private final BsiBusinessCompany_aliased m_businessCompany = new BsiBusinessCompany_aliased(getBuilder().newAlias("bc"));
    private final BsiPayment_aliased m_payment = new BsiPayment_aliased(getBuilder().newAlias("p"));
    private final BsiUcCurrency_aliased m_currency = new BsiUcCurrency_aliased(getBuilder().newAlias("cu"));

    public ActionAssignCompanyTimeFrameFromTimeFrameToTurnoverFromTurnoverToCurrencyFormPart(IActionAssignCompanyEntityPart parent, ActionAssignSearchFormData data) {
      super(parent, data);
    }

    @Override
    public IContribution createColumns() {
      return defaultNullColumn();
    }

    @Override
    public IContribution createConstraints() {
      Date timeFrameFrom = getData().getTimeFrameFrom().getValue();
      Date timeFrameTo = getData().getTimeFrameTo().getValue();
      Long turnoverFrom = getData().getTurnoverFrom().getValue();
      Long turnoverTo = getData().getTurnoverTo().getValue();
      // The currency is left out of the emptiness check below, so a currency on its own adds no
      // filter.
      Uid currency = getData().getCurrency().getValue();
      if (timeFrameFrom == null && timeFrameTo == null && turnoverFrom == null && turnoverTo == null) {
        return null;
      }

      CoreBinds binds = getBuilder().getBinds();
      // Needs an invoice payment on a business where this company has the customer role, joined to
      // the currency row with the same currencyDate. Net turnover is invoiceAmount / ((1 + tax) /
      // exchangeRate): for 1100, tax 0.1 and rate 1 this gives 1000. Each payment row is tested on
      // its own, so amounts are not summed per company.
      ISelectStatement wherePart = existsInTable(m_payment.TABLE)
          .join(m_businessCompany.TABLE, eq(m_payment.businessKey, m_businessCompany.businessKey))
          .join(m_currency.TABLE, eq(m_currency.currencyDate, m_payment.currencyDate))
          .where(
              eq(m_businessCompany.companyKey, getParent().getPrimaryAttribute()),
              eq(m_businessCompany.roleUid, binds.setUid(BusinessRoleCodeType.CustomerCode.UID)),
              currency != null ? eq(m_currency.currencyUid, binds.setUid(currency)) : null,
              eq(m_payment.paymentTypeUid, binds.setUid(PaymentTypeCodeType.InvoiceCode.UID)),
              timeFrameFrom != null ? ge(m_payment.evtInvoice, binds.setDate(timeFrameFrom)) : null,
              timeFrameTo != null ? le(m_payment.evtInvoice, binds.setDate(timeFrameTo)) : null,
              turnoverFrom != null ? ge(divideDec(m_payment.invoiceAmount, divideDec(plusDec("1", m_payment.tax), m_currency.exchangeRate)), binds.setLong(turnoverFrom)) : null,
              turnoverTo != null ? le(divideDec(m_payment.invoiceAmount, divideDec(plusDec("1", m_payment.tax), m_currency.exchangeRate)), binds.setLong(turnoverTo)) : null);

      return contribution().where((ICondition) wherePart);
    }
  }

  /**
   * Reuses the shared campaign-action review filter for companies; only the recipient key column
   * is specific to companies.
   */
  public static class ActionAssignCompanyCampaignActionReviewFromReviewToStatusEmotionReactionTableFormPart
      extends CommonActionAssignBuilderParts.AbstractActionAssignCampaignActionReviewFromReviewToStatusEmotionReactionTableFormPart<IActionAssignCompanyEntityPart> {
    public ActionAssignCompanyCampaignActionReviewFromReviewToStatusEmotionReactionTableFormPart(IActionAssignCompanyEntityPart parent,
        ActionAssignSearchFormData data) {
      super(parent, data);
    }

    @Override
    public String getActionRecipientKeyColumn() {
      // Tells the shared base class to match action recipients to companies through the
      // recipient's companyKey column.
      return getActionRecipient().companyKey;
    }
  }
}
