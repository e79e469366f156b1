/*
 * Serves the email rule code form on the server. Each form call first checks a permission for the
 * current partition and then delegates to IEmailRuleCodeBaseService, which does the persistence; a
 * denied check throws a VetoException. getEmailRuleFilterKeys runs a rule's filter condition form
 * data as a query and returns the keys of email messages in New or Unprocessed status. The two
 * migration methods read a rule's stored filter condition XML and write back serialized filter
 * form data and a migration message.
 */
package com.drasavo.crm.server.core.emailimport;

import com.drasavo.crm.server.core.common.qb.FormDataConstraintHandler;
import com.drasavo.crm.server.core.common.qb.IQueryBuilder;
import com.drasavo.crm.server.core.domain.ServerDomainRegistry;
import com.drasavo.crm.server.core.persistence.JPA;
import com.drasavo.crm.shared.core.PartitionUid;
import com.drasavo.crm.shared.core.common.security.CoreAccess;
import com.drasavo.crm.shared.core.configuration.code.Uid;
import com.drasavo.crm.shared.core.domain.DomainRegistry;
import com.drasavo.crm.shared.core.emailimport.CreateEmailRulePermission;
import com.drasavo.crm.shared.core.emailimport.EmailMessageKey;
import com.drasavo.crm.shared.core.emailimport.EmailRuleCodeFormData;
import com.drasavo.crm.shared.core.emailimport.EmailRuleCodeFormParam;
import com.drasavo.crm.shared.core.emailimport.EmailRuleFilterSearchFormData;
import com.drasavo.crm.shared.core.emailimport.EmailStatusCodeType;
import com.drasavo.crm.shared.core.emailimport.IEmailRuleCodeProcessService;
import com.drasavo.crm.shared.core.emailimport.ReadEmailRulePermission;
import com.drasavo.crm.shared.core.emailimport.UpdateEmailRulePermission;

import java.io.IOException;
import java.util.List;

import org.eclipse.scout.commons.exception.ProcessingException;
import org.eclipse.scout.commons.exception.VetoException;
import org.eclipse.scout.commons.serialization.SerializationUtility;
import org.eclipse.scout.ql.IContribution;
import org.eclipse.scout.ql.QL;
import org.eclipse.scout.rt.shared.TEXTS;
import org.eclipse.scout.rt.shared.data.form.AbstractFormData;
import org.eclipse.scout.rt.shared.validate.IValidationStrategy;
import org.eclipse.scout.rt.shared.validate.InputValidation;
import org.eclipse.scout.service.AbstractService;
import org.eclipse.scout.service.SERVICES;

public class EmailRuleCodeProcessService extends AbstractService implements IEmailRuleCodeProcessService {

  public AbstractFormData prepareCreate(EmailRuleCodeFormParam param) throws ProcessingException {
    // The permission is checked before any form data is created, so a denied caller triggers no
    // work.
    if (!CoreAccess.check(new CreateEmailRulePermission(PartitionUid.get()))) {
      throw new VetoException(TEXTS.get("YouAreNotAuthorizedToRegisterThisData"));
    }
    AbstractFormData formData = DomainRegistry.newFormData(EmailRuleCodeFormData.class);
    SERVICES.getService(IEmailRuleCodeBaseService.class).prepareCreate(param, formData);
    return formData;
  }

  public AbstractFormData create(AbstractFormData formData) throws ProcessingException {
    if (!CoreAccess.check(new CreateEmailRulePermission(PartitionUid.get()))) {
      throw new VetoException(TEXTS.get("YouAreNotAuthorizedToRegisterThisData"));
    }
    SERVICES.getService(IEmailRuleCodeBaseService.class).create(formData);
    return formData;
  }

  public AbstractFormData load(EmailRuleCodeFormParam param) throws ProcessingException {
    if (!CoreAccess.check(new ReadEmailRulePermission(PartitionUid.get()))) {
      throw new VetoException(TEXTS.get("NotAllowedToSeeThisData"));
    }
    AbstractFormData formData = DomainRegistry.newFormData(EmailRuleCodeFormData.class);
    SERVICES.getService(IEmailRuleCodeBaseService.class).load(param, formData);
    return formData;
  }

  public AbstractFormData store(AbstractFormData abstractFormData) throws ProcessingException {
    EmailRuleCodeFormData formData = (EmailRuleCodeFormData) abstractFormData;
    if (!CoreAccess.check(new UpdateEmailRulePermission(PartitionUid.get()))) {
      throw new VetoException(TEXTS.get("YouAreNotAllowedToChangeThisData"));
    }
    SERVICES.getService(IEmailRuleCodeBaseService.class).store(formData);
    // Returns a new, empty form data, not the one that was just stored.
    return DomainRegistry.newFormData(EmailRuleCodeFormData.class);
  }

  @Override
  public List<EmailMessageKey> getEmailRuleFilterKeys(AbstractFormData filterConditionFormData) {
    if (!CoreAccess.check(new ReadEmailRulePermission(PartitionUid.get()))) {
      // This method declares no ProcessingException, so a denied check throws an unchecked
      // SecurityException instead of a VetoException.
      throw new SecurityException(TEXTS.get("NotAllowedToSeeThisData"));
    }
    EmailRuleFilterSearchFormData formData = (EmailRuleFilterSearchFormData) filterConditionFormData;
    // The permission check comes first. A null filter then returns null, not an empty list.
    if (formData == null) {
      return null;
    }

    IQueryBuilder builder = ServerDomainRegistry.newQueryBuilder();
    EmailBuilderParts.IEmailEntityPart emailRuleFilterEntity = builder.newRootEntityPart(EmailBuilderParts.IEmailEntityPart.class);
    // em is the aliased email message table of the root entity part; the filter constraints added
    // below refer to the same part.
    BsiEmailMessage_aliased em = emailRuleFilterEntity.getEmailMessage();

    QL.ISelectStatement statement = QL.select(em.key)
        .from(em.TABLE)
        .where(
            QL.eq(1L, 1L),
            QL.in(em.statusUid, builder.getBinds().setList(new Uid[]{
                EmailStatusCodeType.NewCode.UID,
                EmailStatusCodeType.UnprocessedCode.UID})));

    IContribution contribution = statement.toContribution();
    // The filter form's constraints must be added to the entity part before createRoot, which
    // builds the final query around the base select.
    new FormDataConstraintHandler(builder).addConstraints(emailRuleFilterEntity, formData);

    IContribution rootQueryContribution = emailRuleFilterEntity.createRoot(contribution);

    return builder.getBinds().applyQueryParameters(
        JPA.createSQL92Query(EmailMessageKey.class, rootQueryContribution.toString()))
        .enableRowLevelConstraints(false).list();
  }

  public String getFilterConditionXMLMigration(Uid key) throws ProcessingException {
    // The entity is loaded before the permission check, which uses the rule's own key rather than
    // the partition.
    BsiUcEmailRule bean = JPA.get(BsiUcEmailRule.class, key);
    if (!CoreAccess.check(new UpdateEmailRulePermission(bean.getKey()))) {
      throw new VetoException(TEXTS.get("YouAreNotAllowedToChangeThisData"));
    }
    return bean.getFilterConditionXml();
  }

  /**
   * Input validation is disabled for this method's arguments.
   */
  @InputValidation(IValidationStrategy.NO_CHECK.class)
  public void updateFilterConditionMigration(Uid key, AbstractFormData formData, String message) throws ProcessingException {
    BsiUcEmailRule bean = JPA.get(BsiUcEmailRule.class, key);
    if (!CoreAccess.check(new UpdateEmailRulePermission(bean.getKey()))) {
      throw new VetoException(TEXTS.get("YouAreNotAllowedToChangeThisData"));
    }
    // A null formData or null message leaves the corresponding field unchanged. A serialization
    // IOException is rethrown as a ProcessingException.
    if (formData != null) {
      try {
        bean.setConditionFormData(SerializationUtility.createObjectSerializer().serialize(formData));
      }
      catch (IOException e) {
        throw new ProcessingException("Unable to serialize formdata.", e);
      }
    }
    if (message != null) {
      bean.setMigrationMessage(message);
    }
  }
}
