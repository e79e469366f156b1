/*
 * Carries the data of one workflow form step: five scalar bean properties (an account number, a
 * card number, two untyped transaction lists and a debit saldo), plus two nested table data types
 * with the same 16-column layout for credit and debit transactions. Each table stores its cells
 * through the inherited getValueInternal and setValueInternal at a fixed column index, and the
 * named per-column accessors are typed wrappers over those indexes. getValueAt and setValueAt
 * route access by column number back through the same named accessors. So an accessor's index and
 * its case number in both switches must stay in step.
 */
package com.drasavo.crm.shared.services.workflow.stepFormData.commons.newinsurance;

import com.drasavo.crm.shared.services.process.AbstractZalvovioFormData;
import com.drasavo.scout.shared.bsicase.BsiCaseBeanProperty;
import org.eclipse.scout.rt.shared.data.form.fields.tablefield.AbstractTableFieldData;

import java.util.ArrayList;
import java.util.Date;

import javax.xml.bind.annotation.XmlRootElement;

/**
 * The JAXB annotation lets an instance be marshalled and unmarshalled as an XML root element; with
 * no name given, the element name is derived from the class name.
 */
@XmlRootElement
public class InsuranceTransactionCreditStepFormData extends AbstractZalvovioFormData {

	private static final long serialVersionUID = 1L;

	/**
	 * The scalar properties below have no initial values, so each getter returns null until its
	 * setter has run, and each setter stores whatever reference it receives, null included.
	 */
	private Long m_accountNr;
	private Long m_cardNr;
	/**
	 * Raw ArrayList: the declaration fixes no element type, so callers must cast the elements they
	 * read. The setter keeps the passed list itself, so later changes by the caller show through
	 * the getter.
	 */
	private ArrayList m_transactionDebitList;
	private ArrayList m_transactionCreditList;
	/**
	 * A boxed Double, so null means unset and callers that unbox it must check for null first.
	 */
	private Double m_saldoDebit;

	/**
	 * Both the getter and the setter of all five scalar properties carry BsiCaseBeanProperty,
	 * while the two table getters further down do not.
	 */
	@BsiCaseBeanProperty
	public Long getAccountNr() {
		return m_accountNr;
	}

	@BsiCaseBeanProperty
	public void setAccountNr(final Long accountNr) {
		m_accountNr = accountNr;

	}

	@BsiCaseBeanProperty
	public Long getCardNr() {
		return m_cardNr;
	}

	@BsiCaseBeanProperty
	public void setCardNr(final Long cardNr) {
		m_cardNr = cardNr;

	}

	@BsiCaseBeanProperty
	public ArrayList getTransactionDebitList() {
		return m_transactionDebitList;
	}

	/**
	 * Both list setters name their parameter transactionList, but each assigns only its own field:
	 * debit here, credit below.
	 */
	@BsiCaseBeanProperty
	public void setTransactionDebitList(final ArrayList transactionList) {
		m_transactionDebitList = transactionList;
	}

	@BsiCaseBeanProperty
	public ArrayList getTransactionCreditList() {
		return m_transactionCreditList;
	}

	@BsiCaseBeanProperty
	public void setTransactionCreditList(final ArrayList transactionList) {
		m_transactionCreditList = transactionList;
	}

	@BsiCaseBeanProperty
	public Double getSaldoDebit() {
		return m_saldoDebit;
	}

	@BsiCaseBeanProperty
	public void setSaldoDebit(final Double saldoDebit) {
		m_saldoDebit = saldoDebit;
	}

	/**
	 * Returns the credit table registered on this form data, looked up by class through the
	 * inherited getFieldByClass; this class neither creates nor caches it.
	 */
	public CreditTransactionsTable getCreditTransactionsTable() {
		return getFieldByClass(CreditTransactionsTable.class);
	}

	/**
	 * A non-static inner class, so each instance belongs to an enclosing form data object.
	 * Columns: 0 selection flag, 1 card or account text, 2 and 3 dates, 4 to 7 text, 8 original
	 * amount, 9 billing currency, 10 statement balance, 11 settled flag, 12 statement date, 13 to
	 * 15 text.
	 */
	public class CreditTransactionsTable extends AbstractTableFieldData {

		private static final long serialVersionUID = 1L;

		/**
		 * Must equal the number of column indexes used below, 0 through 15. Adding a column means
		 * raising this count, adding accessors at the next index and adding cases in both
		 * getValueAt and setValueAt.
		 */
		@Override
		public int getColumnCount() {
			return 16;
		}

		/**
		 * Casts the raw cell to Boolean, so a cell holding any other type fails here with
		 * ClassCastException; an empty cell returns null.
		 */
		public Boolean getIsSelected(final int row) {
			return (Boolean) getValueInternal(row, 0);
		}

		public void setIsSelected(final int row, final Boolean isSelected) {
			setValueInternal(row, 0, isSelected);
		}

		public String getCardNrOrAccount(final int row) {
			return (String) getValueInternal(row, 1);
		}

		public void setCardNrOrAccount(final int row, final String cardNrOrAccount) {
			setValueInternal(row, 1, cardNrOrAccount);
		}

		public Date getDate(final int row) {
			return (Date) getValueInternal(row, 2);
		}

		public void setDate(final int row, final Date date) {
			setValueInternal(row, 2, date);
		}

		public Date getValuta(final int row) {
			return (Date) getValueInternal(row, 3);
		}

		public void setValuta(final int row, final Date valuta) {
			setValueInternal(row, 3, valuta);
		}

		public String getBeschreibung(final int row) {
			return (String) getValueInternal(row, 4);
		}

		public void setBeschreibung(final int row, final String beschreibung) {
			setValueInternal(row, 4, beschreibung);
		}

		public String getCity(final int row) {
			return (String) getValueInternal(row, 5);
		}

		public void setCity(final int row, final String city) {
			setValueInternal(row, 5, city);
		}

		public String getCountry(final int row) {
			return (String) getValueInternal(row, 6);
		}

		public void setCountry(final int row, final String country) {
			setValueInternal(row, 6, country);
		}

		public String getOriginalCurrency(final int row) {
			return (String) getValueInternal(row, 7);
		}

		public void setOriginalCurrency(final int row, final String originalCurrency) {
			setValueInternal(row, 7, originalCurrency);
		}

		/**
		 * Reads column 8. Like every getter here it can return null for an empty cell, so callers
		 * doing arithmetic must check before unboxing.
		 */
		public Double getOriginalAmount(final int row) {
			return (Double) getValueInternal(row, 8);
		}

		public void setOriginalAmount(final int row, final Double originalAmount) {
			setValueInternal(row, 8, originalAmount);
		}

		public String getBillingCurrency(final int row) {
			return (String) getValueInternal(row, 9);
		}

		public void setBillingCurrency(final int row, final String billingCurrency) {
			setValueInternal(row, 9, billingCurrency);
		}

		public Double getStatementBalance(final int row) {
			return (Double) getValueInternal(row, 10);
		}

		public void setStatementBalance(final int row, final Double statementBalance) {
			setValueInternal(row, 10, statementBalance);
		}

		/**
		 * A second Boolean column, at index 11, separate from the selection flag at index 0, so
		 * swapping the two indexes would still compile but would mix up the two flags.
		 */
		public Boolean getSettled(final int row) {
			return (Boolean) getValueInternal(row, 11);
		}

		public void setSettled(final int row, final Boolean settled) {
			setValueInternal(row, 11, settled);
		}

		public Date getStatementDate(final int row) {
			return (Date) getValueInternal(row, 12);
		}

		public void setStatementDate(final int row, final Date statementDate) {
			setValueInternal(row, 12, statementDate);
		}

		public String getMCCCode(final int row) {
			return (String) getValueInternal(row, 13);
		}

		public void setMCCCode(final int row, final String MCCCode) {
			setValueInternal(row, 13, MCCCode);
		}

		public String getARNNummer(final int row) {
			return (String) getValueInternal(row, 14);
		}

		public void setARNNummer(final int row, final String ARNNummer) {
			setValueInternal(row, 14, ARNNummer);
		}

		public String getPOSEntry(final int row) {
			return (String) getValueInternal(row, 15);
		}

		public void setPOSEntry(final int row, final String POSEntry) {
			setValueInternal(row, 15, POSEntry);
		}

		/**
		 * Generic read by column number. For example, getValueAt(2, 8) goes to
		 * getOriginalAmount(2) and returns the Double stored at row 2, column 8.
		 */
		@Override
		public Object getValueAt(final int row, final int column) {
			switch (column) {
				case 0: {
					return getIsSelected(row);
				}
				case 1: {
					return getCardNrOrAccount(row);
				}
				case 2: {
					return getDate(row);
				}
				case 3: {
					return getValuta(row);
				}
				case 4: {
					return getBeschreibung(row);
				}
				case 5: {
					return getCity(row);
				}
				case 6: {
					return getCountry(row);
				}
				case 7: {
					return getOriginalCurrency(row);
				}
				case 8: {
					return getOriginalAmount(row);
				}
				case 9: {
					return getBillingCurrency(row);
				}
				case 10: {
					return getStatementBalance(row);
				}
				case 11: {
					return getSettled(row);
				}
				case 12: {
					return getStatementDate(row);
				}
				case 13: {
					return getMCCCode(row);
				}
				case 14: {
					return getARNNummer(row);
				}
				case 15: {
					return getPOSEntry(row);
				}
				// A column outside 0 to 15, negative ones included, returns null rather than
				// throwing, so a caller cannot tell an unknown column from an empty cell.
				default: {
					return null;
				}
			}
		}

		@Override
		public void setValueAt(final int row, final int column, final Object value) throws IllegalArgumentException {
			// There is no default branch, so a column outside 0 to 15 returns without storing
			// anything or throwing.
			switch (column) {
				case 0: {
					setIsSelected(row, (Boolean) value);
					break;
				}
				case 1: {
					setCardNrOrAccount(row, (String) value);
					break;
				}
				case 2: {
					setDate(row, (Date) value);
					break;
				}
				case 3: {
					setValuta(row, (Date) value);
					break;
				}
				case 4: {
					setBeschreibung(row, (String) value);
					break;
				}
				case 5: {
					setCity(row, (String) value);
					break;
				}
				case 6: {
					setCountry(row, (String) value);
					break;
				}
				case 7: {
					setOriginalCurrency(row, (String) value);
					break;
				}
				case 8: {
					setOriginalAmount(row, (Double) value);
					break;
				}
				case 9: {
					setBillingCurrency(row, (String) value);
					break;
				}
				case 10: {
					setStatementBalance(row, (Double) value);
					break;
				}

				// The case numbers must match the indexes inside the setters they call; if
				// setValueAt(r, 11, v) called a setter with a different index, the value would
				// land in another column.
				case 11: {
					setSettled(row, (Boolean) value);
					break;
				}
				case 12: {
					setStatementDate(row, (Date) value);
					break;
				}
				case 13: {
					setMCCCode(row, (String) value);
					break;
				}
				case 14: {
					setARNNummer(row, (String) value);
					break;
				}
				case 15: {
					setPOSEntry(row, (String) value);
					break;
				}
			}
		}
	}

	/**
	 * The same lookup as getCreditTransactionsTable, keyed on the debit table class, so the two
	 * tables are told apart only by their class.
	 */
	public DebitTransactionsTable getDebitTransactionsTable() {
		return getFieldByClass(DebitTransactionsTable.class);
	}

	/**
	 * Repeats the credit table's column layout index for index, so a given row and column mean the
	 * same kind of cell in both. A layout change in one must be copied to the other to keep them
	 * matching.
	 */
	public class DebitTransactionsTable extends AbstractTableFieldData {

		private static final long serialVersionUID = 1L;

		@Override
		public int getColumnCount() {
			return 16;
		}

		public Boolean getIsSelected(final int row) {
			return (Boolean) getValueInternal(row, 0);
		}

		public void setIsSelected(final int row, final Boolean isSelected) {
			setValueInternal(row, 0, isSelected);
		}

		public String getCardNrOrAccount(final int row) {
			return (String) getValueInternal(row, 1);
		}

		public void setCardNrOrAccount(final int row, final String cardNrOrAccount) {
			setValueInternal(row, 1, cardNrOrAccount);
		}

		public Date getDate(final int row) {
			return (Date) getValueInternal(row, 2);
		}

		public void setDate(final int row, final Date date) {
			setValueInternal(row, 2, date);
		}

		public Date getValuta(final int row) {
			return (Date) getValueInternal(row, 3);
		}

		public void setValuta(final int row, final Date valuta) {
			setValueInternal(row, 3, valuta);
		}

		public String getBeschreibung(final int row) {
			return (String) getValueInternal(row, 4);
		}

		public void setBeschreibung(final int row, final String beschreibung) {
			setValueInternal(row, 4, beschreibung);
		}

		public String getCity(final int row) {
			return (String) getValueInternal(row, 5);
		}

		public void setCity(final int row, final String city) {
			setValueInternal(row, 5, city);
		}

		public String getCountry(final int row) {
			return (String) getValueInternal(row, 6);
		}

		public void setCountry(final int row, final String country) {
			setValueInternal(row, 6, country);
		}

		public String getOriginalCurrency(final int row) {
			return (String) getValueInternal(row, 7);
		}

		public void setOriginalCurrency(final int row, final String originalCurrency) {
			setValueInternal(row, 7, originalCurrency);
		}

		public Double getOriginalAmount(final int row) {
			return (Double) getValueInternal(row, 8);
		}

		public void setOriginalAmount(final int row, final Double originalAmount) {
			setValueInternal(row, 8, originalAmount);
		}

		public String getBillingCurrency(final int row) {
			return (String) getValueInternal(row, 9);
		}

		public void setBillingCurrency(final int row, final String billingCurrency) {
			setValueInternal(row, 9, billingCurrency);
		}

		public Double getStatementBalance(final int row) {
			return (Double) getValueInternal(row, 10);
		}

		public void setStatementBalance(final int row, final Double statementBalance) {
			setValueInternal(row, 10, statementBalance);
		}

		public Boolean getSettled(final int row) {
			return (Boolean) getValueInternal(row, 11);
		}

		public void setSettled(final int row, final Boolean settled) {
			setValueInternal(row, 11, settled);
		}

		public Date getStatementDate(final int row) {
			return (Date) getValueInternal(row, 12);
		}

		public void setStatementDate(final int row, final Date statementDate) {
			setValueInternal(row, 12, statementDate);
		}

		public String getMCCCode(final int row) {
			return (String) getValueInternal(row, 13);
		}

		public void setMCCCode(final int row, final String MCCCode) {
			setValueInternal(row, 13, MCCCode);
		}

		public String getARNNummer(final int row) {
			return (String) getValueInternal(row, 14);
		}

		public void setARNNummer(final int row, final String ARNNummer) {
			setValueInternal(row, 14, ARNNummer);
		}

		public String getPOSEntry(final int row) {
			return (String) getValueInternal(row, 15);
		}

		public void setPOSEntry(final int row, final String POSEntry) {
			setValueInternal(row, 15, POSEntry);
		}

		/**
		 * Generic read for debit rows. For example, getValueAt(0, 0) returns the first row's
		 * selection flag through getIsSelected.
		 */
		@Override
		public Object getValueAt(final int row, final int column) {
			switch (column) {
				case 0: {
					return getIsSelected(row);
				}
				case 1: {
					return getCardNrOrAccount(row);
				}
				case 2: {
					return getDate(row);
				}
				case 3: {
					return getValuta(row);
				}
				case 4: {
					return getBeschreibung(row);
				}
				case 5: {
					return getCity(row);
				}
				case 6: {
					return getCountry(row);
				}
				case 7: {
					return getOriginalCurrency(row);
				}
				case 8: {
					return getOriginalAmount(row);
				}
				case 9: {
					return getBillingCurrency(row);
				}
				case 10: {
					return getStatementBalance(row);
				}
				case 11: {
					return getSettled(row);
				}
				case 12: {
					return getStatementDate(row);
				}
				case 13: {
					return getMCCCode(row);
				}
				case 14: {
					return getARNNummer(row);
				}
				case 15: {
					return getPOSEntry(row);
				}
				default: {
					return null;
				}
			}
		}

		/**
		 * Generic write for debit rows. For example, setValueAt(1, 10, 12.5) autoboxes the literal
		 * to Double and stores it at row 1, column 10 through setStatementBalance. Passing 12
		 * instead autoboxes to Integer and fails the Double cast.
		 */
		@Override
		public void setValueAt(final int row, final int column, final Object value) throws IllegalArgumentException {
			// As in the credit table, an out-of-range column falls through every case and nothing
			// is stored.
			switch (column) {
				case 0: {
					setIsSelected(row, (Boolean) value);
					break;
				}
				case 1: {
					setCardNrOrAccount(row, (String) value);
					break;
				}
				case 2: {
					setDate(row, (Date) value);
					break;
				}
				case 3: {
					setValuta(row, (Date) value);
					break;
				}
				case 4: {
					setBeschreibung(row, (String) value);
					break;
				}
				case 5: {
					setCity(row, (String) value);
					break;
				}
				case 6: {
					setCountry(row, (String) value);
					break;
				}
				case 7: {
					setOriginalCurrency(row, (String) value);
					break;
				}
				case 8: {
					setOriginalAmount(row, (Double) value);
					break;
				}
				case 9: {
					setBillingCurrency(row, (String) value);
					break;
				}
				case 10: {
					setStatementBalance(row, (Double) value);
					break;
				}

				case 11: {
					setSettled(row, (Boolean) value);
					break;
				}
				case 12: {
					setStatementDate(row, (Date) value);
					break;
				}
				case 13: {
					setMCCCode(row, (String) value);
					break;
				}
				case 14: {
					setARNNummer(row, (String) value);
					break;
				}
				case 15: {
					// POSEntry is the last column, at index 15. A new column would take index 16
					// here, in getValueAt and in getColumnCount.
					setPOSEntry(row, (String) value);
					break;
				}
			}
		}
	}

}
