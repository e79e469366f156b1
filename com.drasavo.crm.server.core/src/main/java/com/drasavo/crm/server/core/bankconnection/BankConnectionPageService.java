/*
 * Serves the person and company bank-connection table pages from one shared SQL query over the
 * bank connection table, left-joined to the city table. Each public method creates a fresh base
 * query through execCreatePersonBaseQuery, wraps it in the person or company wrapper together with
 * the caller's param, and calls execute with the search form data and custom columns. The base
 * query allocates both the root entity part and the city alias from its own builder, so the
 * selected columns, the join and the where clause all refer to aliases of that one query instance.
 */
package com.drasavo.crm.server.core.bankconnection;

import com.drasavo.crm.server.core.address.BsiCity_aliased;
import com.drasavo.crm.server.core.bankconnection.BankConnectionBuilderParts.IBankConnectionEntityPart;
import com.drasavo.crm.server.core.persistence.query.AbstractTablePageBaseQuery;
import com.drasavo.crm.server.core.persistence.query.AbstractTablePageQueryWrapper;
import com.drasavo.crm.shared.core.bankconnection.AbstractBankConnectionTablePageData;
import com.drasavo.crm.shared.core.bankconnection.AbstractBankConnectionTablePageParam;
import com.drasavo.crm.shared.core.bankconnection.CompanyBankConnectionTablePageData;
import com.drasavo.crm.shared.core.bankconnection.CompanyBankConnectionTablePageParam;
import com.drasavo.crm.shared.core.bankconnection.IBankConnectionPageService;
import com.drasavo.crm.shared.core.bankconnection.PersonBankConnectionTablePageData;
import com.drasavo.crm.shared.core.bankconnection.PersonBankConnectionTablePageParam;
import com.drasavo.crm.shared.core.common.CustomColumnDescriptor;

import java.util.List;

import org.eclipse.scout.commons.exception.ProcessingException;
import org.eclipse.scout.ql.IContribution;
import org.eclipse.scout.ql.QL;
import org.eclipse.scout.rt.shared.data.form.AbstractFormData;
import org.eclipse.scout.rt.shared.data.page.AbstractTablePageData;
import org.eclipse.scout.service.AbstractService;

public class BankConnectionPageService extends AbstractService implements IBankConnectionPageService {
  /*
   * ===============================================================================
   * COMMONS
   */
  protected static class BankConnectionTablePageBaseQuery extends AbstractTablePageBaseQuery<AbstractBankConnectionTablePageData> {
    /**
     * Exposed through getParam; createQueryContribution below does not read it.
     */
    private final AbstractBankConnectionTablePageParam m_param;
    private final IBankConnectionEntityPart m_bankConnecitonEntity;
    private final BsiCity_aliased m_city;

    public BankConnectionTablePageBaseQuery(AbstractBankConnectionTablePageParam param) {
      m_param = param;

      // The root entity part comes from this query's own builder, and getBankConnection resolves
      // the aliased bank connection table through it, so the select list, the from clause and the
      // join condition all share one alias.
      m_bankConnecitonEntity = getBuilder().newRootEntityPart(IBankConnectionEntityPart.class);
      // The city table gets alias "c" from the same builder, so its columns can sit beside the
      // bank connection columns in one statement.
      m_city = new BsiCity_aliased(getBuilder().newAlias("c"));
    }

    public AbstractBankConnectionTablePageParam getParam() {
      return m_param;
    }

    @Override
    public IBankConnectionEntityPart getRootEntityPart() {
      return m_bankConnecitonEntity;
    }

    public BsiBankConnection_aliased getBankConnection() {
      return getRootEntityPart().getBankConnection();
    }

    public BsiCity_aliased getCity() {
      return m_city;
    }

    @Override
    public IContribution createQueryContribution() {
      // Nine columns are selected under the names the table page data expects. The left outer join
      // keeps bank connections whose city key is empty or matches no city, and for those rows
      // country, zipCode and city come back null. The where clause drops any row whose key equals
      // QL.NULL_KEY.
      IContribution contribution = QL.select(
          QL.col(getBankConnection().key, "bankConnectionNr"),
          QL.col(getBankConnection().customerKey, "legalEntity"),
          QL.col(getBankConnection().swiftBic, "swiftBic"),
          QL.col(getBankConnection().bankCode, "bankCode"),
          QL.col(getBankConnection().ibanOrBankAccount, "ibanOrAccountNo"),
          QL.col(getBankConnection().financeInstituteName, "financeInstitute"),
          QL.col(getCity().countryUid, "country"),
          QL.col(getCity().zipCode, "zipCode"),
          QL.col(getCity().city, "city"))
          .from(getBankConnection().TABLE)
          .leftOuterJoin(
              getCity().TABLE,
              QL.eq(getBankConnection().cityKey, getCity().key))
          .where(
              QL.ne(getBankConnection().key, QL.NULL_KEY))
          .toContribution();
      return contribution;
    }

  }

  /*
   * ===============================================================================
   * CompanyBankConnection
   */

  public AbstractTablePageData getCompanyBankConnectionTableData(CompanyBankConnectionTablePageParam param, AbstractFormData searchFormData, List<CustomColumnDescriptor> customColumns) throws ProcessingException {
    // Company pages also get their base query from execCreatePersonBaseQuery, so overriding that
    // hook changes the query for both company and person pages.
    CompanyBankConnectionTablePageQuery pageQuery = new CompanyBankConnectionTablePageQuery(param, execCreatePersonBaseQuery(param));
    return pageQuery.execute(searchFormData, customColumns);

  }

  /*
   * ===============================================================================
   * PersonBankConnection
   */
  public AbstractTablePageData getPersonBankConnectionTableData(PersonBankConnectionTablePageParam param, AbstractFormData searchFormData, List<CustomColumnDescriptor> customColumns) throws ProcessingException {
    PersonBankConnectionTablePageQuery pageQuery = new PersonBankConnectionTablePageQuery(param, execCreatePersonBaseQuery(param));
    return pageQuery.execute(searchFormData, customColumns);
  }

  /**
   * This is the overridable hook for supplying a different base query. It is called once per table
   * load, so each load gets its own builder and aliases.
   */
  protected BankConnectionTablePageBaseQuery execCreatePersonBaseQuery(AbstractBankConnectionTablePageParam param) {
    return new BankConnectionTablePageBaseQuery(param);
  }

  /**
   * Binds the shared base query to the person page data type and keeps the person-specific param
   * beside it.
   */
  protected static class PersonBankConnectionTablePageQuery extends AbstractTablePageQueryWrapper<PersonBankConnectionTablePageData, BankConnectionTablePageBaseQuery> {
    private final PersonBankConnectionTablePageParam m_param;

    public PersonBankConnectionTablePageQuery(PersonBankConnectionTablePageParam param, BankConnectionTablePageBaseQuery baseQuery) {
      super(baseQuery);
      m_param = param;
    }

    public PersonBankConnectionTablePageParam getParam() {
      return m_param;
    }

    @Override
    protected void adaptContribution(IContribution contrib) throws ProcessingException {
      super.adaptContribution(contrib);
    }

  }// PersonBankConnectionTablePageQuery
  
  /**
   * Binds the shared base query to the company page data type and keeps the company-specific param
   * beside it.
   */
  protected static class CompanyBankConnectionTablePageQuery extends AbstractTablePageQueryWrapper<CompanyBankConnectionTablePageData, BankConnectionTablePageBaseQuery> {
    private final CompanyBankConnectionTablePageParam m_param;

    public CompanyBankConnectionTablePageQuery(CompanyBankConnectionTablePageParam param, BankConnectionTablePageBaseQuery baseQuery) {
      super(baseQuery);
      m_param = param;
    }

    public CompanyBankConnectionTablePageParam getParam() {
      return m_param;
    }

    @Override
    protected void adaptContribution(IContribution contrib) throws ProcessingException {
      super.adaptContribution(contrib);
    }

  }

}
