/*
 * Runs marketing actions: for each recipient row of an action it creates an output item (case,
 * business, task or communication), optionally sends an email or SMS, marks the recipient executed
 * and feeds export processors. store and executeAsJob drive a CoreActionExecutor that
 * createActionExecutor assembles from one creator plus processors. Its execute builds one query
 * from a base query and each processor's contributions, then reads rows through a DataView that
 * maps select aliases to column positions. Processors share the executor as parent and are called
 * in the order contribute, prepareProcessing, per-row item methods, then afterProcessing. The
 * service also loads and stores the execution form, sends status notifications, creates silent
 * cases and resolves responsible users.
 */
package com.drasavo.crm.server.core.marketing.action;

import com.drasavo.crm.server.core.AbstractCoreServerSession;
import com.drasavo.crm.server.core.address.AddressColumnContributor;
import com.drasavo.crm.server.core.address.IAddressBaseService;
import com.drasavo.crm.server.core.address.IAddressServerDomain;
import com.drasavo.crm.server.core.advisor.BsiCompanyAdvisor_aliased;
import com.drasavo.crm.server.core.advisor.BsiPersonAdvisor_aliased;
import com.drasavo.crm.server.core.advisor.BsiUcAdvisor_aliased;
import com.drasavo.crm.server.core.business.IBusinessBaseService;
import com.drasavo.crm.server.core.common.clientnotification.ICoreClientNotificationService;
import com.drasavo.crm.server.core.common.monitoring.IJobBaseService;
import com.drasavo.crm.server.core.common.qb.IQueryBuilder;
import com.drasavo.crm.server.core.common.seriespattern.BsiSeriesPattern;
import com.drasavo.crm.server.core.common.seriespattern.ISeriesPatternBaseService;
import com.drasavo.crm.server.core.communication.ICommunicationBaseService;
import com.drasavo.crm.server.core.company.BsiCompany;
import com.drasavo.crm.server.core.company.BsiCompany_aliased;
import com.drasavo.crm.server.core.company.person.BsiCompanyPerson_aliased;
import com.drasavo.crm.server.core.company.person.BsiUcCompanyPersonRole_aliased;
import com.drasavo.crm.server.core.configuration.code.BsiUcText;
import com.drasavo.crm.server.core.document.IDocumentBaseService;
import com.drasavo.crm.server.core.domain.ISuperUserJobFactory;
import com.drasavo.crm.server.core.domain.ServerDomainRegistry;
import com.drasavo.crm.server.core.emailimport.BsiEmailAccount;
import com.drasavo.crm.server.core.marketing.action.reviewstatus.BsiActionRecipient;
import com.drasavo.crm.server.core.marketing.action.reviewstatus.BsiActionRecipient_aliased;
import com.drasavo.crm.server.core.marketing.action.reviewstatus.IReviewStatusSupportService;
import com.drasavo.crm.server.core.marketing.campaign.BsiCampaign;
import com.drasavo.crm.server.core.marketing.mailmerge.ActionDocumentTemplates;
import com.drasavo.crm.server.core.marketing.mailmerge.CustomColumnSortActionProcessor;
import com.drasavo.crm.server.core.marketing.mailmerge.ExcelExportActionProcessor;
import com.drasavo.crm.server.core.marketing.mailmerge.IMailMergeBaseService;
import com.drasavo.crm.server.core.marketing.mailmerge.MailAddressBean;
import com.drasavo.crm.server.core.marketing.mailmerge.MailMergeData;
import com.drasavo.crm.server.core.marketing.mailmerge.WordExportActionProcessor;
import com.drasavo.crm.server.core.notification.UserKeyClientNotificationFilter;
import com.drasavo.crm.server.core.persistence.CoreBinds;
import com.drasavo.crm.server.core.persistence.JPA;
import com.drasavo.crm.server.core.person.BsiPerson;
import com.drasavo.crm.server.core.person.BsiPerson_aliased;
import com.drasavo.crm.server.core.process.IProcessDefinitionBaseService;
import com.drasavo.crm.server.core.process.pcase.ICaseBaseService;
import com.drasavo.crm.server.core.scheduler.ISchedulerBaseService;
import com.drasavo.crm.server.core.smtp.ICoreSmtpService;
import com.drasavo.crm.server.core.task.ITaskBaseService;
import com.drasavo.crm.server.core.user.BsiUser_aliased;
import com.drasavo.crm.shared.core.PartitionUid;
import com.drasavo.crm.shared.core.address.AbstractAddressBean;
import com.drasavo.crm.shared.core.address.AddressChannelCodeType;
import com.drasavo.crm.shared.core.address.AddressKey;
import com.drasavo.crm.shared.core.address.AddressUsageCodeType;
import com.drasavo.crm.shared.core.address.ElectronicAddressBean;
import com.drasavo.crm.shared.core.address.ElectronicAddressFormatter;
import com.drasavo.crm.shared.core.address.IAddressDomain;
import com.drasavo.crm.shared.core.address.PhysicalAddressBean;
import com.drasavo.crm.shared.core.address.PhysicalAddressFormatter;
import com.drasavo.crm.shared.core.business.BusinessFormData;
import com.drasavo.crm.shared.core.business.DefaultTaxParameter;
import com.drasavo.crm.shared.core.business.code.BusinessConfigurationCodeType;
import com.drasavo.crm.shared.core.business.code.BusinessEndDateCodeType;
import com.drasavo.crm.shared.core.business.code.BusinessProbabilityCodeType;
import com.drasavo.crm.shared.core.business.code.BusinessStatusCodeType;
import com.drasavo.crm.shared.core.business.code.BusinessStatusReportColorCodeType;
import com.drasavo.crm.shared.core.business.code.BusinessTypeCode;
import com.drasavo.crm.shared.core.business.code.BusinessTypeCodeType;
import com.drasavo.crm.shared.core.business.facade.IBusinessObjectFacade;
import com.drasavo.crm.shared.core.business.product.BusinessProductFormData;
import com.drasavo.crm.shared.core.business.product.facade.IBusinessProductObjectFacade;
import com.drasavo.crm.shared.core.common.CoreUtility;
import com.drasavo.crm.shared.core.common.monitoring.JobKey;
import com.drasavo.crm.shared.core.common.seriespattern.SeriesPattern;
import com.drasavo.crm.shared.core.common.seriespattern.SeriesPatternKey;
import com.drasavo.crm.shared.core.common.seriespattern.SeriesPatternRecurrenceCodeType;
import com.drasavo.crm.shared.core.common.text.TranslatableText;
import com.drasavo.crm.shared.core.communication.CommunicationFormData;
import com.drasavo.crm.shared.core.communication.CommunicationFormParam;
import com.drasavo.crm.shared.core.communication.CommunicationKey;
import com.drasavo.crm.shared.core.communication.CommunicationOriginCodeType;
import com.drasavo.crm.shared.core.communication.CommunicationStatusCodeType;
import com.drasavo.crm.shared.core.communication.facade.ICommunicationObjectFacade;
import com.drasavo.crm.shared.core.configuration.code.AbsoluteRelativeCodeType;
import com.drasavo.crm.shared.core.configuration.code.MessageChannelCodeType;
import com.drasavo.crm.shared.core.configuration.code.Uid;
import com.drasavo.crm.shared.core.configuration.parameter.PARAMETERS;
import com.drasavo.crm.shared.core.configuration.parameter.implementation.DefaultApplicationLanguageParameter;
import com.drasavo.crm.shared.core.document.DocumentData;
import com.drasavo.crm.shared.core.document.DocumentKey;
import com.drasavo.crm.shared.core.document.DocumentTypeCodeType;
import com.drasavo.crm.shared.core.domain.DomainRegistry;
import com.drasavo.crm.shared.core.domain.IDomainRootKey;
import com.drasavo.crm.shared.core.emailimport.BounceRulesCodeType;
import com.drasavo.crm.shared.core.emailimport.IProcessEmailSupportService;
import com.drasavo.crm.shared.core.legalentity.ILegalEntityKey;
import com.drasavo.crm.shared.core.marketing.action.AbstractExecuteActionDocumentCriteriaBoxData;
import com.drasavo.crm.shared.core.marketing.action.ActionExecutionExportType;
import com.drasavo.crm.shared.core.marketing.action.ActionKey;
import com.drasavo.crm.shared.core.marketing.action.ActionLanguageKey;
import com.drasavo.crm.shared.core.marketing.action.ActionOutputType;
import com.drasavo.crm.shared.core.marketing.action.ActionReviewStatusCodeType;
import com.drasavo.crm.shared.core.marketing.action.ActionSearchKey;
import com.drasavo.crm.shared.core.marketing.action.ActionStatusCodeType;
import com.drasavo.crm.shared.core.marketing.action.ActionTargetGroupTypeCodeType;
import com.drasavo.crm.shared.core.marketing.action.ExecuteActionFormData;
import com.drasavo.crm.shared.core.marketing.action.ExecuteActionFormParam;
import com.drasavo.crm.shared.core.marketing.action.ExecuteActionStatusClientNotification;
import com.drasavo.crm.shared.core.marketing.action.IActionDomain;
import com.drasavo.crm.shared.core.marketing.action.StatusNotificationIntervalParameter;
import com.drasavo.crm.shared.core.marketing.action.reviewstatus.ActionRecipientKey;
import com.drasavo.crm.shared.core.marketing.action.reviewstatus.IReviewStatusProcessService;
import com.drasavo.crm.shared.core.marketing.campaign.CampaignStatusCodeType;
import com.drasavo.crm.shared.core.marketing.mailmerge.MailMergePreviewData;
import com.drasavo.crm.shared.core.person.PersonKey;
import com.drasavo.crm.shared.core.process.CaseData;
import com.drasavo.crm.shared.core.process.CaseParam;
import com.drasavo.crm.shared.core.process.CaseResponsibilityDescriptor;
import com.drasavo.crm.shared.core.process.CaseStepData;
import com.drasavo.crm.shared.core.process.IProcessDomain;
import com.drasavo.crm.shared.core.process.IProcessStepData;
import com.drasavo.crm.shared.core.process.IProcessWizardSupportService;
import com.drasavo.crm.shared.core.process.ProcessAuthorityDescriptor;
import com.drasavo.crm.shared.core.process.ProcessResponsibleCodeType;
import com.drasavo.crm.shared.core.report.RecipientAddressBean;
import com.drasavo.crm.shared.core.scheduler.JobTypeCodeType;
import com.drasavo.crm.shared.core.sms.ISMSService;
import com.drasavo.crm.shared.core.task.ITaskObjectFacade;
import com.drasavo.crm.shared.core.task.TaskFormData;
import com.drasavo.crm.shared.core.user.UserKey;

import java.io.ByteArrayOutputStream;
import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.Comparator;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

import javax.activation.DataSource;
import javax.mail.internet.InternetAddress;
import javax.mail.internet.MimeMessage;
import javax.mail.internet.MimeUtility;
import javax.mail.util.ByteArrayDataSource;

import org.eclipse.core.runtime.IProgressMonitor;
import org.eclipse.core.runtime.IStatus;
import org.eclipse.scout.commons.BooleanUtility;
import org.eclipse.scout.commons.CompareUtility;
import org.eclipse.scout.commons.DateUtility;
import org.eclipse.scout.commons.MailUtility;
import org.eclipse.scout.commons.NumberUtility;
import org.eclipse.scout.commons.StringUtility;
import org.eclipse.scout.commons.exception.ProcessingException;
import org.eclipse.scout.commons.exception.VetoException;
import org.eclipse.scout.commons.logger.IScoutLogger;
import org.eclipse.scout.commons.logger.ScoutLogManager;
import org.eclipse.scout.ql.IContribution;
import org.eclipse.scout.ql.QL;
import org.eclipse.scout.rt.persistence.TableBeanDataResultTransformer;
import org.eclipse.scout.rt.shared.TEXTS;
import org.eclipse.scout.rt.shared.data.form.AbstractFormData;
import org.eclipse.scout.rt.shared.services.common.code.CODES;
import org.eclipse.scout.service.AbstractService;
import org.eclipse.scout.service.SERVICES;

/**
 * Beside the execution pipeline in the nested types, the service methods load and store the
 * execution form, run the job, and serve helpers called back by the processors: createCaseSilent,
 * getResponsibleUser and sendStatusClientNotification.
 */
public class ExecuteActionBaseService extends AbstractService implements IExecuteActionBaseService {

  /**
   * Used only where failures are swallowed or turned into vetoes: email and SMS sending,
   * error-document storage and web page rendering.
   */
  private static final IScoutLogger LOG = ScoutLogManager.getLogger(ExecuteActionBaseService.class);

  /**
   * Registering at least one of these changes createBaseQuery: recipients already in executed
   * status are then selected too, so exports also cover recipients executed by earlier runs. In
   * execute, processExecutedItem is called for every row whose recipient has executed status after
   * the item step.
   */
  public interface IAllExecutedItemsProcessor extends IActionExecutionProcessor {
    /**
     * This method is called for every executed recipient of the action. Use this method to collect the results for
     * a single export operation such as a CSV or Excel export.
     *
     * @param recipient
     *          {@link BsiActionRecipient}
     * @param view
     * @throws ProcessingException
     */
    public void processExecutedItem(BsiActionRecipient recipient, DataView view) throws ProcessingException;
  }

  /**
   * Post-processors run in registration order, and only when the creator returned a non-null key
   * for the recipient.
   */
  public interface IActionExecutionPostProcessor extends IActionExecutionProcessor {
    /**
     * This method is called after an OutputItem has been created. Alongside the parameters, the view can be accessed to get additional information, which are available only via
     * contributions.
     *
     * @param recipient
     *          {@link BsiActionRecipient}
     * @param itemKey
     * @param subject
     * @param view
     * @throws ProcessingException
     */
    public void postProcessItem(BsiActionRecipient recipient, IDomainRootKey itemKey, String subject, DataView view) throws ProcessingException;
  }

  /**
   * A null return counts as "no item": post-processors are skipped, the item is not counted, but
   * the recipient's transaction is still committed.
   */
  public interface IOutputItemCreator extends IActionExecutionProcessor {
    /**
     * This method should create the OutputItem.
     *
     * @param recipient
     *          {@link BsiActionRecipient}
     * @param subject
     *          name/title of the action
     * @param view
     *          {@link DataView}
     * @return - the key of the newly created OutputItem
     * @throws ProcessingException
     */
    public IDomainRootKey createOutputItem(BsiActionRecipient recipient, String subject, DataView view) throws ProcessingException;
  }

  /**
   * Only one sorter is held by the executor; setSorter replaces any earlier one.
   */
  public interface ISortProcessor extends IActionExecutionProcessor {
    /**
     * This method retrieves the execution order of the processed results. Return null for results to be processed in no particular order. Keep in mind that for large actions ordering
     * results might be performance heavy.
     *
     * @return comparator
     */
    public Comparator<DataView> getSortingComparator();
  }

  /**
   * Common lifecycle of every processor held by CoreActionExecutor: contribute for all processors,
   * then prepareProcessing for all processors, then the per-row calls, then afterProcessing for
   * all processors.
   */
  public interface IActionExecutionProcessor {
    /**
     * This method is called to contribute processor-specific columns and where conditions to the query which retrieves the data for the action.
     * 
     * @param contribution
     *          {@link IContribution}
     * @throws ProcessingException
     */
    public void contribute(IContribution contribution) throws ProcessingException;

    /**
     * This method is called after the final query has been assembled. Typically, this method will be used to retrieve contributed columns by initializing the {@link DataView}.
     * 
     * @param view
     *          {@link DataView}
     * @throws ProcessingException
     */
    public void prepareProcessing(DataView view) throws ProcessingException;

    /**
     * This method is called after all items have been processed.
     * 
     * @throws ProcessingException
     */
    public void afterProcessing() throws ProcessingException;
  }

  /**
   * Row accessor for the action query. Column positions come from the order of the contribution's
   * select parts, so the view must be built after all processors have contributed. One instance is
   * reused for every row via setRow, and getters read the current row. An alias that was never
   * selected has a null index.
   */
  public static class DataView {
    /**
     * ACTION_RECIPIENT_KEY and LANGUAGE_UID_ALIAS are selected by createBaseQuery. The address,
     * channel and name aliases exist only when a processor contributes them.
     */
    public static final String ACTION_RECIPIENT_KEY = "ActionRecipientKeyAlias";
    public static final String LANGUAGE_UID_ALIAS = "LanguageUidAlias";
    public static final String ADDRESS_CHANNEL_UID_ALIAS = "AddressChannelUidAlias";
    public static final String ADDRESS_ALIAS = "AddressAlias";
    public static final String LAST_NAME_ALIAS = "LastNameAlias";
    public static final String FIRST_NAME_ALIAS = "FirstNameAlias";

    /**
     * Both language fields are filled by the email and SMS processors in prepareProcessing.
     * getLanguageUid falls back to the default only when both are set.
     */
    private Set<Uid> m_availableLanguages;
    private Uid m_defaultLanguageUid;

    /**
     * Index fields are Integer rather than int so that null can mark an alias absent from the
     * query.
     */
    private final Map<String, Integer> m_aliasIndexMap;
    private final Integer m_actionRecipientKeyIndex;
    private final Integer m_languageUidIndex;
    private final Integer m_addressChannelUidIndex;
    private final Integer m_addressIndex;
    private final Integer m_lastNameIndex;
    private final Integer m_firstNameIndex;
    private Object[] m_row;

    /**
     * Maps each alias to its position, and that position is the column index in the Object[] rows
     * returned by the query. Example: the base query puts the recipient key at 0 and the coalesced
     * language at 1, so the first contributed column gets 2. With duplicate aliases the later
     * select part wins, because the HashMap put overwrites.
     */
    public static Map<String, Integer> createAliasIndexMap(IContribution contribution) {
      Map<String, Integer> aliasIndexMap = new HashMap<>();
      for (int i = 0; i < contribution.getSelectParts().size(); i++) {
        aliasIndexMap.put(contribution.getSelectParts().get(i).getAlias().toString(), i);
      }
      return aliasIndexMap;
    }

    public DataView(IContribution contribution) {
      this(createAliasIndexMap(contribution));
    }

    /**
     * Resolves the six well-known aliases once, so per-row getters do only an array access.
     */
    public DataView(Map<String, Integer> aliasIndexMap) {
      m_aliasIndexMap = aliasIndexMap;

      m_actionRecipientKeyIndex = resolveAlias(ACTION_RECIPIENT_KEY);
      m_languageUidIndex = resolveAlias(LANGUAGE_UID_ALIAS);
      m_addressChannelUidIndex = resolveAlias(ADDRESS_CHANNEL_UID_ALIAS);
      m_addressIndex = resolveAlias(ADDRESS_ALIAS);
      m_lastNameIndex = resolveAlias(LAST_NAME_ALIAS);
      m_firstNameIndex = resolveAlias(FIRST_NAME_ALIAS);
    }

    /**
     * Copies the alias map reference, the indexes and the language settings, but not the row,
     * which stays null until setRow. applySorting uses this to get two independent row holders
     * over the same layout.
     */
    public DataView(DataView other) {
      this.m_availableLanguages = other.m_availableLanguages;
      this.m_defaultLanguageUid = other.m_defaultLanguageUid;

      this.m_aliasIndexMap = other.m_aliasIndexMap;
      this.m_actionRecipientKeyIndex = other.m_actionRecipientKeyIndex;
      this.m_languageUidIndex = other.m_languageUidIndex;
      this.m_addressChannelUidIndex = other.m_addressChannelUidIndex;
      this.m_addressIndex = other.m_addressIndex;
      this.m_lastNameIndex = other.m_lastNameIndex;
      this.m_firstNameIndex = other.m_firstNameIndex;

    }

    public Object[] getRow() {
      return m_row;
    }

    public void setRow(Object[] row) {
      m_row = row;
    }

    public Map<String, Integer> getAliasIndexMap() {
      return m_aliasIndexMap;
    }

    /**
     * Resolves the index of a select parts of the query by its alias
     */
    public Integer resolveAlias(String alias) {
      // Returns null for an alias that is not in the map.
      return m_aliasIndexMap.get(alias);
    }

    public Set<Uid> getAvailableLanguages() {
      return m_availableLanguages;
    }

    public void setAvailableLanguages(Set<Uid> availableLanguages) {
      m_availableLanguages = availableLanguages;
    }

    public Uid getDefaultLanguageUid() {
      return m_defaultLanguageUid;
    }

    public void setDefaultLanguageUid(Uid defaultLanguageUid) {
      m_defaultLanguageUid = defaultLanguageUid;
    }

    /**
     * Throws if no row is set yet or the index is past the row's length.
     */
    public Object getValue(final int index) {
      return m_row[index];
    }

    /**
     * The alias must be present: a null index from resolveAlias fails when it is unboxed for the
     * array access.
     */
    public Object getValue(String alias) {
      return m_row[resolveAlias(alias)];
    }

    /**
     * Needs the recipient-key alias in the map. The hand-built test-message view in
     * SendEmailActionProcessor does not have it, so that view must not be asked for the key.
     */
    public ActionRecipientKey getActionRecipientKey() {
      return (ActionRecipientKey) m_row[m_actionRecipientKeyIndex];
    }

    /**
     * Raw language of the row: the person's language, else the company's, as coalesced in
     * createBaseQuery.
     */
    public Uid getLanguageUidInternal() {
      return (Uid) m_row[m_languageUidIndex];
    }

    /**
     * @return language, used for the email
     */
    public Uid getLanguageUid() {
      // Example: languages A and B are available and B is the default. A row in language A returns
      // A, and a row in language C (or with no language) returns B. If either the available set or
      // the default is unset, the row's own language is returned unchanged, which may be null.
      Uid entityLanguageUid = getLanguageUidInternal();
      if (getAvailableLanguages() != null && getDefaultLanguageUid() != null) {
        if (getAvailableLanguages().contains(entityLanguageUid)) {
          return entityLanguageUid;
        }
        return getDefaultLanguageUid();
      }
      return entityLanguageUid;
    }

    /**
     * @return address channel, or null if it is not part of the query
     */
    public Uid getAddressChannelUid() {
      // The address and name getters return null when no processor contributed their column. For
      // example, the address is null when the message channel has no address channels.
      if (m_addressChannelUidIndex == null) {
        return null;
      }
      return (Uid) m_row[m_addressChannelUidIndex];
    }

    public String getAddress() {
      if (m_addressIndex == null) {
        return null;
      }
      return (String) m_row[m_addressIndex];
    }

    public String getLastName() {
      if (m_lastNameIndex == null) {
        return null;
      }
      return (String) m_row[m_lastNameIndex];
    }

    public String getFirstName() {
      if (m_firstNameIndex == null) {
        return null;
      }
      return (String) m_row[m_firstNameIndex];
    }
  }

  // one instance for every execution
  public static class CoreActionExecutor {
    /**
     * Resolved from the service registry rather than taken from the enclosing service, so
     * processors call back through the registered IExecuteActionBaseService implementation.
     */
    private final IExecuteActionBaseService m_service;
    private final BsiAction m_action;
    private final IQueryBuilder m_builder;

    /**
     * Table aliases shared with every processor: "p" and "co" must match the left outer joins in
     * createBaseQuery, so columns that processors contribute on getPerson() or getCompany() refer
     * to those same joins.
     */
    private final BsiActionRecipient_aliased m_actionRecipient;
    private final BsiPerson_aliased m_person = new BsiPerson_aliased("p");
    private final BsiCompany_aliased m_company = new BsiCompany_aliased("co");

    private final UserKey m_userKey;
    /**
     * Non-null only when the action has a subject code. Otherwise execute fills m_defaultSubject
     * instead, and getSubjectText reads whichever one is set.
     */
    private final Map<Uid, String> m_subjectCache;
    private String m_defaultSubject = null;

    private IOutputItemCreator m_creator;
    private ISortProcessor m_sorter;
    /**
     * Cached combined list, rebuilt lazily by getProcessors. Every setter and add method resets it
     * to null so that newly added processors are included.
     */
    private List<IActionExecutionProcessor> m_processors;
    private final List<IActionExecutionPostProcessor> m_postProcessors = new ArrayList<>();
    private final List<IAllExecutedItemsProcessor> m_executedItemsProcessors = new ArrayList<>();

    /**
     * User precedence: the explicit argument first, then the action's user, then the user of the
     * current server session.
     */
    public CoreActionExecutor(BsiAction action, UserKey userKey) {
      m_service = SERVICES.getService(IExecuteActionBaseService.class);
      m_action = action;
      if (userKey != null) {
        m_userKey = userKey;
      }
      else if (action.getUserKey() != null) {
        m_userKey = action.getUserKey();
      }
      else {
        m_userKey = AbstractCoreServerSession.get().getUserKey();
      }

      if (m_action.getSubjectUid() != null) {
        m_subjectCache = new HashMap<>();
      }
      else {
        m_subjectCache = null;
      }

      // The root entity part becomes the building root of the builder. It supplies the recipient
      // alias used by createBaseQuery, and execute later calls getBuildingRoot().createRoot to
      // wrap the finished contribution into the final SQL.
      m_builder = ServerDomainRegistry.newQueryBuilder();
      ActionBuilderParts.IActionRecipientEntityPart rootEntityPart = getBuilder().newRootEntityPart(ActionBuilderParts.IActionRecipientEntityPart.class);
      m_builder.setBuildingRoot(rootEntityPart);
      m_actionRecipient = rootEntityPart.getActionRecipient();
    }

    public IExecuteActionBaseService getExecuteActionBaseService() {
      return m_service;
    }

    public BsiAction getAction() {
      return m_action;
    }

    public CoreBinds getBinds() {
      return m_builder.getBinds();
    }

    public IQueryBuilder getBuilder() {
      return m_builder;
    }

    public BsiActionRecipient_aliased getActionRecipient() {
      return m_actionRecipient;
    }

    public BsiPerson_aliased getPerson() {
      return m_person;
    }

    public BsiCompany_aliased getCompany() {
      return m_company;
    }

    public UserKey getUserKey() {
      return m_userKey;
    }

    public Map<Uid, String> getSubjectCache() {
      return m_subjectCache;
    }

    public String getDefaultSubject() {
      return m_defaultSubject;
    }

    protected void setDefaultSubject(String defaultSubject) {
      m_defaultSubject = defaultSubject;
    }

    public IOutputItemCreator getCreator() {
      return m_creator;
    }

    public void setCreator(IOutputItemCreator creator) {
      this.m_creator = creator;
      this.m_processors = null;
    }

    public ISortProcessor getSorter() {
      return m_sorter;
    }

    public void setSorter(ISortProcessor sorter) {
      this.m_sorter = sorter;
      this.m_processors = null;
    }

    /**
     * Order is creator, sorter (if any), post-processors, then executed-items processors. This
     * order decides the order of contributed select columns and of the prepareProcessing and
     * afterProcessing calls. The creator must be set before the first call, because the list is
     * cached until a setter or add method clears it.
     */
    public List<IActionExecutionProcessor> getProcessors() {
      if (m_processors == null) {
        m_processors = new ArrayList<>();
        m_processors.add(getCreator());
        if (getSorter() != null) {
          m_processors.add(getSorter());
        }
        m_processors.addAll(m_postProcessors);
        m_processors.addAll(m_executedItemsProcessors);
      }
      return m_processors;
    }

    public List<IActionExecutionPostProcessor> getPostProcessors() {
      return m_postProcessors;
    }

    public void addPostProcessor(IActionExecutionPostProcessor processor) {
      m_postProcessors.add(processor);
      m_processors = null;
    }

    public List<IAllExecutedItemsProcessor> getAllExecutedItemsProcessor() {
      return m_executedItemsProcessors;
    }

    public void addAllExecutedItemsProcessor(IAllExecutedItemsProcessor processor) {
      m_executedItemsProcessors.add(processor);
      m_processors = null;
    }

    /**
     * Selects recipients of this action in preselected or confirmed status, plus executed ones
     * when export processors exist. Left outer joins keep rows for recipients that have only a
     * company or only a person, and the coalesce takes the person's language before the company's.
     */
    protected IContribution createBaseQuery() {
      Collection<Uid> statusList = new ArrayList<>();
      statusList.add(ActionReviewStatusCodeType.PreselectedCode.UID);
      statusList.add(ActionReviewStatusCodeType.ConfirmedCode.UID);
      if (getAllExecutedItemsProcessor().size() > 0) {
        statusList.add(ActionReviewStatusCodeType.ExecutedCode.UID);
      }
      return QL
          .select(
              QL.col(getActionRecipient().key, DataView.ACTION_RECIPIENT_KEY),
              QL.col(QL.coalesce(getPerson().languageUid, getCompany().languageUid), DataView.LANGUAGE_UID_ALIAS))
          .from(getActionRecipient().TABLE)
          .leftOuterJoinImplicit(getActionRecipient().joinPerson, getPerson().ALIAS)
          .leftOuterJoinImplicit(getActionRecipient().joinCompany, getCompany().ALIAS)
          .where(
              QL.eq(getActionRecipient().actionKey, getBinds().setActionKey(getAction().getKey())),
              QL.in(getActionRecipient().statusUid, getBinds().setList(statusList, Uid.class))).toContribution();
    }

    /**
     * Loads every text of the action's subject code into the language-to-text cache. A language
     * with two texts keeps the last one listed. This is called only when the subject code is set,
     * which is exactly when the cache map exists.
     */
    protected void prepareSubjectResolveCacheMap() {
      CoreBinds binds = new CoreBinds();
      List<BsiUcText> texts = binds.applyQueryParameters(JPA.createSQL92Query(BsiUcText.class,
          QL.select("*")
              .from("BsiUcText")
              .where(QL.eq("ucUid", binds.setUid(getAction().getSubjectUid()))))).list();
      for (BsiUcText text : texts) {
        m_subjectCache.put(text.getLanguageUid(), text.getText());
      }
    }

    /**
     * @param languageUid
     * @return subject text. If a custom subject is used, return this subject in the language of {@code languageUid}. Else return the subject of the action
     */
    protected String getSubjectText(Uid languageUid) {
      // Example: with no subject code the default subject, such as "Campaign - Action", is used
      // for every language. With a subject code, a row in language B without a B text gets the
      // text of the default application language. If that text is also missing, the result is
      // null.
      if (getDefaultSubject() != null) {
        return getDefaultSubject();
      }
      String result = getSubjectCache().get(languageUid);
      if (result == null) {
        return getSubjectCache().get(PARAMETERS.<Uid> getValue(DefaultApplicationLanguageParameter.class));
      }
      return result;
    }

    /**
     * Creates an SQL query, which will be used to retrieve all necessary data for the respective action.
     *
     * @return query to retrieve all required data, including the contributions of all processors
     * @throws ProcessingException
     */
    protected IContribution createQueryContribution() throws ProcessingException {
      // Base query first, then each processor in getProcessors order adds its columns and where
      // conditions to the same contribution.
      IContribution contribution = createBaseQuery();

      for (IActionExecutionProcessor processor : getProcessors()) {
        processor.contribute(contribution);
      }
      return contribution;
    }

    /**
     * The parameter value is treated as milliseconds because execute adds it to currentTimeMillis.
     * Without a value the interval is 1000 * 60 * 3 = 180000 ms, which is three minutes.
     */
    protected long getStatusNotificationTimeInterval() {
      Integer interval = PARAMETERS.get(StatusNotificationIntervalParameter.class).getValue();
      if (interval == null) {
        return 1000 * 60 * 3;
      }
      return interval.intValue();
    }

    /**
     * Must run after createQueryContribution: the alias map is a snapshot of the select parts at
     * this moment, so a column contributed later would have no index.
     */
    protected DataView prepareProcessing(IContribution contribution) throws ProcessingException {
      DataView view = new DataView(contribution);
      for (IActionExecutionProcessor processor : getProcessors()) {
        processor.prepareProcessing(view);
      }
      return view;
    }

    /**
     * Sorts in memory after the execution size limit was applied in SQL, so only the fetched rows
     * are reordered. The two view copies are reused for every comparison, so a comparator must not
     * keep references to them or to their rows.
     */
    protected void applySorting(DataView view, List<Object[]> data) {
      if (getSorter() == null) {
        return;
      }
      final Comparator<DataView> sortingComparator = getSorter().getSortingComparator();
      if (sortingComparator != null) {
        final DataView o1 = new DataView(view);
        final DataView o2 = new DataView(view);
        Collections.sort(data, new Comparator<Object[]>() {
          @Override
          public int compare(Object[] row1, Object[] row2) {
            o1.setRow(row1);
            o2.setRow(row2);
            return sortingComparator.compare(o1, o2);
          }
        });
      }
    }

    /**
     * Returns the number of output items created in this run. Each row not yet executed gets its
     * own committed transaction, so items created before a failure stay persisted.
     */
    public int execute() throws ProcessingException {
      // Without a subject code every item shares one subject, built by joining the campaign and
      // action names with " - ". With a subject code, subjects are looked up per row language from
      // the cache.
      if (getAction().getSubjectUid() == null) {
        m_defaultSubject = StringUtility.join(" - ", getAction().getBsiCampaign().getDisplayName(), getAction().getDisplayName());
      }
      else {
        prepareSubjectResolveCacheMap();
      }
      // Null means no limit, and the query is then capped at Integer.MAX_VALUE rows.
      Long executionSize = getAction().getExecutionSize();

      // build query
      IContribution contribution = createQueryContribution();
      DataView view = prepareProcessing(contribution);
      // The SQL is rendered only after prepareProcessing, so processors can still read the final
      // alias layout before the query runs.
      String sql = getBuilder().getBuildingRoot().createRoot(contribution).toString();
      List<Object[]> data = getBinds().applyQueryParameters(JPA.createSQL92Query(Object[].class, sql)
          .setMaxResults(executionSize == null ? Integer.MAX_VALUE : executionSize.intValue())).list();
      applySorting(view, data); // can be used to control the execution order

      // process the rows
      double i = 0d;
      // Progress counter: i is the zero-based index of the current row when the check runs.
      // Example: 200 rows, check on the 50th row gives round(49 / 200 * 100) = round(24.5) = 25
      // percent.
      double dataSize = Double.valueOf(data.size());
      long lastNotificationTime = System.currentTimeMillis();
      long statusNoficationTimeInterval = getStatusNotificationTimeInterval();
      int numberOfCreatedOutputItems = 0;
      for (Object[] row : data) {
        // execute the action
        view.setRow(row);
        ActionRecipientKey actionRecipientKey = view.getActionRecipientKey();

        // Loaded fresh per row by key. Earlier rows' transactions were committed, so the entity
        // reflects the current database state.
        BsiActionRecipient recipient = JPA.get(BsiActionRecipient.class, actionRecipientKey);
        // Only recipients not yet executed get an output item. Executed recipients, selected only
        // when export processors exist, go straight to the export step below.
        if (recipient.getStatusUid() != ActionReviewStatusCodeType.ExecutedCode.UID) {
          String subject = getSubjectText(view.getLanguageUid());

          IDomainRootKey key = getCreator().createOutputItem(recipient, subject, view);
          if (key != null) {
            for (IActionExecutionPostProcessor processor : getPostProcessors()) {
              processor.postProcessItem(recipient, key, subject, view);
            }
            numberOfCreatedOutputItems++;
          }
          // commit after each processed recipient
          JPA.flush();
          // Flush, commit and a new transaction per recipient keep each created item and status
          // change durable on its own, and keep the transaction small on large actions.
          JPA.commitTransaction();
          JPA.beginNewTransaction();
        }

        // Status is read again after the item step, so a recipient is passed to the export
        // processors whenever its entity shows executed status at this point, whether it was
        // selected that way or changed during processing.
        if (recipient.getStatusUid() == ActionReviewStatusCodeType.ExecutedCode.UID) {
          // pass executed recipients to the all-executed-items processors
          for (IAllExecutedItemsProcessor processor : getAllExecutedItemsProcessor()) {
            processor.processExecutedItem(recipient, view);
          }
        }

        // send percentage if time interval is over
        long currentTimeMillis = System.currentTimeMillis();
        // Sends at most one progress notification per interval, to the execution user. The first
        // one comes only after a full interval has passed since the loop started.
        if (currentTimeMillis > lastNotificationTime + statusNoficationTimeInterval) {
          long percentDone = Math.round(i / dataSize * 100d);
          TranslatableText msg = new TranslatableText("MarketingActionExecutionStatusMsg", getAction().getDisplayName(), percentDone);
          getExecuteActionBaseService().sendStatusClientNotification(new ExecuteActionStatusClientNotification(getAction().getKey(), msg), getUserKey());
          lastNotificationTime = currentTimeMillis;
        }

        i++;
      }

      // afterProcessing runs once for every processor, including the creator, after all rows.
      // Export processors use it to finish their output.
      for (IActionExecutionProcessor processor : getProcessors()) {
        processor.afterProcessing();
      }

      return numberOfCreatedOutputItems;
    }
  }

  /**
   * Output-item creation specific code, kept apart from the {@link ExecuteActionBaseService}.
   */
  public abstract static class AbstractActionExecutionProcessor implements IActionExecutionProcessor {
    /**
     * Gives every processor access to the shared query aliases, the action and the execution user,
     * so contributions and row handling use the same joins.
     */
    private final CoreActionExecutor m_parent;

    public AbstractActionExecutionProcessor(CoreActionExecutor parent) {
      m_parent = parent;
    }

    public CoreActionExecutor getParent() {
      return m_parent;
    }

    public BsiAction getAction() {
      return getParent().getAction();
    }

    public BsiActionRecipient_aliased getActionRecipient() {
      return getParent().getActionRecipient();
    }

    public BsiPerson_aliased getPerson() {
      return getParent().getPerson();
    }

    public BsiCompany_aliased getCompany() {
      return getParent().getCompany();
    }

    public UserKey getUserKey() {
      return getParent().getUserKey();
    }

    /**
     * The no-op defaults let a processor override only the lifecycle steps it needs.
     */
    @Override
    public void contribute(IContribution contribution) throws ProcessingException {
    }

    @Override
    public void prepareProcessing(DataView initializedView) throws ProcessingException {
    }

    @Override
    public void afterProcessing() throws ProcessingException {
    }
  }

  /**
   * Creates a process case per recipient. Exactly one of responsibility and authority is set: a
   * fixed user responsibility when the action's case responsible is a user, otherwise an authority
   * descriptor that createCaseSilent turns into a responsibility per case.
   */
  protected static class CaseOutputItemCreator extends AbstractActionExecutionProcessor implements IOutputItemCreator {
    private final Uid m_processUid;
    private final CaseResponsibilityDescriptor m_responsibility;
    private final ProcessAuthorityDescriptor m_authority;

    public CaseOutputItemCreator(CoreActionExecutor parent) throws ProcessingException {
      super(parent);
      // For user responsibility the action's case user wins; without one, the user executing the
      // action is taken.
      if (ProcessResponsibleCodeType.User.UID.equals(getAction().getCaseResponsibleUid())) {
        if (getAction().getCaseUserKey() == null) {
          m_responsibility = CaseResponsibilityDescriptor.user(getUserKey()); // user of excution
        }
        else {
          m_responsibility = CaseResponsibilityDescriptor.user(getAction().getCaseUserKey()); // user of action
        }
        m_authority = null;
      }
      else {
        m_responsibility = null;
        m_authority = DomainRegistry.getDomain(IProcessDomain.class).createProcessAuthorityDescriptor(
            getAction().getCaseResponsibleUid(), getAction().getCaseAdvisorUid(), getAction().getCaseTeamUid(), getAction().getCaseTeamRoleUid());
      }
      // The active version of the primary process is resolved once per execution, so every case of
      // a run uses the same process version.
      m_processUid = SERVICES.getService(IProcessDefinitionBaseService.class).getActiveVersionByPrimaryProcessId(getAction().getPrimaryProcessId());
    }

    @Override
    public IDomainRootKey createOutputItem(BsiActionRecipient recipient, String subject, DataView view) throws ProcessingException {
      // PersonCase
      CaseData caseData = getParent().getExecuteActionBaseService().createCaseSilent(m_processUid, recipient.getPersonKey(), getAction(), m_responsibility, m_authority);
      return caseData.getCaseKey();
    }
  }

  protected static class BusinessOutputItemCreator extends AbstractActionExecutionProcessor implements IOutputItemCreator {
    /**
     * Column added by contribute. Its position is read in prepareProcessing, and createOutputItem
     * reads the value by that position.
     */
    private static final String COMPANY_NAME_ALIAS = "CompanyNameAlias";
    private final IBusinessBaseService m_businessBaseSvc;
    private final BigDecimal m_defaultTax;
    private final BusinessTypeCode m_businessTypeCode;
    private final Date m_followupDate;
    private final Date m_currencyDate;
    /**
     * Plain int, assigned in prepareProcessing by unboxing the resolved alias, so contribute must
     * have added COMPANY_NAME_ALIAS first.
     */
    private int m_companyNameIndex;

    public BusinessOutputItemCreator(CoreActionExecutor parent) throws ProcessingException {
      super(parent);
      m_businessBaseSvc = SERVICES.getService(IBusinessBaseService.class);
      m_defaultTax = PARAMETERS.getValue(DefaultTaxParameter.class);
      CoreBinds binds = new CoreBinds();
      // Latest rate date stored for the action's business currency, queried once and reused as the
      // exchange date of every business and product.
      m_currencyDate = binds.applyQueryParameters(JPA.createSQL92Query(Date.class, QL.select(QL.max("currencyDate")).from("BsiUcCurrency").where(QL.eq("currencyUid", binds.setUid(getAction().getBusinessCurrencyUid()))))).uniqueResult();
      Long dateInDay = getAction().getDateInDay();
      if (AbsoluteRelativeCodeType.RelativeCode.UID.equals(getAction().getAbsoluteRelativeUid())) {
        // Relative mode: today at midnight plus dateInDay days plus a third of a day (8 hours).
        // Example: dateInDay 2 gives the day after tomorrow at 08:00, and a null dateInDay gives
        // today at 08:00. Absolute mode takes the action's date as is.
        m_followupDate = DateUtility.addDays(DateUtility.truncDate(new Date()), (dateInDay == null ? 0d : dateInDay.longValue()) + 1d / 3d);
      }
      else {
        m_followupDate = getAction().getDateValue();
      }
      // Validated in the constructor, so an unknown business type fails the whole execution before
      // any row is processed.
      m_businessTypeCode = CODES.getCodeType(BusinessTypeCodeType.class).getCode(getAction().getBusinessTypeUid());
      if (m_businessTypeCode == null) {
        throw new ProcessingException("Invalid businessType");
      }
    }

    @Override
    public void contribute(IContribution contribution) throws ProcessingException {
      // Company name for the subject: the person's company display names if present, else the
      // recipient company's own name.
      contribution.select(QL.col(QL.coalesce(getPerson().companyDisplayNames, getCompany().displayName), COMPANY_NAME_ALIAS));
    }

    @Override
    public void prepareProcessing(DataView initializedView) throws ProcessingException {
      m_companyNameIndex = initializedView.resolveAlias(COMPANY_NAME_ALIAS);
    }

    @Override
    public IDomainRootKey createOutputItem(BsiActionRecipient recipient, String subject, DataView view) throws ProcessingException {
      String companyName = (String) view.getValue(m_companyNameIndex);
      UserKey salesUser = getParent().getExecuteActionBaseService().getResponsibleUser(recipient.getPersonKey(), getAction(), getUserKey());
      // Example: subject "Campaign - Action" and company "Acme" join to "Campaign - Action Acme",
      // and the service then turns that into a short name not used by another business.
      subject = m_businessBaseSvc.ensureUniqueBusinessShortName(StringUtility.join(" ", subject, companyName));

      AbstractFormData businessFormData = DomainRegistry.newFormData(BusinessFormData.class);
      IBusinessObjectFacade businessFacade = DomainRegistry.newObjectFacade(IBusinessObjectFacade.class, businessFormData);
      businessFacade.setSubject(subject);
      businessFacade.setCurrencyUid(getAction().getBusinessCurrencyUid());
      businessFacade.setExchangeDate(m_currencyDate);
      businessFacade.setBusinessTypeUid(m_businessTypeCode.getId()); // cannot be null
      businessFacade.setPeriodOfSaleFrom(new Date());

      // if end date is mandatory
      if (CompareUtility.equals(m_businessTypeCode.getEndDateUid(), BusinessEndDateCodeType.MandatoryCode.UID)) {
        businessFacade.setPeriodOfSaleTo(new Date());
      }
      businessFacade.setFollowUpDate(m_followupDate);
      businessFacade.setTax(m_defaultTax);
      // set net price
      businessFacade.setNetPrice(getAction().getNetPrice());
      // customer is the person of the current recipient
      if (recipient.getPersonKey() != null) { // If person is available
        businessFacade.setCustomerKey(recipient.getPersonKey());
      }
      else { // else
        businessFacade.setCustomerKey(recipient.getCompanyKey());
      }
      // sales and project manager are the responsible users for this action
      businessFacade.setSalesManagerUserKey(salesUser);
      businessFacade.setProjectManagerUserKey(salesUser);

      // status: first yellow status
      Uid[] yellowStatusUids = BusinessStatusReportColorCodeType.getStatusUidsForYellow(m_businessTypeCode.getId());
      // A status is taken when the array has at least one entry. An empty yellow list
      // falls through to the dependent-code fallback, and an empty dependent list ends in an
      // exception.
      if (yellowStatusUids != null && yellowStatusUids.length > 0) {
        businessFacade.setStatusUid(yellowStatusUids[0]);
      }
      else {
        // Fallback: get first status
        Uid[] statusUids = CODES.getCodeType(BusinessStatusCodeType.class).getDependentCodes(m_businessTypeCode.getId(), true);
        if (statusUids != null && statusUids.length > 0) {
          businessFacade.setStatusUid(statusUids[0]);
        }
        else {
          throw new ProcessingException(TEXTS.get("NoBusinessStatusIsAvailable"));
        }
      }
      // own and realization probability = 0%
      businessFacade.setProbabilityOwnUid(BusinessProbabilityCodeType.ZeroPercentCode.UID);
      businessFacade.setProbabilityRealisationUid(BusinessProbabilityCodeType.ZeroPercentCode.UID);
      // add product
      if (getAction().getProductUid() != null &&
          CompareUtility.isOneOf(m_businessTypeCode.getProductCountUid(), BusinessConfigurationCodeType.OneCode.UID, BusinessConfigurationCodeType.ManyCode.UID)) {

        AbstractFormData pfd = DomainRegistry.newFormData(BusinessProductFormData.class);
        IBusinessProductObjectFacade facade = DomainRegistry.newObjectFacade(IBusinessProductObjectFacade.class, pfd);
        facade.setBusinessKey(businessFacade.getBusinessKey());
        facade.setCurrencyUid(getAction().getBusinessCurrencyUid());
        facade.setExchangeDate(m_currencyDate);
        facade.setProductUid(getAction().getProductUid());
        businessFacade.getProductItems().addItem().setBusinessProductFormData(pfd);
      }

      // The business is linked to the action before create, and its key is read from the facade
      // after create.
      businessFacade.setActionKey(getAction().getKey());
      m_businessBaseSvc.create(businessFormData);
      return businessFacade.getBusinessKey();
    }
  }

  /**
   * Creates one task per recipient. The due date is the action's absolute date value, the
   * registering user is the execution user, and the responsible user comes from
   * getResponsibleUser.
   */
  protected static class TaskOutputItemCreator extends AbstractActionExecutionProcessor implements IOutputItemCreator {
    private final ITaskBaseService m_taskSvc;

    public TaskOutputItemCreator(CoreActionExecutor parent) throws ProcessingException {
      super(parent);
      m_taskSvc = SERVICES.getService(ITaskBaseService.class);
    }

    @Override
    public IDomainRootKey createOutputItem(BsiActionRecipient recipient, String subject, DataView view) throws ProcessingException {
      UserKey responsible = getParent().getExecuteActionBaseService().getResponsibleUser(recipient.getPersonKey(), getAction(), getUserKey());

      AbstractFormData formData = DomainRegistry.newFormData(TaskFormData.class);
      ITaskObjectFacade facade = DomainRegistry.newObjectFacade(ITaskObjectFacade.class, formData);
      facade.setRegisteredByUserKey(getUserKey());
      facade.setDueDate(getAction().getDateValue());
      facade.setResponsibleUserKey(responsible);
      facade.setCompanyKey(recipient.getCompanyKey());
      facade.setContactPersonKey(recipient.getPersonKey());
      facade.setSubject(subject);
      facade.setActionKey(getAction().getKey());
      m_taskSvc.create(formData);
      return facade.getTaskKey();
    }
  }

  /**
   * Creates one communication per recipient, filling its location from the recipient's contributed
   * address column. Whether the address is handled as physical or electronic is fixed once from
   * the first address channel of the action's message channel.
   */
  protected static class CommunicationOutputItemCreator extends AbstractActionExecutionProcessor implements IOutputItemCreator {
    private final ICommunicationBaseService m_cpSvc = SERVICES.getService(ICommunicationBaseService.class);

    private final IAddressDomain m_addressDomain = DomainRegistry.getDomain(IAddressDomain.class);
    private final PhysicalAddressFormatter m_physicalAddressFormatter = m_addressDomain.createPhysicalAddressFormatter();
    private final ElectronicAddressFormatter m_electronicAddressFormatter = m_addressDomain.createElectronicAddressFormatter();

    private final ActionOutputType m_outputType;
    private final Date m_startDate;
    private final boolean m_isPhyical;

    public CommunicationOutputItemCreator(CoreActionExecutor parent, ActionOutputType outputType) throws ProcessingException {
      super(parent);
      m_outputType = outputType;

      // Relative mode uses the same rule as the business follow-up date: midnight plus dateInDay
      // days plus 8 hours. When no date results, the current time is used.
      Date startDate = getAction().getDateValue();
      if (AbsoluteRelativeCodeType.RelativeCode.UID == getAction().getAbsoluteRelativeUid()) {
        startDate = DateUtility.addDays(DateUtility.truncDate(new Date()), (getAction().getDateInDay() == null ? 0d : getAction().getDateInDay().longValue()) + 1d / 3d);
      }
      if (startDate == null) {
        startDate = new Date();
      }
      m_startDate = startDate;
      // An empty channel set gives false, so such actions take the electronic path, with a null
      // address because no address column was contributed.
      Set<Uid> addressChannelUids = MessageChannelCodeType.getAddressChannelUids(getAction().getMessageChannelUid());
      m_isPhyical = !addressChannelUids.isEmpty() && AddressChannelCodeType.isPhysical(addressChannelUids.iterator().next());
    }

    protected ICommunicationBaseService getCommunicationBaseService() {
      return m_cpSvc;
    }

    public ActionOutputType getOutputType() {
      return m_outputType;
    }

    @SuppressWarnings("unchecked")
    @Override
    public void contribute(IContribution contribution) throws ProcessingException {
      // contribute address data
      Set<Uid> addressChannelUids = MessageChannelCodeType.getAddressChannelUids(getAction().getMessageChannelUid());
      if (!addressChannelUids.isEmpty()) {
        AddressColumnContributor contributor = DomainRegistry.getDomain(IAddressServerDomain.class).createAddressColumnContributor(getParent().getBuilder());
        contribution.select(QL.col(contributor.getAddress().channelUid, "AddressChannelUidAlias"));
        // Decides whether the contributor selects the address in postal format or as an electronic
        // value, based on the first channel of the set.
        boolean isPhysical = CODES.getCodeType(AddressChannelCodeType.class).getCode(addressChannelUids.iterator().next()).hasPostalAddressFormat();
        contributor.contributeAddressColumn(contribution, getActionRecipient().addressKey, "AddressAlias", isPhysical);
      }
    }

    @Override
    public CommunicationKey createOutputItem(BsiActionRecipient recipient, String subject, DataView view) throws ProcessingException {
      Uid addressChannelUid = view.getAddressChannelUid();
      String addressValue = view.getAddress();
      String location = null;
      // Physical addresses are parsed from the raw column and formatted into one line, because
      // removeNewLines joins the postal lines. Electronic ones are built from channel plus value.
      // When no bean can be built, the location stays null.
      if (m_isPhyical) {
        PhysicalAddressBean addressBean = m_addressDomain.rawPhysicalAddressDataToAddressBean(addressValue);
        if (addressBean != null) {
          location = m_physicalAddressFormatter.format(addressBean);
          location = StringUtility.removeNewLines(location);
        }
      }
      else {
        ElectronicAddressBean addressBean = m_addressDomain.createElectronicAddressBean(addressChannelUid, addressValue);
        if (addressBean != null) {
          location = m_electronicAddressFormatter.format(addressBean);
        }
      }

      UserKey responsible;
      // Simple contacts get a planned status and an advisor-based responsible user. Other
      // communications are recorded as done and owned by the action's user.
      if (getOutputType().isSimpleContact()) {
        responsible = getParent().getExecuteActionBaseService().getResponsibleUser(recipient.getPersonKey(), getAction(), getUserKey());
      }
      else {
        responsible = getAction().getUserKey();
      }

      CommunicationFormParam param = DomainRegistry.newFormParam(CommunicationFormParam.class, PartitionUid.get());
      param.setResponsibleUserKey(responsible);
      param.setPersonKey(recipient.getPersonKey());
      param.setCompanyKey(recipient.getCompanyKey());
      param.setRoleUid(recipient.getRoleUid());
      param.setQuantity(recipient.getQuantity());
      param.setLocation(location);
      param.setActionKey(getAction().getKey());
      param.setActionRecipientKey(recipient.getKey());
      param.setOriginUid(CommunicationOriginCodeType.MarketingCode.UID);
      if (getOutputType().isSimpleContact()) {
        param.setStatusUid(CommunicationStatusCodeType.PlannedCode.UID);
      }
      else {
        param.setStatusUid(CommunicationStatusCodeType.DoneCode.UID);
      }
      param.setStartDate(m_startDate);
      param.setMessageChannelUid(getAction().getMessageChannelUid());
      param.setSubject(subject);
      AbstractFormData formData = DomainRegistry.newFormData(CommunicationFormData.class);
      // prepareCreate fills the form data from the parameters before create persists it. The key
      // is then read from that form data through a facade.
      getCommunicationBaseService().prepareCreate(param, formData);
      getCommunicationBaseService().create(formData);
      ICommunicationObjectFacade facade = DomainRegistry.newObjectFacade(ICommunicationObjectFacade.class, formData);
      return facade.getCommunicationKey();
    }
  }

  /**
   * Base for processors that send a message for each created communication. Templates are prepared
   * once per execution. The sender is built the same way as in createElectronicalMessageSender,
   * and an action without a user raises a veto at construction, before any row runs.
   */
  protected abstract static class AbstractSendElectronicalMessageActionProcessor extends AbstractActionExecutionProcessor implements IActionExecutionPostProcessor {
    private final ActionDocumentTemplates m_documentTemplates;
    private final RecipientAddressBean m_sender;

    public AbstractSendElectronicalMessageActionProcessor(CoreActionExecutor parent) throws ProcessingException {
      super(parent);
      m_documentTemplates = SERVICES.getService(IMailMergeBaseService.class).prepareActionTemplates(getAction(), null, null);
      // sender
      PersonKey senderKey = null;
      AddressKey senderAddressKey = null;
      if (getAction().getUserKey() != null) {
        senderKey = getAction().getUserKey().toPersonKey();
        // getAddressChannel is called here, during the super constructor, so overrides must return
        // a value without using fields of the subclass, which are not yet initialized.
        ElectronicAddressBean address = SERVICES.getService(IAddressBaseService.class).loadDefaultElectronicAddressBean(senderKey, getAddressChannel());
        if (address != null) {
          senderAddressKey = address.getAddressKey();
        }
        m_sender = new RecipientAddressBean(senderKey, senderAddressKey);
        return;
      }
      throw new VetoException(TEXTS.get("MissingSender"));
    }

    protected ActionDocumentTemplates getDocumentTemplates() {
      return m_documentTemplates;
    }

    protected RecipientAddressBean getSender() {
      return m_sender;
    }

    protected abstract Uid getAddressChannel();

    @Override
    public void contribute(IContribution contribution) throws ProcessingException {
      // This condition goes into the shared query, so recipients whose address key is 0 are not
      // selected at all. They get neither a communication nor a message.
      contribution.where(QL.ne(getActionRecipient().addressKey, 0L));
    }

    @Override
    public void prepareProcessing(DataView initializedView) throws ProcessingException {
      // Limits the row languages to those that have a template, so getLanguageUid maps any other
      // language to the templates' default.
      initializedView.setAvailableLanguages(getDocumentTemplates().getLanguageMailMergeDataMap().keySet());
      initializedView.setDefaultLanguageUid(getDocumentTemplates().getDefaultLanguageUid());
    }

    @Override
    public void postProcessItem(BsiActionRecipient recipient, IDomainRootKey itemKey, String subject, DataView view) throws ProcessingException {
      String addressValue = view.getAddress();
      Uid languageUid = view.getLanguageUid();
      MailMergeData mmd = getDocumentTemplates().getMailMergeData(languageUid);
      ILegalEntityKey legalEntityKey;
      // The cast relies on the creator returning a CommunicationKey. createActionExecutor
      // registers the send processors only next to CommunicationOutputItemCreator.
      CommunicationKey communicationKey = (CommunicationKey) itemKey;

      // The merge target is the person for person target groups and the company otherwise,
      // matching getWebPageContent.
      if (ActionTargetGroupTypeCodeType.isPerson(getAction().getTargetGroupTypeUid())) {
        legalEntityKey = recipient.getPersonKey();
      }
      else {
        legalEntityKey = recipient.getCompanyKey();
      }
      sendMessage(addressValue, recipient.getAddressKey(), mmd, legalEntityKey, communicationKey, view);
    }

    public abstract void sendTestMessage(PersonKey personKey, Uid languageUid) throws ProcessingException;

    protected abstract void sendMessage(String email, AddressKey addressKey, MailMergeData mmd, ILegalEntityKey legalEntityKey, CommunicationKey communicationKey, DataView view);
  }

  protected static class SendEmailActionProcessor extends AbstractSendElectronicalMessageActionProcessor {
    private final ICoreSmtpService m_smtpService = SERVICES.getService(ICoreSmtpService.class);
    /**
     * One mutable bean per execution: sendMessage overwrites email and names on every call before
     * building the message.
     */
    private final MailAddressBean m_mailAddressBean;

    public SendEmailActionProcessor(CoreActionExecutor parent) throws ProcessingException {
      super(parent);
      // Get e-mail account to be verified
      BsiEmailAccount senderEmailAccount = getAction().getBsiSenderEmailAccount();
      // A sender account with a non-empty address is required. Otherwise the execution is vetoed
      // before any row.
      if (senderEmailAccount != null && !StringUtility.isNullOrEmpty(senderEmailAccount.getEmailAddress())) {
        // The action's sender e-mail address is what load shows as reply-to, and the display name
        // is what load shows as reply-to name.
        m_mailAddressBean = new MailAddressBean(senderEmailAccount.getEmailAddress(), getAction().getSenderEmailDisplayName(), getAction().getSenderEmailAddress(), null, null, null);
        getDocumentTemplates().getMailMergeDatas();
        verifyEmailSenderAndBody();
      }
      else {
        throw new VetoException(TEXTS.get("CreateEmailForAction"));
      }
    }

    /**
     * Builds a throwaway message per language template to check that the subject encodes as UTF-8
     * and the sender parses as an internet address. The first failure aborts construction with a
     * ProcessingException naming the action.
     */
    protected void verifyEmailSenderAndBody() throws ProcessingException {
      String sender = getMailAddressBean().getSender();

      // check for valid email template body and sender within the action language data
      for (MailMergeData data : getDocumentTemplates().getMailMergeDatas()) {
        MimeMessage msg = MailUtility.createMimeMessage(null, data.getTemplateString(), null);
        try {
          msg.setHeader("Subject", MimeUtility.encodeText(data.getSubject(), "UTF-8", null));
        }
        catch (Exception e) {
          throw new ProcessingException("invalid message body for email in action " + getAction().getKey(), e);
        }
        try {
          msg.setFrom(new InternetAddress(sender));
        }
        catch (Exception e) {
          throw new ProcessingException("invalid sender email-address " + sender + " in action: " + getAction().getKey(), e);
        }
      }
    }

    public MailAddressBean getMailAddressBean() {
      return m_mailAddressBean;
    }

    @Override
    public void contribute(IContribution contribution) throws ProcessingException {
      super.contribute(contribution);
      // Names come from the left-joined person, so they are null for recipients without a person.
      contribution.select(QL.col(getPerson().lastName, DataView.LAST_NAME_ALIAS));
      contribution.select(QL.col(getPerson().firstName, DataView.FIRST_NAME_ALIAS));
    }

    @Override
    protected Uid getAddressChannel() {
      return AddressChannelCodeType.EmailCode.UID;
    }

    @Override
    public void sendTestMessage(PersonKey personKey, Uid languageUid) throws ProcessingException {
      // A test goes to the mailing e-mail address of the logged-in user, not to personKey.
      // personKey only serves as the merge entity.
      ElectronicAddressBean address = SERVICES.getService(IAddressBaseService.class).loadElectronicAddressByPriority(
          AbstractCoreServerSession.get().getUserPersonKey(), getAddressChannel(), AddressUsageCodeType.MailingCode.UID, null);
      if (address == null || StringUtility.isNullOrEmpty(address.getChannelValue())) {
        throw new VetoException(TEXTS.get("NoEmailAddress"));
      }
      // get first name and last name of the user
      BsiPerson p = JPA.get(BsiPerson.class, AbstractCoreServerSession.get().getUserPersonKey());
      String lastName = null;
      String firstName = null;
      if (p != null) {
        lastName = p.getLastName();
        firstName = p.getFirstName();
      }

      MailMergeData mmd = getDocumentTemplates().getMailMergeData(languageUid);
      // Builds the view by hand with four columns, in the same order as the row below. It has no
      // recipient-key or language column, so only the address and name getters are usable on it.
      Map<String, Integer> aliasIndexMap = new HashMap<>();
      aliasIndexMap.put(DataView.ADDRESS_CHANNEL_UID_ALIAS, 0);
      aliasIndexMap.put(DataView.ADDRESS_ALIAS, 1);
      aliasIndexMap.put(DataView.LAST_NAME_ALIAS, 2);
      aliasIndexMap.put(DataView.FIRST_NAME_ALIAS, 3);
      DataView view = new DataView(aliasIndexMap);
      // Calls this processor's prepareProcessing so the view carries the template languages,
      // exactly as in a real run.
      prepareProcessing(view);
      view.setRow(new Object[]{address.getChannelUid(), address.getChannelValue(), lastName, firstName});

      // The null communication key means no tracking header is added and, on failure, no bounce
      // reaction is set.
      sendMessage(address.getChannelValue(), address.getAddressKey(), mmd, personKey, null, view);
    }

    @Override
    protected void sendMessage(String email, AddressKey addressKey, MailMergeData mmd, ILegalEntityKey legalEntityKey, CommunicationKey communicationKey, DataView view) {
      String lastName = view.getLastName();
      String firstName = view.getFirstName();
      getMailAddressBean().setEmail(email);
      getMailAddressBean().setFirstName(firstName);
      getMailAddressBean().setLastName(lastName);

      MimeMessage msg = null;
      try {
        msg = mmd.createMimeMessageFromTemplate(getMailAddressBean(), getAction(), getDocumentTemplates().getDocumentDescriptor(), getSender(), legalEntityKey, addressKey, communicationKey);
        // generate header if there is an communication object
        if (communicationKey != null) {
          // Adds a tracking header that carries the communication key's unwrapped value as text.
          CoreUtility.addEmailHeaderForBsiDomain(msg, ActionKey.DESCRIPTOR, communicationKey.unwrap() + "");
        }
        if (StringUtility.isNullOrEmpty(getMailAddressBean().getEmail())) {
          throw new ProcessingException("no email address (" + CoreUtility.getCodeExtKey(BounceRulesCodeType.NoEmailAddressCodeTypeCode.UID) + ")");
        }
        m_smtpService.sendMessage(msg);
      }
      catch (Throwable e) { // (ok for send problems) NOSONAR
        // When the message was built before the failure, it is attached as "original.eml" of type
        // message/rfc822. If serializing it fails too, that failure is only logged and no
        // attachment is added.
        DataSource[] dds = null;
        try {
          if (msg != null) {
            ByteArrayOutputStream osmsg = new ByteArrayOutputStream();
            msg.writeTo(osmsg);
            ByteArrayDataSource ds = new ByteArrayDataSource(osmsg.toByteArray(), "message/rfc822");
            ds.setName("original.eml");
            dds = new DataSource[]{
                ds
            };
          }
        }
        catch (Throwable em) { // (ok for send problems) NOSONAR
          LOG.error("can't create original mail", em);
        }

        StringBuilder sb = new StringBuilder();
        sb.append("Unable to send email ");
        sb.append(mmd.getSubject());
        sb.append(" to ");
        sb.append(StringUtility.nvl(getMailAddressBean().getEmail(), "<no email available>"));
        sb.append(" in action: ");
        sb.append(getAction().getKey());
        sb.append(" for communication: ");
        sb.append(communicationKey);
        sb.append("\n");
        sb.append(e.toString());
        sb.append("\n");

        sb.append(e.getMessage());
        handleSendEmailError(sb.toString(), dds, communicationKey, mmd.getSubject());
      }
    }

    /**
     * Stores the failure as an .eml document on the communication, with the original mail attached
     * when available, and sets a bounce reaction when there is a communication. Every failure
     * inside is only logged, so sending errors never stop the execution.
     */
    protected void handleSendEmailError(String message, DataSource[] dds, CommunicationKey communicationKey, String subject) {
      try {
        MimeMessage errorMsg = MailUtility.createMimeMessage(message, null, dds);
        if (errorMsg != null) {
          if (communicationKey != null) {
            SERVICES.getService(IProcessEmailSupportService.class).setBounceReaction(errorMsg, communicationKey);
          }
          DocumentData doc = new DocumentData();
          doc.setItemKey(communicationKey);
          // Example: subject "Offer" gives "Offer.eml", cleaned of characters unfit for file
          // names. A null subject gives "Email.eml".
          doc.setName(CoreUtility.cleanStringForFileName((subject != null ? subject : "Email") + ".eml"));
          doc.setDocumentTypeUid(DocumentTypeCodeType.DocumentInDatabaseCode.UID);
          ByteArrayOutputStream os = new ByteArrayOutputStream();
          try {
            errorMsg.writeTo(os);
          }
          catch (Exception e) {
            LOG.error("can't serialize message", e);
          }
          doc.setContent(os.toByteArray());
          SERVICES.getService(IDocumentBaseService.class).create(doc, false);
        }
      }
      catch (Throwable t) { // (ok for send problems) NOSONAR
        LOG.error("Could not handle error message. Parameters: " + getAction().getKey() + ", " + communicationKey, t);
      }
    }
  }

  /**
   * Sends the plain-text merge of the template to the recipient's mobile address. It needs no
   * extra columns, so it has no contribute override beyond the base address filter.
   */
  protected static class SendSmsActionProcessor extends AbstractSendElectronicalMessageActionProcessor {
    private final ISMSService m_smsService = SERVICES.getService(ISMSService.class);

    public SendSmsActionProcessor(CoreActionExecutor parent) throws ProcessingException {
      super(parent);
    }

    @Override
    protected Uid getAddressChannel() {
      return AddressChannelCodeType.MobileCode.UID;
    }

    @Override
    public void sendTestMessage(PersonKey personKey, Uid languageUid) throws ProcessingException {
      // Test SMS go to the logged-in user's mobile address found by mailing priority. The view is
      // null because the SMS sendMessage does not read it.
      ElectronicAddressBean address = SERVICES.getService(IAddressBaseService.class).loadElectronicAddressByPriority(
          AbstractCoreServerSession.get().getUserPersonKey(), getAddressChannel(), AddressUsageCodeType.MailingCode.UID, null);
      if (address == null || StringUtility.isNullOrEmpty(address.getChannelValue())) {
        throw new VetoException(TEXTS.get("NoPhoneNumberFound"));
      }
      MailMergeData mmd = getDocumentTemplates().getMailMergeData(languageUid);

      sendMessage(address.getChannelValue(), address.getAddressKey(), mmd, personKey, null, null);
    }

    @Override
    protected void sendMessage(String mobile, AddressKey addressKey, MailMergeData mmd, ILegalEntityKey legalEntityKey, CommunicationKey communicationKey, DataView view) {
      try {
        String smsBody = mmd.createPlainMessageFromTemplate(getAction(), getDocumentTemplates().getDocumentDescriptor(), getSender(), legalEntityKey, addressKey, communicationKey);
        m_smsService.send(mobile, smsBody);
      }
      catch (Exception e) { // (ok for send problems) NOSONAR
        LOG.error("Unable to send sms " + mmd.getSubject() + " to " + mobile + " in action: " + getAction().getKey(), e);
      }
    }
  }

  /**
   * One hour in milliseconds (1000 * 60 * 60 = 3600000), used as the start time of the default
   * daily series.
   */
  public static final long START_TIME = 1000l * 60 * 60;

  /**
   * Fills the execution form from the action. Job state, export type, language boxes and series
   * pattern are derived here before the veto check for completed or control-group actions.
   */
  @Override
  public void load(ExecuteActionFormParam param, AbstractFormData abstractFormData) throws ProcessingException {
    ExecuteActionFormData formData = (ExecuteActionFormData) abstractFormData;

    ActionKey actionKey = param.getActionKey();
    formData.setActionKey(actionKey);
    BsiAction action = JPA.get(BsiAction.class, actionKey);
    formData.setTargetGroupTypeUid(action.getTargetGroupTypeUid());
    ActionOutputType outputType = DomainRegistry.getDomain(IActionDomain.class).createActionOutputType(action.isControlGroup(), action.getOutputItemKeyDescriptor(), action.getMessageChannelUid());
    formData.setActionOutputType(outputType);
    formData.getExecutionType().setValue(action.isAutoExecute());
    formData.getExecutionSize().setValue(action.getExecutionSize());
    formData.getAutomaticAssignement().setValue(action.isAutoAssigned());
    formData.setActionStatusUid(action.getStatusUid());
    formData.setActionName(action.getDisplayName());
    BsiCampaign campaign = action.getBsiCampaign();
    if (campaign != null) {
      formData.setCampaignName(campaign.getDisplayName());
    }

    CoreBinds binds = new CoreBinds();
    // Only whether a language row exists matters: it decides the default export type below, Word
    // with content and Excel without.
    ActionLanguageKey actionLanguageKey = binds.applyQueryParameters(
        JPA.createSQL92Query(ActionLanguageKey.class,
            QL.select("compositeKey")
                .from("BsiActionLanguage")
                .where(QL.eq("actionKey", binds.setActionKey(actionKey))))).uniqueResult();
    boolean hasContent = (actionLanguageKey != null);
    boolean schedulerActive = false;
    // The job's active flag is read only for running actions. Otherwise, and when no job row
    // exists, the form shows it inactive.
    if (action.getStatusUid() == ActionStatusCodeType.RunningCode.UID) {
      CoreBinds localBinds = new CoreBinds();
      schedulerActive = BooleanUtility.nvl(localBinds.applyQueryParameters(
          JPA.createSQL92Query(Boolean.class,
              QL.select("active")
                  .from("BsiJob")
                  .where(QL.eq("jobTypeUid", localBinds.setUid(JobTypeCodeType.ActionJobCode.UID)),
                      QL.eq("itemKey", localBinds.setActionKey(actionKey))))).uniqueResult(), false);
    }
    formData.getJobActive().setValue(schedulerActive);
    // Raised after the form fields are filled, so completed or control-group actions cannot be
    // executed from this form.
    if (formData.getActionStatusUid() == ActionStatusCodeType.CompletedCode.UID || (outputType != null && outputType.isControlGroup())) {
      throw new VetoException(TEXTS.get("ActionStatusIsCompletedOrChannelIsControlGroup"));
    }

    if (hasContent) {
      formData.getExportTypeBox().setValue(ActionExecutionExportType.WORD);
    }
    else {
      formData.getExportTypeBox().setValue(ActionExecutionExportType.EXCEL);
    }

    // load languageBox
    IActionBaseService actionBaseService = SERVICES.getService(IActionBaseService.class);
    // Email actions load the email language box plus reply-to and sender account. SMS actions load
    // the SMS box, and other channels load neither.
    if (outputType != null && outputType.getMessageChannelUid() == MessageChannelCodeType.EmailCode.UID) {
      actionBaseService.loadActionLanguageBox(param, formData.getEmailBox());
      formData.getEmailBox().getEmailReplyTo().setValue(action.getSenderEmailAddress());
      formData.getEmailBox().getEmailReplyToName().setValue(action.getSenderEmailDisplayName());
      formData.getEmailBox().getEmailSender().setValue(action.getSenderEmailAccountKey());
    }
    else if (outputType != null && outputType.getMessageChannelUid() == MessageChannelCodeType.SMSCode.UID) {
      actionBaseService.loadActionLanguageBox(param, formData.getSmsBox());
    }
    // prepare seriesPattern
    SeriesPattern series = loadSeriesPattern(actionKey);
    // Without a stored series the form gets the default daily series and automatic execution is
    // switched off, even if the action has auto-execute set.
    if (series == null || series.getSeriesPatternKey() == null) {
      series = createSeriesPattern();
      formData.getExecutionType().setValue(false);
    }
    formData.setSeriesPattern(series);
    loadStatusTable(formData);
  }

  /**
   * Saves execution settings and either schedules automatic runs through a series pattern or
   * starts a single run now. A run started now receives the executor built here, including any
   * document export processors.
   */
  @Override
  public void store(AbstractFormData abstractFormData) throws ProcessingException {
    ExecuteActionFormData formData = (ExecuteActionFormData) abstractFormData;
    BsiAction action = JPA.get(BsiAction.class, formData.getActionKey());

    formData.getAutomaticAssignement();

    // generate a seriesPattern
    SeriesPattern series = null;
    boolean autoExecution = BooleanUtility.nvl(formData.getExecutionType().getValue());
    // The series pattern and automatic-execution fields are written only when the form requests
    // automatic execution and the output type allows it. Otherwise series stays null for the job
    // update.
    if (autoExecution && formData.getActionOutputType().isAutoExecutionAllowed()) {
      series = formData.getSeriesPattern();
      {
        BsiSeriesPattern seriesPattern = null;
        // A missing series gets a newly persisted pattern entity and the same defaults as
        // createSeriesPattern: daily, every day, starting today at START_TIME.
        if (series == null) {
          seriesPattern = ServerDomainRegistry.newJPAEntity(BsiSeriesPattern.class);
          JPA.persist(seriesPattern);
          series = new SeriesPattern();
          series.setSeriesPatternKey(seriesPattern.getKey());
          series.setStartTime(START_TIME);
          series.setPatternStart(new Date());
          series.setItemInterval(1);
          series.setRecurrenceTypeUid(SeriesPatternRecurrenceCodeType.DailyCode.UID);
        }
        else if (series.getSeriesPatternKey() == null) {
          seriesPattern = ServerDomainRegistry.newJPAEntity(BsiSeriesPattern.class);
          JPA.persist(seriesPattern);
          series.setSeriesPatternKey(seriesPattern.getKey());
        }
        // Start and end are cut to midnight. A pattern without a start also loses its start time.
        series.setPatternStart(DateUtility.truncDate(series.getPatternStart()));
        series.setPatternEnd(DateUtility.truncDate(series.getPatternEnd()));
        if (series.getPatternStart() == null) {
          series.setStartTime(null);
        }
        // Re-reads the entity by key. A key that matches no row gets a new persisted entity, so
        // the copy below always has a target.
        seriesPattern = JPA.get(BsiSeriesPattern.class, series.getSeriesPatternKey());
        if (seriesPattern == null) {
          seriesPattern = ServerDomainRegistry.newJPAEntity(BsiSeriesPattern.class);
          JPA.persist(seriesPattern);
          series.setSeriesPatternKey(seriesPattern.getKey());
        }
        seriesPattern.setStartTime(series.getStartTime());
        seriesPattern.setEndTime(series.getEndTime());
        seriesPattern.setDuration(series.getDuration());
        seriesPattern.setEvtPatternStart(series.getPatternStart());
        seriesPattern.setEvtPatternEnd(series.getPatternEnd());
        seriesPattern.setOccurrences(series.getOccurrences());
        seriesPattern.setRecurrenceUid(series.getRecurrenceTypeUid());
        seriesPattern.setItemInterval(series.getItemInterval());
        seriesPattern.setInstanceUid(series.getInstanceUid());
        // A null day-of-week mask is stored as 0.
        seriesPattern.setDayOfWeekBits(NumberUtility.nvl(series.getDayOfWeekBits(), Integer.valueOf(0)));
        seriesPattern.setDayOfMonth(series.getDayOfMonth());
        seriesPattern.setMonthUid(series.getMonthOfYearUid());
      }
      action.setAutoExecute(autoExecution);
      action.setExecutionSize(NumberUtility.toLong(formData.getExecutionSize().getValue()));
      // Auto execution moves the action to running. Otherwise its status is kept.
      action.setStatusUid(autoExecution ? ActionStatusCodeType.RunningCode.UID : action.getStatusUid());
    }
    // Applied whether or not the automatic branch ran. A null checkbox value counts as false.
    action.setAutoAssigned(BooleanUtility.nvl(formData.getAutomaticAssignement().getValue(), false));

    ActionOutputType outputType = DomainRegistry.getDomain(IActionDomain.class).createActionOutputType(action.isControlGroup(), action.getOutputItemKeyDescriptor(), action.getMessageChannelUid());
    CoreActionExecutor executor = createActionExecutor(action, AbstractCoreServerSession.get().getUserKey(), outputType);
    // Document exports are attached only to a run started now (not auto-execute), when an export
    // type other than NONE is chosen and the output type supports document export.
    if (!action.isAutoExecute() && formData.getExportTypeBox().getValue() != ActionExecutionExportType.NONE && outputType.hasDocumentExport()) {
      contributeDocumentExportProcessor(executor, formData);
    }
    MarketingActionJobRunArguments jobRunArguments = new MarketingActionJobRunArguments(executor);
    // update job
    JobKey jobKey = SERVICES.getService(IJobBaseService.class).updateActionJobDefinition(formData.getActionKey(), series, BooleanUtility.nvl(formData.getJobActive().getValue()));
    // start job
    if (!autoExecution && !SERVICES.getService(ISchedulerBaseService.class).scheduleJobNow(jobKey, jobRunArguments)) {
      throw new VetoException(TEXTS.get("ActionAlreadyInExecution"));
    }
  }

  /**
   * Returns the external ids in table row order. An empty table gives an empty array.
   */
  protected String[] getAttributeExternalIds(AbstractExecuteActionDocumentCriteriaBoxData.Attributes attributes) {
    List<String> result = new ArrayList<>();
    for (AbstractExecuteActionDocumentCriteriaBoxData.Attributes.AttributesRowData row : attributes.getRows()) {
      result.add(row.getAttributeExternalId());
    }
    return result.toArray(new String[result.size()]);
  }

  /**
   * Finds the series pattern of the action's job by item key. Null means the action has no job
   * with a pattern, and load then falls back to createSeriesPattern.
   */
  protected SeriesPattern loadSeriesPattern(ActionKey actionKey) throws ProcessingException {
    CoreBinds binds = new CoreBinds();
    SeriesPatternKey seriesPatternKey = binds.applyQueryParameters(JPA.createSQL92Query(SeriesPatternKey.class,
        QL.select("seriesPatternKey").from("BsiJob").where(QL.eq("itemKey", binds.setActionKey(actionKey))))).uniqueResult();
    if (seriesPatternKey == null) {
      return null;
    }

    SeriesPattern seriesPattern = new SeriesPattern(seriesPatternKey);
    SERVICES.getService(ISeriesPatternBaseService.class).load(seriesPattern);
    return seriesPattern;
  }

  protected SeriesPattern createSeriesPattern() {
    SeriesPattern series = new SeriesPattern();
    series.setStartTime(START_TIME);
    series.setPatternStart(new Date());
    series.setItemInterval(1);
    series.setRecurrenceTypeUid(SeriesPatternRecurrenceCodeType.DailyCode.UID);
    return series;
  }

  /**
   * Fills the status table with one row per recipient status and its count. The constant "0" fills
   * the execute column of every row.
   */
  protected void loadStatusTable(ExecuteActionFormData formData) throws ProcessingException {
    CoreBinds binds = new CoreBinds();
    binds.applyQueryParameters(
        JPA.createSQL92Query(Object[].class, QL.select(
            QL.as("0", "execute"),
            QL.as("statusUid", "status"),
            QL.as(QL.count("1"), "count"))
            .from("BsiActionRecipient")
            .where(QL.eq("actionKey", binds.setActionKey(formData.getActionKey())))
            .groupBy("statusUid"))).setResultTransformer(new TableBeanDataResultTransformer(formData.getStatusTable())).list();
  }

  /**
   * Executes the marketing action's job and send a client notification, if needed. The method simply catches any exceptions and sends a client notification with error message.
   */
  @Override
  public void executeAsJob(ActionKey actionKey, UserKey startUserKey, MarketingActionJobRunArguments runNowJobArguments) throws ProcessingException {
    // Notifies the starting user only for run-now executions with a known user. Veto messages
    // reach the user as they are, other errors as a generic text, both without stack traces.
    // Errors and ProcessingExceptions are rethrown unchanged, and anything else is wrapped.
    try {
      executeAsJobInternal(actionKey, startUserKey, runNowJobArguments);
    }
    catch (Throwable t) { // (ok for job execution) NOSONAR
      if (startUserKey != null && runNowJobArguments != null) {
        ExecuteActionStatusClientNotification notification;
        if (t instanceof VetoException) {
          t.setStackTrace(new StackTraceElement[0]);
          notification = new ExecuteActionStatusClientNotification(actionKey, (VetoException) t);
        }
        else {
          ProcessingException exception = new ProcessingException(TEXTS.get("RequestProblem"));
          exception.setStackTrace(new StackTraceElement[0]);
          notification = new ExecuteActionStatusClientNotification(actionKey, exception);
        }
        sendStatusClientNotification(notification, startUserKey);
      }
      if (t instanceof Error) {
        throw ((Error) t);
      }
      if (t instanceof ProcessingException) {
        throw ((ProcessingException) t);
      }
      throw new ProcessingException("Error while running marketing action", t);
    }
  }

  /**
   * Prepares recipients and status in one committed transaction, then runs the executor, which
   * commits per recipient, and finally reports the count and created documents to a run-now
   * caller.
   */
  protected void executeAsJobInternal(ActionKey actionKey, UserKey startUserKey, MarketingActionJobRunArguments runNowJobArguments) throws ProcessingException {
    final BsiAction action = JPA.get(BsiAction.class, actionKey);
    if (action == null) {
      throw new ProcessingException(new StringBuilder("BsiAction with key ").append(actionKey).append(" could not be loaded").toString());
    }

    CoreActionExecutor executor = null;
    ActionOutputType outputType = DomainRegistry.getDomain(IActionDomain.class).createActionOutputType(action.isControlGroup(), action.getOutputItemKeyDescriptor(), action.getMessageChannelUid());
    // A run started from store reuses the executor built there, so its export processors take
    // part. Scheduled runs build a new executor with the start user.
    if (runNowJobArguments != null && runNowJobArguments.getExecutor() != null) {
      executor = runNowJobArguments.getExecutor();
    }
    else {
      executor = createActionExecutor(action, startUserKey, outputType);
    }
    if (executor == null) {
      throw new ProcessingException("Executor could not be created");
    }

    // mark the action recipients which already have an output item as executed
    CoreBinds binds = new CoreBinds();
    // Recipients of this action that already point to an item, meaning a non-zero first key part,
    // are set to executed, except those with the literal status value in the last condition. The
    // base query then skips them for item creation.
    binds.applyQueryParameters(JPA.createSQL92Query(
        QL.update("BsiActionRecipient").set("statusUid", binds.setUid(ActionReviewStatusCodeType.ExecutedCode.UID))
            .where(
                QL.eq("actionKey", binds.setActionKey(action.getKey())),
                QL.ne("itemKey.key0", 0L),
                QL.ne("statusUid", 315681L)))).executeUpdate();

    // Change actionstatus RUNNING!!!!
    SERVICES.getService(IActionBaseService.class).setStatusUidInSeparateTransaction(actionKey, ActionStatusCodeType.RunningCode.UID);
    // For auto-assigned actions, the recipients of all of the action's searches are preselected
    // before execution, so the base query picks them up.
    if (action.isAutoAssigned()) {
      // preselect all possible action Recipients (all searches)
      binds.clear();

      ActionSearchKey[] searches = binds
          .applyQueryParameters(
              JPA.createSQL92Query(ActionSearchKey.class,
                  QL.select("key")
                      .from("BsiActionSearch")
                      .where(QL.eq("actionKey", binds.setActionKey(actionKey))))).arrayResult();
      // execute the preselection
      SERVICES.getService(IReviewStatusProcessService.class).preselect(actionKey, searches);

    }

    // Commits the status update and preselection before execute starts its own per-recipient
    // commits.
    JPA.flush();
    JPA.commitTransaction();
    // In every case, call execute
    // Restart transaction
    JPA.beginNewTransaction();
    int numberOfCreatedOutputItems = executor.execute();

    // Collected even for scheduled runs, but sent only to run-now callers.
    List<DocumentKey> documentKeys = collectDocumentKeys(executor);
    if (runNowJobArguments != null && startUserKey != null) {
      sendStatusClientNotification(new ExecuteActionStatusClientNotification(actionKey, numberOfCreatedOutputItems, documentKeys), startUserKey);
    }
  }

  /**
   * Builds the executor for an action's output type. Actions that are completed, or whose campaign
   * is completed, are vetoed. Communications get an email or SMS sender as a post-processor, and
   * the recipient status update is registered last, so it runs after any send for the same item.
   */
  protected CoreActionExecutor createActionExecutor(BsiAction action, UserKey executionUserKey, ActionOutputType outputType) throws ProcessingException {
    BsiCampaign campaign = action.getBsiCampaign();
    if (action.getStatusUid() == ActionStatusCodeType.CompletedCode.UID || campaign.getStatusUid() == CampaignStatusCodeType.CompletedCode.UID) {
      throw new VetoException(TEXTS.get("CampaignOrActionInactive"));
    }

    CoreActionExecutor executor = new CoreActionExecutor(action, executionUserKey);
    if (outputType.isCase()) {
      executor.setCreator(new CaseOutputItemCreator(executor));
    }
    else if (outputType.isBusiness()) {
      executor.setCreator(new BusinessOutputItemCreator(executor));
    }
    else if (outputType.isTask()) {
      executor.setCreator(new TaskOutputItemCreator(executor));
    }
    else if (outputType.isCommunication()) {
      executor.setCreator(new CommunicationOutputItemCreator(executor, outputType));

      if (MessageChannelCodeType.EmailCode.UID == outputType.getMessageChannelUid()) {
        executor.addPostProcessor(new SendEmailActionProcessor(executor));
      }
      else if (MessageChannelCodeType.SMSCode.UID == outputType.getMessageChannelUid()) {
        executor.addPostProcessor(new SendSmsActionProcessor(executor));
      }
    }

    executor.addPostProcessor(new UpdateActionRecipientStatusPostProcessor(executor));
    return executor;
  }

  /**
   * Marks the recipient executed through the review-status service, sets quantity 1 and links the
   * created item on the loaded entity. The per-recipient commit in execute persists these changes.
   */
  protected static class UpdateActionRecipientStatusPostProcessor extends AbstractActionExecutionProcessor implements IActionExecutionPostProcessor {
    private final IReviewStatusSupportService m_rvSvc = SERVICES.getService(IReviewStatusSupportService.class);

    public UpdateActionRecipientStatusPostProcessor(CoreActionExecutor parent) {
      super(parent);
    }

    @Override
    public void postProcessItem(BsiActionRecipient recipient, IDomainRootKey key, String subject, DataView view) throws ProcessingException {
      // Set status execute for ActionRecipient
      m_rvSvc.updateActionRecipientStatus(recipient.getKey(), ActionReviewStatusCodeType.ExecutedCode.UID);
      recipient.setQuantity(1);
      recipient.setItemKey(key);
    }
  }

  /**
   * Word exports get a grouping export processor and, only when sorting attributes are chosen, a
   * sorter that orders the rows before processing. Excel exports get only the grouping processor,
   * and any other type adds nothing.
   */
  protected void contributeDocumentExportProcessor(CoreActionExecutor executor, ExecuteActionFormData formData) throws ProcessingException {
    ActionExecutionExportType exportType = formData.getExportTypeBox().getValue();
    String[] groupingAttributeExternalIds = getAttributeExternalIds(formData.getDocumentSplittingBox().getAttributes());
    if (exportType == ActionExecutionExportType.WORD) {
      executor.addAllExecutedItemsProcessor(new WordExportActionProcessor(executor, groupingAttributeExternalIds));

      String[] sortingAttributeExternalIds = getAttributeExternalIds(formData.getDocumentSortingBox().getAttributes());
      if (sortingAttributeExternalIds != null && sortingAttributeExternalIds.length > 0) {
        executor.setSorter(new CustomColumnSortActionProcessor(executor, sortingAttributeExternalIds));
      }
    }
    else if (exportType == ActionExecutionExportType.EXCEL) {
      executor.addAllExecutedItemsProcessor(new ExcelExportActionProcessor(executor, groupingAttributeExternalIds));
    }
  }

  /**
   * Returns the created document keys of the first Excel or Word export processor found. Without
   * one, the result is an empty list.
   */
  protected List<DocumentKey> collectDocumentKeys(CoreActionExecutor executor) {
    for (IAllExecutedItemsProcessor processor : executor.getAllExecutedItemsProcessor()) {
      if (processor instanceof ExcelExportActionProcessor) {
        return ((ExcelExportActionProcessor) processor).getCreatedDocumentKeys();
      }
      else if (processor instanceof WordExportActionProcessor) {
        return ((WordExportActionProcessor) processor).getCreatedDocumentKeys();
      }
    }
    return Collections.emptyList();
  }

  /**
   * Puts the notification for the given user from a super-user job that is run immediately, so it
   * is delivered regardless of the calling session's rights.
   */
  @Override
  public void sendStatusClientNotification(final ExecuteActionStatusClientNotification notification, final UserKey userKey) throws ProcessingException {
    ServerDomainRegistry.getSuperUserJobFactory().createSuperUserJob("Send exception client notification", new ISuperUserJobFactory.JobRunnableWithProgress() {
      @Override
      public IStatus run(final IProgressMonitor monitor) throws Exception {
        SERVICES.getService(ICoreClientNotificationService.class).putNotification(notification, new UserKeyClientNotificationFilter(userKey, 60000L));
        return null;
      }
    }).runNow(null);
  }

  /**
   * Creates a case without a creating user and with no start date on the current step. When no
   * responsibility is passed, it is calculated from the authority, the action's user and the case
   * person. The case is stored and then announced through notifyCaseSilent.
   */
  @Override
  public CaseData createCaseSilent(Uid processUid, PersonKey personKey, BsiAction action, CaseResponsibilityDescriptor responsibility, ProcessAuthorityDescriptor authority)
      throws ProcessingException {
    // case
    IProcessWizardSupportService svc = SERVICES.getService(IProcessWizardSupportService.class);
    CaseParam param = DomainRegistry.getDomain(IProcessDomain.class).createCaseParam();
    param.setProcessUid(processUid);
    param.setPersonKey(personKey);
    CaseData caseData;
    // Without a person a default case is created and the process assigned afterwards. With a
    // person the case is created directly from the process.
    if (personKey == null) {

      caseData = svc.createDefaultCase(param);
      caseData = svc.assignProcess(caseData, processUid);
    }
    else {
      caseData = svc.createCaseByProcessUid(param);
    }

    caseData.setActionKey(action.getKey());
    // silent case
    caseData.setCreationUserKey(null);

    CaseStepData<? extends IProcessStepData> currentCaseStepData = caseData.getRealCurrentCaseStepData();
    if (currentCaseStepData != null) {
      currentCaseStepData.setStartDate(null);
      // calculate the responsibility if none is given
      if (responsibility == null) {
        responsibility = svc.calculateResponsibility(authority, action.getUserKey(), null, caseData.getPersonKey());
      }
      currentCaseStepData.setResponsibility(responsibility);
      currentCaseStepData.setSaveNeeded(true);
    }

    caseData = svc.store(caseData);
    SERVICES.getService(ICaseBaseService.class).notifyCaseSilent(caseData.getCaseKey());
    return caseData;
  }

  /**
   * Sender is the person of the action's user, with that person's default address on the given
   * channel when one exists. An action without a user is vetoed.
   */
  @Override
  public RecipientAddressBean createElectronicalMessageSender(BsiAction action, Uid addressChannelUid) throws ProcessingException {
    PersonKey senderKey = null;
    AddressKey senderAddressKey = null;
    if (action.getUserKey() != null) {
      senderKey = action.getUserKey().toPersonKey();
      ElectronicAddressBean address = SERVICES.getService(IAddressBaseService.class).loadDefaultElectronicAddressBean(senderKey, addressChannelUid);
      if (address != null) {
        senderAddressKey = address.getAddressKey();
      }
      return new RecipientAddressBean(senderKey, senderAddressKey);
    }
    throw new VetoException(TEXTS.get("MissingSender"));
  }

  /**
   * Uses an executor with no explicit user, so the action's user or the session user applies.
   * Constructing the processor already validates sender and templates. Then one test message is
   * sent per language passed, and an empty list sends nothing.
   */
  @Override
  public void sendTestMessageForAction(ActionKey actionKey, PersonKey personKey, Uid... languageUids) throws ProcessingException {
    BsiAction action = JPA.get(BsiAction.class, actionKey);
    if (action == null) {
      throw new ProcessingException(new StringBuilder("No action found for key ").append(actionKey).toString());
    }
    CoreActionExecutor executor = new CoreActionExecutor(action, null);
    AbstractSendElectronicalMessageActionProcessor proc;
    if (MessageChannelCodeType.EmailCode.UID == action.getMessageChannelUid()) {
      proc = new SendEmailActionProcessor(executor);
    }
    else if (MessageChannelCodeType.SMSCode.UID == action.getMessageChannelUid()) {
      proc = new SendSmsActionProcessor(executor);
    }
    else {
      throw new ProcessingException("MessageChannelUid not email nor sms ");
    }
    for (Uid languageUid : languageUids) {
      proc.sendTestMessage(personKey, languageUid);
    }
  }

  /**
   * Renders the web page version of an action mail, either for an existing communication or for a
   * preview. The communication path takes recipient, language and address from the action
   * recipient linked to it. The preview path takes them from the preview data.
   */
  @Override
  public MimeMessage getWebPageContent(CommunicationKey communicationKey, Uid reactionUid, MailMergePreviewData previewData) throws ProcessingException {
    BsiAction action;
    ILegalEntityKey entityKey;
    Uid languageUid;
    AddressKey addressKey;

    if (communicationKey != null) {
      BsiActionRecipient actionRecipient = BsiActionRecipient.find(null, communicationKey).get(0);
      action = JPA.get(BsiAction.class, actionRecipient.getActionKey());

      // the recipient is the person or the company, depending on the target group type
      if (ActionTargetGroupTypeCodeType.isPerson(action.getTargetGroupTypeUid())) {
        entityKey = actionRecipient.getPersonKey();
      }
      else {
        // Company case
        entityKey = actionRecipient.getCompanyKey();
      }

      // language
      BsiPerson person = JPA.get(BsiPerson.class, actionRecipient.getPersonKey());
      if (person != null) {
        languageUid = person.getLanguageUid();
      }
      else {
        BsiCompany company = JPA.get(BsiCompany.class, actionRecipient.getCompanyKey());
        languageUid = company.getLanguageUid();
      }
      addressKey = actionRecipient.getAddressKey();
    }
    else if (previewData != null) {
      action = JPA.get(BsiAction.class, previewData.getActionKey());
      BsiPerson person = JPA.get(BsiPerson.class, previewData.getPersonKey());
      languageUid = previewData.getLanguageUid();
      entityKey = previewData.getPersonKey();

      // The preview uses the first e-mail address of the preview person, and it must be an
      // electronic address bean, otherwise a veto is raised.
      AbstractAddressBean[] addressBeans = SERVICES.getService(IAddressBaseService.class).loadAddressBeans(previewData.getPersonKey(), AddressChannelCodeType.EmailCode.UID);
      if (addressBeans.length == 0 || !(addressBeans[0] instanceof ElectronicAddressBean)) {
        throw new VetoException(TEXTS.get("NoEmailAddress"));
      }
      addressKey = addressBeans[0].getAddressKey();

    }
    else {
      throw new ProcessingException("No communicationKey and no mailMergePreviewData set");
    }

    if (entityKey == null) {
      throw new ProcessingException("No recipient key could be determined");
    }

    RecipientAddressBean sender = createElectronicalMessageSender(action, AddressChannelCodeType.EmailCode.UID);

    ActionDocumentTemplates documentTemplates = SERVICES.getService(IMailMergeBaseService.class).prepareActionTemplates(action, reactionUid, languageUid);
    MailMergeData mmd = documentTemplates.getMailMergeData(languageUid);
    // Any failure while rendering is logged and turned into a veto, so the caller sees a user
    // message instead of the cause.
    try {
      return mmd.createWebPageMimeMessageFromTemplate(action, documentTemplates.getDocumentDescriptor(), sender, entityKey, addressKey, communicationKey);
    }
    catch (Throwable e) { // (ok for send problems) NOSONAR
      LOG.error("Could not create mail message", e);
      throw new VetoException(TEXTS.get("CreateEmailForAction"));
    }
  }

  /**
   * Resolves the responsible user in a fixed order and returns the first hit. In absolute mode it
   * takes the action's item responsible user, or the default when that is unset. Otherwise it
   * tries the person's advisors (by responsible role, then by marketing role, then any), then the
   * advisors of the person's active companies through display-name roles in the same three steps,
   * and finally the default. Every lookup requires an active user.
   */
  @Override
  public UserKey getResponsibleUser(PersonKey personKey, BsiAction action, UserKey defaultUserKey) throws ProcessingException {
    // Check responsibility
    Uid responsibleTypeUid = action.getResponsibleAbsoluteRelativeUid();
    // check if absolute then return the action responsible user
    UserKey responsibleUserKey = action.getItemResponsibleUserKey();
    Uid responsibleRoleUid = action.getResponsibleAdvisorUid();
    // Any other or null responsible type falls through to the advisor lookups below.
    if (AbsoluteRelativeCodeType.AbsoluteCode.UID.equals(responsibleTypeUid)) {
      if (responsibleUserKey == null) {
        return defaultUserKey;
      }
      else {
        return responsibleUserKey;
      }
    }
    // 1. case person advisor with the responsible role
    CoreBinds binds = new CoreBinds();
    BsiPersonAdvisor_aliased personAdvisor = new BsiPersonAdvisor_aliased("pa");
    BsiUcAdvisor_aliased ucAdvisor = new BsiUcAdvisor_aliased("uca");
    BsiUser_aliased user = new BsiUser_aliased("u");
    UserKey userKey = binds.applyQueryParameters(
        JPA.createSQL92Query(UserKey.class,
            QL.select(user.key)
                .from(user.TABLE)
                .joinImplicit(user.joinPersonAdvisorsOfAdvisor, personAdvisor.ALIAS)
                .where(
                    QL.eq(personAdvisor.personKey, binds.setPersonKey(personKey)),
                    QL.eq(personAdvisor.advisorUid, binds.setUid(responsibleRoleUid)),
                    QL.eq(user.active, 1L)))).uniqueResult();
    if (userKey != null) {
      return userKey;
    }

    // 2. case person advisor with marketing role
    binds.clear();
    userKey = binds.applyQueryParameters(
        JPA.createSQL92Query(UserKey.class,
            QL.select(user.key)
                .from(user.TABLE)
                .joinImplicit(user.joinPersonAdvisorsOfAdvisor, personAdvisor.ALIAS)
                .joinImplicit(personAdvisor.joinUcAdvisor, ucAdvisor.ALIAS)
                .where(QL.eq(personAdvisor.personKey, binds.setPersonKey(personKey)),
                    QL.eq(ucAdvisor.marketingRole, QL.TRUE),
                    QL.eq(user.active, 1L)))).uniqueResult();
    if (userKey != null) {
      return userKey;
    }

    // 3. any person advisor
    binds.clear();
    userKey = binds.applyQueryParameters(
        JPA.createSQL92Query(UserKey.class,
            QL.select(user.key)
                .from(user.TABLE)
                .joinImplicit(user.joinPersonAdvisorsOfAdvisor, personAdvisor.ALIAS)
                .where(
                    QL.eq(personAdvisor.personKey, binds.setPersonKey(personKey)),
                    QL.eq(user.active, 1L)))).uniqueResult();

    if (userKey != null) {
      return userKey;
    }

    // The company steps join the person's company links to active companies and to roles used for
    // display names, then to those companies' advisors and their users.
    BsiCompanyPerson_aliased companyPerson = new BsiCompanyPerson_aliased("cp");
    BsiCompany_aliased company = new BsiCompany_aliased("c");
    BsiUcCompanyPersonRole_aliased role = new BsiUcCompanyPersonRole_aliased("cpr");
    BsiCompanyAdvisor_aliased companyAdvisor = new BsiCompanyAdvisor_aliased("ca");

    // 4. case company person with advisor
    binds.clear();
    userKey = binds.applyQueryParameters(
        JPA.createSQL92Query(UserKey.class,
            QL.select(user.key)
                .from(companyPerson.TABLE)
                .joinImplicit(companyPerson.joinCompany, company.ALIAS)
                .joinImplicit(companyPerson.joinUcRole, role.ALIAS)
                .join(companyAdvisor.TABLE, QL.eq(companyPerson.companyKey, companyAdvisor.companyKey))
                .joinImplicit(companyAdvisor.joinAdvisorUser, user.ALIAS)
                .where(
                    QL.eq(companyPerson.personKey, binds.setPersonKey(personKey)),
                    QL.eq(companyAdvisor.advisorUid, binds.setUid(responsibleRoleUid)),
                    QL.eq(company.active, 1L),
                    QL.eq(role.useForDisplayName, 1L),
                    QL.eq(user.active, 1L)))).uniqueResult();

    if (userKey != null) {
      return userKey;
    }

    // 5. case company person with advisor and marketing role
    binds.clear();
    userKey = binds.applyQueryParameters(
        JPA.createSQL92Query(UserKey.class,
            QL.select(user.key)
                .from(companyPerson.TABLE)
                .joinImplicit(companyPerson.joinCompany, company.ALIAS)
                .joinImplicit(companyPerson.joinUcRole, role.ALIAS)
                .join(companyAdvisor.TABLE, QL.eq(companyPerson.companyKey, companyAdvisor.companyKey))
                .joinImplicit(companyAdvisor.joinAdvisorUser, user.ALIAS)
                .joinImplicit(companyAdvisor.joinUcAdvisor, ucAdvisor.ALIAS)
                .where(
                    QL.eq(companyPerson.personKey, binds.setPersonKey(personKey)),
                    QL.eq(company.active, 1L),
                    QL.eq(role.useForDisplayName, 1L),
                    QL.eq(ucAdvisor.marketingRole, QL.TRUE),
                    QL.eq(user.active, 1L)))).uniqueResult();

    if (userKey != null) {
      return userKey;
    }

    // 6. case company person with any company advisor
    binds.clear();
    userKey = binds.applyQueryParameters(
        JPA.createSQL92Query(UserKey.class,
            QL.select(user.key)
                .from(companyPerson.TABLE)
                .joinImplicit(companyPerson.joinCompany, company.ALIAS)
                .joinImplicit(companyPerson.joinUcRole, role.ALIAS)
                .join(companyAdvisor.TABLE, QL.eq(companyPerson.companyKey, companyAdvisor.companyKey))
                .joinImplicit(companyAdvisor.joinAdvisorUser, user.ALIAS)
                .where(
                    QL.eq(companyPerson.personKey, binds.setPersonKey(personKey)),
                    QL.eq(company.active, 1L),
                    QL.eq(role.useForDisplayName, 1L),
                    QL.eq(user.active, 1L)))).uniqueResult();

    if (userKey != null) {
      return userKey;
    }
    // 7. take default if none found
    return defaultUserKey;
  }

}
