/*
 * Serves two server-side table pages over employees: a full HR employee list and a list of
 * employees' private contact addresses. Each public service method builds a fresh query object
 * from its param and calls execute on it with the form data and custom columns. Each query object
 * gets its aliases and an address column contributor from the builder when it is constructed. It
 * vetoes access in checkPermissions when the current partition lacks the matching permission, and
 * createQueryContribution assembles the SQL from those aliases. Both queries start from the
 * employee table and left-join the person's default address view and physical address usage view.
 */
package com.drasavo.crm.server.core.employee;

import com.drasavo.crm.server.core.address.AddressColumnContributor;
import com.drasavo.crm.server.core.address.BsiAddressUsage_aliased;
import com.drasavo.crm.server.core.address.BsiAddress_aliased;
import com.drasavo.crm.server.core.address.BsiCity_aliased;
import com.drasavo.crm.server.core.address.BsiDefaultAddressView_aliased;
import com.drasavo.crm.server.core.address.BsiPhysicalAddressUsageView_aliased;
import com.drasavo.crm.server.core.address.IAddressServerDomain;
import com.drasavo.crm.server.core.configuration.code.BsiUc_aliased;
import com.drasavo.crm.server.core.employee.year.BsiEmployeeYear_aliased;
import com.drasavo.crm.server.core.persistence.query.AbstractTablePageQuery;
import com.drasavo.crm.server.core.person.BsiPerson_aliased;
import com.drasavo.crm.shared.core.PartitionUid;
import com.drasavo.crm.shared.core.address.AddressChannelCodeType;
import com.drasavo.crm.shared.core.address.AddressUsageCodeType;
import com.drasavo.crm.shared.core.common.CustomColumnDescriptor;
import com.drasavo.crm.shared.core.common.security.CoreAccess;
import com.drasavo.crm.shared.core.configuration.code.Uid;
import com.drasavo.crm.shared.core.domain.DomainRegistry;
import com.drasavo.crm.shared.core.employee.EmployeeTablePageData;
import com.drasavo.crm.shared.core.employee.EmployeeTablePageParam;
import com.drasavo.crm.shared.core.employee.IHumanResourcePageService;
import com.drasavo.crm.shared.core.employee.PrivateAddressTablePageData;
import com.drasavo.crm.shared.core.employee.PrivateAddressTablePageParam;
import com.drasavo.crm.shared.core.employee.ReadEmployeePrivateAddressPermission;
import com.drasavo.crm.shared.core.employee.month.ReadTimesheetAdminPermission;

import java.util.List;

import org.eclipse.scout.commons.exception.ProcessingException;
import org.eclipse.scout.commons.exception.VetoException;
import org.eclipse.scout.ql.IContribution;
import org.eclipse.scout.ql.QL;
import org.eclipse.scout.rt.shared.TEXTS;
import org.eclipse.scout.rt.shared.data.form.AbstractFormData;
import org.eclipse.scout.rt.shared.data.page.AbstractTablePageData;
import org.eclipse.scout.service.AbstractService;

public class HumanResourcePageService extends AbstractService implements IHumanResourcePageService {

  /**
   * Employee list query; every alias it uses comes from getBuilder(), so the builder's alias set
   * and root entity part are shared by the constructor, the getters and createQueryContribution.
   */
  protected static class EmployeeTablePageQuery extends AbstractTablePageQuery<EmployeeTablePageData> {
    private final EmployeeTablePageParam m_param;
    private final EmployeeBuilderParts.IEmployeeEntityPart m_entityPart;
    private final BsiPhysicalAddressUsageView_aliased m_privatePostalAddress;
    private final BsiDefaultAddressView_aliased m_defaultAddresses;
    private final AddressColumnContributor m_addressColumnContributor;

    public EmployeeTablePageQuery(EmployeeTablePageParam param) {
      m_param = param;
      // The root entity part supplies the employee and person aliases that getEmployee and
      // getPerson return.
      m_entityPart = getBuilder().newRootEntityPart(EmployeeBuilderParts.IEmployeeEntityPart.class);
      m_privatePostalAddress = new BsiPhysicalAddressUsageView_aliased(getBuilder().newAlias("pa"));
      m_defaultAddresses = new BsiDefaultAddressView_aliased(getBuilder().newAlias("da"));
      // The contributor is created against this query's builder, so the city alias it exposes
      // through getCity belongs to the same statement as the other aliases.
      m_addressColumnContributor = DomainRegistry.getDomain(IAddressServerDomain.class).createAddressColumnContributor(getBuilder());
    }

    public EmployeeTablePageParam getParam() {
      return m_param;
    }

    @Override
    public EmployeeBuilderParts.IEmployeeEntityPart getRootEntityPart() {
      return m_entityPart;
    }

    public BsiEmployee_aliased getEmployee() {
      return getRootEntityPart().getEmployee();
    }

    public BsiPerson_aliased getPerson() {
      return getRootEntityPart().getPerson();
    }

    public AddressColumnContributor getAddressColumnContributor() {
      return m_addressColumnContributor;
    }

    public BsiCity_aliased getCity() {
      return m_addressColumnContributor.getCity();
    }

    public BsiPhysicalAddressUsageView_aliased getPrivatePostalAddress() {
      return m_privatePostalAddress;
    }

    public BsiDefaultAddressView_aliased getDefaultAddresses() {
      return m_defaultAddresses;
    }

    @Override
    public void checkPermissions() throws ProcessingException {
      // Checks ReadTimesheetAdminPermission against the current partition uid and turns a failed
      // check into a VetoException with the localized "NotAllowedToSeeThisData" text, so no query
      // is built.
      if (!CoreAccess.quickCheck(ReadTimesheetAdminPermission.class, PartitionUid.get())) {
        throw new VetoException(TEXTS.get("NotAllowedToSeeThisData"));
      }
    }

    @Override
    public IContribution createQueryContribution() throws ProcessingException {
      // Each correlated subquery below needs its own alias, separate from the outer query's
      // aliases. Passing false to enableRowLevelConstraintForTableAlias turns the row-level
      // constraint off for that alias. The employee and person aliases are never switched off in
      // this method.
      BsiEmployeeYear_aliased innerEmployeeYear = new BsiEmployeeYear_aliased(getBuilder().newAlias("y"));
      this.enableRowLevelConstraintForTableAlias(innerEmployeeYear.ALIAS, false);

      BsiAddress_aliased innerAddress = new BsiAddress_aliased(getBuilder().newAlias("ia"));
      this.enableRowLevelConstraintForTableAlias(innerAddress.ALIAS, false);

      BsiAddressUsage_aliased innerAddressUsage = new BsiAddressUsage_aliased(getBuilder().newAlias("iau"));
      this.enableRowLevelConstraintForTableAlias(innerAddressUsage.ALIAS, false);

      BsiChild_aliased innerChild = new BsiChild_aliased(getBuilder().newAlias("x"));
      this.enableRowLevelConstraintForTableAlias(innerChild.ALIAS, false);

      // The joined address views and the city from the contributor are also exempted. Without
      // these calls the constraint would apply to the joined address data as well.
      enableRowLevelConstraintForTableAlias(getDefaultAddresses().ALIAS, false);
      enableRowLevelConstraintForTableAlias(getPrivatePostalAddress().ALIAS, false);
      enableRowLevelConstraintForTableAlias(getCity().ALIAS, false);

      // Builds one row per employee. Person-level channel values come from correlated subqueries
      // that use MAX, so exactly one value is returned per column. For example, with internal
      // phone entries "100" and "200" the column shows "200". With no matching entry it is null.
      // The child count uses SUM("1"), which counts the matching rows but gives null rather than 0
      // when an employee has no children. The childBenefit count uses strict less-than and
      // greater-than against the current date. A benefit period that starts or ends today is
      // therefore not counted.
      IContribution contribution = QL.select(
          QL.col(getEmployee().key, "employeeKey"),
          QL.col(getPerson().displayName, "display"),
          QL.col(getPerson().lastName, "lastName"),
          QL.col(getPerson().firstName, "firstName"),
          QL.col(getPerson().companyDisplayNames, "company"),
          QL.col(QL.select(QL.max(innerAddress.channelValue))
              .from(innerAddress.TABLE)
              .where(QL.eq(innerAddress.itemKey, getPerson().key), QL.eq(innerAddress.channelUid, getBinds().setUid(AddressChannelCodeType.InternalPhoneCode.UID))), "phoneInternal"),
          QL.col(getEmployee().evtBirth, "birthdate"),
          QL.col(getPerson().nationalityCountryUid, "citizenship"),
          QL.col(getEmployee().workPermitUid, "workingPermit"),
          QL.col(getPerson().civilStatusUid, "civilStatus"),
          QL.col(getEmployee().partitionUid, "department"),
          QL.col(getEmployee().categoryUid, "category"),
          QL.col(QL.select(QL.max(innerEmployeeYear.evtPerformanceReview))
              .from(innerEmployeeYear.TABLE)
              .where(QL.eq(getEmployee().key, innerEmployeeYear.employeeKey)), "lastMA"), // Mitarbeiterjahr Mitarbeitergespräch
          QL.col(getEmployee().salaryUid, "salaryType"),
          QL.col(getEmployee().parttime, "parttime"),
          QL.col(getEmployee().totalHolidays, "vacationDays"),
          QL.col(getEmployee().courseDays, "courseDays"),
          QL.col(getEmployee().courseBudget, "courseCash"),
          QL.col(getEmployee().evtStart, "startDate"),
          QL.col(getEmployee().evtEnd, "endDate"),
          QL.col(getEmployee().bankAccountNo, "bankDetails"),
          QL.col(getEmployee().ahvNo, "oASIDINo"), // AHV-Nummer
          QL.col(QL.select(QL.sum("1"))
              .from(innerChild.TABLE)
              .where(QL.eq(innerChild.employeeKey, getEmployee().key)), "children"), // Kinderanzahl
          QL.col(QL.select(QL.sum("1"))
              .from(innerChild.TABLE)
              .where(QL.eq(innerChild.employeeKey, getEmployee().key)
                  , QL.lt(innerChild.evtBenefitFrom, QL.currentDate()),
                  QL.gt(innerChild.evtBenefitTo, QL.currentDate())), "childBenefit"), // Anspruch auf Kinderzulagen

          QL.col(getBinds().printf("%s %s", getPrivatePostalAddress().additionalLine1, getPrivatePostalAddress().additionalLine2), "additionalName"),
          QL.col(getPrivatePostalAddress().displayStreet, "street"),
          QL.col(getPrivatePostalAddress().poBox, "poBox"),
          QL.col(getCity().zipCode, "zipCode"),
          QL.col(getCity().city, "city"),
          QL.col(getCity().countryUid, "country"),
          QL.col(QL.select(QL.max(innerAddress.channelValue)).from(innerAddress.TABLE)
              .joinImplicit(innerAddress.joinAddressUsages, innerAddressUsage.ALIAS)
              .where(QL.eq(innerAddress.itemKey, getPerson().key), QL.eq(innerAddress.channelUid, getBinds().setUid(AddressChannelCodeType.PhoneCode.UID)), QL.eq(innerAddressUsage.usageUid, getBinds().setUid(AddressUsageCodeType.PrivateCode.UID))), "phone"),
          QL.col(QL.select(QL.max(innerAddress.channelValue)).from(innerAddress.TABLE)
              .joinImplicit(innerAddress.joinAddressUsages, innerAddressUsage.ALIAS)
              .where(QL.eq(innerAddress.itemKey, getPerson().key), QL.eq(innerAddress.channelUid, getBinds().setUid(AddressChannelCodeType.FaxCode.UID)), QL.eq(innerAddressUsage.usageUid, getBinds().setUid(AddressUsageCodeType.PrivateCode.UID))), "fax"),
          QL.col(QL.select(QL.max(innerAddress.channelValue)).from(innerAddress.TABLE)
              .joinImplicit(innerAddress.joinAddressUsages, innerAddressUsage.ALIAS)
              .where(QL.eq(innerAddress.itemKey, getPerson().key), QL.eq(innerAddress.channelUid, getBinds().setUid(AddressChannelCodeType.MobileCode.UID)), QL.eq(innerAddressUsage.usageUid, getBinds().setUid(AddressUsageCodeType.PrivateCode.UID))), "mobile"),
          QL.col(QL.select(QL.max(innerAddress.channelValue)).from(innerAddress.TABLE)
              .joinImplicit(innerAddress.joinAddressUsages, innerAddressUsage.ALIAS)
              .where(QL.eq(innerAddress.itemKey, getPerson().key), QL.eq(innerAddress.channelUid, getBinds().setUid(AddressChannelCodeType.EmailCode.UID)), QL.eq(innerAddressUsage.usageUid, getBinds().setUid(AddressUsageCodeType.PrivateCode.UID))), "email"),
          QL.col(getPerson().salutationUid, "salutation"),
          QL.col(getPerson().languageUid, "language"),
          QL.col(getPerson().title, "title"),
          QL.col(getDefaultAddresses().email, "companyEmail")
      )
          .from(getEmployee().TABLE)
          .leftOuterJoinImplicit(getPerson().joinDefaultAddressView, getDefaultAddresses().ALIAS)
          .leftOuterJoinImplicit(getPerson().joinPhysicalAddressUsageViews, getPrivatePostalAddress().ALIAS, QL.eq(getPrivatePostalAddress().usageUid, 113501L))
          .where(QL.ne(getEmployee().key, QL.NULL_KEY), QL.eq(getPerson().noPerson, 0l))
          .toContribution();

      // Runs after toContribution because the contributor receives the finished contribution. It
      // adds an "address" column keyed on the joined private postal address.
      getAddressColumnContributor().contributeAddressColumn(contribution, getPrivatePostalAddress().addressKey, "address", true);

      return contribution;
    }
  }

  /**
   * Private address list query. It shares the employee query's alias layout but has an extra alias
   * for the salutation code table. It also selects channel values through
   * getAddressChannelValueContribution instead of MAX subqueries.
   */
  protected static class PrivateAddressTablePageQuery extends AbstractTablePageQuery<PrivateAddressTablePageData> {
    private final PrivateAddressTablePageParam m_param;
    private final EmployeeBuilderParts.IEmployeeEntityPart m_entityPart;
    private final BsiPhysicalAddressUsageView_aliased m_privatePostalAddress;
    private final BsiDefaultAddressView_aliased m_defaultAddresses;
    private final AddressColumnContributor m_addressColumnContributor;
    private final BsiUc_aliased m_ucSalutation;

    public PrivateAddressTablePageQuery(PrivateAddressTablePageParam param) {
      m_param = param;
      m_entityPart = getBuilder().newRootEntityPart(EmployeeBuilderParts.IEmployeeEntityPart.class);
      m_privatePostalAddress = new BsiPhysicalAddressUsageView_aliased(getBuilder().newAlias("pa"));
      m_defaultAddresses = new BsiDefaultAddressView_aliased(getBuilder().newAlias("da"));
      // The alias "s" is joined to the person's salutation uid in createQueryContribution to
      // produce the salutationForLetters column.
      m_ucSalutation = new BsiUc_aliased(getBuilder().newAlias("s"));
      m_addressColumnContributor = DomainRegistry.getDomain(IAddressServerDomain.class).createAddressColumnContributor(getBuilder());
    }

    public PrivateAddressTablePageParam getParam() {
      return m_param;
    }

    @Override
    public EmployeeBuilderParts.IEmployeeEntityPart getRootEntityPart() {
      return m_entityPart;
    }

    public BsiEmployee_aliased getEmployee() {
      return getRootEntityPart().getEmployee();
    }

    public BsiPerson_aliased getPerson() {
      return getRootEntityPart().getPerson();
    }

    public BsiPhysicalAddressUsageView_aliased getPrivatePostalAddress() {
      return m_privatePostalAddress;
    }

    public BsiDefaultAddressView_aliased getDefaultAddresses() {
      return m_defaultAddresses;
    }

    public AddressColumnContributor getAddressColumnContributor() {
      return m_addressColumnContributor;
    }

    public BsiCity_aliased getCity() {
      return m_addressColumnContributor.getCity();
    }

    public BsiUc_aliased getUcSalutation() {
      return m_ucSalutation;
    }

    @Override
    public void checkPermissions() throws ProcessingException {
      // Needs ReadEmployeePrivateAddressPermission for the current partition instead of the
      // timesheet admin permission used by the employee query. A failed check throws the same
      // VetoException.
      if (!CoreAccess.quickCheck(ReadEmployeePrivateAddressPermission.class, PartitionUid.get())) {
        throw new VetoException(TEXTS.get("NotAllowedToSeeThisData"));
      }
    }

    @Override
    public IContribution createQueryContribution() throws ProcessingException {
      // Unlike the employee query, this method also switches off the row-level constraint for the
      // person alias. Only the employee alias keeps it.
      enableRowLevelConstraintForTableAlias(getCity().ALIAS, false);
      enableRowLevelConstraintForTableAlias(getPrivatePostalAddress().ALIAS, false);
      enableRowLevelConstraintForTableAlias(getUcSalutation().ALIAS, false);
      enableRowLevelConstraintForTableAlias(getDefaultAddresses().ALIAS, false);
      enableRowLevelConstraintForTableAlias(getPerson().ALIAS, false);
      // Each of the four channel columns calls getAddressChannelValueContribution. Every call
      // creates a new set of subquery aliases and exempts them from the row-level constraint.
      IContribution contribution = QL.select(
          QL.col(getPerson().key, "personKey"),
          QL.col(getPerson().displayName, "display"),
          QL.col(getPerson().lastName, "lastName"),
          QL.col(getPerson().firstName, "firstName"),

          QL.col(getBinds().printf("%s %s", getPrivatePostalAddress().additionalLine1, getPrivatePostalAddress().additionalLine2), "additionalName"),
          QL.col(getPrivatePostalAddress().displayStreet, "street"),
          QL.col(getPrivatePostalAddress().poBox, "poBox"),
          QL.col(getCity().zipCode, "zipCode"),
          QL.col(getCity().city, "city"),
          QL.col(getCity().countryUid, "country"),
          QL.col(getAddressChannelValueContribution(getPerson(), AddressChannelCodeType.PhoneCode.UID, AddressUsageCodeType.PrivateCode.UID), "phone"),
          QL.col(getAddressChannelValueContribution(getPerson(), AddressChannelCodeType.FaxCode.UID, AddressUsageCodeType.PrivateCode.UID), "fax"),
          QL.col(getAddressChannelValueContribution(getPerson(), AddressChannelCodeType.MobileCode.UID, AddressUsageCodeType.PrivateCode.UID), "mobile"),
          QL.col(getAddressChannelValueContribution(getPerson(), AddressChannelCodeType.EmailCode.UID, AddressUsageCodeType.PrivateCode.UID), "email"),
          QL.col(getPerson().salutationUid, "salutation"),
          QL.col(getUcSalutation().key, "salutationForLetters"),
          QL.col(getPerson().languageUid, "language"),
          QL.col(getPerson().title, "title"),
          QL.col(getPerson().companyDisplayNames, "companyName"),
          QL.col(getDefaultAddresses().email, "companyEmail")
      )
          .from(getEmployee().TABLE)
          .leftOuterJoinImplicit(getPerson().joinDefaultAddressView, getDefaultAddresses().ALIAS)
          .leftOuterJoin(getUcSalutation().TABLE, QL.eq(getUcSalutation().parentUid, getPerson().salutationUid))
          .leftOuterJoinImplicit(getPerson().joinPhysicalAddressUsageViews, getPrivatePostalAddress().ALIAS, QL.eq(getPrivatePostalAddress().usageUid, 113501L))
          .where(QL.ne(getEmployee().key, QL.NULL_KEY))
          .toContribution();

      // Adds the "address" column to the contribution that toContribution has just produced.
      getAddressColumnContributor().contributeAddressColumn(contribution, getPrivatePostalAddress().addressKey, "address", true);

      return contribution;
    }

    /**
     * Returns a correlated subquery for the channel value of one specific address row. That row is
     * the one with the smallest key among the person's addresses that have the given channel and
     * carry an address usage with the given usage uid. The outer address alias is not filtered on
     * usage itself. It reaches the usage condition only through the key comparison. For example,
     * if a person has private phone addresses with keys 7 and 12, the inner MIN gives 7 and the
     * value of row 7 is returned. If no address has that usage, the MIN is null, the equality
     * fails and the column is null.
     */
    public QL.ISelectStatement getAddressChannelValueContribution(BsiPerson_aliased person, Uid channelUid, Uid usageUid) {
      // All three aliases are created fresh on each call, so one query can call this method for
      // several channels.
      BsiAddress_aliased address = new BsiAddress_aliased(getBuilder().newAlias("xia"));
      enableRowLevelConstraintForTableAlias(address.ALIAS, false);
      BsiAddress_aliased subAddress = new BsiAddress_aliased(getBuilder().newAlias("xiasub"));
      enableRowLevelConstraintForTableAlias(subAddress.ALIAS, false);
      BsiAddressUsage_aliased subAddressUsage = new BsiAddressUsage_aliased(getBuilder().newAlias("xiausub"));
      enableRowLevelConstraintForTableAlias(subAddressUsage.ALIAS, false);
      return QL.select(address.channelValue).from(address.TABLE)
          .where(QL.eq(address.itemKey, person.key),
              QL.eq(address.channelUid, channelUid.unwrap()),
              QL.eq(address.key,
                  QL.select(QL.min(subAddress.key))
                      .from(subAddress.TABLE)
                      .joinImplicit(subAddress.joinAddressUsages, subAddressUsage.ALIAS)
                      .where(QL.eq(subAddress.itemKey, address.itemKey),
                          QL.eq(subAddress.channelUid, address.channelUid),
                          QL.eq(subAddressUsage.usageUid, usageUid.unwrap()))));
    }
  }

  /**
   * Builds a new PrivateAddressTablePageQuery for each request and passes the form data and custom
   * column descriptors through to execute. No query state is kept between calls.
   */
  @Override
  public AbstractTablePageData getPrivateAddressTableData(PrivateAddressTablePageParam param, AbstractFormData formData, List<CustomColumnDescriptor> customColumns) throws ProcessingException {
    PrivateAddressTablePageQuery pageQuery = new PrivateAddressTablePageQuery(param);
    return pageQuery.execute(formData, customColumns);
  }

  /**
   * Works like getPrivateAddressTableData but runs the full employee query, which requires the
   * timesheet admin permission.
   */
  @Override
  public AbstractTablePageData getEmployeeTableData(EmployeeTablePageParam param, AbstractFormData formData, List<CustomColumnDescriptor> customColumns) throws ProcessingException {
    EmployeeTablePageQuery pageQuery = new EmployeeTablePageQuery(param);
    return pageQuery.execute(formData, customColumns);
  }
}
