/*
 * Serves the company report page by building, per call, a query object whose single select returns
 * one row per company. Each row combines company fields, the left-joined default address view,
 * address columns that come through the address domain's contributor, and many correlated
 * subselects for counts, sums, dates and joined text lists. The query object holds the root entity
 * part, the default address view alias and the address contributor, all created on one shared
 * builder. Every helper method registers its own aliases on that builder while the select is
 * assembled. checkPermissions and createQueryContribution override hooks of the inherited page
 * query, and the service method hands the form data and custom columns to its execute.
 */
package com.drasavo.crm.server.core.company;

import com.drasavo.crm.db.bsiutl_;
import com.drasavo.crm.server.core.AbstractCoreServerSession;
import com.drasavo.crm.server.core.address.AddressColumnContributor;
import com.drasavo.crm.server.core.address.BsiAddress_aliased;
import com.drasavo.crm.server.core.address.BsiCity_aliased;
import com.drasavo.crm.server.core.address.BsiDefaultAddressView_aliased;
import com.drasavo.crm.server.core.address.IAddressServerDomain;
import com.drasavo.crm.server.core.advisor.BsiCompanyAdvisor_aliased;
import com.drasavo.crm.server.core.business.BsiBusiness_aliased;
import com.drasavo.crm.server.core.business.payment.BsiPayment_aliased;
import com.drasavo.crm.server.core.business.role.BsiBusinessCompany_aliased;
import com.drasavo.crm.server.core.communication.BsiCommunication_aliased;
import com.drasavo.crm.server.core.company.CompanyBuilderParts.ICompanyEntityPart;
import com.drasavo.crm.server.core.company.person.BsiCompanyPerson_aliased;
import com.drasavo.crm.server.core.company.person.BsiUcCompanyPersonRole_aliased;
import com.drasavo.crm.server.core.configuration.code.BsiUcCurrency_aliased;
import com.drasavo.crm.server.core.configuration.text.BsiGlobalText_aliased;
import com.drasavo.crm.server.core.persistence.JPA;
import com.drasavo.crm.server.core.persistence.query.AbstractTablePageQuery;
import com.drasavo.crm.server.core.person.BsiPerson_aliased;
import com.drasavo.crm.shared.core.PartitionUid;
import com.drasavo.crm.shared.core.business.code.BusinessStatusReportColorCodeType;
import com.drasavo.crm.shared.core.common.CustomColumnDescriptor;
import com.drasavo.crm.shared.core.common.security.CoreAccess;
import com.drasavo.crm.shared.core.company.CompanyReportTablePageData;
import com.drasavo.crm.shared.core.company.CompanyReportTablePageParam;
import com.drasavo.crm.shared.core.company.ICompanyReportPageService;
import com.drasavo.crm.shared.core.company.ReadCompanyPermission;
import com.drasavo.crm.shared.core.configuration.code.Uid;
import com.drasavo.crm.shared.core.domain.DomainRegistry;

import java.util.List;

import org.eclipse.scout.commons.exception.ProcessingException;
import org.eclipse.scout.commons.exception.VetoException;
import org.eclipse.scout.ql.IContribution;
import org.eclipse.scout.ql.QL;
import org.eclipse.scout.ql.QL.ISelectStatement;
import org.eclipse.scout.rt.shared.TEXTS;
import org.eclipse.scout.rt.shared.data.form.AbstractFormData;
import org.eclipse.scout.rt.shared.data.page.AbstractTablePageData;
import org.eclipse.scout.service.AbstractService;

public class CompanyReportPageService extends AbstractService implements ICompanyReportPageService {

  /**
   * Builds a new query from the page parameter on every call and returns what execute produces
   * from the form data and custom columns, so no query state is kept between requests.
   */
  @Override
  public AbstractTablePageData getCompanyReportTableData(CompanyReportTablePageParam param, final AbstractFormData formData, List<CustomColumnDescriptor> customColumns) throws ProcessingException {
    CompanyReportTablePageQuery pageQuery = new CompanyReportTablePageQuery(param);
    return pageQuery.execute(formData, customColumns);
  }

  /**
   * Builds the company report table: one row per company with contact, address, business,
   * communication and payment figures, each computed by its own subselect.
   */
  protected static class CompanyReportTablePageQuery extends AbstractTablePageQuery<CompanyReportTablePageData> {
    /**
     * Kept as given; in this class only getParam reads it.
     */
    private final CompanyReportTablePageParam m_param;
    /**
     * Root entity part taken from the builder; getCompany reads the company alias through it, and
     * its key is the correlation column of every subselect below.
     */
    private final ICompanyEntityPart m_entityPart;

    /**
     * Alias "da" for the default address view, which the select left-joins; phone, fax, email,
     * website and the postal address key used for the address column come from it.
     */
    private final BsiDefaultAddressView_aliased m_defaultAddresses;
    /**
     * Supplies the address, city and global text aliases read by the street, zip, city, state,
     * country and PO box columns, and adds the formatted address column once the select is built.
     */
    private final AddressColumnContributor m_addressColumnContributor;

    /**
     * The root entity part is created first, since the aliases and the address contributor are
     * registered on the same builder used by every subselect below.
     */
    public CompanyReportTablePageQuery(CompanyReportTablePageParam param) {
      m_param = param;
      m_entityPart = getBuilder().newRootEntityPart(ICompanyEntityPart.class);
      m_defaultAddresses = new BsiDefaultAddressView_aliased(getBuilder().newAlias("da"));
      // The contributor is created by the registered address domain with this query's own builder,
      // so its aliases belong to the same statement as the company alias.
      m_addressColumnContributor = DomainRegistry.getDomain(IAddressServerDomain.class).createAddressColumnContributor(getBuilder());
    }

    public CompanyReportTablePageParam getParam() {
      return m_param;
    }

    @Override
    public ICompanyEntityPart getRootEntityPart() {
      return m_entityPart;
    }

    public BsiCompany_aliased getCompany() {
      return getRootEntityPart().getCompany();
    }

    public BsiDefaultAddressView_aliased getDefaultAddresses() {
      return m_defaultAddresses;
    }

    public AddressColumnContributor getAddressColumnContributor() {
      return m_addressColumnContributor;
    }

    /**
     * This getter and the two below delegate to the contributor, so the select columns and the
     * contributed address column share the same city, address and text aliases.
     */
    public BsiCity_aliased getCity() {
      return m_addressColumnContributor.getCity();
    }

    public BsiAddress_aliased getAddress() {
      return m_addressColumnContributor.getAddress();
    }

    public BsiGlobalText_aliased getPoBoxGlobalText() {
      return m_addressColumnContributor.getGlobalText();
    }

    @Override
    public void checkPermissions() throws ProcessingException {
      // Reading needs the company read permission in the current partition; without it the whole
      // page is vetoed instead of returning an empty table.
      if (!CoreAccess.quickCheck(ReadCompanyPermission.class, PartitionUid.get())) {
        throw new VetoException(TEXTS.get("NotAllowedToSeeThisData"));
      }
    }

    @Override
    public IContribution createQueryContribution() throws ProcessingException {
      // One row per company; every figure column is a correlated subselect on the company key, so
      // a company with no matching rows still appears, with a count of 0 or a null sum.
      IContribution result = QL.select(
          QL.col(getCompany().key, "companyKey"),
          QL.col(getCompany().displayName, "companyShortName"),
          QL.col(QL.newObjectArray(String.class.getName(), getCompany().name1, getCompany().name2, getCompany().name3), "companyName"),
          QL.col(getCompany().companyNo, "companyNo"),
          QL.col(getCompanyAdvisors(), "advisor"),
          QL.col(getCompany().ratingUid, "rating"),
          QL.col(getCompany().mailingDisabled, "mailingDisabled"),
          QL.col(getCompany().languageUid, "language"),
          QL.col(getCountCompanyEmployees(), "employeeCount"),
          QL.col(getCompanySegmentation(), "companySegmentation"),
          QL.col(getBinds().printf("%s %s", getAddress().postalAdditionalLine1, getAddress().postalAdditionalLine2), "additionalName"),
          QL.col(getAddress().postalDisplayStreet, "street"),
          QL.col(QL.rtrim(getBinds().printf("%s %s", getPoBoxGlobalText().text, getAddress().postalPoBoxText)), "poBox"),
          QL.col(getCity().zipCode, "zipCode"),
          QL.col(getCity().city, "city"),
          QL.col(getCity().state, "stateProvince"),
          QL.col(getCity().countryUid, "country"),
          QL.col(getDefaultAddresses().phone, "phone"),
          QL.col(getDefaultAddresses().fax, "fax"),
          QL.col(getDefaultAddresses().email, "email"),
          QL.col(getDefaultAddresses().website, "www"),
          QL.col(getCountCompanyBusinessnes(), "businessCount"),
          QL.col(getCountCompanyYellow(), "statusYellowCount"),
          QL.col(getSumCompanyYellowValue(), "statusYellowNetPrice"),
          QL.col(getCountCompanyCommunication(), "communicationCountLast12Months"),
          QL.col(getCompanyLastCommunication(), "lastCommunicationDate"),
          QL.col(getCompanyLastCommunicationUser(), "lastCommunicationUser"),
          QL.col(getCompanyLastCommunicationCP(), "lastCommunicationPerson"),
          QL.col(getCompanyTurnoverCurrentYear(), "turnoverCurrentYear"),
          QL.col(getCompanyTurnoverLastYear(), "turnoverLastYear"),
          QL.col(getCompanyTurnoverTotal(), "turnoverTotal"),
          QL.col(getCompanyOpenItems(), "openBills"),
          QL.col(getCompanyDueItems(), "invoicesDue"),
          QL.col(getCountCompanyActiveBusinesses(), "activeBusinesses"),
          QL.col(getRoles(), "roles")
          )
          .from(getCompany().TABLE)
          .leftOuterJoinImplicit(getCompany().joinDefaultAddressView, getDefaultAddresses().ALIAS)
          .toContribution();

      // The address column is added to the finished contribution, so it must run after the select
      // is built; it is keyed on the default address view's postal address, which is why that view
      // is joined in the select.
      getAddressColumnContributor().contributeAddressColumn(result, getDefaultAddresses().postalAddressKey, "address", true);
      return result;
    }

    /**
     * Returns a SQL text expression rather than a statement object. Each advisor entry is the text
     * of the advisor uid in the session language, a colon and the person's display name. Entries
     * are sorted by that text, and row-level constraints are switched off when the inner query is
     * rendered.
     */
    protected String getCompanyAdvisors() {
      BsiCompanyAdvisor_aliased companyAdvisor = new BsiCompanyAdvisor_aliased(getBuilder().newAlias("cax"));
      BsiPerson_aliased person = new BsiPerson_aliased(getBuilder().newAlias("px"));
      // The advisor list is rendered to native SQL with the placeholders $joinNr and $languageUid;
      // innerSelect fills them for each company row with the company key and the session language
      // and joins the ordered results into one string column.
      String sql = getBinds().applyQueryParameters(JPA.createSQL92Query(
          QL.select(getBinds().printf("%s: %s", bsiutl_.ucText(companyAdvisor.advisorUid, "$languageUid"), person.displayName))
          .from(companyAdvisor.TABLE)
          .joinImplicit(companyAdvisor.joinAdvisorPerson, person.ALIAS)
          .where(QL.eq(companyAdvisor.companyKey, "$joinNr"))
          .orderBy("1")
          )).enableRowLevelConstraints(false).toNativeSQL(true);
      // Arguments in order: the inner SQL, the company key for $joinNr, a null long, the session
      // language for $languageUid, the current partition uid, then a null string and a null long.
      return bsiutl_.innerSelect(getBinds().setString(sql), getCompany().key, QL.NULL_LONG, getBinds().setUid(AbstractCoreServerSession.get().getLanguageUid()), getBinds().setUid(PartitionUid.get()),
          QL.NULL_STRING, QL.NULL_LONG);
    }

    /**
     * Both joins are inner, so a company-person row counts only when both its person row and its
     * role row exist; a company with no match gets 0.
     */
    protected ISelectStatement getCountCompanyEmployees() {
      BsiCompanyPerson_aliased companyPerson = new BsiCompanyPerson_aliased(getBuilder().newAlias("px11"));
      BsiPerson_aliased person = new BsiPerson_aliased(getBuilder().newAlias("p11"));
      BsiUcCompanyPersonRole_aliased role = new BsiUcCompanyPersonRole_aliased(getBuilder().newAlias("xr11"));
      // Counts only active, non-internal real persons whose role is used for the display name;
      // other company contacts are not employees here.
      return QL.select(QL.count("1"))
          .from(companyPerson.TABLE)
          .joinImplicit(companyPerson.joinPerson, person.ALIAS)
          .joinImplicit(companyPerson.joinUcRole, role.ALIAS)
          .where(QL.eq(getCompany().key, companyPerson.companyKey),
              QL.eq(person.active, 1L),
              QL.eq(person.intern, 0L),
              QL.eq(person.noPerson, 0L),
              QL.eq(role.useForDisplayName, 1L));
    }

    /**
     * Also returns a SQL text expression: the segmentation texts of the company in the session
     * language, built with createSQL92Text rather than rendered to native SQL like the advisor
     * list.
     */
    protected String getCompanySegmentation() {
      BsiCompanySegmentation_aliased companySegmentation = new BsiCompanySegmentation_aliased(getBuilder().newAlias("ctx"));
      // Segmentation texts are ordered by their translated label so the joined string is stable
      // between runs.
      String sql = JPA.createSQL92Text(
          QL.select(bsiutl_.ucText(companySegmentation.segmentationUid, "$languageUid"))
          .from(companySegmentation.TABLE)
          .where(QL.eq(companySegmentation.companyKey, "$joinNr"))
          .orderBy("1"),
          false);
      // Bound like the advisor list, except that "0" takes the place of the null long after the
      // company key.
      return bsiutl_.innerSelect(getBinds().setString(sql), getCompany().key, "0", getBinds().setUid(AbstractCoreServerSession.get().getLanguageUid()), getBinds().setUid(PartitionUid.get()),
          QL.NULL_STRING, QL.NULL_LONG);

    }

    /**
     * Counts every business whose customer is this company, with no status filter; a company
     * without businesses gets 0.
     */
    protected ISelectStatement getCountCompanyBusinessnes() {
      BsiBusiness_aliased business = new BsiBusiness_aliased(getBuilder().newAlias("bx1"));
      return QL.select(QL.count("1"))
          .from(business.TABLE)
          .where(QL.eq(getCompany().key, business.customerKey));
    }

    protected ISelectStatement getCountCompanyYellow() {
      BsiBusiness_aliased business = new BsiBusiness_aliased(getBuilder().newAlias("bx2"));
      // Uses the same yellow status list as the yellow value sum, so count and sum describe the
      // same set of businesses.
      return QL.select(QL.count("1"))
          .from(business.TABLE)
          .where(
              QL.eq(getCompany().key, business.customerKey),
              QL.in(business.statusUid, getBinds().setList(BusinessStatusReportColorCodeType.getStatusUidsForYellow(), Uid.class)));
    }

    /**
     * Example: a yellow business with net price 300 and a rate of 1.5 adds 200. With no yellow
     * business at all the result is null, not 0, while the matching count is 0.
     */
    protected ISelectStatement getSumCompanyYellowValue() {
      BsiBusiness_aliased business = new BsiBusiness_aliased(getBuilder().newAlias("bx3"));
      BsiUcCurrency_aliased currency = new BsiUcCurrency_aliased(getBuilder().newAlias("cx1"));
      // Same currency conversion as the turnovers, without the tax step; businesses without a
      // matching rate are skipped by SUM.
      return QL.select(QL.sum(QL.divideDec(business.netPrice, currency.exchangeRate)))
          .from(business.TABLE)
          .leftOuterJoin(currency.TABLE, QL.eq(business.currencyDate, currency.currencyDate),
                                         QL.eq(currency.currencyUid, getBinds().setUid(AbstractCoreServerSession.get().getCurrencyUid())))
          .where(
              QL.eq(getCompany().key, business.customerKey),
              QL.in(business.statusUid, getBinds().setList(BusinessStatusReportColorCodeType.getStatusUidsForYellow(), Uid.class)));
    }

    /**
     * Counts communications with status 3513 whose start lies strictly after today's midnight
     * minus 12 months, so a start exactly on that boundary is not counted.
     */
    protected ISelectStatement getCountCompanyCommunication() {
      BsiCommunication_aliased communication = new BsiCommunication_aliased(getBuilder().newAlias("cx2"));
      return QL.select(QL.count("1"))
          .from(communication.TABLE)
          .where(
              QL.eq(getCompany().key, communication.companyKey),
              QL.gt(communication.evtStart, QL.addMonths(QL.dateTruncDay(QL.currentDate()), -12L)),
              QL.eq(communication.statusUid, 3513L));
    }

    /**
     * Uses the same status filter as the 12-month count but looks at the whole history; null when
     * the company has no such communication.
     */
    protected ISelectStatement getCompanyLastCommunication() {
      BsiCommunication_aliased communication = new BsiCommunication_aliased(getBuilder().newAlias("cx3"));
      // The latest start is cut to the day, so the column holds a date without time.
      return QL.select(QL.dateTruncDay(QL.max(communication.evtStart)))
          .from(communication.TABLE)
          .where(
              QL.eq(getCompany().key, communication.companyKey),
              QL.eq(communication.statusUid, 3513L));
    }

    /**
     * First finds the latest start among the company's communications with the same status, then
     * takes the highest responsible user key among the entries at that start. For example, two
     * entries at the latest start with user keys 5 and 9 give 9.
     */
    protected ISelectStatement getCompanyLastCommunicationUser() {
      BsiCommunication_aliased communication = new BsiCommunication_aliased(getBuilder().newAlias("cx5"));
      BsiCommunication_aliased communication2 = new BsiCommunication_aliased(getBuilder().newAlias("cx6"));
      return QL.select(QL.max(communication.responsibleUserKey))
          .from(communication.TABLE)
          .where(
              QL.eq(getCompany().key, communication.companyKey),
              QL.eq(communication.statusUid, 3513L),
              QL.in(communication.evtStart,
                  QL.select(QL.max(communication2.evtStart))
                      .from(communication2.TABLE)
                      .where(QL.eq(communication2.companyKey, communication.companyKey),
                          QL.eq(communication2.statusUid, communication.statusUid))));
    }

    /**
     * Same latest-start lookup as the user column, but returns the highest person key among ties.
     * When several communications share that start, user and person can come from different
     * entries.
     */
    protected ISelectStatement getCompanyLastCommunicationCP() {
      BsiCommunication_aliased communication = new BsiCommunication_aliased(getBuilder().newAlias("cx7"));
      BsiCommunication_aliased communication2 = new BsiCommunication_aliased(getBuilder().newAlias("cx8"));
      return QL.select(QL.max(communication.personKey))
          .from(communication.TABLE)
          .where(
              QL.eq(getCompany().key, communication.companyKey),
              QL.eq(communication.statusUid, 3513L),
              QL.in(communication.evtStart,
                  QL.select(QL.max(communication2.evtStart))
                      .from(communication2.TABLE)
                      .where(QL.eq(communication2.companyKey, communication.companyKey),
                          QL.eq(communication2.statusUid, communication.statusUid))));
    }

    /**
     * Counts only business-company rows with role 2380 for this company. The invoice date must lie
     * from the first day of the current year up to, but not including, the first day of the next
     * year, found by truncating today plus 12 months.
     */
    protected ISelectStatement getCompanyTurnoverCurrentYear() {
      BsiPayment_aliased payment = new BsiPayment_aliased(getBuilder().newAlias("px"));
      BsiUcCurrency_aliased currency = new BsiUcCurrency_aliased(getBuilder().newAlias("cx9"));
      BsiBusinessCompany_aliased businessCompany = new BsiBusinessCompany_aliased(getBuilder().newAlias("bcx"));
      // Net value in the session currency is invoiceAmount / (1 + tax) / exchangeRate; for example
      // 1100 with tax 0.1 gives 1000, and at a rate of 2 gives 500. When no rate row matches the
      // payment's currency date, the term is null and SUM skips it, so such payments drop out of
      // the total without an error.
      return QL.select(QL.sum(QL.divideDec(QL.divideDec(payment.invoiceAmount, QL.plusDec("1", payment.tax)), currency.exchangeRate)))
          .from(businessCompany.TABLE)
          .leftOuterJoin(payment.TABLE, QL.eq(businessCompany.businessKey, payment.businessKey),
                                        QL.eq(payment.paymentTypeUid, 8588L),
                                        QL.ge(payment.evtInvoice, QL.dateTruncYear(QL.currentDate())),
                                        QL.lt(payment.evtInvoice, QL.dateTruncYear(QL.addMonths(QL.currentDate(), 12L))))
          .leftOuterJoin(currency.TABLE, QL.eq(payment.currencyDate, currency.currencyDate),
                                         QL.eq(currency.currencyUid, getBinds().setUid(AbstractCoreServerSession.get().getCurrencyUid())))
          .where(
              QL.eq(businessCompany.companyKey, getCompany().key),
              QL.eq(businessCompany.roleUid, 2380L));
    }

    /**
     * The window is the previous calendar year: from the year start of today minus 12 months up
     * to, but not including, the current year's start. Because the date limits sit in the payment
     * join, a business without such an invoice still yields a row whose null amount SUM ignores.
     */
    protected ISelectStatement getCompanyTurnoverLastYear() {
      BsiPayment_aliased payment = new BsiPayment_aliased(getBuilder().newAlias("px"));
      BsiUcCurrency_aliased currency = new BsiUcCurrency_aliased(getBuilder().newAlias("cx10"));
      BsiBusinessCompany_aliased businessCompany = new BsiBusinessCompany_aliased(getBuilder().newAlias("bcx"));
      return QL.select(QL.sum(QL.divideDec(QL.divideDec(payment.invoiceAmount, QL.plusDec("1", payment.tax)), currency.exchangeRate)))
          .from(businessCompany.TABLE)
          .leftOuterJoin(payment.TABLE, QL.eq(businessCompany.businessKey, payment.businessKey),
                                        QL.eq(payment.paymentTypeUid, 8588L),
                                        QL.ge(payment.evtInvoice, QL.dateTruncYear(QL.addMonths(QL.currentDate(), -12L))),
                                        QL.lt(payment.evtInvoice, QL.dateTruncYear(QL.currentDate())))
          .leftOuterJoin(currency.TABLE, QL.eq(payment.currencyDate, currency.currencyDate),
                                         QL.eq(currency.currencyUid, getBinds().setUid(AbstractCoreServerSession.get().getCurrencyUid())))
          .where(
              QL.eq(businessCompany.companyKey, getCompany().key),
              QL.eq(businessCompany.roleUid, 2380L));
    }

    protected ISelectStatement getCompanyTurnoverTotal() {
      BsiPayment_aliased payment = new BsiPayment_aliased(getBuilder().newAlias("px"));
      BsiUcCurrency_aliased currency = new BsiUcCurrency_aliased(getBuilder().newAlias("cx11"));
      BsiBusinessCompany_aliased businessCompany = new BsiBusinessCompany_aliased(getBuilder().newAlias("bcx"));
      // Same net value formula as the yearly turnovers, with no date limit on the invoice.
      return QL.select(QL.sum(QL.divideDec(QL.divideDec(payment.invoiceAmount, QL.plusDec("1", payment.tax)), currency.exchangeRate)))
          .from(businessCompany.TABLE)
          .leftOuterJoin(payment.TABLE, QL.eq(businessCompany.businessKey, payment.businessKey),
                                        QL.eq(payment.paymentTypeUid, 8588L))
          .leftOuterJoin(currency.TABLE, QL.eq(payment.currencyDate, currency.currencyDate),
                                         QL.eq(currency.currencyUid, getBinds().setUid(AbstractCoreServerSession.get().getCurrencyUid())))
          .where(
              QL.eq(businessCompany.companyKey, getCompany().key),
              QL.eq(businessCompany.roleUid, 2380L));
    }

    /**
     * A payment counts as open when it has no payment date or when invoice and payment amounts
     * differ, with null amounts compared as 0. For example, invoice 100 with 60 paid is open, and
     * the full net invoice value is summed, not the 40 left. Business rows with no matching
     * payment pass the null check but add nothing, because their amount is null.
     */
    protected ISelectStatement getCompanyOpenItems() {
      BsiPayment_aliased payment = new BsiPayment_aliased(getBuilder().newAlias("px"));
      BsiUcCurrency_aliased currency = new BsiUcCurrency_aliased(getBuilder().newAlias("cx12"));
      BsiBusinessCompany_aliased businessCompany = new BsiBusinessCompany_aliased(getBuilder().newAlias("bcx"));
      return QL.select(QL.sum(QL.divideDec(QL.divideDec(payment.invoiceAmount, QL.plusDec("1", payment.tax)), currency.exchangeRate)))
          .from(businessCompany.TABLE)
          .leftOuterJoin(payment.TABLE, QL.eq(businessCompany.businessKey, payment.businessKey),
                                        QL.eq(payment.paymentTypeUid, 8588L))
          .leftOuterJoin(currency.TABLE, QL.eq(payment.currencyDate, currency.currencyDate),
                                         QL.eq(currency.currencyUid, getBinds().setUid(AbstractCoreServerSession.get().getCurrencyUid())))
          .where(
              QL.eq(businessCompany.companyKey, getCompany().key),
              QL.eq(businessCompany.roleUid, 2380L),
              QL.or(
                  QL.isNull(payment.evtPayment),
                  QL.ne(QL.coalesce(payment.invoiceAmount, "0"), QL.coalesce(payment.paymentAmount, "0"))));
    }

    /**
     * Due means no payment date and a first reminder date before today. A null reminder date fails
     * the comparison, so such payments and business rows without a payment are left out of the
     * sum.
     */
    protected ISelectStatement getCompanyDueItems() {
      BsiPayment_aliased payment = new BsiPayment_aliased(getBuilder().newAlias("px"));
      BsiUcCurrency_aliased currency = new BsiUcCurrency_aliased(getBuilder().newAlias("cx13"));
      BsiBusinessCompany_aliased businessCompany = new BsiBusinessCompany_aliased(getBuilder().newAlias("bcx"));
      return QL.select(QL.sum(QL.divideDec(QL.divideDec(payment.invoiceAmount, QL.plusDec("1", payment.tax)), currency.exchangeRate)))
          .from(businessCompany.TABLE)
          .leftOuterJoin(payment.TABLE, QL.eq(businessCompany.businessKey, payment.businessKey),
                                        QL.eq(payment.paymentTypeUid, 8588L))
          .leftOuterJoin(currency.TABLE, QL.eq(payment.currencyDate, currency.currencyDate),
                                         QL.eq(currency.currencyUid, getBinds().setUid(AbstractCoreServerSession.get().getCurrencyUid())))
          .where(
              QL.eq(businessCompany.companyKey, getCompany().key),
              QL.eq(businessCompany.roleUid, 2380L),
              QL.isNull(payment.evtPayment),
              QL.lt(payment.evtReminder1, QL.currentDate()));
    }

    /**
     * Active means a status in the yellow or green lists of the report color code type, so this
     * count includes every business counted in the yellow column.
     */
    protected ISelectStatement getCountCompanyActiveBusinesses() {
      BsiBusiness_aliased business = new BsiBusiness_aliased(getBuilder().newAlias("bx4"));

      return QL.select(QL.count("1"))
          .from(business.TABLE)
          .where(
              QL.eq(getCompany().key, business.customerKey),
              QL.in(business.statusUid, getBinds().setList(BusinessStatusReportColorCodeType.getStatusUidsForColor(BusinessStatusReportColorCodeType.YellowCode.UID, BusinessStatusReportColorCodeType.GreenCode.UID))));
    }

    /**
     * Unlike the employee count, no active, internal or role filter is applied, so every
     * company-person row of the company appears in the list.
     */
    protected String getRoles() {
      BsiCompanyPerson_aliased companyPerson = new BsiCompanyPerson_aliased(getBuilder().newAlias("cpx"));
      BsiPerson_aliased person = new BsiPerson_aliased(getBuilder().newAlias("px"));
      // Roles are listed as "role: person" pairs; the left outer join keeps a role whose person
      // row is missing, in which case the name part is null.
      String sql = getBinds().applyQueryParameters(JPA.createSQL92Query(
          QL.select(getBinds().printf("%s: %s", bsiutl_.ucText(companyPerson.roleUid, "$languageUid"), person.displayName))
          .from(companyPerson.TABLE)
          .leftOuterJoin(person.TABLE, QL.eq(person.key, companyPerson.personKey))
          .where(QL.eq(companyPerson.companyKey, "$joinNr"))
          .orderBy("1")
          )).enableRowLevelConstraints(false).toNativeSQL(true);
      // Bound like the segmentation list, with "0" after the company key and the session language
      // for the role texts.
      return bsiutl_.innerSelect(getBinds().setString(sql), getCompany().key, "0", getBinds().setUid(AbstractCoreServerSession.get().getLanguageUid()), getBinds().setUid(PartitionUid.get()),
          QL.NULL_STRING, QL.NULL_LONG);
    }
  }
}
