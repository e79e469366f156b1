/*
 * Wires the knowledge domain into the shared DomainRegistry and turns its keys into display names.
 * initialize registers four key descriptors, three code types, four permissions and three
 * parameters. getDisplayName turns a KnowledgeKey into text through KnowledgeLookupCall. It
 * returns null for any other key and when the lookup fails.
 */
package com.drasavo.crm.shared.core.process.knowledge;

import com.drasavo.crm.shared.core.common.CoreUtility;
import com.drasavo.crm.shared.core.domain.DomainRegistry;
import com.drasavo.crm.shared.core.domain.IDomainKey;

import org.eclipse.scout.commons.exception.ProcessingException;
import org.eclipse.scout.commons.logger.IScoutLogger;
import org.eclipse.scout.commons.logger.ScoutLogManager;

/**
 * Shared support of the domain: registers its keys, code types and permissions.
 */
public class KnowledgeDomainSupport implements IKnowledgeDomain {
  private static final IScoutLogger LOG = ScoutLogManager.getLogger(KnowledgeDomainSupport.class);
  public static final int ID = 37902;

  @Override
  public int getId() {
    return ID;
  }

  @Override
  public void initialize() {
    // Key classes register through their DESCRIPTOR constant, while code types, permissions and
    // parameters below register by class.
    DomainRegistry.registerDomainKeyDescriptor(KnowledgeKey.DESCRIPTOR);
    DomainRegistry.registerDomainKeyDescriptor(KnowledgeLanguageKey.DESCRIPTOR);
    DomainRegistry.registerDomainKeyDescriptor(KnowledgePersonKey.DESCRIPTOR);
    DomainRegistry.registerDomainKeyDescriptor(KnowledgeProcessKey.DESCRIPTOR);
    DomainRegistry.registerCodeType(KnowledgeInvalidateBehaviourCodeType.class);
    DomainRegistry.registerCodeType(KnowledgeProcessTypeCodeType.class);
    DomainRegistry.registerCodeType(KnowledgeStatusCodeType.class);
    DomainRegistry.registerPermission(CreateKnowledgePermission.class);
    DomainRegistry.registerPermission(DeleteKnowledgePermission.class);
    DomainRegistry.registerPermission(ReadKnowledgePermission.class);
    DomainRegistry.registerPermission(UpdateKnowledgePermission.class);
    DomainRegistry.registerParameter(KnowhowMaxValidityPeriodParameter.class);
    DomainRegistry.registerParameter(CaseCreationBeforeKnowledgeInvalidityDaysParameter.class);
    DomainRegistry.registerParameter(DefaultKnowledgeModifyProcessParameter.class);
  }

  @Override
  public String getDisplayName(IDomainKey key) {
    // Only KnowledgeKey gets a name, so composite keys such as KnowledgeLanguageKey and
    // KnowledgePersonKey fall through to null.
    if (key instanceof KnowledgeKey) {
      try {
        return CoreUtility.getKeyLookupText(KnowledgeLookupCall.class, key);
      }
      catch (ProcessingException e) {
        // A failed lookup is logged as a warning and not rethrown, so callers get null instead of
        // an exception and must handle a missing name.
        LOG.warn("no text for " + key, e);
      }
    }
    return null;
  }
}
