/*
 * Holds one value of an additional-information category as Scout form data: a category id plus
 * three value fields of different types, a String text, a Double number and a Date. Besides these
 * fields it keeps two plain properties: a foreign-key number that starts as null and a value type
 * that starts as 1.
 */
package com.drasavo.crm.shared.services.process;

import org.eclipse.scout.commons.annotations.Order;
import org.eclipse.scout.commons.logger.ScoutLogManager;
import org.eclipse.scout.commons.logger.IScoutLogger;
import org.eclipse.scout.rt.shared.data.form.AbstractFormData;
import org.eclipse.scout.rt.shared.data.form.fields.AbstractValueFieldData;

import java.util.Date;

/**
 * <h3>AdditionalInformationFormData<br>
 *   Wrapper for one specific Additional information category</h3>
 */

public class AdditionalInformationFormData extends AbstractFormData {

	private static IScoutLogger logger = ScoutLogManager.getLogger(AdditionalInformationFormData.class);

	private static final long serialVersionUID = 1L;

	private Long m_fkNr = null;
	/**
	 * Defaults to 1. No code in this class reads it to choose among Text, Number and Date1.
	 */
	private int m_valueType = 1;

	public Long getFkNr() {
		return m_fkNr;
	}

	public void setFkNr(Long fkNr) {
		this.m_fkNr = fkNr;
	}

	public int getValueType() {
		return m_valueType;
	}

	public void setValueType(int valueType) {
		this.m_valueType = valueType;
	}

	public AdditionalInformation getAdditionalInformation() {
		return (AdditionalInformation) getFieldByClass(AdditionalInformation.class);
	}

	public Text getText() {
		return (Text) getFieldByClass(Text.class);
	}

	public Number getNumber() {
		return (Number) getFieldByClass(Number.class);
	}

	public Date1 getDate1() {
		return (Date1) getFieldByClass(Date1.class);
	}

	/**
	 * The Order values 10 to 40 set the sequence of the four field classes.
	 */
	@Order(10)
	public class AdditionalInformation extends AbstractValueFieldData<Long> {
		private static final long serialVersionUID = 1L;
	}

	@Order(20)
	public class Text extends AbstractValueFieldData<String> {
		private static final long serialVersionUID = 1L;
	}

	/**
	 * Inside this class the simple name Number refers to this inner class, shadowing
	 * java.lang.Number. Code here that needs the library type must write it fully qualified.
	 */
	@Order(30)
	public class Number extends AbstractValueFieldData<Double> {
		private static final long serialVersionUID = 1L;
	}

	@Order(40)
	public class Date1 extends AbstractValueFieldData<Date> {
		private static final long serialVersionUID = 1L;
	}

}
