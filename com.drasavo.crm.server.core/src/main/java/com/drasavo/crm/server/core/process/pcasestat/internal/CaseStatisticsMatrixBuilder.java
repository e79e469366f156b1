/*
 * Builds a two-axis case statistics matrix from a search form: it reads one x axis, one y axis and
 * one cell value, picks an axis handler for each, and runs collectLevel for every pair of axis
 * levels. The select methods add grouping and aggregate columns to a StepStatisticsQuery, and each
 * axis call records in its handler how many key columns it added, which is how result rows are
 * later split into key and value parts. For the remaining-time value the main query selects
 * nothing; postFetchData fills those cells from a second query, averaging per-step remaining times
 * that are cached for one build call. After collection, columns and rows are color-decorated and
 * the axis labels and cells become a CaseStatisticsMatrixData.
 */
package com.drasavo.crm.server.core.process.pcasestat.internal;

import com.drasavo.crm.server.core.common.JPAOutline;
import com.drasavo.crm.server.core.common.qb.IQueryBuilder;
import com.drasavo.crm.server.core.domain.ServerDomainRegistry;
import com.drasavo.crm.server.core.process.IProcessServerDomain;
import com.drasavo.crm.server.core.process.pcase.CaseBuilderParts;
import com.drasavo.crm.shared.core.common.DECIMAL;
import com.drasavo.crm.shared.core.configuration.code.MessageChannelCodeType;
import com.drasavo.crm.shared.core.configuration.code.PartitionCodeType;
import com.drasavo.crm.shared.core.configuration.code.Uid;
import com.drasavo.crm.shared.core.domain.DomainRegistry;
import com.drasavo.crm.shared.core.process.ProcessCodeType;
import com.drasavo.crm.shared.core.process.ProcessStatusCodeType;
import com.drasavo.crm.shared.core.process.pcasestat.CaseExSearchFormData;
import com.drasavo.crm.shared.core.process.pcasestat.CaseStatisticsAxisCodeType;
import com.drasavo.crm.shared.core.process.pcasestat.CaseStatisticsMatrixData;
import com.drasavo.crm.shared.core.process.pcasestat.DecoratedValue;
import com.drasavo.crm.shared.core.process.pcasestat.ProcessGroupLookupCall;
import com.drasavo.crm.shared.core.process.serviceline.ServiceLineLookupCall;
import com.drasavo.crm.shared.core.user.UserLookupCall;
import com.drasavo.crm.shared.core.user.team.TeamCodeType;

import java.math.BigDecimal;
import java.util.Arrays;
import java.util.HashMap;
import java.util.Map;

import org.eclipse.scout.commons.CompositeObject;
import org.eclipse.scout.commons.TypeCastUtility;
import org.eclipse.scout.commons.exception.ProcessingException;
import org.eclipse.scout.ql.IContribution;

public class CaseStatisticsMatrixBuilder extends AbstractStatisticsMatrixBuilder<CaseBuilderParts.ICaseEntityPart> {

  /**
   * Remaining time per step uid, filled lazily by lookupStepRemainingTime; build replaces it with
   * a new map first so values never carry over between calls.
   */
  private Map<Uid, BigDecimal> m_stepRemainingTimeCache;

  public CaseStatisticsMatrixData build(CaseExSearchFormData formData) throws ProcessingException {
    m_stepRemainingTimeCache = new HashMap<Uid, BigDecimal>();
    //reset state, allow multiple call of build
    Uid[] xTypeArray = formData.getXAxisTreeBox().getValue();
    // Only a selection of exactly one entry is used; no selection or several leave the axis uid
    // null.
    setxAxisUid(xTypeArray != null && xTypeArray.length == 1 ? xTypeArray[0] : null);
    Uid[] yTypeArray = formData.getYAxisTreeBox().getValue();
    setyAxisUid(yTypeArray != null && yTypeArray.length == 1 ? yTypeArray[0] : null);
    Uid[] valueTypeUidArray = formData.getCellListBox().getValue();
    setAttributeValueKey(valueTypeUidArray != null && valueTypeUidArray.length == 1 ? valueTypeUidArray[0] : null);

    // Without a cell value there is nothing to aggregate, so the caller gets null instead of a
    // matrix.
    if (getAttributeValueKey() == null) {
      return null; //abort
    }

    int catX = categoryFor(getxAxisUid());
    int catY = categoryFor(getyAxisUid());
    // Both axes must have a known category and the categories must differ; for example two time
    // axes both give 5 and the build aborts.
    if (catX == 0 || catY == 0 || catX == catY) {
      return null; //abort
    }

    //retrieve entity root part
    IQueryBuilder builder = ServerDomainRegistry.newQueryBuilder();
    // Root entity, form data, an empty cell map and both handlers are all set before any level is
    // collected, so each build starts from empty cells.
    CaseBuilderParts.ICaseEntityPart caseEntity = builder.newRootEntityPart(CaseBuilderParts.ICaseEntityPart.class);
    setRootEntity(caseEntity);
    setSearchFormData(formData);
    setCells(new HashMap<CompositeObject, DecoratedValue>());
    setxHandler(handlerForAxis(getxAxisUid()));
    setyHandler(handlerForAxis(getyAxisUid()));

    //iterate all segments, collect data and put into aggregation map
    int xLevels = getxHandler().getLevels();
    int yLevels = getyHandler().getLevels();
    // Every x level is combined with every y level; with a 3-level process axis against a 1-level
    // axis this gives 3 passes.
    for (int lx = 0; lx < xLevels; lx++) {
      for (int ly = 0; ly < yLevels; ly++) {
        try {
          collectLevel(lx, ly);
        }
        finally {
          // Cardinalities go back to 0 in finally, so the next pass starts clean even if
          // collectLevel throws.
          getxHandler().setCurrentCardinality(0);
          getyHandler().setCurrentCardinality(0);
        }
      }
    }

    // Decoration runs only after all level pairs have been collected.
    colorDecorateColumns();
    colorDecorateRows();

    return createMatrixData();
  }

  /**
   * Groups axis uids into categories; build only checks for 0 and for equality, so the numbers
   * carry no order. Any unlisted uid gives 0.
   */
  @Override
  protected int categoryFor(Uid axisUid) {
    switch (Uid.intValue(axisUid)) {
      case 106243:
      case 106244:
      case 106245:
        return 3; //process
      case 106248:
      case 106249:
      case 106250:
        return 4; //user, team, organizational unit
      case 106252:
      case 106253:
      case 106254:
      case 106255:
      case 106261:
      case 106262:
        return 5; //time
      case 111803:
        return 1; //input channel
      case 111804:
        return 2; //exit channel
      case 112466:
        return 6; //service line
      case 112483:
      case 112484:
        return 7; //status
      default:
        return 0;
    }
  }

  /**
   * The process uids get handlers with 1, 2 and 3 levels, matching how many columns
   * selectColumnsForAxis adds per level; unlisted uids get a NullAxisHandler.
   */
  @Override
  protected IAxisHandler handlerForAxis(Uid axisUid) {
    switch (Uid.intValue(axisUid)) {
      case 106243:
        return new LookupUidAxisHandler(ProcessGroupLookupCall.class, 1);
      case 106244:
        return new CodeUidAxisHandler(ProcessCodeType.class, 2);
      case 106245:
        return new CodeUidAxisHandler(ProcessCodeType.class, 3);
      case 106248:
        return new LookupUidAxisHandler(UserLookupCall.class);
      case 106249:
        return new CodeUidAxisHandler(TeamCodeType.class);
      case 106250:
        return new CodeUidAxisHandler(PartitionCodeType.class, 1);
      case 106252:
      case 106253:
      case 106254:
      case 106255:
      case 106261:
      case 106262:
        return new TimeAxisHandler(axisUid);
      case 111803:
        return new CodeUidAxisHandler(MessageChannelCodeType.class, 1);
      case 111804:
        return new CodeUidAxisHandler(MessageChannelCodeType.class, 1);
      case 112466:
        return new LookupUidAxisHandler(ServiceLineLookupCall.class, 1);
      case 112483:
      case 112484:
        return new CodeUidAxisHandler(ProcessStatusCodeType.class, 1);
      default:
        return new NullAxisHandler();
    }
  }

  /**
   * The cardinality set on the handler must equal the number of key columns selected here, because
   * collectRemainingTimeCells uses it to find where the key ends in each row.
   */
  @Override
  protected void selectColumnsForAxis(Uid axisUid, Uid oppositeAxisUid, int level, IStatisticsQuery<CaseBuilderParts.ICaseEntityPart> query, IAxisHandler h) {
    StepStatisticsQuery q = (StepStatisticsQuery) query;

    boolean usesStepAxis = CaseStatisticsAxisCodeType.CaseSectionCode.StepCode.UID.equals(oppositeAxisUid);

    switch (Uid.intValue(axisUid)) {
      // For the process uids each deeper level adds one column: level 0 selects the group, level 1
      // adds the process, level 2 or more adds the step, giving cardinality 1, 2 or 3.
      case 106243:
      case 106244:
      case 106245:
        //process
        if (level == 0) {
          q.selectGroupUid();
          h.setCurrentCardinality(1);
        }
        else if (level == 1) {
          q.selectGroupUid();
          q.selectProcessUid();
          h.setCurrentCardinality(2);
        }
        else {
          q.selectGroupUid();
          q.selectProcessUid();
          q.selectStepUid();
          h.setCurrentCardinality(3);
        }
        break;
      case 106248:
        //lookup
        q.selectUserNr();
        h.setCurrentCardinality(1);
        break;
      case 106249:
        //code type one level
        q.selectTeamUid();
        h.setCurrentCardinality(1);
        break;
      case 106250:
        //partition code type
        q.selectOrganizationalUnitUid();
        h.setCurrentCardinality(1);
        break;

      case 106252:
      case 106253:
      case 106254:
      case 106255:
      case 106261:
      case 106262:
        //time axis
        if (usesStepAxis) {
          // When the opposite axis is the step axis the time comes from the step, otherwise from
          // the case.
          q.selectStepTime(axisUid);
        }
        else {
          q.selectCaseTime(axisUid);
        }
        h.setCurrentCardinality(1);
        break;
      case 111803:
        //code type 1 level
        q.selectInputChannelUid();
        h.setCurrentCardinality(1);
        break;
      case 111804:
        //code type 1 level
        q.selectExitChannelUid();
        h.setCurrentCardinality(1);
        break;
      case 112466:
        //lookup
        q.selectServiceLineKey();
        h.setCurrentCardinality(1);
        break;
      case 112483:
        //process status code type
        q.selectStatusUid();
        h.setCurrentCardinality(1);
        break;
      case 112484:
        //process status code type
        q.selectProcessingStatusUid();
        h.setCurrentCardinality(1);
        break;
      default:
        //fall back, single select --> invalid statement
        q.selectNull();
        h.setCurrentCardinality(1);
        break;
    }

  }

  /**
   * If either axis is the step axis, count, lead time and processing time use step aggregates
   * instead of case aggregates; the ratio is the same either way. 106260 selects only a null
   * column because postFetchData supplies its cells, and unlisted keys add no column.
   */
  @Override
  protected void selectColumnsForValue(Uid attributeValueKey, Uid xAxisUid, Uid yAxisUid, IStatisticsQuery<CaseBuilderParts.ICaseEntityPart> query) {
    StepStatisticsQuery q = (StepStatisticsQuery) query;

    boolean usesStepAxis =
        CaseStatisticsAxisCodeType.CaseSectionCode.StepCode.UID.equals(xAxisUid)
        || CaseStatisticsAxisCodeType.CaseSectionCode.StepCode.UID.equals(yAxisUid);

    switch (Uid.intValue(attributeValueKey)) {
      case 106257:
        if (usesStepAxis) {
          q.selectAggregatedStepCount();
        }
        else {
          q.selectAggregatedCaseCount();
        }
        break;
      case 106258:
        if (usesStepAxis) {
          q.selectAggregatedStepLeadTime();
        }
        else {
          q.selectAggregatedCaseLeadTime();
        }
        break;
      case 106259:
        q.selectAggregatedLeadTimeToPlanTimeRatio();
        break;
      case 106260:
        q.selectNull();
        break;
      case 112336:
        if (usesStepAxis) {
          q.selectAggregatedStepProcessingTime();
        }
        else {
          q.selectAggregatedCaseProcessingTime();
        }
        break;
      default:
        //unknown, leave empty
        break;
    }
  }

  /**
   * Each row holds nx x-key columns, ny y-key columns, then a step uid and a count. Per key it
   * computes sum(remaining time of step × count) / sum(count); e.g. rows (stepA, 3) with 2.0 and
   * (stepB, 1) with 4.0 give (6 + 4) / 4 = 2.5.
   */
  protected void collectRemainingTimeCells(Object[][] rows, IAxisHandler hx, IAxisHandler hy) {
    int nx = hx.getCurrentCardinality();
    int ny = hy.getCurrentCardinality();
    Map<CompositeObject, BigDecimal[]> workingMap = new HashMap<CompositeObject, BigDecimal[]>();
    for (Object[] row : rows) {
      // The key is the first nx + ny columns, so rows of the same cell but different steps fall
      // into one entry.
      CompositeObject compositeKey = new CompositeObject(Arrays.copyOfRange(row, 0, nx + ny));
      BigDecimal[] totals = workingMap.get(compositeKey);
      if (totals == null) {
        totals = new BigDecimal[]{DECIMAL.create(0), DECIMAL.create(0)};
        workingMap.put(compositeKey, totals);
      }

      Uid stepUid = (Uid) row[nx + ny];
      Long count = TypeCastUtility.castValue(row[nx + ny + 1], Long.class);
      totals[0] = DECIMAL.add(totals[0], DECIMAL.mul(lookupStepRemainingTime(stepUid), DECIMAL.create(count)));
      totals[1] = DECIMAL.add(totals[1], DECIMAL.create(count));
    }

    for (Map.Entry<CompositeObject, BigDecimal[]> entry : workingMap.entrySet()) {
      CompositeObject compositeKey = entry.getKey();
      BigDecimal[] totals = entry.getValue();
      // Keys whose counts total zero get no cell, which also avoids dividing by zero.
      if (DECIMAL.gt(totals[1], DECIMAL.create(0))) {
        getCells().put(compositeKey, new DecoratedValue(DECIMAL.div(totals[0], totals[1]), null));
      }
    }
  }

  /**
   * A null step counts as 0; any other step is computed once per build and then served from the
   * cache.
   */
  protected BigDecimal lookupStepRemainingTime(Uid stepUid) {
    if (stepUid == null) {
      return DECIMAL.create(0);
    }
    BigDecimal t = m_stepRemainingTimeCache.get(stepUid);
    if (t == null) {
      t = CaseStatisticsUtility.calculateStepRemainingTime(stepUid);
      m_stepRemainingTimeCache.put(stepUid, t);
    }
    return t;
  }

  /**
   * Only the second axis decides: coloring applies when it is one of the three uids categoryFor
   * places in category 4.
   */
  @Override
  protected boolean isColoringApplicable(Uid firstAxisUid, Uid secondAxisUid) {
    switch (Uid.intValue(secondAxisUid)) {
      case 106248:
      case 106249:
      case 106250:
        return true;
      default:
        return false;
    }
  }

  @Override
  protected void colorDecorateCells(DecoratedValue[] values) {
    // A single value has nothing to compare with, so no colors are set.
    if (values.length <= 1) {
      return;
    }
    // The decorator follows the value key; the remaining-time value 106260 is colored like lead
    // time and processing time.
    switch (Long.valueOf(getAttributeValueKey().unwrap()).intValue()) {
      case 106257:
        new CountValueDecorator().decorateValueSeries(values);
        break;
      case 106258:
      case 106260:
      case 112336:
        new LeadTimeValueDecorator().decorateValueSeries(values);
        break;
      case 106259:
        new RatioValueDecorator().decorateValueSeries(values);
        break;
      default:
        //unknown, leave out
        break;
    }
  }

  @Override
  protected CaseStatisticsMatrixData createMatrixData() {
    Object[][] data = buildMatrixData();
    return new CaseStatisticsMatrixData(getxHandler().getAxisLabels(), getyHandler().getAxisLabels(), data);
  }

  /**
   * The casts to StepStatisticsQuery in the select and post-fetch methods require the query
   * created here to be of that type.
   */
  @Override
  protected IStatisticsQuery<CaseBuilderParts.ICaseEntityPart> getStatisticsQuery(CaseBuilderParts.ICaseEntityPart rootEntity) {
    return DomainRegistry.getDomain(IProcessServerDomain.class).createStepStatisticsQuery(rootEntity);
  }

  /**
   * Only the remaining-time value needs this step; every other value key leaves the cells
   * unchanged.
   */
  @Override
  protected void postFetchData(IStatisticsQuery<CaseBuilderParts.ICaseEntityPart> query) throws ProcessingException {
    StepStatisticsQuery q = (StepStatisticsQuery) query;
    switch (Long.valueOf(getAttributeValueKey().unwrap()).intValue()) {
      case 106260:
        CaseBuilderParts.ICaseEntityPart rootEntity = q.getRootEntity();
        IContribution postLoadQuery = q.createPostLoadRemainingTimeQuery();
        // The post-load query must return key columns, then step uid and count, in the layout
        // collectRemainingTimeCells reads.
        Object[][] postFetchData = JPAOutline.createQuery(rootEntity, postLoadQuery, null, null).arrayResult();
        collectRemainingTimeCells(postFetchData, getxHandler(), getyHandler());
        break;
      default:
    }
  }

}
