/*
 * Carries the data of a form for choosing a booking adjustment case: bean properties hold the
 * original transaction or balance, the adjustment type, a transaction search and the account and
 * card numbers, while holders fetched by class cover a case tree, a description and two tables.
 * The transaction table has thirteen columns and the balance table eight. Each cell is reached
 * either through a typed getter and setter fixed to one column index, or through getValueAt and
 * setValueAt, which switch on the index and call those accessors. Both paths end in
 * getValueInternal and setValueInternal, so they read and write the same cells.
 */
package com.drasavo.crm.shared.services.process;

import com.drasavo.crm.shared.services.workflow.bookingadjustments.BookingAdjustmentType;
import com.drasavo.crm.shared.services.workflow.bookingadjustments.OriginalTrxOrBalance;
import com.drasavo.crm.shared.services.workflow.bookingadjustments.TransactionSearch;
import com.drasavo.scout.shared.bsicase.BsiCaseBeanProperty;
import org.eclipse.scout.rt.shared.data.form.fields.AbstractValueFieldData;
import org.eclipse.scout.rt.shared.data.form.fields.tablefield.AbstractTableFieldData;

import java.util.Date;

public class BookingAdjustmentChooseBookingCaseFormData extends AbstractZalvovioFormData {
	private static final long serialVersionUID = 1L;

	private OriginalTrxOrBalance m_originalTrxOrBalance;
	private BookingAdjustmentType m_bookingAdjustmentType;
	private TransactionSearch m_transactionSearch;
	/**
	 * Card and account numbers are Long here, while the ChooseTransaction table keeps a combined
	 * card-or-account column as a String, so matching a row against these values needs an explicit
	 * conversion.
	 */
	private Long m_accountNr;
	private Long m_cardNr;

	@BsiCaseBeanProperty
	public OriginalTrxOrBalance getOriginalTrxOrBalance() {
		return m_originalTrxOrBalance;
	}

	@BsiCaseBeanProperty
	public void setOriginalTrxOrBalance(OriginalTrxOrBalance originalTrxOrBalance) {
		this.m_originalTrxOrBalance = originalTrxOrBalance;
	}

	@BsiCaseBeanProperty
	public BookingAdjustmentType getBookingAdjustmentType() {
		return m_bookingAdjustmentType;
	}

	@BsiCaseBeanProperty
	public void setBookingAdjustmentType(BookingAdjustmentType bookingAdjustmentType) {
		this.m_bookingAdjustmentType = bookingAdjustmentType;
	}

	@BsiCaseBeanProperty
	public TransactionSearch getTransactionSearch() {
		return m_transactionSearch;
	}

	@BsiCaseBeanProperty
	public void setTransactionSearch(TransactionSearch transactionSearch) {
		this.m_transactionSearch = transactionSearch;
	}

	@BsiCaseBeanProperty
	public Long getAccountNr() {
		return m_accountNr;
	}

	@BsiCaseBeanProperty
	public void setAccountNr(Long accountNr) {
		this.m_accountNr = accountNr;
	}

	@BsiCaseBeanProperty
	public Long getCardNr() {
		return m_cardNr;
	}

	@BsiCaseBeanProperty
	public void setCardNr(Long cardNr) {
		this.m_cardNr = cardNr;
	}

	public BookingCaseTreeBox getBookingCaseTreeBox() {
		return getFieldByClass(BookingCaseTreeBox.class);
	}

	/**
	 * Holds an array of Long values rather than a single one, so its value can carry several
	 * numbers at once, or none as an empty array or null.
	 */
	public class BookingCaseTreeBox extends AbstractValueFieldData<Long[]> {
		private static final long serialVersionUID = 1L;
	}

	public Description getDescription() {
		return getFieldByClass(Description.class);
	}

	public class Description extends AbstractValueFieldData<String> {
		private static final long serialVersionUID = 1L;
	}

	public ChooseTransaction getChooseTransaction() {
		return getFieldByClass(ChooseTransaction.class);
	}

	/**
	 * Thirteen cells per row, in index order: String ID, String card number or account, two Dates,
	 * String description, city and country, String currency, Double amount, String currency,
	 * Double amount, Boolean settled flag and a Date.
	 */
	public class ChooseTransaction extends AbstractTableFieldData {

		private static final long serialVersionUID = 1L;

		public int getColumnCount() {
			return 13;
		}

		public String getID(int row) {
			return (String) getValueInternal(row, 0);
		}

		public void setID(int row, String iD) {
			setValueInternal(row, 0, iD);
		}

		public String getCardNrOrAccount(int row) {
			return (String) getValueInternal(row, 1);
		}

		public void setCardNrOrAccount(int row, String cardNrOrAccount) {
			setValueInternal(row, 1, cardNrOrAccount);
		}

		public Date getDate(int row) {
			return (Date) getValueInternal(row, 2);
		}

		public void setDate(int row, Date date) {
			setValueInternal(row, 2, date);
		}

		/**
		 * Valuta sits at index 3, next to Date at index 2; both are Date cells, so swapping the
		 * indexes here would compile and mix them up silently.
		 */
		public Date getValuta(int row) {
			return (Date) getValueInternal(row, 3);
		}

		public void setValuta(int row, Date valuta) {
			setValueInternal(row, 3, valuta);
		}

		public String getDescription(int row) {
			return (String) getValueInternal(row, 4);
		}

		public void setDescription(int row, String description) {
			setValueInternal(row, 4, description);
		}

		public String getCity(int row) {
			return (String) getValueInternal(row, 5);
		}

		public void setCity(int row, String city) {
			setValueInternal(row, 5, city);
		}

		public String getCountry(int row) {
			return (String) getValueInternal(row, 6);
		}

		public void setCountry(int row, String country) {
			setValueInternal(row, 6, country);
		}

		public String getOriginalCurrency(int row) {
			return (String) getValueInternal(row, 7);
		}

		public void setOriginalCurrency(int row, String originalCurrency) {
			setValueInternal(row, 7, originalCurrency);
		}

		/**
		 * Amounts are Double, binary floating point, so sums can drift: 0.1 + 0.2 gives
		 * 0.30000000000000004, not 0.3.
		 */
		public Double getOriginalAmount(int row) {
			return (Double) getValueInternal(row, 8);
		}

		public void setOriginalAmount(int row, Double originalAmount) {
			setValueInternal(row, 8, originalAmount);
		}

		public String getBillingCurrency(int row) {
			return (String) getValueInternal(row, 9);
		}

		public void setBillingCurrency(int row, String billingCurrency) {
			setValueInternal(row, 9, billingCurrency);
		}

		public Double getAmountInStatementCurrency(int row) {
			return (Double) getValueInternal(row, 10);
		}

		public void setAmountInStatementCurrency(int row, Double amountInStatementCurrency) {
			setValueInternal(row, 10, amountInStatementCurrency);
		}

		/**
		 * Boxed Boolean, so an unset settled cell reads null rather than false.
		 */
		public Boolean getSettled(int row) {
			return (Boolean) getValueInternal(row, 11);
		}

		public void setSettled(int row, Boolean settled) {
			setValueInternal(row, 11, settled);
		}

		public Date getStatementDate1(int row) {
			return (Date) getValueInternal(row, 12);
		}

		public void setStatementDate1(int row, Date statementDate1) {
			setValueInternal(row, 12, statementDate1);
		}

		/**
		 * Column 8 returns getOriginalAmount(row) as a Double; column 13 or any other index
		 * outside 0 to 12 returns null, the same as an empty cell.
		 */
		public Object getValueAt(int row, int column) {
			switch (column) {
			case 0:
				return getID(row);
			case 1:
				return getCardNrOrAccount(row);
			case 2:
				return getDate(row);
			case 3:
				return getValuta(row);
			case 4:
				return getDescription(row);
			case 5:
				return getCity(row);
			case 6:
				return getCountry(row);
			case 7:
				return getOriginalCurrency(row);
			case 8:
				return getOriginalAmount(row);
			case 9:
				return getBillingCurrency(row);
			case 10:
				return getAmountInStatementCurrency(row);
			case 11:
				return getSettled(row);
			case 12:
				return getStatementDate1(row);
			default:
				return null;
			}
		}

		/**
		 * Casts before storing: setValueAt(0, 8, 12.5) autoboxes to Double and is stored, but
		 * setValueAt(0, 8, 12) passes an Integer and throws ClassCastException; indexes outside 0
		 * to 12 match no case and are ignored.
		 */
		public void setValueAt(int row, int column, Object value) throws IllegalArgumentException {
			switch (column) {
			case 0:
				setID(row, (String) value);
				break;
			case 1:
				setCardNrOrAccount(row, (String) value);
				break;
			case 2:
				setDate(row, (Date) value);
				break;
			case 3:
				setValuta(row, (Date) value);
				break;
			case 4:
				setDescription(row, (String) value);
				break;
			case 5:
				setCity(row, (String) value);
				break;
			case 6:
				setCountry(row, (String) value);
				break;
			case 7:
				setOriginalCurrency(row, (String) value);
				break;
			case 8:
				setOriginalAmount(row, (Double) value);
				break;
			case 9:
				setBillingCurrency(row, (String) value);
				break;
			case 10:
				setAmountInStatementCurrency(row, (Double) value);
				break;
			case 11:
				setSettled(row, (Boolean) value);
				break;
			case 12:
				setStatementDate1(row, (Date) value);
				break;
			}
		}
	}

	public ChooseBalance getChooseBalance() {
		return getFieldByClass(ChooseBalance.class);
	}

	/**
	 * Eight cells per row: a Date at index 0, six Double amounts at indexes 1 to 6, and the
	 * Generated Date at index 7.
	 */
	public class ChooseBalance extends AbstractTableFieldData {

		private static final long serialVersionUID = 1L;

		/**
		 * Must stay 8 to match indexes 0 to 7; it moves together with the accessors and both
		 * switches.
		 */
		public int getColumnCount() {
			return 8;
		}

		public Date getDate(int row) {
			return (Date) getValueInternal(row, 0);
		}

		public void setDate(int row, Date date) {
			setValueInternal(row, 0, date);
		}

		public Double getOutstanding(int row) {
			return (Double) getValueInternal(row, 1);
		}

		public void setOutstanding(int row, Double outstanding) {
			setValueInternal(row, 1, outstanding);
		}

		public Double getBilled(int row) {
			return (Double) getValueInternal(row, 2);
		}

		public void setBilled(int row, Double billed) {
			setValueInternal(row, 2, billed);
		}

		public Double getPayment(int row) {
			return (Double) getValueInternal(row, 3);
		}

		public void setPayment(int row, Double payment) {
			setValueInternal(row, 3, payment);
		}

		public Double getRevolved(int row) {
			return (Double) getValueInternal(row, 4);
		}

		public void setRevolved(int row, Double revolved) {
			setValueInternal(row, 4, revolved);
		}

		public Double getLate(int row) {
			return (Double) getValueInternal(row, 5);
		}

		public void setLate(int row, Double late) {
			setValueInternal(row, 5, late);
		}

		public Double getBehind(int row) {
			return (Double) getValueInternal(row, 6);
		}

		public void setBehind(int row, Double behind) {
			setValueInternal(row, 6, behind);
		}

		public Date getGenerated(int row) {
			return (Date) getValueInternal(row, 7);
		}

		public void setGenerated(int row, Date generated) {
			setValueInternal(row, 7, generated);
		}

		/**
		 * Column 0 returns the row's Date; index 8 or above returns null.
		 */
		public Object getValueAt(int row, int column) {
			switch (column) {
			case 0:
				return getDate(row);
			case 1:
				return getOutstanding(row);
			case 2:
				return getBilled(row);
			case 3:
				return getPayment(row);
			case 4:
				return getRevolved(row);
			case 5:
				return getLate(row);
			case 6:
				return getBehind(row);
			case 7:
				return getGenerated(row);
			default:
				return null;
			}
		}

		/**
		 * Columns 1 to 6 need a Double, so passing 100L throws ClassCastException while 100.0 is
		 * stored; unknown indexes are silently skipped.
		 */
		public void setValueAt(int row, int column, Object value) throws IllegalArgumentException {
			switch (column) {
			case 0:
				setDate(row, (Date) value);
				break;
			case 1:
				setOutstanding(row, (Double) value);
				break;
			case 2:
				setBilled(row, (Double) value);
				break;
			case 3:
				setPayment(row, (Double) value);
				break;
			case 4:
				setRevolved(row, (Double) value);
				break;
			case 5:
				setLate(row, (Double) value);
				break;
			case 6:
				setBehind(row, (Double) value);
				break;
			case 7:
				setGenerated(row, (Date) value);
				break;
			}
		}
	}

}
