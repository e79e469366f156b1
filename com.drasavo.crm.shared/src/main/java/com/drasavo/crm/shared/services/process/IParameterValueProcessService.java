/*
 * Declares a Scout service for parameter values. The create, load, store and remove methods move a
 * ParameterValueFormData through the service. Each of the other methods reads one named setting
 * and returns it as an int, long, double, boolean, String, String[], Set<String>, List<String>,
 * Date, or boxed Integer or Long. Every method declares Scout's checked ProcessingException, so
 * even a plain setting read can fail and the caller must catch or propagate it. Apart from the
 * form-data methods, only setLastInxmailBounceUpdate takes an argument to write, and only the two
 * menu lookups take a key.
 */
package com.drasavo.crm.shared.services.process;

import org.eclipse.scout.commons.exception.ProcessingException;
import org.eclipse.scout.service.IService;

import java.util.Date;
import java.util.List;
import java.util.Set;

public interface IParameterValueProcessService extends IService {

  /**
   * create, load and store each return a ParameterValueFormData. Callers should carry on with the
   * returned object rather than the argument, because nothing in these signatures says the
   * argument itself is filled in.
   */
  ParameterValueFormData create(ParameterValueFormData formData) throws ProcessingException;

  ParameterValueFormData load(ParameterValueFormData formData) throws ProcessingException;

  ParameterValueFormData store(ParameterValueFormData formData) throws ProcessingException;

  /**
   * Returns void, so the only failure signal the signature offers is ProcessingException.
   * IPaymentProcessService.remove, by contrast, returns an int.
   */
  void remove(ParameterValueFormData formData) throws ProcessingException;

  /**
   * Three separate row limits exist: this one, getDefaultSmallMaxRowCount and
   * getGlobalMaxRowCount. All are int, and nothing in the interface ties one to another, so each
   * caller picks the limit that applies to it.
   */
  int getDefaultMaxRowCount() throws ProcessingException;

  /**
   * Boxed Long, unlike most numeric getters here, so the type allows null. Assigning the result to
   * a primitive long auto-unboxes it and throws NullPointerException on null.
   */
  Long getDefaultNotIdentifiedCustomerId() throws ProcessingException;

  int getDefaultSmallMaxRowCount() throws ProcessingException;

  boolean isEnhancedSearchResults() throws ProcessingException;

  /**
   * Two settings come back as double: this one, whose name says fraction, and
   * getRiskQualityControlPercentage, whose name says percentage. The interface fixes no range for
   * either, so callers must know the stored scale; for example, a share of one tenth reads 0.1 on
   * a fraction scale but 10 on a percentage scale.
   */
  double getBookingAdjFourEyeRandomFraction() throws ProcessingException;

  double getRiskQualityControlPercentage() throws ProcessingException;

  long getIteration3ReleaseLevel() throws ProcessingException;

  long getEXpenseTaskDueOffset() throws ProcessingException;

  long getEXpenseTaskResponsible() throws ProcessingException;

  boolean isEditRulesEnabled() throws ProcessingException;

  /**
   * This and getAccountBlockedStatusCodes return arrays rather than collections. A Java array has
   * a fixed length and no contains method, so a membership test means scanning it or wrapping it,
   * for example with Arrays.asList.
   */
  String[] getSanctionedCountriesIsoCodes() throws ProcessingException;

  String[] getAccountBlockedStatusCodes() throws ProcessingException;

  /**
   * A java.util.Set holds no duplicates and answers membership directly through contains, which
   * suits checking whether a given code is listed.
   */
  Set<String> getBookingAdjustmentValidTransactionCodes() throws ProcessingException;

  int getGlobalMaxRowCount() throws ProcessingException;

  /**
   * The workflow keys are plain Strings. This includes getComplianceWfExtKeys, whose name is
   * plural, so if its value holds several keys the caller does any splitting itself.
   */
  String getOpmWfExtKey() throws ProcessingException;

  String getPaymentTypeWfExtKey() throws ProcessingException;

  String getManualCardTerminationWfExtKey() throws ProcessingException;

  String getProcessingRequestWfExtKey() throws ProcessingException;

  String getComplianceWfExtKeys() throws ProcessingException;

  /**
   * Returned as long, as is getStatementDefaultForwardTeamExtKey. Most other team and key settings
   * here are String, getKasaVteamExtKey among them, so callers convert types where these meet.
   */
  long getComplianceTeamNr() throws ProcessingException;

  long getStatementDefaultForwardTeamExtKey() throws ProcessingException;

  String getKasaVteamExtKey() throws ProcessingException;

  /**
   * The six getSwitch settings return int rather than boolean. The interface does not fix which
   * integers mean on or off, so each caller compares against the values it expects.
   */
  int getSwitchCITransactions() throws ProcessingException;

  int getSwitchCIOpm() throws ProcessingException;

  int getSwitchCIStatements() throws ProcessingException;

  int getSwitchWebserviceASAP() throws ProcessingException;

  int getSwitchWebserviceAntiAttrition() throws ProcessingException;

  int getSwitchSafePoint() throws ProcessingException;

  /**
   * Folder path, prefix, language-code folder and search file come back as four separate Strings.
   * Combining them into a full location is left to the caller.
   */
  String getMyProcessFolderPath() throws ProcessingException;

  String getMyProcessFolderPrefix() throws ProcessingException;

  String getMyProcessLanguageCodeFolder() throws ProcessingException;

  String getMyProcessSearchFile() throws ProcessingException;

  String getMyProcessMailAddresses() throws ProcessingException;

  String getAdditionalInfoReadOnlySources() throws ProcessingException;

  /**
   * The reopen-case settings are one boolean switch, isReopenCaseEnabled, plus three String lists
   * for process groups, processes and states. Reading the lists is independent of the switch.
   */
  String getReopenCaseExludedProcessGroups() throws ProcessingException;

  String getReopenCaseExludedProcess() throws ProcessingException;

  boolean isReopenCaseEnabled() throws ProcessingException;

  String getReopenCaseExludedStates() throws ProcessingException;

  /**
   * These are two parallel sets of three paths, one set for FT and one for FDI. Each set has a
   * base path, a working path and a backup path, all as Strings.
   */
  String getEdoksLogFTPath() throws ProcessingException;

  String getEdoksLogFDIPath() throws ProcessingException;

  String getEdoksLogFTWorkingPath() throws ProcessingException;

  String getEdoksLogFTBackupPath() throws ProcessingException;

  String getEdoksLogFDIWorkingPath() throws ProcessingException;

  String getEdoksLogFDIBackupPath() throws ProcessingException;

  /**
   * These four limits return boxed Integer, so null is allowed by the type. Unboxing null into an
   * int throws NullPointerException, so guard before arithmetic or comparisons.
   */
  Integer getEdoksMaxFilesProcessing() throws ProcessingException;

  Integer getEdoksFdiMinutesProcessing() throws ProcessingException;

  Integer getEcmMaxFilesProcessing() throws ProcessingException;

  Integer getEcmMaxDaysProcessing() throws ProcessingException;

  @Deprecated
  String getIxosSystemPath() throws ProcessingException;

  @Deprecated
  String getIxosPathPattern() throws ProcessingException;

  boolean isSearchResultPopupEnabled() throws ProcessingException;

  /**
   * The search-validation settings are this overall switch, four Strings for the mail subject,
   * body, recipient and validation message, and two boolean flags. The two flags use a get prefix
   * rather than is, one for the mail and one for the register.
   */
  boolean isSearchValidationRulesEnabled() throws ProcessingException;

  String getSearchValidationRulesMailSubject() throws ProcessingException;

  String getSearchValidationRulesMailBody() throws ProcessingException;

  String getSearchValidationRulesMailTo() throws ProcessingException;

  String getSearchValidationRulesMailValidationMessage() throws ProcessingException;

  boolean getSearchValidationRulesMailActive() throws ProcessingException;

  boolean getSearchValidationRulesRegisterActive() throws ProcessingException;

  long getDDRecords() throws ProcessingException;

  long getDDMaxCommit() throws ProcessingException;

  long getDDMaxDays() throws ProcessingException;

  Set<String> getIdentificationAndSignaturesOptionalProductIds() throws ProcessingException;

  /**
   * Each rule set, like the other Rules getters here, comes back as a single String. The interface
   * defines no parsed form, so each caller parses its own format.
   */
  String getCaseDispatcherRules() throws ProcessingException;

  String getCustomerComplaintTemplateLink() throws ProcessingException;

  String getCaseDispatcherMailAddresses() throws ProcessingException;

  String getSaldoCheckRules() throws ProcessingException;

  /**
   * Returned as String although the name reads like an on/off setting.
   * getSpecialCustomerSyncTestMode and getWemesServiceActive are the same, so callers interpret
   * the text themselves rather than receiving a boolean.
   */
  String getSaldoCheckShowCaseNotesBox() throws ProcessingException;

  String getSaldoCheckMailAddresses() throws ProcessingException;

  String getTeamDocumentsProtectionRules() throws ProcessingException;

  String getFraudMonitoringTeamNumber() throws ProcessingException;

  String getAsapServiceMonitoredFraud() throws ProcessingException;

  String getSpecialCustomerSyncRules() throws ProcessingException;

  String getSpecialCustomerSyncTestMode() throws ProcessingException;

  String getSpecialCustomerSyncSplitProducts() throws ProcessingException;

  String getSpecialCustomerMailAddresses() throws ProcessingException;

  String getVisiwoTiffScanRules() throws ProcessingException;

  String getVisiwoCardTerminationRules() throws ProcessingException;

  String getVisiwoCardTerminationRecipientsRules() throws ProcessingException;

  String getVisiwoBusinessCardTerminationRules() throws ProcessingException;

  String getCardTerminationDestTeam() throws ProcessingException;

  String getProcessingRequestDestTeam() throws ProcessingException;

  /**
   * Eight manual-termination team settings follow, one per category named in the method, each
   * returned as a String.
   */
  String getTeamManualTerminationPlatinum() throws ProcessingException;

  String getTeamManualTerminationCorporateCard() throws ProcessingException;

  String getTeamManualTerminationBankGarantie() throws ProcessingException;

  String getTeamManualTerminationAntiAttrition() throws ProcessingException;

  String getTeamManualTerminationPrepaid() throws ProcessingException;

  String getTeamManualTerminationPartnerCard() throws ProcessingException;

  String getTeamManualTerminationOtherCases() throws ProcessingException;

  String getTeamManualTerminationRR() throws ProcessingException;

  String getMarketingProspectDefaultTimeRange() throws ProcessingException;

  boolean isMarketingProspectEnabled() throws ProcessingException;

  String getSpecialConditionLinkExcel() throws ProcessingException;

  String getSpecialConditionLinkMyProcess() throws ProcessingException;

  boolean isBookingChooseCurrencyEnabled() throws ProcessingException;

  /**
   * Boxed Integer, so the same null check before unboxing applies. The default team and notes
   * settings that follow share the same prefix and are Strings.
   */
  Integer getEmesPrepaidGlobalimitemutierenDaysRange() throws ProcessingException;

  String getEmesPrepaidGlobalimitemutierenDefaultTeam() throws ProcessingException;

  String getEmesPrepaidGlobalimitemutierenNotes() throws ProcessingException;

  String getCSVCaseGeneratorConfiguration() throws ProcessingException;

  String getDafaultAddressesForMailNotifications() throws ProcessingException;

  String getAdditionalInfoWfExtKey() throws ProcessingException;

  String getEmailFieldRegexValidationRules() throws ProcessingException;

  String getWemesServiceActive() throws ProcessingException;

  String getMyaccountConnectorBaseUrl() throws ProcessingException;

  String getChangeLogMailAddresses() throws ProcessingException;

  String getComplianceManualHandlingCountries() throws ProcessingException;

  String getComplianceManualAddressCountries() throws ProcessingException;

  String getComplianceManualAddressTypes() throws ProcessingException;

  /**
   * These are a java.util.Date getter and setter pair. setLastInxmailBounceUpdate is the only
   * set-prefixed method in the interface, so this is the one setting a caller writes directly
   * rather than through store.
   */
  Date getLastInxmailBounceUpdate() throws ProcessingException;

  void setLastInxmailBounceUpdate(Date lastUpdate) throws ProcessingException;

  /**
   * @return a positive number for a teamnr.
   */
  long getTeamAiaChooseProcess() throws ProcessingException;

  /**
   * Boxed Long, and the signature states no unit. Callers must know the unit and check for null
   * before unboxing.
   */
  Long getMaxConsolidationExecutionTime() throws ProcessingException;

  String getRelationCreateWfExtKey() throws ProcessingException;

  String getRelationDeactivateWfExtKey() throws ProcessingException;

  /**
   * The CSV job settings are two switches, a package size, a delay whose name fixes milliseconds,
   * and a loader configuration String. An int millisecond delay is capped at Integer.MAX_VALUE,
   * which is 2147483647 ms, or about 24.8 days.
   */
  boolean isCsvJobEnabled() throws ProcessingException;

  boolean isCsvJobForceCloseEnabled() throws ProcessingException;

  int getCsvJobPackageSize() throws ProcessingException;

  int getCsvJobDelayMs() throws ProcessingException;

  String getCsvJobLoaderConfiguration() throws ProcessingException;

  /**
   * Max steps and max links are int limits. The active flag is a get-prefixed boolean, and the
   * notification time is an int of milliseconds, so it has the same cap of about 24.8 days.
   */
  int getRightLinksEntitiesInfoMaxSteps() throws ProcessingException;

  int getRightLinksEntitiesInfoMaxLinks() throws ProcessingException;

  boolean getRightLinksEntitiesInfoIsActive() throws ProcessingException;

  int getRightLinksEntitiesInfoNotificationTimeMillis() throws ProcessingException;

  String getBonityInfoClients() throws ProcessingException;

  boolean isPrioritySystemEnabled() throws ProcessingException;

  String getEmesEmissionCheckClientIds() throws ProcessingException;

  String getDefaultBGCompanyTeamWfExtKey() throws ProcessingException;

  String getDefaultBGPrivateTeamWfExtKey() throws ProcessingException;

  /**
   * @return number of days a case should be postpone when uploading a bankgartatie private via SC1
   *         interface
   */
  int getDefaultBGDaysPrivate() throws ProcessingException;

  /**
   * @return number of days a case should be postpone when uploading a bankgartatie Company via SC1
   *         interface
   */
  int getDefaultBGDaysCompany() throws ProcessingException;

  /**
   * @return number of days a POD case should be postpone when uploading a Viseca via SC1 interface
   */
  int getDefaultPostponeDaysViseca() throws ProcessingException;

  /**
   * @return a process id
   */
  String getDefaultTeam() throws ProcessingException;

  /**
   * @return Liste von ClientIds (String) die nicht vom CopyOfAuth Projekt kopiert werden sollen.
   */
  String getCertCopyOfAuthExcludedClientIds() throws ProcessingException;

  int getDefaultMaxPointsAssignableByAgent() throws ProcessingException;

  long getSurprizeBatchMaxCases() throws ProcessingException;

  long getSurprizeBatchMaxCommit() throws ProcessingException;

  long getSurprizeBatchMinutesRetry() throws ProcessingException;

  String getSurprizeEmissionBonusProgramKey() throws ProcessingException;

  boolean isGLSelfIssuedStepEnabled() throws ProcessingException;

  boolean isCDCBAMEnabled() throws ProcessingException;

  double getCDCSelectScoreRestriction() throws ProcessingException;

  String getSelfIssuedGroupClientsIds() throws ProcessingException;

  boolean isLoadOnceGansImage() throws ProcessingException;

  String getEmesQualityControlEnabledClientIds() throws ProcessingException;

  String getEmaAuthorizedUsers() throws ProcessingException;

  /**
   * Core and max sizes come back as long, while every other pool size in this interface is int.
   * java.util.concurrent.ThreadPoolExecutor takes int sizes, so passing these there needs a
   * narrowing cast, and a value above Integer.MAX_VALUE would not survive it.
   */
  long getArchiveProcessCoreThreadPoolSize() throws ProcessingException;

  long getArchiveProcessMaxThreadPoolSize() throws ProcessingException;

  boolean isPersonAddressFixEnabled() throws ProcessingException;

  boolean isOrsZalvovioMctlFixEnabled() throws ProcessingException;

  boolean isSurprizeCloseCaseAutomatic() throws ProcessingException;

  boolean isAdvertBanBackwardCompatibility() throws ProcessingException;

  boolean isSurprizeIssuePointsReasonChangeEnabled() throws ProcessingException;

  boolean isVisiwoUmindexierungChangeEnabled() throws ProcessingException;

  boolean isNewEdoksManagementActivated() throws ProcessingException;

  /**
   * Liefert einen boolean, welcher steuert ob das "useCm8AsRemoteElectronicArchive" Parameter
   * gesetzt werden soll, wenn ein Initialisierungs-Call auf IOrsService.ORSCreate() gemacht wird.
   */
  boolean useCm8AsRemoteElectronicArchive() throws ProcessingException;

  boolean isApocalypseServletEnabled() throws ProcessingException;

  boolean isVisecaOneEnabled() throws ProcessingException;

  boolean isLetterFromFDIReadyForAutomaticClosure() throws ProcessingException;

  /**
   * Four independent booleans. Nothing in the interface makes the token-service, master-view or
   * read-only flags depend on isDpsEnabled, so callers combine them as they need.
   */
  boolean isDpsEnabled() throws ProcessingException;

  boolean isDpsHasTokenServiceEnabled() throws ProcessingException;

  boolean isDpsMasterViewServiceEnabled() throws ProcessingException;

  boolean isDpsEnabledReadOnlyMode() throws ProcessingException;

  /**
   * @return a boolean which indicates if the new Mass Management Activities (MMA) Campaigns are
   *         enabled
   */
  boolean isMMACampaignEnabled() throws ProcessingException;

  /**
   * Together with getMenuActionConfigProperty, this is a lookup keyed by a caller-supplied
   * property name. This one returns a List<String> and the other a single String, so the same key
   * may need different handling depending on which method is used.
   */
  List<String> getMenuConfigProperty(String propertyName) throws ProcessingException;

  String getMenuActionConfigProperty(String propertyName) throws ProcessingException;

  /**
   * Min size, max size and keep-alive form one pool configuration. If these are fed to
   * java.util.concurrent.ThreadPoolExecutor, that constructor throws IllegalArgumentException when
   * the core size is negative, the max is not positive or is below the core size, or the
   * keep-alive is negative. The same holds for the other pool groups here.
   */
  int getDPSThreadMinPoolSize() throws ProcessingException;

  int getDPSThreadMaxPoolSize() throws ProcessingException;

  long getDPSThreadKeepAliveTime() throws ProcessingException;

  /**
   * The matching pool sizes for this keep-alive are getECCThreadPoolMinSize and
   * getECCThreadPoolMaxSize, declared further down under a different naming pattern.
   */
  long getECCThreadKeepAliveTime() throws ProcessingException;

  /**
   * The Pool Parameters of the {@link CustomerIdentificationServiceExecutor}
   */
  int getCustomerIdentificationThreadMinPoolSize() throws ProcessingException;

  int getCustomerIdentificationThreadMaxPoolSize() throws ProcessingException;

  long getCustomerIdentificationThreadKeepAliveTime() throws ProcessingException;

  boolean isDPSEnabledSoapMessagesLogging() throws ProcessingException;

  /**
   * returns true if it is possible to speed up the load of the attributes on the risk view page.
   */
  @Deprecated
  boolean riskViewPerformanceEnhancementEnabled() throws ProcessingException;

  /**
   * The TIFF flags come in groups of four per property: a check and an alignment, each at document
   * and at page level. Number of pages is the exception, with only the document-level check and
   * alignment.
   */
  boolean isColorCheckEnabledOnEdoksTiffDocument() throws ProcessingException;

  boolean isColorCheckEnabledOnEdoksTiffDocumentPage() throws ProcessingException;

  boolean isColorAlignmentEnabledOnEdoksTiffDocument() throws ProcessingException;

  boolean isColorAlignmentEnabledOnEdoksTiffDocumentPage() throws ProcessingException;

  boolean isCompressionCheckEnabledOnEdoksTiffDocument() throws ProcessingException;

  boolean isCompressionCheckEnabledOnEdoksTiffDocumentPage() throws ProcessingException;

  boolean isCompressionAlignmentEnabledOnEdoksTiffDocument() throws ProcessingException;

  boolean isCompressionAlignmentEnabledOnEdoksTiffDocumentPage() throws ProcessingException;

  boolean isDpiEquityCheckEnabledOnEdoksTiffDocument() throws ProcessingException;

  boolean isDpiEquityCheckEnabledOnEdoksTiffDocumentPage() throws ProcessingException;

  boolean isDpiEquityAlignmentEnabledOnEdoksTiffDocument() throws ProcessingException;

  boolean isDpiEquityAlignmentEnabledOnEdoksTiffDocumentPage() throws ProcessingException;

  boolean isDpiRangeCheckEnabledOnEdoksTiffDocument() throws ProcessingException;

  boolean isDpiRangeCheckEnabledOnEdoksTiffDocumentPage() throws ProcessingException;

  boolean isDpiRangeAlignmentEnabledOnEdoksTiffDocument() throws ProcessingException;

  boolean isDpiRangeAlignmentEnabledOnEdoksTiffDocumentPage() throws ProcessingException;

  boolean isNumPagesCkeckEnabledOnEdoksTiffDocument() throws ProcessingException;

  boolean isNumPagesAlignmentEnabledOnEdoksTiffDocument() throws ProcessingException;

  boolean isPageSizeCheckEnabledOnEdoksTiffDocument() throws ProcessingException;

  boolean isPageSizeCheckEnabledOnEdoksTiffDocumentPage() throws ProcessingException;

  boolean isPageSizeAlignmentEnabledOnEdoksTiffDocument() throws ProcessingException;

  boolean isPageSizeAlignmentEnabledOnEdoksTiffDocumentPage() throws ProcessingException;

  /**
   * The error summary mail comes from five separate Strings: to, cc and bcc recipients, sender and
   * subject.
   */
  String getEdoksProcessingErrorSummaryEmail_aRecipients() throws ProcessingException;

  String getEdoksProcessingErrorSummaryEmail_ccRecipients() throws ProcessingException;

  String getEdoksProcessingErrorSummaryEmail_bccRecipients() throws ProcessingException;

  String getEdoksProcessingErrorSummaryEmail_sender() throws ProcessingException;

  String getEdoksProcessingErrorSummaryEmail_subject() throws ProcessingException;

  /**
   * returns path to CRMPRoot/log/CMv2
   */
  String getEdoksSystemPath() throws ProcessingException;

  /**
   * {@link #getEdoksSystemPath()}/log/ftLog
   */
  String getEdoksFtpPath() throws ProcessingException;

  /**
   * Both methods return boolean but start with enable rather than is. Look them up by their full
   * names.
   */
  boolean enableCustomizedSearchFormNestedIntoCompanyCaseTablePage() throws ProcessingException;

  boolean enableAdditionalInfoFilterToExcludeDWHSource() throws ProcessingException;

  boolean isNewEdoksReconciliatorManagementActivated() throws ProcessingException;

  boolean isNewAssignResponsibleManagementActivated() throws ProcessingException;

  boolean isEmesFinmaComplianceActivated() throws ProcessingException;

  String getEmesDtdFile() throws ProcessingException;

  String getEmesXslFile() throws ProcessingException;

  boolean isAdvisorCustomerIdentificationFixEnabled() throws ProcessingException;

  long getMaxNumberOfControllingOwner() throws ProcessingException;

  String getCompanyTypeRules() throws ProcessingException;

  String getFormkWfExtKey() throws ProcessingException;

  boolean isEnableBasEmissionDebug() throws ProcessingException;

  String getBasEmissionDebugPath() throws ProcessingException;

  /**
   * The first three methods are boolean switches. The URL, path, properties file name, temporary
   * file name and file name pattern that follow are all Strings.
   */
  boolean isNewSicInterfaceEnabled() throws ProcessingException;

  boolean isSicFileDownloaderListenersNotificationEnabled() throws ProcessingException;

  boolean isSicFileLoaderListenersNotificationEnabled() throws ProcessingException;

  String getRemoteSicFileUrl() throws ProcessingException;

  String getDownloadedSicFilePath() throws ProcessingException;

  String getDataPropertiesFileName() throws ProcessingException;

  String getDownloadingTemporaryFileName() throws ProcessingException;

  String getDownloadedSicFileNamePattern() throws ProcessingException;

  int getNumberOfRowsContactHistory() throws ProcessingException;

  boolean isEnabledCheckAddressMandatoryForSupplementaryCustomer() throws ProcessingException;

  boolean isEnabledLandMandatory() throws ProcessingException;

  boolean isEnabledCountryForCityLookup() throws ProcessingException;

  String getSpecialConditionsLink() throws ProcessingException;

  String getCM8ColdCamsUrl() throws ProcessingException;

  String getCm8DMSCamsUrl() throws ProcessingException;

  String getCm8DMSCardUrl() throws ProcessingException;

  /**
   * getPerformanceThreadActive returns int rather than boolean, like the getSwitch settings, so
   * callers compare it against expected values.
   */
  int getPerformanceThreadWaitMinutes() throws ProcessingException;

  int getPerformanceThreadActive() throws ProcessingException;

  String getPerformanceTasklist() throws ProcessingException;

  String getPerformanceTasklistProcesses() throws ProcessingException;

  boolean isCardTerminationDebitActive() throws ProcessingException;

  String getProxyConfiguration() throws ProcessingException;

  String getEmerAbgebrochenQueueList() throws ProcessingException;

  /**
   * @return <code>true</code> if edit rules moduled is set to active otherwise <code>false</code>
   */
  boolean isEditRulesModuledEnabled() throws ProcessingException;

  /**
   * @return batch size for edit rules moduled processing
   */
  int getEditRulesBatchSize() throws ProcessingException;

  /**
   * @return 1 -> use noop; 2 -> use gear; 3 -> use handler; else -> null
   */
  int getEditRulesModuledType() throws ProcessingException;

  /**
   * The queue settings are a get-prefixed boolean, a consumer count as int, and a processing time
   * as int whose unit the signature does not state.
   */
  boolean getEditRulesModuledQueueRemoteEnvEnabled() throws ProcessingException;

  int getEditRulesModuledQueueConsumersNumber() throws ProcessingException;

  int getEditRulesTimeProcessingQueue() throws ProcessingException;

  /**
   * Feature flag to speedup 'Falltypenwahl / Emailabgleich' screen load
   */
  boolean isOptimizedEmailSearchEnabled() throws ProcessingException;

  boolean isCheckedDragDropEnabled() throws ProcessingException;

  boolean documentTableImprovementActive() throws ProcessingException;

  boolean isEchAusBriefHistoryVisible() throws ProcessingException;

  String getEchAusReasonsIds() throws ProcessingException;

  String getEmerEnhancedCompliantBanks() throws ProcessingException;

  String getTeamManualCertCopyAuth() throws ProcessingException;

  String getFinmaSuperproductidPrepaidListIncluded() throws ProcessingException;

  String getBankGarantieWfExtKey() throws ProcessingException;

  String getTeamBankPostGarantie() throws ProcessingException;

  String getCountrySanctionList() throws ProcessingException;

  /**
   * @return virtual workflow team for Post Processing Case (ImageScan ...)
   */
  String getPostProcessingWorkflowVirtualTeamConf() throws ProcessingException;

  /**
   * @return true if PAN Service Rest implementation is enabled, otherwise false and legacy
   *         implementation is called
   */
  boolean isPanServiceRestImplementation() throws ProcessingException;

  /**
   * used to enable or disable ASAP Intervention, true -> new implementation false -> old
   * implementation
   */
  boolean isAsapServiceNewImplementation() throws ProcessingException;

  boolean isAgiosPciCompliant() throws ProcessingException;

  String getWorkflowRefExceptionList() throws ProcessingException;

  /**
   * @return key list (divided with ',') of statuses which indicate that from CM Administration
   *         account is blocked when {@link #getAccountBlockedStatusCodes()} also apply,
   */
  String[] getAccountLockedStatusCodes() throws ProcessingException;

  /**
   * @return key list (divided with ',') of statuses which indicate that from CM Administration card
   *         is blocked.
   */
  String[] getCardLockedStatusCodes() throws ProcessingException;

  /**
   * @return key list (divided with ',') of statuses which indicate that from CM Administration MCTL
   *         status is blocked.
   */
  String[] getMCTLLockedStatusCodes() throws ProcessingException;

  /**
   * Each of these flags is an independent boolean read on its own. None takes part in another's
   * result through this interface.
   */
  boolean isAdoptMockCall() throws ProcessingException;

  boolean isAutomaticProcessing() throws ProcessingException;

  boolean isAutomaticOpenContactWizard() throws ProcessingException;

  boolean isCatalogRest() throws ProcessingException;

  boolean isGetDisActive() throws ProcessingException;

  boolean isGetOINCOptionsActive() throws ProcessingException;

  String getAttachmentErrorMailAddresses() throws ProcessingException;

  /**
   * Pairs with getECCThreadKeepAliveTime, declared earlier. Min and max must satisfy the same
   * pool-size rules as the other groups.
   */
  int getECCThreadPoolMinSize() throws ProcessingException;

  int getECCThreadPoolMaxSize() throws ProcessingException;

  String getVisecaOneAdminTool_connector_base_url() throws ProcessingException;

  String getFrontComplianceWfExtKeys() throws ProcessingException;

  String getMigrationCaseIdentification() throws ProcessingException;

  String getKronosMigrationBanks() throws ProcessingException;

  /**
   * The Rrs rating pool follows the usual order of min, max, keep-alive. Its multithread switch,
   * isRrsAntraspruefungMultiThreadEnabled, is declared separately below.
   */
  int getRrsRatingThreadMinPoolSize() throws ProcessingException;

  int getRrsRatingThreadMaxPoolSize() throws ProcessingException;

  long getRrsRatingThreadKeepAliveTime() throws ProcessingException;

  /**
   * @return <code>true</code> if Multi Thread enabled otherwise <code>false</code>
   */
  boolean isRrsAntraspruefungMultiThreadEnabled() throws ProcessingException;

  /**
   * The job pool declares keep-alive first and min size last, the reverse of the other groups, so
   * match these by name, not by position.
   */
  long getJobThreadKeepAliveTime() throws ProcessingException;

  int getJobThreadMaxPoolSize() throws ProcessingException;

  int getJobThreadMinPoolSize() throws ProcessingException;

  String getManorCrmConnectorBaseUrl() throws ProcessingException;

  /**
   * The Pool Parameters of the {@link RrsEadRatingHitListServiceExecutor}
   */
  int getRrsRatingHitListThreadMinPoolSize() throws ProcessingException;

  int getRrsRatingHitListThreadMaxPoolSize() throws ProcessingException;

  long getRrsRatingHitListThreadKeepAliveTime() throws ProcessingException;

  /**
   * @return <code>true</code> if Multi Thread enabled otherwise <code>false</code>
   */
  boolean isRrsEadMultiThreadEnabled() throws ProcessingException;

  /**
   * The Pool Parameters of the {@link IssuingExecutor}
   */
  int getIssuingThreadMinPoolSize() throws ProcessingException;

  /**
   * The issuing pool follows the same min, max, keep-alive pattern, with the keep-alive returned
   * as long.
   */
  int getIssuingThreadMaxPoolSize() throws ProcessingException;

  long getIssuingThreadKeepAliveTime() throws ProcessingException;

  boolean maskPanInVisiwoLetters() throws ProcessingException;

  String getDefaultBankPostGarantieManorDestTeamKey() throws ProcessingException;

  String getManualCardTerminationRRManorDestTeamKey() throws ProcessingException;
}
