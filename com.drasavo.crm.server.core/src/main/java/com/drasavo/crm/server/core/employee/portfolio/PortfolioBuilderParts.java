/*
 * Query-builder parts for searching portfolios. PortfolioEntityPart is a root part with no parent
 * that supplies the portfolio table as its table clause. The three field parts each bind one
 * PortfolioSearchFormData field to a portfolio column of their parent part. They read columns
 * through IPortfolioEntityPart.getPortfolio(), so they work under any entity part implementing
 * that interface.
 */
package com.drasavo.crm.server.core.employee.portfolio;

import com.drasavo.crm.server.core.common.qb.AbstractColumnPartByField;
import com.drasavo.crm.server.core.common.qb.AbstractEntityPart;
import com.drasavo.crm.server.core.common.qb.IEntityPart;
import com.drasavo.crm.server.core.common.qb.IQueryBuilder;
import com.drasavo.crm.shared.core.employee.portfolio.PortfolioSearchFormData;

import org.eclipse.scout.rt.shared.data.model.DataModelConstants;

public final class PortfolioBuilderParts implements DataModelConstants {

  private PortfolioBuilderParts() {
  }

  public interface IPortfolioEntityPart extends IEntityPart {
    BsiPortfolio_aliased getPortfolio();
  }

  public static abstract class AbstractPortfolioEntityPart<PARENT extends IEntityPart> extends AbstractEntityPart<PARENT> implements IPortfolioEntityPart {
    /**
     * The alias is requested from the builder when the part is constructed instead of being fixed.
     * Each part instance therefore asks for its own alias based on "p".
     */
    private final BsiPortfolio_aliased m_portfolio = new BsiPortfolio_aliased(getBuilder().newAlias("p"));

    protected AbstractPortfolioEntityPart(IQueryBuilder builder, PARENT parent) {
      super(builder, parent);
    }

    @Override
    public BsiPortfolio_aliased getPortfolio() {
      return m_portfolio;
    }

    /**
     * The portfolio key column serves as the part's primary attribute.
     */
    @Override
    public String getPrimaryAttribute() {
      return m_portfolio.key;
    }
  }

  public static class PortfolioEntityPart extends AbstractPortfolioEntityPart<IEntityPart> implements IPortfolioEntityPart {

    public PortfolioEntityPart(IQueryBuilder builder) {
      super(builder, null);
    }

    @Override
    protected CharSequence tableClause() {
      return getPortfolio().TABLE;
    }

  }

  /**
   * Filters on the display name column, taken from whichever parent part this field is attached
   * to.
   */
  public static class PortfolioNameFieldPart extends AbstractColumnPartByField<IPortfolioEntityPart, PortfolioSearchFormData.Name> {

    public PortfolioNameFieldPart(IPortfolioEntityPart parent, PortfolioSearchFormData.Name data) {
      super(parent, data, 36);
    }

    @Override
    protected CharSequence columnClause() {
      return getParent().getPortfolio().displayName;
    }
  }

  /**
   * Filters on the responsible employee key column of the parent's portfolio alias.
   */
  public static class PortfolioResponsibleFieldPart extends AbstractColumnPartByField<IPortfolioEntityPart, PortfolioSearchFormData.Responsible> {

    public PortfolioResponsibleFieldPart(IPortfolioEntityPart parent, PortfolioSearchFormData.Responsible data) {
      super(parent, data, 20);
    }

    @Override
    protected CharSequence columnClause() {
      return getParent().getPortfolio().employeeKey;
    }
  }

  /**
   * Filters on the active column of the parent's portfolio alias.
   */
  public static class PortfolioActiveFieldPart extends AbstractColumnPartByField<IPortfolioEntityPart, PortfolioSearchFormData.Active> {

    public PortfolioActiveFieldPart(IPortfolioEntityPart parent, PortfolioSearchFormData.Active data) {
      super(parent, data, 20);
    }

    @Override
    protected CharSequence columnClause() {
      return getParent().getPortfolio().active;
    }
  }

}
