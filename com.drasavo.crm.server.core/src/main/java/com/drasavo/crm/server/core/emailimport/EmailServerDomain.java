/*
 * Registers the email import domain with the server through the init hooks inherited from
 * AbstractServerDomain: query builder parts, JPA entities with their partitioning and row-level
 * access constraints, code transfer and export handlers, and the fetch and move job factories.
 * File checks, MIME-to-PIM conversion, address unformatting and mail properties are forwarded to
 * an IEmailDomain support object held by the superclass. Rule and rule-operation objects are built
 * from configuration by switching on the int value of their Uid. The nested constraint classes
 * turn a permission name into a QL condition on the partition uid of the row, or of the email
 * message it belongs to.
 */
package com.drasavo.crm.server.core.emailimport;

import com.drasavo.crm.server.core.domain.AbstractRowLevelConstraint;
import com.drasavo.crm.server.core.domain.AbstractServerDomain;
import com.drasavo.crm.server.core.domain.JPAEntityRegistrationBuilder;
import com.drasavo.crm.server.core.domain.RowLevelUtility;
import com.drasavo.crm.server.core.domain.ServerDomainRegistry;
import com.drasavo.crm.server.core.emailaccount.EmailAccountTransferServerDomainAdapter;
import com.drasavo.crm.server.core.emailimport.operation.AutoResponseRuleOperation;
import com.drasavo.crm.server.core.emailimport.operation.CreateCaseFrameRuleOperation;
import com.drasavo.crm.server.core.emailimport.operation.CreateCaseFromFaxRuleOperation;
import com.drasavo.crm.server.core.emailimport.operation.CreateCaseFromLetterRuleOperation;
import com.drasavo.crm.server.core.emailimport.operation.CreateCaseFromXmlRuleOperation;
import com.drasavo.crm.server.core.emailimport.operation.CreateCaseRuleOperation;
import com.drasavo.crm.server.core.emailimport.operation.ForwardEmailRuleOperation;
import com.drasavo.crm.server.core.emailimport.operation.IEmailRuleOperation;
import com.drasavo.crm.server.core.emailimport.operation.MarkLanguageRuleOperation;
import com.drasavo.crm.server.core.emailimport.operation.MarkRuleOperation;
import com.drasavo.crm.server.core.emailimport.operation.ProcessEntryCommunicationAutomaticallyRuleOperation;
import com.drasavo.crm.server.core.emailimport.operation.SendNotificationRuleOperation;
import com.drasavo.crm.server.core.emailimport.rule.BounceEmailRule;
import com.drasavo.crm.server.core.emailimport.rule.DefaultEmailRule;
import com.drasavo.crm.server.core.emailimport.rule.EmailRuleCodeExportHandler;
import com.drasavo.crm.server.core.emailimport.rule.EmailRuleCodeTransferHandler;
import com.drasavo.crm.server.core.emailimport.rule.IEmailRule;
import com.drasavo.crm.server.core.emailimport.rule.MarketingReplyEmailRule;
import com.drasavo.crm.server.core.emailimport.rule.OpenCaseReplyEmailRule;
import com.drasavo.crm.shared.core.configuration.code.Uid;
import com.drasavo.crm.shared.core.domain.DomainRegistry;
import com.drasavo.crm.shared.core.emailaccount.DeleteEmailAccountPermission;
import com.drasavo.crm.shared.core.emailaccount.ReadEmailAccountPermission;
import com.drasavo.crm.shared.core.emailaccount.UpdateEmailAccountPermission;
import com.drasavo.crm.shared.core.emailimport.EmailDomainSupport;
import com.drasavo.crm.shared.core.emailimport.EmailRuleCodeType;
import com.drasavo.crm.shared.core.emailimport.EmailRuleOperationConfigBean;
import com.drasavo.crm.shared.core.emailimport.IEmailDomain;
import com.drasavo.crm.shared.core.pim.AbstractPIMItem;
import com.drasavo.crm.shared.core.pim.PIMMail;
import com.drasavo.crm.shared.core.scheduler.JobTypeCodeType;

import java.io.File;
import java.util.Properties;

import javax.mail.internet.MimeMessage;

import org.eclipse.scout.commons.exception.ProcessingException;
import org.eclipse.scout.commons.logger.IScoutLogger;
import org.eclipse.scout.commons.logger.ScoutLogManager;
import org.eclipse.scout.ql.QL;
import org.eclipse.scout.rt.persistence.RowLevelAccessType;
import org.eclipse.scout.rt.shared.data.form.AbstractFormData;

public class EmailServerDomain extends AbstractServerDomain implements IEmailServerDomain {

  private static final IScoutLogger LOG = ScoutLogManager.getLogger(EmailServerDomain.class);

  /**
   * The default constructor wires in EmailDomainSupport as the object that all the delegating
   * methods below forward to.
   */
  public EmailServerDomain() {
    this(new EmailDomainSupport());
  }

  /**
   * Lets subclasses supply another IEmailDomain implementation; since both constructors pass an
   * IEmailDomain to super, the cast in getDomainSupport holds.
   */
  protected EmailServerDomain(IEmailDomain domainSupport) {
    super(domainSupport);
  }

  @Override
  protected IEmailDomain getDomainSupport() {
    return (IEmailDomain) super.getDomainSupport();
  }

  @Override
  protected void initializeQueryBuilder() {
    super.initializeQueryBuilder();
    // Only classes declared directly inside EmailBuilderParts and EmailRuleBuilderParts are picked
    // up by getDeclaredClasses, so a new builder part must be added as a nested class there to be
    // registered.
    ServerDomainRegistry.registerBuilderParts(EmailBuilderParts.class.getDeclaredClasses());
    ServerDomainRegistry.registerBuilderParts(EmailRuleBuilderParts.class.getDeclaredClasses());
  }

  @Override
  protected void initializeJPAEntities() {
    super.initializeJPAEntities();
    // Accounts and messages are partitioned by their own partitionUid property and use the account
    // permissions through their row-level constraint.
    ServerDomainRegistry.registerJPAEntity(new JPAEntityRegistrationBuilder<BsiEmailAccount>(BsiEmailAccount.class)
        .accessCheckDefault()
        .partitionByProperty("partitionUid")
        .rowLevelConstraint(new BsiEmailAccountRowLevelConstraint())
        .build());

    // Log entries and attachments have no partition column of their own, so they are partitioned
    // through the joinEmailMessage many-to-one and follow the partition of their parent message.
    ServerDomainRegistry.registerJPAEntity(new JPAEntityRegistrationBuilder<BsiEmailMessageLog>(BsiEmailMessageLog.class)
        .accessCheckDefault()
        .partitionByManyToOne("joinEmailMessage", "partitionUid")
        .rowLevelConstraint(new BsiEmailMessageLogRowLevelConstraint())
        .build());

    ServerDomainRegistry.registerJPAEntity(new JPAEntityRegistrationBuilder<BsiEmailMessageAttachment>(BsiEmailMessageAttachment.class)
        .accessCheckDefault()
        .partitionByManyToOne("joinEmailMessage", "partitionUid")
        .rowLevelConstraint(new BsiEmailMessageAttachmentRowLevelConstraint())
        .build());

    ServerDomainRegistry.registerJPAEntity(new JPAEntityRegistrationBuilder<BsiEmailMessage>(BsiEmailMessage.class)
        .accessCheckDefault()
        .partitionByProperty("partitionUid")
        .rowLevelConstraint(new BsiEmailMessageRowLevelConstraint())
        .build());

    // The SMTP entity is registered with only a row-level constraint, without the default access
    // check or a partition call that the account and message entities use.
    ServerDomainRegistry.registerJPAEntity(
        new JPAEntityRegistrationBuilder<BsiEmailSmtp>(BsiEmailSmtp.class)
            .rowLevelConstraint(new BsiEmailSmtpRowLevelConstraint())
            .build());

    // Rule and rule-operation code rows are partitioned by a Uid property and explicitly opt out
    // of any row-level constraint.
    ServerDomainRegistry.registerJPAEntity(
        new JPAEntityRegistrationBuilder<BsiUcEmailRule>(BsiUcEmailRule.class)
            .partitionByUidProperty("key")
            .noRowLevelConstraint()
            .build());

    ServerDomainRegistry.registerJPAEntity(
        new JPAEntityRegistrationBuilder<BsiUcEmailRuleOperation>(BsiUcEmailRuleOperation.class)
            .partitionByUidProperty("emailRuleUid")
            .noRowLevelConstraint()
            .build());

  }

  @Override
  protected void initializeRowLevelPermissionChecks() {
    // Adds no email-specific checks; only the superclass behaviour runs.
    super.initializeRowLevelPermissionChecks();
  }

  @Override
  protected void initializeAdapters() {
    DomainRegistry.registerAdapter(EmailAccountTransferServerDomainAdapter.class);

    // The transfer handler is keyed by the code type class while the export handler is keyed by
    // its ID, so both must be kept in step when EmailRuleCodeType changes.
    ServerDomainRegistry.registerCodeTransferHandler(EmailRuleCodeType.class, EmailRuleCodeTransferHandler.class);
    ServerDomainRegistry.registerCodeExportHandler(EmailRuleCodeType.ID, EmailRuleCodeExportHandler.class);
  }

  @Override
  protected void initializeJobFactories() {
    // Each factory is bound to the scheduler job type Uid whose jobs it creates.
    ServerDomainRegistry.registerJobFactory(FetchEmailJobFactory.class, JobTypeCodeType.FetchEmailsCode.UID);
    ServerDomainRegistry.registerJobFactory(MoveEmailJobFactory.class, JobTypeCodeType.MoveEmailsAsyncCode.UID);
  }

  @Override
  public boolean isEmail(File fEmail) {
    // The file, path, MIME and PIM methods hold no logic of their own; any change in behaviour
    // belongs in the IEmailDomain implementation.
    return getDomainSupport().isEmail(fEmail);
  }

  @Override
  public boolean isEmail(String path) {
    return getDomainSupport().isEmail(path);
  }

  @Override
  public boolean isMimeMessage(File fEmail) {
    return getDomainSupport().isMimeMessage(fEmail);
  }

  @Override
  public boolean isMimeMessage(String path) {
    return getDomainSupport().isMimeMessage(path);
  }

  @Override
  public PIMMail mimeMessage2PimMail(MimeMessage mm, boolean addAttachments) throws ProcessingException {
    return getDomainSupport().mimeMessage2PimMail(mm, addAttachments);
  }

  @Override
  public AbstractPIMItem file2Pim(File f, boolean resolveAttachment) throws ProcessingException {
    return getDomainSupport().file2Pim(f, resolveAttachment);
  }

  @Override
  public IEmailRuleOperation getEmailRuleOperation(EmailRuleOperationConfigBean configBean) {
    // A missing bean or operation Uid gives null, the same result as an unknown Uid in the default
    // branch, so callers must handle null.
    if (configBean == null || configBean.getEmailRuleOperationUid() == null) {
      return null;
    }
    // Matches on the int value of the Uid; for example a bean whose operation Uid has int value
    // 106590 returns a new ForwardEmailRuleOperation built from that same bean. Each call creates
    // a fresh operation, and the order of the cases has no effect.
    switch (Uid.intValue(configBean.getEmailRuleOperationUid())) {
      case 105884:
        return new MarkRuleOperation(configBean);

      case 109857:
        return new CreateCaseRuleOperation(configBean);

      case 109858:
        return new CreateCaseFrameRuleOperation(configBean);

      case 106590:
        return new ForwardEmailRuleOperation(configBean);

      case 106591:
        return new SendNotificationRuleOperation(configBean);

      case 106593:
        return new CreateCaseFromXmlRuleOperation(configBean);

      case 106594:
        return new CreateCaseFromLetterRuleOperation(configBean);

      case 106595:
        return new CreateCaseFromFaxRuleOperation(configBean);

      case 106592:
        return new AutoResponseRuleOperation(configBean);

      case 115694:
        return new MarkLanguageRuleOperation(configBean);

      case 113492:
        return new ProcessEntryCommunicationAutomaticallyRuleOperation(configBean);

      default:
        return null;
    }
  }

  @Override
  public IEmailRule getEmailRule(Uid emailRuleUid, String emailRuleName, boolean stopExecutionAfterRule, AbstractFormData filterConditionFormData) {
    // Only a null Uid yields null here; unlike getEmailRuleOperation, an unrecognised Uid is not
    // rejected but falls through to DefaultEmailRule.
    if (emailRuleUid == null) {
      return null;
    }

    // The three special rule classes are chosen by Uid int value, and every one receives the same
    // four arguments unchanged.
    switch (Uid.intValue(emailRuleUid)) {
      case 106773:
        return new BounceEmailRule(emailRuleUid, emailRuleName, stopExecutionAfterRule, filterConditionFormData);
      case 106774:
        return new OpenCaseReplyEmailRule(emailRuleUid, emailRuleName, stopExecutionAfterRule, filterConditionFormData);
      case 106775:
        return new MarketingReplyEmailRule(emailRuleUid, emailRuleName, stopExecutionAfterRule, filterConditionFormData);
      default:
        return new DefaultEmailRule(emailRuleUid, emailRuleName, stopExecutionAfterRule, filterConditionFormData);
    }
  }

  @Override
  public String getUnformattedEmailAddress(String addr) {
    return getDomainSupport().getUnformattedEmailAddress(addr);
  }

  /**
   * All five constraint classes pass the email account read, update and delete permission classes,
   * so one set of account permissions governs accounts, messages, attachments, logs and SMTP rows.
   */
  protected static class BsiEmailAccountRowLevelConstraint extends AbstractRowLevelConstraint {

    public BsiEmailAccountRowLevelConstraint() {
      super(BsiEmailAccount.class, ReadEmailAccountPermission.class, UpdateEmailAccountPermission.class, DeleteEmailAccountPermission.class);
    }

    @Override
    protected QL.ICondition createImpl(RowLevelAccessType accessType, String tableAlias, CharSequence keyAttribute, CharSequence partitionUidAttribute, CharSequence permissionName) {
      // The aliased view binds the columns to the caller's table alias, so the condition refers to
      // the row of the outer query. accessType is not used here; the permission name passed in
      // carries the check.
      BsiEmailAccount_aliased emailAccount = new BsiEmailAccount_aliased(tableAlias);
      return RowLevelUtility.helper().hasPermission(emailAccount.partitionUid, permissionName);
    }

  }

  protected static class BsiEmailMessageRowLevelConstraint extends AbstractRowLevelConstraint {

    public BsiEmailMessageRowLevelConstraint() {
      super(BsiEmailMessage.class, ReadEmailAccountPermission.class, UpdateEmailAccountPermission.class, DeleteEmailAccountPermission.class);
    }

    @Override
    protected QL.ICondition createImpl(RowLevelAccessType accessType, String tableAlias, CharSequence keyAttribute, CharSequence partitionUidAttribute, CharSequence permissionName) {
      // Messages are checked directly against their own partition uid, which is also the source of
      // access for attachments and log entries.
      BsiEmailMessage_aliased emailMessage = new BsiEmailMessage_aliased(tableAlias);
      return RowLevelUtility.helper().hasPermission(emailMessage.partitionUid, permissionName);
    }

  }

  protected static class BsiEmailMessageAttachmentRowLevelConstraint extends AbstractRowLevelConstraint {

    public BsiEmailMessageAttachmentRowLevelConstraint() {
      super(BsiEmailMessageAttachment.class, ReadEmailAccountPermission.class, UpdateEmailAccountPermission.class, DeleteEmailAccountPermission.class);
    }

    @Override
    protected QL.ICondition createImpl(RowLevelAccessType accessType, String tableAlias, CharSequence keyAttribute, CharSequence partitionUidAttribute, CharSequence permissionName) {
      // Delegates to the constraint registered for BsiEmailMessage through the emailMessageKey
      // foreign key, so any change to the message constraint applies to attachments as well.
      BsiEmailMessageAttachment_aliased emailMessageAttachment = new BsiEmailMessageAttachment_aliased(tableAlias);
      // attachments inherit the access rights of their email message
      return RowLevelUtility.constraintFor(BsiEmailMessage.class).
          createConstraintOnForeignKey(accessType, emailMessageAttachment.emailMessageKey, partitionUidAttribute, permissionName);
    }

  }

  protected static class BsiEmailMessageLogRowLevelConstraint extends AbstractRowLevelConstraint {

    public BsiEmailMessageLogRowLevelConstraint() {
      super(BsiEmailMessageLog.class, ReadEmailAccountPermission.class, UpdateEmailAccountPermission.class, DeleteEmailAccountPermission.class);
    }

    @Override
    protected QL.ICondition createImpl(RowLevelAccessType accessType, String tableAlias, CharSequence keyAttribute, CharSequence partitionUidAttribute, CharSequence permissionName) {
      BsiEmailMessageLog_aliased emailMessageLog = new BsiEmailMessageLog_aliased(tableAlias);
      // The subquery uses the fixed alias em__, which must differ from the outer tableAlias to
      // keep the two row sets apart. Unlike the attachment constraint, this builds an EXISTS on
      // the message partition permission directly rather than reusing the message constraint, so
      // accessType plays no part.
      BsiEmailMessage_aliased emailMessage = new BsiEmailMessage_aliased("em__");
      // a log entry is visible if its email message is accessible
      return QL.existsInTable(emailMessage.TABLE).where(QL.eq(emailMessage.key, emailMessageLog.emailMessageKey),
          RowLevelUtility.helper().hasPermission(emailMessage.partitionUid, permissionName));
    }

  }

  protected static class BsiEmailSmtpRowLevelConstraint extends AbstractRowLevelConstraint {

    public BsiEmailSmtpRowLevelConstraint() {
      super(BsiEmailSmtp.class, ReadEmailAccountPermission.class, UpdateEmailAccountPermission.class, DeleteEmailAccountPermission.class);
    }

    @Override
    protected QL.ICondition createImpl(RowLevelAccessType accessType, String tableAlias, CharSequence keyAttribute, CharSequence partitionUidAttribute, CharSequence permissionName) {
      // SMTP rows are checked on their own partition uid, like accounts.
      BsiEmailSmtp_aliased emailSmtp = new BsiEmailSmtp_aliased(tableAlias);
      return RowLevelUtility.helper().hasPermission(emailSmtp.partitionUid, permissionName);
    }

  }

  @Override
  public Properties getInitMailProperties() {
    // Returns the mail session properties from the support object; nothing is added or overridden
    // here.
    return getDomainSupport().getInitMailProperties();
  }

}
