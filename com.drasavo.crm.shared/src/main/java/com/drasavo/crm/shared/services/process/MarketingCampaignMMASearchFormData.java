/*
 * Holds the criteria of a marketing campaign search as Scout form data, with one nested field data
 * object for each criterion. Each getter returns the nested instance that AbstractFormData keeps
 * for that class. Callers read or fill a criterion through its getValue and setValue, and
 * isValueSet tells them whether the criterion was touched. Text criteria are Strings. Four
 * criteria come as From and To Date pairs that bound a range.
 */
package com.drasavo.crm.shared.services.process;

import org.eclipse.scout.rt.shared.data.form.AbstractFormData;
import org.eclipse.scout.rt.shared.data.form.fields.AbstractValueFieldData;

import java.util.Date;

public class MarketingCampaignMMASearchFormData extends AbstractFormData {

	private static final long serialVersionUID = 1L;

	/**
	 * Returns the CampaignId instance already held by this form data, not a new object. A value
	 * set through it is therefore seen by every later getCampaignId call on the same form data.
	 */
	public CampaignId getCampaignId() {
		return getFieldByClass(CampaignId.class);
	}

	/**
	 * ValidFromFrom and ValidFromTo bound the valid-from date. Either one may stay unset, and the
	 * order of the two bounds is not checked here.
	 */
	public ValidFromFrom getValidFromFrom() {
		return getFieldByClass(ValidFromFrom.class);
	}

	public ValidFromTo getValidFromTo() {
		return getFieldByClass(ValidFromTo.class);
	}

	public ValidToFrom getValidToFrom() {
		return getFieldByClass(ValidToFrom.class);
	}

	public ValidToTo getValidToTo() {
		return getFieldByClass(ValidToTo.class);
	}

	public CampaignName getCampaignName() {
		return getFieldByClass(CampaignName.class);
	}

	public CampaignDetail getCampaignDetail() {
		return getFieldByClass(CampaignDetail.class);
	}

	public CampaignType getCampaignType() {
		return getFieldByClass(CampaignType.class);
	}

	public Offer getOffer() {
		return getFieldByClass(Offer.class);
	}

	public Channel getChannel() {
		return getFieldByClass(Channel.class);
	}

	public StatusContact getStatusContact() {
		return getFieldByClass(StatusContact.class);
	}

	public Response getResponse() {
		return getFieldByClass(Response.class);
	}

	public LoyaltyPartner getLoyaltyPartner() {
		return getFieldByClass(LoyaltyPartner.class);
	}

	public LastUpdateFrom getLastUpdateFrom() {
		return getFieldByClass(LastUpdateFrom.class);
	}

	public LastUpdateTo getLastUpdateTo() {
		return getFieldByClass(LastUpdateTo.class);
	}

	public SourceFrom getSourceFrom() {
		return getFieldByClass(SourceFrom.class);
	}

	public SourceTo getSourceTo() {
		return getFieldByClass(SourceTo.class);
	}

	/**
	 * The nested classes are non-static field data classes, and each class is its own lookup key
	 * for getFieldByClass. Renaming or moving one changes how callers reach it.
	 */
	public class CampaignId extends AbstractValueFieldData<String> {
		private static final long serialVersionUID = 1L;
	}

	/**
	 * Each Date bound holds null until it is set, which stands for no value given on that side of
	 * the range.
	 */
	public class ValidFromFrom extends AbstractValueFieldData<Date> {
		private static final long serialVersionUID = 1L;
	}

	public class ValidFromTo extends AbstractValueFieldData<Date> {
		private static final long serialVersionUID = 1L;
	}

	public class ValidToFrom extends AbstractValueFieldData<Date> {
		private static final long serialVersionUID = 1L;
	}

	public class ValidToTo extends AbstractValueFieldData<Date> {
		private static final long serialVersionUID = 1L;
	}

	public class CampaignName extends AbstractValueFieldData<String> {
		private static final long serialVersionUID = 1L;
	}

	public class CampaignDetail extends AbstractValueFieldData<String> {
		private static final long serialVersionUID = 1L;
	}

	public class CampaignType extends AbstractValueFieldData<String> {
		private static final long serialVersionUID = 1L;
	}

	public class Offer extends AbstractValueFieldData<String> {
		private static final long serialVersionUID = 1L;
	}

	public class Channel extends AbstractValueFieldData<String> {
		private static final long serialVersionUID = 1L;
	}

	public class StatusContact extends AbstractValueFieldData<String> {
		private static final long serialVersionUID = 1L;
	}

	public class Response extends AbstractValueFieldData<String> {
		private static final long serialVersionUID = 1L;
	}

	public class LoyaltyPartner extends AbstractValueFieldData<String> {
		private static final long serialVersionUID = 1L;
	}

	/**
	 * LastUpdateFrom and LastUpdateTo, like SourceFrom and SourceTo below, are two more Date
	 * ranges built the same way as the validity pairs. Their bound order is not checked either.
	 */
	public class LastUpdateFrom extends AbstractValueFieldData<Date> {
		private static final long serialVersionUID = 1L;
	}

	public class LastUpdateTo extends AbstractValueFieldData<Date> {
		private static final long serialVersionUID = 1L;
	}

	public class SourceFrom extends AbstractValueFieldData<Date> {
		private static final long serialVersionUID = 1L;
	}

	public class SourceTo extends AbstractValueFieldData<Date> {
		private static final long serialVersionUID = 1L;
	}
}
