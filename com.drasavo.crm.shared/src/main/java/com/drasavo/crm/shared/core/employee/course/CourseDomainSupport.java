/*
 * Course domain hook that gives the domain a fixed numeric id. When initialize runs, it hands the
 * course key descriptors, the course level code type and sixteen course permission classes to
 * DomainRegistry. getDisplayName turns a course key into its lookup text through CourseLookupCall
 * and answers null for anything else.
 */
package com.drasavo.crm.shared.core.employee.course;

import com.drasavo.crm.shared.core.common.CoreUtility;
import com.drasavo.crm.shared.core.domain.DomainRegistry;
import com.drasavo.crm.shared.core.domain.IDomainKey;

import org.eclipse.scout.commons.exception.ProcessingException;
import org.eclipse.scout.commons.logger.IScoutLogger;
import org.eclipse.scout.commons.logger.ScoutLogManager;
import com.drasavo.crm.shared.services.code.CourseLevelCodeType;

/**
 * Shared part of the course domain: registers its keys, code types and permissions.
 */
public class CourseDomainSupport implements ICourseDomain {
  private static final IScoutLogger LOG = ScoutLogManager.getLogger(CourseDomainSupport.class);
  /**
   * Returned by getId; being a public constant, other code can refer to this domain without an
   * instance.
   */
  public static final int ID = 9001;

  @Override
  public int getId() {
    return ID;
  }

  @Override
  public void initialize() {
    // Five key descriptors, then one code type, then sixteen permissions; initialize does nothing
    // else, so a new course key, code type or permission must be added here to be registered by
    // this domain.
    DomainRegistry.registerDomainKeyDescriptor(CourseKey.DESCRIPTOR);
    DomainRegistry.registerDomainKeyDescriptor(CoursePersonKey.DESCRIPTOR);
    DomainRegistry.registerDomainKeyDescriptor(CourseQuestionKey.DESCRIPTOR);
    DomainRegistry.registerDomainKeyDescriptor(CourseQuestionPersonKey.DESCRIPTOR);
    DomainRegistry.registerDomainKeyDescriptor(GlobalCourseQuestionKey.DESCRIPTOR);
    DomainRegistry.registerCodeType(CourseLevelCodeType.class);
    DomainRegistry.registerPermission(ApproveCoursePermission.class);
    DomainRegistry.registerPermission(ConfirmCoursePermission.class);
    DomainRegistry.registerPermission(CreateCoursePermission.class);
    DomainRegistry.registerPermission(CreateCoursePersonPermission.class);
    DomainRegistry.registerPermission(CreateCourseQuestionPermission.class);
    DomainRegistry.registerPermission(DeleteCoursePermission.class);
    DomainRegistry.registerPermission(DeleteCoursePersonPermission.class);
    DomainRegistry.registerPermission(DeleteCourseQuestionPermission.class);
    DomainRegistry.registerPermission(ReadCoursePermission.class);
    DomainRegistry.registerPermission(ReadCoursePersonPermission.class);
    DomainRegistry.registerPermission(ReadCourseQuestionPermission.class);
    DomainRegistry.registerPermission(ReadCourseQuestionPersonPermission.class);
    DomainRegistry.registerPermission(UpdateCourseLimitedPermission.class);
    DomainRegistry.registerPermission(UpdateCoursePermission.class);
    DomainRegistry.registerPermission(UpdateCourseQuestionPermission.class);
    DomainRegistry.registerPermission(UpdateCourseQuestionPersonPermission.class);
  }

  /**
   * @return the lookup text of a key of this domain, null if it has none
   */
  @Override
  public String getDisplayName(IDomainKey key) {
    // instanceof is false for null and for keys of other domains, so both fall through to null
    // without a lookup.
    if (key instanceof CourseKey) {
      try {
        return CoreUtility.getKeyLookupText(CourseLookupCall.class, key);
      }
      catch (ProcessingException e) {
        // A failed lookup is logged with the key and swallowed, so callers get null just as for a
        // key without text.
        LOG.warn("no text for " + key, e);
      }
    }
    return null;
  }
}
