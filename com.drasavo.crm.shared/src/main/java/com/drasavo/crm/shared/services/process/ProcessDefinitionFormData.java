/*
 * Form data for a workflow process definition. Three bean properties marked with
 * BsiCaseBeanProperty hold the workflow uid, the parent workflow uid and a locked flag; the
 * remaining values sit in field-data holders fetched by inner class through getFieldByClass. Two
 * tables carry multi-row data: NotesTable holds per-language name and keyword rows, and StepTable
 * holds one row per step across thirteen columns, some of them arrays, nested arrays or a map.
 * Both tables pair named per-column accessors over fixed indexes with getValueAt and setValueAt,
 * which switch on the column index to reach them.
 */
package com.drasavo.crm.shared.services.process;

import com.drasavo.scout.shared.bsicase.BsiCaseBeanProperty;
import org.eclipse.scout.rt.shared.data.form.AbstractFormData;
import org.eclipse.scout.rt.shared.data.form.fields.AbstractValueFieldData;
import org.eclipse.scout.rt.shared.data.form.fields.tablefield.AbstractTableFieldData;

import java.util.Map;

public class ProcessDefinitionFormData extends AbstractFormData {

	private static final long serialVersionUID = 1L;

	// workflow form store information
	private Long m_workflowUid;
	/**
	 * Written through setParentWorkflowUid, whose parameter is named versionUid; the value is
	 * stored as given.
	 */
	private Long m_parentWorkflowUid;
	/**
	 * Plain boolean, so it reads false until set and has no unset state.
	 */
	private boolean m_locked;

	@BsiCaseBeanProperty
	public Long getWorkflowUid() {
		return m_workflowUid;
	}

	@BsiCaseBeanProperty
	public void setWorkflowUid(Long workflowUid) {
		this.m_workflowUid = workflowUid;
	}

	@BsiCaseBeanProperty
	public Long getParentWorkflowUid() {
		return m_parentWorkflowUid;
	}

	@BsiCaseBeanProperty
	public void setParentWorkflowUid(Long versionUid) {
		this.m_parentWorkflowUid = versionUid;
	}

	@BsiCaseBeanProperty
	public boolean isLocked() {
		return m_locked;
	}

	@BsiCaseBeanProperty
	public void setLocked(boolean locked) {
		this.m_locked = locked;
	}

	/**
	 * Like every holder getter below, this returns the instance registered for the inner class, so
	 * callers set and read values on that one object.
	 */
	public WorkflowGroup getWorkflowGroup() {
		return getFieldByClass(WorkflowGroup.class);
	}

	public Version getVersion() {
		return getFieldByClass(Version.class);
	}

	public Reference getReference() {
		return getFieldByClass(Reference.class);
	}

	public ShowOnProcessSelection getShowOnProcessSelection() {
		return getFieldByClass(ShowOnProcessSelection.class);
	}

	public NotesTable getNotesTable() {
		return getFieldByClass(NotesTable.class);
	}

	public Sortcode getSortcode() {
		return getFieldByClass(Sortcode.class);
	}

	public EscalationType getEscalationType() {
		return getFieldByClass(EscalationType.class);
	}

	public EscalationUser getEscalationUser() {
		return getFieldByClass(EscalationUser.class);
	}

	public EscalationTeam getEscalationTeam() {
		return getFieldByClass(EscalationTeam.class);
	}

	public EscalationTime getEscalationTime() {
		return getFieldByClass(EscalationTime.class);
	}

	public EscalationTimeUnit getEscalationTimeUnit() {
		return getFieldByClass(EscalationTimeUnit.class);
	}

	public QualityAssuranceFrequency getQualityAssuranceFrequency() {
		return getFieldByClass(QualityAssuranceFrequency.class);
	}

	public BlockQualityAssuranceAfter getBlockQualityAssuranceAfter() {
		return getFieldByClass(BlockQualityAssuranceAfter.class);
	}

	public Description getDescription() {
		return getFieldByClass(Description.class);
	}

	public StepTable getStepTable() {
		return getFieldByClass(StepTable.class);
	}

	public Active getActive() {
		return getFieldByClass(Active.class);
	}

	public Workflow getWorkflow() {
		return getFieldByClass(Workflow.class);
	}

	public WorkflowAccessView getWorkflowAccessView() {
		return getFieldByClass(WorkflowAccessView.class);
	}

	public WorkflowAccessCreate getWorkflowAccessCreate() {
		return getFieldByClass(WorkflowAccessCreate.class);
	}

	public Role getRole() {
		return getFieldByClass(Role.class);
	}

	public class WorkflowGroup extends AbstractValueFieldData<Long> {

		private static final long serialVersionUID = 1L;

	}

	public class Version extends AbstractValueFieldData<String> {

		private static final long serialVersionUID = 1L;

	}

	public class Reference extends AbstractValueFieldData<String> {

		private static final long serialVersionUID = 1L;

	}

	public class ShowOnProcessSelection extends AbstractValueFieldData<Boolean> {

		private static final long serialVersionUID = 1L;

	}

	/**
	 * Three columns: 0 is the language id as Long, 1 the name and 2 the keywords as String.
	 * getColumnCount returns 3 to match, so adding a column means changing the count, both
	 * switches and a new accessor pair together.
	 */
	public class NotesTable extends AbstractTableFieldData {

		private static final long serialVersionUID = 1L;

		@Override
		public int getColumnCount() {
			return 3;
		}

		public Long getLanguage(int row) {
			return (Long) getValueInternal(row, 0);
		}

		public void setLanguage(int row, Long language) {
			setValueInternal(row, 0, language);
		}

		public String getName(int row) {
			return (String) getValueInternal(row, 1);
		}

		public void setName(int row, String name) {
			setValueInternal(row, 1, name);
		}

		public String getKeyWords(int row) {
			return (String) getValueInternal(row, 2);
		}

		public void setKeyWords(int row, String keyWords) {
			setValueInternal(row, 2, keyWords);
		}

		@Override
		public Object getValueAt(int row, int column) {
			// Each case calls the typed getter for that column; an index outside 0 to 2 returns
			// null.
			switch (column) {
				case 0:
					return getLanguage(row);
				case 1:
					return getName(row);
				case 2:
					return getKeyWords(row);
				default:
					return null;
			}
		}

		@Override
		public void setValueAt(int row, int column, Object value) throws IllegalArgumentException {
			// A value of the wrong type raises ClassCastException from the cast; an index outside
			// 0 to 2 is ignored and nothing is stored.
			switch (column) {
				case 0:
					setLanguage(row, (Long) value);
					break;
				case 1:
					setName(row, (String) value);
					break;
				case 2:
					setKeyWords(row, (String) value);
					break;
			}
		}

	}

	public class Sortcode extends AbstractValueFieldData<Long> {

		private static final long serialVersionUID = 1L;

	}

	/**
	 * The five escalation holders all carry Long values; time and unit are kept apart, so an
	 * EscalationTime value only has meaning together with the EscalationTimeUnit value beside it.
	 */
	public class EscalationType extends AbstractValueFieldData<Long> {

		private static final long serialVersionUID = 1L;

	}

	public class EscalationUser extends AbstractValueFieldData<Long> {

		private static final long serialVersionUID = 1L;

	}

	public class EscalationTeam extends AbstractValueFieldData<Long> {

		private static final long serialVersionUID = 1L;

	}

	public class EscalationTime extends AbstractValueFieldData<Long> {

		private static final long serialVersionUID = 1L;

	}

	public class EscalationTimeUnit extends AbstractValueFieldData<Long> {

		private static final long serialVersionUID = 1L;

	}

	/**
	 * Both quality assurance holders carry Double values, unlike the Long escalation holders
	 * above.
	 */
	public class QualityAssuranceFrequency extends AbstractValueFieldData<Double> {

		private static final long serialVersionUID = 1L;

	}

	public class BlockQualityAssuranceAfter extends AbstractValueFieldData<Double> {

		private static final long serialVersionUID = 1L;

	}

	public class Description extends AbstractValueFieldData<String> {

		private static final long serialVersionUID = 1L;

	}

	/**
	 * Thirteen columns indexed 0 to 12, in the order of the accessor pairs below; getColumnCount
	 * must equal the highest index plus one, so 13 for column 12, the step meta information.
	 */
	public class StepTable extends AbstractTableFieldData {

		private static final long serialVersionUID = 1L;

		@Override
		public int getColumnCount() {
			return 13;
		}

		public Long getStep(int row) {
			return (Long) getValueInternal(row, 0);
		}

		public void setStep(int row, Long step) {
			setValueInternal(row, 0, step);
		}

		public String getStepName(int row) {
			return (String) getValueInternal(row, 1);
		}

		public void setStepName(int row, String stepName) {
			setValueInternal(row, 1, stepName);
		}

		public Long getActionType(int row) {
			return (Long) getValueInternal(row, 2);
		}

		public void setActionType(int row, Long actionType) {
			setValueInternal(row, 2, actionType);
		}

		public Long getResponsibleType(int row) {
			return (Long) getValueInternal(row, 3);
		}

		public void setResponsibleType(int row, Long responsibleType) {
			setValueInternal(row, 3, responsibleType);
		}

		public Long getResponsibleUser(int row) {
			return (Long) getValueInternal(row, 4);
		}

		public void setResponsibleUser(int row, Long responsibleUser) {
			setValueInternal(row, 4, responsibleUser);
		}

		public Long getResponsibleTeam(int row) {
			return (Long) getValueInternal(row, 5);
		}

		public void setResponsibleTeam(int row, Long responsibleTeam) {
			setValueInternal(row, 5, responsibleTeam);
		}

		public Long getPlannedTime(int row) {
			return (Long) getValueInternal(row, 6);
		}

		public void setPlannedTime(int row, Long plannedTime) {
			setValueInternal(row, 6, plannedTime);
		}

		public Long getPlannedTimeUnit(int row) {
			return (Long) getValueInternal(row, 7);
		}

		public void setPlannedTimeUnit(int row, Long plannedTimeUnit) {
			setValueInternal(row, 7, plannedTimeUnit);
		}

		/**
		 * Column 8 is named language in its accessors but holds an array of WorkflowStepNotes per
		 * row, not a single language id as NotesTable column 0 does.
		 */
		public WorkflowStepNotes[] getLanguage(int row) {
			return (WorkflowStepNotes[]) getValueInternal(row, 8);
		}

		public void setLanguage(int row, WorkflowStepNotes[] language) {
			setValueInternal(row, 8, language);
		}

		public WorkflowStepBinding[] getBinding(int row) {
			return (WorkflowStepBinding[]) getValueInternal(row, 9);
		}

		public void setBinding(int row, WorkflowStepBinding[] binding) {
			setValueInternal(row, 9, binding);
		}

		/**
		 * Column 10 holds a two-dimensional Long array per row, read and written as a whole
		 * through these two methods.
		 */
		public Long[][] getLinks(int row) {
			return (Long[][]) getValueInternal(row, 10);
		}

		public void setLinks(int row, Long[][] links) {
			setValueInternal(row, 10, links);
		}

		public Long getDocumentSet(int row) {
			return (Long) getValueInternal(row, 11);
		}

		public void setDocumentSet(int row, Long documentSet) {
			setValueInternal(row, 11, documentSet);
		}

		/**
		 * The cast from Object cannot check the key and value types at runtime, so only a value
		 * that is not a Map fails here; wrong entry types surface later, where entries are read.
		 */
		public Map<String, Object> getStepMetaInformation(int row) {
			return (Map<String, Object>) getValueInternal(row, 12);
		}

		public void setStepMetaInformation(int row, Map<String, Object> stepMetaInformation) {
			setValueInternal(row, 12, stepMetaInformation);
		}

		@Override
		public Object getValueAt(int row, int column) {
			// Each case calls the typed getter for that column, so getValueAt(0, 9) returns
			// getBinding(0); any other index yields null.
			switch (column) {
				case 0:
					return getStep(row);
				case 1:
					return getStepName(row);
				case 2:
					return getActionType(row);
				case 3:
					return getResponsibleType(row);
				case 4:
					return getResponsibleUser(row);
				case 5:
					return getResponsibleTeam(row);
				case 6:
					return getPlannedTime(row);
				case 7:
					return getPlannedTimeUnit(row);
				case 8:
					return getLanguage(row);
				case 9:
					return getBinding(row);
				case 10:
					return getLinks(row);
				case 11:
					return getDocumentSet(row);
				case 12:
					return getStepMetaInformation(row);
				default:
					return null;
			}
		}

		@Override
		public void setValueAt(int row, int column, Object value) throws IllegalArgumentException {
			// Each case casts value to the column's type before delegating; for example
			// setValueAt(2, 6, 45L) stores 45 as the planned time of row 2, while an Integer there
			// would throw ClassCastException. An index outside 0 to 12 stores nothing.
			switch (column) {
				case 0:
					setStep(row, (Long) value);
					break;
				case 1:
					setStepName(row, (String) value);
					break;
				case 2:
					setActionType(row, (Long) value);
					break;
				case 3:
					setResponsibleType(row, (Long) value);
					break;
				case 4:
					setResponsibleUser(row, (Long) value);
					break;
				case 5:
					setResponsibleTeam(row, (Long) value);
					break;
				case 6:
					setPlannedTime(row, (Long) value);
					break;
				case 7:
					setPlannedTimeUnit(row, (Long) value);
					break;
				case 8:
					setLanguage(row, (WorkflowStepNotes[]) value);
					break;
				case 9:
					setBinding(row, (WorkflowStepBinding[]) value);
					break;
				case 10:
					setLinks(row, (Long[][]) value);
					break;
				case 11:
					setDocumentSet(row, (Long) value);
					break;
				case 12:
					setStepMetaInformation(row, (Map<String, Object>) value);
					break;
			}
		}

	}

	/**
	 * Active holds a Boolean, so a null value stays distinct from false.
	 */
	public class Active extends AbstractValueFieldData<Boolean> {

		private static final long serialVersionUID = 1L;

	}

	public class Workflow extends AbstractValueFieldData<String> {

		private static final long serialVersionUID = 1L;

	}

	/**
	 * Both access holders carry String values, while Role below them carries a Long.
	 */
	public class WorkflowAccessView extends AbstractValueFieldData<String> {

		private static final long serialVersionUID = 1L;

	}

	public class WorkflowAccessCreate extends AbstractValueFieldData<String> {

		private static final long serialVersionUID = 1L;

	}

	public class Role extends AbstractValueFieldData<Long> {

		private static final long serialVersionUID = 1L;

	}

}
