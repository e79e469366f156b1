/*
 * Builds Scout QL query parts for statistics over case steps. The constructor takes table aliases
 * from the case entity's query builder and reuses that entity's case alias. The select methods
 * append grouping columns, joins and filters to one shared contribution, and measure columns to
 * another. createMainQuery puts both into a join template over cases, their steps, persons, step
 * definitions and code rows. createPostLoadRemainingTimeQuery adds only the dimension part, so
 * filters such as the one in selectUserNr apply to both.
 */
package com.drasavo.crm.server.core.process.pcasestat.internal;

import com.drasavo.crm.server.core.common.qb.IQueryBuilder;
import com.drasavo.crm.server.core.configuration.code.BsiUc_aliased;
import com.drasavo.crm.server.core.person.BsiPerson_aliased;
import com.drasavo.crm.server.core.process.BsiUcStep_aliased;
import com.drasavo.crm.server.core.process.pcase.BsiCaseStep_aliased;
import com.drasavo.crm.server.core.process.pcase.BsiCase_aliased;
import com.drasavo.crm.server.core.process.pcase.CaseBuilderParts;
import com.drasavo.crm.server.core.user.BsiUser_aliased;
import com.drasavo.crm.shared.core.configuration.code.Uid;

import org.eclipse.scout.commons.exception.ProcessingException;
import org.eclipse.scout.ql.AggregationType;
import org.eclipse.scout.ql.IContribution;
import org.eclipse.scout.ql.QL;

public class StepStatisticsQuery implements IStatisticsQuery<CaseBuilderParts.ICaseEntityPart> {

/**
 * One day in seconds; kept as a string because QL expressions build SQL text.
 */
public static final String DAY_SECONDS = "86400";

/**
 * Holds dimension columns plus the joins and filters some select methods need; both query methods
 * add it.
 */
private final IContribution m_baseContrib;
/**
 * Holds only AGGREGATED measure columns; only createMainQuery adds it.
 */
private final IContribution m_aggregatedContrib;
private final CaseBuilderParts.ICaseEntityPart m_caseEntity;

private BsiCase_aliased m_case;
private BsiCaseStep_aliased m_caseStep;
private BsiPerson_aliased m_person;
private BsiUser_aliased m_user;
private BsiUcStep_aliased m_step;
private BsiUc_aliased m_ucStep;
private BsiUc_aliased m_ucProcess;
private BsiUc_aliased m_ucGroup;

public StepStatisticsQuery(CaseBuilderParts.ICaseEntityPart caseEntity) {
  m_baseContrib = QL.contribution();
  m_aggregatedContrib = QL.contribution();
  m_caseEntity = caseEntity;
  // Taking every alias from the entity's own builder keeps the alias names distinct within one
  // statement.
  IQueryBuilder builder = m_caseEntity.getBuilder();
  m_case = m_caseEntity.getCase();
  m_caseStep = new BsiCaseStep_aliased(builder.newAlias("cs"));
  m_person = new BsiPerson_aliased(builder.newAlias("p"));
  m_user = new BsiUser_aliased(builder.newAlias("usr"));
  m_step = new BsiUcStep_aliased(builder.newAlias("s"));
  m_ucStep = new BsiUc_aliased(builder.newAlias("u_stp"));
  m_ucProcess = new BsiUc_aliased(builder.newAlias("u_prc"));
  m_ucGroup = new BsiUc_aliased(builder.newAlias("u_grp"));
}

@Override
public IContribution createMainQuery() throws ProcessingException {
  IContribution contribution = createMainQueryTemplate();
  contribution.add(m_baseContrib);
  contribution.add(m_aggregatedContrib);
  return contribution;
}

/**
 * Selects the key and the count of all open steps of open cases, grouped by step.
 */
@SuppressWarnings("deprecation")
public IContribution createPostLoadRemainingTimeQuery() throws ProcessingException {
  // The measures in m_aggregatedContrib are left out; only the dimension columns and their filters
  // are reused.
  IContribution contribution = createMainQueryTemplate();
  contribution.add(m_baseContrib);
  contribution.select(QL.col(m_step.key));
  contribution.select(QL.col(QL.count(m_step.key), "stepCount", AggregationType.AGGREGATED));
  contribution.where(QL.isNull(m_case.evtEnd));
  contribution.where(QL.isNull(m_caseStep.evtEnd));
  contribution.groupBy(m_step.key);
  return contribution;
}

public void selectGroupUid() {
  m_baseContrib.select(QL.col(m_ucGroup.key));
}

public void selectProcessUid() {
  m_baseContrib.select(QL.col(m_ucProcess.key));
}

public void selectStepUid() {
  m_baseContrib.select(QL.col(m_ucStep.key));
}

public void selectUserNr() {
  // The user is endUserKey, or responsibleUserKey when endUserKey is 0; the filter drops rows
  // where this resolves to 0. Example: end 0 and responsible 42 give 42, and end 7 gives 7.
  m_baseContrib.select(QL.col(QL.caseWhen().when(QL.eq(m_caseStep.endUserKey, 0L), m_caseStep.responsibleUserKey).otherwise(m_caseStep.endUserKey)));
  m_baseContrib.where(QL.ne(QL.caseWhen().when(QL.eq(m_caseStep.endUserKey, 0L), m_caseStep.responsibleUserKey).otherwise(m_caseStep.endUserKey), 0L));
}

public void selectOrganizationalUnitUid() {
  m_baseContrib.select(QL.col(m_user.defaultPartitionUid));
  // This is an inner join on the same user expression as selectUserNr, so steps whose resolved
  // user has no user row drop out.
  m_baseContrib.join(m_user.TABLE,
      new QL.ICondition[]{QL.eq(m_user.key, QL.caseWhen().when(QL.eq(m_caseStep.endUserKey, 0L), m_caseStep.responsibleUserKey).otherwise(m_caseStep.endUserKey)),
      QL.ne(m_user.key, QL.NULL_KEY)});
}

public void selectTeamUid() {
  m_baseContrib.select(QL.col(m_step.responsibleTeamUid));
  // Steps with team 0 are filtered out rather than grouped under an empty team.
  m_baseContrib.where(QL.ne(m_step.responsibleTeamUid, 0L));
}

public void selectInputChannelUid() {
  m_baseContrib.select(QL.col(m_case.inputChannelUid));
}

public void selectStatusUid() {
  m_baseContrib.select(QL.col(m_case.statusUid));
}

/**
 * The first matching branch wins, so the escalation test comes before the overdue test. A missing
 * end date or deadline becomes the current date, so a case without that deadline does not match
 * its branch. Example: a case that ended after its escalation date falls into the "112135" branch.
 */
public void selectProcessingStatusUid() {
  // cases outside the listed statuses keep their status, the others are classified as escalated, overdue or on time
  m_baseContrib.select(QL.col(QL.caseWhen()
      .when(QL.and(QL.ne(m_case.statusUid, 75959L),
                   QL.ne(m_case.statusUid, 75961L),
                   QL.ne(m_case.statusUid, 75957L),
                   QL.ne(m_case.statusUid, 75960L)),
            m_case.statusUid)
      .when(QL.gt(QL.coalesce(m_case.evtEnd, QL.currentDate()), QL.coalesce(m_case.evtEscalation, QL.currentDate())), "112135")
      .when(QL.gt(QL.coalesce(m_case.evtEnd, QL.currentDate()), QL.coalesce(m_case.evtOverdue, QL.currentDate())), "112134")
      .otherwise("75958")));
}

public void selectServiceLineKey() {
  m_baseContrib.select(QL.col(m_case.serviceLineKey));
}

public void selectExitChannelUid() {
  m_baseContrib.select(QL.col(m_case.channelUid));
}

/**
 * The step time is evtStart, or evtCreate when evtStart is null. Every branch selects exactly one
 * column, so an unknown uid still fills the slot with a null date.
 */
public void selectStepTime(Uid timeUid) {
  switch (Uid.intValue(timeUid)) {
    case 106252:
      m_baseContrib.select(QL.col(QL.dateTruncDay(QL.coalesce(m_caseStep.evtStart, m_caseStep.evtCreate))));
      break;
    case 106253:
      m_baseContrib.select(QL.col(QL.dateTruncWeek(QL.coalesce(m_caseStep.evtStart, m_caseStep.evtCreate))));
      break;
    case 106254:
      m_baseContrib.select(QL.col(QL.dateTruncMonth(QL.coalesce(m_caseStep.evtStart, m_caseStep.evtCreate))));
      break;
    case 106255:
      m_baseContrib.select(QL.col(QL.dateTruncYear(QL.coalesce(m_caseStep.evtStart, m_caseStep.evtCreate))));
      break;
    case 106261:
      m_baseContrib.select(QL.col(QL.dateTruncQuarter(QL.coalesce(m_caseStep.evtStart, m_caseStep.evtCreate))));
      break;
    case 106262:
      // Only this branch also orders by the first select column.
      m_baseContrib.select(QL.col(QL.dayOfWeek(QL.coalesce(m_caseStep.evtStart, m_caseStep.evtCreate))));
      m_baseContrib.orderBy("1");
      break;
    default:
      m_baseContrib.select(QL.col(QL.NULL_DATE));
      break;
  }
}

/**
 * Uses the case's evtStart alone, with no fallback and no ordering.
 */
public void selectCaseTime(Uid timeUid) {
  switch (Uid.intValue(timeUid)) {
    case 106252:
      m_baseContrib.select(QL.col(QL.dateTruncDay(m_case.evtStart)));
      break;
    case 106253:
      m_baseContrib.select(QL.col(QL.dateTruncWeek(m_case.evtStart)));
      break;
    case 106254:
      m_baseContrib.select(QL.col(QL.dateTruncMonth(m_case.evtStart)));
      break;
    case 106255:
      m_baseContrib.select(QL.col(QL.dateTruncYear(m_case.evtStart)));
      break;
    case 106261:
      m_baseContrib.select(QL.col(QL.dateTruncQuarter(m_case.evtStart)));
      break;
    case 106262:
      m_baseContrib.select(QL.col(QL.dayOfWeek(m_case.evtStart)));
      break;
    default:
      m_baseContrib.select(QL.col(QL.NULL_DATE));
      break;
  }

}

public void selectNull() {
  m_aggregatedContrib.select(QL.col(QL.NULL_DOUBLE, null, AggregationType.AGGREGATED));
}

public void selectAggregatedStepCount() {
  // Counts joined rows, so each case step in the group adds one.
  m_aggregatedContrib.select(QL.col(QL.count("1"), null, AggregationType.AGGREGATED));
}

/**
 * Counts the distinct cases by their primary key.
 */
public void selectAggregatedCaseCount() {
  // DISTINCT is needed because the join repeats a case once for each of its steps.
  m_aggregatedContrib.select(QL.col(QL.count("DISTINCT " + m_case.key), null, AggregationType.AGGREGATED));
}

public void selectAggregatedStepLeadTime() {
  // Open steps are measured up to the current timestamp.
  m_aggregatedContrib.select(QL.col(QL.castDouble(QL.avg(QL.datediff(QL.coalesce(m_caseStep.evtEnd, QL.currentTimestamp()), m_caseStep.evtStart))), null, AggregationType.AGGREGATED));
}

public void selectAggregatedStepProcessingTime() {
  // Example: 43200 working seconds give 0.5 days; null working times stay null, and SQL AVG skips
  // them.
  m_aggregatedContrib.select(QL.col(QL.castDouble(QL.avg(QL.divideDec(QL.coalesce(m_caseStep.workingTimeSeconds, QL.NULL_DOUBLE), DAY_SECONDS))), null, AggregationType.AGGREGATED));
}

public void selectAggregatedCaseLeadTime() {
  // Summed step lead time per distinct case; steps totalling 6 over 2 cases give 3.0.
  m_aggregatedContrib.select(QL.col(QL.castDouble(QL.divideDec(QL.sum(QL.datediff(QL.coalesce(m_caseStep.evtEnd, QL.currentTimestamp()), m_caseStep.evtStart)), QL.count("DISTINCT " + m_case.key))), null, AggregationType.AGGREGATED));
}

public void selectAggregatedCaseProcessingTime() {
  // Example: 172800 working seconds over 2 cases give 1.0 day per case.
  m_aggregatedContrib.select(QL.col(QL.castDouble(QL.divideDec(QL.sum(QL.divideDec(m_caseStep.workingTimeSeconds, DAY_SECONDS)), QL.count("DISTINCT " + m_case.key))), null, AggregationType.AGGREGATED));
}

/**
 * returns 1 if leadtime of a step is similar to the planned processing time, less than 1 if leadtime is shorter and greater than 1 if leadtime is longer than planned processing time
 */
public void selectAggregatedLeadTimeToPlanTimeRatio() {
  // Steps with plannedSec 0 add 0 to both sums. The day difference is turned into seconds for
  // comparison with plannedSec, so 2 days against 86400 planned seconds gives 2.0.
  String nom = QL.castDouble(QL.sum(QL.caseWhen().when(QL.eq(m_step.plannedSec, 0L), 0L).otherwise(QL.multiplyDec(QL.datediff(QL.coalesce(m_caseStep.evtEnd, QL.currentTimestamp()), m_caseStep.evtStart), DAY_SECONDS))));
  String denom = QL.castDouble(QL.sum(QL.caseWhen().when(QL.eq(m_step.plannedSec, 0L), 0L).otherwise(m_step.plannedSec)));
  // A zero denominator yields 0 instead of a division.
  m_aggregatedContrib.select(QL.col(QL.caseWhen().when(QL.eq(denom, 0L), 0L).otherwise(QL.divideDec(nom, denom)), null, AggregationType.AGGREGATED));
}

/**
 * Case steps, step definitions and the process code row are inner joins, so a case lacking one of
 * them yields no rows. Person, step code and group code are outer joins, and the group code is the
 * process code's parent.
 */
IContribution createMainQueryTemplate() {
  return QL.select().from(m_case.TABLE)
      .joinImplicit(m_case.joinCaseSteps, m_caseStep.ALIAS)
      .leftOuterJoinImplicit(m_case.joinPerson, m_person.ALIAS, QL.ne(m_person.key, QL.NULL_KEY))
      .joinImplicit(m_caseStep.joinUcStep, m_step.ALIAS)
      .leftOuterJoin(m_ucStep.TABLE, new QL.ICondition[]{
          QL.eq(m_ucStep.key, m_caseStep.stepUid)})
      .join(m_ucProcess.TABLE, new QL.ICondition[]{
          QL.eq(m_ucProcess.key, m_case.processUid)})
      .leftOuterJoin(m_ucGroup.TABLE, new QL.ICondition[]{
          QL.eq(m_ucGroup.key, m_ucProcess.parentUid),
          QL.ne(m_ucGroup.key, QL.NULL_KEY)})
      .where(QL.eq(1L, 1L)).toContribution();
}

@Override
public CaseBuilderParts.ICaseEntityPart getRootEntity() {
  return m_caseEntity;
}

}
