/*
 * Serializable Scout form data with six field data objects, each found by its class: Project,
 * Person, Function, FunctionList, Influence and Rating. It also has four plain Long properties:
 * the three old values and the company number. These sit outside the field set, so getFieldByClass
 * never returns them, but they are serialized with the object.
 */
package com.drasavo.crm.shared.services.process;

import org.eclipse.scout.commons.annotations.Order;
import org.eclipse.scout.commons.logger.ScoutLogManager;
import org.eclipse.scout.commons.logger.IScoutLogger;
import org.eclipse.scout.rt.shared.data.form.AbstractFormData;
import org.eclipse.scout.rt.shared.data.form.fields.AbstractValueFieldData;

public class FunctionFormData extends AbstractFormData {
  private static IScoutLogger logger = ScoutLogManager.getLogger(FunctionFormData.class);
  private static final long serialVersionUID = 1L;

  /**
   * These hold no derived value; each stays null until its setter is called, and no code here
   * compares them with the current field values.
   */
  private Long m_oldProjectNr;
  private Long m_oldPersonNr;
  private Long m_oldTypeUid;

  public Long getOldProjectNr() {
    return m_oldProjectNr;
  }

  public void setOldProjectNr(Long oldProjectNr) {
    m_oldProjectNr = oldProjectNr;
  }

  public Long getOldPersonNr() {
    return m_oldPersonNr;
  }

  public void setOldPersonNr(Long oldPersonNr) {
    m_oldPersonNr = oldPersonNr;
  }

  public Long getOldTypeUid() {
    return m_oldTypeUid;
  }

  public void setOldTypeUid(Long oldTypeUid) {
    m_oldTypeUid = oldTypeUid;
  }

  public FunctionFormData() {
  }

  private Long m_companyNr;

  public Long getCompanyNr() {
    return m_companyNr;
  }

  public void setCompanyNr(Long companyNr) {
    m_companyNr = companyNr;
  }

  /**
   * Each getter returns the field data object and not the Long, so read the number with getValue()
   * and check it for null.
   */
  public Project getProject() {
    return getFieldByClass(Project.class);
  }

  public Person getPerson() {
    return getFieldByClass(Person.class);
  }

  public Function getFunction() {
    return getFieldByClass(Function.class);
  }

  public FunctionList getFunctionList() {
    return getFieldByClass(FunctionList.class);
  }

  public Influence getInfluence() {
    return getFieldByClass(Influence.class);
  }

  public Rating getRating() {
    return getFieldByClass(Rating.class);
  }

  @Order(10.0)
  public class Project extends AbstractValueFieldData<Long> {
    private static final long serialVersionUID = 1L;

    public Project() {
    }
  }

  @Order(20.0)
  public class Person extends AbstractValueFieldData<Long> {
    private static final long serialVersionUID = 1L;

    public Person() {
    }
  }

  @Order(30.0)
  public class Function extends AbstractValueFieldData<Long> {
    private static final long serialVersionUID = 1L;

    public Function() {
    }
  }

  @Order(35.0)
  public class FunctionList extends AbstractValueFieldData<Long[]> {
    private static final long serialVersionUID = 1L;

    public FunctionList() {
    }
  }

  @Order(40.0)
  public class Influence extends AbstractValueFieldData<Long> {
    private static final long serialVersionUID = 1L;

    public Influence() {
    }
  }

  @Order(50.0)
  public class Rating extends AbstractValueFieldData<Long> {
    private static final long serialVersionUID = 1L;

    public Rating() {
    }
  }
}
