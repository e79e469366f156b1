/*
 * Loads the detail data for a quick-search view of one company or one person into a
 * QuickSearchFormData. loadCompany and loadPerson fetch the entity and fill the header fields:
 * rating, advisor text and formatted address. They then call the table loaders that the form's
 * show flags select. Each table loader clears one table and refills it from a single SQL92 query
 * built with QL and a fresh CoreBinds, keyed by the company or contact-person value in the form
 * data. Most tables carry a per-row hasDocuments marker, which loadDocumentsTable reads when it
 * runs last to collect the keys whose documents it loads.
 */
package com.drasavo.crm.server.core.quicksearch;

import com.drasavo.crm.db.bsiutl_;
import com.drasavo.crm.server.core.AbstractCoreServerSession;
import com.drasavo.crm.server.core.address.BsiDefaultAddressView_aliased;
import com.drasavo.crm.server.core.address.IAddressBaseService;
import com.drasavo.crm.server.core.advisor.BsiCompanyAdvisor_aliased;
import com.drasavo.crm.server.core.advisor.BsiPersonAdvisor_aliased;
import com.drasavo.crm.server.core.business.BsiBusiness_aliased;
import com.drasavo.crm.server.core.business.payment.BsiPayment_aliased;
import com.drasavo.crm.server.core.business.role.BsiBusinessCompany_aliased;
import com.drasavo.crm.server.core.business.role.BsiBusinessPerson_aliased;
import com.drasavo.crm.server.core.communication.BsiCommunicationPerson_aliased;
import com.drasavo.crm.server.core.communication.BsiCommunicationReaction_aliased;
import com.drasavo.crm.server.core.communication.BsiCommunication_aliased;
import com.drasavo.crm.server.core.company.BsiCompany;
import com.drasavo.crm.server.core.company.person.BsiCompanyPerson_aliased;
import com.drasavo.crm.server.core.company.person.BsiUcCompanyPersonRole_aliased;
import com.drasavo.crm.server.core.configuration.code.BsiUcCurrency_aliased;
import com.drasavo.crm.server.core.configuration.code.BsiUc_aliased;
import com.drasavo.crm.server.core.document.BsiDocument_aliased;
import com.drasavo.crm.server.core.document.IDocumentBaseService;
import com.drasavo.crm.server.core.marketing.action.BsiAction_aliased;
import com.drasavo.crm.server.core.marketing.action.reviewstatus.BsiActionRecipient_aliased;
import com.drasavo.crm.server.core.persistence.CoreBinds;
import com.drasavo.crm.server.core.persistence.JPA;
import com.drasavo.crm.server.core.person.BsiPerson;
import com.drasavo.crm.server.core.person.BsiPerson_aliased;
import com.drasavo.crm.server.core.person.IPersonBaseService;
import com.drasavo.crm.server.core.person.IPersonServerDomain;
import com.drasavo.crm.server.core.person.interest.BsiPersonInterest_aliased;
import com.drasavo.crm.server.core.process.pcase.BsiCase;
import com.drasavo.crm.server.core.process.pcase.BsiCaseStep;
import com.drasavo.crm.server.core.process.pcase.BsiCase_aliased;
import com.drasavo.crm.server.core.task.BsiTask_aliased;
import com.drasavo.crm.server.core.ticket.BsiTicket_aliased;
import com.drasavo.crm.shared.core.PartitionUid;
import com.drasavo.crm.shared.core.address.AbstractAddressBean;
import com.drasavo.crm.shared.core.address.AddressChannelCodeType;
import com.drasavo.crm.shared.core.address.AddressKey;
import com.drasavo.crm.shared.core.address.IAddressDomain;
import com.drasavo.crm.shared.core.address.IAddressFormatter;
import com.drasavo.crm.shared.core.business.BusinessKey;
import com.drasavo.crm.shared.core.business.payment.PaymentKey;
import com.drasavo.crm.shared.core.business.payment.PaymentTypeCodeType;
import com.drasavo.crm.shared.core.common.CoreUtility;
import com.drasavo.crm.shared.core.common.DECIMAL;
import com.drasavo.crm.shared.core.communication.CommunicationKey;
import com.drasavo.crm.shared.core.company.CompanyKey;
import com.drasavo.crm.shared.core.configuration.code.Uid;
import com.drasavo.crm.shared.core.document.AbstractDocumentTableBoxData;
import com.drasavo.crm.shared.core.document.DocumentData;
import com.drasavo.crm.shared.core.domain.DomainRegistry;
import com.drasavo.crm.shared.core.domain.DomainUtility;
import com.drasavo.crm.shared.core.domain.IDomainKey;
import com.drasavo.crm.shared.core.domain.IDomainKeyDescriptor;
import com.drasavo.crm.shared.core.domain.IDomainRootKey;
import com.drasavo.crm.shared.core.legalentity.ILegalEntityKey;
import com.drasavo.crm.shared.core.marketing.action.ActionKey;
import com.drasavo.crm.shared.core.marketing.action.IActionDomain;
import com.drasavo.crm.shared.core.marketing.action.reviewstatus.ActionRecipientKey;
import com.drasavo.crm.shared.core.marketing.campaign.CampaignKey;
import com.drasavo.crm.shared.core.person.PersonKey;
import com.drasavo.crm.shared.core.process.IProcessDomain;
import com.drasavo.crm.shared.core.quicksearch.QuickSearchFormData;
import com.drasavo.crm.shared.core.task.TaskKey;
import com.drasavo.crm.shared.core.ticket.TicketKey;
import com.drasavo.crm.shared.core.user.UserKey;

import java.io.Serializable;
import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Map;

import org.eclipse.scout.commons.CompareUtility;
import org.eclipse.scout.commons.HTMLUtility;
import org.eclipse.scout.commons.NumberUtility;
import org.eclipse.scout.commons.StringUtility;
import org.eclipse.scout.commons.TypeCastUtility;
import org.eclipse.scout.commons.exception.ProcessingException;
import org.eclipse.scout.commons.logger.IScoutLogger;
import org.eclipse.scout.commons.logger.ScoutLogManager;
import org.eclipse.scout.ql.QL;
import org.eclipse.scout.rt.shared.TEXTS;
import org.eclipse.scout.rt.shared.data.form.AbstractFormData;
import org.eclipse.scout.service.AbstractService;
import org.eclipse.scout.service.SERVICES;

/**
 * Holds no state besides the logger; each method builds its own table aliases and binds, and works
 * only on the form data passed in.
 */
public class QuickSearchBaseService extends AbstractService implements
		IQuickSearchBaseService {

	/**
	 * Used only by formatAddress, to log a formatting failure together with the text built up to
	 * that point.
	 */
	private static final IScoutLogger LOG = ScoutLogManager
			.getLogger(QuickSearchBaseService.class);

	/**
	 * Fills the business table with the businesses linked to the selected company in the
	 * business-company table, whatever role the company has there. The company key comes from
	 * formData.getCompany(). The cast at the top throws for form data of another type. Rows are
	 * cleared first, so calling it again replaces the table instead of appending to it.
	 */
	@Override
	public AbstractFormData loadCompanyBusinessTable(AbstractFormData formData0)
			throws ProcessingException {
		QuickSearchFormData formData = (QuickSearchFormData) formData0;

		BsiBusiness_aliased business = new BsiBusiness_aliased("p");
		BsiBusinessCompany_aliased businessCompany = new BsiBusinessCompany_aliased(
				"p");

		BsiDocument_aliased document = new BsiDocument_aliased("d");
		BsiUcCurrency_aliased currency = new BsiUcCurrency_aliased("x");

		// Each set* call on the binds registers a value and returns the reference that goes into
		// the query text; applyQueryParameters then supplies those values to the query created
		// from that text.
		CoreBinds binds = new CoreBinds();

		QuickSearchFormData.BusinessTable table = formData.getBusinessTable();
		table.clearRows();
		// Columns in order: key, a "name (number)" label, status, net price in the session
		// currency, follow-up date, two probability codes, type and a documents marker. The net
		// price is divided by the exchange rate of the session currency on the business's currency
		// date, so a net price of 1000 with a rate of 2 shows as 500. The join needs such a rate
		// row, so a business without one for its date is not listed.
		List<Object[]> rows = binds
				.applyQueryParameters(
						JPA.createSQL92Query(
								Object[].class,
								QL.select(
										business.key,
										binds.printf("%s (%s)",
												business.displayName,
												business.businessNo),
										business.statusUid,
										QL.divideDec(business.netPrice,
												currency.exchangeRate),
										business.evtFollowup,
										business.launchProbabilityUid,
										business.winProbabilityUid,
										business.typeUid,
										QL.select(QL.max("1"))
												.from(document.TABLE)
												.where(QL.eq(
														document.itemKey_key0,
														business.key),
														QL.eq(document.itemKey_typeId,
																binds.setDomainKeyDescriptor(BusinessKey.DESCRIPTOR))))
										.from(business.TABLE)
										.join(currency.TABLE,
												QL.eq(currency.currencyUid,
														binds.setUid(AbstractCoreServerSession
																.get()
																.getCurrencyUid())),
												QL.eq(currency.currencyDate,
														business.currencyDate))
										.where(QL.in(
												business.key,
												QL.select(
														businessCompany.businessKey)
														.from(businessCompany.TABLE)
														.where(QL.eq(
																businessCompany.companyKey,
																binds.setCompanyKey(formData
																		.getCompany()
																		.getValue()))))))).list();
		// Array positions follow the select list above. Adding or reordering a select column means
		// shifting the indexes used here.
		for (Object[] row : rows) {
			QuickSearchFormData.BusinessTable.BusinessTableRowData companyRow = table
					.addRow();
			companyRow.setBusinessKey((BusinessKey) row[0]);
			companyRow.setBusiness(TypeCastUtility.castValue(row[1],
					String.class));
			companyRow.setStatus((Uid) row[2]);
			companyRow.setNetPrice(TypeCastUtility.castValue(
					row[3], BigDecimal.class));
			companyRow.setFollowUpDate(TypeCastUtility.castValue(row[4],
					Date.class));
			companyRow.setProbabilityRealisation((Uid) row[5]);
			companyRow.setProbabilityOwn((Uid) row[6]);
			companyRow.setBusinessType((Uid) row[7]);
			// The documents subquery returns a value only when at least one document is linked
			// under this business key and the business key descriptor, and NULL otherwise. This
			// flag decides whether loadDocumentsTable fetches the business's documents.
			companyRow.setHasDocuments(TypeCastUtility.castValue(
					row[8], Boolean.class));
		}
		return formData;
	}

	/**
	 * Fills the contact-person table with the active persons linked to the selected company
	 * through a role whose useForDisplayName is 1. Phone, mobile and email come from the
	 * default-address view. Rows are cleared before the query runs.
	 */
	@Override
	public AbstractFormData loadCompanyContactPersonTable(
			AbstractFormData formData0) throws ProcessingException {
		QuickSearchFormData formData = (QuickSearchFormData) formData0;

		BsiDocument_aliased document = new BsiDocument_aliased("d");

		BsiPerson_aliased person = new BsiPerson_aliased("p");
		BsiCompanyPerson_aliased companyPerson = new BsiCompanyPerson_aliased(
				"cp");
		BsiUcCompanyPersonRole_aliased companyPersonRole = new BsiUcCompanyPersonRole_aliased(
				"cpr");
		BsiDefaultAddressView_aliased defaultAddresses = new BsiDefaultAddressView_aliased(
				"pa");

		CoreBinds binds = new CoreBinds();

		QuickSearchFormData.ContactPersonTable table = formData
				.getContactPersonTable();
		table.clearRows();
		// The default-address view is left-outer-joined, so a person with no default address still
		// appears, with null phone, mobile and email. The documents subquery matches on the whole
		// item key and does not check a type descriptor, unlike the other tables' subqueries. The
		// role subquery can match one person through several role links, but the IN test lists
		// each person once.
		List<Object[]> rows = binds
				.applyQueryParameters(
						JPA.createSQL92Query(
								Object[].class,
								QL.select(person.key,
										person.languageUid, person.functionTypeUid,
										person.functionLevelUid,
										defaultAddresses.phone,
										defaultAddresses.mobile,
										defaultAddresses.email,
										person.position,
										QL.select(QL.max("1"))
												.from(document.TABLE)
												.where(QL.eq(
														document.itemKey,
														person.key)))
										.from(person.TABLE)
										.leftOuterJoinImplicit(
												person.joinDefaultAddressView,
												defaultAddresses.ALIAS)
										.where(QL.in(
												person.key,
												QL.select(
														companyPerson.personKey)
														.from(companyPerson.TABLE)
														.joinImplicit(
																companyPerson.joinUcRole,
																companyPersonRole.ALIAS)
														.where(QL.eq(
																companyPersonRole.useForDisplayName,
																1L),
																QL.eq(companyPerson.companyKey,
																		binds.setCompanyKey(formData
																				.getCompany()
																				.getValue())))),
												QL.eq(person.active,
														1L)))).list();
		// Indexes 0 to 8 match the nine select columns in order; the phone, mobile and email
		// columns can be null because of the outer join.
		for (Object[] row : rows) {
			QuickSearchFormData.ContactPersonTable.ContactPersonTableRowData companyContactRow = table
					.addRow();
			companyContactRow.setPerson((PersonKey) row[0]);
			companyContactRow.setLanguage((Uid) row[1]);
			companyContactRow.setFunction((Uid) row[2]);
			companyContactRow.setLevel((Uid) row[3]);
			companyContactRow.setPhone(TypeCastUtility.castValue(
					row[4], String.class));
			companyContactRow.setMobile(TypeCastUtility.castValue(
					row[5], String.class));
			companyContactRow.setEmail(TypeCastUtility.castValue(
					row[6], String.class));
			companyContactRow.setPositionDescription(TypeCastUtility
					.castValue(row[7], String.class));
			companyContactRow.setHasDocuments(TypeCastUtility
					.castValue(row[8], Boolean.class));
		}
		return formData;
	}

	/**
	 * Fills the pending-tickets table with open tickets, meaning evtEnd is null, whose business is
	 * linked to the selected company with role 2380. Tickets without a business key cannot match
	 * the IN test and are left out.
	 */
	@Override
	public AbstractFormData loadCompanyPendingTicketsTable(
			AbstractFormData formData0) throws ProcessingException {
		QuickSearchFormData formData = (QuickSearchFormData) formData0;

		BsiBusinessCompany_aliased businessCompany = new BsiBusinessCompany_aliased(
				"x");
		BsiDocument_aliased document = new BsiDocument_aliased("d");
		BsiTicket_aliased ticket = new BsiTicket_aliased("b");

		CoreBinds binds = new CoreBinds();

		QuickSearchFormData.PendingTicketsTable table = formData
				.getPendingTicketsTable();
		table.clearRows();
		// The ticket number is shown with a leading "#", so ticket number 42 becomes "#42". The
		// last column is the documents marker checked against the ticket key descriptor.
		List<Object[]> rows = binds
				.applyQueryParameters(
						JPA.createSQL92Query(
								Object[].class,
								QL.select(
										ticket.key,
										binds.printf("#%s", ticket.ticketNo),
										ticket.reference, ticket.displayName,
										ticket.businessKey,
										ticket.classificationUid,
										ticket.priority, ticket.phaseUid,
										ticket.responsiblePersonKey,
										QL.select(QL.max("1"))
												.from(document.TABLE)
												.where(QL.eq(
														document.itemKey_key0,
														ticket.key),
														QL.eq(document.itemKey_typeId,
																binds.setDomainKeyDescriptor(TicketKey.DESCRIPTOR))))
										.from(ticket.TABLE)
										.where(QL.isNull(ticket.evtEnd),
												QL.in(ticket.businessKey,
														QL.select(
																businessCompany.businessKey)
																.from(businessCompany.TABLE)
																.where(QL.eq(
																		businessCompany.companyKey,
																		binds.setCompanyKey(formData
																				.getCompany()
																				.getValue())),
																		QL.eq(businessCompany.roleUid,
																				2380L))))))
						.list();
		// Column 6, the priority, is cast to Long and column 8, the responsible person, goes into
		// the in-charge-of column.
		for (Object[] row : rows) {
			QuickSearchFormData.PendingTicketsTable.PendingTicketsTableRowData ticketRow = table
					.addRow();
			ticketRow.setTicketKey((TicketKey) row[0]);
			ticketRow.setTicketNo(TypeCastUtility.castValue(row[1],
					String.class));
			ticketRow.setReference(TypeCastUtility.castValue(row[2],
					String.class));
			ticketRow.setCodeName(TypeCastUtility.castValue(row[3],
					String.class));
			ticketRow.setBusiness((BusinessKey) row[4]);
			ticketRow.setClassification((Uid) row[5]);
			ticketRow.setPriority(TypeCastUtility.castValue(row[6],
					Long.class));
			ticketRow.setPhase((Uid) row[7]);
			ticketRow.setInChargeOf((PersonKey) row[8]);
			ticketRow.setHasDocuments(TypeCastUtility.castValue(
					row[9], Boolean.class));
		}
		return formData;
	}

	/**
	 * Fills the payments table with every payment on a business that is linked to the selected
	 * company with role 2380. It then appends one total row summing invoice and payment amounts.
	 * Invoice and payment amounts are converted into the session currency with the exchange rate
	 * of the payment's currency date.
	 */
	@Override
	public AbstractFormData loadCompanyPaymentsTable(
			AbstractFormData formData0) throws ProcessingException {
		QuickSearchFormData formData = (QuickSearchFormData) formData0;

		QuickSearchFormData.PaymentsTable paymentsTable = formData
				.getPaymentsTable();

		BsiBusinessCompany_aliased businessCompany = new BsiBusinessCompany_aliased(
				"bc");
		BsiDocument_aliased document = new BsiDocument_aliased("d");
		BsiPayment_aliased payment = new BsiPayment_aliased("y");
		BsiUcCurrency_aliased currency = new BsiUcCurrency_aliased("x");

		CoreBinds binds = new CoreBinds();

		paymentsTable.clearRows();
		// The second column is QL.NULL_KEY, so each data row gets a null sort value, while the
		// total row added below gets 1. The join to the rate table drops any payment that has no
		// rate for the session currency on its currency date. The currency column therefore always
		// holds the session currency, not the payment's own currency.
		List<Object[]> rows = binds
				.applyQueryParameters(
						JPA.createSQL92Query(
								Object[].class,
								QL.select(
										payment.key,
										QL.NULL_KEY, payment.businessKey,
										payment.invoiceNo,
										payment.evtInvoice, payment.evtPayment,
										QL.divideDec(payment.invoiceAmount,
												currency.exchangeRate),
										QL.divideDec(payment.paymentAmount,
												currency.exchangeRate),
										currency.currencyUid,
										payment.evtReminder1,
										payment.evtReminder2,
										payment.evtReminder3,
										payment.paymentNo,
										payment.paymentTypeUid,
										QL.select(QL.max("1"))
												.from(document.TABLE)
												.where(QL.eq(
														document.itemKey_key0,
														payment.key),
														QL.eq(document.itemKey_typeId,
																binds.setDomainKeyDescriptor(PaymentKey.DESCRIPTOR))))
										.from(payment.TABLE)
										.join(currency.TABLE,
												QL.eq(payment.currencyDate,
														currency.currencyDate),
												QL.eq(currency.currencyUid,
														binds.setUid(AbstractCoreServerSession
																.get()
																.getCurrencyUid())))
										.where(QL.in(
												payment.businessKey,
												QL.select(
														businessCompany.businessKey)
														.from(businessCompany.TABLE)
														.where(QL.eq(
																businessCompany.roleUid,
																2380L),
																QL.eq(businessCompany.companyKey,
																		binds.setCompanyKey(formData
																				.getCompany()
																				.getValue())))))))
						.list();
		// Indexes 0 to 14 follow the fifteen select columns. The three reminder dates are taken
		// from columns 9 to 11 in that order.
		for (Object[] row : rows) {
			QuickSearchFormData.PaymentsTable.PaymentsTableRowData paymentRow = paymentsTable
					.addRow();
			paymentRow.setPaymentKey((PaymentKey) row[0]);
			paymentRow.setSort(TypeCastUtility.castValue(row[1],
					Long.class));
			paymentRow.setBusiness((BusinessKey) row[2]);
			paymentRow.setInvoiceNo(TypeCastUtility.castValue(row[3],
					String.class));
			paymentRow.setInvoiceDate(TypeCastUtility.castValue(row[4],
					Date.class));
			paymentRow.setPaymentDate(TypeCastUtility.castValue(row[5],
					Date.class));
			paymentRow.setInvoiceAmount(TypeCastUtility
					.castValue(row[6], BigDecimal.class));
			paymentRow.setPaymentAmount(TypeCastUtility.castValue(
					row[7], BigDecimal.class));
			paymentRow.setCurrency((Uid) row[8]);
			paymentRow.setFirstReminderDate(TypeCastUtility.castValue(
					row[9], Date.class));
			paymentRow.setSecondReminderDate(TypeCastUtility.castValue(
					row[10], Date.class));
			paymentRow.setThirdReminderDate(TypeCastUtility.castValue(
					row[11], Date.class));
			paymentRow.setPaymentNo(TypeCastUtility.castValue(row[12],
					String.class));
			paymentRow.setBillingType((Uid) row[13]);
			paymentRow.setHasDocuments(TypeCastUtility.castValue(
					row[14], Boolean.class));
		}
		// add row with sums
		BigDecimal sumInvoice = DECIMAL.ZERO;
		BigDecimal sumPayment = DECIMAL.ZERO;
		// The sum loop runs before the total row is added, so the total is never counted into
		// itself. Outpayment rows are subtracted and all others added, and a missing amount counts
		// as zero. For example, an invoice of 100.00 and an outpayment of 30.00 give a total
		// invoice amount of 70.00.
		for (QuickSearchFormData.PaymentsTable.PaymentsTableRowData row : paymentsTable
				.getRows()) {
			BigDecimal sign = DECIMAL.ONE;
			if (CompareUtility.equals(row.getBillingType(),
					PaymentTypeCodeType.OutpaymentCode.UID)) {
				sign = sign.negate();
			}
			sumInvoice = DECIMAL.add(
					sumInvoice,
					DECIMAL.mul(sign, NumberUtility.nvl(row.getInvoiceAmount(), DECIMAL.ZERO)));
			sumPayment = DECIMAL.add(
					sumPayment,
					DECIMAL.mul(sign, NumberUtility.nvl(row.getPaymentAmount(), DECIMAL.ZERO)));
		}
		// The total row has only the sort value and the two amounts, with no payment key, business
		// or documents flag. loadDocumentsTable therefore skips it, because its hasDocuments value
		// is null.
		QuickSearchFormData.PaymentsTable.PaymentsTableRowData totalRow = paymentsTable
				.addRow();
		totalRow.setSort(1L);
		// Both sums pass through CoreUtility.round5Cent before they are stored; the data rows keep
		// their unrounded converted amounts.
		totalRow.setInvoiceAmount(CoreUtility.round5Cent(sumInvoice));
		totalRow.setPaymentAmount(CoreUtility.round5Cent(sumPayment));
		return formData;
	}

	/**
	 * Fills the communication table with the communications whose own company key is the selected
	 * company. It does not go through participant links as the person variant does.
	 */
	@Override
	public AbstractFormData loadCompanyCommunicationTable(
			AbstractFormData formData0) throws ProcessingException {
		QuickSearchFormData formData = (QuickSearchFormData) formData0;

		BsiCommunication_aliased communication = new BsiCommunication_aliased(
				"m");
		BsiDocument_aliased document = new BsiDocument_aliased("d");

		CoreBinds binds = new CoreBinds();

		QuickSearchFormData.CommunicationTable table = formData
				.getCommunicationTable();
		table.clearRows();
		// Columns: key, subject, channel, start, status, origin, contact person, business and the
		// documents marker. The marker is checked against the communication key descriptor.
		List<Object[]> rows = binds
				.applyQueryParameters(
						JPA.createSQL92Query(
								Object[].class,
								QL.select(
										communication.key,
										communication.displayName,
										communication.channelUid,
										communication.evtStart,
										communication.statusUid,
										communication.originUid,
										communication.personKey,
										communication.businessKey,
										QL.select(QL.max("1"))
												.from(document.TABLE)
												.where(QL.eq(
														document.itemKey_key0,
														communication.key),
														QL.eq(document.itemKey_typeId,
																binds.setDomainKeyDescriptor(CommunicationKey.DESCRIPTOR))))
										.from(communication.TABLE)
										.where(QL.eq(communication.companyKey,
												binds.setCompanyKey(formData
														.getCompany()
														.getValue())))))
						.list();
		for (Object[] row : rows) {
			QuickSearchFormData.CommunicationTable.CommunicationTableRowData communicationRow = table
					.addRow();
			communicationRow.setCommunicationKey((CommunicationKey) row[0]);
			communicationRow.setSubject(TypeCastUtility.castValue(
					row[1], String.class));
			communicationRow.setChannel((Uid) row[2]);
			communicationRow.setStartDate(TypeCastUtility.castValue(
					row[3], Date.class));
			communicationRow.setStatus((Uid) row[4]);
			communicationRow.setOrigin((Uid) row[5]);
			communicationRow.setContactPerson((PersonKey) row[6]);
			communicationRow.setBusiness((BusinessKey) row[7]);
			communicationRow.setHasDocuments(TypeCastUtility
					.castValue(row[8], Boolean.class));
		}
		return formData;
	}

	/**
	 * Fills the tasks table with the tasks whose company key is the selected company. The planned
	 * date is shown as the due date and the end date as the completion date.
	 */
	@Override
	public AbstractFormData loadCompanyTasksTable(AbstractFormData formData0)
			throws ProcessingException {
		QuickSearchFormData formData = (QuickSearchFormData) formData0;

		BsiDocument_aliased document = new BsiDocument_aliased("d");
		BsiTask_aliased task = new BsiTask_aliased("t");

		CoreBinds binds = new CoreBinds();

		QuickSearchFormData.TasksTable table = formData.getTasksTable();
		table.clearRows();
		// The responsible column holds a user key, not a person key, and it is cast to UserKey
		// when the rows are mapped.
		List<Object[]> rows = binds
				.applyQueryParameters(
						JPA.createSQL92Query(
								Object[].class,
								QL.select(
										task.key,
										task.priority,
										task.displayName,
										task.evtPlanned,
										task.evtEnd,
										task.responsibleUserKey,
										task.personKey,
										task.businessKey,
										QL.select(QL.max("1"))
												.from(document.TABLE)
												.where(QL.eq(document.itemKey_key0,
														task.key),
														QL.eq(document.itemKey_typeId,
																binds.setDomainKeyDescriptor(TaskKey.DESCRIPTOR))))
										.from(task.TABLE)
										.where(QL.eq(task.companyKey,
												binds.setCompanyKey(formData
														.getCompany()
														.getValue())))))
						.list();
		for (Object[] row : rows) {
			QuickSearchFormData.TasksTable.TasksTableRowData taskRow = table
					.addRow();
			taskRow.setTaskKey((TaskKey) row[0]);
			taskRow.setPriority(TypeCastUtility.castValue(row[1],
					Long.class));
			taskRow.setSubject(TypeCastUtility.castValue(row[2],
					String.class));
			taskRow.setDueDate(TypeCastUtility.castValue(row[3],
					Date.class));
			taskRow.setCompleted(TypeCastUtility.castValue(row[4],
					Date.class));
			taskRow.setResponsible((UserKey) row[5]);
			taskRow.setContactPerson((PersonKey) row[6]);
			taskRow.setBusiness((BusinessKey) row[7]);
			taskRow.setHasDocuments(TypeCastUtility.castValue(row[8],
					Boolean.class));
		}
		return formData;
	}

	/**
	 * Loads the cases of the persons linked to the selected company through a role with
	 * useForDisplayName set to 1, the same persons the contact-person table lists. The shared
	 * loadCasesTable then turns them into table rows.
	 */
	@Override
	public AbstractFormData loadCompanyCasesTable(AbstractFormData formData0)
			throws ProcessingException {
		QuickSearchFormData formData = (QuickSearchFormData) formData0;

		BsiCase_aliased pcase = new BsiCase_aliased("c");
		BsiCompanyPerson_aliased companyPerson = new BsiCompanyPerson_aliased(
				"cp");
		BsiUcCompanyPersonRole_aliased companyPersonRole = new BsiUcCompanyPersonRole_aliased(
				"cpr");

		CoreBinds binds = new CoreBinds();

		// Whole BsiCase entities are selected instead of column arrays, because loadCasesTable
		// also needs each case's current step.
		List<BsiCase> cases = binds
				.applyQueryParameters(
						JPA.createSQL92Query(
								BsiCase.class,
								QL.select(pcase.ALIAS)
										.from(pcase.TABLE)
										.where(QL.in(
												pcase.personKey,
												QL.select(
														companyPerson.personKey)
														.from(companyPerson.TABLE)
														.joinImplicit(
																companyPerson.joinUcRole,
																companyPersonRole.ALIAS)
														.where(QL.eq(
																companyPersonRole.useForDisplayName,
																1L),
																QL.eq(companyPerson.companyKey,
																		binds.setCompanyKey(formData
																				.getCompany()
																				.getValue())))))))
				.list();
		loadCasesTable(formData, cases);
		return formData;
	}

	/**
	 * Fills the business table with the businesses linked to the selected contact person in the
	 * business-person table. The columns and currency conversion are the same as in
	 * loadCompanyBusinessTable, so a business is listed only if its currency date has a rate for
	 * the session currency.
	 */
	@Override
	public AbstractFormData loadPersonBusinessTable(AbstractFormData formData0)
			throws ProcessingException {
		QuickSearchFormData formData = (QuickSearchFormData) formData0;

		BsiBusiness_aliased business = new BsiBusiness_aliased("p");
		BsiBusinessPerson_aliased businessPerson = new BsiBusinessPerson_aliased(
				"pp");

		BsiDocument_aliased document = new BsiDocument_aliased("d");
		BsiUcCurrency_aliased currency = new BsiUcCurrency_aliased("x");

		CoreBinds binds = new CoreBinds();

		QuickSearchFormData.BusinessTable table = formData.getBusinessTable();
		table.clearRows();
		// Same select list as the company variant, so the mapping below uses the same indexes.
		// Only the subquery differs; it filters the business-person table by the contact-person
		// key.
		List<Object[]> rows = binds
				.applyQueryParameters(
						JPA.createSQL92Query(
								Object[].class,
								QL.select(
										business.key,
										binds.printf("%s (%s)",
												business.displayName,
												business.businessNo),
										business.statusUid,
										QL.divideDec(business.netPrice,
												currency.exchangeRate),
										business.evtFollowup,
										business.launchProbabilityUid,
										business.winProbabilityUid,
										business.typeUid,
										QL.select(QL.max("1"))
												.from(document.TABLE)
												.where(QL.eq(
														document.itemKey_key0,
														business.key),
														QL.eq(document.itemKey_typeId,
																binds.setDomainKeyDescriptor(BusinessKey.DESCRIPTOR))))
										.from(business.TABLE)
										.join(currency.TABLE,
												QL.eq(currency.currencyUid,
														binds.setUid(AbstractCoreServerSession
																.get()
																.getCurrencyUid())),
												QL.eq(currency.currencyDate,
														business.currencyDate))
										.where(QL.in(
												business.key,
												QL.select(
														businessPerson.businessKey)
														.from(businessPerson.TABLE)
														.where(QL.eq(
																businessPerson.personKey,
																binds.setPersonKey(formData
																		.getContactPerson()
																		.getValue()))))))).list();
		for (Object[] row : rows) {
			QuickSearchFormData.BusinessTable.BusinessTableRowData businessRow = table
					.addRow();
			businessRow.setBusinessKey((BusinessKey) row[0]);
			businessRow.setBusiness(TypeCastUtility.castValue(row[1],
					String.class));
			businessRow.setStatus((Uid) row[2]);
			businessRow.setNetPrice(TypeCastUtility.castValue(
					row[3], BigDecimal.class));
			businessRow.setFollowUpDate(TypeCastUtility.castValue(
					row[4], Date.class));
			businessRow.setProbabilityRealisation((Uid) row[5]);
			businessRow.setProbabilityOwn((Uid) row[6]);
			businessRow.setBusinessType((Uid) row[7]);
			businessRow.setHasDocuments(TypeCastUtility.castValue(
					row[8], Boolean.class));
		}
		return formData;
	}

	/**
	 * Fills the interests table with the contact person's interests whose interest code is active
	 * in the current partition. Each interest's parent code becomes its interest group.
	 */
	@Override
	public AbstractFormData loadPersonInterestsTable(AbstractFormData formData0)
			throws ProcessingException {
		QuickSearchFormData formData = (QuickSearchFormData) formData0;

		BsiPersonInterest_aliased personInterest = new BsiPersonInterest_aliased(
				"pi");
		BsiUc_aliased uc = new BsiUc_aliased("u");

		CoreBinds binds = new CoreBinds();

		QuickSearchFormData.InterestsTable table = formData.getInterestsTable();
		table.clearRows();
		// The address service is fetched once, outside the loop, and then called once per row to
		// turn the stored address key into an address bean.
		IAddressBaseService addressBaseService = SERVICES
				.getService(IAddressBaseService.class);
		// The join on uc.key supplies the parent UID of each interest code. The ucActive test has
		// to return 1 for the current partition UID, so interests whose code is inactive there are
		// skipped.
		List<Object[]> rows = binds
				.applyQueryParameters(
						JPA.createSQL92Query(
								Object[].class,
								QL.select(
										uc.parentUid,
										uc.key,
										personInterest.quantity,
										personInterest.addressKey)
										.from(personInterest.TABLE)
										.join(uc.TABLE,
												QL.eq(personInterest.interestUid,
														uc.key))
										.where(QL.eq(
												personInterest.personKey,
												binds.setPersonKey(formData
														.getContactPerson()
														.getValue())),
												QL.eq(bsiutl_.ucActive(
														personInterest.interestUid,
														binds.setUid(PartitionUid
																.get())),
														1L))))
						.list();
		for (Object[] row : rows) {
			QuickSearchFormData.InterestsTable.InterestsTableRowData interestRow = table
					.addRow();
			interestRow.setInterestGroup((Uid) row[0]);
			interestRow.setInterest((Uid) row[1]);
			// The quantity is cast directly to Integer, not through TypeCastUtility.
			interestRow.setQuantity((Integer) row[2]);
			interestRow.setAddress(addressBaseService
					.loadAddressBean((AddressKey) row[3]));
		}
		return formData;
	}

	/**
	 * Fills the actions table with every marketing action in which the contact person is a
	 * recipient. It shows campaign, action, output type, recipient status, last change and whether
	 * reactions exist.
	 */
	@Override
	public AbstractFormData loadPersonActionsTable(AbstractFormData formData0)
			throws ProcessingException {
		QuickSearchFormData formData = (QuickSearchFormData) formData0;

		QuickSearchFormData.ActionsTable tbl = formData.getActionsTable();
		tbl.clearRows();

		BsiAction_aliased action = new BsiAction_aliased("a");
		BsiActionRecipient_aliased actionRecipient = new BsiActionRecipient_aliased(
				"ap");
		BsiCommunicationReaction_aliased communicationReaction = new BsiCommunicationReaction_aliased(
				"xr");
		CoreBinds binds = new CoreBinds();
		// The action domain is looked up once and used per row to build the output-type value from
		// three columns.
		IActionDomain actionDomain = DomainRegistry
				.getDomain(IActionDomain.class);

		// The reactions subquery returns a value only when a reaction exists for the recipient's
		// item key and that item's type is the communication key descriptor. Recipients whose item
		// is of another type always get NULL there.
		List<Object[]> rows = binds
				.applyQueryParameters(
						JPA.createSQL92Query(
								Object[].class,
								QL.select(
										actionRecipient.key,
										actionRecipient.itemKey,
										action.campaignKey,
										action.key,
										action.controlGroup,
										action.outputItemKeyDescriptor,
										action.messageChannelUid,
										actionRecipient.statusUid,
										actionRecipient.evtChange,
										QL.select(QL.max("1"))
												.from(communicationReaction.TABLE)
												.where(QL.eq(
														communicationReaction.communicationKey,
														actionRecipient.itemKey_key0),
														QL.eq(actionRecipient.itemKey_typeId,
																binds.setDomainKeyDescriptor(CommunicationKey.DESCRIPTOR))))
										.from(actionRecipient.TABLE)
										.joinImplicit(
												actionRecipient.joinAction,
												action.ALIAS)
										.where(QL.eq(actionRecipient.personKey,
												binds.setPersonKey(formData
														.getContactPerson()
														.getValue()))))).list();
		for (Object[] row : rows) {
			QuickSearchFormData.ActionsTable.ActionsTableRowData actionRow = tbl
					.addRow();
			actionRow.setActionRecipient((ActionRecipientKey) row[0]);
			actionRow.setItemKey((IDomainKey) row[1]);
			actionRow.setCampaign((CampaignKey) row[2]);
			actionRow.setAction((ActionKey) row[3]);
			// The output type is built from the control-group flag, the output item key descriptor
			// and the message channel. The flag is cast to the primitive boolean type.
			actionRow.setOutputType(actionDomain.createActionOutputType(
					TypeCastUtility.castValue(row[4], Boolean.TYPE),
					(IDomainKeyDescriptor) row[5], (Uid) row[6]));
			actionRow.setStatus((Uid) row[7]);
			// The last-change date is cast directly to Date, not through TypeCastUtility.
			actionRow.setLastChangedOn((Date) row[8]);
			// query could return NULL => invalid cast
			actionRow.setReactions((Boolean) TypeCastUtility.castValue(row[9],
					Boolean.class));
		}

		return formData;
	}

	/**
	 * Fills the pending-tickets table with open tickets in which the contact person is either the
	 * reporter or the responsible person.
	 */
	@Override
	public AbstractFormData loadPersonPendingTicketsTable(
			AbstractFormData formData0) throws ProcessingException {
		QuickSearchFormData formData = (QuickSearchFormData) formData0;

		BsiDocument_aliased document = new BsiDocument_aliased("d");
		BsiTicket_aliased ticket = new BsiTicket_aliased("b");

		CoreBinds binds = new CoreBinds();

		QuickSearchFormData.PendingTicketsTable table = formData
				.getPendingTicketsTable();
		table.clearRows();
		// The person key is bound twice, once for each side of the OR, and each setPersonKey call
		// registers its own bind. Apart from the WHERE clause, the select list matches the company
		// variant.
		List<Object[]> rows = binds
				.applyQueryParameters(
						JPA.createSQL92Query(
								Object[].class,
								QL.select(
										ticket.key,
										binds.printf("#%s", ticket.ticketNo),
										ticket.reference, ticket.displayName,
										ticket.businessKey,
										ticket.classificationUid,
										ticket.priority, ticket.phaseUid,
										ticket.responsiblePersonKey,
										QL.select(QL.max("1"))
												.from(document.TABLE)
												.where(QL.eq(
														document.itemKey_key0,
														ticket.key),
														QL.eq(document.itemKey_typeId,
																binds.setDomainKeyDescriptor(TicketKey.DESCRIPTOR))))
										.from(ticket.TABLE)
										.where(QL.isNull(ticket.evtEnd),
												QL.or(QL.eq(
														ticket.reportPersonKey,
														binds.setPersonKey(formData
																.getContactPerson()
																.getValue())),
														QL.eq(ticket.responsiblePersonKey,
																binds.setPersonKey(formData
																		.getContactPerson()
																		.getValue())))))).list();
		for (Object[] row : rows) {
			QuickSearchFormData.PendingTicketsTable.PendingTicketsTableRowData pendingTicketRow = table
					.addRow();
			pendingTicketRow.setTicketKey((TicketKey) row[0]);
			pendingTicketRow.setTicketNo(TypeCastUtility.castValue(
					row[1], String.class));
			pendingTicketRow.setReference(TypeCastUtility.castValue(
					row[2], String.class));
			pendingTicketRow.setCodeName(TypeCastUtility.castValue(
					row[3], String.class));
			pendingTicketRow.setBusiness((BusinessKey) row[4]);
			pendingTicketRow.setClassification((Uid) row[5]);
			pendingTicketRow.setPriority(TypeCastUtility.castValue(
					row[6], Long.class));
			pendingTicketRow.setPhase((Uid) row[7]);
			pendingTicketRow.setInChargeOf((PersonKey) row[8]);
			pendingTicketRow.setHasDocuments(TypeCastUtility
					.castValue(row[9], Boolean.class));
		}
		return formData;
	}

	/**
	 * Fills the communication table with the communications in which the contact person takes part
	 * with any role other than 336474.
	 */
	@Override
	public AbstractFormData loadPersonCommunicationTable(
			AbstractFormData formData0) throws ProcessingException {
		QuickSearchFormData formData = (QuickSearchFormData) formData0;

		BsiCommunication_aliased communication = new BsiCommunication_aliased(
				"m");
		BsiCommunicationPerson_aliased communicationPerson = new BsiCommunicationPerson_aliased(
				"x");

		BsiDocument_aliased document = new BsiDocument_aliased("d");

		CoreBinds binds = new CoreBinds();

		QuickSearchFormData.CommunicationTable table = formData
				.getCommunicationTable();
		table.clearRows();
		// The IN subquery over the communication-person table lists a communication once even if
		// the person has several qualifying role rows in it.
		List<Object[]> rows = binds
				.applyQueryParameters(
						JPA.createSQL92Query(
								Object[].class,
								QL.select(
										communication.key,
										communication.displayName,
										communication.channelUid,
										communication.evtStart,
										communication.statusUid,
										communication.originUid,
										communication.personKey,
										communication.businessKey,
										QL.select(QL.max("1"))
												.from(document.TABLE)
												.where(QL.eq(
														document.itemKey_key0,
														communication.key),
														QL.eq(document.itemKey_typeId,
																binds.setDomainKeyDescriptor(CommunicationKey.DESCRIPTOR))))
										.from(communication.TABLE)
										.where(QL.in(
												communication.key,
												QL.select(
														communicationPerson.communicationKey)
														.from(communicationPerson.TABLE)
														.where(QL.eq(
																communicationPerson.personKey,
																binds.setPersonKey(formData
																		.getContactPerson()
																		.getValue())),
																QL.ne(communicationPerson.roleUid,
																		336474L))))))
						.list();
		for (Object[] row : rows) {
			QuickSearchFormData.CommunicationTable.CommunicationTableRowData communicationRow = table
					.addRow();
			communicationRow.setCommunicationKey((CommunicationKey) row[0]);
			communicationRow.setSubject(TypeCastUtility.castValue(
					row[1], String.class));
			communicationRow.setChannel((Uid) row[2]);
			communicationRow.setStartDate(TypeCastUtility.castValue(
					row[3], Date.class));
			communicationRow.setStatus((Uid) row[4]);
			communicationRow.setOrigin((Uid) row[5]);
			communicationRow.setContactPerson((PersonKey) row[6]);
			communicationRow.setBusiness((BusinessKey) row[7]);
			communicationRow.setHasDocuments(TypeCastUtility
					.castValue(row[8], Boolean.class));
		}
		return formData;
	}

	/**
	 * Fills the tasks table with the tasks whose person key is the contact person.
	 */
	@Override
	public AbstractFormData loadPersonTasksTable(AbstractFormData formData0)
			throws ProcessingException {
		QuickSearchFormData formData = (QuickSearchFormData) formData0;

		BsiDocument_aliased document = new BsiDocument_aliased("d");
		BsiTask_aliased task = new BsiTask_aliased("t");

		CoreBinds binds = new CoreBinds();

		QuickSearchFormData.TasksTable table = formData.getTasksTable();
		table.clearRows();
		// Same columns and mapping as loadCompanyTasksTable; only the WHERE clause differs.
		List<Object[]> rows = binds
				.applyQueryParameters(
						JPA.createSQL92Query(
								Object[].class,
								QL.select(
										task.key,
										task.priority,
										task.displayName,
										task.evtPlanned,
										task.evtEnd,
										task.responsibleUserKey,
										task.personKey,
										task.businessKey,
										QL.select(QL.max("1"))
												.from(document.TABLE)
												.where(QL.eq(document.itemKey_key0,
														task.key),
														QL.eq(document.itemKey_typeId,
																binds.setDomainKeyDescriptor(TaskKey.DESCRIPTOR))))
										.from(task.TABLE)
										.where(QL.eq(task.personKey,
												binds.setPersonKey(formData
														.getContactPerson()
														.getValue()))))).list();
		for (Object[] row : rows) {
			QuickSearchFormData.TasksTable.TasksTableRowData taskRow = table
					.addRow();
			taskRow.setTaskKey((TaskKey) row[0]);
			taskRow.setPriority(TypeCastUtility.castValue(row[1],
					Long.class));
			taskRow.setSubject(TypeCastUtility.castValue(row[2],
					String.class));
			taskRow.setDueDate(TypeCastUtility.castValue(row[3],
					Date.class));
			taskRow.setCompleted(TypeCastUtility.castValue(row[4],
					Date.class));
			taskRow.setResponsible((UserKey) row[5]);
			taskRow.setContactPerson((PersonKey) row[6]);
			taskRow.setBusiness((BusinessKey) row[7]);
			taskRow.setHasDocuments(TypeCastUtility.castValue(row[8],
					Boolean.class));
		}
		return formData;
	}

	/**
	 * Loads the cases whose person key is the contact person and passes them to loadCasesTable.
	 */
	@Override
	public AbstractFormData loadPersonCasesTable(AbstractFormData formData0)
			throws ProcessingException {
		QuickSearchFormData formData = (QuickSearchFormData) formData0;

		CoreBinds binds = new CoreBinds();

		// Unlike the other queries, this one names the entity and the column as plain strings
		// instead of alias fields. Renaming the BsiCase entity or its personKey attribute will not
		// be caught here at compile time.
		List<BsiCase> cases = binds
				.applyQueryParameters(
						JPA.createSQL92Query(
								BsiCase.class,
								QL.select("*")
										.from("BsiCase")
										.where(QL.eq(
												"personKey",
												binds.setPersonKey(formData
														.getContactPerson()
														.getValue()))))).list();
		loadCasesTable(formData, cases);
		return formData;
	}

	/**
	 * Entry point for a company. It reads the company by the key in the form data and fills
	 * rating, advisor text and address. It then loads each table whose show flag is set. If no
	 * company is found it changes nothing, so the tables keep whatever rows they held before.
	 */
	@Override
	public AbstractFormData loadCompany(AbstractFormData formData0)
			throws ProcessingException {
		QuickSearchFormData formData = (QuickSearchFormData) formData0;

		// The company value is cast to Serializable to serve as the JPA identifier.
		BsiCompany company = JPA.get(BsiCompany.class,
				(Serializable) formData.getCompany().getValue());
		if (company != null) {
			formData.getRating().setValue(company.getRatingUid());
			// advisor
			formData.getCompanyAdvisor().setValue(
					formatAdvisor(company.getKey()));
			// address
			IAddressBaseService addressService = SERVICES
					.getService(IAddressBaseService.class);
			// The default address beans, keyed by address-channel UID, are what formatAddress
			// turns into the header address text.
			Map<Uid, AbstractAddressBean> addresses = addressService
					.loadDefaultAddressBeans(company.getKey());
			String formattedAddress = formatAddress(addresses);
			formData.getAddress().setValue(formattedAddress);

			// load all associated data
			if (formData.isShowBusiness()) {
				// The loaders fill the form data in place and return it, so reassigning formData
				// keeps the same object. The order matters only for the documents table.
				formData = (QuickSearchFormData) loadCompanyBusinessTable(formData);
			}
			if (formData.isShowContactPersons()) {
				formData = (QuickSearchFormData) loadCompanyContactPersonTable(formData);
			}
			if (formData.isShowTickets()) {
				formData = (QuickSearchFormData) loadCompanyPendingTicketsTable(formData);
			}
			if (formData.isShowPayments()) {
				formData = (QuickSearchFormData) loadCompanyPaymentsTable(formData);
			}
			if (formData.isShowCommunication()) {
				formData = (QuickSearchFormData) loadCompanyCommunicationTable(formData);
			}
			if (formData.isShowTasks()) {
				formData = (QuickSearchFormData) loadCompanyTasksTable(formData);
			}
			if (formData.isShowCases()) {
				formData = (QuickSearchFormData) loadCompanyCasesTable(formData);
			}
			if (formData.isShowDocuments()) {
				// The documents table must be loaded last, because it collects keys from the
				// hasDocuments flags of the tables filled above.
				formData = loadDocumentsTable(formData);
			}
		}
		return formData;
	}

	/**
	 * Entry point for a person. It reads the person and fills department, function, level,
	 * position and advisor text. It also fills the fields of the person's default company and the
	 * person's address, then loads each table whose show flag is set. If no person is found the
	 * form data is returned unchanged.
	 */
	@Override
	public AbstractFormData loadPerson(AbstractFormData formData0)
			throws ProcessingException {
		QuickSearchFormData formData = (QuickSearchFormData) formData0;

		BsiPerson person = JPA.get(BsiPerson.class,
				(Serializable) formData.getContactPerson().getValue());
		// The default company key is looked up before the person null check, so the service call
		// runs even when the person does not exist.
		CompanyKey companyKey = SERVICES
				.getService(IPersonBaseService.class).getDefaultCompanyKey(
						formData.getContactPerson().getValue());
		if (person != null) {
			formData.getDepartment().setValue(person.getOrganisation());
			formData.getFunction().setValue(person.getFunctionTypeUid());
			formData.getLevel().setValue(person.getFunctionLevelUid());
			formData.getPositionDescription().setValue(person.getPosition());
			formData.getPersonAdvisor().setValue(formatAdvisor(person.getKey()));

			// When a default company is found, its key is written into the company field.
			// loadDocumentsTable later reads that field, so the company's own documents are listed
			// alongside the person's.
			BsiCompany company = JPA.get(BsiCompany.class, companyKey);
			if (company != null) {
				formData.getCompany().setValue(company.getKey());
				formData.getRating().setValue(company.getRatingUid());
				// advisor
				formData.getCompanyAdvisor().setValue(
						formatAdvisor(company.getKey()));
			}

			// address
			IAddressBaseService addressService = SERVICES
					.getService(IAddressBaseService.class);
			// The address shown is the person's own default address, not the company's.
			Map<Uid, AbstractAddressBean> addresses = addressService
					.loadDefaultAddressBeans(person.getKey());
			String formattedAddress = formatAddress(addresses);
			formData.getAddress().setValue(formattedAddress);

			// load all associated data
			if (formData.isShowBusiness()) {
				formData = (QuickSearchFormData) loadPersonBusinessTable(formData);
			}
			if (formData.isShowInterests()) {
				formData = (QuickSearchFormData) loadPersonInterestsTable(formData);
			}
			if (formData.isShowActions()) {
				formData = (QuickSearchFormData) loadPersonActionsTable(formData);
			}
			if (formData.isShowTickets()) {
				formData = (QuickSearchFormData) loadPersonPendingTicketsTable(formData);
			}
			if (formData.isShowCommunication()) {
				formData = (QuickSearchFormData) loadPersonCommunicationTable(formData);
			}
			if (formData.isShowTasks()) {
				formData = (QuickSearchFormData) loadPersonTasksTable(formData);
			}
			if (formData.isShowCases()) {
				formData = (QuickSearchFormData) loadPersonCasesTable(formData);
			}
			// Runs last for the same reason as in loadCompany: it reads the flags set by the table
			// loaders above.
			if (formData.isShowDocuments()) {
				formData = loadDocumentsTable(formData);
			}
		}
		return formData;
	}

	/**
	 * Replaces the cases table with one row per given case. Each row holds the case's own fields
	 * plus a responsible name and a step name derived from the case's current step. With no
	 * current step both stay unset.
	 */
	protected void loadCasesTable(QuickSearchFormData formData,
			List<BsiCase> cases) throws ProcessingException {
		QuickSearchFormData.CasesTable table = formData.getCasesTable();
		table.clearRows();

		// The process domain is looked up once and used per row to resolve the step display name.
		IProcessDomain processDomain = DomainRegistry
				.getDomain(IProcessDomain.class);

		for (BsiCase crmCase : cases) {
			// fill table
			QuickSearchFormData.CasesTable.CasesTableRowData row = table
					.addRow();
			row.setCaseKey(crmCase.getKey());
			row.setPersonKey(crmCase.getPersonKey());
			row.setProcess(crmCase.getProcessUid());
			row.setActionKey(crmCase.getActionKey());
			row.setChannel(crmCase.getChannelUid());
			row.setStatus(crmCase.getStatusUid());
			row.setEscalationDate(crmCase.getEvtEscalation());

			// All of the responsible-name logic below reads this one step; a case without a
			// current step gets no responsible name and no step name.
			BsiCaseStep currentStep = crmCase.getBsiCurrentCaseStep();

			String responsibleName = null;
			if (currentStep != null) {
				// A step with no end date is still open, so its assigned responsible is shown. For
				// a finished step, the user who ended it is shown, if recorded.
				if (currentStep.getEvtEnd() == null) {
					// The responsible UID selects how the name is built. The team branch joins the
					// team's code text with the team role's code text in parentheses. The user
					// branches show the responsible user's display name, and the advisor branch
					// shows the advisor code's text. Any other UID leaves the name null for the
					// fallback below.
					switch (Uid.intValue(currentStep.getResponsibleUid())) {
					case 71402:
						// team
						responsibleName = StringUtility
								.join(" ",
										CoreUtility.getCodeText(currentStep
												.getResponsibleTeamUid()),
										StringUtility
												.box("(",
														CoreUtility
																.getCodeText(currentStep
																		.getResponsibleTeamRoleUid()),
														")"));
						break;
					case 71403:
					case 102189:
						// user
						responsibleName = DomainUtility
								.getDisplayName(currentStep
										.getResponsibleUserKey());
						break;
					case 71405:
						// advisor
						responsibleName = CoreUtility.getCodeText(currentStep
								.getResponsibleAdvisorUid());
						break;
					default:
						break;
					}
				} else if (currentStep.getEndUserKey() != null) {
					// For a finished step, the display name of the ending user becomes the
					// responsible name.
					String userName = DomainUtility
							.getDisplayName(currentStep.getEndUserKey());
					responsibleName = userName;
				}
				// Fallback when no name was built, for example an unlisted responsible UID or a
				// finished step without an ending user. The responsible UID's own code text is
				// shown instead.
				if (responsibleName == null) {
					responsibleName = CoreUtility.getCodeText(currentStep
							.getResponsibleUid());
				}
			}
			row.setResponsibleName(responsibleName);

			if (currentStep != null) {
				// The step display name is resolved from both the step UID and the step definition
				// key of the current step.
				String stepName = processDomain.getStepDisplayName(
						currentStep.getStepUid(),
						currentStep.getStepDefinitionKey());
				row.setStep(stepName);
			}

		}
	}

	/**
	 * Builds the list of item keys whose documents are shown and replaces the document table with
	 * the result of one document-service call. It reads the tables as they stand, so it must run
	 * after the table loaders whose flags it relies on.
	 */
	protected QuickSearchFormData loadDocumentsTable(
			QuickSearchFormData formData) throws ProcessingException {
		List<IDomainRootKey> keys = new ArrayList<IDomainRootKey>();
		// The company and contact-person keys are added whenever they are set, without checking
		// any flag. The casts assume both values are domain root keys.
		if (formData.getCompany().getValue() != null) {
			keys.add((IDomainRootKey) formData.getCompany().getValue());
		}
		if (formData.getContactPerson().getValue() != null) {
			keys.add((IDomainRootKey) formData.getContactPerson().getValue());
		}

		// Only rows whose hasDocuments is non-null and true are added. Null, which is what the
		// documents subquery yields without a match, and the payments total row are both skipped.
		// The interests, actions and cases tables carry no such flag and add no keys.
		for (QuickSearchFormData.BusinessTable.BusinessTableRowData row : formData
				.getBusinessTable().getRows()) {
			if (row.getHasDocuments() != null && row.getHasDocuments()) {
				keys.add(row.getBusinessKey());
			}
		}
		for (QuickSearchFormData.ContactPersonTable.ContactPersonTableRowData row : formData
				.getContactPersonTable().getRows()) {
			if (row.getHasDocuments() != null && row.getHasDocuments()) {
				keys.add(row.getPerson());
			}
		}
		for (QuickSearchFormData.PendingTicketsTable.PendingTicketsTableRowData row : formData
				.getPendingTicketsTable().getRows()) {
			if (row.getHasDocuments() != null && row.getHasDocuments()) {
				keys.add(row.getTicketKey());
			}
		}
		for (QuickSearchFormData.PaymentsTable.PaymentsTableRowData row : formData
				.getPaymentsTable().getRows()) {
			if (row.getHasDocuments() != null && row.getHasDocuments()) {
				keys.add(row.getPaymentKey());
			}
		}
		for (QuickSearchFormData.CommunicationTable.CommunicationTableRowData row : formData
				.getCommunicationTable().getRows()) {
			if (row.getHasDocuments() != null && row.getHasDocuments()) {
				keys.add(row.getCommunicationKey());
			}
		}
		for (QuickSearchFormData.TasksTable.TasksTableRowData row : formData
				.getTasksTable().getRows()) {
			if (row.getHasDocuments() != null && row.getHasDocuments()) {
				keys.add(row.getTaskKey());
			}
		}

		IDocumentBaseService docService = SERVICES
				.getService(IDocumentBaseService.class);
		// All keys go to the document service in a single call, as an array sized to the list.
		DocumentData[] documents = docService.getDocuments(keys
				.toArray(new IDomainRootKey[keys.size()]));
		// The document table is cleared only after the service call returns, so an exception there
		// leaves the previous rows in place.
		formData.getDocumentsBox().getDocumentTable().clearRows();
		for (DocumentData doc : documents) {
			AbstractDocumentTableBoxData.DocumentTable.DocumentTableRowData row = formData
					.getDocumentsBox().getDocumentTable().addRow();
			row.setDocumentData(doc);
		}

		return formData;
	}

	/**
	 * Joins the default postal address, phone, fax and email into multi-line text, in that fixed
	 * order. Phone and fax lines get a translated label in parentheses. The text is HTML-encoded
	 * at the end. Missing channels are skipped, and an empty map gives an empty string.
	 */
	protected String formatAddress(Map<Uid, AbstractAddressBean> addresses) {
		StringBuffer address = new StringBuffer();
		try {
			// The formatter is created once and reused for each channel present in the map.
			IAddressFormatter<AbstractAddressBean> addressFormatter = DomainRegistry
					.getDomain(IAddressDomain.class).createAddressFormatter();
			// Each present channel adds its formatted value and a newline. For example, a postal
			// address "A" and an email "B" give "A\nB\n" before the trailing newline is removed.
			AbstractAddressBean postalAddress = addresses
					.get(AddressChannelCodeType.AddressCode.UID);
			if (postalAddress != null) {
				address.append(addressFormatter.format(postalAddress)).append(
						"\n");
			}
			// A phone entry becomes one line such as "123 (Phone)", with the label taken from
			// TEXTS.
			AbstractAddressBean phone = addresses
					.get(AddressChannelCodeType.PhoneCode.UID);
			if (phone != null) {
				address.append(addressFormatter.format(phone));
				address.append(" (");
				address.append(TEXTS.get("Phone"));
				address.append(")\n");
			}
			AbstractAddressBean fax = addresses
					.get(AddressChannelCodeType.FaxCode.UID);
			if (fax != null) {
				address.append(addressFormatter.format(fax));
				address.append(" (");
				address.append(TEXTS.get("Fax"));
				address.append(")\n");
			}
			AbstractAddressBean email = addresses
					.get(AddressChannelCodeType.EmailCode.UID);
			if (email != null) {
				address.append(addressFormatter.format(email)).append("\n");
			}
		} catch (ProcessingException e) {
			// A formatting failure is logged and not rethrown. The address keeps whatever lines
			// were appended before the failure, so the header shows partial text instead of
			// failing the whole load.
			LOG.error(
					"Error while formatting address. Formatted address: "
							+ address.toString(), e);
		}
		// remove trailing newline
		String addressStr = address.toString();
		// Only the single newline after the last line is removed; "A\nB\n" becomes "A\nB".
		if (addressStr.endsWith("\n")) {
			addressStr = addressStr.substring(0, addressStr.length() - 1);
		}
		// The text is encoded after the newline trim, so the check above works on plain text.
		addressStr = HTMLUtility.encodeText(addressStr);
		return addressStr;
	}

	/**
	 * Formats the advisors of a legal entity. The result is a label text for
	 * QuickSearch form data.
	 * 
	 * @param key
	 *            The key of the legal entity.
	 * @return Advisor label text.
	 * @throws ProcessingException
	 */
	protected String formatAdvisor(ILegalEntityKey key)
			throws ProcessingException {
		// The language and partition binds are registered once and reused by both branches as
		// arguments to the inner select.
		CoreBinds binds = new CoreBinds();
		String languageBind = binds.setUid(AbstractCoreServerSession.get()
				.getLanguageUid());
		String partitionBind = binds.setUid(PartitionUid.get());
		// Stays null when the key is neither a company key nor a person key, which makes the
		// method return null instead of an empty string.
		List<Object[]> advisorList = null;

		IPersonServerDomain personDomain = DomainRegistry
				.getDomain(IPersonServerDomain.class);

		// The company and person branches build the same shape of query against different advisor
		// tables. Each result row holds the advisor person's key, the formatted last-first name
		// and the advisor-type text for that assignment.
		if (key instanceof CompanyKey) {
			CompanyKey companyKey = (CompanyKey) key;

			BsiPerson_aliased advisorPerson = new BsiPerson_aliased("cap");
			BsiCompanyAdvisor_aliased companyAdvisor = new BsiCompanyAdvisor_aliased(
					"ca");
			BsiUc_aliased uc = new BsiUc_aliased("uc");

			// This native text is not run directly. It is passed as a string to the inner select,
			// with $languageUid, $joinNr and $join2Nr as placeholders for the language and the
			// company and advisor keys of the outer row. The type texts are ordered by the code's
			// sort code.
			String nativeSql = JPA.createSQL92Text(
					QL.select(bsiutl_.ucText(companyAdvisor.advisorUid,
							"$languageUid"))
							.from(companyAdvisor.TABLE)
							.join(uc.TABLE,
									QL.eq(uc.key, companyAdvisor.advisorUid))
							.where(QL.eq(companyAdvisor.companyKey, "$joinNr"),
									QL.eq(companyAdvisor.advisorUserKey,
											"$join2Nr")).orderBy(uc.sortcode),
					false);

			// The outer query lists one row per company-advisor assignment whose advisor person is
			// active. The inner select receives the company key, advisor user key, language and
			// partition binds for that row, plus two null arguments.
			advisorList = binds
					.applyQueryParameters(
							JPA.createSQL92Query(
									Object[].class,
									QL.select(
											advisorPerson.key,
											personDomain.formatPersonLastFirstNameColumn(
													binds, advisorPerson),
											bsiutl_.innerSelect(binds
													.setString(nativeSql),
													companyAdvisor.companyKey,
													companyAdvisor.advisorUserKey,
													languageBind, partitionBind,
													QL.NULL_STRING, QL.NULL_LONG))
											.from(companyAdvisor.TABLE)
											.joinImplicit(
													companyAdvisor.joinAdvisorPerson,
													advisorPerson.ALIAS)
											.where(QL.eq(
													companyAdvisor.companyKey,
													binds.setCompanyKey(companyKey)),
													QL.eq(advisorPerson.active,
															QL.TRUE)))).list();

		} else if (key instanceof PersonKey) {
			// Same structure as the company branch, but built on the person-advisor table and
			// filtered by the person key.
			PersonKey personKey = (PersonKey) key;

			BsiPerson_aliased advisorPerson = new BsiPerson_aliased("pap");
			BsiPersonAdvisor_aliased personAdvisor = new BsiPersonAdvisor_aliased(
					"pa");
			BsiUc_aliased uc = new BsiUc_aliased("uc");

			// Native text for the person branch; it uses the same placeholders as the company
			// branch, resolved against person-advisor columns.
			String nativeSql = JPA.createSQL92Text(
					QL.select(bsiutl_.ucText(personAdvisor.advisorUid,
							"$languageUid"))
							.from(personAdvisor.TABLE)
							.join(uc.TABLE,
									QL.eq(uc.key, personAdvisor.advisorUid))
							.where(QL.eq(personAdvisor.personKey, "$joinNr"),
									QL.eq(personAdvisor.advisorUserKey,
											"$join2Nr")).orderBy(uc.sortcode),
					false);

			// One row per person-advisor assignment whose advisor person is active, with the same
			// three columns as the company branch.
			advisorList = binds
					.applyQueryParameters(
							JPA.createSQL92Query(
									Object[].class,
									QL.select(
											advisorPerson.key,
											personDomain.formatPersonLastFirstNameColumn(
													binds, advisorPerson),
											bsiutl_.innerSelect(binds
													.setString(nativeSql),
													personAdvisor.personKey,
													personAdvisor.advisorUserKey,
													languageBind, partitionBind,
													QL.NULL_STRING, QL.NULL_LONG))
											.from(personAdvisor.TABLE)
											.joinImplicit(
													personAdvisor.joinAdvisorPerson,
													advisorPerson.ALIAS)
											.where(QL.eq(
													personAdvisor.personKey,
													binds.setPersonKey(personKey)),
													QL.eq(advisorPerson.active,
															QL.TRUE)))).list();
		}

		// Returned only for a key type neither branch handles. A key with no active advisors gives
		// an empty string instead.
		if (advisorList == null) {
			return null;
		}

		StringBuilder buf = new StringBuilder();
		// Each advisor becomes a link built from its person key and name, followed by ": " and the
		// encoded type text. For example, two advisors give "link1: types1", an encoded newline,
		// then "link2: types2".
		for (Object[] advisorRow : advisorList) {
			PersonKey advisorUserKey = TypeCastUtility.castValue(
					advisorRow[0], PersonKey.class);
			String advisorPersonName = TypeCastUtility.castValue(
					advisorRow[1], String.class);
			String advisorTypes = TypeCastUtility.castValue(
					advisorRow[2], String.class);
			// The separator goes only between entries, so the text has no leading or trailing
			// newline.
			if (buf.length() > 0) {
				buf.append(HTMLUtility.encodeText("\n"));
			}
			// The link is built by DomainUtility from the person key and name; only the type text
			// and the separator are encoded here.
			buf.append(DomainUtility.createHtmlLink(advisorUserKey,
					advisorPersonName, false));
			buf.append(": ").append(HTMLUtility.encodeText(advisorTypes));
		}
		String advisorStr = buf.toString();

		return advisorStr;
	}
}
