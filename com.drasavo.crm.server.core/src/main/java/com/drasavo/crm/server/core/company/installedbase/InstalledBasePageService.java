/*
 * Builds the table of installed-base rows for one company. getInstalledBaseTableData creates a new
 * query object on each call and runs its inherited execute with the form data and custom columns.
 * The nested query class supplies the read-permission check and the select statement. The root
 * entity part provides the installed-base and currency aliases. The constructor creates the
 * separate company and business aliases used for the joined display names.
 */
package com.drasavo.crm.server.core.company.installedbase;

import com.drasavo.crm.server.core.business.BsiBusiness_aliased;
import com.drasavo.crm.server.core.company.BsiCompany_aliased;
import com.drasavo.crm.server.core.company.CompanyInstalledBaseBuilderParts;
import com.drasavo.crm.server.core.configuration.code.BsiUcCurrency_aliased;
import com.drasavo.crm.server.core.persistence.query.AbstractTablePageQuery;
import com.drasavo.crm.shared.core.common.CustomColumnDescriptor;
import com.drasavo.crm.shared.core.common.security.CoreAccess;
import com.drasavo.crm.shared.core.company.installedbase.IInstalledBasePageService;
import com.drasavo.crm.shared.core.company.installedbase.InstalledBaseTablePageData;
import com.drasavo.crm.shared.core.company.installedbase.InstalledBaseTablePageParam;
import com.drasavo.crm.shared.core.company.installedbase.ReadInstalledBasePermission;

import java.util.List;

import org.eclipse.scout.commons.exception.ProcessingException;
import org.eclipse.scout.commons.exception.VetoException;
import org.eclipse.scout.ql.IContribution;
import org.eclipse.scout.ql.QL;
import org.eclipse.scout.rt.shared.TEXTS;
import org.eclipse.scout.rt.shared.data.form.AbstractFormData;
import org.eclipse.scout.rt.shared.data.page.AbstractTablePageData;
import org.eclipse.scout.service.AbstractService;

public class InstalledBasePageService extends AbstractService implements IInstalledBasePageService {

  protected static class InstalledBaseTablePageQuery extends AbstractTablePageQuery<InstalledBaseTablePageData> {

    /**
     * Carries the company key that filters the rows and the partition uid used in the permission
     * check.
     */
    private final InstalledBaseTablePageParam m_param;
    private final CompanyInstalledBaseBuilderParts.ICompanyInstalledBaseEntityPart m_entityPart;
    private final BsiCompany_aliased m_company;
    private final BsiBusiness_aliased m_business;

    public InstalledBaseTablePageQuery(InstalledBaseTablePageParam param) {
      m_param = param;
      // The root entity part comes from the query builder and exposes the installed-base and
      // currency aliases used in the select.
      m_entityPart = getBuilder().newRootEntityPart(CompanyInstalledBaseBuilderParts.ICompanyInstalledBaseEntityPart.class);
      // Gives the supplier company and the business their own table aliases, "c" and "b", for the
      // joins below.
      m_company = new BsiCompany_aliased(getBuilder().newAlias("c"));
      m_business = new BsiBusiness_aliased(getBuilder().newAlias("b"));
    }

    public InstalledBaseTablePageParam getParam() {
      return m_param;
    }

    @Override
    public CompanyInstalledBaseBuilderParts.ICompanyInstalledBaseEntityPart getRootEntityPart() {
      return m_entityPart;
    }

    public BsiInstalledBase_aliased getInstalledBase() {
      return getRootEntityPart().getInstalledBase();
    }

    public BsiUcCurrency_aliased getCurrency() {
      return getRootEntityPart().getCurrency();
    }

    public BsiBusiness_aliased getBusiness() {
      return m_business;
    }

    public BsiCompany_aliased getCompany() {
      return m_company;
    }

    @Override
    public void checkPermissions() throws ProcessingException {
      // Read permission is checked against the param's partition uid. Without it, the query is
      // vetoed before any data is read.
      if (!CoreAccess.quickCheck(ReadInstalledBasePermission.class, getParam().getPartitionUid())) {
        throw new VetoException(TEXTS.get("NotAllowedToSeeThisData"));
      }
    }

    @Override
    public IContribution createQueryContribution() throws ProcessingException {
      return QL
          .select(
              QL.col(getInstalledBase().companyKey, "companyKey"),
              QL.col(getInstalledBase().productUid, "product"),
              QL.col(getInstalledBase().quantity, "quantity"),
              QL.col(QL.divideDec(getInstalledBase().netPrice, getCurrency().exchangeRate), "price"),
              QL.col(getInstalledBase().evtStart, "installedOn"),
              QL.col(getBusiness().displayName, "business"),
              QL.col(getCompany().displayName, "supplier"))
          .from(getInstalledBase().TABLE)
          .leftOuterJoin(getCompany().TABLE, QL.eq(getCompany().key, getInstalledBase().supplierCompanyKey))
          .leftOuterJoinImplicit(getInstalledBase().joinBusiness, getBusiness().ALIAS)
          .where(
              QL.eq(getInstalledBase().companyKey, getBinds().setCompanyKey(getParam().getCompanyKey())))
          .toContribution();
    }
  }

  @Override
  public AbstractTablePageData getInstalledBaseTableData(InstalledBaseTablePageParam param, AbstractFormData formData, List<CustomColumnDescriptor> customColumns) throws ProcessingException {
    // A new query object is built per call because it holds this call's param and aliases.
    InstalledBaseTablePageQuery pageQuery = new InstalledBaseTablePageQuery(param);
    return pageQuery.execute(formData, customColumns);
  }
}
