/*
 * Carries a company's representatives for a wizard. A six-column table holds one row per
 * representative: case number, name, first name, birthdate, completed flag and status. Three plain
 * properties hold the old legal form and whether a commercial register entry and a delegation
 * agreement existed. The table is reached through getCompanyRepresentatives via getFieldByClass.
 * Its cells are reached by typed accessors at fixed indexes 0 to 5, or by getValueAt and
 * setValueAt, which send a column number to those accessors.
 */
package com.drasavo.crm.shared.services.process;

import com.drasavo.scout.shared.bsicase.BsiCaseBeanProperty;
import org.eclipse.scout.rt.shared.data.form.AbstractFormData;
import org.eclipse.scout.rt.shared.data.form.fields.tablefield.AbstractTableFieldData;

import java.util.Date;

public class CompanyRepresentativesWizardFormData extends AbstractFormData {
	private static final long serialVersionUID = 1L;
	/**
	 * m_oldLegalForm starts null. The two booleans are primitives and start false, so "never set"
	 * and "false" cannot be told apart.
	 */
	private Long m_oldLegalForm;
	private boolean m_oldHasCommercialRegisterEntry;
	private boolean m_oldHasDelegationAgreement;

	public CompanyRepresentativesWizardFormData() {
	}

	@BsiCaseBeanProperty
	public Long getOldLegalForm() {
		return m_oldLegalForm;
	}

	@BsiCaseBeanProperty
	public void setOldLegalForm(Long oldLegalForm) {
		this.m_oldLegalForm = oldLegalForm;
	}

	@BsiCaseBeanProperty
	public boolean isOldHasCommercialRegisterEntry() {
		return m_oldHasCommercialRegisterEntry;
	}

	@BsiCaseBeanProperty
	public void setOldHasCommercialRegisterEntry(boolean oldHasCommercialRegisterEntry) {
		this.m_oldHasCommercialRegisterEntry = oldHasCommercialRegisterEntry;
	}

	@BsiCaseBeanProperty
	public boolean isOldHasDelegationAgreement() {
		return m_oldHasDelegationAgreement;
	}

	@BsiCaseBeanProperty
	public void setOldHasDelegationAgreement(boolean oldHasDelegationAgreement) {
		this.m_oldHasDelegationAgreement = oldHasDelegationAgreement;
	}

	public CompanyRepresentatives getCompanyRepresentatives() {
		return getFieldByClass(CompanyRepresentatives.class);
	}

	public class CompanyRepresentatives extends AbstractTableFieldData {
		private static final long serialVersionUID = 1L;

		public CompanyRepresentatives() {
		}

		/**
		 * Must agree with the six cases in getValueAt and setValueAt; a new column would take
		 * index 6 and raise this to 7.
		 */
		@Override
		public int getColumnCount() {
			return 6;
		}

		/**
		 * Column 0 is the case number. Reading a cell that holds a non-Long object throws
		 * ClassCastException.
		 */
		public Long getCaseNr(int row) {
			return (Long) this.getValueInternal(row, 0);
		}

		public void setCaseNr(int row, Long caseNr) {
			this.setValueInternal(row, 0, caseNr);
		}

		public String getName(int row) {
			return (String) this.getValueInternal(row, 1);
		}

		public void setName(int row, String name) {
			this.setValueInternal(row, 1, name);
		}

		public String getFirstName(int row) {
			return (String) this.getValueInternal(row, 2);
		}

		public void setFirstName(int row, String firstName) {
			this.setValueInternal(row, 2, firstName);
		}

		/**
		 * The Date object is stored and returned as given.
		 */
		public Date getBirthdate(int row) {
			return (Date) this.getValueInternal(row, 3);
		}

		public void setBirthdate(int row, Date birthdate) {
			this.setValueInternal(row, 3, birthdate);
		}

		/**
		 * Uses the Boolean wrapper, so a cell can be null. Unboxing it into a boolean then throws
		 * NullPointerException.
		 */
		public Boolean getCompleted(int row) {
			return (Boolean) this.getValueInternal(row, 4);
		}

		public void setCompleted(int row, Boolean completed) {
			this.setValueInternal(row, 4, completed);
		}

		public Long getStatus(int row) {
			return (Long) this.getValueInternal(row, 5);
		}

		public void setStatus(int row, Long status) {
			this.setValueInternal(row, 5, status);
		}

		/**
		 * Example: getValueAt(0, 3) calls getBirthdate(0) and returns the first row's birthdate.
		 * Column 6 or -1 returns null.
		 */
		@Override
		public Object getValueAt(int row, int column) {
			switch (column) {
			case 0:
				return this.getCaseNr(row);
			case 1:
				return this.getName(row);
			case 2:
				return this.getFirstName(row);
			case 3:
				return this.getBirthdate(row);
			case 4:
				return this.getCompleted(row);
			case 5:
				return this.getStatus(row);
			default:
				return null;
			}
		}

		/**
		 * The value is cast to the column's type: a String for column 3 throws ClassCastException.
		 * A column outside 0 to 5 is ignored and nothing is stored.
		 */
		@Override
		public void setValueAt(int row, int column, Object value) throws IllegalArgumentException {
			switch (column) {
			case 0:
				this.setCaseNr(row, (Long) value);
				break;
			case 1:
				this.setName(row, (String) value);
				break;
			case 2:
				this.setFirstName(row, (String) value);
				break;
			case 3:
				this.setBirthdate(row, (Date) value);
				break;
			case 4:
				this.setCompleted(row, (Boolean) value);
				break;
			case 5:
				this.setStatus(row, (Long) value);
				break;
			}
		}
	}
}
