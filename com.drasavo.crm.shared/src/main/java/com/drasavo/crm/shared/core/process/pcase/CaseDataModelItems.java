/*
 * Data model entities and attributes for querying cases and their steps. CaseEntity ties itself to
 * CaseKey by implementing the domain key interface directly, while AbstractChildCaseEntity passes
 * the same CaseKey descriptor and CaseKeyAttribute to its base constructor, so PersonCaseEntity
 * shares the case key without code of its own. Each attribute class declares only a serial version
 * and takes all its behaviour from AbstractCoreDataModelAttribute.
 */
package com.drasavo.crm.shared.core.process.pcase;

import com.drasavo.crm.shared.core.common.AbstractCoreDataModelEntity;
import com.drasavo.crm.shared.core.common.AbstractCoreDataModelEntityWithDomainKey;
import com.drasavo.crm.shared.core.common.AbstractCoreDataModelAttribute;
import com.drasavo.crm.shared.core.common.ICoreDataModelEntityWithDomainKey;
import com.drasavo.crm.shared.core.domain.IDomainKeyDescriptor;
import org.eclipse.scout.rt.shared.data.model.IDataModelAttribute;
import com.drasavo.crm.shared.core.process.SlaReportDataModelItems;
import java.util.Arrays;
import java.util.List;
import org.eclipse.scout.rt.shared.data.model.IDataModelEntity;

public class CaseDataModelItems {
  /**
   * The entities with case parts (a case's own items are registered under each).
   */
  public static final List<Class<? extends IDataModelEntity>> CASE_ENTITIES = Arrays.<Class<? extends IDataModelEntity>> asList(
      CaseEntity.class, SlaReportDataModelItems.SlaCaseEntity.class, PersonCaseEntity.class);

  /**
   * CaseStepEntity is a plain entity with no domain key, unlike CaseEntity; the CaseStep attribute
   * classes that follow are not tied to it by any code here.
   */
  public static class CaseStepEntity extends AbstractCoreDataModelEntity {
    private static final long serialVersionUID = 1L;
  }

  public static class CaseStepStatusAttribute extends AbstractCoreDataModelAttribute {
    private static final long serialVersionUID = 1L;
  }

  public static class CaseStepResponsibleUserAttribute extends AbstractCoreDataModelAttribute {
    private static final long serialVersionUID = 1L;
  }

  public static class CaseStepResponsibleTeamAttribute extends AbstractCoreDataModelAttribute {
    private static final long serialVersionUID = 1L;
  }

  public static class CaseStepStartAttribute extends AbstractCoreDataModelAttribute {
    private static final long serialVersionUID = 1L;
  }

  public static class CaseStepEndAttribute extends AbstractCoreDataModelAttribute {
    private static final long serialVersionUID = 1L;
  }

  public static class CaseEntity extends AbstractCoreDataModelEntity implements ICoreDataModelEntityWithDomainKey {
    private static final long serialVersionUID = 1L;

    /**
     * Returns the shared CaseKey descriptor, the same one AbstractChildCaseEntity passes to its
     * base, so case and child entities report one key type.
     */
    @Override
    public IDomainKeyDescriptor getDomainKeyDescriptor() {
      return CaseKey.DESCRIPTOR;
    }

    /**
     * Looks up the CaseKeyAttribute instance among this entity's attributes, so the result depends
     * on that attribute having been added to the entity.
     */
    @Override
    public IDataModelAttribute getPrimaryKeyAttribute() {
      return getAttribute(CaseKeyAttribute.class);
    }
  }

  /**
   * Abstract and with a protected constructor, so it is used only through subclasses such as
   * PersonCaseEntity, which get the key wiring without code of their own.
   */
  public abstract static class AbstractChildCaseEntity extends AbstractCoreDataModelEntityWithDomainKey {
    private static final long serialVersionUID = 1L;

    protected AbstractChildCaseEntity() {
      super(CaseKey.DESCRIPTOR, CaseKeyAttribute.class);
    }
  }

  /**
   * CaseKeyAttribute is the primary key attribute that both case entity routes point to, so
   * changing or removing it affects CaseEntity and every AbstractChildCaseEntity.
   */
  public static class CaseKeyAttribute extends AbstractCoreDataModelAttribute {
    private static final long serialVersionUID = 1L;
  }

  public static class CaseNoAttribute extends AbstractCoreDataModelAttribute {
    private static final long serialVersionUID = 1L;
  }

  public static class CasePrimaryProcessIdAttribute extends AbstractCoreDataModelAttribute {
    private static final long serialVersionUID = 1L;
  }

  public static class CaseInputChannelAttribute extends AbstractCoreDataModelAttribute {
    private static final long serialVersionUID = 1L;
  }

  public static class CaseExitChannelAttribute extends AbstractCoreDataModelAttribute {
    private static final long serialVersionUID = 1L;
  }

  public static class CaseCategoryAttribute extends AbstractCoreDataModelAttribute {
    private static final long serialVersionUID = 1L;
  }

  /**
   * CaseResponsibleAttribute and its User, Advisor, Team and TeamRole variants are separate
   * classes, so each one is looked up by its own class.
   */
  public static class CaseResponsibleAttribute extends AbstractCoreDataModelAttribute {
    private static final long serialVersionUID = 1L;
  }

  public static class CaseResponsibleUserAttribute extends AbstractCoreDataModelAttribute {
    private static final long serialVersionUID = 1L;
  }

  public static class CaseResponsibleAdvisorAttribute extends AbstractCoreDataModelAttribute {
    private static final long serialVersionUID = 1L;
  }

  public static class CaseResponsibleTeamAttribute extends AbstractCoreDataModelAttribute {
    private static final long serialVersionUID = 1L;
  }

  public static class CaseResponsibleTeamRoleAttribute extends AbstractCoreDataModelAttribute {
    private static final long serialVersionUID = 1L;
  }

  public static class CaseStatusAttribute extends AbstractCoreDataModelAttribute {
    private static final long serialVersionUID = 1L;
  }

  public static class CaseOpenDateAttribute extends AbstractCoreDataModelAttribute {
    private static final long serialVersionUID = 1L;
  }

  public static class CaseReminderDateAttribute extends AbstractCoreDataModelAttribute {
    private static final long serialVersionUID = 1L;
  }

  public static class CaseCloseDateAttribute extends AbstractCoreDataModelAttribute {
    private static final long serialVersionUID = 1L;
  }

  /**
   * Inherits the CaseKey descriptor and CaseKeyAttribute from AbstractChildCaseEntity and is
   * listed in CASE_ENTITIES.
   */
  public static class PersonCaseEntity extends AbstractChildCaseEntity {
    private static final long serialVersionUID = 1L;
  }
}
