/*
 * Carries a delivery record between form and service: two numeric keys as bean properties, plus
 * nine value field data objects for the delivery number, prices, VAT, dates, currency and notes.
 * Each field is fetched by its inner class through getFieldByClass. The inner classes carry @Order
 * values from 10 to 90 that rise in declaration order.
 */
package com.drasavo.crm.shared.services.process;

import org.eclipse.scout.commons.annotations.Order;
import org.eclipse.scout.commons.logger.ScoutLogManager;
import org.eclipse.scout.commons.logger.IScoutLogger;
import org.eclipse.scout.rt.shared.data.form.AbstractFormData;
import org.eclipse.scout.rt.shared.data.form.fields.AbstractValueFieldData;

import java.util.Date;

public class DeliveryFormData extends AbstractFormData {

	private static IScoutLogger logger = ScoutLogManager.getLogger(DeliveryFormData.class);

	private static final long serialVersionUID = 1L;

	public DeliveryFormData() {
	}

	/**
	 * Key of the delivery itself; null before the record has a key.
	 */
	private Long m_deliveryNr;

	public Long getDeliveryNr() {
		return m_deliveryNr;
	}

	public void setDeliveryNr(Long deliveryNr) {
		m_deliveryNr = deliveryNr;
	}

	/**
	 * Key of the project the delivery belongs to, set apart from the delivery key so a new
	 * delivery can already name its project.
	 */
	private Long m_projectNr;

	public Long getProjectNr() {
		return m_projectNr;
	}

	public void setProjectNr(Long value) {
		m_projectNr = value;
	}

	public DeliveryNo getDeliveryNo() {
		return getFieldByClass(DeliveryNo.class);
	}

	/**
	 * The price and VAT fields are each stored on their own as Double; nothing here computes the
	 * gross price from the net price and the percentage, so the two can disagree if only one is
	 * set.
	 */
	public SalesPriceExclVAT getSalesPriceExclVAT() {
		return getFieldByClass(SalesPriceExclVAT.class);
	}

	public VATPercent getVATPercent() {
		return getFieldByClass(VATPercent.class);
	}

	public SalesPriceInclVAT2 getSalesPriceInclVAT2() {
		return getFieldByClass(SalesPriceInclVAT2.class);
	}

	public DeliveryPlanned getDeliveryPlanned() {
		return getFieldByClass(DeliveryPlanned.class);
	}

	public DeliveryActual getDeliveryActual() {
		return getFieldByClass(DeliveryActual.class);
	}

	public Currency getCurrency() {
		return getFieldByClass(Currency.class);
	}

	public ExchangeDate getExchangeDate() {
		return getFieldByClass(ExchangeDate.class);
	}

	public Notes getNotes() {
		return getFieldByClass(Notes.class);
	}

	@Order(10.0)
	public class DeliveryNo extends AbstractValueFieldData<String> {

		private static final long serialVersionUID = 1L;

	}

	@Order(20.0)
	public class SalesPriceExclVAT extends AbstractValueFieldData<Double> {

		private static final long serialVersionUID = 1L;

	}

	@Order(30.0)
	public class VATPercent extends AbstractValueFieldData<Double> {

		private static final long serialVersionUID = 1L;

	}

	@Order(40.0)
	public class SalesPriceInclVAT2 extends AbstractValueFieldData<Double> {

		private static final long serialVersionUID = 1L;

	}

	@Order(50.0)
	public class DeliveryPlanned extends AbstractValueFieldData<Date> {

		private static final long serialVersionUID = 1L;

	}

	@Order(60.0)
	public class DeliveryActual extends AbstractValueFieldData<Date> {

		private static final long serialVersionUID = 1L;

	}

	/**
	 * Currency is held as a Long key, not as a currency code string.
	 */
	@Order(70.0)
	public class Currency extends AbstractValueFieldData<Long> {

		private static final long serialVersionUID = 1L;

	}

	/**
	 * ExchangeDate is kept next to Currency as its own Date field, separate from the planned and
	 * actual delivery dates.
	 */
	@Order(80.0)
	public class ExchangeDate extends AbstractValueFieldData<Date> {

		private static final long serialVersionUID = 1L;

	}

	@Order(90.0)
	public class Notes extends AbstractValueFieldData<String> {

		private static final long serialVersionUID = 1L;

	}

}
