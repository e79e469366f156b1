/*
 * Builds a two-axis statistics matrix over communications and their case frames. build reads one x
 * axis, one y axis and one value key from the search form, and rejects any combination whose axes
 * share a category. It then sets the inherited state (root entity, form data, cells and axis
 * handlers) and runs collectLevel for every pair of axis levels. The overridden hooks supply the
 * per-axis and per-value behaviour: handlerForAxis picks the label source, selectColumnsForAxis
 * and selectColumnsForValue add columns to an EntryCommunicationStatisticsQuery, and the colouring
 * hooks decorate the values. After collection, columns and rows are coloured and createMatrixData
 * packages the handlers' labels with the cell data.
 */
package com.drasavo.crm.server.core.process.pcasestat.internal;

import com.drasavo.crm.server.core.common.qb.IQueryBuilder;
import com.drasavo.crm.server.core.communication.CommunicationBuilderParts;
import com.drasavo.crm.server.core.domain.ServerDomainRegistry;
import com.drasavo.crm.server.core.process.IProcessServerDomain;
import com.drasavo.crm.shared.core.configuration.code.MessageChannelCodeType;
import com.drasavo.crm.shared.core.configuration.code.PartitionCodeType;
import com.drasavo.crm.shared.core.configuration.code.Uid;
import com.drasavo.crm.shared.core.domain.DomainRegistry;
import com.drasavo.crm.shared.core.process.ProcessStatusCodeType;
import com.drasavo.crm.shared.core.process.pcasestat.AxisLabel;
import com.drasavo.crm.shared.core.process.pcasestat.CommunicationExSearchFormData;
import com.drasavo.crm.shared.core.process.pcasestat.DecoratedValue;
import com.drasavo.crm.shared.core.process.pcasestat.EntryCommunicationStatisticsMatrixData;
import com.drasavo.crm.shared.core.process.serviceline.ServiceLineLookupCall;
import com.drasavo.crm.shared.core.user.UserLookupCall;
import com.drasavo.crm.shared.core.user.team.TeamCodeType;

import java.util.HashMap;

import org.eclipse.scout.commons.exception.ProcessingException;

public class EntryCommunicationStatisticsMatrixBuilder extends AbstractStatisticsMatrixBuilder<CommunicationBuilderParts.ICommunicationEntityPart> {


  public EntryCommunicationStatisticsMatrixData build(final CommunicationExSearchFormData formData) throws ProcessingException {

    Uid[] x = formData.getXAxisTreeBox().getValue();
    // Only a single selected node counts; no selection or several selections leave this axis null.
    setxAxisUid(x != null && x.length == 1 ? x[0] : null);

    Uid[] y = formData.getYAxisTreeBox().getValue();
    setyAxisUid(y != null && y.length == 1 ? y[0] : null);

    Uid[] vt = formData.getCellListBox().getValue();
    // The value key follows the same single-selection rule as the axes.
    setAttributeValueKey(vt != null && vt.length == 1 ? vt[0] : null);

    // Without a value key there is nothing to aggregate, so no matrix is built.
    if (getAttributeValueKey() == null) {
      return null;
    }

    int catX = categoryFor(getxAxisUid());
    int catY = categoryFor(getyAxisUid());
    // Both axes need a known category, and the two categories must differ. For example, TEAM
    // against USER gives 4 and 4 and is refused, and so is STATUS against PROCESSING_STATUS (6 and
    // 6).
    if (catX == 0 || catY == 0 || catX == catY) {
      // no measuring possible
      return null;
    }

    // anchor object
    IQueryBuilder b = ServerDomainRegistry.newQueryBuilder();
    CommunicationBuilderParts.ICommunicationEntityPart communicationEntity = b.newRootEntityPart(CommunicationBuilderParts.ICommunicationEntityPart.class);

    // These setters run before the handlers are created and before the level loop, because the
    // later steps read the values back through the getters.
    setRootEntity(communicationEntity);
    setSearchFormData(formData);
    // A fresh cell map per build, so values from an earlier call are not mixed in.
    setCells(new HashMap<>());
    setxHandler(handlerForAxis(getxAxisUid()));
    setyHandler(handlerForAxis(getyAxisUid()));

    // generate matrix vertically in rows (like a text flow layout)
    int xLevels = getxHandler().getLevels();
    int yLevels = getyHandler().getLevels();
    // Every combination of x level and y level is collected. With ORG_UNIT (two levels) against a
    // one-level axis, that is two passes.
    for (int lx = 0; lx < xLevels; lx++) {
      for (int ly = 0; ly < yLevels; ly++) {
        try {
          collectLevel(lx, ly);
        }
        finally {
          // The reset runs even when collectLevel throws, because selectColumnsForAxis sets the
          // cardinality to 1 for each pass.
          getxHandler().setCurrentCardinality(0);
          getyHandler().setCurrentCardinality(0);
        }
      }
    }

    // decorate data
    colorDecorateColumns();
    colorDecorateRows();
    return createMatrixData();
  }

  @Override
  protected int categoryFor(Uid axisUid) {
    // Maps each axis to a category number, and 0 means an unknown axis. build refuses a 0 on
    // either side and refuses two axes in the same category.
    switch (Uid.intValue(axisUid)) {
      case 112444: // ORG_UNIT
      case 112445: // TEAM
      case 112446: // USER
        return 4;
      case 112463: // INPUT_CHANNEL
        return 1;
      case 112464: // EXIT_CHANNEL
        return 2;
      case 112485: // STATUS
      case 112676: // PROCESSING_STATUS
        return 6;
      case 112452: // SERVICELINE
        return 3;
      case 112448: // YEAR
      case 112449: // MONTH
      case 112450: // WEEK
      case 112451: // DAY
      case 113394:// QUARTER
      case 113395:// DAY_OF_WEEK
        return 5;
      default:
        return 0;
    }
  }

  @Override
  protected IAxisHandler handlerForAxis(Uid axisUid) {
    // Only ORG_UNIT is given two levels explicitly. USER and SERVICELINE get their labels through
    // lookup calls, time axes through TimeAxisHandler, and any other key gets a NullAxisHandler.
    switch (Uid.intValue(axisUid)) {
      // seller
      case 112444: // ORG_UNIT
        return new CodeUidAxisHandler(PartitionCodeType.class, 2);
      case 112445: // TEAM
        return new CodeUidAxisHandler(TeamCodeType.class);
      case 112446: // USER
        return new LookupUidAxisHandler(UserLookupCall.class);
      case 112463: // INPUT_CHANNEL
      case 112464: // EXIT_CHANNEL
        return new CodeUidAxisHandler(MessageChannelCodeType.class, 1);
      case 112485: // STATUS
      case 112676: // PROCESSING_STATUS
        return new CodeUidAxisHandler(ProcessStatusCodeType.class, 1);
      case 112452: // SERVICELINE
        return new LookupUidAxisHandler(ServiceLineLookupCall.class, 1);
      case 112448: // YEAR
      case 112449: // MONTH
      case 112450: // WEEK
      case 112451: // DAY
      case 113394: // QUARTER
      case 113395: // DAY_OF_WEEK
        return new TimeAxisHandler(axisUid);
      default:
        return new NullAxisHandler();
    }
  }

  @Override
  protected void selectColumnsForAxis(Uid axisUid, Uid oppositeAxisUid, int level, IStatisticsQuery<CommunicationBuilderParts.ICommunicationEntityPart> q, IAxisHandler h) {
    // The cast depends on getStatisticsQuery returning an EntryCommunicationStatisticsQuery; any
    // other query type fails here with a ClassCastException.
    EntryCommunicationStatisticsQuery eq = (EntryCommunicationStatisticsQuery) q;
    // Each branch adds exactly one column and records cardinality 1 to match it. The default
    // branch also adds one null column, so the count still holds.
    switch (Uid.intValue(axisUid)) {
      // seller
      case 112444: // ORG_UNIT
        eq.selectOrganizationalUnitUid();
        h.setCurrentCardinality(1);
        break;
      case 112445: // TEAM
        eq.selectTeamUid();
        h.setCurrentCardinality(1);
        break;
      case 112446: // USER
        eq.selectUserNr();
        h.setCurrentCardinality(1);
        break;
      case 112463: // INPUT_CHANNEL
        eq.selectInputChannelUid();
        h.setCurrentCardinality(1);
        break;
      case 112464: // EXIT_CHANNEL
        eq.selectExitChannelUid();
        h.setCurrentCardinality(1);
        break;
      case 112485: // STATUS
        eq.selectStatusUid();
        h.setCurrentCardinality(1);
        break;
      case 112676: // PROCESSING_STATUS
        eq.selectProcessingStatusUid();
        h.setCurrentCardinality(1);
        break;
      case 112452: // SERVICELINE
        eq.selectServiceLineKey();
        h.setCurrentCardinality(1);
        break;
      case 112448: // YEAR
      case 112449: // MONTH
      case 112450: // WEEK
      case 112451: // DAY
      case 113394: // QUARTER
      case 113395: // DAY_OF_WEEK
        eq.selectCaseFrameTime(axisUid);
        h.setCurrentCardinality(1);
        break;
      default:
        eq.selectNull();
        h.setCurrentCardinality(1);
        break;
    }
  }

  @Override
  protected void selectColumnsForValue(Uid attributeValueKey, Uid xAxisUid, Uid yAxisUid, IStatisticsQuery<CommunicationBuilderParts.ICommunicationEntityPart> q) {
    EntryCommunicationStatisticsQuery eq = (EntryCommunicationStatisticsQuery) q;
    // A value key that is not listed here adds no measure column at all.
    switch (Uid.intValue(attributeValueKey)) {
      case 112457: // STEP_COUNT
        eq.selectAggregatedStepCount();
        break;
      case 112458: // BUSINESS_TIME
        eq.selectAggregatedStepLeadTime();
        break;
      case 112459: // REACTION_TIME
        eq.selectAggregatedReactionTime();
        break;
      case 112460: // PROCESSING_TIME
        eq.selectAggregatedStepProcessingTime();
        break;
    }
  }

  @Override
  protected boolean isColoringApplicable(Uid firstAxisUid, Uid secondAxisUid) {
    // Only the second axis decides: colouring applies when it is ORG_UNIT, TEAM or USER, and the
    // first axis is not consulted.
    switch (Uid.intValue(secondAxisUid)) {
      case 112444: // ORG_UNIT
      case 112445: // TEAM
      case 112446: // USER
        return true;
      default:
        return false;
    }
  }

  @Override
  protected void colorDecorateCells(DecoratedValue[] values) {
    // An empty or one-element series has nothing to compare against, so it stays uncoloured.
    if (values.length <= 1) {
      return;
    }
    // Counts and times use different decorators, and any other value key leaves the series
    // uncoloured.
    switch (Long.valueOf(getAttributeValueKey().unwrap()).intValue()) {
      case 112457: {
        // STEP_COUNT
        new CountValueDecorator().decorateValueSeries(values);
        break;
      }
      case 112458:// BUSINESS_TIME
      case 112459:// REACTION_TIME
      case 112460: {
        // PROCESSING_TIME
        new LeadTimeValueDecorator().decorateValueSeries(values);
        break;
      }
    }
  }

  @Override
  protected EntryCommunicationStatisticsMatrixData createMatrixData() {
    // The labels come from the handlers filled during collection, so this must run after the level
    // loop in build.
    AxisLabel[] xLabels = getxHandler().getAxisLabels();
    AxisLabel[] yLabels = getyHandler().getAxisLabels();
    Object[][] data = buildMatrixData();
    return new EntryCommunicationStatisticsMatrixData(xLabels, yLabels, data);
  }

  @Override
  protected void postFetchData(IStatisticsQuery<CommunicationBuilderParts.ICommunicationEntityPart> query) throws ProcessingException {
    // nop
  }

  @Override
  protected IStatisticsQuery<CommunicationBuilderParts.ICommunicationEntityPart> getStatisticsQuery(CommunicationBuilderParts.ICommunicationEntityPart entityPart) {
    // The query comes from the process domain, and it must be an EntryCommunicationStatisticsQuery
    // for the casts in the column hooks to succeed.
    return DomainRegistry.getDomain(IProcessServerDomain.class).createEntryCommunicationStatisticsQuery(entityPart);
  }

}
