/*
 * Maps the testcycle search form onto query-builder parts over BsiTestcycle_aliased. A ticket
 * testcycle entity part owns one aliased table reference, which it creates from the builder under
 * the prefix "tt" and exposes to its children. Each field part names its column on that same
 * alias. Every field part takes its parent entity part and one search-form field, and passes a
 * fixed integer to AbstractColumnPartByField. The from/to date pairs share a column and differ
 * only in that integer.
 */
package com.drasavo.crm.server.core.ticket.testcycle;

import com.drasavo.crm.server.core.AbstractCoreServerSession;
import com.drasavo.crm.server.core.common.qb.AbstractColumnPartByField;
import com.drasavo.crm.server.core.common.qb.AbstractEntityPart;
import com.drasavo.crm.server.core.common.qb.IEntityPart;
import com.drasavo.crm.server.core.common.qb.IQueryBuilder;
import com.drasavo.crm.shared.core.ticket.testcycle.TestcycleSearchFormData;

import org.eclipse.scout.rt.shared.data.model.DataModelConstants;

public final class TicketTestcycleBuilderParts implements DataModelConstants {

  private TicketTestcycleBuilderParts() {
  }

  public static interface ITicketTestcycleEntityPart extends IEntityPart {

    BsiTestcycle_aliased getTicketTestcycle();
  }

  public static abstract class AbstractTicketTestcycleEntityPart<PARENT extends IEntityPart> extends AbstractEntityPart<PARENT> implements ITicketTestcycleEntityPart {

    /**
     * Built once in the constructor and returned unchanged, so every field part that calls
     * getTicketTestcycle on this parent writes its column against the same alias.
     */
    private final BsiTestcycle_aliased m_ticketTestcycle;

    protected AbstractTicketTestcycleEntityPart(IQueryBuilder builder, PARENT parent) {
      super(builder, parent);
      m_ticketTestcycle = new BsiTestcycle_aliased(getBuilder().newAlias("tt"));
    }

    @Override
    public BsiTestcycle_aliased getTicketTestcycle() {
      return m_ticketTestcycle;
    }

    /**
     * The key column of the aliased table serves as the primary attribute of this entity.
     */
    @Override
    public String getPrimaryAttribute() {
      return m_ticketTestcycle.key;
    }
  }

  /**
   * Root entity: it passes null as its parent, and tableClause supplies the aliased table itself
   * as the source of the query.
   */
  public static class TicketTestcycleEntityPart extends AbstractTicketTestcycleEntityPart<IEntityPart> implements ITicketTestcycleEntityPart {

    public TicketTestcycleEntityPart(IQueryBuilder builder) {
      super(builder, null);
    }

    @Override
    protected CharSequence tableClause() {
      return getTicketTestcycle().TABLE;
    }
  }

  /**
   * Filters on the businessKey column of the shared alias, passing 20 as the third constructor
   * argument.
   */
  public static class TicketTestcycleBusinessFieldPart extends AbstractColumnPartByField<ITicketTestcycleEntityPart, TestcycleSearchFormData.Business> {

    public TicketTestcycleBusinessFieldPart(ITicketTestcycleEntityPart parent, TestcycleSearchFormData.Business data) {
      super(parent, data, 20);
    }

    @Override
    protected CharSequence columnClause() {
      return getParent().getTicketTestcycle().businessKey;
    }
  }

  public static class TicketTestcycleNameFieldPart extends AbstractColumnPartByField<ITicketTestcycleEntityPart, TestcycleSearchFormData.Name> {

    public TicketTestcycleNameFieldPart(ITicketTestcycleEntityPart parent, TestcycleSearchFormData.Name data) {
      // The session's wildcard setting is read once, here, so a part keeps the integer chosen at
      // construction even if the setting changes later. That integer is 1 with wildcard search and
      // 36 without.
      super(parent, data, AbstractCoreServerSession.get().isWildcardSearch() ? 1 : 36);
    }

    @Override
    protected CharSequence columnClause() {
      return getParent().getTicketTestcycle().displayName;
    }
  }

  public static class TicketTestcycleStartDateFromFieldPart extends AbstractColumnPartByField<ITicketTestcycleEntityPart, TestcycleSearchFormData.StartDateFrom> {

    public TicketTestcycleStartDateFromFieldPart(ITicketTestcycleEntityPart parent, TestcycleSearchFormData.StartDateFrom data) {
      super(parent, data, 51);
    }

    @Override
    protected CharSequence columnClause() {
      return getParent().getTicketTestcycle().evtStart;
    }
  }

  /**
   * Shares the evtStart column with the StartDateFrom part, and only the integer passed up tells
   * the two apart: 55 here, 51 there. The closing-date pair repeats this pattern on evtEnd.
   */
  public static class TicketTestcycleStartDateToFieldPart extends AbstractColumnPartByField<ITicketTestcycleEntityPart, TestcycleSearchFormData.StartDateTo> {

    public TicketTestcycleStartDateToFieldPart(ITicketTestcycleEntityPart parent, TestcycleSearchFormData.StartDateTo data) {
      super(parent, data, 55);
    }

    @Override
    protected CharSequence columnClause() {
      return getParent().getTicketTestcycle().evtStart;
    }
  }

  public static class TicketTestcycleClosingDateFromFieldPart extends AbstractColumnPartByField<ITicketTestcycleEntityPart, TestcycleSearchFormData.ClosingDateFrom> {

    public TicketTestcycleClosingDateFromFieldPart(ITicketTestcycleEntityPart parent, TestcycleSearchFormData.ClosingDateFrom data) {
      super(parent, data, 51);
    }

    @Override
    protected CharSequence columnClause() {
      return getParent().getTicketTestcycle().evtEnd;
    }
  }

  public static class TicketTestcycleClosingDateToFieldPart extends AbstractColumnPartByField<ITicketTestcycleEntityPart, TestcycleSearchFormData.ClosingDateTo> {

    public TicketTestcycleClosingDateToFieldPart(ITicketTestcycleEntityPart parent, TestcycleSearchFormData.ClosingDateTo data) {
      super(parent, data, 55);
    }

    @Override
    protected CharSequence columnClause() {
      return getParent().getTicketTestcycle().evtEnd;
    }
  }
}
