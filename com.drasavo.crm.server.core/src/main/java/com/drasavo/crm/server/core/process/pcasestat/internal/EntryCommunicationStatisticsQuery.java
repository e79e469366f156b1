/*
 * Assembles a Scout QL query for communication statistics: each communication is joined to its
 * case frame and, where there is one, to the identified person. Callers add columns through the
 * select methods, which write to two separate contributions: grouping columns and their filters go
 * into the base contribution, and measures go into the aggregated one. createMainQuery then adds
 * the base contribution before the aggregated one onto the fixed template, so the key columns come
 * before the measure. All select calls therefore have to happen before createMainQuery.
 */
package com.drasavo.crm.server.core.process.pcasestat.internal;

import com.drasavo.crm.server.core.common.qb.IQueryBuilder;
import com.drasavo.crm.server.core.communication.BsiCommunication_aliased;
import com.drasavo.crm.server.core.communication.CommunicationBuilderParts;
import com.drasavo.crm.server.core.person.BsiPerson_aliased;
import com.drasavo.crm.server.core.processframe.BsiCaseFrame_aliased;
import com.drasavo.crm.server.core.user.BsiUser_aliased;
import com.drasavo.crm.shared.core.configuration.code.Uid;

import org.eclipse.scout.commons.exception.ProcessingException;
import org.eclipse.scout.ql.AggregationType;
import org.eclipse.scout.ql.IContribution;
import org.eclipse.scout.ql.QL;

public class EntryCommunicationStatisticsQuery implements IStatisticsQuery<CommunicationBuilderParts.ICommunicationEntityPart> {

  private final IContribution m_baseContrib = QL.contribution();
  /**
   * Measure columns are kept apart so that they are added after all grouping columns.
   */
  private final IContribution m_aggregatedContrib = QL.contribution();

  private final CommunicationBuilderParts.ICommunicationEntityPart m_communicationEntity;

  private BsiCaseFrame_aliased m_caseFrame;
  private BsiCommunication_aliased m_communication;
  private BsiPerson_aliased m_person;
  private BsiUser_aliased m_user;

  public EntryCommunicationStatisticsQuery(CommunicationBuilderParts.ICommunicationEntityPart communicationEntity) {
    m_communicationEntity = communicationEntity;

    IQueryBuilder builder = m_communicationEntity.getBuilder();
    m_communication = m_communicationEntity.getCommunication();
    // The aliases come from the entity's own builder, so they share its alias namespace within the
    // one query.
    m_caseFrame = new BsiCaseFrame_aliased(builder.newAlias("cf"));
    m_person = new BsiPerson_aliased(builder.newAlias("p"));
    m_user = new BsiUser_aliased(builder.newAlias("usr"));
  }

  @Override
  public IContribution createMainQuery() throws ProcessingException {
    IContribution contribution = createMainQueryTemplate();
    contribution.add(m_baseContrib);
    contribution.add(m_aggregatedContrib);
    return contribution;
  }

  public void selectServiceLineKey() {
    m_baseContrib.select(QL.col(m_caseFrame.serviceLineKey));
  }

  public void selectStatusUid() {
    m_baseContrib.select(QL.col(m_caseFrame.statusUid));
  }

  public void selectProcessingStatusUid() {
    // Every status other than the two listed passes through unchanged. For those two, the end time
    // (today while still open) is checked against the escalation date first, then against the
    // overdue date. Example: end null and escalation yesterday gives today > yesterday, so the
    // escalation code is chosen. A null escalation date compares today with today and never
    // matches.
    m_baseContrib.select(QL.col(QL.caseWhen()
        .when(QL.and(
            QL.ne(m_caseFrame.statusUid, 75959L),
            QL.ne(m_caseFrame.statusUid, 75957L)),
            m_caseFrame.statusUid)
        .when(
            QL.gt(
                QL.coalesce(m_caseFrame.evtEnd, QL.currentDate()),
                QL.coalesce(m_caseFrame.evtEscalation, QL.currentDate())),
                112043L)
        .when(
            QL.gt(
                QL.coalesce(m_caseFrame.evtEnd, QL.currentDate()),
                QL.coalesce(m_caseFrame.evtOverdue, QL.currentDate())),
                112042L)
        .otherwise(
            75958L)));
  }

  public void selectUserNr() {
    // The effective user is the end user, or the responsible user when the end user key is 0.
    m_baseContrib.select(QL.col(
        QL.caseWhen()
            .when(QL.eq(m_caseFrame.endUserKey, 0L), m_caseFrame.responsibleUserKey)
            .otherwise(m_caseFrame.endUserKey)));
    // The same expression filters out rows where the effective user is still 0, meaning neither
    // user is set.
    m_baseContrib.where(QL.ne(QL.caseWhen()
        .when(QL.eq(m_caseFrame.endUserKey, 0L), m_caseFrame.responsibleUserKey)
        .otherwise(
        m_caseFrame.endUserKey), 0L));
  }

  public void selectOrganizationalUnitUid() {
    m_baseContrib.select(QL.col(
        m_user.defaultPartitionUid)
        );
    // Joins the user table on the same effective-user expression as selectUserNr, so the org unit
    // is that user's default partition.
    m_baseContrib.join(m_user.TABLE, QL.eq(m_user.key,
        QL.caseWhen()
            .when(QL.eq(m_caseFrame.endUserKey, 0L), m_caseFrame.responsibleUserKey)
            .otherwise(m_caseFrame.endUserKey)), QL.ne(m_user.key, QL.NULL_KEY));
  }

  public void selectTeamUid() {
    m_baseContrib.select(QL.col(m_caseFrame.responsibleTeamUid));
    // Case frames whose responsible team key is 0 are excluded.
    m_baseContrib.where(QL.ne(m_caseFrame.responsibleTeamUid, 0L));
  }

  public void selectInputChannelUid() {
    m_baseContrib.select(QL.col(m_caseFrame.inputChannelUid));
  }

  public void selectExitChannelUid() {
    // channelUid supplies the exit channel, while inputChannelUid supplies the input channel.
    m_baseContrib.select(QL.col(m_caseFrame.channelUid));
  }

  public void selectCaseFrameTime(Uid timeUid) {
    // Every time axis buckets the case frame's creation time. An unknown key still adds one null
    // date column, so the column count is unchanged.
    switch (Uid.intValue(timeUid)) {
      case 112448: { // YEAR
        m_baseContrib.select(QL.col(QL.dateTruncYear(m_caseFrame.evtCreate)));
        break;
      }
      case 112449: { // MONTH
        m_baseContrib.select(QL.col(QL.dateTruncMonth(m_caseFrame.evtCreate)));
        break;
      }
      case 112450: { // WEEK
        m_baseContrib.select(QL.col(QL.dateTruncWeek(m_caseFrame.evtCreate)));
        break;
      }
      case 112451: { // DAY
        m_baseContrib.select(QL.col(QL.dateTruncDay(m_caseFrame.evtCreate)));
        break;
      }
      case 113394: { // QUARTER
        m_baseContrib.select(QL.col(QL.dateTruncQuarter(m_caseFrame.evtCreate)));
        break;
      }
      case 113395: { // DAY_OF_WEEK
        m_baseContrib.select(QL.col(QL.dayOfWeek(m_caseFrame.evtCreate)));
        break;
      }
      default: {
        m_baseContrib.select(QL.col(QL.NULL_DATE));
        break;
      }
    }
  }

  public void selectNull() {
    // A constant null measure, flagged as aggregated.
    m_aggregatedContrib.select(QL.col(QL.NULL_DOUBLE, null, AggregationType.AGGREGATED));
  }

  public void selectAggregatedStepCount() {
    // Counts joined rows.
    m_aggregatedContrib.select(QL.col(QL.count("1"), null, AggregationType.AGGREGATED));
  }

  public void selectAggregatedCaseCount() {
    // Counts distinct case frames rather than rows.
    m_aggregatedContrib.select(QL.col(QL.count("DISTINCT " + m_caseFrame.key), null, AggregationType.AGGREGATED));
  }

  public void selectAggregatedStepLeadTime() {
    // Case frames with no end time are measured up to the current timestamp.
    m_aggregatedContrib.select(QL.col(
        QL.castDouble(
            QL.avg(
                QL.datediff(
                    QL.coalesce(m_caseFrame.evtEnd, QL.currentTimestamp()),
                    m_caseFrame.evtStart))),
        null, AggregationType.AGGREGATED));
  }

  public void selectAggregatedStepProcessingTime() {
    // Dividing processingTimeSeconds by 86400 gives days. A missing value stays null, and avg
    // ignores nulls.
    m_aggregatedContrib.select(QL.col(
        QL.castDouble(
            QL.avg(
                QL.divideDec(
                    QL.coalesce(m_caseFrame.processingTimeSeconds, QL.NULL_DOUBLE),
                    "86400"))),
        null,
        AggregationType.AGGREGATED));
  }

  public void selectAggregatedReactionTime() {
    // Reaction time runs from creation to start, or to the current timestamp if the case frame has
    // not started.
    m_aggregatedContrib.select(QL.col(
        QL.castDouble(
            QL.avg(
                QL.datediff(
                    QL.coalesce(m_caseFrame.evtStart, QL.currentTimestamp()),
                    m_caseFrame.evtCreate))),
        null, AggregationType.AGGREGATED));
  }

  IContribution createMainQueryTemplate() {
    // The inner join drops communications without a case frame, while the outer join keeps those
    // without an identified person. The 1 = 1 condition gives the contributions a where clause to
    // extend.
    return QL.select(/* select-list later */)
        .from(m_communication.TABLE)
        .joinImplicit(m_communication.joinCaseFrame, m_caseFrame.ALIAS, QL.ne(m_caseFrame.key, QL.NULL_KEY))
        .leftOuterJoinImplicit(m_caseFrame.joinIdentifiedPerson, m_person.ALIAS, QL.ne(m_person.key, QL.NULL_KEY))
        .where(
            QL.eq(1L, 1L /* parameters later */))
        .toContribution();
  }

  @Override
  public CommunicationBuilderParts.ICommunicationEntityPart getRootEntity() {
    return m_communicationEntity;
  }
}
