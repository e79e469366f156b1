/*
 * Carries the search criteria for log entries: a date range, a level, a method name and a message
 * text, each a value field data object fetched by its inner class through getFieldByClass. There
 * are no bean properties and no logic.
 */
package com.drasavo.crm.shared.services.process;

import org.eclipse.scout.rt.shared.data.form.AbstractFormData;
import org.eclipse.scout.rt.shared.data.form.fields.AbstractValueFieldData;

import java.util.Date;

public class DebugSearchFormData extends AbstractFormData {

	private static final long serialVersionUID = 1L;

	public DebugSearchFormData() {
	}

	/**
	 * DateFrom and DateTo are separate fields, so either bound can be set alone and nothing here
	 * checks that the start is before the end.
	 */
	public DateFrom getDateFrom() {
		return getFieldByClass(DateFrom.class);
	}

	public DateTo getDateTo() {
		return getFieldByClass(DateTo.class);
	}
	
	public DebugLevel getDebugLevel() {
		return getFieldByClass(DebugLevel.class);
	}
	
	public MethodName getMethodName() {
		return getFieldByClass(MethodName.class);
	}
	
	public MessageText getMessageText() {
		return getFieldByClass(MessageText.class);
	}
	
	
	public class DateFrom extends AbstractValueFieldData<Date> {

		private static final long serialVersionUID = 1L;
	}
	
	public class DateTo extends AbstractValueFieldData<Date> {

		private static final long serialVersionUID = 1L;
	}
	
	/**
	 * The level is a String rather than a number or code, so it is matched as text.
	 */
	public class DebugLevel extends AbstractValueFieldData<String> {

		private static final long serialVersionUID = 1L;
	}
	
	public class MethodName extends AbstractValueFieldData<String> {

		private static final long serialVersionUID = 1L;
	}

	public class MessageText extends AbstractValueFieldData<String> {

		private static final long serialVersionUID = 1L;
	}

}
