/*
 * Serves the portfolio table page. A new PortfolioTablePageQuery is built per request and receives
 * the form data and custom columns through the inherited execute. It checks the planning read
 * permission and contributes a select of key, name and responsible employee from the portfolio
 * table.
 */
package com.drasavo.crm.server.core.employee.portfolio;

import com.drasavo.crm.server.core.persistence.query.AbstractTablePageQuery;
import com.drasavo.crm.shared.core.PartitionUid;
import com.drasavo.crm.shared.core.common.CustomColumnDescriptor;
import com.drasavo.crm.shared.core.common.security.CoreAccess;
import com.drasavo.crm.shared.core.employee.portfolio.IPortfolioPageService;
import com.drasavo.crm.shared.core.employee.portfolio.PortfolioTablePageData;
import com.drasavo.crm.shared.core.employee.portfolio.PortfolioTablePageParam;
import com.drasavo.crm.shared.core.employee.portfolio.planning.ReadPortfolioPlanningPermission;

import java.util.List;

import org.eclipse.scout.commons.exception.ProcessingException;
import org.eclipse.scout.commons.exception.VetoException;
import org.eclipse.scout.ql.IContribution;
import org.eclipse.scout.ql.QL;
import org.eclipse.scout.rt.shared.TEXTS;
import org.eclipse.scout.rt.shared.data.form.AbstractFormData;
import org.eclipse.scout.rt.shared.data.page.AbstractTablePageData;
import org.eclipse.scout.service.AbstractService;

public class PortfolioPageService extends AbstractService implements IPortfolioPageService {

  /**
   * The root entity part is created by the builder from the IPortfolioEntityPart interface.
   * getPortfolio returns that part's aliased table, so the selected columns share the alias of the
   * root part.
   */
  protected static class PortfolioTablePageQuery extends AbstractTablePageQuery<PortfolioTablePageData> {

    private final PortfolioTablePageParam m_param;
    private final PortfolioBuilderParts.IPortfolioEntityPart m_entityPart;

    public PortfolioTablePageQuery(PortfolioTablePageParam param) {
      m_param = param;
      m_entityPart = getBuilder().newRootEntityPart(PortfolioBuilderParts.IPortfolioEntityPart.class);
    }

    public PortfolioTablePageParam getParam() {
      return m_param;
    }

    @Override
    public PortfolioBuilderParts.IPortfolioEntityPart getRootEntityPart() {
      return m_entityPart;
    }

    public BsiPortfolio_aliased getPortfolio() {
      return getRootEntityPart().getPortfolio();
    }

    /**
     * The permission is checked per partition, not per portfolio, and a failure vetoes the whole
     * query.
     */
    @Override
    public void checkPermissions() throws ProcessingException {
      if (!CoreAccess.quickCheck(ReadPortfolioPlanningPermission.class, PartitionUid.get())) {
        throw new VetoException(TEXTS.get("NotAllowedToSeeThisData"));
      }
    }

    /**
     * The columns are aliased id, name and responsible. The portfolio whose key equals QL.NULL_KEY
     * is left out.
     */
    @Override
    public IContribution createQueryContribution() throws ProcessingException {
      return QL.select(
          QL.col(getPortfolio().key, "id"),
          QL.col(getPortfolio().displayName, "name"),
          QL.col(getPortfolio().employeeKey, "responsible"))
          .from(getPortfolio().TABLE)
          .where(QL.ne(getPortfolio().key, QL.NULL_KEY))
          .toContribution();
    }

  }

  /**
   * A new query object is built for every call, so no query state carries over between requests.
   */
  @Override
  public AbstractTablePageData getPortfolioTableData(PortfolioTablePageParam param, AbstractFormData formData, List<CustomColumnDescriptor> customColumns) throws ProcessingException {
    PortfolioTablePageQuery pageQuery = new PortfolioTablePageQuery(param);
    return pageQuery.execute(formData, customColumns);
  }
}
