/*
 * Carries a reference number record. A Long key is held as a plain bean property, while a text
 * reference and a validity range of two dates are kept as field data.
 */
package com.drasavo.crm.shared.services.process;

import com.drasavo.scout.shared.bsicase.BsiCaseBeanProperty;
import org.eclipse.scout.rt.shared.data.form.AbstractFormData;
import org.eclipse.scout.rt.shared.data.form.fields.AbstractValueFieldData;

import java.util.Date;

public class MarketingReferenceNumberFormData extends AbstractFormData {

	private static final long serialVersionUID = 1L;

	/**
	 * This Long is separate from the ReferenceNo field and sits outside the field map.
	 * getFieldByClass never returns it, so it is read and written only through the annotated
	 * accessors and stays null until set.
	 */
	private Long m_referenceNr;

	@BsiCaseBeanProperty
	public Long getReferenceNr() {
		return m_referenceNr;
	}

	@BsiCaseBeanProperty
	public void setReferenceNr(Long referenceNr) {
		m_referenceNr = referenceNr;
	}

	public ReferenceNo getReferenceNo() {
		return getFieldByClass(ReferenceNo.class);
	}

	public ValidFrom getValidFrom() {
		return getFieldByClass(ValidFrom.class);
	}

	public ValidUntil getValidUntil() {
		return getFieldByClass(ValidUntil.class);
	}

	public class ReferenceNo extends AbstractValueFieldData<String> {
		private static final long serialVersionUID = 1L;
	}

	/**
	 * ValidFrom and ValidUntil bound the validity period. Nothing here checks that ValidFrom comes
	 * before ValidUntil.
	 */
	public class ValidFrom extends AbstractValueFieldData<Date> {
		private static final long serialVersionUID = 1L;
	}

	public class ValidUntil extends AbstractValueFieldData<Date> {
		private static final long serialVersionUID = 1L;
	}
}
