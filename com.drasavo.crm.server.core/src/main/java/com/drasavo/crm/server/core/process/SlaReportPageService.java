/*
 * Serves the SLA report table by running a query over cases joined with their case frames, then
 * rewriting each row in postProcessData. The entity part from SlaReportBuilderParts supplies the
 * table aliases used by both the select and the search constraints. Helper columns under the
 * ALIAS_* names carry deadline and end dates into post-processing. There they decide the reaction
 * and processing states and, depending on the form's display group, fill six time columns with raw
 * dates, calendar durations or service-time durations. execute must set the search facade before
 * the base run, because post-processing reads the display group from it.
 */
package com.drasavo.crm.server.core.process;

import static org.eclipse.scout.ql.QL.col;
import static org.eclipse.scout.ql.QL.select;

import com.drasavo.crm.server.core.persistence.query.AbstractTablePageQuery;
import com.drasavo.crm.server.core.process.pcase.BsiCaseStep_aliased;
import com.drasavo.crm.server.core.process.pcase.BsiCase_aliased;
import com.drasavo.crm.server.core.processframe.BsiCaseFrame_aliased;
import com.drasavo.crm.shared.core.common.CoreUtility;
import com.drasavo.crm.shared.core.common.CustomColumnDescriptor;
import com.drasavo.crm.shared.core.common.DECIMAL;
import com.drasavo.crm.shared.core.domain.DomainRegistry;
import com.drasavo.crm.shared.core.process.IProcessDomain;
import com.drasavo.crm.shared.core.process.ISlaReportPageService;
import com.drasavo.crm.shared.core.process.ISlaReportSearchObjectFacade;
import com.drasavo.crm.shared.core.process.ProcessStatusCodeType;
import com.drasavo.crm.shared.core.process.SlaReportTablePageData;
import com.drasavo.crm.shared.core.process.SlaReportTablePageParam;
import com.drasavo.crm.shared.core.process.serviceline.ServiceLineKey;

import java.math.BigDecimal;
import java.util.Date;
import java.util.List;

import org.eclipse.scout.commons.CompareUtility;
import org.eclipse.scout.commons.DateUtility;
import org.eclipse.scout.commons.NumberUtility;
import org.eclipse.scout.commons.exception.ProcessingException;
import org.eclipse.scout.ql.IContribution;
import org.eclipse.scout.rt.shared.data.form.AbstractFormData;
import org.eclipse.scout.rt.shared.data.page.AbstractTablePageData;
import org.eclipse.scout.service.AbstractService;
import org.eclipse.scout.service.SERVICES;

/**
 * A new query object is made for each call, so per-request state such as the search facade is not
 * shared between calls.
 */
public class SlaReportPageService extends AbstractService implements ISlaReportPageService {

  public AbstractTablePageData getSlaReportTableData(SlaReportTablePageParam param, AbstractFormData formData, List<CustomColumnDescriptor> customColumns) throws ProcessingException {
    SlaReportTablePageQuery pageQuery = new SlaReportTablePageQuery(param);
    return pageQuery.execute(formData, customColumns);
  }

  protected static class SlaReportTablePageQuery extends AbstractTablePageQuery<SlaReportTablePageData> {
    /**
     * Aliases of values that only feed postProcessData; each one is removed from the row there.
     */
    private static final String ALIAS_CASE_FRAME_KEY = "aliasCaseFrameKey";
    private static final String ALIAS_CASE_FRAME_EVT_OVERDUE = "aliasCaseFrameEvtOverdue";
    private static final String ALIAS_CASE_FRAME_EVT_ESCALATION = "aliasCaseFrameEvtEscalation";
    private static final String ALIAS_CASE_FRAME_EVT_END = "aliasCaseFrameEvtEnd";
    private static final String ALIAS_CASE_NO = "aliasCaseNo";
    private static final String ALIAS_CASE_EVT_OVERDUE = "aliasCaseEvtOverdue";
    private static final String ALIAS_CASE_EVT_ESCALATION = "aliasCaseEvtEscalation";
    private static final String ALIAS_CASE_EVT_END = "aliasCaseEvtEnd";

    private final SlaReportTablePageParam m_param;
    private final SlaReportBuilderParts.ISlaReportEntityPart m_entityPart;
    /**
     * Null until execute runs. postProcessData checks for null and then leaves the time columns
     * unset.
     */
    private ISlaReportSearchObjectFacade m_searchFormFacade;

    public SlaReportTablePageQuery(SlaReportTablePageParam param) {
      m_param = param;
      // The root entity part supplies the case, case step and case frame aliases shared by the
      // getters below, the select and the field parts.
      m_entityPart = getBuilder().newRootEntityPart(SlaReportBuilderParts.ISlaReportEntityPart.class);
    }

    public SlaReportTablePageParam getParam() {
      return m_param;
    }

    @Override
    public SlaReportBuilderParts.ISlaReportEntityPart getRootEntityPart() {
      return m_entityPart;
    }

    public BsiCase_aliased getCase() {
      return getRootEntityPart().getCase();
    }

    public BsiCaseStep_aliased getCaseStep() {
      return getRootEntityPart().getCaseStep();
    }

    public BsiCaseFrame_aliased getCaseFrame() {
      return getRootEntityPart().getCaseFrame();
    }

    @Override
    public IContribution createQueryContribution() throws ProcessingException {
      // the ALIAS_* columns are custom columns, consumed again in postProcessData
      return select(
          col(getCaseFrame().key, ALIAS_CASE_FRAME_KEY)
      ,   col(getCaseFrame().inputChannelUid, "incomingChannel")
      ,   col(getCase().caseNo, ALIAS_CASE_NO)
      ,   col(getCase().processUid, "process")
      ,   col(getCaseFrame().serviceLineKey, "serviceLine")
      ,   col(getCaseFrame().evtCreate, "processStart")
      ,   col(getCaseFrame().evtOverdue, ALIAS_CASE_FRAME_EVT_OVERDUE)
      ,   col(getCaseFrame().evtEscalation, ALIAS_CASE_FRAME_EVT_ESCALATION)
      ,   col(getCaseFrame().evtEnd, ALIAS_CASE_FRAME_EVT_END)
      ,   col(getCaseFrame().statusUid, "stateReaction")
      ,   col(getCase().evtStart, "startProcessing")
      ,   col(getCase().evtOverdue, ALIAS_CASE_EVT_OVERDUE)
      ,   col(getCase().evtEscalation, ALIAS_CASE_EVT_ESCALATION)
      ,   col(getCase().evtEnd, ALIAS_CASE_EVT_END)
      ,   col(getCase().statusUid, "stateProcessing")
      ,   col(getCaseFrame().identifiedPersonKey, "identifiedPerson")
      )
          .from(getCase().TABLE)
          .toContribution();
    }

    @Override
    public SlaReportTablePageData execute(AbstractFormData formData, List<CustomColumnDescriptor> customColumns) throws ProcessingException {
      // Must come before the base run, since postProcessData reads the display group from this
      // facade.
      m_searchFormFacade = DomainRegistry.newObjectFacade(ISlaReportSearchObjectFacade.class, formData);

      return super.execute(formData, customColumns);
    }

    protected ISlaReportSearchObjectFacade getSearchFormFacade() {
      return m_searchFormFacade;
    }

    @Override
    public void postProcessData(SlaReportTablePageData tablePageData) throws ProcessingException {
      for (SlaReportTablePageData.SlaReportTableRowData row : tablePageData.getRows()) {
        // Display texts come first, built from row values and the case number alias, which is
        // removed from the row here.
        row.setEntryCommunication(DomainRegistry.getDomain(IProcessDomain.class).getCaseSupport().getDefaultCaseFrameDisplayText(row.getIdentifiedPerson(), row.getProcessStart(), row.getIncomingChannel()));
        row.setCases(DomainRegistry.getDomain(IProcessDomain.class).getCaseSupport().getDefaultCaseDisplayTextNoPerson((String) row.removeCustomColumnValue(ALIAS_CASE_NO), row.getStartProcessing(), row.getProcess()));

        // Each helper value is taken off the row as a Date and may be null.
        Date caseFrameOverdueDate = (Date) row.removeCustomColumnValue(ALIAS_CASE_FRAME_EVT_OVERDUE);
        Date caseFrameEscalationDate = (Date) row.removeCustomColumnValue(ALIAS_CASE_FRAME_EVT_ESCALATION);
        Date caseFrameEndDate = (Date) row.removeCustomColumnValue(ALIAS_CASE_FRAME_EVT_END);
        Date caseOverdueDate = (Date) row.removeCustomColumnValue(ALIAS_CASE_EVT_OVERDUE);
        Date caseEscalationDate = (Date) row.removeCustomColumnValue(ALIAS_CASE_EVT_ESCALATION);
        Date caseEndDate = (Date) row.removeCustomColumnValue(ALIAS_CASE_EVT_END);

        /** The date to which the evt date is compared when checking the case frame evt status */
        Date stateReactionComparisionDate = DateUtility.nvl(caseFrameEndDate, new Date());
        // Escalation is tested before overdue, and both use strict after. Example: no frame end,
        // overdue yesterday and escalation tomorrow give the overdue reaction code. With no
        // overdue date and a missing or unpassed escalation, the status read from the database
        // stays.
        if ((caseFrameEscalationDate != null) && stateReactionComparisionDate.after(caseFrameEscalationDate)) {
          row.setStateReaction(ProcessStatusCodeType.EscalatedReactionCode.UID);
        }
        else if ((caseFrameOverdueDate != null) && stateReactionComparisionDate.after(caseFrameOverdueDate)) {
          row.setStateReaction(ProcessStatusCodeType.OverdueReactionCode.UID);
        }
        else if (caseFrameOverdueDate != null) {
          row.setStateReaction(ProcessStatusCodeType.InProgessCode.UID);
        }

        // Recomputed only for rows with a processing start; otherwise the case status from the
        // query stays. Unlike the reaction state, the fallback here is always the in-progress
        // code.
        if (row.getStartProcessing() != null) {
          /** The date to which the evt date is compared when checking the case evt status */
          Date stateProcessingComparisionDate = DateUtility.nvl(caseEndDate, new Date());
          if ((caseEscalationDate != null) && stateProcessingComparisionDate.after(caseEscalationDate)) {
            row.setStateProcessing(ProcessStatusCodeType.EscalatedProcessingCode.UID);
          }
          else if ((caseOverdueDate != null) && stateProcessingComparisionDate.after(caseOverdueDate)) {
            row.setStateProcessing(ProcessStatusCodeType.OverdueProcessingCode.UID);
          }
          else {
            row.setStateProcessing(ProcessStatusCodeType.InProgessCode.UID);
          }
        }

        if (getSearchFormFacade() != null) {
          // A null display group counts as 0, which shows the six dates in the given pattern.
          if (CompareUtility.equals(NumberUtility.nvl(getSearchFormFacade().getDisplayGroup(), 0L), 0L)) {
            row.setReactionTime(DateUtility.format(caseFrameOverdueDate, "dd.MM.yy HH:mm:ss"));
            row.setReactionTime2(DateUtility.format(caseFrameEscalationDate, "dd.MM.yy HH:mm:ss"));
            row.setReaktionErfolgt(DateUtility.format(caseFrameEndDate, "dd.MM.yy HH:mm:ss"));

            row.setProcessingTime1(DateUtility.format(caseOverdueDate, "dd.MM.yy HH:mm:ss"));
            row.setProcessingTime2(DateUtility.format(caseEscalationDate, "dd.MM.yy HH:mm:ss"));
            row.setProcessingFinished(DateUtility.format(caseEndDate, "dd.MM.yy HH:mm:ss"));
          }
          else if (CompareUtility.equals(getSearchFormFacade().getDisplayGroup(), 1L)) {
            // A missing start date gives an empty value, as a missing target date does.
            row.setReactionTime(calculateDurationWithoutServicetimes(row.getProcessStart(), caseFrameOverdueDate));
            row.setReactionTime2(calculateDurationWithoutServicetimes(row.getProcessStart(), caseFrameEscalationDate));
            row.setReaktionErfolgt(calculateDurationWithoutServicetimes(row.getProcessStart(), caseFrameEndDate));

            // Processing durations are measured from the processing start, reaction durations from
            // the frame creation.
            row.setProcessingTime1(calculateDurationWithoutServicetimes(row.getStartProcessing(), caseOverdueDate));
            row.setProcessingTime2(calculateDurationWithoutServicetimes(row.getStartProcessing(), caseEscalationDate));
            row.setProcessingFinished(calculateDurationWithoutServicetimes(row.getStartProcessing(), caseEndDate));
          }
          else if (CompareUtility.equals(getSearchFormFacade().getDisplayGroup(), 2L)) {
            // Service-time durations depend on the row's service line. A display group other than
            // 0, 1 or 2 leaves all six time fields unset.
            row.setReactionTime(calculateDurationWithServicetimes(row.getProcessStart(), caseFrameOverdueDate, row.getServiceLine()));
            row.setReactionTime2(calculateDurationWithServicetimes(row.getProcessStart(), caseFrameEscalationDate, row.getServiceLine()));
            row.setReaktionErfolgt(calculateDurationWithServicetimes(row.getProcessStart(), caseFrameEndDate, row.getServiceLine()));

            row.setProcessingTime1(calculateDurationWithServicetimes(row.getStartProcessing(), caseOverdueDate, row.getServiceLine()));
            row.setProcessingTime2(calculateDurationWithServicetimes(row.getStartProcessing(), caseEscalationDate, row.getServiceLine()));
            row.setProcessingFinished(calculateDurationWithServicetimes(row.getStartProcessing(), caseEndDate, row.getServiceLine()));
          }
        }
      }
    }

    protected String calculateDurationWithoutServicetimes(Date fromDate, Date toDate) {
      // Either date missing gives an empty string.
      if (toDate == null || fromDate == null) {
        return "";
      }

      // Milliseconds between the dates, divided by 1000 × 86,400, give days as a fraction. From
      // 10:00 to 22:00 the next day is 129,600,000 ms, which gives 1.5. A to date before the from
      // date gives a negative value.
      BigDecimal diff = DECIMAL.div(DECIMAL.create(toDate.getTime() - fromDate.getTime()),
          DECIMAL.mul(DECIMAL.create(1000L), DECIMAL.create(24 * 60 * 60)));

      return CoreUtility.formatTimePeriod(diff.doubleValue());
    }

    protected String calculateDurationWithServicetimes(Date fromDate, Date toDate, ServiceLineKey serviceLineKey) throws ProcessingException {
      // Only a missing end date returns early; the from date and service line are passed to the
      // service as they are.
      if (toDate == null) {
        return "";
      }

      ISlaService slaService = SERVICES.getService(ISlaService.class);
      // The service's result is divided by 86,400 (24 × 60 × 60) and then formatted like the plain
      // duration.
      BigDecimal diff = DECIMAL.div(DECIMAL.create(slaService.calcDurationInServicetimes(serviceLineKey, fromDate, toDate)), DECIMAL.create(24 * 60 * 60));

      return CoreUtility.formatTimePeriod(diff.doubleValue());
    }
  }

}
