/*
 * Builds the query parts for the SLA report search. The root entity part starts at the case table,
 * full-outer-joins the case frame under a fresh alias and filters out "0" keys. Every field part
 * reaches the case and case frame aliases through its parent, so its conditions refer to the same
 * joined tables as the main query. Most field parts only name the column the base class compares
 * with the search value. The processing and reaction state parts instead turn a state code id into
 * date comparisons wrapped in an IN subquery.
 */
package com.drasavo.crm.server.core.process;

import static org.eclipse.scout.ql.QL.*;

import com.drasavo.crm.server.core.common.qb.AbstractColumnPartByField;
import com.drasavo.crm.server.core.common.qb.IEntityPart;
import com.drasavo.crm.server.core.common.qb.IQueryBuilder;
import com.drasavo.crm.server.core.process.pcase.CaseBuilderParts;
import com.drasavo.crm.server.core.processframe.BsiCaseFrame_aliased;
import com.drasavo.crm.shared.core.configuration.code.Uid;
import com.drasavo.crm.shared.core.process.SlaReportDataModelItems;
import com.drasavo.crm.shared.core.process.SlaReportSearchFormData;

import org.eclipse.scout.ql.IContribution;
import org.eclipse.scout.ql.JoinType;
import org.eclipse.scout.ql.QL;
import org.eclipse.scout.rt.shared.data.model.DataModelConstants;

public final class SlaReportBuilderParts implements DataModelConstants {
  private SlaReportBuilderParts() {
  }

  /**
   * Adds the case frame alias to the case entity part, so field parts can put conditions on frame
   * columns as well as case columns.
   */
  public interface ISlaReportEntityPart extends CaseBuilderParts.ICaseEntityPart {

    BsiCaseFrame_aliased getCaseFrame();
  }

  public abstract static class AbstractSlaReportEntityPart<PARENT extends IEntityPart> extends CaseBuilderParts.AbstractCaseEntityPart<PARENT> implements ISlaReportEntityPart {

    /**
     * Created once per entity part from a builder alias with prefix cf. Field parts read it
     * through getCaseFrame, so all their conditions name the same joined frame.
     */
    private final BsiCaseFrame_aliased m_caseFrame;

    protected AbstractSlaReportEntityPart(IQueryBuilder builder, PARENT parent) {
      super(builder, parent);

      m_caseFrame = new BsiCaseFrame_aliased(getBuilder().newAlias("cf"));
    }

    @Override
    public BsiCaseFrame_aliased getCaseFrame() {
      return m_caseFrame;
    }

    @Override
    protected void additionalJoins(IContribution contrib, JoinType joinType) {
      // The frame is always added by a full outer implicit join over the case's frame link,
      // whatever joinType is passed. Frame rows whose key is "0" are left out, and this join comes
      // before the parent's joins.
      contrib.fullOuterJoinImplicit(getCase().joinCaseFrame, m_caseFrame.ALIAS, ne(m_caseFrame.key, "0"));

      super.additionalJoins(contrib, joinType);
    }
  }

  public static class SlaReportEntityPart extends AbstractSlaReportEntityPart<IEntityPart> implements ISlaReportEntityPart {
    /**
     * Root part: the null parent makes this part the start of the join chain, at the case table
     * returned by tableClause.
     */
    public SlaReportEntityPart(IQueryBuilder builder, SlaReportDataModelItems.SlaCaseEntity slaCaseEntity) {
      super(builder, null);
    }

    @Override
    protected CharSequence tableClause() {
      return getCase().TABLE;
    }

    @Override
    protected void appendPartDefaults(IContribution defaults) {
      super.appendPartDefaults(defaults);

      // On top of the inherited defaults, rows whose primary attribute equals "0" are filtered
      // out.
      defaults.where(ne(getPrimaryAttribute(), "0"));
    }
  }

  /**
   * Restricts rows by the case frame's input channel; the base class does the matching against the
   * column from columnClause.
   */
  public static class SlaReportIncomingChannelFieldPart extends AbstractColumnPartByField<ISlaReportEntityPart, SlaReportSearchFormData.IncomingChannel> {

    public SlaReportIncomingChannelFieldPart(ISlaReportEntityPart parent, SlaReportSearchFormData.IncomingChannel data) {
      super(parent, data, 20);
    }

    @Override
    protected CharSequence columnClause() {
      return getParent().getCaseFrame().inputChannelUid;
    }

  }

  public static class SlaReportServiceLineFieldPart extends AbstractColumnPartByField<ISlaReportEntityPart, SlaReportSearchFormData.ServiceLine> {

    public SlaReportServiceLineFieldPart(ISlaReportEntityPart parent, SlaReportSearchFormData.ServiceLine data) {
      super(parent, data, 20);
    }

    @Override
    protected CharSequence columnClause() {
      return getParent().getCaseFrame().serviceLineKey;
    }

  }

  public static class SlaReportPrimaryProcessIdFieldPart extends AbstractColumnPartByField<ISlaReportEntityPart, SlaReportSearchFormData.PrimaryProcessId> {
    /**
     * Separate process alias with prefix w, used only inside the subquery of createConstraints, so
     * it adds no join to the main query.
     */
    private BsiUcProcess_aliased m_process = new BsiUcProcess_aliased(getBuilder().newAlias("w"));

    public SlaReportPrimaryProcessIdFieldPart(ISlaReportEntityPart parent, SlaReportSearchFormData.PrimaryProcessId data) {
      super(parent, data, 20);
    }

    @Override
    protected CharSequence columnClause() {
      return getParent().getCase().processUid;
    }

    @Override
    public IContribution createConstraints() {
      // Finds every process key whose primary process id equals the search value, and keeps cases
      // whose process is one of them. The value goes in as a bind, not as SQL text.
      QL.ISelectStatement inSelect = select(m_process.key)
          .from(m_process.TABLE)
          .where(eq(m_process.primaryProcessId, getBuilder().getBinds().setString(getData().getValue())));
      IContribution ret = contribution()
          .where(in(getParent().getCase().processUid, inSelect));

      return ret;
    }
  }

  /**
   * From and To bound the same frame creation date; they differ only in the number passed to the
   * base constructor.
   */
  public static class SlaReportRegisteredOnFromFieldPart extends AbstractColumnPartByField<ISlaReportEntityPart, SlaReportSearchFormData.RegisteredOnFrom> {

    public SlaReportRegisteredOnFromFieldPart(ISlaReportEntityPart parent, SlaReportSearchFormData.RegisteredOnFrom data) {
      super(parent, data, 51);
    }

    @Override
    protected CharSequence columnClause() {
      return getParent().getCaseFrame().evtCreate;
    }

  }

  public static class SlaReportRegisteredOnToFieldPart extends AbstractColumnPartByField<ISlaReportEntityPart, SlaReportSearchFormData.RegisteredOnTo> {

    public SlaReportRegisteredOnToFieldPart(ISlaReportEntityPart parent, SlaReportSearchFormData.RegisteredOnTo data) {
      super(parent, data, 55);
    }

    @Override
    protected CharSequence columnClause() {
      return getParent().getCaseFrame().evtCreate;
    }

  }

  /**
   * Same From/To pair as for registration, but on the case end date instead of the frame creation
   * date.
   */
  public static class SlaReportClosedOnFromFieldPart extends AbstractColumnPartByField<ISlaReportEntityPart, SlaReportSearchFormData.ClosedOnFrom> {

    public SlaReportClosedOnFromFieldPart(ISlaReportEntityPart parent, SlaReportSearchFormData.ClosedOnFrom data) {
      super(parent, data, 51);
    }

    @Override
    protected CharSequence columnClause() {
      return getParent().getCase().evtEnd;
    }

  }

  public static class SlaReportClosedOnToFieldPart extends AbstractColumnPartByField<ISlaReportEntityPart, SlaReportSearchFormData.ClosedOnTo> {

    public SlaReportClosedOnToFieldPart(ISlaReportEntityPart parent, SlaReportSearchFormData.ClosedOnTo data) {
      super(parent, data, 55);
    }

    @Override
    protected CharSequence columnClause() {
      return getParent().getCase().evtEnd;
    }

  }

  public static class SlaReportStateProcessingFieldPart extends AbstractColumnPartByField<ISlaReportEntityPart, SlaReportSearchFormData.StateProcessing> {

    public SlaReportStateProcessingFieldPart(ISlaReportEntityPart parent, SlaReportSearchFormData.StateProcessing data) {
      super(parent, data, 0);
    }

    @Override
    protected CharSequence columnClause() {
      // No single column holds this state, since it is derived from dates, so all filtering
      // happens in createConstraints.
      return null;
    }

    @Override
    public IContribution createConstraints() {
      Uid processingState = getData().getValue();

      // No selected state adds no constraint.
      if (processingState == null) {
        return null;
      }

      // Only the three listed processing code ids set a condition; any other id leaves it null.
      QL.ICondition condition = null;

      // the cases are processing state code ids
      switch (Uid.intValue(processingState)) {
        // Example for this code: a case ended on day 3 with overdue on day 5 and escalation on day
        // 7 matches; had it ended on day 6 it would match the next code instead.
        case 75958:
          // In time: end or now is not after overdue (a null overdue counts as now) and is before
          // escalation. A null escalation counts as not yet escalated, so the row is matched.
          condition = and(le(coalesce(getParent().getCase().evtEnd, currentDate()), coalesce(getParent().getCase().evtOverdue, currentDate())),
              or(isNull(getParent().getCase().evtEscalation), lt(coalesce(getParent().getCase().evtEnd, currentDate()),
                  getParent().getCase().evtEscalation)));
          break;
        case 112134:
          // Overdue: end or now is at or past overdue but still before escalation. A null
          // escalation counts as not yet escalated.
          condition = and(ge(coalesce(getParent().getCase().evtEnd, currentDate()), getParent().getCase().evtOverdue),
              or(isNull(getParent().getCase().evtEscalation), lt(coalesce(getParent().getCase().evtEnd, currentDate()),
                  getParent().getCase().evtEscalation)));
          break;
        case 112135:
          // End or now strictly after escalation. A null escalation makes the SQL comparison
          // unknown, so such cases do not match. A value exactly equal to escalation matches none
          // of the three codes.
          condition = gt(coalesce(getParent().getCase().evtEnd, currentDate()), getParent().getCase().evtEscalation);
          break;
      }

      // The date condition is wrapped in a subquery over the case table, and the outer case key
      // must be among its keys.
      QL.ISelectStatement inSelect = select(getParent().getCase().key)
          .from(getParent().getCase().TABLE)
          .where(condition);
      IContribution ret = contribution()
          .where(in(getParent().getCase().key, inSelect));

      return ret;
    }

  }

  public static class SlaReportStateReactionFieldPart extends AbstractColumnPartByField<ISlaReportEntityPart, SlaReportSearchFormData.StateReaction> {

    public SlaReportStateReactionFieldPart(ISlaReportEntityPart parent, SlaReportSearchFormData.StateReaction data) {
      super(parent, data, 0);
    }

    @Override
    protected CharSequence columnClause() {
      return null;
    }

    @Override
    public IContribution createConstraints() {
      Uid reactionState = getData().getValue();
      if (reactionState == null) {
        return null;
      }

      QL.ICondition condition = null;

      // the cases are reaction state code ids
      switch (Uid.intValue(reactionState)) {
        // Same code ids as the processing state, but evaluated on the case frame dates.
        case 75958:
          // Matches frames with neither deadline set, or where end or now is at or before both
          // deadlines, a missing deadline counting as now. Unlike the processing filter, the
          // escalation bound here is inclusive.
          condition = or(and(isNull(getParent().getCaseFrame().evtOverdue), isNull(getParent().getCaseFrame().evtEscalation)),
              and(
                  le(coalesce(getParent().getCaseFrame().evtEnd, currentDate()), coalesce(getParent().getCaseFrame().evtOverdue, currentDate())),
                  le(coalesce(getParent().getCaseFrame().evtEnd, currentDate()),
                      coalesce(getParent().getCaseFrame().evtEscalation, currentDate()))));
          break;
        case 112042:
          // End or now at or past overdue and, unless escalation is null, still before it.
          condition = and(ge(coalesce(getParent().getCaseFrame().evtEnd, currentDate()), getParent().getCaseFrame().evtOverdue),
              or(isNull(getParent().getCaseFrame().evtEscalation), lt(coalesce(getParent().getCaseFrame().evtEnd, currentDate()),
                  getParent().getCaseFrame().evtEscalation)));
          break;
        case 112043:
          // End or now strictly past escalation; a null escalation never matches.
          condition = gt(coalesce(getParent().getCaseFrame().evtEnd, currentDate()), getParent().getCaseFrame().evtEscalation);
          break;
      }

      // Same subquery pattern as the processing state, run over the case frame table and keyed on
      // the frame key.
      QL.ISelectStatement inSelect = select(getParent().getCaseFrame().key)
          .from(getParent().getCaseFrame().TABLE)
          .where(condition);
      IContribution ret = contribution()
          .where(in(getParent().getCaseFrame().key, inSelect));

      return ret;
    }

  }

}
