/*
 * Holds the case data of the booking-adjustment workflow: account and card numbers, the outgoing
 * adjustment, the original transaction or balance, approval lists and flags for skipping the
 * approval and manual-execution steps. The constructor stamps DEFINITION_NR as the definition
 * number, so every instance identifies this definition. findStepData answers requests for
 * switch-user step data from the current step's responsible settings and passes every other class
 * to the parent. isAutomaticBookingExecution reads the booking type of the outgoing adjustment to
 * decide how the booking is executed.
 */
package com.drasavo.crm.shared.services.workflow.bookingadjustments;

import org.eclipse.scout.commons.NumberUtility;
import com.drasavo.crm.shared.services.code.BookingAdjustmentExecutionCodeType;
import com.drasavo.crm.shared.services.code.ProcessResponsibleCodeType;
import com.drasavo.crm.shared.services.process.SpecificCaseSwitchUserStepFormData;
import com.drasavo.crm.shared.services.workflow.AbstractCommonWorkflowStepData;
import com.drasavo.crm.shared.services.workflow.MonitoredValue;
import com.drasavo.crm.shared.services.workflow.SpecificCaseSwitchUserStepData;
import com.drasavo.crm.shared.services.workflows.adunoworkflows.oldspecificadapters.ZalvovioSpecificWorkflowData;
import com.drasavo.scout.shared.bsicase.BsiCaseBeanProperty;
import com.drasavo.scout.shared.services.common.workflow.AbstractWorkflowStepData;

import java.util.ArrayList;
import java.util.List;

public class BookingAdjustmentWorkflowData extends ZalvovioSpecificWorkflowData {

	private static final long serialVersionUID = 1L;
	public static final long DEFINITION_NR = 753401L;

	public BookingAdjustmentWorkflowData() {
		setDefinitionNr(DEFINITION_NR);
	}

	/**
	 * Starts as an empty MonitoredValue rather than null, so the getter returns an object until
	 * the setter swaps in another one.
	 */
	private MonitoredValue<Boolean> m_isChosenForRandomReview = new MonitoredValue<Boolean>();
	private OutgoingBookingAdjustment m_outgoingBookingAdjustment;
	private OriginalTrxOrBalance m_originalTrxOrBalance;
	private Long m_accountNr;
	private Long m_cardNr;
	private Boolean m_doesSkipApprovalStep;
	private Boolean m_doesSkipManualExecutionStep;
	private ArrayList<BookingAdjustmentApproval> m_approvals;
	private List<BookingAdjustmentApproval> m_newBookingApprovals;
	private List<BookingAdjustmentApproval> m_newFinanceApprovals;

	public List<BookingAdjustmentApproval> getNewBookingApprovals() {
		return m_newBookingApprovals;
	}

	public void setNewBookingApprovals(List<BookingAdjustmentApproval> newBookingApprovals) {
		m_newBookingApprovals = newBookingApprovals;
	}

	public List<BookingAdjustmentApproval> getNewFinanceApprovals() {
		return m_newFinanceApprovals;
	}

	public void setNewFinanceApprovals(List<BookingAdjustmentApproval> newFinanceApprovals) {
		m_newFinanceApprovals = newFinanceApprovals;
	}

	public OriginalTrxOrBalance getOriginalTrxOrBalance() {
		return m_originalTrxOrBalance;
	}

	public void setOriginalTrxOrBalance(OriginalTrxOrBalance originalTrxOrBalance) {
		m_originalTrxOrBalance = originalTrxOrBalance;
	}

	public void setIsChosenForRandomReview(MonitoredValue<Boolean> isChosenForRandomReview) {
		m_isChosenForRandomReview = isChosenForRandomReview;
	}

	public MonitoredValue<Boolean> getIsChosenForRandomReview() {
		return m_isChosenForRandomReview;
	}

	public OutgoingBookingAdjustment getOutgoingBookingAdjustment() {
		return m_outgoingBookingAdjustment;
	}

	public void setOutgoingBookingAdjustment(OutgoingBookingAdjustment bookingAdjustment) {
		m_outgoingBookingAdjustment = bookingAdjustment;
	}

	public Long getAccountNr() {
		return m_accountNr;
	}

	public void setAccountNr(Long nr) {
		m_accountNr = nr;
	}

	public Long getCardNr() {
		return m_cardNr;
	}

	public void setCardNr(Long nr) {
		m_cardNr = nr;
	}

	public Boolean getDoesSkipApprovalStep() {
		return m_doesSkipApprovalStep;
	}

	public void setDoesSkipApprovalStep(Boolean doesSkipApprovalStep) {
		m_doesSkipApprovalStep = doesSkipApprovalStep;
	}

	public Boolean getDoesSkipManualExecutionStep() {
		return m_doesSkipManualExecutionStep;
	}

	public void setDoesSkipManualExecutionStep(Boolean doesSkipManualExecutionStep) {
		m_doesSkipManualExecutionStep = doesSkipManualExecutionStep;
	}

	@BsiCaseBeanProperty
	public ArrayList<BookingAdjustmentApproval> getApprovals() {
		return m_approvals;
	}

	@BsiCaseBeanProperty
	public void setApprovals(ArrayList<BookingAdjustmentApproval> approvals) {
		m_approvals = approvals;
	}

	public boolean isForwarded = false;

	/**
	 * Builds switch-user step data from the current step's responsible team or user.
	 */
	@Override
	public <SD extends AbstractWorkflowStepData> SD findStepData(Class<SD> workflowStepDataClass) {
		// The class is matched with equals, so a subclass of SpecificCaseSwitchUserStepData falls
		// through to the parent lookup. A fresh object with empty form data is built on each call
		// rather than taken from the step list.
		if (workflowStepDataClass.equals(SpecificCaseSwitchUserStepData.class)) {
			SpecificCaseSwitchUserStepData sd = new SpecificCaseSwitchUserStepData();
			sd.setFormData(new SpecificCaseSwitchUserStepFormData());
			// The entry at getCurrentStepDataIndex() must be an AbstractCommonWorkflowStepData
			// because it is cast to that type. Its responsible type id must be set, because the
			// next check unboxes it with longValue().
			sd.setResponsibleTypeId(((AbstractCommonWorkflowStepData) getStepDataList()[getCurrentStepDataIndex()]).getResponsibleTypeId());
			// 71402: responsible type "team"
			if (sd.getResponsibleTypeId().longValue() == ProcessResponsibleCodeType.Team.ID) {
				// Only one of team number and user number is copied: for a team the user number
				// stays unset, and for any other type the team number stays unset.
				sd.setResponsibleTeamNr(((AbstractCommonWorkflowStepData) getStepDataList()[getCurrentStepDataIndex()]).getResponsibleTeamNr());
			}
			else {
				sd.setResponsibleUserNr(((AbstractCommonWorkflowStepData) getStepDataList()[getCurrentStepDataIndex()]).getResponsibleUserNr());
			}
			// The unchecked cast holds because the requested class was just matched.
			return (SD) sd;
		}
		return super.findStepData(workflowStepDataClass);
	}

	/**
	 * Returns true when there is no outgoing adjustment or it has no booking type, so a case
	 * without a type counts as automatic. Otherwise NumberUtility.nvl turns a null execution UID
	 * into 0, and the result is true only when the UID equals
	 * BookingAdjustmentExecutionCodeType.Automatic.ID.
	 */
	public boolean isAutomaticBookingExecution() {
		OutgoingBookingAdjustment bookingAdjustment = getOutgoingBookingAdjustment();
		if (bookingAdjustment == null || bookingAdjustment.getBookingAdjType() == null) {
			return true;
		}
		return NumberUtility.nvl(bookingAdjustment.getBookingAdjType().getExecutionUID(), 0) == BookingAdjustmentExecutionCodeType.Automatic.ID;
	}
}
