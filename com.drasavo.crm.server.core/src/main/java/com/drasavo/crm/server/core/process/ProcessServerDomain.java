/*
 * Registers the process domain with the server: case, use-case process and service-line entities
 * with their partitioning and row-level rules, permission checks, adapters, code handlers, query
 * parts, a job and report variable extensions. Most public methods forward to the IProcessDomain
 * support object given to the constructor. The class itself converts ProcessTemplateData to an XML
 * string and back. Both directions use the attribute-name constants, and free-text values are
 * stored Base64-encoded. The three nested row-level constraints compose QL conditions from the
 * constraints of related entities, so case and service-line visibility follows from person, user
 * and case rights.
 */
package com.drasavo.crm.server.core.process;

import com.drasavo.crm.server.core.communication.CommunicationBuilderParts;
import com.drasavo.crm.server.core.configuration.attribute.AttributeCodeExportHandler;
import com.drasavo.crm.server.core.configuration.code.NullCodeTransferHandler;
import com.drasavo.crm.server.core.domain.AbstractRowLevelConstraint;
import com.drasavo.crm.server.core.domain.AbstractServerDomain;
import com.drasavo.crm.server.core.domain.JPAEntityRegistrationBuilder;
import com.drasavo.crm.server.core.domain.RowLevelUtility;
import com.drasavo.crm.server.core.domain.ServerDomainRegistry;
import com.drasavo.crm.server.core.person.BsiPerson;
import com.drasavo.crm.server.core.process.pcase.AnonymiseCasesBuilderParts;
import com.drasavo.crm.server.core.process.pcase.BsiCase;
import com.drasavo.crm.server.core.process.pcase.BsiCaseItemDistinctView;
import com.drasavo.crm.server.core.process.pcase.BsiCaseItemDistinctView_aliased;
import com.drasavo.crm.server.core.process.pcase.BsiCaseList;
import com.drasavo.crm.server.core.process.pcase.BsiCaseStep;
import com.drasavo.crm.server.core.process.pcase.BsiCaseStepItem;
import com.drasavo.crm.server.core.process.pcase.BsiCaseStepOutput;
import com.drasavo.crm.server.core.process.pcase.BsiCaseStep_aliased;
import com.drasavo.crm.server.core.process.pcase.BsiCase_aliased;
import com.drasavo.crm.server.core.process.pcase.BsiTemplateRtCaseStep;
import com.drasavo.crm.server.core.process.pcase.CaseAttributeServerDomainAdapter;
import com.drasavo.crm.server.core.process.pcase.CaseBuilderParts;
import com.drasavo.crm.server.core.process.pcase.CaseDataModelVariableExtension;
import com.drasavo.crm.server.core.process.pcase.CaseProcessFrameServerDomainAdapter;
import com.drasavo.crm.server.core.process.pcase.CaseStepBuilderParts;
import com.drasavo.crm.server.core.process.pcasestat.internal.EntryCommunicationStatisticsQuery;
import com.drasavo.crm.server.core.process.pcasestat.internal.IStatisticsQuery;
import com.drasavo.crm.server.core.process.pcasestat.internal.StepStatisticsQuery;
import com.drasavo.crm.server.core.process.serviceline.BsiServiceLine;
import com.drasavo.crm.server.core.process.serviceline.BsiServiceLineChannelStatus;
import com.drasavo.crm.server.core.process.serviceline.BsiServiceLineEmailAccount;
import com.drasavo.crm.server.core.process.serviceline.BsiServiceLineProcess;
import com.drasavo.crm.server.core.process.serviceline.BsiServiceLineRouting;
import com.drasavo.crm.server.core.process.serviceline.BsiServiceLineTeam;
import com.drasavo.crm.server.core.process.serviceline.BsiServiceLineWeekday;
import com.drasavo.crm.server.core.process.serviceline.BsiServiceLine_aliased;
import com.drasavo.crm.server.core.process.serviceline.ServiceLineBuilderParts;
import com.drasavo.crm.server.core.process.serviceline.ServiceLineTransferServerDomainAdapter;
import com.drasavo.crm.server.core.user.BsiUser;
import com.drasavo.crm.shared.core.PartitionUid;
import com.drasavo.crm.shared.core.address.AddressKey;
import com.drasavo.crm.shared.core.common.text.MultiLanguageText;
import com.drasavo.crm.shared.core.company.CompanyKey;
import com.drasavo.crm.shared.core.configuration.code.Uid;
import com.drasavo.crm.shared.core.domain.DomainRegistry;
import com.drasavo.crm.shared.core.domain.IDomainRootKey;
import com.drasavo.crm.shared.core.person.PersonKey;
import com.drasavo.crm.shared.core.process.CaseAttributeCodeType;
import com.drasavo.crm.shared.core.process.CaseData;
import com.drasavo.crm.shared.core.process.CaseParam;
import com.drasavo.crm.shared.core.process.CaseResponsibilityDescriptor;
import com.drasavo.crm.shared.core.process.DeleteProcessDefinitionPermission;
import com.drasavo.crm.shared.core.process.ForwardTypeCodeType;
import com.drasavo.crm.shared.core.process.IProcessData;
import com.drasavo.crm.shared.core.process.IProcessDomain;
import com.drasavo.crm.shared.core.process.IProcessDuplicator;
import com.drasavo.crm.shared.core.process.ProcessAuthorityDescriptor;
import com.drasavo.crm.shared.core.process.ProcessCodeType;
import com.drasavo.crm.shared.core.process.ProcessDomainSupport;
import com.drasavo.crm.shared.core.process.ProcessStepDefinitionKey;
import com.drasavo.crm.shared.core.process.ProcessVersion;
import com.drasavo.crm.shared.core.process.ReadProcessDefinitionPermission;
import com.drasavo.crm.shared.core.process.UpdateAssignPhoneNumberPermission;
import com.drasavo.crm.shared.core.process.UpdateProcessDefinitionPermission;
import com.drasavo.crm.shared.core.process.pcase.CaseKey;
import com.drasavo.crm.shared.core.process.pcase.DeleteCasePermission;
import com.drasavo.crm.shared.core.process.pcase.FinishCaseAdminMenuPermission;
import com.drasavo.crm.shared.core.process.pcase.ICaseSupport;
import com.drasavo.crm.shared.core.process.pcase.ReadCasePermission;
import com.drasavo.crm.shared.core.process.pcase.UpdateCasePermission;
import com.drasavo.crm.shared.core.process.serviceline.ReadServiceLinePermission;
import com.drasavo.crm.shared.core.process.serviceline.UpdateServiceLinePermission;
import com.drasavo.crm.shared.core.report.BindData;
import com.drasavo.crm.shared.core.report.ProcessTemplateData;
import com.drasavo.crm.shared.core.report.RecipientAddressBean;

import java.io.StringWriter;
import java.io.UnsupportedEncodingException;
import java.net.URL;
import java.util.LinkedList;
import java.util.List;
import java.util.UUID;

import org.eclipse.scout.commons.Base64Utility;
import org.eclipse.scout.commons.StringUtility;
import org.eclipse.scout.commons.TypeCastUtility;
import org.eclipse.scout.commons.exception.ProcessingException;
import org.eclipse.scout.commons.xmlparser.SimpleXmlElement;
import org.eclipse.scout.ql.QL;
import org.eclipse.scout.rt.persistence.RowLevelAccessType;
import org.eclipse.scout.rt.shared.services.common.file.RemoteFile;

/**
 * Server side of the process domain; the initialize* overrides fill the shared
 * ServerDomainRegistry and DomainRegistry, and the rest of the interface delegates to the support
 * object or builds new helper objects per call.
 */
public class ProcessServerDomain extends AbstractServerDomain implements IProcessServerDomain {
	/*
	 * Export XML documents
	 */
	protected static final String ROOT = "processData";
	/**
	 * Attribute and element names shared by getXmlFromProcessTemplateData and
	 * getProcessTemplateDataFromXml; the writer and reader must use the same names, so renaming
	 * one breaks reading of XML already stored.
	 */
	protected static final String ATTR_TEMPLATE_UID = "templateUid";
	protected static final String ATTR_TEMPLATE_TYPE_UID = "templateTypeUid";
	protected static final String ATTR_DOMAIN_UID = "domainUid";
	protected static final String ATTR_ENTITY_NR = "entityNr";
	protected static final String ATTR_LANGUAGE_UID = "languageUid";
	protected static final String ATTR_RECIPIENT_PERSON_NR = "recipientPersonNr";
	protected static final String ATTR_RECIPIENT_COMPANY_NR = "recipientCompanyNr";
	protected static final String ATTR_RECIPIENT_ADDRESS_NR = "recipientAddressNr";
	protected static final String ATTR_SENDER_PERSON_NR = "senderPersonNr";
	protected static final String ATTR_SENDER_ADDRESS_NR = "senderAddressNr";
	protected static final String ATTR_SUBJECT = "subject";
	protected static final String ELEMENT_RECIPIENTS_TO = "recipientsTo";
	protected static final String ELEMENT_RECIPIENTS_CC = "recipientsCc";
	protected static final String ELEMENT_RECIPIENTS_BCC = "recipientsBcc";
	protected static final String ATTR_PERSON_NR = "personNr";
	protected static final String ATTR_COMPANY_NR = "companyNr";
	protected static final String ATTR_ADDRESS_NR = "addressNr";
	protected static final String ATTR_EMAIL_ADDRESS = "emailAddress";
	protected static final String ATTR_IS_EMAIL = "isEmail";
	protected static final String ATTR_ZIP_ATTACHMENTS = "zipAttachments";
	protected static final String ATTR_MODE_ENUM = "modeEnum";

	/**
	 * Default wiring uses a fresh ProcessDomainSupport as the delegate for all support calls.
	 */
	public ProcessServerDomain() {
		this(new ProcessDomainSupport());
	}

	/**
	 * Subclasses can inject another IProcessDomain; the parameter type is what lets
	 * getDomainSupport cast the stored support object back to IProcessDomain.
	 */
	protected ProcessServerDomain(IProcessDomain domainSupport) {
		super(domainSupport);
	}

	/**
	 * Narrows the base-class support object to IProcessDomain so the forwarding methods below can
	 * call process-specific operations without casting each time.
	 */
	@Override
	protected IProcessDomain getDomainSupport() {
		return (IProcessDomain) super.getDomainSupport();
	}

	/**
	 * Each builder chain declares, per entity, whether default access checks apply, where its
	 * partition uid comes from and which row-level constraint filters it; the order of calls
	 * inside a chain follows the builder and is the same for every entity.
	 */
	@Override
	protected void initializeJPAEntities() {
		// Base entities are registered first; the BsiCase registration that follows reads the
		// partition from its own partitionUid property and uses BsiCaseRowLevelConstraint, on
		// which the case-step and item-view constraints below build.
		super.initializeJPAEntities();
		// process
		ServerDomainRegistry.registerJPAEntity(new JPAEntityRegistrationBuilder<BsiCase>(BsiCase.class)
				.accessCheckDefault()
				.partitionByProperty("partitionUid")
				.rowLevelConstraint(new BsiCaseRowLevelConstraint())
				.build()
				);
		// Case lists carry no partition column of their own: the partition is taken from
		// partitionUid of the entity reached over joinItem, and no row-level filter is added.
		ServerDomainRegistry.registerJPAEntity(new JPAEntityRegistrationBuilder<BsiCaseList>(BsiCaseList.class)
				.accessCheckDefault()
				.partitionByManyToOne("joinItem", "partitionUid")
				.noRowLevelConstraint()
				.build()
				);
		// Steps take the partition from their case via joinCase, and their row-level constraint
		// reuses the case constraint, so a step is visible exactly when its case is.
		ServerDomainRegistry.registerJPAEntity(new JPAEntityRegistrationBuilder<BsiCaseStep>(BsiCaseStep.class)
				.accessCheckDefault()
				.partitionByManyToOne("joinCase", "partitionUid")
				.rowLevelConstraint(new BsiCaseStepRowLevelConstraint())
				.build()
				);
		// Step outputs reach the partition over two hops, first joinCaseStep and then joinCase,
		// ending at the case's partitionUid.
		ServerDomainRegistry.registerJPAEntity(new JPAEntityRegistrationBuilder<BsiCaseStepOutput>(BsiCaseStepOutput.class)
				.accessCheckDefault()
				.partitionByManyToOneAndManyToOne("joinCaseStep", "joinCase", "partitionUid")
				.noRowLevelConstraint()
				.build()
				);
		// Dynamic step bindings use the same two-hop path through the case step and case as step
		// outputs.
		ServerDomainRegistry.registerJPAEntity(new JPAEntityRegistrationBuilder<BsiStepBindingDynamic>(BsiStepBindingDynamic.class)
				.accessCheckDefault()
				.partitionByManyToOneAndManyToOne("joinCaseStep", "joinCase", "partitionUid")
				.noRowLevelConstraint()
				.build()
				);
		// Registered with no access check, partition or row-level settings in this chain; only the
		// bare builder defaults apply.
		ServerDomainRegistry.registerJPAEntity(new JPAEntityRegistrationBuilder<BsiTemplateRtCaseStep>(BsiTemplateRtCaseStep.class)
				.build()
				);
		//uc_
		ServerDomainRegistry.registerJPAEntity(new JPAEntityRegistrationBuilder<BsiUcProcessRouting>(BsiUcProcessRouting.class)
                .accessCheckDefault()
                .partitionByUidProperty("processUid")
                .noRowLevelConstraint()
                .build()
                );
		// Unlike BsiUcProcessRouting above, this and all following uc_ registrations omit
		// accessCheckDefault; their partition comes from a uid-valued property, here key.
		ServerDomainRegistry.registerJPAEntity(new JPAEntityRegistrationBuilder<BsiUcPersonalData>(BsiUcPersonalData.class)
                .partitionByUidProperty("key")
                .noRowLevelConstraint()
                .build()
                );
		ServerDomainRegistry.registerJPAEntity(new JPAEntityRegistrationBuilder<BsiUcStep>(BsiUcStep.class)
                .partitionByUidProperty("key")
                .noRowLevelConstraint()
                .build()
                );
		// Entities that belong to a step take their partition from the uid in stepUid rather than
		// from their own key.
		ServerDomainRegistry.registerJPAEntity(new JPAEntityRegistrationBuilder<BsiUcStepBinding>(BsiUcStepBinding.class)
                .partitionByUidProperty("stepUid")
                .noRowLevelConstraint()
                .build()
                );
		ServerDomainRegistry.registerJPAEntity(new JPAEntityRegistrationBuilder<BsiUcStepConfiguration>(BsiUcStepConfiguration.class)
                .partitionByUidProperty("key")
                .noRowLevelConstraint()
                .build()
                );
		ServerDomainRegistry.registerJPAEntity(new JPAEntityRegistrationBuilder<BsiUcStepDecision>(BsiUcStepDecision.class)
                .partitionByUidProperty("key")
                .noRowLevelConstraint()
                .build()
                );
		ServerDomainRegistry.registerJPAEntity(new JPAEntityRegistrationBuilder<BsiUcStepFunction>(BsiUcStepFunction.class)
                .partitionByUidProperty("stepUid")
                .noRowLevelConstraint()
                .build()
                );
		ServerDomainRegistry.registerJPAEntity(new JPAEntityRegistrationBuilder<BsiUcStepLanguage>(BsiUcStepLanguage.class)
                .partitionByUidProperty("stepUid")
                .noRowLevelConstraint()
                .build()
                );
		ServerDomainRegistry.registerJPAEntity(new JPAEntityRegistrationBuilder<BsiUcStepStep>(BsiUcStepStep.class)
                .partitionByUidProperty("stepUid")
                .noRowLevelConstraint()
                .build()
                );
		ServerDomainRegistry.registerJPAEntity(new JPAEntityRegistrationBuilder<BsiUcStepStepLanguage>(BsiUcStepStepLanguage.class)
                .partitionByUidProperty("stepUid")
                .noRowLevelConstraint()
                .build()
                );
		ServerDomainRegistry.registerJPAEntity(new JPAEntityRegistrationBuilder<BsiUcStepTransition>(BsiUcStepTransition.class)
                .partitionByUidProperty("key")
                .noRowLevelConstraint()
                .build()
                );
		ServerDomainRegistry.registerJPAEntity(new JPAEntityRegistrationBuilder<BsiUcProcess>(BsiUcProcess.class)
				.partitionByUidProperty("key")
				.noRowLevelConstraint()
				.build()
				);
		// The only uc_ entity partitioned by a plain partitionUid property instead of a uid
		// property.
		ServerDomainRegistry.registerJPAEntity(new JPAEntityRegistrationBuilder<BsiUcProcessFavorite>(BsiUcProcessFavorite.class)
				.partitionByProperty("partitionUid")
				.noRowLevelConstraint()
				.build()
				);
		ServerDomainRegistry.registerJPAEntity(new JPAEntityRegistrationBuilder<BsiUcProcessInfo>(BsiUcProcessInfo.class)
				.partitionByUidProperty("processUid")
				.noRowLevelConstraint()
				.build()
				);
		ServerDomainRegistry.registerJPAEntity(new JPAEntityRegistrationBuilder<BsiUcProcessInfoList>(BsiUcProcessInfoList.class)
				.partitionByUidProperty("processUid")
				.noRowLevelConstraint()
				.build()
				);
		ServerDomainRegistry.registerJPAEntity(new JPAEntityRegistrationBuilder<BsiUcProcessLanguage>(BsiUcProcessLanguage.class)
				.partitionByUidProperty("processUid")
				.noRowLevelConstraint()
				.build()
				);
		//bsi_serviceline
		ServerDomainRegistry.registerJPAEntity(new JPAEntityRegistrationBuilder<BsiServiceLine>(BsiServiceLine.class)
				.accessCheckDefault()
				.partitionByPersonKey("userKey")
				.rowLevelConstraint(new BsiServiceLineRowLevelConstraint())
				.build()
				);
		// Child tables of a service line get their partition through joinServiceLine and the
		// person key in userKey; row-level filtering is left to the parent's
		// BsiServiceLineRowLevelConstraint.
		ServerDomainRegistry.registerJPAEntity(new JPAEntityRegistrationBuilder<BsiServiceLineWeekday>(BsiServiceLineWeekday.class)
				.accessCheckDefault()
				.partitionByManyToOneAndPersonKey("joinServiceLine", "userKey")
				.noRowLevelConstraint()
				.build()
				);
		ServerDomainRegistry.registerJPAEntity(new JPAEntityRegistrationBuilder<BsiServiceLineTeam>(BsiServiceLineTeam.class)
				.accessCheckDefault()
				.partitionByManyToOneAndPersonKey("joinServiceLine", "userKey")
				.noRowLevelConstraint()
				.build()
				);
		ServerDomainRegistry.registerJPAEntity(new JPAEntityRegistrationBuilder<BsiServiceLineChannelStatus>(BsiServiceLineChannelStatus.class)
				.accessCheckDefault()
				.partitionByManyToOneAndPersonKey("joinServiceLine", "userKey")
				.noRowLevelConstraint()
				.build()
				);
		ServerDomainRegistry.registerJPAEntity(new JPAEntityRegistrationBuilder<BsiServiceLineRouting>(BsiServiceLineRouting.class)
				.accessCheckDefault()
				.partitionByManyToOneAndPersonKey("joinServiceLine", "userKey")
				.noRowLevelConstraint()
				.build()
				);
		ServerDomainRegistry.registerJPAEntity(new JPAEntityRegistrationBuilder<BsiServiceLineProcess>(BsiServiceLineProcess.class)
				.accessCheckDefault()
				.partitionByManyToOneAndPersonKey("joinServiceLine", "userKey")
				.noRowLevelConstraint()
				.build()
				);
		// Case step items are registered with builder defaults only.
		ServerDomainRegistry.registerJPAEntity(new JPAEntityRegistrationBuilder<BsiCaseStepItem>(BsiCaseStepItem.class)
                .build()
                );
		// The distinct item view sets a row-level constraint but no access-check or partition
		// call, so filtering comes from BsiCaseItemDistinctViewRowLevelConstraint alone.
		ServerDomainRegistry.registerJPAEntity(new JPAEntityRegistrationBuilder<BsiCaseItemDistinctView>(BsiCaseItemDistinctView.class)
                .rowLevelConstraint(new BsiCaseItemDistinctViewRowLevelConstraint())
                .build()
                );
		// Email accounts of a service line set the access check and the joinServiceLine/userKey
		// partition path like the other service-line children.
		ServerDomainRegistry.registerJPAEntity(new JPAEntityRegistrationBuilder<BsiServiceLineEmailAccount>(BsiServiceLineEmailAccount.class)
                .accessCheckDefault()
                .partitionByManyToOneAndPersonKey("joinServiceLine", "userKey")
                .build()
                );
	}

	/**
	 * Each call binds a permission class to one access type and to the name of the key property
	 * that the permission carries, so the row-level machinery can check a permission against a
	 * specific row.
	 */
	@Override
	protected void initializeRowLevelPermissionChecks() {
		super.initializeRowLevelPermissionChecks();
		// Process definition permissions are keyed by processUid, while the case permissions below
		// are keyed by caseKey.
		easyRegisterRowLevelPermissionCheck(DeleteProcessDefinitionPermission.class, RowLevelAccessType.DELETE, "processUid");
        easyRegisterRowLevelPermissionCheck(UpdateCasePermission.class, RowLevelAccessType.UPDATE, "caseKey");
        easyRegisterRowLevelPermissionCheck(ReadCasePermission.class, RowLevelAccessType.SELECT, "caseKey");
        easyRegisterRowLevelPermissionCheck(DeleteCasePermission.class, RowLevelAccessType.DELETE, "caseKey");
        easyRegisterRowLevelPermissionCheck(ReadProcessDefinitionPermission.class, RowLevelAccessType.SELECT, "processUid");
        easyRegisterRowLevelPermissionCheck(UpdateProcessDefinitionPermission.class, RowLevelAccessType.UPDATE, "processUid");
        easyRegisterRowLevelPermissionCheck(UpdateAssignPhoneNumberPermission.class, RowLevelAccessType.UPDATE, "personKey");
        // The finish-case admin menu is checked as SELECT access on the case, not UPDATE.
        easyRegisterRowLevelPermissionCheck(FinishCaseAdminMenuPermission.class, RowLevelAccessType.SELECT, "caseKey");
        easyRegisterRowLevelPermissionCheck(ReadServiceLinePermission.class, RowLevelAccessType.SELECT, "serviceLineKey");
        easyRegisterRowLevelPermissionCheck(UpdateServiceLinePermission.class, RowLevelAccessType.UPDATE, "serviceLineKey");
	}

	/**
	 * Both channel URLs are built entirely by the support object from the case key.
	 */
	@Override
	public URL createUrlForInputChannel(CaseKey domainKey) throws ProcessingException {
		return getDomainSupport().createUrlForInputChannel(domainKey);
	}

	@Override
	public URL createUrlForOutputChannel(CaseKey domainKey) throws ProcessingException {
		return getDomainSupport().createUrlForOutputChannel(domainKey);
	}

	/**
	 * No super call here; only the five adapters and four handlers listed are added by this
	 * override.
	 */
	@Override
	protected void initializeAdapters() {
		//register DomainAdapters and code transfer/export handlers here
		DomainRegistry.registerAdapter(CaseProcessFrameServerDomainAdapter.class);
        DomainRegistry.registerAdapter(CaseAttributeServerDomainAdapter.class);
        DomainRegistry.registerAdapter(ProcessStepDefinitionTransferServerDomainAdapter.class);
        DomainRegistry.registerAdapter(ProcessDecisionTypeTransferServerDomainAdapter.class);
        DomainRegistry.registerAdapter(ServiceLineTransferServerDomainAdapter.class);

        // Code types are tied to the handler classes that transfer their codes between systems.
        ServerDomainRegistry.registerCodeTransferHandler(CaseAttributeCodeType.class, CaseAttributeCodeTransferHandler.class);
        // Forward-type codes get NullCodeTransferHandler rather than a handler of their own.
        ServerDomainRegistry.registerCodeTransferHandler(ForwardTypeCodeType.class, NullCodeTransferHandler.class);
        ServerDomainRegistry.registerCodeTransferHandler(ProcessCodeType.class, ProcessCodeTransferHandler.class);
        // The export handler is registered under a numeric id rather than a code type class.
        ServerDomainRegistry.registerCodeExportHandler(108196L, AttributeCodeExportHandler.class);
	}

	/**
	 * getDeclaredClasses returns every member class declared directly in each holder class,
	 * including non-public ones but not inherited ones, so a new part class takes effect when it
	 * is nested in one of these holders.
	 */
	@Override
	protected void initializeQueryBuilder() {
		ServerDomainRegistry.registerBuilderParts(CaseBuilderParts.class.getDeclaredClasses());
		ServerDomainRegistry.registerBuilderParts(SlaReportBuilderParts.class.getDeclaredClasses());
		ServerDomainRegistry.registerBuilderParts(ServiceLineBuilderParts.class.getDeclaredClasses());
		ServerDomainRegistry.registerBuilderParts(AnonymiseCasesBuilderParts.class.getDeclaredClasses());
		ServerDomainRegistry.registerBuilderParts(CaseStepBuilderParts.class.getDeclaredClasses());
	}

	@Override
	protected void initializeJobs() {
		// One SlaJob instance is created each time this initializer runs and is handed to the
		// registry.
		ServerDomainRegistry.registerJob(new SlaJob());
	}

	/**
	 * The base extensions are registered before the three process-specific ones.
	 */
	@Override
	protected void initializeReportVariableExtensions() {
		super.initializeReportVariableExtensions();
		ServerDomainRegistry.registerReportVariableExtension(ProcessVariableExtension.class);
		ServerDomainRegistry.registerReportVariableExtension(StepVariableExtension.class);
		ServerDomainRegistry.registerReportVariableExtension(CaseDataModelVariableExtension.class);
	}

	/**
	 * The factory methods below delegate to the support object, which decides the concrete type of
	 * each returned data object.
	 */
	@Override
	public CaseData createCaseData() throws ProcessingException {
		return getDomainSupport().createCaseData();
	}

    @Override
    public IProcessData createProcessData() throws ProcessingException {
        return getDomainSupport().createProcessData();
    }

    @Override
    public ProcessTemplateData createProcessTemplateData() {
        return getDomainSupport().createProcessTemplateData();
    }

	@Override
	public CaseParam createCaseParam() throws ProcessingException {
		return getDomainSupport().createCaseParam();
	}

	@Override
	public CaseResponsibilityDescriptor createResponsibilityDescriptor() {
		return getDomainSupport().createResponsibilityDescriptor();
	}

	/**
	 * Copying is left entirely to the support object, including what a null argument yields.
	 */
	@Override
	public CaseResponsibilityDescriptor copyResponsibilityDescriptor(CaseResponsibilityDescriptor other) {
		return getDomainSupport().copyResponsibilityDescriptor(other);
	}

	@Override
	public ProcessAuthorityDescriptor createProcessAuthorityDescriptor() {
		return getDomainSupport().createProcessAuthorityDescriptor();
	}

	@Override
	public ProcessAuthorityDescriptor createProcessAuthorityDescriptor(Uid responsibleTypeUid, Uid advisorUid, Uid teamUid, Uid teamRoleUid) {
		return getDomainSupport().createProcessAuthorityDescriptor(responsibleTypeUid, advisorUid, teamUid, teamRoleUid);
	}

	@Override
	public ProcessAuthorityDescriptor copyProcessAuthorityDescriptor(ProcessAuthorityDescriptor other) {
		return getDomainSupport().copyProcessAuthorityDescriptor(other);
	}

	/**
	 * Each call returns a new query bound to the given case entity part; nothing is cached.
	 */
	@Override
	public IStatisticsQuery<CaseBuilderParts.ICaseEntityPart> createStepStatisticsQuery(CaseBuilderParts.ICaseEntityPart caseEntity) {
		return new StepStatisticsQuery(caseEntity);
	}

	@Override
	public IStatisticsQuery<CommunicationBuilderParts.ICommunicationEntityPart> createEntryCommunicationStatisticsQuery(CommunicationBuilderParts.ICommunicationEntityPart communicationEntity) {
		return new EntryCommunicationStatisticsQuery(communicationEntity);
	}

	@Override
	public String getStepDisplayName(Uid stepUid, ProcessStepDefinitionKey stepDefinitionKey) {
		return getDomainSupport().getStepDisplayName(stepUid, stepDefinitionKey);
	}


	/**
	 * The support object merges the HTML file and bind data into the template data and returns the
	 * result.
	 */
	@Override
	public ProcessTemplateData addHtmlToProcessData(ProcessTemplateData processTemplateData, RemoteFile docHtml, BindData bindData) throws ProcessingException {
		return getDomainSupport().addHtmlToProcessData(processTemplateData, docHtml, bindData);
	}

	/**
	 * Builds a single processData element with attributes and, for e-mails, repeated recipient
	 * child elements, then serialises it as UTF-8. Every exception or error thrown on the way,
	 * including a null bind data, sender or recipient list, is wrapped in one ProcessingException.
	 */
	@Override
	public String getXmlFromProcessTemplateData(ProcessTemplateData data) throws ProcessingException {
		try {
			// Every value goes into attributes of this one root element, apart from the recipient
			// elements added under it for e-mails.
			SimpleXmlElement root = new SimpleXmlElement(ROOT);

			Uid templateUid = data.getTemplateUid();
			Uid templateTypeUid = data.getTemplateTypeUid();
			// The bind data must be present; its domain key descriptor and domain key are
			// dereferenced without null checks.
			Uid languageUid = data.getBindData().getLanguageUid();
			root.setAttribute(ATTR_TEMPLATE_UID, (templateUid != null ? templateUid.unwrap() : null));
			root.setAttribute(ATTR_TEMPLATE_TYPE_UID, (templateTypeUid != null ? templateTypeUid.unwrap() : null));
			root.setAttribute(ATTR_DOMAIN_UID, data.getBindData().getDomainKeyDescriptor().getKeyId());
			// The domain key is cast to IDomainRootKey to write its raw number; a key of another
			// type fails here and surfaces as the wrapped ProcessingException.
			root.setAttribute(ATTR_ENTITY_NR, ((IDomainRootKey) data.getBindData().getDomainKey()).unwrap());
			root.setAttribute(ATTR_LANGUAGE_UID, (languageUid != null ? languageUid.unwrap() : null));
			// Recipient keys are checked with two separate instanceof tests, and the address
			// number is written independently of the key type.
			if (data.getBindData().getRecipient() != null) {
				if (data.getBindData().getRecipient().getRecipientKey() instanceof PersonKey) {
					root.setAttribute(ATTR_RECIPIENT_PERSON_NR, ((PersonKey) data.getBindData().getRecipient().getRecipientKey()).unwrap());
				}
				if (data.getBindData().getRecipient().getRecipientKey() instanceof CompanyKey) {
					root.setAttribute(ATTR_RECIPIENT_COMPANY_NR, ((CompanyKey) data.getBindData().getRecipient().getRecipientKey()).unwrap());
				}
				if (data.getBindData().getRecipient().getAddressKey() != null) {
					root.setAttribute(ATTR_RECIPIENT_ADDRESS_NR, data.getBindData().getRecipient().getAddressKey().unwrap());
				}
			}
			// The sender is required and its key must be a PersonKey; only its address number is
			// optional.
			root.setAttribute(ATTR_SENDER_PERSON_NR, ((PersonKey) data.getBindData().getSender().getRecipientKey()).unwrap());
			if (data.getBindData().getSender().getAddressKey() != null) {
				root.setAttribute(ATTR_SENDER_ADDRESS_NR, data.getBindData().getSender().getAddressKey().unwrap());
			}
			// isEmail and modeEnum are always written, whereas the reader only looks at e-mail
			// fields when isEmail is true.
			root.setAttribute(ATTR_IS_EMAIL, data.isEmail());
			root.setAttribute(ATTR_MODE_ENUM, data.getModeEnum());
			// E-mail-only fields are written just for e-mails, which keeps non-e-mail XML free of
			// subject, zip flag and recipient elements.
			if (data.isEmail()) {
				// The subject is Base64-encoded from its UTF-8 bytes and skipped when null or
				// empty; for example "Hi" is stored as SGk=.
				writeAttribute(root, ATTR_SUBJECT, data.getSubject(), true);
				root.setAttribute(ATTR_ZIP_ATTACHMENTS, data.isZipAttachments());
				writeRecipientsToXml(data.getRecipientsTo(), root, ELEMENT_RECIPIENTS_TO);
				writeRecipientsToXml(data.getRecipientsCc(), root, ELEMENT_RECIPIENTS_CC);
				writeRecipientsToXml(data.getRecipientsBcc(), root, ELEMENT_RECIPIENTS_BCC);
			}
			// writeDocument writes the XML document into the StringWriter, whose buffer is
			// returned as the result.
			StringWriter writer = new StringWriter();
			root.writeDocument(writer, null, "UTF-8");
			return writer.getBuffer().toString();
		}
		catch (Throwable e) {
			// Callers see one ProcessingException type whatever failed, with the original
			// throwable as its cause.
			throw new ProcessingException("Could not write XML of  data", e);
		}
	}

	/**
	 * Appends one child element per recipient, all sharing recipientsElementName; an empty list
	 * adds nothing.
	 */
	private void writeRecipientsToXml(List<ProcessTemplateData.Recipient> recipients, SimpleXmlElement root, String recipientsElementName) throws UnsupportedEncodingException {
		for (ProcessTemplateData.Recipient recipient : recipients) {
			// The element is attached to the root before its attributes are set, so a recipient
			// with no address and no e-mail still produces an empty element that the reader turns
			// into an empty Recipient.
			SimpleXmlElement recipientXml = new SimpleXmlElement(recipientsElementName);
			root.addChild(recipientXml);
			if (recipient.getRecipientAddress() != null) {
				if (recipient.getRecipientAddress().getRecipientKey() != null) {
					// Unlike the root recipient, a key that is a PersonKey is not also tested for
					// CompanyKey here.
					if (recipient.getRecipientAddress().getRecipientKey() instanceof PersonKey) {
						recipientXml.setAttribute(ATTR_PERSON_NR, TypeCastUtility.castValue(recipient.getRecipientAddress().getRecipientKey(), PersonKey.class).unwrap());
					}
					else if (recipient.getRecipientAddress().getRecipientKey() instanceof CompanyKey) {
						recipientXml.setAttribute(ATTR_COMPANY_NR, TypeCastUtility.castValue(recipient.getRecipientAddress().getRecipientKey(), CompanyKey.class).unwrap());
					}
				}
				if (recipient.getRecipientAddress().getAddressKey() != null) {
					recipientXml.setAttribute(ATTR_ADDRESS_NR, recipient.getRecipientAddress().getAddressKey().unwrap());
				}
			}
			// The e-mail address is encoded like the subject and left out when null or empty.
			writeAttribute(recipientXml, ATTR_EMAIL_ADDRESS, recipient.getEmailAddress(), true);
		}
	}

	/**
	 * Rebuilds ProcessTemplateData from the XML written by getXmlFromProcessTemplateData, filling
	 * a fresh BindData. Missing attributes leave the matching fields unset rather than failing,
	 * except the mode and the domain attributes, and any exception is wrapped in
	 * ProcessingException.
	 */
	@Override
	public ProcessTemplateData getProcessTemplateDataFromXml(String xml) throws ProcessingException {
		// A null string yields null without parsing; an empty or malformed string fails in
		// parseString and is wrapped.
		if (xml == null) return null;
		try {
			SimpleXmlElement root = new SimpleXmlElement();
			root.parseString(xml);

			// The data object comes from the domain registered for IProcessDomain, not from this
			// instance's support object.
			ProcessTemplateData data = DomainRegistry.getDomain(IProcessDomain.class).createProcessTemplateData();
			data.setBindData(new BindData());
			// Each parse gets a new random generation id and the caller's current partition uid,
			// neither of which is stored in the XML.
			data.getBindData().setGenerationUUID(UUID.randomUUID().toString());
			data.getBindData().setPartitionUid(PartitionUid.get());
			// All recipient and attachment lists start empty, so non-e-mail data has empty lists
			// rather than nulls; attachments are never filled from the XML.
			data.setRecipientsCc(new LinkedList<ProcessTemplateData.Recipient>());
			data.setRecipientsTo(new LinkedList<ProcessTemplateData.Recipient>());
			data.setRecipientsBcc(new LinkedList<ProcessTemplateData.Recipient>());
			data.setAttachments(new LinkedList<>());

			// Each Uid is built from the stored number together with a fixed number specific to
			// the field.
			data.setTemplateUid(Uid.create(root.getLongAttribute(ATTR_TEMPLATE_UID), 103815L));
			data.setTemplateTypeUid(Uid.create(root.getLongAttribute(ATTR_TEMPLATE_TYPE_UID), 103578L));
			// The descriptor is looked up by the stored domain uid, used to create the key from
			// the entity number, and then replaced by the key's own descriptor so BindData holds a
			// descriptor that matches the key it carries.
			data.getBindData().setDomainKeyDescriptor(DomainRegistry.getDomainKeyDescriptor(root.getLongAttribute(ATTR_DOMAIN_UID)));
			data.getBindData().setDomainKey(data.getBindData().getDomainKeyDescriptor().newInstance(root.getLongAttribute(ATTR_ENTITY_NR)));
			data.getBindData().setDomainKeyDescriptor(data.getBindData().getDomainKey().getDescriptor());
			data.getBindData().setLanguageUid(Uid.create(root.getLongAttribute(ATTR_LANGUAGE_UID), 71099L));
			// All three recipient keys are read even though at most one of person or company is
			// used.
			PersonKey personKey = PersonKey.create(root.getLongAttribute(ATTR_RECIPIENT_PERSON_NR));
			AddressKey addressKey = AddressKey.create(root.getLongAttribute(ATTR_RECIPIENT_ADDRESS_NR));
			CompanyKey companyKey = CompanyKey.create(root.getLongAttribute(ATTR_RECIPIENT_COMPANY_NR));
			// A person number wins over a company number; if neither is present the recipient
			// stays unset, and the address key is attached in either case.
			if (personKey != null) {
				data.getBindData().setRecipient(new RecipientAddressBean(personKey, addressKey));
			}
			else if (companyKey != null) {
				data.getBindData().setRecipient(new RecipientAddressBean(companyKey, addressKey));
			}
			// The sender is set even when its numbers are missing, in that case with whatever keys
			// create returns for absent values.
			personKey = PersonKey.create(root.getLongAttribute(ATTR_SENDER_PERSON_NR));
			addressKey = AddressKey.create(root.getLongAttribute(ATTR_SENDER_ADDRESS_NR));
			data.getBindData().setSender(new RecipientAddressBean(personKey, addressKey));
			// The flag is parsed against the strings "true" and "false", with false as the default
			// for a missing attribute.
			data.setEmail(root.getBooleanAttribute(ATTR_IS_EMAIL, Boolean.TRUE.toString(), Boolean.FALSE.toString(), false));
			if (data.isEmail()) {
				// The subject is only decoded when present, because the writer leaves it out when
				// empty; Base64 of "Hi" decodes back through UTF-8 bytes to "Hi".
				if (root.getStringAttribute(ATTR_SUBJECT) != null) {
					data.setSubject(new String(Base64Utility.decode(root.getStringAttribute(ATTR_SUBJECT)), "UTF-8"));
				}
				data.setZipAttachments(root.getBooleanAttribute(ATTR_ZIP_ATTACHMENTS, Boolean.TRUE.toString(), Boolean.FALSE.toString(), false));
				// The three loops decode TO, CC and BCC recipients the same way and differ only in
				// element name and target list; a change to one usually needs the same change in
				// the other two.
				for (SimpleXmlElement recipientXml : root.getChildren(ELEMENT_RECIPIENTS_TO)) {
					ProcessTemplateData.Recipient recipient = new ProcessTemplateData.Recipient();
					personKey = PersonKey.create(recipientXml.getLongAttribute(ATTR_PERSON_NR));
					companyKey = CompanyKey.create(recipientXml.getLongAttribute(ATTR_COMPANY_NR));
					addressKey = AddressKey.create(recipientXml.getLongAttribute(ATTR_ADDRESS_NR));
					if (personKey != null) {
						recipient.setRecipientAddress(new RecipientAddressBean(personKey, addressKey));
					}
					else if (companyKey != null) {
						recipient.setRecipientAddress(new RecipientAddressBean(companyKey, addressKey));
					}
					// the e-mail address is only written when it is not empty
					if (recipientXml.getStringAttribute(ATTR_EMAIL_ADDRESS) != null) {
						// Decoding mirrors writeAttribute: Base64 to bytes, then bytes to a UTF-8
						// string.
						recipient.setEmailAddress(new String(Base64Utility.decode(recipientXml.getStringAttribute(ATTR_EMAIL_ADDRESS)), "UTF-8"));
					}
					data.getRecipientsTo().add(recipient);
				}
				// CC recipients follow the same person-before-company rule as TO.
				for (SimpleXmlElement recipientXml : root.getChildren(ELEMENT_RECIPIENTS_CC)) {
					ProcessTemplateData.Recipient recipient = new ProcessTemplateData.Recipient();
					personKey = PersonKey.create(recipientXml.getLongAttribute(ATTR_PERSON_NR));
					companyKey = CompanyKey.create(recipientXml.getLongAttribute(ATTR_COMPANY_NR));
					addressKey = AddressKey.create(recipientXml.getLongAttribute(ATTR_ADDRESS_NR));
					if (personKey != null) {
						recipient.setRecipientAddress(new RecipientAddressBean(personKey, addressKey));
					}
					else if (companyKey != null) {
						recipient.setRecipientAddress(new RecipientAddressBean(companyKey, addressKey));
					}
					if (recipientXml.getStringAttribute(ATTR_EMAIL_ADDRESS) != null) {
						recipient.setEmailAddress(new String(Base64Utility.decode(recipientXml.getStringAttribute(ATTR_EMAIL_ADDRESS)), "UTF-8"));
					}
					data.getRecipientsCc().add(recipient);
				}
				// BCC recipients follow the same person-before-company rule as TO.
				for (SimpleXmlElement recipientXml : root.getChildren(ELEMENT_RECIPIENTS_BCC)) {
					ProcessTemplateData.Recipient recipient = new ProcessTemplateData.Recipient();
					personKey = PersonKey.create(recipientXml.getLongAttribute(ATTR_PERSON_NR));
					companyKey = CompanyKey.create(recipientXml.getLongAttribute(ATTR_COMPANY_NR));
					addressKey = AddressKey.create(recipientXml.getLongAttribute(ATTR_ADDRESS_NR));
					if (personKey != null) {
						recipient.setRecipientAddress(new RecipientAddressBean(personKey, addressKey));
					}
					else if (companyKey != null) {
						recipient.setRecipientAddress(new RecipientAddressBean(companyKey, addressKey));
					}
					if (recipientXml.getStringAttribute(ATTR_EMAIL_ADDRESS) != null) {
						recipient.setEmailAddress(new String(Base64Utility.decode(recipientXml.getStringAttribute(ATTR_EMAIL_ADDRESS)), "UTF-8"));
					}
					data.getRecipientsBcc().add(recipient);
				}
			}
			// The mode is required: a missing attribute passes null to valueOf, which throws
			// NullPointerException, and an unknown name throws IllegalArgumentException, both
			// wrapped below.
			data.setModeEnum(ProcessTemplateData.ModeEnum.valueOf((String) root.getAttribute(ATTR_MODE_ENUM)));
			return data;
		}
		catch (Throwable e) {
			// As with writing, any failure reaches the caller as one ProcessingException carrying
			// the cause.
			throw new ProcessingException("Could not load  template data from XML", e);
		}
	}

	/**
	 * Writes nothing for a null or empty value, which is why the reader treats a missing attribute
	 * as "no value"; with encode set the value becomes Base64 of its UTF-8 bytes.
	 */
	protected void writeAttribute(SimpleXmlElement xmlElement, String attributeName, String value, boolean encode) throws UnsupportedEncodingException {
		if (!StringUtility.isNullOrEmpty(value)) {
			if (encode) {
				value = Base64Utility.encode(value.getBytes("UTF-8"));
			}
			xmlElement.setAttribute(attributeName, value);
		}
	}

	/**
	 * All case subject and case number text handling is done by the support object.
	 */
	@Override
	public String getCaseSubjectDelimiter() {
		return getDomainSupport().getCaseSubjectDelimiter();
	}

	/**
	 * The deprecated variants take no language uid; the overloads further down pass one through.
	 */
	@Override
	@Deprecated
	public String getCaseSubjectPrefix() {
		return getDomainSupport().getCaseSubjectPrefix();
	}

	@Override
	@Deprecated
	public String getCaseSubject(String caseNo) {
		return getDomainSupport().getCaseSubject(caseNo);
	}

	/**
	 * Language-specific variants forward the language uid unchanged to the support object.
	 */
	@Override
	public String getCaseSubjectPrefix(Uid languageUid) {
		return getDomainSupport().getCaseSubjectPrefix(languageUid);
	}

	@Override
	public String getCaseSubject(String caseNo, Uid languageUid) {
		return getDomainSupport().getCaseSubject(caseNo, languageUid);
	}

	/**
	 * Extracting a case number from free text is left to the support object, including the result
	 * when none is found.
	 */
	@Override
	public String getCaseNo(String text) {
		return getDomainSupport().getCaseNo(text);
	}
	
	/**
	 * Row-level rule for cases, set up with the case entity and the read, update and delete case
	 * permissions.
	 */
	protected static class BsiCaseRowLevelConstraint extends AbstractRowLevelConstraint {
        public BsiCaseRowLevelConstraint() {
            super(BsiCase.class, ReadCasePermission.class, UpdateCasePermission.class, DeleteCasePermission.class);
        }

        @Override
        protected QL.ICondition createImpl(RowLevelAccessType accessType, String tableAlias, CharSequence keyAttribute, CharSequence partitionUidAttribute, CharSequence permissionName) {
            BsiCase_aliased caseAliased = new BsiCase_aliased(tableAlias);
            // A case is only reachable through its person: the BsiPerson constraint is applied to
            // the case's personKey foreign key.
            QL.ICondition conditionOnForeignKey = RowLevelUtility.constraintFor(BsiPerson.class).createConstraintOnForeignKey(accessType, caseAliased.personKey, partitionUidAttribute, permissionName);
            // All three conditions must hold: the person check, the case lying in a partition of
            // the current user, and the permission being granted in that partition.
            return QL.and(conditionOnForeignKey,
                    RowLevelUtility.helper().userPartitionCondition(caseAliased.partitionUid),
                    RowLevelUtility.helper().hasPermission(caseAliased.partitionUid, permissionName));
        }

    }
	/**
	 * Row-level rule for service lines, set up with the service line entity and three permission
	 * classes.
	 */
	protected static class BsiServiceLineRowLevelConstraint extends AbstractRowLevelConstraint {
        public BsiServiceLineRowLevelConstraint() {
            super(BsiServiceLine.class, 
                    ReadServiceLinePermission.class, 
                    UpdateServiceLinePermission.class,
                    UpdateServiceLinePermission.class);
        }

        @Override
        protected QL.ICondition createImpl(RowLevelAccessType accessType, String tableAlias, CharSequence keyAttribute, CharSequence partitionUidAttribute, CharSequence permissionName) {
            BsiServiceLine_aliased serviceLine = new BsiServiceLine_aliased(tableAlias);
            // The user constraint is evaluated against the service line's own partitionUid column
            // rather than the partitionUidAttribute argument, and combined with the user-partition
            // condition.
            return QL.and(
                    RowLevelUtility.helper().userPartitionCondition(serviceLine.partitionUid),
                    RowLevelUtility.constraintFor(BsiUser.class).createConstraintOnForeignKey(
                            accessType,
                            serviceLine.userKey, 
                            serviceLine.partitionUid, 
                            permissionName));
        }
    }
	
	/**
	 * Row-level rule for the distinct case item view, set up with the read, update and delete case
	 * permissions.
	 */
	protected static class BsiCaseItemDistinctViewRowLevelConstraint extends AbstractRowLevelConstraint {
        public BsiCaseItemDistinctViewRowLevelConstraint() {
            super(BsiCaseItemDistinctView.class, 
                    ReadCasePermission.class, 
                    UpdateCasePermission.class,
                    DeleteCasePermission.class);
        }

        @Override
        protected QL.ICondition createImpl(RowLevelAccessType accessType, String tableAlias, CharSequence keyAttribute, CharSequence partitionUidAttribute, CharSequence permissionName) {
            BsiCaseItemDistinctView_aliased caseItemDistinct = new BsiCaseItemDistinctView_aliased(tableAlias);
            // A row passes only if its case key satisfies the case constraint and its item key
            // satisfies the dynamic item constraint for this view.
            return QL.and(
                    RowLevelUtility.constraintFor(BsiCase.class).createConstraintOnForeignKey(
                            accessType,
                            caseItemDistinct.key, 
                            partitionUidAttribute, 
                            permissionName),
                    RowLevelUtility.helper().dynamicItemRowLevelConstraint(
                            accessType, 
                            BsiCaseItemDistinctView.class, 
                            caseItemDistinct.itemKey, 
                            partitionUidAttribute));
        }
    }
	
	/**
	 * Row-level rule for case steps, set up with the same three case permissions as cases.
	 */
	protected static class BsiCaseStepRowLevelConstraint extends AbstractRowLevelConstraint {
        public BsiCaseStepRowLevelConstraint() {
            super(BsiCaseStep.class, ReadCasePermission.class, UpdateCasePermission.class, DeleteCasePermission.class);
        }

        @Override
        protected QL.ICondition createImpl(RowLevelAccessType accessType, String tableAlias, CharSequence keyAttribute, CharSequence partitionUidAttribute, CharSequence permissionName) {
            BsiCaseStep_aliased caseStep = new BsiCaseStep_aliased(tableAlias);
            // Delegates fully to the case constraint via caseKey, so step rights are exactly the
            // rights on the owning case.
            return RowLevelUtility.constraintFor(BsiCase.class).createConstraintOnForeignKey(accessType, caseStep.caseKey, partitionUidAttribute, permissionName);
        }

    }

	/**
	 * Each call returns a new ProcessDuplicator configured with the source process and the target
	 * id, version and name.
	 */
	@Override
	public IProcessDuplicator createProcessDuplicator(Uid sourceProcessUid, String targetPrimaryProcessId, ProcessVersion targetVersion, MultiLanguageText targetName) {
		return new ProcessDuplicator(sourceProcessUid, targetPrimaryProcessId, targetVersion, targetName);
	}

	/**
	 * The remaining methods forward to the support object without adding logic.
	 */
	@Override
	public boolean isCaseAttributeFormFieldUid(Uid attributeUid) {
		return getDomainSupport().isCaseAttributeFormFieldUid(attributeUid);
	}
	@Override
	public String getProcessStatusColorHex(Uid processStatusUid) {
		return getDomainSupport().getProcessStatusColorHex(processStatusUid);
	}
	@Override
	public ICaseSupport getCaseSupport() {
		return getDomainSupport().getCaseSupport();
	}

}
