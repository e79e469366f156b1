/*
 * Implements the process frame domain on the shared side. initialize registers three key
 * descriptors, two code types and four permissions with DomainRegistry. getDisplayName resolves
 * case frame keys through ICaseFrameSupportService and returns null for anything else. Two factory
 * methods hand out an empty CaseFrameParam and a CaseFrameData.
 */
package com.drasavo.crm.shared.core.processframe;

import com.drasavo.crm.shared.core.domain.DomainRegistry;
import com.drasavo.crm.shared.core.domain.IDomainKey;

import org.eclipse.scout.commons.exception.ProcessingException;
import org.eclipse.scout.commons.logger.IScoutLogger;
import org.eclipse.scout.commons.logger.ScoutLogManager;
import org.eclipse.scout.service.SERVICES;

/**
 * Shared support of the process frame (contact center inbox) domain.
 */
public class ProcessFrameDomainSupport implements IProcessFrameDomain {
  private static final IScoutLogger LOG = ScoutLogManager.getLogger(ProcessFrameDomainSupport.class);
  /**
   * The domain identifier that getId returns.
   */
  public static final int ID = 37096;

  @Override
  public int getId() {
    return ID;
  }

  @Override
  public void initialize() {
    // All nine registrations happen only in this method, so they take effect only once initialize
    // has run.
    DomainRegistry.registerDomainKeyDescriptor(CaseFrameItemKey.DESCRIPTOR);
    DomainRegistry.registerDomainKeyDescriptor(CaseFrameKey.DESCRIPTOR);
    DomainRegistry.registerDomainKeyDescriptor(CaseFrameStepKey.DESCRIPTOR);
    DomainRegistry.registerCodeType(CaseFrameStepCodeType.class);
    DomainRegistry.registerCodeType(CaseFrameStepTemplateCodeType.class);
    DomainRegistry.registerPermission(CreateCaseFramePermission.class);
    DomainRegistry.registerPermission(DeleteCaseFramePermission.class);
    DomainRegistry.registerPermission(ReadCaseFramePermission.class);
    DomainRegistry.registerPermission(UpdateCaseFramePermission.class);
  }

  @Override
  public String getDisplayName(IDomainKey key) {
    // Every other key type falls through to null, and so does a null key, since instanceof is
    // false for null.
    if (key instanceof CaseFrameKey) {
      try {
        return SERVICES.getService(ICaseFrameSupportService.class).getDisplayName((CaseFrameKey) key);
      }
      catch (ProcessingException e) {
        // A failed lookup is logged as a warning with the key and the cause. The method then
        // returns null instead of throwing.
        LOG.warn("no text for " + key, e);
      }
    }
    return null;
  }

  @Override
  public CaseFrameParam createCaseFrameParam() {
    return new CaseFrameParam();
  }

  @Override
  public CaseFrameData createCaseFrameData() {
    return CaseFrameData.createInternal();
  }
}
