/*
 * Groups the data model types that attach advisor codes to person and company entities;
 * AdvisorDomainSupport registers them under those entities. The abstract attribute carries a
 * multi-valued flag. The abstract entity, built on the person child entity base, carries an
 * advisor code Uid and a one-to-many flag. The company and person entity subclasses add nothing,
 * while each attribute subclass declares its own advisor Uid field.
 */
package com.drasavo.crm.shared.core.advisor;

import com.drasavo.crm.shared.core.configuration.code.Uid;
import com.drasavo.crm.shared.core.common.AbstractCoreDataModelAttribute;
import com.drasavo.crm.shared.core.person.PersonDataModelItems;

public class AdvisorDataModelItems {
  public abstract static class AbstractAdvisorCodeAttribute extends AbstractCoreDataModelAttribute {
    private static final long serialVersionUID = 1L;

    /**
     * Starts as false and stays so until setMultiValued is called.
     */
    private boolean m_multiValued;

    public boolean isMultiValued() {
      return m_multiValued;
    }

    public void setMultiValued(boolean multiValued) {
      m_multiValued = multiValued;
    }
  }

  public abstract static class AbstractAdvisorCodeEntity extends PersonDataModelItems.AbstractChildPersonEntity {
    private static final long serialVersionUID = 1L;

    /**
     * Uid of the advisor code this entity represents; null until set.
     */
    private Uid m_advisorUid;

    public Uid getAdvisorUid() {
      return m_advisorUid;
    }

    public void setAdvisorUid(Uid advisorUid) {
      m_advisorUid = advisorUid;
    }

    /**
     * Starts as false when never set.
     */
    private boolean m_oneToMany;

    public boolean isOneToMany() {
      return m_oneToMany;
    }

    public void setOneToMany(boolean oneToMany) {
      m_oneToMany = oneToMany;
    }
  }

  public static class CompanyAdvisorCodeAttribute extends AbstractAdvisorCodeAttribute {
    private static final long serialVersionUID = 1L;

    /**
     * Declared in each attribute subclass, not in the abstract base, so code holding only an
     * AbstractAdvisorCodeAttribute cannot read it.
     */
    private Uid m_advisorUid;

    public Uid getAdvisorUid() {
      return m_advisorUid;
    }

    public void setAdvisorUid(Uid advisorUid) {
      m_advisorUid = advisorUid;
    }
  }

  /**
   * Differs from PersonAdvisorCodeEntity only by class, which AdvisorDomainSupport uses to
   * register it under company entities.
   */
  public static class CompanyAdvisorCodeEntity extends AbstractAdvisorCodeEntity {
    private static final long serialVersionUID = 1L;
  }

  public static class PersonAdvisorCodeAttribute extends AbstractAdvisorCodeAttribute {
    private static final long serialVersionUID = 1L;

    private Uid m_advisorUid;

    public Uid getAdvisorUid() {
      return m_advisorUid;
    }

    public void setAdvisorUid(Uid advisorUid) {
      m_advisorUid = advisorUid;
    }
  }

  public static class PersonAdvisorCodeEntity extends AbstractAdvisorCodeEntity {
    private static final long serialVersionUID = 1L;
  }
}
