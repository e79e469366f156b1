/*
 * Builds the query-builder pieces used to search businesses. A root business entity part and
 * joined entity parts reach a business from companies, persons, employees, tasks, communications,
 * tickets, payments, project activities, cases and other businesses, and column parts turn
 * search-form fields and composer attributes into SQL columns and WHERE conditions. Every entity
 * part here extends AbstractBusinessEntityPart, which holds a business alias and a currency alias
 * and joins the currency row of the session's currency, so price columns can be divided by its
 * exchange rate. Column parts reach those aliases through getParent(), and many field parts return
 * null from createConstraints when their field holds no value, so they add no condition. Subquery
 * filters link back to the parent's business key through EXISTS or IN.
 */
package com.drasavo.crm.server.core.business;

import static org.eclipse.scout.ql.AggregationType.NOT_AGGREGATED;
import static org.eclipse.scout.ql.QL.*;

import com.drasavo.crm.server.core.AbstractCoreServerSession;
import com.drasavo.crm.server.core.business.payment.PaymentBuilderParts.IPaymentEntityPart;
import com.drasavo.crm.server.core.business.product.BsiBusinessProduct_aliased;
import com.drasavo.crm.server.core.business.role.BsiBusinessCompany_aliased;
import com.drasavo.crm.server.core.business.role.BsiBusinessPerson_aliased;
import com.drasavo.crm.server.core.common.IUtilityServerDomain;
import com.drasavo.crm.server.core.common.qb.AbstractColumnPartByAttribute;
import com.drasavo.crm.server.core.common.qb.AbstractColumnPartByField;
import com.drasavo.crm.server.core.common.qb.AbstractColumnPartByForm;
import com.drasavo.crm.server.core.common.qb.AbstractEntityPart;
import com.drasavo.crm.server.core.common.qb.IBuilderPart;
import com.drasavo.crm.server.core.common.qb.IEntityPart;
import com.drasavo.crm.server.core.common.qb.IJoinedEntityPart;
import com.drasavo.crm.server.core.common.qb.IQueryBuilder;
import com.drasavo.crm.server.core.common.qb.PostFetchColumn;
import com.drasavo.crm.server.core.common.qb.QueryBuilderUtility;
import com.drasavo.crm.server.core.common.qb.impl.AbstractCategoryAttributePart;
import com.drasavo.crm.server.core.common.qb.impl.AbstractFullTextAttributePart;
import com.drasavo.crm.server.core.common.qb.impl.AbstractLastModifiedByAttributePart;
import com.drasavo.crm.server.core.common.qb.impl.AbstractLastModifiedOnAttributePart;
import com.drasavo.crm.server.core.common.qb.impl.AbstractRegisteredByAttributePart;
import com.drasavo.crm.server.core.common.qb.impl.AbstractRegisteredOnAttributePart;
import com.drasavo.crm.server.core.communication.BsiCommunication_aliased;
import com.drasavo.crm.server.core.communication.CommunicationBuilderParts.ICommunicationEntityPart;
import com.drasavo.crm.server.core.company.CompanyBuilderParts.BusinessCompanyRoleAttributePart;
import com.drasavo.crm.server.core.company.CompanyBuilderParts.ICompanyEntityPart;
import com.drasavo.crm.server.core.configuration.code.BsiUcCurrency_aliased;
import com.drasavo.crm.server.core.document.BsiDocument_aliased;
import com.drasavo.crm.server.core.employee.EmployeeBuilderParts.IEmployeeEntityPart;
import com.drasavo.crm.server.core.employee.activity.ProjectActivityBuilderParts.IProjectActivityEntityPart;
import com.drasavo.crm.server.core.employee.portfolio.BsiPortfolioBusiness_aliased;
import com.drasavo.crm.server.core.persistence.CoreBinds;
import com.drasavo.crm.server.core.person.PersonBuilderParts.IPersonEntityPart;
import com.drasavo.crm.server.core.process.pcase.BsiCaseItemDistinctView_aliased;
import com.drasavo.crm.server.core.process.pcase.BsiCaseStepItem_aliased;
import com.drasavo.crm.server.core.process.pcase.CaseBuilderParts.ICaseEntityPart;
import com.drasavo.crm.server.core.process.pcase.CaseToAnyEntityPartHelper;
import com.drasavo.crm.server.core.process.pcase.CaseToAnyLastItemPartHelper;
import com.drasavo.crm.server.core.process.pcase.ICaseToAnyEntityPart;
import com.drasavo.crm.server.core.process.pcase.ICaseToAnyLastEntityPart;
import com.drasavo.crm.server.core.task.BsiTask_aliased;
import com.drasavo.crm.server.core.task.TaskBuilderParts.ITaskEntityPart;
import com.drasavo.crm.server.core.ticket.BsiTicket_aliased;
import com.drasavo.crm.server.core.ticket.TicketBuilderParts.ITicketEntityPart;
import com.drasavo.crm.server.core.tokensearch.IDuplicateDetectorBaseService;
import com.drasavo.crm.shared.core.business.BusinessDataModelItems.ActivityBusinessEntity;
import com.drasavo.crm.shared.core.business.BusinessDataModelItems.BusinessBusinessNoAttribute;
import com.drasavo.crm.shared.core.business.BusinessDataModelItems.BusinessCategoryAttribute;
import com.drasavo.crm.shared.core.business.BusinessDataModelItems.BusinessCurrencyAttribute;
import com.drasavo.crm.shared.core.business.BusinessDataModelItems.BusinessEndDateAttribute;
import com.drasavo.crm.shared.core.business.BusinessDataModelItems.BusinessEntity;
import com.drasavo.crm.shared.core.business.BusinessDataModelItems.BusinessFollowUpDateAttribute;
import com.drasavo.crm.shared.core.business.BusinessDataModelItems.BusinessGrossPriceAttribute;
import com.drasavo.crm.shared.core.business.BusinessDataModelItems.BusinessKeyAttribute;
import com.drasavo.crm.shared.core.business.BusinessDataModelItems.BusinessLastModifiedByAttribute;
import com.drasavo.crm.shared.core.business.BusinessDataModelItems.BusinessLastModifiedOnAttribute;
import com.drasavo.crm.shared.core.business.BusinessDataModelItems.BusinessLinkedBusinessEntity;
import com.drasavo.crm.shared.core.business.BusinessDataModelItems.BusinessLinkedBusinessesEntity;
import com.drasavo.crm.shared.core.business.BusinessDataModelItems.BusinessNetPriceAttribute;
import com.drasavo.crm.shared.core.business.BusinessDataModelItems.BusinessNotesAttribute;
import com.drasavo.crm.shared.core.business.BusinessDataModelItems.BusinessOwnerAttribute;
import com.drasavo.crm.shared.core.business.BusinessDataModelItems.BusinessPortfolioAttribute;
import com.drasavo.crm.shared.core.business.BusinessDataModelItems.BusinessPricePaymentFrequencyAttribute;
import com.drasavo.crm.shared.core.business.BusinessDataModelItems.BusinessProbabilityOwnAttribute;
import com.drasavo.crm.shared.core.business.BusinessDataModelItems.BusinessProbabilityRealisationAttribute;
import com.drasavo.crm.shared.core.business.BusinessDataModelItems.BusinessReasonLostAttribute;
import com.drasavo.crm.shared.core.business.BusinessDataModelItems.BusinessRegisteredByAttribute;
import com.drasavo.crm.shared.core.business.BusinessDataModelItems.BusinessRegisteredOnAttribute;
import com.drasavo.crm.shared.core.business.BusinessDataModelItems.BusinessSalesManagerAttribute;
import com.drasavo.crm.shared.core.business.BusinessDataModelItems.BusinessShortNameAttribute;
import com.drasavo.crm.shared.core.business.BusinessDataModelItems.BusinessStartDateAttribute;
import com.drasavo.crm.shared.core.business.BusinessDataModelItems.BusinessStatusAttribute;
import com.drasavo.crm.shared.core.business.BusinessDataModelItems.BusinessTicketClassificationSchemaAttribute;
import com.drasavo.crm.shared.core.business.BusinessDataModelItems.BusinessTicketPhaseSchemaAttribute;
import com.drasavo.crm.shared.core.business.BusinessDataModelItems.BusinessTypeAttribute;
import com.drasavo.crm.shared.core.business.BusinessDataModelItems.BusinessVatPercentAttribute;
import com.drasavo.crm.shared.core.business.BusinessDataModelItems.CaseLinkedBusinessEntity;
import com.drasavo.crm.shared.core.business.BusinessDataModelItems.CaseLinkedBusinessesEntity;
import com.drasavo.crm.shared.core.business.BusinessDataModelItems.CommunicationBusinessEntity;
import com.drasavo.crm.shared.core.business.BusinessDataModelItems.CompanyBusinessCountAttribute;
import com.drasavo.crm.shared.core.business.BusinessDataModelItems.CompanyBusinessEntity;
import com.drasavo.crm.shared.core.business.BusinessDataModelItems.CompanyBusinessRoleAttribute;
import com.drasavo.crm.shared.core.business.BusinessDataModelItems.EmployeeBusinessEntity;
import com.drasavo.crm.shared.core.business.BusinessDataModelItems.PaymentBusinessEntity;
import com.drasavo.crm.shared.core.business.BusinessDataModelItems.PersonBusinessCountAttribute;
import com.drasavo.crm.shared.core.business.BusinessDataModelItems.PersonBusinessEntity;
import com.drasavo.crm.shared.core.business.BusinessDataModelItems.PersonBusinessRoleAttribute;
import com.drasavo.crm.shared.core.business.BusinessDataModelItems.ProjectManagerAttribute;
import com.drasavo.crm.shared.core.business.BusinessDataModelItems.TaskBusinessEntity;
import com.drasavo.crm.shared.core.business.BusinessDataModelItems.TicketBusinessEntity;
import com.drasavo.crm.shared.core.business.BusinessKey;
import com.drasavo.crm.shared.core.business.BusinessKeyDescriptor;
import com.drasavo.crm.shared.core.business.BusinessSearchFormData;
import com.drasavo.crm.shared.core.business.BusinessSearchFormData.BusinessName;
import com.drasavo.crm.shared.core.business.BusinessSearchFormData.BusinessType;
import com.drasavo.crm.shared.core.business.BusinessSearchFormData.CustomerName;
import com.drasavo.crm.shared.core.business.BusinessSearchFormData.EndDateFrom;
import com.drasavo.crm.shared.core.business.BusinessSearchFormData.EndDateTo;
import com.drasavo.crm.shared.core.business.BusinessSearchFormData.FollowupDateFrom;
import com.drasavo.crm.shared.core.business.BusinessSearchFormData.FollowupDateTo;
import com.drasavo.crm.shared.core.business.BusinessSearchFormData.Keywords;
import com.drasavo.crm.shared.core.business.BusinessSearchFormData.LastCommunicationFrom;
import com.drasavo.crm.shared.core.business.BusinessSearchFormData.LastCommunicationTo;
import com.drasavo.crm.shared.core.business.BusinessSearchFormData.LastTaskFrom;
import com.drasavo.crm.shared.core.business.BusinessSearchFormData.LastTaskTo;
import com.drasavo.crm.shared.core.business.BusinessSearchFormData.NetPriceFrom;
import com.drasavo.crm.shared.core.business.BusinessSearchFormData.NetPriceTo;
import com.drasavo.crm.shared.core.business.BusinessSearchFormData.OpenEntity;
import com.drasavo.crm.shared.core.business.BusinessSearchFormData.Own;
import com.drasavo.crm.shared.core.business.BusinessSearchFormData.Product;
import com.drasavo.crm.shared.core.business.BusinessSearchFormData.ProjectManager;
import com.drasavo.crm.shared.core.business.BusinessSearchFormData.SalesManager;
import com.drasavo.crm.shared.core.business.BusinessSearchFormData.StartDateFrom;
import com.drasavo.crm.shared.core.business.BusinessSearchFormData.StartDateTo;
import com.drasavo.crm.shared.core.business.BusinessSearchFormData.Status;
import com.drasavo.crm.shared.core.business.code.BusinessStatusReportColorCodeType;
import com.drasavo.crm.shared.core.business.product.BusinessProductCodeType;
import com.drasavo.crm.shared.core.communication.CommunicationKeyDescriptor;
import com.drasavo.crm.shared.core.configuration.code.IPartitionedCodeTypeService;
import com.drasavo.crm.shared.core.configuration.code.Uid;
import com.drasavo.crm.shared.core.domain.DomainRegistry;
import com.drasavo.crm.shared.core.domain.IDomainKeyDescriptor;
import com.drasavo.crm.shared.core.task.TaskKeyDescriptor;
import com.drasavo.crm.shared.core.ticket.TicketKeyDescriptor;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import org.eclipse.scout.commons.BooleanUtility;
import org.eclipse.scout.commons.StringUtility;
import org.eclipse.scout.ql.IContribution;
import org.eclipse.scout.ql.JoinType;
import org.eclipse.scout.ql.QL;
import org.eclipse.scout.ql.QL.ICondition;
import org.eclipse.scout.ql.QL.ISelectStatement;
import org.eclipse.scout.ql.QL.ISelectStatementAfterWhere;
import org.eclipse.scout.rt.shared.data.form.fields.composer.ComposerAttributeNodeData;
import org.eclipse.scout.rt.shared.data.model.DataModelConstants;
import org.eclipse.scout.service.SERVICES;

/**
 * Never instantiated; it only groups the nested interfaces and part classes, and implementing
 * DataModelConstants gives them unqualified access to its constants.
 */
public final class BusinessBuilderParts implements DataModelConstants {

	private BusinessBuilderParts() {
	}

	// interfaces
	public static interface IActivityToBusinessEntityPart extends IJoinedEntityPart<IProjectActivityEntityPart>, IBusinessEntityPart {
	}

	/**
	 * Contract for every business-side entity part. Column parts are typed against it and read the
	 * business and currency aliases from it, so any entity part that implements it can host the
	 * business column parts in this class.
	 */
	public static interface IBusinessEntityPart extends IEntityPart {
		BsiBusiness_aliased getBusiness();

		BsiUcCurrency_aliased getCurrency();
	}

	public static interface IBusinessToLinkedBusinessEntityPart extends IJoinedEntityPart<IBusinessEntityPart>, IBusinessEntityPart {
	}

	public static interface IBusinessToLinkedBusinessesEntityPart extends IJoinedEntityPart<IBusinessEntityPart>, IBusinessEntityPart {
	}

	public static interface ICommunicationToBusinessEntityPart extends IJoinedEntityPart<ICommunicationEntityPart>, IBusinessEntityPart {
	}

	public static interface ICompanyToBusinessEntityPart extends IJoinedEntityPart<ICompanyEntityPart>, IBusinessEntityPart {
		/**
		 * Exposes the company–business link alias, so the count and role column parts can read
		 * from the link row instead of the business row.
		 */
		BsiBusinessCompany_aliased getCompanyToBusiness();
	}

	public static interface IEmployeeToBusinessEntityPart extends IJoinedEntityPart<IEmployeeEntityPart>, IBusinessEntityPart {
	}

	public static interface IPaymentToBusinessEntityPart extends IJoinedEntityPart<IPaymentEntityPart>, IBusinessEntityPart {
	}

	public static interface IPersonToBusinessEntityPart extends IJoinedEntityPart<IPersonEntityPart>, IBusinessEntityPart {
		/**
		 * Exposes the person–business link alias, read by the person count and role column parts
		 * in the same way as the company variant.
		 */
		BsiBusinessPerson_aliased getPersonToBusiness();
	}

	public static interface ITaskToBusinessEntityPart extends IJoinedEntityPart<ITaskEntityPart>, IBusinessEntityPart {
	}

	public static interface ITicketToBusinessEntityPart extends IJoinedEntityPart<ITicketEntityPart>, IBusinessEntityPart {
	}

	// abstract classes
	public static abstract class AbstractBusinessEntityPart<PARENT extends IEntityPart> extends AbstractEntityPart<PARENT> implements IBusinessEntityPart {
		/**
		 * Each instance asks the builder for its own alias with prefix b, so two business parts in
		 * one query, such as a business and its linked business, refer to separate table
		 * instances. Field initializers run after the super constructor returns, which is why
		 * getBuilder() can already be used here.
		 */
		private final BsiBusiness_aliased m_business = new BsiBusiness_aliased(getBuilder().newAlias("b"));
		/**
		 * Currency row joined in additionalJoins; the net and gross price columns divide netPrice
		 * by its exchangeRate.
		 */
		private final BsiUcCurrency_aliased m_currency = new BsiUcCurrency_aliased(getBuilder().newAlias("fx"));

		protected AbstractBusinessEntityPart(IQueryBuilder builder, PARENT parent) {
			super(builder, parent);
		}

		@Override
		protected void additionalJoins(IContribution contrib, JoinType joinType) {
			// Joins the currency row whose date equals the business's currencyDate and whose uid
			// is the current session's currency uid, passed as a bind parameter. It reuses the
			// caller's join type, so an outer-joined business keeps its currency join outer as
			// well. Subclasses that join the business table themselves must call this only after
			// their own join, because the condition refers to getBusiness().currencyDate.
			contrib.join(joinType, getCurrency().TABLE, eq(getCurrency().currencyDate, getBusiness().currencyDate), eq(getCurrency().currencyUid, getBuilder().getBinds().setUid(AbstractCoreServerSession.get().getCurrencyUid())));
			super.additionalJoins(contrib, joinType);
		}

		@Override
		public BsiBusiness_aliased getBusiness() {
			return m_business;
		}

		@Override
		public BsiUcCurrency_aliased getCurrency() {
			return m_currency;
		}

		@Override
		public String getPrimaryAttribute() {
			// The key column of this part's business alias. Joined child parts, the notes
			// post-fetch and the last-communication and last-task subqueries correlate with the
			// business through it.
			return m_business.key;
		}
	}

	// entity parts
	public static class BusinessEntityPart extends AbstractBusinessEntityPart<IEntityPart> implements IBusinessEntityPart {

		/**
		 * Root part: the parent is null and the business table is the FROM table itself.
		 */
		public BusinessEntityPart(IQueryBuilder builder, BusinessEntity entity) {
			super(builder, null);
		}

		@Override
		protected CharSequence tableClause() {
			return getBusiness().TABLE;
		}

		@Override
		protected void appendPartDefaults(IContribution defaults) {
			super.appendPartDefaults(defaults);
			// Leaves out the row with key 0 from root business searches. The joined parts below
			// mostly repeat the same ne(key, "0") test in their join conditions.
			defaults.where(ne(getBusiness().key, "0"));
		}
	}

	// column parts by attribute
	public static class BusinessBusinessNoAttributePart extends AbstractColumnPartByAttribute<IBusinessEntityPart, BusinessBusinessNoAttribute> {

		public BusinessBusinessNoAttributePart(IBusinessEntityPart parent, BusinessBusinessNoAttribute attribute, ComposerAttributeNodeData data) {
			super(parent, attribute, data);
		}

		@Override
		protected CharSequence columnClause() {
			return getParent().getBusiness().businessNo;
		}
	}

	public static class BusinessCurrencyAttributePart extends AbstractColumnPartByAttribute<IBusinessEntityPart, BusinessCurrencyAttribute> {

		public BusinessCurrencyAttributePart(IBusinessEntityPart parent, BusinessCurrencyAttribute attribute, ComposerAttributeNodeData data) {
			super(parent, attribute, data);
		}

		@Override
		protected CharSequence columnClause() {
			// Returns the business's own currency uid, not the session currency that the price
			// columns are converted to.
			return getParent().getBusiness().currencyUid;
		}
	}

	public static class BusinessEndDateAttributePart extends AbstractColumnPartByAttribute<IBusinessEntityPart, BusinessEndDateAttribute> {

		public BusinessEndDateAttributePart(IBusinessEntityPart part, BusinessEndDateAttribute attribute, ComposerAttributeNodeData data) {
			super(part, attribute, data);
		}

		@Override
		protected CharSequence columnClause() {
			return getParent().getBusiness().evtEnd;
		}
	}

	public static class BusinessFollowUpDateAttributePart extends AbstractColumnPartByAttribute<IBusinessEntityPart, BusinessFollowUpDateAttribute> {

		public BusinessFollowUpDateAttributePart(IBusinessEntityPart parent, BusinessFollowUpDateAttribute attribute, ComposerAttributeNodeData data) {
			super(parent, attribute, data);
		}

		@Override
		protected CharSequence columnClause() {
			return getParent().getBusiness().evtFollowup;
		}
	}

	public static class BusinessGrossPriceAttributePart extends AbstractColumnPartByAttribute<IBusinessEntityPart, BusinessGrossPriceAttribute> {

		public BusinessGrossPriceAttributePart(IBusinessEntityPart parent, BusinessGrossPriceAttribute attribute, ComposerAttributeNodeData data) {
			super(parent, attribute, data);
		}

		@Override
		protected CharSequence columnClause() {
			StringBuilder b = new StringBuilder();
			// Converts the net price into the session currency and adds tax. For example, a
			// netPrice of 1000, an exchangeRate of 2 and a tax of 0.08 give 1000/2*(1+0.08) = 540.
			// Since / and * are evaluated left to right, the division happens before the
			// multiplication.
			b.append(getParent().getBusiness().netPrice).append("/").append(getParent().getCurrency().exchangeRate).append("*(1+").append(getParent().getBusiness().tax).append(")");
			return b.toString();
		}
	}

	public static class BusinessNetPriceAttributePart extends AbstractColumnPartByAttribute<IBusinessEntityPart, BusinessNetPriceAttribute> {

		public BusinessNetPriceAttributePart(IBusinessEntityPart parent, BusinessNetPriceAttribute attribute, ComposerAttributeNodeData data) {
			super(parent, attribute, data);
		}

		@Override
		protected CharSequence columnClause() {
			StringBuilder b = new StringBuilder();
			// Net price in the session currency. For example, a netPrice of 1000 with an
			// exchangeRate of 2 gives 500. NetPriceFromFieldPart and NetPriceToFieldPart build the
			// same expression, so range filters compare the converted value and not the stored
			// one.
			b.append(getParent().getBusiness().netPrice).append("/").append(getParent().getCurrency().exchangeRate);
			return b.toString();
		}
	}

	public static class BusinessPricePaymentFrequencyAttributePart extends AbstractColumnPartByAttribute<IBusinessEntityPart, BusinessPricePaymentFrequencyAttribute> {

		public BusinessPricePaymentFrequencyAttributePart(IBusinessEntityPart parent, BusinessPricePaymentFrequencyAttribute attribute, ComposerAttributeNodeData data) {
			super(parent, attribute, data);
		}

		@Override
		protected CharSequence columnClause() {
			return getParent().getBusiness().priceUid;
		}
	}

	public static class BusinessKeyAttributePart extends AbstractColumnPartByAttribute<IBusinessEntityPart, BusinessKeyAttribute> {

		public BusinessKeyAttributePart(IBusinessEntityPart parent, BusinessKeyAttribute attribute, ComposerAttributeNodeData data) {
			super(parent, attribute, data);
		}

		@Override
		protected CharSequence columnClause() {
			return getParent().getBusiness().key;
		}
	}

	public static class BusinessOwnerAttributePart extends AbstractColumnPartByAttribute<IBusinessEntityPart, BusinessOwnerAttribute> {

		public BusinessOwnerAttributePart(IBusinessEntityPart parent, BusinessOwnerAttribute attribute, ComposerAttributeNodeData data) {
			super(parent, attribute, data);
		}

		@Override
		protected CharSequence columnClause() {
			// Owner is read from the partition uid column, so owner filters compare partition
			// uids.
			return getParent().getBusiness().partitionUid;
		}
	}

	public static class BusinessProbabilityOwnAttributePart extends AbstractColumnPartByAttribute<IBusinessEntityPart, BusinessProbabilityOwnAttribute> {

		public BusinessProbabilityOwnAttributePart(IBusinessEntityPart parent, BusinessProbabilityOwnAttribute attribute, ComposerAttributeNodeData data) {
			super(parent, attribute, data);
		}

		@Override
		protected CharSequence columnClause() {
			return getParent().getBusiness().winProbabilityUid;
		}
	}

	public static class BusinessProbabilityRealisationAttributePart extends AbstractColumnPartByAttribute<IBusinessEntityPart, BusinessProbabilityRealisationAttribute> {

		public BusinessProbabilityRealisationAttributePart(IBusinessEntityPart parent, BusinessProbabilityRealisationAttribute attribute, ComposerAttributeNodeData data) {
			super(parent, attribute, data);
		}

		@Override
		protected CharSequence columnClause() {
			return getParent().getBusiness().launchProbabilityUid;
		}
	}

	public static class BusinessReasonLostAttributePart extends AbstractColumnPartByAttribute<IBusinessEntityPart, BusinessReasonLostAttribute> {

		public BusinessReasonLostAttributePart(IBusinessEntityPart parent, BusinessReasonLostAttribute attribute, ComposerAttributeNodeData data) {
			super(parent, attribute, data);
		}

		@Override
		protected CharSequence columnClause() {
			// Returns the lostUid column, which is read both as a column and as a filter value.
			return getParent().getBusiness().lostUid;
		}
	}

	public static class BusinessShortNameAttributePart extends AbstractColumnPartByAttribute<IBusinessEntityPart, BusinessShortNameAttribute> {

		public BusinessShortNameAttributePart(IBusinessEntityPart parent, BusinessShortNameAttribute attribute, ComposerAttributeNodeData data) {
			super(parent, attribute, data);
		}

		@Override
		protected CharSequence columnClause() {
			return getParent().getBusiness().displayName;
		}
	}

	public static class BusinessStartDateAttributePart extends AbstractColumnPartByAttribute<IBusinessEntityPart, BusinessStartDateAttribute> {

		public BusinessStartDateAttributePart(IBusinessEntityPart parent, BusinessStartDateAttribute attribute, ComposerAttributeNodeData data) {
			super(parent, attribute, data);
		}

		@Override
		protected CharSequence columnClause() {
			return getParent().getBusiness().evtStart;
		}
	}

	public static class BusinessStatusAttributePart extends AbstractColumnPartByAttribute<IBusinessEntityPart, BusinessStatusAttribute> {

		public BusinessStatusAttributePart(IBusinessEntityPart parent, BusinessStatusAttribute attribute, ComposerAttributeNodeData data) {
			super(parent, attribute, data);
		}

		@Override
		protected CharSequence columnClause() {
			return getParent().getBusiness().statusUid;
		}
	}

	public static class BusinessTicketClassificationSchemaAttributePart extends AbstractColumnPartByAttribute<IBusinessEntityPart, BusinessTicketClassificationSchemaAttribute> {

		public BusinessTicketClassificationSchemaAttributePart(IBusinessEntityPart parent, BusinessTicketClassificationSchemaAttribute attribute, ComposerAttributeNodeData data) {
			super(parent, attribute, data);
		}

		@Override
		protected CharSequence columnClause() {
			return getParent().getBusiness().rootTicketClassificationUid;
		}
	}

	public static class BusinessTicketPhaseSchemaAttributePart extends AbstractColumnPartByAttribute<IBusinessEntityPart, BusinessTicketPhaseSchemaAttribute> {

		public BusinessTicketPhaseSchemaAttributePart(IBusinessEntityPart parent, BusinessTicketPhaseSchemaAttribute attribute, ComposerAttributeNodeData data) {
			super(parent, attribute, data);
		}

		@Override
		protected CharSequence columnClause() {
			return getParent().getBusiness().rootTicketPhaseUid;
		}
	}

	public static class BusinessTypeAttributePart extends AbstractColumnPartByAttribute<IBusinessEntityPart, BusinessTypeAttribute> {

		public BusinessTypeAttributePart(IBusinessEntityPart parent, BusinessTypeAttribute attribute, ComposerAttributeNodeData data) {
			super(parent, attribute, data);
		}

		@Override
		protected CharSequence columnClause() {
			return getParent().getBusiness().typeUid;
		}
	}

	public static class BusinessVatPercentAttributePart extends AbstractColumnPartByAttribute<IBusinessEntityPart, BusinessVatPercentAttribute> {

		public BusinessVatPercentAttributePart(IBusinessEntityPart parent, BusinessVatPercentAttribute attribute, ComposerAttributeNodeData data) {
			super(parent, attribute, data);
		}

		@Override
		protected CharSequence columnClause() {
			// Shows the stored tax fraction as a percentage. For example, a tax of 0.08 yields
			// 0.08 * 100 = 8.
			return getParent().getBusiness().tax + " * 100";
		}
	}

	public static class BusinessNotesAttributePart extends AbstractFullTextAttributePart<IBusinessEntityPart, BusinessNotesAttribute> {

		public BusinessNotesAttributePart(IBusinessEntityPart parent, BusinessNotesAttribute attribute, ComposerAttributeNodeData data) {
			super(parent, attribute, data);
		}

		@Override
		protected CharSequence columnClause() {
			// Notes live in the textLob column; the full-text base part filters on it, and the
			// displayed value comes from the post-fetch column below.
			return getParent().getBusiness().textLob;
		}

		@Override
		public PostFetchColumn createPostFetchColumn() {
			// Instead of selecting the large text in the main statement, it builds a separate
			// select of textLob for one business. The key is bound as :postFetchKey_ and matched
			// against the parent's primary attribute, and the result is paired with this part's
			// alias.
			return new PostFetchColumn(getParent().getPrimaryAttribute(), getAlias(), QL.select(QL.col(columnClause())).from(getParent().getBusiness().TABLE).where(QL.eq(getParent().getPrimaryAttribute(), ":postFetchKey_")).toString(), true);
		}
	}

	public static class BusinessSalesManagerAttributePart extends AbstractColumnPartByAttribute<IBusinessEntityPart, BusinessSalesManagerAttribute> {

		/**
		 * Alias for the business–person link table, used only inside the EXISTS subquery of
		 * createConstraints.
		 */
		private final BsiBusinessPerson_aliased m_businessPerson = new BsiBusinessPerson_aliased(getBuilder().newAlias("bp"));

		public BusinessSalesManagerAttributePart(IBusinessEntityPart parent, BusinessSalesManagerAttribute attribute, ComposerAttributeNodeData data) {
			super(parent, attribute, data);
		}

		@Override
		protected CharSequence columnClause() {
			// The column shown is salesManagerUserKey on the business row, while filtering goes
			// through the business–person link table in createConstraints.
			return getParent().getBusiness().salesManagerUserKey;
		}

		@Override
		public IContribution createConstraints() {
			// Keeps businesses that have a business–person link row with roleUid 2444 whose
			// personKey meets the composer operator and values. The test applies to link rows, so
			// a business passes if any such person matches.
			return contribution()
					.where(exists(
							select("1")
									.from(m_businessPerson.TABLE)
									.where(
											eq(m_businessPerson.roleUid, 2444L),
											eq(m_businessPerson.businessKey, getParent().getBusiness().key),
											defaultConstraintClause(m_businessPerson.personKey)
									)
					));
		}
	}

	public static class ProjectManagerAttributePart extends AbstractColumnPartByAttribute<IBusinessEntityPart, ProjectManagerAttribute> {

		/**
		 * Link alias for the EXISTS subquery; it plays the same role as in
		 * BusinessSalesManagerAttributePart, but with roleUid 2443.
		 */
		private final BsiBusinessPerson_aliased m_businessPerson = new BsiBusinessPerson_aliased(getBuilder().newAlias("bp"));

		public ProjectManagerAttributePart(IBusinessEntityPart parent, ProjectManagerAttribute attribute, ComposerAttributeNodeData data) {
			super(parent, attribute, data);
		}

		@Override
		protected CharSequence columnClause() {
			// The column shown is businessManagerUserKey, while filtering goes through the
			// business–person link with roleUid 2443 in createConstraints.
			return getParent().getBusiness().businessManagerUserKey;
		}

		@Override
		public IContribution createConstraints() {
			return contribution()
					.where(exists(
							select("1")
									.from(m_businessPerson.TABLE)
									.where(
											eq(m_businessPerson.roleUid, 2443L),
											eq(m_businessPerson.businessKey, getParent().getBusiness().key),
											defaultConstraintClause(m_businessPerson.personKey)
									)
					));
		}
	}

	public static class BusinessPortfolioAttributePart extends AbstractColumnPartByAttribute<IBusinessEntityPart, BusinessPortfolioAttribute> {

		/**
		 * Portfolio–business link alias, used both for the implicit join of the displayed column
		 * and for the EXISTS subquery of the filter.
		 */
		private final BsiPortfolioBusiness_aliased m_businessPortfolio = new BsiPortfolioBusiness_aliased(getBuilder().newAlias("bp"));

		public BusinessPortfolioAttributePart(IBusinessEntityPart parent, BusinessPortfolioAttribute attribute, ComposerAttributeNodeData data) {
			super(parent, attribute, data);
		}

		@Override
		protected CharSequence columnClause() {
			return m_businessPortfolio.portfolioKey;
		}

		@Override
		public IContribution createColumns() {
			// Joins the portfolio link rows through the business's joinPortfolioBusinesses path,
			// so portfolioKey can be selected. A business in several portfolios can therefore
			// appear once per portfolio.
			return super.createColumns().joinImplicit(getParent().getBusiness().joinPortfolioBusinesses, m_businessPortfolio.ALIAS);
		}

		@Override
		public IContribution createConstraints() {
			// Splits the operator into its positive form plus a negation flag. The EXISTS subquery
			// always tests the positive condition, and the negation, if any, wraps the whole
			// EXISTS.
			int positiveOperator = QueryBuilderUtility.toPositiveOperator(getData().getOperator());
			boolean negation = getData().getOperator() != positiveOperator;

			ISelectStatementAfterWhere condition = existsInTable(m_businessPortfolio.TABLE).where(
					eq(m_businessPortfolio.businessKey, getParent().getBusiness().key),
					defaultPositiveConstraintClause(columnClause()));
			// Negating outside the subquery means "the business is in no matching portfolio". For
			// example, with "not equal P1", a business in P1 and P2 is excluded here, whereas
			// negating inside the EXISTS would match it through its P2 row.
			return contribution().where(negation ? not(condition) : condition);
		}

	}

	/**
	 * The registered and modified parts below only bind the base implementations to the business
	 * entity, handing each the name BsiBusinessChange; all query logic lives in those base
	 * classes.
	 */
	public static class BusinessRegisteredOnAttributePart extends AbstractRegisteredOnAttributePart<IBusinessEntityPart, BusinessRegisteredOnAttribute> {
		public BusinessRegisteredOnAttributePart(IBusinessEntityPart parent, BusinessRegisteredOnAttribute attribute, ComposerAttributeNodeData data) {
			super(parent, attribute, data, "BsiBusinessChange");
		}
	}

	public static class BusinessRegisteredByAttributePart extends AbstractRegisteredByAttributePart<IBusinessEntityPart, BusinessRegisteredByAttribute> {
		public BusinessRegisteredByAttributePart(IBusinessEntityPart parent, BusinessRegisteredByAttribute attribute, ComposerAttributeNodeData data) {
			super(parent, attribute, data, "BsiBusinessChange");
		}
	}

	public static class BusinessLastModifiedOnAttributePart extends AbstractLastModifiedOnAttributePart<IBusinessEntityPart, BusinessLastModifiedOnAttribute> {
		public BusinessLastModifiedOnAttributePart(IBusinessEntityPart parent, BusinessLastModifiedOnAttribute attribute, ComposerAttributeNodeData data) {
			super(parent, attribute, data, "BsiBusinessChange");
		}
	}

	public static class BusinessLastModifiedByAttributePart extends AbstractLastModifiedByAttributePart<IBusinessEntityPart, BusinessLastModifiedByAttribute> {
		public BusinessLastModifiedByAttributePart(IBusinessEntityPart parent, BusinessLastModifiedByAttribute attribute, ComposerAttributeNodeData data) {
			super(parent, attribute, data, "BsiBusinessChange");
		}
	}

	/**
	 * Category handling is inherited completely from AbstractCategoryAttributePart; this class
	 * only fixes the parent and attribute types.
	 */
	public static class BusinessCategoryAttributePart extends AbstractCategoryAttributePart<IBusinessEntityPart, BusinessCategoryAttribute> {
		public BusinessCategoryAttributePart(IBusinessEntityPart parent, BusinessCategoryAttribute attribute, ComposerAttributeNodeData data) {
			super(parent, attribute, data);
		}
	}

	// column parts by field
	public static class StatusFieldPart extends AbstractColumnPartByField<IBusinessEntityPart, Status> {
		/**
		 * Same statusUid column as BusinessStatusAttributePart, but driven by the search form's
		 * Status field; the third argument is passed to the field-part base unchanged.
		 */
		public StatusFieldPart(IBusinessEntityPart parent, Status data) {
			super(parent, data, 24);
		}

		@Override
		protected CharSequence columnClause() {
			return getParent().getBusiness().statusUid;
		}
	}

	public static class BusinessTypeFieldPart extends AbstractColumnPartByField<IBusinessEntityPart, BusinessType> {
		public BusinessTypeFieldPart(IBusinessEntityPart parent, BusinessType data) {
			super(parent, data, 20);
		}

		@Override
		protected CharSequence columnClause() {
			return getParent().getBusiness().typeUid;
		}
	}

	/**
	 * The From and To follow-up parts share the evtFollowup column and differ only in the value
	 * given to the base constructor, 51 and 55.
	 */
	public static class FollowupDateFromFieldPart extends AbstractColumnPartByField<IBusinessEntityPart, FollowupDateFrom> {
		public FollowupDateFromFieldPart(IBusinessEntityPart parent, FollowupDateFrom data) {
			super(parent, data, 51);
		}

		@Override
		protected CharSequence columnClause() {
			return getParent().getBusiness().evtFollowup;
		}
	}

	public static class FollowupDateToFieldPart extends AbstractColumnPartByField<IBusinessEntityPart, FollowupDateTo> {
		public FollowupDateToFieldPart(IBusinessEntityPart parent, FollowupDateTo data) {
			super(parent, data, 55);
		}

		@Override
		protected CharSequence columnClause() {
			return getParent().getBusiness().evtFollowup;
		}
	}

	/**
	 * Compares the form's lower bound with the price converted to the session currency, not with
	 * the raw netPrice.
	 */
	public static class NetPriceFromFieldPart extends AbstractColumnPartByField<IBusinessEntityPart, NetPriceFrom> {
		public NetPriceFromFieldPart(IBusinessEntityPart parent, NetPriceFrom data) {
			super(parent, data, 22);
		}

		@Override
		protected CharSequence columnClause() {
			StringBuilder b = new StringBuilder();
			b.append(getParent().getBusiness().netPrice).append("/").append(getParent().getCurrency().exchangeRate);
			return b.toString();
		}
	}

	/**
	 * Upper-bound counterpart of NetPriceFromFieldPart, using the same converted expression.
	 */
	public static class NetPriceToFieldPart extends AbstractColumnPartByField<IBusinessEntityPart, NetPriceTo> {
		public NetPriceToFieldPart(IBusinessEntityPart parent, NetPriceTo data) {
			super(parent, data, 25);
		}

		@Override
		protected CharSequence columnClause() {
			StringBuilder b = new StringBuilder();
			b.append(getParent().getBusiness().netPrice).append("/").append(getParent().getCurrency().exchangeRate);
			return b.toString();
		}
	}

	public static class SalesManagerFieldPart extends AbstractColumnPartByField<IBusinessEntityPart, SalesManager> {

		/**
		 * Link alias for the EXISTS subquery, as in BusinessSalesManagerAttributePart.
		 */
		private final BsiBusinessPerson_aliased m_businessPerson = new BsiBusinessPerson_aliased(getBuilder().newAlias("bp"));

		public SalesManagerFieldPart(IBusinessEntityPart parent, SalesManager data) {
			super(parent, data, 20);
		}

		@Override
		protected CharSequence columnClause() {
			return getParent().getBusiness().salesManagerUserKey;
		}

		@Override
		public IContribution createConstraints() {
			// Without a form value there is no condition, so the part does not restrict the
			// search.
			if (!getData().isValueSet()) {
				return null;
			}

			BsiBusiness_aliased business = getParent().getBusiness();

			// Same EXISTS test on roleUid 2444 as the attribute variant. The person comes from the
			// form field through defaultConstraintClause on personKey.
			return contribution()
					.where(exists(
							select("1")
									.from(m_businessPerson.TABLE)
									.where(
											eq(m_businessPerson.roleUid, 2444L),
											eq(m_businessPerson.businessKey, business.key),
											defaultConstraintClause(m_businessPerson.personKey)
									)
					));
		}
	}

	public static class ProjectManagerFieldPart extends AbstractColumnPartByField<IBusinessEntityPart, ProjectManager> {

		private final BsiBusinessPerson_aliased m_businessPerson = new BsiBusinessPerson_aliased(getBuilder().newAlias("bp"));

		public ProjectManagerFieldPart(IBusinessEntityPart parent, ProjectManager data) {
			super(parent, data, 20);
		}

		@Override
		protected CharSequence columnClause() {
			return getParent().getBusiness().businessManagerUserKey;
		}

		@Override
		public IContribution createConstraints() {
			// Without a project manager value in the form the part adds no condition.
			if (!getData().isValueSet()) {
				return null;
			}

			BsiBusiness_aliased business = getParent().getBusiness();

			// Same EXISTS test on the business–person link as ProjectManagerAttributePart, with
			// roleUid 2443.
			return contribution()
					.where(exists(
							select("1")
									.from(m_businessPerson.TABLE)
									.where(
											eq(m_businessPerson.roleUid, 2443L),
											eq(m_businessPerson.businessKey, business.key),
											defaultConstraintClause(m_businessPerson.personKey)
									)
					));
		}
	}

	/**
	 * Combines the StartDateFrom and StartDateTo form fields into a single condition on evtStart,
	 * so one part handles either bound or both.
	 */
	public static class StartDateFieldPart extends AbstractColumnPartByForm<IBusinessEntityPart, BusinessSearchFormData> {

		public StartDateFieldPart(IBusinessEntityPart parent, BusinessSearchFormData data) {
			super(parent, data);
		}

		@Override
		public IContribution createColumns() {
			BsiBusiness_aliased business = getParent().getBusiness();

			// Selects evtStart without an explicit alias and without aggregation.
			return contribution().select(business.evtStart, null, NOT_AGGREGATED);
		}

		@Override
		public IContribution createConstraints() {
			StartDateFrom fromField = getData().getStartDateFrom();
			StartDateTo toField = getData().getStartDateTo();
			// A field counts as a bound only if isValueSet() is true; otherwise it is treated as
			// null.
			Date fromDate = fromField.isValueSet() ? fromField.getValue() : null;
			Date toDate = toField.isValueSet() ? toField.getValue() : null;

			BsiBusiness_aliased business = getParent().getBusiness();
			CoreBinds binds = getBuilder().getBinds();

			ICondition condition;

			// With neither bound set the part adds no constraint.
			if (fromDate == null && toDate == null) {
				return null;
			}
			else if (fromDate != null && toDate != null) {
				// Shifting evtStart back one day before comparing with the "to" date keeps the
				// whole "to" day. For example, with a "to" date of 10 March at midnight, a start
				// on 10 March at 14:00 shifts to 9 March 14:00 and is kept. A start on 11 March at
				// 00:00 shifts to 10 March 00:00, which is not smaller, so it is dropped.
				condition = and(
						lt(addDays(business.evtStart, "-1"), binds.setDate(toDate)),
						ge(business.evtStart, binds.setDate(fromDate)));
			}
			else if (fromDate != null) {
				// A lone "from" bound goes through defaultConstraintClause with the value 51 and
				// the from date.
				condition = defaultConstraintClause(business.evtStart, 51, fromDate);
			}
			else {
				// A lone "to" bound goes through defaultConstraintClause with the value 55 and the
				// to date.
				condition = defaultConstraintClause(business.evtStart, 55, toDate);
			}

			return contribution().where(condition);
		}
	}

	/**
	 * Same two-field pattern as StartDateFieldPart, applied to evtEnd.
	 */
	public static class EndDateFieldPart extends AbstractColumnPartByForm<IBusinessEntityPart, BusinessSearchFormData> {

		public EndDateFieldPart(IBusinessEntityPart parent, BusinessSearchFormData data) {
			super(parent, data);
		}

		@Override
		public IContribution createColumns() {
			BsiBusiness_aliased business = getParent().getBusiness();

			return contribution().select(business.evtEnd, null, NOT_AGGREGATED);
		}

		@Override
		public IContribution createConstraints() {
			EndDateFrom fromField = getData().getEndDateFrom();
			EndDateTo toField = getData().getEndDateTo();
			Date fromDate = fromField.isValueSet() ? fromField.getValue() : null;
			Date toDate = toField.isValueSet() ? toField.getValue() : null;

			BsiBusiness_aliased business = getParent().getBusiness();
			CoreBinds binds = getBuilder().getBinds();

			ICondition condition;

			if (fromDate == null && toDate == null) {
				return null;
			}
			else if (fromDate != null && toDate != null) {
				// Same one-day shift on the "to" side as in StartDateFieldPart; the "from" side is
				// a plain greater-or-equal on evtEnd.
				condition = and(
						lt(addDays(business.evtEnd, "-1"), binds.setDate(toDate)),
						ge(business.evtEnd, binds.setDate(fromDate)));
			}
			else if (fromDate != null) {
				// With only a "from" bound, evtEnd must be on or after the bound date.
				condition = ge(business.evtEnd, binds.setDate(fromDate));
			}
			else {
				// With only a "to" bound, the same one-day shift as in the two-bound branch keeps
				// the whole "to" day inclusive.
				condition = lt(addDays(business.evtEnd, "-1"), binds.setDate(toDate));
			}

			return contribution().where(condition);
		}
	}

	public static class ProductFieldPart extends AbstractColumnPartByField<IBusinessEntityPart, Product> {

		/**
		 * Business–product link alias for the EXISTS subquery.
		 */
		private final BsiBusinessProduct_aliased m_businessProduct = new BsiBusinessProduct_aliased(getBuilder().newAlias("bp"));

		public ProductFieldPart(IBusinessEntityPart parent, Product data) {
			super(parent, data, 20);
		}

		@Override
		protected CharSequence columnClause() {
			// Contributes no column; the part only filters.
			return null;
		}

		@Override
		public IContribution createConstraints() {
			Uid parentUid = getData().getValue();

			if (parentUid != null) {
				// Expands the chosen product code into all its children in the
				// BusinessProductCodeType hierarchy, so choosing a parent product matches
				// businesses linked to any product below it.
				List<Uid> childCodes = SERVICES.getService(IPartitionedCodeTypeService.class).getAllChildrenOrderedBySiblings(BusinessProductCodeType.class, parentUid);

				// Adds a condition only when the expansion yields at least one code. A null value
				// or an empty child list leaves the search unrestricted.
				if (childCodes.size() > 0) {
					// Keeps businesses with at least one product link whose productUid is in the
					// bound list. For example, a parent whose children are A and B becomes
					// productUid IN (A, B).
					return contribution().where(
							existsInTable(m_businessProduct.TABLE).where(
									in(m_businessProduct.productUid, getBuilder().getBinds().setList(childCodes, Uid.class)),
									eq(m_businessProduct.businessKey, getParent().getPrimaryAttribute())));
				}
			}

			return null;
		}

	}

	public static class BusinessNameFieldPart extends AbstractColumnPartByField<IBusinessEntityPart, BusinessName> {

		public BusinessNameFieldPart(IBusinessEntityPart parent, BusinessName data) {
			super(parent, data, 20);
		}

		@Override
		protected CharSequence columnClause() {
			return getParent().getBusiness().displayName;
		}

		@Override
		public IContribution createConstraints() {
			// The duplicate-detector service builds the token-search subquery for the entered name
			// and registers its binds with this builder.
			CharSequence businessInValue = SERVICES.getService(IDuplicateDetectorBaseService.class).createTokenSearchQueryForBusiness(getBuilder().getBinds(), getData().getValue());
			// A null result from the service means no usable tokens, and then no constraint is
			// added.
			if (businessInValue != null) {
				return contribution().where(in(getParent().getBusiness().key, businessInValue));
			}
			return null;
		}
	}

	public static class CustomerNameFieldPart extends AbstractColumnPartByField<IBusinessEntityPart, CustomerName> {

		public CustomerNameFieldPart(IBusinessEntityPart parent, CustomerName data) {
			super(parent, data, 20);
		}

		@Override
		protected CharSequence columnClause() {
			// No column; the customer name is only matched through the constraint.
			return null;
		}

		@Override
		public IContribution createConstraints() {
			IContribution queryContribution = contribution();
			ICondition companyCondition = null;
			// Token search for companies, given the entered text as the last argument.
			CharSequence companyInValue = SERVICES.getService(IDuplicateDetectorBaseService.class).createTokenSearchQueryForCompany(getBuilder().getBinds(), null, getData().getValue());
			if (companyInValue != null) {
				// A company match applies only when customerKey_typeId is 318594, so a person key
				// with the same number cannot match through the company list.
				companyCondition = and(in(getParent().getBusiness().customerKey_key0, companyInValue), eq(getParent().getBusiness().customerKey_typeId, 318594L));
			}

			ICondition personCondition = null;
			// Token search for persons, this time passing the entered text as the first name
			// argument.
			CharSequence personInValue = SERVICES.getService(IDuplicateDetectorBaseService.class).createTokenSearchQueryForPerson(getBuilder().getBinds(), getData().getValue(), null);
			if (personInValue != null) {
				// A person match applies only when customerKey_typeId is 318596.
				personCondition = and(in(getParent().getBusiness().customerKey_key0, personInValue), eq(getParent().getBusiness().customerKey_typeId, 318596L));
			}

			// A business passes when its customer matches either the company list or the person
			// list.
			queryContribution.where(or(companyCondition, personCondition));
			return queryContribution;
		}
	}

	public static class BusinessOwnFieldPart extends AbstractColumnPartByField<IBusinessEntityPart, Own> {

		/**
		 * Created only when the filter is active, so no alias is used when "own" is unchecked.
		 */
		private BsiBusinessPerson_aliased m_businessPerson;

		public BusinessOwnFieldPart(IBusinessEntityPart parent, Own data) {
			super(parent, data, 0);
		}

		@Override
		protected CharSequence columnClause() {
			return null;
		}

		@Override
		public IContribution createConstraints() {
			// Normalizes the checkbox value; an unchecked or null value leaves the search
			// unrestricted.
			Boolean value = BooleanUtility.nvl(getData().getValue());

			if (!value) {
				return null;
			}

			// Each active call requests a new alias from the builder.
			m_businessPerson = new BsiBusinessPerson_aliased(getBuilder().newAlias("bp"));

			// Keeps businesses that have any business–person link to the session user's person
			// key, whatever the role.
			return contribution().where(
					existsInTable(m_businessPerson.TABLE).where(
							eq(m_businessPerson.businessKey, getParent().getBusiness().key),
							eq(m_businessPerson.personKey, getBuilder().getBinds().setPersonKey(AbstractCoreServerSession.get().getUserPersonKey()))));
		}

	}

	public static class BusinessKeywordsFieldPart extends AbstractColumnPartByField<IBusinessEntityPart, Keywords> {
		/**
		 * Aliases for the keyword subquery, created on first use and then reused by later calls.
		 */
		private BsiBusiness_aliased m_business = null;
		private BsiDocument_aliased m_document = null;

		public BusinessKeywordsFieldPart(IBusinessEntityPart parent, Keywords data) {
			super(parent, data, 0);
		}

		@Override
		protected CharSequence columnClause() {
			return null;
		}

		@Override
		public IContribution createConstraints() {
			// The keywords are upper-cased before the utility domain turns them into a full-text
			// query.
			String value = getData().getValue().toUpperCase();
			String businessFullTextQ = DomainRegistry.getDomain(IUtilityServerDomain.class).toFullTextQuery(value);
			// When the conversion yields nothing there is no query to run, so no constraint is
			// added.
			if (StringUtility.isNullOrEmpty(businessFullTextQ)) {
				return null;
			}
			else {
				// Allocates the alias only once, even if createConstraints runs more than once.
				if (m_business == null) {
					m_business = new BsiBusiness_aliased(getBuilder().newAlias("PX"));
				}
				if (m_document == null) {
					m_document = new BsiDocument_aliased(getBuilder().newAlias("DX"));
				}
				// businesses whose notes or attached documents match the full text query
				ISelectStatement inListSelect = select(m_business.key)
						.from(m_business.TABLE)
						.where(gt(contains(m_business.textLob, getBuilder().getBinds().setString(businessFullTextQ)), "0"))

						.unionSelect(m_document.itemKey_key0)
						.from(m_document.TABLE)
						.where(eq(m_document.itemKey_typeId, 318595L),
								gt(plusDec(contains(m_document.text, getBuilder().getBinds().setString(businessFullTextQ)), contains(m_document.content, getBuilder().getBinds().setString(businessFullTextQ))),
										"0")
						);

				// Keeps businesses whose key appears in the union. In the document branch, the
				// text and content scores are added together, so a hit in either one is enough for
				// the sum to exceed 0.
				return contribution().where(in(getParent().getBusiness().key, inListSelect));
			}
		}
	}

	public static class BusinessOpenEntityFieldPart extends AbstractColumnPartByField<IBusinessEntityPart, OpenEntity> {

		/**
		 * One lazily created alias per kind of open entity; a kind that is never requested never
		 * takes an alias.
		 */
		private BsiCommunication_aliased m_communication = null;
		private BsiTask_aliased m_task = null;
		private BsiBusiness_aliased m_business = null;
		private BsiTicket_aliased m_ticket = null;

		public BusinessOpenEntityFieldPart(IBusinessEntityPart parent, OpenEntity data) {
			super(parent, data, 0);
		}

		@Override
		protected CharSequence columnClause() {
			return null;
		}

		@Override
		public IContribution createConstraints() {
			// Each selected descriptor names one kind of open entity to look for; an empty
			// selection adds no constraint.
			IDomainKeyDescriptor[] value = getData().getValue();
			if (value.length <= 0) {
				return null;
			}

			ArrayList<ICondition> conditions = new ArrayList<>();
			// Descriptor types not handled below add no condition.
			for (IDomainKeyDescriptor domainKeyDescriptor : value) {
				if (domainKeyDescriptor instanceof CommunicationKeyDescriptor) {
					if (m_communication == null) {
						m_communication = new BsiCommunication_aliased(getBuilder().newAlias("C"));
					}
					// An open communication is one for this business whose statusUid is not 3513.
					conditions.add(existsInTable(m_communication.TABLE).where(
							ne(m_communication.statusUid, 3513L),
							eq(m_communication.businessKey, getParent().getBusiness().key)));
				}
				else if (domainKeyDescriptor instanceof TaskKeyDescriptor) {
					if (m_task == null) {
						m_task = new BsiTask_aliased(getBuilder().newAlias("T"));
					}
					// An open task is one for this business with no evtEnd.
					conditions.add(existsInTable(m_task.TABLE).where(
							eq(m_task.businessKey, getParent().getBusiness().key),
							isNull(m_task.evtEnd)));
				}
				else if (domainKeyDescriptor instanceof BusinessKeyDescriptor) {
					if (m_business == null) {
						m_business = new BsiBusiness_aliased(getBuilder().newAlias("P"));
					}
					// Counts another business as open when it names this business as its
					// variantBusinessKey and its status is among the yellow status uids of
					// BusinessStatusReportColorCodeType.
					conditions.add(existsInTable(m_business.TABLE).where(
							in(m_business.statusUid, getBuilder().getBinds().setList(BusinessStatusReportColorCodeType.getStatusUidsForYellow(), Uid.class)),
							eq(m_business.variantBusinessKey, getParent().getBusiness().key)));
				}
				else if (domainKeyDescriptor instanceof TicketKeyDescriptor) {
					if (m_ticket == null) {
						m_ticket = new BsiTicket_aliased(getBuilder().newAlias("T"));
					}
					// An open ticket is one for this business with no evtEnd.
					conditions.add(existsInTable(m_ticket.TABLE).where(
							eq(m_ticket.businessKey, getParent().getBusiness().key),
							isNull(m_ticket.evtEnd)));
				}
			}

			// The chosen kinds are ORed, so a business passes if it has any open entity of any
			// chosen kind. The OR is wrapped in an EXISTS over BsiDual so it forms one condition.
			// If no descriptor matched a known kind, no constraint is added.
			if (conditions.size() > 0) {
				return contribution().where(
						existsInTable("BsiDual").where(
								or(conditions.toArray(new ICondition[0]))));
			}

			return null;
		}

	}

	public static class LastCommunicationPart extends AbstractColumnPartByForm<IBusinessEntityPart, BusinessSearchFormData> {

		/**
		 * Communication alias shared by the column subquery and the constraint subquery of this
		 * part.
		 */
		private final BsiCommunication_aliased m_communication = new BsiCommunication_aliased(getBuilder().newAlias("cx"));

		public LastCommunicationPart(IBusinessEntityPart parent, BusinessSearchFormData data) {
			super(parent, data);
		}

		@Override
		protected CharSequence columnClause() {
			return m_communication.evtStart;
		}

		@Override
		public IContribution createColumns() {
			// Adds a linked scalar subquery that returns the latest communication evtStart of the
			// business, under this part's alias and without aggregation. A business without
			// communications gets null.
			return contribution().select(
					select(max(columnClause()))
							.from(m_communication.TABLE)
							.where(eq(getParent().getPrimaryAttribute(), m_communication.businessKey)),
					getAlias(), NOT_AGGREGATED,
					getParent().getPrimaryAttribute()
			);
		}

		@Override
		public IContribution createConstraints() {
			LastCommunicationFrom fromField = getData().getLastCommunicationFrom();
			LastCommunicationTo toField = getData().getLastCommunicationTo();

			Date fromDate = fromField.isValueSet() ? fromField.getValue() : null;
			Date toDate = toField.isValueSet() ? toField.getValue() : null;

			CoreBinds binds = getBuilder().getBinds();

			ICondition condition;

			// With neither form bound set the part adds no constraint.
			if (fromDate == null && toDate == null) {
				return null;
			}
			else if (fromDate != null && toDate != null) {
				// Both bounds: the latest start, shifted back one day, must be before the "to"
				// date, and the latest end (the start where no end is set) must be on or after the
				// "from" date. For example, for March 1 to 31, communications starting on 5 and 20
				// March without ends give 19 March < 31 March and 20 March ≥ 1 March, so the
				// business is kept.
				condition = and(
						lt(max(addDays(m_communication.evtStart, "-1")), binds.setDate(toDate)),
						ge(max(coalesce(m_communication.evtEnd, m_communication.evtStart)), binds.setDate(fromDate)));
			}
			else if (fromDate != null) {
				// A lone "from" bound compares the latest communication start, using the value 51.
				condition = defaultConstraintClause(max(m_communication.evtStart), 51, fromDate);
			}
			else {
				// A lone "to" bound compares the latest end, or the start where no end is set,
				// using the value 55.
				condition = defaultConstraintClause(max(coalesce(m_communication.evtEnd, m_communication.evtStart)), 55, toDate);
			}

			// The HAVING condition runs on this business's communications, grouped by businessKey.
			// A business with no communications forms no group, so any date bound excludes it.
			return contribution().where(
					existsInTable(m_communication.TABLE).where(
							eq(m_communication.businessKey, getParent().getBusiness().key))
							.groupBy(m_communication.businessKey)
							.having(condition)
			);
		}
	}

	public static class LastTaskPart extends AbstractColumnPartByForm<IBusinessEntityPart, BusinessSearchFormData> {

		/**
		 * Task alias shared by the column subquery and the constraint subquery of this part.
		 */
		private final BsiTask_aliased m_task = new BsiTask_aliased(getBuilder().newAlias("cx"));

		public LastTaskPart(IBusinessEntityPart parent, BusinessSearchFormData data) {
			super(parent, data);
		}

		@Override
		protected CharSequence columnClause() {
			// "Last task" is measured by the planned date, evtPlanned, and not by start or end
			// dates.
			return m_task.evtPlanned;
		}

		@Override
		public IContribution createColumns() {
			// Linked scalar subquery returning the latest evtPlanned among the business's tasks;
			// null when there are none.
			return contribution().select(
					select(max(columnClause()))
							.from(m_task.TABLE)
							.where(eq(getParent().getPrimaryAttribute(), m_task.businessKey)),
					getAlias(), NOT_AGGREGATED,
					getParent().getPrimaryAttribute()
			);
		}

		@Override
		public IContribution createConstraints() {
			LastTaskFrom fromField = getData().getLastTaskFrom();
			LastTaskTo toField = getData().getLastTaskTo();

			Date fromDate = fromField.isValueSet() ? fromField.getValue() : null;
			Date toDate = toField.isValueSet() ? toField.getValue() : null;

			CoreBinds binds = getBuilder().getBinds();

			ICondition condition;

			if (fromDate == null && toDate == null) {
				return null;
			}
			else if (fromDate != null && toDate != null) {
				// Both bounds: the latest planned date, shifted back one day, must be before the
				// "to" date, and the latest planned date must be on or after the "from" date, so
				// the whole "to" day stays inside the range.
				condition = and(
						lt(max(addDays(m_task.evtPlanned, "-1")), binds.setDate(toDate)),
						ge(max(m_task.evtPlanned), binds.setDate(fromDate)));
			}
			else if (fromDate != null) {
				condition = defaultConstraintClause(max(m_task.evtPlanned), 51, fromDate);
			}
			else {
				condition = defaultConstraintClause(max(m_task.evtPlanned), 55, toDate);
			}

			// With no GROUP BY, HAVING acts on all of the business's tasks as one group. With no
			// tasks, MAX is null, the comparison is not true, and the business is excluded.
			return contribution().where(
					exists(
							select("1")
									.from(m_task.TABLE)
									.where(eq(m_task.businessKey, getParent().getBusiness().key))
									.having(condition)
					)
			);
		}
	}

	// joined entity parts
	public static class CompanyToBusinessEntityPart extends AbstractBusinessEntityPart<ICompanyEntityPart> implements ICompanyToBusinessEntityPart {

		/**
		 * Company–business link alias; the link table is this part's FROM table and the business
		 * table is joined from it.
		 */
		private final BsiBusinessCompany_aliased m_companyToBusiness;

		public CompanyToBusinessEntityPart(ICompanyEntityPart parent, CompanyBusinessEntity entity) {
			super(parent.getBuilder(), parent);
			m_companyToBusiness = new BsiBusinessCompany_aliased(getBuilder().newAlias("cb"));
		}

		@Override
		public boolean isOneToMany() {
			// One company can link to many businesses, so this join can multiply the parent's
			// rows.
			return true;
		}

		@Override
		protected CharSequence tableClause() {
			return getCompanyToBusiness().TABLE;
		}

		@Override
		protected void additionalJoins(IContribution contrib, JoinType joinType) {
			// Joins the business from the link row, skipping key 0, before calling super. The
			// currency join added by the superclass refers to the business alias, so it must come
			// after this one.
			contrib.joinImplicit(joinType, getCompanyToBusiness().joinBusiness, getBusiness().ALIAS, ne(getBusiness().key, "0"));
			super.additionalJoins(contrib, joinType);
		}

		@Override
		public BsiBusinessCompany_aliased getCompanyToBusiness() {
			return m_companyToBusiness;
		}

		@Override
		public CharSequence manyToOneJoinAttribute() {
			// No parent column holds the business key; the link is made through joinConstraint on
			// the link table.
			return null;
		}

		/**
		 * Decides whether to keep only one link row per company–business pair. This is needed only
		 * when columns are selected and no role column part is selected or constrained, because
		 * the role then hides the duplicates.
		 */
		public boolean requiresRelationUniqueness() {
			// With no columns selected, duplicate link rows do not show up as duplicate output.
			if (getColumns().isEmpty()) {
				return false;
			}

			// A selected role column makes rows with different roles distinct, so none of them are
			// dropped.
			for (IBuilderPart part : getColumns()) {
				if (part instanceof CompanyBusinessRoleAttributePart) {
					return false;
				}
			}

			// Constraining on the role already picks link rows, so reducing to one row per pair
			// could drop the row the user filtered for.
			for (IBuilderPart part : getConstraints()) {
				if (part instanceof CompanyBusinessRoleAttributePart) {
					return false;
				}
			}

			return true;
		}

		@Override
		public ICondition joinConstraint() {
			// Links the link table's companyKey to the parent company's primary attribute.
			return eq(getParent().getPrimaryAttribute(), m_companyToBusiness.companyKey);
		}

		@Override
		protected void appendPartDefaults(IContribution defaults) {
			super.appendPartDefaults(defaults);
			if (requiresRelationUniqueness()) {
				BsiBusinessCompany_aliased businessComany = new BsiBusinessCompany_aliased(getBuilder().newAlias("bcx"));
				// Keeps only the link row holding the highest roleUid for its company and
				// business. For example, a company linked to one business under roles 10 and 20
				// yields only the row with role 20.
				ICondition condition = eq(
						m_companyToBusiness.roleUid,
						select(max(businessComany.roleUid))
								.from(businessComany.TABLE)
								.where(eq(businessComany.companyKey, m_companyToBusiness.companyKey)
										, eq(businessComany.businessKey, m_companyToBusiness.businessKey)));
				// When isOptionalColumn() is true, rows with a null roleUid, as an outer join
				// yields when no link exists, also pass, so the reduction does not turn the outer
				// join into an inner one.
				defaults.where(isOptionalColumn() ? or(condition, isNull(m_companyToBusiness.roleUid)) : condition);

			}
		}

	}

	public static class CompanyBusinessCountAttributePart extends AbstractColumnPartByAttribute<ICompanyToBusinessEntityPart, CompanyBusinessCountAttribute> {

		public CompanyBusinessCountAttributePart(ICompanyToBusinessEntityPart parent, CompanyBusinessCountAttribute attribute, ComposerAttributeNodeData data) {
			super(parent, attribute, data);
		}

		@Override
		protected CharSequence columnClause() {
			// DISTINCT on the link's businessKey means a business linked to the company under
			// several roles counts once.
			return "DISTINCT " + getParent().getCompanyToBusiness().businessKey;
		}
	}

	public static class CompanyBusinessRoleAttributePart extends AbstractColumnPartByAttribute<ICompanyToBusinessEntityPart, CompanyBusinessRoleAttribute> {

		public CompanyBusinessRoleAttributePart(ICompanyToBusinessEntityPart parent, CompanyBusinessRoleAttribute attribute, ComposerAttributeNodeData data) {
			super(parent, attribute, data);
		}

		@Override
		protected CharSequence columnClause() {
			// Role comes from the link row. Selecting or filtering on it turns off the
			// one-row-per-pair reduction in CompanyToBusinessEntityPart.
			return getParent().getCompanyToBusiness().roleUid;
		}
	}

	public static class PersonToBusinessEntityPart extends AbstractBusinessEntityPart<IPersonEntityPart> implements IPersonToBusinessEntityPart {

		/**
		 * Person–business link alias; it is the FROM table of this part, and the business is
		 * joined from it.
		 */
		private final BsiBusinessPerson_aliased m_personToBusiness;

		public PersonToBusinessEntityPart(IPersonEntityPart parent, PersonBusinessEntity entity) {
			super(parent.getBuilder(), parent);
			m_personToBusiness = new BsiBusinessPerson_aliased(getBuilder().newAlias("pb"));
		}

		@Override
		public boolean isOneToMany() {
			return true;
		}

		@Override
		protected CharSequence tableClause() {
			return getPersonToBusiness().TABLE;
		}

		@Override
		protected void additionalJoins(IContribution contrib, JoinType joinType) {
			// Joins the business before calling super for the same reason as in
			// CompanyToBusinessEntityPart: the currency join refers to the business alias.
			contrib.joinImplicit(joinType, getPersonToBusiness().joinBusiness, getBusiness().ALIAS, ne(getBusiness().key, "0"));
			super.additionalJoins(contrib, joinType);
		}

		@Override
		public BsiBusinessPerson_aliased getPersonToBusiness() {
			return m_personToBusiness;
		}

		@Override
		public CharSequence manyToOneJoinAttribute() {
			return null;
		}

		/**
		 * Same rule as CompanyToBusinessEntityPart, checked against
		 * PersonBusinessRoleAttributePart.
		 */
		public boolean requiresRelationUniqueness() {
			if (getColumns().isEmpty()) {
				return false;
			}

			for (IBuilderPart part : getColumns()) {
				if (part instanceof PersonBusinessRoleAttributePart) {
					return false;
				}
			}

			for (IBuilderPart part : getConstraints()) {
				if (part instanceof PersonBusinessRoleAttributePart) {
					return false;
				}
			}

			return true;
		}

		@Override
		public ICondition joinConstraint() {
			// Links the link table's personKey to the parent person's primary attribute.
			return eq(getParent().getPrimaryAttribute(), m_personToBusiness.personKey);
		}

		@Override
		protected void appendPartDefaults(IContribution defaults) {
			super.appendPartDefaults(defaults);
			if (requiresRelationUniqueness()) {
				BsiBusinessPerson_aliased businessPerson = new BsiBusinessPerson_aliased(getBuilder().newAlias("bpx"));
				// Keeps one link row per person and business, the one with the highest roleUid,
				// and lets null roles through for optional columns.
				ICondition condition = eq(
						m_personToBusiness.roleUid,
						select(max(businessPerson.roleUid))
								.from(businessPerson.TABLE)
								.where(eq(businessPerson.personKey, m_personToBusiness.personKey)
										, eq(businessPerson.businessKey, m_personToBusiness.businessKey)));
				defaults.where(isOptionalColumn() ? or(condition, isNull(m_personToBusiness.roleUid)) : condition);

			}
		}

	}

	public static class PersonBusinessCountAttributePart extends AbstractColumnPartByAttribute<IPersonToBusinessEntityPart, PersonBusinessCountAttribute> {

		public PersonBusinessCountAttributePart(IPersonToBusinessEntityPart parent, PersonBusinessCountAttribute attribute, ComposerAttributeNodeData data) {
			super(parent, attribute, data);
		}

		@Override
		protected CharSequence columnClause() {
			// Counts each linked business once, even when the person holds several roles on it.
			return "DISTINCT " + getParent().getPersonToBusiness().businessKey;
		}
	}

	public static class PersonBusinessRoleAttributePart extends AbstractColumnPartByAttribute<IPersonToBusinessEntityPart, PersonBusinessRoleAttribute> {

		public PersonBusinessRoleAttributePart(IPersonToBusinessEntityPart parent, PersonBusinessRoleAttribute attribute, ComposerAttributeNodeData data) {
			super(parent, attribute, data);
		}

		@Override
		protected CharSequence columnClause() {
			// Role comes from the person–business link; selecting or filtering on it turns off the
			// one-row-per-pair reduction.
			return getParent().getPersonToBusiness().roleUid;
		}
	}

	public static class TaskToBusinessEntityPart extends AbstractBusinessEntityPart<ITaskEntityPart> implements ITaskToBusinessEntityPart {
		public TaskToBusinessEntityPart(ITaskEntityPart parent, TaskBusinessEntity entity) {
			super(parent.getBuilder(), parent);
		}

		@Override
		public boolean isOneToMany() {
			// A task has at most one business, so joining it does not multiply rows.
			return false;
		}

		@Override
		protected CharSequence tableClause() {
			return getBusiness().TABLE;
		}

		@Override
		public CharSequence manyToOneJoinAttribute() {
			// The task's businessKey is the column that points to the business.
			return getParent().getTask().businessKey;
		}

		@Override
		public ICondition joinConstraint() {
			// Matches the task's businessKey and drops the key 0 row. A task whose businessKey is
			// 0 therefore finds no business.
			return and(
					eq(getParent().getTask().businessKey, getBusiness().key),
					ne(getBusiness().key, "0")
			);
		}
	}

	public static class CommunicationToBusinessEntityPart extends AbstractBusinessEntityPart<ICommunicationEntityPart> implements ICommunicationToBusinessEntityPart {
		public CommunicationToBusinessEntityPart(ICommunicationEntityPart parent, CommunicationBusinessEntity entity) {
			super(parent.getBuilder(), parent);
		}

		@Override
		public boolean isOneToMany() {
			return false;
		}

		@Override
		protected CharSequence tableClause() {
			return getBusiness().TABLE;
		}

		@Override
		public CharSequence manyToOneJoinAttribute() {
			// The communication's businessKey points to at most one business.
			return getParent().getCommunication().businessKey;
		}

		@Override
		public ICondition joinConstraint() {
			return and(
					eq(getParent().getCommunication().businessKey, getBusiness().key),
					ne(getBusiness().key, "0")
			);
		}
	}

	public static class TicketToBusinessEntityPart extends AbstractBusinessEntityPart<ITicketEntityPart> implements ITicketToBusinessEntityPart {
		public TicketToBusinessEntityPart(ITicketEntityPart parent, TicketBusinessEntity entity) {
			super(parent.getBuilder(), parent);
		}

		@Override
		public boolean isOneToMany() {
			return false;
		}

		@Override
		protected CharSequence tableClause() {
			return getBusiness().TABLE;
		}

		@Override
		public CharSequence manyToOneJoinAttribute() {
			// The ticket's businessKey points to at most one business.
			return getParent().getTicket().businessKey;
		}

		@Override
		public ICondition joinConstraint() {
			return and(
					eq(getParent().getTicket().businessKey, getBusiness().key),
					ne(getBusiness().key, "0")
			);
		}
	}

	public static class EmployeeToBusinessEntityPart extends AbstractBusinessEntityPart<IEmployeeEntityPart> implements IEmployeeToBusinessEntityPart {

		/**
		 * Business–person link alias used as the FROM table; the employee is matched on its
		 * personKey.
		 */
		private final BsiBusinessPerson_aliased m_businessPerson = new BsiBusinessPerson_aliased(getBuilder().newAlias("bp"));

		public EmployeeToBusinessEntityPart(IEmployeeEntityPart parent, EmployeeBusinessEntity entity) {
			super(parent.getBuilder(), parent);
		}

		@Override
		public boolean isOneToMany() {
			// An employee can be linked to many businesses.
			return true;
		}

		@Override
		protected CharSequence tableClause() {
			return m_businessPerson.TABLE;
		}

		@Override
		public CharSequence manyToOneJoinAttribute() {
			return null;
		}

		/**
		 * Same reduction rule as PersonToBusinessEntityPart, because this part reads the same
		 * business–person link table and checks for the same role column part.
		 */
		public boolean requiresRelationUniqueness() {
			if (getColumns().isEmpty()) {
				return false;
			}

			for (IBuilderPart part : getColumns()) {
				if (part instanceof PersonBusinessRoleAttributePart) {
					return false;
				}
			}

			for (IBuilderPart part : getConstraints()) {
				if (part instanceof PersonBusinessRoleAttributePart) {
					return false;
				}
			}

			return true;
		}

		@Override
		public ICondition joinConstraint() {
			// Links the link row's personKey to the employee's key.
			return eq(m_businessPerson.personKey, getParent().getEmployee().key);
		}

		@Override
		protected void appendPartDefaults(IContribution defaults) {
			super.appendPartDefaults(defaults);
			if (requiresRelationUniqueness()) {
				BsiBusinessPerson_aliased businessPerson = new BsiBusinessPerson_aliased(getBuilder().newAlias("bpx"));
				// Keeps one link row per employee and business, the one with the highest roleUid.
				ICondition condition =
						eq(
								m_businessPerson.roleUid,
								select(max(businessPerson.roleUid))
										.from(businessPerson.TABLE)
										.where(
												eq(businessPerson.personKey, m_businessPerson.personKey),
												eq(businessPerson.businessKey, m_businessPerson.businessKey)
										)
						)
								;
				defaults.where(isOptionalColumn() ? or(condition, isNull(m_businessPerson.roleUid)) : condition);

			}
		}

		@Override
		protected void additionalJoins(IContribution contrib, JoinType joinType) {
			// Joins the business from the link row before calling super, because the currency join
			// refers to the business alias.
			contrib.joinImplicit(joinType, m_businessPerson.joinBusiness, getBusiness().ALIAS, ne(getBusiness().key, "0"));
			super.additionalJoins(contrib, joinType);
		}

	}

	public static class PaymentToBusinessEntityPart extends AbstractBusinessEntityPart<IPaymentEntityPart> implements IPaymentToBusinessEntityPart {
		public PaymentToBusinessEntityPart(IPaymentEntityPart parent, PaymentBusinessEntity entity) {
			super(parent.getBuilder(), parent);
		}

		@Override
		public boolean isOneToMany() {
			return false;
		}

		@Override
		protected CharSequence tableClause() {
			return getBusiness().TABLE;
		}

		@Override
		public CharSequence manyToOneJoinAttribute() {
			// The payment's businessKey points to at most one business.
			return getParent().getPayment().businessKey;
		}

		@Override
		public ICondition joinConstraint() {
			return and(
					eq(getParent().getPayment().businessKey, getBusiness().key),
					ne(getBusiness().key, "0")
			);
		}
	}

	public static class ActivityToBusinessEntityPart extends AbstractBusinessEntityPart<IProjectActivityEntityPart> implements IActivityToBusinessEntityPart {
		public ActivityToBusinessEntityPart(IProjectActivityEntityPart parent, ActivityBusinessEntity entity) {
			super(parent.getBuilder(), parent);
		}

		@Override
		public boolean isOneToMany() {
			return false;
		}

		@Override
		protected CharSequence tableClause() {
			return getBusiness().TABLE;
		}

		@Override
		public CharSequence manyToOneJoinAttribute() {
			// The project activity's businessKey points to at most one business.
			return getParent().getProjectActivity().businessKey;
		}

		@Override
		public ICondition joinConstraint() {
			return and(
					eq(getParent().getProjectActivity().businessKey, getBusiness().key),
					ne(getBusiness().key, "0")
			);
		}
	}

	public static class BusinessToLinkedBusinessesEntityPart extends AbstractBusinessEntityPart<IBusinessEntityPart> implements IBusinessToLinkedBusinessesEntityPart {
		public BusinessToLinkedBusinessesEntityPart(IBusinessEntityPart parent, BusinessLinkedBusinessesEntity entity) {
			super(parent.getBuilder(), parent);
		}

		@Override
		public boolean isOneToMany() {
			// Many businesses can name the same parent business as their variant, so this join can
			// multiply rows.
			return true;
		}

		@Override
		protected CharSequence tableClause() {
			return getBusiness().TABLE;
		}

		@Override
		public CharSequence manyToOneJoinAttribute() {
			return null;
		}

		@Override
		public ICondition joinConstraint() {
			// Finds the businesses whose variantBusinessKey is the parent's key, leaving out key
			// 0.
			return and(eq(getParent().getPrimaryAttribute(), getBusiness().variantBusinessKey), ne(getBusiness().key, "0"));
		}
	}

	public static class LinkedBusinessToBusinessEntityPart extends AbstractBusinessEntityPart<IBusinessEntityPart> implements IBusinessToLinkedBusinessEntityPart {
		public LinkedBusinessToBusinessEntityPart(IBusinessEntityPart parent, BusinessLinkedBusinessEntity entity) {
			super(parent.getBuilder(), parent);
		}

		@Override
		public boolean isOneToMany() {
			// Reverse of BusinessToLinkedBusinessesEntityPart: the parent names at most one
			// variant business.
			return false;
		}

		@Override
		protected CharSequence tableClause() {
			return getBusiness().TABLE;
		}

		@Override
		public CharSequence manyToOneJoinAttribute() {
			return getParent().getBusiness().variantBusinessKey;
		}

		@Override
		public ICondition joinConstraint() {
			// Follows the parent's variantBusinessKey to that business, leaving out key 0.
			return and(eq(getParent().getBusiness().variantBusinessKey, getBusiness().key), ne(getBusiness().key, "0"));
		}
	}

	public static class CaseToLinkedBusinessEntityPart extends AbstractBusinessEntityPart<ICaseEntityPart> implements ICaseToAnyLastEntityPart {

		private final CaseToAnyLastItemPartHelper m_helper;

		public CaseToLinkedBusinessEntityPart(ICaseEntityPart parent, CaseLinkedBusinessEntity entity) {
			super(parent.getBuilder(), parent);
			// Row count, FROM table, join condition and extra joins are all delegated to the
			// helper built from the case parent.
			m_helper = new CaseToAnyLastItemPartHelper(parent);
		}

		@Override
		public boolean isOneToMany() {
			return m_helper.isOneToMany();
		}

		@Override
		protected CharSequence tableClause() {
			return m_helper.tableClause();
		}

		@Override
		public CharSequence manyToOneJoinAttribute() {
			return m_helper.manyToOneJoinAttribute();
		}

		@Override
		public ICondition joinConstraint() {
			// Passes BusinessKey.DESCRIPTOR so the helper's join condition targets business items.
			return m_helper.joinConstraint(BusinessKey.DESCRIPTOR);
		}

		@Override
		protected void additionalJoins(IContribution contrib, JoinType joinType) {
			// The helper adds its joins before super, so the currency join is added after them.
			m_helper.additionalJoins(contrib, joinType, getBusiness().TABLE, getPrimaryAttribute(), BusinessKey.DESCRIPTOR);
			super.additionalJoins(contrib, joinType);
		}

		@Override
		public BsiCaseStepItem_aliased getCaseStepItem() {
			return m_helper.getCaseStepItem();
		}
	}

	public static class CaseToLinkedBusinessesEntityPart extends AbstractBusinessEntityPart<ICaseEntityPart> implements ICaseToAnyEntityPart {

		private final CaseToAnyEntityPartHelper m_helper;

		public CaseToLinkedBusinessesEntityPart(ICaseEntityPart parent, CaseLinkedBusinessesEntity entity) {
			super(parent.getBuilder(), parent);
			// Same delegation as CaseToLinkedBusinessEntityPart, but through
			// CaseToAnyEntityPartHelper. Its joinConstraint takes no descriptor; only
			// additionalJoins receives BusinessKey.DESCRIPTOR.
			m_helper = new CaseToAnyEntityPartHelper(parent);
		}

		@Override
		public boolean isOneToMany() {
			return m_helper.isOneToMany();
		}

		@Override
		protected CharSequence tableClause() {
			return m_helper.tableClause();
		}

		@Override
		public CharSequence manyToOneJoinAttribute() {
			return m_helper.manyToOneJoinAttribute();
		}

		@Override
		public ICondition joinConstraint() {
			return m_helper.joinConstraint();
		}

		@Override
		protected void additionalJoins(IContribution contrib, JoinType joinType) {
			// The helper adds its joins first; super then adds the currency join that refers to
			// the business alias.
			m_helper.additionalJoins(contrib, joinType, getBusiness().TABLE, getPrimaryAttribute(), BusinessKey.DESCRIPTOR);
			super.additionalJoins(contrib, joinType);
		}

		@Override
		public BsiCaseItemDistinctView_aliased getCaseEntityDistinct() {
			return m_helper.getCaseEntityDistinct();
		}
	}
}
