/*
 * Holds the criteria of a mobile report search, with each criterion as a nested field data object
 * reached through its getter. Most criteria are text. Status and Nationality take Long values.
 * Birthdate and open date are each bounded by a From and To Date pair. A criterion that was never
 * set keeps a null value and reports false from isValueSet, so a consumer can tell an untouched
 * criterion apart.
 */
package com.drasavo.crm.shared.services.process;

import org.eclipse.scout.rt.shared.data.form.AbstractFormData;
import org.eclipse.scout.rt.shared.data.form.fields.AbstractValueFieldData;

import java.util.Date;

public class MobileReportSearchFormData extends AbstractFormData {

	private static final long serialVersionUID = 1L;

	public EmesRequestNumber getEmesRequestNumber() {
		return getFieldByClass(EmesRequestNumber.class);
	}

	/**
	 * RefNr and CaseNr are text criteria here. A number entered into them is carried as a String
	 * and is not parsed.
	 */
	public RefNr getRefNr() {
		return getFieldByClass(RefNr.class);
	}

	public Status getStatus() {
		return getFieldByClass(Status.class);
	}

	public CaseNr getCaseNr() {
		return getFieldByClass(CaseNr.class);
	}

	public EMESSuperproduct getEMESSuperproduct() {
		return getFieldByClass(EMESSuperproduct.class);
	}

	public CardAccountNo getCardAccountNo() {
		return getFieldByClass(CardAccountNo.class);
	}

	public Name getName() {
		return getFieldByClass(Name.class);
	}

	public FirstName getFirstName() {
		return getFieldByClass(FirstName.class);
	}

	public BirthdateFrom getBirthdateFrom() {
		return getFieldByClass(BirthdateFrom.class);
	}

	public BirthdateTo getBirthdateTo() {
		return getFieldByClass(BirthdateTo.class);
	}

	public Nationality getNationality() {
		return getFieldByClass(Nationality.class);
	}

	public OpenDateFrom getOpenDateFrom() {
		return getFieldByClass(OpenDateFrom.class);
	}

	public OpenDateTo getOpenDateTo() {
		return getFieldByClass(OpenDateTo.class);
	}

	public Notes getNotes() {
		return getFieldByClass(Notes.class);
	}

	public class EmesRequestNumber extends AbstractValueFieldData<String> {
		private static final long serialVersionUID = 1L;
	}

	public class RefNr extends AbstractValueFieldData<String> {
		private static final long serialVersionUID = 1L;
	}

	/**
	 * Status takes a Long, so only a numeric value can be stored in it. The same holds for
	 * Nationality below.
	 */
	public class Status extends AbstractValueFieldData<Long> {
		private static final long serialVersionUID = 1L;
	}

	public class CaseNr extends AbstractValueFieldData<String> {
		private static final long serialVersionUID = 1L;
	}

	public class EMESSuperproduct extends AbstractValueFieldData<String> {
		private static final long serialVersionUID = 1L;
	}

	public class CardAccountNo extends AbstractValueFieldData<String> {
		private static final long serialVersionUID = 1L;
	}

	public class Name extends AbstractValueFieldData<String> {
		private static final long serialVersionUID = 1L;
	}

	public class FirstName extends AbstractValueFieldData<String> {
		private static final long serialVersionUID = 1L;
	}

	/**
	 * BirthdateFrom and BirthdateTo bound a range. Either may stay unset, and the order of the two
	 * bounds is not checked here.
	 */
	public class BirthdateFrom extends AbstractValueFieldData<Date> {
		private static final long serialVersionUID = 1L;
	}

	public class BirthdateTo extends AbstractValueFieldData<Date> {
		private static final long serialVersionUID = 1L;
	}

	public class Nationality extends AbstractValueFieldData<Long> {
		private static final long serialVersionUID = 1L;
	}

	/**
	 * OpenDateFrom and OpenDateTo form a second Date range built the same way as the birthdate
	 * pair. Their order is not checked either.
	 */
	public class OpenDateFrom extends AbstractValueFieldData<Date> {
		private static final long serialVersionUID = 1L;
	}

	public class OpenDateTo extends AbstractValueFieldData<Date> {
		private static final long serialVersionUID = 1L;
	}

	public class Notes extends AbstractValueFieldData<String> {
		private static final long serialVersionUID = 1L;
	}
}
