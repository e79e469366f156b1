/*
 * Registers the marketing-action domain with the server: query builder parts, JPA entities with
 * their partition paths and row-level constraints, row-level permission checks, code transfer and
 * export handlers, report variable extensions and a job factory, each inside an initialize hook
 * that overrides the base domain. Several queries about output types and function levels are
 * handed straight to the IActionDomain support object given at construction. The class also turns
 * output-type filter values into a query contribution. It sorts each value into a control-group
 * condition, a message channel or a domain key, then ORs the resulting conditions into one where
 * clause.
 */
package com.drasavo.crm.server.core.marketing.action;

import com.drasavo.crm.server.core.company.BsiCompany;
import com.drasavo.crm.server.core.configuration.code.MarketingPromotionalItemCodeTransferHandler;
import com.drasavo.crm.server.core.domain.AbstractRowLevelConstraint;
import com.drasavo.crm.server.core.domain.AbstractServerDomain;
import com.drasavo.crm.server.core.domain.JPAEntityRegistrationBuilder;
import com.drasavo.crm.server.core.domain.RowLevelUtility;
import com.drasavo.crm.server.core.domain.ServerDomainRegistry;
import com.drasavo.crm.server.core.marketing.ActionAnalysisBuilderParts;
import com.drasavo.crm.server.core.marketing.ActionAssignCompanyBuilderParts;
import com.drasavo.crm.server.core.marketing.ActionAssignPersonBuilderParts;
import com.drasavo.crm.server.core.marketing.action.reviewstatus.BsiActionAddressing;
import com.drasavo.crm.server.core.marketing.action.reviewstatus.BsiActionRecipient;
import com.drasavo.crm.server.core.marketing.action.reviewstatus.BsiActionRecipientHistory;
import com.drasavo.crm.server.core.marketing.action.reviewstatus.BsiActionRecipient_aliased;
import com.drasavo.crm.server.core.marketing.portal.ActionAttachmentPortalVariableExtension;
import com.drasavo.crm.server.core.marketing.portal.ActionReactionLinkPortalVariableExtension;
import com.drasavo.crm.server.core.marketing.portal.ActionReactionPortalVariableExtension;
import com.drasavo.crm.server.core.persistence.CoreBinds;
import com.drasavo.crm.server.core.person.BsiPerson;
import com.drasavo.crm.server.core.user.BsiUser;
import com.drasavo.crm.shared.core.communication.CommunicationKeyDescriptor;
import com.drasavo.crm.shared.core.configuration.code.Uid;
import com.drasavo.crm.shared.core.domain.DomainRegistry;
import com.drasavo.crm.shared.core.domain.IDomainKeyDescriptor;
import com.drasavo.crm.shared.core.marketing.MarketingPromotionalItemCodeType;
import com.drasavo.crm.shared.core.marketing.action.ActionDomainSupport;
import com.drasavo.crm.shared.core.marketing.action.ActionOutputType;
import com.drasavo.crm.shared.core.marketing.action.CommunicationReactionAttributeCodeType;
import com.drasavo.crm.shared.core.marketing.action.CreateActionPermission;
import com.drasavo.crm.shared.core.marketing.action.DeleteActionPermission;
import com.drasavo.crm.shared.core.marketing.action.IActionDomain;
import com.drasavo.crm.shared.core.marketing.action.ReadActionPermission;
import com.drasavo.crm.shared.core.marketing.action.UpdateActionPermission;
import com.drasavo.crm.shared.core.marketing.action.reviewstatus.CreateReviewStatusPermission;
import com.drasavo.crm.shared.core.marketing.action.reviewstatus.ReadReviewStatusPermission;
import com.drasavo.crm.shared.core.marketing.action.reviewstatus.UpdateReviewStatusPermission;
import com.drasavo.crm.shared.core.scheduler.JobTypeCodeType;

import java.util.ArrayList;
import java.util.List;
import java.util.Set;

import org.eclipse.scout.commons.exception.ProcessingException;
import org.eclipse.scout.ql.IContribution;
import org.eclipse.scout.ql.QL;
import org.eclipse.scout.rt.persistence.RowLevelAccessType;

public class ActionServerDomain extends AbstractServerDomain implements IActionServerDomain {

  /**
   * The default constructor uses ActionDomainSupport; subclasses can pass another IActionDomain
   * through the protected constructor.
   */
  public ActionServerDomain() {
    this(new ActionDomainSupport());
  }

  protected ActionServerDomain(IActionDomain domainSupport) {
    super(domainSupport);
  }

  /**
   * The narrowing cast holds because both constructors hand an IActionDomain to the base class as
   * the support object.
   */
  @Override
  protected IActionDomain getDomainSupport() {
    return (IActionDomain) super.getDomainSupport();
  }

  @Override
  protected void initializeQueryBuilder() {
    super.initializeQueryBuilder();
    // getDeclaredClasses registers every nested class of each parts holder, so a new builder part
    // only needs to be declared inside one of these classes; super runs first so base parts exist
    // before these.
    ServerDomainRegistry.registerBuilderParts(ActionBuilderParts.class.getDeclaredClasses());
    ServerDomainRegistry.registerBuilderParts(ActionAnalysisBuilderParts.class.getDeclaredClasses());
    ServerDomainRegistry.registerBuilderParts(ActionAssignPersonBuilderParts.class.getDeclaredClasses());
    ServerDomainRegistry.registerBuilderParts(ActionAssignCompanyBuilderParts.class.getDeclaredClasses());
  }

  @Override
  protected void initializeJPAEntities() {
    super.initializeJPAEntities();
    // BsiAction is partitioned by its own partitionUid property and is the only entity here with
    // its own row-level constraint besides recipients; the child entities below reach the
    // partition through the joinAction many-to-one.
    ServerDomainRegistry.registerJPAEntity(new JPAEntityRegistrationBuilder<BsiAction>(BsiAction.class)
        .accessCheckDefault()
        .partitionByProperty("partitionUid")
        .rowLevelConstraint(new BsiActionRowLevelConstraint())
        .build());
    ServerDomainRegistry.registerJPAEntity(new JPAEntityRegistrationBuilder<BsiActionLanguage>(BsiActionLanguage.class)
        .accessCheckDefault()
        .partitionByManyToOne("joinAction", "partitionUid")
        .noRowLevelConstraint()
        .build());
    ServerDomainRegistry.registerJPAEntity(new JPAEntityRegistrationBuilder<BsiActionLanguageAttachment>(BsiActionLanguageAttachment.class)
        .accessCheckDefault()
        .partitionByManyToOne("joinAction", "partitionUid")
        .noRowLevelConstraint()
        .build());
    // Lists reach their partition through joinItem rather than joinAction.
    ServerDomainRegistry.registerJPAEntity(new JPAEntityRegistrationBuilder<BsiActionList>(BsiActionList.class)
        .accessCheckDefault()
        .partitionByManyToOne("joinItem", "partitionUid")
        .noRowLevelConstraint()
        .build());
    // Recipients are partitioned through their action but, unlike the other children, also get a
    // row-level constraint that checks every referenced row.
    ServerDomainRegistry.registerJPAEntity(new JPAEntityRegistrationBuilder<BsiActionRecipient>(BsiActionRecipient.class)
        .accessCheckDefault()
        .partitionByManyToOne("joinAction", "partitionUid")
        .rowLevelConstraint(new BsiActionRecipientRowLevelConstraint())
        .build());
    // History rows take two hops to their partition: first to the recipient, then from the
    // recipient to its action.
    ServerDomainRegistry.registerJPAEntity(new JPAEntityRegistrationBuilder<BsiActionRecipientHistory>(BsiActionRecipientHistory.class)
        .accessCheckDefault()
        .partitionByManyToOneAndManyToOne("joinActionRecipient", "joinAction", "partitionUid")
        .noRowLevelConstraint()
        .build());
    ServerDomainRegistry.registerJPAEntity(new JPAEntityRegistrationBuilder<BsiActionReaction>(BsiActionReaction.class)
        .accessCheckDefault()
        .partitionByManyToOne("joinAction", "partitionUid")
        .noRowLevelConstraint()
        .build());
    ServerDomainRegistry.registerJPAEntity(new JPAEntityRegistrationBuilder<BsiActionReactionLanguage>(BsiActionReactionLanguage.class)
        .accessCheckDefault()
        .partitionByManyToOne("joinAction", "partitionUid")
        .noRowLevelConstraint()
        .build());
    ServerDomainRegistry.registerJPAEntity(new JPAEntityRegistrationBuilder<BsiActionSearch>(BsiActionSearch.class)
        .accessCheckDefault()
        .partitionByManyToOne("joinAction", "partitionUid")
        .noRowLevelConstraint()
        .build());
    // Addressing rows name targetGroupTypeUid as a third attribute beside the joinAction path to
    // partitionUid.
    ServerDomainRegistry.registerJPAEntity(new JPAEntityRegistrationBuilder<BsiActionAddressing>(BsiActionAddressing.class)
        .accessCheckDefault()
        .partitionByManyToOneOrUid("joinAction", "partitionUid", "targetGroupTypeUid")
        .noRowLevelConstraint()
        .build());

  }

  @Override
  protected void initializeRowLevelPermissionChecks() {
    super.initializeRowLevelPermissionChecks();
    // Each permission class is bound to an access type and to the key attributes it is checked
    // against; the review status permissions and CreateActionPermission are all checked with
    // SELECT, while update and delete of an action use UPDATE and DELETE.
    easyRegisterRowLevelPermissionCheck(ReadReviewStatusPermission.class, RowLevelAccessType.SELECT, "actionRecipientKey");
    // Creating a review status is checked on all three keys a recipient references: action, person
    // and company.
    easyRegisterRowLevelPermissionCheck(CreateReviewStatusPermission.class, RowLevelAccessType.SELECT, "actionKey", "personKey", "companyKey");
    easyRegisterRowLevelPermissionCheck(UpdateReviewStatusPermission.class, RowLevelAccessType.SELECT, "actionRecipientKey");
    easyRegisterRowLevelPermissionCheck(ReadActionPermission.class, RowLevelAccessType.SELECT, "actionKey");
    easyRegisterRowLevelPermissionCheck(UpdateActionPermission.class, RowLevelAccessType.UPDATE, "actionKey");
    easyRegisterRowLevelPermissionCheck(CreateActionPermission.class, RowLevelAccessType.SELECT, "responsibleKey");
    easyRegisterRowLevelPermissionCheck(DeleteActionPermission.class, RowLevelAccessType.DELETE, "actionKey");
  }

  @Override
  protected void initializeAdapters() {
    DomainRegistry.registerAdapter(ActionAttributeServerDomainAdapter.class);
    ServerDomainRegistry.registerCodeTransferHandler(MarketingPromotionalItemCodeType.class, MarketingPromotionalItemCodeTransferHandler.class);
    ServerDomainRegistry.registerCodeTransferHandler(CommunicationReactionAttributeCodeType.class, ReactionCodeTransferHandler.class);
    // The export handler is registered by the code type ID, whereas the transfer handlers above
    // are registered by code type class.
    ServerDomainRegistry.registerCodeExportHandler(CommunicationReactionAttributeCodeType.ID, CommunicationReactionCodeExportHandler.class);
  }

  @Override
  protected void initializeReportVariableExtensions() {
    ServerDomainRegistry.registerReportVariableExtension(ActionReactionVariableExtension.class);
    ServerDomainRegistry.registerReportVariableExtension(ActionAttachmentPortalVariableExtension.class);
    ServerDomainRegistry.registerReportVariableExtension(ActionReactionLinkPortalVariableExtension.class);
    ServerDomainRegistry.registerReportVariableExtension(ActionReactionPortalVariableExtension.class);
  }

  @Override
  protected void initializeJobFactories() {
    // Action jobs are bound to the ActionJobCode UID, so jobs of that type are created by
    // MarketingActionJobFactory.
    ServerDomainRegistry.registerJobFactory(MarketingActionJobFactory.class, JobTypeCodeType.ActionJobCode.UID);
  }

  @Override
  public String getFunctionLevelColumnId(Uid functionLevelUid) {
    // Resolved entirely by the domain support object.
    return getDomainSupport().getFunctionLevelColumnId(functionLevelUid);
  }

  /**
   * An action row passes only when it lies in the user's partition and its userKey row passes the
   * BsiUser constraint for the same access type and permission, so access to an action follows
   * access to its user.
   */
  protected static class BsiActionRowLevelConstraint extends AbstractRowLevelConstraint {

    public BsiActionRowLevelConstraint() {
      super(BsiAction.class, ReadActionPermission.class, UpdateActionPermission.class, DeleteActionPermission.class);
    }

    @Override
    protected QL.ICondition createImpl(RowLevelAccessType accessType, String tableAlias, CharSequence keyAttribute, CharSequence partitionUidAttribute, CharSequence permissionName) {
      BsiAction_aliased action = new BsiAction_aliased(tableAlias);
      return QL.and(
          RowLevelUtility.helper().userPartitionCondition(action.partitionUid),
          RowLevelUtility.constraintFor(BsiUser.class).createConstraintOnForeignKey(accessType, action.userKey, action.partitionUid, permissionName));
    }
  }

  protected static class BsiActionRecipientRowLevelConstraint extends AbstractRowLevelConstraint {

    public BsiActionRecipientRowLevelConstraint() {
      // Recipients have no permission classes of their own; access is decided only by the rows
      // they reference.
      super(BsiActionRecipient.class, null, null, null);
    }

    @Override
    protected QL.ICondition createImpl(RowLevelAccessType accessType, String tableAlias, CharSequence keyAttribute, CharSequence partitionUidAttribute, CharSequence permissionName) {
      BsiActionRecipient_aliased actionRecipient = new BsiActionRecipient_aliased(tableAlias);
      // All three foreign keys must pass their entity's constraint; the caller's
      // partitionUidAttribute is passed through rather than read from the alias.
      return QL.and(
          RowLevelUtility.constraintFor(BsiAction.class).createConstraintOnForeignKey(accessType, actionRecipient.actionKey, partitionUidAttribute, permissionName),
          RowLevelUtility.constraintFor(BsiPerson.class).createConstraintOnForeignKey(accessType, actionRecipient.personKey, partitionUidAttribute, permissionName),
          RowLevelUtility.constraintFor(BsiCompany.class).createConstraintOnForeignKey(accessType, actionRecipient.companyKey, partitionUidAttribute, permissionName));
    }

  }

  @Override
  public Set<IDomainKeyDescriptor> getAllPossibleActionOutputTypeDomainKeyDescriptors() throws ProcessingException {
    return getDomainSupport().getAllPossibleActionOutputTypeDomainKeyDescriptors();
  }

  @Override
  public ActionOutputType createActionOutputType(boolean controlGroup, IDomainKeyDescriptor outputItemKeyDescriptor, Uid messageChannelUid) throws ProcessingException {
    return getDomainSupport().createActionOutputType(controlGroup, outputItemKeyDescriptor, messageChannelUid);
  }

  /**
   * Example: a value holding a control-group type, a communication type on channel X and a type
   * with domain key D yields controlGroup = TRUE OR messageChannelUid IN (X) OR
   * outputItemKeyDescriptor IN (D); an IN clause is added only when its list is non-empty.
   */
  @Override
  public IContribution createActionOutputTypeConstraints(BsiAction_aliased action, CoreBinds binds, Object value) {
    List<QL.ICondition> conditions = new ArrayList<>();
    List<Uid> messageChannels = new ArrayList<>();
    List<IDomainKeyDescriptor> domainKeys = new ArrayList<>();
    // Fills the three lists as it walks the value; duplicates are not removed.
    extractValues(action, conditions, messageChannels, domainKeys, value);
    if (messageChannels.size() > 0) {
      // All collected channels are bound as a single list parameter, giving one IN condition
      // instead of one condition per channel.
      conditions.add(QL.in(action.messageChannelUid, binds.setList(messageChannels, Uid.class)));
    }
    if (domainKeys.size() > 0) {
      conditions.add(QL.in(action.outputItemKeyDescriptor, binds.setList(domainKeys, IDomainKeyDescriptor.class)));
    }
    return QL.contribution()
        .where(QL.or(conditions.toArray(new QL.ICondition[conditions.size()])));
  }

  /**
   * A String[] is read as one raw output type; any other array is walked element by element.
   */
  protected void extractValues(BsiAction_aliased action, List<QL.ICondition> conditions, List<Uid> messageChannels, List<IDomainKeyDescriptor> domainKeys, Object value) {
    // The value must not be null, because getClass is called on it.
    if (value.getClass().isArray()) {
      if (value instanceof String[]) {
        String[] rawOutputType = (String[]) value;
        Uid messageChannelUid = ActionOutputType.getMessageChannelUid(rawOutputType);
        IDomainKeyDescriptor domainKeyDescriptor = ActionOutputType.getDomainKeyDescriptor(rawOutputType);
        // Control group takes precedence: such a value adds only the flag condition, even if it
        // also carries a channel or key.
        if (ActionOutputType.isControlGroup(rawOutputType)) {
          conditions.add(QL.eq(action.controlGroup, QL.TRUE));
        }
        else if (domainKeyDescriptor == CommunicationKeyDescriptor.INSTANCE && messageChannelUid != null) {
          messageChannels.add(messageChannelUid);
        }
        else {
          domainKeys.add(domainKeyDescriptor);
        }
      }
      else {
        // Arrays of other element types are walked recursively, so nested arrays are flattened
        // into the same three lists.
        for (Object newValue : (Object[]) value) {
          extractValues(action, conditions, messageChannels, domainKeys, newValue);
        }
      }
    }
    else if (value instanceof ActionOutputType) {
      ActionOutputType outputType = (ActionOutputType) value;
      if (outputType.isControlGroup()) {
        conditions.add(QL.eq(action.controlGroup, QL.TRUE));
      }
      else if (outputType.isCommunication()) {
        messageChannels.add(outputType.getMessageChannelUid());
      }
      else {
        domainKeys.add(outputType.getDomainKeyDescriptor());
      }
    }
  }
}
