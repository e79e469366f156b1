package com.drasavo.crm.server.core.user.tickermessage;

import com.drasavo.crm.server.core.common.qb.AbstractColumnPartByField;
import com.drasavo.crm.server.core.common.qb.AbstractEntityPart;
import com.drasavo.crm.server.core.common.qb.IEntityPart;
import com.drasavo.crm.server.core.common.qb.IQueryBuilder;
import com.drasavo.crm.shared.core.common.CoreUtility;
import com.drasavo.crm.shared.core.user.tickermessage.TickerSearchFormData;

import org.eclipse.scout.commons.BooleanUtility;
import org.eclipse.scout.ql.IContribution;
import org.eclipse.scout.ql.QL;
import org.eclipse.scout.rt.shared.data.model.DataModelConstants;

/**
 * Reusable SQL building blocks for the "Ticker" entity
 */
public final class TickerBuilderParts implements DataModelConstants {

  private TickerBuilderParts() {
  }

  /**
   * Abstract implementation that retains the reference on the aliased BsiTicker_ for re-use
   */
  public static abstract class AbstractTickerEntityPart<PARENT extends IEntityPart> extends AbstractEntityPart<PARENT> implements ITickerEntityPart {

    /**
     * The alias is created once per part, so every column part below that reaches the ticker
     * through getTicker() refers to the same aliased table in the generated SQL.
     */
    private final BsiTicker_aliased m_ticker;

    protected AbstractTickerEntityPart(IQueryBuilder builder, PARENT parent) {
      super(builder, parent);
      m_ticker = new BsiTicker_aliased(getBuilder().newAlias("tm"));
    }

    @Override
    public BsiTicker_aliased getTicker() {
      return m_ticker;
    }

    @Override
    public String getPrimaryAttribute() {
      return m_ticker.key;
    }

  }

  /**
   * The top-level part for all queries on aggregation "Ticker"
   */
  public static class TickerEntityPart extends AbstractTickerEntityPart<IEntityPart> implements ITickerEntityPart {

    public TickerEntityPart(IQueryBuilder builder) {
      super(builder, null);
    }

    @Override
    protected void appendPartDefaults(IContribution defaults) {
      super.appendPartDefaults(defaults);
      // Rows whose primary key equals "0" are always excluded from every query built on this root
      // part.
      defaults.where(QL.ne(getPrimaryAttribute(), "0"));
    }

    @Override
    protected CharSequence tableClause() {
      return getTicker().TABLE;
    }
  }

  public static class TickerTypistFieldPart extends AbstractColumnPartByField<ITickerEntityPart, TickerSearchFormData.Typist> {

    public TickerTypistFieldPart(ITickerEntityPart parent, TickerSearchFormData.Typist data) {
      super(parent, data, 20);
    }

    @Override
    protected CharSequence columnClause() {
      return getParent().getTicker().createUserKey;
    }
  }

  public static class TickerSubjectFieldPart extends AbstractColumnPartByField<ITickerEntityPart, TickerSearchFormData.Subject> {

    public TickerSubjectFieldPart(ITickerEntityPart parent, TickerSearchFormData.Subject data) {

      super(parent, data, 36);
    }

    @Override
    protected CharSequence columnClause() {
      return getParent().getTicker().title;
    }

  }

  public static class TickerActiveFieldPart extends AbstractColumnPartByField<ITickerEntityPart, TickerSearchFormData.Active> {

    public TickerActiveFieldPart(ITickerEntityPart parent, TickerSearchFormData.Active data) {
      super(parent, data, 20);
    }

    @Override
    protected CharSequence columnClause() {
      // No single column is constrained here; createConstraints builds the whole condition from
      // the validity date instead.
      return null;
    }

    @Override
    public IContribution createConstraints() {
      Boolean active = getData().getValue();

      // A null value counts as false, so an unset Active field selects only expired tickers rather
      // than no filter.
      if (BooleanUtility.nvl(active)) {
        // Active means valid until now or later, or with no end date at all; a null end date is
        // treated as never expiring.
        return QL.contribution()

            .where(
                QL.or(QL.ge(getParent().getTicker().evtValidUntil, getBuilder().getBinds().setDate(CoreUtility.now())),
                    QL.isNull(getParent().getTicker().evtValidUntil)));
      }
      else {
        // Inactive uses strictly less than now, so the two branches split rows at the same instant
        // without overlap, and rows with a null end date are never inactive.
        return QL.contribution()

            .where(
                QL.lt(getParent().getTicker().evtValidUntil, getBuilder().getBinds().setDate(CoreUtility.now())));
      }
    }
  }

  /**
   * Interface for the "Ticker" entity
   */
  public interface ITickerEntityPart extends IEntityPart {
    BsiTicker_aliased getTicker();
  }
}
